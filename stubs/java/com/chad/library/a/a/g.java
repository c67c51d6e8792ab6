package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the quick adapter library's view holder (not served by any registry): finds the
 * row's views by id (once each) and sets their text or click listener.
 */
public class g extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public g(View view) {
        super(view);
    }

    /** The row's view with this id. */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** Sets the text of the TextView with this id. */
    public g a(int viewId, CharSequence text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    /** Sets the click listener of the view with this id. */
    public g a(int viewId, View.OnClickListener listener) {
        a(viewId).setOnClickListener(listener);
        return this;
    }
}
