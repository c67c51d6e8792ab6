package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Stand-in for the pickerview library's time picker builder (not served by any registry): holds
 * the settings that d_2 (the time picker) is built from. Every setter returns the builder.
 */
public class e_2 {
    /** The view the picker is shown in; null means the activity's content view. */
    public ViewGroup a;

    final Context context;
    final f listener;
    /** Which columns are shown: year, month, day, hour, minute, second. */
    boolean[] type = {true, true, true, true, true, true};
    String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /** True: only the selected row carries its label; false: every row does. */
    boolean centerLabel = true;
    int textColorCenter = 0xFF2A2A2A;
    int textColorOut = 0xFFA8A8A8;
    int dividerColor = Color.LTGRAY;
    /** Text size of the wheels, in sp. */
    int textSize = 18;
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    public e_2(Context context, f listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The shown columns (year, month, day, hour, minute, second). */
    public e_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Colour of the selected row. */
    public e_2 a(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Colour of the rows around it. */
    public e_2 b(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    /** The label of each column. */
    public e_2 a(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public e_2 a(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    /** Colour of the lines around the selected row. */
    public e_2 d(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public e_2 c(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /** The date selected when the picker opens (now when not set). */
    public e_2 a(Calendar date) {
        this.date = date;
        return this;
    }

    /** The first and last date that can be picked. */
    public e_2 a(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }
}
