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
 * Writes server JSON payloads into local SQLite tables. Every method reads the static db shared by
 * all instances, so it has to be open before any call.
 */
public class AISQLLiteAdapter {

    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    /**
     * Shared across all adapter instances; isOpen and every write dereference it, so a null here
     * throws NullPointerException.
     */
    private static SQLiteDatabase db;

    public void insertStepsInsPI(JSONObject object, String methodName, String leaadId){
        Log.i(TAG, "insertStepsInsPI: while inserting"+object.toString());
        try {
            ContentValues values = new ContentValues();
            // Stored as UTF-8 bytes, so the column holds a blob rather than text; readers must
            // decode with the same charset.
            values.put("json_object",object.toString().getBytes("UTF-8"));
            values.put("lead_id",leaadId);
            values.put("method_name",methodName);
            // Upsert keyed on the pair lead_id and method_name, giving one stored step per method
            // per lead. The check and the write are separate statements, not one atomic step.
            if(isAvailableInTableCommon("PI_Steps","lead_id",leaadId,"method_name",methodName)){
                long status = db.update("PI_Steps",values,"lead_id=? AND method_name=?",new String[]{leaadId,methodName});
                Log.i(TAG, "updateStepsInsPI: "+status);
            }else{
                long status = db.insert("PI_Steps",null,values);
                Log.i(TAG, "insertStepsInsPI: status "+ status);
            }
        }catch (Exception e){
            Log.e(TAG, "insertStepsInsPI: Exception "+e.toString());
            e.printStackTrace();
        }

    }

    public boolean isOpen() throws SQLException {
        return db.isOpen();
    }

    public void insertOfflineSlNo(String slnos){
        Log.i(TAG, "insertOfflineSlNo: "+slnos);
        try {
            // Input must be "category-start-end"; a category that itself contains '-' shifts the
            // parts. A missing part or a non-numeric bound throws here, before any row is written,
            // and is only logged.
            String[] params=slnos.split("-");
            String category=params[0];
            int slno_start=Integer.parseInt(params[1].trim());
            int slno_end=Integer.parseInt(params[2].trim());
            // The range is half-open: "2W-100-103" stores 100, 101 and 102 under category "2W",
            // and an end not above the start stores nothing. Each insert commits on its own, and a
            // failed one returns -1 without stopping the loop.
            for(int i=slno_start;i<slno_end;i++) {
                ContentValues values = new ContentValues();
                values.put("SlNo", String.valueOf(i));
                values.put("Category", category.trim());
                long inserted = db.insert("PIOffline_SLNo", null, values);
                Log.i(TAG, "insertOfflineSlNo: " + inserted);
            }
        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
    }


    public void insertOfflineSlNoON(JSONObject object){
        Log.i(TAG, "insertOfflineSlNoON: "+object.toString());
        JSONObject jsonObject = null;
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            // An empty "result" array writes nothing. A bad element stops the loop, but rows
            // already inserted stay, because no transaction wraps them.
            if(jsonArray.length()>=1){
                for (int i=0;i<jsonArray.length();i++){
                    // Each element is turned into a string and parsed again, so elements may be
                    // objects or strings holding a JSON object.
                    jsonObject = new JSONObject(jsonArray.getString(i));
                    ContentValues values = new ContentValues();
                    values.put("SlNo",jsonObject.getString("report_no"));

                    // unknown vehicle types leave the category empty (null)
                    String category = null;
                    switch (jsonObject.getString("vehicle_type")){
                        case "1":
                            category = "2W";
                            break;
                        case "2":
                            category = "4W";
                            break;
                        case "3":
                            category = "CV";
                            break;
                    }
                    values.put("Category",category);
                    long status = db.insert("PIOffline_SLNo",null,values);
                    Log.i(TAG, "insertOfflineSlNoON: "+status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void insertOfflinePiData(JSONObject object) throws JSONException {
        Log.i(TAG, "insertOfflinePiData: "+object.toString());
        ContentValues values = new ContentValues();
            values.put("userid",object.getString("userid"));
            values.put("report_no",object.getString("report_no"));
            values.put("sheetstatus",object.getString("sheetstatus"));
            values.put("customer_name",object.getString("customer_name"));
            values.put("insurer_id",object.getString("insurer_id"));
            values.put("customer_mobile",object.getString("customer_mobile"));
            values.put("vehicle_type",object.getString("vehicle_type"));
            values.put("rec_amount",object.getString("rec_amount"));
            values.put("vehicle_regno",object.getString("vehicle_regno"));
            values.put("fir",object.getString("fir"));
            values.put("fir_details",object.getString("fir_details"));
            values.put("remarks",object.getString("remarks"));
            values.put("latitude",object.getString("latitude"));
            values.put("longitude",object.getString("longitude"));
            values.put("img1",object.getString("img1"));
            values.put("img2",object.getString("img2"));
            values.put("img3",object.getString("img3"));
            values.put("img4",object.getString("img4"));
            values.put("img5",object.getString("img5"));
            values.put("img6",object.getString("img6"));
            values.put("img7",object.getString("img7"));
            values.put("img8",object.getString("img8"));
            values.put("img9",object.getString("img9"));
            values.put("img10",object.getString("img10"));

        // Every key above must be present, otherwise getString throws to the caller before this
        // point and no row is written. The row id returned, -1 on failure, is ignored.
        db.insert("PIOffline_Data", null, values);

    }


    public void insertMasterInsurer(JSONObject object){
        Log.i(TAG, "insertMasterInsurer: "+object.toString());

        JSONObject jsonObject = null;
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            if(jsonArray.length()>=1){
            for (int i=0;i<jsonArray.length();i++){
                jsonObject = new JSONObject(jsonArray.getString(i));
                ContentValues values = new ContentValues();
                values.put("insurer_name",jsonObject.getString("ins_name"));
                String insurer_id = jsonObject.getString("insurer_id");
                // insurer_id is put only on insert; on update it is the match key and only
                // insurer_name changes.
                if(isAvailableInTable("MasterInsurer","insurer_id",insurer_id)){
                    db.update("MasterInsurer",values,"insurer_id=?",new String[]{insurer_id});
                }else{
                    values.put("insurer_id",jsonObject.getString("insurer_id"));
                    db.insert("MasterInsurer",null,values);
                }
                Log.i(TAG, "insertMasterInsurer: ");

            }
            }
        } catch (JSONException e) {
            Log.i(TAG, "insertMasterInsurer: "+e.getMessage());
        }
    }
//    insurer_id, ins_name, ins_status, create_permission, upload_digital_sign, upload_short_video, billing type

    void insertMasterInsurerNew(JSONObject object){
        Log.i(TAG, "insertMasterInsurer: "+object.toString());

        JSONObject jsonObject = null;
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            if(jsonArray.length()>=1){
                for (int i=0;i<jsonArray.length();i++){
                    jsonObject = new JSONObject(jsonArray.getString(i));
                    ContentValues values = new ContentValues();
                    values.put("ins_name",jsonObject.getString("ins_name"));
                    values.put("ins_status",jsonObject.getString("ins_status"));
                    values.put("create_permission",jsonObject.getString("create_permission"));
                    values.put("upload_digital_sign",jsonObject.getString("upload_digital_sign"));
                    values.put("upload_short_video",jsonObject.getString("upload_short_video"));
                    values.put("billing_type",jsonObject.getString("billing_type"));
                    String insurer_id = jsonObject.getString("insurer_id");
                    // Same upsert as insertMasterInsurer but into MasterPIInsurer, with the
                    // status, permission, upload and billing columns refreshed on update.
                    if(isAvailableInTable("MasterPIInsurer","insurer_id",insurer_id)){
                        db.update("MasterPIInsurer",values,String.format("%s=?","insurer_id"),new String[]{insurer_id});
                    }else{
                        values.put("insurer_id",jsonObject.getString("insurer_id"));
                        db.insert("MasterPIInsurer",null,values);
                    }
                    Log.i(TAG, "insertMasterInsurer: ");

                }
            }
        } catch (JSONException e) {
            Log.i(TAG, "insertMasterInsurer: "+e.getMessage());
        }
    }

    public void insertMasterInsurerOld(JSONObject object){
        Log.i(TAG, "insertMasterInsurer: "+object.toString());

        JSONObject jsonObject = null;
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            if(jsonArray.length()>=1){
                for (int i=0;i<jsonArray.length();i++){
                    jsonObject = new JSONObject(jsonArray.getString(i));
                    ContentValues values = new ContentValues();
                    values.put("insurer_id",jsonObject.getString("insurer_id"));
                    values.put("insurer_name",jsonObject.getString("ins_name"));
                    // No existence check: a repeated insurer_id depends on the table's
                    // constraints, and a rejected insert shows up only as status -1 in the log.
                    long status = db.insert("MasterInsurer",null,values);
                    Log.i(TAG, "insertMasterInsurer: " + status);
                }
            }
        } catch (JSONException e) {
            Log.i(TAG, "insertMasterInsurer: "+e.getMessage());
        }
    }


    public void insertState(JSONObject object) throws JSONException{
        Log.i(TAG, "insertState: "+object.toString());
        Log.i(TAG, "insertState: "+object.toString().length());

        try {

            String UPDATE2 = "INSERT INTO MasterState " +
                    "(state_id,state_name) VALUES (?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            // The statement is compiled once before the transaction and reused inside it, so all
            // rows of one payload commit together or not at all.
            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));

                    String state_id = jsnObj.getString("state_id");
                    // Known ids are updated in place so a repeated sync refreshes names instead of
                    // adding a second row.
                    if(isAvailableInTable("MasterState","state_id",state_id)){
                        ContentValues values = new ContentValues();
                        values.put("state_name",jsnObj.getString("state_name"));
                        db.update("MasterState",values,"state_id=?",new String[]{state_id});
                    }else {
                        // The one compiled statement is reused for each new id; binding both
                        // indexes again replaces the previous row's values.
                        insert.bindString(1, jsnObj.getString("state_id"));
                        insert.bindString(2, jsnObj.getString("state_name"));
                        insert.executeInsert();
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful, for instance when a record lacks a key, this
                // rolls back every row of the batch, updates included, and the JSONException is
                // logged by the outer catch.
                db.endTransaction();
            }

        }catch(SQLException e) {
            Log.i(TAG, "insertState: SQLException "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertState: JSONException "+e.getMessage());
        }

        // Throws JSONException when "field" is absent, after the batch has already been committed
        // or rolled back; the value read is discarded.
        object.getString("field");
    }

    public String insertStateOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertState: "+object.toString());

        try {

            String UPDATE2 = "INSERT INTO MasterState " +
                    "(state_id,state_name) VALUES (?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


                    // Plain insert with no existence check; unlike insertState, a second sync of
                    // the same ids depends on the table's constraints.
                    insert.bindString(1, jsnObj.getString("state_id"));
                    insert.bindString(2, jsnObj.getString("state_name"));
                    insert.executeInsert();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        }catch(SQLException e) {
            Log.i(TAG, "insertState: SQLException "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertState: JSONException "+e.getMessage());
        }

        // Throws JSONException when "field" is absent; otherwise its value is returned after the
        // batch has been committed or rolled back.
        return object.getString("field");
    }


    public void insertCity(JSONObject object) throws JSONException{
        try {

            String UPDATE2 = "INSERT INTO MasterCity " +
                    "(city_id,city_name,state_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


                    String city_id = jsnObj.getString("city_id");
                    // Existing cities get city_name and state_id refreshed; new ones go through
                    // the compiled insert.
                    if(isAvailableInTable("MasterCity","city_id",city_id)){
                        ContentValues values = new ContentValues();
                        values.put("city_name",jsnObj.getString("city_name"));
                        values.put("state_id",jsnObj.getString("state_id"));
                        db.update("MasterCity",values,"city_id=?",new String[]{city_id});
                    }else {
                        insert.bindString(1, jsnObj.getString("city_id"));
                        insert.bindString(2, jsnObj.getString("city_name"));
                        insert.bindString(3, jsnObj.getString("state_id"));
                        insert.executeInsert();
                    }


                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        }catch(SQLException e) {
            e.printStackTrace();

        }catch (JSONException e){
            e.printStackTrace();
        }

        // As in insertState, throws when "field" is absent, after the batch is already settled.
        object.getString("field");
    }

    public String insertCityOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertCity: "+object.toString());

        try {

            String UPDATE2 = "INSERT INTO MasterCity " +
                    "(city_id,city_name,state_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


                    // Plain insert with no existence check, unlike insertCity.
                    insert.bindString(1, jsnObj.getString("city_id"));
                    insert.bindString(2, jsnObj.getString("city_name"));
                    insert.bindString(3, jsnObj.getString("state_id"));
                    insert.executeInsert();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        }catch(SQLException e) {
            e.printStackTrace();

        }catch (JSONException e){
            e.printStackTrace();
        }

        return object.getString("field");
    }


    public void insertLocalities(JSONObject object) throws JSONException{
        Log.i(TAG, "insertLocalities: "+object.toString());
        Log.i(TAG, "insertLocalities: Thread Name "+ Thread.currentThread().getName());
        JSONObject jsnObj = null;
        try {

            String UPDATE2 = "INSERT INTO MasterLocalities " +
                    "(locality_id,locality_name,state_id,pincode,taluk_id,city_id) VALUES (?, ?, ?, ?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();

            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));

                    String locality_id = jsnObj.getString("locality_id");
                    // Existing localities get all five non-key columns refreshed; city_id,
                    // taluk_id and state_id are stored as given without checking they exist.
                    if(isAvailableInTable("MasterLocalities","locality_id",locality_id)){
                        ContentValues values = new ContentValues();
                        values.put("locality_name",jsnObj.getString("locality_name"));
                        values.put("state_id",jsnObj.getString("state_id"));
                        values.put("pincode",jsnObj.getString("pincode"));
                        values.put("taluk_id",jsnObj.getString("taluk_id"));
                        values.put("city_id",jsnObj.getString("city_id"));
                        db.update("MasterLocalities",values,"locality_id=?",new String[]{locality_id});
                    }else {

                        insert.bindString(1, jsnObj.getString("locality_id"));
                        insert.bindString(2, jsnObj.getString("locality_name"));
                        insert.bindString(3, jsnObj.getString("state_id"));
                        insert.bindString(4, jsnObj.getString("pincode"));
                        insert.bindString(5, jsnObj.getString("taluk_id"));
                        insert.bindString(6, jsnObj.getString("city_id"));
                        insert.executeInsert();
                    }

                }

                db.setTransactionSuccessful();
            } catch (
                    Exception e){
                Log.i(TAG, "insertLocalities: "+e.getMessage());
            }
            finally {
                // The inner catch swallows every failure, so setTransactionSuccessful is skipped
                // and endTransaction rolls back the whole batch, updates included; the outer
                // catches never see these errors. jsnObj then holds the record being parsed when
                // it stopped, or the last record after a success.
                db.endTransaction();
                if(jsnObj != null){
                    Log.i(TAG, "Finally "+jsnObj.toString());
                }
            }


        }catch(SQLException e) {
            Log.i(TAG, "insertLocalities: "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertLocalities: "+e.getMessage());
        }

        // Throws when "field" is absent, even after the batch has been rolled back and the failure
        // only logged.
        object.getString("field");
    }


    public String insertLocalitiesOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertLocalities: "+object.toString());
        Log.i(TAG, "insertLocalities: "+object.toString().length());

        try {

            String UPDATE2 = "INSERT INTO MasterLocalities " +
                    "(locality_id,locality_name,state_id,pincode,taluk_id,city_id) VALUES (?, ?, ?, ?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


                    // Plain insert with no existence check, unlike insertLocalities.
                    insert.bindString(1, jsnObj.getString("locality_id"));
                    insert.bindString(2, jsnObj.getString("locality_name"));
                    insert.bindString(3, jsnObj.getString("state_id"));
                    insert.bindString(4, jsnObj.getString("pincode"));
                    insert.bindString(5, jsnObj.getString("taluk_id"));
                    insert.bindString(6, jsnObj.getString("city_id"));
                    insert.executeInsert();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        }catch(SQLException e) {
            Log.i(TAG, "insertLocalities: "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertLocalities: "+e.getMessage());
        }

        return object.getString("field");
    }


    public void insertMake(JSONObject object) throws JSONException{
        Log.i(TAG, "insertMake: "+object.toString());
        Log.i(TAG, "insertMoake: "+object.toString().length());
        try {

            String UPDATE2 = "INSERT INTO MasterMake " +
                    "(make_id,make_name,veh_cat_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));

                    String make_id = jsnObj.getString("make_id");
                    // Existing makes get make_name and veh_cat_id refreshed; new ones go through
                    // the compiled insert.
                    if(isAvailableInTable("MasterMake","make_id",make_id)){
                        ContentValues values = new ContentValues();
                        values.put("make_name",jsnObj.getString("make_name"));
                        values.put("veh_cat_id",jsnObj.getString("veh_cat_id"));
                        db.update("MasterMake",values,"make_id=?",new String[]{make_id});
                    }else {
                        insert.bindString(1, jsnObj.getString("make_id"));
                        insert.bindString(2, jsnObj.getString("make_name"));
                        insert.bindString(3, jsnObj.getString("veh_cat_id"));
                        insert.executeInsert();
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }


        }catch(SQLException e) {
            Log.i(TAG, "insertMake: "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertMake: "+e.getMessage());
        }

        // Throws when "field" is absent, after the batch is already settled.
        object.getString("field");
    }

    public String insertMakeOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertMake: "+object.toString());

        try {

            String UPDATE2 = "INSERT INTO MasterMake " +
                    "(make_id,make_name,veh_cat_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(UPDATE2);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


                    // Plain insert with no existence check, unlike insertMake.
                    insert.bindString(1, jsnObj.getString("make_id"));
                    insert.bindString(2, jsnObj.getString("make_name"));
                    insert.bindString(3, jsnObj.getString("veh_cat_id"));
                    insert.executeInsert();

                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }


        }catch(SQLException e) {
            Log.i(TAG, "insertMake: "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertMake: "+e.getMessage());
        }

        return object.getString("field");
    }


}
