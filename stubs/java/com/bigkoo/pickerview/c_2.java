package com.bigkoo.pickerview;

/**
 * Stand-in for the pickerview library's option-select listener (not served by any registry).
 */
public interface c_2 {
    /** Called with the wheel's selected index when the picker returns its data. */
    void a(int index);
}
