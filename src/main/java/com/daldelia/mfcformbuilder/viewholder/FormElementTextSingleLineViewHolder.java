package com.daldelia.mfcformbuilder.viewholder;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * A typed-text row: title, hint and value, with the text listener writing every change back. The
 * other text rows differ only in their input type.
 */
public class FormElementTextSingleLineViewHolder extends BaseViewHolder {
    protected final TextView mTextViewTitle;
    protected final EditText mEditTextValue;
    private final FormItemEditTextListener mFormCustomEditTextListener;

    public FormElementTextSingleLineViewHolder(View v, FormItemEditTextListener listener) {
        super(v);
        mTextViewTitle = v.findViewById(R.id.formElementTitle);
        mEditTextValue = v.findViewById(R.id.formElementValue);
        mFormCustomEditTextListener = listener;
        mEditTextValue.addTextChangedListener(mFormCustomEditTextListener);
    }

    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public FormItemEditTextListener getListener() {
        return mFormCustomEditTextListener;
    }

    @Override
    public void bind(int position, BaseFormElement formElement, Context context) {
        mTextViewTitle.setText(formElement.getTitle());
        mEditTextValue.setHint(formElement.getHint());
        // The listener is off while the input type and the stored value are set, so neither is
        // taken for an edit; the text is only replaced when it differs, so the cursor stays while
        // typing.
        mEditTextValue.removeTextChangedListener(mFormCustomEditTextListener);
        mEditTextValue.setInputType(getInputType());
        String value = formElement.getValue() == null ? "" : formElement.getValue();
        if (!value.equals(mEditTextValue.getText().toString())) {
            mEditTextValue.setText(value);
        }
        mEditTextValue.addTextChangedListener(mFormCustomEditTextListener);
    }
}
