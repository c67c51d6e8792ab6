/*
 * Banner that shows items in a CycleViewPager with a row of indicator dots and auto-scrolls every
 * five seconds. setData builds the dots and adapter and starts scrolling. The touch listener
 * pauses scrolling during a touch. IndicatorPageListener restarts it when paging goes idle and
 * keeps currentPage and the focused dot in step. The runnable posts no follow-up itself, so
 * scrolling continues only through that idle restart.
 */
package com.selnelor.app.core.ui.viewpager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.BannerEntity;

import java.util.List;

/**
 * 广告轮播控件 , 使用方法： <br>
 * 1.在xml中添加ImageCycleView <br>
 * 2. 在Activity中imageCycleView.setData
 * <br>
 */

public class ImageCycleView extends LinearLayout {

    CycleViewPager viewPager = null;

    private BannerPagerAdapter adapter;

    private ViewGroup indicatorContainer;

    private ImageView currentDot;

    /**
     * One dot per item; null until setData runs, and the runnable does nothing while it is null.
     */
    ImageView[] dots = null;

    /**
     * 循环变量:1-dots.length
     */

    int currentPage = 1;

    private Handler handler = new Handler();
    private Context context;

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        float density = context.getResources().getDisplayMetrics().density;

        LayoutInflater.from(context).inflate(R.layout.layout_advertise_cycleview, this);

        viewPager = findViewById(R.id.banner_view_pager);
        viewPager.setFocusable(false);
        // CycleViewPager wraps this listener in its own listener, which forwards every event to
        // it.
        viewPager.setOnPageChangeListener(new IndicatorPageListener(this));
        viewPager.setOnTouchListener(new CycleTouchListener(this));
        indicatorContainer = findViewById(R.id.banner_indicator);
    }


    final void startAutoScroll() {
        stopAutoScroll();
        // Removing first leaves at most one pending task, so repeated calls only push the next
        // scroll back to a full five seconds.
        handler.postDelayed(autoScrollTask, 5000);
    }

    final void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    private Runnable autoScrollTask = new AutoScrollRunnable(this);

    /**
     * 装载图片
     */
    public final void setData(List<BannerEntity.DataEntity.ListEntity> list, BannerCallback callback) {
        indicatorContainer.removeAllViews();

        int count = list == null ? 0 : list.size();
        // The array is replaced on each call and sized to the list, so a null list gives zero
        // dots.
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            currentDot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            currentDot.setLayoutParams(params);
            dots[i] = currentDot;
            // Only the first dot starts focused, matching setAdapter's move to the first real
            // item.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.dot_focus);
            } else {
                dots[i].setBackgroundResource(R.drawable.dot_blur);
            }
            indicatorContainer.addView(dots[i]);
        }

        adapter = new BannerPagerAdapter(this, context, list, callback);
        viewPager.setAdapter(adapter);
        startAutoScroll();
    }
}
