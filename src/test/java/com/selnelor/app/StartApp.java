/*
 * Launches MainActivity in Robolectric with native graphics on a fixed-size screen and waits until
 * the article list has an adapter, then waits two seconds more. It then prints every visible,
 * non-empty text in the window's view tree and writes a PNG of the whole window. collectTexts
 * walks that tree depth-first, in child order, so the printed texts follow the layout order.
 */
package com.selnelor.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: runs MainActivity in Robolectric against the stand-in server, lets
 * the home tab's replies arrive, prints the texts on screen and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        final RecyclerView articles = activity.findViewById(R.id.article_list);
        waitFor(() -> articles.getAdapter() != null);
        // Gives the images a moment to arrive.
        long end = System.currentTimeMillis() + 2000;
        // The deadline is fixed before the wait starts, so this condition only turns true once two
        // seconds have passed.
        waitFor(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Texts on screen:" + texts);
        // The bitmap takes the decor view's laid-out size, so the image covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        // Runs the rest of the lifecycle in order so the activity is torn down after the capture.
        controller.pause().stop().destroy();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // The early return also skips every child, so a hidden or fully clipped parent drops its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with empty text adds nothing, so blank labels do not produce empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
