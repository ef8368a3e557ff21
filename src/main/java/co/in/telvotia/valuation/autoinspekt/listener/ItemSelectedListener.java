/*
 * Callback that reports a chosen value together with the variable it belongs to.
 */
package co.in.telvotia.valuation.autoinspekt.listener;

public interface ItemSelectedListener {

    void onItemSelected(String variable, String value);
}
