package com.talmeria.mfcrandroiddatastore;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MasterDataLocalPersistenceManager {

    /**
     * This registry is shared by the whole process; the initializer's threads register into it at
     * once. Registering the same class again replaces the earlier store.
     */
    private static final Map<Class, MasterDataStore<?>> storage =
            Collections.synchronizedMap(new HashMap<>());
    private static final String TAG = MasterDataLocalPersistenceManager.class.getSimpleName();

    private MasterDataLocalPersistenceManager() {
        // The MasterDataLocalPersistenceManager cannot be instantiated
    }

    /**
     * Used to register the instance of MasterDataStore corresponding to a given
     * entity type. Once registered, this should be retrieved using
     * {@link #getPersistenceManager(Class)}
     *
     * @param clazz      The entity type
     * @param dataSource The corresponding {@link MasterDataStore}
     */
    public static void register(Class clazz,
                                MasterDataStore<?> dataSource) {
        Log.d(TAG, "Request for MasterDataStore ..." + clazz.getSimpleName());
        storage.put(clazz, dataSource);
    }

    /**
     * Method to obtain the cached instance of {@link MasterDataStore}
     * corresponding to the particular entity type.
     *
     * @param clazz The entity type
     * @return The instance of {@link MasterDataStore} corresponding to
     * the entity
     */
    @SuppressWarnings("unchecked")
    public static <T> MasterDataStore<T> getPersistenceManager(Class<T> clazz) {
        // Returns null for a class that was never registered.
        return (MasterDataStore<T>) storage.get(clazz);
    }
}
