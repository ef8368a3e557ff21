/*
 * Uploads queued offline records from the local database one at a time, with up to twenty images
 * embedded as base64 strings. The system routes each start to onStart, which calls
 * startBackgroundProcess, which calls webservicescallInspect; each step first checks for a
 * connected network. webservicescallInspect reads the first queued row, builds the JSON body and
 * posts it with WebServicesPIOff. It records that row's report number in the static strRefNo.
 * onRequestCompleted deletes the row with that number and calls webservicescallInspect again,
 * until the queue is empty and the service stops itself. Because strRefNo holds only one
 * reference, only one upload may be in flight at a time.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.background.WebServicesPIOff;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PIOffline extends Service implements WebServicesPIOff.CallbackInterface {
    AISQLLiteAdapter dbAdapter;
    Cursor c = null;
    String TAG = this.getClass().getSimpleName();
    Context context;
    /**
     * report_no of the row currently being uploaded. onRequestCompleted deletes by this value, so
     * it must be set before the reply arrives.
     */
    static String strRefNo = "";

    /**
     * The upload address is formed by concatenating baseURL(0) and baseURL(1).
     */
    public String baseURL(int i) {
        return UtilMethods.Companion.getbaseURL(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service only works when started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        dbAdapter = AISQLLiteAdapter.getInstance(PIOffline.this);
        dbAdapter.open();
        context= getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // The default Service implementation forwards to onStart, so the upload chain begins
        // there.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startid) {
        Log.i(TAG, "onStart: ");
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                // onStart, startBackgroundProcess and webservicescallInspect each repeat this
                // loop and stop at the first connected network, so one request is sent.
                for (NetworkInfo info : networkInfo) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }

                        startBackgroundProcess();
                        break;
                    }
                }
            }
        } else {
            // Without a ConnectivityManager the service stops. With no connected network it stays
            // started but sends nothing.
            stopSelf();
        }
    }

    public void startBackgroundProcess() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        webservicescallInspect();
                        break;
                    }
                }
            }
        } else {
            stopSelf();
        }
    }
    /**
     * Sends only the first row of getOfflinePiData; the rest are sent one by one from
     * onRequestCompleted. If no network is connected, nothing is sent and the service keeps
     * running.
     */
    public void webservicescallInspect() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        try {
                            Cursor cursor = null;
                            try {
                                // Column layout: 0 userid, 1 report_no, 2 sheetstatus, 3–8
                                // customer fields, 9–10 FIR, 11 remarks, 12–13 latitude/longitude,
                                // 14–33 image paths.
                                cursor = dbAdapter.getOfflinePiData();
                                // An empty queue ends the service here, which is how the upload
                                // chain terminates.
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    WebServicesPIOff piofflineServices = new WebServicesPIOff(context, PIOffline.this);
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("userid", cursor.getString(0));
                                        // Set before the request is sent, so the reply handler
                                        // deletes the same row.
                                        PIOffline.strRefNo=cursor.getString(1);
                                        jsonObject.put("report_no", cursor.getString(1));
                                        jsonObject.put("sheetstatus", cursor.getString(2));
                                        jsonObject.put("latitude", cursor.getString(12));
                                        jsonObject.put("longitude", cursor.getString(13));

                                        // sheetstatus picks the extra fields. "1" adds the
                                        // customer fields from columns 3–8, "2" adds the FIR
                                        // fields from 9–10, and "3" adds remarks from 11. Any
                                        // other value sends only userid, report_no, sheetstatus
                                        // and the coordinates.
                                        switch (cursor.getString(2)) {
                                            case "1":
                                                jsonObject.put("customer_name", cursor.getString(3));
                                                jsonObject.put("insurer_id", cursor.getString(4));
                                                jsonObject.put("customer_mobile", cursor.getString(5));
                                                jsonObject.put("vehicle_type", cursor.getString(6));
                                                jsonObject.put("rec_amount", cursor.getString(7));
                                                jsonObject.put("vehicle_regno", cursor.getString(8));
                                                break;
                                            case "2":
                                                jsonObject.put("fir", cursor.getString(9));
                                                jsonObject.put("fir_details", cursor.getString(10));
                                                break;
                                            case "3":
                                                jsonObject.put("remarks", cursor.getString(11));
                                                break;
                                        }

                                        // Image column n becomes key "img" + (n − 13): column 14
                                        // gives img1 and column 33 gives img20. Empty paths are
                                        // left out. A NULL column makes equals throw, so the outer
                                        // catch logs it and nothing is sent.
                                        JSONObject jsonObject1 = new JSONObject();
                                        if (!cursor.getString(14).equals(""))
                                            jsonObject1.put("img1", getImgJson(cursor.getString(14)));
                                        if (!cursor.getString(15).equals(""))
                                            jsonObject1.put("img2", getImgJson(cursor.getString(15)));
                                        if (!cursor.getString(16).equals(""))
                                            jsonObject1.put("img3", getImgJson(cursor.getString(16)));
                                        if (!cursor.getString(17).equals(""))
                                            jsonObject1.put("img4", getImgJson(cursor.getString(17)));
                                        if (!cursor.getString(18).equals(""))
                                            jsonObject1.put("img5", getImgJson(cursor.getString(18)));
                                        if (!cursor.getString(19).equals(""))
                                            jsonObject1.put("img6", getImgJson(cursor.getString(19)));
                                        if (!cursor.getString(20).equals(""))
                                            jsonObject1.put("img7", getImgJson(cursor.getString(20)));
                                        if (!cursor.getString(21).equals(""))
                                            jsonObject1.put("img8", getImgJson(cursor.getString(21)));
                                        if (!cursor.getString(22).equals(""))
                                            jsonObject1.put("img9", getImgJson(cursor.getString(22)));
                                        if (!cursor.getString(23).equals(""))
                                            jsonObject1.put("img10", getImgJson(cursor.getString(23)));
                                        if (!cursor.getString(24).equals(""))
                                            jsonObject1.put("img11", getImgJson(cursor.getString(24)));
                                        if (!cursor.getString(25).equals(""))
                                            jsonObject1.put("img12", getImgJson(cursor.getString(25)));
                                        if (!cursor.getString(26).equals(""))
                                            jsonObject1.put("img13", getImgJson(cursor.getString(26)));
                                        if (!cursor.getString(27).equals(""))
                                            jsonObject1.put("img14", getImgJson(cursor.getString(27)));
                                        if (!cursor.getString(28).equals(""))
                                            jsonObject1.put("img15", getImgJson(cursor.getString(28)));
                                        if (!cursor.getString(29).equals(""))
                                            jsonObject1.put("img16", getImgJson(cursor.getString(29)));
                                        if (!cursor.getString(30).equals(""))
                                            jsonObject1.put("img17", getImgJson(cursor.getString(30)));
                                        if (!cursor.getString(31).equals(""))
                                            jsonObject1.put("img18", getImgJson(cursor.getString(31)));
                                        if (!cursor.getString(32).equals(""))
                                            jsonObject1.put("img19", getImgJson(cursor.getString(32)));
                                        if (!cursor.getString(33).equals(""))
                                            jsonObject1.put("img20", getImgJson(cursor.getString(33)));

                                        jsonObject.put("images", jsonObject1);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The cursor is closed in the finally block right after this
                                    // call. Every value needed has already been copied into the
                                    // JSON string.
                                    piofflineServices.execute(baseURL(0) + baseURL(1), jsonObject.toString());

                                } else {
                                    stopSelf();
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "webservicescallInspect: "+e.getMessage());
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Encodes through Util.imageToString, not the static imageToString below, and tags every image
     * as "jpg".
     */
    public JSONObject getImgJson(String imgpath) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "jpg");
        jsonObject.put("img", Util.imageToString(imgpath));
        return jsonObject;
    }
    /**
     * An empty path returns "". Otherwise the file is decoded, recompressed as JPEG at quality 40
     * and base64-encoded behind a data-URI prefix. If the file cannot be decoded, decodeFile
     * returns null and compress throws.
     */
    public static String imageToString(String file) {

        if (file.equals(""))
            return "";
        Bitmap bmp = BitmapFactory.decodeFile(file);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);

        byte[] bytes = stream.toByteArray();
        return "data:image/jpg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
    }
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        // Closes the adapter immediately, unlike MasterOfflineNew, which waits thirty seconds.
        dbAdapter.close();
    }
    @Override
    public void onRequestCompleted(JSONObject result) {
        Log.i(TAG, "onRequestCompleted: "+result);
        if (result != null)
        {
            try {
                if (result.getString("status").equals("true"))
                {
                    dbAdapter.deleteOfflinePiData(strRefNo);
                    try {
                        Cursor cursor = null;
                        try {

                            cursor = dbAdapter.getOfflinePiData();
                            if (cursor.getCount() > 0) {
                                // webservicescallInspect opens its own cursor, so this one is only
                                // used to count rows and is closed in finally.
                                webservicescallInspect();
                            } else {
                                stopSelf();
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "onRequestCompleted: "+e.getMessage());
                    }
                }
                else {
                    dbAdapter.deleteOfflinePiData(strRefNo);
                    webservicescallInspect();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                startBackgroundProcess();
            }
        }
        else  {
            startBackgroundProcess();
        }
    }
}
