/*
 * createInstance presets TYPE_SPINNER_DROPDOWN, the single-choice picker code. A plain new leaves
 * the type at 0, a header.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * A single-choice picker over its options.
 */
public class FormElementPickerSingle extends BaseFormElement {

    public static FormElementPickerSingle createInstance() {
        FormElementPickerSingle element = new FormElementPickerSingle();
        element.setType(TYPE_SPINNER_DROPDOWN);
        return element;
    }
}
