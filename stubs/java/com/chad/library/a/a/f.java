package com.chad.library.a.a;

/**
 * Stand-in for the quick adapter library's item click listener (not served by any registry).
 */
public interface f {
    /** A row was tapped. */
    void a(int position);
}
