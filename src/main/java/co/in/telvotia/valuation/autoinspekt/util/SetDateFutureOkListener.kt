/*
 * On a positive-button click, reads the current year, month and day from the given dialog's own
 * DatePicker and passes them to the wrapped date-set listener. Clicks from other buttons do
 * nothing.
 */
package co.`in`.telvotia.valuation.autoinspekt.util

import android.app.DatePickerDialog
import android.content.DialogInterface

internal class SetDateFutureOkListener(
    private val datePickerDialog: DatePickerDialog,
    private val datePickerListener: DatePickerDialog.OnDateSetListener
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // on ok button clicked
        if (i == DialogInterface.BUTTON_POSITIVE) {
            val datePicker = datePickerDialog.datePicker
            datePickerListener.onDateSet(
                datePicker, datePicker.year,
                datePicker.month, datePicker.dayOfMonth
            )
        }
    }
}
