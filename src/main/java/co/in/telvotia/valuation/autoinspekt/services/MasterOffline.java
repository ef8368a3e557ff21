/*
 * Downloads master tables from a server into the local SQLite database from a started background
 * service, one table at a time. onStart checks for a connected network and starts the chain at
 * states. Each request carries a table name and the last id held locally, built by jsonObject from
 * the shared static adapter. A reply with status "true" goes to backgroundDBInsert, and the String
 * callback then asks for the same table again through nMethod; any other status lets nextMethod
 * move to the next table, ending after fi_fields. A null request or reply stops the service, and
 * onDestroy closes the adapter after a delay.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.background.WebServicesMaster;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.db.backgroundDBInsert;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences lint's NewApi check for the whole class, so calls above the minimum API level are not
 * flagged here.
 */
@SuppressLint("NewApi")
public class MasterOffline extends Service
        implements WebServicesMaster.CallbackInterface, backgroundDBInsert.CallbackDBInsert
{
    public static String TAG = "MasterOffline";
    /**
     * Static fields are shared by every instance and outlive onDestroy; context and sqliteAdapter
     * are set in onCreate and must be set before jsonObject runs, since it queries sqliteAdapter.
     */
    static Context context;
    /**
     * Reassigned on every jsonObject(String) call; the request that method returns is this same
     * object.
     */
    static JSONObject jsonObject;
    /**
     * Starts empty, so the first request for any table goes out unless its last id also comes out
     * empty.
     */
    static String strIDVal = "";
    /**
     * Opened in onCreate and closed 3000 ms after onDestroy by a separate thread.
     */
    public static AISQLLiteAdapter sqliteAdapter;

    /**
     * Builds the request URL in two parts: pos 1 gives the endpoint name and any other pos goes to
     * UtilMethods; webcallforMaster joins baseURL(0) and baseURL(1), so the UtilMethods base comes
     * first and getmasteroffline follows it.
     */
    public String baseURL(int pos) {
        if (pos == 1) {
            return "getmasteroffline";
        } else {
            return UtilMethods.Companion.getbaseURL(pos);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so this service can only be started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        // The application context, not the service itself, is kept in the static field and passed
        // to the web and insert tasks.
        context = getApplicationContext();
        sqliteAdapter = AISQLLiteAdapter.getInstance(context);
        // The adapter is opened before any request so that jsonObject can read the local tables.
        sqliteAdapter.open();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // Service's default onStartCommand calls onStart(intent, startId), which is where the sync
        // begins; its return value is passed back unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.i(TAG, "onStart");
        // The first CONNECTED network found here calls startBackgroundProcess, which checks the
        // networks again and starts the states request once, at the first connected network.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            NetworkInfo info[] = manager.getAllNetworkInfo();
            boolean connected = false;
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // StrictMode thread policies exist from API 9, so only later levels set a
                        // policy that permits everything on the current thread, including network
                        // and disk access.
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        connected = true;
                        startBackgroundProcess();
                        break;
                    }
                }
            }
            // Reached when the network array is null or no entry in it is CONNECTED.
            if (!connected) {
                stopSelf();
            }
        } else {
            // The service also stops when no ConnectivityManager exists or no network is
            // connected.
            stopSelf();
        }
    }

    //************ Start Background Process
    public void startBackgroundProcess() {

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            NetworkInfo info[] = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        // States is always the first table requested; every later table follows
                        // only through the response callbacks.
                        webservicescallState();
                        break;
                    }
                }
            }
        } else {
            // A missing ConnectivityManager stops the service here, as it does in onStart.
            stopSelf();
        }
    }

    //********************** Defining URL Methods
    //************ Get the JSONObject for States
    public void webservicescallState() {
        // Each webservicescall method builds a request for one table and sends it; a null request
        // from jsonObject stops the service instead of sending anything.
        webcallforMaster(jsonObject("states"));
    }

    //************ Get the JSONObject for Cities
    public void webservicescallCity() {
        webcallforMaster(jsonObject("cities"));
    }

    //************ Get the JSONObject for Localities
    public void webservicescallLocalities() {
        // Localities is not in the nextMethod order; it is requested only from nMethod, after an
        // insert reports localities.
        webcallforMaster(jsonObject("localities"));
    }

    //************ Get the JSONObject for Make
    public void webservicescallMake() {
        webcallforMaster(jsonObject("makes"));
    }

    //************ Get the JSONObject for Model
    public void webservicescallModel() {
        webcallforMaster(jsonObject("models"));
    }

    //************ Get the JSONObject for variant
    public void webservicescallVariant() {
        webcallforMaster(jsonObject("variants"));
    }

    //************ Get the JSONObject for Body Type
    public void webservicescallBodyType() {
        webcallforMaster(jsonObject("btypes"));
    }

    //************ Get the JSONObject for Yard
    public void webservicescallYard() {
        webcallforMaster(jsonObject("yards"));
    }

    //************ Get the JSONObject for Client
    public void webservicescallClient() {
        webcallforMaster(jsonObject("clients"));
    }

    //************ Get the JSONObject for PI Insurer
    public void webservicescallPIInsurer() {
        webcallforMaster(jsonObject("insurer"));
    }

    //************ Get the JSONObject for Division
    public void webservicescallDivision() {
        webcallforMaster(jsonObject("division"));
    }

    //************ Get the JSONObject for Branch
    public void webservicescallBranch() {
        webcallforMaster(jsonObject("branch"));
    }

    //************ Get the JSONObject for FI Fields
    public void webservicescallFIFields() {
        // Since lastid is fixed at 0 and nextMethod has cleared strIDVal, the first fi_fields
        // request always goes out.
        webcallforMaster(jsonObject("fi_fields"));
    }

    //************ Define Individual JSONObject
    // Returns null when the last id equals the one of the previous request.
    public static JSONObject jsonObject(String strValue) {
        // Stays empty when the cursor query throws before a last id is read, or when strValue
        // matches no case; if strIDVal is also empty, the method then returns null.
        String strIDMax = "";
        try {
            // A fresh object per call: masterfield names the table and lastid carries the last
            // local id read below.
            jsonObject = new JSONObject();
            switch (strValue) {
                case "states":
                    jsonObject.put("masterfield", "states");
                    // try-with-resources closes the cursor on every path; a null cursor is allowed
                    // and simply not closed.
                    try (Cursor contacts = sqliteAdapter.getMasterStateOrderById()) {
                        String lastId = "0";
                        // A null or empty cursor leaves lastId at "0". Example: a cursor of 3 rows
                        // whose last row holds 57 in column 0 sends lastid 57.
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        // strIDMax carries this value past the switch, where it is compared with
                        // strIDVal.
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "cities":
                    jsonObject.put("masterfield", "cities");
                    try (Cursor contacts = sqliteAdapter.getMasterCityOrderById()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "localities":
                    jsonObject.put("masterfield", "localities");
                    try (Cursor contacts = sqliteAdapter.getMasterLocalities()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "makes":
                    jsonObject.put("masterfield", "makes");
                    try (Cursor contacts = sqliteAdapter.getMasterMakeOrderBy()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "models":
                    jsonObject.put("masterfield", "models");
                    try (Cursor contacts = sqliteAdapter.getMasterModelOrderById()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "variants":
                    jsonObject.put("masterfield", "variants");
                    try (Cursor contacts = sqliteAdapter.getMasterVariantOrderBy()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "btypes":
                    jsonObject.put("masterfield", "btypes");
                    try (Cursor contacts = sqliteAdapter.getMasterBodyTypeOrderById()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "yards":
                    jsonObject.put("masterfield", "yards");
                    try (Cursor contacts = sqliteAdapter.getMasterYardOrderById()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "clients":
                    jsonObject.put("masterfield", "clients");
                    try (Cursor contacts = sqliteAdapter.getMasterClientOrderById()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "insurer":
                    jsonObject.put("masterfield", "insurer");
                    try (Cursor contacts = sqliteAdapter.getMasterPIInsurerOrderBy()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            lastId = contacts.getString(0);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "division":
                    jsonObject.put("masterfield", "division");
                    try (Cursor contacts = sqliteAdapter.getMasterDivisionOrderBy()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            // Division reads column 1 of the last row, not column 0.
                            lastId = contacts.getString(1);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "branch":
                    jsonObject.put("masterfield", "branch");
                    try (Cursor contacts = sqliteAdapter.getMasterBranchOrderBy()) {
                        String lastId = "0";
                        if (contacts != null && contacts.getCount() > 0) {
                            contacts.moveToLast();
                            // Branch reads column 2 of the last row.
                            lastId = contacts.getString(2);
                        }
                        strIDMax = lastId;
                        jsonObject.put("lastid", strIDMax);
                    } catch (Exception ex) {
                        Log.i(TAG, "jsonObject: " + ex.getMessage());
                    }
                    break;
                case "fi_fields":
                    jsonObject.put("masterfield", "fi_fields");
                    // fi_fields always sends lastid "0".
                    jsonObject.put("lastid", "0");
                    break;
                // An unknown table name builds an empty object and leaves strIDMax empty.
                default:
                    Log.i(TAG, "Fall on Default JSON Prepare");
                    break;
            }
            try {
                Log.i(TAG, "Create jsonObject Str: " + strValue + " " + jsonObject + " strIDVal " + strIDVal + " " + strIDMax);
            } catch (Exception ex) {
                Log.e(TAG, "jsonObject: Exception " + ex.getMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "jsonObject: JSONException " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "jsonObject: Exception " + e.getMessage());
        }
        Log.d(TAG, strIDMax + " " + strIDVal);
        // strIDVal keeps the id of the previous request and is cleared when the chain moves to the
        // next table, so a repeated request for the same table is skipped when its last id has not
        // changed. A null return sends no request and the service stops.
        if (!strIDMax.equals(strIDVal)) {
            // Example: states sent with lastid 57 sets strIDVal to 57; after the insert, nMethod
            // asks again, and if the last row now holds 80 the request goes out with 80, but if it
            // still holds 57 this method returns null.
            strIDVal = strIDMax;
            return jsonObject;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        // The close runs on a new thread so onDestroy returns at once; an interrupt only cuts the
        // wait short, and close still runs afterwards.
        new Thread(() -> {
            try {
                // Waits 3000 ms, on a thread of its own, before the shared static adapter is closed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sqliteAdapter.close();
        }).start();
    }

    //***Push Back ground Process into API
    public void webcallforMaster(JSONObject jsonObject) {
        // Null comes from jsonObject when the last id did not change or could not be read, and it
        // ends the service.
        if (jsonObject != null) {
            // Each call creates a new WebServicesMaster task with this service as its callback;
            // the request body is the JSON text.
            new WebServicesMaster(context, this).execute(baseURL(0) + baseURL(1), jsonObject.toString());
        } else {
            Log.i(TAG, "webcallforMaster JSONObject is Null");
            stopSelf();
        }
    }

    //************************** After Response from server
    @Override
    //after getting response from server for the call
    public void onRequestCompleted(JSONObject jsonObject) {
        if (jsonObject != null) {
            Log.e(TAG, "onRequestCompleted: JSONObject object " + jsonObject.toString());

            try {
                // getString returns the string form of a non-string value, so a JSON boolean true
                // also matches "true"; a missing status or field key throws, and the catch below
                // only logs, so no further request is sent and stopSelf is not called from here.
                String status = jsonObject.getString("status");
                if (status.equals("true")) {
                    // The whole reply goes to backgroundDBInsert; the chain resumes only when
                    // onRequestCompleted(String) is called with a table name.
                    new backgroundDBInsert(context, this).execute(jsonObject);
                } else {
                    // Any status other than "true" ends this table, and the chain moves on from
                    // the field the server names.
                    nextMethod(jsonObject.getString("field"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
        } else {
            // A null response ends the chain here and stops the service.
            Log.e(TAG, "Network or server problem");
            stopSelf();
        }
    }

    @Override
    public void onRequestCompleted(String str) {
        Log.e(TAG, "onRequestCompleted: str " + str);
        // The string is matched against table names in nMethod; one that matches none is only
        // logged and leaves the service running.
        nMethod(str);
    }

    /**
     * Moves to the table after str in the fixed order states, cities, makes, models, variants,
     * btypes, yards, clients, insurer, division, branch, fi_fields.
     */
    public void nextMethod(String str) {
        // After clearing, the next table's first request goes out unless its own last id also
        // comes out empty.
        strIDVal = "";
        switch (str) {
            case "states":
                webservicescallCity();
                break;
            case "cities":
                webservicescallMake();
                break;
            case "makes":
                webservicescallModel();
                break;
            case "models":
                webservicescallVariant();
                break;
            case "variants":
                webservicescallBodyType();
                break;
            case "btypes":
                webservicescallYard();
                break;
            case "yards":
                webservicescallClient();
                break;
            case "clients":
                webservicescallPIInsurer();
                break;
            case "insurer":
                webservicescallDivision();
                break;
            case "division":
                webservicescallBranch();
                break;
            case "branch":
                try {
                    // Blocks the calling thread for 3000 ms before the fi_fields request.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                webservicescallFIFields();
                break;
            // fi_fields is last in the order, so the service stops here.
            case "fi_fields":
                stopSelf();
                break;
            // Localities sits outside the order and stops the service after the same 3000 ms wait.
            case "localities":
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                stopSelf();
                break;
        }
    }

    /**
     * Repeats the request for the same table after an insert. After an fi_fields insert no new
     * request is sent and the service stops.
     */
    public void nMethod(String str) {
        switch (str) {
            case "states":
                webservicescallState();
                break;
            case "cities":
                webservicescallCity();
                break;
            case "makes":
                webservicescallMake();
                break;
            case "models":
                webservicescallModel();
                break;
            case "variants":
                webservicescallVariant();
                break;
            case "btypes":
                webservicescallBodyType();
                break;
            case "yards":
                webservicescallYard();
                break;
            case "clients":
                webservicescallClient();
                break;
            case "insurer":
                webservicescallPIInsurer();
                break;
            case "division":
                webservicescallDivision();
                break;
            case "branch":
                webservicescallBranch();
                break;
            // This is the only place a localities request is started.
            case "localities":
                webservicescallLocalities();
                break;
            // The fi_fields reply is not repeated; the service stops after its insert.
            case "fi_fields":
                stopSelf();
                break;
            // An unknown name sends nothing and does not stop the service.
            default:
                Log.i(TAG, "nMethod: Fall in Default");
                break;
        }
    }
}
