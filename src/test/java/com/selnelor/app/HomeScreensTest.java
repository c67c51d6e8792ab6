/*
 * Checks where the home tab's lists lead: article groups and their rows, news detail pages,
 * banners, a sport page and the six service tiles. Every test starts from a MainActivity built in
 * openHome, which waits until two article groups and three banner dots are shown, and closeHome
 * tears that activity down. Started screens are read from the home shadow's queue of started
 * intents, and some are rebuilt with Robolectric to check what they show. Tab switches are checked
 * on main_pager's current item.
 */
package com.selnelor.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnelor.app.main.index.activity.BuyTicketsActivity;
import com.selnelor.app.main.index.activity.CardRechargeDelegate;
import com.selnelor.app.main.index.activity.ClassesActivity;
import com.selnelor.app.main.index.activity.NewsDetailActivity;
import com.selnelor.app.main.index.activity.NewsListActivity;
import com.selnelor.app.main.index.activity.SportActivity;
import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.sportmall.SportMallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3, B4, B5: the screens reached from the home tab. */
public class HomeScreensTest extends AppTestSupport {
    /**
     * The controller is kept so that closeHome can run the rest of the lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;
    /**
     * The shadow is fetched once because each test reads the home activity's started intents
     * through it.
     */
    private ShadowActivity shadowHome;

    @Before
    public void openHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        shadowHome = shadowOf(home);
        final RecyclerView articles = home.findViewById(R.id.article_list);
        final ViewGroup dots = home.findViewById(R.id.banner_indicator);
        // The banner dot count stands in for the banners having loaded.
        waitFor(() -> articles.getChildCount() == 2 && dots.getChildCount() == 3);
    }

    @After
    public void closeHome() {
        // Running pause, stop and destroy ends every test with the home activity destroyed.
        controller.pause().stop().destroy();
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    @Test
    public void newsListAndDetailFromArticlesAndBanner() throws Exception {
        // Article group row -> news list of that group.
        list(R.id.article_list).getChildAt(0).findViewById(R.id.container).performClick();
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        final RecyclerView rows = news.findViewById(R.id.news_list);
        // The group's three news rows load asynchronously, and the toolbar title comes from the
        // group that was opened.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("场馆动态", ((TextView) news.findViewById(R.id.toolbar_title)).getText().toString());

        // News row -> detail page showing its url.
        rows.getChildAt(1).performClick();
        intent = shadowOf(news).getNextStartedActivity();
        // The url is absolute, built on the test server's base url. The same value must be both
        // the intent extra and what the WebView loaded.
        String url = server.baseUrl() + "/page/article-1-2.html";
        assertEquals(url, intent.getStringExtra("url"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.news_web)).getLastLoadedUrl());

        // Article image on the home tab, and a banner with a link, open the detail page too.
        ((RecyclerView) list(R.id.article_list).getChildAt(0).findViewById(R.id.child_list)).getChildAt(0)
                .findViewById(R.id.imgView).performClick();
        assertEquals(server.baseUrl() + "/page/article-1-1.html",
                shadowHome.getNextStartedActivity().getStringExtra("url"));
        ViewPager banner = home.findViewById(R.id.banner_view_pager);
        // Switching without a smooth scroll and then idling the main looper lets the pager lay out
        // the new page before findCurrentPage searches for it.
        banner.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        findCurrentPage(banner).performClick();
        assertEquals(server.baseUrl() + "/page/banner-1-1.html",
                shadowHome.getNextStartedActivity().getStringExtra("url"));
        // The second banner has no link: nothing opens.
        banner.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        findCurrentPage(banner).performClick();
        // The banner without a link starts nothing, so the queue stays empty and null comes back.
        assertNull(shadowHome.getNextStartedActivity());
    }

    /**
     * ViewPager places each page at a left edge offset by its position and scrolls to show it. The
     * page on screen is therefore the child whose left edge equals scrollX; for example, a child
     * at left 1080 matches while scrollX is 1080.
     */
    private static android.view.View findCurrentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        // If no child lines up, the test fails instead of returning null.
        throw new AssertionError("no page shown");
    }

    @Test
    public void sportPageShowsBannersServicesAndArticles() throws Exception {
        list(R.id.sport_list).getChildAt(1).performClick();
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(SportActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 of the sport list opens SportActivity with id "2".
        assertEquals("2", intent.getStringExtra("id"));
        SportActivity sport = Robolectric.buildActivity(SportActivity.class, intent).setup().get();
        final RecyclerView services = sport.findViewById(R.id.service_list);
        final RecyclerView articles = sport.findViewById(R.id.article_list);
        // The article adapter is set only when its data arrives, so the test waits for it together
        // with the six tiles.
        waitFor(() -> services.getChildCount() == 6 && articles.getAdapter() != null);
        // Both article groups are laid out in the scrolling page.
        assertEquals(2, articles.getChildCount());
        assertEquals("篮球", ((TextView) sport.findViewById(R.id.toolbar_title)).getText().toString());

        // The booking tile (service_id 2) switches the main tab and closes the sport page.
        services.getChildAt(1).performClick();
        // The sport page finishes, and home's main_pager moves to item 1.
        assertTrue(sport.isFinishing());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void serviceTilesOpenTheirScreens() throws Exception {
        RecyclerView tiles = list(R.id.service_list);
        // Tile 0 opens the card shop and passes its title as an extra.
        tiles.getChildAt(0).performClick();
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(CardRechargeDelegate.class.getName(), intent.getComponent().getClassName());
        assertEquals("办卡充值", intent.getStringExtra("title"));

        // Tiles 1 and 4 start no activity. They switch the pager to items 1 and 2.
        tiles.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.main_pager)).getCurrentItem());
        tiles.getChildAt(4).performClick();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.main_pager)).getCurrentItem());

        tiles.getChildAt(2).performClick();
        // Tile 2 starts BuyTicketsActivity only after a reply. The ticket categories go along as a
        // Parcelable entity holding two entries.
        waitFor(() -> shadowHome.peekNextStartedActivity() != null);
        intent = shadowHome.getNextStartedActivity();
        assertEquals(BuyTicketsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((TicketCateEntity) intent.getParcelableExtra("entity")).getData().getList().size());

        // Tiles 3 and 5 start their screens at once, so no wait is needed.
        tiles.getChildAt(3).performClick();
        assertEquals(ClassesActivity.class.getName(), shadowHome.getNextStartedActivity().getComponent().getClassName());
        tiles.getChildAt(5).performClick();
        assertEquals(SportMallActivity.class.getName(), shadowHome.getNextStartedActivity().getComponent().getClassName());
    }
}
