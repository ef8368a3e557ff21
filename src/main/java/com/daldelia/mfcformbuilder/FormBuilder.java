/*
 * Sets the RecyclerView to a vertical list backed by one FormAdapter that holds every element;
 * callers add elements, read one back by its tag, and check the form before using its values.
 * Validity is read from the adapter's dataset each time it is asked.
 */
package com.daldelia.mfcformbuilder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelia.mfcformbuilder.adapter.FormAdapter;
import com.daldelia.mfcformbuilder.listener.OnFormElementValueChangedListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

import java.util.List;

/**
 * Shows a list of form elements in a RecyclerView, one row per element, and answers for their
 * values.
 */
public class FormBuilder {
    private final FormAdapter mFormAdapter;

    public FormBuilder(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The cast picks the adapter constructor that takes a value-change listener, and none is
        // given.
        mFormAdapter = new FormAdapter(context, (OnFormElementValueChangedListener) null);
        recyclerView.setAdapter(mFormAdapter);
    }

    public void addFormElements(List<BaseFormElement> baseFormElements) {
        mFormAdapter.addElements(baseFormElements);
    }

    public BaseFormElement getFormElement(int tag) {
        return mFormAdapter.getValueAtTag(tag);
    }

    /**
     * False when any required element has no value.
     */
    public boolean isValidForm() {
        for (BaseFormElement element : mFormAdapter.getDataset()) {
            // Whitespace counts as empty: a required value of "  " trims to "" and fails the form.
            if (element.isRequired() && (element.getValue() == null || element.getValue().trim().isEmpty())) {
                return false;
            }
        }
        return true;
    }
}
