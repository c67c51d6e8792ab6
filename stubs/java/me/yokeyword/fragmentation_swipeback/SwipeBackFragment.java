package me.yokeyword.fragmentation_swipeback;

import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.d;

/**
 * Stand-in for the Fragmentation library's swipe-back fragment (not served by any registry): a
 * support Fragment of the library's fragment type; the app uses only Fragment's own lifecycle.
 */
public class SwipeBackFragment extends Fragment implements d {
}
