/*
 * Builds a tabbed reservation screen for today and the next six days. init reads the "id" and
 * "title" extras and sets up the toolbar. It then gives a TimePagerAdapter two lists built from
 * the same seven dates: "yyyy-MM-dd" strings and weekday-plus-"MM-dd" tab labels. Each list comes
 * from its own call to getWeekDates, and each call reads the current time. transferValue stores
 * the notice-agreement flag under the "reservation" key, the key SubscribSelectFragment checks
 * before it orders.
 */
package com.selnelor.app.main.reservation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.match.ChoiceCallback;
import com.selnelor.app.main.reservation.adapter.TimePagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows a seven-day reservation picker for one sport; each day tab pages to a TimePagerAdapter
 * page keyed by the "id" extra.
 */
public class ReservationActivity extends BaseActivity implements ChoiceCallback {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TimePagerAdapter pagerAdapter;


    /**
     * Adds one calendar day in the default time zone, so month and year rollovers work; for
     * example, 31 December becomes 1 January.
     */
    private static Date addOneDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives an index from 0 to 6 into
     * the Sunday-first name array. Each label is that name followed directly by the "MM-dd" date.
     */
    private List<String> getWeekLabels() {
        List<String> labels = new ArrayList<>();
        List<Date> weeks = getWeekDates();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        for (Date d : weeks) {
            String formateDate = sdf.format(d);
            String[] weeksName = {"周日","周一","周二","周三","周四","周五","周六"};

            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            int week = cal.get(Calendar.DAY_OF_WEEK)-1;
            if (week < 0) {
                week = 0;
            }
            String weekName = weeksName[week];
            labels.add(weekName + formateDate);
        }
        return labels;
    }

    /**
     * Formats the same seven dates with the caller's pattern, in the same order as getWeekLabels,
     * so index i of both lists describes one day.
     */
    private List<String> formatDates(SimpleDateFormat simpleDateFormat) {
        List<String> dateList = new ArrayList<>();
        List<Date> weeks = getWeekDates();
        for (Date d : weeks) {
            String formateDate = simpleDateFormat.format(d);
            dateList.add(formateDate);

        }
        return dateList;
    }


    /**
     * Returns today, with the current time of day, followed by the next six days: seven entries,
     * each one calendar day after the one before.
     */
    private static List<Date> getWeekDates() {
        Date date = new Date();//取时间
        Date day1 = addOneDay(date);
        Date day2 = addOneDay(day1);
        Date day3 = addOneDay(day2);
        Date day4 = addOneDay(day3);
        Date day5 = addOneDay(day4);
        Date day6 = addOneDay(day5);
        List<Date> dates = new ArrayList<>();
        dates.add(date);
        dates.add(day1);
        dates.add(day2);
        dates.add(day3);
        dates.add(day4);
        dates.add(day5);
        dates.add(day6);
        return dates;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_reservation;
    }


    /**
     * The adapter receives the date strings, the labels and the sport id. setupWithViewPager runs
     * after setAdapter so the tabs are built from the adapter's pages.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.toolbar_back_color)));
        final String sportId = getIntent().getStringExtra("id");
        setTitle(getIntent().getStringExtra("title"));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.back, new FinishClickListener(this));
        setTopRightTextColor();
        setTopRightGone();
        tabLayout = findViewById(R.id.tabs);
        // Scrollable mode lets the seven tabs run past the screen width instead of shrinking to
        // fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = findViewById(R.id.viewpager);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        pagerAdapter = new TimePagerAdapter(getSupportFragmentManager(), formatDates(simpleDateFormat), getWeekLabels(), sportId);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Stores the agreement under "reservation", which SubscribSelectFragment reads through
     * AppPrefs.isAgreed before it sends an order.
     */
    @Override
    public void transferValue(boolean agreed) {
        AppPrefs.putAgree("reservation", Boolean.valueOf(agreed));
    }
}
