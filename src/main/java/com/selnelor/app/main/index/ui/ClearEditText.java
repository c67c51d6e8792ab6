/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. The constructor registers the view as
 * its own focus and text listener. Both paths go through setClearIconVisible, which swaps only the
 * right compound drawable and keeps the other three.
 */
package com.selnelor.app.main.index.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.selnelor.app.R;

/**
 * Description : 带有点击清除按钮的EditText
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    //删除按钮Drawable
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Uses a right drawable given in XML if there is one, otherwise the bundled delete icon.
        // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.ic_eadittext_delete);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        //设置删除按钮隐藏
        setClearIconVisible(false);

        // A view holds one focus listener, so a later setOnFocusChangeListener call from outside
        // would replace this one and stop the focus handling.
        setOnFocusChangeListener(this);

        addTextChangedListener(this);
    }

    /**
     * Description : 设置删除按钮是否可见
     * @param visible true:可见   false:隐藏
     */
    private void setClearIconVisible(boolean visible) {
        //true显示 否则隐藏
        Drawable rightDrawable = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change: empty text hides the icon and any character shows it.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // The hit area is the icon's width just inside the right padding. With width 300,
            // padding 10 and icon width 40, an ACTION_UP with x strictly between 250 and 290
            // clears the text.
            boolean touchAble = event.getAction() == MotionEvent.ACTION_UP && (event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchAble) {
                setText("");
            }
        }
        // The event still goes to EditText, so focus and cursor placement work as usual.
        return super.onTouchEvent(event);
    }

}
