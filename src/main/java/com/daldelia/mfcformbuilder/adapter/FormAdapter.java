/*
 * Displays a list of form elements in a RecyclerView and writes user edits back into them. Each
 * element's type number selects the layout and view holder built in onCreateViewHolder. Text
 * holders get their own FormItemEditTextListener bound to this adapter. Picker and switch holders
 * get the adapter itself as their ReloadListener, whose updateValue and updateOptionValue change
 * the element at a position, redraw the whole list and then report that element to the
 * value-change listener when one was given. getDataset and addElements hand out and take in the
 * same list reference rather than a copy.
 */
package com.daldelia.mfcformbuilder.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelia.mfcformbuilder.R;
import com.daldelia.mfcformbuilder.listener.FormItemEditTextListener;
import com.daldelia.mfcformbuilder.listener.LabelClicklistner;
import com.daldelia.mfcformbuilder.listener.OnFormElementValueChangedListener;
import com.daldelia.mfcformbuilder.listener.ReloadListener;
import com.daldelia.mfcformbuilder.model.BaseFormElement;
import com.daldelia.mfcformbuilder.viewholder.BaseViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementHeader;
import com.daldelia.mfcformbuilder.viewholder.FormElementLabelViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementPickerDateViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementPickerMultiViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementPickerSingleViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementPickerTimeViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementSwitchViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementTextEmailViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementTextMultiLineViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementTextNumberViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementTextPasswordViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementTextPhoneViewHolder;
import com.daldelia.mfcformbuilder.viewholder.FormElementTextSingleLineViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FormAdapter extends RecyclerView.Adapter<BaseViewHolder> implements ReloadListener {
    /**
     * Elements in display order; every position passed to this adapter indexes into this list.
     * After addElements it is the caller's own list, so changes made through the caller's
     * reference alter the rows without notifying the adapter.
     */
    private List<BaseFormElement> mDataset;
    private Context mContext;
    /**
     * Set only by the first constructor. It is null when the label-click constructor is used, and
     * then value changes are still applied but not reported.
     */
    private OnFormElementValueChangedListener mListener;
    /**
     * Set only by the second constructor and handed to every label view holder; it is null
     * otherwise.
     */
    private LabelClicklistner clicklistner;

    public FormAdapter(Context context, OnFormElementValueChangedListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mDataset = new ArrayList<>();
    }
    public FormAdapter(Context context, LabelClicklistner listener) {
        this.mContext = context;
        this.clicklistner = listener;
        mDataset = new ArrayList<>();
    }

    /**
     * Replaces the whole list by reference and redraws all rows. Later addElement calls append to
     * that same list, so the list passed here must allow add.
     */
    public void addElements(List<BaseFormElement> FormElements) {
        mDataset = FormElements;
        notifyDataSetChanged();
    }

    public void addElement(BaseFormElement baseFormElement) {
        mDataset.add(baseFormElement);
        notifyDataSetChanged();
    }

    /**
     * index must lie in 0..size-1 or List.get throws; every row is redrawn, not just this one.
     */
    public void setValueAtIndex(int index, String value) {
        mDataset.get(index).setValue(value);
        notifyDataSetChanged();
    }

    /**
     * Only the first element whose tag matches is updated. If no tag matches, nothing changes but
     * the list is still redrawn.
     */
    public void setValueAtTag(int tag, String value) {
        for (BaseFormElement e : mDataset) {
            if (e.getTag() == tag) {
                e.setValue(value);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public BaseFormElement getValueAtIndex(int index) {
        return mDataset.get(index);
    }

    /**
     * Linear search returning the first element with this tag, or null when none has it.
     */
    public BaseFormElement getValueAtTag(int tag) {
        for (BaseFormElement e : mDataset) {
            if (e.getTag() == tag) {
                return e;
            }
        }
        return null;
    }

    public List<BaseFormElement> getDataset() {
        return mDataset;
    }

    public OnFormElementValueChangedListener getValueChangeListener() {
        return mListener;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * The element's own type number becomes the RecyclerView view type, so onCreateViewHolder
     * receives it unchanged as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataset.get(position).getType();
    }

    /**
     * Each text type inflates form_element and gets a fresh FormItemEditTextListener tied to this
     * adapter. Pickers and switches receive the context and this adapter. Any type number not
     * listed falls to the default single-line text holder.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {

            case BaseFormElement.TYPE_HEADER: { // header
                View type_header_view = inflater.inflate(R.layout.form_element_header, parent, false);
                return new FormElementHeader(type_header_view);
            }

            case BaseFormElement.TYPE_EDITTEXT_TEXT_SINGLELINE: { // single line text
                View singleLineView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextSingleLineViewHolder(singleLineView, new FormItemEditTextListener(this));
            }
            case BaseFormElement.TYPE_EDITTEXT_TEXT_MULTILINE: { // multi line text
                View multiLineView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextMultiLineViewHolder(multiLineView, new FormItemEditTextListener(this));
            }
            case BaseFormElement.TYPE_EDITTEXT_NUMBER: { // number
                View numberView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextNumberViewHolder(numberView, new FormItemEditTextListener(this));
            }
            case BaseFormElement.TYPE_EDITTEXT_EMAIL: { // email
                View emailTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextEmailViewHolder(emailTypeView, new FormItemEditTextListener(this));
            }
            case BaseFormElement.TYPE_EDITTEXT_PHONE: { // phone
                View phoneTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextPhoneViewHolder(phoneTypeView, new FormItemEditTextListener(this));
            }

            case BaseFormElement.TYPE_EDITTEXT_PASSWORD: { // password
                View passwordTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextPasswordViewHolder(passwordTypeView, new FormItemEditTextListener(this));
            }
            case BaseFormElement.TYPE_PICKER_DATE: { // date picker
                View dateTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementPickerDateViewHolder(dateTypeView, mContext, this);
            }
            case BaseFormElement.TYPE_PICKER_TIME: { // time picker
                View timeTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementPickerTimeViewHolder(timeTypeView, mContext, this);
            }


            case BaseFormElement.TYPE_SPINNER_DROPDOWN: { // single selection picker
                View singleTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementPickerSingleViewHolder(singleTypeView, mContext, this);
            }
            case BaseFormElement.TYPE_PICKER_MULTI_CHECKBOX: { // multi selection picker
                View multiTypeView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementPickerMultiViewHolder(multiTypeView, mContext, this);
            }
            case BaseFormElement.TYPE_SWITCH: { // switch
                View swithcTypeView =
                        inflater.inflate(R.layout.form_element_switch, parent, false);
                return new FormElementSwitchViewHolder(swithcTypeView, mContext, this);
            }
            // Both switch types share one layout and one holder class, so they are drawn the same
            // way.
            case BaseFormElement.TYPE_SWITCH_SINGLE_SELECTION: { // switch with single selection
                View swithcTypeView =
                        inflater.inflate(R.layout.form_element_switch, parent, false);
                return new FormElementSwitchViewHolder(swithcTypeView, mContext, this);
            }
            // Label rows receive the click listener, which is null when the value-change
            // constructor built this adapter.
            case BaseFormElement.TYPE_LABEL: { // label
                View labelsTypeView =
                        inflater.inflate(R.layout.formelementlabel, parent, false);
                return new FormElementLabelViewHolder(labelsTypeView, clicklistner);
            }
            default: {
                View singleLineView =
                        inflater.inflate(R.layout.form_element, parent, false);
                return new FormElementTextSingleLineViewHolder(singleLineView, new FormItemEditTextListener(this));
            }

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // if there's a textview/editText to listen for the update of value, then provide holder an updated position
        if(holder.getListener() != null) {
            // A recycled holder's listener must learn the new position before bind. Otherwise
            // edits would be written to the element the holder showed previously. The bound
            // position is used: the holder's adapter position is unknown while a data-set change
            // is being laid out.
            holder.getListener().updatePosition(position);
        }

        holder.bind(position, mDataset.get(position), mContext);
    }

    /**
     * The value is set before notifyDataSetChanged and before the listener fires, so the listener
     * receives the already updated element. A position outside the list throws from get before
     * anything changes.
     */
    @Override
    public void updateValue(int position, String value) {
        mDataset.get(position).setValue(value);
        notifyDataSetChanged();

        if (mListener != null) {
            mListener.onValueChanged(mDataset.get(position));
        }
    }

    /**
     * Follows the same order as updateValue but writes the option value instead, and each call
     * also logs the value at error level.
     */
    @Override
    public void updateOptionValue(int position, String value) {
        mDataset.get(position).setOptionValue(value);
        Log.e("updated option value", "updated option values"+value);

        notifyDataSetChanged();

        if (mListener != null) {
            mListener.onValueChanged(mDataset.get(position));
        }
    }
}
