/*
 * Template for uploading media that is still pending. uploadAllPendingMedia checks connectivity,
 * asks the subclass for lead IDs, then calls uploadMediaForSpecificLead for each ID in list order.
 * The subclasses share the database singletons, the application context and a SecretsManager, all
 * set when the object is constructed. Any exception is logged and ends the current pass.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import android.content.Context;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.List;

abstract class AbstractMediaUploadManager {
    private static final String TAG = AbstractMediaUploadManager.class.getSimpleName();
    static final String NO_INTERNET_MESSAGE = "No Internet Connection Detected... giving up.";

    protected final AISQLLiteAdapter dbAdapter = AISQLLiteAdapter.getInstance();
    final SqlAdapterForDML dbForDML = SqlAdapterForDML.getInstance();
    protected final Context context = MyApplication.getInstance().getApplicationContext();
    final SecretsManager secretsManager;

    AbstractMediaUploadManager() {
        // Uses the SecretsManager registered as a system service, falling back to a new instance
        // when none of that type is registered.
        Object object = MyApplication.getInstance().getSystemService(SecretsManager.class.getSimpleName());
        if (object instanceof SecretsManager) {
            secretsManager = (SecretsManager) object;
        } else {
            secretsManager = new SecretsManager();
        }
    }

    public void uploadAllPendingMedia() {
        try {
            boolean isInternetAvailable;
            isInternetAvailable = Util.isConnectingToInternet(null);
            // Connectivity is checked before any database read, so an offline call does no work at
            // all.
            if (!isInternetAvailable) {
                Log.d(TAG, NO_INTERNET_MESSAGE);
                return;
            }
            final List<String> leadIDs = getAllLeadsForPendingMediaUpload();

            Log.d(TAG, "Number of pending media to upload =" + leadIDs.size());
            // An exception escaping uploadMediaForSpecificLead ends the loop, and the remaining
            // leads wait for the next call.
            for (String leadId : leadIDs) {
                uploadMediaForSpecificLead(leadId);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in uploadAllPendingMedia " + e.getMessage());
        }
    }

    /**
     * Must return a non-null list, because its size is read before iterating.
     */
    protected abstract List<String> getAllLeadsForPendingMediaUpload();

    protected abstract void uploadMediaForSpecificLead(String leadId);
}
