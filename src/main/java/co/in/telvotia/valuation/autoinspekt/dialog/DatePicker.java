/*
 * Shows a date as three equal-width NumberPicker wheels over one Calendar field. The change
 * listener writes the wheel values into the Calendar and clamps the day to the chosen month.
 * showCalendar then writes the Calendar back into the wheels before the watcher is told.
 * setStartYear and setEndYear narrow the year wheel and pull the Calendar's year into that range.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Date picker of the appointment dialog (layout dialog_datetime): day, month and year wheels,
 * starting at today. Every change is handed to the DateWatcher as a Calendar.
 */
public class DatePicker extends LinearLayout {

    public interface DateWatcher {
        void onDateChanged(Calendar c);
    }

    /**
     * The one date the picker holds, starting at the current date and time; the watcher is handed
     * this same object, not a copy.
     */
    private final Calendar cal = Calendar.getInstance();
    private final NumberPicker day, month, year;
    private DateWatcher listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        day = addWheel(context);
        month = addWheel(context);
        year = addWheel(context);

        month.setMinValue(0);
        month.setMaxValue(11);
        // the symbols hold a 13th, empty month
        month.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        int thisYear = cal.get(Calendar.YEAR);
        year.setMinValue(thisYear);
        // The year wheel starts with two years, this one and the next.
        year.setMaxValue(thisYear + 1);
        showCalendar();

        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            // Day 1 is set first so the month change cannot roll over: from 31 January, choosing
            // February would otherwise become early March before getActualMaximum is read.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, year.getValue());
            cal.set(Calendar.MONTH, month.getValue());
            // Clamps the kept day to the month's length, e.g. day 31 with February of a non-leap
            // year gives min(31, 28) = 28.
            cal.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
            showCalendar();
            if (listener != null) {
                listener.onDateChanged(cal);
            }
        };
        day.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        year.setOnValueChangedListener(changed);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void showCalendar() {
        day.setMinValue(1);
        // The day range is reset before the day value, so the wheel's maximum matches the
        // Calendar's month.
        day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(cal.get(Calendar.DAY_OF_MONTH));
        month.setValue(cal.get(Calendar.MONTH));
        year.setValue(cal.get(Calendar.YEAR));
    }

    public void setDateChangedListener(DateWatcher listener) {
        this.listener = listener;
    }

    public void setStartYear(int startYear) {
        year.setMinValue(startYear);
        if (cal.get(Calendar.YEAR) < startYear) {
            cal.set(Calendar.YEAR, startYear);
        }
        showCalendar();
    }

    public void setEndYear(int endYear) {
        year.setMaxValue(endYear);
        if (cal.get(Calendar.YEAR) > endYear) {
            cal.set(Calendar.YEAR, endYear);
        }
        showCalendar();
    }
}
