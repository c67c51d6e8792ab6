package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the pickerview library's time picker (not served by any registry): a sheet at the
 * bottom of the screen with a wheel per shown column (year, month, day, hour, minute, second),
 * kept inside the builder's date range. A wheel shows the selected value between two lines with
 * its neighbours above and below; tapping a neighbour moves the wheel to it. "确定" reports the
 * selected date to the builder's listener and closes the picker, "取消" or a tap beside the sheet
 * just closes it.
 */
public class d_2 {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final e_2 builder;
    private final Context context;
    private final ViewGroup parent;
    private final FrameLayout root;
    private final LinearLayout sheet;
    private final Calendar start;
    private final Calendar end;
    /** The selected value of each column (the month is 0-based, as in Calendar). */
    private final int[] values = new int[6];
    /** Per shown column: the rows above, at and below the selection. */
    private final TextView[][] rows = new TextView[6][];

    public d_2(e_2 builder) {
        this.builder = builder;
        context = builder.context;
        parent = builder.a != null ? builder.a
                : ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        start = builder.startDate != null ? builder.startDate : date(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? builder.endDate : date(2100, 11, 31, 23, 59, 59);

        // The first selection is the builder's date (or now), moved into the range.
        Calendar selected = builder.date != null ? builder.date : Calendar.getInstance();
        if (selected.before(start)) {
            selected = start;
        } else if (selected.after(end)) {
            selected = end;
        }
        for (int i = 0; i < 6; i++) {
            values[i] = selected.get(FIELDS[i]);
        }

        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = button("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d_2.this.builder.listener != null) {
                    d_2.this.builder.listener.a(date(values[0], values[1], values[2], values[3], values[4], values[5]).getTime());
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        sheet.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(0, dp(12), 0, dp(12));
        for (int i = 0; i < 6; i++) {
            if (builder.type != null && i < builder.type.length && builder.type[i]) {
                wheels.addView(wheel(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        sheet.addView(wheels);
        refresh();
    }

    /** Shows the picker sliding in from the bottom (once). */
    public void d() {
        if (root.getParent() == null) {
            parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            sheet.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom));
        }
    }

    private void dismiss() {
        // The sheet goes at once, with no slide-out animation, unlike the library's picker, which
        // animates out before it is removed.
        parent.removeView(root);
    }

    /** One column: the row above, the selected row between two lines, the row below. */
    private View wheel(final int column) {
        LinearLayout wheel = new LinearLayout(context);
        wheel.setOrientation(LinearLayout.VERTICAL);
        TextView[] wheelRows = new TextView[3];
        for (int r = 0; r < 3; r++) {
            if (r == 1) {
                wheel.addView(line());
            }
            wheelRows[r] = new TextView(context);
            wheelRows[r].setGravity(Gravity.CENTER);
            wheelRows[r].setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
            wheelRows[r].setTextColor(r == 1 ? builder.textColorCenter : builder.textColorOut);
            wheel.addView(wheelRows[r], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            if (r == 1) {
                wheel.addView(line());
            }
        }
        wheelRows[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(column, -1);
            }
        });
        wheelRows[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(column, 1);
            }
        });
        rows[column] = wheelRows;
        return wheel;
    }

    /** Moves one wheel by a row, then keeps the smaller columns inside the range. */
    private void move(int column, int delta) {
        int value = values[column] + delta;
        if (value < min(column) || value > max(column)) {
            return;
        }
        values[column] = value;
        for (int i = column + 1; i < 6; i++) {
            values[i] = Math.max(min(i), Math.min(max(i), values[i]));
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (rows[i] == null) {
                continue;
            }
            String label = builder.labels != null && i < builder.labels.length && builder.labels[i] != null
                    ? builder.labels[i] : "";
            for (int r = 0; r < 3; r++) {
                int value = values[i] + r - 1;
                boolean inRange = value >= min(i) && value <= max(i);
                // The month is shown from 1.
                int shown = i == 1 ? value + 1 : value;
                rows[i][r].setText(!inRange ? "" : shown + (r == 1 || !builder.centerLabel ? label : ""));
            }
        }
    }

    /** The smallest value of a column given the larger columns' selection. */
    private int min(int column) {
        return onEdge(column, start) ? start.get(FIELDS[column])
                : date(values[0], values[1], 1, 0, 0, 0).getActualMinimum(FIELDS[column]);
    }

    /** The largest value of a column given the larger columns' selection. */
    private int max(int column) {
        return onEdge(column, end) ? end.get(FIELDS[column])
                : date(values[0], values[1], 1, 0, 0, 0).getActualMaximum(FIELDS[column]);
    }

    /** True when every larger column holds the edge date's value. */
    private boolean onEdge(int column, Calendar edge) {
        for (int i = 0; i < column; i++) {
            if (values[i] != edge.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private static Calendar date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private View line() {
        View line = new View(context);
        line.setBackgroundColor(builder.dividerColor);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
