/*
 * Cancels the dialog on a negative-button click and does nothing for clicks from other buttons.
 */
package co.`in`.telvotia.valuation.autoinspekt.util

import android.content.DialogInterface

internal object SetDateFutureCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // on cancel button clicked
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            di.cancel()
        }
    }
}
