/*
 * Shows a list of form fields in a RecyclerView, one row per FieldItem, choosing between a
 * tappable dropdown row and a free-text row from each item's display type. getItemViewType maps
 * "dropdown" to 1000 and anything else to 2000, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills that row's label and hint. Text typed into a text row is kept in
 * enteredValues, keyed by adapter position, and written back on bind, so the typed values survive
 * row recycling while scrolling. Taps on either kind of row are passed, with the row's current
 * position, to the listener given through setClickListener.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.ItemClickListener;
import co.in.telvotia.valuation.autoinspekt.model.FieldItem;

import java.util.ArrayList;
import java.util.HashMap;

public class GridAdapterStepTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on both kinds of row; no default is set, so setClickListener has to be called
     * before any row can be tapped.
     */
    private ItemClickListener itemClickListener;
    private LayoutInflater layoutInflater;
    private ArrayList<FieldItem> fieldItems;
    /**
     * Typed text per adapter position, filled by the text rows' watcher and read back in
     * onBindViewHolder. Keys are positions, not items, so if fieldItems is reordered the stored
     * text stays with the old positions.
     */
    private HashMap<Integer, String> enteredValues = new HashMap<>();
    String TAG = this.getClass().getSimpleName();

    // data is passed into the constructor
    public GridAdapterStepTwo(Context context, ArrayList<FieldItem> fieldItems) {
        this.layoutInflater = LayoutInflater.from(context);
        this.fieldItems = fieldItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // inflates a dropdown row or an edit text row depending on the view type
        View view;
        Log.i(TAG, "onCreateViewHolder:viewType " + viewType);

        // 1000 is what getItemViewType returns for dropdown fields; every other view type gets the
        // text-entry layout.
        if (viewType == 1000) {
            view = layoutInflater.inflate(R.layout.dropdown_item_row, parent, false);
            return new ViewHolderSelectable(view);
        } else {
            view = layoutInflater.inflate(R.layout.edittext_item_row, parent, false);
            return new ViewHolderEditable(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // binds the data to the textview in each cell
        Log.i(TAG, "onBindViewHolder: " + position);
        FieldItem fieldItem = fieldItems.get(position);
        int viewType = getItemViewType(position);

        // getItemViewType yields only 1000 or 2000, so each cast here matches the holder class
        // that onCreateViewHolder built for that type.
        switch (viewType) {
            case 1000:
                ((ViewHolderSelectable) holder).tvDisplayName.setText(fieldItem.getDisplay_name());
                ((ViewHolderSelectable) holder).tvSelectedName.setHint(fieldItem.getHint());
                break;
            case 2000:
                ((ViewHolderEditable) holder).tvDisplayName.setText(fieldItem.getDisplay_name());
                ((ViewHolderEditable) holder).etEnteredName.setHint(fieldItem.getHint());
                ((ViewHolderEditable) holder).etEnteredName.setText(enteredValues.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.i(TAG, "getItemViewType: " + position);
        FieldItem fieldItem = fieldItems.get(position);

        // Only the exact string "dropdown" selects the dropdown row; any other display type falls
        // through to the text row.
        if (fieldItem.getDisplay_type().equals("dropdown")) {
            return 1000;
        }
        return 2000;
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return fieldItems.size();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolderSelectable extends RecyclerView.ViewHolder {
        TextView tvDisplayName;
        TextView tvSelectedName;
        ImageView ivSelect;
        ImageView ivTick;
        LinearLayout dropdownLayout;


        ViewHolderSelectable(View itemView) {
            super(itemView);
            tvDisplayName = itemView.findViewById(R.id.tvDisplayName);
            tvSelectedName = itemView.findViewById(R.id.tvSelectedName);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivTick = itemView.findViewById(R.id.ivTick);
            dropdownLayout = itemView.findViewById(R.id.dropdownLayout);
            // The position is read at tap time rather than bind time, so a row that has moved
            // reports where it is now.
            dropdownLayout.setOnClickListener(view -> itemClickListener.onItemClick(view, getAdapterPosition()));
        }
    }

    /**
     * Text-entry row; its watcher is attached once per holder rather than per bind, so it always
     * writes under whatever position the holder currently shows.
     */
    class ViewHolderEditable extends RecyclerView.ViewHolder {
        TextView tvDisplayName;
        EditText etEnteredName;
        LinearLayout edittextLayout;


        ViewHolderEditable(View itemView) {
            super(itemView);
            tvDisplayName = itemView.findViewById(R.id.tvDisplayName);
            etEnteredName = itemView.findViewById(R.id.etEnteredName);
            etEnteredName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Position is looked up on every change because the holder is reused for other
                    // rows; NO_POSITION means the row is not currently placed in the list, and the
                    // text is then not stored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        enteredValues.put(pos, s.toString());
                    }
                }
            });
            edittextLayout = itemView.findViewById(R.id.edittextLayout);
            // Same tap forwarding as the dropdown row, again using the position at tap time.
            edittextLayout.setOnClickListener(view -> itemClickListener.onItemClick(view, getAdapterPosition()));
        }
    }
}
