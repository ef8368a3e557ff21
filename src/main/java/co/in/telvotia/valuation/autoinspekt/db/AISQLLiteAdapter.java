package co.in.telvotia.valuation.autoinspekt.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AISQLLiteAdapter {
    public static final String DATABASE_NAME = "AIV2.db2";

    private static final String TABLE_NAME_LEAD_IDS = "LeadIDS";
    public static final String TABLE_NAME_LEAD_CATEGORY = "LeadCategory";
    public static final String TABLE_NAME_LEADS = "Leads";
    public static final String TABLE_NAME_VIDEOS = "Videos";
    private static final String TABLE_NAME_STEPS = "Steps";
    private static final String TABLE_NAME_IMAGES = "Images";

    public static final String COLUMN_Key_id = "id";
    public static final String COLUMN_Key_lead_id = "lead_id";
    public static final String COLUMN_Key_offline_lead_id = "offline_lead_id";
    public static final String COLUMN_Key_lead_ref_id = "lead_ref_id";
    public static final String COLUMN_Key_lead_type = "lead_type";
    public static final String COLUMN_Key_step1_json = "step1_json";
    public static final String COLUMN_Key_step2_json = "step2_json";
    public static final String COLUMN_Key_step3_json = "step3_json";
    public static final String COLUMN_Key_step4_json = "step4_json";
    public static final String COLUMN_Key_image_name = "image_name";
    public static final String COLUMN_Key_image_local_path = "image_local_path";
    public static final String COLUMN_Key_image_server_url = "image_server_url";
    public static final String COLUMN_Key_image_upload_status = "image_upload_status";
    public static final String COLUMN_Key_image_latitude = "img_latitude";
    public static final String COLUMN_Key_image_longitude = "img_longitude";
    public static final String COLUMN_Key_image_timestamp = "timestamp";
    public static final String COLUMN_Key_image_latitude_key = "img_latitude_key";
    public static final String COLUMN_Key_image_longitude_key = "img_longitude_key";
    public static final String COLUMN_Key_image_timestamp_key = "timestamp_key";
    public static final String COLUMN_Key_image_upload_timestamp = "image_upload_timestamp";
    public static final String COLUMN_Key_image_size = "image_size";
    public static final String COLUMN_Key_image_dimension = "image_dimension";
    public static final String COLUMN_Key_network_type = "network_type";
    public static final String COLUMN_Key_network_upload_speed = "network_upload_speed";
    public static final String COLUMN_Key_network_download_speed = "network_download_speed";
    public static final String COLUMN_Key_offline_Completed = "offline_completed";
    public static final String COLUMN_Key_images_synced = "images_synced";
    public static final String COLUMN_Key_main_api_synced = "main_api_synced";
    public static final String COLUMN_Key_offline_Completed_timestamp = "offline_completed_timestamp";
    public static final String COLUMN_key_main_api_response = "main_api_response";
    public static final String COLUMN_key_main_api_response_timestamp = "main_api_response_timestamp";
    public static final String COLUMN_Key_client_id = "client_id";
    public static final String COLUMN_Key_module_id = "module_id";
    public static final String COLUMN_Key_field_json = "field_json";

    private static final String COLUMN_vehicle_regno = "vehicle_regno";
    public static final String COLUMN_KEY_ins_status = "ins_status";
    public static final String COLUMN_KEY_create_permission = "create_permission";
    public static final String COLUMN_KEY_upload_digital_sign = "upload_digital_sign";
    public static final String COLUMN_KEY_upload_short_video = "upload_short_video";
    public static final String COLUMN_retail_fees_type = "retail_fees_type";
    public static final String COLUMN_b2c_fees_type = "b2c_fees_type";
    public static final String COLUMN_can_fees_type = "can_fees_type";
    public static final String COLUMN_repo_fees_type = "repo_fees_type";

    public static final String COLUMN_KEY_billing_type = "billing_type";
    public static final String COLUMN_proc_fees_type = "procurement_fees_type";

    public static final String COLUMN_insurer_id = "insurer_id";
    public static final String COLUMN_insurer_name = "insurer_name";
    private static final String COLUMN_branch_id = "branch_id";
    private static final String COLUMN_branch_name = "branch_name";
    private static final String COLUMN_ro_id = "ro_id";
    private static final String COLUMN_division_id = "division_id";
    private static final String COLUMN_ins_division_name = "ins_division_name";
    private static final String COLUMN_state_id = "state_id";
    private static final String COLUMN_state_name = "state_name";
    private static final String COLUMN_city_id = "city_id";
    private static final String COLUMN_city_name = "city_name";
    private static final String COLUMN_taluk_id = "taluk_id";
    private static final String COLUMN_locality_id = "locality_id";
    private static final String COLUMN_locality_name = "locality_name";
    private static final String COLUMN_pincode = "pincode";
    private static final String COLUMN_model_id = "model_id";
    private static final String COLUMN_model_name = "model_name";
    private static final String COLUMN_segment = "segment";
    private static final String COLUMN_phase_out_year = "phase_out_year";
    private static final String COLUMN_transmission_type = "transmission_type";
    private static final String COLUMN_fuel_type = "fuel_type";
    private static final String COLUMN_abs = "abs";
    private static final String COLUMN_airbag = "airbag";
    private static final String COLUMN_esp = "esp";
    private static final String COLUMN_reverse_parking_assistant = "reverse_parking_assistant";
    private static final String COLUMN_alloy_wheels = "alloy_wheels";
    private static final String COLUMN_cruise_control = "cruise_control";
    private static final String COLUMN_cubic_capacity = "cubic_capacity";

    private static final String COLUMN_btype_id = "btype_id";
    private static final String COLUMN_btype_name = "btype_name";
    private static final String COLUMN_variant_id = "variant_id";
    private static final String COLUMN_variant_name = "variant_name";
    private static final String COLUMN_yard_id = "yard_id";
    private static final String COLUMN_yard_name = "yard_name";


    private static final String TABLE_NAME_Master_State = "MasterState";
    private static final String TABLE_NAME_Master_City = "MasterCity";
    private static final String TABLE_NAME_Master_Localities = "MasterLocalities";
    private static final String TABLE_NAME_Master_Make = "MasterMake";
    private static final String TABLE_NAME_Master_Model = "MasterModel";
    private static final String TABLE_NAME_Master_Variant = "MasterVariant";
    private static final String TABLE_NAME_Master_BodyType = "MasterBodyType";
    private static final String TABLE_NAME_Master_Insurer = "MasterInsurer";
    private static final String TABLE_NAME_Master_Division = "MasterDivision";
    private static final String TABLE_NAME_Master_Branch = "MasterBranch";
    public static final String TABLE_NAME_Master_Client = "MasterClient";
    private static final String TABLE_NAME_Master_Yard = "MasterYard";
    public static final String COLUMN_active_status = "active_status";

    private static final String TABLE_NAME_AI_Steps = "AI_Steps";
    private static final String TABLE_NAME_AI_Images = "AI_Images";

    public static final String COLUMN_JsonObject = "json_object";
    public static final String COLUMN_Method = "method_name";
    private static final String COLUMN_Status = "method_status";

    private static final String COLUMN_KeyId = "KeyId";
    private static final String COLUMN_KeyVal = "KeyVal";

    public static final String TABLE_NAME_Master_PIInsurer = "MasterPIInsurer";
    private static final String TABLE_NAME_Offline_PiData = "PIOffline_Data";
    private static final String TABLE_NAME_Offline_SLNo = "PIOffline_SLNo";
    private static final String TABLE_NAME_PI_Steps = "PI_Steps";
    private static final String TABLE_NAME_PI_Images = "PI_Images";

    public static final String COLUMN_veh_cat_id = "veh_cat_id";
    /**
     * This holds the same string as COLUMN_insurer_id, so MasterPIInsurer and MasterInsurer use
     * the same id column name. Only the name column differs: ins_name here, insurer_name there.
     */
    public static final String COLUMN_piinsurer_id = "insurer_id";
    public static final String COLUMN_piins_name = "ins_name";
    public static final String COLUMN_make_id = "make_id";
    public static final String COLUMN_make_name = "make_name";

    private static final String COLUMN_SlNo = "SlNo";
    private static final String COLUMN_Category = "Category";
    private static final String COLUMN_userid = "userid";
    private static final String COLUMN_report_no = "report_no";
    private static final String COLUMN_sheetstatus = "sheetstatus";
    private static final String COLUMN_customer_name = "customer_name";
    private static final String COLUMN_customer_mobile = "customer_mobile";
    private static final String COLUMN_vehicle_type = "vehicle_type";
    private static final String COLUMN_rec_amount = "rec_amount";
    private static final String COLUMN_fir = "fir";
    private static final String COLUMN_fir_details = "fir_details";
    private static final String COLUMN_remarks = "remarks";
    private static final String COLUMN_latitude = "latitude";
    private static final String COLUMN_longitude = "longitude";
    private static final String COLUMN_img1 = "img1";
    private static final String COLUMN_img2 = "img2";
    private static final String COLUMN_img3 = "img3";
    private static final String COLUMN_img4 = "img4";
    private static final String COLUMN_img5 = "img5";
    private static final String COLUMN_img6 = "img6";
    private static final String COLUMN_img7 = "img7";
    private static final String COLUMN_img8 = "img8";
    private static final String COLUMN_img9 = "img9";
    private static final String COLUMN_img10 = "img10";
    private static final String COLUMN_fees_type = "fees_type";
    private static final String COLUMN_ai_comp_id = "ai_comp_id";
    public static final String COLUMN_ai_comp_name = "ai_comp_name";
    private static final String COLUMN_ai_comp_status = "ai_comp_status";
    private static final String COLUMN_allowed_vehicle_types = "allowed_vehicle_types";
    private static final String COLUMN_division_status = "division_status";


    /**
     * This is the same "lead_id" string as COLUMN_Key_lead_id. Changing one constant does not
     * change the other, and queries using either must still match the same column.
     */
    public static final String COLUMN_LeadID = "lead_id";

    /**
     * There is no primary key, so repeated inserts for the same report_no add more rows. Only
     * userid and report_no are required. The ten img columns hold one value each.
     */
    private static final String DATABASE_CREATE_Offline_PiData =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Offline_PiData+"("+
                    COLUMN_userid +" TEXT not null, "+
                    COLUMN_report_no +" TEXT not null, "+
                    COLUMN_sheetstatus + " TEXT, " +
                    COLUMN_customer_name + " TEXT, " +
                    COLUMN_insurer_id +" TEXT, "+
                    COLUMN_customer_mobile + " TEXT, " +
                    COLUMN_vehicle_type + " TEXT, " +
                    COLUMN_rec_amount + " TEXT, " +
                    COLUMN_vehicle_regno + " TEXT, " +
                    COLUMN_fir +" TEXT, "+
                    COLUMN_fir_details +" TEXT, "+
                    COLUMN_remarks + " TEXT, " +
                    COLUMN_latitude +" TEXT, "+
                    COLUMN_longitude +" TEXT, "+
                    COLUMN_img1 +" TEXT, "+
                    COLUMN_img2 +" TEXT, "+
                    COLUMN_img3 +" TEXT, "+
                    COLUMN_img4 +" TEXT, "+
                    COLUMN_img5 +" TEXT, "+
                    COLUMN_img6 +" TEXT, "+
                    COLUMN_img7 +" TEXT, "+
                    COLUMN_img8 +" TEXT, "+
                    COLUMN_img9 +" TEXT, "+
                    COLUMN_img10 +" TEXT);";

    /**
     * Both columns are required. With no key, the same SlNo can appear more than once.
     */
    private static final String DATABASE_CREATE_Offline_SLNo =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Offline_SLNo+"("+
                    COLUMN_SlNo +" TEXT not null, "+
                    COLUMN_Category +" TEXT not null"+
                    ");";

    /**
     * lead_id may be NULL here, while every column in AI_Steps is not null. The JSON is stored as
     * a BLOB in both tables.
     */
    private static final String DATABASE_CREATE_PI_Steps =
    "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_PI_Steps+"("+
            COLUMN_Key_lead_id +" TEXT, "+
            COLUMN_JsonObject +" BLOB not null, "+
            COLUMN_Method +" TEXT"+
            ");";

    /**
     * Rows are key/value pairs grouped by lead_id. Nothing stops a lead from having the same KeyId
     * twice.
     */
    private static final String DATABASE_CREATE_PI_Images =
    "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_PI_Images+"("+
            COLUMN_Key_lead_id +" TEXT not null, "+
            COLUMN_KeyId +" TEXT not null, "+
            COLUMN_KeyVal +" BLOB not null"+
            ");";


    /**
     * insurer_id is the primary key, so a plain insert of an id already present fails. Only
     * insurer_name is required.
     */
    private static final String DATABASE_CREATE_Master_Insurer =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Insurer+"("+
                    COLUMN_insurer_id +" TEXT primary key, "+
                    COLUMN_insurer_name +" TEXT not null, " +
                    COLUMN_KEY_ins_status +" TEXT, "+
                    COLUMN_KEY_create_permission +" TEXT, "+
                    COLUMN_KEY_upload_digital_sign + " TEXT, " +
                    COLUMN_KEY_upload_short_video + " TEXT, " +
                    COLUMN_KEY_billing_type+" TEXT" +
                    ");";


    /**
     * division_id is the key. insurer_id links back to MasterInsurer but is not declared as a
     * foreign key, so no link is enforced.
     */
    private static final String DATABASE_CREATE_Master_Division =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Division +"("+
                    COLUMN_insurer_id +" TEXT, "+
                    COLUMN_division_id +" TEXT primary key, "+
                    COLUMN_ins_division_name +" TEXT not null, "+
                    COLUMN_ro_id +" TEXT, "+
                    COLUMN_division_status +" TEXT"+
                    ");";

    /**
     * branch_id is the key. A branch refers to its insurer and division only by plain TEXT ids.
     */
    private static final String DATABASE_CREATE_Master_Branch =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Branch+"("+
                    COLUMN_insurer_id +" TEXT, "+
                    COLUMN_division_id +" TEXT, "+
                    COLUMN_branch_id +" TEXT primary key, "+
                    COLUMN_branch_name +" TEXT not null, " +
                    COLUMN_ro_id +" TEXT, "+
                    COLUMN_active_status+" TEXT"+
                    ");";

    /**
     * Every column except procurement_fees_type is not null. A master row missing any other fees
     * type, the status or allowed_vehicle_types cannot be inserted.
     */
    private static final String DATABASE_CREATE_Master_Client =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Client+"("+
                    COLUMN_ai_comp_id +" TEXT primary key, "+
                    COLUMN_ai_comp_name +" TEXT not null, "+
                    COLUMN_ai_comp_status +" TEXT not null, "+
                    COLUMN_fees_type +" TEXT not null, "+
                    COLUMN_retail_fees_type +" TEXT not null, "+
                    COLUMN_repo_fees_type +" TEXT not null, "+
                    COLUMN_b2c_fees_type +" TEXT not null, "+
                    COLUMN_can_fees_type +" TEXT not null, "+
                    COLUMN_proc_fees_type +" TEXT, "+
                    COLUMN_allowed_vehicle_types +" TEXT not null"+
                    ");";

    /**
     * All four columns are required, so an insert without a method_status value fails.
     */
    private static final String DATABASE_CREATE_AI_Steps =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_AI_Steps+"("+
                    COLUMN_Key_lead_id +" TEXT not null, "+
                    COLUMN_JsonObject +" BLOB not null, "+
                    COLUMN_Method +" TEXT not null, "+
                    COLUMN_Status +" TEXT not null"+
                    ");";

    private static final String DATABASE_CREATE_AI_Images =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_AI_Images+"("+
                    COLUMN_Key_lead_id +" TEXT not null, "+
                    COLUMN_KeyId +" TEXT not null, "+
                    COLUMN_KeyVal +" BLOB not null"+
                    ");";

    private static final String DATABASE_CREATE_Master_State =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_State+"("+
                    COLUMN_state_id +" TEXT primary key, "+
                    COLUMN_state_name +" TEXT not null"+
                    ");";

    private static final String DATABASE_CREATE_Master_City=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_City+"("+
                    COLUMN_city_id +" TEXT primary key, "+
                    COLUMN_city_name +" TEXT not null, "+
                    COLUMN_state_id +" TEXT not null"+
                    ");";

    /**
     * A locality must carry its pincode, taluk, state and city ids. None of these may be NULL.
     */
    private static final String DATABASE_CREATE_Master_Localities=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Localities+"("+
                    COLUMN_locality_id +" TEXT primary key, "+
                    COLUMN_locality_name +" TEXT not null, "+
                    COLUMN_pincode +" TEXT not null, "+
                    COLUMN_taluk_id +" TEXT not null, "+
                    COLUMN_state_id +" TEXT not null, "+
                    COLUMN_city_id +" TEXT not null"+
                    ");";

    private static final String DATABASE_CREATE_Master_Make =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Make+"("+
                    COLUMN_make_id+" TEXT primary key, "+
                    COLUMN_make_name+" TEXT not null, "+
                    COLUMN_veh_cat_id+" TEXT not null"+
                    ");";

    private static final String DATABASE_CREATE_Master_Model=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Model+"("+
                    COLUMN_model_id +" TEXT primary key, "+
                    COLUMN_model_name +" TEXT not null, "+
                    COLUMN_make_id +" TEXT not null, "+
                    COLUMN_veh_cat_id+" TEXT not null"+
                    ");";

    /**
     * Every variant attribute column is not null. A source row lacking any feature flag or
     * cubic_capacity cannot be inserted and must be given a value first.
     */
    private static final String DATABASE_CREATE_Master_Variant=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Variant+"("+
                    COLUMN_variant_id +" TEXT primary key, "+
                    COLUMN_variant_name +" TEXT not null, "+
                    COLUMN_model_id +" TEXT not null, "+
                    COLUMN_make_id+" TEXT not null, "+
                    COLUMN_veh_cat_id+" TEXT not null, "+
                    COLUMN_segment+" TEXT not null, "+
                    COLUMN_phase_out_year+" TEXT not null, "+
                    COLUMN_transmission_type+" TEXT not null, "+
                    COLUMN_fuel_type+" TEXT not null, "+
                    COLUMN_abs+" TEXT not null, "+
                    COLUMN_airbag+" TEXT not null, "+
                    COLUMN_esp+" TEXT not null, "+
                    COLUMN_reverse_parking_assistant+" TEXT not null, "+
                    COLUMN_alloy_wheels+" TEXT not null, "+
                    COLUMN_cruise_control+" TEXT not null, "+
                    COLUMN_cubic_capacity+" TEXT not null"+
                    ");";

    /**
     * A body type row repeats the full chain of ids, from variant up to vehicle category, and all
     * of them are required.
     */
    private static final String DATABASE_CREATE_Master_BodyType=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_BodyType+"("+
                    COLUMN_btype_id +" TEXT primary key, "+
                    COLUMN_btype_name +" TEXT not null, "+
                    COLUMN_variant_id +" TEXT not null, "+
                    COLUMN_model_id +" TEXT not null, "+
                    COLUMN_make_id+" TEXT not null, "+
                    COLUMN_veh_cat_id+" TEXT not null"+
                    ");";

    private static final String DATABASE_CREATE_Master_Yard=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Yard+"("+
                    COLUMN_yard_id +" TEXT primary key, "+
                    COLUMN_yard_name +" TEXT not null"+
                    ");";

    /**
     * This is the schema version number that goes with these CREATE strings.
     */
    private static final int DATABASE_VERSION = 36;
    //AI Common Lead Images
    private static final String DATABASE_CREATE_IMAGES = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",   // 18 Fields
            TABLE_NAME_IMAGES,
            COLUMN_Key_lead_id,
            COLUMN_Key_image_name,
            COLUMN_Key_image_local_path,
            COLUMN_Key_image_server_url,
            COLUMN_Key_image_latitude_key,
            COLUMN_Key_image_latitude,
            COLUMN_Key_image_longitude_key,
            COLUMN_Key_image_longitude,
            COLUMN_Key_image_timestamp_key,
            COLUMN_Key_image_timestamp,
            COLUMN_Key_image_upload_status,
            COLUMN_Key_lead_type,
            COLUMN_Key_image_upload_timestamp,
            COLUMN_Key_image_size,
            COLUMN_Key_image_dimension,
            COLUMN_Key_network_type,
            COLUMN_Key_network_upload_speed,
            COLUMN_Key_network_download_speed);

    private static final String DATABASE_CREATE_STEPS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",    // 6 Fields
            TABLE_NAME_STEPS,
            COLUMN_Key_lead_id,
            COLUMN_Key_step1_json,
            COLUMN_Key_step2_json,
            COLUMN_Key_step3_json,
            COLUMN_Key_step4_json,
            COLUMN_Key_lead_type
    );

    /**
     * No column is a key, so the same lead_id can appear in several rows. Every value, including
     * the sync flags and timestamps, is stored as TEXT.
     */
    private static final String DATABASE_CREATE_LEADS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",  // 11 fields
            TABLE_NAME_LEADS,
            COLUMN_Key_lead_id,
            COLUMN_Key_offline_Completed,
            COLUMN_Key_images_synced,
            COLUMN_Key_main_api_synced,
            COLUMN_key_main_api_response,
            COLUMN_Key_lead_type,
            COLUMN_Key_offline_Completed_timestamp,
            COLUMN_key_main_api_response_timestamp,
            COLUMN_Key_network_type,
            COLUMN_Key_network_upload_speed,
            COLUMN_Key_network_download_speed
    );

    /**
     * Unlike Images, this has 16 columns. It has no latitude, longitude or timestamp *_key
     * columns, but it adds main_api_synced. Code shared between the two tables cannot assume the
     * same columns.
     */
    private static final String DATABASE_CREATE_VIDEOS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",   // 16 Fields
            TABLE_NAME_VIDEOS,
            COLUMN_Key_lead_id,
            COLUMN_Key_image_name,
            COLUMN_Key_image_local_path,
            COLUMN_Key_image_server_url,
            COLUMN_Key_image_latitude,
            COLUMN_Key_image_longitude,
            COLUMN_Key_image_timestamp,
            COLUMN_Key_image_upload_status,
            COLUMN_Key_main_api_synced,
            COLUMN_Key_lead_type,
            COLUMN_Key_image_upload_timestamp,
            COLUMN_Key_image_size,
            COLUMN_Key_image_dimension,
            COLUMN_Key_network_type,
            COLUMN_Key_network_upload_speed,
            COLUMN_Key_network_download_speed
    );

    /**
     * This links an offline_lead_id to its lead_id and lead_ref_id. Any of them may be NULL
     * because no column is constrained.
     */
    private static final String DATABASE_CREATE_TABLE_LEADIDS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);",   // 4 fields
            TABLE_NAME_LEAD_IDS,
            COLUMN_Key_offline_lead_id,
            COLUMN_Key_lead_id,
            COLUMN_Key_lead_ref_id,
            COLUMN_Key_lead_type);

    private static final String DATABASE_CREATE_TABLE_LEAD_CATEGORY = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);", //4 fields
            TABLE_NAME_LEAD_CATEGORY,
            COLUMN_Key_id,
            COLUMN_Key_module_id,
            COLUMN_Key_client_id,
            COLUMN_Key_field_json);

    // Shared database helper, database and singleton instance
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();
    /**
     * These are shared across the whole process. This class opens db once and never closes it, so
     * every caller works on the same connection.
     */
    private static DatabaseHelper DBHelper;
    private static SQLiteDatabase db;
    private static AISQLLiteAdapter aisqlLiteAdapter;

    // Constructor for AISQLLiteAdapter
    private AISQLLiteAdapter(Context context) {
        // A null context only skips this log line. It is still passed on to DatabaseHelper.
        if (context != null)
            Log.i(TAG, "AISQLLiteAdapter(Context ctx) instanceof " + context.getClass().getSimpleName());
        if (DBHelper == null){
            DBHelper = new DatabaseHelper(context);
        }
        if (db == null){
            db = DBHelper.getWritableDatabase();
        }
    }

    // multithreading - singleton design pattern
    public static synchronized AISQLLiteAdapter getInstance(Context context){
        if (aisqlLiteAdapter == null) {
            aisqlLiteAdapter = new AISQLLiteAdapter(context);
        }
        return aisqlLiteAdapter;
    }

    /**
     * This returns every row of sqlite_master with type 'table', which may include internal tables
     * such as android_metadata as well as the ones created here.
     */
    public List<String> getAllTables() {
        try {
            List<String> tables = new ArrayList<>();

            try {
                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
                if (cursor != null) {
                    try {
                        // When getCount() is 0, moveToFirst is never called and the list stays
                        // empty.
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                tables.add(cursor.getString(0));
                                cursor.moveToNext();
                            }
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }

            } catch (Exception e) {
                Log.i(TAG, "getAllTables: " + e.getMessage());
            }

            return tables;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The table name is joined into the SQL text because SQLite cannot bind an identifier as a ?
     * argument. Callers must pass the name of a table that exists, such as one returned by
     * getAllTables.
     */
    public void getTableData(String tableName) {
        try {
            try {
                Cursor cursor = db.rawQuery("SELECT * FROM " + tableName, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String[] columnNames = cursor.getColumnNames();
                                StringBuilder rowData = new StringBuilder();
                                for (String columnName : columnNames) {
                                    // A NULL column appends the text "null". For a row with id=5
                                    // and module_id NULL, the log line starts "5 null ". Values
                                    // are separated by single spaces, so a value that contains a
                                    // space cannot be told apart from two values.
                                    rowData.append(cursor.getString(cursor.getColumnIndex(columnName)))
                                            .append(" ");
                                }
                                Log.i(TAG, "getTableData: " + rowData);
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "getAllTables: " + e.getMessage());
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A null where-clause deletes every row. The return value is the number of rows removed, so 0
     * means the table was already empty.
     */
    public int deleteLocalities() {
        return db.delete(TABLE_NAME_Master_Localities, null, null);
    }

    //Master Tables
    private static final String DATABASE_CREATE_Master_PIInsurer=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_PIInsurer+"("+
                    COLUMN_piinsurer_id +" TEXT primary key, "+
                    COLUMN_piins_name +" TEXT not null, " +
                    COLUMN_KEY_ins_status +" TEXT, "+
                    COLUMN_KEY_create_permission +" TEXT, "+
                    COLUMN_KEY_upload_digital_sign + " TEXT, " +
                    COLUMN_KEY_upload_short_video + " TEXT, " +
                    COLUMN_KEY_billing_type + " TEXT" +
                    ");";
}
