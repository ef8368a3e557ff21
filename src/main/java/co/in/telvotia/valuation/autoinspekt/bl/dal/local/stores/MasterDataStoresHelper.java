/*
 * Checks every store listed in METHOD_CLASS_MAP through MasterDataLocalPersistenceManager. One
 * method reports whether any store is missing or not ready, and the other counts required stores
 * that are missing or empty.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import android.util.Log;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.Map;

public final class MasterDataStoresHelper{
    private static String TAG = MasterDataStoresHelper.class.getSimpleName();

    /**
     * Stops at the first store that is unregistered or not ready, and unlike the count below it
     * includes optional stores.
     */
    public boolean isAnyMasterDataStoresNotYetReady(){
        for(Map.Entry<String, Class> method_class: MasterDataStoresAPIConstants.METHOD_CLASS_MAP.entrySet()) {
            MasterDataStore masterDataStore = MasterDataLocalPersistenceManager.getPersistenceManager(method_class.getValue());
            if(masterDataStore == null || !masterDataStore.isStoreReady()) {
                Log.d(TAG, "Found a store which still needs to be ready. Store is related to key=" + method_class.getKey());
                return true;
            }
        }
        return false;
    }

    public int countOfStoresWithZeroRecords() {
        int size = 0;
        for(Map.Entry<String, Class> method_class: MasterDataStoresAPIConstants.METHOD_CLASS_MAP.entrySet()) {
            if(MasterDataStoresAPIConstants.OPTIONAL_STORES.contains(method_class.getKey())){
                continue;
            }
            MasterDataStore masterDataStore = MasterDataLocalPersistenceManager.getPersistenceManager(method_class.getValue());
            // A store counts as empty when no manager is registered or its count is below one. For
            // example, with cities and buyer_fee both empty, the result is 1.
            if(masterDataStore == null || masterDataStore.getCount() < 1) {
                size += 1;
            }
        }
        return size;
    }

}
