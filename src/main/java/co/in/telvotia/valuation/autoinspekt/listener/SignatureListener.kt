/*
 * Three callbacks for ok, clear and cancel; ok carries a JSONObject.
 */
package co.`in`.telvotia.valuation.autoinspekt.listener

import org.json.JSONObject

interface SignatureListener {
    fun okClicked(obj: JSONObject)
    fun clearClicked(leadId: String?)
    fun cancelClicked()
}
