/*
 * Runs the sign-in screen. On creation it either sends a user already flagged as logged in to the
 * main screen for the stored login type and finishes, or requests camera, location, storage and
 * audio permissions and wires up the form. Settings read and written through Util carry the login
 * flag, the device ID, the push token, the username and the password between this screen and the
 * rest of the app. Each resume refreshes the static latitude and longitude from GPS, or else from
 * the network provider, so that jsonMake can attach the latest fix. Submitting goes through
 * goToLogin, which checks the time setting, non-empty fields, connectivity and device location, in
 * that order, before posting the "Login" request through WebServicesCall with this activity as the
 * callback.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.in.telvotia.valuation.autoinspekt.bl.android.services.LocationService;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

public class Loginscreen extends AppCompatActivity implements View.OnClickListener, CallbackInterface {
    String TAG = getClass().getSimpleName();
    EditText etUsername, etPassword,etMobile;
    TextView tvForgotPassword, tvTroubleLogin, tvShare;
    Button btLogin;
    String strUsername, strPassword, strMobile;
    /**
     * Built fresh in every onCreate, so they stay null until an instance of this screen has been
     * created.
     */
    public static Intent inte, intentTermsAndCond, inte1, inte2;

    /**
     * Points at the most recently created instance of this screen, whether or not it is still
     * shown.
     */
    public static Activity currentActivity;
    ResponsWaitingListener responsWaitingListener;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources can be used in the layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    LinearLayout llCallUS;
    AISQLLiteAdapter sqliteAdapter;
    /**
     * Static, so a fix found by one instance is seen by later ones; both stay 0.0 until
     * getLocation gets a non-null location, and they keep the last fix when both providers return
     * null.
     */
    static double latitude = 0.0, longitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginscreen);
        Log.i(TAG, "onCreate");
        currentActivity = Loginscreen.this;

        inte = new Intent(Loginscreen.this, Mainscreen.class);
        inte1 = new Intent(Loginscreen.this, Loginscreen.class);
        inte2 = new Intent(Loginscreen.this, PIMainscreen.class);
        intentTermsAndCond = new Intent(Loginscreen.this, TermsAndConditionScreen.class);
        // Already logged in: go straight to the main screen for the login type
        if (Util.getstringvaluefromkey(Loginscreen.this, "LStatus").equals("T")) {
            // A LoginType of "1" opens Mainscreen; any other stored value, including an empty one,
            // opens PIMainscreen.
            if(Util.getstringvaluefromkey(Loginscreen.this,"LoginType").equals("1")){
               startActivity(inte);
            }
            else{
                startActivity(inte2);
            }

            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            Loginscreen.this.finish();
            // Returning here skips the permission request and all the view setup below, which
            // would be useless on a finishing activity.
            return;
        }
        int cameraReg = ContextCompat.checkSelfPermission(Loginscreen.this, Manifest.permission.CAMERA);
        int locReq = ContextCompat.checkSelfPermission(Loginscreen.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int sdcardWR = ContextCompat.checkSelfPermission(Loginscreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int audio = ContextCompat.checkSelfPermission(Loginscreen.this, Manifest.permission.RECORD_AUDIO);
        // If any one of the four permissions is missing, all four are requested together under
        // request code 1; already granted ones are not asked for again by the system.
        if (cameraReg != PackageManager.PERMISSION_GRANTED || locReq != PackageManager.PERMISSION_GRANTED || sdcardWR != PackageManager.PERMISSION_GRANTED || audio != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Loginscreen.this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    1);
        }
        etUsername = (EditText) findViewById(R.id.etUsername);
        // Starts each fresh screen with an empty username.
        etUsername.setText("");
        etPassword = (EditText) findViewById(R.id.etPassword);
        llCallUS = (LinearLayout) findViewById(R.id.llCallUS);
        tvForgotPassword = (TextView) findViewById(R.id.tvForgotPassword);
        tvTroubleLogin = (TextView) findViewById(R.id.tvTroubleLogin);
        tvShare = (TextView) findViewById(R.id.tvShare);


        tvForgotPassword.setOnClickListener(this);
        tvTroubleLogin.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        btLogin = (Button) findViewById(R.id.btlogin);
        btLogin.setOnClickListener(this);
        llCallUS.setOnClickListener(this);

        // Stores the ANDROID_ID, or "NA", under "IMIENo"; jsonMake reads it back as both "simno"
        // and the first part of "device_id".
        Util.setvalueAgainstKey(Loginscreen.this, "IMIENo", getImieNo());

        String fcmKey = Util.getstringvaluefromkey(Loginscreen.this, "AutoFCMKey");
        Log.e(TAG, "AutoFCMKey "+fcmKey);
        // A token is fetched only when none is stored; if getToken returns null or empty, nothing
        // is saved and the next onCreate tries again.
        if (fcmKey == null || fcmKey.equals("")) {
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            if (fcmToken != null && !(fcmToken.equals(""))) {
                Log.i(TAG, "fcmToken" + fcmToken);
                Util.setvalueAgainstKey(getApplicationContext(), "AutoFCMKey", fcmToken);
            }

        }
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action submits the same way as the login button; returning
                // false leaves the default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                  goToLogin();
                }
                return false;
            }
        });
// The registration entry is hidden, though its click listener stays set.
llCallUS.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a fix after the user comes back from the location
        // settings opened by showSettingsAlert.
        getLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvForgotPassword:
                Toast.makeText(this.getApplicationContext(), "Forgot Password", Toast.LENGTH_LONG).show();
                break;
            case R.id.tvTroubleLogin:
                // Trouble login needs only the username; the password field is not checked here.
                if (etUsername.getText().toString().trim().equals("")) {
                    Util.alertMessage(Loginscreen.this, getString(R.string.pls_enter_un));
                }
                else{
                    WebServicesCall.webCall(Loginscreen.this, Loginscreen.this, jsonMakeTroubleLogin(), "TroubleLogin");
                }
                break;

            case R.id.tvShare:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // The shared text ends with a store link built from this app's package name.
                i.putExtra(Intent.EXTRA_TEXT, "Hey check my awesome app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                i.setType("text/plain");
                startActivity(i);
                break;
            case R.id.llCallUS:
                Intent intent = new Intent(this, RegistrationPage.class);
                startActivity(intent);
                break;
            case R.id.btlogin:


                try {
                    sqliteAdapter = AISQLLiteAdapter.getInstance(Loginscreen.this);
                    sqliteAdapter.open();

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lead_id", "22");
                    jsonObject.put("image_name", "Front" );
                    jsonObject.put("image_local_path", "Local Path");
                    jsonObject.put("image_server_url", "");
                    jsonObject.put("image_upload_status", "0");
                    jsonObject.put("main_api_synced", "0");
                    jsonObject.put("short_video_lat", "12.94484" );
                    jsonObject.put("short_video_long", "77.0193");
                    jsonObject.put("short_video_timestamp", UtilMethods.Companion.getDateTimeSeconds());
                    jsonObject.put("lead_type", "PI");
                    jsonObject.put("image_size", "1000");
                    jsonObject.put("image_dimension", "100 X 200");
                    jsonObject.put("network_type", "3G");

                    sqliteAdapter.close();

                } catch (Exception e) {
                    Log.i(TAG, "onClick: ");
                }
                // The login button reaches goToLogin whatever happens in the try block above,
                // since any exception there is caught and logged.
                goToLogin();
                break;
        }
    }


    /**
     * Validates the form, then posts the login request. Checks run in a fixed order: the time
     * setting first (else the date settings prompt), then empty fields, then connectivity, then
     * device location (else the location settings prompt). Example: username "abc" with an empty
     * password gives only the pls_enter_pw alert and sends nothing.
     */
    public void goToLogin() {
        if (Util.isTimeAutomatic(this.getApplicationContext())) {
            String username = etUsername.getText().toString().trim();
            String password = etPassword.getText().toString();
            Util.setvalueAgainstKey(this, "password", password);
            // Both-empty is tested first so the user sees one combined message rather than only
            // the username one.
            if (username.equals("") && password.equals("")) {
                Util.alertMessage(this, getString(R.string.pls_enter_un_pw));
            } else if (username.equals("")) {
                Util.alertMessage(this, getString(R.string.pls_enter_un));
            } else if (password.equals("")) {
                Util.alertMessage(this, getString(R.string.pls_enter_pw));
            } else {
                if (Util.isConnectingToInternet(this)) {

                    if (Util.isDeviceLocationEnabled(getApplicationContext())) {
                        WebServicesCall.webCall(this, this, jsonMake(), "Login");
                    } else {
                        showSettingsAlert();
                    }
                } else {
                    Util.alertMessage(this, getString(R.string.network_request));
                }
            }
        } else {
            showSettingsAlertautoDate();
        }
    }

    @Override
    public void onRequestCompleted(JSONObject response) {
        Log.i(TAG, "updateUrlIntoDB: ");
    }
    /**
     * Body for the "TroubleLogin" request: only the trimmed username.
     */
    private JSONObject jsonMakeTroubleLogin() {
        JSONObject jsonob = new JSONObject();
        try {
            jsonob.put("username", etUsername.getText().toString().trim());
        } catch (Exception e) {
            Log.i(TAG, "jsonMake: ");
        }
        return jsonob;

    }

    /**
     * Builds the "Login" request body from the form, the stored device ID, the IP from
     * Util.getIPAddress and the static coordinates; "lat" and "lng" are "0.0" when no fix has been
     * found. "device_id" joins the stored ID and the trimmed username, so ID "NA" with username
     * "abc" gives "NAabc". After building, the username and password are also saved to settings.
     */
    private JSONObject jsonMake() {
        JSONObject jsonob = new JSONObject();
        try {
            jsonob.put("username", etUsername.getText().toString().trim());
            jsonob.put("password", etPassword.getText().toString());
            jsonob.put("client_id", "YOUR_CLIENT_ID");
            jsonob.put("client_secret", "YOUR_CLIENT_SECRET");
            jsonob.put("ip", Util.getIPAddress(true));
            jsonob.put("simno", Util.getstringvaluefromkey(this, "IMIENo"));
            jsonob.put("lat", String.valueOf(latitude));
            jsonob.put("lng", String.valueOf(longitude));
            jsonob.put("device_id", Util.getstringvaluefromkey(this, "IMIENo") + etUsername.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Util.setvalueAgainstKey(this, "username", etUsername.getText().toString().trim());
        Util.setvalueAgainstKey(this, "password", etPassword.getText().toString());
        return jsonob;

    }

    /**
     * Shows a small untitled dialog asking for a mobile number; pressing OK copies the trimmed
     * entry into strMobile, shows it in a toast and closes the dialog.
     */
    public void openDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        etMobile = dialog.findViewById(R.id.etMobile);
        dialog.show();
        Button btnOk = dialog.findViewById(R.id.btok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strMobile = etMobile.getText().toString().trim();
                Toast.makeText(getApplicationContext(), "" + strMobile, Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

    }

    public String getUID() {
        return "";
    }

    /**
     * Callback registered through setResponsWaitingListener and held in responsWaitingListener.
     */
    interface ResponsWaitingListener {
        public void proceed();
    }

    /**
     * Returns the device's ANDROID_ID, falling back to "NA" when the lookup throws or yields null
     * or an empty string, so callers always get a non-empty value.
     */
    public String getImieNo() {
        String deviceId;
        try {
            deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.i(TAG, "getImieNo: " + e.getMessage());
            deviceId = "NA";
        }
        if (deviceId == null || deviceId.equals("")) {
            deviceId = "NA";
        }
        return deviceId;
    }

    /**
     * Tries the GPS provider first and falls back to the network provider only when GPS gives
     * null; when both are null the static coordinates keep their earlier values.
     */
    private void getLocation() {
        LocationService locationService = new LocationService(getApplicationContext());

        // getting GPS status
        Location location = locationService.getLocation(LocationManager.GPS_PROVIDER, getApplicationContext());
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

        } else {
            location = locationService.getLocation(LocationManager.NETWORK_PROVIDER, getApplicationContext());
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    /**
     * Prompt used when device location is off; the positive button opens the system location
     * settings and Cancel only dismisses it, leaving the login request unsent.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.GPSAlertDialogTitle);
        alertDialog.setMessage(R.string.GPSAlertDialogMessage);
        alertDialog.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Loginscreen.this.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();

    }

    /**
     * Prompt used when Util.isTimeAutomatic fails; the positive button opens the system date
     * settings, and the user must press login again afterwards.
     */
    public void showSettingsAlertautoDate() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.DateAlertDialogTitle);
        alertDialog.setMessage(R.string.DateAlertDialogMessage);
        alertDialog.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                Loginscreen.this.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();

    }


    public void setResponsWaitingListener(ResponsWaitingListener mResponsWaitingListener) {
        responsWaitingListener = mResponsWaitingListener;
    }


}
