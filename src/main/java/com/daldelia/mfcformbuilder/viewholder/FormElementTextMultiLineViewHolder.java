/*
 * Text row that differs from its single-line parent only in getInputType. It adds the multi-line
 * flag to plain text so the field can take line breaks.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.text.InputType;
import android.view.View;

import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;

/**
 * A typed-text row for several lines of text.
 */
public class FormElementTextMultiLineViewHolder extends FormElementTextSingleLineViewHolder {

    public FormElementTextMultiLineViewHolder(View v, FormItemEditTextListener listener) {
        super(v, listener);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    }
}
