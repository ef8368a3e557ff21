package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AISQLLiteAdapter {
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();
    private static SQLiteDatabase db;
    /**
     * Every element of "result" is inserted with no existence check, so running this twice on the
     * same payload writes each division again. A bad element aborts the loop, and the whole batch
     * rolls back because setTransactionSuccessful is skipped.
     */
    public String insertDivisionOld(JSONObject jsonObjectGetDivision) throws JSONException {
        Log.i(TAG, "insertDivision: " + jsonObjectGetDivision.toString());
        try {
            String sql = "INSERT INTO MasterDivision (insurer_id,division_id,ins_division_name,ro_id) VALUES (?, ?, ?,?);";
            SQLiteStatement statement = db.compileStatement(sql);
            db.beginTransaction();

            try {
                JSONArray jsonArray = jsonObjectGetDivision.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                    statement.bindString(1, jsonObject.getString("insurer_id"));
                    statement.bindString(2, jsonObject.getString("division_id"));
                    statement.bindString(3, jsonObject.getString("ins_division_name"));
                    statement.bindString(4, jsonObject.getString("ro_id"));
                    statement.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertDivision: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertDivision: " + e.getMessage());
        }
        // Runs after the try, so a batch that was rolled back still returns "field". If the
        // payload has no "field", the JSONException escapes to the caller.
        return jsonObjectGetDivision.getString("field");
    }

    /**
     * Upserts divisions keyed on division_id: an existing id has its other four columns
     * overwritten, and a new id is inserted. All elements share one transaction, so a missing key
     * in any element rolls back every row from this payload.
     */
    public String insertDivision(JSONObject jsonObjectGetDivision) throws JSONException {
        try {
            String sql = String.format("INSERT INTO %s (%s,%s,%s,%s,%s) VALUES (?, ?, ?,?,?);", "MasterDivision", "insurer_id", "division_id", "ins_division_name", "ro_id", "division_status");
            // One compiled statement is rebound and reused for every inserted row. All five slots
            // are rebound each time, so no value carries over from the previous row.
            SQLiteStatement statement = db.compileStatement(sql);
            db.beginTransaction();

            try {
                JSONArray jsonArray = jsonObjectGetDivision.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                    String division_id = jsonObject.getString("division_id");

                    // The existence check runs on the same connection inside the open transaction,
                    // so rows inserted earlier in this loop count. A division_id repeated later in
                    // the payload is updated, not inserted twice.
                    if (isAvailableInTable("MasterDivision", "division_id", division_id)) {

                        ContentValues contentValues = new ContentValues();

                        contentValues.put("insurer_id", jsonObject.getString("insurer_id"));
                        contentValues.put("ins_division_name", jsonObject.getString("ins_division_name"));
                        contentValues.put("ro_id", jsonObject.getString("ro_id"));
                        contentValues.put("division_status", jsonObject.getString("division_status"));

                        int rowsUpdated = db.update("MasterDivision", contentValues, "division_id=?", new String[]{division_id});
                        Log.i(TAG, "updateInsurer: " + rowsUpdated);
                    } else {
                        statement.bindString(1, jsonObject.getString("insurer_id"));
                        statement.bindString(2, jsonObject.getString("division_id"));
                        statement.bindString(3, jsonObject.getString("ins_division_name"));
                        statement.bindString(4, jsonObject.getString("ro_id"));
                        statement.bindString(5, jsonObject.getString("division_status"));
                        statement.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertDivision: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertDivision: " + e.getMessage());
        }

        // Runs even after a rollback. A payload with no "field" throws JSONException to the
        // caller.
        return jsonObjectGetDivision.getString("field");
    }

    /**
     * Stores one AI_Steps row per (lead_id, method_name), replacing any earlier payload for that
     * pair. Any missing key or a null PIMainscreen.strLeadStep is caught below, and nothing is
     * written.
     */
    public void insertStepsIns(JSONObject jsonObject, String methodName) {
        Log.i(TAG, methodName + " insertStepsIns: " + jsonObject);
        String leadid = "";

        try {
            ContentValues contentValues = new ContentValues();
            byte[] dataObj;

            // AddMyJobInsurance payloads carry their lead id under mob_lead_id. Every other method
            // uses int_id, and its absence aborts the whole call.
            if (methodName.equals("AddMyJobInsurance")) {
                leadid = jsonObject.getString("mob_lead_id");
                contentValues.put("lead_id", leadid);
            } else {
                leadid = jsonObject.getString("int_id");
                contentValues.put("lead_id", leadid);
            }

            if (methodName.equals("PIStep1")) {
                // This removes "images" from the caller's own JSONObject, not from a copy. Code
                // that reads the object after this call no longer sees the images.
                jsonObject.remove("images");
                dataObj = jsonObject.toString().getBytes("UTF-8");
            } else {
                dataObj = jsonObject.toString().getBytes("UTF-8");
            }
            contentValues.put("json_object", dataObj);
            contentValues.put("method_name", methodName);

            // method_status is "1" for AddMyJobInsurance and PIStep1. It is "1" for PIStep2 only
            // while strLeadStep is "1", and for PIStep3 only while it is "2". Every other case
            // falls through to the switch.
            if (methodName.equals("AddMyJobInsurance")) {
                contentValues.put("method_status", "1");
            } else if (methodName.equals("PIStep1")) {
                contentValues.put("method_status", "1");
            } else if (methodName.equals("PIStep2") && PIMainscreen.strLeadStep.equals("1")) {
                contentValues.put("method_status", "1");
            } else if (methodName.equals("PIStep3") && PIMainscreen.strLeadStep.equals("2")) {
                contentValues.put("method_status", "1");
            } else {
                switch (methodName) {
                    case "PIStep1":
                        Cursor cursor2 = getAIStepsbyLeadID("AddMyJobInsurance", jsonObject.getString("int_id"));
                        if (cursor2 != null && cursor2.getCount() > 0) {
                            contentValues.put("method_status", "0");
                        } else {
                            contentValues.put("method_status", "1");
                        }
                        if (cursor2 != null) {
                            cursor2.close();
                        }
                        break;
                    case "PIStep2":
                        // Falls back to "0" when a PIStep1 row already exists for this lead, and
                        // "1" when none does. The PIStep3 and PIStep4 cases follow the same rule
                        // against PIStep2 and PIStep3.
                        Cursor cursor3 = getAIStepsbyLeadID("PIStep1", jsonObject.getString("int_id"));
                        if (cursor3 != null && cursor3.getCount() > 0) {
                            contentValues.put("method_status", "0");
                        } else {
                            contentValues.put("method_status", "1");
                        }
                        if (cursor3 != null) {
                            cursor3.close();
                        }
                        break;
                    case "PIStep3":
                        Cursor cursor4 = getAIStepsbyLeadID("PIStep2", jsonObject.getString("int_id"));
                        if (cursor4 != null && cursor4.getCount() > 0) {
                            contentValues.put("method_status", "0");
                        } else {
                            contentValues.put("method_status", "1");
                        }
                        if (cursor4 != null) {
                            cursor4.close();
                        }
                        break;
                    case "PIStep4":
                        Cursor cursor5 = getAIStepsbyLeadID("PIStep3", jsonObject.getString("int_id"));
                        if (cursor5 != null && cursor5.getCount() > 0) {
                            contentValues.put("method_status", "0");
                        } else {
                            contentValues.put("method_status", "1");
                        }
                        if (cursor5 != null) {
                            cursor5.close();
                        }
                        break;
                    default:
                        // PiAppointment always gets "1". Any method name not listed above gets
                        // "0".
                        if (methodName.equals("PiAppointment")) {
                            contentValues.put("method_status", "1");
                        } else {
                            contentValues.put("method_status", "0");
                        }
                        break;
                }
            }

            String whereClause;
            // Update and insert write the same content, so the row's contents match whether or not
            // one existed. The where clause matches the pair checked here.
            if (isAvailableInDB(leadid, methodName)) {
                whereClause = String.format("%s=? and %s=?", "lead_id", "method_name");
                long rowEffected = db.update("AI_Steps", contentValues, whereClause, new String[]{leadid, methodName});
                Log.i(TAG, "updateStepsIns: id " + rowEffected);
            } else {
                long id = db.insert(("AI_Steps"), null, contentValues);
                Log.i(TAG, "insertStepsIns: id " + id);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the query throws, so the caller then inserts rather than updates.
     */
    private boolean isAvailableInDB(String strLeadId, String methodName) {
        boolean isAvailable = false;
        Cursor cursor = null;
        String sql = null;
        try {
            sql = String.format("select * from %s where %s=? and %s=?", "AI_Steps", "lead_id", "method_name");
            cursor = db.rawQuery(sql, new String[]{strLeadId, methodName});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                isAvailable = true;
            }
        } catch (Exception e) {
            Log.i(TAG, "isAvailableInDB: ");
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return isAvailable;
    }

    public void insertStepsInsPI(JSONObject jsonObject, String stepName) {
        Log.i(TAG, "insertStepsInsPI: while inserting" + jsonObject.toString());
        try {
            String strLeadID = "";
            if (jsonObject.has("lead_id")) {
                strLeadID = jsonObject.getString("lead_id");
            }
            ContentValues contentValues = new ContentValues();
            byte[] dataObj = jsonObject.toString().getBytes("UTF-8");
            contentValues.put("json_object", dataObj);
            contentValues.put("lead_id", stepName);
            contentValues.put("method_name", strLeadID);

            long status = db.insert("PI_Steps", null, contentValues);
            Log.i(TAG, "insertStepsInsPI: status " + status);
        } catch (Exception e) {
            Log.e(TAG, "insertStepsInsPI: Exception " + e.toString());
            e.printStackTrace();
        }
    }

    private void insertImageDataWithURLs(JSONObject jsonObject, String strLeadIdofImages) {
        Log.i(TAG, "insertImageDataWithURLs: ");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("step1_json", jsonObject.toString());

            if (isAvailableInTableCommon("Steps", "lead_id", strLeadIdofImages)) {
                String strSql = String.format("%s=?",
                        "lead_id");
                long id = db.update("Steps", contentValues, strSql, new String[]{strLeadIdofImages});
                Log.i(TAG, "insertImageDataWithURLs: Updated " + id + " " + contentValues.toString());
            } else {
                long id = db.insert("Images", null, contentValues);
                Log.i(TAG, "insertImageDataWithURLs: Inserted " + id + " " + contentValues.toString());
            }

        } catch (Exception e) {
            Log.i(TAG, "insertImageDataWithURLs: JSONException " + e.getMessage());
        }
    }

    /**
     * Rewrites the image rows for one lead from the "images" array. int_id wins over lead_id when
     * both are present. With neither present, rows are keyed on an empty lead id.
     */
    public void insertImageData(JSONObject jsonObject, String lead_type) {

        try {
            String strLeadIdofImages = "";
            if (jsonObject.has("lead_id")) {
                strLeadIdofImages = jsonObject.getString("lead_id");
            }
            if (jsonObject.has("int_id")) {
                strLeadIdofImages = jsonObject.getString("int_id");
            }
            // Runs before the images array is read, so a payload without "images" has already
            // cleared the lead's images before the JSONException ends the call.
            deleteImages(strLeadIdofImages);
            JSONArray jsonArray = jsonObject.getJSONArray("images");
            // An empty image list still marks the lead through setImagesSynced. The loop then
            // writes nothing.
            if (jsonArray.length() == 0) {
                setImagesSynced(strLeadIdofImages);
            }
            // A missing key in any image stops the loop at that image. Rows already written for
            // earlier images stay, because there is no transaction.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectImage = new JSONObject(jsonArray.getString(i));
                ContentValues contentValues = new ContentValues();
                contentValues.put("lead_id", strLeadIdofImages);
                contentValues.put("image_name", jsonObjectImage.getString("image_name"));
                contentValues.put("image_local_path", jsonObjectImage.getString("image_local_path"));
                contentValues.put("image_server_url", jsonObjectImage.getString("image_server_url"));
                contentValues.put("image_upload_status", jsonObjectImage.getString("image_upload_status"));
                contentValues.put("img_latitude", jsonObjectImage.getString("img_latitude"));
                contentValues.put("img_longitude", jsonObjectImage.getString("img_longitude"));
                contentValues.put("timestamp", jsonObjectImage.getString("timestamp"));
                contentValues.put("img_latitude_key", jsonObjectImage.getString("img_latitude_key"));
                contentValues.put("img_longitude_key", jsonObjectImage.getString("img_longitude_key"));
                contentValues.put("timestamp_key", jsonObjectImage.getString("timestamp_key"));
                contentValues.put("lead_type", lead_type);

                // File.length() returns 0 for a missing path, so image_size is 0 rather than an
                // error.
                contentValues.put("image_size", new File(jsonObjectImage.getString("image_local_path")).length());

                // Reads only the image bounds to get its dimensions
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // Only the header is read, so no pixel memory is allocated. If the file can't be
                // decoded, outWidth and outHeight are -1, giving "-1X-1".
                BitmapFactory.decodeFile(jsonObjectImage.getString("image_local_path"), options);
                contentValues.put("image_dimension", options.outWidth + "X" + options.outHeight);

                // Image rows are keyed on lead_id, image_name and lead_type together. The same
                // name under another lead_type is a separate row.
                if (isAvailableInTableCommon("Images", "lead_id", strLeadIdofImages,
                        "image_name", jsonObjectImage.getString("image_name"), "lead_type", lead_type)) {
                    String strSql = String.format("%s=? AND %s=? AND %s=?",
                            "lead_id", "image_name", "lead_type");
                    long id = db.update("Images", contentValues, strSql,
                            new String[]{strLeadIdofImages, jsonObjectImage.getString("image_name"), lead_type});
                    Log.i(TAG, "updateImageData: Updated " + id + " " + contentValues.toString());
                } else {
                    long id = db.insert("Images", null, contentValues);
                    Log.i(TAG, "insertImageData: Inserted " + id + " " + contentValues.toString());
                }
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertImageData: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertImageData: JSONException " + e.getMessage());
        }
    }

    /**
     * Records a video as not yet uploaded: empty server URL, upload and main-API status "0", and
     * network_type fixed to "3G". Coordinates and time come from the short_video_* keys, not
     * img_*.
     */
    public void insertVideoDataWithAlterTable(JSONObject jsonObjectImage, String lead_type) {
        String strPixelsDimension = "0";
        try {
            String strLeadIdofImages = "";
            if (jsonObjectImage.has("lead_id")) {
                strLeadIdofImages = jsonObjectImage.getString("lead_id");

            }
            if (jsonObjectImage.has("int_id")) {
                strLeadIdofImages = jsonObjectImage.getString("int_id");
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("lead_id", strLeadIdofImages);
            contentValues.put("image_name", jsonObjectImage.getString("image_name"));
            contentValues.put("image_local_path", jsonObjectImage.getString("image_local_path"));
            contentValues.put("image_server_url", "");
            contentValues.put("image_upload_status", "0");
            contentValues.put("main_api_synced", "0");
            contentValues.put("img_latitude", jsonObjectImage.getString("short_video_lat"));
            contentValues.put("img_longitude", jsonObjectImage.getString("short_video_long"));
            contentValues.put("timestamp", jsonObjectImage.getString("short_video_timestamp"));
            contentValues.put("lead_type", lead_type);
            contentValues.put("network_type", "3G");
            // A failure reading the size is caught on its own, so the row is still written with
            // image_size 0.
            long fileSizeLong = 0;
            try {
                File file = new File(jsonObjectImage.getString("image_local_path"));
                fileSizeLong = file.length();
            } catch (Exception e) {
                Log.i(TAG, "insertVideoData: " + e.getMessage());
            }
            contentValues.put("image_size", fileSizeLong);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String strInchesDimension = "0";
            // If no frame can be read, or getFrameAtTime returns null, the exception is caught
            // before either value changes. The dimension stays "0X0".
            try {
                mediaMetadataRetriever.setDataSource(jsonObjectImage.getString("image_local_path"));
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                strInchesDimension = bitmap.getWidth() + "";
                strPixelsDimension = bitmap.getHeight() + "";
            } catch (Exception e) {
                Log.i(TAG, "Video date retrive exception: " + e.getMessage());
            }
            // Stored as width X height, e.g. a 1920-wide, 1080-high frame gives "1920X1080".
            contentValues.put("image_dimension", strInchesDimension + "X" + strPixelsDimension);

            if (isAvailableInTableCommon("Videos", "lead_id", strLeadIdofImages,
                    "image_name", jsonObjectImage.getString("image_name"), "lead_type", lead_type)) {
                String strSql = String.format("%s=? AND %s=? AND %s=?",
                        "lead_id", "image_name", "lead_type");
                long id = db.update("Videos", contentValues, strSql,
                        new String[]{strLeadIdofImages, jsonObjectImage.getString("image_name"), lead_type});
                Log.i(TAG, "insertVideoData: Updated " + id + " " + contentValues.toString());
            } else {
                long id = db.insert("Videos", null, contentValues);
                Log.i(TAG, "insertVideoData: Inserted " + id + " " + contentValues.toString());
            }

        } catch (Exception e) {
            Log.i(TAG, "insertVideoData: " + e.getMessage());
        }
    }

    /**
     * Same video row as insertVideoDataWithAlterTable, but network fields come from the live
     * connection through context.
     */
    public void insertVideoData(JSONObject jsonObjectImage, String lead_type, Context context) {
        try {
            String strLeadIdofImages = "";
            if (jsonObjectImage.has("lead_id")) {
                strLeadIdofImages = jsonObjectImage.getString("lead_id");

            }
            if (jsonObjectImage.has("int_id")) {
                strLeadIdofImages = jsonObjectImage.getString("int_id");
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("lead_id", strLeadIdofImages);
            contentValues.put("image_name", jsonObjectImage.getString("image_name"));
            contentValues.put("image_local_path", jsonObjectImage.getString("image_local_path"));
            contentValues.put("image_server_url", "");
            contentValues.put("image_upload_status", "0");
            contentValues.put("main_api_synced", "0");
            contentValues.put("img_latitude", jsonObjectImage.getString("short_video_lat"));
            contentValues.put("img_longitude", jsonObjectImage.getString("short_video_long"));
            contentValues.put("timestamp", jsonObjectImage.getString("short_video_timestamp"));
            contentValues.put("lead_type", lead_type);
            String netType = UtilMethods.Companion.getNetworkType(context);
            // Stored as "speed,type": the speed, then a comma, then the network type.
            netType = UtilMethods.Companion.getNetworkSpeed(context, netType) + "," + netType;
            Log.i(TAG, "netType " + netType);
            contentValues.put("network_type", netType);
            contentValues.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            contentValues.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            contentValues.put("image_size", getFileLength(jsonObjectImage.getString("image_local_path")));
            contentValues.put("image_dimension", getFileDimension(jsonObjectImage.getString("image_local_path")));

            // Video rows use the same three-column key as images. A re-recorded video with the
            // same name overwrites the earlier row for that lead and lead_type.
            if (isAvailableInTableCommon("Videos", "lead_id", strLeadIdofImages,
                    "image_name", jsonObjectImage.getString("image_name"), "lead_type", lead_type)) {
                String strSql = String.format("%s=? AND %s=? AND %s=?",
                        "lead_id", "image_name", "lead_type");
                long id = db.update("Videos", contentValues, strSql,
                        new String[]{strLeadIdofImages, jsonObjectImage.getString("image_name"), lead_type});
                Log.i(TAG, "insertVideoData: Updated " + id + " " + contentValues.toString());
            } else {
                long id = db.insert("Videos", null, contentValues);
                Log.i(TAG, "insertVideoData: Inserted " + id + " " + contentValues.toString());
            }

        } catch (Exception e) {
            Log.i(TAG, "insertVideoData: " + e.getMessage());
        }
    }

    /**
     * Unlike insertImageData, lead_type comes from the payload. Nothing is deleted beforehand.
     */
    public void insertImageSignatureData(JSONObject jsonObjectImage) {
        try {
            String strLeadIdofImages = "";
            if (jsonObjectImage.has("lead_id")) {
                strLeadIdofImages = jsonObjectImage.getString("lead_id");
            }
            if (jsonObjectImage.has("int_id")) {
                strLeadIdofImages = jsonObjectImage.getString("int_id");
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("lead_id", strLeadIdofImages);
            contentValues.put("image_name", jsonObjectImage.getString("image_name"));
            contentValues.put("image_local_path", jsonObjectImage.getString("image_local_path"));
            contentValues.put("image_server_url", jsonObjectImage.getString("image_server_url"));
            contentValues.put("image_upload_status", jsonObjectImage.getString("image_upload_status"));
            contentValues.put("img_latitude", jsonObjectImage.getString("img_latitude"));
            contentValues.put("img_longitude", jsonObjectImage.getString("img_longitude"));
            contentValues.put("timestamp", jsonObjectImage.getString("timestamp"));
            contentValues.put("img_latitude_key", jsonObjectImage.getString("img_latitude_key"));
            contentValues.put("img_longitude_key", jsonObjectImage.getString("img_longitude_key"));
            contentValues.put("timestamp_key", jsonObjectImage.getString("timestamp_key"));
            contentValues.put("lead_type", jsonObjectImage.getString("lead_type"));
            contentValues.put("image_size", new File(jsonObjectImage.getString("image_local_path")).length());

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(jsonObjectImage.getString("image_local_path"), options);
            contentValues.put("image_dimension", options.outWidth + "X" + options.outHeight);

            // The match uses lead_id and image_name only, so an existing row with this name is
            // overwritten whatever its lead_type.
            if (isAvailableInTableCommon("Images", "lead_id", strLeadIdofImages, "image_name", jsonObjectImage.getString("image_name"))) {
                String strSql = String.format("%s=? AND %s=?",
                        "lead_id", "image_name");
                long id = db.update("Images", contentValues, strSql,
                        new String[]{strLeadIdofImages, jsonObjectImage.getString("image_name")});
                Log.i(TAG, "updateImageData: Updated " + id + " " + contentValues.toString());
            } else {
                long id = db.insert("Images", null, contentValues);
                Log.i(TAG, "insertImageData: Inserted " + id + " " + contentValues.toString());
            }

        } catch (SQLException e) {
            Log.i(TAG, "insertImageData: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertImageData: JSONException " + e.getMessage());
        }
    }

    /**
     * Removes only the four signature image rows for the lead. Other images of the lead are kept,
     * and a lead without them deletes nothing.
     */
    public void deleteImageSignatureData(String lead_id) {
        String sql = String.format("%s=? and %s=?", "lead_id", "image_name");
        db.delete("Images", sql, new String[]{lead_id, "digital_sign"});
        db.delete("Images", sql, new String[]{lead_id, "digital_sign_lat"});
        db.delete("Images", sql, new String[]{lead_id, "digital_sign_long"});
        db.delete("Images", sql, new String[]{lead_id, "digital_sign_timestamp"});
    }
}
