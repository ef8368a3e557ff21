/*
 * createInstance presets TYPE_EDITTEXT_EMAIL. Building it with new instead leaves the type at 0.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * An e-mail field.
 */
public class FormElementTextEmail extends BaseFormElement {

    public static FormElementTextEmail createInstance() {
        FormElementTextEmail element = new FormElementTextEmail();
        element.setType(TYPE_EDITTEXT_EMAIL);
        return element;
    }
}
