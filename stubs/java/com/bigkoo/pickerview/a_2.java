package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for the pickerview library's option picker (not served by any registry): one wheel
 * below the builder's custom layout, slid in at the bottom of the activity's content.
 */
public class a_2 {
    private final b_2 builder;
    private final FrameLayout overlay;
    private final NumberPicker wheel;

    public a_2(b_2 builder) {
        this.builder = builder;
        Context context = builder.context;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        // A tap outside the picker dismisses it.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, panel, false);
            panel.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.a(custom);
            }
        }
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        panel.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The wheel's items; an item that is a picker item shows its text, any other its toString. */
    public void a(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof com.bigkoo.pickerview.c.a
                    ? ((com.bigkoo.pickerview.c.a) item).a() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        wheel.setDisplayedValues(labels.length > 0 ? labels : null);
        wheel.setValue(0);
    }

    /** Shows the picker over the activity's content. */
    public void d() {
        if (overlay.getParent() != null) {
            return;
        }
        ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.getChildAt(0).startAnimation(AnimationUtils.loadAnimation(builder.context,
                R.anim.pickerview_slide_in_bottom));
    }

    /** Hands the wheel's current index to the select listener. */
    public void a() {
        if (builder.listener != null && wheel.getDisplayedValues() != null) {
            builder.listener.a(wheel.getValue());
        }
    }

    /** Removes the picker. */
    public void f() {
        // The picker goes at once, with no slide-out animation, unlike the library's picker, which
        // animates out before it is removed.
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
    }
}
