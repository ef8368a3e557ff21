package co.in.telvotia.valuation.autoinspekt.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Read-only lookups over the master tables and the Steps table. Every column value is bound
 * through a ? placeholder, and only fixed table and column names are formatted into the SQL.
 * Because String.valueOf turns a null argument into the text "null", a null id matches rows
 * holding that text instead of failing to bind.
 */
public class AISQLLiteAdapter{

    /**
     * Shared by all instances and must be open before any method runs; while it is null every
     * query throws a NullPointerException.
     */
    private static SQLiteDatabase db;
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    /**
     * The caller owns the returned cursor and must close it. When it has rows it is already on the
     * first one; when it is empty it stays before the first row.
     */
    public Cursor getMasterModel(String vehicleCatId,String makeId){
        Cursor cursor = db.rawQuery("Select * FROM MasterModel WHERE veh_cat_id=? and make_id=?",new String[]{String.valueOf(vehicleCatId),String.valueOf(makeId)});
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterModel: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public String getMasterModelID(String model_name){
        String model_id= "";
        // The argument is matched against model_id. Column 1 of the first match is returned, and
        // "" is returned when nothing matches or the query fails.
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?", "MasterModel","model_id"),new String[]{String.valueOf(model_name)})){
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    model_id = cursor.getString(1);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "getMasterModelID: ");
        }


        return model_id;
    }

    public String getMasterModelBasedID(String veh_id,String modelId){
        String model_id= "";
        // The veh_id argument is compared with make_id, not with veh_cat_id.
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=? and %s=?", "MasterModel", "make_id","model_id"),new String[]{String.valueOf(veh_id),String.valueOf(modelId)})){
            if(cursor != null){
                if(cursor.getCount() > 0){
                    Log.i(TAG, "getMasterModelBasedID: "+cursor.getCount());
                    cursor.moveToFirst();
                    model_id = cursor.getString(1);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "getMasterModelBasedID: ");
        }


        return model_id;
    }

    public Cursor getMasterModelOrderById(){
        // CAST sorts the ids as numbers, so "10" comes after "9". A plain text sort would put "10"
        // before "2".
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterModel","model_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterVariant(String vehicleCatId,String makeId,String modelId){
        Cursor cursor = db.rawQuery("Select * FROM MasterVariant WHERE veh_cat_id=? and make_id=? and model_id=?",new String[]{String.valueOf(vehicleCatId),String.valueOf(makeId),String.valueOf(modelId)});
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterVariant: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public String getMasterVariantBasedSegment(String veh_id,String model_id,String variant_id){
        String model_id1= "";
        // Column 5 is read by position from Select *, so changing the MasterVariant column order
        // changes what this returns.
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=? and %s=? and %s=?", "MasterVariant", "make_id","model_id","variant_id"),new String[]{String.valueOf(veh_id),String.valueOf(model_id),String.valueOf(variant_id)})){
            if(cursor != null ){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    model_id1 = cursor.getString(5);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "getMasterVariantBasedSegment: ");
        }


        return model_id1;
    }

    public Cursor getMasterBodyType(String vehicleCatId,String makeId,String modelId,String variantId){
        Cursor cursor = db.rawQuery("Select * FROM MasterBodyType WHERE veh_cat_id=? and make_id=? and model_id=? and variant_id=?",new String[]{String.valueOf(vehicleCatId),String.valueOf(makeId),String.valueOf(modelId),String.valueOf(variantId)});
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterVariant(){
        Cursor cursor = db.rawQuery("Select * FROM MasterVariant",null);
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterVariant: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterVariantOrderBy(){
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterVariant","variant_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterVariant: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public String getMasterVariantID(String variantId){
        String variant_id= "";
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?", "MasterVariant","variant_id"),new String[]{String.valueOf(variantId)})){
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    variant_id = cursor.getString(1);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "getMasterVariantID: ");
        }


        return variant_id;
    }

    /**
     * Only the first MasterClient row whose ai_comp_name equals clientName is used.
     */
    public String getFeesTypeBasedOnClientNameAndVehicleType(String clientName, String vehicleType) {
            String feesTypeId = "";
            try (Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s =?", "MasterClient", "ai_comp_name"), new String[]{String.valueOf(clientName)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        int i = -1;
                        cursor.moveToFirst();
                        // A null vehicleType throws here. The catch below turns that into an empty
                        // result, the same as an unknown type, which leaves i at -1.
                        switch (vehicleType) {
                        case "Retail":
                            i = 0;
                            break;
                        case "Repo":
                            i = 1;
                            break;
                        case "B2C":
                            i = 2;
                            break;
                        case "Cando":
                            i = 3;
                            break;
                        case "Procurement":
                            i = 4;
                            break;
                    }
                    // Retail reads column 3 and Repo reads column 4 by position, while Procurement
                    // reads procurement_fees_type by name. Any other index returns the empty
                    // string.
                    switch (i) {
                        case 0:
                            feesTypeId = cursor.getString(3);
                            break;
                        case 1:
                            feesTypeId = cursor.getString(4);
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            feesTypeId = cursor.getString(cursor.getColumnIndex("procurement_fees_type"));
                            break;
                    }
                }
            }
            } catch (Exception e) {
                Log.i(TAG, "getFeesTypeBasedOnClientNameAndVehicleType: " + e.getMessage());
            }
            return feesTypeId;
        }

    public Cursor getMasterBodyTypeOrderById(){
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterBodyType","btype_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterBodyType: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public String getMasterBodyTypeID(String btypeId){
        String bodytype_id= "";
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?", "MasterBodyType","btype_id"),new String[]{String.valueOf(btypeId)})){
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    bodytype_id = cursor.getString(1);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "getMasterBodyTypeID: ");
        }


        return bodytype_id;
    }

    public String getMasterCityName(String cityId){
        String cityName = "";
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?", "MasterCity","city_id"),new String[]{String.valueOf(cityId)})){
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    cityName = cursor.getString(1);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "getMasterCityName: "+e.getMessage());
        }


        return cityName;
    }

    public Cursor getMasterYard(){
        Cursor cursor = db.rawQuery("Select * FROM MasterYard",null);
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterYard: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterYardOrderById(){
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterYard","yard_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterYard: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterClient(){
        Cursor cursor = db.rawQuery("Select * FROM MasterClient",null);
        // Only getCount is guarded; an exception from rawQuery itself still reaches the caller.
        if(cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    Log.i(TAG, "getMasterClient: "+cursor.getCount());
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                Log.i(TAG, "getMasterClient: "+e.getMessage());
            }
        }
        return cursor;
    }
    public Cursor getMasterClientOrderById(){
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterClient","ai_comp_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }
    public Cursor getMasterClientBasedOnActiveStatus(){
        // ai_comp_status is compared as the text '1'. Only matching clients are returned, sorted
        // by name A to Z.
        Cursor cursor = db.rawQuery("Select * FROM MasterClient WHERE ai_comp_status ='1' order by ai_comp_name asc",null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public String getMasterClientIdUsingName(String clientName){
        String cityName = "";
        // Unlike the getters above, this has no catch, so query errors reach the caller. If
        // ai_comp_id is absent, getColumnIndex gives -1 for the read.
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?", "MasterClient","ai_comp_name"),new String[]{String.valueOf(clientName)})) {
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    cityName = cursor.getString(cursor.getColumnIndex("ai_comp_id"));
                }
            }
        }
        return cityName;
    }
    public String getMasterClient(String clientId){
        String clientName = "";
        try (Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?", "MasterClient","ai_comp_id"),new String[]{String.valueOf(clientId)})) {
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    clientName = cursor.getString(1);
                    cursor.close();
                }
            }
        }
        return clientName;
    }

    public String getVehicleTypeUsingClientName(String clientName) {
        String vType = "";
        // Returns allowed_vehicle_types of the first client with this name, or "" when none
        // matches.
        try (Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=?", "MasterClient", "ai_comp_name"), new String[]{String.valueOf(clientName)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    vType = cursor.getString(cursor.getColumnIndex("allowed_vehicle_types"));
                }
            }
        }
        return vType;
    }

    public String getVehicleTypeUsingClientId(String clientId) {
        String vType = "";
        try (Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=?", "MasterClient", "ai_comp_id"), new String[]{String.valueOf(clientId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    vType = cursor.getString(cursor.getColumnIndex("allowed_vehicle_types"));
                }
            }
        }
        return vType;
    }

    public String getStepStatusInTwoSteps(String leadId) {
        Log.i(TAG, "getStepStatusInTwoSteps: "+leadId);
        // Defaults to "0" so that a lead without a Steps row still yields a status.
        String status = "0";
        String query = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        try (Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(leadId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String step2Json = cursor.getString(cursor.getColumnIndex("step2_json"));
                    String step1Json = cursor.getString(cursor.getColumnIndex("step1_json"));
                    // "1" when step 2 data is stored, "2" when step 1 data is stored
                    if (step2Json != null && !step2Json.equals("")) {
                        status = "1";
                    }
                    // This check runs after the step 2 check, so when both JSON columns are filled
                    // the result is "2". When there is no row, or both columns are null or empty,
                    // the result stays "0".
                    if (step1Json != null && !step1Json.equals("")) {
                        status = "2";
                    }
                }
            }
        }
        Log.i(TAG, "getStepStatusInTwoSteps: "+status);
        return status;
    }
}
