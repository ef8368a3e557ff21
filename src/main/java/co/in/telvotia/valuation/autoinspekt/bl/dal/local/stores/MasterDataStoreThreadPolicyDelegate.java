/*
 * Tells the background governor to run on one thread only when every required master data store
 * already holds at least one record.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import com.talmeria.mfcandroidbackgroundtasks.ThreadPolicyDelegate;

public final class MasterDataStoreThreadPolicyDelegate implements ThreadPolicyDelegate {

    public boolean whetherExecuteSingleThreaded() {
        int numberOfEmptyStores = new MasterDataStoresHelper().countOfStoresWithZeroRecords();
        return numberOfEmptyStores <= 0;
    }
}
