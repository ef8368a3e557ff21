package com.daldelia.mfcformbuilder.datamodels;

/**
 * One choice of a picker element: the text shown in the list and the value sent for it.
 */
public class Option {
    private String text;
    private String value;

    public Option() {
    }

    public Option(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    /**
     * Falls back to the text when the option carries no value of its own.
     */
    public String getValue() {
        return value != null ? value : text;
    }
}
