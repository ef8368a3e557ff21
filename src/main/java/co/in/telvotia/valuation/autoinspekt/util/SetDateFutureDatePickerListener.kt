/*
 * Takes a picked date and writes its year, month and day into the shared Util.myCalendar. It then
 * shows only the month and year in the text view as MM/year, hides the first image view and shows
 * the tick image.
 */
package co.`in`.telvotia.valuation.autoinspekt.util

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import java.util.Calendar

internal class SetDateFutureDatePickerListener(
    private val tvName: TextView,
    private val ivName: ImageView,
    private val ivTickName: ImageView
) : DatePickerDialog.OnDateSetListener {
    @SuppressLint("SetTextI18n")
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        var monthOfYear = month
        Util.myCalendar[Calendar.YEAR] = year
        Util.myCalendar[Calendar.MONTH] = monthOfYear
        Util.myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        // The picker gives a zero-based month, so 11 becomes 12 and 0 becomes 1, which is padded
        // to "01". The day is stored but not shown.
        monthOfYear = monthOfYear + 1
        var _date: String = monthOfYear.toString()
        if (_date.length == 1) {
            _date = "0$_date"
        }
        tvName.text = String.format("%s/%s", _date, year)
        ivName.visibility = View.GONE
        ivTickName.visibility = View.VISIBLE
    }
}
