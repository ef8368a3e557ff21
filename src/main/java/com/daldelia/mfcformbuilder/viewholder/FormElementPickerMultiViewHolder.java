/*
 * Multi-choice row: a click opens a dialog listing the element's option texts. It ticks those
 * whose text appears in the stored comma-separated value. On OK it reports two comma-joined
 * strings for the position captured at bind: first the chosen values as the option value, then the
 * chosen texts as the value. Cancel reports nothing, and the row sets no text of its own. Ticks
 * are matched by text, so the stored value must hold option texts exactly as written.
 */
package com.daldelia.mfcformbuilder.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.datamodels.Option;
import com.daldelia.mfcformbuilder.listener.ReloadListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row whose value is any number of the element's options, ticked in a dialog. The texts are
 * shown joined by commas, and the values joined by commas become the option value.
 */
public class FormElementPickerMultiViewHolder extends BaseViewHolder {
    private final TextView mTextViewTitle;
    private final EditText mEditTextValue;
    private final Context mContext;
    private final ReloadListener mReloadListener;

    public FormElementPickerMultiViewHolder(View v, Context context, ReloadListener reloadListener) {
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
        // A null option list becomes an empty one, so the dialog shows no items instead of
        // failing.
        final List<Option> options = formElement.getOptions() == null ? new ArrayList<>() : formElement.getOptions();
        View.OnClickListener openPicker = view -> {
            final CharSequence[] texts = new CharSequence[options.size()];
            final boolean[] checked = new boolean[options.size()];
            // Read when the dialog opens, not at bind, so it reflects the element's value at click
            // time. For example, "Red,Blue" splits to Red and Blue, and options with exactly those
            // texts start ticked.
            final List<String> current = TextUtils.isEmpty(formElement.getValue()) ? new ArrayList<String>() : Arrays.asList(TextUtils.split(formElement.getValue(), ","));
            for (int i = 0; i < options.size(); i++) {
                texts[i] = options.get(i).getText();
                checked[i] = current.contains(options.get(i).getText());
            }
            // The checked array is shared: the dialog starts from it, the tick listener keeps it
            // in step with each toggle, and the OK handler reads it.
            new AlertDialog.Builder(mContext)
                    .setTitle(formElement.getTitle())
                    .setMultiChoiceItems(texts, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        List<String> chosenTexts = new ArrayList<>();
                        List<String> chosenValues = new ArrayList<>();
                        // Walks the options in list order, so the joined strings follow option
                        // order, not the order of ticking.
                        for (int i = 0; i < options.size(); i++) {
                            if (checked[i]) {
                                chosenTexts.add(options.get(i).getText());
                                chosenValues.add(options.get(i).getValue());
                            }
                        }
                        // The option value goes first, then the value. With options Red/R and
                        // Blue/B both ticked, this sends "R,B" and then "Red,Blue". With none
                        // ticked, both are empty strings.
                        mReloadListener.updateOptionValue(position, TextUtils.join(",", chosenValues));
                        mReloadListener.updateValue(position, TextUtils.join(",", chosenTexts));
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        };
        mEditTextValue.setOnClickListener(openPicker);
        itemView.setOnClickListener(openPicker);
    }
}
