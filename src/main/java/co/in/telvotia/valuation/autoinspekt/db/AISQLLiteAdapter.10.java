package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import co.in.telvotia.valuation.autoinspekt.fragment.CommonStepOneFragment;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import java.io.UnsupportedEncodingException;
import org.json.JSONObject;

/**
 * Every method works on the shared static db, so it must be open before any of them is called.
 */
public class AISQLLiteAdapter {
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();
    private static SQLiteDatabase db;
    private static AISQLLiteAdapter aisqlLiteAdapter = null;

    /**
     * Returns the cursor open and, when it has rows, already on the first one, so the caller must
     * close it and read before advancing.
     */
    public Cursor getMasterBranchOrderBy() {
        // The CAST sorts branch ids as numbers, so "10" comes after "9" instead of between "1" and
        // "2".
        String selectCountQuery = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)",
                "MasterBranch", "branch_id");
        Cursor cursor = db.rawQuery(selectCountQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns "" both when the insurer has no row and when the query throws, so callers cannot
     * tell the two apart.
     */
    public String getBillingType(String insId) {
        String result = "";
        try {
            String selectCountQuery = String.format("SELECT * FROM %s WHERE %s=?",
                    "MasterPIInsurer", "insurer_id");
            Cursor cursor = db.rawQuery(selectCountQuery, new String[]{String.valueOf(insId)});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = cursor.getString(cursor.getColumnIndex("billing_type"));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "getBillingType: ");
        }
        return result;
    }

    public Cursor getMasterDivision(String insId, String roId) {
        // Only divisions with status '1' are returned. The literal is written into the SQL, and
        // only the two ids are bound.
        String selectCountQuery = String.format("Select * FROM %s WHERE %s=? AND %s=? AND %s='%s'",
                "MasterDivision", "insurer_id", "ro_id", "division_status", "1");
        Cursor cursor = db.rawQuery(selectCountQuery,
                new String[]{String.valueOf(insId), String.valueOf(roId)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Only branches with active_status '1' are returned. The cursor is left open for the caller,
     * as in getMasterDivision.
     */
    public Cursor getMasterBranch(String divId, String roId) {
        String selectCountQuery = String.format("Select * FROM %s WHERE %s=? AND %s=? AND %s='%s'",
                "MasterBranch", "division_id", "ro_id", "active_status", "1");
        Cursor cursor = db.rawQuery(selectCountQuery,
                new String[]{String.valueOf(divId), String.valueOf(roId)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Rows whose SlNo equals the argument are set to "1". The result is true only if at least one
     * row changed.
     */
    public boolean updateOfflineSlNo(String SlNo) {
        ContentValues values = new ContentValues();
        values.put("SlNo", "1");
        return db.update("PIOffline_SLNo", values, "SlNo=?", new String[]{String.valueOf(SlNo)}) > 0;
    }

    public void updatePISteps(String leadId, JSONObject jsonObject) {
        Log.i(TAG, "updatePISteps: " + leadId + " " + jsonObject.toString());
        try {
            ContentValues values = new ContentValues();
            byte[] sendData = null;
            try {
                // The JSON is stored as UTF-8 bytes, not as text, so readers must decode it the
                // same way.
                sendData = jsonObject.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            values.put("json_object", sendData);
            // update returns the number of rows changed, not a row id. It is 0 when no PI_Steps
            // row has this lead_id, because nothing is inserted.
            long id = db.update("PI_Steps", values, String.format("%s=?", "lead_id"),
                    new String[]{String.valueOf(leadId)});
            Log.i(TAG, "updatePISteps: insert id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "Exception " + ex.getMessage());
        }
    }

    // Marks the step that follows the given one as done.
    public boolean updateAISteps(String leadId, String methodName) {
        ContentValues values = new ContentValues();
        values.put("method_status", "1");
        String[] whereArgs = new String[]{String.valueOf(leadId)};
        // A null methodName throws here. Any name without a case, including the last step of each
        // chain, returns false and writes nothing.
        switch (methodName) {
            case "step1":
                return db.update("AI_Steps", values, "lead_id=? and method_name"
                        + "='step2'", whereArgs) > 0;
            case "step2":
                return db.update("AI_Steps", values, "lead_id=? and method_name"
                        + "='step3'", whereArgs) > 0;
            case "step3":
                return db.update("AI_Steps", values, "lead_id=? and method_name"
                        + "='step4'", whereArgs) > 0;
            case "PIStep1":
                return db.update("AI_Steps", values, "lead_id=? and method_name"
                        + "='PIStep2'", whereArgs) > 0;
            case "PIStep2":
                return db.update("AI_Steps", values, "lead_id=? and method_name"
                        + "='PIStep3'", whereArgs) > 0;
            case "PIStep3":
                return db.update("AI_Steps", values, "lead_id=? and method_name"
                        + "='PIStep4'", whereArgs) > 0;
        }
        return false;
    }

    public void updateUrlIntoImagesTable(String url, String leadId, String imgName, String timeStamp,
                                         Context context) {
        Log.i(TAG, "updateUrlIntoImagesTable: " + leadId + " " + imgName + " " + url);
        try {
            ContentValues values = new ContentValues();
            values.put("image_server_url", url);
            values.put("image_upload_status", "1");
            values.put("image_upload_timestamp", timeStamp);
            // network_type is stored as "<speed>, <type>".
            String currNwType = UtilMethods.Companion.getNetworkType(context);
            currNwType = UtilMethods.Companion.getNetworkSpeed(context, currNwType) + ", " + currNwType;
            Log.i(TAG, "netType " + currNwType);
            values.put("network_type", currNwType);
            values.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            values.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            long id = db.update("Images", values, String.format("%s=? and %s=?",
                    "lead_id", "image_name"), new String[]{String.valueOf(leadId), String.valueOf(imgName)});
            Log.i(TAG, "updateUrlIntoImagesTable: insert id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "Exception " + ex.getMessage());
        }
    }

    public void updateVideoUrlIntoDB(String url, String leadId, String imgName, String lDocument,
                                     Context context) {
        Log.i(TAG, "updateUrlIntoImagesTable: " + leadId + " " + imgName + " " + url);
        try {
            ContentValues values = new ContentValues();
            values.put("image_server_url", url);
            values.put("image_upload_status", "1");
            // The upload time is taken here, while the image variant takes it from its caller.
            values.put("image_upload_timestamp", UtilMethods.Companion.getDateTimeSeconds());

            String currNwType = UtilMethods.Companion.getNetworkType(context);
            currNwType = UtilMethods.Companion.getNetworkSpeed(context, currNwType) + ", " + currNwType;
            Log.i(TAG, "netType " + currNwType);
            values.put("network_type", currNwType);
            values.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            values.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            // lDocument is matched against the lead_type column.
            long id = db.update("Videos", values, String.format("%s=? and %s=? and %s=?",
                    "lead_id", "image_name", "lead_type"),
                    new String[]{String.valueOf(leadId), String.valueOf(imgName), String.valueOf(lDocument)});
            Log.i(TAG, "updateUrlIntoImagesTable: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "Exception " + ex.getMessage());
        }
    }

    public void updateVideoUploadErrorIntoDB(String leadID, String errorMessage, String leadType) {
        Log.i(TAG, "updateVideoUploadErrorIntoDB: " + leadID);
        try {
            ContentValues values = new ContentValues();
            // The earlier value is read by lead_id alone, but the update below also filters by
            // lead_type.
            String prevTimeStamp = getDataFromTableCommon("Videos", "image_upload_timestamp", "lead_id", leadID);
            // Each failure adds a line "\n<datetime>:<message>" to the old value. For example,
            // "T0" becomes "T0\nT1:timeout", so the column grows into a log.
            values.put("image_upload_timestamp", prevTimeStamp + "\n" + UtilMethods.Companion.getDateTime() + ":" + errorMessage);
            long id = db.update("Videos", values, String.format("%s=? and %s=?",
                    "lead_id", "lead_type"), new String[]{String.valueOf(leadID), String.valueOf(leadType)});
            Log.i(TAG, "updateVideoUploadErrorIntoDB: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "updateVideoUploadErrorIntoDB Exception " + ex.getMessage());
        }
    }

    public void updateImageUploadErrorIntoDB(String leadID, String errorMessage, String leadType) {
        Log.i(TAG, "updateVideoUploadErrorIntoDB: " + leadID);
        try {
            ContentValues values = new ContentValues();
            // Same append-a-line scheme as the video table, applied to Images.
            String prevTimeStamp = getDataFromTableCommon("Images", "image_upload_timestamp", "lead_id", leadID);
            values.put("image_upload_timestamp", prevTimeStamp + "\n" + UtilMethods.Companion.getDateTime() + ":" + errorMessage);
            long id = db.update("Images", values, String.format("%s=? and %s=?",
                    "lead_id", "lead_type"), new String[]{String.valueOf(leadID), String.valueOf(leadType)});
            Log.i(TAG, "updateVideoUploadErrorIntoDB: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "updateVideoUploadErrorIntoDB Exception " + ex.getMessage());
        }
    }


    public void updateVideoStatusIntoDB(String leadId, String leadType) {
        Log.i(TAG, "updateUrlIntoImagesTable: " + leadId);
        try {
            ContentValues values = new ContentValues();
            values.put("main_api_synced", "1");
            // Every video row for this lead and type is marked synced, not just one file.
            long id = db.update("Videos", values, String.format("%s=? and %s=?",
                    "lead_id", "lead_type"), new String[]{String.valueOf(leadId), String.valueOf(leadType)});
            Log.i(TAG, "updateVideoStatusIntoDB: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "updateVideoStatusIntoDB Exception " + ex.getMessage());
        }
    }

    public void copyUrlsToMainStepsTable(String leadId) {
        try {
            Log.i(TAG, "copyUrlsToMainStepsTable: ");
            String selectCountQuery = String.format("SELECT * FROM %s WHERE %s=?",
                    "Images", "lead_id");
            Cursor cursor = db.rawQuery(selectCountQuery, new String[]{String.valueOf(leadId)});
            if (cursor != null) {
                try {
                    // With no Images rows for the lead, nothing is built and
                    // insertImageDataWithURLs is not called.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        JSONObject data = new JSONObject();
                        do {
                            String imgName = cursor.getString(cursor.getColumnIndex("image_name"));
                            String urlData = cursor.getString(cursor.getColumnIndex("image_server_url"));
                            String latitude = cursor.getString(cursor.getColumnIndex("img_latitude"));
                            String longitude = cursor.getString(cursor.getColumnIndex("img_longitude"));
                            String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));

                            String latitudeKey = cursor.getString(cursor.getColumnIndex("img_latitude_key"));
                            String longitudeKey = cursor.getString(cursor.getColumnIndex("img_longitude_key"));
                            String timestampKey = cursor.getString(cursor.getColumnIndex("timestamp_key"));

                            Log.i(TAG, "copyUrlsToMainStepsTable: " + imgName + " " + urlData);
                            // Keys are shared across rows, so a later row with the same image_name
                            // or key column overwrites an earlier entry.
                            data.put(imgName, urlData);
                            data.put(latitudeKey, latitude);
                            data.put(longitudeKey, longitude);
                            data.put(timestampKey, timestamp);
                            Log.i(TAG, "copyUrlsToMainStepsTable: " + data.toString());

                        } while (cursor.moveToNext());
                        // video_captured is carried over from the stored step-1 JSON. If that JSON
                        // fails to parse, the exception skips the insert and is only logged.
                        String step1Data = aisqlLiteAdapter.getStep1Data(leadId);
                        JSONObject jsonObject = new JSONObject(step1Data);
                        if (jsonObject.has(CommonStepOneFragment.video_captured)) {
                            data.put(CommonStepOneFragment.video_captured, jsonObject.getString(CommonStepOneFragment.video_captured));
                        }
                        insertImageDataWithURLs(data, leadId);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            // Any failure leaves the step data unchanged and is only logged.
            Log.i(TAG, "Exception: " + ex.getMessage());
        }
    }

    /**
     * True only when the lead has at least one image and every one has upload status '1'. For
     * example, 5 of 5 gives "5" vs "5" (true), and 4 of 5 gives false.
     */
    public boolean isAllImagesUploaded(String leadId) {
        try {
            String query = String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'", "Images",
                    "lead_id", "image_upload_status", "1");
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(leadId)});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        String imagesCount = getImagesCount(leadId);
                        // The total is compared as a string, because getImagesCount returns "" for
                        // zero rows.
                        if (imagesCount.equals("" + cursor.getCount())) {
                            return true;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "Exception: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Returns the row count as text, or "" when there are no rows or the query fails.
     */
    private String getImagesCount(String leadId) {
        String result = "";
        try {
            String selectCountQuery = String.format("SELECT * FROM %s WHERE %s=?", "Images", "lead_id");
            Cursor cursor = db.rawQuery(selectCountQuery, new String[]{String.valueOf(leadId)});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = "" + cursor.getCount();
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "Exception: " + ex.getMessage());
        }
        return result;
    }

    /**
     * Moves AI_Images rows from the offline id to the server id. Rows already under newLeadId are
     * left as they are.
     */
    private void updateAIImages(String oldLeadId, String newLeadId) {
        ContentValues values = new ContentValues();
        values.put("lead_id", newLeadId);
        db.update("AI_Images", values, String.format("%s=?", "lead_id"), new String[]{String.valueOf(oldLeadId)});
    }

    /**
     * Re-keys Leads rows from the old id to the new one. The change count is only logged.
     */
    public void updateLeadsTable(String newLeadId, String oldLeadId) {
        ContentValues values = new ContentValues();
        values.put("lead_id", newLeadId);
        String where = String.format("%s=?", "lead_id");
        long result = db.update("Leads", values, where, new String[]{String.valueOf(oldLeadId)});
        Log.i(TAG, "updateLeadsTable: " + result);
    }

    /**
     * Upsert keyed on (lead_id, lead_type). On update, all four columns are overwritten, including
     * offline_lead_id.
     */
    public void updateRefIDInLeadIDsTable(String OfflineLID, String newLeadId, String refId, String leadType) {
        ContentValues values = new ContentValues();
        values.put("lead_id", newLeadId);
        values.put("offline_lead_id", OfflineLID);
        values.put("lead_ref_id", refId);
        values.put("lead_type", leadType);
        long result = 0;
        if (isAvailableInTableCommon("LeadIDS", "lead_id", newLeadId,
                "lead_type", leadType)) {
            String where = String.format("%s=? AND %s=?", "lead_id", "lead_type");
            result = db.update("LeadIDS", values, where,
                    new String[]{String.valueOf(newLeadId), String.valueOf(leadType)});
        } else {
            result = db.insert("LeadIDS", null, values);
        }
        Log.i(TAG, "updateRefIDInLeadIDsTable: " + result);
    }

    /**
     * Upsert keyed on (offline_lead_id, lead_type). Calling it again for the same offline lead
     * replaces the mapping rather than adding a row.
     */
    public void updateLeadIDSTable(String OfflineLID, String newLeadId, String refId, String leadType) {
        ContentValues values = new ContentValues();
        values.put("lead_id", newLeadId);
        values.put("offline_lead_id", OfflineLID);
        values.put("lead_ref_id", refId);
        values.put("lead_type", leadType);
        long result = 0;
        if (isAvailableInTableCommon("LeadIDS", "offline_lead_id", OfflineLID,
                "lead_type", leadType)) {
            String where = String.format("%s=? AND %s=?", "offline_lead_id", "lead_type");
            result = db.update("LeadIDS", values, where,
                    new String[]{String.valueOf(OfflineLID), String.valueOf(leadType)});
        } else {
            result = db.insert("LeadIDS", null, values);
        }
        Log.i(TAG, "updateLeadIDSTable: " + result);
    }

    /**
     * Maps an offline lead id to the server lead id for this type. Returns "" when there is no
     * mapping, or the first row when there are several.
     */
    public String getRealLeadId(String OflLeadId, String lType) {
        String result = "";
        String selectCountQuery = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                "lead_id", "LeadIDS", "offline_lead_id", "lead_type");
        // rawQuery is outside the try, so a failing query propagates to the caller. Only read
        // errors are caught.
        Cursor cursor = db.rawQuery(selectCountQuery,
                new String[]{String.valueOf(OflLeadId), String.valueOf(lType)});
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getString(cursor.getColumnIndex("lead_id"));
                }
            } catch (Exception ex) {
                Log.i(TAG, "Exception: " + ex.getMessage());
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same lookup as getRealLeadId but returns lead_ref_id. All errors are caught here, and the
     * result is "".
     */
    public String getRealLeadRefId(String OlDID, String lType) {
        String result = "";
        String selectCountQuery = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                "lead_ref_id", "LeadIDS", "offline_lead_id", "lead_type");

        try {
            Cursor cursor = db.rawQuery(selectCountQuery,
                    new String[]{String.valueOf(OlDID), String.valueOf(lType)});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = cursor.getString(cursor.getColumnIndex("lead_ref_id"));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "getRealLeadRefId: " + ex.getMessage());
        }
        return result;
    }

    /**
     * True only for a lead finished offline (offline_completed '1') that is not yet synced
     * (main_api_synced '0'). Errors count as false.
     */
    public boolean LeadsOfflineChecks(String leadID) {
        String selectCountQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='%s' AND %s='%s'",
                "Leads", "lead_id",
                "offline_completed", "1",
                "main_api_synced", "0");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectCountQuery, new String[]{String.valueOf(leadID)});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "LeadsOfflineChecks: " + ex.getMessage());
        } finally {
            // The cursor is closed on every path, including the early return true.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
}
