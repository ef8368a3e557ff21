package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AISQLLiteAdapter {
    /**
     * Shared by all instances, and every method assumes it is open.
     */
    private static SQLiteDatabase db;
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    public String insertBranchOld(JSONObject jsonObject) throws JSONException {
        try {
            SQLiteStatement stmt = db.compileStatement("INSERT INTO MasterBranch (insurer_id,division_id,branch_id,branch_name,ro_id) VALUES (?, ?, ?, ?,?);");
            // The statement is compiled before the transaction starts. A failure in the loop skips
            // setTransactionSuccessful, so the finally block rolls back every row.
            db.beginTransaction();
            JSONArray result = jsonObject.getJSONArray("result");
            try {

                // The one compiled statement is reused for every row. All five indexes are rebound
                // each pass, so no value carries over from the previous row.
                for (int i = 0; i < result.length(); i++) {
                    // getString returns the element's JSON text, so this works whether the element
                    // is an object or a string holding JSON.
                    JSONObject jobj = new JSONObject(result.getString(i));
                    stmt.bindString(1, jobj.getString("insurer_id"));
                    stmt.bindString(2, jobj.getString("division_id"));
                    stmt.bindString(3, jobj.getString("branch_id"));
                    stmt.bindString(4, jobj.getString("branch_name"));
                    stmt.bindString(5, jobj.getString("ro_id"));
                    stmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertBranch: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertBranch: " + e.getMessage());
        }
        // This runs after the transaction has ended, so a missing "field" key throws even though
        // the rows are already committed or rolled back.
        return jsonObject.getString("field");
    }

    public void insertLeadData_OfflineCompleted(String lead_id) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("offline_completed", "1");
            // The match is on lead_id only, so every lead_type row for this lead is marked. A new
            // row gets no lead_type.
            if (isAvailableInTableCommon("Leads", "lead_id", lead_id)) {
                String whereClause = String.format("%s=?",
                        "lead_id");
                long res = db.update("Leads", cv, whereClause, new String[]{lead_id});
                Log.i(TAG, "updateLeadData: " + res);
            } else {
                long res = db.insert("Leads", null, cv);
                Log.i(TAG, "insertLeadData: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertLeadData: " + e.getMessage());
        }
    }

    public void insertLeadData(String lead_id, String lead_type) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            // All three flags are reset to "0" on update as well, so registering an existing lead
            // again clears its completion and sync state.
            cv.put("offline_completed", "0");
            cv.put("images_synced", "0");
            cv.put("main_api_synced", "0");
            cv.put("lead_type", lead_type);
            if (isAvailableInTableCommon("Leads", "lead_id", lead_id, "lead_type", lead_type)) {
                String whereClause = String.format("%s=? AND %s=?",
                        "lead_id", "lead_type");
                long res = db.update("Leads", cv, whereClause, new String[]{lead_id, lead_type});
                Log.i(TAG, "updateLeadData: " + res);
            } else {
                long res = db.insert("Leads", null, cv);
                Log.i(TAG, "insertLeadData: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertLeadData: " + e.getMessage());
        }
    }

    public void insertStep1Data(JSONObject jsonObject) {
        try {
            String lead_id = "";
            if (jsonObject.has("lead_id")) {
                lead_id = jsonObject.getString("lead_id");
            }
            // int_id is read after lead_id, so it wins when both keys are present. With neither
            // key present, the row is keyed by an empty lead_id.
            if(jsonObject.has("int_id")){
                lead_id = jsonObject.getString("int_id");
            }
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("step1_json", jsonObject.toString());
            // The match is on lead_id alone, so the update rewrites step1_json in every Steps row
            // with this lead_id, whatever its lead_type.
            if (isAvailableInTableCommon("Steps", "lead_id", lead_id)) {
                String whereClause = String.format("%s=?",
                        "lead_id");
                long res = db.update("Steps", cv, whereClause, new String[]{lead_id});
                Log.i(TAG, "updateLeadData: " + res);
            } else {
                long res = db.insert("Steps", null, cv);
                Log.i(TAG, "insertLeadData: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertStep1Data: " + e.getMessage());
        }
    }

    public void insertStep1Data(String lead_id, String json, String lead_type) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("step1_json", json);
            cv.put("lead_type", lead_type);
            if (isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", lead_type)) {
                String whereClause = String.format("%s=? AND %s=?",
                        "lead_id", "lead_type");
                long res = db.update("Steps", cv, whereClause, new String[]{lead_id, lead_type});
                Log.i(TAG, "updateLeadData: " + res);
            } else {
                long res = db.insert("Steps", null, cv);
                Log.i(TAG, "insertLeadData: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertStep1Data: " + e.getMessage());
        }
    }

    public void insertStep2Data(JSONObject jsonObject, String lead_type) throws JSONException {
        String lead_id = "";
        if (jsonObject.has("lead_id")) {
            lead_id = jsonObject.getString("lead_id");
        }
        // int_id overrides lead_id when both are present. This parsing sits outside the try, so
        // JSON errors here reach the caller, while database errors below are only logged.
        if(jsonObject.has("int_id")){
            lead_id = jsonObject.getString("int_id");
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("lead_type", lead_type);
            // Only step2_json and the two key columns are written, so an update leaves the other
            // steps' JSON in the same row untouched.
            cv.put("step2_json", jsonObject.toString());
            if (isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", lead_type)) {
                String whereClause = String.format("%s=? AND %s=?",
                        "lead_id", "lead_type");
                long res = db.update("Steps", cv, whereClause, new String[]{lead_id, lead_type});
                Log.i(TAG, "updateSteps2Data: " + res);
            } else {
                long res = db.insert("Steps", null, cv);
                Log.i(TAG, "insertSteps2Data: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertSteps2Data: " + e.getMessage());
        }
    }

    public void insertStep3Data(JSONObject jsonObject, String lead_type) throws JSONException {
        String lead_id = "";
        if (jsonObject.has("lead_id")) {
            lead_id = jsonObject.getString("lead_id");
        }
        if(jsonObject.has("int_id")){
            lead_id = jsonObject.getString("int_id");
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("lead_type", lead_type);
            // Only step3_json and the key columns are written, and the other step columns keep
            // their values on update.
            cv.put("step3_json", jsonObject.toString());
            if (isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", lead_type)) {
                String whereClause = String.format("%s=? AND %s=?",
                        "lead_id", "lead_type");
                long res = db.update("Steps", cv, whereClause, new String[]{lead_id, lead_type});
                Log.i(TAG, "updateSteps3Data: " + res);
            } else {
                long res = db.insert("Steps", null, cv);
                Log.i(TAG, "insertSteps3Data: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertSteps3Data: " + e.getMessage());
        }
    }

    public void insertStep4Data(JSONObject jsonObject, String lead_type) throws JSONException {
        String lead_id = "";
        if (jsonObject.has("lead_id")) {
            lead_id = jsonObject.getString("lead_id");
        }
        if(jsonObject.has("int_id")){
            lead_id = jsonObject.getString("int_id");
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("lead_type", lead_type);
            // Only step4_json and the key columns are written, and the other step columns keep
            // their values on update.
            cv.put("step4_json", jsonObject.toString());
            if (isAvailableInTableCommon("Steps", "lead_id", lead_id, "lead_type", lead_type)) {
                String whereClause = String.format("%s=? AND %s=?",
                        "lead_id", "lead_type");
                long res = db.update("Steps", cv, whereClause, new String[]{lead_id, lead_type});
                Log.i(TAG, "updateSteps4Data: " + res);
            } else {
                long res = db.insert("Steps", null, cv);
                Log.i(TAG, "insertSteps4Data: " + res);
            }
        } catch (Exception e) {
            Log.i(TAG, "insertSteps4Data: " + e.getMessage());
        }
    }

    /**
     * Table and column names are formatted into the SQL and only the values are bound, so callers
     * must pass fixed identifiers. Any error returns false, which makes callers insert rather than
     * update.
     */
    private boolean isAvailableInTableCommon(String tableName, String columnName, String value, String columnName1, String value1) {
        boolean result = false;
        String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                tableName,
                columnName,
                columnName1);
        Log.i(TAG, "isAvailableInTableCommon: " + query);
        try {
            Cursor cursor1 = db.rawQuery(query, new String[]{value, value1});
            if (cursor1 != null) {
                try {
                    if (cursor1.getCount() > 0) {
                        result = true;
                    }
                } catch (Throwable throwable) {
                    if (cursor1 != null) {
                        try {
                            cursor1.close();
                        } catch (Throwable throwable1) {

                        }
                    }
                    throw throwable;
                }
            }
            if (cursor1 != null) {
                cursor1.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "isAvailableInTableCommon: " + e.getMessage());
        }
        return result;
    }

    /**
     * Same as the two-column check, with a third column and value bound in the same order as the
     * names.
     */
    private boolean isAvailableInTableCommon(String tableName, String columnName, String value, String columnName1, String value1, String columnName2, String value2) {
        boolean result = false;
        try {
            String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=? AND %s=?",
                    tableName,
                    columnName,
                    columnName1,
                    columnName2);
            Cursor cursor = db.rawQuery(query, new String[]{value, value1, value2});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        result = true;
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                        }
                    }
                    throw throwable;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "isAvailableInTableCommon: ");
        }
        return result;
    }

    public boolean isBranchAvailable(String branch_id) {
        boolean result = false;
        try {
            String query = String.format("Select * from %s where branch_id=?", "MasterBranch");
            Cursor cursor = db.rawQuery(query, new String[]{branch_id});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // This compares column index 2 of the first matching row only. It relies
                        // on branch_id being the third column of MasterBranch.
                        if (branch_id.equals(cursor.getString(2))) {
                            result = true;
                            Log.i(TAG, "isBranchAvailable: " + cursor.getString(2));

                        }
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                        }
                    }
                    throw throwable;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "getAllTables: " + e.getMessage());
        }
        return result;
    }

    public String getMasterVariantBasedID(String make_id, String model_id, String variant_id) {
        String temp_master_variant_id = "";
        try {
            String query = String.format("Select * FROM %s WHERE %s=? and %s=? and %s=?",
                    "MasterVariant",
                    "make_id",
                    "model_id",
                    "variant_id");
            Cursor cursor1 = db.rawQuery(query, new String[]{make_id, model_id, variant_id});
            if (cursor1 != null) {
                try {
                    if (cursor1.getCount() > 0) {
                        cursor1.moveToFirst();
                        // This returns column index 1 of the first match. With no match or on
                        // error, the result stays "".
                        temp_master_variant_id = cursor1.getString(1);
                    }
                } catch (Throwable throwable) {
                    try {
                        cursor1.close();
                    } catch (Throwable throwable1) {

                    }
                    throw throwable;
                }
                cursor1.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "getMasterVariantBasedID: ");
        }
        return temp_master_variant_id;
    }

    /**
     * This is true when AI_Images has a row for this lead_id and KeyId pair. Errors are read as
     * false.
     */
    private boolean isAvailableInTable(String leadId, String keyId) {
        boolean isAvailable = false;
        try {
            String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                    "AI_Images",
                    "lead_id",
                    "KeyId");
            Cursor cursor1 = db.rawQuery(query, new String[]{leadId, keyId});
            if (cursor1 != null) {
                try {

                    if (cursor1.getCount() > 0) {
                        isAvailable = true;
                    }
                } catch (Throwable throwable) {
                    if (cursor1 != null) {
                        try {
                            cursor1.close();
                        } catch (Throwable throwable1) {

                        }
                    }
                    throw throwable;
                }
            }
            if (cursor1 != null) {
                cursor1.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "isAvailableInTableCommon: ");
        }
        return isAvailable;
    }

    /**
     * This is true when at least one row has the value. Errors are logged and read as false.
     */
    private boolean isAvailableInTableCommon(String tableName, String columnName, String value) {
        boolean result = false;
        try {
            String query = String.format("SELECT * FROM %s WHERE %s=?",
                    tableName,
                    columnName);
            Cursor cursor = db.rawQuery(query, new String[]{value});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        result = true;
                    }
                } catch (Throwable throwable) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                        }
                    }
                    throw throwable;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "isAvailableInTableCommon: ");
        }
        return result;
    }

    private boolean isAvailableInTable(String tableName, String columnName, String value) {
        boolean result = false;
        try {
            String query = String.format("Select * from %s where %s=?", tableName, columnName);
            Cursor cursor = db.rawQuery(query, new String[]{value});
            try {
                // position of the id column compared with the value, per table
                int columnIndex;
                // SELECT * returns columns in table order, so each index must follow that table's
                // schema. Tables not listed compare column 0.
                switch (tableName) {
                    case "MasterDivision":
                        columnIndex = 1;
                        break;
                    case "MasterBranch":
                        columnIndex = 2;
                        break;
                    default:
                        columnIndex = 0;
                        break;
                }
                // Only the first matching row is compared. A null or empty cursor leaves the
                // result false.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (value.equals(cursor.getString(columnIndex))) {
                        result = true;
                    }
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable1) {
                    }
                }
                throw throwable;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i(TAG, "isAvailableInTable: ");
        }
        return result;
    }

    /**
     * Accepts null or an already closed cursor, so it is safe to call more than once.
     */
    public void closeCursorNew(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    public void insertBranch(JSONObject jsonObject) throws JSONException {
        try {
            SQLiteStatement stmt = db.compileStatement(String.format("INSERT INTO %s (%s,%s,%s,%s,%s,%s) VALUES (?, ?, ?, ?,?,?);",
                    "MasterBranch",
                    "insurer_id",
                    "division_id",
                    "branch_id",
                    "branch_name",
                    "ro_id",
                    "active_status"
            ));
            db.beginTransaction();
            JSONArray result = jsonObject.getJSONArray("result");
            try {

                for (int i = 0; i < result.length(); i++) {
                    JSONObject jobj = new JSONObject(result.getString(i));
                    String branch_id = jobj.getString("branch_id");
                    // This lookup runs inside the open transaction, so it sees rows inserted
                    // earlier in the same batch. For example, two elements with branch_id "7"
                    // insert once and then update that row.
                    if (isAvailableInTable("MasterBranch", "branch_id", branch_id)) {
                        ContentValues cv = new ContentValues();
                        cv.put("insurer_id", jobj.getString("insurer_id"));
                        cv.put("division_id", jobj.getString("division_id"));
                        cv.put("branch_name", jobj.getString("branch_name"));
                        cv.put("ro_id", jobj.getString("ro_id"));
                        cv.put("active_status", jobj.getString("active_status"));
                        int res = db.update("MasterBranch", cv, "branch_id=?", new String[]{branch_id});
                        Log.i(TAG, "updateBranch: " + res);
                    } else {
                        // All six parameters are rebound before each insert, so the reused
                        // statement never keeps a value from an earlier row.
                        stmt.bindString(1, jobj.getString("insurer_id"));
                        stmt.bindString(2, jobj.getString("division_id"));
                        stmt.bindString(3, jobj.getString("branch_id"));
                        stmt.bindString(4, jobj.getString("branch_name"));
                        stmt.bindString(5, jobj.getString("ro_id"));
                        stmt.bindString(6, jobj.getString("active_status"));
                        stmt.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.i(TAG, "insertBranch: Exception " + e.getMessage());
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertBranch: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertBranch: " + e.getMessage());
        }
        // This runs after the transaction has ended. A missing "field" key throws JSONException to
        // the caller while the committed rows stay written.
        jsonObject.getString("field");
    }

    public void insertLeadsCategoryData(JSONObject jsonObject) {
        try {
            JSONArray resultArr = jsonObject.getJSONArray("result");
            // There is no transaction here, so a failing element stops the loop and leaves the
            // earlier elements written.
            for (int i = 0; i < resultArr.length(); i++) {
                JSONObject jsonObject1 = resultArr.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("id", jsonObject1.getString("id"));
                cv.put("module_id", jsonObject1.getString("module_id"));
                cv.put("client_id", jsonObject1.getString("client_id"));
                cv.put("field_json", jsonObject1.getString("field_json"));
                // Presence is judged by module_id and client_id, but the update below is keyed by
                // id. It changes only a row whose id already matches, and no insert happens in
                // that case.
                boolean isAvailable = isAvailableInTableCommon("LeadCategory", "module_id", jsonObject1.getString("module_id"), "client_id", jsonObject1.getString("client_id"));
                Log.i(TAG, "insertLeadsCategoryData: " + isAvailable);
                if (isAvailable) {
                    long res = db.update("LeadCategory", cv, "id=?", new String[]{jsonObject1.getString("id")});
                    Log.i(TAG, "insertLeadsCategoryData: Update " + res);
                } else {
                    long res = db.insert("LeadCategory", null, cv);
                    Log.i(TAG, "insertLeadsCategoryData: Insert " + res);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "insertLeadsCategoryData: " + e.getMessage());
        }
    }

}
