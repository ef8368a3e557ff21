/*
 * Gives the app one access point for its local data: SQLite tables of leads, step JSON, images,
 * videos, offline-to-real lead id mappings and offline PI records, plus master records (states,
 * cities, clients, insurers, branches, divisions, body types, MMVs, yards, video rules) read
 * through MasterDataLocalPersistenceManager. SQL is built with String.format from the table and
 * column constants below, caller values are bound as selection arguments, and the queries run
 * either through SimpleCursorIteratorForSqliteDatabase or, for existence checks, through
 * DatabaseUtils. Every SQL method shares one static database handle opened when the class is
 * initialised, and callers reach the methods through getInstance. Sync and completion flags are
 * matched against the text '0' and '1', and several queries split lead ids by whether they contain
 * "OFF".
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBodyType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBranch;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordDivision;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordState;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordVideo;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordYard;

import com.talmeria.mfcandroidlocalpersistence.SimpleCursorIteratorForSqliteDatabase;
import com.talmeria.mfcrandroiddatastore.FilterCondition;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Methods read either the static db handle or the master-data managers, so instances carry no
 * state of their own and all callers see the same data.
 */
public class AISQLLiteAdapter {

    /**
     * Table names are formatted straight into SQL text rather than bound, so each must stay a
     * valid SQLite identifier.
     */
    static final String TABLE_NAME_Offline_PiData = "PIOffline_Data";
    static final String TABLE_NAME_Offline_SLNo = "PIOffline_SLNo";
    public static final String TABLE_NAME_LEADS = "Leads";
    public static final String TABLE_NAME_VIDEOS = "Videos";
    static final String TABLE_NAME_LEAD_IDS = "LeadIDS";
    static final String TABLE_NAME_STEPS = "Steps";
    static final String TABLE_NAME_AI_Steps = "AI_Steps";
    static final String TABLE_NAME_IMAGES = "Images";

    static final int DATABASE_VERSION = 40;
    public static final String DATABASE_NAME = "AIV2.db2";

    /**
     * COLUMN_LeadID and COLUMN_Key_lead_id both hold "lead_id", so queries use them
     * interchangeably; changing only one would split queries across two column names.
     */
    public static final String COLUMN_LeadID = "lead_id";

    public static final String COLUMN_Key_lead_id = "lead_id";

    public static final String COLUMN_Key_image_local_path = "image_local_path";
    public static final String COLUMN_Key_image_size = "image_size";
    public static final String COLUMN_Key_image_dimension = "image_dimension";

    public static final String COLUMN_Key_image_timestamp = "timestamp";
    public static final String COLUMN_Key_image_timestamp_key = "timestamp_key";

    public static final String COLUMN_Key_image_latitude_key = "img_latitude_key";
    public static final String COLUMN_Key_image_longitude_key = "img_longitude_key";

    public static final String COLUMN_Key_image_step_count = "step_count";
    public static final String COLUMN_Key_image_step_count_key = "step_count_key";

    public static final String COLUMN_Key_image_name = "image_name";
    public static final String COLUMN_Key_image_server_url = "image_server_url";
    public static final String COLUMN_Key_image_latitude = "img_latitude";
    public static final String COLUMN_Key_image_longitude = "img_longitude";
    /**
     * image_upload_status is also the status column of the Videos table; the queries below pass
     * "0" for not-uploaded and "1" for uploaded records.
     */
    public static final String COLUMN_Key_image_upload_status = "image_upload_status";
    public static final String COLUMN_Key_image_upload_timestamp = "image_upload_timestamp";
    public static final String COLUMN_Key_network_type = "network_type";
    public static final String COLUMN_Key_network_download_speed = "network_download_speed";
    public static final String COLUMN_Key_network_upload_speed = "network_upload_speed";

    static final String COLUMN_Key_offline_lead_id = "offline_lead_id";
    static final String COLUMN_Key_lead_ref_id = "lead_ref_id";
    public static final String COLUMN_Key_lead_type = "lead_type";
    /**
     * offline_completed and main_api_synced are matched against the literals '1' and '0' in
     * LeadsOfflineChecks and getLeadsWhereOfflineCompletedButMainApiNotSynced, so values written
     * to them must use the same spellings.
     */
    static final String COLUMN_Key_offline_Completed = "offline_completed";
    public static final String COLUMN_Key_offline_Completed_timestamp = "offline_completed_timestamp";
    static final String COLUMN_Key_main_api_synced = "main_api_synced";
    static final String COLUMN_Key_images_synced = "images_synced";

    /**
     * getStepStatusIn*Steps read these columns by the literal names "step1_json" to "step4_json"
     * rather than through these constants, so a rename here must be repeated there.
     */
    public static final String COLUMN_Key_step1_json = "step1_json";
    public static final String COLUMN_Key_step2_json = "step2_json";
    public static final String COLUMN_Key_step3_json = "step3_json";
    public static final String COLUMN_Key_step4_json = "step4_json";

    static final String COLUMN_SlNo = "SlNo";
    static final String COLUMN_Category = "Category";
    static final String COLUMN_Method = "method_name";
    static final String COLUMN_Status = "method_status";
    static final String COLUMN_customer_name = "customer_name";
    static final String COLUMN_vehicle_regno = "vehicle_regno";
    static final String COLUMN_insurer_id = "insurer_id";
    static final String COLUMN_report_no = "report_no";
    static final String COLUMN_userid = "userid";
    static final String COLUMN_sheetstatus = "sheetstatus";
    static final String COLUMN_rec_amount = "rec_amount";
    static final String COLUMN_vehicle_type = "vehicle_type";
    static final String COLUMN_customer_mobile = "customer_mobile";
    static final String COLUMN_remarks = "remarks";
    static final String COLUMN_fir = "fir";
    static final String COLUMN_fir_details = "fir_details";

    static final String COLUMN_latitude = "latitude";
    static final String COLUMN_longitude = "longitude";
    static final String COLUMN_img1 = "img1";
    static final String COLUMN_img2 = "img2";
    static final String COLUMN_img3 = "img3";
    static final String COLUMN_img4 = "img4";
    static final String COLUMN_img5 = "img5";
    static final String COLUMN_img6 = "img6";
    static final String COLUMN_img7 = "img7";
    static final String COLUMN_img8 = "img8";
    static final String COLUMN_img9 = "img9";
    static final String COLUMN_img10 = "img10";
    static final String COLUMN_Key_main_api_response_timestamp = "main_api_response_timestamp";
    static final String COLUMN_JsonObject = "json_object";
    static final String COLUMN_key_main_api_response = "main_api_response";

    private static final String TAG = AISQLLiteAdapter.class.getSimpleName();
    private static AISQLLiteAdapter INSTANCE = new AISQLLiteAdapter();
    /**
     * Obtained once during class initialisation, so the first use of the class opens the database
     * on the calling thread; every SQL method below shares this handle and none of them closes it.
     */
    private static SQLiteDatabase db = DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase();

    /**
     * Returns the instance created by InnerAISQLLiteAdapter, whose static field the JVM
     * initialises on first access, so creation is lazy and happens once even under concurrent
     * calls.
     */
    public static AISQLLiteAdapter getInstance() {
        return InnerAISQLLiteAdapter.INSTANCE;
    }

    /**
     * Private so no other class can construct an adapter.
     */
    private AISQLLiteAdapter() {
    }

    /**
     * True when AI_Steps holds at least one row for this lead id and method name; both values are
     * bound, so text containing quotes is matched literally.
     */
    boolean isAvailableInDB(String leadId, String methodName) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME_AI_Steps,
                COLUMN_LeadID, COLUMN_Method);

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{leadId, methodName});
    }

    /**
     * Table and column names are formatted into the SQL unescaped and only id is bound, so
     * tableName and columnKey must be real identifiers such as the constants above. Returns true
     * on one or more matching rows.
     */
    boolean isAvailableInTableCommon(String tableName, String columnKey, String id) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", tableName,
                columnKey);

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{id});
    }

    /**
     * Same as the single-key overload, but both pairs must match; id binds to columnKey and id2 to
     * columnKey2, in that order.
     */
    boolean isAvailableInTableCommon(String tableName, String columnKey, String id, String columnKey2, String id2) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", tableName,
                columnKey, columnKey2);

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{id, id2});
    }

    /**
     * Unlike the other overloads, the three column names are fixed to lead_id, image_name and
     * lead_type and only the table varies, so the table must have all three columns or the query
     * fails.
     */
    boolean isAvailableInTableCommon(String tableName, String leadId, String imageName, String leadType) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=? AND %s=?", tableName,
                COLUMN_Key_lead_id, COLUMN_Key_image_name, COLUMN_Key_lead_type);

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{leadId, imageName, leadType});
    }

    /**
     * Public entry point to the single-key check; delegates unchanged.
     */
    public boolean isAvailableInTable(String tableName, String columnKey, String id) {
        return isAvailableInTableCommon(tableName, columnKey, id);
    }

    /**
     * Every state record the master-data manager holds, unfiltered.
     */
    public List<MasterDataRecordState> getMasterState() {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordState.class).getAll();
    }
    /**
     * Maps a state name to its id through the manager's name lookup; the matching rules belong to
     * the manager.
     */
    public String getMasterStateId(String state) {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordState.class).getIdFromName(state);
    }

    /**
     * Builds an array of the names of cities whose state id equals id, ignoring case. id must be
     * non-null because equalsIgnoreCase is called on it; null records are skipped, and an empty
     * array is returned when no city matches.
     */
    public String[] getMasterCityAsArray(String id) {
        List<MasterDataRecordCity> cities = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordCity.class).getByCondition(city -> {
           if (city == null) {
               return false;
           }

           return id.equalsIgnoreCase(city.getStateID());
        });

        // Sized from the filtered list, so slot i receives the name of city i in the order the
        // manager returned.
        String[] retValue = new String[cities.size()];

        for (int i = 0; i < cities.size(); i++) {
            retValue[i] = cities.get(i).getCityName();
        }

        return retValue;
    }

    public List<MasterDataRecordCity> getMasterCity() {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordCity.class).getAll();
    }

    public String getMasterCityId(String city) {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordCity.class).getIdFromName(city);
    }

    /**
     * Picks the client's fee type for one of five vehicle types. For example, "Repo" reads
     * getRepoFeesType(). Labels are case-sensitive, so "retail" or any unknown type leaves the
     * result "".
     */
    public String getFeesTypeBasedOnClientNameAndVehicleType(String ClientName, String vehicleType) {
        String retValue = "";
        try {
            MasterDataRecordClient client = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getRecordFromName(ClientName);

            // Switching on a null String throws NullPointerException; the catch below logs that
            // like any other exception and returns "".
            switch (vehicleType) {
                case "Retail":
                    retValue = client.getRetailFeesType();
                    break;
                case "Repo":
                    retValue = client.getRepoFeesType();
                    break;
                case "B2C":
                    retValue = client.getB2CFeesType();
                    break;
                case "Cando":
                    retValue = client.getCanDoFeesType();
                    break;
                case "Procurement":
                    retValue = client.getProcurementFeesType();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: getFeesTypeBasedOnClientNameAndVehicleType" + e.getMessage());
        }

        return retValue;
    }

    /**
     * Like getMasterCityAsArray, but returns the records themselves. stateID must be non-null,
     * matching ignores case, and null records are dropped.
     */
    public List<MasterDataRecordCity> getMasterCitiesForState(String stateID) {
        List<MasterDataRecordCity> cities = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordCity.class).getByCondition(city -> {
            if (city == null) {
               return false;
            }

            return stateID.equalsIgnoreCase(city.getStateID());
        });

        return cities;
    }

    /**
     * Keeps body types whose vehicle category equals selectedVehicleCategory, ignoring case. A
     * null argument throws inside the predicate instead of producing an empty list.
     */
    public List<MasterDataRecordBodyType> getMasterBodyType(String selectedVehicleCategory) {
        List<MasterDataRecordBodyType> cities = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordBodyType.class).getByCondition(bodyType -> {
            if (bodyType == null) {
                return false;
            }

            return selectedVehicleCategory.equalsIgnoreCase(bodyType.getVehicleCategory());
        });

        return cities;
    }

    /**
     * Reverse of getMasterCityId: turns a city id into its name through the manager.
     */
    public String getMasterCityName(String cityId) {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordCity.class).getNameFromID(cityId);
    }

    public List<MasterDataRecordClient> getMasterClient() {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getAll();
    }

    /**
     * Active means getStatus() is exactly "1". Putting the literal on the left keeps a null status
     * from throwing and counts it as inactive.
     */
    public List<MasterDataRecordClient> getMasterClientBasedOnActiveStatus() {
        List<MasterDataRecordClient> highSpeedTrains = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getByCondition(client -> {
            if (client == null) {
                return false;
            }

            return "1".equals(client.getStatus());
        });
        return highSpeedTrains;
    }
    /**
     * Client name to id. The getMasterClient(String) overload below goes the other way, from id to
     * name.
     */
    public String getMasterClientIdUsingName(String client) {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getIdFromName(client);
    }

    /**
     * Client id to name; not to be confused with the no-argument overload that returns all client
     * records.
     */
    public String getMasterClient(String clientId) {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getNameFromID(clientId);
    }

    /**
     * Returns the client's vehicle types text, or "" after logging when the lookup or the getter
     * throws.
     */
    public String getVehicleTypeUsingClientName(String client) {
        String vehicleType = "";
        try {
            MasterDataRecordClient recordFromName = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getRecordFromName(client);
            vehicleType = recordFromName.getVehicleTypes();
        } catch (Exception e) {
            Log.e(TAG, "Exception: getVehicleTypeUsingClientName" + e.getMessage());
        }

        return vehicleType;

    }

    /**
     * Same as getVehicleTypeUsingClientName, but looks the client up by id.
     */
    public String getVehicleTypeUsingClientId(String clientId) {
        String vehicleType = "";
        try {
            MasterDataRecordClient recordFromName = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getRecordFromID(clientId);
            vehicleType = recordFromName.getVehicleTypes();
        } catch (Exception e) {
            Log.e(TAG, "Exception: getVehicleTypeUsingClientId" + e.getMessage());
        }

        return vehicleType;
    }

    /**
     * null and "" count as empty, while whitespace such as " " counts as a filled step.
     */
    private boolean isEmptyStep(String data) {
        if (data == null || data.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts how many steps are filled, in order, in the first Steps row matching the lead id and
     * type, and returns the count as text. For example, step1 filled with step2 "" gives "1", and
     * both filled gives "2". A missing row gives "0", the same result as a row whose step1 is
     * empty.
     */
    public String getStepStatusInTwoSteps(String lead_id, String leadType) {
        Log.d(TAG, "getStepStatusInTwoSteps: " + lead_id);

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=? LIMIT 1", TABLE_NAME_STEPS,
                COLUMN_LeadID, COLUMN_Key_lead_type);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{lead_id, leadType});

        if (records.size() > 0) {
            // Keys are the literal column names and must match the constants above.
            String step1Data = records.get(0).get("step1_json");
            String step2Data = records.get(0).get("step2_json");

            if (isEmptyStep(step1Data))
                return "0";
            else if (isEmptyStep(step2Data))
                return "1";
            else return "2";
        }
        return "0";
    }

    /**
     * Three-step version of the same scan. step1 and step2 filled with step3 null gives "2", while
     * step1 filled, step2 empty and step3 filled still gives "1", because the scan stops at the
     * first gap.
     */
    public String getStepStatusInThreeSteps(String lead_id, String leadType) {
        Log.d(TAG, "getStepStatusInThreeSteps: " + lead_id);
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=? LIMIT 1", TABLE_NAME_STEPS,
                COLUMN_LeadID, COLUMN_Key_lead_type);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{lead_id, leadType});

        if (records.size() > 0) {
            String step1Data = records.get(0).get("step1_json");
            String step2Data = records.get(0).get("step2_json");
            String step3Data = records.get(0).get("step3_json");

            Log.d(TAG, "getStepStatusInThreeSteps: " + step1Data);
            Log.d(TAG, "getStepStatusInThreeSteps: " + step2Data);
            Log.d(TAG, "getStepStatusInThreeSteps: " + step3Data);

            if (isEmptyStep(step1Data))
                return "0";
            else if (isEmptyStep(step2Data))
                return "1";
            else if (isEmptyStep(step3Data))
                return "2";
            else return "3";
        }
        return "0";

    }

    /**
     * Four-step version: each step filled in unbroken order adds one, so all four filled gives
     * "4", and an empty step1 gives "0" whatever follows.
     */
    public String getStepStatusInFourSteps(String lead_id, String leadType) {
        Log.d(TAG, "getStepStatusInFourSteps: " + lead_id);

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=? LIMIT 1", TABLE_NAME_STEPS,
                COLUMN_LeadID, COLUMN_Key_lead_type);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{lead_id, leadType});

        if (records.size() > 0) {
            String step1Data = records.get(0).get("step1_json");
            String step2Data = records.get(0).get("step2_json");
            String step3Data = records.get(0).get("step3_json");
            String step4Data = records.get(0).get("step4_json");

            Log.d(TAG, "getStepStatusInFourSteps: " + step1Data);
            Log.d(TAG, "getStepStatusInFourSteps: " + step2Data);
            Log.d(TAG, "getStepStatusInFourSteps: " + step3Data);
            Log.d(TAG, "getStepStatusInFourSteps: " + step4Data);

            if (isEmptyStep(step1Data))
                return "0";
            else if (isEmptyStep(step2Data))
                return "1";
            else if (isEmptyStep(step3Data))
                return "2";
            else if (isEmptyStep(step4Data))
                return "3";
            else return "4";
        }
        return "0";
    }

    /**
     * Returns every Steps row for the lead regardless of lead type, each as a map from column name
     * to value.
     */
    public List<Map<String, String>> getAllStepsByLeadId(String leadId) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_STEPS,
                COLUMN_LeadID);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{leadId});

        return records;
    }

    /**
     * Returns offline_completed as stored text, not a boolean; selecting only that column with
     * LIMIT 1 restricts the read to the first matching Leads row.
     */
    public String isOfflineCompleted(String lead_id) {
        Log.d(TAG, "isOfflineCompleted");

        final String selectQueryForRawData = String.format("SELECT %s FROM %s WHERE %s=? LIMIT 1;", COLUMN_Key_offline_Completed, TABLE_NAME_LEADS,
                COLUMN_Key_lead_id);

        String offlineCompleted = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{lead_id}, 0, COLUMN_Key_offline_Completed, "");
        return offlineCompleted;
    }

    /**
     * Reads images_synced from the Leads row for the lead, without filtering by lead type, and
     * returns it as text.
     */
    public String isImageSynced(String lead_id) {
        Log.d(TAG, "isImageSynced");

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_LEADS,
                COLUMN_Key_lead_id);

        String images_synced = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{lead_id}, 0, COLUMN_Key_images_synced, "");
        return images_synced;

    }

    /**
     * Text value of main_api_synced for the lead id alone; use the two-argument overload to narrow
     * the match by lead type.
     */
    public String isMainApiSynced(String lead_id) {
        Log.d(TAG, "isMainApiSynced: " + lead_id);
        String query = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_LEADS,
                COLUMN_Key_lead_id);

        String main_api_synced = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, query, new String[]{lead_id}, 0, COLUMN_Key_main_api_synced, "");
        return main_api_synced;
    }

    /**
     * Narrows the same lookup by lead type; arguments bind in order, lead id first, then type.
     */
    public String isMainApiSynced(String lead_id, String leadType) {
        Log.d(TAG, "isMainApiSynced: Lead Id " + lead_id + " " + leadType);
        String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME_LEADS,
                COLUMN_Key_lead_id, COLUMN_Key_lead_type);

        String main_api_synced = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, query, new String[]{lead_id, leadType}, 0, COLUMN_Key_main_api_synced, "");
        return main_api_synced;
    }

    /**
     * Reads image_upload_status from the Videos table, which shares that column name with Images;
     * the value comes back as stored text.
     */
    public String isVideoUploaded(String lead_id) {
        Log.d(TAG, "isVideoUploaded: ");
        String query = String.format("SELECT %s FROM %s WHERE %s=?", COLUMN_Key_image_upload_status, TABLE_NAME_VIDEOS,
                COLUMN_Key_lead_id);

        String uploadStatus = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, query, new String[]{lead_id}, 0, COLUMN_Key_image_upload_status, "");
        return uploadStatus;

    }

    /**
     * main_api_synced here is the Videos table's own column, separate from the flag of the same
     * name in Leads.
     */
    public String isVideoApiSynced(String lead_id) {
        Log.d(TAG, "isVideoApiSynced: ");

        String query = String.format("SELECT %s FROM %s WHERE %s=?", COLUMN_Key_main_api_synced, TABLE_NAME_VIDEOS,
                COLUMN_Key_lead_id);

        String main_api_synced = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, query, new String[]{lead_id}, 0, COLUMN_Key_main_api_synced, "");
        return main_api_synced;
    }

    /**
     * Returns the lead_type stored for the lead in Leads, as text.
     */
    public String getLeadTypeFromLeadsTable(String lead_id) {
        Log.d(TAG, "getLeadTypeFromLeadsTable: " + lead_id);
        String query = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_LEADS,
                COLUMN_Key_lead_id);

        String lead_type = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, query, new String[]{lead_id}, 0, COLUMN_Key_lead_type, "");
        return lead_type;

    }

    /**
     * Picks the Leads row with the highest ROWID, that is the most recently inserted row. No
     * values are bound, hence the null arguments.
     */
    public String getOffLineCompletedTime() {
        // The subquery names the Leads table literally, while the outer query uses
        // TABLE_NAME_LEADS, so the two must keep naming the same table.
        String query = String.format("SELECT "+COLUMN_Key_offline_Completed_timestamp+" FROM %s WHERE ROWID = (SELECT MAX(ROWID) FROM Leads)", TABLE_NAME_LEADS);

        String time = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, query, null, 0, "", "");
        return time;
    }

    /**
     * Generic single-value read. Only filterColumnValue is bound; tableName and filterColumn are
     * pasted into the SQL and columnName is handed to the helper, so all three must be existing
     * identifiers.
     */
    public String getDataFromTableCommon(String tableName, String columnName, String filterColumn, String filterColumnValue) {
        Log.d(TAG, "getDataFromTableCommon: ");

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", tableName, filterColumn);
        String value = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{filterColumnValue}, 0, columnName, "");
        return value;

    }

    /**
     * Lists lead ids in Videos that do not contain OFF. Rows are not de-duplicated, so a lead with
     * two video rows appears twice.
     */
    public ArrayList<String> getAllVideoLeadIdsWhichAreNotOffline() {
        // String.format turns %% into %, so SQLite receives NOT LIKE '%OFF%'. SQLite's LIKE
        // ignores ASCII case by default, so both "OFF12" and "off12" are excluded.
        final String selectQueryForRawData = String.format("SELECT %s FROM %s WHERE %s NOT LIKE '%%OFF%%'", COLUMN_Key_lead_id, TABLE_NAME_VIDEOS,
                COLUMN_Key_lead_id);

        ArrayList<String> records = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleColumnArrayList(String.class, db, selectQueryForRawData, null, 0, COLUMN_Key_lead_id);

        return records;

    }

    /**
     * Same OFF exclusion as the Videos query, but over Leads and with DISTINCT, so each lead id
     * appears once even when it has several rows.
     */
    public ArrayList<String> getDistinctLeadIDsFromMainLeadsTable() {
        final String selectQueryForRawData = String.format("SELECT DISTINCT %s FROM %s WHERE %s NOT LIKE '%%OFF%%'", COLUMN_Key_lead_id, TABLE_NAME_LEADS,
                COLUMN_Key_lead_id);

        ArrayList<String> records = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleColumnArrayList(String.class, db, selectQueryForRawData, null, 0, COLUMN_Key_lead_id);

        return records;

    }

    /**
     * All Images rows for the lead, uploaded or not, as column-to-value maps.
     */
    public List<Map<String, String>> getAllImagesForGivenLeadFromImageTable(String leadId) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_IMAGES,
                COLUMN_Key_lead_id);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{leadId});

        return records;

    }

    /**
     * Unlike getDistinctLeadIDsFromMainLeadsTable, this keeps offline ids and repeated ids.
     */
    public ArrayList<String> getAllLeadIDsFromLeadsTable() {
        final String selectQueryForRawData = String.format("SELECT %s FROM %s", COLUMN_Key_lead_id, TABLE_NAME_LEADS);

        ArrayList<String> records = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleColumnArrayList(String.class, db, selectQueryForRawData, null, 0, COLUMN_Key_lead_id);

        return records;

    }


    /**
     * Reads PIOffline_SLNo rows whose Category equals the bound category. The SQL is built by
     * concatenation instead of String.format, but from the same constants.
     */
    public String[] getOfflineSlNo(String category) {
        Log.d(TAG, "getOfflineSlNo ");

        final String selectQueryForRawData =
                "SELECT * FROM " + TABLE_NAME_Offline_SLNo + " WHERE " + COLUMN_Category + "=?";

        String[] records = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleColumnArray(String.class, db, selectQueryForRawData, new String[]{category}, 0, null);

        return records;

    }

    /**
     * Distinct lead ids in AI_Steps that have at least one row whose method name is step1, step2,
     * step3 or step4; rows with other method names are ignored.
     */
    public ArrayList<String> getDistinctLeadIDs() {
        // The four method names are fixed literals formatted into the SQL, which is why no
        // selection arguments are passed.
        final String selectQueryForRawData = String.format("SELECT DISTINCT %s FROM %s WHERE (%s='%s') OR (%s='%s') OR (%s='%s') OR (%s='%s')", COLUMN_LeadID, TABLE_NAME_AI_Steps,
                COLUMN_Method, "step1", COLUMN_Method, "step2", COLUMN_Method, "step3", COLUMN_Method, "step4");

        ArrayList<String> records = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleColumnArrayList(String.class, db, selectQueryForRawData, null, 0, COLUMN_LeadID);

        return records;

    }

    /**
     * The parameter order is (step, leadId), but the SQL binds the lead id first, hence the
     * swapped array. Keep the two in step if the query changes.
     */
    public List<Map<String, String>> getAIStepsByLeadID(String step, String leadId) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? and %s=?", TABLE_NAME_AI_Steps,
                COLUMN_LeadID, COLUMN_Method);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{leadId, step});

        return records;

    }

    /**
     * Every AI_Steps row for the given method name across all leads, whether or not the lead id
     * contains OFF.
     */
    public List<Map<String, String>> getAIStepsAll(String step) {
        Log.d(TAG, "getAIStepsAll: " + step);

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_AI_Steps,
                COLUMN_Method);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{step});

        return records;

    }

    /**
     * Same as getAIStepsAll, but drops leads whose id contains OFF; the doubled %% survives
     * String.format as a single %.
     */
    public List<Map<String, String>> getAIStepsAllOnlineOnly(String step) {
        Log.d(TAG, "getAIStepsAllOnlineOnly: " + step);

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s NOT LIKE '%%OFF%%'", TABLE_NAME_AI_Steps,
                COLUMN_Method, COLUMN_LeadID);


        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{step});

        return records;

    }

    /**
     * Keeps only rows whose lead id contains OFF and whose method_status is '0'. Both conditions
     * are formatted in as literals, so only step is bound.
     */
    public List<Map<String, String>> getAIStepsAllOfflineOnly(String step) {
        Log.d(TAG, "getAIStepsAllOfflineOnly: " + step);
        // "%OFF%" is passed as a format argument, so its % signs are inserted unchanged and need
        // no doubling.
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s LIKE '%s' AND %s='%s'", TABLE_NAME_AI_Steps,
                COLUMN_Method, COLUMN_LeadID, "%OFF%", COLUMN_Status, "0");

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{step});

        return records;

    }

    /**
     * Images rows for the lead whose image_upload_status is "0".
     */
    public List<Map<String, String>> getImageRecordsFromMainImageTableNotUploaded(String lead_id) {
        return getUploadedImageRecordsFromMainImageTableForStatus(lead_id, "0");
    }

    /**
     * Images rows for the lead whose image_upload_status is "1".
     */
    public List<Map<String, String>> getUploadedImageRecordsFromMainImageTable(String lead_id) {
        return getUploadedImageRecordsFromMainImageTableForStatus(lead_id, "1");
    }

    /**
     * Shared query behind both wrappers. uploadId is the status value to match and is bound after
     * the lead id.
     */
    private List<Map<String, String>> getUploadedImageRecordsFromMainImageTableForStatus(String lead_id, String uploadId) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME_IMAGES,
                COLUMN_Key_lead_id, COLUMN_Key_image_upload_status);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{lead_id, uploadId});

        return records;
    }


    /**
     * Video counterpart of the image status query: rows in Videos for the lead whose
     * image_upload_status equals uploadId, such as "0" or "1".
     */
    public List<Map<String, String>> getVideoRecordsForLeadIdAndStatus(String lead_id, String uploadId) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME_VIDEOS,
                COLUMN_Key_lead_id, COLUMN_Key_image_upload_status);

        List<Map<String, String>> records = new SimpleCursorIteratorForSqliteDatabase()
                .executeAndReturnListOfKeyValues(db, selectQueryForRawData, new String[]{lead_id, uploadId});

        return records;
    }

    /**
     * Looks up lead_ref_id in LeadIDS for this lead id and type.
     */
    public String getReferenceNumberFromLeadIDsTableIfNotFoundThenLeadIdItself(String lead_id, String leadType) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s=?", TABLE_NAME_LEAD_IDS,
                COLUMN_Key_lead_id, COLUMN_Key_lead_type);

        String refId = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{lead_id, leadType}, -1, COLUMN_Key_lead_ref_id, "");
        // An empty result falls back to the lead id itself. For lead "L1", a result of "" returns
        // "L1", while a stored "R9" returns "R9".
        if (refId.equals("")) {
            return lead_id;
        } else {
            return refId;
        }

    }

    /**
     * Insurers whose status is exactly "1"; a null status counts as inactive.
     */
    public List<MasterDataRecordInsuranceCompany> getMasterActivePIInsurerRecords() {
        List<MasterDataRecordInsuranceCompany> companies = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class).getByCondition(company -> {
            if (company == null) {
                return false;
            }

            return "1".equals(company.getInsuranceCompanyStatus());
        });

        return companies;
    }

    /**
     * Both the division id and the RO id must match, each ignoring case; a null argument throws
     * inside the predicate.
     */
    public List<MasterDataRecordBranch> getMasterBranchRecordsForDivisionAndRO(String divisionId, String ROId) {
        List<MasterDataRecordBranch> branches = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordBranch.class).getByCondition(branch -> {
            if (branch == null) {
                return false;
            }

            return divisionId.equalsIgnoreCase(branch.getDivisionId()) && ROId.equalsIgnoreCase(branch.getROId());
        });

        return branches;
    }

    /**
     * Returns the insurer's billing type, or "" after logging when the lookup or the getter
     * throws.
     */
    public String getBillingType(String insurerId) {
        try {
            MasterDataRecordInsuranceCompany recordFromID = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class).getRecordFromID(insurerId);
            return recordFromID.getBillingType();
        } catch (Exception e) {
            Log.e(TAG, "Error in getting Master Insurer falling back on safe method");
            return "";
        }
    }

    /**
     * Maps an offline lead id and lead type to the lead_id recorded for them in LeadIDS.
     */
    public String getRealLeadId(String offline_lead_id, String lead_type) {
        Log.d(TAG, "getRealLeadRefId: ");
        final String selectQueryForRawData = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?", COLUMN_Key_lead_id, TABLE_NAME_LEAD_IDS,
                COLUMN_Key_offline_lead_id, COLUMN_Key_lead_type);

        String refId = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{offline_lead_id, lead_type}, -1, COLUMN_Key_lead_id, "");
        return refId;
    }

    /**
     * Same LeadIDS match as getRealLeadId, but returns that row's lead_ref_id column instead.
     */
    public String getRealLeadRefId(String offline_lead_id, String lead_type) {
        Log.d(TAG, "getRealLeadRefId: ");
        final String selectQueryForRawData = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?", COLUMN_Key_lead_ref_id, TABLE_NAME_LEAD_IDS,
                COLUMN_Key_offline_lead_id, COLUMN_Key_lead_type);

        String refId = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{offline_lead_id, lead_type}, -1, COLUMN_Key_lead_ref_id, "");
        return refId;
    }

    /**
     * True when the lead has a Leads row with offline_completed '1' and main_api_synced '0'; the
     * lead type is not checked.
     */
    public boolean LeadsOfflineChecks(String lead_id) {
        Log.d(TAG, "LeadsOfflineChecks: " + lead_id);

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s='%s' AND %s='%s'", TABLE_NAME_LEADS,
                COLUMN_Key_lead_id, COLUMN_Key_offline_Completed, "1", COLUMN_Key_main_api_synced, "0");

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{lead_id});
    }

    /**
     * Lead ids, both online and offline, with offline_completed '1' and main_api_synced '0'. There
     * is no DISTINCT, so a lead with several such rows repeats.
     */
    public ArrayList<String> getLeadsWhereOfflineCompletedButMainApiNotSynced() {
        final String selectQueryForRawData = String.format("SELECT %s FROM %s WHERE %s='%s' AND %s='%s'", COLUMN_Key_lead_id, TABLE_NAME_LEADS,
                COLUMN_Key_offline_Completed, "1", COLUMN_Key_main_api_synced, "0");

        ArrayList<String> records = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleColumnArrayList(String.class, db, selectQueryForRawData, null, 0, COLUMN_Key_lead_id);

        return records;

    }

    /**
     * Complete means no Images row for the lead still has status '0', so a lead with no image rows
     * at all also counts as complete.
     */
    public boolean isImageUploadComplete(String leadId) {
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'", TABLE_NAME_IMAGES,
                COLUMN_Key_lead_id, COLUMN_Key_image_upload_status, "0");

        // Negated because the inner query looks for pending images, not finished ones.
        return !checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{leadId});
    }

    /**
     * Type-aware version. Placeholders appear in the order lead_id, then lead_type, matching the
     * argument array.
     */
    public boolean LeadsOfflineChecks(String lead_id, String leadType) {
        Log.d(TAG, "LeadsOfflineChecks: " + lead_id + " leadType=" + leadType);

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s='%s' AND %s=? AND %s='%s'", TABLE_NAME_LEADS,
                COLUMN_Key_lead_id, COLUMN_Key_offline_Completed, "1", COLUMN_Key_lead_type, COLUMN_Key_main_api_synced, "0");

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{lead_id, leadType});
    }


    /**
     * Returns the named step column from the Steps row for the lead, without filtering by lead
     * type; stepColumn goes to the helper as a column name and is not bound in the SQL.
     */
    public String getStepXData(String lead_id, String stepColumn) {
        Log.d(TAG, "getStepXData: ");

        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=?", TABLE_NAME_STEPS,
                COLUMN_LeadID);

        String stepData = new SimpleCursorIteratorForSqliteDatabase<String>()
                .executeAndReturnSingleValue(String.class, db, selectQueryForRawData, new String[]{lead_id}, -1, stepColumn, "");
        return stepData;
    }

    /**
     * Thin wrappers that fix stepColumn to the step1, step2 and step3 JSON columns.
     */
    public String getStep1Data(String lead_id) {
        return getStepXData(lead_id, COLUMN_Key_step1_json);
    }

    public String getStep2Data(String lead_id) {
        return getStepXData(lead_id, COLUMN_Key_step2_json);
    }

    public String getStep3Data(String lead_id) {
        return getStepXData(lead_id, COLUMN_Key_step3_json);
    }

    private boolean checkWhetherAConditionIsTrueInDatabase(String selectQueryForRawData) {
        int count = new SimpleCursorIteratorForSqliteDatabase().executeAndReturnCountForSelectQuery(db, selectQueryForRawData);

        if (count > 0)
            return true;
        else
            return false;
    }

    /**
     * Wraps the query as SELECT COUNT(*) FROM (query), so any select works as an existence test,
     * and the inner query must not end with a semicolon. For example, two matching Images rows
     * give a count of 2 and true, while none gives 0 and false.
     */
    private boolean checkWhetherAConditionIsTrueInDatabase(String selectQueryForRawData, String[] selectionArgs) {
        long count = DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM (" + selectQueryForRawData + ")", selectionArgs);
        return count > 0;
    }

    /**
     * True when at least one video rule matches the client, vehicle type and sub-category,
     * ignoring case, and has both key id and enable feature set to "1"; clientName is compared
     * with getClientId(). A null field on a rule throws inside the predicate, and the catch turns
     * that into false.
     */
    public boolean isVideoRequiredForAI(String clientName, String vehicleType, String vehicleSubCat) {
        try {
            List<MasterDataRecordVideo> videos = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordVideo.class).getByCondition(video -> {
                if (video == null) {
                    return false;
                }

                return video.getClientId().equalsIgnoreCase(clientName) &&
                        video.getVehicleType().equalsIgnoreCase(vehicleType) &&
                        video.getVehicleCategory().equalsIgnoreCase(vehicleSubCat) &&
                        "1".equalsIgnoreCase(video.getKeyId()) && "1".equalsIgnoreCase(video.getEnableFeature());
            });
            if (videos.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in getting Master Insurer falling back on safe method");
            return false;
        }
    }


    /**
     * Reads the insurer's short-video flag, where "1" means required. If the lookup or the getter
     * throws, the method returns true, the opposite of isVideoRequiredForAI's default.
     */
    public boolean isVideoRequiredForPI(String insurerName) {
        try {
            MasterDataRecordInsuranceCompany insuranceCompany = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class).getRecordFromName(insurerName);
            return "1".equals(insuranceCompany.getUploadShortVideo());
        } catch (Exception e) {
            Log.e(TAG, "Error in getting Master Insurer falling back on safe method");
            return true;
        }
    }

    /**
     * Same pattern for the digital signature: "1" requires it, and any exception also yields true.
     */
    public boolean isSignatureRequiredForPI(String insurerName) {
        try {
            MasterDataRecordInsuranceCompany insuranceCompany = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class).getRecordFromName(insurerName);
            return "1".equals(insuranceCompany.getUploadDigitalSign());
        } catch (Exception e) {
            Log.e(TAG, "Error in getting Master Insurer falling back on safe method");
            return true;
        }
    }

    /**
     * True when the lead already has an Images row named digital_sign; the name is formatted in as
     * a literal and only the lead id is bound.
     */
    public boolean getSignatureImageRequired(String leadId) {
        Log.d(TAG, "getSignatureImageRequired: ");
        final String selectQueryForRawData = String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                TABLE_NAME_IMAGES, COLUMN_Key_lead_id, COLUMN_Key_image_name, "digital_sign");

        return checkWhetherAConditionIsTrueInDatabase(selectQueryForRawData, new String[]{leadId});
    }

    /**
     * Holder class: its INSTANCE is built only when getInstance first reads it, and the JVM runs
     * class initialisation once.
     */
    private static class InnerAISQLLiteAdapter {
        private static AISQLLiteAdapter INSTANCE = new AISQLLiteAdapter();
    }

    /**
     * Passes the caller's filter straight to the MMV manager, so null handling inside the filter
     * is up to the caller.
     */
    public List<MasterDataRecordMMV> getFilteredMMVs(FilterCondition<MasterDataRecordMMV> filterCondition) {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordMMV.class).getByCondition(filterCondition);
    }

    /**
     * Every yard record, unfiltered.
     */
    public List<MasterDataRecordYard> getMasterYard() {
        return MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordYard.class).getAll();
    }

    /**
     * Divisions matching both the insurer id and the RO id, ignoring case. Null records are
     * skipped, but a null argument throws.
     */
    public List<MasterDataRecordDivision> getMasterDivisionForInsurerAndRO(String insurerId, String roId) {
        List<MasterDataRecordDivision> divisions = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordDivision.class).getByCondition(division -> {
            if (division == null) {
                return false;
            }

            return insurerId.equalsIgnoreCase(division.getInsurerId()) && roId.equalsIgnoreCase(division.getROId());
        });

        return divisions;
    }
}
