/*
 * Keeps two pieces of process-wide state: the application context, set by init, and one shared
 * list of weak references to screens that finishAll closes together. Weak references let a screen
 * be collected once it is gone, and finishAll skips any such screen.
 */
package com.selnelor.app.core.config;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context, and the screens of one flow (login, registration) so that they
 * can be closed together.
 */
public final class ActivityStack {
    private static Context context;
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<WeakReference<? extends Activity>> activities = new ArrayList<>();

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(WeakReference<? extends Activity> activity) {
        activities.add(activity);
    }

    public void finishAll() {
        // The list is emptied before any screen is finished and the loop walks a snapshot, so the
        // registry ends up empty and anything added during the loop cannot disturb it.
        List<WeakReference<? extends Activity>> copy = new ArrayList<>(activities);
        activities.clear();
        for (WeakReference<? extends Activity> ref : copy) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
