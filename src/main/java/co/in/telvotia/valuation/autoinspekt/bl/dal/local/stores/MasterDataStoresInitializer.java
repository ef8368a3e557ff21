/*
 * Initializes a given set of master data stores as background tasks and blocks the caller until
 * they are done. Each map entry becomes a task that initializes its store and then registers it
 * with MasterDataLocalPersistenceManager under its class key. The governor is handed a completion
 * callback that sets a volatile flag, and initialize polls that flag at the configured sleep
 * interval before returning.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import android.util.Log;

import com.talmeria.mfcandroidbackgroundtasks.AbstractBackgroundTasksGovernor;
import com.talmeria.mfcandroidbackgroundtasks.AlmostFireAndForgetBackgroundTask;
import com.talmeria.mfcandroidbackgroundtasks.PostExecutionCallback;
import com.talmeria.mfcandroidbackgroundtasks.ThreadPolicyDelegate;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MasterDataStoresInitializer extends AbstractBackgroundTasksGovernor<Void, ThreadPolicyDelegate, AlmostFireAndForgetBackgroundTask, PostExecutionCallback<Void>> {

    private static final String TAG = MasterDataStoresInitializer.class.getSimpleName();
    private PostExecutionCallback<Void> callback;
    private final int sleepInterval;
    /**
     * Volatile so the polling loop sees the write made by the completion callback, whichever
     * thread runs it.
     */
    private volatile boolean areStoresInitialized = false;

    public MasterDataStoresInitializer(int maxThreads, int sleepInterval) {
        super(maxThreads);
        this.sleepInterval = sleepInterval;
        this.callback = param -> {
            Log.d(TAG,"All data stores seem to have been initialized by now");
            areStoresInitialized = true;
        };
    }

    public void initialize(Map<Class, MasterDataStore<?>> stores){
        // The policy lambda always answers false, so tasks are never forced onto one thread, and
        // the wait that follows keeps this call blocking.
        this.performLongRunningTasks(null, () -> alwaysPerformSingleThreaded(), generateTasksFrom(stores), callback);
        waitForStoresToInitialize();
    }

    private void waitForStoresToInitialize(){
        // Polls rather than waiting on a lock; an interrupted sleep is logged and the loop carries
        // on, so only the flag ends it.
        while(!areStoresInitialized){
            try{
                Thread.sleep(sleepInterval);
            }catch(Exception exception){
                Log.d(TAG,"Waiting for stores to initialize " + exception.getMessage());
            }
        }
    }

    /**
     * Builds one task per map entry, so an empty map yields an empty task list.
     */
    private List<AlmostFireAndForgetBackgroundTask> generateTasksFrom(Map<Class, MasterDataStore<?>> stores) {
        List<AlmostFireAndForgetBackgroundTask> tasks = new ArrayList<>();
        for(Map.Entry<Class, MasterDataStore<?>> data_store: stores.entrySet()){
            tasks.add(new BackgroundTaskForDataStoreInitialization(data_store.getKey(), data_store.getValue()));
        }
        return tasks;
    }

    private boolean alwaysPerformSingleThreaded() {
        return false;
    }

    protected class BackgroundTaskForDataStoreInitialization implements AlmostFireAndForgetBackgroundTask{

        private final String TAG = BackgroundTaskForDataStoreInitialization.class.getSimpleName();
        private final Class key;
        private final MasterDataStore<?> dataStore;

        BackgroundTaskForDataStoreInitialization(Class key, MasterDataStore<?> dataStore){
            this.key = key;
            this.dataStore = dataStore;
        }

        public void execute() {
            try{
                Log.d(TAG, "Store for " + key.getSimpleName() + " is being initialized..");
                // Registration happens only after initialize returns normally, so a store whose
                // initialize throws is logged and left unregistered.
                this.dataStore.initialize();
                MasterDataLocalPersistenceManager.register(this.key, dataStore);
                Log.d(TAG, "Store for " + key.getSimpleName() + " has maxID=" + dataStore.getMaxID());
            }catch(Exception exception){
                Log.e(TAG, "Exception in execute " + exception.getMessage());
            }
        }
    }
}
