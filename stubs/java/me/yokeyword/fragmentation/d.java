package me.yokeyword.fragmentation;

/**
 * Stand-in for the Fragmentation library's fragment interface (the library is not served by any
 * registry); the app only tests fragments against this type.
 */
public interface d {
}
