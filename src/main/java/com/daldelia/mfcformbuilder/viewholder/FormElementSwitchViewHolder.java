package com.daldelia.mfcformbuilder.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.listener.ReloadListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * A row with a switch; its value is "true" or "false".
 */
public class FormElementSwitchViewHolder extends BaseViewHolder {
    private final TextView mTextViewTitle;
    private final CompoundButton mSwitch;
    private final ReloadListener mReloadListener;

    public FormElementSwitchViewHolder(View v, Context context, ReloadListener reloadListener) {
        super(v);
        mTextViewTitle = v.findViewById(R.id.formElementTitle);
        mSwitch = v.findViewById(R.id.formElementSwitch);
        mReloadListener = reloadListener;
    }

    @Override
    public void bind(int position, BaseFormElement formElement, Context context) {
        mTextViewTitle.setText(formElement.getTitle());
        // The listener is off while the stored value is shown, so showing it is not taken for a
        // change.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked("true".equals(formElement.getValue()));
        mSwitch.setOnCheckedChangeListener((button, isChecked) ->
                mReloadListener.updateValue(position, String.valueOf(isChecked)));
    }
}
