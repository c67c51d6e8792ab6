package com.bigkoo.pickerview;

import java.util.Date;

/**
 * Stand-in for the pickerview library's time select listener (not served by any registry).
 */
public interface f {
    /** The user confirmed this date in the time picker. */
    void a(Date date);
}
