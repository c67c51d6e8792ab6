package com.bigkoo.pickerview;

import android.content.Context;

/**
 * Stand-in for the pickerview library's option-picker builder (not served by any registry).
 */
public class b_2 {
    final Context context;
    final c_2 listener;
    int layoutRes;
    com.bigkoo.pickerview.b.a customListener;

    public b_2(Context context, c_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The layout shown above the wheel, and the listener handed its root once inflated. */
    public b_2 a(int layoutRes, com.bigkoo.pickerview.b.a customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }
}
