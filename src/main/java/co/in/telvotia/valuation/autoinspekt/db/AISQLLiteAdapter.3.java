package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes master-data server responses into SQLite tables. Every method expects a JSON object
 * holding a "result" array of rows and a "field" string, and db must be an open database before
 * any call.
 */
public class AISQLLiteAdapter {

    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    private static SQLiteDatabase db;

    /**
     * Upserts each element of "result" into MasterModel inside one transaction, keyed by model_id.
     * A failure in any row leaves the table as it was before the call.
     */
    public String insertModel(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertModel: " + jsonObject.toString());
        Log.i(TAG, "insertModel: " + jsonObject.toString().length());
        try {
            // The statement is compiled before beginTransaction, so a compile failure such as a
            // missing table is caught with no transaction open. One compiled statement is reused
            // for every row of the loop.
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterModel (model_id,model_name,make_id,veh_cat_id) VALUES (?, ?, ?, ?);");

            db.beginTransaction();
            // "result" must be an array. Each element is handled as one row, and an empty array
            // commits an empty transaction with no rows changed.
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is read as a string and parsed again, so an element may be a
                    // nested object or a string that holds one.
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    String mId = jsonObject1.getString("model_id");
                    // Existing rows are updated, new ones inserted
                    if (isAvailableInTable("MasterModel", "model_id", mId)) {
                        // update touches only the columns put here. model_id is the match key and
                        // keeps its value.
                        ContentValues modelValues = new ContentValues();
                        modelValues.put("model_name", jsonObject1.getString("model_name"));
                        modelValues.put("make_id", jsonObject1.getString("make_id"));
                        // The JSON key is "veh_cate_id" but the column is "veh_cat_id". The insert
                        // branch reads the same key, so change both together.
                        modelValues.put("veh_cat_id", jsonObject1.getString("veh_cate_id"));
                        db.update("MasterModel", modelValues, "model_id=?", new String[]{mId});
                    } else {
                        // All four positions are rebound for every row, so no value from an
                        // earlier row stays bound on the reused statement.
                        insertStmt.bindString(1, jsonObject1.getString("model_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("model_name"));
                        insertStmt.bindString(3, jsonObject1.getString("make_id"));
                        insertStmt.bindString(4, jsonObject1.getString("veh_cate_id")); // Server Response
                        insertStmt.executeInsert();
                    }
                }
                // This is reached only if every row was written. Any exception from a row skips
                // it, and endTransaction then rolls back the whole response, including rows
                // written before the failing one.
                db.setTransactionSuccessful();
            } finally {
                // endTransaction commits only when the transaction was marked successful and rolls
                // back otherwise. It runs before the outer catch logs the exception, so the log
                // line appears after the rollback.
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertModel: SQL Exception " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertModel: JSON Exception " + e.getMessage());
        }
        // The "field" value is read even when every row was rolled back, so the return value never
        // tells whether the write succeeded. A missing "field" key is the only JSONException that
        // reaches the caller.
        return jsonObject.getString("field");
    }

    /**
     * Insert-only: every element becomes a new MasterModel row, whatever is already stored. If the
     * table rejects one row, the whole batch is rolled back.
     */
    public String insertModelOld(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertModel: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterModel (model_id,model_name,make_id,veh_cat_id) VALUES (?, ?, ?, ?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    insertStmt.bindString(1, jsonObject1.getString("model_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("model_name"));
                    insertStmt.bindString(3, jsonObject1.getString("make_id"));
                    insertStmt.bindString(4, jsonObject1.getString("veh_cate_id")); // Server Response
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertModel: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertModel: " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Upserts MasterVariant rows keyed by variant_id, writing all sixteen columns in both
     * branches, inside one transaction.
     */
    public String insertVariant(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertVariant: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterVariant (variant_id,variant_name,model_id,make_id,veh_cat_id,segment,phase_out_year,transmission_type,fuel_type,abs,airbag,esp,reverse_parking_assistant,alloy_wheels,cruise_control,cubic_capacity) VALUES (?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?);");

            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    String mVariantId = jsonObject1.getString("variant_id");
                    // Existing rows are updated, new ones inserted
                    if (isAvailableInTable("MasterVariant", "variant_id", mVariantId)) {
                        ContentValues variantValues = new ContentValues();
                        variantValues.put("variant_name", jsonObject1.getString("variant_name"));
                        variantValues.put("model_id", jsonObject1.getString("model_id"));
                        variantValues.put("make_id", jsonObject1.getString("make_id"));
                        // The JSON key is "vehicle_cat_id" while the column is "veh_cat_id".
                        // Insert position 5 reads the same key.
                        variantValues.put("veh_cat_id", jsonObject1.getString("vehicle_cat_id"));
                        variantValues.put("segment", jsonObject1.getString("segment")); // Server Response
                        variantValues.put("phase_out_year", jsonObject1.getString("phase_out_year"));
                        variantValues.put("transmission_type", jsonObject1.getString("transmission_type"));
                        variantValues.put("fuel_type", jsonObject1.getString("fuel_type"));
                        variantValues.put("abs", jsonObject1.getString("abs"));
                        variantValues.put("airbag", jsonObject1.getString("airbag"));
                        variantValues.put("esp", jsonObject1.getString("esp"));
                        variantValues.put("reverse_parking_assistant", jsonObject1.getString("reverse_parking_assistant"));
                        variantValues.put("alloy_wheels", jsonObject1.getString("alloy_wheels"));
                        variantValues.put("cruise_control", jsonObject1.getString("cruise_control"));
                        variantValues.put("cubic_capacity", jsonObject1.getString("cubic_capacity"));

                        db.update("MasterVariant", variantValues, "variant_id=?", new String[]{mVariantId});
                    } else {
                        // The sixteen positions follow the column order of the INSERT text. Adding
                        // a column means changing the SQL, this block and the update block above
                        // together.
                        insertStmt.bindString(1, jsonObject1.getString("variant_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("variant_name"));
                        insertStmt.bindString(3, jsonObject1.getString("model_id"));
                        insertStmt.bindString(4, jsonObject1.getString("make_id"));
                        insertStmt.bindString(5, jsonObject1.getString("vehicle_cat_id")); // Server Response
                        insertStmt.bindString(6, jsonObject1.getString("segment")); // Server Response
                        insertStmt.bindString(7, jsonObject1.getString("phase_out_year")); // Server Response
                        insertStmt.bindString(8, jsonObject1.getString("transmission_type")); // Server Response
                        insertStmt.bindString(9, jsonObject1.getString("fuel_type")); // Server Response
                        insertStmt.bindString(10, jsonObject1.getString("abs")); // Server Response
                        insertStmt.bindString(11, jsonObject1.getString("airbag")); // Server Response
                        insertStmt.bindString(12, jsonObject1.getString("esp")); // Server Response
                        insertStmt.bindString(13, jsonObject1.getString("reverse_parking_assistant")); // Server Response
                        insertStmt.bindString(14, jsonObject1.getString("alloy_wheels")); // Server Response
                        insertStmt.bindString(15, jsonObject1.getString("cruise_control")); // Server Response
                        insertStmt.bindString(16, jsonObject1.getString("cubic_capacity")); // Server Response
                        insertStmt.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertVariant: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertVariant: JSONException " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only variant of the MasterVariant load. There is no existence check, so every element
     * is inserted.
     */
    public String insertVariantOld(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertVariant: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterVariant (variant_id,variant_name,model_id,make_id,veh_cat_id,segment,phase_out_year,transmission_type,fuel_type,abs,airbag,esp,reverse_parking_assistant,alloy_wheels,cruise_control,cubic_capacity) VALUES (?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    insertStmt.bindString(1, jsonObject1.getString("variant_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("variant_name"));
                    insertStmt.bindString(3, jsonObject1.getString("model_id"));
                    insertStmt.bindString(4, jsonObject1.getString("make_id"));
                    insertStmt.bindString(5, jsonObject1.getString("vehicle_cat_id")); // Server Response
                    insertStmt.bindString(6, jsonObject1.getString("segment")); // Server Response
                    insertStmt.bindString(7, jsonObject1.getString("phase_out_year")); // Server Response
                    insertStmt.bindString(8, jsonObject1.getString("transmission_type")); // Server Response
                    insertStmt.bindString(9, jsonObject1.getString("fuel_type")); // Server Response
                    insertStmt.bindString(10, jsonObject1.getString("abs")); // Server Response
                    insertStmt.bindString(11, jsonObject1.getString("airbag")); // Server Response
                    insertStmt.bindString(12, jsonObject1.getString("esp")); // Server Response
                    insertStmt.bindString(13, jsonObject1.getString("reverse_parking_assistant")); // Server Response
                    insertStmt.bindString(14, jsonObject1.getString("alloy_wheels")); // Server Response
                    insertStmt.bindString(15, jsonObject1.getString("cruise_control")); // Server Response
                    insertStmt.bindString(16, jsonObject1.getString("cubic_capacity")); // Server Response
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertVariant: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertVariant: JSONException " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Upserts MasterBodyType rows keyed by btype_id inside one transaction. The update count is
     * logged, and 0 means no row matched.
     */
    public String insertBType(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertBType: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterBodyType (btype_id,btype_name,variant_id,model_id,make_id,veh_cat_id) VALUES (?, ?, ?, ?, ?, ?);");

            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    String mBTypeId = jsonObject1.getString("btype_id");
                    // Existing rows are updated, new ones inserted
                    if (isAvailableInTable("MasterBodyType", "btype_id", mBTypeId)) {
                        ContentValues bTypeValues = new ContentValues();
                        bTypeValues.put("btype_name", jsonObject1.getString("btype_name"));
                        bTypeValues.put("variant_id", jsonObject1.getString("variant_id"));
                        bTypeValues.put("model_id", jsonObject1.getString("model_id"));
                        bTypeValues.put("make_id", jsonObject1.getString("make_id"));
                        // This method's JSON key is "vehicle_cat", unlike the keys the model and
                        // variant methods read. Insert position 6 uses the same key.
                        bTypeValues.put("veh_cat_id", jsonObject1.getString("vehicle_cat"));
                        // The count is the number of rows changed. The same id should match at
                        // most one row, so 0 or 1 is expected.
                        int isUpdated = db.update("MasterBodyType", bTypeValues, "btype_id=?", new String[]{mBTypeId});
                        Log.i(TAG, "insertBType: " + isUpdated);
                    } else {
                        insertStmt.bindString(1, jsonObject1.getString("btype_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("btype_name"));
                        insertStmt.bindString(3, jsonObject1.getString("variant_id"));
                        insertStmt.bindString(4, jsonObject1.getString("model_id"));
                        insertStmt.bindString(5, jsonObject1.getString("make_id"));
                        insertStmt.bindString(6, jsonObject1.getString("vehicle_cat")); // Server Response
                        insertStmt.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.e(TAG, "insertBType: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "insertBType: JSONException " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only MasterBodyType load. Every element is inserted and a rejected row rolls back the
     * batch.
     */
    public String insertBTypeOld(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertBType: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterBodyType (btype_id,btype_name,variant_id,model_id,make_id,veh_cat_id) VALUES (?, ?, ?, ?, ?, ?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    insertStmt.bindString(1, jsonObject1.getString("btype_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("btype_name"));
                    insertStmt.bindString(3, jsonObject1.getString("variant_id"));
                    insertStmt.bindString(4, jsonObject1.getString("model_id"));
                    insertStmt.bindString(5, jsonObject1.getString("make_id"));
                    insertStmt.bindString(6, jsonObject1.getString("vehicle_cat")); // Server Response
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertBType: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertBType: JSONException " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only MasterYard load, writing yard_id and yard_name for each element.
     */
    public String insertYardOld(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertYard: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterYard (yard_id,yard_name) VALUES (?, ?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    insertStmt.bindString(1, jsonObject1.getString("yard_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("yard_name"));
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertYard: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertYard: " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Upserts MasterYard rows keyed by yard_id. Only yard_name changes on update.
     */
    public String insertYard(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertYard: " + jsonObject.toString());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterYard (yard_id,yard_name) VALUES (?, ?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    // The id is read once and used both for the existence check and as the update
                    // key, so both use the same value.
                    String mYardId = jsonObject1.getString("yard_id");
                    // Existing rows are updated, new ones inserted
                    if (isAvailableInTable("MasterYard", "yard_id", mYardId )) {
                        ContentValues yardValues = new ContentValues();
                        yardValues.put("yard_name", jsonObject1.getString("yard_name"));
                        db.update("MasterYard", yardValues, "yard_id=?", new String[]{mYardId});
                    } else {
                        insertStmt.bindString(1, jsonObject1.getString("yard_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("yard_name"));
                        insertStmt.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertYard: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertYard: " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * This is the only method here that is synchronized, and the lock is this adapter instance. It
     * upserts MasterClient rows keyed by ai_comp_id, all nine columns, in one transaction.
     */
    public synchronized String insertClient(JSONObject jsonObject) throws JSONException {
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterClient (ai_comp_id,ai_comp_name,fees_type,ai_comp_status,retail_fees_type,repo_fees_type,b2c_fees_type,can_fees_type,allowed_vehicle_types) VALUES (?, ?, ?, ?, ?, ?, ?,?,?);");

            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    // ai_comp_id is both the existence-check value and the update key. On insert
                    // it is read from the JSON again at position 1.
                    String mAiComId = jsonObject1.getString("ai_comp_id");
                    // Existing rows are updated, new ones inserted
                    if (isAvailableInTable("MasterClient", "ai_comp_id", mAiComId)) {
                        ContentValues clientValues = new ContentValues();
                        clientValues.put("ai_comp_name", jsonObject1.getString("ai_comp_name"));
                        clientValues.put("fees_type", jsonObject1.getString("fees_type"));
                        clientValues.put("ai_comp_status", jsonObject1.getString("ai_comp_status"));
                        clientValues.put("retail_fees_type", jsonObject1.getString("retail_fees_type"));
                        clientValues.put("repo_fees_type", jsonObject1.getString("repo_fees_type"));
                        clientValues.put("b2c_fees_type", jsonObject1.getString("b2c_fees_type"));
                        clientValues.put("can_fees_type", jsonObject1.getString("can_fees_type"));
                        // The JSON key "allowed_veh_types" fills the column
                        // "allowed_vehicle_types". Insert position 9 reads the same key.
                        clientValues.put("allowed_vehicle_types",jsonObject1.getString("allowed_veh_types"));
                        int isUpdated = db.update("MasterClient", clientValues, "ai_comp_id=?", new String[]{mAiComId});
                        Log.i(TAG, "updateClient: " + isUpdated);
                    } else {
                        insertStmt.bindString(1, jsonObject1.getString("ai_comp_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("ai_comp_name"));
                        insertStmt.bindString(3, jsonObject1.getString("fees_type")); // Server Response
                        insertStmt.bindString(4, jsonObject1.getString("ai_comp_status")); // Server Response
                        insertStmt.bindString(5, jsonObject1.getString("retail_fees_type")); // Server Response
                        insertStmt.bindString(6, jsonObject1.getString("repo_fees_type")); // Server Response
                        insertStmt.bindString(7, jsonObject1.getString("b2c_fees_type")); // Server Response
                        insertStmt.bindString(8, jsonObject1.getString("can_fees_type")); // Server Response
                        insertStmt.bindString(9, jsonObject1.getString("allowed_veh_types"));
                        insertStmt.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertClient: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertClient: JSONException " + e.getMessage());
        } catch (Exception e) {
            Log.i(TAG, "insertClient: Exception " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only load that writes just the first three MasterClient columns. The other six
     * columns are not written by this method.
     */
    public String insertClientOld(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertClient: " + jsonObject);
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterClient (ai_comp_id,ai_comp_name,fees_type) VALUES (?, ?, ?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    insertStmt.bindString(1, jsonObject1.getString("ai_comp_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("ai_comp_name"));
                    insertStmt.bindString(3, jsonObject1.getString("fees_type")); // Server Response
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertClient: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertClient: " + e.getMessage());
        } catch (Exception e) {
            Log.i(TAG, "insertClient: " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only load of insurer_id and ins_name into MasterPIInsurer. The remaining columns that
     * insertPIInsurerNew fills are not written here.
     */
    public String insertPIInsurer(JSONObject jsonObject) throws JSONException {
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterPIInsurer (insurer_id,ins_name) VALUES (?, ?);");
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    insertStmt.bindString(1, jsonObject1.getString("insurer_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("ins_name"));
                    insertStmt.executeInsert();
                }
                // Reached only when every insurer row was inserted. Otherwise endTransaction
                // discards the whole batch.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertPIInsurer: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertPIInsurer: JSONException " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only load of seven MasterPIInsurer columns. Each row is logged before it is bound, so
     * the log shows the row that was being processed when a failure occurs.
     */
    public String insertPIInsurerNew(JSONObject jsonObject) throws JSONException {
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    String.format("INSERT INTO %s (%s,%s,%s,%s,%s,%s,%s) VALUES (?, ?, ?, ?, ?, ?, ?);",
                            "MasterPIInsurer",
                            "insurer_id",
                            "ins_name",
                            "ins_status",
                            "create_permission",
                            "upload_digital_sign",
                            "upload_short_video",
                            "billing_type"));
            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    // Logged per row, so the last line before an exception names the element that
                    // caused the rollback.
                    Log.i(TAG, "insertPIInsurerNew: " + jsonObject1.toString());
                    insertStmt.bindString(1, jsonObject1.getString("insurer_id")); // Server Response
                    insertStmt.bindString(2, jsonObject1.getString("ins_name"));
                    insertStmt.bindString(3, jsonObject1.getString("ins_status"));
                    insertStmt.bindString(4, jsonObject1.getString("create_permission"));
                    insertStmt.bindString(5, jsonObject1.getString("upload_digital_sign"));
                    insertStmt.bindString(6, jsonObject1.getString("upload_short_video"));
                    insertStmt.bindString(7, jsonObject1.getString("billing_type"));
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertPIInsurer: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertPIInsurer: JSONException " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

}
