/*
 * createInstance presets TYPE_EDITTEXT_NUMBER. Using the constructor directly leaves the type at
 * 0.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * A number field.
 */
public class FormElementTextNumber extends BaseFormElement {

    public static FormElementTextNumber createInstance() {
        FormElementTextNumber element = new FormElementTextNumber();
        element.setType(TYPE_EDITTEXT_NUMBER);
        return element;
    }
}
