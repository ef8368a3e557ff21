/*
 * Login screen that wires five clickable views to one click handler. It delegates permission
 * requests, sharing, registration, help and the actual login call to a controller found through
 * the application context under its simple class name. Before calling the controller, login checks
 * in order that the device clock is set automatically, that both fields are filled, that a network
 * connection exists and that device location is on. Each failed check shows its own alert or
 * controller prompt. Location is also requested each time the screen resumes.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

public class LoginScreenActivity extends AppCompatActivity implements
        View.OnClickListener {

    static {
        //noinspection deprecation
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = LoginScreenActivity.class.getSimpleName();
    private EditText etUserName, etPassword;
    private LoginController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginscreen);
        Object controllerObject = getApplicationContext().getSystemService(
                LoginController.class.getSimpleName()
        );
        // Without a registered controller the screen still opens, but permissions are not
        // requested and share, register, help and the login call itself are skipped.
        if(controllerObject instanceof LoginController){
            this.controller = (LoginController) controllerObject;
            this.controller.requestPermissions(LoginScreenActivity.this);
        }

        etUserName = findViewById(R.id.etUsername);
        etUserName.setText("");
        etPassword = findViewById(R.id.etPassword);
        LinearLayout llCallUS = findViewById(R.id.llCallUS);
        TextView tvForgotPassword = findViewById(R.id.tvForgotPassword);
        TextView tvTroubleLogin = findViewById(R.id.tvTroubleLogin);
        TextView tvShare = findViewById(R.id.tvShare);
        Button btLogin = findViewById(R.id.btlogin);
        tvForgotPassword.setOnClickListener(LoginScreenActivity.this);
        tvTroubleLogin.setOnClickListener(LoginScreenActivity.this);
        tvShare.setOnClickListener(LoginScreenActivity.this);
        btLogin.setOnClickListener(LoginScreenActivity.this);
        llCallUS.setOnClickListener(LoginScreenActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from any other asks for the location
        // again.
        UtilMethods.Companion.getLocation(LoginScreenActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Forgot Password only shows a fixed toast, and the call-us row is routed to the
        // controller's register method.
        switch (view.getId()) {
            case R.id.tvForgotPassword:
                Toast.makeText(getApplicationContext(), "Forgot Password", Toast.LENGTH_LONG).show();
                break;

            case R.id.tvTroubleLogin:
                troubleLogin();
                break;

            case R.id.tvShare:
                if(this.controller != null){
                    this.controller.share(LoginScreenActivity.this);
                }
                break;

            case R.id.btlogin:
                goToLogin();
                break;

            case R.id.llCallUS:
                if(this.controller != null){
                    this.controller.register(LoginScreenActivity.this);
                }
                break;
        }
    }

    /**
     * The date-setting prompt comes first: with a manual clock nothing else is validated. With
     * automatic time and both fields empty, the single combined prompt is shown rather than two
     * separate ones.
     */
    private void goToLogin() {

        if(Util.isTimeAutomatic(getApplicationContext())){

            // Only the user name is trimmed; the password is kept exactly as typed, so "  " counts
            // as a non-empty password.
            String userName = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString();
            Util.setvalueAgainstKey(LoginScreenActivity.this, "password", password);

            if("".equals(userName) && "".equals(password)) {

                Util.alertMessage(LoginScreenActivity.this, getString(R.string.pls_enter_un_pw));

            }else if("".equals(userName)) {

                Util.alertMessage(LoginScreenActivity.this, getString(R.string.pls_enter_un));

            }else if("".equals(password)) {

                Util.alertMessage(LoginScreenActivity.this, getString(R.string.pls_enter_pw));

            }else {
                // Network is checked before location, so an offline user sees the network alert
                // even with location off.
                boolean network = Util.isConnectingToInternet(LoginScreenActivity.this);
                if(network) {
                    if(Util.isDeviceLocationEnabled(getApplicationContext())) {
                        Log.d(TAG, "Device Location is available");
                        if(this.controller != null){
                            Log.d(TAG, "using help from controller for login");
                            this.controller.loginAPICall(LoginScreenActivity.this, userName, password);
                        }
                    }else{
                        Log.d(TAG, "Device Location is not available");
                        this.controller.deviceLocationNotAvailable(LoginScreenActivity.this);
                    }
                }else{
                    Util.alertMessage(LoginScreenActivity.this, getString(R.string.network_request));
                }
            }
        }else{
            if(this.controller != null){
                this.controller.dateSettingsNotDone(LoginScreenActivity.this);
            }
        }

    }

    /**
     * Needs only the trimmed user name; blank input shows the same alert used by login, and
     * otherwise the controller handles the request.
     */
    private void troubleLogin() {
        String userName = etUserName.getText().toString().trim();
        if ("".equals(userName)) {
            Util.alertMessage(LoginScreenActivity.this, getString(R.string.pls_enter_un));
        }else{
            if(this.controller != null){
                this.controller.troubleLogin(LoginScreenActivity.this, userName);
            }
        }

    }
}
