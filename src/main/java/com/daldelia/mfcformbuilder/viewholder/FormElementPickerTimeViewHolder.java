/*
 * Time row: bind shows value and hint, stops touch focus and sets one handler on the field and the
 * whole row. The handler opens a 24-hour TimePickerDialog at the current time. It sends the pick
 * as HH:mm to the ReloadListener for the position captured at bind, and the field itself changes
 * only through a later bind.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.listener.ReloadListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

import java.util.Calendar;
import java.util.Locale;

/**
 * A row whose value is picked in a time dialog and kept as HH:mm.
 */
public class FormElementPickerTimeViewHolder extends BaseViewHolder {
    private final TextView mTextViewTitle;
    private final EditText mEditTextValue;
    private final Context mContext;
    private final ReloadListener mReloadListener;

    public FormElementPickerTimeViewHolder(View v, Context context, ReloadListener reloadListener) {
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
            // A fresh calendar per click, so the dialog starts at the current time rather than the
            // stored value.
            Calendar calendar = Calendar.getInstance();
            new TimePickerDialog(mContext, (picker, hour, minute) ->
                    mReloadListener.updateValue(position, String.format(Locale.US, "%02d:%02d", hour, minute)),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        };
        mEditTextValue.setOnClickListener(openPicker);
        itemView.setOnClickListener(openPicker);
    }
}
