/*
 * Downloads one master-data store's JSON from an S3 bucket, but only when the SHA-256 text stored
 * beside it differs from the hash the caller already holds. The S3 key, secret, bucket and folder
 * all come from a SecretsManager. getStoreContents first downloads the small ".json.sha256" object
 * and compares it with isHashCodeMatch. Only on a mismatch does it download and parse the ".json"
 * object. The result is a StoreContents that holds either the remote hash with new contents, or
 * the caller's own hash with no contents, and every failure surfaces as a RuntimeException.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.download;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataStoresAPIConstants;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.S3RemoteObjectDownloader;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class MasterDataDownloader {
    private static final String TAG = MasterDataDownloader.class.getSimpleName();

    private final SecretsManager secretsManager;
    private final S3RemoteObjectDownloader s3RemoteObjectDownloader;

    public MasterDataDownloader() {
        this.s3RemoteObjectDownloader = new S3RemoteObjectDownloader();
        // Reuses a SecretsManager registered as an application system service under its simple
        // class name, and creates a fresh one when nothing of that type is registered.
        Object object = MyApplication.getInstance().getSystemService(SecretsManager.class.getSimpleName());
        if (object instanceof SecretsManager) {
            secretsManager = (SecretsManager) object;
        } else {
            secretsManager = new SecretsManager();
        }
    }

    public StoreContents getStoreContents(String storeKey, String localHashCode) {
        final String masterKey = this.secretsManager.get("MASTER_KEY");
        final String masterSecret = this.secretsManager.get("MASTER_SECRET");
        final String masterBucket = this.secretsManager.get("MASTER_BUCKET");
        final String masterFolder = this.secretsManager.get("MASTER_FOLDER") + "/";
        // Both objects share one base key, so folder "m" and base name "x" give "m/x.json" for the
        // data and "m/x.json.sha256" for its hash.
        final String baseS3Key = masterFolder + MasterDataStoresAPIConstants.STORE_KEY_S3_OBJECT.get(storeKey);
        String jsonFileURL = baseS3Key + ".json";
        String pk = baseS3Key + ".json.sha256";

        try {
            String outputMasterKey;
            // Only the hash object is fetched up front, so the full JSON is transferred only when
            // the hashes disagree.
            String remoteHashCode = s3RemoteObjectDownloader.getObjectContents(masterKey, masterSecret, masterBucket, pk);
            if (!isHashCodeMatch(localHashCode, remoteHashCode, storeKey)) {
                try {
                    Log.d(TAG, "Fetch S3 data for " + storeKey + " remoteHash=" + remoteHashCode);
                    outputMasterKey = s3RemoteObjectDownloader.getObjectContents(masterKey, masterSecret, masterBucket, jsonFileURL);
                    // The remote hash is returned with the contents so the caller can store it and
                    // pass it back as localHashCode next time.
                    return new StoreContents(remoteHashCode, true, new JSONObject(outputMasterKey));
                } catch (JSONException e) {
                    Log.e(TAG, "getStoreContents failed with JSONException " + e.getMessage());
                    // This RuntimeException is caught again by the outer catch (Exception), so the
                    // caller receives a RuntimeException wrapping this one.
                    throw new RuntimeException(e);
                }
            } else {
                Log.d(TAG, "hashCodes matched for " + storeKey);
            }
        } catch (Exception e) {
            Log.e(TAG, "getStoreContents failed with Exception " + e.getMessage());
            throw new RuntimeException(e);
        }
        // Reached only when the hashes count as matching: isNewContent is false and contents is
        // null, so the caller keeps its existing data.
        return new StoreContents(localHashCode, false, null);
    }

    /**
     * A null or blank remote hash counts as a match, so nothing is downloaded. A blank local hash
     * with a remote one present forces a download. Otherwise the strings are compared exactly
     * without trimming, so local "abc" against remote "abc\n" is a mismatch and triggers a
     * download.
     */
    private boolean isHashCodeMatch(String localHashCode, String remoteHashCode, String storeKey) {
        if (remoteHashCode == null || remoteHashCode.trim().isEmpty()) {
            Log.d(TAG, "We will assume match as no remote hash available for store=" + storeKey);
            return true;
        }
        if (localHashCode == null || localHashCode.trim().isEmpty()) {
            Log.d(TAG, "We don't have local hash for store=" + storeKey);
            return false;
        }
        return localHashCode.equals(remoteHashCode);
    }


    /**
     * Immutable result of getStoreContents. Its constructor is private, so only the enclosing
     * downloader creates instances, and each instance holds a reference to that downloader because
     * the class is not static.
     */
    public class StoreContents {
        private final String hash;
        private final JSONObject contents;
        private final boolean isNewContent;

        private StoreContents(String hash, boolean isNewContent, JSONObject contents) {
            this.hash = hash;
            this.isNewContent = isNewContent;
            this.contents = contents;
        }

        public String getHash() {
            return hash;
        }

        public JSONObject getContents() {
            return contents;
        }

        public boolean isNewContent() {
            return isNewContent;
        }
    }

}
