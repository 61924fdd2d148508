/*
 * Builds a bottom pop-up of four number pickers for a deadline's year, month, day and hour,
 * starting at this time tomorrow. The chosen values go to an OnPopDismissListener as strings.
 * Pickers, buttons and the PopupWindow are built in code on each call, and a shared change
 * listener keeps the day's upper bound matched to the chosen year and month. Cancel and confirm
 * both dismiss the popup before calling the listener.
 */
package me.mirotix.talk.android.phone.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom pop-ups: picking a deadline (year, month, day, hour).
 */
public class PopUtils {
    private static final PopUtils INSTANCE = new PopUtils();

    public static PopUtils getInstance() {
        return INSTANCE;
    }

    public interface OnPopDismissListener {
        /** A time was chosen; month, day and hour have two digits. */
        void onCommit(String year, String month, String day, String hour);

        void onCommit(String type, int position);

        void onCancel();
    }

    /** Shows the picker at the bottom of the window, starting one day from now. */
    public void showTimePopou(Activity activity, View anchor, final OnPopDismissListener listener) {
        Calendar start = Calendar.getInstance();
        // Adding a day rolls month and year over, e.g. December 31 becomes January 1. This is why
        // the year picker also allows thisYear + 1, while thisYear still comes from today.
        start.add(Calendar.DAY_OF_MONTH, 1);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final NumberPicker year = picker(activity, thisYear, thisYear + 1, start.get(Calendar.YEAR));
        final NumberPicker month = picker(activity, 1, 12, start.get(Calendar.MONTH) + 1);
        // The day maximum starts as the length of start's month and changes only when the year or
        // month changes.
        final NumberPicker day = picker(activity, 1, start.getActualMaximum(Calendar.DAY_OF_MONTH), start.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = picker(activity, 0, 23, start.get(Calendar.HOUR_OF_DAY));
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // Day 1 keeps the month from overflowing. For year 2025 and month 2 the maximum
                // becomes 28, and NumberPicker lowers a larger chosen day to it.
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        // Day and hour changes do not alter a month's length, so only these two pickers get the
        // listener.
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        LinearLayout pickers = new LinearLayout(activity);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour}) {
            pickers.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button commit = new Button(activity);
        commit.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(commit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(buttons);
        root.addView(pickers);

        // A focusable popup can also be closed by an outside tap or the back key, and neither
        // listener method runs then.
        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onCancel();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The year is not padded. Month 3, day 7 and hour 9 arrive as "03", "07" and "09".
                listener.onCommit(String.valueOf(year.getValue()), two(month.getValue()),
                        two(day.getValue()), two(hour.getValue()));
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static NumberPicker picker(Activity activity, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Without wrapping, the wheel stops at its ends instead of jumping from 23 to 0.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
