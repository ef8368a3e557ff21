/*
 * Handles the account screen's server calls: reading the account details, editing one account
 * field or the password, and starting and checking mobile-number verification with a one-time
 * code. getMyAccountInfo posts the stored access token, turns the reply into a list and hands it
 * to subscribers through the inherited publish call. getCommonApiForEditData picks an endpoint
 * from the edit type, builds the body through createCommonRequestBody and shows the server's reply
 * in an alert. getMobileNumberEmailIdInfo sends the field's value, encoded into the URL, through
 * WebServices. For the send-verification path it then opens dialogBox, which checks the typed code
 * against the same value.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.myaccount;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.WebServices;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.MyAccountResponse;
import co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount.MyAccountFragment;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.reflect.TypeToken;
import com.talmeria.mfcgenerictranslators.GenericTranslator;
import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameters set what subscribers receive: a list of account records, with no second
 * value, since publish is called with null as its second argument.
 */
public class MyAccountController extends SimplePublisherImpl<List<MyAccountResponse>, Void> {

    private static final String TAG = MyAccountController.class.getSimpleName();
    private static final String API_FOR_MYACCOUNT_INFO = ServerAddress.of("https://api.valuation.example/r3/api/myaccount");
    private static final String API_FOR_EDITACCOUNT = ServerAddress.of("https://api.valuation.example/r3/api/editaccount");
    private static final String API_FOR_CHANGEPASSWORD = ServerAddress.of("https://api.valuation.example/r3/api/changepassword");
    private final RetrofitServicePostInvoker retrofitServicePostInvoker;

    public MyAccountController() {
        super();
        retrofitServicePostInvoker = new RetrofitServicePostInvoker(ServerAddress.of("https://api.valuation.example/r3/"));
    }

    public void getMyAccountInfo() {
        try {
            // The reply comes back as a JSONObject, and the anonymous GenericTranslator turns it
            // into a list, using the element type given by the TypeToken below.
            JSONObject jsonObject = retrofitServicePostInvoker.invokePost(API_FOR_MYACCOUNT_INFO, createRequestBody());
            List<MyAccountResponse> resultObject = new GenericTranslator<MyAccountResponse>() {
                @Override
                protected Type getDataType() {
                    return new TypeToken<List<MyAccountResponse>>() {
                    }.getType();
                }
            }.translate(jsonObject);
            // Publishing happens only after both the post and the translation succeed. Any
            // exception in either skips it, so subscribers get nothing and only a log line is
            // written.
            this.publish(resultObject, null);
        } catch (Exception e) {
            Log.e(TAG, "exception when making API call for MyAccountFragment " + e.getMessage());
        }
    }

    public void getCommonApiForEditData(Activity activity,String string,String value){
        try {
            JSONObject jsonObject ;
            // Only the exact string "ChangePassword" goes to the password endpoint. Every other
            // type, including unknown ones, goes to the edit-account endpoint.
            if(string.equals("ChangePassword")){
                jsonObject = retrofitServicePostInvoker.invokePost(API_FOR_CHANGEPASSWORD, createCommonRequestBody(string,value));
            }else{
                jsonObject = retrofitServicePostInvoker.invokePost(API_FOR_EDITACCOUNT, createCommonRequestBody(string,value));
            }
            // The status field is compared as the string "true". A missing status or result field
            // throws JSONException, which lands in the catch below, so no alert is shown.
            if(jsonObject.getString("status").equals("true") ){
                Util.alertMessage(activity, jsonObject.getString("result"));
            }else {
                Util.alertMessage(activity, string+"not updated");
            }
        } catch (Exception e) {
            Log.e(TAG, "exception when making API call for MyAccountFragment " + e.getMessage());
        }
    }

    public void getMobileNumberEmailIdInfo(EditText editText, String url, Context context, Activity activity,MyAccountFragment myAccountFragment){
        if (Util.isConnectingToInternet(activity)) {
            // Example: a field holding "98" gives UTF-8 bytes that Base64 without line breaks
            // turns into "OTg=". Uri.encode then escapes the "=", and "OTg%3D" is appended
            // straight after the URL with no separator.
            byte[] data = editText.getText().toString().getBytes(Charsets.UTF_8);
            String base64 = Uri.encode(Base64.encodeToString(data, Base64.NO_WRAP));
            String requestUrl = url.startsWith("http://portal.example/") ? "https://" + url.substring("http://".length()) : url;
            String right_url = requestUrl + base64;
            JSONObject jsonObject = new JSONObject();
            // The body is an empty JSON object, so the value travels only in the URL.
            new WebServices(context, activity,myAccountFragment).execute(right_url, jsonObject.toString());
            // The OTP dialog opens right after the send request is started, and only for the
            // send-mobile-verification path. Other URLs, such as email ones, get no dialog.
            if(requestUrl.endsWith("/verification/send-mobile-verification/")){
                dialogBox(editText, activity,context,myAccountFragment);
            }
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    private JSONObject createRequestBody() throws JSONException {
        JSONObject jsonObject = new JSONObject()
                .put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(),"accessToken"));
        return jsonObject;
    }
    /**
     * An unknown type matches no case, which leaves a body holding only the access token. For
     * ChangePassword, the current password is read from stored preferences, and the new value is
     * sent as both the new password and its confirmation.
     */
    private JSONObject createCommonRequestBody(String type,String value) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(),"accessToken"));
            switch (type) {
                case "BaseLoc":
                    jsonObject.put("field", "city");
                    jsonObject.put("city_name", value);
                    break;
                case "Range":
                    jsonObject.put("field", "range");
                    jsonObject.put("user_range", value);
                    break;
                case "EmailID":
                    jsonObject.put("field", "email");
                    jsonObject.put("email_id",value);
                    break;
                case "MobileNo":
                    jsonObject.put("field", "mobile");
                    jsonObject.put("mobile_no", value);
                    break;
                case "ChangePassword":
                    jsonObject.put("password",Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(),"password"));
                    jsonObject.put("newpassword", value);
                    jsonObject.put("newpassword_confirmation", value);
                    break;
            }
        }catch (JSONException ae){
            // A failed put is only logged, and the partly filled object is still returned to the
            // caller.
            Log.e(TAG,ae.getMessage());
        }
        return jsonObject;
    }

    /// dialog box for mobile verification
    public void dialogBox(EditText editText, Activity context, Context context1, MyAccountFragment listner) {
        try {
            // The dialog holds one numeric-input field inside a vertical layout, inset 20 pixels
            // on the left and 30 on the right. It is built on the Activity, while the separate
            // Context is used only for the request.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Verification");
            builder.setMessage("Enter The OTP");
            builder.setIcon(R.drawable.ic_lancher);
            EditText exitVerification;
            LinearLayout exitVerificationLay = new LinearLayout(context);
            exitVerificationLay.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 0, 30, 0);
            exitVerification = new EditText(context);
            exitVerification.setInputType(InputType.TYPE_CLASS_NUMBER);
            exitVerificationLay.addView(exitVerification, lp);
            builder.setView(exitVerificationLay);

            builder.setPositiveButton("OK", (dialog, which) -> {
                if (Util.isConnectingToInternet(context)) {
                    // On OK, the mobile number from the original field and the typed code are each
                    // encoded as in getMobileNumberEmailIdInfo. They are appended as two path
                    // segments: number first, then a slash, then the code.
                    byte[] data = editText.getText().toString().getBytes(Charsets.UTF_8);
                    String base64 = Uri.encode(Base64.encodeToString(data, Base64.NO_WRAP));
                    byte[] otpText = exitVerification.getText().toString().getBytes(Charsets.UTF_8);
                    String otpTextString = Uri.encode(Base64.encodeToString(otpText, Base64.NO_WRAP));
                    String right_url = ServerAddress.of("https://portal.valuation.example/verification/check-mobile-verification/")
                            + base64 + "/" + otpTextString;
                    JSONObject jsonObject = new JSONObject();

                    // The check request goes through WebServices with an empty JSON body, with the
                    // fragment passed along as in the send request.
                    new WebServices(context1, context, listner).execute(right_url, jsonObject.toString());
                } else {
                    Util.alertMessage(context, "Kindly check your internet connection");
                }
            });

            builder.show();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }
}
