/*
 * Turns JSON replies from the app's web calls into screen updates and stored settings. Parse
 * builds a fresh instance, sets its Activity and Context, and passes it with the reply and a
 * method name to UtilMethods.Companion.startJsonParse; the handlers below rely on those two
 * fields, which only Parse assigns. Each handler reads "status" as a string, pulls names, ids or
 * flags out of keys such as "result" or "data", and hands them to static methods on fragments and
 * activities, or shows a fixed alert through Util.alertMessage. Routing depends on shared static
 * state in Mainscreen and PIMainscreen (category, company name, vehicle type, current fragment
 * name) and on key/value pairs read and written through Util. The login and refresh handlers write
 * the tokens that later requests, such as the body built by jsonMake, read back.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import co.in.telvotia.valuation.autoinspekt.Adapter.MyJobAdapterFI;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PricingPanelActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.TermsAndConditionScreen;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.download.VersionCheck;
import co.in.telvotia.valuation.autoinspekt.dialog.ViewImageDialog;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobInsurance;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientAssistantIDCreationFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientDashboardFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientLeadFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientViewLeadsFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MapFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentFI;
import co.in.telvotia.valuation.autoinspekt.fragment.OfflinePIFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.PricingFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.RepoLeadListFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.RetailValuationStepFour;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailBCFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailCVValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFEValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailTwoValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wl;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree4WTMF;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeCE;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoInsC;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThree4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwo4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep2;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep3;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;

import com.talmeria.patterns.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectParse {

    /**
     * Log tag for the handlers here; Parse logs each incoming method name under it before
     * dispatch.
     */
    private static final String TAG = JsonObjectParse.class.getSimpleName();
    /**
     * The screen every handler alerts on and reads and writes stored keys against; the login and
     * refresh paths also finish it. Only Parse assigns it, right after construction.
     */
    private Activity activity;
    /**
     * Used where a plain Context is asked for: the client check in UtilsAI, the toast after a
     * pricing submit, and the repeated and reloaded web calls.
     */
    private Context context;

    /**
     * The older splash's version gate: true when this app's version is not behind the server's
     * (compared as VersionCheck compares them).
     */
    public static boolean checkAppVersion(String serverVersion, String appVersion) {
        // A comparison result of zero or below passes the gate; only a positive result fails it.
        return VersionCheck.versionCompare(serverVersion, appVersion) <= 0;
    }

    public static void Parse(Activity activity, Context context, JSONObject jsonObject, String strMethod) {

        // Logged before dispatch so the method name is on record even when the parsing below
        // fails.
        Log.d(TAG, "Parse: strMethod " + strMethod);
        // A new instance per reply. Both fields are set before startJsonParse runs, so handlers
        // reached through this path see the caller's activity and context.
        JsonObjectParse jsonObjectParse = new JsonObjectParse();
        jsonObjectParse.activity = activity;
        jsonObjectParse.context = context;
        // Whatever propagates out of startJsonParse, a JSONException from a missing key included,
        // is caught here and only logged, so this level shows the user no alert for a malformed
        // reply.
        try {
            UtilMethods.Companion.startJsonParse(jsonObjectParse, jsonObject, strMethod);

        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
    }

    /**
     * Shows wallet details only when status reads "true" and "data" is non-empty. The data value
     * is a JSON object held as a string, so it is parsed a second time before
     * Mainscreen.showWalletDetails gets it. A missing key leaves its default "", which makes the
     * method do nothing; a null reply is skipped, and any parse error is logged, not shown.
     */
    public void ParseWalletDetails(JSONObject jsonObject) {

        try {

            if (jsonObject != null) {
                String strSts = "";
                String strData = "";

                if (jsonObject.has("status")) {
                    strSts = jsonObject.getString("status");
                }

                if (jsonObject.has("data")) {
                    strData = jsonObject.getString("data");
                }

                if (strSts.equals("true")) {
                    if (!strData.equals("")) {
                        Mainscreen.showWalletDetails(new JSONObject(strData));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "ParseWalletDetails: " + e.getMessage());
        }
    }

    /**
     * Same shape as ParseWalletDetails, but data is parsed as a JSONArray of transactions. A
     * status other than "true" shows the server message or, when the reply has none, the fixed
     * no-response text. A "true" status with empty data shows nothing at all.
     */
    public void ParseWalletTransactions(JSONObject jsonObject) {

        try {

            if (jsonObject != null) {
                String strSts = "";
                String strData = "";
                String strMsg = "";

                if (jsonObject.has("status")) {
                    strSts = jsonObject.getString("status");
                }

                if (jsonObject.has("data")) {
                    strData = jsonObject.getString("data");
                }

                if (jsonObject.has("message")) {
                    strMsg = jsonObject.getString("message");
                } else {
                    strMsg = "No Response from server";
                }

                if (strSts.equals("true")) {

                    if (!strData.equals("")) {
                        Mainscreen.showWalletTransactionsDetails(new JSONArray(strData));
                    }
                } else {
                    Util.alertMessage(activity, strMsg);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "ParseWalletDetails: " + e.getMessage());
        }
    }

    /**
     * Handles the login reply. On status "true" it unwraps data and then result, both held as JSON
     * strings, stores profile and session values, may divert the user to the terms screen, then
     * asks the registered LoginController to continue and finishes this activity. Each getString
     * on a required key throws when the key is missing; the catch then clears LStatus and shows
     * the mismatch alert, while values written before the throw stay stored.
     */
    public void ParseLogin(JSONObject jsonObject) {
        try {
            if (jsonObject.getString("status").equals("true")) {
                // data and result are strings containing JSON, hence the two nested constructions;
                // a reply whose data is not valid JSON text throws into the catch below.
                JSONObject jsonObjectData = new JSONObject(jsonObject.getString("data"));
                JSONObject jsonObjectResult = new JSONObject(jsonObjectData.getString("result"));
                Util.setvalueAgainstKey(activity, "email_id", jsonObjectResult.getString("email_id"));
                String appName = jsonObjectResult.getString("app_name");
                String accessToken = jsonObjectResult.getString("accessToken");

                // profile_data is optional, but when present all seven fields are required: one
                // missing field throws and aborts the rest of the login.
                if (jsonObjectResult.has("profile_data")) {
                    JSONObject jsonProfileData = jsonObjectResult.getJSONObject("profile_data");

                    Util.setvalueAgainstKey(activity, "user_fname", jsonProfileData.getString("user_fname"));
                    Util.setvalueAgainstKey(activity, "mobile_no", jsonProfileData.getString("mobile_no"));
                    Util.setvalueAgainstKey(activity, "address", jsonProfileData.getString("address"));
                    Util.setvalueAgainstKey(activity, "city_name", jsonProfileData.getString("city_name"));
                    Util.setvalueAgainstKey(activity, "state_name", jsonProfileData.getString("state_name"));
                    Util.setvalueAgainstKey(activity, "country", jsonProfileData.getString("country"));
                    Util.setvalueAgainstKey(activity, "pincode", jsonProfileData.getString("pincode"));
                }

                // For usertype "14" the access token and the raw result are stored early, so they
                // are kept even when the terms-screen exit below returns before the common storage
                // steps.
                if (jsonObjectResult.getString("usertype").equals("14")) {
                    Util.setvalueAgainstKey(activity, "accessToken", jsonObjectResult.getString("accessToken"));
                    Util.setvalueAgainstKey(activity, "loginDetails", jsonObjectResult.toString());
                    if (jsonObjectResult.has("security_deposit")) {
                        Util.setvalueAgainstKey(activity, "security_deposit", jsonObjectResult.getString("security_deposit"));
                    }
                    if (jsonObjectResult.has("sap_code")) {
                        Util.setvalueAgainstKey(activity, "sap_code", jsonObjectResult.getString("sap_code"));
                    }
                    // The check reads the stored value, not the reply: a "1" saved by an earlier
                    // login still passes when this reply omits security_deposit. Any other value
                    // opens TermsAndConditionScreen and returns before the refresh token, user ids
                    // and LStatus are written, and without finishing this activity.
                    if (!Util.getstringvaluefromkey(activity, "security_deposit").equals("1")) {
                        activity.startActivity(new Intent(activity, TermsAndConditionScreen.class));
                        return;
                    }
                }

                // From here the login is treated as complete. The whole result is kept as text
                // under loginDetails so later screens can read fields that are not copied to their
                // own keys.
                Util.setvalueAgainstKey(activity, "loginDetails", jsonObjectResult.toString());
                Util.setvalueAgainstKey(activity, "refreshToken", jsonObjectResult.getString("refreshToken"));
                Util.setvalueAgainstKey(activity, "accessToken", accessToken);
                // The same access token is also copied to a per-app key chosen by app_name: "1",
                // "2" and "4" each have their own key, and any other value gets none. The generic
                // accessToken key is written for every app.
                if ("1".equals(appName)) {
                    Util.setvalueAgainstKey(activity, "AIAccessToken", accessToken);
                }

                if ("2".equals(appName)) {
                    Util.setvalueAgainstKey(activity, "PIAccessToken", accessToken);
                }

                if ("4".equals(appName)) {
                    Util.setvalueAgainstKey(activity, "PICandoAccessToken", accessToken);
                }
                // These keys are required; a missing one throws, and the catch below turns that
                // into the mismatch alert after the earlier keys are already saved.
                Util.setvalueAgainstKey(activity, "usertype", jsonObjectResult.getString("usertype"));
                Util.setvalueAgainstKey(activity, "clientid", jsonObjectResult.getString("clientid"));
                Util.setvalueAgainstKey(activity, "username", jsonObjectResult.getString("username"));
                Util.setvalueAgainstKey(activity, "userid", jsonObjectResult.getString("userid"));
                Util.setvalueAgainstKey(activity, "email_id", jsonObjectResult.getString("email_id"));
                Util.setvalueAgainstKey(activity, "userProfileImg", jsonObjectResult.getString("profilepic"));
                // LoginType holds the raw app_name text, which the PI check a few lines below
                // reads back from storage.
                Util.setvalueAgainstKey(activity, "LoginType", jsonObjectResult.getString("app_name"));
                Util.setvalueAgainstKey(activity, "allowed_companies", jsonObjectResult.getString("allowed_companies"));
                Util.setvalueAgainstKey(activity, "ro_valuator_type", jsonObjectResult.getString("ro_confirmation_moving"));
                Util.setvalueAgainstKey(activity, "company_access", jsonObjectResult.getString("company_access"));
                // Optional fields are written only when present, so a value saved by an earlier
                // login stays in place when a later reply omits the key.
                if (jsonObjectResult.has("report_enabled")) {
                    Util.setvalueAgainstKey(activity, "report_enabled", jsonObjectResult.getString("report_enabled"));
                }
                if(jsonObjectResult.has("cd_comp_id")) {
                    Util.setvalueAgainstKey(activity, "cd_comp_id", jsonObjectResult.getString("cd_comp_id"));
                }
                if(jsonObjectResult.has("template")) {
                    Util.setvalueAgainstKey(activity, "template", jsonObjectResult.getString("template"));
                }

                // Hand the login result to the SecretsManager service, if it is registered
                Object object = activity.getApplicationContext().getSystemService(SecretsManager.class.getSimpleName());
                if (object instanceof SecretsManager) {
                    ((SecretsManager) object).remember(jsonObjectResult);
                }

                // For LoginType "2" or "4" two more values are required. The stored key pi_comp_id
                // receives the reply's pi_insurers, and p_comp_id receives the reply's pi_comp_id.
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("2")
                        || Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                    Util.setvalueAgainstKey(activity, "pi_comp_id", jsonObjectResult.getString("pi_insurers"));
                    Util.setvalueAgainstKey(activity, "p_comp_id", jsonObjectResult.getString("pi_comp_id"));
                }
                // LStatus "T" is the logged-in marker; the failure branches of this method and of
                // ParseRefresh set it back to empty.
                Util.setvalueAgainstKey(activity, "LStatus", "T");

                // Control moves on through a LoginController registered as a system service under
                // its simple class name. When the application context returns nothing of that type
                // this step is skipped, and the activity is still finished below.
                Object object_login = activity.getApplicationContext().getSystemService(LoginController.class.getSimpleName());
                if (object_login instanceof LoginController) {
                    ((LoginController) object_login).login(activity);

                }

                // The fade transition is requested before finish so the closing screen uses it.
                activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                activity.finish();
            } else if (jsonObject.getString("status").equals("false")) {
                Util.setvalueAgainstKey(activity, "LStatus", "");
                if (jsonObject.has("errors")) {
                    JSONObject sub = new JSONObject(jsonObject.getString("errors"));
                    if (sub.has("error_description")) {
                        Util.alertMessage(activity, sub.getString("error_description"));
                    }
                } else if (jsonObject.has("message")) {
                    Util.alertMessage(activity, jsonObject.getString("message"));
                } else {
                    Util.setvalueAgainstKey(activity, "LStatus", "");
                    Util.alertMessage(activity, "User Name or Password is Invalid");
                }
            } else {
                Util.setvalueAgainstKey(activity, "LStatus", "");
                Util.alertMessage(activity, "User Name or Password is Invalid");
            }
        } catch (Exception e) {
            Util.setvalueAgainstKey(activity, "LStatus", "");
            Log.e("Ex", e.toString());
            Util.alertMessage(activity, "User Type Mismatch or Server Problem");
        }
    }

    /**
     * Handles a token refresh. On success the new access and refresh tokens are stored first, then
     * the request held in WebServicesCall.staticJsonObject is sent again under
     * WebServicesCall.strMethodTemp, so the call that needed the refresh runs once more.
     * getBoolean also accepts the strings "true" and "false". Unlike ParseLogin, data must be a
     * real JSON object, since getJSONObject does not parse a string. Any other outcome logs the
     * user out: LStatus cleared, LoginController asked to log in, this activity finished.
     */
    public void ParseRefresh(JSONObject jsonObject) {
        try {
            if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                JSONObject jsonObjectResult = new JSONObject(jsonObjectData.getString("result"));
                Util.setvalueAgainstKey(activity, "accessToken", jsonObjectResult.getString("accessToken"));
                Util.setvalueAgainstKey(activity, "refreshToken", jsonObjectResult.getString("refreshToken"));
                WebServicesCall.webCall(activity,context,WebServicesCall.staticJsonObject,WebServicesCall.strMethodTemp);
            } else {
                Util.setvalueAgainstKey(activity, "LStatus", "");
                Object object = activity.getApplicationContext().getSystemService(LoginController.class.getSimpleName());
                if (object instanceof LoginController) {
                    ((LoginController) object).login(activity);
                }
                activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                activity.finish();
            }
        } catch (Exception e) {
            Util.setvalueAgainstKey(activity, "LStatus", "");
            Log.e("Ex", " " + e.getMessage());
        }
    }

    /**
     * Lead list reply. With MapFragment.intSlidePosition at 1 or 5 the leads go to the map,
     * otherwise to RepoLeadListFragment. On failure the alert is suppressed only at position 1, so
     * position 5 still shows "No Leads Found".
     */
    public void ParsegetLead(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (MapFragment.intSlidePosition==1||MapFragment.intSlidePosition==5)
                MapFragment.setUpMap(jsonObject);
            else
                RepoLeadListFragment.prepareMyJobData(jsonObject);

        } else {
            if (MapFragment.intSlidePosition != 1) {
                Util.alertMessage(activity, "No Leads Found");
            }
        }
    }

    /**
     * On success the raw reply is cached under AIMyJob, reference ids are prepared through
     * PIMyJobFragment with the "AI" tag, the list is rebuilt and the refresh spinner is stopped.
     * On "false" an empty message is replaced by the fixed upload text.
     */
    public void ParseMyJob(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            Util.setvalueAgainstKey(activity, "AIMyJob", jsonObject.toString());
            PIMyJobFragment.prepareReferenceID(jsonObject, "AI");
            MyJobFragment.prepareMyJobData(jsonObject);
            MyJobFragment.swipeRefreshLayout.setRefreshing(false);
        } else if (jsonObject.getString("status").equals("false")) {
            String strMsg = jsonObject.getString("message");
            MyJobFragment.swipeRefreshLayout.setRefreshing(false);
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "Data is not uploaded");
            } else {
                Util.alertMessage(activity, strMsg);
            }
        } else {
            // Any status other than "true" or "false" still stops the spinner before alerting.
            MyJobFragment.swipeRefreshLayout.setRefreshing(false);
            Util.alertMessage(activity, "Data is not uploaded");
        }

    }

    /**
     * FI counterpart of ParseMyJob. It caches the reply under FIMyJob and shows the server message
     * even on success, before the list is rebuilt; message is therefore required on success, since
     * getString throws without it and the list is then left as it was. There is no reference-id
     * step here.
     */
    public void ParseMyJobFI(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            Util.setvalueAgainstKey(activity, "FIMyJob", jsonObject.toString());
            Util.alertMessage(activity, jsonObject.getString("message"));

            MyJobFragmentFI.prepareMyJobData(jsonObject);
            MyJobFragmentFI.swipeRefreshLayout.setRefreshing(false);
        } else if (jsonObject.getString("status").equals("false")) {
            String strMsg = jsonObject.getString("message");
            MyJobFragmentFI.swipeRefreshLayout.setRefreshing(false);
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "Data is not uploaded");
            } else {
                Util.alertMessage(activity, strMsg);
            }
        } else {
            MyJobFragmentFI.swipeRefreshLayout.setRefreshing(false);
            Util.alertMessage(activity, "Data is not uploaded");
        }

    }

    /**
     * After a job is added, picks the next screen from the stored usertype and connectivity. For
     * usertype "10" the step keys are always reset; online it reloads AddJobFragment, offline it
     * opens the lead named by lead_id, refno, vehicle_type and vehicle_cat in the reply. Usertype
     * "8" gets loadPage2W. Any other usertype reloads when online and, when offline, resets the
     * step keys and opens the returned lead.
     */
    public void ParseAddMyJob(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (Util.getstringvaluefromkey(activity, "usertype").equals("10")) {
                // Resets step progress: both step counters to "0", the four final-step values
                // emptied and Mainscreen.strLeadStep back to "0", so the next lead starts from the
                // first step.
                Util.setvalueAgainstKey(activity, "stepPlace", "0");
                Util.setvalueAgainstKey(activity, "stepDetail", "0");
                Util.setvalueAgainstKey(activity, "step1final", "");
                Util.setvalueAgainstKey(activity, "step2final", "");
                Util.setvalueAgainstKey(activity, "step3final", "");
                Util.setvalueAgainstKey(activity, "step4final", "");
                Mainscreen.strLeadStep = "0";
                if (Util.isConnectingToInternet(activity)) {
                    AddJobFragment.loadPage();
                } else {
                    // Offline, the lead is opened from the reply's fields; all four keys are
                    // required, or getString throws out of the handler.
                    AddJobFragment.loadPage(jsonObject.getString("lead_id"), jsonObject.getString("refno"), jsonObject.getString("vehicle_type"), jsonObject.getString("vehicle_cat"));
                }

            } else if (Util.getstringvaluefromkey(activity, "usertype").equals("8")) {
                AddJobFragment.loadPage2W();
            } else if (Util.isConnectingToInternet(activity)) {
                AddJobFragment.loadPage();
            } else {
                Util.setvalueAgainstKey(activity, "stepPlace", "0");
                Util.setvalueAgainstKey(activity, "stepDetail", "0");
                Util.setvalueAgainstKey(activity, "step1final", "");
                Util.setvalueAgainstKey(activity, "step2final", "");
                Util.setvalueAgainstKey(activity, "step3final", "");
                Util.setvalueAgainstKey(activity, "step4final", "");
                Mainscreen.strLeadStep = "0";
                AddJobFragment.loadPage(jsonObject.getString("lead_id"), jsonObject.getString("refno"), jsonObject.getString("vehicle_type"), jsonObject.getString("vehicle_cat"));
            }
        } else {
            // On failure message is required; a missing key throws out of the handler.
            Util.alertMessage(activity, jsonObject.getString("message"));
        }
    }

    /**
     * Chooses the follow-up by the method name that produced the reply: AddJob reloads the map,
     * PushToAI clears the add-job form, and any other name reloads RepoLeadListFragment. A null
     * strMethod throws NullPointerException at the switch.
     */
    public void ParseAddJob(JSONObject jsonObject, String strMethod) throws JSONException {
        String strSuccess = "";
        switch (strMethod) {
            case "AddJob":
                if (jsonObject.getString("status").equals("true")) {
                    MapFragment.reloadWebCall(jsonObject);
                } else {
                    Util.alertMessage(activity, jsonObject.getString("message"));
                }
                break;
            case "PushToAI":
                // PushToAI tolerates a missing status, which stays "" and so counts as failure; a
                // missing message on success gets the fixed fallback. Failure always shows the
                // fixed fallback text rather than any server message.
                if (jsonObject.has("status")) {
                    strSuccess = jsonObject.getString("status");
                }

                if (strSuccess.equals("true")) {
                    AddJobFragment.clearFields();
                    String strMsg = jsonObject.has("message") ? jsonObject.getString("message") : "No Response from server";
                    Util.alertMessage(activity, strMsg);

                } else {
                    Util.alertMessage(activity, "No Response from server");
                }
                break;
            default:
                // Both AddJob and the default branch require status, and message on failure; a
                // missing key throws out of the handler.
                if (jsonObject.getString("status").equals("true")) {
                    RepoLeadListFragment.reloadWebCall(jsonObject);
                } else {
                    Util.alertMessage(activity, jsonObject.getString("message"));
                }
        }
    }

    /**
     * Only a failure is acted on; a successful booking shows nothing here.
     */
    public void ParseAppointment(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.getString("status").equals("true")) {
            Util.alertMessage(activity, "No Leads Found");
        }
    }

    /**
     * On success the FI job list is reopened with a new MyJobFragmentFI and the shared button
     * reference in MyJobAdapterFI is relabelled, so that static reference must already point at a
     * live button.
     */
    public void ParseAppointmentFI(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            MyJobFragmentFI.loadPageFI(new MyJobFragmentFI());
            MyJobAdapterFI.butAppointmentFix.setText("Reschedule");
        } else {
            Util.alertMessage(activity, "No Leads Found");
        }
    }

    /**
     * Only "false" and "failure" choose a server text, in the order error, message, then the fixed
     * fallback. Every other status shows the fixed upload text.
     */
    public void ParseFWStep1(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            if (jsonObject.has("error")) {
                Util.alertMessage(activity, jsonObject.getString("error"));
            } else if (jsonObject.has("message")) {
                Util.alertMessage(activity, jsonObject.getString("message"));
            } else {
                Util.alertMessage(activity, "No Response from server");
            }
        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * XMart lists carry no status: the key itself marks success. When it is absent the network
     * alert shows; an empty array shows the matching not-found alert. Every element is read as a
     * plain string, and the make, model, city, color and owner handlers below all follow this
     * pattern.
     */
    public void ParseXMartMake(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("make")) {
            JSONArray jsonArrayMake = jsonObject.getJSONArray("make");
            String[] arrMake = new String[jsonArrayMake.length()];
            // getString on an array element returns its text, so numbers or objects in the list
            // are passed on as strings rather than rejected.
            for (int index = 0; index < jsonArrayMake.length(); index++) {
                arrMake[index] = jsonArrayMake.getString(index);
            }
            if (arrMake.length > 0) {
                XMartStep2.Companion.loadMakes(arrMake);
            } else {
                Util.alertMessage(activity, "No Make Found");
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }

    }

    /**
     * Model counterpart of ParseXMartMake, ending in XMartStep2.Companion.loadModels.
     */
    public void ParseXMartModel(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("model")) {
            JSONArray jsonArrayModel = jsonObject.getJSONArray("model");
            String[] arrModel = new String[jsonArrayModel.length()];
            for (int index = 0; index < jsonArrayModel.length(); index++) {
                arrModel[index] = jsonArrayModel.getString(index);
            }
            if (arrModel.length > 0) {
                XMartStep2.Companion.loadModels(arrModel);
            } else {
                Util.alertMessage(activity, "No Model Found");
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }

    }

    /**
     * Unlike the other XMart lists, variants are objects; name and id fill two parallel arrays, so
     * index i in both refers to the same variant.
     */
    public void ParseXMartVariant(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("variants")) {
            JSONArray jsonArrayVar = jsonObject.getJSONArray("variants");
            String[] arrVariant = new String[jsonArrayVar.length()];
            String[] arrID = new String[jsonArrayVar.length()];
            for (int index = 0; index < jsonArrayVar.length(); index++) {
                // Each element is turned into text and parsed again as an object; an element
                // missing name or id throws out of the handler.
                JSONObject json = new JSONObject(jsonArrayVar.get(index).toString());
                arrVariant[index] = json.getString("name");
                arrID[index] = json.getString("id");
            }

            if (arrVariant.length > 0) {
                XMartStep2.Companion.loadVariants(arrVariant, arrID);
            } else {
                Util.alertMessage(activity, "No Variant Found");
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }

    }

    /**
     * City counterpart of ParseXMartMake, ending in XMartStep2.Companion.loadCities.
     */
    public void ParseXMartCity(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("city")) {
            JSONArray jsonArrayCity = jsonObject.getJSONArray("city");
            String[] arrCity = new String[jsonArrayCity.length()];
            for (int index = 0; index < jsonArrayCity.length(); index++) {
                arrCity[index] = jsonArrayCity.getString(index);
            }
            if (arrCity.length > 0) {
                XMartStep2.Companion.loadCities(arrCity);
            } else {
                Util.alertMessage(activity, "No City Found");
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }

    }

    /**
     * Color counterpart of ParseXMartMake, ending in XMartStep2.Companion.loadColors.
     */
    public void ParseXMartColor(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("color")) {
            JSONArray jsonArrayCol = jsonObject.getJSONArray("color");
            String[] arrColor = new String[jsonArrayCol.length()];
            for (int index = 0; index < jsonArrayCol.length(); index++) {
                arrColor[index] = jsonArrayCol.getString(index);
            }
            if (arrColor.length > 0) {
                XMartStep2.Companion.loadColors(arrColor);
            } else {
                Util.alertMessage(activity, "No Colors found");
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }

    }

    /**
     * Owner counterpart of ParseXMartMake, ending in XMartStep2.Companion.loadOwners.
     */
    public void ParseXMartOwner(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("owner")) {
            JSONArray jsonArrayOwn = jsonObject.getJSONArray("owner");
            String[] arrOwner = new String[jsonArrayOwn.length()];
            for (int index = 0; index < jsonArrayOwn.length(); index++) {
                arrOwner[index] = jsonArrayOwn.getString(index);
            }
            if (arrOwner.length > 0) {
                XMartStep2.Companion.loadOwners(arrOwner);
            } else {
                Util.alertMessage(activity, "No Owners found");
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }

    }

    /**
     * Reads make_name and make_id pairs from result into parallel arrays. They are handed on only
     * when Mainscreen.currFragName equals the simple name of XMartStep2; for StepTwo4W, StepTwoFE
     * and StepTwoCV, and for any other screen, the parsed lists are dropped. An empty result shows
     * the not-found alert and skips the loop.
     */
    public void ParseMake(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listMake = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Make Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    // Each element is read as text and parsed again, so every element must be an
                    // object carrying both keys or the handler throws.
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listMake[index] = jsonObject1.getString("make_name");
                    listID[index] = jsonObject1.getString("make_id");
                }
                if (Mainscreen.currFragName.equals(XMartStep2.class.getSimpleName())) {
                    XMartStep2.Companion.loadMakes(listMake, listID);
                } else if (Mainscreen.currFragName.equals(StepTwo4W.class.getSimpleName()) ||
                        Mainscreen.currFragName.equals(StepTwoFE.class.getSimpleName()) ||
                        Mainscreen.currFragName.equals(StepTwoCV.class.getSimpleName())
                ) {
                    // nothing is loaded for these screens
                }
            }
        } else {
            Util.alertMessage(activity, "No Make Found");
        }
    }

    /**
     * Model counterpart of ParseMake, reading model_name and model_id with the same screen rule.
     */
    public void ParseModel(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listModel = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Model Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listModel[index] = jsonObject1.getString("model_name");
                    listID[index] = jsonObject1.getString("model_id");
                }
                if (Mainscreen.currFragName.equals(XMartStep2.class.getSimpleName())) {
                    XMartStep2.Companion.loadModels(listModel, listID);
                } else if (Mainscreen.currFragName.equals(StepTwo4W.class.getSimpleName()) ||
                        Mainscreen.currFragName.equals(StepTwoCV.class.getSimpleName()) ||
                        Mainscreen.currFragName.equals(StepTwoFE.class.getSimpleName())
                ) {
                    // nothing is loaded for these screens
                }
            }
        } else {
            Util.alertMessage(activity, "No Model Found");
        }
    }

    /**
     * Variant counterpart of ParseMake with one extra fallback: when the current fragment is none
     * of the listed screens but Mainscreen.strCategory equals "XMart", the variants still go to
     * XMartStep2.
     */
    public void ParseVariant(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listVariant = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Variant Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listVariant[index] = jsonObject1.getString("variant_name");
                    listID[index] = jsonObject1.getString("variant_id");
                }

                if (Mainscreen.currFragName.equals(XMartStep2.class.getSimpleName())) {
                    XMartStep2.Companion.loadVariants(listVariant, listID);
                } else if (Mainscreen.currFragName.equals(StepTwo4W.class.getSimpleName()) ||
                        Mainscreen.currFragName.equals(StepTwoCV.class.getSimpleName()) ||
                        Mainscreen.currFragName.equals(StepTwoFE.class.getSimpleName())
                ) {
                    // nothing is loaded for these screens
                } else if ("XMart".equals(Mainscreen.strCategory)) {
                    XMartStep2.Companion.loadVariants(listVariant, listID);
                }
            }
        } else {
            Util.alertMessage(activity, "No Variant Found");
        }
    }

    /**
     * Loads cities (city_name, city_id) into the step-two screen for the current category.
     * Mainscreen.strCategory is first mapped to an index, and the index then picks the screen.
     * Example: category "4" maps to 1, which sends the lists to StepTwoCV when UtilsAI's client
     * check passes for Mainscreen.strComp_Name, and otherwise to
     * RetailCVValuationStepTwo.loadLocationCV.
     */
    public void ParseLocation(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("city_name");
                    listID[index] = jsonObject1.getString("city_id");
                }

                int strMethodint =0;


                // The same mapping appears in ParseFWStep2, ParseFWStep3, ParseGetDevices,
                // ParseGetDevicesStatus and ParsegetValFields: "1" to 3, "2" to 4, "3" to 0, "4"
                // to 1, "5" to 2, "6" to 5. Anything else gives -1, which matches no case below,
                // so nothing loads; a null category throws at the switch.
                switch(Mainscreen.strCategory){
                    case "1":
                        strMethodint = 3;

                        break;

                    case "2":
                        strMethodint = 4;
                        break;
                    case "3":
                        strMethodint = 0;
                        break;
                    case "4":
                        strMethodint = 1;
                        break;
                    case "5":
                        strMethodint = 2;
                        break;
                    case "6":
                        strMethodint = 5;
                        break;
                    default:
                        strMethodint=-1;


                }

                // Indexes 0 to 2 run the client check first and choose between the StepTwo screens
                // and the Retail ones; indexes 3, 4 and 5 each have a single target.
                switch (strMethodint) {
                    case 0:
                        if (UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name))
                            StepTwo4W.Companion.loadLocation(listLocation, listID);
                        else
                            RetailFWValuationStepTwo.loadLocation(listLocation, listID);
                        break;
                    case 1:
                        if (UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name))
                            StepTwoCV.Companion.loadLocation(listLocation, listID);
                        else
                            RetailCVValuationStepTwo.loadLocationCV(listLocation, listID);
                        break;
                    case 2:
                        if (UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name))
                            StepTwoFE.Companion.loadLocation(listLocation, listID);
                        else
                            RetailFEValuationStepTwo.loadLocationCV(listLocation, listID);

                        break;
                    case 3:
                        RetailTwoValuationStepTwo.loadLocationCV(listLocation, listID);
                        break;
                    case 4:
                        ValuationStepTwo3wp.loadLocationCV(listLocation, listID);
                        break;
                    case 5:
                        ValuationStepTwoCE.loadLocationCE(listLocation, listID);
                        break;
                }
            }
        } else {
            Util.alertMessage(activity, "No Location Found");
        }
    }

    /**
     * Names only: make_name values go to AddJobFragment.loadMake and no ids are read. The model
     * and variant handlers that follow work the same way.
     */
    public void ParsevMake(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listVMake = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Make Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listVMake[index] = jsonObject1.getString("make_name");
                }
                AddJobFragment.loadMake(listVMake);
            }
        } else {
            Util.alertMessage(activity, "No Make Found");
        }
    }

    /**
     * Model names only, for AddJobFragment.loadModel.
     */
    public void ParsevModel(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listVModel = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Model Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listVModel[index] = jsonObject1.getString("model_name");
                }
                AddJobFragment.loadModel(listVModel);
            }
        } else {
            Util.alertMessage(activity, "No Model Found");
        }
    }

    /**
     * Variant names only, for AddJobFragment.loadVariant.
     */
    public void ParsevVariant(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listVVariant = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Variant Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listVVariant[index] = jsonObject1.getString("variant_name");
                }
                AddJobFragment.loadVariant(listVVariant);
            }
        } else {
            Util.alertMessage(activity, "No Variant Found");
        }
    }

    /**
     * Client cities for AddJobFragment, with city_name and city_id in parallel arrays.
     */
    public void ParsevLocation(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("city_name");
                    listID[index] = jsonObject1.getString("city_id");
                }
                AddJobFragment.loadClientCity(listLocation, listID);
            }
        } else {
            Util.alertMessage(activity, "No Location Found");
        }
    }


    /**
     * Same fields as ParsevLocation, but delivered to AddJobFragment.loadLocation, a separate
     * picker.
     */
    public void ParseALocation(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("city_name");
                    listID[index] = jsonObject1.getString("city_id");
                }
                AddJobFragment.loadLocation(listLocation, listID);
            }
        } else {
            Util.alertMessage(activity, "No Location Found");
        }
    }


    /**
     * Localities, locality_name and locality_id, for AddJobFragment.loadArea.
     */
    public void ParseArea(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Area Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("locality_name");
                    listID[index] = jsonObject1.getString("locality_id");
                }
                AddJobFragment.loadArea(listLocation, listID);
            }
        } else {
            Util.alertMessage(activity, "No Area Found");
        }
    }



    /**
     * Reads ai_comp_name and ai_comp_id into parallel arrays for AddJobFragment.loadClientName.
     */
    public void ParseClientName(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listClientName = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            String[] listCode = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Client Name Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listClientName[index] = jsonObject1.getString("ai_comp_name");
                    listID[index] = jsonObject1.getString("ai_comp_id");
                }
                AddJobFragment.loadClientName(listClientName, listID,listCode);
            }
        } else {
            Util.alertMessage(activity, "No Client Name Found");
        }
    }

    /**
     * States, state_name and state_id, for AddJobFragment.loadState; the alerts reuse the location
     * wording.
     */
    public void ParseState(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("state_name");
                    listID[index] = jsonObject1.getString("state_id");
                }
                AddJobFragment.loadState(listLocation, listID);
            }
        } else {
            Util.alertMessage(activity, "No Location Found");
        }
    }

    /**
     * Advances the valuation flow after step two is saved. Only status "true" together with
     * step_status "step2" moves on, and the category index picks the screen. Example: category "3"
     * gives 0; if the company name matches one of the two hard-coded spellings and
     * Mainscreen.strVehiType is "2", ValuationStepTwo4WTMF.loadPage runs, otherwise
     * RetailFWValuationStepTwo.loadNext. A "true" status with another step_status shows the upload
     * alert.
     */
    public void ParseFWStep2(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("step2")) {

                int strMethodint = -1;


                switch (Mainscreen.strCategory) {
                    case "1":
                        strMethodint = 3;
                        break;

                    case "2":
                        strMethodint = 4;
                        break;
                    case "3":
                        strMethodint = 0;
                        break;
                    case "4":
                        strMethodint = 1;
                        break;
                    case "5":
                        strMethodint = 2;
                        break;
                    case "6":
                        strMethodint = 5;
                        break;
                    default:
                        strMethodint = -1;


                }

                switch (strMethodint) {
                    case 0:
                        // Both spellings are compared with case ignored; a null
                        // Mainscreen.strComp_Name throws here.
                        if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                            if (Mainscreen.strVehiType.equals("2")) {
                                ValuationStepTwo4WTMF.loadPage();
                            } else {
                                RetailFWValuationStepTwo.loadNext();
                            }
                        } else {
                            RetailFWValuationStepTwo.loadNext();
                        }

                        break;
                    case 1:
                        if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                            if (Mainscreen.strVehiType.equals("2")) {
                                ValuationStepTwo4WTMF.loadPage();
                            } else {
                                RetailCVValuationStepTwo.loadNextCV();
                            }
                        } else {
                            RetailCVValuationStepTwo.loadNextCV();
                        }

                        break;
                    case 2:
                        RetailFEValuationStepTwo.loadNextFE();
                        break;
                    case 3:
                        RetailTwoValuationStepTwo.loadNextCV();

                        break;
                    // For index 4 the next page depends on the reply, not on stored state:
                    // vehi_type "1" or "2" leads to loadNextLoad, anything else to
                    // loadNextPassanger. The key must be present, or getString throws.
                    case 4:
                        if (jsonObject.getString("vehi_type").equals("1") || jsonObject.getString("vehi_type").equals("2"))
                            ValuationStepTwo3wp.loadNextLoad();
                        else
                            ValuationStepTwo3wp.loadNextPassanger();

                        break;
                    case 5:
                        ValuationStepTwoCE.loadNextCE();
                        break;

                }

            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Step-three counterpart of ParseFWStep2, gated on step_status "step3". Within index 0,
     * Mainscreen.strVehiType "3" selects RetailBCFWValuationStepThree over
     * RetailFWValuationStepThree, and "2" with a matching company name goes to
     * ValuationStepThree4WTMF; index 4 splits on the reply's vehi_type between
     * ValuationStepThree3wl and ValuationStepThree3wp.
     */
    public void ParseFWStep3(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("step3")) {

                int strMethodint = -1;


                switch (Mainscreen.strCategory) {
                    case "1":
                        strMethodint = 3;

                        break;

                    case "2":
                        strMethodint = 4;
                        break;
                    case "3":
                        strMethodint = 0;
                        break;
                    case "4":
                        strMethodint = 1;
                        break;
                    case "5":
                        strMethodint = 2;
                        break;
                    case "6":
                        strMethodint = 5;
                        break;
                    default:
                        strMethodint = -1;


                }

                switch (strMethodint) {
                    case 0:
                        if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                            if (Mainscreen.strVehiType.equals("2")) {
                                ValuationStepThree4WTMF.loadNext();
                            } else {
                                if (Mainscreen.strVehiType.equals("3")) {
                                    RetailBCFWValuationStepThree.loadNext();
                                } else
                                    RetailFWValuationStepThree.loadNext();
                            }
                        } else {
                            if (Mainscreen.strVehiType.equals("3")) {
                                RetailBCFWValuationStepThree.loadNext();
                            } else
                                RetailFWValuationStepThree.loadNext();
                        }

                        break;
                    case 1:
                        if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                            if (Mainscreen.strVehiType.equals("2")) {
                                ValuationStepThree4WTMF.loadNext();
                            } else {
                                RetailCVValuationStepThree.loadNext();
                            }
                        } else {
                            RetailCVValuationStepThree.loadNext();
                        }
                        break;
                    case 2:
                        RetailFEValuationStepThree.loadNext();
                        break;
                    case 3:
                        RetailTwoValuationStepThree.loadNext();

                        break;
                    case 4:
                        if (jsonObject.getString("vehi_type").equals("1") || jsonObject.getString("vehi_type").equals("2"))
                            ValuationStepThree3wl.loadNext();
                        else
                            ValuationStepThree3wp.loadNext();

                        break;
                    case 5:
                        ValuationStepThreeCE.loadNext();
                        break;

                }

            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Final step: with step_status "step4" only category "3" advances a page, through
     * RetailValuationStepFour.loadNext, but every category gets the completion alert.
     */
    public void ParseFWStep4(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("step4")) {

                if (Mainscreen.strCategory.equals("3")) {
                    RetailValuationStepFour.loadNext();
                }

                Util.alertMessage(activity, "Valuation Completed...");

            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Yard locations go straight from result to the map; a status other than "true" is silent.
     */
    public void ParsegetYards(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            MapFragment.setUpMapRepo(jsonObject.getJSONArray("result"));
        }
    }

    /**
     * Shows the remarks reply: message wins over result, which wins over the fixed server-error
     * text, and the chosen text is shown on success and failure alike. On success the FI list
     * always refreshes; the other list refreshes only while MyJobFragment.locationCalled is set,
     * and the flag is then cleared so a later reply does not refresh again.
     */
    public void ParseRemarks(JSONObject jsonObject, boolean isFI) throws JSONException {
        String string = "Server Error, Please try later";
        if (jsonObject.has("result")) {
            string = jsonObject.getString("result");
        }
        if (jsonObject.has("message")) {
            string = jsonObject.getString("message");
        }
        if (jsonObject.getString("status").equals("true")) {
            Util.alertMessage(activity, string);
            if (isFI) {
                MyJobFragmentFI.callMyJobs();
            } else {
                if (MyJobFragment.locationCalled) {
                    MyJobFragment.callMyJobs();
                    MyJobFragment.locationCalled = false;
                }
            }
        } else {
            Util.alertMessage(activity, string);
        }
    }

    /**
     * Collects QC remarks into one dialog. result is normally an array; each element with
     * qc_reject_remark starts the text over and each qc_hold_remarks is appended. Example:
     * [{reject "A", hold "B"}, {hold "C"}] gives "ABC", while [{reject "A"}, {reject "D"}] gives
     * "D". A status other than "true" shows the not-updated alert.
     */
    public void ParseLeadRemarks(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            Log.d(TAG, "ParseLeadRemarks: Null Respone");
            return;
        }

        StringBuilder sbBuilder = new StringBuilder();
        String strSts = "";
        String strResult = "";
        try {
            if (jsonObject.has("status")) {
                strSts = jsonObject.getString("status");
            }

            if (jsonObject.has("result")) {
                strResult = jsonObject.getString("result");
            }

            if (strSts.equals("true")) {

                JSONArray jsonArrRemarks = new JSONArray(strResult);

                // Elements are converted to text and parsed again, so an element that is not an
                // object sends control to the catch below.
                for (int index = 0; index < jsonArrRemarks.length(); index++) {
                    JSONObject jsonObjectS = new JSONObject(jsonArrRemarks.get(index).toString());

                    if (jsonObjectS.has("qc_reject_remark")) {
                        sbBuilder = new StringBuilder(jsonObjectS.getString("qc_reject_remark"));
                    }
                    if (jsonObjectS.has("qc_hold_remarks")) {
                        sbBuilder.append(jsonObjectS.getString("qc_hold_remarks"));
                    }
                }

                Util.setAlertDialog(activity, "Remarks", sbBuilder.toString());

            } else {
                Util.alertMessage(activity, "Lead Remarks is not Updated");
            }

        } catch (Exception e) {
            Log.e(TAG, "ParseLeadRemarks: " + e.getMessage());
            JSONObject jsonObjectE = new JSONObject(strResult);

            if (jsonObjectE.has("qc_hold_remarks")) {
                sbBuilder = new StringBuilder(jsonObjectE.getString("qc_hold_remarks"));
            }

            Util.setAlertDialog(activity, "Remarks", sbBuilder.toString());

        }

    }

    /**
     * Body types (btype_name, btype_id) for step two. Only categories "4" and "6" have a target:
     * "4" goes to ValuationStepTwo4WTMF when the company name matches one of the two hard-coded
     * spellings and to RetailCVValuationStepTwo otherwise, and "6" goes to ValuationStepTwoCE.
     * Other categories parse the list and drop it.
     */
    public void ParseBType(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listBType = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Body Type Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listBType[index] = jsonObject1.getString("btype_name");
                    listID[index] = jsonObject1.getString("btype_id");
                }

                int strMethodint = 0;

                switch (Mainscreen.strCategory) {


                    case "4":
                        strMethodint = 0;
                        break;

                    case "6":
                        strMethodint = 1;
                        break;
                    default:
                        strMethodint = -1;
                        break;
                }

                switch (strMethodint) {
                    case 0:
                        try {
                            if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                                ValuationStepTwo4WTMF.loadBTypeCV(listBType, listID);
                            } else {
                                RetailCVValuationStepTwo.loadBTypeCV(listBType, listID);
                            }
                        } catch (Exception e){
                            RetailCVValuationStepTwo.loadBTypeCV(listBType, listID);
                        }

                        break;
                    case 1:
                        ValuationStepTwoCE.loadBTypeCE(listBType, listID);
                        break;


                }
            }
        } else {
            Util.alertMessage(activity, "No Body Type Found");
        }
    }

    /**
     * Success hands the whole reply to PricingFragment.preLoad; the error statuses and any unknown
     * one alert instead.
     */
    public void ParsePricing(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            PricingFragment.preLoad(jsonObject);
        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Localities for the pricing panel arrive as plain strings, not objects, and are passed
     * without ids.
     */
    public void ParsePricingWebViewLocality(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    listLocation[index] = jsonData.getString(index);
                }
                PricingPanelActivity.loadLocation(listLocation);
            }
        } else {
            Util.alertMessage(activity, "Location Unavailable...!");
        }
    }

    /**
     * The price is passed on as the raw text of result.
     */
    public void ParsePricingWebViewPrice(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            PricingPanelActivity.loadPrice(jsonObject.getString("result"));
        } else {
            Util.alertMessage(activity, "PRICE not Found");
        }
    }

    /**
     * The success path matches ParsePricingWebViewPrice, loading result as the price; only the
     * failure text differs.
     */
    public void PricingWebViewLocality(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            PricingPanelActivity.loadPrice(jsonObject.getString("result"));
        } else {
            Util.alertMessage(activity, "Unable to submit");
        }
    }

    /**
     * Passes the text of result to OfflinePIFragment.piSubmisionResult.
     */
    public void PISubmit(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            OfflinePIFragment.piSubmisionResult(jsonObject.getString("result"));
        } else {
            Util.alertMessage(activity, "Unable to submit");
        }
    }

    /**
     * Hands the whole reply to OfflinePIFragment.piBookSheet.
     */
    public void ParsePIBookSheets(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            OfflinePIFragment.piBookSheet(jsonObject);
        } else {
            Util.alertMessage(activity, "Unable to get");
        }
    }

    /**
     * The paper inspection's insurer list, fetched online: its names open the same picker as the
     * stored insurer master offline.
     */
    public void ParsePIInsurer(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listInsName = new String[jsonData.length()];
            // Each element is read as text and parsed again, so elements must be objects with
            // ins_name; an empty array still reaches the picker, with no entries.
            for (int index = 0; index < jsonData.length(); index++) {
                listInsName[index] = new JSONObject(jsonData.getString(index)).getString("ins_name");
            }
            Util.setAlertDialogTV(OfflinePIFragment.tvInsurerName, activity, "Select Insurer Name", listInsName);
        } else {
            Util.alertMessage(activity, "No Insurance Name Found");
        }
    }

    /**
     * On success the alert is raised, the activity is finished straight after, and a toast
     * carrying the same text is shown through context.
     */
    public void ParsePricingWebViewPriceSubmit(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            Util.alertMessage(activity, "Pricing Done");
            activity.finish();
            Toast.makeText(context, "Pricing Done", Toast.LENGTH_SHORT).show();

        } else {
            Util.alertMessage(activity, "Please Check The Values");
        }
    }

    /**
     * "true" passes the images array to ViewImageDialog.getWebData; "false" hands the whole reply
     * to ViewImageDialog.getDbData; only other statuses alert.
     */
    public void ParseViewImage(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            ViewImageDialog.getWebData(jsonObject.getJSONArray("images"));
        } else if (jsonObject.getString("status").equals("false")) {
            ViewImageDialog.getDbData(activity,jsonObject);
        } else {
            Util.alertMessage(activity, "Please Check The ReqID");
        }

    }

    /**
     * Stores the new image_path under userProfileImg, the same key ParseLogin fills from
     * profilepic.
     */
    public void ParseProfileImg(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            Util.setvalueAgainstKey(activity, "userProfileImg", jsonObject.getString("image_path"));
            Util.alertMessage(activity, "Image is updated successfully");
        } else {
            Util.alertMessage(activity, "Image is not uploaded");
        }
    }

    /**
     * Device lists (imei_no, device_id) go to each step-two screen's loadDeviceIMIE by the shared
     * category index; unlike ParseLocation there is no client check. Example: category "1" gives 3
     * and RetailTwoValuationStepTwo.
     */
    public void ParseGetDevices(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listIMEI = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Device Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listIMEI[index] = jsonObject1.getString("imei_no");
                    listID[index] = jsonObject1.getString("device_id");
                }

                int strMethodint =0;

                switch(Mainscreen.strCategory){
                    case "1":
                        strMethodint = 3;

                        break;

                    case "2":
                        strMethodint = 4;
                        break;
                    case "3":
                        strMethodint = 0;
                        break;
                    case "4":
                        strMethodint = 1;
                        break;
                    case "5":
                        strMethodint = 2;
                        break;
                    case "6":
                        strMethodint = 5;
                        break;
                    default:
                        strMethodint=-1;


                }

                switch (strMethodint) {
                    case 0:
                        RetailFWValuationStepTwo.loadDeviceIMIE(listIMEI, listID);
                        break;
                    case 1:
                        RetailCVValuationStepTwo.loadDeviceIMIE(listIMEI, listID);
                        break;
                    case 2:
                        RetailFEValuationStepTwo.loadDeviceIMIE(listIMEI, listID);

                        break;
                    case 3:
                        RetailTwoValuationStepTwo.loadDeviceIMIE(listIMEI, listID);

                        break;
                    case 4:
                        ValuationStepTwo3wp.loadDeviceIMIE(listIMEI, listID);
                        break;
                    case 5:
                        ValuationStepTwoCE.loadDeviceIMIE(listIMEI, listID);
                        break;
                }
            }
        } else {
            Util.alertMessage(activity, "No Device Found");
        }
    }

    /**
     * Delivers device_status to the screen chosen by the category index. On any status other than
     * "true" the same screen gets the literal "Error", so the chosen screen receives a value
     * either way; an unmatched category gets nothing.
     */
    public void ParseGetDevicesStatus(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            int strMethodint =0;

            switch(Mainscreen.strCategory){
                case "1":
                    strMethodint = 3;

                    break;

                case "2":
                    strMethodint = 4;
                    break;
                case "3":
                    strMethodint = 0;
                    break;
                case "4":
                    strMethodint = 1;
                    break;
                case "5":
                    strMethodint = 2;
                    break;
                case "6":
                    strMethodint = 5;
                    break;
                default:
                    strMethodint=-1;


            }

            switch (strMethodint) {
                case 0:
                    RetailFWValuationStepTwo.loadDeviceIMIEStatus(jsonObject.getString("device_status"));
                    break;
                case 1:
                    RetailCVValuationStepTwo.loadDeviceIMIEStatus(jsonObject.getString("device_status"));
                    break;
                case 2:
                    RetailFEValuationStepTwo.loadDeviceIMIEStatus(jsonObject.getString("device_status"));
                    break;
                case 3:
                    RetailTwoValuationStepTwo.loadDeviceIMIEStatus(jsonObject.getString("device_status"));
                    break;
                case 4:
                    ValuationStepTwo3wp.loadDeviceIMIEStatus(jsonObject.getString("device_status"));
                    break;
                case 5:
                    ValuationStepTwoCE.loadDeviceIMIEStatus(jsonObject.getString("device_status"));
                    break;
            }

        } else {

            int strMethodint =0;

            switch(Mainscreen.strCategory){
                case "1":
                    strMethodint = 3;

                    break;

                case "2":
                    strMethodint = 4;
                    break;
                case "3":
                    strMethodint = 0;
                    break;
                case "4":
                    strMethodint = 1;
                    break;
                case "5":
                    strMethodint = 2;
                    break;
                case "6":
                    strMethodint = 5;
                    break;
                default:
                    strMethodint=-1;


            }

            switch (strMethodint) {
                case 0:
                    RetailFWValuationStepTwo.loadDeviceIMIEStatus("Error");
                    break;
                case 1:
                    RetailCVValuationStepTwo.loadDeviceIMIEStatus("Error");
                    break;
                case 2:
                    RetailFEValuationStepTwo.loadDeviceIMIEStatus("Error");

                    break;
                case 3:
                    RetailTwoValuationStepTwo.loadDeviceIMIEStatus("Error");

                    break;
                case 4:
                    ValuationStepTwo3wp.loadDeviceIMIEStatus("Error");
                    break;
                case 5:
                    ValuationStepTwoCE.loadDeviceIMIEStatus("Error");
                    break;
            }
        }
    }

    /**
     * Vehicle categories for AddJobInsurance: veh_cat_name and veh_cat_id.
     */
    public void ParseVehicleCategory(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listVCat = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Vehicle Category Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listVCat[index] = jsonObject1.getString("veh_cat_name");
                    listID[index] = jsonObject1.getString("veh_cat_id");
                }
                AddJobInsurance.loadVehCategory(listVCat, listID);
            }
        } else {
            Util.alertMessage(activity, "No Vehicle Category Found");
        }
    }

    /**
     * Insurer names and insurer_id values for AddJobInsurance.
     */
    public void ParseInsuranceName(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listInsName = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Insurance Name Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listInsName[index] = jsonObject1.getString("ins_name");
                    listID[index] = jsonObject1.getString("insurer_id");
                }
                AddJobInsurance.loadInsName(listInsName, listID);
            }
        } else {
            Util.alertMessage(activity, "No Insurance Name Found");
        }
    }

    /**
     * Division names (ins_division_name, division_id) for AddJobInsurance.
     */
    public void ParseDivisionName(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listDivName = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Division Name Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listDivName[index] = jsonObject1.getString("ins_division_name");
                    listID[index] = jsonObject1.getString("division_id");
                }
                AddJobInsurance.loadDivName(listDivName, listID);
            }
        } else {
            Util.alertMessage(activity, "No Division Name Found");
        }
    }

    /**
     * Branch names and branch ids for AddJobInsurance.
     */
    public void ParseBranchName(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listBranchName = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Branch Name Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listBranchName[index] = jsonObject1.getString("branch_name");
                    listID[index] = jsonObject1.getString("branch_id");
                }
                AddJobInsurance.loadBranchName(listBranchName, listID);
            }
        } else {
            Util.alertMessage(activity, "No Branch Name Found");
        }
    }

    /**
     * Makes for AddJobInsurance, alerting with the manufacturer wording when empty or failed.
     */
    public void ParseInsMake(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listMake = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Manufacturer Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listMake[index] = jsonObject1.getString("make_name");
                    listID[index] = jsonObject1.getString("make_id");
                }
                AddJobInsurance.loadMake(listMake, listID);
            }
        } else {
            Util.alertMessage(activity, "No Manufacturer Found");
        }
    }

    /**
     * Models for AddJobInsurance, with the same empty and failure alerts as the other lists.
     */
    public void ParseInsModel(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listModel = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Model Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listModel[index] = jsonObject1.getString("model_name");
                    listID[index] = jsonObject1.getString("model_id");
                }
                AddJobInsurance.loadModel(listModel, listID);
            }
        } else {
            Util.alertMessage(activity, "No Model Found");
        }
    }

    /**
     * On success the whole reply goes to AddJobInsurance.loadPage. On failure the first present
     * key among msg, message, error and errors supplies the alert text; with none present nothing
     * is shown.
     */
    public void ParseAddJobInsurance(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            AddJobInsurance.loadPage(jsonObject);
        } else {
            if (jsonObject.has("msg")) {
                Util.alertMessage(activity, jsonObject.getString("msg"));
            } else if (jsonObject.has("message")) {
                Util.alertMessage(activity, jsonObject.getString("message"));
            } else if (jsonObject.has("error")) {
                Util.alertMessage(activity, jsonObject.getString("error"));
            } else if (jsonObject.has("errors")) {
                Util.alertMessage(activity, jsonObject.getString("errors"));
            }
        }
    }

    /**
     * PI job list; this endpoint reports success as "success", not "true". The raw reply is cached
     * under PIAIMyJob and reference ids are prepared with the "PI" tag before the list is rebuilt.
     * Every branch stops the refresh spinner.
     */
    public void ParsePIMyJob(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("success")) {
            Util.setvalueAgainstKey(activity, "PIAIMyJob", jsonObject.toString());
            PIMyJobFragment.prepareReferenceID(jsonObject, "PI");
            PIMyJobFragment.prepareMyJobData(jsonObject);
            PIMyJobFragment.swipeRefreshLayout.setRefreshing(false);
        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            PIMyJobFragment.swipeRefreshLayout.setRefreshing(false);
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }
        } else {
            Util.alertMessage(activity, "No Response from server");
            PIMyJobFragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Make list for ValuationStepAllIns4w; the lists are loaded only when strMethod is "SIMake",
     * so any other method name parses the list with no visible effect.
     */
    public void ParseVIMake(JSONObject jsonObject, String strMethod) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listMake = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Make Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listMake[index] = jsonObject1.getString("make_name");
                    listID[index] = jsonObject1.getString("make_id");
                }
                if (strMethod.equals("SIMake")) {
                    ValuationStepAllIns4w.loadMake(listMake,listID);
                }

            }
        } else {
            Util.alertMessage(activity, "No Make Found");
        }
    }

    /**
     * Same rule as ParseVIMake, keyed on "SIModel".
     */
    public void ParseVIModel(JSONObject jsonObject,String strMethod) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listModel = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Model Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listModel[index] = jsonObject1.getString("model_name");
                    listID[index] = jsonObject1.getString("model_id");
                }

                if (strMethod.equals("SIModel")) {
                    ValuationStepAllIns4w.loadModel(listModel,listID);

                }
            }
        } else {
            Util.alertMessage(activity, "No Model Found");
        }
    }

    /**
     * Same rule as ParseVIMake, keyed on "SIVariant".
     */
    public void ParseInsVariant(JSONObject jsonObject,String strMethod) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listVariant = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Variant Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listVariant[index] = jsonObject1.getString("variant_name");
                    listID[index] = jsonObject1.getString("variant_id");
                }
                if (strMethod.equals("SIVariant")) {
                    ValuationStepAllIns4w.loadVariant(listVariant,listID);
                }

            }
        } else {
            Util.alertMessage(activity, "No Model Found");
        }
    }


    /**
     * Only "false" and "failure" can lead to a server text; any other status shows the fixed
     * upload text.
     */
    public void ParsePIStep1(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }
        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Advances the PI flow after step two. PIMainscreen.strCategory has its own mapping: "1" to 4
     * (ValuationStepTwoIns2w), "2" to 5 (Ins3w), "3" to 0 (Ins4w), and "4", "5", "6" to 1, 2, 3,
     * which share ValuationStepTwoInsC. Status "true" with a step_status other than "pi_step2"
     * falls to the last branch, which shows the server message when one is sent.
     */
    public void ParsePIStep2(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true") && jsonObject.getString("step_status").equals("pi_step2")) {

            int strMethodint = -1;

            switch (PIMainscreen.strCategory) {
                case "1":
                    strMethodint = 4;

                    break;

                case "2":
                    strMethodint = 5;
                    break;
                case "3":
                    strMethodint = 0;
                    break;
                case "4":
                    strMethodint = 1;
                    break;
                case "5":
                    strMethodint = 2;
                    break;
                case "6":
                    strMethodint = 3;
                    break;
                default:
                    break;

            }

            switch (strMethodint) {
                case 0:
                    ValuationStepTwoIns4w.loadNextStep();
                    break;
                case 1:
                case 2:
                case 3:
                    ValuationStepTwoInsC.loadNext();
                    break;
                case 4:
                    ValuationStepTwoIns2w.loadNext();
                    break;
                case 5:
                    ValuationStepTwoIns3w.loadNext();
                    break;
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }
        } else {
            String strMsg = "";
            if (jsonObject.has("message")){
                strMsg = jsonObject.getString("message");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "Data is not uploaded");
            } else {
                Util.alertMessage(activity, strMsg);
            }
        }
    }

    /**
     * Step-three counterpart with the same PI mapping, gated on "pi_step3"; here a "true" status
     * with the wrong step_status shows the fixed upload text instead.
     */
    public void ParsePIStep3(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("pi_step3")) {

                int strMethodint = -1;

                switch (PIMainscreen.strCategory) {
                    case "1":
                        strMethodint = 4;

                        break;

                    case "2":
                        strMethodint = 5;
                        break;
                    case "3":
                        strMethodint = 0;
                        break;
                    case "4":
                        strMethodint = 1;
                        break;
                    case "5":
                        strMethodint = 2;
                        break;
                    case "6":
                        strMethodint = 3;
                        break;
                    default:
                        break;

                }

                switch (strMethodint) {
                    case 0:
                        ValuationStepThreeIns4w.loadNext();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        ValuationStepThreeInsC.loadNext();
                        break;
                    case 4:
                        ValuationStepThreeIns2w.loadNext();

                        break;
                    case 5:
                        ValuationStepThreeIns3w.loadNext();

                        break;
                }

            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Step-four counterpart gated on "pi_step4", opening the ValuationStatusIns screens; status
     * "error" is only logged and shows nothing.
     */
    public void ParsePIStep4(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("pi_step4")) {
                int strMethodint = -1;

                switch (PIMainscreen.strCategory) {
                    case "1":
                        strMethodint = 4;

                        break;

                    case "2":
                        strMethodint = 5;
                        break;
                    case "3":
                        strMethodint = 0;
                        break;
                    case "4":
                        strMethodint = 1;
                        break;
                    case "5":
                        strMethodint = 2;
                        break;
                    case "6":
                        strMethodint = 3;
                        break;
                    default:
                        break;

                }

                switch (strMethodint) {
                    case 0:
                        ValuationStatusIns4w.loadNext();

                        break;
                    case 1:
                    case 2:
                    case 3:
                        ValuationStatusInsC.loadNext();
                        break;
                    case 4:
                        ValuationStatusIns2w.loadNext();

                        break;
                    case 5:
                        ValuationStatusIns3w.loadNext();
                        break;
                }

            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("error")) {
            Log.d(TAG, "ParsePIStep4: Not able to Update the server");
        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Only alerts: an empty result or a status other than "true" shows the not-found text.
     */
    public void ParseVIVehCategory(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Make Found");
            }
        } else {
            Util.alertMessage(activity, "No Make Found");
        }
    }

    /**
     * Joins appointment remarks for the popup. Each remark is appended as a space, the text and a
     * comma; getString yields "null" for a JSON null, which is skipped. The trailing comma is then
     * cut. Example: remarks "Late" and null give " Late," and then " Late". leadType "FI" sends
     * the text to MyJobFragmentFI, anything else to MyJobFragment.
     */
    public void Parseappt_remarks(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            // result is a string holding a JSON array, so it is parsed again here.
            JSONArray jsonData = new JSONArray(jsonObject.getString("result"));
            String strRemark = "";
            for (int index = 0; index < jsonData.length(); index++) {
                JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                if (!jsonObject1.getString("iappointment_remarks").equals("null"))
                    strRemark += " " + jsonObject1.getString("iappointment_remarks") + ",";
            }

            // trim ignores the leading spaces, so only a run with no kept remark reaches the
            // not-found alert.
            if (!strRemark.trim().equals("")) {
                strRemark = strRemark.substring(0, strRemark.length() - 1);
                if (strRemark.equals(",")) {
                    strRemark = "No Remark Found";
                }

                if (jsonObject.has("leadType") && jsonObject.getString("leadType").equals("FI")) {
                    MyJobFragmentFI.remarkDisplayPopUp(strRemark);
                } else {
                    MyJobFragment.remarkDisplayPopUp(strRemark);
                }
            } else {
                Util.alertMessage(activity, "No Remark Found");

            }

        } else {
            Util.alertMessage(activity, "Network or server problem");
        }
    }

    /**
     * Status "success" reloads the PI job list before confirming the change.
     */
    public void ParsePIChangeCategory(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("success")) {
            PIMyJobFragment.PageReload();
            Util.alertMessage(activity, "Vehicle Category is Changed");
        } else {
            Util.alertMessage(activity, "Not Able to Change the Vehicle Category");
        }
    }

    /**
     * Fills a step screen with saved values for editing. The raw reply is stored as
     * editApiResponse first, whatever the status. results is a string holding an array and only
     * its last element is kept, since each pass overwrites result; an empty array passes null on.
     * The stored stepDetail picks step two ("1") or step three ("2"), and the category index picks
     * the screen. All exceptions are caught and printed.
     */
    public void ParsegetValFields(JSONObject jsonObject) {
        try {
            Util.setvalueAgainstKey(activity, "editApiResponse", jsonObject.toString());
            String strStepDetail = Util.getstringvaluefromkey(activity, "stepDetail");
            JSONArray jsonArrStep;
            JSONObject result = null;

            switch (jsonObject.getString("status")) {
                case "true":

                    int strMethodint =-1;

                    switch(Mainscreen.strCategory){
                        case "1":
                            strMethodint = 3;

                            break;

                        case "2":
                            strMethodint = 4;
                            break;
                        case "3":
                            strMethodint = 0;
                            break;
                        case "4":
                            strMethodint = 1;
                            break;
                        case "5":
                            strMethodint = 2;
                            break;
                        case "6":
                            strMethodint = 5;
                            break;
                        default:
                            break;


                    }

                    switch (strMethodint) {

                        case 0:
                            jsonArrStep = new JSONArray(jsonObject.getString("results"));
                            for (int index = 0; index < jsonArrStep.length(); index++) {
                                result = new JSONObject(jsonArrStep.getString(index));
                            }

                            // For index 0 the client check wins: StepTwo4W gets the values
                            // regardless of stepDetail, and the method returns.
                            if (UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name)) {
                                StepTwo4W.Companion.jsonToText(result);
                                return;
                            }

                            if (strStepDetail.equals("1")) {
                                RetailFWValuationStepTwo.jsonToText(result);
                            } else if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                                // In step three the stored stepDetailB2C "F" selects
                                // RetailFWValuationStepThree; any other value selects
                                // RetailBCFWValuationStepThree.
                                if(Util.getstringvaluefromkey(activity, "stepDetailB2C").equals("F"))
                                    RetailFWValuationStepThree.jsonToText(result);
                                else
                                    RetailBCFWValuationStepThree.jsonToText(result);
                            }
                            break;
                        case 1:
                            jsonArrStep = new JSONArray(jsonObject.getString("results"));
                            for (int index = 0; index < jsonArrStep.length(); index++) {
                                result = new JSONObject(jsonArrStep.getString(index));
                            }
                            if (strStepDetail.equals("1")) {
                                RetailCVValuationStepTwo.jsonToText(result);
                            } else if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                                RetailCVValuationStepThree.jsonToText(result);
                            }
                            break;
                        case 2:
                            jsonArrStep = new JSONArray(jsonObject.getString("results"));
                            for (int index = 0; index < jsonArrStep.length(); index++) {
                                result = new JSONObject(jsonArrStep.getString(index));
                            }
                            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("1")) {
                                RetailFEValuationStepTwo.jsonToText(result);
                            } else if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                                RetailFEValuationStepThree.jsonToText(result);
                            }
                            break;
                        case 3:
                            jsonArrStep = new JSONArray(jsonObject.getString("results"));
                            for (int index = 0; index < jsonArrStep.length(); index++) {
                                result = new JSONObject(jsonArrStep.getString(index));
                            }
                            if (strStepDetail.equals("1")) {
                                RetailTwoValuationStepTwo.jsonToText(result);
                            } else if (strStepDetail.equals("2")) {
                                RetailTwoValuationStepThree.jsonToText(result);
                            }
                            break;
                        case 4:
                            jsonArrStep = new JSONArray(jsonObject.getString("results"));
                            for (int index = 0; index < jsonArrStep.length(); index++) {
                                result = new JSONObject(jsonArrStep.getString(index));
                            }
                            if (strStepDetail.equals("1")) {
                                ValuationStepTwo3wp.jsonToText(result);
                            } else if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                                ValuationStepThree3wp.jsonToText(result);
                            }
                            break;

                        case 5:
                            jsonArrStep = new JSONArray(jsonObject.getString("results"));
                            for (int index = 0; index < jsonArrStep.length(); index++) {
                                result = new JSONObject(jsonArrStep.getString(index));
                            }
                            if (strStepDetail.equals("1")) {
                                ValuationStepTwoCE.jsonToText(result);
                            } else if (strStepDetail.equals("2")) {
                                ValuationStepThreeCE.jsonToText(result);
                            }
                            break;
                    }
                    break;
                // A "false" reply shows the vehicle-category text; other statuses are only logged.
                case "false":
                    Util.alertMessage(activity, "Not Able to Change the Vehicle Category");
                    break;
                default:

                    Log.d(TAG, "ParsegetValFields: wrong status");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like ParseVIVehCategory, this and the model and variant handlers below only alert on an
     * empty or failed reply.
     */
    public void ParseTMake(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Make Found");
            }
        } else {
            Util.alertMessage(activity, "No Make Found");
        }
    }

    public void ParseTModel(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Model Found");
            }
        } else {
            Util.alertMessage(activity, "No Model Found");
        }
    }

    public void ParseTVariant(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Variant Found");
            }
        } else {
            Util.alertMessage(activity, "No Variant Found");
        }
    }

    /**
     * Locations for ValuationStepTwo4WTMF: categories "3" and "4" both load it, and any other
     * category parses the list and drops it.
     */
    public void ParseTLocation(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("city_name");
                    listID[index] = jsonObject1.getString("city_id");
                }

                int strMethodint =0;

                switch(Mainscreen.strCategory){
                    case "3":
                        strMethodint = 0;

                        break;

                    case "4":
                        strMethodint = 1;
                        break;
                    default:
                        strMethodint = -1;
                        break;
                }

                switch (strMethodint) {
                    case 0:
                    case 1:
                        ValuationStepTwo4WTMF.loadLocation(listLocation, listID);
                        break;

                }
            }
        } else {
            Util.alertMessage(activity, "No Location Found");
        }
    }

    /**
     * Client cities for ValuationStepTwo4WTMF, with no category check.
     */
    public void ParseCLocation(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonData = jsonObject.getJSONArray("result");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];

            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Location Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("city_name");
                    listID[index] = jsonObject1.getString("city_id");
                }

                ValuationStepTwo4WTMF.loadClientCity(listLocation, listID);
            }
        } else {
            Util.alertMessage(activity, "No Location Found");
        }
    }

    /**
     * PI counterpart of ParsegetValFields with its own mapping: "1" to ValuationStepThreeIns2w,
     * "2" to Ins3w, "3" to Ins4w, and "4" to "6" to ValuationStepThreeInsC. The last element of
     * results is applied only when the stored stepDetailPI is "2"; other step values parse and
     * stop. Nothing is cached first, and parse errors leave the method.
     */
    public void ParsegetPIValFields(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            JSONArray jsonArrStep;
            JSONObject result = null;

            int strMethodint =-1;

            switch(PIMainscreen.strCategory){
                case "1":
                    strMethodint = 0;

                    break;

                case "2":
                    strMethodint = 1;
                    break;
                case "3":
                    strMethodint = 2;
                    break;
                case "4":
                    strMethodint = 3;
                    break;
                case "5":
                    strMethodint = 4;
                    break;
                case "6":
                    strMethodint = 5;
                    break;
                default:
                    break;


            }


            switch (strMethodint) {
                case 0:
                    jsonArrStep = new JSONArray(jsonObject.getString("results"));
                    for (int index = 0; index < jsonArrStep.length(); index++) {
                        result = new JSONObject(jsonArrStep.getString(index));
                    }
                    if (Util.getstringvaluefromkey(activity, "stepDetailPI").equals("2")) {
                        ValuationStepThreeIns2w.jsonToText(result);
                    }

                    break;

                case 1:
                    jsonArrStep = new JSONArray(jsonObject.getString("results"));
                    for (int index = 0; index < jsonArrStep.length(); index++) {
                        result = new JSONObject(jsonArrStep.getString(index));
                    }
                    if (Util.getstringvaluefromkey(activity, "stepDetailPI").equals("2")) {
                        ValuationStepThreeIns3w.jsonToText(result);
                    }
                    break;
                case 2:
                    jsonArrStep = new JSONArray(jsonObject.getString("results"));
                    for (int index = 0; index < jsonArrStep.length(); index++) {
                        result = new JSONObject(jsonArrStep.getString(index));
                    }
                    if (Util.getstringvaluefromkey(activity, "stepDetailPI").equals("2")) {
                        ValuationStepThreeIns4w.jsonToText(result);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    jsonArrStep = new JSONArray(jsonObject.getString("results"));
                    String strStepDetail = Util.getstringvaluefromkey(activity, "stepDetailPI");
                    for (int index = 0; index < jsonArrStep.length(); index++) {
                        result = new JSONObject(jsonArrStep.getString(index));
                    }

                    if (strStepDetail.equals("2")) {
                        ValuationStepThreeInsC.jsonToText(result);
                    }
                    break;
            }

        } else {
            Util.alertMessage(activity, "Not Able to Change the Vehicle Category");
        }
    }

    /**
     * Surveyors come as an array under message, with status "success". Ids and usernames go to
     * PIMyJobFragment.loadSurveyorList in that order, ids first. On failure message is read as the
     * alert text.
     */
    public void ParsegetSurveyorList(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("success")) {
            JSONArray jsonData = jsonObject.getJSONArray("message");
            String[] listLocation = new String[jsonData.length()];
            String[] listID = new String[jsonData.length()];
            if (jsonData.length() < 1) {
                Util.alertMessage(activity, "No Surveyor ID Found");
            } else {
                for (int index = 0; index < jsonData.length(); index++) {
                    JSONObject jsonObject1 = new JSONObject(jsonData.getString(index));
                    listLocation[index] = jsonObject1.getString("username");
                    listID[index] = jsonObject1.getString("id");
                }
                PIMyJobFragment.loadSurveyorList(listID, listLocation);
            }
        } else {
            Util.alertMessage(activity, jsonObject.getString("message"));
        }
    }

    /**
     * The server message is shown either way; on success the PI job list is requested again with
     * the body built by jsonMake.
     */
    public void ParseintimationReassign(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("success")) {
            Util.alertMessage(activity, jsonObject.getString("message"));
            WebServicesCall.webCall(activity,context,jsonMake(),"PIMyJob");
        } else {
            Util.alertMessage(activity, jsonObject.getString("message"));

        }
    }
    /**
     * Builds the minimal request body: access_token taken from the stored accessToken key, the
     * value ParseLogin and ParseRefresh write.
     */
    private  JSONObject jsonMake(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token",Util.getstringvaluefromkey(activity, "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonObject;
    }

    /**
     * Success passes the whole reply to ClientDashboardFragment.loadPage; any other status shows
     * the connection alert.
     */
    public void ParseclientDashboard(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            ClientDashboardFragment.loadPage(jsonObject);
        } else {
            Util.alertMessage(activity, "Please check your internet connection");
        }
    }
    /**
     * Passes the reply on with no status check, so ClientLeadFragment receives failures too.
     */
    public void ParseclienttotalReportClient(JSONObject jsonObject) {
        ClientLeadFragment.loadPage(jsonObject);

    }


    /**
     * Success hands the whole reply to ClientViewLeadsFragment; otherwise the no-leads alert
     * shows.
     */
    public void ParseqcLeadsForClients(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            ClientViewLeadsFragment.prepareMyJobData(jsonObject);
        } else {
            Util.alertMessage(activity, "No Leads Found");
        }
    }

    /**
     * On success ValuationStepAllIns4w moves to its next step.
     */
    public void ParseintimationCreateWithValuationInsert(JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("status").equals("true")) {
            ValuationStepAllIns4w.loadNext();
        } else {
            Util.alertMessage(activity, "No Leads Found");
        }
    }

    /**
     * Uses "success" for success and "false" for failure, the latter carrying its text in errors;
     * any other status gets the network alert.
     */
    public void webcallforClientAssistantIDCreate(JSONObject jsonObject) throws JSONException {
        switch (jsonObject.getString("status")) {
            case "success":
                ClientAssistantIDCreationFragment.initLoad(jsonObject);
                break;
            case "false":
                Util.alertMessage(activity, jsonObject.getString("errors"));
                break;
            default:
                Util.alertMessage(activity, "Network or server problem");
                break;
        }

    }

    /**
     * Moves a step-one save on to the matching step-two screen. It needs status "true",
     * step_status "step1" and a message of "Image Created" or "No Changes" with case ignored; any
     * other message is shown as is. Categories "3", "4" and "5" open StepTwo4W, StepTwoCV and
     * StepTwoFE through MyJobFragment.loadPage; other categories stay on the current screen.
     */
    public void ParseSKStep1(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null){
            Util.alertMessage(activity, "Data is not uploaded");
            return;
        }
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("step1")){
                String strMsg = "";
                if (jsonObject.has("message")){
                    strMsg = jsonObject.getString("message");
                }
                if (strMsg.equalsIgnoreCase("Image Created") || strMsg.equalsIgnoreCase("No Changes")){
                    try {
                        int loadmethodint = -1;
                        switch (Mainscreen.strCategory) {
                            case "3":
                                loadmethodint = 0;

                                break;

                            case "4":
                                loadmethodint = 1;
                                break;
                            case "5":
                                loadmethodint = 2;
                                break;
                        }

                        switch (loadmethodint) {
                            case 0:
                                MyJobFragment.loadPage(new StepTwo4W());
                                break;
                            case 1:
                                MyJobFragment.loadPage(new StepTwoCV());
                                break;
                            case 2:
                                MyJobFragment.loadPage(new StepTwoFE());
                                break;
                        }
                    } catch (Exception e){
                        Log.e(TAG, "ParseSKStep1: "+e.getMessage() );
                    }
                } else {
                    Util.alertMessage(activity, strMsg);
                }
            } else {
                Util.alertMessage(activity, "No Response from server");
            }
        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (!strMsg.equals("")) {
                Util.alertMessage(activity, strMsg);
            }
            // On failure a message key, when present, is also shown as an alert.
            if (jsonObject.has("message")) {
                Util.alertMessage(activity, jsonObject.getString("message"));
            }
        }
        else {
            Util.alertMessage(activity, "No Response from server");
        }
    }

    /**
     * Step-two counterpart: the message "Step2 Created" opens StepThree4W, StepThreeCV or
     * StepThreeFE by the same category rule; any other message is shown.
     */
    public void ParseSKStep2(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null){
            Util.alertMessage(activity, "Data is not uploaded");
            return;
        }
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("step2")){
                String strMsg = "";
                if (jsonObject.has("message")){
                    strMsg = jsonObject.getString("message");
                }
                if (strMsg.equalsIgnoreCase("Step2 Created")){
                    int loadmethodint = -1;
                    switch (Mainscreen.strCategory) {
                        case "3":
                            loadmethodint = 0;

                            break;

                        case "4":
                            loadmethodint = 1;
                            break;
                        case "5":
                            loadmethodint = 2;
                            break;
                    }

                    switch (loadmethodint) {
                        case 0:
                            MyJobFragment.loadPage(new StepThree4W());
                            break;
                        case 1:
                            MyJobFragment.loadPage(new StepThreeCV());
                            break;
                        case 2:
                            MyJobFragment.loadPage(new StepThreeFE());
                            break;
                    }
                } else {
                    Util.alertMessage(activity, strMsg);
                }
            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Step-three counterpart: the message "Step3 Created" returns to a fresh MyJobFragment; any
     * other message is shown.
     */
    public void ParseSKStep3(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null){
            Util.alertMessage(activity, "Data is not uploaded");
            return;
        }
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equals("step3")){
                String strMsg = "";
                if (jsonObject.has("message")){
                    strMsg = jsonObject.getString("message");
                }
                if (strMsg.equalsIgnoreCase("Step3 Created")){
                    MyJobFragment.loadPage(new MyJobFragment());
                } else {
                    Util.alertMessage(activity, strMsg);
                }
            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Step one of the XMart flow: status "true" with step_status "step1" in any case opens
     * XMartStep2, with no message check.
     */
    public void ParseXMartStep1(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null){
            Util.alertMessage(activity, "Data is not uploaded");
            return;
        }
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equalsIgnoreCase("step1")){
                MyJobFragment.loadPage(new XMartStep2());

            } else {
                Util.alertMessage(activity, "No Response from server");
            }
        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (!strMsg.equals("")) {
                Util.alertMessage(activity, strMsg);
            }
            if (jsonObject.has("message")) {
                Util.alertMessage(activity, jsonObject.getString("message"));
            }
        } else {
            Util.alertMessage(activity, "No Response from server");
        }
    }

    /**
     * Step two of the XMart flow: step_status "step2" in any case opens XMartStep3.
     */
    public void ParseXMartStep2(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null){
            Util.alertMessage(activity, "Data is not uploaded");
            return;
        }
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equalsIgnoreCase("step2")){
                MyJobFragment.loadPage(new XMartStep3());
            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Step three of the XMart flow: step_status "step3" in any case returns to a fresh
     * MyJobFragment.
     */
    public void ParseXMartStep3(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null){
            Util.alertMessage(activity, "Data is not uploaded");
            return;
        }
        if (jsonObject.getString("status").equals("true")) {
            if (jsonObject.getString("step_status").equalsIgnoreCase("step3")){
                MyJobFragment.loadPage(new MyJobFragment());
            } else {
                Util.alertMessage(activity, "Data is not uploaded");
            }

        } else if (jsonObject.getString("status").equals("false") || jsonObject.getString("status").equals("failure")) {
            String strMsg = "";
            if (jsonObject.has("")) {
                strMsg = jsonObject.getString("");
            }
            if (strMsg.equals("")) {
                Util.alertMessage(activity, "No Response from server");
            } else {
                Util.alertMessage(activity, strMsg);
            }

        } else {
            Util.alertMessage(activity, "Data is not uploaded");
        }
    }

    /**
     * Keeps the stored XMartAccessToken current. On "success" the reply's access_token is written
     * when nothing was stored yet or when it differs from the stored one; an equal token is only
     * logged. Example: stored "t1" and reply "t2" replaces it with t2, while stored "t1" and reply
     * "t1" leaves it as it is. Any other status, a missing one included, shows the network alert.
     */
    public void ParseAccessToken(JSONObject jsonObject) throws JSONException {
        String prevToken = Util.getstringvaluefromkey(activity,"XMartAccessToken"),strResp = "", strToken="";

        if (jsonObject.has("status")){
            strResp = jsonObject.getString("status");
        }

        if (jsonObject.has("access_token")){
            strToken = jsonObject.getString("access_token");
        }


        if (strResp.equals("success") && prevToken.equals("")){
            //First time
            Log.e(TAG, "First Time " );
            Util.setvalueAgainstKey(activity, "XMartAccessToken",strToken);
        } else if (strResp.equals("success")){
            if (prevToken.equals(strToken)){
                //Token not expired
                Log.e(TAG, "Token not expired" );

            } else {
                //Token Changed
                Util.setvalueAgainstKey(activity, "XMartAccessToken",strToken);

            }

        } else {
            Util.alertMessage(activity,"Network or server problem");
        }
    }
}
