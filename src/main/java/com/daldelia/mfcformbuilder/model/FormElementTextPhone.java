/*
 * createInstance presets TYPE_EDITTEXT_PHONE. Using new directly leaves the type at its default 0.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * A phone number field.
 */
public class FormElementTextPhone extends BaseFormElement {

    public static FormElementTextPhone createInstance() {
        FormElementTextPhone element = new FormElementTextPhone();
        element.setType(TYPE_EDITTEXT_PHONE);
        return element;
    }
}
