/*
 * Uploads inspection images lead by lead and records where they went. Every distinct lead in the
 * main leads table is a candidate. Each image record that is not yet uploaded, for a lead
 * completed offline whose images are not synced, is sent to S3, and the returned key is stored as
 * that image's URL. When a lead's images are all stored, its URLs are copied into the main steps
 * table and the lead is marked as synced. This can happen after the last stored URL or at the
 * start of a later pass.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.S3ImageUploader;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class ImageUploadManager extends AbstractMediaUploadManager {
    private static final String TAG = ImageUploadManager.class.getSimpleName();

    @Override
    protected List<String> getAllLeadsForPendingMediaUpload() {
        // Every distinct lead is returned; the filtering happens later, per lead, in
        // uploadMediaForSpecificLead.
        return dbAdapter.getDistinctLeadIDsFromMainLeadsTable();
    }

    @Override
    protected void uploadMediaForSpecificLead(String leadId) {
        try {
            final boolean isInternetAvailable = Util.isConnectingToInternet(null);
            if (!isInternetAvailable) {
                Log.d(TAG, NO_INTERNET_MESSAGE);
                return;
            }

            // The flags are read as strings. A null flag makes the equals check below throw, which
            // the outer catch logs, and that lead is skipped.
            String leadIdOffLineCompleted = dbAdapter.isOfflineCompleted(leadId);
            String leadIdImageSynced = dbAdapter.isImageSynced(leadId);
            String leadType = dbAdapter.getLeadTypeFromLeadsTable(leadId);

            boolean imageUploadCompleted = dbAdapter.isImageUploadComplete(leadId);
            // Runs before the upload check, so a lead whose images all finished in an earlier pass
            // but were never marked gets finalized now.
            if (imageUploadCompleted) {
                dbForDML.copyUrlsToMainStepsTable(leadId);
                dbForDML.setImagesSynced(leadId);
            }
            //If the lead is offline completed & Image is not synced yet kindly upload the image
            if (leadIdOffLineCompleted.equals("1") && leadIdImageSynced.equals("0")) {
                try {
                    // A failure on one image aborts the rest of this lead's images, but other
                    // leads still run.
                    for (Map<String, String> imageDataRecord : dbAdapter.getImageRecordsFromMainImageTableNotUploaded(leadId)) {
                        String leadRefNo = dbAdapter.getReferenceNumberFromLeadIDsTableIfNotFoundThenLeadIdItself(leadId, leadType);
                        String imgName = imageDataRecord.get("image_name");
                        String localPath = imageDataRecord.get("image_local_path");
                        Log.i(TAG, "uploadImageForSpecificLead:leadRefNo: " + leadRefNo + " :: leadId: " + leadId + " :: imgName: " + imgName + " :: localPath: " + localPath);
                        uploadAWS(localPath, leadRefNo, leadId, imgName, leadType);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "uploadImageForSpecificLead: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in uploadImages " + e.getMessage());
        }
    }

    private void uploadAWS(String localPath, String iAdequateRefNo, String iAdequateLeadId, String iImageName, String leadType) {
        // Connectivity is rechecked for every image, so if the connection drops, each remaining
        // image returns early with nothing stored.
        final boolean isInternetAvailable = Util.isConnectingToInternet(null);
        if (!isInternetAvailable) {
            Log.i(TAG, NO_INTERNET_MESSAGE);
            return;
        }
        try {
            final File imageFile = new File(localPath);
            // A photo already on the server (a slot a QC re-edit filled with its link) keeps that
            // link as its upload result.
            if (localPath.startsWith("http")) {
                updateUrlIntoDB(localPath, iImageName, iAdequateLeadId);
                return;
            }
            // A missing local file is skipped without a database update, so that record keeps no
            // URL.
            if (!imageFile.exists()) {
                return;
            }
            try {
                String imgUniqueKey;
                // Lead types AI, PI, PICANDO and MFC use upload; every other type uses
                // uploadPrivate.
                if (leadType.equals("AI") || leadType.equals("PI") || leadType.equals("PICANDO") || leadType.equals("MFC")) {
                    imgUniqueKey = new S3ImageUploader().upload(dbForDML, localPath, iAdequateRefNo, iImageName, leadType);
                } else {
                    imgUniqueKey = new S3ImageUploader().uploadPrivate(dbForDML, localPath, iAdequateRefNo, iImageName, leadType);
                }
                // The returned key is stored as the image URL. A null, "NA" or empty key is
                // ignored by updateUrlIntoDB, leaving the record unchanged.
                updateUrlIntoDB(imgUniqueKey, iImageName, iAdequateLeadId);
                Log.i(TAG, "imageUrl " + imgUniqueKey);
            } catch (Exception e) {
                Log.e(TAG, "uploadAWS Exception: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "upload to AWS failed for lead " + iAdequateLeadId + " :" + e.getMessage());
        }
    }

    private void updateUrlIntoDB(String url, String imgName, String leadId) {
        // Completeness is rechecked after every stored URL, so the last of a lead's images
        // triggers the copy and the sync flag. For a lead with three images, only the third call
        // finalizes it.
        if (url == null ||
                url.equals("NA") ||
                "".equals(url)) {
            return;
        }
        dbForDML.updateUrlIntoImagesTable(url, leadId, imgName, UtilMethods.Companion.getDateTimeSeconds(), context);
        boolean imageUploadCompleted = dbAdapter.isImageUploadComplete(leadId);
        if (imageUploadCompleted) {
            dbForDML.copyUrlsToMainStepsTable(leadId);
            dbForDML.setImagesSynced(leadId);
        }
    }
}
