/*
 * Checks that MainActivity's four-page pager is driven from three sources: the "position" extra at
 * creation and on a new intent, the bottom bar's index tab, and a TabSwitchEvent posted on the
 * default EventBus. Each test assigns the controller field, and destroy tears the activity down
 * after the test.
 */
package com.selnelor.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.selnelor.app.main.index.event.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** A1: MainActivity's four tabs, picked by the bottom bar, the position extra and TabSwitchEvent. */
public class MainActivityTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private int currentTab() {
        return ((ViewPager) controller.get().findViewById(R.id.main_pager)).getCurrentItem();
    }

    @Test
    public void fourTabsSwitchedByBarExtraAndEvent() {
        // Position 3 is the last of the four tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.main_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, currentTab());

        controller.get().findViewById(R.id.tab_index).performClick();
        assertEquals(0, currentTab());

        EventBus.getDefault().post(new TabSwitchEvent(2));
        // The switch is asserted straight after the post with no wait, so the subscriber must run
        // during post.
        assertEquals(2, currentTab());

        // newIntent hands the intent to the running activity instead of creating a new one, and
        // the position extra still moves the pager.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1));
        assertEquals(1, currentTab());
    }
}
