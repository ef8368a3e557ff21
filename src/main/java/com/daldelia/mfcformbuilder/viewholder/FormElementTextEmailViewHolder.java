/*
 * Single-line text row that changes only getInputType, to text with the e-mail address variation,
 * so the keyboard can offer an address layout.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.text.InputType;
import android.view.View;

import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;

/**
 * A typed-text row for an e-mail address.
 */
public class FormElementTextEmailViewHolder extends FormElementTextSingleLineViewHolder {

    public FormElementTextEmailViewHolder(View v, FormItemEditTextListener listener) {
        super(v, listener);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
