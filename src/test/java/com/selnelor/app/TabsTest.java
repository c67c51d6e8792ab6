/*
 * Checks the first screen of each tab, starting MainActivity through start(), which passes a
 * "position" extra. Each test then waits for the replies, checks adapter item counts, and checks
 * the description WebView's loaded URL or which header layouts are visible. The match test also
 * posts an area change, scrolls recycled rows and rebuilds the match fragment's view. The
 * controller field is shared between start() and the @After teardown.
 */
package com.selnelor.app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.event.AreaChangedEvent;
import com.selnelor.app.main.match.match.MatchListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first screens of the booking, match and mine tabs. */
public class TabsTest extends AppTestSupport {
    /**
     * Only start() sets this, so each test must call start() before destroy() runs after it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private MainActivity start(int position) {
        // The tests below pass 0, 2 or 3 as the "position" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void bookingTabShowsSportsGrid() throws Exception {
        MainActivity activity = start(0);
        // Waits until area "1" is stored before switching tabs, so the sports grid loads for that
        // area.
        waitFor(() -> "1".equals(AppPrefs.getString2("area_id")));
        activity.findViewById(R.id.tab_reservation).performClick();
        final RecyclerView grid = activity.findViewById(R.id.id_rv_sports);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void matchTabShowsListAndDescriptionAndReloadsOnAreaChange() throws Exception {
        // No stored area: the match tab follows the area that home's parkList sets.
        MainActivity activity = start(2);
        final RecyclerView list = activity.findViewById(R.id.rv_articles);
        final WebView page = activity.findViewById(R.id.match_description);
        // Both the list and the description page load asynchronously, so the test waits for both
        // before asserting.
        waitFor(() -> list.getAdapter() != null && shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "/page/"));

        // Keeps the first URL so the reload can be detected later by the URL changing.
        String firstPage = shadowOf(page).getLastLoadedUrl();
        AppPrefs.putString2("area_id", "2");
        // The area is stored before the event is posted, so the reload reads area "2".
        EventBus.getDefault().post(new AreaChangedEvent(true));
        waitFor(() -> !firstPage.equals(shadowOf(page).getLastLoadedUrl()));

        // Area 2's last three matches have no picture: scrolled into a recycled row, one shows none.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0 && image(list, 0) != null);
        // At most 40 steps of 50 px (2000 px in total). Idling the main looper after each step
        // lets layout and rebinding run before the next scroll.
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // image() throws if row 5 is not laid out, so this line also requires the last row to be
        // on screen.
        assertNull(image(list, 5));

        // The match page's view is rebuilt while the page stays, as a pager does: it loads again.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // The match fragment sits in a tab fragment's child manager, so the search goes two
            // levels deep.
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof MatchListFragment) {
                    // commitNow runs each step at once, so the view is destroyed and recreated
                    // while the same fragment instance is kept.
                    f.getFragmentManager().beginTransaction().detach(f).commitNow();
                    f.getFragmentManager().beginTransaction().attach(f).commitNow();
                }
            }
        }
        final RecyclerView rebuilt = activity.findViewById(R.id.rv_articles);
        // The new RecyclerView differs from the old one, and having children shows that its data
        // loaded again.
        waitFor(() -> rebuilt != list && rebuilt.getChildCount() > 0);
    }

    private static Drawable image(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, which makes this cast
        // chain throw.
        return ((ImageView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_match)).getDrawable();
    }

    @Test
    public void mineHeaderShowsLoginPromptOrUser() {
        MainActivity activity = start(3);
        // With no stored token, the login prompt shows and the user info is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginmain_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.userinfo_layout).getVisibility());
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.menu_recycler)).getAdapter().getItemCount());

        AppPrefs.putString2("token", "t1");
        AppPrefs.putString2("nickname", "小明");
        AppPrefs.putString2("mobile", "13800000001");
        // Stored values alone do not change the header; the pause and resume cycle is what makes
        // it reread them.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userinfo_layout).getVisibility());
        assertEquals("小明", ((TextView) activity.findViewById(R.id.userinfo_nickname)).getText().toString());
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.userinfo_phonenum)).getText().toString());
    }
}
