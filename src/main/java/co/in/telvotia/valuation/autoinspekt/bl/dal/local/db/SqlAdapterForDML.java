/*
 * Keeps the app's local SQLite tables for leads, steps, images, videos and upload state in sync
 * with what the screens and upload code produce, through one shared writable database handle. Most
 * write methods follow the same pattern: build a ContentValues row, ask AISQLLiteAdapter whether a
 * matching row exists, then update it or insert it. Re-keying a job means calling
 * updateLeadsTable, updateImagesTable, updateStepsTable, updateVideosTable and the three-argument
 * updateAISteps one after another; there is no transaction across them. Most methods log and
 * swallow exceptions, so callers get no failure signal. Only insertImageData wraps its writes in a
 * transaction.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.BitmapFactory;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.VideoMetadata;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.FileHelper;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import com.talmeria.mfcandroidlocalpersistence.SimpleCursorIteratorForSqliteDatabase;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the two static handles below, so the single instance from getInstance only
 * groups the methods. Nothing can subclass it, and callers cannot construct it.
 */
public final class SqlAdapterForDML {
    /**
     * One writable connection, opened once when the class is initialised and shared by every
     * method; nothing here closes it.
     */
    private final static SQLiteDatabase db;
    private final static AISQLLiteAdapter AISQL_LITE_ADAPTER;
    private static final String TAG = SqlAdapterForDML.class.getSimpleName();

    static {
        // The adapter is fetched before the database is opened. Both run once, on the first use of
        // the class, which is normally the getInstance call.
        AISQL_LITE_ADAPTER = AISQLLiteAdapter.getInstance();
        db = DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase();
    }

    private SqlAdapterForDML() {
        //Do not allow object creation from outside
    }

    /**
     * Returns the holder's instance. Loading the holder class creates the instance the first time
     * this runs, and the JVM's class-initialisation locking keeps that to one instance.
     */
    public static SqlAdapterForDML getInstance() {
        return InnerSqlAdapterForDML.INSTANCE;
    }

    //Function deletes the Digital Signature Image data of a lead from DB
    public void deleteImageSignatureData(String lead_id) {
        // Four separate deletes remove the signature image and its latitude, longitude and
        // timestamp rows for the lead. A name with no row is simply a zero-row delete. The deletes
        // are not atomic, so a failure partway leaves the later rows in place.
        db.delete("Images",
                "lead_id=? and image_name=?", new String[]{String.valueOf(lead_id), "digital_sign"});
        db.delete("Images",
                "lead_id=? and image_name=?", new String[]{String.valueOf(lead_id), "digital_sign_lat"});
        db.delete("Images",
                "lead_id=? and image_name=?", new String[]{String.valueOf(lead_id), "digital_sign_long"});
        db.delete("Images",
                "lead_id=? and image_name=?", new String[]{String.valueOf(lead_id), "digital_sign_timestamp"});
    }

    //The function marks the step following the given one as done in the AI_Steps table
    public void updateAISteps(String jobNo, String method_name) {
        ContentValues newValues = new ContentValues();
        int methodIndex = -1;
        newValues.put("method_status", "1");

        // First maps the finished step's name to an index. Any other name leaves -1. A null
        // method_name throws a NullPointerException here, because Java cannot switch on a null
        // String.
        switch (method_name) {
            case "step1":
                methodIndex = 0;
                break;
            case "step2":
                methodIndex = 1;
                break;
            case "step3":
                methodIndex = 2;
                break;
            case "PIStep1":
                methodIndex = 3;
                break;
            case "PIStep2":
                methodIndex = 4;
                break;
        }

        String[] whereArgs = new String[]{String.valueOf(jobNo)};
        // Turns the index into the next step's row and sets its method_status to "1". For example,
        // "step2" gives 1, which marks the 'step3' row of that lead. An index with no case,
        // including -1, falls to the default branch.
        switch (methodIndex) {
            case 0:
                db.update("AI_Steps", newValues, "lead_id=? and method_name='step2'", whereArgs);
                break;
            case 1:
                db.update("AI_Steps", newValues, "lead_id=? and method_name='step3'", whereArgs);
                break;
            case 2:
                db.update("AI_Steps", newValues, "lead_id=? and method_name='step4'", whereArgs);
                break;
            case 3:
                db.update("AI_Steps", newValues, "lead_id=? and method_name='PIStep2'", whereArgs);
                break;
            case 4:
                db.update("AI_Steps", newValues, "lead_id=? and method_name='PIStep3'", whereArgs);
                break;
            default:
                // Only "PIStep3" reaches a write in the default branch. It marks PIStep4. Any
                // other unmatched name changes nothing.
                if (method_name.equals("PIStep3")) {
                    db.update("AI_Steps", newValues, "lead_id=? and method_name='PIStep4'", whereArgs);
                }
        }
    }

    //The function updates the AI_Steps table with the status
    public void updateAIStepsWithStatus(String jobNo, String method_status) {
        try {
            ContentValues newValues = new ContentValues();
            newValues.put("method_status", method_status);

            String where = "lead_id=?";
            // Sets the same status on every AI_Steps row of the lead, whatever its method name.
            // The logged value is the number of rows changed, not a row id.
            long id = db.update("AI_Steps", newValues, where, new String[]{String.valueOf(jobNo)});
            Log.d(TAG, "updateAIStepsWithStatus: " + id);
        } catch (Exception e) {
            Log.d(TAG, "updateAIStepsWithStatus: " + e.getMessage());
        }
    }

    //The function replaces the lead id of a method entry in the AI_Steps table
    public void updateAISteps(String oldInsId, String jobNo, String method_name) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", jobNo);
        String where = "lead_id=? and method_name=?";
        // Moves one method's AI_Steps row from the old lead id to the new one; other methods of
        // the old lead keep the old id.
        long id = db.update("AI_Steps", newValues, where,
                new String[]{String.valueOf(oldInsId), String.valueOf(method_name)});
        Log.d(TAG, "updateAISteps: " + id);
    }

    //The function stores the server URL of an uploaded image in the db
    public void updateUrlIntoImagesTable(String url, String lead_id, String imgname, String timestamp, Context context) {
        Log.d(TAG, "updateUrlIntoImagesTable: " + lead_id + " " + imgname + " " + url);
        try {
            ContentValues newValues = new ContentValues();
            newValues.put("image_server_url", url);
            newValues.put("image_upload_status", "1");
            newValues.put("image_upload_timestamp", timestamp);
            // Stored as "<speed>, <network>" in one column, next to the separate download and
            // upload speed readings. All of them are taken at the moment the upload is recorded.
            String network = UtilMethods.Companion.getNetworkType(context);
            newValues.put("network_type", UtilMethods.Companion.getNetworkSpeed(context, network) + ", " + network);
            newValues.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            newValues.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            String where = "lead_id=? and image_name=?";
            // Matches on lead id and image name only, so rows with the same name under different
            // lead types all get the URL.
            long id = db.update("Images", newValues, where,
                    new String[]{String.valueOf(lead_id), String.valueOf(imgname)});
            Log.d(TAG, "updateUrlIntoImagesTable: insert id " + id);
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
    }

    public void updateVideoUrlIntoDB(String url, String lead_id, String type, Context context) {
        Log.d(TAG, "updateVideoUrlIntoDB: " + lead_id + " " + url);
        try {
            ContentValues newValues = new ContentValues();
            newValues.put("image_server_url", url);
            newValues.put("image_upload_status", "1");
            // Unlike the image variant, the caller does not supply the upload time; it is taken
            // from the clock here.
            newValues.put("image_upload_timestamp", UtilMethods.Companion.getDateTimeSeconds());
            String network = UtilMethods.Companion.getNetworkType(context);
            newValues.put("network_type", UtilMethods.Companion.getNetworkSpeed(context, network) + ", " + network);
            newValues.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            newValues.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            String where = "lead_id=? and lead_type=?";
            // There is no image-name filter, so every video row of that lead and lead type gets
            // the same URL and status.
            long id = db.update("Videos", newValues, where,
                    new String[]{String.valueOf(lead_id), String.valueOf(type)});
            Log.d(TAG, "updateVideoUrlIntoDB: update id " + id);
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
    }

    public void updateImageUploadErrorIntoDB(String lead_id, String err, String type) {
        Log.d(TAG, "updateVideoUploadErrorIntoDB: " + lead_id);
        try {
            // Each row matching lead id and type keeps its own value. The error is appended on a
            // new line, so the column grows into a log: "T0"
            // becomes "T0\n<time>:<err>".
            String timestamp = "\n" + UtilMethods.Companion.getDateTimeSeconds() + ":" + err;
            // SQLite's || yields NULL when either side is NULL, so IFNULL turns an empty column
            // into '' first. Without it, the first error recorded on a never-stamped row would be
            // lost.
            SQLiteStatement statement = db.compileStatement("UPDATE Images SET image_upload_timestamp = IFNULL(image_upload_timestamp, '') || ? WHERE lead_id=? and lead_type=?");
            statement.bindString(1, timestamp);
            statement.bindString(2, String.valueOf(lead_id));
            statement.bindString(3, String.valueOf(type));
            // executeUpdateDelete returns the number of rows changed, which is what gets logged as
            // the id.
            long id = statement.executeUpdateDelete();
            statement.close();
            Log.d(TAG, "updateVideoUploadErrorIntoDB: update id " + id);
        } catch (Exception e) {
            Log.e(TAG, "updateVideoUploadErrorIntoDB Exception " + e.getMessage());
        }
    }

    public void updateVideoUploadErrorIntoDB(String lead_id, String err, String type) {
        Log.d(TAG, "updateVideoUploadErrorIntoDB: " + lead_id);
        try {
            // The same append-only error log as for images, but on the Videos table, with the time
            // taken from getDateTime instead of getDateTimeSeconds.
            String timestamp = "\n" + UtilMethods.Companion.getDateTime() + ":" + err;
            SQLiteStatement statement = db.compileStatement("UPDATE Videos SET image_upload_timestamp = IFNULL(image_upload_timestamp, '') || ? WHERE lead_id=? and lead_type=?");
            statement.bindString(1, timestamp);
            statement.bindString(2, String.valueOf(lead_id));
            statement.bindString(3, String.valueOf(type));
            long id = statement.executeUpdateDelete();
            statement.close();
            Log.d(TAG, "updateVideoUploadErrorIntoDB: update id " + id);
        } catch (Exception e) {
            Log.e(TAG, "updateVideoUploadErrorIntoDB Exception " + e.getMessage());
        }
    }

    public void updateVideoStatusIntoDB(String lead_id, String type) {
        Log.d(TAG, "updateUrlIntoImagesTable: " + lead_id);
        try {
            ContentValues newValues = new ContentValues();
            // Only flags main_api_synced. Upload status and URL are left as updateVideoUrlIntoDB
            // set them.
            newValues.put("main_api_synced", "1");
            String where = "lead_id=? and lead_type=?";
            long id = db.update("Videos", newValues, where,
                    new String[]{String.valueOf(lead_id), String.valueOf(type)});
            Log.d(TAG, "updateVideoStatusIntoDB: update id " + id);
        } catch (Exception e) {
            Log.e(TAG, "updateVideoStatusIntoDB Exception " + e.getMessage());
        }
    }

    //Function resets the job id in Leads Table
    public void updateLeadsTable(String insId, String reportno) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", insId);
        String where = "lead_id=?";
        // Renames the lead: every Leads row whose lead_id equals reportno takes insId. If none
        // match, nothing happens and 0 is logged.
        long id = db.update("Leads", newValues, where, new String[]{String.valueOf(reportno)});
        Log.d(TAG, "updateLeadsTable: " + id);
    }

    //The function inserts/updates the LeadIDS table entry of a lead id and lead type
    public void updateRefIDInLeadIDsTable(String offline_lead_id, String lead_id, String refno, String leadtype) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", lead_id);
        newValues.put("offline_lead_id", offline_lead_id);
        newValues.put("lead_ref_id", refno);
        newValues.put("lead_type", leadtype);
        long id;
        // An existing row is found by lead_id plus lead_type. On update, offline_lead_id and
        // lead_ref_id are overwritten; otherwise a new row is added.
        if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("LeadIDS", "lead_id", lead_id, "lead_type", leadtype)) {
            String where = "lead_id=? AND lead_type=?";
            id = db.update("LeadIDS", newValues, where,
                    new String[]{String.valueOf(lead_id), String.valueOf(leadtype)});
        } else {
            id = db.insert("LeadIDS", null, newValues);
        }

        Log.d(TAG, "updateRefIDInLeadIDsTable: " + id);
    }


    //Function inserts/updates the LeadId details in the LeadId table
    public void updateLeadIDSTable(String oflineleadid, String leadid, String refno, String leadtype) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", leadid);
        newValues.put("offline_lead_id", oflineleadid);
        newValues.put("lead_ref_id", refno);
        newValues.put("lead_type", leadtype);
        long id;
        // Same columns as updateRefIDInLeadIDsTable, but the row is found by offline_lead_id plus
        // lead_type. An update can therefore also change lead_id for an offline lead.
        if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("LeadIDS", "offline_lead_id", oflineleadid, "lead_type", leadtype)) {
            String where = "offline_lead_id=? AND lead_type=?";
            id = db.update("LeadIDS", newValues, where,
                    new String[]{String.valueOf(oflineleadid), String.valueOf(leadtype)});
        } else {
            id = db.insert("LeadIDS", null, newValues);
        }
        Log.d(TAG, "updateLeadIDSTable: " + id);
    }

    //Function inserts/updates Valuation data in the AI_Steps table
    public void insertSteps(JSONObject resultJson, String jobNo) {
        try {
            ContentValues newValues = new ContentValues();
            String offline_lead_id;
            // "AddMyJob" payloads carry their key in mob_lead_id; every other method name reads
            // lead_id. A missing key throws a JSONException, which is caught below and skips the
            // write.
            if (jobNo.equalsIgnoreCase("AddMyJob")) {
                offline_lead_id = resultJson.getString("mob_lead_id");
                newValues.put("lead_id", offline_lead_id);
            } else {
                offline_lead_id = resultJson.getString("lead_id");
                newValues.put("lead_id", offline_lead_id);
            }
            newValues.put("json_object", resultJson.toString());
            newValues.put("method_name", jobNo);
            // Status starts at "0" on both insert and update, so saving again over an existing
            // method row resets it to not done.
            newValues.put("method_status", "0");
            // AISQLLiteAdapter.isAvailableInDB decides between update and insert by lead id and
            // method name, matching the where clause used for the update.
            if (AISQL_LITE_ADAPTER.isAvailableInDB(offline_lead_id, jobNo)) {
                String where = "lead_id=? and method_name=?";
                long id = db.update("AI_Steps", newValues, where, new String[]{offline_lead_id, jobNo});
                Log.d(TAG, "updateSteps: id " + id);
            } else {

                long id = db.insert("AI_Steps", null, newValues);
                Log.d(TAG, "insertSteps: id " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    //Function adds a reference key/value and the code to the step1 json in the Steps table
    public void updateStepsTablewithRefNo(String code, String lead_id, String refkey, String value) {
        Log.d(TAG, "updateStepsTablewithRefNo: ");
        // Reads the lead's current step1 json from the Steps table. An empty string starts a fresh
        // object, so the two keys still get written.
        String jsonstring = AISQL_LITE_ADAPTER.getStep1Data(lead_id);
        try {
            JSONObject jsonObject;
            if (!jsonstring.equals("")) {
                jsonObject = new JSONObject(jsonstring);
            } else {
                jsonObject = new JSONObject();
            }
            // Adds refkey mapped to value and code mapped to the lead id. Existing keys with those
            // names are overwritten.
            jsonObject.put(refkey, value);
            jsonObject.put(code, lead_id);
            jsonstring = jsonObject.toString();
        } catch (Exception e) {
            Log.d(TAG, "updateStepsTablewithRefNo:Exception " + e.getMessage());
        }
        // If parsing or a put fails, jsonstring still holds the text as read, and that unchanged
        // text is written back. The update touches only an existing Steps row; with no row for the
        // lead, 0 rows change.
        ContentValues newValues = new ContentValues();
        newValues.put("step1_json", jsonstring);
        String where = "lead_id=?";
        long id = db.update("Steps", newValues, where, new String[]{String.valueOf(lead_id)});
        Log.d(TAG, "updateStepsTablewithRefNo: " + id);
    }

    //Function update the Images Table on reset of job Id
    public void updateImagesTable(String insId, String reportno) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", insId);
        String where = "lead_id=?";
        // Part of the job-id reset: every Images row of reportno is moved to insId, across all
        // lead types.
        long id = db.update("Images", newValues, where, new String[]{String.valueOf(reportno)});
        Log.d(TAG, "updateImagesTable: " + id);
    }

    //Function update the steps Table on reset of job Id
    public void updateStepsTable(String insId, String reportno) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", insId);
        String where = "lead_id=?";
        // Same reset for the Steps row or rows of the old id.
        long id = db.update("Steps", newValues, where, new String[]{String.valueOf(reportno)});
        Log.d(TAG, "updateStepsTable: " + id);
    }

    //Function update the Videos Table on reset of job Id
    public void updateVideosTable(String newId, String oldId) {
        ContentValues newValues = new ContentValues();
        newValues.put("lead_id", newId);
        String where = "lead_id=?";
        // Same reset for Videos; the row count is not logged here.
        db.update("Videos", newValues, where, new String[]{String.valueOf(oldId)});
    }

    public void deleteAISteps(String lead_id, String method_name) {
        // Logs the condition with the values filled in, while the delete itself binds them as
        // parameters.
        Log.e(TAG, "lead_id='" + lead_id + "'" + " and " + "method_name" + "='" + method_name + "'");
        String where = "lead_id=? and method_name=?";
        Log.d(TAG, "deleteAISteps: condition " + where);
        long id = db.delete("AI_Steps", where,
                new String[]{String.valueOf(lead_id), String.valueOf(method_name)});
        Log.d(TAG, "deleteAISteps: " + id);
    }

    public void deleteOfflineSlNo(String sl) {
        // Removes the offline serial-number rows with this SlNo, whatever their category.
        db.delete("PIOffline_SLNo",
                "SlNo=?", new String[]{String.valueOf(sl)});
    }

    private void deleteImages(String lead_id) {
        db.delete("Images",
                "lead_id=?", new String[]{String.valueOf(lead_id)});
    }

    public void deleteOfflineSlNoON(String category) {
        // Removes every offline serial number of one category, such as "2W".
        db.delete("PIOffline_SLNo",
                "Category=?", new String[]{String.valueOf(category)});
    }

    public void insertOfflinePiData(JSONObject jsonObject) throws JSONException {
        Log.d(TAG, "insertOfflinePiData: " + jsonObject.toString());
        ContentValues values = new ContentValues();
        // Every one of these keys, including img1 to img20, must be present. The first missing one
        // throws a JSONException to the caller before the insert, so nothing is stored.
        values.put("userid", jsonObject.getString("userid"));
        values.put("report_no", jsonObject.getString("report_no"));
        values.put("sheetstatus", jsonObject.getString("sheetstatus"));
        values.put("customer_name", jsonObject.getString("customer_name"));
        values.put("insurer_id", jsonObject.getString("insurer_id"));
        values.put("customer_mobile", jsonObject.getString("customer_mobile"));
        values.put("vehicle_type", jsonObject.getString("vehicle_type"));
        values.put("rec_amount", jsonObject.getString("rec_amount"));
        values.put("vehicle_regno", jsonObject.getString("vehicle_regno"));
        values.put("fir", jsonObject.getString("fir"));
        values.put("fir_details", jsonObject.getString("fir_details"));
        values.put("remarks", jsonObject.getString("remarks"));
        values.put("latitude", jsonObject.getString("latitude"));
        values.put("longitude", jsonObject.getString("longitude"));
        values.put("img1", jsonObject.getString("img1"));
        values.put("img2", jsonObject.getString("img2"));
        values.put("img3", jsonObject.getString("img3"));
        values.put("img4", jsonObject.getString("img4"));
        values.put("img5", jsonObject.getString("img5"));
        values.put("img6", jsonObject.getString("img6"));
        values.put("img7", jsonObject.getString("img7"));
        values.put("img8", jsonObject.getString("img8"));
        values.put("img9", jsonObject.getString("img9"));
        values.put("img10", jsonObject.getString("img10"));
        values.put("img11", jsonObject.getString("img11"));
        values.put("img12", jsonObject.getString("img12"));
        values.put("img13", jsonObject.getString("img13"));
        values.put("img14", jsonObject.getString("img14"));
        values.put("img15", jsonObject.getString("img15"));
        values.put("img16", jsonObject.getString("img16"));
        values.put("img17", jsonObject.getString("img17"));
        values.put("img18", jsonObject.getString("img18"));
        values.put("img19", jsonObject.getString("img19"));
        values.put("img20", jsonObject.getString("img20"));

        // Always a plain insert, with no existence check, so calling this twice with the same
        // report stores two rows.
        db.insert("PIOffline_Data", null, values);
    }

    public void insertOfflineSlNoON(JSONObject jsonObject) {
        Log.d(TAG, "insertOfflineSlNoON: " + jsonObject.toString());
        try {
            // Expects a "result" array. If it is missing, a JSONException is caught below and
            // nothing is inserted.
            JSONArray result = jsonObject.getJSONArray("result");
            if (result.length() >= 1) {
                for (int j = 0; j < result.length(); j++) {
                    // Each element is read as a string and parsed again, so elements may be JSON
                    // objects or strings holding JSON.
                    JSONObject datajson = new JSONObject(result.getString(j));
                    ContentValues values = new ContentValues();
                    values.put("SlNo", datajson.getString("report_no"));
                    String category;
                    // vehicle_type "1" gives 2W, "2" gives 4W and "3" gives CV. Any other code
                    // stores a null Category, which deleteOfflineSlNoON can never match by name.
                    switch (datajson.getString("vehicle_type")) {
                        case "1":
                            category = "2W";
                            break;
                        case "2":
                            category = "4W";
                            break;
                        case "3":
                            category = "CV";
                            break;
                        default:
                            category = null;
                    }
                    values.put("Category", category);
                    // Each row is inserted on its own. If a later element fails to parse, the rows
                    // already inserted stay and the rest are skipped.
                    long id = db.insert("PIOffline_SLNo", null, values);
                    Log.d(TAG, "insertOfflineSlNoON: " + id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void insertStepsIns(JSONObject resultJson, String jobNo) {
        Log.d(TAG, jobNo + " insertStepsIns: " + resultJson);
        try {
            String int_id;
            ContentValues newValues = new ContentValues();
            // Picks the row key from the payload according to the method: mob_lead_id for
            // "AddMyJobInsurance", cus_veh_regno for "intimationCreateWithValuationInsert", and
            // int_id for all others.
            if (jobNo.equals("AddMyJobInsurance")) {
                int_id = resultJson.getString("mob_lead_id");
            } else if (jobNo.equals("intimationCreateWithValuationInsert")) {
                int_id = resultJson.getString("cus_veh_regno");
            } else {
                int_id = resultJson.getString("int_id");
            }

            newValues.put("lead_id", int_id);
            newValues.put("json_object", resultJson.toString());
            newValues.put("method_name", jobNo);
            newValues.put("method_status", "0");
            // Same update-or-insert rule as insertSteps, with status reset to "0".
            if (AISQL_LITE_ADAPTER.isAvailableInDB(int_id, jobNo)) {
                String where = "lead_id=? and method_name=?";
                long id = db.update("AI_Steps", newValues, where, new String[]{int_id, jobNo});
                Log.d(TAG, "updateStepsIns: id " + id);
            } else {
                long id = db.insert("AI_Steps", null, newValues);
                Log.d(TAG, "insertStepsIns: id " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    //Function inserts/updates the step1 json of a lead in the Steps table with all image web-urls
    private void insertImageDataWithURLs(JSONObject jsonObject, String lead_id) {
        Log.d(TAG, "insertImageDataWithURLs: ");
        ContentValues values;

        try {
            values = new ContentValues();
            // The whole step1_json column is replaced by the given object, not merged with it.
            values.put("step1_json", jsonObject.toString());
            // Looked up by lead id alone, so the update writes this json to every Steps row of the
            // lead, across lead types.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Steps", "lead_id", lead_id)) {
                String where = "lead_id=?";
                long id = db.update("Steps", values, where, new String[]{String.valueOf(lead_id)});
                Log.d(TAG, "insertImageDataWithURLs: Updated " + id + " " + values.toString());
            } else {
                long id = db.insert("Steps", null, values);
                Log.d(TAG, "insertImageDataWithURLs: Inserted " + id + " " + values.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in insertImageDataWithURLs: " + e.getMessage());
        }
    }

    //Function to mark all images under the job as synced
    public void setImagesSynced(String insId) {
        try {
            ContentValues values = new ContentValues();
            values.put("images_synced", "1");

            String where = "lead_id=?";
            // Flags every Leads row of the id, across lead types.
            long id = db.update("Leads", values, where, new String[]{String.valueOf(insId)});
            Log.d(TAG, "setImagesSynced: " + id);
        } catch (Exception e) {
            Log.e(TAG, "setImagesSynced: " + e.getMessage());
        }
    }

    //Function inserts/updates details in the Images table corresponding to each job-Id
    public void insertImageData(JSONObject jsonObject, String leadType) {
        ContentValues values;
        String lead_id = "";
        // Everything up to endTransaction is one unit. The delete, the empty-list flag and all row
        // writes commit together only when setTransactionSuccessful is reached.
        db.beginTransaction();
        try {
            // Later keys override earlier ones, so the precedence is cd_id over int_id over
            // lead_id. With none present, the lead id stays "" and rows are written under an empty
            // id.
            if (jsonObject.has("lead_id")) {
                lead_id = jsonObject.getString("lead_id");
            }

            if (jsonObject.has("int_id")) {
                lead_id = jsonObject.getString("int_id");
            }
            if (jsonObject.has("cd_id")) {
                lead_id = jsonObject.getString("cd_id");
            }
            // Removes every Images row of the lead before the loop, so the stored set becomes
            // exactly the list passed in. If a JSON error stops the loop partway, the transaction
            // is rolled back and the previously stored rows stay.
            deleteImages(lead_id);
            // A missing "images" array throws a JSONException after the delete, so the rollback
            // keeps the old rows.
            JSONArray jsonArray = jsonObject.getJSONArray("images");
            if (jsonArray.length() == 0) {
                // An empty list means the lead has no images left to upload, so it is flagged
                // synced right away. This runs inside the transaction and commits with it.
                setImagesSynced(lead_id);
            }
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject json = new JSONObject(jsonArray.getString(i));

                values = new ContentValues();
                values.put("lead_id", lead_id);
                values.put("image_name", json.getString("image_name"));
                values.put("image_local_path", json.getString("image_local_path"));
                values.put("image_server_url", json.getString("image_server_url"));
                values.put("image_upload_status", json.getString("image_upload_status"));
                values.put("img_latitude", json.getString("img_latitude"));
                values.put("img_longitude", json.getString("img_longitude"));
                values.put("timestamp", json.getString("timestamp"));
                values.put("step_count", json.getString("step_count"));
                values.put("img_latitude_key", json.getString("img_latitude_key"));
                values.put("img_longitude_key", json.getString("img_longitude_key"));
                values.put("timestamp_key", json.getString("timestamp_key"));
                values.put("step_count_key", json.getString("step_count_key"));
                values.put("lead_type", leadType);
                // File.length returns 0 for a path that does not exist, so a missing file is
                // stored with size 0 and no error.
                File f = new File(json.getString("image_local_path"));
                values.put("image_size", f.length());
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // Reads only the image header, so no pixels are loaded into memory. A file that
                // cannot be decoded leaves width and height at -1, giving "-1X-1"; a 4000 by 3000
                // photo gives "4000X3000".
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(json.getString("image_local_path"), bitmapOptions);
                values.put("image_dimension", bitmapOptions.outWidth + "X" + bitmapOptions.outHeight);
                // This existence check uses the four-argument form. Its result picks between
                // updating by lead, name and type and inserting a new row.
                if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Images", lead_id, json.getString("image_name"), leadType)) {
                    String where = "lead_id=? AND image_name=? AND lead_type=?";
                    long id = db.update("Images", values, where,
                            new String[]{lead_id, json.getString("image_name"), String.valueOf(leadType)});
                    Log.d(TAG, "updateImageData: Updated " + id + " " + values.toString());
                } else {
                    long id = db.insert("Images", null, values);
                    Log.d(TAG, "insertImageData: Inserted " + id + " " + values.toString());
                }

            }
            // Exceptions other than SQLException and JSONException skip this line, so
            // endTransaction rolls back and the exception reaches the caller.
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Log.e(TAG, "insertImageData: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "insertImageData: JSONException " + e.getMessage());
        } finally {
            // Runs on every path. Without setTransactionSuccessful it rolls back, leaving the
            // Images rows as they were before the call.
            db.endTransaction();
        }
    }

    public void insertVideoData(VideoMetadata videoMetadata) {
        try {
            // Uses the application context from the app singleton, since this method takes no
            // Context argument.
            Context context = MyApplication.getInstance().getApplicationContext();
            String network = UtilMethods.Companion.getNetworkType(context);
            // Joined with "," and no space, while the other network columns in this class use ",
            // ".
            network = UtilMethods.Companion.getNetworkSpeed(context, network) + "," + network;
            ContentValues values = new ContentValues();
            values.put("lead_id", videoMetadata.getLead());
            values.put("image_name", videoMetadata.getImageName());
            values.put("image_local_path", videoMetadata.getLocalVideoFileName());
            // A new or re-recorded video always starts as not uploaded and not synced, so updating
            // an existing row clears its earlier URL and status.
            values.put("image_server_url", "");
            values.put("image_upload_status", "0");
            values.put("main_api_synced", "0");
            values.put("img_latitude", videoMetadata.getLatitude());
            values.put("img_longitude", videoMetadata.getLongitude());
            values.put("timestamp", videoMetadata.getTimeStamp());
            values.put("lead_type", videoMetadata.getLeadType());
            values.put("network_type", network);
            values.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            values.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            // Size and dimension come from FileHelper, not BitmapFactory, because the file is a
            // video.
            values.put("image_size", FileHelper.getFileLength(videoMetadata.getLocalVideoFileName()));
            values.put("image_dimension", FileHelper.getFileDimension(videoMetadata.getLocalVideoFileName()));
            // Matched on lead, image name and lead type, the same three columns as the update's
            // where clause.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Videos", videoMetadata.getLead(), videoMetadata.getImageName(), videoMetadata.getLeadType())) {
                String where = "lead_id=? AND image_name=? AND lead_type=?";
                long id = db.update("Videos", values, where,
                        new String[]{String.valueOf(videoMetadata.getLead()),
                                String.valueOf(videoMetadata.getImageName()),
                                String.valueOf(videoMetadata.getLeadType())});
                Log.d(TAG, "insertVideoData: Updated " + id + " " + values.toString());
            } else {
                long id = db.insert("Videos", null, values);
                Log.d(TAG, "insertVideoData: Inserted " + id + " " + values.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "insertVideoData: " + e.getMessage());
        }
    }

    //Function inserts/updates details in the Images table corresponding to job id
    public void insertImageSignatureData(JSONObject jsonObject) {
        ContentValues values;
        String lead_id = "";
        try {
            // Precedence here differs from insertImageData: int_id beats cd_id, which beats
            // lead_id, because int_id is checked last.
            if (jsonObject.has("lead_id")) {
                lead_id = jsonObject.getString("lead_id");
            }
            if (jsonObject.has("cd_id")) {
                lead_id = jsonObject.getString("cd_id");
            }
            if (jsonObject.has("int_id")) {
                lead_id = jsonObject.getString("int_id");
            }
            values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("image_name", jsonObject.getString("image_name"));
            values.put("image_local_path", jsonObject.getString("image_local_path"));
            values.put("image_server_url", jsonObject.getString("image_server_url"));
            values.put("image_upload_status", jsonObject.getString("image_upload_status"));
            values.put("img_latitude", jsonObject.getString("img_latitude"));
            values.put("img_longitude", jsonObject.getString("img_longitude"));
            values.put("timestamp", jsonObject.getString("timestamp"));
            values.put("img_latitude_key", jsonObject.getString("img_latitude_key"));
            values.put("img_longitude_key", jsonObject.getString("img_longitude_key"));
            values.put("timestamp_key", jsonObject.getString("timestamp_key"));
            // Unlike insertImageData, the lead type is read from the payload itself, and every
            // listed key is required. A missing one logs a JSONException and writes nothing.
            values.put("lead_type", jsonObject.getString("lead_type"));
            File f = new File(jsonObject.getString("image_local_path"));
            // Size and "WIDTHXHEIGHT" dimension are computed the same way as in insertImageData;
            // there is no step-count column for signatures.
            values.put("image_size", f.length());
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(jsonObject.getString("image_local_path"), bitmapOptions);
            values.put("image_dimension", bitmapOptions.outWidth + "X" + bitmapOptions.outHeight);
            // Matched by lead id and image name only, so the update also rewrites lead_type on
            // every same-named row of the lead. There is no transaction.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Images", "lead_id", lead_id, "image_name", jsonObject.getString("image_name"))) {
                String where = "lead_id=? AND image_name=?";
                long id = db.update("Images", values, where,
                        new String[]{lead_id, jsonObject.getString("image_name")});
                Log.d(TAG, "updateImageData: Updated " + id + " " + values.toString());
            } else {
                long id = db.insert("Images", null, values);
                Log.d(TAG, "insertImageData: Inserted " + id + " " + values.toString());
            }

        } catch (SQLException e) {
            Log.e(TAG, "insertImageData: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "insertImageData: JSONException " + e.getMessage());
        }
    }

    //Function adds new Job-id to the Leads table
    public void insertLeadData(String lead_id, String leadType) {

        try {
            ContentValues values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("offline_completed", "0");
            values.put("images_synced", "0");
            values.put("main_api_synced", "0");
            values.put("lead_type", leadType);
            // Keyed by lead id and type. On update, all three status flags are reset to "0", so
            // calling this again on a finished lead marks it unfinished.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Leads", "lead_id", lead_id, "lead_type", leadType)) {
                String where = "lead_id=? AND lead_type=?";
                long id = db.update("Leads", values, where,
                        new String[]{String.valueOf(lead_id), String.valueOf(leadType)});
                Log.d(TAG, "updateLeadData: " + id);
            } else {
                long id = db.insert("Leads", null, values);
                Log.d(TAG, "insertLeadData: " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception ininsertLeadData: " + e.getMessage());
        }
    }

    //Inserts or resets the lead-id in Leads Table
    public void updateLeadData(String lead_id, String leadType) {

        try {
            ContentValues values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("offline_completed", "0");
            values.put("images_synced", "0");
            values.put("main_api_synced", "0");
            // Keyed by lead id alone. It resets the flags on every row of that id but, unlike
            // insertLeadData, never changes the type of an existing row.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Leads", "lead_id", lead_id)) {
                String where = "lead_id=?";
                long id = db.update("Leads", values, where, new String[]{String.valueOf(lead_id)});
                Log.d(TAG, "updateLeadData: " + id);
            } else {
                // A new row carries the lead type its steps are saved and uploaded under.
                values.put("lead_type", leadType);
                long id = db.insert("Leads", null, values);
                Log.d(TAG, "insertLeadData: " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, "insertLeadData: " + e.getMessage());
        }
    }

    //Inserts/Updates the step1 json in Steps table
    public void insertStep1Data(String lead_id, String json, String leadType) {

        try {
            ContentValues values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("step1_json", json);
            values.put("lead_type", leadType);
            // Writes only step1_json. On update, the step2, step3 and step4 columns of the row
            // keep their values.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", leadType)) {
                String where = "lead_id=? AND lead_type=?";
                long id = db.update("Steps", values, where,
                        new String[]{String.valueOf(lead_id), String.valueOf(leadType)});
                Log.d(TAG, "updateLeadData: " + id);
            } else {
                long id = db.insert("Steps", null, values);
                Log.d(TAG, "insertLeadData: " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, "insertStep1Data: " + e.getMessage());
        }
    }

    //Inserts or updates details of Steps table
    public void insertStep2Data(JSONObject json, String leadType) throws JSONException {
        String lead_id = "";
        if (json.has("lead_id")) {
            lead_id = json.getString("lead_id");
        }

        // Precedence is cd_id over int_id over lead_id. The declared JSONException can only come
        // from these reads ahead of the try block; errors after it are logged and swallowed.
        if (json.has("int_id")) {
            lead_id = json.getString("int_id");
        }
        if (json.has("cd_id")) {
            lead_id = json.getString("cd_id");
        }

        try {
            ContentValues values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("lead_type", leadType);
            values.put("step2_json", json.toString());
            // Only step2_json is set besides the keys, so an existing row keeps its other step
            // columns.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", leadType)) {
                String where = "lead_id=? AND lead_type=?";
                long id = db.update("Steps", values, where, new String[]{lead_id, String.valueOf(leadType)});
                Log.d(TAG, "updateSteps2Data: " + id);
            } else {
                long id = db.insert("Steps", null, values);
                Log.d(TAG, "insertSteps2Data: " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, "insertSteps2Data: " + e.getMessage());
        }
    }

    //Updates details of Offline Completion of job
    public void setOfflineCompleted(String lead_id, String leadType, String timestamp) {
        try {
            ContentValues values = new ContentValues();
            values.put("offline_completed", "1");
            values.put("offline_completed_timestamp", timestamp);

            String where = "lead_id=? AND lead_type=?";
            // Marks the lead of that type completed offline and records when. With no matching
            // row, nothing is created.
            long id = db.update("Leads", values, where,
                    new String[]{String.valueOf(lead_id), String.valueOf(leadType)});
            Log.d(TAG, "setOfflineCompleted: " + id);
        } catch (Exception e) {
            Log.e(TAG, "setOfflineCompleted: " + e.getMessage());
        }
    }

    //Inserts or updates details of Steps table at Step3 stage
    public void insertStep3Data(JSONObject json, String leadType) throws JSONException {
        String lead_id = "";
        if (json.has("lead_id")) {
            lead_id = json.getString("lead_id");
        }
        // Here int_id beats lead_id, and cd_id is not read at all. A cd_id-only payload is stored
        // under an empty lead id.
        if (json.has("int_id")) {
            lead_id = json.getString("int_id");
        }
        try {
            ContentValues values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("lead_type", leadType);
            values.put("step3_json", json.toString());
            // Writes only step3_json, so an existing row keeps its other step columns.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", leadType)) {
                String where = "lead_id=? AND lead_type=?";
                long id = db.update("Steps", values, where, new String[]{lead_id, String.valueOf(leadType)});
                Log.d(TAG, "updateSteps3Data: " + id);
            } else {
                long id = db.insert("Steps", null, values);
                Log.d(TAG, "insertSteps3Data: " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in insertSteps3Data: " + e.getMessage());
        }
    }

    //Inserts or updates steps table at Step 4
    public void insertStep4Data(JSONObject json, String leadType) throws JSONException {
        String lead_id = "";
        if (json.has("lead_id")) {
            lead_id = json.getString("lead_id");
        }

        // Same int_id over lead_id precedence as step 3, without cd_id.
        if (json.has("int_id")) {
            lead_id = json.getString("int_id");
        }
        try {
            ContentValues values = new ContentValues();
            values.put("lead_id", lead_id);
            values.put("lead_type", leadType);
            values.put("step4_json", json.toString());
            // Writes only step4_json, so an existing row keeps its other step columns.
            if (AISQL_LITE_ADAPTER.isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", leadType)) {
                String where = "lead_id=? AND lead_type=?";
                long id = db.update("Steps", values, where, new String[]{lead_id, String.valueOf(leadType)});
                Log.d(TAG, "updateSteps4Data: " + id);
            } else {
                long id = db.insert("Steps", null, values);
                Log.d(TAG, "insertSteps4Data: " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, "insertSteps4Data: " + e.getMessage());
        }
    }

    /*
     **********************Synced Database Part************************
     */
    //Function collects all the image web-url's of a lead and passes them to insertImageDataWithURLs
    public void copyUrlsToMainStepsTable(String lead_id) {
        Log.d(TAG, "copyUrlsToMainStepsTable: ");
        // These hold the last row's values between iterations; each iteration reassigns them all.
        String url = "";
        String lat = "";
        String lon = "";
        String time = "";
        String code = "";
        String id;
        String steps = "";
        try {
            JSONObject stepjson;
            JSONObject jsonroot = new JSONObject();
            SimpleCursorIteratorForSqliteDatabase simpleCursorIterator = new SimpleCursorIteratorForSqliteDatabase<>();
            String query = String.format("SELECT * FROM %s WHERE %s=?", "Images", "lead_id");
            // Pulls every Images row of the lead, of any lead type, as column-name to value maps.
            List<Map> cursor = simpleCursorIterator.executeAndReturnListOfKeyValues(db, query, new String[]{String.valueOf(lead_id)});
            for (Map map : cursor) {
                id = (String) map.get("image_name");
                url = (String) map.get("image_server_url");
                lat = (String) map.get("img_latitude");
                lon = (String) map.get("img_longitude");
                time = (String) map.get("timestamp");
                steps = (String) map.get("step_count");
                code = (String) map.get("img_latitude_key");
                String code2 = (String) map.get("img_longitude_key");
                String code3 = (String) map.get("timestamp_key");
                String code4 = (String) map.get("step_count_key");
                // Builds one flat object: the image name maps to its server URL, and the row's
                // four stored key names map to latitude, longitude, time and step count. A row
                // named "front" with latitude key "front_lat" adds "front" and "front_lat"
                // entries. Later rows overwrite earlier ones with the same key.
                jsonroot.put(id, url);
                jsonroot.put(code, lat);
                jsonroot.put(code2, lon);
                jsonroot.put(code3, time);
                jsonroot.put(code4, steps);
            }

            String stepjsonstring = AISQL_LITE_ADAPTER.getStep1Data(lead_id);
            // If the stored step1 text is not valid JSON (an empty string, for example), parsing
            // throws, and the catch skips the write below entirely.
            stepjson = new JSONObject(stepjsonstring);
            // video_captured is the only value carried over from the old step1 json; everything
            // else in it is replaced by the URL map.
            if (stepjson.has(ValuationStepOne.video_captured)) {
                jsonroot.put(ValuationStepOne.video_captured, stepjson.getString(ValuationStepOne.video_captured));
            }
            // Replaces step1_json with the built object through the update-or-insert in
            // insertImageDataWithURLs.
            insertImageDataWithURLs(jsonroot, lead_id);
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    public void setLeadsMainApiSyncedWithResponseMessage(String lead_id, String timestamp, Context context, String message, boolean status) {
        try {
            ContentValues values = new ContentValues();
            // The response message, its timestamp and the network details are always recorded. The
            // synced flag is set only on success and never cleared, so a later failure leaves an
            // earlier "1" in place.
            if (status) {
                values.put("main_api_synced", "1");
            }

            values.put("main_api_response", message);
            values.put("main_api_response_timestamp", timestamp);
            String network = UtilMethods.Companion.getNetworkType(context);
            values.put("network_type", UtilMethods.Companion.getNetworkSpeed(context, network) + ", " + network);
            values.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            values.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            String where = "lead_id=?";
            // Applies to every Leads row of the id, across lead types.
            long id = db.update("Leads", values, where, new String[]{String.valueOf(lead_id)});
            Log.d(TAG, "setLeadsMainApiSynced: " + id);
        } catch (Exception e) {
            Log.e(TAG, "setLeadsMainApiSynced: " + e.getMessage());
        }
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when this nested class is first
     * touched, which happens only inside getInstance.
     */
    private static class InnerSqlAdapterForDML {
        private static SqlAdapterForDML INSTANCE = new SqlAdapterForDML();
    }
}
