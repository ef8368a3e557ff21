package com.talmeria.mfcrandroiddatastore;

import android.util.Log;

import com.talmeria.mfcgenerictranslators.MasterDataTranslator;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;

import org.json.JSONObject;

public abstract class MasterDataStore<T> implements MasterDataExplorer<T>, MasterDataLocalPersistence<T> {

    /**
     * Internal data
     */
    protected final TreeMap<Object, T> contents = new TreeMap<>();

    /**
     * @return true if in memory object for the class has been initialized.
     */
    public boolean isStoreReady() {
        return isStoreReady;
    }

    public void setStoreReady(boolean storeReady) {
        isStoreReady = storeReady;
    }

    private static final String TAG = MasterDataStore.class.getSimpleName();

    private boolean isStoreReady = false;

    /**
     * See {@link #getByCondition(FilterCondition)}} for filtered items
     *
     * @return List<T> all T present in the store
     */
    @Override
    public final List<T> getAll() {
        return new ArrayList<T>(contents.values());
    }

    /**
     * @return The item count in store
     */
    @Override
    public final long getCount() {
        return contents.size();
    }

    /**
     * @return the largest primary key for the internal data
     */
    @Override
    public final String getMaxID() {
        // "0" is returned when the store is empty or the key lookup throws.
        String returnValue = "0";
        try {
            NavigableSet<Object> maxID = contents.descendingKeySet();
            if (maxID.size() > 0) {
                // The maximum follows the keys' natural order, so String keys compare as text: "9"
                // ranks above "10".
                return maxID.first().toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in getting MaxID " + e.getMessage());
        }
        return returnValue;
    }

    /**
     * @param condition The {@link FilterCondition} criteria
     * @return List<T> Reduced list by filtering for the condition sent in
     */
    @Override
    public final List<T> getByCondition(FilterCondition<T> condition) {
        List<T> returnValue = new ArrayList<>();
        for (Map.Entry<Object, T> entry : this.contents.entrySet()) {
            T value = entry.getValue();
            // A null condition yields an empty list rather than every item.
            if (condition != null && condition.filter(value)) {
                returnValue.add(value);
            }
        }
        return returnValue;
    }

    @Override
    public final void persist(JSONObject json, String endPoint)
            throws InvalidObjectException {
        MasterDataTranslator<T> translator = getTranslator();
        if (translator != null) {
            List<T> response = translator.translate(json);
            // Contents are replaced before the event fires, so onContentsChanged sees the new
            // data. Without a translator, nothing changes and no event fires.
            persistWithoutFiringOnContentsChangedEvent(response);
            onContentsChanged(endPoint);
        }
    }

    /**
     * Replaces the existing contents with the items from the list
     *
     * @param data the new items; ignored when null
     */
    protected final void persistWithoutFiringOnContentsChangedEvent(
            List<T> data) {
        // A null list leaves contents untouched, while an empty list clears the store.
        if (data != null) {
            contents.clear();
            for (T item : data) {
                contents.put(getKeyFor(item), item);
            }
        }
    }


    @Override
    public final void initialize() {
        init();
    }

    protected abstract MasterDataTranslator<T> getTranslator();

    protected abstract Object getKeyFor(T t);

    protected abstract void init();

    protected abstract void onContentsChanged(String endPoint);
}
