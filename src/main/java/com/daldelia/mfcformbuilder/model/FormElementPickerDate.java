/*
 * createInstance presets TYPE_PICKER_DATE on this element. Building it with new leaves the type at
 * 0.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * A date picker.
 */
public class FormElementPickerDate extends BaseFormElement {

    public static FormElementPickerDate createInstance() {
        FormElementPickerDate element = new FormElementPickerDate();
        element.setType(TYPE_PICKER_DATE);
        return element;
    }
}
