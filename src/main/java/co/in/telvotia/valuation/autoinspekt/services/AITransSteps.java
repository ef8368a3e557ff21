/*
 * Uploads locally queued lead, appointment and step records to a remote JSON API from a background
 * IntentService whenever the device reports a connection. Each queued row in AISQLLiteAdapter
 * holds a request body as a UTF-8 JSON blob. The webservicesCall* methods read those rows and pass
 * each body to a webcallfor* method, which sets strMethod and picks an endpoint. WebServices then
 * posts the body synchronously and, on HTTP 200 with a valid JSON reply, passes the reply to
 * onRequestCompleted. That method rewrites local lead IDs to server IDs and deletes the finished
 * queue rows. The adapter and context are static fields set in onCreate, and every upload method
 * reads them.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.Nullable;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binding is refused in onBind, so the service only runs when started with an Intent.
 * IntentService delivers each Intent to onHandleIntent on its own worker thread, one at a time.
 */
@SuppressLint("NewApi")
public class AITransSteps extends IntentService {

    /**
     * Taken from the runtime class name, so a subclass logs under its own name. The same value is
     * passed to UtilsAI.writeDataIntoFile as its first argument.
     */
    String TAG = this.getClass().getSimpleName();

    /**
     * Static, so every instance and every method shares the one adapter obtained in onCreate. It
     * stays null if getInstance threw on the first start, and onDestroy closes it.
     */
    static AISQLLiteAdapter sqliteAdapter;
    /**
     * Holds the application context stored in onCreate. onHandleIntent uses it for the
     * connectivity check, and onRequestCompleted uses it for the notification service and Util key
     * lookups.
     */
    static Context context;
    /**
     * Assigned only inside onRequestCompleted, just before all notifications are cancelled.
     */
    private NotificationManager notificationManager;

    /**
     * Label of the last endpoint chosen, set by each webcallfor method just before it calls
     * WebServices. Within this class it is read only by the first log line of onRequestCompleted.
     */
    static String strMethod = "";
    /**
     * Overwritten with mob_lead_id by the create-lead loop and with offuserid by the insurance
     * create-lead loop, once for each row those loops send.
     */
    static String strLeadID = "";

    /**
     * The string passed to super names the worker thread that IntentService creates.
     */
    public AITransSteps() {
        super("AITransSteps");

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any bindService call fails with this exception, so callers must start the service
        // instead.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");

        try {
            // getInstance returns a shared adapter. The open check stops a connection that another
            // component already opened from being opened a second time.
            sqliteAdapter = AISQLLiteAdapter.getInstance(this);

            if (!sqliteAdapter.isOpen()) {
                sqliteAdapter.open();
            }
        } catch (Exception e) {

            // When this catch runs, sqliteAdapter keeps its earlier value, which is null on a
            // first start. startBackgroundProcess then logs and returns before it sends anything.
            Log.i(TAG, "onCreate" + e.getMessage());
        }

        // Assigned after the database setup, so it is set even when that setup fails.
        context = getApplicationContext();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.i(TAG, "onHandleIntent: ");
        // Does nothing while offline. When this returns, IntentService stops the service once no
        // further Intents are queued.
        if (Util.isConnected(context)) {
            startBackgroundProcess();
        }

    }

    // ******************** Background Service ******************/
    public void startBackgroundProcess() {

        // getSystemService may return null here; in that case the else branch calls stopSelf.
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // The whole upload sequence below runs once for each network entry in the CONNECTED
            // state. With two connected entries, every queue is read and sent twice.
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // The permit-all policy removes StrictMode penalties for the network and
                        // disk calls this thread makes in the steps below.
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                                    .permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                /* ************* Web Services Call ************** */

                        if (sqliteAdapter == null) {
                            Log.i(TAG, "No SQLiteAdapter");
                            return;
                        }


                        sqliteAdapter.getDistinctLeadIDs();


                        //*************** Start Call For Individual Item *********/

                        webservicesCallCreateLeadNew();
                        // Appointment uploads run after the create-lead uploads. As a result, any
                        // lead-ID remapping that onRequestCompleted applied to newly created leads
                        // is already in the tables when these rows are read.
                        webservicesCallAppointmentNew();
                        // AppointmentFI rows go to a separate endpoint through WebServices
                        // directly, without a webcallfor method.
                        webservicesCallAppointmentFINew();


                        // This loop only logs how many step rows each lead still has queued. It
                        // sends nothing, and each cursor is closed in its own finally block.
                        ArrayList<String> arrayList = sqliteAdapter.getDistinctLeadIDs();


                        Log.i(TAG, "AI Lead Count " + arrayList.size());

                        for (String strList : arrayList) {

                            Cursor cursor = null;

                            int count = 0;


                            try {

                                // If the query throws, the catch only logs, and this lead is
                                // reported with a step count of 0.
                                cursor = sqliteAdapter.getAIStepsbyLeadID(strList);

                                if (cursor != null) {

                                    try {

                                        // An empty cursor leaves count at 0, so a lead with no
                                        // queued steps logs "Steps Count: 0".
                                        if (cursor.getCount() > 0) {

                                            count = cursor.getCount();

                                        }

                                    } finally {
                                        cursor.close();
                                    }
                                }
                            } catch (Exception e) {
                                Log.i(TAG, "startBackgroundProcess: ");
                            }

                            Log.i(TAG, "AI Lead Id: " + strList + " Steps Count: " + count);

                        }

                        //*************** End Call For Individual Item *********/


                        webservicesCallCreateLeadInsNew();
                        // Insurance create-lead rows are sent before insurance appointment rows,
                        // in the same order as the first path.
                        webservicesCallAppointmentInsNew();

                        // Insurance leads come from getDistinctLeadIDsPI, but their step counts
                        // are read with the same getAIStepsbyLeadID query used for the first path.
                        ArrayList<String> PIArrayList = sqliteAdapter.getDistinctLeadIDsPI();


                        Log.i(TAG, "PI Lead Count " + PIArrayList.size());

                        for (String strList : PIArrayList) {


                            Cursor cursor = null;

                            int count = 0;


                            try {

                                cursor = sqliteAdapter.getAIStepsbyLeadID(strList);

                                if (cursor != null) {

                                    try {

                                        if (cursor.getCount() > 0) {

                                            count = cursor.getCount();

                                        }

                                    } finally {
                                        cursor.close();
                                    }
                                }
                            } catch (Exception e) {
                                Log.i(TAG, "startBackgroundProcess: ");
                            }

                            Log.i(TAG, "PI Lead Id: " + strList + " Steps Count: " + count);


                        }


                    }
                }
            }
        } else {
            // Reached only when no ConnectivityManager is available. A null network array or no
            // connected entry skips this call, and the method simply returns.
            stopSelf();
        }
    }// ************************** end of startBackgroundProcess *******//

    /************* New Web Service ***********************************/

    // ******* Create Lead API Call New **************//
    public void webservicesCallCreateLeadNew() {
        Log.i(TAG, "webservicesCallCreateLeadNew: ");
        // This guard lets the method be called on its own, outside startBackgroundProcess, when
        // onCreate failed to obtain an adapter.
        if (sqliteAdapter == null) {
            Log.i(TAG, "No SQLiteAdapter");
            return;

        }

        String strJSON = "";
        try {
            // Every queued AddMyJob row is sent, one after another. Column 1 of each row holds the
            // request JSON as UTF-8 bytes.
            Cursor c = sqliteAdapter.getAIStepsAllNew("AddMyJob");
            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        do {
                            try {

                                byte[] jsonBytes = c.getBlob(1);
                                strJSON = new String(jsonBytes, "UTF-8");

                                JSONObject _JSON = new JSONObject(strJSON);

                                // A body without mob_lead_id throws JSONException. The inner catch
                                // logs it and the do-while moves on to the next row.
                                strLeadID = _JSON.getString("mob_lead_id");

                                // The post is synchronous, so the reply is handled by
                                // onRequestCompleted before the next row is read. A failure on one
                                // row does not stop the rows after it.
                                webcallforCreateLead(_JSON);

                            } catch (Exception e) {
                                Log.i(TAG, "webservicesCallCreateLeadNew: " + e.getMessage());
                            }
                        } while (c.moveToNext());

                    } else {
                        Log.i(TAG, "Cursor Count 0 AddMyJob");
                    }

                } else {
                    Log.i(TAG, "Null Cursor in AddMyJob");
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "webservicesCallCreateLeadNew: " + e.getMessage());
        }
    }

    // ************** API Call For Appointment ************//
    public void webservicesCallAppointmentNew() {
        try {

            String strJSON = "";

            // Read through getAIStepsAll rather than the getAIStepsAllNew query used for AddMyJob.
            // Every returned row is sent.
            Cursor c = sqliteAdapter.getAIStepsAll("Appointment");

            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        Log.e(TAG, "Appointment " + c.getCount());

                        do {

                            try {
                                byte[] jsonBytes = c.getBlob(1);

                                strJSON = new String(jsonBytes, "UTF-8");

                                if (strJSON != null) {

                                    JSONObject _JSON = new JSONObject(strJSON);
                                    // A body that is not a JSON object throws in the line above.
                                    // Only that row is skipped.
                                    webcallforAppointment(_JSON);
                                }


                            } catch (Exception e) {
                                Log.e(TAG, "Exception " + e.getMessage());
                            }

                        } while (c.moveToNext());

                    } else {
                        Log.i(TAG, "No Appointment Count ");
                    }

                } else {
                    Log.i(TAG, "Null Cursor webservicesCallAppointmentNew ");
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "webservicesCallAppointmentNew: ");
        }
    }

    public void webservicesCallAppointmentFINew() {
        try {

            String strJSON = "";

            Cursor c = sqliteAdapter.getAIStepsAll("AppointmentFI");

            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        do {

                            try {
                                byte[] jsonBytes = c.getBlob(1);

                                strJSON = new String(jsonBytes, "UTF-8");

                                if (strJSON != null) {

                                    JSONObject _JSON = new JSONObject(strJSON);
                                    // The body is parsed and re-serialised before posting. The
                                    // endpoint is baseURL(0) followed by
                                    // UtilMethods.getbaseURL(33). No webcallfor method runs, so
                                    // strMethod keeps whatever value the previous call left.
                                    WebServices("AppointmentFI", baseURL(0) + UtilMethods.Companion.getbaseURL(33), _JSON.toString());
                                }


                            } catch (Exception e) {
                                Log.e(TAG, "webservicesCallAppointmentFINew Exception " + e.getMessage());
                            }

                        } while (c.moveToNext());

                    }

                } else {
                    Log.i(TAG, "Null Cursor webservicesCallAppointmentFINew ");
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "webservicesCallAppointmentFINew: " + e.getMessage());
        }
    }

    // ******* Step1 API Call New **************//
    public void webservicesCallStep1New(String strLeadId) {

        Log.i(TAG, "webservicesCallStep1New: Start");

        String strJSON = "";

        // Only the first step1 row for this lead is sent, because the cursor is moved to its first
        // row and never advanced.
        Cursor c = sqliteAdapter.getAISteps("step1", strLeadId);

        if (c != null) {

            try {

                if (c.getCount() > 0) {
                    Log.e(TAG, "Step1 " + c.getCount());
                    c.moveToFirst();

                    try {

                        byte[] jsonBytes = c.getBlob(1);

                        strJSON = new String(jsonBytes, "UTF-8");

                        if (strJSON != null) {

                            JSONObject _JSON = new JSONObject(strJSON);

                            // Image rows are looked up by the body's lead_id field. If that field
                            // is missing, the exception skips the whole send.
                            Cursor c_images = sqliteAdapter.getAIImages(_JSON.getString("lead_id"));
                            c_images.moveToFirst();

                            JSONObject jsonObjImages = new JSONObject();

                            // Each image row adds one entry, with column 1 as the key and column 2
                            // parsed as the JSON value. For example, rows named front and rear
                            // give an images object with two entries, front and rear.
                            for (int i = 0; i < c_images.getCount(); i++) {

                                byte[] imageJsonBytes = c_images.getBlob(2);

                                String str = new String(imageJsonBytes, "UTF-8");

                                // JSONObject.put replaces an existing key, so two image rows with
                                // the same name leave only the later one.
                                jsonObjImages.put(c_images.getString(1), new JSONObject(str));
                                c_images.moveToNext();
                            }
                            c_images.close();

                            // The collected images ride inside the step1 body under the key
                            // images. With no image rows, an empty object is sent.
                            _JSON.put("images", jsonObjImages);

                            Log.e(TAG, "POST Data " + _JSON.toString());


                            webcallforStep1(_JSON);

                        }


                    } catch (Exception e) {
                        Log.e(TAG, "Exception " + e.getMessage());

                    }

                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }

        }
        Log.i(TAG, "webservicesCallStep1New: End");
    }

    // ******* Step3 API Call New **************//
    public void webservicesCallStep3New(String strLeadId) {

        Log.i(TAG, "webservicesCallStep3New: Start");
        String strJSON = "";

        try {
            Cursor c = sqliteAdapter.getAISteps("step3", strLeadId);
            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        Log.e(TAG, "Step3 " + c.getCount());

                        try {
                            byte[] jsonBytes = c.getBlob(1);

                            strJSON = new String(jsonBytes, "UTF-8");

                            if (strJSON != null) {

                                JSONObject _JSON = new JSONObject(strJSON);
                                webcallforStep3(_JSON);
                            }

                        } catch (Exception e) {
                            Log.i(TAG, "webservicesCallStep3New: " + e.getMessage());
                        }

                    } else {
                        // With no step3 row queued, control passes straight to step4 for the same
                        // lead. When a step3 row exists, step4 is not tried in this call.
                        Log.i(TAG, "webservicesCallStep3New: Cursor count 0");
                        //start for step4
                        webservicesCallStep4New(strLeadId);

                    }

                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        Log.i(TAG, "webservicesCallStep3New: End");
    }


    // End of Step3 API Call New **************//

    // ******* Step4 API Call New **************//
    public void webservicesCallStep4New(String strLeadId) {

        Log.i(TAG, "webservicesCallStep4New: Start");

        String strJSON = "";

        try {

            // Only the first step4 row for the lead is sent. No further step follows this one.
            Cursor c = sqliteAdapter.getAISteps("step4", strLeadId);
            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        Log.e(TAG, "Step4 " + c.getCount());

                        try {

                            byte[] jsonBytes = c.getBlob(1);

                            strJSON = new String(jsonBytes, "UTF-8");

                            if (strJSON != null) {

                                JSONObject _JSON = new JSONObject(strJSON);
                                webcallforStep4(_JSON);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    // *************** Start Of PI Insurance********************//

    // **************Create Lead Insurance Web Service Call ************//
    public void webservicesCallCreateLeadInsNew() {

        Log.i(TAG, "webservicesCallCreateLeadInsNew: ");
        String strJSON = "";

        try {
            // Sends every queued insurance create-lead row. Each reply that succeeds is remapped
            // in onRequestCompleted under int_id and int_refno.
            Cursor c = sqliteAdapter.getAIStepsAllNew("AddMyJobInsurance");
            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        Log.e(TAG, "PI Create Count" + c.getCount());

                        do {
                            try {
                                byte[] jsonBytes = c.getBlob(1);

                                Log.e(TAG, "1 " + c.getString(0));

                                strJSON = new String(jsonBytes, "UTF-8");

                                if (strJSON != null) {

                                    JSONObject _JSON = new JSONObject(strJSON);
                                    // The body must carry offuserid. Otherwise the JSONException
                                    // skips this row and the loop continues.
                                    strLeadID = _JSON.getString("offuserid");
                                    webcallforCreateLeadIns(_JSON);

                                }
                            } catch (Exception e) {
                                Log.e("Error", e.getMessage());
                                Log.i(TAG, "webservicesCallCreateLeadInsNew: " + e.getMessage());
                            }
                        } while (c.moveToNext());

                    } else {
                        Log.i(TAG, "webservicesCallCreateLeadInsNew: Cursor Count 0");
                    }

                } else {
                    Log.i(TAG, "webservicesCallCreateLeadInsNew: Cursor Null");
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "webservicesCallCreateLeadInsNew: " + e.getMessage());
        }

    }

    // ***************** Appointment Web Server Call *******//

    public void webservicesCallAppointmentInsNew() {
        Log.i(TAG, "webservicesCallAppointmentInsNew: ");
        String strJSON = "";

        // This one-argument query is not filtered by lead, and only its first row is sent on each
        // run.
        Cursor c = sqliteAdapter.getAISteps("PiAppointment");

        if (c != null) {

            try {

                if (c.getCount() > 0) {
                    c.moveToFirst();

                    Log.e(TAG, "PI Appointment " + c.getCount());

                    try {
                        byte[] jsonBytes = c.getBlob(1);

                        strJSON = new String(jsonBytes, "UTF-8");
                        if (strJSON != null) {
                            JSONObject _JSON = new JSONObject(strJSON);
                            webcallforAppointmentIns(_JSON);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }

                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    // ******* Step1 Ins API Call New **************//
    public void webservicesCallStep1InsNew(String strLeadId) {

        Log.i(TAG, "webservicescallStep1InsNew: ");

        String strJSON = "";
        // Like the step1 upload, only the first PIStep1 row for this lead is sent, with its images
        // attached.
        Cursor c = sqliteAdapter.getAISteps("PIStep1", strLeadId);

        if (c != null) {

            try {

                if (c.getCount() > 0) {

                    c.moveToFirst();

                    Log.e(TAG, "webservicescallStep1InsNew PIStep1 " + c.getCount());

                    try {

                        byte[] jsonBytes = c.getBlob(1);
                        strJSON = new String(jsonBytes, "UTF-8");
                        Log.i(TAG, "" + strJSON);

                        if (strJSON != null) {

                            JSONObject _JSON = new JSONObject(strJSON);


                            // Insurance images are looked up by the body's int_id field rather
                            // than lead_id.
                            Cursor c_images = sqliteAdapter.getAIImages(_JSON.getString("int_id"));
                            c_images.moveToFirst();

                            JSONObject jsonObjImages = new JSONObject();

                            Log.i(TAG, "Count " + c_images.getCount());
                            Log.i(TAG, "" + Arrays.asList(c_images.getColumnNames()));


                            for (int i = 0; i < c_images.getCount(); i++) {

                                byte[] imageJsonBytes = c_images.getBlob(2);
                                String str = new String(imageJsonBytes, "UTF-8");
                                JSONObject jsonObject = new JSONObject(str);
                                // Same layout as the step1 images: column 1 is the entry name and
                                // column 2 the JSON blob. A repeated name keeps only the last row.
                                jsonObjImages.put(c_images.getString(1), jsonObject);

                                Log.i(TAG, i + " " + c_images.getString(0) + " " + c_images.getString(1));

                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                }

                                Log.e(TAG, "*********************************************************");
                                c_images.moveToNext();

                            }

                            c_images.close();

                            _JSON.put("images", jsonObjImages);
                            Log.e(TAG, _JSON.toString());
                            webcallforStep1Ins(_JSON);

                        }


                    } catch (Exception e) {
                        Log.e(TAG, "webservicescallStep1Ins Exception " + e.getMessage());

                    }


                }


            } finally {

                if (c != null) {
                    c.close();
                }

            }

        }

    }
    // ******* Step2 Ins API Call New **************//

    public void webservicescallStep2Ins() {
        Log.i(TAG, "webservicescallStep2Ins: ");

        String strJSON = "";
        // Reads PIStep2 rows without a lead filter, and only the first row is sent.
        Cursor c = sqliteAdapter.getAISteps("PIStep2");

        if (c != null) {

            if (c.getCount() > 0) {

                c.moveToFirst();

                Log.e(TAG, "PIStep2 " + c.getCount());

                try {
                    byte[] jsonBytes = c.getBlob(1);

                    strJSON = new String(jsonBytes, "UTF-8");

                    if (strJSON != null) {
                        JSONObject _JSON = new JSONObject(strJSON);
                        webcallforStep2Ins(_JSON);
                    }
                } catch (Exception e) {

                    Log.i(TAG, "webservicescallStep2Ins: Exception" + e.getMessage());
                    // When reading or sending fails, PIStep2 rows are deleted with an empty lead
                    // ID. The method then calls itself, so the queue is read again from the start.
                    sqliteAdapter.deleteAISteps("", "PIStep2");

                    webservicescallStep2Ins();
                }
            } else {
                // With no PIStep2 row queued, the chain moves on to step3 and then step4.
                webservicescallStep3Ins();
            }

        }
    }

    public void webservicesCallStep2InsNew(String strLeadId) {

        Log.i(TAG, "webservicesCallStep2InsNew: ");

        String strJSON = "";
        Cursor c = sqliteAdapter.getAISteps("PIStep2", strLeadId);

        if (c != null) {

            if (c.getCount() > 0) {

                c.moveToFirst();

                Log.e(TAG, "PI Step2 " + c.getCount());

                try {
                    byte[] jsonBytes = c.getBlob(1);

                    strJSON = new String(jsonBytes, "UTF-8");

                    if (strJSON != null) {
                        JSONObject _JSON = new JSONObject(strJSON);
                        webcallforStep2Ins(_JSON);
                    }
                } catch (Exception e) {

                    Log.i(TAG, "webservicescallStep2Ins: " + e.getMessage());

                }

            } else {
                // No step2 row for this lead, so the step3 upload for the same lead runs instead.
                webservicesCallStep3InsNew(strLeadId);

                Log.i(TAG, "webservicesCallStep2InsNew: Cursor Count 0");
            }
        } else {
            Log.i(TAG, "webservicesCallStep2InsNew: Cursor Null");
        }
    }

    // ******* Step3 Ins API Call New **************//

    public void webservicescallStep3Ins() {
        Log.i(TAG, "webservicescallStep3Ins: ");
        String strJSON = "";
        try {

            // Handles its failure the same way as the step2 chain: delete with an empty lead ID,
            // then call itself again. With no rows, it continues to step4.
            Cursor c = sqliteAdapter.getAISteps("PIStep3");

            if (c != null) {

                if (c.getCount() > 0) {
                    c.moveToFirst();

                    Log.e(TAG, "PIStep3 " + c.getCount());

                    try {
                        byte[] jsonBytes = c.getBlob(1);

                        strJSON = new String(jsonBytes, "UTF-8");

                        if (strJSON != null) {
                            JSONObject _JSON = new JSONObject(strJSON);
                            webcallforStep3Ins(_JSON);
                        }

                    } catch (Exception e) {
                        Log.i(TAG, "webservicescallStep3Ins: Exception " + e.getMessage());
                        sqliteAdapter.deleteAISteps("", "PIStep3");

                        webservicescallStep3Ins();

                    }

                } else {

                    // Step3 has nothing queued, so the chain moves on to step4, where it ends.
                    webservicescallStep4Ins();
                }

            }
        } catch (Exception e) {
            Log.e(TAG, "webservicescallStep3Ins " + e.getMessage());
        }
    }

    public void webservicesCallStep3InsNew(String strLeadId) {

        Log.i(TAG, "webservicescallStep3InsNew: ");
        String strJSON = "";
        try {

            Cursor c = sqliteAdapter.getAISteps("PIStep3", strLeadId);
            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        Log.e(TAG, "PIStep3 " + c.getCount());

                        try {
                            byte[] jsonBytes = c.getBlob(1);

                            strJSON = new String(jsonBytes, "UTF-8");

                            if (strJSON != null) {
                                JSONObject _JSON = new JSONObject(strJSON);
                                webcallforStep3Ins(_JSON);
                            }

                        } catch (Exception e) {
                            Log.i(TAG, "webservicescallStep3InsNew: " + e.getMessage());

                        }
                    }
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "webservicescallStep3InsNew " + e.getMessage());

        }
    }

    // ******* Step4 Ins API Call New **************//

    public void webservicescallStep4Ins() {
        Log.i(TAG, "webservicescallStep4Ins: ");
        String strJSON = "";
        try {
            // The final link of the unfiltered insurance chain. A failure deletes PIStep4 rows
            // with an empty lead ID and reads the queue again.
            Cursor c = sqliteAdapter.getAISteps("PIStep4");

            if (c != null) {

                if (c.getCount() > 0) {
                    c.moveToFirst();

                    Log.e(TAG, "PI Step4 " + c.getCount());

                    try {
                        byte[] jsonBytes = c.getBlob(1);

                        strJSON = new String(jsonBytes, "UTF-8");

                        if (strJSON != null) {
                            JSONObject _JSON = new JSONObject(strJSON);
                            webcallforStep4Ins(_JSON);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        sqliteAdapter.deleteAISteps("", "PIStep4");
                        webservicescallStep4Ins();
                    }
                }

            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    // ******* Step4 Ins API Call New **************//

    public void webservicesCallStep4InsNew(String strLeadId) {

        Log.i(TAG, "webservicesCallStep4InsNew: ");
        String strJSON = "";
        try {
            // The last step of the per-lead insurance chain, and the only one here that calls
            // nothing further.
            Cursor c = sqliteAdapter.getAISteps("PIStep4", strLeadId);
            try {

                if (c != null) {

                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        Log.e(TAG, "PIStep4 " + c.getCount());

                        try {
                            byte[] jsonBytes = c.getBlob(1);

                            strJSON = new String(jsonBytes, "UTF-8");

                            if (strJSON != null) {
                                JSONObject _JSON = new JSONObject(strJSON);
                                webcallforStep4Ins(_JSON);
                            }

                        } catch (Exception e) {
                            Log.i(TAG, "webservicesCallStep4InsNew: " + e.getMessage());
                        }
                    }

                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

        }
    }


    // ************************* End of PI Insurance ***************//


    // ************** API Call For Step1 ************//
    public void webcallforStep1(JSONObject object) {

        try {
            // toString(2) pretty-prints with two-space indents for the log. If object is null, the
            // resulting exception is swallowed, and the null check below skips the post.
            Log.i(TAG, "webcallforStep1: " + object.toString(2));
        } catch (Exception e) {

        }

        if (object != null) {
            strMethod = "step1";
            // The URL joins the base address with the baseURL(3) path, giving base plus
            // "api/valuation_step1". The empty first argument reaches onRequestCompleted as val.
            WebServices("", baseURL(0) + baseURL(3), object.toString());
        }


    }

    // ************** API Call For Step2 ************//
    public void webcallforStep2(JSONObject object) {

        try {
            Log.i(TAG, "webcallforStep2: " + object.toString(2));
        } catch (Exception e) {
            Log.i(TAG, "webcallforStep2: ");
        }

        if (object != null) {
            strMethod = "step2";
            // baseURL(4) supplies the "api/valuation_step2" path. Like the other step calls, it
            // passes an empty key.
            WebServices("", baseURL(0) + baseURL(4), object.toString());
        }

    }

    // ************** API Call For Step3 ************//
    public void webcallforStep3(JSONObject object) {

        try {
            Log.i(TAG, "webcallforStep3: " + object.toString(2));
        } catch (Exception e) {

        }

        if (object != null) {

            strMethod = "step3";
            // baseURL(5) supplies the "api/valuation_step3" path.
            WebServices("", baseURL(0) + baseURL(5), object.toString());
        }
    }

    // ************** API Call For Step4 ************//
    public void webcallforStep4(JSONObject object) {
        if (object != null) {
            strMethod = "step4";
            // The step4 path is written out here rather than taken from baseURL, which has no case
            // for it.
            WebServices("", baseURL(0) + "api/valuation_step4", object.toString());
        }
    }

    // ************** API Call For Create Lead ************//
    public void webcallforCreateLead(JSONObject object) {

        if (object != null) {
            strMethod = "AddMyJob";
            // The "AddMyJob" key is passed through, so onRequestCompleted receives it as val.
            WebServices("AddMyJob", baseURL(0) + baseURL(1), object.toString());
        }
    }

    // ************** API Call For AppointMent ************//
    public void webcallforAppointment(JSONObject object) {

        if (object != null) {
            strMethod = "Appointment";
            WebServices("Appointment", baseURL(0) + baseURL(2), object.toString());
        }
    }

    // **************API Call For Create Lead Insurance ************//
    public void webcallforCreateLeadIns(JSONObject object) {

        if (object != null) {
            strMethod = "AddMyJobInsurance";
            // The path is given inline, and the key matches the step_status branch that
            // onRequestCompleted checks for insurance leads.
            WebServices("AddMyJobInsurance", baseURL(0) + "api/InsertIntimation", object.toString());
        }
    }


    // **************API Call For Appointment Insurance ************//
    public void webcallforAppointmentIns(JSONObject object) {

        if (object != null) {
            strMethod = "PiAppointment";
            // Uses the same string for strMethod, the WebServices key and the queue name read in
            // webservicesCallAppointmentInsNew.
            WebServices("PiAppointment", baseURL(0) + "api/PiAppointment", object.toString());
        }
    }


    // **************API Call For Step1 Insurance************//
    public void webcallforStep1Ins(JSONObject object) {

        if (object != null) {
            strMethod = "PIStep1";
            // The insurance step paths use a camel-case form, such as "api/valuationStep1", unlike
            // the underscored paths that baseURL returns for the first path.
            WebServices("", baseURL(0) + "api/valuationStep1", object.toString());
        }
    }

    // **************API Call For Step2 Insurance************//
    public void webcallforStep2Ins(JSONObject object) {

        if (object != null) {
            strMethod = "PIStep2";
            WebServices("", baseURL(0) + "api/valuationStep2", object.toString());
        }
    }

    // **************API Call For Step3 Insurance************//
    public void webcallforStep3Ins(JSONObject object) {

        if (object != null) {
            strMethod = "PIStep3";
            WebServices("", baseURL(0) + "api/valuationStep3", object.toString());
        }
    }

    // **************API Call For Step4 Insurance************//
    public void webcallforStep4Ins(JSONObject object) {
        if (object != null) {
            strMethod = "PIStep4";
            WebServices("", baseURL(0) + "api/valuationStep4", object.toString());
        }
    }


    @Override
    public void onDestroy() {
        // Closes the shared static adapter. The next onCreate reopens it only if isOpen reports
        // that it is closed.
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");

        if (sqliteAdapter != null) {
            sqliteAdapter.close();
        }
    }

    /* ********************** Web Services Here **************************** */
    private void WebServices(final String strMethodname, String strBaseURL, final String strParam) {
        // WebServices posts strParam to strBaseURL and blocks until the reply arrives. The reply
        // ends up in s, and s stays empty whenever any exception is thrown before a body is read.
        String s = "";

        JSONObject jsonObject = new JSONObject();

        Log.e(TAG, "WebServices: Key " + strMethodname);
        Log.e(TAG, "WebServices URL " + strBaseURL);
        Log.e(TAG, "WebServices POST " + strParam);
        Log.e(TAG, "WebServices POST " + strParam.length());

        // writeDataIntoFile receives the URL and body together with the still-empty jsonObject.
        // After the call, it receives the parsed reply instead.
        UtilsAI.Companion.writeDataIntoFile(TAG, strBaseURL, strParam, jsonObject);

        int statusCode = 0;
        String statusMessage = "";

        long start = System.currentTimeMillis();

        try {
            URL url = new URL(strBaseURL);

            byte[] postData = strParam.getBytes("UTF-8");

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so a 3xx reply reaches the non-200, non-408 branch
            // below.
            connection.setInstanceFollowRedirects(false);
            // The read timeout is 900000 ms (15 minutes) and the connect timeout is 1200000 ms (20
            // minutes). A stalled server therefore holds the worker thread for a long time.
            connection.setReadTimeout(900000);
            connection.setConnectTimeout(1200000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("charset", "utf-8");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // Three extra headers identify the device details, app version and device name on
            // every request.
            connection.addRequestProperty("DeviceType", "Android: " + Util.devicesGetDetails());
            connection.addRequestProperty("AppVersion", "1.5.40");
            connection.addRequestProperty("DeviceName", Util.getDeviceName());

            // getOutputStream opens the connection implicitly, so the later connect() call is
            // ignored by HttpURLConnection.
            OutputStream os = connection.getOutputStream();

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(strParam);
            writer.flush();
            writer.close();
            os.close();

            connection.connect();

            // Blocks until the response headers arrive. If an exception is thrown before this
            // point, statusCode stays 0.
            statusCode = connection.getResponseCode();
            statusMessage = connection.getResponseMessage();
            Log.e(TAG, "statusCode " + statusCode);
            Log.e(TAG, "statusMessage: " + statusMessage);

            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream it = connection.getInputStream();

                BufferedReader in = new BufferedReader(new InputStreamReader(it));
                StringBuilder response = new StringBuilder();
                String inputLine;

                // Lines are joined with carriage returns. JSON parsing treats these as whitespace,
                // so a multi-line body still parses.
                while ((inputLine = in.readLine()) != null)
                    response.append(inputLine).append('\r');

                in.close();
                s = response.toString();

            } else if (statusCode != 408) {

                // For statuses of 400 and above, getInputStream throws an IOException. The catch
                // below logs it, and s stays empty.
                InputStream it = connection.getInputStream();

                BufferedReader in = new BufferedReader(new InputStreamReader(it));
                StringBuilder response = new StringBuilder();
                String inputLine;

                while ((inputLine = in.readLine()) != null)
                    response.append(inputLine).append('\r');

                in.close();
                s = response.toString();

                Log.e(TAG, s + " Geting Data");

            } else {
                // 408: request timed out
                s = "{\"status\": \"error\"}";
            }

        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "WebServices:UnsupportedEncodingException " + e.getMessage());

        } catch (MalformedURLException e) {
            Log.e(TAG, "WebServices:MalformedURLException " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "WebServices:ProtocolException " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "WebServices:IOException " + e.getLocalizedMessage());

        } catch (Exception e) {
            Log.e(TAG, "WebServices:Exception " + e.getMessage());
        }
        // Example: after an IOException, s is empty, so this throws. The fallback then builds
        // {"status":"error"}.
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {

            Log.e(TAG, "JSONException " + e.getMessage());


            try {

                jsonObject = new JSONObject();

                jsonObject.put("status", "error");

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
        long end = System.currentTimeMillis();
        // The elapsed time in milliseconds covers the whole call, from before the first file write
        // through parsing the reply.
        long roundtrip = end - start;
        Log.e(TAG, "RESPONSE " + roundtrip + " " + s);

        UtilsAI.Companion.writeDataIntoFile(TAG, strBaseURL, strParam, jsonObject);

        // The reply is handed on only when the status was exactly 200 and s is valid JSON. Any
        // other outcome, including the 408 fallback, only logs.
        if (statusCode == 200 && UtilMethods.Companion.isValidJSON(s)) {
            onRequestCompleted(strMethodname, jsonObject);

        } else {
            Log.e(TAG, statusCode + " " + statusMessage);

            // The service holds the application context, so an alert can only be shown from an Activity
            if (context instanceof Activity) {
                Util.alertMessage((Activity) context, "Network or Server Error, Please try again later");
            }

        }
    }

    /**
     * Updates the local tables according to the reply's status and step_status fields. val is the
     * key that was passed to WebServices.
     */
    public void onRequestCompleted(String val, JSONObject jsonObj) {

        Log.i(TAG, strMethod + " onRequestCompleted:-1 " + jsonObj);

        if (jsonObj != null) {
            try {
                // A reply without a status field throws here. The outer catch logs it, and the
                // notification cleanup below is skipped.
                if (jsonObj.getString("status").equals("true")) {

                    Log.i(TAG, "onRequestCompleted:-2 Status " + jsonObj.getString("status"));

                    String stepStatus;

                    // A missing step_status is treated as an empty string, which leads to the
                    // generic branch.
                    stepStatus = jsonObj.has("step_status") ? jsonObj.getString("step_status") : "";

                    if (stepStatus.equals("AddMyJob")) {

                        // The server's lead_id replaces mob_lead_id in the steps, leads, images,
                        // step and video tables. After this, the lead's later rows carry the
                        // server ID. Any missing field throws and stops the updates that follow.
                        sqliteAdapter.updateLeadIDAISteps(jsonObj.getString("lead_id"), jsonObj.getString("refno"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateLeadsTable(jsonObj.getString("lead_id"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateImagesTable(jsonObj.getString("lead_id"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateStepsTable(jsonObj.getString("lead_id"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateVideosTable(jsonObj.getString("lead_id"), jsonObj.getString("mob_lead_id"));

                        // The mapping row is tagged "AI", while the insurance branch tags its row
                        // "PI".
                        sqliteAdapter.updateLeadIDSTable(jsonObj.getString("mob_lead_id"), jsonObj.getString("lead_id"), jsonObj.getString("refno"), "AI");

                        if (jsonObj.has("refno")) {
                            String strrefno = jsonObj.getString("refno");
                            sqliteAdapter.updateStepsTablewithRefNo("lead_id", jsonObj.getString("lead_id"), "lead_refno", strrefno);
                        }

                        // The finished AddMyJob rows are deleted under both the new server ID and
                        // the old mobile ID, whichever the stored rows carry.
                        sqliteAdapter.deleteAISteps(jsonObj.getString("lead_id"), jsonObj.getString("step_status"));
                        sqliteAdapter.deleteAISteps(jsonObj.getString("mob_lead_id"), jsonObj.getString("step_status"));


                        Log.i(TAG, jsonObj.getString("mob_lead_id") + " " + "onRequestCompleted: AddMyJob done " + Util.getstringvaluefromkey(context, jsonObj.getString("mob_lead_id")));
                        Log.i(TAG, jsonObj.getString("mob_lead_id") + "refid " + "onRequestCompleted: AddMyJob done " + Util.getstringvaluefromkey(context, jsonObj.getString("mob_lead_id") + "refid"));

                    } else if (stepStatus.equals("AddMyJobInsurance")) {

                        sqliteAdapter.updateLeadIDAISteps(jsonObj.getString("int_id"), jsonObj.getString("int_refno"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateLeadsTable(jsonObj.getString("int_id"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateImagesTable(jsonObj.getString("int_id"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateStepsTable(jsonObj.getString("int_id"), jsonObj.getString("mob_lead_id"));
                        sqliteAdapter.updateVideosTable(jsonObj.getString("int_id"), jsonObj.getString("mob_lead_id"));

                        // Same remapping as the AddMyJob branch, using int_id and int_refno as the
                        // server ID and reference number.
                        sqliteAdapter.updateLeadIDSTable(jsonObj.getString("mob_lead_id"), jsonObj.getString("int_id"), jsonObj.getString("int_refno"), "PI");

                        if (jsonObj.has("int_refno")) {
                            String strrefno = jsonObj.getString("int_refno");
                            sqliteAdapter.updateStepsTablewithRefNo("int_id", jsonObj.getString("int_id"), "int_refno", strrefno);
                        }

                        sqliteAdapter.deleteAISteps(jsonObj.getString("int_id"), jsonObj.getString("step_status"));
                        sqliteAdapter.deleteAISteps(jsonObj.getString("mob_lead_id"), jsonObj.getString("step_status"));


                        Log.i(TAG, "onRequestCompleted: AddMyJobInsurance done " + PIMainscreen.strLeadId);
                        Log.i(TAG, "onRequestCompleted: AddMyJobInsurance done " + PIMainscreen.strLeadReq);

                        // Changes only the label used in the next log line. It does not trigger a
                        // PIStep1 upload.
                        strMethod = "PIStep1";

                    } else {

                        String strLeadId = "";

                        // When a reply carries both fields, int_id wins over lead_id. With
                        // neither, the updates run with an empty lead ID.
                        strLeadId = jsonObj.has("lead_id") ? jsonObj.getString("lead_id") : strLeadId;

                        if (jsonObj.has("int_id")) {
                            strLeadId = jsonObj.getString("int_id");
                        }

                        Log.i(TAG, "onRequestCompleted: lead Id " + strLeadId);

                        // For the step endpoints, val is the empty key those calls pass to
                        // WebServices, so both calls receive "" as the step name.
                        sqliteAdapter.updateAISteps(strLeadId, val);
                        sqliteAdapter.deleteAISteps(strLeadId, val);

                    }


                } else if (jsonObj.getString("status").equals("false")) {

                    Log.i(TAG, "onRequestCompleted:-3 Status " + jsonObj.getString("status"));

                    // Unlike the true branch, step_status is mandatory here, and its absence
                    // throws into the outer catch.
                    String stepStatus = jsonObj.getString("step_status");

                    if (stepStatus.equals("AddMyJob")) {

                        String strLeadID = jsonObj.getString("mob_lead_id");

                        String strMessage = jsonObj.getString("message");

                        // The server's message is stored in place of both the server ID and the
                        // reference number in the "AI" mapping row.
                        sqliteAdapter.updateLeadIDSTable(jsonObj.getString("mob_lead_id"), strMessage, strMessage, "AI");

                    }

                } else {

                    Log.e(TAG, "Error in JSON Format " + jsonObj);

                    if (jsonObj.has("failure")) {

                        Log.i(TAG, "onRequestCompleted:-4 " + jsonObj.getString("failure"));

                    }

                    if (jsonObj.has("message")) {

                        Log.i(TAG, "onRequestCompleted:-4 " + jsonObj.getString("message"));

                    }

                }
                try {

                    // Once no lead IDs remain queued, every notification this app posted is
                    // cancelled.
                    if (sqliteAdapter.getDistinctLeadIDs().size() == 0) {
                        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                Log.e(TAG, "Exception onRequestCompleted " + e.getMessage());
            }

        }
    }

    /**
     * Returns the base address for 0, or for any code without its own case. Codes 1 to 5 give
     * relative paths, so a full URL is built as baseURL(0) + baseURL(n). For example, baseURL(0) +
     * baseURL(2) ends in "api/appointment".
     */
    public String baseURL(int url) {
        String strBaseURL = "https://api-primary.example/r2/";

        switch (url) {
            // Codes 100 and 102 return alternative base addresses instead of paths.
            case 100:
                strBaseURL = "https://api-secondary.example/r2/";
                break;

            case 102:
                strBaseURL = "https://203.0.113.38/";
                break;

            case 5:
                strBaseURL = "api/valuation_step3";
                break;

            case 4:
                strBaseURL = "api/valuation_step2";
                break;

            case 3:
                strBaseURL = "api/valuation_step1";
                break;

            case 2:
                strBaseURL = "api/appointment";
                break;

            case 1:
                strBaseURL = "api/createLead";
                break;
        }
        return strBaseURL;
    }
}
