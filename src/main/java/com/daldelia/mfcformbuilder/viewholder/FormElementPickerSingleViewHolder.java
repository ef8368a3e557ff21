/*
 * Single-choice row: bind shows value and hint, stops touch focus, and sets one handler on the
 * field and the row. The handler opens a list dialog of the options through
 * SingleSelectionAdapter. Tapping an item reports two things for the position captured at bind:
 * the option's value as the option value, then its text as the value. Dismissing the dialog
 * without a tap reports nothing.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.adapter.SingleSelectionAdapter;
import com.daldelia.mfcformbuilder.datamodels.Option;
import com.daldelia.mfcformbuilder.listener.ReloadListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose value is one of the element's options, picked from a list dialog. The option's
 * text becomes the value shown and its value the option value.
 */
public class FormElementPickerSingleViewHolder extends BaseViewHolder {
    private final TextView mTextViewTitle;
    private final EditText mEditTextValue;
    private final Context mContext;
    private final ReloadListener mReloadListener;

    public FormElementPickerSingleViewHolder(View v, Context context, ReloadListener reloadListener) {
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
        // A null option list becomes an empty one, so the dialog opens with no items instead of
        // failing.
        final List<Option> options = formElement.getOptions() == null ? new ArrayList<>() : formElement.getOptions();
        View.OnClickListener openPicker = view -> new AlertDialog.Builder(mContext)
                .setTitle(formElement.getTitle())
                .setAdapter(new SingleSelectionAdapter(mContext, options), (dialog, which) -> {
                    // which is the tapped position. It indexes options, the same list handed to
                    // the adapter.
                    Option option = options.get(which);
                    // Option.getValue falls back to the text when the option has no value. An
                    // option with text Red and no value therefore sends Red in both calls.
                    mReloadListener.updateOptionValue(position, option.getValue());
                    mReloadListener.updateValue(position, option.getText());
                })
                .show();
        mEditTextValue.setOnClickListener(openPicker);
        itemView.setOnClickListener(openPicker);
    }
}
