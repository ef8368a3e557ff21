/*
 * Header row: bind writes the element's title into the formElementTitle view and does nothing
 * more. The row never reports a value change and, through BaseViewHolder, hands out no text
 * listener.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * Shows the element's title as a section header.
 */
public class FormElementHeader extends BaseViewHolder {
    private final TextView mTextViewTitle;

    public FormElementHeader(View v) {
        super(v);
        mTextViewTitle = v.findViewById(R.id.formElementTitle);
    }

    @Override
    public void bind(int position, BaseFormElement formElement, Context context) {
        mTextViewTitle.setText(formElement.getTitle());
    }
}
