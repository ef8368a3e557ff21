/*
 * Mutable record of seven string fields, each defaulting to empty, so an instance can be built
 * with no arguments.
 */
package co.`in`.telvotia.valuation.autoinspekt.model

data class TransDetail(var transaction_type: String = "",
                       var lead_reqno: String = "",
                       var invoice_no: String = "",
                       var amount: String = "",
                       var bill_tds_amount: String = "",
                       var bill_date: String = "",
                       var datetime: String = "")
