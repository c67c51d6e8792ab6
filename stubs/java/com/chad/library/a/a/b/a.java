package com.chad.library.a.a.b;

/**
 * Stand-in for the quick adapter library's multi-type item (not served by any registry): an item
 * that names its view type.
 */
public interface a {
    /** The item's view type. */
    int a();
}
