/*
 * Adds the same gap below every row of a RecyclerView.
 */
package com.selnelor.app.main.index.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    
    private int bottomMargin;
    
    public BottomSpaceDecoration(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes the rect, so only the bottom offset is set; a margin of 16 puts 16
        // pixels under each row, the last one included.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomMargin;
    }
}
