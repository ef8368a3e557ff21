/*
 * Writes the picked year, month and day into the shared Util.myCalendar and shows the date in the
 * text view as year-MM-dd. It then hides the first image view and shows the tick image.
 */
package co.`in`.telvotia.valuation.autoinspekt.util

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import java.util.Calendar

internal class SetDateYyyymmddDatePickerListener(
    private val tvName: TextView,
    private val ivName: ImageView,
    private val ivTickName: ImageView
) : DatePickerDialog.OnDateSetListener {
    @SuppressLint("SetTextI18n")
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Util.myCalendar[Calendar.YEAR] = year
        Util.myCalendar[Calendar.MONTH] = month
        Util.myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        // The day and the month are each zero-padded to two digits, and the month is first shifted
        // from zero-based. For example, month 2 and day 5 display as year-03-05.
        var _day: String = dayOfMonth.toString()
        if (_day.length == 1) {
            _day = "0$_day"
        }
        var _month: String = (month + 1).toString()
        if (_month.length == 1) {
            _month = "0$_month"
        }
        tvName.text = String.format("%s-%s-%s", year, _month, _day)
        ivName.visibility = View.GONE
        ivTickName.visibility = View.VISIBLE
    }
}
