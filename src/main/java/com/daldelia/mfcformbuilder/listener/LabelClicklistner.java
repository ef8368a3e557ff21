package com.daldelia.mfcformbuilder.listener;

import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * Told when a label element is tapped.
 */
public interface LabelClicklistner {
    void onLabelClick(int position, BaseFormElement formElement);
}
