/*
 * Creates and migrates the app's local SQLite database, exposed as one shared helper built when
 * the class loads. Android calls onCreate when the database file does not exist yet; it builds the
 * current schema from the CREATE strings held as constants. For an older file, onUpgrade replays
 * upgradeFromPreviousVersion once per version number after the stored one, in rising order, so
 * each step can rely on the steps before it. The upgrade steps use isTableExists and
 * isColumnExists to add only what is missing, and safelyDropTable to remove tables without
 * stopping on errors.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.launch.FreshInstallCheck;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;

import com.talmeria.mfcandroidlocalpersistence.SimpleCursorIteratorForSqliteDatabase;

/**
 * Extends SQLiteOpenHelper, so Android decides when onCreate or onUpgrade runs, by comparing the
 * stored schema version with DATABASE_VERSION on first open.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();
    private static final String DATABASE_NAME = "AIV2.db2";
    /**
     * The Master*, AI_Images, PI_* and LeadCategory names are used only by the version-37 upgrade
     * step, which drops those tables; onCreate never creates any of them.
     */
    private static final String TABLE_NAME_Master_Branch = "MasterBranch";
    private static final String TABLE_NAME_Master_State = "MasterState";
    private static final String TABLE_NAME_Master_City = "MasterCity";
    private static final String TABLE_NAME_Master_Division = "MasterDivision";
    private static final String TABLE_NAME_Master_Insurer = "MasterInsurer";

    private static final String TABLE_NAME_Master_Client = "MasterClient";

    private static final String TABLE_NAME_Master_Yard = "MasterYard";
    private static final String TABLE_NAME_Master_Localities = "MasterLocalities";
    private static final String TABLE_NAME_AI_Images = "AI_Images";

    private static final String TABLE_NAME_Master_BodyType = "MasterBodyType";

    private static final String TABLE_NAME_PI_Images = "PI_Images";
    private static final String TABLE_NAME_PI_Steps = "PI_Steps";
    private static final String TABLE_NAME_Master_PIInsurer = "MasterPIInsurer";

    private static final String TABLE_NAME_LEAD_CATEGORY = "LeadCategory";

    /**
     * These tables are created by onCreate through the String.format statements below, and are
     * recreated or extended by the upgrade steps.
     */
    private static final String TABLE_NAME_IMAGES = "Images";
    private static final String TABLE_NAME_STEPS = "Steps";
    private static final String TABLE_NAME_LEADS = "Leads";
    private static final String TABLE_NAME_VIDEOS = "Videos";
    private static final String TABLE_OFFLINE_LEAD_IDS = "LeadIDS";
    private static final String TABLE_NAME_MASTER_DATA_STORE = "MasterDataStore";

    /**
     * DATABASE_VERSION is handed to the superclass; raising it and adding a matching case in
     * upgradeFromPreviousVersion is how a schema change reaches databases already on a device.
     */
    private static final int VERSION_40 = 40;//Added step_count_key & step_count to Images table
    private static final int VERSION_41 = 41;//Added img11 to img20 to PIOffline_Data table
    private static final int DATABASE_VERSION = VERSION_41;

    /**
     * The three literal statements use IF NOT EXISTS, but the String.format ones do not, so the
     * upgrade steps check isTableExists before running those.
     */
    private static final String DATABASE_CREATE_AI_Steps = "CREATE TABLE IF NOT EXISTS AI_Steps(lead_id TEXT not null, json_object BLOB not null, method_name TEXT not null, method_status TEXT not null);";
    /**
     * Already includes img11 to img20, so a fresh install has the columns that the version-41 step
     * adds to older files.
     */
    private static final String DATABASE_CREATE_Offline_PiData = "CREATE TABLE IF NOT EXISTS PIOffline_Data(userid TEXT not null, report_no TEXT not null, sheetstatus TEXT, customer_name TEXT, insurer_id TEXT, customer_mobile TEXT, vehicle_type TEXT, rec_amount TEXT, vehicle_regno TEXT, fir TEXT, fir_details TEXT, remarks TEXT, latitude TEXT, longitude TEXT, img1 TEXT, img2 TEXT, img3 TEXT, img4 TEXT, img5 TEXT, img6 TEXT, img7 TEXT, img8 TEXT, img9 TEXT, img10 TEXT, img11 TEXT, img12 TEXT, img13 TEXT, img14 TEXT, img15 TEXT, img16 TEXT, img17 TEXT, img18 TEXT, img19 TEXT, img20 TEXT);";
    private static final String DATABASE_CREATE_Offline_SLNo = "CREATE TABLE IF NOT EXISTS PIOffline_SLNo(SlNo TEXT not null, Category TEXT not null);";

    /**
     * Each name after the table name fills one "%s TEXT" slot, so adding a column needs both a new
     * placeholder and a new name. A missing argument would make String.format throw while the
     * class is loading.
     */
    private static final String DATABASE_CREATE_IMAGES =
            String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, " +
                            "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, " +
                            "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, " +
                            "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",
                    TABLE_NAME_IMAGES, "lead_id", "image_name", "image_local_path", "image_server_url", "img_latitude_key",
                    "img_latitude", "img_longitude_key", "img_longitude", "timestamp_key", "timestamp",
                    "image_upload_status", "lead_type", "image_upload_timestamp", "image_size", "image_dimension",
                    "network_type", "network_upload_speed", "network_download_speed", "step_count_key", "step_count");

    /**
     * Steps table, keyed by lead_id with one JSON text column per step and a lead_type; the
     * upgrade steps create it only when it is absent.
     */
    private static final String DATABASE_CREATE_STEPS =
            String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",
                    TABLE_NAME_STEPS, "lead_id", "step1_json", "step2_json", "step3_json", "step4_json", "lead_type");

    /**
     * Leads table; every column is TEXT, including the sync flags and timestamps.
     */
    private static final String DATABASE_CREATE_LEADS =
            String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, " +
                            "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",
                    TABLE_NAME_LEADS, "lead_id", "offline_completed", "images_synced", "main_api_synced", "main_api_response",
                    "lead_type", "offline_completed_timestamp", "main_api_response_timestamp",
                    "network_type", "network_upload_speed", "network_download_speed");

    private static final String DATABASE_CREATE_VIDEOS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",
            TABLE_NAME_VIDEOS, "lead_id", "image_name", "image_local_path", "image_server_url", "img_latitude", "img_longitude", "timestamp", "image_upload_status", "main_api_synced", "lead_type", "image_upload_timestamp", "image_size", "image_dimension", "network_type", "network_upload_speed", "network_download_speed");

    private static final String DATABASE_CREATE_TABLE_LEADIDS =
            String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);", TABLE_OFFLINE_LEAD_IDS, "offline_lead_id", "lead_id", "lead_ref_id", "lead_type");

    /**
     * Created by onCreate and by the version-37 step, then dropped and recreated empty by the
     * version-38 step.
     */
    private static final String DATABASE_CREATE_MASTER_DATA_STORE = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);", TABLE_NAME_MASTER_DATA_STORE, "id", "contents", "store_hash", "lastUpdated");

    /**
     * Built eagerly when the class is first loaded, so MyApplication.getInstance() must already
     * return the running application by then.
     */
    public static final DatabaseHelper DATABASE_HELPER_INSTANCE = new DatabaseHelper();

    /**
     * Private so that DATABASE_HELPER_INSTANCE stays the only instance; the null cursor factory
     * selects SQLite's default cursors.
     */
    private DatabaseHelper() {
        super(MyApplication.getInstance().getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        Log.d(TAG, "DatabaseHelper: ");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(DATABASE_CREATE_AI_Steps);
            sqLiteDatabase.execSQL(DATABASE_CREATE_Offline_PiData); //Offline PI
            sqLiteDatabase.execSQL(DATABASE_CREATE_Offline_SLNo); //Offline PI
            sqLiteDatabase.execSQL(DATABASE_CREATE_IMAGES);
            sqLiteDatabase.execSQL(DATABASE_CREATE_STEPS);
            sqLiteDatabase.execSQL(DATABASE_CREATE_LEADS);
            sqLiteDatabase.execSQL(DATABASE_CREATE_VIDEOS);
            sqLiteDatabase.execSQL(DATABASE_CREATE_TABLE_LEADIDS);
            sqLiteDatabase.execSQL(DATABASE_CREATE_MASTER_DATA_STORE);
        } catch (SQLException sqlException) {
            Log.e(TAG, sqlException.getMessage());
        }
    }

    /**
     * Applies the single schema change that brings the database to the given version from the
     * version just below it. Versions with no case (35, 36, 39 and any others) fall to default and
     * change nothing.
     */
    private void upgradeFromPreviousVersion(final int version, final SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "upgradeFromPreviousVersion: " + version);
        switch (version) {
            // Adds the three network columns to Images, Leads and Videos without checking whether
            // they exist, or creates the whole table from its current definition when it is
            // absent.
            case 33:
                if (isTableExists(TABLE_NAME_IMAGES, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_IMAGES, "network_type"));
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_IMAGES, "network_upload_speed"));
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_IMAGES, "network_download_speed"));
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_IMAGES);
                }
                if (isTableExists(TABLE_NAME_LEADS, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_LEADS, "network_type"));
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_LEADS, "network_upload_speed"));
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_LEADS, "network_download_speed"));
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_LEADS);
                }
                if (isTableExists(TABLE_NAME_VIDEOS, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_VIDEOS, "network_type"));
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_VIDEOS, "network_upload_speed"));
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_VIDEOS, "network_download_speed"));
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_VIDEOS);
                }
                // Steps gets no new columns here; it is created only when missing.
                if (!isTableExists(TABLE_NAME_STEPS, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_STEPS);
                }
                break;
            case 34:
                // Unlike case 33, each column is checked first and each ALTER has its own catch.
                // For example, when upgrading from 32, step 33 has already added network_type, so
                // the SELECT succeeds, isColumnExists returns false and that ALTER is skipped.
                if (isTableExists(TABLE_NAME_IMAGES, sqLiteDatabase)) {
                    String[] images_column_names = {"image_upload_timestamp", "image_size", "image_dimension", "network_type", "network_upload_speed", "network_download_speed"};
                    for (String columnName : images_column_names) {
                        if (isColumnExists(TABLE_NAME_IMAGES, columnName, sqLiteDatabase)) {
                            try {
                                sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_IMAGES, columnName));
                            } catch (Exception e) {
                                Log.e(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                            }
                        }
                    }
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_IMAGES);
                }
                if (isTableExists(TABLE_NAME_VIDEOS, sqLiteDatabase)) {
                    String[] videos_column_names = {"main_api_synced", "image_upload_timestamp", "image_size", "image_dimension", "network_type", "network_upload_speed", "network_download_speed"};
                    for (String columnName : videos_column_names) {
                        if (isColumnExists(TABLE_NAME_VIDEOS, columnName, sqLiteDatabase)) {
                            try {
                                sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_VIDEOS, columnName));
                            } catch (Exception e) {
                                Log.e(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                            }
                        }
                    }
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_VIDEOS);
                }
                if (isTableExists(TABLE_NAME_LEADS, sqLiteDatabase)) {
                    String[] lead_column_names = {"offline_completed_timestamp", "main_api_response_timestamp", "network_type", "network_upload_speed", "network_download_speed"};
                    for (String columnName : lead_column_names) {
                        if (isColumnExists(TABLE_NAME_LEADS, columnName, sqLiteDatabase)) {
                            try {
                                sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_LEADS, columnName));
                            } catch (Exception e) {
                                Log.e(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                            }
                        }
                    }
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_LEADS);
                }
                if (!isTableExists(TABLE_NAME_STEPS, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_STEPS);
                }
                break;
            // Makes sure MasterDataStore exists, then drops every older table listed in the
            // constants. safelyDropTable logs a failed drop and carries on, so one bad table does
            // not block the others.
            case 37:
                try {
                    if (!isTableExists(TABLE_NAME_MASTER_DATA_STORE, sqLiteDatabase)) {
                        sqLiteDatabase.execSQL(DATABASE_CREATE_MASTER_DATA_STORE);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                }
                safelyDropTable(TABLE_NAME_Master_BodyType, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_Yard, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_Division, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_City, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_State, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_Branch, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_Localities, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_AI_Images, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_PI_Images, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_PI_Steps, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_Insurer, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_Client, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_Master_PIInsurer, sqLiteDatabase);
                safelyDropTable(TABLE_NAME_LEAD_CATEGORY, sqLiteDatabase);
                // Runs only during the upgrade step to version 37, after the drops, using the
                // application context rather than the database.
                FreshInstallCheck freshInstallCheck = new FreshInstallCheck();
                freshInstallCheck.recordLaunch(MyApplication.getInstance().getApplicationContext());
                break;
            // Dropping and recreating MasterDataStore discards every row stored in it, leaving an
            // empty table with the same four columns.
            case 38:
                safelyDropTable(TABLE_NAME_MASTER_DATA_STORE, sqLiteDatabase);
                try {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_MASTER_DATA_STORE);
                } catch (Exception e) {
                    Log.e(TAG, "upgradeFromPreviousVersion: " + e.getMessage());
                }
                break;
            // Adds step_count_key and step_count only when isColumnExists reports them missing;
            // when Images is absent, the full CREATE already includes both.
            case VERSION_40:
                if (isTableExists(TABLE_NAME_IMAGES, sqLiteDatabase)) {
                    if (isColumnExists(TABLE_NAME_IMAGES, "step_count_key", sqLiteDatabase)) {
                        sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_IMAGES, "step_count_key"));
                    }
                    if (isColumnExists(TABLE_NAME_IMAGES, "step_count", sqLiteDatabase)) {
                        sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT", TABLE_NAME_IMAGES, "step_count"));
                    }
                } else {
                    sqLiteDatabase.execSQL(DATABASE_CREATE_IMAGES);
                }
                break;
            // When PIOffline_Data is absent nothing is created here, unlike the other steps;
            // onCreate's definition already has img11 to img20.
            case VERSION_41:
                if (isTableExists("PIOffline_Data", sqLiteDatabase)) {
                    // Loops from 11 to 20 inclusive, adding each missing imgN column with the
                    // declared default applied to existing rows.
                    for (int i = 11; i <= 20; i++) {
                        if (isColumnExists("PIOffline_Data", "img" + i, sqLiteDatabase)) {
                            sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD %s TEXT DEFAULT ''", "PIOffline_Data", "img" + i));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Drops the table only when isTableExists finds it. A SQLException is logged with the table
     * name and then swallowed, so callers continue with their next statement.
     */
    private void safelyDropTable(final String tableName, final SQLiteDatabase sqLiteDatabase) {
        try {
            if (isTableExists(tableName, sqLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE " + tableName);
            }
        } catch (SQLException e) {
            Log.e(TAG, "Error in dropping a table.. " + tableName);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Android runs this inside a transaction when the stored version is lower than
     * DATABASE_VERSION. For example, with oldVersion 38 and newVersion 41 it calls steps 39 (which
     * does nothing), 40 and 41, in that order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade: oldVersion " + oldVersion + " " + newVersion);
        // Each version is applied one at a time, because a later step assumes the columns or
        // tables that earlier steps create.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            upgradeFromPreviousVersion(version, sqLiteDatabase);
        }
    }

    // Returns true when selecting the column fails, i.e. when the column is missing.
    private boolean isColumnExists(final String tableName, final String columnName, final SQLiteDatabase sqLiteDatabase) {
        // Preparing the SELECT fails when the column, or the table itself, is missing; the cursor
        // is closed at once because only the failure matters. Callers therefore check the table
        // first, since a missing table would also read as a missing column.
        boolean result = false;
        String query = String.format("SELECT %s FROM %s LIMIT 1", columnName, tableName);
        try {
            sqLiteDatabase.rawQuery(query, null).close();
        } catch (Exception exception) {
            Log.e(TAG, "isColumnExists: ");
            result = true;
        }
        return result;
    }

    /**
     * Looks the name up in sqlite_master; the name is spliced straight into the SQL, and every
     * call here passes a constant or a fixed literal.
     */
    private boolean isTableExists(final String tableName, final SQLiteDatabase sqLiteDatabase) {
        boolean result;
        String query = String.format("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = '%s'", tableName);
        SimpleCursorIteratorForSqliteDatabase<String> tableNameIterator = new SimpleCursorIteratorForSqliteDatabase<>();
        String actualTableName = tableNameIterator.executeAndReturnSingleValue(String.class, sqLiteDatabase, query, null, 0, null, "");
        // equalsIgnoreCase returns false for a null or different value, so any result other than a
        // matching name counts as the table being absent.
        result = tableName.equalsIgnoreCase(actualTableName);
        return result;
    }

}
