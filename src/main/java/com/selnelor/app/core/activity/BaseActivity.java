/*
 * Builds every screen from one shared frame layout. onCreate finds the toolbar's parts, inflates
 * the subclass's content layout into the frame's content area and only then calls init. The
 * toolbar setters work on the views found there, so they can be used from init onward. setTitle
 * reaches the centred title through onTitleChanged.
 */
package com.selnelor.app.core.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * A screen with a toolbar (left button, centred title, right text) above its content.
 * Subclasses give their content layout and set themselves up in init, after it is inflated.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private View toolbar;
    private ImageView leftButton;
    private TextView titleView;
    private TextView rightButton;

    protected abstract int getContentView();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        leftButton = findViewById(R.id.toolbar_left);
        titleView = findViewById(R.id.toolbar_title);
        rightButton = findViewById(R.id.toolbar_right);
        ViewGroup content = findViewById(R.id.base_content);
        // The subclass layout is attached to the content area here, so its views can be found by
        // id once init runs.
        LayoutInflater.from(this).inflate(getContentView(), content, true);
        init(savedInstanceState);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title reported before the title view is found is only passed to super.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setToolBarBackColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setTitleColorBlack() {
        titleView.setTextColor(Color.BLACK);
    }

    public void setTitleColorWhite() {
        titleView.setTextColor(Color.WHITE);
    }

    public void setTopLeftButton(int iconRes, View.OnClickListener listener) {
        leftButton.setImageResource(iconRes);
        leftButton.setOnClickListener(listener);
    }

    public void setTopRightButton(String text, View.OnClickListener listener) {
        // Made visible on each call, because setTopRightGone may have hidden it.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
    }

    public void setTopRightGone() {
        rightButton.setVisibility(View.GONE);
    }

    public void setTopRightTextColor() {
        rightButton.setTextColor(Color.BLACK);
    }
}
