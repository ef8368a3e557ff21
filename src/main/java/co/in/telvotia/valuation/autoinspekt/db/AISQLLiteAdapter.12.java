package co.in.telvotia.valuation.autoinspekt.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;

public class AISQLLiteAdapter {
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    private static SQLiteDatabase db;


    /**
     * Steps keeps one row per lead, with the JSON of up to four steps and the lead type, all
     * stored as TEXT.
     */
    private static final String DATABASE_CREATE_STEPS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);", "Steps", "lead_id", "step1_json", "step2_json", "step3_json", "step4_json", "lead_type");

    /**
     * LeadIDS stores offline_lead_id next to lead_id, lead_ref_id and lead_type.
     */
    private static final String DATABASE_CREATE_TABLE_LEADIDS = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);",
            "LeadIDS", "offline_lead_id", "lead_id", "lead_ref_id", "lead_type");

    private static final String DATABASE_CREATE_TABLE_LEAD_CATEGORY = String.format("CREATE TABLE %s(%s TEXT, %s TEXT, %s TEXT, %s TEXT);",
            "LeadCategory", "id", "module_id", "client_id", "field_json");


    public AISQLLiteAdapter open() {
        return this;
    }

    public void close() {
    }

    /**
     * True only when MasterInsurer has at least one row with this exact insurer_name and
     * upload_digital_sign equal to the text "1". Any other value, no row, or any exception, such
     * as a missing table, gives false.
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
                    // Closed in finally so the cursor is released even if getCount or moveToFirst
                    // throws.
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "isSignatureRequiredForAI: ");
        }
        return isSingatureRequired;
    }

    /**
     * Same rule as the AI check, but it reads MasterPIInsurer and matches on ins_name instead of
     * insurer_name.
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

    private static class DatabaseHelper extends SQLiteOpenHelper {
        String TAG = DatabaseHelper.class.getSimpleName();

        DatabaseHelper(Context context) {
            // The database file is "AIV2.db2" at schema version 36. Raising this number sends
            // existing installs through onUpgrade once per skipped version, so each new version
            // needs its own case in upgradeFromPreviousVersion.
            super(context, "AIV2.db2", null, 36);
            Log.i("AISQLLiteAdapter", "DatabaseHelper: ");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "onCreate: ");
            // Every statement shares one try. The first SQLException stops the sequence, so the
            // tables after it are not created, and the error is only printed.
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
                db.execSQL("CREATE TABLE IF NOT EXISTS PIOffline_Data(userid TEXT not null, report_no TEXT not null, sheetstatus TEXT, customer_name TEXT, insurer_id TEXT, customer_mobile TEXT, vehicle_type TEXT, rec_amount TEXT, vehicle_regno TEXT, fir TEXT, fir_details TEXT, remarks TEXT, latitude TEXT, longitude TEXT, img1 TEXT, img2 TEXT, img3 TEXT, img4 TEXT, img5 TEXT, img6 TEXT, img7 TEXT, img8 TEXT, img9 TEXT, img10 TEXT);");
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
                e.printStackTrace();
            }finally {
                Log.i(TAG, "onCreate: " + DATABASE_CREATE_IMAGES);
                Log.i(TAG, "onCreate: " + DATABASE_CREATE_STEPS);
            }
        }

        /**
         * Drops only the tables listed here and then rebuilds through onCreate. Tables not listed,
         * such as LeadCategory and the AI_/PI_ tables, keep their rows.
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

        private void upgradeFromPreviousVersion(int version, SQLiteDatabase db) {
            Log.i(TAG, "upgradeFromPreviousVersion: " + version);
            switch (version) {
                // Reached when upgrading from version 32 or lower. Unlike the later cases, the
                // ALTERs here do not check whether the column already exists. A table that is
                // missing is created from its constant instead of being altered.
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
                // Each new column is added only if it is missing, so network_type and the network
                // speed columns added by case 33 in the same upgrade run are not added a second
                // time. A failed ALTER is logged and the loop goes on to the next column.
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
                // Cases 35 and 36 do the same work. When both run in one upgrade, the second finds
                // ins_status already present and changes nothing.
                case 35:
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
            // Runs every version step after the stored one in order, so the cases must stay
            // cumulative. For example, oldVersion 33 and newVersion 36 run cases 34, 35 and 36;
            // versions with no case, such as anything below 33, do nothing.
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                upgradeFromPreviousVersion(i, db); // more than one version step may be applied here
            }
        }

        /**
         * A LIMIT 0 query returns no rows but still carries the table's column names, so
         * getColumnIndex can report a column without reading any data. tableName is formatted
         * straight into the SQL, so it must be a plain table name.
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
         * Looks the table up in sqlite_master by exact name. The name is placed inside single
         * quotes in the SQL, so a name containing a quote would break the query. Callers here pass
         * only fixed table names.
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
     * Returns the size in bytes as a decimal string, for example "2048". File.length gives 0 for a
     * path that does not exist, so a missing file yields "0" rather than an error.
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
     * Returns "width X height" of a frame taken from the media file, for example "1920 X 1080".
     * Any failure, including getFrameAtTime returning null, falls back to "0 X 0".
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
        }
        // The separator is " X " with spaces on both sides; anything that parses this string
        // depends on that exact format.
        fileDimension = width + " X " + height;
        return fileDimension;
    }

}
