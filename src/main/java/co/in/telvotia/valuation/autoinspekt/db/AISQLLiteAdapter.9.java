package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Every method goes through the static db handle, which all instances share and which must hold an
 * open database before any call. A method that returns a Cursor hands it to the caller, who must
 * close it. When rows exist the cursor is already on the first row; otherwise it is left before
 * the first row. List-returning methods log any exception and return the ids collected up to that
 * point.
 */
public class AISQLLiteAdapter {

    private static SQLiteDatabase db;
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();

    /**
     * Only an existing Leads row is changed. If no row has this lead_id, nothing is written and
     * the logged count is 0. A failure is logged and not rethrown, so the caller cannot tell it
     * from success.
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
            // String.valueOf turns a null lead_id into the text "null", which is then matched as a
            // literal value. The same holds for every bound argument in this class.
            long di = db.update("Leads", cv, whereClause, new String[]{String.valueOf(lead_id)});
            Log.i(TAG, "setLeadsMainApiResponse: " + di);
        } catch (Exception ex) {
            Log.i(TAG, "setLeadsMainApiResponse: " + ex.getMessage());
        }
    }

    /**
     * Reads the first matching Leads row and returns "" when no row matches. Query errors are not
     * caught here.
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
     * Returns true when at least one Images row for the lead carries the digital-sign image name,
     * and false when none does. Query errors are not caught here.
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
     * Collects the lead_id of every Videos row of the given lead_type. There is no DISTINCT, so a
     * lead appears once per matching video.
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

    /**
     * Returns at most one PI_Steps row. There is no ORDER BY, so it is whichever row SQLite yields
     * first.
     */
    public Cursor getPISteps() {
        String select_all_query = String.format("Select * FROM %s LIMIT 1", "PI_Steps");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Only rows whose method_status is '1' qualify, and LIMIT 1 keeps at most one of them.
     */
    public Cursor getAISteps(String method_name) {
        String select_all_query = String.format("Select * FROM %s WHERE %s=? and %s='1' LIMIT 1", "AI_Steps",
                "method_name", "method_status");
        Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Unlike the single-argument overload, this returns every matching row whatever its
     * method_status.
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
     * Returns every lead that has at least one Images row, each listed once.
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
                            // The check is case-sensitive: "L-OFF-7" is skipped and "l-off-7" is
                            // kept. A NULL lead_id throws here. The finally still closes the
                            // cursor, and the outer catch returns the ids gathered so far.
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

    public Cursor getAllImagesFromImagesTable(String lead_id) {

        String select_all_images = String.format("SELECT * FROM %s WHERE %s=?",
                "Images", "lead_id");
        Cursor cursor = db.rawQuery(select_all_images, new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Returns one entry per Leads row, so repeated lead ids stay repeated, and ids containing
     * "OFF" are kept.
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

            // The four method names are fixed literals written into the SQL, so no arguments are
            // bound. Leads whose steps carry any other method name are not returned.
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

            // Works like getDistinctLeadIDs, but for the PIStep1 to PIStep4 method names.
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

        String select_all_query = String.format("SELECT * FROM %s WHERE %s=?",
                "AI_Steps", "method_name");
        Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getAIStepsAllNew(String method_name) {

        Log.i(TAG, "getAIStepsAllNew: " + method_name);

        // The %OFF% pattern is passed as a format argument, so its percent signs are not read as
        // format specifiers. SQLite LIKE ignores ASCII case, so a lead id such as "off12" matches
        // here, while the case-sensitive contains("OFF") check in
        // getDistinctLeadIDsFromMainLeadsTable keeps it.
        String select_all_query = String.format("SELECT * FROM %s WHERE %s=? AND %s LIKE '%s'",
                "AI_Steps",
                "method_name",
                "lead_id", "%OFF%");
        Cursor cursor = db.rawQuery(select_all_query, new String[]{String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getAIStepsbyLeadID(String method_name, String lead_id) {
        // Bind order follows the placeholders, lead_id first and then method_name, which is the
        // reverse of the parameter order.
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=? and %s=?",
                "AI_Steps",
                "lead_id", "method_name"),
                new String[]{String.valueOf(lead_id), String.valueOf(method_name)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getAIStepsbyLeadID(String lead_id) {
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?",
                "AI_Steps",
                "lead_id"), new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getAIImages(String lead_id) {
        Cursor cursor = db.rawQuery(String.format("Select * FROM %s WHERE %s=?",
                "AI_Images",
                "lead_id"), new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getImagesFromMainImageTable(String lead_id) {
        // Only rows with image_upload_status '0' are returned. getUploadedImagesFromMainImageTable
        // reads the '1' rows of the same lead.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Images", "lead_id", "image_upload_status", "0"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getUploadedImagesFromMainImageTable(String lead_id) {
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Images", "lead_id", "image_upload_status", "1"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getVideosFromVideoTable(String lead_id) {
        // The Videos table keeps its upload state in a column named image_upload_status. This
        // method returns the '0' rows, and getSyncedVideoData returns the '1' rows.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Videos", "lead_id",
                "image_upload_status", "0"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getSyncedVideoData(String lead_id) {
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s=? AND %s='%s'",
                "Videos", "lead_id", "image_upload_status", "1"),
                new String[]{String.valueOf(lead_id)});
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    /**
     * Reads only the first Steps row for the lead and parses its step1_json. A parse failure is
     * logged and gives "".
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
     * Looks up lead_ref_id by both lead_id and lead_type and uses the first matching row only. A
     * query error also falls through to the lead id fallback below.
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
        String select_all_query = String.format("Select * FROM %s", "MasterPIInsurer");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0) {
            Log.i(TAG, "getMasterPIInsurer: " + cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getMasterActivePIInsurer() {
        // Only insurers with ins_status '1' are returned, in no defined order.
        String select_all_query = String.format("SELECT * FROM %s WHERE %s='%s'",
                "MasterPIInsurer", "ins_status", "1");

        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();
        return cursor;
    }

    public Cursor getMasterPIInsurerOrderBy() {
        // Casting makes text ids sort by number, so "2" comes before "10", where plain text order
        // would put "10" first. Values with no leading digits cast to 0 and sort first.
        String select_all_query = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)",
                "MasterPIInsurer", "insurer_id");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getMasterDivisionOrderBy() {
        String select_all_query = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)",
                "MasterDivision", "division_id");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0)
            cursor.moveToFirst();

        return cursor;
    }

    public Cursor getMasterBranch() {
        String select_all_query = String.format("Select * FROM %s", "MasterBranch");
        Cursor cursor = db.rawQuery(select_all_query, null);
        if (cursor != null && cursor.getCount() > 0) {
            Log.i(TAG, "getMasterBranch: " + cursor.getCount());
            cursor.moveToFirst();
        }
        return cursor;
    }

}
