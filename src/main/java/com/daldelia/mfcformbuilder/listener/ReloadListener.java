package com.daldelia.mfcformbuilder.listener;

/**
 * View holders report a changed value for the element at a position through this.
 */
public interface ReloadListener {
    void updateValue(int position, String value);

    void updateOptionValue(int position, String value);
}
