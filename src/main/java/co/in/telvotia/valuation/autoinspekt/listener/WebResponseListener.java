/*
 * Callback contract that hands a response to its implementer as a single String.
 */
package co.in.telvotia.valuation.autoinspekt.listener;

public interface WebResponseListener {
    void onResponse(String responsedata);
}
