package com.bigkoo.pickerview.b;

import android.view.View;

/**
 * Stand-in for the pickerview library's custom-layout listener (not served by any registry).
 */
public interface a {
    /** Called once with the root of the custom layout the picker inflated. */
    void a(View v);
}
