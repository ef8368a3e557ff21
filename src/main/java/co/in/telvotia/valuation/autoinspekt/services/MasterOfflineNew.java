/*
 * A started service that asks a sync server which master tables need updating, then sends one sync
 * request for each reported table except "localities". The service starts in onCreate, which opens
 * the shared dbAdapter. onStartCommand checks for a connected network and calls
 * startBackgroundProcess. That method posts the body built by getPost through
 * WebServicesMasterSyncTest, with this service as the callback. The JSONObject reply comes back to
 * onRequestCompleted, which launches the per-table WebServicesMasterSync tasks and records today's
 * date under "updated_date". That date is sent in the next check.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.background.WebServicesMasterSync;
import co.in.telvotia.valuation.autoinspekt.background.WebServicesMasterSyncTest;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.db.backgroundDBInsert;
import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class MasterOfflineNew extends Service implements CallbackInterface, backgroundDBInsert.CallbackDBInsert {
    String TAG = this.getClass().getSimpleName();
    Context context;
    /**
     * Static, so every instance shares one adapter; onCreate opens it and onDestroy closes it
     * after a delay.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Stays empty here; it is passed as the name argument of the check request.
     */
    String checkName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        dbAdapter.open();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind: ");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // permitAll keeps StrictMode from flagging disk or network work done on
                        // the calling thread.
                        if (android.os.Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        startBackgroundProcess();
                    }
                }
            }
        } else {
            stopSelf();
        }
        return Service.START_STICKY;
    }

    public void startBackgroundProcess() {

        String requestBody = "";
        String url = null;
        try {
            url = "https://sync.example/r2/msyncheck";
            requestBody = getPost();
        } catch (Exception e) {
            Log.i(TAG, "onStartCommand: ");
        }

        WebServicesMasterSyncTest webServicesLogin = new WebServicesMasterSyncTest(this,this,checkName);
        webServicesLogin.execute(url,requestBody);
    }


    /**
     * Builds the check body from the two values Util stores under "isfirst" and "updated_date".
     * onRequestCompleted resends the same two values with each table request.
     */
    public String getPost() {
        String isfirst = Util.getstringvaluefromkey(MasterOfflineNew.this,"isfirst");
        String date = Util.getstringvaluefromkey(MasterOfflineNew.this,"updated_date");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isfirst",isfirst);
            jsonObject.put("updated_date",date);
        } catch (Exception e) {
            Log.i(TAG, "getPost: ");
        }
        return jsonObject.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        new Thread(() -> {
            try {
                // dbAdapter is closed only after this 30-second pause, which runs on a thread of its
                // own so that the thread calling onDestroy goes on.
                Thread.sleep(30000); // sleep for 30 seconds
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            dbAdapter.close();
        }).start();
    }

    /**
     * Plain-text replies are ignored; only the JSONObject overload acts.
     */
    @Override
    public void onRequestCompleted(String result) {

    }

    @Override
    public void onRequestCompleted(JSONObject result) {
        // Each of the four fields defaults to "" when its key is missing, so the equals checks
        // below never see null.
        String status = "", field = "", msg = "";
        if (result == null) {
            Log.i(TAG, "JSONObject is Null");
            return;
        }
        Log.i(TAG, "updateUrlIntoDB: JSONObject " + result.toString());
        try {
            if (result.has("status")) {
                status = result.getString("status");
            }

            if (result.has("field")) {
                field = result.getString("field");
            }

            String resultSplit = "";
            if (result.has("result")) {
                resultSplit = result.getString("result");
            }

            if (result.has("msg")) {
                msg = result.getString("msg");
            }

            if (status.equals("true") && field.equals("")) {
                Log.i(TAG, "" + msg);
            }

            if (status.equals("false") && field.equals("")) {

            }

            // Only a "false" status with a non-empty "result" list triggers table syncs. For
            // example, "t1,localities,t2" splits into three items, and only t1 and t2 get a
            // request.
            if (status.equals("false") && (!resultSplit.equals(""))) {

                String tableNames[] = resultSplit.split(",");
                Log.i(TAG, "updateUrlIntoDB: "+ Collections.singletonList(resultSplit).toString());
                // Splitting a non-empty string always yields at least one element, so this branch
                // is always taken once the outer test passes.
                if (tableNames.length > 0) {
                    for (String item : tableNames) {
                        if (!item.equals("localities"))
                        {
                            String synUrl = "https://sync.example/r2/do-msyn";
                            JSONObject params = new JSONObject();
                            params.put("isfirst",Util.getstringvaluefromkey(MasterOfflineNew.this,"isfirst"));
                            params.put("updated_date",Util.getstringvaluefromkey(MasterOfflineNew.this,"updated_date"));
                            params.put("syn_name",item);
                             // Each request carries the table name as syn_name. It is also given
                             // the item so it can tell which table its reply belongs to.
                             WebServicesMasterSync webServicesLogin = new WebServicesMasterSync(context, MasterOfflineNew.this, item);
                             webServicesLogin.execute(synUrl,params.toString());
                        }

                    }
                    // The date is written once per such reply, even when every listed item was
                    // "localities". It is written after the requests are started, not when they
                    // succeed.
                    SimpleDateFormat mdformat= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String strDate =  mdformat.format(new Date()).toString();
                    Util.setvalueAgainstKey(context, "updated_date", strDate);

                    Log.i(TAG, "updateUrlIntoDB: " +mdformat+" "+strDate);

                }
            }

        } catch (Exception e) {
            // A JSON error stops the loop at the failing item. Later tables get no request, and
            // updated_date is left unchanged.
            Log.i(TAG, "updateUrlIntoDB: "+e.getMessage());
        }
    }
}
