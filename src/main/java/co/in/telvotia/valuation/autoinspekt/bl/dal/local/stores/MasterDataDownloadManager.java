/*
 * Starts a background refresh of every master data store when the device reports an internet
 * connection, handing the work to MasterDataStoresUpdateGovernor with this object as the
 * completion callback. Without a connection it only logs and returns, and the completion callback
 * itself only logs.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import android.app.Activity;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.mfcandroidbackgroundtasks.PostExecutionCallback;

public final class MasterDataDownloadManager implements PostExecutionCallback<Void>{

    private static final int MAX_THREADS = 4;
    private static String TAG = MasterDataDownloadManager.class.getSimpleName();
    private static final String NO_INTERNET_MESSAGE = "No Internet Connection Detected... giving up.";

    public void initiateMasterDataDownloadForOfflineUse(){
        Activity context = null;
        try{
            if(Util.isConnectingToInternet(context)){
                // The governor caps threads at four anyway, so this request already runs at that
                // maximum.
                MasterDataStoresUpdateGovernor<MasterDataDownloadManager> governor = new MasterDataStoresUpdateGovernor<>(MAX_THREADS);
                governor.executeAllTasks(this);
            }else{
                Log.d(TAG, NO_INTERNET_MESSAGE);
            }

        }catch(Exception exception){
            Log.e(TAG, "Exception in uploadImages " + exception.getMessage());
        }
    }

    @Override
    public void onComplete(Void void_object){
        Log.d(TAG, "MasterDataStoresUpdateGovernor has reported completion of tasks... ");
    }
}
