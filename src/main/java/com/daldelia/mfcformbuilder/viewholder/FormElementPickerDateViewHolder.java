/*
 * Date row: bind shows the stored value and hint and stops the field taking focus on touch, so no
 * keyboard opens. It sets one click handler on both the field and the whole row. The handler opens
 * a DatePickerDialog, and on confirm formats the chosen day and sends it to the ReloadListener for
 * the position captured at bind. The row sets no text itself on confirm, so the field changes only
 * through a later bind.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.listener.ReloadListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A row whose value is picked in a date dialog and kept as yyyy-MM-dd.
 */
public class FormElementPickerDateViewHolder extends BaseViewHolder {
    private final TextView mTextViewTitle;
    private final EditText mEditTextValue;
    private final Context mContext;
    private final ReloadListener mReloadListener;

    public FormElementPickerDateViewHolder(View v, Context context, ReloadListener reloadListener) {
        super(v);
        mTextViewTitle = v.findViewById(R.id.formElementTitle);
        mEditTextValue = v.findViewById(R.id.formElementValue);
        mContext = context;
        mReloadListener = reloadListener;
    }

    @Override
    public void bind(int position, BaseFormElement formElement, Context context) {
        mTextViewTitle.setText(formElement.getTitle());
        mEditTextValue.setHint(formElement.getHint());
        mEditTextValue.setText(formElement.getValue());
        mEditTextValue.setFocusableInTouchMode(false);
        View.OnClickListener openPicker = view -> {
            // A fresh calendar on each click, so the dialog opens on today's date rather than on
            // the stored value.
            final Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(mContext, (picker, year, month, day) -> {
                // The dialog's month is 0-based, as Calendar expects, so it passes straight in.
                // Month 0 comes out as -01- in the formatted string.
                calendar.set(year, month, day);
                // Locale.US keeps the digits ASCII whatever the device locale is.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
                mReloadListener.updateValue(position, date);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        };
        mEditTextValue.setOnClickListener(openPicker);
        itemView.setOnClickListener(openPicker);
    }
}
