/*
 * Gives swipe-back fragments their view from getContent: an Integer is inflated as a layout
 * resource, and a View is used as it is.
 */
package com.selnelor.app.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment extends SwipeBackFragment {
    public BaseFragment() {
    }

    /**
     * 返回布局资源 id（Integer）或已创建好的 View
     */
    public abstract Object getContent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = null;
        // getContent is called again for each check and cast, so it should return the same value
        // each time; any other type leaves the fragment with a null view.
        if (getContent() instanceof Integer) {
            contentView = inflater.inflate((Integer) getContent(), container, false);
        } else if (getContent() instanceof View){
            contentView = (View) getContent();
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
