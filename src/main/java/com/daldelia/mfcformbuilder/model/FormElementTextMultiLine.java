/*
 * createInstance presets TYPE_EDITTEXT_TEXT_MULTILINE. Building it with new keeps the default type
 * 0, TYPE_HEADER.
 */
package com.daldelia.mfcformbuilder.model;

/**
 * A multi-line text field.
 */
public class FormElementTextMultiLine extends BaseFormElement {

    public static FormElementTextMultiLine createInstance() {
        FormElementTextMultiLine element = new FormElementTextMultiLine();
        element.setType(TYPE_EDITTEXT_TEXT_MULTILINE);
        return element;
    }
}
