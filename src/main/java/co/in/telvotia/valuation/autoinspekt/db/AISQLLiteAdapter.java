/*
 * Keeps one local SQLite database for an inspection app and is the single way the app reads and
 * writes it. Server JSON payloads with a "result" array fill master tables such as states, cities,
 * makes, models, variants, insurers, clients, divisions and branches. The same database holds
 * per-lead work: step JSON, image and video records, sync flags, and the mapping from offline lead
 * ids to server ids. getInstance builds the private constructor once, and that opens a static
 * DatabaseHelper and a static writable SQLiteDatabase that all adapter methods share. Bulk master
 * loads bind a compiled INSERT inside one transaction and update rows whose id already exists.
 * Cursor getters return open cursors that the caller must close, while string and flag getters
 * close their own cursor and fall back to "" or false.
 */
package co.in.telvotia.valuation.autoinspekt.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.fragment.CommonStepOneFragment;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields and the constructor is private, so every caller that goes
 * through getInstance works on the same database handle.
 */
public class AISQLLiteAdapter {
    /**
     * DatabaseHelper passes its own copy of this file name to SQLiteOpenHelper, so editing this
     * constant alone does not change which file is opened.
     */
    public static final String DATABASE_NAME = "AIV2.db2";

    /**
     * These constants hold the real table names, but most methods below write the same names as
     * string literals, so renaming a table needs every literal changed as well as the constant.
     */
    private static final String TABLE_NAME_LEAD_IDS = "LeadIDS";
    public static final String TABLE_NAME_LEAD_CATEGORY = "LeadCategory";
    public static final String TABLE_NAME_LEADS = "Leads";
    public static final String TABLE_NAME_VIDEOS = "Videos";
    private static final String TABLE_NAME_STEPS = "Steps";
    private static final String TABLE_NAME_IMAGES = "Images";

    /**
     * Column names for the per-lead tables (Images, Videos, Leads, Steps, LeadIDS, LeadCategory);
     * every column in those tables is TEXT, so numbers such as sizes and speeds are stored as
     * text.
     */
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
    /**
     * image_local_path is a file path on the device; insertImageData and insertVideoData read the
     * file there to fill image_size and image_dimension.
     */
    public static final String COLUMN_Key_image_local_path = "image_local_path";
    public static final String COLUMN_Key_image_server_url = "image_server_url";
    /**
     * Writers store "0" for pending and "1" for uploaded, and the Images and Videos queries filter
     * on those exact strings.
     */
    public static final String COLUMN_Key_image_upload_status = "image_upload_status";
    public static final String COLUMN_Key_image_latitude = "img_latitude";
    public static final String COLUMN_Key_image_longitude = "img_longitude";
    public static final String COLUMN_Key_image_timestamp = "timestamp";
    /**
     * Images keeps the JSON key name next to each latitude, longitude and timestamp value, and
     * copyUrlsToMainStepsTable uses these stored key names as the keys of the JSON it rebuilds.
     */
    public static final String COLUMN_Key_image_latitude_key = "img_latitude_key";
    public static final String COLUMN_Key_image_longitude_key = "img_longitude_key";
    public static final String COLUMN_Key_image_timestamp_key = "timestamp_key";
    public static final String COLUMN_Key_image_upload_timestamp = "image_upload_timestamp";
    public static final String COLUMN_Key_image_size = "image_size";
    public static final String COLUMN_Key_image_dimension = "image_dimension";
    public static final String COLUMN_Key_network_type = "network_type";
    public static final String COLUMN_Key_network_upload_speed = "network_upload_speed";
    public static final String COLUMN_Key_network_download_speed = "network_download_speed";
    /**
     * The Leads flags offline_completed, images_synced and main_api_synced are written only as the
     * strings "0" and "1", and LeadsOfflineChecks compares them as text.
     */
    public static final String COLUMN_Key_offline_Completed = "offline_completed";
    public static final String COLUMN_Key_images_synced = "images_synced";
    public static final String COLUMN_Key_main_api_synced = "main_api_synced";
    public static final String COLUMN_Key_offline_Completed_timestamp = "offline_completed_timestamp";
    public static final String COLUMN_key_main_api_response = "main_api_response";
    public static final String COLUMN_key_main_api_response_timestamp = "main_api_response_timestamp";
    public static final String COLUMN_Key_client_id = "client_id";
    public static final String COLUMN_Key_module_id = "module_id";
    public static final String COLUMN_Key_field_json = "field_json";

    /**
     * Columns used by the master tables and the PI offline tables; several of them are private
     * because only the CREATE strings in this class refer to them.
     */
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
    /**
     * Stored as text; getMasterBranch(divId, roId) returns only branches whose value is exactly
     * '1'.
     */
    public static final String COLUMN_active_status = "active_status";

    private static final String TABLE_NAME_AI_Steps = "AI_Steps";
    private static final String TABLE_NAME_AI_Images = "AI_Images";

    /**
     * AI_Steps and PI_Steps keep each step's JSON as UTF-8 bytes in json_object and name the step
     * in method_name.
     */
    public static final String COLUMN_JsonObject = "json_object";
    public static final String COLUMN_Method = "method_name";
    /**
     * method_status is "1" or "0"; getAISteps(method_name) returns only rows holding '1', and
     * insertSteps, insertStepsIns and updateAISteps decide which value a row gets.
     */
    private static final String COLUMN_Status = "method_status";

    /**
     * AI_Images and PI_Images store one row per key of an image JSON: KeyId is the key and KeyVal
     * the value as UTF-8 bytes.
     */
    private static final String COLUMN_KeyId = "KeyId";
    private static final String COLUMN_KeyVal = "KeyVal";

    public static final String TABLE_NAME_Master_PIInsurer = "MasterPIInsurer";
    private static final String TABLE_NAME_Offline_PiData = "PIOffline_Data";
    private static final String TABLE_NAME_Offline_SLNo = "PIOffline_SLNo";
    private static final String TABLE_NAME_PI_Steps = "PI_Steps";
    private static final String TABLE_NAME_PI_Images = "PI_Images";

    public static final String COLUMN_veh_cat_id = "veh_cat_id";
    /**
     * Holds the same text as COLUMN_insurer_id, so both insurer tables use insurer_id as their key
     * column.
     */
    public static final String COLUMN_piinsurer_id = "insurer_id";
    public static final String COLUMN_piins_name = "ins_name";
    public static final String COLUMN_make_id = "make_id";
    public static final String COLUMN_make_name = "make_name";

    /**
     * Columns of the PI offline tables; PIOffline_Data has one column per field of an offline
     * report and PIOffline_SLNo pairs a serial number with a category.
     */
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
     * Same text as COLUMN_Key_lead_id, so either constant names the same column.
     */
    public static final String COLUMN_LeadID = "lead_id";

    /**
     * There is no primary key, so repeated inserts for the same report_no add more rows. Only
     * userid and report_no are required. The twenty img columns hold one value each.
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
                    COLUMN_img10 +" TEXT, img11 TEXT, img12 TEXT, img13 TEXT, img14 TEXT, img15 TEXT, img16 TEXT, img17 TEXT, img18 TEXT, img19 TEXT, img20 TEXT);";

    /**
     * Neither column is a key, so the same SlNo can be stored more than once and deletes by SlNo
     * or Category remove every copy.
     */
    private static final String DATABASE_CREATE_Offline_SLNo =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Offline_SLNo+"("+
                    COLUMN_SlNo +" TEXT not null, "+
                    COLUMN_Category +" TEXT not null"+
                    ");";

    /**
     * lead_id and method_name may be NULL here, unlike AI_Steps where both are NOT NULL.
     */
    private static final String DATABASE_CREATE_PI_Steps =
    "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_PI_Steps+"("+
            COLUMN_Key_lead_id +" TEXT, "+
            COLUMN_JsonObject +" BLOB not null, "+
            COLUMN_Method +" TEXT"+
            ");";

    /**
     * All three columns are required; insertImagesPI keeps one row per (lead_id, KeyId) by
     * checking before it inserts.
     */
    private static final String DATABASE_CREATE_PI_Images =
    "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_PI_Images+"("+
            COLUMN_Key_lead_id +" TEXT not null, "+
            COLUMN_KeyId +" TEXT not null, "+
            COLUMN_KeyVal +" BLOB not null"+
            ");";


    /**
     * insurer_id is the primary key, so a second plain insert of the same id fails; the upsert
     * methods check for the id first.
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
     * division_id is the second column (index 1), which is why isAvailableInTable compares column
     * 1 for MasterDivision.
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
     * branch_id is the third column (index 2), which isBranchAvailable and isAvailableInTable read
     * by position.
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
     * Several readers use this column order by position: index 1 is ai_comp_name, 3 is fees_type
     * and 4 to 7 are the retail, repo, b2c and can fee types.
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
     * json_object is column index 1, which updateLeadIDAISteps reads with getBlob(1); there is no
     * key, so one row per (lead_id, method_name) holds only because writers check with
     * isAvailableInDB first.
     */
    private static final String DATABASE_CREATE_AI_Steps =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_AI_Steps+"("+
                    COLUMN_Key_lead_id +" TEXT not null, "+
                    COLUMN_JsonObject +" BLOB not null, "+
                    COLUMN_Method +" TEXT not null, "+
                    COLUMN_Status +" TEXT not null"+
                    ");";

    /**
     * Same shape as PI_Images; insertImages keeps one row per (lead_id, KeyId) by checking with
     * isAvailableInTable(leadId, keyId).
     */
    private static final String DATABASE_CREATE_AI_Images =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_AI_Images+"("+
                    COLUMN_Key_lead_id +" TEXT not null, "+
                    COLUMN_KeyId +" TEXT not null, "+
                    COLUMN_KeyVal +" BLOB not null"+
                    ");";

    /**
     * state_id is column 0, the position isAvailableInTable compares for every master table except
     * MasterDivision and MasterBranch.
     */
    private static final String DATABASE_CREATE_Master_State =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_State+"("+
                    COLUMN_state_id +" TEXT primary key, "+
                    COLUMN_state_name +" TEXT not null"+
                    ");";

    /**
     * state_id links each city to MasterState; getMasterCity(stateID) filters on it.
     */
    private static final String DATABASE_CREATE_Master_City=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_City+"("+
                    COLUMN_city_id +" TEXT primary key, "+
                    COLUMN_city_name +" TEXT not null, "+
                    COLUMN_state_id +" TEXT not null"+
                    ");";

    /**
     * Every column is NOT NULL, so each locality in a payload must carry all six fields or its
     * insert fails.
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

    /**
     * veh_cat_id groups makes by vehicle category, the filter getMasterMake uses.
     */
    private static final String DATABASE_CREATE_Master_Make =
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Make+"("+
                    COLUMN_make_id+" TEXT primary key, "+
                    COLUMN_make_name+" TEXT not null, "+
                    COLUMN_veh_cat_id+" TEXT not null"+
                    ");";

    /**
     * getMasterModel filters on veh_cat_id together with make_id.
     */
    private static final String DATABASE_CREATE_Master_Model=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Model+"("+
                    COLUMN_model_id +" TEXT primary key, "+
                    COLUMN_model_name +" TEXT not null, "+
                    COLUMN_make_id +" TEXT not null, "+
                    COLUMN_veh_cat_id+" TEXT not null"+
                    ");";

    /**
     * segment is column index 5, the position getMasterVariantBasedSegment reads; all sixteen
     * columns are NOT NULL.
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
     * A body type belongs to one variant, model, make and category, and getMasterBodyType filters
     * on all four.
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

    /**
     * Two-column table; getMasterYard lists it unfiltered.
     */
    private static final String DATABASE_CREATE_Master_Yard=
            "CREATE TABLE IF NOT EXISTS "+TABLE_NAME_Master_Yard+"("+
                    COLUMN_yard_id +" TEXT primary key, "+
                    COLUMN_yard_name +" TEXT not null"+
                    ");";

    /**
     * SQLiteOpenHelper compares this with the stored version and calls onUpgrade when it is
     * higher, which runs one upgradeFromPreviousVersion case for each version in between, so a new
     * number needs a matching case there.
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

    /**
     * One row per lead, with each step's JSON as text in its own column; the getStepStatusIn*
     * methods count how many of these columns are filled.
     */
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
     * Per-lead sync state: the three flags plus the main API response and timestamps and the
     * network details of the sync.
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
     * Reuses the image column names for video rows, and adds main_api_synced, which isVideoSynced
     * and updateVideoStatusIntoDB use.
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
     *
     * LeadIDS stores offline_lead_id next to lead_id, lead_ref_id and lead_type.
     */
    private static final String DATABASE_CREATE_TABLE_LEADIDS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);",   // 4 fields
            TABLE_NAME_LEAD_IDS,
            COLUMN_Key_offline_lead_id,
            COLUMN_Key_lead_id,
            COLUMN_Key_lead_ref_id,
            COLUMN_Key_lead_type);

    /**
     * insertLeadsCategoryData keeps one row per (module_id, client_id), and getParticularJSON
     * reads field_json from it.
     */
    private static final String DATABASE_CREATE_TABLE_LEAD_CATEGORY = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);", //4 fields
            TABLE_NAME_LEAD_CATEGORY,
            COLUMN_Key_id,
            COLUMN_Key_module_id,
            COLUMN_Key_client_id,
            COLUMN_Key_field_json);

    // Shared database helper, database and singleton instance
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();
    /**
     * Created once by the first constructor call and never reset, so the helper and the open
     * database live as long as the class.
     */
    private static DatabaseHelper DBHelper;
    /**
     * Every adapter method runs its SQL through this handle; it is set by the constructor before
     * any instance can be used.
     */
    private static SQLiteDatabase db;
    /**
     * The singleton that getInstance returns; copyUrlsToMainStepsTable also calls through it
     * directly.
     */
    private static AISQLLiteAdapter aisqlLiteAdapter;

    // Constructor for AISQLLiteAdapter
    private AISQLLiteAdapter(Context context) {
        // The context is used only for this log line and, on the first construction, to build the
        // helper; a null context skips the log.
        if (context != null)
            Log.i(TAG, "AISQLLiteAdapter(Context ctx) instanceof " + context.getClass().getSimpleName());
        if (DBHelper == null){
            // Only the first construction creates the helper, because DBHelper is static and
            // checked for null.
            DBHelper = new DatabaseHelper(context);
        }
        if (db == null){
            // getWritableDatabase creates or opens the file and runs onCreate or onUpgrade before
            // returning, so the schema is current once the constructor finishes.
            db = DBHelper.getWritableDatabase();
        }
    }

    // multithreading - singleton design pattern
    public static synchronized AISQLLiteAdapter getInstance(Context context){
        // The method is synchronized, so two threads cannot build two adapters; only the first
        // call's context reaches the helper and later context arguments are ignored.
        if (aisqlLiteAdapter == null) {
            aisqlLiteAdapter = new AISQLLiteAdapter(context);
        }
        return aisqlLiteAdapter;
    }

    // Throws any Throwable unchanged without declaring it (the outer try/catch of the methods below).
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave a method that does not
        // declare it; the RuntimeException return type exists only so callers can write throw
        // rethrow$(x), and no value is ever returned.
        throw (T) thrown;
    }

    /**
     * Returns the name of every table listed in sqlite_master, including tables SQLite or the
     * platform created, not only this class's tables.
     */
    public List<String> getAllTables() {
        try {
            List<String> tables = new ArrayList<>();

            try {
                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
                if (cursor != null) {
                    try {
                        // The loop starts at the first row and stops once the cursor passes the
                        // last row, adding column 0 (the name) of each row.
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
                // A failed query is only logged, and the method then returns whatever names it has
                // collected, which may be none.
                Log.i(TAG, "getAllTables: " + e.getMessage());
            }

            return tables;
        } catch (Throwable thrown) {
            // The inner catch already handles every Exception, so only Errors reach this catch,
            // and they are rethrown unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes each row of the named table to the log as its values joined by spaces; nothing is
     * returned.
     */
    public void getTableData(String tableName) {
        try {
            try {
                // The table name is pasted into the SQL text, so it must be an existing table; an
                // unknown name raises an SQLiteException that the catch below logs.
                Cursor cursor = db.rawQuery("SELECT * FROM " + tableName, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String[] columnNames = cursor.getColumnNames();
                                StringBuilder rowData = new StringBuilder();
                                for (String columnName : columnNames) {
                                    // Cursor.getString throws for a BLOB column, so for tables
                                    // such as AI_Steps the first BLOB ends the dump and the error
                                    // is logged.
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
     * Passing a null where clause deletes every row; the return value is the number of rows
     * removed.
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

    /*
     * Writes server JSON payloads into local SQLite tables. Every method reads the static db shared by
     * all instances, so it has to be open before any call.
     *
     * Shared across all adapter instances; isOpen and every write dereference it, so a null here
     * throws NullPointerException.
     */
    public void insertStepsInsPI(JSONObject object, String methodName, String leaadId){
        // Saves one PI step: the JSON goes in as UTF-8 bytes, and the row is updated when a
        // PI_Steps row with this lead id and method name already exists, otherwise a new row is
        // inserted.
        Log.i(TAG, "insertStepsInsPI: while inserting"+object.toString());
        try {
            ContentValues values = new ContentValues();
            // Stored as bytes, not text, so readers must decode json_object as UTF-8.
            values.put("json_object",object.toString().getBytes("UTF-8"));
            values.put("lead_id",leaadId);
            values.put("method_name",methodName);
            // The update matches on both lead_id and method_name, so every row with that pair gets
            // the new JSON and no second row is added.
            if(isAvailableInTableCommon("PI_Steps","lead_id",leaadId,"method_name",methodName)){
                long status = db.update("PI_Steps",values,"lead_id=? AND method_name=?",new String[]{leaadId,methodName});
                Log.i(TAG, "updateStepsInsPI: "+status);
            }else{
                long status = db.insert("PI_Steps",null,values);
                Log.i(TAG, "insertStepsInsPI: status "+ status);
            }
        }catch (Exception e){
            // All failures are logged and swallowed; the caller cannot tell whether the step was
            // saved.
            Log.e(TAG, "insertStepsInsPI: Exception "+e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Reflects the shared static handle, so the answer is the same for every caller.
     */
    public boolean isOpen() throws SQLException {
        return db.isOpen();
    }

    /**
     * Expects "category-start-end"; for example "2W-100-103" stores SlNo 100, 101 and 102 with
     * category "2W", and a start that is not below the end stores nothing.
     */
    public void insertOfflineSlNo(String slnos){
        Log.i(TAG, "insertOfflineSlNo: "+slnos);
        try {
            // The text is split on every "-", so a category that contains "-" moves the numbers to
            // other positions and parsing fails.
            String[] params=slnos.split("-");
            String category=params[0];
            int slno_start=Integer.parseInt(params[1].trim());
            int slno_end=Integer.parseInt(params[2].trim());
            // The end number is excluded, so the range holds end minus start serial numbers.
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


    /**
     * Stores one PIOffline_SLNo row per element of "result", taking report_no as SlNo and turning
     * vehicle_type into a category code.
     */
    public void insertOfflineSlNoON(JSONObject object){
        Log.i(TAG, "insertOfflineSlNoON: "+object.toString());
        JSONObject jsonObject = null;
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            if(jsonArray.length()>=1){
                for (int i=0;i<jsonArray.length();i++){
                    // Each element is read as a string and parsed again, so it must be a JSON
                    // object or the text of one.
                    jsonObject = new JSONObject(jsonArray.getString(i));
                    ContentValues values = new ContentValues();
                    values.put("SlNo",jsonObject.getString("report_no"));

                    // unknown vehicle types leave the category empty (null)
                    String category = null;
                    // For example vehicle_type "2" gives category "4W" and "3" gives "CV".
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
                    // No transaction is used, so when a later element fails to parse the rows
                    // already inserted stay.
                    long status = db.insert("PIOffline_SLNo",null,values);
                    Log.i(TAG, "insertOfflineSlNoON: "+status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every one of the 34 keys read below must be present, otherwise getString throws
     * JSONException to the caller before anything is inserted.
     */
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
            values.put("img11",object.getString("img11"));
            values.put("img12",object.getString("img12"));
            values.put("img13",object.getString("img13"));
            values.put("img14",object.getString("img14"));
            values.put("img15",object.getString("img15"));
            values.put("img16",object.getString("img16"));
            values.put("img17",object.getString("img17"));
            values.put("img18",object.getString("img18"));
            values.put("img19",object.getString("img19"));
            values.put("img20",object.getString("img20"));

        // The insert's result is ignored; SQLiteDatabase.insert reports a failed insert by
        // returning -1 rather than throwing.
        db.insert("PIOffline_Data", null, values);

    }


    /**
     * Upserts MasterInsurer from the "result" array: an existing insurer_id gets its name updated,
     * and a new id is inserted with only id and name, leaving the flag columns NULL.
     */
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
                // isAvailableInTable compares column 0 of MasterInsurer, which is insurer_id.
                if(isAvailableInTable("MasterInsurer","insurer_id",insurer_id)){
                    db.update("MasterInsurer",values,"insurer_id=?",new String[]{insurer_id});
                }else{
                    // The id is added only on the insert path because the update's where clause
                    // already names the row.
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
                    // Column 0 of MasterPIInsurer is insurer_id, so the existence check matches on
                    // the id.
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

    /**
     * Inserts only, with no existence check; for an insurer_id already stored, db.insert returns
     * -1 and the loop goes on with the next element.
     */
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
                    long status = db.insert("MasterInsurer",null,values);
                    Log.i(TAG, "insertMasterInsurer: " + status);
                }
            }
        } catch (JSONException e) {
            Log.i(TAG, "insertMasterInsurer: "+e.getMessage());
        }
    }


    /**
     * Loads MasterState inside one transaction: existing state_ids get their name updated and new
     * ones go through the compiled INSERT.
     */
    public void insertState(JSONObject object) throws JSONException{
        Log.i(TAG, "insertState: "+object.toString());
        Log.i(TAG, "insertState: "+object.toString().length());

        try {

            String insertQuery = "INSERT INTO MasterState " +
                    "(state_id,state_name) VALUES (?, ?);";

            // Compiled once and reused for each row; each bindString replaces the earlier value at
            // that index, so no clearing is needed between rows.
            SQLiteStatement insert = db.compileStatement(insertQuery);

            // Rows commit together: if any element fails inside the loop, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row of this call.
            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));

                    String state_id = jsnObj.getString("state_id");
                    // The check runs on the same connection inside the open transaction, so it
                    // sees rows inserted earlier in this batch; an id repeated in one payload is
                    // updated rather than inserted twice.
                    if(isAvailableInTable("MasterState","state_id",state_id)){
                        ContentValues values = new ContentValues();
                        values.put("state_name",jsnObj.getString("state_name"));
                        db.update("MasterState",values,"state_id=?",new String[]{state_id});
                    }else {
                        insert.bindString(1, jsnObj.getString("state_id"));
                        insert.bindString(2, jsnObj.getString("state_name"));
                        insert.executeInsert();
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        }catch(SQLException e) {
            // android.database.SQLException also covers constraint failures from executeInsert, so
            // such a failure is logged after the rollback.
            Log.i(TAG, "insertState: SQLException "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertState: JSONException "+e.getMessage());
        }

        // The value is read only for its check: when "field" is missing, JSONException reaches the
        // caller even though the states were already committed.
        object.getString("field");
    }

    /**
     * Insert-only load: a state_id already in the table makes executeInsert throw a constraint
     * error, and the catch logs it after the whole batch is rolled back.
     */
    public String insertStateOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertState: "+object.toString());

        try {

            String insertQuery = "INSERT INTO MasterState " +
                    "(state_id,state_name) VALUES (?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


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

        // Returns the payload's "field" value; a missing key throws JSONException to the caller
        // after the write.
        return object.getString("field");
    }


    /**
     * Same pattern as insertState; updating an existing city also moves it to the state_id given
     * in the payload.
     */
    public void insertCity(JSONObject object) throws JSONException{
        try {

            String insertQuery = "INSERT INTO MasterCity " +
                    "(city_id,city_name,state_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


                    String city_id = jsnObj.getString("city_id");
                    // Column 0 of MasterCity is city_id, the position isAvailableInTable compares.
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

        // As in insertState, a payload without "field" throws here after the cities are committed.
        object.getString("field");
    }

    /**
     * Insert-only city load; any city_id already stored rolls back the whole batch through the
     * constraint error.
     */
    public String insertCityOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertCity: "+object.toString());

        try {

            String insertQuery = "INSERT INTO MasterCity " +
                    "(city_id,city_name,state_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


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


    /**
     * Upserts MasterLocalities in one transaction, logging the calling thread's name first.
     */
    public void insertLocalities(JSONObject object) throws JSONException{
        Log.i(TAG, "insertLocalities: "+object.toString());
        Log.i(TAG, "insertLocalities: Thread Name "+ Thread.currentThread().getName());
        JSONObject jsnObj = null;
        try {

            // The statement lists its columns in a different order from the table, and the bind
            // indexes follow the statement: 3 is state_id, 4 pincode, 5 taluk_id and 6 city_id.
            String insertQuery = "INSERT INTO MasterLocalities " +
                    "(locality_id,locality_name,state_id,pincode,taluk_id,city_id) VALUES (?, ?, ?, ?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();

            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));

                    String locality_id = jsnObj.getString("locality_id");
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
                // This catch takes every failure inside the loop, so the outer catches see only
                // failures from compiling or from reading "result"; after it, endTransaction rolls
                // back the batch because success was never marked.
                Log.i(TAG, "insertLocalities: "+e.getMessage());
            }
            finally {
                db.endTransaction();
                // Logs the last element parsed; after a failure that is the element that failed or
                // the one just before it.
                if(jsnObj != null){
                    Log.i(TAG, "Finally "+jsnObj.toString());
                }
            }


        }catch(SQLException e) {
            Log.i(TAG, "insertLocalities: "+e.getMessage());

        }catch (JSONException e){
            Log.i(TAG, "insertLocalities: "+e.getMessage());
        }

        // A payload without "field" throws JSONException here after the localities are handled.
        object.getString("field");
    }


    /**
     * Insert-only locality load; a duplicate locality_id rolls back the whole batch.
     */
    public String insertLocalitiesOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertLocalities: "+object.toString());
        Log.i(TAG, "insertLocalities: "+object.toString().length());

        try {

            String insertQuery = "INSERT INTO MasterLocalities " +
                    "(locality_id,locality_name,state_id,pincode,taluk_id,city_id) VALUES (?, ?, ?, ?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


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


    /**
     * Upserts MasterMake by make_id in one transaction; an update also refreshes the vehicle
     * category.
     */
    public void insertMake(JSONObject object) throws JSONException{
        Log.i(TAG, "insertMake: "+object.toString());
        Log.i(TAG, "insertMoake: "+object.toString().length());
        try {

            String insertQuery = "INSERT INTO MasterMake " +
                    "(make_id,make_name,veh_cat_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));

                    String make_id = jsnObj.getString("make_id");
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

        // As in the other loaders, a missing "field" throws here after the commit.
        object.getString("field");
    }

    /**
     * Insert-only make load; any make_id already stored rolls back the batch.
     */
    public String insertMakeOld(JSONObject object) throws JSONException{
        Log.i(TAG, "insertMake: "+object.toString());

        try {

            String insertQuery = "INSERT INTO MasterMake " +
                    "(make_id,make_name,veh_cat_id) VALUES (?, ?, ?);";

            SQLiteStatement insert = db.compileStatement(insertQuery);

            db.beginTransaction();
            JSONObject jsnObj = null;


            JSONArray jsonArray = object.getJSONArray("result");

            try {

                for(int i = 0; i < jsonArray.length(); i++) {
                    jsnObj = new JSONObject(jsonArray.getString(i));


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

    /**
     * Upserts MasterModel by model_id and returns the payload's "field" value.
     */
    public String insertModel(JSONObject jsonObject) throws JSONException {
        Log.i(TAG, "insertModel: " + jsonObject.toString());
        Log.i(TAG, "insertModel: " + jsonObject.toString().length());
        try {
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterModel (model_id,model_name,make_id,veh_cat_id) VALUES (?, ?, ?, ?);");

            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result"); // Server Response
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                    String mId = jsonObject1.getString("model_id");
                    // Existing rows are updated, new ones inserted
                    if (isAvailableInTable("MasterModel", "model_id", mId)) {
                        ContentValues modelValues = new ContentValues();
                        modelValues.put("model_name", jsonObject1.getString("model_name"));
                        modelValues.put("make_id", jsonObject1.getString("make_id"));
                        // The server sends the category under "veh_cate_id", which is stored in
                        // the veh_cat_id column.
                        modelValues.put("veh_cat_id", jsonObject1.getString("veh_cate_id"));
                        db.update("MasterModel", modelValues, "model_id=?", new String[]{mId});
                    } else {
                        insertStmt.bindString(1, jsonObject1.getString("model_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("model_name"));
                        insertStmt.bindString(3, jsonObject1.getString("make_id"));
                        insertStmt.bindString(4, jsonObject1.getString("veh_cate_id")); // Server Response
                        insertStmt.executeInsert();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertModel: SQL Exception " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertModel: JSON Exception " + e.getMessage());
        }
        // Runs after the transaction, so a missing "field" throws although the models are already
        // saved.
        return jsonObject.getString("field");
    }

    /**
     * Insert-only model load with the same "veh_cate_id" mapping; a duplicate model_id rolls back
     * the batch.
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
     * Upserts MasterVariant by variant_id; every one of the sixteen keys must be present, or
     * JSONException rolls back the batch.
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
                        // The server key "vehicle_cat_id" fills the veh_cat_id column, on both the
                        // update and the insert path.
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
     * Insert-only variant load; a duplicate variant_id rolls back the whole batch.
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
     * Upserts MasterBodyType by btype_id; the vehicle category arrives under the key
     * "vehicle_cat".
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
                        bTypeValues.put("veh_cat_id", jsonObject1.getString("vehicle_cat"));
                        // update returns the number of rows changed, logged here; with btype_id as
                        // primary key it is 0 or 1.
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
     * Insert-only body type load; any btype_id already present rolls back the batch.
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
     * Insert-only yard load; a duplicate yard_id rolls back the batch.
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
     * Upserts MasterYard by yard_id, updating only the name of existing yards.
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
     * synchronized locks only this method on the singleton, so two insertClient calls run one
     * after another while other writers are not held back.
     */
    public synchronized String insertClient(JSONObject jsonObject) throws JSONException {
        try {
            // The INSERT leaves out procurement_fees_type and the update below does not set it, so
            // this method never writes that column and new clients hold NULL there.
            SQLiteStatement insertStmt = db.compileStatement(
                    "INSERT INTO MasterClient (ai_comp_id,ai_comp_name,fees_type,ai_comp_status,retail_fees_type,repo_fees_type,b2c_fees_type,can_fees_type,allowed_vehicle_types) VALUES (?, ?, ?, ?, ?, ?, ?,?,?);");

            db.beginTransaction();
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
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
                        // The server key "allowed_veh_types" fills allowed_vehicle_types.
                        clientValues.put("allowed_vehicle_types",jsonObject1.getString("allowed_veh_types"));
                        int isUpdated = db.update("MasterClient", clientValues, "ai_comp_id=?", new String[]{mAiComId});
                        Log.i(TAG, "updateClient: " + isUpdated);
                    } else {
                        insertStmt.bindString(1, jsonObject1.getString("ai_comp_id")); // Server Response
                        insertStmt.bindString(2, jsonObject1.getString("ai_comp_name"));
                        // Bind indexes follow the statement's column list, so index 3 is fees_type
                        // and 4 is ai_comp_status, unlike their table positions.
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
            // This catch also takes runtime exceptions, so unexpected failures are logged and the
            // "field" value is still returned when present.
            Log.i(TAG, "insertClient: Exception " + e.getMessage());
        }
        return jsonObject.getString("field");
    }

    /**
     * Insert-only client load that binds three columns.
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
     * Insert-only PI insurer load that stores id and name, leaving the flag columns NULL; a
     * duplicate insurer_id rolls back the batch.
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
     * Insert-only PI insurer load that stores all seven columns; a duplicate insurer_id rolls back
     * the whole batch.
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
                    // Each element is logged before it is bound, so a failing element can be found
                    // in the log.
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

    /**
     * Insert-only division load; "result" is read inside the inner try, so a missing array still
     * ends the transaction through the finally.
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
        return jsonObjectGetDivision.getString("field");
    }

    /**
     * Upserts MasterDivision by division_id; an update rewrites insurer, name, RO id and status.
     */
    public String insertDivision(JSONObject jsonObjectGetDivision) throws JSONException {
        try {
            String sql = String.format("INSERT INTO %s (%s,%s,%s,%s,%s) VALUES (?, ?, ?,?,?);", "MasterDivision", "insurer_id", "division_id", "ins_division_name", "ro_id", "division_status");
            SQLiteStatement statement = db.compileStatement(sql);
            db.beginTransaction();

            try {
                JSONArray jsonArray = jsonObjectGetDivision.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                    String division_id = jsonObject.getString("division_id");

                    // For MasterDivision, isAvailableInTable compares column index 1, where
                    // division_id sits.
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

        return jsonObjectGetDivision.getString("field");
    }

    /**
     * Saves a PI step to AI_Steps: it picks the lead id, stores the JSON as bytes, decides
     * method_status and then updates or inserts the (lead_id, method_name) row.
     */
    public void insertStepsIns(JSONObject jsonObject, String methodName) {
        Log.i(TAG, methodName + " insertStepsIns: " + jsonObject);
        String leadid = "";

        try {
            ContentValues contentValues = new ContentValues();
            byte[] dataObj;

            // AddMyJobInsurance carries its id under "mob_lead_id" and every other step under
            // "int_id"; a missing key throws and the outer catch logs it, so nothing is saved.
            if (methodName.equals("AddMyJobInsurance")) {
                leadid = jsonObject.getString("mob_lead_id");
                contentValues.put("lead_id", leadid);
            } else {
                leadid = jsonObject.getString("int_id");
                contentValues.put("lead_id", leadid);
            }

            if (methodName.equals("PIStep1")) {
                // Removes "images" from the caller's own JSONObject, so the caller sees it gone
                // after this call.
                jsonObject.remove("images");
                dataObj = jsonObject.toString().getBytes("UTF-8");
            } else {
                dataObj = jsonObject.toString().getBytes("UTF-8");
            }
            contentValues.put("json_object", dataObj);
            contentValues.put("method_name", methodName);

            // AddMyJobInsurance and PIStep1 are always ready ("1"); PIStep2 is ready when
            // PIMainscreen.strLeadStep is "1" and PIStep3 when it is "2". strLeadStep is read only
            // for those two names, and a null there throws and is logged.
            if (methodName.equals("AddMyJobInsurance")) {
                contentValues.put("method_status", "1");
            } else if (methodName.equals("PIStep1")) {
                contentValues.put("method_status", "1");
            } else if (methodName.equals("PIStep2") && PIMainscreen.strLeadStep.equals("1")) {
                contentValues.put("method_status", "1");
            } else if (methodName.equals("PIStep3") && PIMainscreen.strLeadStep.equals("2")) {
                contentValues.put("method_status", "1");
            } else {
                // Otherwise a step stays pending ("0") while the step before it still has a row in
                // AI_Steps for this lead; for example PIStep3 with strLeadStep "1" and a stored
                // PIStep2 row gets "0".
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
                        // PiAppointment is saved as ready; any other method name is saved as
                        // pending.
                        if (methodName.equals("PiAppointment")) {
                            contentValues.put("method_status", "1");
                        } else {
                            contentValues.put("method_status", "0");
                        }
                        break;
                }
            }

            String whereClause;
            // The update matches every row with this lead id and method name; otherwise one new
            // row is inserted.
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
     * True when at least one AI_Steps row has this lead id and method name; a failed query is
     * logged and reported as false.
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

    /**
     * Always inserts a new PI_Steps row without checking, so calling it twice for one step leaves
     * two rows; lead_id is "" when the JSON has no "lead_id".
     */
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
            contentValues.put("lead_id", strLeadID);
            contentValues.put("method_name", stepName);

            long status = db.insert("PI_Steps", null, contentValues);
            Log.i(TAG, "insertStepsInsPI: status " + status);
        } catch (Exception e) {
            Log.e(TAG, "insertStepsInsPI: Exception " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Private helper used by copyUrlsToMainStepsTable to write the rebuilt image JSON back into
     * the lead's step1_json.
     */
    private void insertImageDataWithURLs(JSONObject jsonObject, String strLeadIdofImages) {
        Log.i(TAG, "insertImageDataWithURLs: ");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("step1_json", jsonObject.toString());

            // When the lead has a Steps row, its whole step1_json is replaced by the given JSON,
            // so any key not in that JSON is gone afterwards.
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
     * Replaces all Images rows of one lead with the entries of the JSON's "images" array, tagging
     * each with the given lead_type.
     */
    public void insertImageData(JSONObject jsonObject, String lead_type) {

        try {
            String strLeadIdofImages = "";
            if (jsonObject.has("lead_id")) {
                strLeadIdofImages = jsonObject.getString("lead_id");
            }
            // "int_id" wins when both keys exist; with neither key the lead id is the empty
            // string.
            if (jsonObject.has("int_id")) {
                strLeadIdofImages = jsonObject.getString("int_id");
            }
            // Deletes every Images row of the lead, of every lead_type, before "images" is read,
            // so a payload without that array leaves the lead with no image rows.
            deleteImages(strLeadIdofImages);
            JSONArray jsonArray = jsonObject.getJSONArray("images");
            if (jsonArray.length() == 0) {
                // With an empty array, every Leads row of this lead gets images_synced "1" and no
                // image rows are written.
                setImagesSynced(strLeadIdofImages);
            }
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

                // File.length returns 0 for a path that does not exist, so a missing file is
                // stored with size 0 instead of failing.
                contentValues.put("image_size", new File(jsonObjectImage.getString("image_local_path")).length());

                // Reads only the image bounds to get its dimensions
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds only the header is read and no bitmap is built; outWidth
                // and outHeight are then filled, or set to -1 when the file cannot be decoded.
                BitmapFactory.decodeFile(jsonObjectImage.getString("image_local_path"), options);
                // For example a 4000 by 3000 photo gives "4000X3000", and an unreadable file gives
                // "-1X-1".
                contentValues.put("image_dimension", options.outWidth + "X" + options.outHeight);

                // Because the lead's rows were just deleted, a match here happens only when the
                // same image_name appears twice in the array, and the later entry then overwrites
                // the earlier one.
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
            // Only SQLException and JSONException are caught; other exceptions reach the caller,
            // and a JSON error partway keeps the images inserted so far along with the earlier
            // deletion.
            Log.i(TAG, "insertImageData: SQLException " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertImageData: JSONException " + e.getMessage());
        }
    }

    /**
     * Upserts one video row keyed by lead id, image_name and lead_type, storing the network type
     * as the fixed text "3G" and reading the size and frame size of the file.
     */
    public void insertVideoDataWithAlterTable(JSONObject jsonObjectImage, String lead_type) {
        String strPixelsDimension = "0";
        try {
            String strLeadIdofImages = "";
            if (jsonObjectImage.has("lead_id")) {
                strLeadIdofImages = jsonObjectImage.getString("lead_id");

            }
            // As in the image methods, "int_id" overrides "lead_id" when both are present.
            if (jsonObjectImage.has("int_id")) {
                strLeadIdofImages = jsonObjectImage.getString("int_id");
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("lead_id", strLeadIdofImages);
            contentValues.put("image_name", jsonObjectImage.getString("image_name"));
            contentValues.put("image_local_path", jsonObjectImage.getString("image_local_path"));
            // Each save resets the server URL, the upload status and main_api_synced, so saving
            // again over an existing row marks the video for upload once more.
            contentValues.put("image_server_url", "");
            contentValues.put("image_upload_status", "0");
            contentValues.put("main_api_synced", "0");
            contentValues.put("img_latitude", jsonObjectImage.getString("short_video_lat"));
            contentValues.put("img_longitude", jsonObjectImage.getString("short_video_long"));
            contentValues.put("timestamp", jsonObjectImage.getString("short_video_timestamp"));
            contentValues.put("lead_type", lead_type);
            contentValues.put("network_type", "3G");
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
            try {
                mediaMetadataRetriever.setDataSource(jsonObjectImage.getString("image_local_path"));
                // The first frame the retriever returns gives the size; when no frame can be read,
                // the exception is logged and both parts stay "0".
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                strInchesDimension = bitmap.getWidth() + "";
                strPixelsDimension = bitmap.getHeight() + "";
            } catch (Exception e) {
                Log.i(TAG, "Video date retrive exception: " + e.getMessage());
            } finally {
                try {
                    // release runs in finally so the native retriever is freed even when reading
                    // the frame failed.
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    Log.i(TAG, "Retriever release exception: " + e.getMessage());
                }
            }
            // For example a 1920 by 1080 frame gives "1920X1080"; when no frame was read the value
            // is "0X0".
            contentValues.put("image_dimension", strInchesDimension + "X" + strPixelsDimension);

            // The existence check and the update both use the same three columns, so one row is
            // kept per lead, video name and type.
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
     * Same upsert as insertVideoDataWithAlterTable, but the network details come from the
     * UtilMethods helpers for the given context, and the size and frame size come from
     * getFileLength and getFileDimension.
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
            // Produces "<speed>,<type>" with no space, while the sync and upload methods write
            // "<speed>, <type>" with a space.
            netType = UtilMethods.Companion.getNetworkSpeed(context, netType) + "," + netType;
            Log.i(TAG, "netType " + netType);
            contentValues.put("network_type", netType);
            contentValues.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            contentValues.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            contentValues.put("image_size", getFileLength(jsonObjectImage.getString("image_local_path")));
            // getFileDimension formats with spaces, e.g. "1920 X 1080", unlike the "1920X1080"
            // form of insertVideoDataWithAlterTable.
            contentValues.put("image_dimension", getFileDimension(jsonObjectImage.getString("image_local_path")));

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
            // Every failure, JSON or SQL, is logged and swallowed.
            Log.i(TAG, "insertVideoData: " + e.getMessage());
        }
    }

    /**
     * Upserts one signature image row; lead_type comes from the JSON itself, and unlike
     * insertImageData no other image rows of the lead are removed first.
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

            // The match uses only lead_id and image_name, so a row of another lead_type with the
            // same name is updated rather than a second row added.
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
     * Removes the lead's rows for four fixed image names, one delete per name; image names not in
     * this list are left alone.
     */
    public void deleteImageSignatureData(String lead_id) {
        String sql = String.format("%s=? and %s=?", "lead_id", "image_name");
        db.delete("Images", sql, new String[]{lead_id, "digital_sign"});
        db.delete("Images", sql, new String[]{lead_id, "digital_sign_lat"});
        db.delete("Images", sql, new String[]{lead_id, "digital_sign_long"});
        db.delete("Images", sql, new String[]{lead_id, "digital_sign_timestamp"});
    }

    /**
     * Insert-only branch load without active_status; a duplicate branch_id rolls back the whole
     * batch.
     */
    public String insertBranchOld(JSONObject jsonObject) throws JSONException {
        try {
            SQLiteStatement stmt = db.compileStatement("INSERT INTO MasterBranch (insurer_id,division_id,branch_id,branch_name,ro_id) VALUES (?, ?, ?, ?,?);");
            db.beginTransaction();
            JSONArray result = jsonObject.getJSONArray("result");
            try {

                for (int i = 0; i < result.length(); i++) {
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
        return jsonObject.getString("field");
    }

    /**
     * Marks a lead as completed offline: every Leads row with this id gets offline_completed "1",
     * or a new row is inserted holding only the id and that flag.
     */
    public void insertLeadData_OfflineCompleted(String lead_id) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("offline_completed", "1");
            // The check and the update ignore lead_type, so rows of every type with this id change
            // together.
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

    /**
     * Registers a lead with all three flags at "0"; calling it again for an existing (lead_id,
     * lead_type) resets those flags to "0".
     */
    public void insertLeadData(String lead_id, String lead_type) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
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

    /**
     * Saves step 1 JSON for the lead found under "int_id" or "lead_id"; the row is matched on
     * lead_id alone and lead_type is not written.
     */
    public void insertStep1Data(JSONObject jsonObject) {
        try {
            String lead_id = "";
            if (jsonObject.has("lead_id")) {
                lead_id = jsonObject.getString("lead_id");
            }
            if(jsonObject.has("int_id")){
                lead_id = jsonObject.getString("int_id");
            }
            ContentValues cv = new ContentValues();
            cv.put("lead_id", lead_id);
            cv.put("step1_json", jsonObject.toString());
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

    /**
     * Saves step 1 JSON already in text form, matching the Steps row on both lead_id and
     * lead_type.
     */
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

    /**
     * The lead id is read before the try, so a JSONException from getString reaches the caller
     * instead of being logged.
     */
    public void insertStep2Data(JSONObject jsonObject, String lead_type) throws JSONException {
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
            // Only step2_json is written among the step columns, so the other steps of an existing
            // row keep their values.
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

    /**
     * Same as insertStep2Data but for step3_json; the other step columns of an existing row are
     * kept.
     */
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

    /**
     * Same as insertStep2Data but for step4_json; the other step columns of an existing row are
     * kept.
     */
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
     * True when at least one row matches both column values; table and column names are formatted
     * into the SQL, so they must be real names, while the values are bound.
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
     * Three-column form of the same check, used for image and video rows keyed by lead id, image
     * name and lead type.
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

    /**
     * Reads the first MasterBranch row for the id and confirms by position that column 2,
     * branch_id, equals it.
     */
    public boolean isBranchAvailable(String branch_id) {
        boolean result = false;
        try {
            String query = String.format("Select * from %s where branch_id=?", "MasterBranch");
            Cursor cursor = db.rawQuery(query, new String[]{branch_id});
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Column 2 is branch_id in MasterBranch as created by onCreate.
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

    /**
     * Returns column 1, variant_name, of the first MasterVariant row matching make, model and
     * variant ids, or "" when none matches or the query fails.
     */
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
     * Checks AI_Images for a (lead_id, KeyId) pair; insertImages uses it to choose between update
     * and insert.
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
     * Single-column existence check; any row with this value counts, whatever its other columns
     * hold.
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

    /**
     * Master-table existence check used by the upsert loaders; it looks up the first row by the id
     * column and then compares that id again at a fixed position.
     */
    private boolean isAvailableInTable(String tableName, String columnName, String value) {
        boolean result = false;
        try {
            String query = String.format("Select * from %s where %s=?", tableName, columnName);
            Cursor cursor = db.rawQuery(query, new String[]{value});
            try {
                // position of the id column compared with the value, per table
                int columnIndex;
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
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Returns true only when the id at the chosen position equals the value; for
                    // every shown caller that position is the id column named in the WHERE clause.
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
     * Closes the cursor only when it is non-null and still open, so it is safe to call on null or
     * on a cursor already closed.
     */
    public void closeCursorNew(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Private copy of closeCursorNew with the same null and closed checks.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Upserts MasterBranch by branch_id, including active_status, in one transaction.
     */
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
                    // isAvailableInTable reads column index 2 for MasterBranch, where branch_id is
                    // stored.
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
                // Every failure in the loop is caught here; since success was never marked,
                // endTransaction rolls back all branches of this call.
                Log.i(TAG, "insertBranch: Exception " + e.getMessage());
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            Log.i(TAG, "insertBranch: " + e.getMessage());
        } catch (JSONException e) {
            Log.i(TAG, "insertBranch: " + e.getMessage());
        }
        // As in the other loaders, a payload without "field" throws JSONException here.
        jsonObject.getString("field");
    }

    /**
     * Upserts LeadCategory rows from "result", one per (module_id, client_id); no transaction is
     * used, so a failing element stops the loop and earlier rows stay.
     */
    public void insertLeadsCategoryData(JSONObject jsonObject) {
        try {
            JSONArray resultArr = jsonObject.getJSONArray("result");
            for (int i = 0; i < resultArr.length(); i++) {
                JSONObject jsonObject1 = resultArr.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("id", jsonObject1.getString("id"));
                cv.put("module_id", jsonObject1.getString("module_id"));
                cv.put("client_id", jsonObject1.getString("client_id"));
                cv.put("field_json", jsonObject1.getString("field_json"));
                // The id column is written but plays no part in matching; an existing (module_id,
                // client_id) row gets its id replaced too.
                boolean isAvailable = isAvailableInTableCommon("LeadCategory", "module_id", jsonObject1.getString("module_id"), "client_id", jsonObject1.getString("client_id"));
                Log.i(TAG, "insertLeadsCategoryData: " + isAvailable);
                if (isAvailable) {
                    long res = db.update("LeadCategory", cv, "module_id=? AND client_id=?", new String[]{jsonObject1.getString("module_id"), jsonObject1.getString("client_id")});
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

	/**
	 * Saves an AI step to AI_Steps: it picks the lead id, stores the JSON as bytes, sets
	 * method_status from the step order and then updates or inserts the (lead_id, method_name)
	 * row.
	 */
	public void insertSteps(JSONObject jObj, String strMethodName) {
		Log.i(TAG, strMethodName + " insertSteps: " + jObj.toString());
		Log.i(TAG, "insertSteps: Start " + System.currentTimeMillis());

		try {
			ContentValues cVal = new ContentValues();
			String lead_type = "", lead_id = "";
			// The id key is chosen with a case-insensitive test, but the status below uses exact
			// equals, so "addmyjob" reads "mob_lead_id" yet is saved as pending.
			if (strMethodName.equalsIgnoreCase("AddMyJob")) {
				// Here lead_type holds the JSON key name used to read the id, not a lead type.
				lead_type = "mob_lead_id";
				lead_id = jObj.getString(lead_type);
				cVal.put("lead_id", lead_id);
			} else {
				lead_type = "lead_id";
				lead_id = jObj.getString(lead_type);
				cVal.put("lead_id", lead_id);
			}

			byte[] data;
			if (strMethodName.equals("step1")) {
				// Removes "images" from the caller's object before saving, so step1 rows hold no
				// image data and the caller's object changes.
				jObj.remove("images");
				data = jObj.toString().getBytes("UTF-8");
			} else {
				data = jObj.toString().getBytes("UTF-8");
			}
			cVal.put("json_object", data);
			cVal.put("method_name", strMethodName);
			// AddMyJob and step1 are always ready; step2 is ready when Mainscreen.strLeadStep is
			// "1" and step3 when it is "2".
			if (strMethodName.equals("AddMyJob")) {
				cVal.put("method_status", "1");
			} else if (strMethodName.equals("step1")) {
				cVal.put("method_status", "1");
			} else if (strMethodName.equals("step2") && Mainscreen.strLeadStep.equals("1")) {
				cVal.put("method_status", "1");
			} else if (strMethodName.equals("step3") && Mainscreen.strLeadStep.equals("2")) {
				cVal.put("method_status", "1");
			} else
				// A step stays pending ("0") while its preceding step is still stored locally
				switch (strMethodName) {
					// For example step2 saved with strLeadStep "0" gets "0" while the lead still
					// has a step1 row and "1" once that row is gone; step4 has no case and falls
					// to default.
					case "step1":
						Cursor cmj = getAIStepsbyLeadID("AddMyJob", lead_id);
						if (cmj != null && cmj.getCount() > 0)
							cVal.put("method_status", "0");
						else
							cVal.put("method_status", "1");
						if (cmj != null)
							cmj.close();
						break;
					case "step2":
						Cursor c1 = getAIStepsbyLeadID("step1", lead_id);
						if (c1 != null && c1.getCount() > 0)
							cVal.put("method_status", "0");
						else
							cVal.put("method_status", "1");
						if (c1 != null)
							c1.close();
						break;
					case "step3":
						Cursor c2 = getAIStepsbyLeadID("step2", lead_id);
						if (c2 != null && c2.getCount() > 0)
							cVal.put("method_status", "0");
						else
							cVal.put("method_status", "1");
						if (c2 != null)
							c2.close();
						break;
					default:
						// Appointment is saved as ready, and every other name, step4 included, as
						// pending.
						if (strMethodName.equals("Appointment"))
							cVal.put("method_status", "1");
						else {
							cVal.put("method_status", "0");
						}
						break;
				}

			Log.i(TAG, "addjob-4: id ");
			long id;
			// One row per lead and step: the update changes every matching row, otherwise a new
			// row is inserted.
			if (isAvailableInDB(lead_id, strMethodName)) {
				String whereClause = String.format("%s=? and %s=?", "lead_id", "method_name");
				id = db.update("AI_Steps", cVal, whereClause, new String[]{String.valueOf(lead_id), strMethodName});
				Log.i(TAG, "updateSteps: id " + id);
			} else {
				id = db.insert("AI_Steps", null, cVal);
				Log.i(TAG, "insertSteps: id " + id);
			}
		} catch (Exception e) {
			// Failures are logged and swallowed, so the caller cannot tell whether the step was
			// stored.
			Log.e(TAG, e.getMessage());
		}
		Log.i(TAG, "insertSteps: End " + System.currentTimeMillis());
	}


	/**
	 * Stores each key of the JSON as its own AI_Images row, e.g. {"front":"u1","rear":"u2"} gives
	 * rows (lead, "front", u1) and (lead, "rear", u2), all inside one transaction.
	 */
	public void insertImages(JSONObject jObj, String lead_id) {
		Log.i(TAG, lead_id + " insertImages: jObj " + jObj.toString());
		Log.i(TAG, "insertImages: Start " + System.currentTimeMillis());
		try {
			SQLiteStatement stmt = db.compileStatement("INSERT INTO " + "AI_Images" + " (lead_id,KeyId,KeyVal) VALUES (?, ?, ?);");
			db.beginTransaction();
			try {
				Iterator<?> keys = jObj.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					// getString turns any value into text, so nested objects are stored as their
					// JSON text.
					String val = jObj.getString(key);
					byte[] data = val.getBytes("UTF-8");
					// An existing (lead_id, KeyId) row is overwritten and a new key is inserted
					// with the compiled statement.
					if (isAvailableInTable(lead_id, key)) {
						ContentValues cVal = new ContentValues();
						cVal.put("lead_id", lead_id);
						cVal.put("KeyId", key);
						cVal.put("KeyVal", data);
						long id = db.update("AI_Images", cVal, "lead_id=? AND KeyId=?",
								new String[]{String.valueOf(lead_id), key});
						Log.i(TAG, "updateImages: " + id);
					} else {
						stmt.bindString(1, lead_id);
						stmt.bindString(2, key);
						stmt.bindBlob(3, data);
						stmt.executeInsert();
						Log.i(TAG, "insertImages: ");
					}
				}
				// Reached only after every key was written; any exception before it makes
				// endTransaction roll back the whole set.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (SQLException e) {
			Log.i(TAG, "insertImages: SQLException " + e.getMessage());
		} catch (JSONException e) {
			Log.i(TAG, "insertImages: JSONException " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			Log.i(TAG, "insertImages: UnsupportedEncodingException " + e.getMessage());
		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is caught as well; by then the finally has already rolled the
			// transaction back.
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Log.i(TAG, "insertImages: End " + System.currentTimeMillis());
	}

	/**
	 * Same key-per-row store as insertImages but for PI_Images; every failure, whatever its kind,
	 * is logged and the batch is rolled back.
	 */
	public void insertImagesPI(JSONObject jObj, String lead_id) {
		try {
			SQLiteStatement stmt = db.compileStatement("INSERT INTO " + "PI_Images" + " (lead_id,KeyId,KeyVal) VALUES (?, ?, ?);");
			db.beginTransaction();
			try {
				Iterator<?> keys = jObj.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					String val = jObj.getString(key);
					byte[] data = val.getBytes("UTF-8");

					if (isAvailableInTableCommon("PI_Images", "lead_id", lead_id, "KeyId", key)) {
						ContentValues cVal = new ContentValues();
						cVal.put("lead_id", lead_id);
						cVal.put("KeyId", key);
						cVal.put("KeyVal", data);
						db.update("PI_Images", cVal, "lead_id=? AND KeyId=?",
								new String[]{String.valueOf(lead_id), key});
					} else {
						stmt.bindString(1, lead_id);
						stmt.bindString(2, key);
						stmt.bindBlob(3, data);
						stmt.executeInsert();
					}
				}

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (Exception e) {
			Log.i(TAG, "insertImagesPI: SQLException " + e.getMessage());
		}
	}


	/**
	 * Deletes every PIOffline_SLNo row with this serial number, whatever its category.
	 */
	public void deleteOfflineSlNo(String srNo) {
		db.delete("PIOffline_SLNo", "SlNo=?", new String[]{String.valueOf(srNo)});
	}

	/**
	 * Returns true when at least one AI_Images row of the lead was removed.
	 */
	public boolean deleteAIImages(String lead_id) {
		return db.delete("AI_Images", "lead_id=?", new String[]{String.valueOf(lead_id)}) > 0;
	}

	/**
	 * Removes the lead's Leads rows of every lead_type and returns whether any were removed.
	 */
	public boolean deleteLeads(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		return db.delete("Leads", whereClause, new String[]{String.valueOf(lead_id)}) > 0;
	}

	/**
	 * Removes all Images rows of the lead regardless of lead_type; insertImageData calls it before
	 * writing the new set.
	 */
	private void deleteImages(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		db.delete("Images", whereClause, new String[]{String.valueOf(lead_id)});
	}

	/**
	 * Removes only the lead's Images rows of the given lead_type and returns whether any were
	 * removed.
	 */
	private boolean deleteImages(String lead_id, String lead_type) {
		String whereClause = String.format("%s=? AND %s=?", "lead_id", "lead_type");
		return db.delete("Images", whereClause, new String[]{String.valueOf(lead_id), String.valueOf(lead_type)}) > 0;
	}

	/**
	 * Removes the lead's Steps rows and returns whether any existed.
	 */
	public boolean deleteSteps(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		return db.delete("Steps", whereClause, new String[]{String.valueOf(lead_id)}) > 0;
	}

	/**
	 * The argument is compared with Category, so every serial number of that category is removed.
	 */
	public void deleteOfflineSlNoON(String strFSN) {
		db.delete("PIOffline_SLNo", "Category=?", new String[]{String.valueOf(strFSN)});
	}

	/**
	 * Removes every PIOffline_Data row with this report_no, including copies saved more than once.
	 */
	public void deleteOfflinePiData(String strFSN) {
		db.delete("PIOffline_Data", "report_no=?", new String[]{String.valueOf(strFSN)});
	}

	/**
	 * Returns true when the insurer row existed and was removed.
	 */
	public boolean deleteMasterInsurer(String strInsuID) {
		return db.delete("MasterInsurer", "insurer_id=?", new String[]{String.valueOf(strInsuID)}) > 0;
	}

	/**
	 * Removes one step of one lead and returns whether a row was removed; the first log line only
	 * shows the arguments, and the query itself binds them.
	 */
	public boolean deleteAISteps(String lead_id, String strMethod) {
		Log.e(TAG, "lead_id='" + lead_id + "' and method_name='" + strMethod + "'");
		String whereClause = String.format("%s=? and %s=?", "lead_id", "method_name");
		Log.i(TAG, "deleteAISteps: condition " + whereClause);
		long lDel = db.delete("AI_Steps", whereClause, new String[]{String.valueOf(lead_id), String.valueOf(strMethod)});
		Log.i(TAG, "deleteAISteps: " + lDel);
		return lDel > 0;
	}

	/**
	 * Removes every PI step of the lead, whatever its method name.
	 */
	public boolean deletePISteps(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		return db.delete("PI_Steps", whereClause, new String[]{String.valueOf(lead_id)}) > 0;
	}

	/**
	 * Removes every AI step of the lead, whatever its method name.
	 */
	public boolean deleteAISteps(String lead_id) {
		return db.delete("AI_Steps", "lead_id=?", new String[]{String.valueOf(lead_id)}) > 0;
	}

	/**
	 * A null where clause empties MasterInsurer completely; the same holds for the argument-free
	 * deletes below, each of which returns whether any row was removed.
	 */
	public void deleteMasterInsurer() {
		db.delete("MasterInsurer", null, null);
	}

	public boolean deleteAIImages() {
		return db.delete("AI_Images", null, null) > 0;
	}

	public boolean deleteAISteps() {
		return db.delete("AI_Steps", null, null) > 0;
	}

	public boolean deletePIImages() {
		return db.delete("PI_Images", null, null) > 0;
	}

	public boolean deletePISteps() {
		return db.delete("PI_Steps", null, null) > 0;
	}

	public boolean deleteImages() {
		return db.delete("Images", null, null) > 0;
	}

	/**
	 * Like the other Cursor getters, returns an open cursor placed on its first row when it has
	 * rows; the caller owns it and must close it.
	 */
	public Cursor getOfflineSlNo(String strFSN) {
		Cursor c = db.rawQuery("Select * FROM PIOffline_SLNo where Category=?", new String[]{String.valueOf(strFSN)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getOfflineSlNo: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getOfflinePiData() {
		Cursor c = db.rawQuery("Select * FROM PIOffline_Data", null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getOfflinePiData: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns every insurer row, placed on the first row when there is one; the caller closes the
	 * cursor.
	 */
	public Cursor getMasterInsurer() {
		Cursor c = db.rawQuery("Select * FROM MasterInsurer", null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterInsurer: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns the insurer_id of the first insurer with this exact name, or "" when there is none
	 * or the query fails.
	 */
	public String getMasterInsurerID(String strInsureName) {
		String insureID = "";
		String selectQuery = String.format("Select * FROM %s Where %s=?", "MasterInsurer", "insurer_name");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strInsureName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						insureID = c.getString(c.getColumnIndex("insurer_id"));
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getMasterInsurerID: ");
		}
		return insureID;
	}

	public Cursor getMasterStateOrderBy() {
		Log.i(TAG, "getMasterState: ");
		// Sorted by name as text; SQLite's default BINARY collation puts uppercase before
		// lowercase, so "Zeta" comes before "alpha".
		String whereClause = "Select * FROM MasterState order by state_name asc";
		Cursor c = db.rawQuery(whereClause, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterState: getCount " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterStateOrderById() {
		Log.i(TAG, "getMasterState: ");
		// The cast makes the text ids sort as numbers, e.g. "2", "9", "10" instead of the text
		// order "10", "2", "9".
		String selectQuery = String.format("SELECT * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterState", "state_id");
		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterState: getCount " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterState() {
		Log.i(TAG, "getMasterState: ");
		Cursor c = db.rawQuery("Select * FROM MasterState", null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterState: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns the state_id of the first state with this exact name, or "" when none matches.
	 */
	public String getMasterStateId(String stateName) {
		Log.i(TAG, "getMasterStateId: " + stateName);
		String stateId = "";
		String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "MasterState", "state_name");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(stateName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						stateId = c.getString(c.getColumnIndex("state_id"));
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getAllTables: " + e.getMessage());
		}
		return stateId;
	}

	/**
	 * Returns the cities of one state; the caller closes the cursor.
	 */
	public Cursor getMasterCity(String stateID) {
		Cursor c = db.rawQuery("Select * FROM MasterCity WHERE state_id=?", new String[]{String.valueOf(stateID)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterCity: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns the city_id of the first city with this exact name, or "" when none matches or the
	 * query fails.
	 */
	public String getMasterCityId(String cityName) {
		String cityId = "";
		String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "MasterCity", "city_name");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(cityName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						cityId = c.getString(c.getColumnIndex("city_id"));
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getMasterCityId: " + e.getMessage());
		}
		return cityId;
	}

	/**
	 * Looks the row up by city_id and returns column 0, which is city_id itself, so the result
	 * equals the argument when the city exists and is "" otherwise.
	 */
	public String getMasterCityID(String strCityName) {
		String selectQuery = "Select * FROM MasterCity WHERE city_id=?";
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strCityName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						return c.getString(0);
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getAllTables: " + e.getMessage());
		}
		return "";
	}

	public Cursor getMasterCity() {
		String whereClause = String.format("Select * FROM %s", "MasterCity");
		Cursor c = db.rawQuery(whereClause, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterCity: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterCityOrderById() {
		// Numeric order of city ids through the same integer cast as the state list.
		String whereClause = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterCity", "city_id");
		Cursor c = db.rawQuery(whereClause, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterCity: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns all localities with the cursor on the first row when any exist; the count is logged
	 * in both cases.
	 */
	public Cursor getMasterLocalities() {
		Log.d(TAG, "getMasterLocalities() called");
		String selectQuery = "Select * FROM MasterLocalities";
		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				Log.i(TAG, "getMasterLocalities: Cursor count " + c.getCount());
				c.moveToFirst();
			} else {
				Log.i(TAG, "getMasterLocalities: Cursor count " + c.getCount());
			}
		}
		return c;
	}

	/**
	 * Localities with exactly this name; several can share one name.
	 */
	public Cursor getMasterLocalities(String strLocalitieName) {
		Log.d(TAG, "getMasterLocalities() called with: strLocalitieName = [" + strLocalitieName + "]");
		String selectQuery = "Select * FROM MasterLocalities WHERE locality_name=?";
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strLocalitieName)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterLocalities: strLocalitieName " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Localities of one city within one state, both ids bound as values.
	 */
	public Cursor getMasterLocalities(String strStateID, String strCityID) {
		Log.d(TAG, "getMasterLocalities() called with: strStateID = [" + strStateID + "], strCityID = [" + strCityID + "]");
		String selectQuery = "Select * FROM MasterLocalities WHERE state_id=? and city_id=?";
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strStateID), String.valueOf(strCityID)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterLocalities: strStateID strCityID " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Makes of one vehicle category; the caller closes the cursor.
	 */
	public Cursor getMasterMake(String strVehCatID) {
		String selectQuery = "Select * FROM MasterMake WHERE veh_cat_id=?";
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strVehCatID)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterMake: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns column 1, make_name, of the make with this id, or "" when none matches.
	 */
	public String getMasterMakeBasedID(String strMakeID) {
		String makeName = "";
		String selectQuery = String.format("Select * FROM %s WHERE %s=?", "MasterMake", "make_id");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strMakeID)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						makeName = c.getString(1);
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getMasterMakeBasedID: ");
		}
		return makeName;
	}

	public Cursor getMasterMakeOrderBy() {
		// Every make ordered by the numeric value of make_id.
		String selectQuery = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterMake", "make_id");
		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
		}
		return c;
	}

    /*
     * Read-only lookups over the master tables and the Steps table. Every column value is bound
     * through a ? placeholder, and only fixed table and column names are formatted into the SQL.
     * Because String.valueOf turns a null argument into the text "null", a null id matches rows
     * holding that text instead of failing to bind.
     *
     * Shared by all instances and must be open before any method runs; while it is null every
     * query throws a NullPointerException.
     */
    public Cursor getMasterModel(String vehicleCatId,String makeId){
        // Models of one make within one vehicle category; the caller closes the returned cursor.
        Cursor cursor = db.rawQuery("Select * FROM MasterModel WHERE veh_cat_id=? and make_id=?",new String[]{String.valueOf(vehicleCatId),String.valueOf(makeId)});
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterModel: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * The argument is matched against model_id, and the method returns column 1, model_name, of
     * the first match or "".
     */
    public String getMasterModelID(String model_name){
        String model_id= "";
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

    /**
     * The first argument is matched against make_id and the second against model_id; the result is
     * column 1, model_name, or "".
     */
    public String getMasterModelBasedID(String veh_id,String modelId){
        String model_id= "";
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
        // Every model ordered by the numeric value of model_id.
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterModel","model_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Variants of one model, also filtered by make and vehicle category.
     */
    public Cursor getMasterVariant(String vehicleCatId,String makeId,String modelId){
        Cursor cursor = db.rawQuery("Select * FROM MasterVariant WHERE veh_cat_id=? and make_id=? and model_id=?",new String[]{String.valueOf(vehicleCatId),String.valueOf(makeId),String.valueOf(modelId)});
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterVariant: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns column 5, segment, of the first variant matching make, model and variant ids, or "".
     */
    public String getMasterVariantBasedSegment(String veh_id,String model_id,String variant_id){
        String model_id1= "";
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

    /**
     * Body types for one exact variant, model, make and category combination.
     */
    public Cursor getMasterBodyType(String vehicleCatId,String makeId,String modelId,String variantId){
        Cursor cursor = db.rawQuery("Select * FROM MasterBodyType WHERE veh_cat_id=? and make_id=? and model_id=? and variant_id=?",new String[]{String.valueOf(vehicleCatId),String.valueOf(makeId),String.valueOf(modelId),String.valueOf(variantId)});
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterVariant(){
        // Every variant, unfiltered and in storage order.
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

    /**
     * Returns column 1, variant_name, for this variant_id, or "".
     */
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

    public String getFeesTypeBasedOnClientNameAndVehicleType(String clientName, String vehicleType) {
            String feesTypeId = "";
            try (Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s =?", "MasterClient", "ai_comp_name"), new String[]{String.valueOf(clientName)})) {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        int i = -1;
                        cursor.moveToFirst();
                        // A vehicleType outside the five names leaves i at -1, so no column is
                        // read and "" is returned; for example "Repo" sets i to 1 and returns
                        // column 5, repo_fees_type.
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
                    // Retail, Repo, B2C and Cando read columns 4 to 7 (retail_fees_type to
                    // can_fees_type) by position, while Procurement reads procurement_fees_type by
                    // name. Any other index returns the empty string.
                    switch (i) {
                        case 0:
                            feesTypeId = cursor.getString(4);
                            break;
                        case 1:
                            feesTypeId = cursor.getString(5);
                            break;
                        case 2:
                            feesTypeId = cursor.getString(6);
                            break;
                        case 3:
                            feesTypeId = cursor.getString(7);
                            break;
                        case 4:
                            feesTypeId = cursor.getString(cursor.getColumnIndex("procurement_fees_type"));
                            break;
                    }
                }
            }
            } catch (Exception e) {
                // Errors such as a null vehicleType in the switch are logged, and "" is returned.
                Log.i(TAG, "getFeesTypeBasedOnClientNameAndVehicleType: " + e.getMessage());
            }
            return feesTypeId;
        }

    public Cursor getMasterBodyTypeOrderById(){
        // Every body type ordered by the numeric value of btype_id.
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterBodyType","btype_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            Log.i(TAG, "getMasterBodyType: "+cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns column 1, btype_name, for this btype_id, or "".
     */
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

    /**
     * Returns column 1, city_name, for this city_id, or "" when missing or on error.
     */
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

    /**
     * Returns every client row; a failure while counting rows is logged and the cursor is still
     * returned.
     */
    public Cursor getMasterClient(){
        Cursor cursor = db.rawQuery("Select * FROM MasterClient",null);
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
        // Every client ordered by the numeric value of ai_comp_id.
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterClient","ai_comp_id"),null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }
    public Cursor getMasterClientBasedOnActiveStatus(){
        // Only clients whose status is exactly '1', sorted by name.
        Cursor cursor = db.rawQuery("Select * FROM MasterClient WHERE ai_comp_status ='1' order by ai_comp_name asc",null);
        if(cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns the ai_comp_id of the first client with this name, or "" when none; with no catch
     * here, query errors reach the caller.
     */
    public String getMasterClientIdUsingName(String clientName){
        String cityName = "";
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
    /**
     * Returns column 1, ai_comp_name, for this id; the early close is harmless because
     * try-with-resources closing it again has no further effect.
     */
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

    /**
     * Returns the allowed_vehicle_types text of the first client with this name, or "" when there
     * is none.
     */
    public String getVehicleTypeUsingClientName(String clientName) {
        String vType = "";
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

    /**
     * Same lookup keyed by ai_comp_id; a NULL stored value comes back as null, not "".
     */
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

    /**
     * Reads only the first Steps row of the lead; errors are not caught here and reach the caller.
     */
    public String getStepStatusInTwoSteps(String leadId) {
        Log.i(TAG, "getStepStatusInTwoSteps: "+leadId);
        String status = "0";
        String query = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        try (Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(leadId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String step2Json = cursor.getString(cursor.getColumnIndex("step2_json"));
                    String step1Json = cursor.getString(cursor.getColumnIndex("step1_json"));
                    // "1" when step 1 data is stored, "2" when step 2 data is stored
                    if (step1Json != null && !step1Json.equals("")) {
                        status = "1";
                    }
                    // This check runs after the step 1 check, so when both JSON columns are filled
                    // the result is "2". When there is no row, or both columns are null or empty,
                    // the result stays "0".
                    if (step2Json != null && !step2Json.equals("")) {
                        status = "2";
                    }
                }
            }
        }
        Log.i(TAG, "getStepStatusInTwoSteps: "+status);
        return status;
    }

    /*
     * Reads and updates lead, step, video and client rows through one SQLiteDatabase handle that is
     * static, so every instance shares it. Read methods use only the first matching row and return ""
     * or "0" when none matches.
     */
    //	Database Objects

    public String getStepStatusInThreeSteps(String leadId) {
        // Later checks overwrite earlier ones, so the highest filled step wins: with step1 and
        // step3 filled and step2 empty the result is "3", not "1".
        Log.i(TAG, "getStepStatusInThreeSteps: " + leadId);

        String status = "0";

        String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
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
     * Same rule over four columns: the highest non-empty step column gives the result, and "0"
     * means no row or nothing filled.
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
     * Reads the fee by position, not by name, so it depends on column 3 (fees_type) being the fee
     * in MasterClient's column order. A NULL in that column returns null rather than "".
     */
    public String getMasterClientFee(String compId) {
        String selectQuery = String.format("Select * FROM %s WHERE %s=?", "MasterClient", "ai_comp_id");
        String clientFee = "";
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(compId)})) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    clientFee = cursor.getString(3);

                    // Closing here and again when try-with-resources ends is harmless, because
                    // closing a closed cursor has no further effect.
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
     * Returns every AI_Steps row, or null when the query throws, so callers must check for null as
     * well as for an empty cursor.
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
     * One row per distinct lead id with any stored AI step; null when the query fails.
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
     * Returns the lead's Steps rows; the caller reads the step columns and closes the cursor.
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
     * Returns the offline_completed flag of the first matching Leads row: "" when no row matches,
     * and null when the column is NULL.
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
     * Returns images_synced of the first Leads row with this id, or "" when none.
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
     * Returns main_api_synced of the first Leads row with this id, whatever its lead_type, or ""
     * when none.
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
     * Same flag but only from a row whose lead_type also matches.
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
     * Returns the upload status of the lead's first Videos row only; other videos of the same lead
     * are not checked.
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
     * Returns main_api_synced of the lead's first Videos row; no catch, so query errors reach the
     * caller.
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
     * Update only: when no Leads row has this id and type, nothing is written and 0 is logged.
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
     * Sets images_synced "1" on every Leads row of the lead, whatever its type.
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

    /**
     * Returns lead_type of the first Leads row with this id, or "".
     */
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
    * Table and column names are formatted into the SQL and only the value is bound; an unknown
    * get_column gives index -1 and the resulting exception reaches the caller, as there is no
    * catch.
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
     * The first lookup returns the stored client_id of the (module, client) row, or "" when there
     * is none, so equality with client_id means the client has its own entry.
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
    * Two-condition form of getDataFromTableCommon; it returns the named column of the first
    * matching row, or "".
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
     * Sets main_api_synced "1" on every Leads row of the lead and logs how many changed.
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

    /**
     * Also stores the response timestamp and the current network details; network_type becomes
     * "<speed>, <type>".
     */
    public void setLeadsMainApiSynced(String leadId, String main_api_response_timestamp, Context context) {
        try {
            ContentValues values = new ContentValues();

            values.put("main_api_synced", "1");
            values.put("main_api_response_timestamp", main_api_response_timestamp);


            //Adding Network Type
            String netType = UtilMethods.Companion.getNetworkType(context);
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

    /**
     * Stores the response and its timestamp on every Leads row with this id, whatever its type.
     */
    public void setLeadsMainApiResponse(String lead_id, String api_response, String time_stamp) {

        Log.i(TAG, "setLeadsMainApiResponse: " + lead_id);
        Log.i(TAG, "setLeadsMainApiResponse: " + api_response);
        Log.i(TAG, "setLeadsMainApiResponse: " + time_stamp);

        try {
            ContentValues cv = new ContentValues();
            cv.put("main_api_response", api_response);
            cv.put("main_api_response_timestamp", time_stamp);
            String whereClause = String.format("%s=?",
                    "lead_id");
            long rowsUpdated = db.update("Leads", cv, whereClause, new String[]{String.valueOf(lead_id)});
            Log.i(TAG, "setLeadsMainApiResponse: " + rowsUpdated);
        } catch (Exception ex) {
            Log.i(TAG, "setLeadsMainApiResponse: " + ex.getMessage());
        }
    }

    /**
     * Returns main_api_response of the first matching Leads row, or "" when there is no row.
     */
    private String getMainApiResponse(String lead_id) {
        String response = "";
        String select_query = String.format("SELECT * FROM %s WHERE %s=?",
                "Leads", "lead_id");

        Cursor cursor = db.rawQuery(select_query, new String[]{String.valueOf(lead_id)});
        if (cursor != null)
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String main_api_response = cursor.getString(cursor.getColumnIndex(
                            "main_api_response"
                    ));
                    // a NULL column value is reported as an empty response
                    if (main_api_response != null)
                        response = main_api_response;
                }
            } finally {
                cursor.close();
            }
        return response;
    }

    /**
     * True when the lead has an Images row named as UtilsAI.Companion.getDigital_sign() returns;
     * despite the variable name, true means the signature image row exists.
     */
    public boolean getSignatureImage(String lead_id) {

        boolean is_sign_empty = false;
        String image_name = UtilsAI.Companion.getDigital_sign();
        String select_query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                "Images", "lead_id", "image_name");

        Cursor cursor = db.rawQuery(select_query,
                new String[]{String.valueOf(lead_id), String.valueOf(image_name)});
        if (cursor != null)
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    is_sign_empty = true;
                }
            } finally {
                cursor.close();
            }
        return is_sign_empty;
    }

    /**
     * Lists the lead id of every Videos row whose lead_type equals the argument; a lead with
     * several videos appears once per row.
     */
    public ArrayList<String> getVideos(String vehicle_type) {

        ArrayList<String> lead_ids = new ArrayList<>();

        try {
            String select_distict_lead_ids_query = String.format
                    ("SELECT %s FROM %s WHERE %s=?",
                            "lead_id", "Videos",
                            "lead_type");
            Cursor cursor = db.rawQuery(select_distict_lead_ids_query,
                    new String[]{String.valueOf(vehicle_type)});
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            lead_ids.add
                                    (cursor.getString(cursor.getColumnIndex("lead_id")));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getVideos: " + ex.getMessage());
        }
        return lead_ids;
    }

    public Cursor getPISteps() {
        // LIMIT 1 means the cursor holds at most the first stored PI step.
        String select_all_query = String.format("Select * FROM %s LIMIT 1", "PI_Steps");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getAISteps(String method_name) {
        // Returns at most one step of this method name whose status is '1'.
        String select_all_query = String.format("Select * FROM %s WHERE %s=? and %s='1' LIMIT 1", "AI_Steps",
                "method_name", "method_status");
        Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Rows of one method for one lead; the caller closes the cursor.
     */
    public Cursor getAISteps(String method_name, String lead_id) {

        String select_all_query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                "AI_Steps", "method_name",
                "lead_id");
        Cursor cursor = db.rawQuery(select_all_query,
                new String[]{String.valueOf(method_name), String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Distinct lead ids in Images; a failure is logged and the ids read so far are returned.
     */
    public ArrayList<String> getDistinctLeadIDsFromMainImageTable() {
        ArrayList<String> lead_ids = new ArrayList<>();

        try {

            String select_distict_lead_ids_query = String.format("SELECT DISTINCT %s FROM %s",
                    "lead_id", "Images");
            Cursor cursor = db.rawQuery(select_distict_lead_ids_query, null);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            lead_ids.add(cursor.getString(cursor.getColumnIndex("lead_id")));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getDistinctLeadIDs: " + ex.getMessage());
        }
        return lead_ids;
    }

    public ArrayList<String> getDistinctLeadIDsFromMainLeadsTable() {
        ArrayList<String> lead_ids = new ArrayList<>();

        try {
            String select_distict_lead_ids_query = String.format("SELECT DISTINCT %s FROM %s",
                    "lead_id", "Leads");
            Cursor cursor = db.rawQuery(select_distict_lead_ids_query, null);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            String lead_id = cursor.getString(cursor.getColumnIndex("lead_id"));
                            // Ids containing "OFF" are skipped, so only leads with a server id are
                            // listed; a NULL id throws and ends the list early.
                            if (!(lead_id.contains("OFF")))
                                lead_ids.add(lead_id);
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getDistinctLeadIDsFromMainLeadsTable: " + ex.getMessage());
        }
        return lead_ids;
    }

    /**
     * All Images rows of the lead, uploaded or not.
     */
    public Cursor getAllImagesFromImagesTable(String lead_id) {

        String select_all_images = String.format("SELECT * FROM %s WHERE %s=?",
                "Images", "lead_id");
        Cursor cursor = db.rawQuery(select_all_images, new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * No DISTINCT, so an id with rows of several lead types is listed once per row.
     */
    public ArrayList<String> getAllLeadIDsFromLeadsTable() {
        ArrayList<String> lead_ids = new ArrayList<>();

        try {

            String select_distict_lead_ids_query = String.format("SELECT %s FROM %s",
                    "lead_id", "Leads");
            Cursor cursor = db.rawQuery(select_distict_lead_ids_query, null);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            lead_ids.add(cursor.getString(cursor.getColumnIndex("lead_id")));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getAllLeadIDsFromLeadsTable: " + ex.getMessage());
        }
        return lead_ids;
    }

    public ArrayList<String> getDistinctLeadIDs() {
        ArrayList<String> lead_ids = new ArrayList<>();

        try {

            // The four step names are written into the SQL as literals; only AI steps step1 to
            // step4 count.
            String select_distict_lead_ids_query = String.format("SELECT DISTINCT %s FROM %s " +
                            "WHERE " +
                            "(%s='%s') OR (%s='%s') OR (%s='%s') OR (%s='%s')",
                    "lead_id", "AI_Steps",
                    "method_name", "step1", "method_name", "step2", "method_name", "step3", "method_name", "step4");
            Cursor cursor = db.rawQuery(select_distict_lead_ids_query, null);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            lead_ids.add
                                    (cursor.getString(cursor.getColumnIndex("lead_id")));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getDistinctLeadIDs: " + ex.getMessage());
        }
        return lead_ids;
    }

    public ArrayList<String> getDistinctLeadIDsPI() {
        ArrayList<String> lead_ids = new ArrayList<>();

        try {

            // Same query for the PI step names PIStep1 to PIStep4.
            String select_distict_lead_ids_query = String.format("SELECT DISTINCT %s FROM %s " +
                            "WHERE " +
                            "(%s='%s') OR (%s='%s') OR (%s='%s') OR (%s='%s')",
                    "lead_id", "AI_Steps",
                    "method_name", "PIStep1", "method_name", "PIStep2", "method_name", "PIStep3", "method_name", "PIStep4");
            Cursor cursor = db.rawQuery(select_distict_lead_ids_query, null);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            lead_ids.add
                                    (cursor.getString(cursor.getColumnIndex("lead_id")));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getDistinctLeadIDs: " + ex.getMessage());
        }
        return lead_ids;
    }

    public Cursor getAIStepsAll(String method_name) {

        Log.i(TAG, "getAIStepsAll: " + method_name);

        // Every stored step of this method name across all leads.
        String select_all_query = String.format("SELECT * FROM %s WHERE %s=?",
                "AI_Steps", "method_name");
        Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getAIStepsAllNew(String method_name) {

        Log.i(TAG, "getAIStepsAllNew: " + method_name);

        // format puts "%OFF%" into the quotes as is, giving lead_id LIKE '%OFF%', which matches
        // any id containing OFF.
        String select_all_query = String.format("SELECT * FROM %s WHERE %s=? AND %s LIKE '%s'",
                "AI_Steps",
                "method_name",
                "lead_id", "%OFF%");
        Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * The arguments come as method then lead, but the bind array follows the SQL's order, lead_id
     * first.
     */
    public Cursor getAIStepsbyLeadID(String method_name, String lead_id) {
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=? and %s=?",
                "AI_Steps",
                "lead_id", "method_name"),
                new String[]{String.valueOf(lead_id), String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Every AI step of the lead, whatever its method name.
     */
    public Cursor getAIStepsbyLeadID(String lead_id) {
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?",
                "AI_Steps",
                "lead_id"), new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * All key-value rows of the lead in AI_Images.
     */
    public Cursor getAIImages(String lead_id) {
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?",
                "AI_Images",
                "lead_id"), new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getImagesFromMainImageTable(String lead_id) {
        // Pending images only: image_upload_status '0'.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Images", "lead_id", "image_upload_status", "0"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getUploadedImagesFromMainImageTable(String lead_id) {
        // Uploaded images only: image_upload_status '1'.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Images", "lead_id", "image_upload_status", "1"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getVideosFromVideoTable(String lead_id) {
        // Videos of the lead still pending upload.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Videos", "lead_id",
                "image_upload_status", "0"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getSyncedVideoData(String lead_id) {
        // Videos of the lead already uploaded.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Videos", "lead_id", "image_upload_status", "1"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Reads the reference number from the lead's step1 JSON, with "int_refno" taking over
     * "lead_refno" when both exist; the lead_type argument is not used in the query.
     */
    public String getReferenceNumberUsingLeadId(String lead_id, String lead_type) {

        String int_ref_no = "";

        try {
            String select_all_query = String.format("SELECT * FROM %s WHERE %s=?",
                    "Steps", "lead_id");

            Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(lead_id)});
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String step1 = cursor.getString(cursor.getColumnIndex("step1_json"));
                        // A NULL or malformed step1_json throws here; the catch logs it and "" is
                        // returned.
                        JSONObject object = new JSONObject(step1);
                        // int_refno takes precedence over lead_refno
                        if (object.has("lead_refno"))
                            int_ref_no = object.getString("lead_refno");
                        if (object.has("int_refno"))
                            int_ref_no = object.getString("int_refno");
                    }
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getReferenceNumberUsingLeadId: " + ex.getMessage());
        }
        return int_ref_no;
    }

    /**
     * Looks up lead_ref_id by lead id and type in LeadIDS.
     */
    public String getReferenceNumberFromLeadIDsTable(String lead_id, String lead_type) {

        String ref_id = "";

        try {
            String select_lead_ref_query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
                    "LeadIDS", "lead_id",
                    "lead_type");

            Cursor cursor = db.rawQuery(select_lead_ref_query,
                    new String[]{String.valueOf(lead_id), String.valueOf(lead_type)});
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        ref_id = cursor.getString(cursor.getColumnIndex("lead_ref_id"));

                    } else
                        ref_id = "";
                } finally {
                    cursor.close();
                }
        } catch (Exception ex) {
            Log.i(TAG, "getReferenceNumberUsingLeadId: " + ex.getMessage());
        }

        // fall back to the lead id when no reference is stored
        if (ref_id.equals(""))
            ref_id = lead_id;

        return ref_id;
    }

    public Cursor getMasterPIInsurer() {
        // Every PI insurer row; the caller closes the cursor.
        String select_all_query = String.format("Select * FROM %s", "MasterPIInsurer");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0) {
            Log.i(TAG, "getMasterPIInsurer: " + cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterActivePIInsurer() {
        // Only PI insurers whose ins_status is exactly '1'.
        String select_all_query = String.format("SELECT * FROM %s WHERE %s='%s'",
                "MasterPIInsurer", "ins_status", "1");

        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();
        return cursor;
    }

    public Cursor getMasterPIInsurerOrderBy() {
        // PI insurers ordered by the numeric value of insurer_id.
        String select_all_query = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)",
                "MasterPIInsurer", "insurer_id");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getMasterDivisionOrderBy() {
        // Divisions ordered by the numeric value of division_id, active or not.
        String select_all_query = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)",
                "MasterDivision", "division_id");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getMasterBranch() {
        // Every branch row, whatever its active_status.
        String select_all_query = String.format("Select * FROM %s", "MasterBranch");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0) {
            Log.i(TAG, "getMasterBranch: " + cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterBranchOrderBy() {
        // Branches ordered by the numeric value of branch_id.
        String selectCountQuery = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)",
                "MasterBranch", "branch_id");
        Cursor cursor = db.rawQuery(selectCountQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Returns billing_type of the PI insurer with this id, or "" when none or on error; a NULL
     * column gives null.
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
        // Only divisions of this insurer and RO whose status is '1'.
        String selectCountQuery = String.format("Select * FROM %s WHERE %s=? AND %s=? AND %s='%s'",
                "MasterDivision", "insurer_id", "ro_id", "division_status", "1");
        Cursor cursor = db.rawQuery(selectCountQuery,
                new String[]{String.valueOf(insId), String.valueOf(roId)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterBranch(String divId, String roId) {
        // Only branches of this division and RO whose active_status is '1'.
        String selectCountQuery = String.format("Select * FROM %s WHERE %s=? AND %s=? AND %s='%s'",
                "MasterBranch", "division_id", "ro_id", "active_status", "1");
        Cursor cursor = db.rawQuery(selectCountQuery,
                new String[]{String.valueOf(divId), String.valueOf(roId)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public boolean updateOfflineSlNo(String SlNo) {
        ContentValues values = new ContentValues();
        values.put("SlNo", "1");
        // Returns true when at least one PIOffline_SLNo row had this SlNo.
        return db.update("PIOffline_SLNo", values, "SlNo=?", new String[]{String.valueOf(SlNo)}) > 0;
    }

    /**
     * Replaces json_object on every PI_Steps row of the lead, whatever its method_name.
     */
    public void updatePISteps(String leadId, JSONObject jsonObject) {
        Log.i(TAG, "updatePISteps: " + leadId + " " + jsonObject.toString());
        try {
            ContentValues values = new ContentValues();
            byte[] sendData = null;
            try {
                sendData = jsonObject.toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
            values.put("json_object", sendData);
            long id = db.update("PI_Steps", values, String.format("%s=?", "lead_id"),
                    new String[]{String.valueOf(leadId)});
            Log.i(TAG, "updatePISteps: insert id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "Exception " + ex.getMessage());
        }
    }

    // Marks the step that follows the given one as done.
    public boolean updateAISteps(String leadId, String methodName) {
        // For example updateAISteps(id, "step2") sets method_status "1" on that lead's step3 row;
        // names without a following step, such as step4, return false and write nothing.
        ContentValues values = new ContentValues();
        values.put("method_status", "1");
        String[] whereArgs = new String[]{String.valueOf(leadId)};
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

    /**
     * Marks one image as uploaded with its server URL, upload time and current network details;
     * the match ignores lead_type.
     */
    public void updateUrlIntoImagesTable(String url, String leadId, String imgName, String timeStamp,
                                         Context context) {
        Log.i(TAG, "updateUrlIntoImagesTable: " + leadId + " " + imgName + " " + url);
        try {
            ContentValues values = new ContentValues();
            values.put("image_server_url", url);
            values.put("image_upload_status", "1");
            values.put("image_upload_timestamp", timeStamp);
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

    /**
     * Marks one video uploaded; the lDocument argument is matched against lead_type, and the
     * upload time comes from UtilMethods rather than the caller.
     */
    public void updateVideoUrlIntoDB(String url, String leadId, String imgName, String lDocument,
                                     Context context) {
        Log.i(TAG, "updateUrlIntoImagesTable: " + leadId + " " + imgName + " " + url);
        try {
            ContentValues values = new ContentValues();
            values.put("image_server_url", url);
            values.put("image_upload_status", "1");
            values.put("image_upload_timestamp", UtilMethods.Companion.getDateTimeSeconds());

            String currNwType = UtilMethods.Companion.getNetworkType(context);
            currNwType = UtilMethods.Companion.getNetworkSpeed(context, currNwType) + ", " + currNwType;
            Log.i(TAG, "netType " + currNwType);
            values.put("network_type", currNwType);
            values.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));
            values.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            long id = db.update("Videos", values, String.format("%s=? and %s=? and %s=?",
                    "lead_id", "image_name", "lead_type"),
                    new String[]{String.valueOf(leadId), String.valueOf(imgName), String.valueOf(lDocument)});
            Log.i(TAG, "updateUrlIntoImagesTable: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "Exception " + ex.getMessage());
        }
    }

    /**
     * Appends "\n<time>:<message>" to the stored text, so "T1" with a timeout becomes
     * "T1\n<time>:timeout"; a NULL earlier value starts the text with "null".
     */
    public void updateVideoUploadErrorIntoDB(String leadID, String errorMessage, String leadType) {
        Log.i(TAG, "updateVideoUploadErrorIntoDB: " + leadID);
        try {
            ContentValues values = new ContentValues();
            // The earlier text is read from the first Videos row matched on lead_id alone, while
            // the write goes to every row matching lead_id and leadType.
            String prevTimeStamp = getDataFromTableCommon("Videos", "image_upload_timestamp", "lead_id", leadID);
            values.put("image_upload_timestamp", prevTimeStamp + "\n" + UtilMethods.Companion.getDateTime() + ":" + errorMessage);
            long id = db.update("Videos", values, String.format("%s=? and %s=?",
                    "lead_id", "lead_type"), new String[]{String.valueOf(leadID), String.valueOf(leadType)});
            Log.i(TAG, "updateVideoUploadErrorIntoDB: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "updateVideoUploadErrorIntoDB Exception " + ex.getMessage());
        }
    }

    /**
     * Same error log as updateVideoUploadErrorIntoDB but kept in Images.image_upload_timestamp;
     * the log tag names videos.
     */
    public void updateImageUploadErrorIntoDB(String leadID, String errorMessage, String leadType) {
        Log.i(TAG, "updateVideoUploadErrorIntoDB: " + leadID);
        try {
            ContentValues values = new ContentValues();
            String prevTimeStamp = getDataFromTableCommon("Images", "image_upload_timestamp", "lead_id", leadID);
            values.put("image_upload_timestamp", prevTimeStamp + "\n" + UtilMethods.Companion.getDateTime() + ":" + errorMessage);
            long id = db.update("Images", values, String.format("%s=? and %s=?",
                    "lead_id", "lead_type"), new String[]{String.valueOf(leadID), String.valueOf(leadType)});
            Log.i(TAG, "updateVideoUploadErrorIntoDB: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "updateVideoUploadErrorIntoDB Exception " + ex.getMessage());
        }
    }


    /**
     * Sets main_api_synced "1" on the lead's videos of this type.
     */
    public void updateVideoStatusIntoDB(String leadId, String leadType) {
        Log.i(TAG, "updateUrlIntoImagesTable: " + leadId);
        try {
            ContentValues values = new ContentValues();
            values.put("main_api_synced", "1");
            long id = db.update("Videos", values, String.format("%s=? and %s=?",
                    "lead_id", "lead_type"), new String[]{String.valueOf(leadId), String.valueOf(leadType)});
            Log.i(TAG, "updateVideoStatusIntoDB: update id " + id);
        } catch (Exception ex) {
            Log.e(TAG, "updateVideoStatusIntoDB Exception " + ex.getMessage());
        }
    }

    /**
     * Rebuilds one JSON from the lead's Images rows, adding image_name → URL and each stored key →
     * latitude, longitude and timestamp, then writes it over the lead's step1_json.
     */
    public void copyUrlsToMainStepsTable(String leadId) {
        try {
            Log.i(TAG, "copyUrlsToMainStepsTable: ");
            String selectCountQuery = String.format("SELECT * FROM %s WHERE %s=?",
                    "Images", "lead_id");
            Cursor cursor = db.rawQuery(selectCountQuery, new String[]{String.valueOf(leadId)});
            if (cursor != null) {
                try {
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
                            // JSONObject.put with a null value removes the key, so an image
                            // without a URL leaves no entry.
                            data.put(imgName, urlData);
                            data.put(latitudeKey, latitude);
                            data.put(longitudeKey, longitude);
                            data.put(timestampKey, timestamp);
                            Log.i(TAG, "copyUrlsToMainStepsTable: " + data.toString());

                        } while (cursor.moveToNext());
                        // Goes through the static singleton, which uses the same database; an
                        // empty step1 makes the JSON parse throw, and the catch logs it before
                        // anything is written.
                        String step1Data = aisqlLiteAdapter.getStep1Data(leadId);
                        JSONObject jsonObject = new JSONObject(step1Data);
                        // Of the old step1 keys only video_captured is carried over, because the
                        // stored step1 JSON is replaced by this map.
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
            Log.i(TAG, "Exception: " + ex.getMessage());
        }
    }

    /**
     * True only when the lead has at least one uploaded image and that count equals its total; for
     * example 5 of 5 gives true and 4 of 5 false.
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
     * Returns the lead's Images row count as text, or "" when it has none.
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
     * Moves all AI_Images rows of the old lead id to the new id.
     */
    private void updateAIImages(String oldLeadId, String newLeadId) {
        ContentValues values = new ContentValues();
        values.put("lead_id", newLeadId);
        db.update("AI_Images", values, String.format("%s=?", "lead_id"), new String[]{String.valueOf(oldLeadId)});
    }

    /**
     * The new id comes first in the argument list; every Leads row with the old id is moved.
     */
    public void updateLeadsTable(String newLeadId, String oldLeadId) {
        ContentValues values = new ContentValues();
        values.put("lead_id", newLeadId);
        String where = String.format("%s=?", "lead_id");
        long result = db.update("Leads", values, where, new String[]{String.valueOf(oldLeadId)});
        Log.i(TAG, "updateLeadsTable: " + result);
    }

    /**
     * Upserts LeadIDS matched on the new lead_id and lead_type.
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
     * Upserts LeadIDS matched on offline_lead_id and lead_type instead.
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
     * Maps an offline lead id to its server lead_id, or "" when no mapping of this type exists.
     */
    public String getRealLeadId(String OflLeadId, String lType) {
        String result = "";
        String selectCountQuery = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                "lead_id", "LeadIDS", "offline_lead_id", "lead_type");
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
     * Returns the lead_ref_id stored for an offline lead id and type, or "".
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
     * True when the lead is completed offline but not yet synced to the main API, checking rows of
     * any type.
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
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /*
     * This is an adapter class to handle AI Database operations
     *
     * Shared by every instance of the adapter; each method below expects it to be open before it
     * is called.
     */
    /**
     * Check if the lead was completed offline and is pending for sync
     *
     * @param leadId   ID of the lead
     * @param leadType filter lead by type
     * @return true if it is pending else false
     */
    public boolean LeadsOfflineChecks(String leadId, String leadType) {
        // The flag values are literals in the SQL, while lead id and type are bound.
        Log.i(TAG, "LeadsOfflineChecks: " + leadId);
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='1' AND %s=? AND %s='0'", "Leads",
                "lead_id", "offline_completed", "lead_type", "main_api_synced");
        try {
            Cursor c = db.rawQuery(SelQuery, new String[]{String.valueOf(leadId), String.valueOf(leadType)});
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        return true;
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "LeadsOfflineChecks: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Get the step1 data of the lead using the given ID
     *
     * @param leadId ID of the lead
     * @return step1 data of the lead
     */
    public String getStep1Data(String leadId) {
        // Returns step1_json of the first Steps row, "" when none, and null when the column is
        // NULL.
        Log.i(TAG, "getStep1Data: ");
        String stepJson = "";
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        Cursor c = db.rawQuery(SelQuery, new String[]{String.valueOf(leadId)});
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    Log.i(TAG, "getStep1Data: " + c.getCount());
                    c.moveToFirst();
                    stepJson = c.getString(c.getColumnIndex("step1_json"));
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        Log.i(TAG, "getStep1Data: " + stepJson);
        return stepJson;
    }

    /**
     * Get the step2 data of the lead using the given ID
     *
     * @param leadId ID of the lead
     * @return step2 data of the lead
     */
    public String getStep2Data(String leadId) {
        // Returns step2_json of the lead's first Steps row, or "" when there is no row.
        String stepJson = "";
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        Cursor c = db.rawQuery(SelQuery, new String[]{String.valueOf(leadId)});
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    stepJson = c.getString(c.getColumnIndex("step2_json"));
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return stepJson;
    }

    /**
     * Get the step3 data of the lead using the given ID
     *
     * @param leadId ID of the lead
     * @return step3 data of the lead
     */
    public String getStep3Data(String leadId) {
        // Returns step3_json of the lead's first Steps row, or "" when there is no row.
        String stepJson = "";
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        Cursor c = db.rawQuery(SelQuery, new String[]{String.valueOf(leadId)});
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    stepJson = c.getString(c.getColumnIndex("step3_json"));
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return stepJson;
    }

    /**
     * Update the step1 data of the lead in the local DB with the given key and value
     *
     * @param leadIdKey Key under which the lead ID is stored
     * @param leadId    ID of the lead
     * @param ref_key   Key which is to be updated
     * @param ref_value Value stored under the given key
     */

    public void updateStepsTablewithRefNo(String leadIdKey, String leadId, String ref_key, String ref_value) {
        // Adds ref_key and leadIdKey to the stored step1 JSON, or to a new object when step1 is
        // empty; update only, so a lead without a Steps row gets nothing written.
        Log.i(TAG, "updateStepsTablewithRefNo: ");
        long val = 0;
        String stepJson = getStep1Data(leadId);
        try {
            JSONObject jobj = null;
            if (!stepJson.equals("")) {
                jobj = new JSONObject(stepJson);
            } else {
                jobj = new JSONObject();
            }
            jobj.put(ref_key, ref_value);
            jobj.put(leadIdKey, leadId);
            stepJson = jobj.toString();
        } catch (Exception e) {
            Log.i(TAG, "updateStepsTablewithRefNo:Exception " + e.getMessage());
        }
        ContentValues cv = new ContentValues();
        cv.put("step1_json", stepJson);
        String whereClause = String.format("%s=?", "lead_id");
        val = db.update("Steps", cv, whereClause, new String[]{String.valueOf(leadId)});
        Log.i(TAG, "updateStepsTablewithRefNo: " + val);
    }

    /**
     * Update the images table in the local DB
     *
     * @param newLeadId New lead ID
     * @param leadId    Old lead ID
     */
    public void updateImagesTable(String newLeadId, String leadId) {
        // Moves all Images rows from the old id to the new one and logs the count.
        long val;
        ContentValues cv = new ContentValues();
        cv.put("lead_id", newLeadId);
        String whereClause = String.format("%s=?", "lead_id");
        val = db.update("Images", cv, whereClause, new String[]{String.valueOf(leadId)});
        Log.i(TAG, "updateImagesTable: " + val);
    }

    /**
     * Update the steps table in the local DB
     *
     * @param newLeadId New lead ID
     * @param leadId    Old lead ID
     */
    public void updateStepsTable(String newLeadId, String leadId) {
        // Moves the lead's Steps rows to the new id.
        long val;
        ContentValues cv = new ContentValues();
        cv.put("lead_id", newLeadId);
        String whereClause = String.format("%s=?", "lead_id");
        val = db.update("Steps", cv, whereClause, new String[]{String.valueOf(leadId)});
        Log.i(TAG, "updateStepsTable: " + val);
    }

    /**
     * Update the videos table in the local DB
     *
     * @param newLeadId New lead ID
     * @param leadId    Old lead ID
     */
    public void updateVideosTable(String newLeadId, String leadId) {
        // Moves the lead's Videos rows to the new id; the count is not logged.
        ContentValues cv = new ContentValues();
        cv.put("lead_id", newLeadId);
        String whereClause = String.format("%s=?", "lead_id");
        db.update("Videos", cv, whereClause, new String[]{String.valueOf(leadId)});
    }

    /**
     * Update the AI Steps table in the local DB
     *
     * @param leadReferenceNo New lead ID
     * @param leadID          Old lead ID
     */
    public void updateLeadIDAIStepsNew(String leadReferenceNo, String leadID) {
        // Moves the lead's AI_Steps rows to the new id and marks them all ready ("1") in one
        // update.
        ContentValues cv = new ContentValues();
        cv.put("method_status", "1");
        cv.put("lead_id", leadReferenceNo);
        String whereClause = String.format("%s=?", "lead_id");
        db.update("AI_Steps", cv, whereClause, new String[]{String.valueOf(leadID)});
    }

    /**
     * Update the stored AI and PI step JSON objects of the old lead ID
     * with the new lead ID and reference number, in the local DB.
     *
     * @param leadId          New lead ID
     * @param leadReferenceNo Reference number of the lead
     * @param leadID_old      Old lead ID
     */
    public void updateLeadIDAISteps(String leadId, String leadReferenceNo, String leadID_old) {

        // For each of step1 to step4 and PIStep1 to PIStep4, rewrites the ids inside the stored
        // JSON and moves the row to the new lead id with status "1".
        try {
            ContentValues cv = new ContentValues();
            cv.put("method_status", "1");
            cv.put("lead_id", leadId);
            ContentValues cv1 = new ContentValues();
            cv1.put("method_status", "1");
            cv1.put("lead_id", leadId);
            ContentValues cv2 = new ContentValues();
            cv2.put("method_status", "1");
            cv2.put("lead_id", leadId);
            //STEP 1
            try {
                Cursor cursor = getAIStepsbyLeadID("step1", leadID_old);
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            // getAIStepsbyLeadID has already placed the cursor on its first row,
                            // and column 1 is json_object.
                            byte[] blob = cursor.getBlob(1);
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

                            jsonObject.put("lead_id", leadId);
                            jsonObject.put("lead_refno", leadReferenceNo);
                            String updatejsondata = jsonObject.toString();
                            byte[] blobData = updatejsondata.getBytes("UTF-8");
                            cv.put("method_status", "1");
                            cv.put("json_object", blobData);
                            // The same ContentValues is reused for every step; each step puts its
                            // own json_object before its update.
                            db.update("AI_Steps", cv, "lead_id=? and method_name='step1'", new String[]{String.valueOf(leadID_old)});
                        }
                    }

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Moves the AI_Images rows to the new id as soon as step1 is done.
                updateAIImages(leadID_old, leadId);
                //STEP 2
                Cursor cursor2 = getAIStepsbyLeadID("step2", leadID_old);
                try {
                    if (cursor2 != null) {
                        if (cursor2.getCount() > 0) {
                            byte[] blob = cursor2.getBlob(1);
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

                            jsonObject.put("lead_id", leadId);
                            String updatejsondata = jsonObject.toString();
                            byte[] blobData2 = updatejsondata.getBytes("UTF-8");
                            cv.put("method_status", "1");
                            cv.put("json_object", blobData2);
                            db.update("AI_Steps", cv, "lead_id=? and method_name='step2'", new String[]{String.valueOf(leadID_old)});
                        }
                    }
                } finally {
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                }
                //STEP 3
                Cursor cursor3 = getAIStepsbyLeadID("step3", leadID_old);
                try {
                    if (cursor3 != null) {
                        if (cursor3.getCount() > 0) {
                            byte[] blob = cursor3.getBlob(1);
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

                            jsonObject.put("lead_id", leadId);
                            String updatejsondata = jsonObject.toString();
                            byte[] blobData3 = updatejsondata.getBytes("UTF-8");
                            cv.put("method_status", "1");
                            cv.put("json_object", blobData3);
                            db.update("AI_Steps", cv, "lead_id=? and method_name='step3'", new String[]{String.valueOf(leadID_old)});
                        }
                    }
                } finally {
                    if (cursor3 != null) {
                        cursor3.close();
                    }
                }
                //STEP 4
                Cursor cursor4 = getAIStepsbyLeadID("step4", leadID_old);
                try {
                    if (cursor4 != null) {
                        if (cursor4.getCount() > 0) {
                            byte[] blob = cursor4.getBlob(1);
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

                            jsonObject.put("lead_id", leadId);
                            String updatejsondata = jsonObject.toString();
                            byte[] blobData4 = updatejsondata.getBytes("UTF-8");

                            cv.put("method_status", "1");
                            cv.put("json_object", blobData4);
                            db.update("AI_Steps", cv, "lead_id=? and method_name='step4'", new String[]{String.valueOf(leadID_old)});
                        }
                    }
                } finally {
                    if (cursor4 != null) {
                        cursor4.close();
                    }
                }

            } catch (Exception ex) {
                // A failure in the AI steps is logged, and the PI steps below are still processed.
                Log.e(TAG, ex.toString());
            }
            //PI STEP 1
            try {
                Cursor cursor = getAIStepsbyLeadID("PIStep1", leadID_old);
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            byte[] blob = cursor.getBlob(1);
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

                            // PI steps keep the lead id under "int_id" and the reference under
                            // "request_no".
                            jsonObject.put("int_id", leadId);
                            jsonObject.put("request_no", leadReferenceNo);
                            String updatejsondata = jsonObject.toString();
                            byte[] blobData = updatejsondata.getBytes("UTF-8");
                            cv.put("method_status", "1");
                            cv.put("json_object", blobData);
                            db.update("AI_Steps", cv, "lead_id=? and method_name='PIStep1'", new String[]{String.valueOf(leadID_old)});
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The call above already moved the AI_Images rows, so this second call finds none
                // under the old id.
                updateAIImages(leadID_old, leadId);
                //STEP 2
                try {
                    Cursor cursor2 = getAIStepsbyLeadID("PIStep2", leadID_old);
                    try {
                        if (cursor2 != null) {
                            if (cursor2.getCount() > 0) {
                                byte[] blob = cursor2.getBlob(1);
                                String jsondata = new String(blob, "UTF-8");

                                JSONObject jsonObject = new JSONObject(jsondata);

                                jsonObject.put("int_id", leadId);
                                String updatejsondata = jsonObject.toString();
                                byte[] blobData2 = updatejsondata.getBytes("UTF-8");
                                cv.put("method_status", "1");
                                cv.put("json_object", blobData2);
                                db.update("AI_Steps", cv, "lead_id=? and method_name='PIStep2'", new String[]{String.valueOf(leadID_old)});
                            }
                        }
                    } finally {
                        if (cursor2 != null) {
                            cursor2.close();
                        }

                    }
                    //STEP 3
                    Cursor cursor3 = getAIStepsbyLeadID("PIStep3", leadID_old);
                    try {
                        if (cursor3 != null) {
                            if (cursor3.getCount() > 0) {
                                byte[] blob = cursor3.getBlob(1);
                                String jsondata = new String(blob, "UTF-8");

                                JSONObject jsonObject = new JSONObject(jsondata);

                                jsonObject.put("int_id", leadId);
                                String updatejsondata = jsonObject.toString();
                                byte[] blobData3 = updatejsondata.getBytes("UTF-8");
                                cv.put("method_status", "1");
                                cv.put("json_object", blobData3);
                                db.update("AI_Steps", cv, "lead_id=? and method_name='PIStep3'", new String[]{String.valueOf(leadID_old)});
                            }
                        }
                    } finally {
                        if (cursor3 != null) {
                            cursor3.close();
                        }

                    }
                    //STEP 4
                    Cursor cursor4 = getAIStepsbyLeadID("PIStep4", leadID_old);
                    try {
                        if (cursor4 != null) {
                            if (cursor4.getCount() > 0) {
                                byte[] blob = cursor4.getBlob(1);
                                String jsondata = new String(blob, "UTF-8");

                                JSONObject jsonObject = new JSONObject(jsondata);

                                jsonObject.put("int_id", leadId);
                                String updatejsondata = jsonObject.toString();
                                byte[] blobData4 = updatejsondata.getBytes("UTF-8");

                                cv.put("method_status", "1");
                                cv.put("json_object", blobData4);
                                db.update("AI_Steps", cv, "lead_id=? and method_name='PIStep4'", new String[]{String.valueOf(leadID_old)});
                            }
                        }
                    } finally {
                        if (cursor4 != null) {
                            cursor4.close();
                        }

                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.toString());
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }

    }

    /**
     * Check if the given insurer requires a short video in the AI flow.
     *
     * @param insuranceName Name of the insurer.
     * @return true if the insurer requires a short video upload.
     */
    public boolean isVideoRequiredForAI(String insuranceName) {
        // True when a MasterInsurer row with this exact name has upload_short_video '1'.
        String SelctQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='1'", "MasterInsurer",
                "insurer_name", "upload_short_video");
        Cursor c = db.rawQuery(SelctQuery, new String[]{String.valueOf(insuranceName)});
        boolean flag = false;
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    flag = true;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "Exception: " + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return flag;
    }
    /**
     * Check if the given insurer requires a short video in the PI flow.
     *
     * @param insuranceName Name of the insurer.
     * @return true if the insurer requires a short video upload.
     */
    public boolean isVideoRequiredForPI(String insuranceName) {
        // Same check against MasterPIInsurer, matching on ins_name.
        String SelctQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='1'", "MasterPIInsurer",
                "ins_name", "upload_short_video");
        Cursor c = null;
        boolean flag = false;
        try {
            c = db.rawQuery(SelctQuery, new String[]{String.valueOf(insuranceName)});
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    flag = true;
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, "isVideoRequiredForPI: " + ex.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return flag;
    }

    /**
     * Returns the same instance; the database was opened when the adapter was built.
     */
    public AISQLLiteAdapter open() {
        return this;
    }

    /**
     * Does nothing, so the shared handle stays open for the rest of the process.
     */
    public void close() {
    }

    /**
     * True when a MasterInsurer row with this name has upload_digital_sign "1", bound as a value.
     */
    public boolean isSignatureRequiredForAI(String insurerName) {
        boolean isSingatureRequired = false;
        String query = "SELECT * FROM MasterInsurer WHERE insurer_name=? AND upload_digital_sign=?";
        try {
            Cursor c = db.rawQuery(query, new String[]{insurerName, "1"});
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        isSingatureRequired = true;
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "isSignatureRequiredForAI: ");
        }
        return isSingatureRequired;
    }

    /**
     * Same check in MasterPIInsurer using ins_name.
     */
    public boolean isSignatureRequiredForPI(String insurerName) {
        boolean isSingatureRequired = false;
        String query = "SELECT * FROM MasterPIInsurer WHERE ins_name=? AND upload_digital_sign=?";
        try {
            Cursor c = db.rawQuery(query, new String[]{insurerName, "1"});
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        isSingatureRequired = true;
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "isSignatureRequiredForPI: ");
        }
        return isSingatureRequired;
    }

    /**
     * Owns the schema: it creates every table on first open and applies per-version changes on
     * upgrade.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        String TAG = DatabaseHelper.class.getSimpleName();

        DatabaseHelper(Context context) {
            // The file name literal matches DATABASE_NAME; the version drives when onUpgrade runs.
            super(context, "AIV2.db2", null, DATABASE_VERSION);
            Log.i("AISQLLiteAdapter", "DatabaseHelper: ");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the file has no schema yet; the master, step and PI tables use IF NOT
            // EXISTS, while the six per-lead tables use plain CREATE TABLE.
            Log.i(TAG, "onCreate: ");
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterInsurer(insurer_id TEXT primary key, insurer_name TEXT not null, ins_status TEXT, create_permission TEXT, upload_digital_sign TEXT, upload_short_video TEXT, billing_type TEXT);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterState(state_id TEXT primary key, state_name TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterCity(city_id TEXT primary key, city_name TEXT not null, state_id TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterLocalities(locality_id TEXT primary key, locality_name TEXT not null, pincode TEXT not null, taluk_id TEXT not null, state_id TEXT not null, city_id TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterMake(make_id TEXT primary key, make_name TEXT not null, veh_cat_id TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterModel(model_id TEXT primary key, model_name TEXT not null, make_id TEXT not null, veh_cat_id TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterVariant(variant_id TEXT primary key, variant_name TEXT not null, model_id TEXT not null, make_id TEXT not null, veh_cat_id TEXT not null, segment TEXT not null, phase_out_year TEXT not null, transmission_type TEXT not null, fuel_type TEXT not null, abs TEXT not null, airbag TEXT not null, esp TEXT not null, reverse_parking_assistant TEXT not null, alloy_wheels TEXT not null, cruise_control TEXT not null, cubic_capacity TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterBodyType(btype_id TEXT primary key, btype_name TEXT not null, variant_id TEXT not null, model_id TEXT not null, make_id TEXT not null, veh_cat_id TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterYard(yard_id TEXT primary key, yard_name TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterClient(ai_comp_id TEXT primary key, ai_comp_name TEXT not null, ai_comp_status TEXT not null, fees_type TEXT not null, retail_fees_type TEXT not null, repo_fees_type TEXT not null, b2c_fees_type TEXT not null, can_fees_type TEXT not null, procurement_fees_type TEXT, allowed_vehicle_types TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterPIInsurer(insurer_id TEXT primary key, ins_name TEXT not null, ins_status TEXT, create_permission TEXT, upload_digital_sign TEXT, upload_short_video TEXT, billing_type TEXT);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterDivision(insurer_id TEXT, division_id TEXT primary key, ins_division_name TEXT not null, ro_id TEXT, division_status TEXT);");
                db.execSQL("CREATE TABLE IF NOT EXISTS MasterBranch(insurer_id TEXT, division_id TEXT, branch_id TEXT primary key, branch_name TEXT not null, ro_id TEXT, active_status TEXT);");
                db.execSQL("CREATE TABLE IF NOT EXISTS AI_Steps(lead_id TEXT not null, json_object BLOB not null, method_name TEXT not null, method_status TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS PIOffline_Data(userid TEXT not null, report_no TEXT not null, sheetstatus TEXT, customer_name TEXT, insurer_id TEXT, customer_mobile TEXT, vehicle_type TEXT, rec_amount TEXT, vehicle_regno TEXT, fir TEXT, fir_details TEXT, remarks TEXT, latitude TEXT, longitude TEXT, img1 TEXT, img2 TEXT, img3 TEXT, img4 TEXT, img5 TEXT, img6 TEXT, img7 TEXT, img8 TEXT, img9 TEXT, img10 TEXT, img11 TEXT, img12 TEXT, img13 TEXT, img14 TEXT, img15 TEXT, img16 TEXT, img17 TEXT, img18 TEXT, img19 TEXT, img20 TEXT);");
                db.execSQL("CREATE TABLE IF NOT EXISTS PIOffline_SLNo(SlNo TEXT not null, Category TEXT not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS AI_Images(lead_id TEXT not null, KeyId TEXT not null, KeyVal BLOB not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS PI_Images(lead_id TEXT not null, KeyId TEXT not null, KeyVal BLOB not null);");
                db.execSQL("CREATE TABLE IF NOT EXISTS PI_Steps(lead_id TEXT, json_object BLOB not null, method_name TEXT);");
                db.execSQL(DATABASE_CREATE_IMAGES);
                db.execSQL(DATABASE_CREATE_STEPS);
                db.execSQL(DATABASE_CREATE_LEADS);
                db.execSQL(DATABASE_CREATE_VIDEOS);
                db.execSQL(DATABASE_CREATE_TABLE_LEADIDS);
                db.execSQL(DATABASE_CREATE_TABLE_LEAD_CATEGORY);
            } catch (SQLException e) {
                // A failing CREATE skips the statements after it, and the error is only printed.
                e.printStackTrace();
            }finally {
                // Logs the Images and Steps create statements whether creation succeeded or not.
                Log.i(TAG, "onCreate: " + DATABASE_CREATE_IMAGES);
                Log.i(TAG, "onCreate: " + DATABASE_CREATE_STEPS);
            }
        }

        /**
         * Drops the listed master and per-lead tables and recreates them through onCreate; tables
         * not in the list keep their rows.
         */
        private void dropAndCreateAllTables(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS MasterInsurer");
            db.execSQL("DROP TABLE IF EXISTS MasterState");
            db.execSQL("DROP TABLE IF EXISTS MasterCity");
            db.execSQL("DROP TABLE IF EXISTS MasterLocalities");
            db.execSQL("DROP TABLE IF EXISTS MasterMake");
            db.execSQL("DROP TABLE IF EXISTS MasterModel");
            db.execSQL("DROP TABLE IF EXISTS MasterVariant");
            db.execSQL("DROP TABLE IF EXISTS MasterBodyType");
            db.execSQL("DROP TABLE IF EXISTS MasterYard");
            db.execSQL("DROP TABLE IF EXISTS MasterClient");
            db.execSQL("DROP TABLE IF EXISTS MasterPIInsurer");
            db.execSQL("DROP TABLE IF EXISTS MasterDivision");
            db.execSQL("DROP TABLE IF EXISTS MasterBranch");
            db.execSQL("DROP TABLE IF EXISTS Images");
            db.execSQL("DROP TABLE IF EXISTS Steps");

            db.execSQL("DROP TABLE IF EXISTS Leads");
            db.execSQL("DROP TABLE IF EXISTS Videos");
            db.execSQL("DROP TABLE IF EXISTS LeadIDS");

            onCreate(db);
        }

        /**
         * Applies the schema change for reaching one version, so onUpgrade calls it once per
         * version step.
         */
        private void upgradeFromPreviousVersion(int version, SQLiteDatabase db) {
            Log.i(TAG, "upgradeFromPreviousVersion: " + version);
            switch (version) {
                // Adds the three network columns when the table exists, or creates the full table
                // when it is missing.
                case 33:
                    if (isTableExists("Images", db)) {
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Images", "network_type"));
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Images", "network_upload_speed"));
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Images", "network_download_speed"));
                    } else {
                        db.execSQL(DATABASE_CREATE_IMAGES);
                    }
                    if (isTableExists("Leads", db)) {
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Leads", "network_type"));
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Leads", "network_upload_speed"));
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Leads", "network_download_speed"));
                    } else {
                        db.execSQL(DATABASE_CREATE_LEADS);
                    }
                    if (isTableExists("Videos", db)) {
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Videos", "network_type"));
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Videos", "network_upload_speed"));
                        db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Videos", "network_download_speed"));
                    } else {
                        db.execSQL(DATABASE_CREATE_VIDEOS);
                    }
                    if (!isTableExists("Steps", db)) {
                        db.execSQL(DATABASE_CREATE_STEPS);
                    }
                    if (!isTableExists("LeadCategory", db)) {
                        db.execSQL(DATABASE_CREATE_TABLE_LEAD_CATEGORY);
                    }
                    break;
                // Adds each missing column one at a time and logs any single failure, so the other
                // columns are still added.
                case 34:
                    if (isTableExists("Images", db)) {
                        String[] newColumns = {"image_upload_timestamp", "image_size", "image_dimension", "network_type", "network_upload_speed", "network_download_speed"};
                        for (String column : newColumns) {
                            if (!isColumnExists("Images", column, db)) {
                                try {
                                    db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Images", column));
                                } catch (Exception e) {
                                    Log.i(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                                }
                            }
                        }

                    } else {
                        db.execSQL(DATABASE_CREATE_IMAGES);
                    }
                    if (isTableExists("Videos", db)) {
                        String[] newColumns = {"main_api_synced", "image_upload_timestamp", "image_size", "image_dimension", "network_type", "network_upload_speed", "network_download_speed"};
                        for (String column : newColumns) {
                            if (!isColumnExists("Videos", column, db)) {
                                try {
                                    db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Videos", column));
                                } catch (Exception e) {
                                    Log.i(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                                }
                            }
                        }
                    } else {
                        db.execSQL(DATABASE_CREATE_VIDEOS);
                    }

                    if (isTableExists("Leads", db)) {
                        String[] newColumns = {"offline_completed_timestamp", "main_api_response_timestamp", "network_type", "network_upload_speed", "network_download_speed"};
                        for (String column : newColumns) {
                            if (!isColumnExists("Leads", column, db)) {
                                try {
                                    db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "Leads", column));
                                } catch (Exception e) {
                                    Log.i(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                                }
                            }
                        }

                    } else {
                        db.execSQL(DATABASE_CREATE_LEADS);
                    }

                    if (!isTableExists("Steps", db)) {
                        db.execSQL(DATABASE_CREATE_STEPS);
                    }
                    if (!isTableExists("LeadCategory", db)) {
                        db.execSQL(DATABASE_CREATE_TABLE_LEAD_CATEGORY);
                    }

                    break;
                case 35:
                    // Creates MasterPIInsurer when missing or adds ins_status when absent; case 36
                    // repeats the same step.
                    if (!isTableExists("MasterPIInsurer", db))
                        db.execSQL("CREATE TABLE IF NOT EXISTS MasterPIInsurer(insurer_id TEXT primary key, ins_name TEXT not null, ins_status TEXT, create_permission TEXT, upload_digital_sign TEXT, upload_short_video TEXT, billing_type TEXT);");
                    else {
                        try {
                            if (!isColumnExists("MasterPIInsurer", "ins_status", db)) {
                                db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "MasterPIInsurer", "ins_status"));
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "upgradeFromPreviousVersion: " + e.getMessage());

                        }
                    }
                    break;
                case 36:
                    if (!isTableExists("MasterPIInsurer", db))
                        db.execSQL("CREATE TABLE IF NOT EXISTS MasterPIInsurer(insurer_id TEXT primary key, ins_name TEXT not null, ins_status TEXT, create_permission TEXT, upload_digital_sign TEXT, upload_short_video TEXT, billing_type TEXT);");
                    else {
                        try {
                            if (!isColumnExists("MasterPIInsurer", "ins_status", db)) {
                                db.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", "MasterPIInsurer", "ins_status"));
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "upgradeFromPreviousVersion: " + e.getMessage());

                        }
                    }
                    break;
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i(TAG, "onUpgrade: oldVersion " + oldVersion + " " + newVersion);
            // For example going from 33 to 36 runs the cases 34, 35 and 36 in order.
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                upgradeFromPreviousVersion(i, db); // more than one version step may be applied here
            }
        }

        /**
         * A LIMIT 0 query returns no rows but still exposes the column names, which getColumnIndex
         * searches.
         */
        private boolean isColumnExists(String tableName, String columnName, SQLiteDatabase db) {
            boolean isExists = true;
            String query = String.format("SELECT * FROM %s LIMIT 0", tableName);
            Cursor c = db.rawQuery(query, null);
            try {
                int index = c.getColumnIndex(columnName);
                if (index == -1) {
                    isExists = false;
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return isExists;
        }

        /**
         * The table name is formatted into the SQL; any matching row in sqlite_master means the
         * table exists.
         */
        private boolean isTableExists(String tableName, SQLiteDatabase db) {
            boolean isExists = true;
            String query = String.format("select DISTINCT tbl_name from sqlite_master where tbl_name = '%s'", tableName);
            Cursor c = db.rawQuery(query, null);
            try {
                if (c != null) {
                    if (c.getCount() <= 0) {
                        isExists = false;

                    }
                } else {
                    isExists = false;
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return isExists;
        }

    }


    /**
     * Returns the file size in bytes as text, "0" for a missing file or on error.
     */
    private String getFileLength(String filePath) {
        long fileTimestamp = 0;
        try {
            File file = new File(filePath);
            fileTimestamp = file.length();
        } catch (Exception e) {
            Log.i(TAG, "insertVideoData: " + e.getMessage());
        }
        return fileTimestamp + "";
    }

    /**
     * Reads the first frame's width and height and returns "W X H", or "0 X 0" when no frame can
     * be read.
     */
    private String getFileDimension(String filePath) {
        String fileDimension;
        String width = "0", height = "0";
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(filePath);
            Bitmap thumb = mediaMetadataRetriever.getFrameAtTime();
            width = thumb.getWidth() + "";
            height = thumb.getHeight() + "";
        } catch (Exception e) {
            Log.i(TAG, "Video date retrive exception: " + e.getMessage());
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Log.i(TAG, "Retriever release exception: " + e.getMessage());
            }
        }
        fileDimension = width + " X " + height;
        return fileDimension;
    }
}
