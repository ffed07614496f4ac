/*
 * Working replacement for the AndroidPicker DatePicker (not served), on the framework's date
 * picker in a dialog: months are 1 to 12, and the picked month and day come zero-padded.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * Shows the framework's android.widget.DatePicker in an AlertDialog rather than the library's
 * wheel picker, and ignores the mode given to the constructor, so it always picks year, month and
 * day.
 */
public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private long start = Long.MIN_VALUE, end = Long.MAX_VALUE;
    private int year, month, day;
    private CharSequence title;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    public void setRangeStart(int year, int month, int day) {
        start = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        end = millis(year, month, day) + 24 * 3600 * 1000L - 1;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final android.widget.DatePicker view = new android.widget.DatePicker(activity);
        view.setMinDate(start == Long.MIN_VALUE ? millis(1900, 1, 1) : start);
        view.setMaxDate(end == Long.MAX_VALUE ? millis(2100, 12, 31) : end);
        view.updateDate(year, month - 1, day);
        new AlertDialog.Builder(activity).setTitle(title).setView(view).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSelectedItem(view.getYear(), view.getMonth() + 1, view.getDayOfMonth());
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(year), String.format("%02d", month), String.format("%02d", day));
                        }
                    }
                }).show();
    }
}
