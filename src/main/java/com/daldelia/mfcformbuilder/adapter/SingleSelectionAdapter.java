/*
 * Shows Option items through GenericAdapter, filling each row's TextView with the option's text.
 */
package com.daldelia.mfcformbuilder.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daldelia.mfcformbuilder.datamodels.Option;

import java.util.List;

public class SingleSelectionAdapter extends GenericAdapter<Option> {

    public SingleSelectionAdapter(Context context, List<Option> items) {
        super(context,items);
    }

    @Override
    public void drawText(TextView textView,Option option) {
        textView.setText(option.getText());
    }
}
