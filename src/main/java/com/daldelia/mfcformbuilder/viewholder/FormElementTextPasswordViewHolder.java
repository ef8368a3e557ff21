/*
 * A text row whose only change from its parent is the input type: the text class with the password
 * variation, which makes the field mask what is typed. bind applies it on every rebind.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.text.InputType;
import android.view.View;

import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;

/**
 * A typed-text row for a hidden password.
 */
public class FormElementTextPasswordViewHolder extends FormElementTextSingleLineViewHolder {

    public FormElementTextPasswordViewHolder(View v, FormItemEditTextListener listener) {
        super(v, listener);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
