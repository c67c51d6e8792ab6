package com.bigkoo.pickerview.a;

/**
 * Stand-in for the pickerview library's wheel adapter interface (not served by any registry).
 */
public interface a {
    /** The index of an item. */
    int a(Object item);

    /** How many items there are. */
    int a();

    /** The item at an index. */
    Object a(int index);
}
