package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import org.json.JSONObject;

/**
 * This is an adapter class to handle AI Database operations
 */
public class AISQLLiteAdapter {
    /**
     * Shared by every instance of the adapter; each method below expects it to be open before it
     * is called.
     */
    private static SQLiteDatabase db;
    private static String TAG = AISQLLiteAdapter.class.getSimpleName();


    /**
     * Check if the lead was completed offline and is pending for sync
     *
     * @param leadId   ID of the lead
     * @param leadType filter lead by type
     * @return true if it is pending else false
     */
    public boolean LeadsOfflineChecks(String leadId, String leadType) {
        Log.i(TAG, "LeadsOfflineChecks: " + leadId);
        // The flags are compared as the text '1' and '0', so they must be stored in a form that
        // equals those literals.
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='1' AND %s=? AND %s='0'", "Leads",
                "lead_id", "offline_completed", "lead_type", "main_api_synced");
        try {
            // String.valueOf on a null leadId or leadType gives the text "null", so a null
            // argument matches rows holding that text instead of throwing.
            Cursor c = db.rawQuery(SelQuery, new String[]{String.valueOf(leadId), String.valueOf(leadType)});
            if (c != null) {
                try {
                    // Any matching row counts, so a duplicate row for the lead still returns true.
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
        Log.i(TAG, "getStep1Data: ");
        String stepJson = "";
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        // This query runs outside the try, so a failure here reaches the caller instead of
        // returning "".
        Cursor c = db.rawQuery(SelQuery, new String[]{String.valueOf(leadId)});
        try {
            if (c != null) {
                // With no Steps row for the lead, the result stays "". Only the first row is read
                // if several share the ID.
                if (c.getCount() > 0) {
                    Log.i(TAG, "getStep1Data: " + c.getCount());
                    c.moveToFirst();
                    // If the column is missing, getColumnIndex gives -1, getString throws, and the
                    // catch leaves the result as "".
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
        String stepJson = "";
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        // As in getStep1Data, this query is outside the try and only the first matching row is
        // read.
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
        String stepJson = "";
        String SelQuery = String.format("SELECT * FROM %s WHERE %s=?", "Steps", "lead_id");
        // As in getStep1Data, this query is outside the try and only the first matching row is
        // read.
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
        Log.i(TAG, "updateStepsTablewithRefNo: ");
        long val = 0;
        // Reads the current step1 JSON so the new keys are merged into it rather than replacing
        // the whole document.
        String stepJson = getStep1Data(leadId);
        try {
            JSONObject jobj = null;
            if (!stepJson.equals("")) {
                jobj = new JSONObject(stepJson);
            } else {
                jobj = new JSONObject();
            }
            // put overwrites an existing key. If ref_key equals leadIdKey, the leadId written next
            // wins.
            jobj.put(ref_key, ref_value);
            jobj.put(leadIdKey, leadId);
            stepJson = jobj.toString();
        } catch (Exception e) {
            Log.i(TAG, "updateStepsTablewithRefNo:Exception " + e.getMessage());
        }
        ContentValues cv = new ContentValues();
        cv.put("step1_json", stepJson);
        String whereClause = String.format("%s=?", "lead_id");
        // This only updates. If the lead has no Steps row yet, nothing is inserted and val is 0.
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
        long val;
        ContentValues cv = new ContentValues();
        cv.put("lead_id", newLeadId);
        String whereClause = String.format("%s=?", "lead_id");
        // Moves every Images row of the old ID to the new one. Afterwards lookups by the old ID
        // find nothing.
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
        long val;
        ContentValues cv = new ContentValues();
        cv.put("lead_id", newLeadId);
        String whereClause = String.format("%s=?", "lead_id");
        // After this, getStep1Data and the other step readers must be called with the new ID.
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
        ContentValues cv = new ContentValues();
        cv.put("method_status", "1");
        cv.put("lead_id", leadReferenceNo);
        String whereClause = String.format("%s=?", "lead_id");
        // Re-keys every AI_Steps row of the old ID and marks it with status "1", without touching
        // the stored JSON.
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

        try {
            // One ContentValues is reused for every step. Each update sets its own json_object
            // first, so no step writes an earlier step's blob.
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
                // Each row is re-keyed to the new ID as it is updated. Later lookups still use the
                // old ID and tell steps apart by method_name.
                Cursor cursor = getAIStepsbyLeadID("step1", leadID_old);
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            // Column 1 of the cursor from getAIStepsbyLeadID is read as the JSON
                            // blob, so that query must keep the blob at index 1.
                            byte[] blob = cursor.getBlob(1);
                            // The blob is decoded and re-encoded as UTF-8 on both sides, so stored
                            // text must be UTF-8.
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

                            jsonObject.put("lead_id", leadId);
                            // Only step1 receives the reference number. Steps 2 to 4 get just
                            // lead_id.
                            jsonObject.put("lead_refno", leadReferenceNo);
                            String updatejsondata = jsonObject.toString();
                            byte[] blobData = updatejsondata.getBytes("UTF-8");
                            cv.put("method_status", "1");
                            cv.put("json_object", blobData);
                            // The update also re-keys this row, because cv carries lead_id with
                            // the new ID.
                            db.update("AI_Steps", cv, "lead_id=? and method_name='step1'", new String[]{String.valueOf(leadID_old)});
                        }
                    }

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Unlike the update*Table methods, this call passes the old ID first and the new
                // ID second.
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
                Log.e(TAG, ex.toString());
            }
            //PI STEP 1
            try {
                // The PI JSON uses int_id and request_no where the AI JSON uses lead_id and
                // lead_refno.
                Cursor cursor = getAIStepsbyLeadID("PIStep1", leadID_old);
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            byte[] blob = cursor.getBlob(1);
                            String jsondata = new String(blob, "UTF-8");

                            JSONObject jsonObject = new JSONObject(jsondata);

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
                // Runs a second time with the same IDs as the call after AI step1.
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
        String SelctQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='1'", "MasterClient",
                "insurer_name", "upload_short_video");
        // This query runs outside the try, unlike in isVideoRequiredForPI, so its failure reaches
        // the caller.
        Cursor c = db.rawQuery(SelctQuery, new String[]{String.valueOf(insuranceName)});
        boolean flag = false;
        try {
            if (c != null) {
                // Any matching row is enough. The row itself is not read, so moving the cursor
                // does not affect the result.
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    // No match, an unknown insurer or a null name, which is sent as the text
                    // "null", all give false.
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
        String SelctQuery = String.format("SELECT * FROM %s WHERE %s=? AND %s='1'", "MasterPIInsurer",
                "ins_name", "upload_short_video");
        Cursor c = null;
        boolean flag = false;
        try {
            // Any failure here, including the query itself, is logged and treated as no video
            // required.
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
}
