/*
 * Shows and edits the signed-in user's account details, and handles logout. initView binds the
 * views into mostly static fields, loads the profile picture, asks the server for account data,
 * and gives each editable field a two-tap icon: the first tap enables the field, the second
 * validates it and sends the change. The public static initLoad fills those static views from a
 * response, and the static uploadImg and jsonMake build the profile-picture upload, so they rely
 * on initView having set activity, context and the views. Logout first counts leads that are
 * finished offline but not fully synced; if there are any, confirming marks every lead as synced
 * before finishing the activity. Mobile and email verification requests use this fragment as their
 * WebServices callback, and onRequestCompleted shows the server's message.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CamaraProfileActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.CustomFragment;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Loginscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.WebServices;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.model.OfflineLead;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountFragment extends CustomFragment implements WebServices.CallbackInterface {
    /**
     * Log tag taken from the runtime class's simple name, so a subclass would log under its own
     * name.
     */
    String TAG = this.getClass().getSimpleName();
    public String title = "";
    ImageView butLogout, ivRange, ivBaseLoc,
            ivChangePassword;
    /**
     * Static so that the static initLoad can reach these views; they hold the views of the
     * instance that most recently ran initView.
     */
    static ImageView ivMobNo, ivEID;
    /**
     * Public and static so they can be reached without an instance; initLoad disables the email
     * and mobile edit icons through these fields.
     */
    public static ImageView ivEmailID, ivMobileNo, ivProfilePic;
    /**
     * Intent for the camera profile screen, built once in initView and reused by both the click
     * and long-click handlers on the profile picture.
     */
    Intent inte;
    static TextView etBaseLoc, tvOnline, tvUserName;
    TextView  tvLocDet;
    /**
     * Static editors read by initLoad and by the instance jsonMake(String); reassigned whenever a
     * new view is created.
     */
    static EditText etRange, etEmailID, etMobileNo, etChangePassword;
    /**
     * Static host activity and context used by the static methods uploadImg and jsonMake, so they
     * must be set before those run.
     */
    static Activity activity;
    RelativeLayout RLBase, RLMyRange;
    private ToggleButton mDefaultCam;
    /**
     * Preference file "mypre", which holds only the IsDefaultCam flag in this class.
     */
    private SharedPreferences mPreferences;
    static Context context;
    /**
     * OTP input created fresh by each dialogBox call and read when that dialog's OK button is
     * pressed.
     */
    private EditText textBox;


    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_myaccount, container, false);
        // initView must run before the preferences line below, because it assigns the static
        // activity that getSharedPreferences is called on.
        initView(view);
        mPreferences = activity.getSharedPreferences("mypre", 0);
        // The stored flag defaults to false on first run. The listener is attached after
        // setChecked, so setting the initial state does not write it back.
        mDefaultCam.setChecked(mPreferences.getBoolean("IsDefaultCam", false));
        mDefaultCam.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putBoolean("IsDefaultCam", b);
            // apply commits the change asynchronously, so the toggle never blocks the UI thread.
            editor.apply();
        });
        return view;
    }




    /**
     * Binds the views, starts the account-details request, hides the location rows for some user
     * types, sets the online badge, and installs every edit and verification handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView(View view) {
        // The static context and activity are assigned first because every step below, including
        // the Picasso load and the web call, uses them.
        context = getContext();
        activity = getActivity();
        etRange = view.findViewById(R.id.etRange);
        etBaseLoc = view.findViewById(R.id.etBaseLoc);
        etEmailID = view.findViewById(R.id.etEmailID);
        etMobileNo = view.findViewById(R.id.etMobileNo);
        etChangePassword = view.findViewById(R.id.etChangePassword);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvOnline = view.findViewById(R.id.tvOnline);
        ivProfilePic = view.findViewById(R.id.ivProfilePic);
        ivRange = view.findViewById(R.id.ivRange);
        ivBaseLoc = view.findViewById(R.id.ivBaseLoc);
        ivEmailID = view.findViewById(R.id.ivEmailID);
        ivMobileNo = view.findViewById(R.id.ivMobileNo);
        ivChangePassword = view.findViewById(R.id.ivChangePassword);
        ivMobNo = view.findViewById(R.id.ivMobNo);
        ivEID = view.findViewById(R.id.ivEID);
        tvLocDet = view.findViewById(R.id.tvLocDet);
        RLBase = view.findViewById(R.id.RLBase);
        RLMyRange = view.findViewById(R.id.RLMyRange);
        mDefaultCam = view.findViewById(R.id.toggleButtondefaultcam);
        butLogout = view.findViewById(R.id.butLogout);
        inte = new Intent(activity, CamaraProfileActivity.class);
        // Loads the stored profile image URL resized to 50x50, showing one drawable while loading
        // and another if the load fails.
        Picasso.get().load(Util.getstringvaluefromkey(activity,"userProfileImg"))
                .resize(50,50)
                .placeholder(R.drawable.smartphone)
                .error(R.drawable.addjob).into(ivProfilePic);

        // Every field starts disabled; each edit icon reads its field's enabled state to decide
        // whether a tap means "start editing" or "save".
        etRange.setEnabled(false);
        etBaseLoc.setEnabled(false);
        etEmailID.setEnabled(false);
        etMobileNo.setEnabled(false);
        etChangePassword.setEnabled(false);


        // The payload from makeJson carries only the access token, so the account is identified by
        // the token alone.
        WebServicesCall.webCall(activity, context, makeJson(), "getMyAccount");

        // The two checks are independent, so either a user type of "10" or a login type of "2"
        // hides the location details, base location and range rows.
        if (Util.getstringvaluefromkey(activity, "Usertype").equals("10")) {
            tvLocDet.setVisibility(View.GONE);
            RLBase.setVisibility(View.GONE);
            RLMyRange.setVisibility(View.GONE);
        }

        if (Util.getstringvaluefromkey(activity, "LoginType").equals("2")) {

            tvLocDet.setVisibility(View.GONE);
            RLBase.setVisibility(View.GONE);
            RLMyRange.setVisibility(View.GONE);
        }

        // The badge reflects connectivity only at the moment the view is created; within this
        // class tvOnline is set nowhere else.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (Util.isConnectingToInternet(activity)) {

            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                tvOnline.setBackgroundResource(R.drawable.online_but);
            } else {
                tvOnline.setBackgroundResource(R.drawable.online_but);
            }
            tvOnline.setText("Online");
        } else {

            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                tvOnline.setBackgroundDrawable(getResources().getDrawable(R.drawable.offline_but));
            } else {
                tvOnline.setBackground(getResources().getDrawable(R.drawable.offline_but));
            }
            tvOnline.setText("Offline");
        }



        // Range has no validation: the second tap sends jsonMake("Range") to Editaccount, disables
        // the field and restores the edit icon.
        ivRange.setOnClickListener(v -> {
            if (etRange.isEnabled()) {
                WebServicesCall.webCall(activity, context, jsonMake("Range"), "Editaccount");
                etRange.setEnabled(false);
                ivRange.setImageResource(R.drawable.edit);

            } else {
                etRange.setEnabled(true);
                ivRange.setImageResource(R.drawable.tick_svg);
            }
        });

        // Same two-tap pattern for base location; while the field is enabled, tapping the text
        // itself opens the city picker installed further down.
        ivBaseLoc.setOnClickListener(v -> {
            if (etBaseLoc.isEnabled()) {
                WebServicesCall.webCall(activity, context, jsonMake("BaseLoc"), "Editaccount");
                etBaseLoc.setEnabled(false);
                ivBaseLoc.setImageResource(R.drawable.edit);
            } else {
                etBaseLoc.setEnabled(true);
                ivBaseLoc.setImageResource(R.drawable.tick_svg);
            }
        });

        // On save, the text must be non-blank after trimming and must match
        // Patterns.EMAIL_ADDRESS. On failure the field stays enabled with the tick icon so the
        // user can correct it. The pattern check uses the untrimmed text, so an address with
        // surrounding spaces is rejected.
        ivEmailID.setOnClickListener(v -> {
            if (etEmailID.isEnabled()) {
                if (etEmailID.getText().toString().trim().length() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(etEmailID.getText().toString()).matches()) {
                        WebServicesCall.webCall(activity, context, jsonMake("EmailID"), "Editaccount");
                        etEmailID.setEnabled(false);
                        ivEmailID.setImageResource(R.drawable.edit);
                    } else {
                        Toast.makeText(context, "Please enter valid Email ID", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please enter Email ID", Toast.LENGTH_SHORT).show();
                }
            } else {
                etEmailID.setEnabled(true);
                ivEmailID.setImageResource(R.drawable.tick_svg);
            }
        });

        // On save, the trimmed text must be exactly 10 characters: a 10-character entry is sent to
        // Editaccount, while 9 or 11 characters show "Please enter valid Mobile No" and leave the
        // field in edit mode.
        ivMobileNo.setOnClickListener(v -> {
            if (etMobileNo.isEnabled()) {
                if (etMobileNo.getText().toString().trim().length() > 0) {
                    if (etMobileNo.getText().toString().trim().length() == 10) {
                        WebServicesCall.webCall(activity, context, jsonMake("MobileNo"), "Editaccount");
                        etMobileNo.setEnabled(false);
                        ivMobileNo.setImageResource(R.drawable.edit);
                    } else {
                        Toast.makeText(context, "Please enter valid Mobile No", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please enter Mobile No", Toast.LENGTH_SHORT).show();
                }
            } else {
                etMobileNo.setEnabled(true);
                ivMobileNo.setImageResource(R.drawable.tick_svg);
            }
        });


        // The trimmed password must be longer than 6 characters, so "abc1234" (7) is sent and
        // "abc123" (6) gets a toast. It goes to the ChangePassword call rather than Editaccount.
        ivChangePassword.setOnClickListener(v -> {
            if (etChangePassword.isEnabled()) {
                if (etChangePassword.getText().toString().trim().length() > 6) {
                    WebServicesCall.webCall(activity, context, jsonMake("ChangePassword"), "ChangePassword");
                    etChangePassword.setEnabled(false);
                    ivChangePassword.setImageResource(R.drawable.edit);
                } else {
                    Toast.makeText(context, "Please enter the Password with min 7 character", Toast.LENGTH_SHORT).show();
                }

            } else {
                etChangePassword.setEnabled(true);
                ivChangePassword.setImageResource(R.drawable.tick_svg);
            }
        });


        // Only reacts while the field is in edit mode. It reads city names from column index 1 of
        // the local master city table into an array and opens a searchable picker that writes the
        // chosen name back into etBaseLoc.
        etBaseLoc.setOnClickListener(v -> {
            if (etBaseLoc.isEnabled()) {
                AISQLLiteAdapter aiSqlLiteAdapter = AISQLLiteAdapter.getInstance(context);
                aiSqlLiteAdapter.open();
                Cursor cursor = aiSqlLiteAdapter.getMasterCity();
                // The cursor is moved to the first row before the do-while, so the first iteration
                // reads a valid row; the array is sized to the row count, so each row gets exactly
                // one slot.
                cursor.moveToFirst();
                String[] stringFuel = new String[cursor.getCount()];
                if (cursor.getCount() > 0) {
                    int i = 0;
                    do {
                        JSONObject jsonObject = new JSONObject();
                        stringFuel[i] = cursor.getString(1);
                        i++;
                    } while (cursor.moveToNext());
                } else {
                    // With no cities, an alert is shown, yet the picker still opens below with an
                    // empty array.
                    Util.alertMessage(activity, "No City Found");
                }

                cursor.close();
                aiSqlLiteAdapter.close();
                Util.setAlertDialogSearch(v, etBaseLoc, ivBaseLoc, ivBaseLoc, context, activity, "Select Location", stringFuel);
            }
        });

        // getOfflineLeads returns the pending count as a string; only "0" leads to the plain
        // logout confirmation.
        butLogout.setOnClickListener(v -> {
            String isOfflineThere = getOfflineLeads();
            if (!isOfflineThere.equals("0")) {
                showOfflineLeadPopup(isOfflineThere);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setIcon(R.drawable.logo);
                alertDialogBuilder.setTitle("AutoInspekt");
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.do_you_want_to_logout) + "\n");
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), (dialog, which) -> {
                    // LStatus is emptied before navigating. A failure to start the login intent is
                    // only logged, so the activity still finishes either way.
                    Util.setvalueAgainstKey(activity, "LStatus", "");
                    try {
                        context.startActivity(Loginscreen.inte1);
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: "+e.getMessage());
                    }
                    activity.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
                    activity.finish();
                    // clearStaticVariables runs last, after finish has been requested and the
                    // transition animation set.
                    clearStaticVariables();
                });

                alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.no), (dialog, id) -> dialog.dismiss());
                alertDialogBuilder.show();
            }
        });
        // Click and long click do the same thing: set both screens' boolProfilePic flags, then
        // start the camera profile activity with request code 1.
        ivProfilePic.setOnClickListener(v -> {
            Mainscreen.boolProfilePic = true;
            PIMainscreen.boolProfilePic = true;
            this.startActivityForResult(inte, 1);
        });

        ivProfilePic.setOnLongClickListener(view1 -> {
            Mainscreen.boolProfilePic = true;
            PIMainscreen.boolProfilePic = true;
            this.startActivityForResult(inte, 1);
            return true;
        });

        // Encodes the mobile field's UTF-8 bytes as Base64 without line wraps, then Uri.encode
        // escapes '+', '/' and '=' for use in a URL path. For example, "ab" becomes "YWI=" and
        // then "YWI%3D". The request body is "{}". The OTP dialog opens straight away, without
        // waiting for the response.
        ivMobNo.setOnClickListener(v -> {
            if (Util.isConnectingToInternet(activity)) {
                WebServices webSevices = new WebServices(context, activity, this);
                byte[] data = new byte[0];
                try {
                    data = etMobileNo.getText().toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String base64 = Uri.encode(Base64.encodeToString(data, Base64.NO_WRAP));
                webSevices.execute(Util.MOBILE_VERIFICATION_URL + base64, new JSONObject().toString());
                dialogBox();
            } else {
                Util.alertMessage(activity, "Kindly check your internet connection");
            }
        });

        // Same encoding for the email. Below KITKAT the byte array stays empty, so the path
        // segment is empty. No OTP dialog follows this request.
        ivEID.setOnClickListener(v -> {
            if (Util.isConnectingToInternet(activity)) {
                WebServices webSevices = new WebServices(context, activity, MyAccountFragment.this);
                byte[] data = new byte[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    data = etEmailID.getText().toString().getBytes(StandardCharsets.UTF_8);
                }
                String base64 = Uri.encode(Base64.encodeToString(data, Base64.NO_WRAP));
                webSevices.execute(Util.EMAIL_VERIFICATION_URL + base64, new JSONObject().toString());
            } else {
                Util.alertMessage(activity, "Kindly check your internet connection");
            }
        });

    }

    /**
     * Builds an OTP prompt: a numeric EditText inside a vertical layout. On OK it sends the mobile
     * number and the OTP, each Base64- and URI-encoded, as two path segments to the check
     * endpoint; the reply reaches onRequestCompleted.
     */
    private void dialogBox() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("Verification");
        alert.setMessage("Enter The OTP");

        // Set an EditText view to get user input
        alert.setIcon(R.drawable.ic_lancher);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so the actual spacing varies with screen density.
        lp.setMargins(20, 0, 30, 0);

        textBox = new EditText(activity);
        textBox.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(textBox, lp);
        alert.setView(layout);

        alert.setPositiveButton("OK", (dialog, whichButton) -> {

            // Connectivity is checked again at OK time, since it may have changed while the dialog
            // was open; when offline nothing is sent and the dialog still closes.
            if (Util.isConnectingToInternet(activity)) {
                WebServices webSevices = new WebServices(context, activity, MyAccountFragment.this);

                byte[] data = new byte[0];
                try {
                    data = etMobileNo.getText().toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String base64 = Uri.encode(Base64.encodeToString(data, Base64.NO_WRAP));
                byte[] data1 = new byte[0];
                try {
                    data1 = textBox.getText().toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String base641 = Uri.encode(Base64.encodeToString(data1, Base64.NO_WRAP));

                webSevices.execute("https://portal.example/verification/check-mobile-verification/" + base64 + "/" + base641, new JSONObject().toString());
            } else {
                Util.alertMessage(activity, "Kindly check your internet connection");
            }

        });

        alert.show();
    }

    /**
     * A JSONException is only printed, so the caller always gets an object, possibly without the
     * token.
     */
    public JSONObject makeJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the first element of the "result" array with getString and parses it again, which
     * works whether the server sends that element as a JSON string or as an object. A missing key
     * throws, the exception is caught, and the views filled before that key keep their new text.
     */
    public static void initLoad(JSONObject object) {
        try {
            JSONObject jObj = object;
            JSONArray jsonArr = jObj.getJSONArray("result");
            JSONObject explrObject = new JSONObject(jsonArr.getString(0));

            tvUserName.setText(explrObject.getString("username"));
            etRange.setText(explrObject.getString("user_range"));
            etBaseLoc.setText(explrObject.getString("city_name"));
            etEmailID.setText(explrObject.getString("email_id"));
            etMobileNo.setText(explrObject.getString("mobile_no"));
            // The password itself is never shown; only an asterisk hint is set.
            etChangePassword.setHint("********");

            // Verification icons stay only when the flag equals "2". Any other value, for example
            // "1", hides and disables ivMobNo and also disables the ivMobileNo edit icon, so the
            // number cannot be edited.
            if (!explrObject.getString("mobile_verified").equals("2")) {
                ivMobNo.setVisibility(View.GONE);
                ivMobNo.setEnabled(false);
                ivMobileNo.setEnabled(false);
            }

            // Likewise for email: any value other than "2" hides the verify icon and disables the
            // email edit icon.
            if (!explrObject.getString("email_verified").equals("2")) {
                ivEID.setVisibility(View.GONE);
                ivEmailID.setEnabled(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Always adds the access token, then fields that depend on the type. Editable fields carry a
     * "field" key naming what changes. ChangePassword has no "field" key; it sends the stored
     * current password and the new text twice, as value and confirmation. An unknown type yields
     * only the token.
     */
    public JSONObject jsonMake(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            switch (type) {
                case "Range":
                    jsonObject.put("field", "range");
                    jsonObject.put("user_range", etRange.getText().toString());
                    break;
                case "BaseLoc":
                    jsonObject.put("field", "city");
                    jsonObject.put("city_name", etBaseLoc.getText().toString());
                    break;
                case "EmailID":
                    jsonObject.put("field", "email");
                    jsonObject.put("email_id", etEmailID.getText().toString());
                    break;
                case "MobileNo":
                    jsonObject.put("field", "mobile");
                    jsonObject.put("mobile_no", etMobileNo.getText().toString());
                    break;
                case "ChangePassword":
                    jsonObject.put("password", Util.getstringvaluefromkey(activity, "password"));
                    jsonObject.put("newpassword", etChangePassword.getText().toString());
                    jsonObject.put("newpassword_confirmation", etChangePassword.getText().toString());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Static, so it can run without a fragment instance; it uses the static activity and context
     * set by the last initView and sends the payload under "ProfileImg".
     */
    public static void uploadImg() {
        try {
            WebServicesCall.webCall(activity, context, jsonMake(), "ProfileImg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This no-argument overload is separate from the instance jsonMake(String). "images" always
     * exists, but holds "img" only when Mainscreen.strProfilePic is non-empty; otherwise it is an
     * empty object.
     */
    public static JSONObject jsonMake() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
        jsonObject.put("field", "profilepic");

        JSONObject imagObj = new JSONObject();
        if (!Mainscreen.strProfilePic.equals("")) {
            imagObj.put("img", getImgJson(Mainscreen.strProfilePic));
        }
        jsonObject.put("images", imagObj);
        return jsonObject;
    }

    /**
     * An empty path returns "". Otherwise the file is decoded, re-encoded as JPEG at quality 40,
     * and returned as a data URI. Base64.DEFAULT inserts line breaks into the payload. If decoding
     * or compressing throws, null is returned.
     */
    public static String imageToString(String filePath) {
        if (filePath.equals("")) {
            return "";
        } else {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] byteArray = stream.toByteArray();
                return "data:image/jpg;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
            } catch (Exception e) {
            }
        }
        return null;
    }


    /**
     * Wraps the image as {"type":"jpg","img":...}. When imageToString returns null, the org.json
     * put removes the "img" key instead of storing null.
     */
    public static JSONObject getImgJson(String providedImgUrl) throws JSONException {
        JSONObject imgJsonObj = new JSONObject();
        imgJsonObj.put("type", "jpg");
        imgJsonObj.put("img", imageToString(providedImgUrl));
        return imgJsonObj;
    }



    /**
     * Either branch shows the server's "msg". If "job" or "msg" is missing, the JSONException is
     * caught and nothing is shown.
     */
    @Override
    public void onRequestCompleted(JSONObject result) {
        Log.i(TAG, "updateUrlIntoDB: ");
        try {
            if (result.getString("job").equals("failure")) {
                Util.alertMessage(activity, result.getString("msg"));
            } else {
                Util.alertMessage(activity, result.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the lifecycle overrides below only call super, most of them also logging the
     * callback name; they add no state handling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach: ");
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated: ");
    }

    @Override public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: ");
    }

    @Override public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach: ");
    }

    /**
     * Counts leads whose offline-completed flag is "1" but whose offline, image and main-API flags
     * are not all "1"; the video flag plays no part in the choice. For example, offline=1,
     * images=0, main=1 counts; offline=0 does not; all three "1" is skipped. The count is returned
     * as a string.
     */
    private String getOfflineLeads() {
        List<OfflineLead> completed = new ArrayList<>();
        String imagesUploadStatus;
        String isOfflineCompleted;
        String isMainApiSynced;
        String isImagesSynced;
        String isVideoSynced;


        // get lead ids from the leads table
        AISQLLiteAdapter aiSqlLiteAdapter = AISQLLiteAdapter.getInstance(context);
        // The shared adapter is opened only if needed, but is closed unconditionally at the end.
        if (!aiSqlLiteAdapter.isOpen()) {
            aiSqlLiteAdapter.open();
        }

        ArrayList<String> lead_ids = aiSqlLiteAdapter.getAllLeadIDsFromLeadsTable();
        Log.i(TAG, "lead Count: " + lead_ids.size());

        for (String this_lead_id : lead_ids) {

            isOfflineCompleted = aiSqlLiteAdapter.isOfflineCompleted(this_lead_id);
            isImagesSynced = aiSqlLiteAdapter.isImageSynced(this_lead_id);
            isMainApiSynced = aiSqlLiteAdapter.isMainApiSynced(this_lead_id);
            isVideoSynced = aiSqlLiteAdapter.isVideoSynced(this_lead_id);

            Log.i(TAG, String.format("Lead %s %s %s %s %s", this_lead_id, isOfflineCompleted, isImagesSynced, isMainApiSynced, isVideoSynced));
            if (!(isOfflineCompleted.equalsIgnoreCase("1") &&
                    isImagesSynced.equalsIgnoreCase("1") &&
                    isMainApiSynced.equalsIgnoreCase("1"))) {
                // lead is not fully synced yet
                Log.i(TAG, "onCreateView: Take these lead " + this_lead_id);


                // Tallies image statuses for this lead: only "0" (failed) and "1" (success) are
                // counted, and other values are ignored.
                Cursor cursorImages = aiSqlLiteAdapter.getAllImagesFromImagesTable(this_lead_id);
                int imgSuccessCount = 0, imgFailedCount = 0;
                try {
                    if (cursorImages != null && cursorImages.getCount() > 0) {
                        do {
                            String this_image_name = cursorImages.getString(cursorImages.getColumnIndex("image_upload_status"));
                            if (this_image_name.equals("0")) {
                                imgFailedCount++;
                            }
                            if (this_image_name.equals("1")) {
                                imgSuccessCount++;
                            }
                        } while (cursorImages.moveToNext());
                    }
                } finally {
                    if (cursorImages != null) {
                        cursorImages.close();
                    }
                }
                // Success count over counted total, so 3 successes and 2 failures give "3/5".
                imagesUploadStatus = imgSuccessCount + "/" + (imgFailedCount + imgSuccessCount);
                // Maps "1" and "0" to "Yes" and "No" for the OfflineLead record; other values pass
                // through unchanged. The later "Yes" test is therefore equivalent to the flag
                // having been "1".
                if (isOfflineCompleted.equals("1")) {
                    isOfflineCompleted = "Yes";
                }
                if (isOfflineCompleted.equals("0")) {
                    isOfflineCompleted = "No";
                }
                if (isImagesSynced.equals("1")) {
                    isImagesSynced = "Yes";
                }
                if (isImagesSynced.equals("0")) {
                    isImagesSynced = "No";
                }
                if (isMainApiSynced.equals("1")) {
                    isMainApiSynced = "Yes";
                }
                if (isMainApiSynced.equals("0")) {
                    isMainApiSynced = "No";
                }
                if (isVideoSynced.equals("1")) {
                    isVideoSynced = "Yes";
                }
                if (isVideoSynced.equals("0")) {
                    isVideoSynced = "No";
                }

                if (isOfflineCompleted.equals("Yes")) {
                    // The list is used only for its size here; the sixth constructor argument is
                    // passed as an empty string.
                    OfflineLead offlineLead = new OfflineLead(this_lead_id, isOfflineCompleted, isImagesSynced, imagesUploadStatus, isMainApiSynced, "", isVideoSynced);
                    completed.add(offlineLead);
                }

                Log.i(TAG, "isOfflineCompleted: " + isOfflineCompleted);
                Log.i(TAG, "isImagesSynced: " + isImagesSynced);
                Log.i(TAG, "imagesUploadStatus: " + imagesUploadStatus);
                Log.i(TAG, "isMainApiSynced: " + isMainApiSynced);
            }
        }
        aiSqlLiteAdapter.close();
        String completedSize = completed.size() + "";
        Log.i(TAG, "getOfflineLeads: "+completedSize);
        return completedSize;
    }

    /**
     * Shows the pending count in a warning. Confirming runs setAllLeadsUploadedStatus, empties
     * LStatus and finishes the activity; declining only dismisses the dialog.
     */
    private void showOfflineLeadPopup(String count) {

        String message = String.format("There are still %s leads pending in OFFLINE COMPLETED stage!\n" +
                "If you log out now, these pending leads will get auto-cancelled\n", count);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(R.drawable.logo);
        alertDialogBuilder.setTitle("Warning");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.yes), (dialog, which) -> {
            setAllLeadsUploadedStatus();
            Util.setvalueAgainstKey(activity, "LStatus", "");
            dialog.cancel();
            activity.finish();
        });

        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.no), (dialog, id) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    /**
     * Applies to every lead id in the leads table, whatever its current flags. For each lead it
     * sets offline-completed with its lead type and the current timestamp, sets images synced and
     * main-API synced, and records the response text "User Forcefully logged out" with a
     * timestamp.
     */
    private void setAllLeadsUploadedStatus() {
        String isOfflineCompleted;
        String isImagesSynced;
        String isMainApiSynced;
        String leadType;

        AISQLLiteAdapter aiSqlLiteAdapter = AISQLLiteAdapter.getInstance(context);
        if (!aiSqlLiteAdapter.isOpen()) {
            aiSqlLiteAdapter.open();
        }
        ArrayList<String> lead_ids = aiSqlLiteAdapter.getAllLeadIDsFromLeadsTable();
        for (String this_lead_id : lead_ids) {
            // These three values are read only for the log line below; they do not affect which
            // leads are updated.
            isOfflineCompleted = aiSqlLiteAdapter.isOfflineCompleted(this_lead_id);
            isImagesSynced = aiSqlLiteAdapter.isImageSynced(this_lead_id);
            isMainApiSynced = aiSqlLiteAdapter.isMainApiSynced(this_lead_id);

            Log.i(TAG, "Lead " + this_lead_id + " " + isOfflineCompleted + " " + isImagesSynced + " " + isMainApiSynced);

            leadType = aiSqlLiteAdapter.getLeadTypeFromLeadsTable(this_lead_id);

            // Set Offline Completed
            aiSqlLiteAdapter.setOfflineCompleted(this_lead_id, leadType, UtilMethods.Companion.getDateTimeSeconds());

            // Set Images Synced
            aiSqlLiteAdapter.setImagesSynced(this_lead_id);

            // Set Main API
            aiSqlLiteAdapter.setLeadsMainApiSynced(this_lead_id);

            // Set Main API Response
            aiSqlLiteAdapter.setLeadsMainApiResponse(this_lead_id,"User Forcefully logged out",UtilMethods.Companion.getDateTimeSeconds());
        }
        // The adapter is closed after the loop, matching the open above.
        aiSqlLiteAdapter.close();
    }
}
