/*
 * Callback that reports which view was clicked and its position in a list.
 */
package co.in.telvotia.valuation.autoinspekt.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
}
