package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

/**
 * Reads and updates lead, step, video and client rows through one SQLiteDatabase handle that is
 * static, so every instance shares it. Read methods use only the first matching row and return ""
 * or "0" when none matches.
 */
public class AISQLLiteAdapter {

    //	Database Objects
    private static SQLiteDatabase db;
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    /**
     * Returns the highest-numbered step whose JSON is non-empty, not a count of filled steps. For
     * example, if step1 is empty and step3 is filled, the result is "3". Returns "0" when there is
     * no row or every step is empty.
     */
    public String getStepStatusInThreeSteps(String leadId) {
        Log.i(TAG, "getStepStatusInThreeSteps: " + leadId);

        String status = "0";

        String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        // A null leadId becomes the text "null" through String.valueOf, so it matches only rows
        // whose lead_id is that text. Nothing here is caught, so a query error reaches the caller.
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    String step1 = cursor.getString(cursor.getColumnIndex("step1_json"));
                    String step2 = cursor.getString(cursor.getColumnIndex("step2_json"));
                    String step3 = cursor.getString(cursor.getColumnIndex("step3_json"));

                    Log.i(TAG, "getStepStatusInThreeSteps: " + step1);
                    Log.i(TAG, "getStepStatusInThreeSteps: " + step2);
                    Log.i(TAG, "getStepStatusInThreeSteps: " + step3);
                    // Each later check overwrites the earlier one, so the order of these checks
                    // decides the result.
                    if (step1 != null && !step1.equals("")) {
                        status = "1";
                    }
                    if (step2 != null && !step2.equals("")) {
                        status = "2";
                    }
                    if (step3 != null && !step3.equals("")) {
                        status = "3";
                    }

                }

            }
        }

        Log.i(TAG, "getStepStatusInThreeSteps: " + status);
        return status;
    }

    /**
     * Same rule as the three-step version, extended to step4. "4" wins whenever step4_json is
     * non-empty.
     */
    public String getStepStatusInFourSteps(String leadId) {
        Log.i(TAG, "getStepStatusInFourSteps: " + leadId);

        String status = "0";

        String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    String step1 = cursor.getString(cursor.getColumnIndex("step1_json"));
                    String step2 = cursor.getString(cursor.getColumnIndex("step2_json"));
                    String step3 = cursor.getString(cursor.getColumnIndex("step3_json"));
                    String step4 = cursor.getString(cursor.getColumnIndex("step4_json"));

                    Log.i(TAG, "getStepStatusInFourSteps: " + step1);
                    Log.i(TAG, "getStepStatusInFourSteps: " + step2);
                    Log.i(TAG, "getStepStatusInFourSteps: " + step3);
                    Log.i(TAG, "getStepStatusInFourSteps: " + step4);
                    if (step1 != null && !step1.equals("")) {
                        status = "1";
                    }
                    if (step2 != null && !step2.equals("")) {
                        status = "2";
                    }
                    if (step3 != null && !step3.equals("")) {
                        status = "3";
                    }
                    if (step4 != null && !step4.equals("")) {
                        status = "4";
                    }
                }

            }
        }

        Log.i(TAG, "getStepStatusInFourSteps: " + status);
        return status;
    }

    /**
     * Reads the fee by position, not by name, so it depends on column 2 being the fee in
     * MasterClient's column order. A NULL in that column returns null rather than "".
     */
    public String getMasterClientFee(String compId) {
        String selectQuery = String.format("Select * FROM %s WHERE %s=?", "MasterClient", "ai_comp_id");
        String clientFee = "";
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(compId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    clientFee = cursor.getString(2);

                    cursor.close();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return clientFee;
    }

    /**
     * Returns an open cursor that the caller must close. It is placed on the first row only when
     * rows exist. It is null only if the query threw.
     */
    public Cursor getAISteps() {
        String selectQuery = "Select * FROM AI_Steps";
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
            }

        } catch (Exception ignored) {
            return null;
        }

        return c;
    }

    /**
     * Same contract as getAISteps: one row per distinct lead_id, and the caller closes the cursor.
     */
    public Cursor getAIStepsDISTINCT() {
        String selectQuery = "Select DISTINCT lead_id FROM AI_Steps";
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
            }

        } catch (Exception ignored) {
            return null;
        }

        return c;
    }


    /**
     * Unlike the other readers, exceptions are not caught here. The caller owns and must close the
     * returned cursor.
     */
    public Cursor getStepsByLeadId(String leadId) {
        String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)});
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Returns "" both when no lead row exists and when the query fails, so callers cannot tell
     * these apart. A NULL column value comes back as null.
     */
    public String isOfflineCompleted(String leadId) {
        Log.i(TAG, "isOfflineCompleted: " + leadId);
        String isCompleted = "";
        try {
            String selectQuery = String.format("SELECT %s FROM %s WHERE %s=? LIMIT 1;", "offline_completed", "Leads", "lead_id");
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        isCompleted = cursor.getString(cursor.getColumnIndex("offline_completed"));


                    }
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "isOfflineCompleted: " + e.getMessage());

        }
        return isCompleted;
    }

    /**
     * Matches on lead_id alone, so with several lead types for one lead only the first row's
     * images_synced is read.
     */
    public String isImageSynced(String leadId) {
        Log.i(TAG, "isImageSynced: " + leadId);
        String isImagesSynced = "";
        try {
            String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Leads", "lead_id");
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        isImagesSynced = cursor.getString(cursor.getColumnIndex("images_synced"));
                    }
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "isImageSynced: " + e.getMessage());


        }

        return isImagesSynced;
    }

    /**
     * Ignores lead_type and reads the first row for the lead. Use the two-argument overload when
     * one lead_id has rows for more than one type.
     */
    public String isMainApiSynced(String leadId) {
        Log.i(TAG, "isMainApiSynced: " + leadId);
        String isMainApiSynced = "";
        try {
            String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Leads", "lead_id");
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
                Log.i(TAG, "isMainApiSynced: inside try");
                 if (cursor != null && cursor.getCount()>0) {

                         Log.i(TAG, "inside cursor null start: ");
                        cursor.moveToFirst();
                        isMainApiSynced = cursor.getString(cursor.getColumnIndex("main_api_synced"));

                     Log.i(TAG, "inside cursor null end: ");
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "isMainApiSynced: " + e.getMessage());
        }
        Log.i(TAG, "after try catch: ");
        return isMainApiSynced;
    }

    /**
     * Narrows the match to one lead_type. Returns "" on no row or on any exception.
     */
    public String isMainApiSynced(String leadId,String lead_type) {
        Log.i(TAG, "isMainApiSynced: " + "Lead Id "+leadId+" "+lead_type);
        String isMainApiSynced = "";
        try {
            String selectQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", "Leads", "lead_id", "lead_type");
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId), String.valueOf(lead_type)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                            isMainApiSynced = cursor.getString(cursor.getColumnIndex("main_api_synced"));


                    }
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());


        }
        return isMainApiSynced;
    }

    /**
     * Reads image_upload_status from the Videos table. When a lead has several video rows, only
     * the first one decides the result.
     */
    public String isVideoUploaded(String leadId) {
        Log.i(TAG, "isVideoUploaded: ");
        String isVideoUploaded = "";

        try {
            String selectQuery = String.format("SELECT %s FROM %s WHERE %s=?", "image_upload_status", "Videos", "lead_id");

            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                            isVideoUploaded = cursor.getString(cursor.getColumnIndex("image_upload_status"));
                      }
                }
            }


        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());


        }
        return isVideoUploaded;
    }

    /**
     * Unlike isVideoUploaded, query errors are not caught here and reach the caller.
     */
    public String isVideoSynced(String leadId) {
        Log.i(TAG, "isVideoSynced: ");
        String isVideoSynced = "";
        String selectQuery = String.format("SELECT %s FROM %s WHERE %s=?", "main_api_synced", "Videos", "lead_id");
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                        isVideoSynced = cursor.getString(cursor.getColumnIndex("main_api_synced"));
                   }
            }
        }
        return isVideoSynced;
    }

    /**
     * Updates only the row matching both lead_id and lead_type. The logged count is 0 when nothing
     * matches, and failures are logged, never thrown.
     */
    public void setOfflineCompleted(String leadId, String lead_type, String offline_completed_timestamp) {
        try {
            ContentValues values = new ContentValues();
            values.put("offline_completed", "1");
            values.put("offline_completed_timestamp", offline_completed_timestamp);
            String whereClause = String.format("%s=? AND %s=?", "lead_id", "lead_type");
            long l = db.update("Leads", values, whereClause, new String[]{String.valueOf(leadId), String.valueOf(lead_type)});

            Log.i(TAG, "setOfflineCompleted: " + l);
        } catch (Exception e) {
            Log.i(TAG, "setOfflineCompleted: " + e.getMessage());
        }
    }

    /**
     * Flags every Leads row with this lead_id, whatever its lead_type.
     */
    public void setImagesSynced(String leadId) {

        try {
            ContentValues values = new ContentValues();
            values.put("images_synced", "1");
            String whereClause = String.format("%s=?", "lead_id");
            long l = db.update("Leads", values, whereClause, new String[]{String.valueOf(leadId)});

            Log.i(TAG, "setImagesSynced: " + l);
        } catch (Exception e) {
            Log.i(TAG, "setImagesSynced: " + e.getMessage());
        }

    }

    public String getLeadTypeFromLeadsTable(String leadId) {
        Log.i(TAG, "getLeadTypeFromLeadsTable: " + leadId);
        String leadType = "";
        String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Leads", "lead_id");
        try {
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(leadId)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                        leadType = cursor.getString(cursor.getColumnIndex("lead_type"));


                    }
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getLeadTypeFromLeadsTable: ");
        }


        return leadType;
    }

   /**
    * The table and column names are formatted into the SQL text; only column_value is bound. They
    * must therefore be fixed identifiers. An unknown get_column makes getColumnIndex return -1,
    * and the read then throws.
    */
   public String getDataFromTableCommon(String table_name, String get_column, String where_column_name, String column_value) {
        String data_value = "";
        String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", table_name, where_column_name);
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(column_value)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    data_value = cursor.getString(cursor.getColumnIndex(get_column));


                }
            }
        }

        return data_value;
    }

    /**
     * The first lookup only tests whether a row exists for this module and client, by reading
     * client_id back. If the fallback row for "A" is also absent, the result is "".
     */
    public String getParticularJSON(String moduleId,String client_id ) {
        String field_json;
        if (getDataFromTableCommon( "LeadCategory","client_id", "module_id", moduleId, "client_id", client_id).equals(client_id)) {
             field_json = getDataFromTableCommon("LeadCategory", "field_json", "module_id", moduleId, "client_id", client_id);
        } else {
            // no entry for this client: fall back to the default client "A"
            field_json = getDataFromTableCommon("LeadCategory", "field_json", "module_id", moduleId, "client_id", "A");
        }
        return field_json;
    }
   /**
    * Two-condition form of getDataFromTableCommon. Both values are bound and both column names are
    * formatted into the SQL, with the same identifier rule.
    */
   private String getDataFromTableCommon(String table_name, String get_column, String where_column_name, String column_value,
                                         String column_name_two, String value_two
    ) {
        String data_value = "";
        String selectQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", table_name, where_column_name, column_name_two);
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(column_value), String.valueOf(value_two)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    data_value = cursor.getString(cursor.getColumnIndex(get_column));
                    }
            }
        }

        return data_value;

    }

    /**
     * Sets only the flag. The overload below also records the timestamp and network details.
     */
    public void setLeadsMainApiSynced(String leadId) {
        try {
            ContentValues values = new ContentValues();
            String whereClause = String.format("%s=?", "lead_id");
            values.put("main_api_synced", "1");
            long l = db.update("Leads", values, whereClause, new String[]{String.valueOf(leadId)});

            Log.i(TAG, "setLeadsMainApiSynced: " + l);
        } catch (Exception e) {
            Log.i(TAG, "setLeadsMainApiSynced: " + e.getMessage());
        }
    }

    public void setLeadsMainApiSynced(String leadId, String main_api_response_timestamp, Context context) {
        try {
            ContentValues values = new ContentValues();

            values.put("main_api_synced", "1");
            values.put("main_api_response_timestamp", main_api_response_timestamp);


            //Adding Network Type
            String netType = UtilMethods.Companion.getNetworkType(context);
            // network_type is stored as the speed, then ", ", then the type. Any exception from
            // these helpers skips the whole update, so main_api_synced is not set either.
            String netSpeed = UtilMethods.Companion.getNetworkSpeed(context, netType);
            netType = netSpeed + ", " + netType;
            Log.i(TAG, "netType " + netType);
            values.put("network_type", netType);
            values.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            values.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            String whereClause = String.format("%s=?", "lead_id");
            long l = db.update("Leads", values, whereClause, new String[]{String.valueOf(leadId)});

            Log.i(TAG, "setLeadsMainApiSynced: " + l);
        } catch (Exception e) {
            Log.i(TAG, "setLeadsMainApiSynced: " + e.getMessage());
        }
    }

    /**
     * Overwrites main_api_response on every Leads row with this lead_id. Errors are logged and not
     * rethrown.
     */
    public void setLeadsMainApiResponse(String leadId, String main_api_response) {
        try {
            ContentValues values = new ContentValues();
            getMainApiResponse(leadId);

           values.put("main_api_response", main_api_response);
            String whereClause = String.format("%s=?", "lead_id");
            long l = db.update("Leads", values, whereClause, new String[]{String.valueOf(leadId)});

            Log.i(TAG, "setLeadsMainApiResponse: " + l);
        } catch (Exception e) {
            Log.i(TAG, "setLeadsMainApiResponse: " + e.getMessage());
        }
    }



}
