/*
 * Label row: the title view is found once, in the constructor. Each bind sets the title and
 * installs a new click listener on the whole row. That listener captures the position and element
 * of the latest bind, so a recycled row reports the element it was last bound to. A null label
 * listener makes taps do nothing.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.listener.LabelClicklistner;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * Shows the element's title and passes taps on to the label listener, when there is one.
 */
public class FormElementLabelViewHolder extends BaseViewHolder {
    private final TextView mTextViewTitle;
    private final LabelClicklistner mClicklistner;

    public FormElementLabelViewHolder(View v, LabelClicklistner clicklistner) {
        super(v);
        mTextViewTitle = v.findViewById(R.id.formElementTitle);
        mClicklistner = clicklistner;
    }

    @Override
    public void bind(final int position, final BaseFormElement formElement, Context context) {
        mTextViewTitle.setText(formElement.getTitle());
        itemView.setOnClickListener(view -> {
            if (mClicklistner != null) {
                mClicklistner.onLabelClick(position, formElement);
            }
        });
    }
}
