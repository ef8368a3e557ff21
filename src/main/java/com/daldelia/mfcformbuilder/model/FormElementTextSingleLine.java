/*
 * createInstance presets TYPE_EDITTEXT_TEXT_SINGLELINE. Building it with new keeps the default
 * type 0, which is TYPE_HEADER.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * A one-line text field.
 */
public class FormElementTextSingleLine extends BaseFormElement {

    public static FormElementTextSingleLine createInstance() {
        FormElementTextSingleLine element = new FormElementTextSingleLine();
        element.setType(TYPE_EDITTEXT_TEXT_SINGLELINE);
        return element;
    }
}
