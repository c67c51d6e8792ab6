package android.support.v4.app;

import java.util.List;

/**
 * Stand-in for the Fragmentation library's helper (not served by any registry): the fragments a
 * manager holds.
 */
public final class FragmentationHack {
    private FragmentationHack() {
    }

    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
