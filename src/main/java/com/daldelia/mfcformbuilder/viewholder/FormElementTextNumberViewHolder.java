/*
 * Text row that differs from its single-line parent only in getInputType. It returns the number
 * class so the keyboard offers digits.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.text.InputType;
import android.view.View;

import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;

/**
 * A typed-text row for a number.
 */
public class FormElementTextNumberViewHolder extends FormElementTextSingleLineViewHolder {

    public FormElementTextNumberViewHolder(View v, FormItemEditTextListener listener) {
        super(v, listener);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }
}
