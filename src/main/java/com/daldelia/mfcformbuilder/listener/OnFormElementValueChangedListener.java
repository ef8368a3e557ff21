package com.daldelia.mfcformbuilder.listener;

import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * Told about an element after its value has changed.
 */
public interface OnFormElementValueChangedListener {
    void onValueChanged(BaseFormElement formElement);
}
