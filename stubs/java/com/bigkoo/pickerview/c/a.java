package com.bigkoo.pickerview.c;

/**
 * Stand-in for the pickerview library's picker item (not served by any registry).
 */
public interface a {
    /** The text the wheel shows for this item. */
    String a();
}
