/*
 * Downloads one master data store, identified by its key, and saves it locally when the server
 * reports newer content than the local hash. The constructor resolves the persistence manager for
 * the key's record class. execute then reads the local hash, asks MasterDataDownloader for
 * contents, and on fresh contents persists them and marks the store ready. Failed attempts are
 * retried up to three times, with a pause after each failure.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.download.MasterDataDownloader;

import com.talmeria.mfcandroidbackgroundtasks.AlmostFireAndForgetBackgroundTask;
import com.talmeria.mfcandroidlocalpersistence.MasterDataStoreWithKnowledgeOfHashCode;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import org.json.JSONObject;

public final class MasterDataStoreUpdateTask implements AlmostFireAndForgetBackgroundTask {

    private static final String TAG = MasterDataStoreUpdateTask.class.getSimpleName();
    private static final String STATUS = "status";
    private static final int MAX_RETRY_ATTEMPT_COUNT = 3;
    private static final int TIMEOUT_MILLIS = 3000;
    private final String key;
    private final MasterDataStoreWithKnowledgeOfHashCode<?> store;

    MasterDataStoreUpdateTask(String key) {

        this.key = key;
        // The manager registered for the key's class must implement
        // MasterDataStoreWithKnowledgeOfHashCode, or this cast throws ClassCastException while the
        // task is being built.
        this.store = (MasterDataStoreWithKnowledgeOfHashCode<?>) MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataStoresAPIConstants.METHOD_CLASS_MAP.get(key));

    }

    public void execute() {
        doExecute();
    }

    private void doExecute() {
        MasterDataDownloader downloader = new MasterDataDownloader();
        try {
            String local_hash_key_value = store.getLocalHash();
            if(local_hash_key_value!=null && !local_hash_key_value.trim().isEmpty()) {
                Log.d(TAG, "Store key= " + key + " localHash=" + local_hash_key_value);
            }else{
                Log.d(TAG, "Store key= " + key + " localHash is null");
            }
            // Each pass either breaks after a successful answer (processed or already up to date)
            // or throws and pauses. For example, a server that fails every time gives three
            // attempts and three 3000 ms pauses, about nine seconds, before the task ends without
            // rethrowing.
            for(int i=0;i<MAX_RETRY_ATTEMPT_COUNT;i++) {
                try {
                    MasterDataDownloader.StoreContents storeContents = downloader.getStoreContents(key, local_hash_key_value);
                    if(storeContents.isNewContent()) {
                        processContents(storeContents);
                        break;
                    }else {
                        String message = "Store key=" + key + " content is already up-to-date";
                        Log.d(TAG, message);
                        break;
                    }
                } catch (Exception exception) {
                    Log.e(TAG, "Key=" + key + " Exception: " + exception.getMessage());
                    pause();
                }
            }
        }catch(Exception exception){
            Log.e(TAG, "Key= " + key + " unexpected exception doExecute " + exception.getMessage());
        }
    }

    private void processContents(MasterDataDownloader.StoreContents storeContents) throws Exception{
        JSONObject objContents = storeContents.getContents();
        // A null contents object persists nothing and throws nothing, so the caller still breaks
        // out of the retry loop.
        if(objContents != null) {
            if (objContents.has(STATUS) && "true".equalsIgnoreCase(objContents.getString(STATUS))) {
                int length = objContents.length();
                Log.d(TAG, "Store=" + key + " content length=" + length);
                store.persist(objContents, storeContents.getHash());
                store.setStoreReady(true);
            } else {
                throw new RuntimeException("Store didn't receive fresh contents though expected");
            }
        }
    }

    private void pause(){
        Log.d(TAG,"May be there was some issue, wait to try again for key="+key);
        try{
            Thread.sleep(TIMEOUT_MILLIS);
        }catch(Exception exception){
            //not really an exception considerable
        }
    }
}
