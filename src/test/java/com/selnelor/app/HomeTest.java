/*
 * Checks the home tab against the server data: the first park chosen as the area, the stored
 * areas, the banners, six service tiles, the article groups, and a sports list collapsed to eight
 * plus an expand header. A second test switches the area through the picker dialog and catches the
 * AreaChangedEvent with a recorder on the default EventBus. It then checks that the choice
 * survives recreating the activity. The tests share state only through AppPrefs, the area database
 * and the bus.
 */
package com.selnelor.app;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.event.AreaChangedEvent;
import com.selnelor.app.main.index.sportmall.AppDatabase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1 and B2: the home tab filled from parkList, banner and index; switching the area. */
public class HomeTest extends AppTestSupport {

    /** Keeps the AreaChangedEvent posted. */
    public static final class AreaRecorder {
        /**
         * Holds the last event received, and stays null until one is posted.
         */
        AreaChangedEvent event;

        @Subscribe
        public void onArea(AreaChangedEvent event) {
            this.event = event;
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homeFeedFillsFromServer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        final RecyclerView sports = activity.findViewById(R.id.sport_list);
        final RecyclerView articles = activity.findViewById(R.id.article_list);
        // Each adapter is set only after its data arrives, so two non-null adapters mean both
        // parts have loaded.
        waitFor(() -> sports.getAdapter() != null && articles.getAdapter() != null);

        // The first park becomes the area, and the areas are stored.
        assertEquals("1", AppPrefs.getString2("area_id"));
        assertEquals("滨江体育中心", ((TextView) activity.findViewById(R.id.areaText)).getText().toString());
        assertEquals(2, AppDatabase.getInstance(activity).queryAllAreas().size());

        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.banner_indicator)).getChildCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.service_list)).getAdapter().getItemCount());
        assertEquals(2, articles.getAdapter().getItemCount());

        // Scrolled to the end, the second article group and its rows are laid out.
        View page = articles;
        // Climbs the parents from the article list up to the nearest enclosing ScrollView.
        while (!(page instanceof ScrollView)) {
            page = (View) page.getParent();
        }
        // ScrollView clamps scrollTo to its maximum scroll, so scrolling by the full content
        // height reaches the bottom.
        page.scrollTo(0, ((ScrollView) page).getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, articles.getChildCount());
        TextView last = (TextView) findText(articles.getChildAt(1), "夏季运动补水小常识");
        int[] at = new int[2];
        last.getLocationInWindow(at);
        // The text's bottom edge in window coordinates must not pass the ScrollView's height, that
        // is, the last row fits on screen once scrolled.
        assertTrue(at[1] + last.getHeight() <= page.getHeight());

        // Ten sports: the first eight and the expand header, which shows the rest.
        assertEquals(9, sports.getAdapter().getItemCount());
        findText(sports, activity.getString(R.string.expand_sports)).performClick();
        // After the click the count is 10, all ten sports, so the expand header is no longer
        // counted.
        assertEquals(10, sports.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void areaPickerSwitchesAreaAndReloads() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        final ViewGroup dots = activity.findViewById(R.id.banner_indicator);
        waitFor(() -> dots.getChildCount() == 3);
        AreaRecorder subscriber = new AreaRecorder();
        EventBus.getDefault().register(subscriber);

        activity.findViewById(R.id.areaText).performClick();
        // The picker is the most recent dialog, and its ListView holds the two stored areas.
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.areas);
        assertEquals(2, areas.getAdapter().getCount());
        // Item position 1 with id 1 picks the second area. No row view is needed for this call.
        areas.performItemClick(null, 1, 1);

        assertEquals("2", AppPrefs.getString2("area_id"));
        assertEquals("西湖全民健身公园", ((TextView) activity.findViewById(R.id.areaText)).getText().toString());
        assertTrue(subscriber.event.isChanged());
        // The reload for the new area shows two banner dots instead of three.
        waitFor(() -> dots.getChildCount() == 2);
        EventBus.getDefault().unregister(subscriber);

        // The home view made again (here by a rotation) keeps the chosen area.
        final TextView area = controller.recreate().get().findViewById(R.id.areaText);
        waitFor(() -> "西湖全民健身公园".equals(area.getText().toString()));
        assertEquals("2", AppPrefs.getString2("area_id"));
        controller.pause().stop().destroy();
    }
}
