/*
 * A plain holder with no checks: each setter stores its argument as given, null included. Nothing
 * ties the type code to the subclass or requires options for a picker type. Title, value and hint
 * start as empty strings, while the option value and options start null. getOptionValues relies on
 * that null to fall back to the value.
 */
package com.daldelia.mfcformbuilder.model;

import com.daldelia.mfcformbuilder.datamodels.Option;

import java.util.List;

/**
 * One element of a form: its type code (which FormAdapter turns into a row), tag, title, hint,
 * the value entered and, for pickers, the value of the chosen option. The setters return the
 * element so they can be chained.
 */
public class BaseFormElement {
    /**
     * Type codes 0 to 13, one per kind of row. They must stay distinct, since the type alone picks
     * the row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EDITTEXT_TEXT_SINGLELINE = 1;
    public static final int TYPE_EDITTEXT_TEXT_MULTILINE = 2;
    public static final int TYPE_EDITTEXT_NUMBER = 3;
    public static final int TYPE_EDITTEXT_EMAIL = 4;
    public static final int TYPE_EDITTEXT_PHONE = 5;
    public static final int TYPE_EDITTEXT_PASSWORD = 6;
    public static final int TYPE_PICKER_DATE = 7;
    public static final int TYPE_PICKER_TIME = 8;
    public static final int TYPE_SPINNER_DROPDOWN = 9;
    public static final int TYPE_PICKER_MULTI_CHECKBOX = 10;
    public static final int TYPE_SWITCH = 11;
    public static final int TYPE_SWITCH_SINGLE_SELECTION = 12;
    public static final int TYPE_LABEL = 13;

    /**
     * Not checked for uniqueness, so two elements may share a tag.
     */
    private int mTag;
    /**
     * Defaults to 0, which is TYPE_HEADER, when setType is never called.
     */
    private int mType;
    private String mTitle = "";
    /**
     * Starts empty rather than null, so a fresh element reads as having no value.
     */
    private String mValue = "";
    /**
     * Null until set. That null is what makes getOptionValues return mValue.
     */
    private String mOptionValue;
    private String mHint = "";
    private boolean mRequired;
    private List<Option> mOptions;

    public int getTag() {
        return mTag;
    }

    public BaseFormElement setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    public int getType() {
        return mType;
    }

    public BaseFormElement setType(int type) {
        this.mType = type;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public BaseFormElement setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public String getValue() {
        return mValue;
    }

    public BaseFormElement setValue(String value) {
        this.mValue = value;
        return this;
    }

    public BaseFormElement setOptionValue(String optionValue) {
        this.mOptionValue = optionValue;
        return this;
    }

    /**
     * The chosen option's value when one was picked, else the value entered.
     */
    public String getOptionValues() {
        // With value "Red" and setOptionValue("R") this returns "R". With the option value left
        // null, or set back to null, it returns "Red".
        return mOptionValue != null ? mOptionValue : mValue;
    }

    public String getHint() {
        return mHint;
    }

    public BaseFormElement setHint(String hint) {
        this.mHint = hint;
        return this;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public BaseFormElement setRequired(boolean required) {
        this.mRequired = required;
        return this;
    }

    public List<Option> getOptions() {
        return mOptions;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public BaseFormElement setOptions(List<Option> options) {
        this.mOptions = options;
        return this;
    }
}
