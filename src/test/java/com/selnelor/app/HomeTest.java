package com.selnelor.app;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.sportmall.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** B1: the home tab filled from parkList, banner and index. */
public class HomeTest extends AppTestSupport {

    @Test
    public void homeFeedFillsFromServer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        final RecyclerView sports = activity.findViewById(R.id.sport_list);
        final RecyclerView articles = activity.findViewById(R.id.article_list);
        waitFor(() -> sports.getAdapter() != null && articles.getAdapter() != null);

        // The first park becomes the area, and the areas are stored.
        assertEquals("1", AppPrefs.getString2("area_id"));
        assertEquals("滨江体育中心", ((TextView) activity.findViewById(R.id.areaText)).getText().toString());
        assertEquals(2, AppDatabase.getInstance(activity).queryAllAreas().size());

        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.banner_indicator)).getChildCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.service_list)).getAdapter().getItemCount());
        assertEquals(2, articles.getAdapter().getItemCount());

        // Ten sports: the first eight and the expand header, which shows the rest.
        assertEquals(9, sports.getAdapter().getItemCount());
        findText(sports, activity.getString(R.string.expand_sports)).performClick();
        assertEquals(10, sports.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
