package com.daldelia.mfcformbuilder.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;

/**
 * A form row. Rows with typed text hand out their text listener so the adapter can tell it the
 * row's position; the others have none.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public FormItemEditTextListener getListener() {
        return null;
    }

    public abstract void bind(int position, BaseFormElement formElement, Context context);
}
