/*
 * Feeds a list of items to an Android list widget as one built-in single-line text row per item,
 * leaving the row text to drawText. Views are recycled: a row handed back by the list is refilled
 * rather than inflated again.
 */
package com.daldelia.mfcformbuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list of one-line text rows; subclasses say what text a row shows for its item.
 */
public abstract class GenericAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;

    public GenericAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void drawText(TextView textView, T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so getCount gives 0 instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Needs a non-null list and a position inside it.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflated only when there is no view to reuse. Passing parent with attachToRoot false
        // gives the row the list's layout params without adding it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        drawText((TextView) view.findViewById(android.R.id.text1), getItem(position));
        return view;
    }
}
