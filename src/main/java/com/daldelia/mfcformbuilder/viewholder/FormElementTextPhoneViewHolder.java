/*
 * A single-line text row that differs from its parent only in the input type it returns, the phone
 * class, which bind sets before the stored value is shown.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.text.InputType;
import android.view.View;

import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;

/**
 * A typed-text row for a phone number.
 */
public class FormElementTextPhoneViewHolder extends FormElementTextSingleLineViewHolder {

    public FormElementTextPhoneViewHolder(View v, FormItemEditTextListener listener) {
        super(v, listener);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
