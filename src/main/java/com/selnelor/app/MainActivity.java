/*
 * Hosts the app's four main pages in a pager that cannot be swiped, driven only by a bottom radio
 * group. Any request for a tab goes through showTab, which checks a radio button; the group's
 * change listener then moves the pager to the matching page. A request can come from the launching
 * intent's "position" extra, a later intent or a TabSwitchEvent. The activity stays subscribed to
 * EventBus from creation until destruction.
 */
package com.selnelor.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.selnelor.app.main.index.IndexFragment;
import com.selnelor.app.main.index.adapter.TabPagerAdapter;
import com.selnelor.app.main.index.event.TabSwitchEvent;
import com.selnelor.app.main.match.MatchTabsFragment;
import com.selnelor.app.main.mine.MineFragment;
import com.selnelor.app.main.reservation.ReservationFragment;
import com.selnelor.app.views.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The launcher: four tabs (0 home, 1 venue booking, 2 matches, 3 mine) over a bottom bar. The
 * "position" extra and TabSwitchEvent pick the tab.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Radio button ids in page order. Index i here must match fragment i in the pager, since
     * onCheckedChanged turns a checked id into a page by its position in this array.
     */
    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_reservation, R.id.tab_match, R.id.tab_mine};

    private NoScrollViewPager viewPager;
    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_pager);
        // With swiping off, the page can change only through the radio group, so the pager and the
        // group stay in step.
        viewPager.setPagingEnabled(false);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new ReservationFragment());
        fragments.add(new MatchTabsFragment());
        fragments.add(new MineFragment());
        String[] titles = {getString(R.string.tab_index), getString(R.string.tab_reservation),
                getString(R.string.tab_match), getString(R.string.tab_mine)};
        // All four pages stay alive: the match pages register with EventBus once per view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Registered only after the tab bar is found, because a TabSwitchEvent goes straight to
        // showTab, which uses it.
        EventBus.getDefault().register(this);
        showTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new extras; a missing "position" goes back
        // to tab 0.
        setIntent(intent);
        showTab(intent.getIntExtra("position", 0));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(TabSwitchEvent event) {
        showTab(event.getPosition());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports -1, which matches no id and leaves the pager where it is; false
        // skips the page-change animation.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    private void showTab(int position) {
        // position must be 0 to 3, or the array lookup throws; for example, 2 checks the match
        // button and the listener shows page 2.
        tabs.check(TAB_IDS[position]);
    }
}
