/*
 * Builds the small dialogs and label changes that the selection helper uses. One is a searchable
 * single-choice list that returns a picked label and, optionally, its matching id. Another is a
 * month-and-year picker that returns "MM/YYYY". Each result is handed back through
 * ItemSelectedListener.onItemSelected(code, label), and setLabel and resetLabel switch a row
 * between its picked and unpicked icons.
 */
package co.in.telvotia.valuation.autoinspekt.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.ItemSelectedListener;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.Calendar;

public class ViewHelper {

    private static final String TAG = ViewHelper.class.getSimpleName();

    /**
     * The tag carries the code or id, separate from the text the user sees, so callers can read
     * the code back from the view.
     */
    public void setTag(final String value, final TextView textView) {

        textView.setTag(value);
    }

    /**
     * Marks a row as picked: the value is shown and the tick replaces the select arrow.
     */
    public void setLabel(final String value, final TextView textView, final ImageView imageViewSelect, final ImageView imageViewTick) {

        textView.setText(value);
        imageViewSelect.setVisibility(View.GONE);
        imageViewTick.setVisibility(View.VISIBLE);
    }

    /**
     * Marks a row as unpicked: the text is emptied and the select arrow shown again. Other steps
     * treat an empty label as "not chosen yet".
     */
    void resetLabel(final TextView textView, final ImageView imageViewSelect, final ImageView imageViewTick) {

        textView.setText("");
        imageViewSelect.setVisibility(View.VISIBLE);
        imageViewTick.setVisibility(View.GONE);
    }

    /**
     * labels and ids must be parallel arrays of the same order. The callback gets (id, label), and
     * id is "" when no label matches. The activity backs the builder and the list adapter, while
     * applicationContext supplies the inflater and the custom title.
     */
    public void setAlertDialogSearch(final Activity activity,
                                     final Context applicationContext,
                                     final String title,
                                     final String[] labels,
                                     final String[] ids,
                                     final ItemSelectedListener itemSelectedListener) {

        if (activity == null)
            return;

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_layout, null);
        dialogBuilder.setCustomTitle(Util.getCustomTV(applicationContext, title));
        dialogBuilder.setView(dialogView);

        final EditText searchEditText = dialogView.findViewById(R.id.etSearch);
        final ListView listView = dialogView.findViewById(R.id.lvDeatils);

        // The search box appears only for long lists: 9 labels hide it, and 10 or more show it.
        if (labels.length < 10) {
            searchEditText.setVisibility(View.GONE);
        } else {
            searchEditText.setVisibility(View.VISIBLE);
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout
                .simple_list_item_1, labels);

        listView.setAdapter(arrayAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing narrows the adapter's visible rows, so list positions from then on refer
                // to the filtered rows, not to labels.
                arrayAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

                //Do nothing
            }

        });

        final AlertDialog alert = dialogBuilder.create();
        alert.show();

        // The dialog is dismissed before the listener runs, whatever the listener then does.
        listView.setOnItemClickListener((parent, view, position, id) -> {

            alert.dismiss();
            String selectedItem = "";
            String selectedItemId = "";

            try {
                // The clicked position is resolved through the adapter to get the filtered label,
                // and that label is then looked up in the full array. For example, with labels
                // ["Car","Bus"], ids ["1","2"] and the filter "bu", position 0 gives "Bus" and the
                // id "2".
                selectedItem = arrayAdapter.getItem(position);
                // The match ignores case and does not stop early, so with duplicate labels the id
                // of the last one wins.
                for (int counter = 0; counter < labels.length; ++counter) {
                    if (labels[counter].equalsIgnoreCase(selectedItem)) {
                        selectedItemId = ids[counter];
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "setAlertDialogSearch: " + ex.getMessage());
            }

            itemSelectedListener.onItemSelected(selectedItemId, selectedItem);

        });

    }

    /**
     * Same dialog with no ids: the picked label is passed as both code and label, or "" for both
     * if reading it fails.
     */
    public void setAlertDialogSearch(final Activity activity,
                                     final Context applicationContext,
                                     final String title,
                                     final String[] labels,
                                     final ItemSelectedListener itemSelectedListener) {

        if (activity == null)
            return;

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_layout, null);
        dialogBuilder.setCustomTitle(Util.getCustomTV(applicationContext, title));
        dialogBuilder.setView(dialogView);

        final EditText searchEditText = dialogView.findViewById(R.id.etSearch);
        final ListView listView = dialogView.findViewById(R.id.lvDeatils);

        if (labels.length < 10) {
            searchEditText.setVisibility(View.GONE);
        } else {
            searchEditText.setVisibility(View.VISIBLE);
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout
                .simple_list_item_1, labels);

        listView.setAdapter(arrayAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                arrayAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

                //Do nothing
            }

        });

        final AlertDialog alert = dialogBuilder.create();
        alert.show();

        listView.setOnItemClickListener((parent, view, position, id) -> {

            alert.dismiss();
            String selectedItem;

            try {
                selectedItem = arrayAdapter.getItem(position);
            } catch (Exception ex) {
                Log.e(TAG, "setAlertDialogSearch: " + ex.getMessage());
                selectedItem = "";
            }

            itemSelectedListener.onItemSelected(selectedItem, selectedItem);

        });

    }

    /**
     * Nothing happens when activity is null. The day is not part of the result: the zero-based
     * month is padded to two digits, so month 2 of 2021 gives "03/2021".
     */
    public void setDate(final Activity activity, final ItemSelectedListener itemSelectedListener) {

        if (activity == null)
            return;

        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String mon = String.valueOf(monthOfYear + 1);
            if (mon.length() == 1) {
                mon = "0" + mon;
            }

            String date = mon + "/" + year;

            itemSelectedListener.onItemSelected(date, date);

        };

        Calendar c = Calendar.getInstance();

        //create the dialog
        DatePickerDialog mDatePicker = new DatePickerDialog(activity, dateSetListener, c.get(Calendar.YEAR), c.get
                (Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        // Cancel only closes the dialog; the listener is not called.
        mDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {

            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel();
            }
        });

        // This replaces the default OK action, and reads the picker's current year, month and day
        // to call dateSetListener directly, so the callback runs once per OK press.
        mDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {

            if (which == DialogInterface.BUTTON_POSITIVE) {
                DatePicker datePicker = mDatePicker.getDatePicker();
                dateSetListener.onDateSet(datePicker, datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth());
            }
        });

        // Dates after the present moment cannot be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Back presses and outside taps do not close the dialog; only Cancel or OK closes it.
        mDatePicker.setCancelable(false);
        mDatePicker.show();

    }

}
