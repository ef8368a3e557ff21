/*
 * Keeps the time as hourOfDay (0-23) and min, and shows it on hour, minute and AM/PM wheels. Each
 * wheel listener updates that state. timeChanged then redraws every wheel through showTime and
 * reports the hour as the wheel shows it. The hour wheel's range depends on timeFormat, so
 * setCurrentTimeFormate redraws it.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Time picker of the appointment dialog (layout dialog_datetime): hour, minute and AM/PM wheels,
 * starting at the current time. Every change is handed to the TimeWatcher as (hour, minute, ampm),
 * the hour in the format set (24: 0-23, 12: 1-12), ampm as Calendar.AM / Calendar.PM.
 */
public class TimePicker extends LinearLayout {

    public interface TimeWatcher {
        void onTimeChanged(int hour, int min, int ampm);
    }

    private final NumberPicker hour, minute, ampm;
    /**
     * hourOfDay is a 24-hour value whatever format is shown; the wheels are derived from it.
     */
    private int hourOfDay, min;
    private int timeFormat = 12;
    private TimeWatcher listener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hour = addWheel(context);
        minute = addWheel(context);
        ampm = addWheel(context);

        Calendar now = Calendar.getInstance();
        hourOfDay = now.get(Calendar.HOUR_OF_DAY);
        min = now.get(Calendar.MINUTE);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        ampm.setMinValue(Calendar.AM);
        ampm.setMaxValue(Calendar.PM);
        ampm.setDisplayedValues(new String[]{"AM", "PM"});
        showTime();

        hour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (timeFormat == 24) {
                hourOfDay = newVal;
            } else {
                // In 12-hour mode wheel 12 maps to 0 before the PM offset: 12 with AM gives 0, 12
                // with PM gives 12, 3 with PM gives 15.
                hourOfDay = newVal % 12 + (ampm.getValue() == Calendar.PM ? 12 : 0);
            }
            timeChanged();
        });
        minute.setOnValueChangedListener((picker, oldVal, newVal) -> {
            min = newVal;
            timeChanged();
        });
        ampm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Switching the half keeps the hour within it: 15 switched to AM gives 15 % 12 = 3,
            // and 3 switched to PM gives 15.
            hourOfDay = hourOfDay % 12 + (newVal == Calendar.PM ? 12 : 0);
            timeChanged();
        });
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void showTime() {
        if (timeFormat == 24) {
            hour.setMinValue(0);
            hour.setMaxValue(23);
            hour.setValue(hourOfDay);
        } else {
            hour.setMinValue(1);
            hour.setMaxValue(12);
            // Hours 0 and 12 both show as 12, so 0 reads 12 AM and 13 reads 1 PM.
            hour.setValue(hourOfDay % 12 == 0 ? 12 : hourOfDay % 12);
        }
        minute.setValue(min);
        // The AM/PM wheel follows hourOfDay in both formats, even while it is hidden.
        ampm.setValue(hourOfDay < 12 ? Calendar.AM : Calendar.PM);
    }

    private void timeChanged() {
        showTime();
        if (listener != null) {
            // Called after showTime, so in 12-hour mode the reported hour is the wheel's 1-12
            // value and ampm tells the half.
            listener.onTimeChanged(timeFormat == 24 ? hourOfDay : hour.getValue(), min, ampm.getValue());
        }
    }

    public void setTimeChangedListener(TimeWatcher listener) {
        this.listener = listener;
    }

    /** 24 shows the hours 0-23, 12 shows 1-12 beside AM/PM. */
    public void setCurrentTimeFormate(int format) {
        timeFormat = format;
        showTime();
    }

    public void setAMPMVisible(boolean visible) {
        ampm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
