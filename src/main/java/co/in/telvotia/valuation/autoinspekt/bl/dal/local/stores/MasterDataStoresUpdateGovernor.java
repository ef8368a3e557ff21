/*
 * Runs one MasterDataStoreUpdateTask per store key in METHOD_CLASS_MAP on the background task
 * framework. MasterDataStoreThreadPolicyDelegate chooses between single- and multi-threaded
 * execution, and the caller's callback receives completion.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import com.talmeria.mfcandroidbackgroundtasks.AbstractBackgroundTasksGovernor;
import com.talmeria.mfcandroidbackgroundtasks.PostExecutionCallback;

import java.util.ArrayList;
import java.util.List;

public final class MasterDataStoresUpdateGovernor<T extends PostExecutionCallback<Void>> extends AbstractBackgroundTasksGovernor<Void, MasterDataStoreThreadPolicyDelegate, MasterDataStoreUpdateTask, T>{

    private static int MAX_THREADS_FOR_STORES_INITIALIZE = 4;

    public MasterDataStoresUpdateGovernor(final int maxThreads) {
        // Caps the thread count at four: a request for 8 becomes 4, and a request for 2 stays 2.
        super(Math.min(maxThreads, MAX_THREADS_FOR_STORES_INITIALIZE));
    }

    public void executeAllTasks(T callback) {
        super.performLongRunningTasks(null, new MasterDataStoreThreadPolicyDelegate(), generateTasks(), callback);
    }

    private List<MasterDataStoreUpdateTask> generateTasks() {
        List<MasterDataStoreUpdateTask> tasks = new ArrayList<>();
        // Tasks are created eagerly, so each store's persistence manager is looked up before any
        // task runs.
        for(String key: MasterDataStoresAPIConstants.METHOD_CLASS_MAP.keySet()){
            MasterDataStoreUpdateTask task = new MasterDataStoreUpdateTask(key);
            tasks.add(task);
        }
        return tasks;
    }
}
