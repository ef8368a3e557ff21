package com.daldelia.mfcformbuilder.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the text of one recycled row and writes every change back to the element at the row's
 * current position.
 */
public class FormItemEditTextListener implements TextWatcher {
    private final ReloadListener reloadListener;
    private int position;

    public FormItemEditTextListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void updatePosition(int position) {
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        reloadListener.updateValue(position, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
