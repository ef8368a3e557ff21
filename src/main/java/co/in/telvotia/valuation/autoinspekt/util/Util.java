/*
 * Static helpers shared by the inspection app's Android screens: option arrays for pickers,
 * dialogs that write a choice into a TextView or Button and into static selection fields of the
 * main screens, preference reads and writes, connectivity and device checks, and the build of a
 * lead's upload body from its saved steps. The search pickers share the static adapter. The
 * multi-choice picker shares seletedItems and strMajorIssuesText with retrieveValues and the Major
 * Issues text dialog. The two date pickers share isoktorepo and myCalendar. A second dialog opened
 * before the first closes replaces that shared state. getAllSteps reads the steps through the
 * database adapter, merges them with mergeJSONObjects and then calls getImageMetrics, which adds
 * getConnectivityMetrics; getVideoMetrics runs separately on the resulting object.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PricingPanelActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.UpdateAlertDialogActivity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobInsurance;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep2;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.services.AITransSteps;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Util {

    /**
     * Build-type labels; BUILD_TYPE is fixed to the production label, so any comparison of it
     * against DEVELOPMENT is false unless this assignment changes.
     */
    public final static String PRODUCTION = "production";
    public static final String DEVELOPMENT = "development";
    public static final String BUILD_TYPE = PRODUCTION;
    /**
     * Prefix for every log line written by this class, taken from the class's simple name.
     */
    private static final String TAG = Util.class.getSimpleName();

    /**
     * The two verification endpoints are plain constants and are not passed through
     * ServerAddress.of like the upload addresses further down.
     */
    public static final String MOBILE_VERIFICATION_URL = "https://portal.inspection.example/verification/send-mobile-verification/";
    public static final String EMAIL_VERIFICATION_URL = "https://portal.inspection.example/verification/send-email-verification/";

    /**
     * baseURL holds the same value as baseURL_PROD, and baseURL_DEV is the alternative. Nothing
     * here derives baseURL from BUILD_TYPE, so switching environments means changing this constant
     * itself.
     */
    public static final String baseURL = "https://api.inspection.example/r3/";
    public static final String baseURL_DEV = "https://api-dev.inspection.example/r3/";
    public static final String baseURL_PROD = "https://api.inspection.example/r3/";

    public static final int appURL = 0;
    public static final int appURLPI = 0;

    /**
     * Not final, so other code can reassign the pricing base at run time; ServerAddress.of is
     * applied once, when the class loads.
     */
    public static String baseUrlXMart = co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress.of("https://pricing.inspection.example/api/AI");

    /* The older upload services' addresses: the paths that the upload managers post to */
    public static final String LEAD_VALUATION_MAIN_URL = ServerAddress.of("https://api.valuation.example/r3/api/V2/cons_valuation");
    public static final String LEAD_VALUATION_MAIN_URL_PI = ServerAddress.of("https://api.valuation.example/r3/api/valuationAllSteps");
    public static final String LEAD_VALUATION_MAIN_URL_FI = ServerAddress.of("https://api.valuation.example/r3/api/fi/inspection");
    public static final String VIDEO_UPLOAD_MAIN_URL_PI = ServerAddress.of("https://inspection-api.example/r3/api/update-valuation-video-pi");

    /**
     * The adapter of the search picker opened most recently. Every search dialog here assigns a
     * new adapter to this one field, and both its search watcher and its item click read the
     * field. So while two such dialogs are open, the older one filters and reads the newer one's
     * list.
     */
    private static ArrayAdapter<String> adapter;
    /**
     * Not final, unlike the upload addresses, and used as given with no ServerAddress.of wrapping.
     */
    public static String ACCESS_TOKEN_URL = "https://pricing.inspection.example/api/get_access_token";

    /**
     * Raised only by the OK button of the two date pickers, just before that button calls the date
     * listener. The listener writes a date only while this is true and then always lowers it, so a
     * listener call from any other path leaves the button text unchanged.
     */
    private static boolean isoktorepo = false;

    /**
     * Free text typed for an "Others" major issue in the Major Issues text dialog; retrieveValues
     * puts it in place of the "Others" label. It keeps its value across dialogs until the next YES
     * replaces it, so answering NO later reuses the earlier text.
     */
    private static String strMajorIssuesText = "";
    /**
     * Indices of the checked multi-choice rows in tap order. setAlertDialogCheck replaces the list
     * at each call, and its OK button reads the list through retrieveValues.
     */
    private static List<Integer> seletedItems = new ArrayList<Integer>();

    /* API Integration */
    static final String URL_PUSH_TO_AI="https://api.inspection.example/r3/api/createLead_sc";
    /**
     * Package-private: only classes in this util package can read these two endpoints.
     */
    static final String URL_LEAD_QC_REMARKS="https://api.inspection.example/r3/cando/qc-remarks";
    /** The can-do report page of the old QC lists, opened with the Base64 of the lead's cd_id appended. */
    public static final String REPORT_GENERATE_URL = co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress.of("https://api.inspection.example/r3/cando/report/");

    /* Auto Populate Strings */
    public static String[] getFuel = {"PETROL", "DIESEL", "LPG", "CNG", "HYBRID(PETROL&CNG)",
            "HYBRID(DIESEL&CNG)", "HYBRID(PETROL&LPG)", "HYBRID(DIESEL&LPG)", "ELECTRIC"};
    /**
     * The option arrays are public and not final, so any screen can reassign one or change an
     * entry, and every dialog showing that array sees the change. Code in this class matches some
     * labels by their exact text ("OTHERS", "Others", "Taxi", "Small" and others), so a spelling
     * change here changes which branch runs.
     */
    public static String[] getRCVerified = {"Yes", "Yes Original", "Yes Xerox", "No", "Invoice", "Prev Policy"};
    /**
     * getColor ends in upper-case "OTHERS", which setAlertDialog(View, ...) turns into a free-text
     * dialog instead of writing the label. getVehiInsLoc, getVehiInsLocCV and getHpaBank end the
     * same way.
     */
    public static String[] getColor = {"BEIGE", "BLACK", "BLUE", "BROWN", "GOLD", "GREEN", "GREY",
            "RED", "SILVER", "WHITE", "YELLOW", "OTHERS"};
    public static String[] getOwners = {"1", "2", "3", "4", "5", "5+"};
    public static String[] getTransmission = {"Manual", "Automatic", "AMT"};
    /**
     * These labels, together with getVehiTypeCV's, are the inputs getVehiTypeCode turns into
     * codes: "Taxi" and "Transport" give "1", "Private" gives "2".
     */
    public static String[] getVehiType = {"Taxi", "Private"};
    public static String[] getVehiTypeCV = {"Transport", "Private"};
    public static String[] getYesNo = {"Yes", "No"};
    public static String[] getVehiCate = {"LCV", "SCV", "BUS", "MHCV", "ICV"};

    /**
     * The codes that getCategoryDesc expands into long descriptions when the picker title is
     * "Vehicle Category " with a trailing space. Its seven cases match these seven codes, and "PV"
     * is shown bare.
     */
    public static String[] getVehiCateXMart = {"2W", "3W", "4W", "CV", "FE", "CE", "PV"};

    public static String[] getVehiInsLoc = {"Resident", "Yard", "Police Station", "RTO", "HIGHWAY",
            "CUSTOMER OFFICE", "CUSTOMER COUSIN PLACE", "PUBLIC OFFICE", "NEW CAR SHOWROOM",
            "DEALER OFFICE", "COURT", "SERVICE STATION", "LOCAL MECHANIC SHOP", "CLIENT OFFICE",
            "SHOPPING MALL", "OTHERS"};
    public static String[] getVehiInsLocCV = {"Resident", "Yard", "Police Station", "RTO",
            "HIGHWAY", "CUSTOMER OFFICE", "CUSTOMER COUSIN PLACE", "PUBLIC OFFICE",
            "NEW CAR SHOWROOM", "DEALER OFFICE", "COURT", "SERVICE STATION", "LOCAL MECHANIC SHOP",
            "CLIENT OFFICE", "SHOPPING MALL", "OTHERS"};

    /**
     * If this list goes to setAlertDialogCheck, the row at index 1 becomes the exclusive choice;
     * here that is "MAJOR ACCIDENT". In getMajorIssuesFE, getMajorIssuesCE and
     * getMajorIssuesXmart, index 1 is "No Major Damage".
     */
    public static String[] getMajorIssues = {"NO DAMAGE VEHICLE", "MAJOR ACCIDENT", "HIGH VALUE PARTS STOLEN",
            "ENGINE BROKEN / NOT AVAILABLE", "WHEEL AXLE BROKEN / NOT AVAILABLE", "PARKED FOR MORE THAN 2 YEARS",
            "SCRAP CONDITIONS", "MINOR ACCIDENT", "FLOODED VEHICLE",
            "CHASSIS RE-PUNCHED", "CHASSIS DAMAGED", "CHASSIS MISALIGNED DURING REPAIR JOB"};
    public static String[] getHpaBank = {"HDFC", "ICICI", "MMFSL", "TVS", "KOTAK",
            "INDUSIND", "L&T", "TMF", "TCL", "CHOLA", "MAGMA", "RELIANCE CAPITAL", "OTHERS"};

    public static String[] getVehicleType = {"Motorcycle", "Scooter", "Superbike", "Moped"};
    public static String[] getEuroVersion = {"BS2", "BS3", "BS4"};
    public static String[] getBodyType = {"HatchBack", "Sedan", "UV"};

    public static String[] getSeatCapacityXmart = {"1", "2", "3", "4", "5", "6", "7", "7+"};
    public static String[] getRcStatusXmart = {"Duplicate", "Original","NA"};
    public static String[] getInsuranceXmart = {"Third Party", "Comprehensive","Expired"};
    public static String[] getTransmissionXmart = {"Manual", "Automatic"};
    public static String[] getFuelXmart = {"PETROL", "DIESEL", "ELECTRIC", "CNG", "LPG"};


    /* 2W Changes */
    public static String[] get2wTransmission = {"Manual Gear Shift", "Automatic", "Gear without clutch"};
    public static String[] get2wFuel = {"PETROL", "DIESEL", "ELECTRIC"};

    /* FE Changes */
    public static String[] getVehiTypeFE = {"Small", "Medium", "Full Size"};
    public static String[] getCabinTypeFE = {"Open", "Closed"};
    public static String[] getFuelFE = {"DIESEL"};
    /**
     * Index 1, "No Major Damage", is the row setAlertDialogCheck makes exclusive. The last entry,
     * "Others", opens the free-text dialog when checked and is replaced by the typed text in the
     * result.
     */
    public static String[] getMajorIssuesFE = {"Rusted", "No Major Damage", "Parts Missing", "Parts Broken or cracked or Rusted", "Flood Vehicle",
            "Hoses damaged or Leaking", "Shields are good", "Loosened parts or Bolts", "Chassis Re-punched", "Chassis Damaged",
            "Chassis misaligned during repair job", "Others"};

    /* 3w Changes*/
    public static String[] getVehiType3w = {"LOAD VEHICLE(COMPANY BODY)", "LOAD VEHICLE(LOCALLY BUILT BODY)", "PASSENGER VEHICLE(SOFT TOP)", "PASSENGER VEHICLE(HARD TOP)"};

    public static String[] appearance = {"Bad", "Average", "Good"};

    public static String[] getSeatCapacity = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * The same array object as getSeatCapacity, not a copy, so a change to an entry through either
     * name shows through both.
     */
    public static String[] getSeatCapacityEsskay = getSeatCapacity;

    /* CE Changes */
    public static String[] getVehiTypeCE = {"CE", "Others"};
    public static String[] getCEFuel = {"DIESEL", "Others"};
    public static String[] getMajorIssuesCE = {"Rusted", "No Major Damage", "Parts Missing", "Parts Broken or cracked or Rusted", "Flood Vehicle",
            "Hoses damaged or Leaking", "Shields are good", "Loosened parts or Bolts", "Chassis Re-punched", "Chassis Damaged",
            "Chassis misaligned during repair job", "Others"};


    /**
     * Same layout as the FE and CE lists: index 1 is "No Major Damage", which setAlertDialogCheck
     * makes exclusive, and the final "Others" triggers free text.
     */
    public static String[] getMajorIssuesXmart = {"Major Accident", "No Major Damage", "Flood vehicle", "High Value parts stolen", "Engine broken / Not available","Wheel Axis broker / Not available","Parked for more than 2 yrs","Scrap condition","Chassis Re-punched", "Chassis Damaged",
            "Chassis misaligned during repair job", "Others"};


    /* Insurance Inspection Keys */
    public static String[] getInspType = {"Break-In", "Endorsement", "Transfer", "Add On Cover"};
    public static String[] getInspTemplate = {"3-step inspection", "1-step inspection"};
    public static String[] getPayMode = {"Company Billing", "Fee and Conv. from Client", "Company Billing and Conv. from Client"};

    /* Tab Changes */
    public static String[] condition2w = {"Safe", "Crack", "Scratch", "Dented", "Broken", "Damage",
            "Not Fitted", "Rusted", "Pressed", "Bend", "Torn", "Spot Dent", "Dry Dent", "Bracket Broken", "Paint peel off", "Paint Faded", "NA"};
    public static String[] condition2w1 = {"Safe", "Scratch", "Dented", "Broken", "Damaged", "Not Fitted",
            "Rusted", "Torn", "Spot Dent", "Pressed", "Chipped off", "NA"};
    public static String[] condition2w2 = {"Safe", "Average", "Poor", "Damaged", "Not Fitted", "Tron", "NA"};
    public static String[] getStatus = {"Recommended", "Not Recommended", "Refer to Under Writer", "Hold for RC"};

    /* XMart Change */
    public static String[] options1XMart = {"Good", "Scratch", "Dent", "Damaged", "Rusted", "Repainted", "Replaced"};
    public static String[] options2XMart = {"Good", "Faded", "Broken"};
    public static String[] options3XMart = {"Good", "Broken"};
    public static String[] options4XMart = {"Original", "Repaired", "Damaged"};


    /* 4-Wheeler */
    public static String[] condition4w1 = {"Private", "Taxi"};
    public static String[] condition4w2 = {"Safe", "Crack", "Scratch", "Dented", "Broken", "Damage",
            "Not Fitted", "Rusted", "Pressed", "Bend", "Torn", "Spot Dent", "Dry Dent", "Bracket Broken", "Paint peel off",
            "Paint Faded", "NA"};
    public static String[] condition4w5 = {"Yes", "No"};
    public static String[] condition4w6 = {"Safe", "Crack", "Scratch", "Scar", "Wiper Scratch", "Broken", "Not Fitted", "Chipped Off", "Dented", "NA"};
    public static String[] condition4w9 = {"Safe", "Crack", "Scratch", "Dented", "Broken", "Damaged",
            "Not Fitted", "Rusted", "Torn", "Spot Dent", "Pressed", "Chipped Off", "NA"};
    public static String[] condition4w10 = {"Safe", "Average", "Poor", "Damaged", "Not Fitted", "Torn", "NA"};

    /* 3-Wheeler Related Strings*/
    public static String[] condition3w1 = {"Safe", "Crack", "Scratch", "Dented", "Broken",
            "Damage", "Not Fitted", "Rusted", "Pressed", "Torn", "Spot Dent", "Dry Dent", "Paint Peel Off", "NA"};

    /*Commercial Vehicle Related*/
    public static String[] conditionC1 = {"Safe", "Crack", "Scratch", "Dented", "Broken",
            "Damage", "Not Fitted", "Rusted", "Pressed", "Bend", "Torn", "Spot Dent", "Dry Dent", "Bracket Broken", "Paint peel off",
            "Paint Faded", "NA"};
    public static String[] conditionC2 = {"Safe", "Crack", "Scratch", "Dented", "Broken",
            "Damage", "Not Fitted", "Rusted", "Torn", "Spot Dent", "Pressed", "Chipped off", "NA"};
    public static String[] conditionC3 = {"Safe", "Crack", "Scratch", "Wiper Scratch", "Dented",
            "Broken", "Not Fitted", "Rusted", "Torn", "Scar", "Chipped off", "NA"};
    public static String[] conditionC4 = {"Safe", "Broken", "Not Fitted", "NA"};
    public static String[] conditionC5 = {"Safe", "Broken", "Wiper Scratch", "Not Fitted", "Chipped off", "NA"};
    public static String[] conditionC6 = {"Safe", "Broken", "Not Fitted", "Chipped off", "NA"};
    public static String[] conditionC9 = {"Safe", "Not Fitted", "Not Working", "Rusted", "Torn", "Leak", "NA"};
    public static String[] conditionC11 = {"Safe", "Scratch", "Damaged", "Rusted", "Average", "Torn", "Not Fitted", "NA"};

    public static String[] conditionC12 = {"Bus","Truck","Dumper","Excavator","Three Wheeler","Crane","Tanker",
            "LPG Tanker","Tracktor","Refrigator Body","Fire Brigade","Concrete Mixture","Machine"};
    public static String[] conditionC13 = {"Safe", "Steel", "Wooden", "Glass", "Rusted",
            "Average","Poor","Scar"};
    public static String[] conditionC14 = {"Safe", "Scratch", "Dented", "Broken", "Damage",
            "Not Fitted", "Rusted", "Torn", "Spot Dent", "Pressed", "Chipped off", "Average", "NA"};
    public static String[] conditionC15 = {"Safe", "Scratch", "Dented", "Broken", "Damage", "Not Fitted", "Rusted", "Torn",
            "Spot Dent", "Pressed", "Chipped off", "Wiper Scratch", "Scar", "Crack", "NA"};
    public static String[] conditionC16 = {"Safe", "Scratch", "Dented", "Broken", "Damage",
            "Not Fitted", "Rusted", "Torn", "Spot Dent", "Pressed", "Chipped off", "NA"};
    public static String[] conditionC17 = {"Safe", "Average", "Poor", "Damaged", "Not Fitted", "Torn", "Rusted", "NA"};


    /* Registration, tax, fuel, colour and accident options */
    public static String[] getRegType = {"Registered", "Unregistered"};
    public static String[] getTaxType = {"Quarter Tax", "Lifetime Tax"};
    public static String[] getFuelTMF = {"PETROL", "DIESEL", "LPG", "CNG", "HYBRID(PETROL&CNG)",
            "HYBRID(DIESEL&CNG)", "HYBRID(PETROL&LPG)", "HYBRID(DIESEL&LPG)", "BATTERY"};


    public static String[] getColorTMF = {"White", "Silver", "Beige", "Brown", "Grey", "Black",
            "Red", "Blue", "Green", "Gold", "Yellow", "Metalic Silver", "Marron", "Silky Silver",
            "Orange", "Rose", "Purple", "Silver Gold", "Burgundy", "Star Dust","Wine Red", "Others"};

    public static String[] getAccidentTMF = {"Yes", "No", "Scrap Condition", "Parts Removed", "Structural Damage Report", "Minor Accident", "Flood Damage / Repair"};


    public static String[] getOverallCnd = {"0%", "25%", "50%", "75%", "90%"};

    public static String[] getVehiCond = {"Very Bad", "Bad", "Average", "Good", "Very Good", "Missing" ,"NA","Mismatch","Accident Damage"};

    /**
     * Shows a modal message with the app logo and one OK button that only closes it. Because it is
     * not cancelable, back or an outside tap does nothing, and OK is the only way out.
     */
    public static void setAlertDialog(Activity activity, String title, String message) {
        if (activity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);

        builder.setIcon(R.drawable.logo);

        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", (dialog, which) -> {
        });
        builder.create();

        // Showing a dialog for an activity that is finishing risks a window-token error, so in
        // that case the dialog is skipped and the call has no effect.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }


    /**
     * Shows the message as a long Snackbar on the activity's content view, styled as an error: red
     * background with bold italic white text. There is no finishing check here, unlike the
     * dialogs.
     */
    public static void alertMessage(Activity activity, String message) {
        if (activity == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        // The Snackbar's own message view is looked up by the snackbar_text id through the app's R
        // class, so that it can be restyled after the Snackbar is made.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(null, Typeface.BOLD_ITALIC);
        snackbar.show();
    }


    /**
     * Stores value under key in the app's default shared preferences. apply() updates the
     * in-memory copy at once and writes to disk later, so an immediate read sees the new value.
     * Errors are logged and dropped, so the caller never learns that a write failed.
     */
    public static void setvalueAgainstKey(Activity activity, String key, String value) {
        if (activity == null) {
            return;
        }
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "setvalueAgainstKey: " + e.getMessage() );
        }
    }

    /**
     * Context form of the same write. Both overloads use the same default preferences file, so a
     * value written through either one is read back by either getstringvaluefromkey overload.
     */
    public static void setvalueAgainstKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "setvalueAgainstKey: " + e.getMessage() );
        }
    }


    /**
     * True when the device takes its time from the network. API 17 and later keep AUTO_TIME in
     * Settings.Global, earlier versions in Settings.System. A missing setting reads as the default
     * 0 and so gives false.
     */
    public static boolean isTimeAutomatic(Context c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
        } else {
            return Settings.System.getInt(c.getContentResolver(), Settings.System.AUTO_TIME, 0) == 1;
        }
    }

    /**
     * On API 19 and later, location counts as on unless LOCATION_MODE is LOCATION_MODE_OFF; if the
     * setting is missing, the exception is printed and the answer is false. Older versions count
     * location as on when the list of allowed providers is non-empty.
     */
    public static boolean isDeviceLocationEnabled(Context c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(c.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(c.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }


    /**
     * Returns "" when activity is null, when the key is absent or when the read throws, so callers
     * cannot tell a stored empty string from a missing key.
     */
    public static String getstringvaluefromkey(Activity activity, String key) {

        if (activity == null) {
            return "";
        }

        String value;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            value = prefs.getString(key, "");

        } catch (Exception e) {
            Log.e(TAG, "getstringvaluefromkey: ");
            value = "";
        }
        return value;
    }

    /**
     * Context form with the same rules: "" for a null context, a missing key or a failed read.
     */
    public static String getstringvaluefromkey(Context context, String key) {

        if (context == null) {
            return "";
        }

        String value;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            value = prefs.getString(key, "");

        } catch (Exception e) {
            Log.e(TAG, "getstringvaluefromkey: " + e.getMessage() );
            value = "";
        }
        return value;
    }

    /**
     * When activity is null, the application instance supplies the service, so this also works
     * without a screen. The loop looks at every network and, at the first one in CONNECTED state,
     * answers from the active network rather than the one it found. So with no connected network
     * the result is false, and a connected network with no active network also gives false.
     */
    public static boolean isConnectingToInternet(Activity activity) {

        ConnectivityManager connectivityManager;
        if (activity == null) {
            connectivityManager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        } else {
            connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        // Sets a permit-all StrictMode policy on the calling thread. The policy
                        // stays in force for that thread after this method returns.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                    }
                }
            }
        }
        return false;
    }


    /**
     * Plain list picker that writes the chosen label onto view, which must be a Button because it
     * is cast. Choosing the exact upper-case "OTHERS" opens setCustomDialog with the same title
     * instead, so the user can type the value. Example with getColor: picking "RED" sets "RED";
     * picking "OTHERS" and typing "Maroon" sets "Maroon".
     */
    public static void setAlertDialog(View view, Activity activity, String title, String[] options) {
        if (activity == null) {
            return;
        }

        Button iv = (Button) view;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        // The list has no buttons and cannot be cancelled, so it closes only when an item is
        // picked.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setItems(options, (dialog, which) -> {
            if (options[which].equals("OTHERS")) {
                setCustomDialog(activity, view, title);
            } else {
                iv.setText(options[which]);
            }
        });
        builder.create();
        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    /**
     * Searchable list picker: it inflates custom_dialog_layout, fills its ListView from options
     * and writes the tapped row into textView. The search box is hidden for fewer than 10 options.
     * options must be non-null because its length is read.
     */
    public static void setAlertDialogSearch(TextView textView, Context context, Activity activity, String title, String[] options) {
        if (activity == null || context == null) {
            return;
        }

        AlertDialog.Builder cdd = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
        cdd.setView(layout);

        final EditText searchView = (EditText) layout.findViewById(R.id.etSearch);
        final ListView listView = (ListView) layout.findViewById(R.id.lvDeatils);
        if (options.length < 10) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }
        searchView.setFocusableInTouchMode(true);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the shared static adapter. By the time the user can type, the field
                // holds this dialog's list, because it is assigned further down before the dialog
                // is shown.
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cdd.setCustomTitle(getCustomTV(context, title));

        // Stored in the static field so that the watcher above, and the item click below, reach
        // the list.
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options);
        listView.setAdapter(adapter);

        final AlertDialog alertDialog = cdd.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }

        // Reads the row through the adapter rather than options[position], because after
        // filtering, position counts rows of the filtered list. With "RED" typed into a colour
        // search, position 0 is "RED", although options[0] is "BEIGE".
        listView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            String value;
            try {
                value = adapter.getItem(position);
            } catch (Exception e) {
                Log.e(TAG, "setAlertDialogSearch:Exception " + e.getMessage());
                value = "";
            }

            // A failed read writes "" into the view, and the dialog still closes.
            textView.setText(value);
            alertDialog.cancel();

        });
    }


    /**
     * List picker for any TextView, with no "OTHERS" branch. Both activity and title are
     * dereferenced with no early return, so callers pass them non-null.
     */
    public static void setAlertDialogTV(View view, Activity activity, String title, String[] options) {
        TextView iv = (TextView) view;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setItems(options, (dialog, which) -> {
            iv.setText(options[which]);
            // For these four pricing titles the new text is set first and then
            // PricingPanelActivity.priceWebCall is called; any other title only sets the text.
            if ((title.equals("Select Location")) || (title.equals("IBB Price for")) || (title.equals("Select PriceRange")) || (title.equals("Select Moving Type"))) {
                PricingPanelActivity.priceWebCall();
            }
        });
        builder.create();
        if (!activity.isFinishing()) {
            builder.show();
        }
    }


    /**
     * Year labels newest first, from the current year down to 1992; 1991 is the excluded lower
     * bound. The array has max - min slots, and the loop fills exactly that many. In 2025, scale
     * is 34 and the entries run from "2025" to "1992".
     */
    public static String[] listOfYear() {
        int min = 1991, max, scale, i, temp;
        Calendar currYear = Calendar.getInstance();
        max = currYear.get(Calendar.YEAR);

        scale = max - min;
        String[] year = new String[scale];
        temp = max;
        i = 0;
        while (temp > min) {
            year[i] = String.valueOf(temp);
            temp--;
            i++;
        }
        return year;
    }

    /** The month names of the task-completed screens, as QCTaskCompleteController has them. */
    public static String[] monthInfo() {
        // Builds a new controller with a null argument on each call, only to read its month list.
        return new co.in.telvotia.valuation.autoinspekt.quality.controller.QCTaskCompleteController(null).monthInfo();
    }

    /**
     * Shared by both date pickers: reset when a picker opens and set to the chosen day when OK is
     * pressed.
     */
    static Calendar myCalendar;

    /**
     * Date picker that writes the chosen day onto view, which must be a Button, as year-month-day
     * with two-digit month and day. The dialog opens on today's date, whatever the button shows.
     * Cancel leaves the text as it was.
     */
    public static void setDate(View view, Activity activity) {
        if ((activity == null) || (view == null)) {
            return;
        }

        Button lv_date = (Button) view;
        myCalendar = Calendar.getInstance();

        if (!lv_date.getText().toString().equals("")) {
            myCalendar.setTimeInMillis(System.currentTimeMillis());
            myCalendar.clear();
        }

        final DatePickerDialog.OnDateSetListener datePickerListener
                = (view13, selectedYear, selectedMonth, selectedDay) -> {
            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, selectedYear);
                myCalendar.set(Calendar.MONTH, selectedMonth);
                myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                String selDay = String.valueOf(selectedDay);
                if (selDay.length() == 1) {
                    selDay = "0" + selectedDay;
                }
                // DatePicker months count from 0, so 1 is added before padding. Example: 5 March
                // 2024 arrives as month 2, giving selMonth "03", selDay "05" and the text
                // "2024-03-05".
                String selMonth = String.valueOf(selectedMonth + 1);
                if (selMonth.length() == 1) {
                    selMonth = "0" + (selectedMonth + 1);
                }

                String strDate = selectedYear + "-" + selMonth + "-" + selDay;
                lv_date.setText(strDate);
            }
            isoktorepo = false;
        };

        Calendar calendar = Calendar.getInstance();
        // Starts from a fresh Calendar, so the initial date is the current day and not the
        // previously written text.
        final DatePickerDialog dialog = new DatePickerDialog(activity, datePickerListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The custom Cancel button closes the dialog and lowers the flag, so no date is written.
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", (dialog1, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog1.cancel();
                isoktorepo = false;
            }
        });

        // OK raises the flag and then calls the listener itself with the picker's current values.
        // The date therefore reaches the button only through this path.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (dialog12, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                isoktorepo = true;
                DatePicker datePicker = dialog.getDatePicker();
                datePickerListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });

        // Not cancelable: back and outside taps do nothing, leaving the two buttons as the only
        // exits.
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Same flow and format as setDate, except that the picker's maximum date is the current
     * moment, so future days cannot be chosen.
     */
    public static void setDateUptoToday(View view, Activity activity) {
        if ((activity == null) || (view == null)) {
            return;
        }

        Button lv_date = (Button) view;
        myCalendar = Calendar.getInstance();

        if (!lv_date.getText().toString().equals("")) {
            myCalendar.setTimeInMillis(System.currentTimeMillis());
            myCalendar.clear();
        }

        final DatePickerDialog.OnDateSetListener datePickerListener
                = (view1, selectedYear, selectedMonth, selectedDay) -> {
            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, selectedYear);
                myCalendar.set(Calendar.MONTH, selectedMonth);
                myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                String selDay = String.valueOf(selectedDay);
                if (selDay.length() == 1) {
                    selDay = "0" + selectedDay;
                }
                String selMonth = String.valueOf(selectedMonth + 1);
                if (selMonth.length() == 1) {
                    selMonth = "0" + (selectedMonth + 1);
                }

                String strDate = selectedYear + "-" + selMonth + "-" + selDay;
                lv_date.setText(strDate);
            }
            isoktorepo = false;
        };

        Calendar calendar = Calendar.getInstance();
        final DatePickerDialog dialog = new DatePickerDialog(activity, datePickerListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", (dialog12, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog12.cancel();
                isoktorepo = false;
            }
        });

        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (dialog1, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                isoktorepo = true;
                DatePicker datePicker = dialog.getDatePicker();
                datePickerListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        // setMaxDate takes epoch milliseconds; the current time caps the picker at today.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setCancelable(false);

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Resets a condition row to its default: text "Safe", imageView hidden and movingIcon shown,
     * the same pair the pickers toggle after a choice. Titles not named in the second switch keep
     * "Safe".
     */
    public static void setDefaultText(TextView textView, ImageView imageView, ImageView movingIcon, String strTitle) {
        textView.setText("Safe");

        imageView.setVisibility(View.GONE);
        movingIcon.setVisibility(View.VISIBLE);
        // All glass parts share the "Back Glass" default
        switch (strTitle) {
            case "Back Glass":
            case "Left Rear Door Glass":
            case "Right Rear Door Glass":
            case "Left Front Door Glass":
            case "Right Front Door Glass":
            case "Front W/S Glass(Laminated)":
                strTitle = "Back Glass";
                break;
            default:
                break;
        }

        // Example: "Left Front Door Glass" became "Back Glass" above and so gets "Safe"; "Gear
        // Locking" gets "Yes"; "Vehicle Type" gets "Private".
        switch (strTitle) {
            case "Center Lock":
            case "Gear Locking":
            case "Rc Verified":
                textView.setText("Yes");
                break;
            case "Back Glass":
                textView.setText("Safe");
                break;
            case "Vehicle Type":
                textView.setText("Private");
                break;
        }
    }


    /**
     * The older screens' forms of the dialogs below, with the tapped view first; the dialog does
     * not need it.
     */
    public static void setAlertDialogSearch(View view, TextView textView, ImageView imageView, ImageView movingIcon, Context context, Activity activity, String title, String[] options) {
        setAlertDialogSearch(textView, imageView, movingIcon, context, activity, title, options);
    }

    public static void setAlertDialogSearch(View view, TextView textView, ImageView imageView, ImageView movingIcon, Context context, Activity activity, String title, String[] options, String[] optionsValues) {
        setAlertDialogSearch(textView, imageView, movingIcon, context, activity, title, options, optionsValues);
    }

    public static void setAlertDialogCheck(View view, TextView textView, ImageView imageView, ImageView movingIcon, Context context, Activity activity, String title, String[] options) {
        setAlertDialogCheck(textView, imageView, movingIcon, context, activity, title, options);
    }

    /**
     * Searchable picker with no id array. After a pick it writes the label to textView, hides
     * imageView, shows movingIcon and closes. Here the length check also accepts a null options
     * array and hides the search box. The keyboard is hidden once the dialog is up.
     */
    public static void setAlertDialogSearch(TextView textView, ImageView imageView, ImageView movingIcon, Context context, Activity activity, String title, String[] options) {
        if (context == null || activity == null) {
            return;
        }

        AlertDialog.Builder cdd = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
        cdd.setView(layout);
        EditText searchView = (EditText) layout.findViewById(R.id.etSearch);
        ListView listView = (ListView) layout.findViewById(R.id.lvDeatils);
        if (options != null && options.length >= 10) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cdd.setCustomTitle(getCustomTV(context, title));


        // The title "Vehicle Category ", with its trailing space, shows the long descriptions from
        // getCategoryDesc, while a tap still returns the short code at that position in options.
        // Example: options {"2W","4W"} show "2W - Scooty…" and "4W - Cars…", and tapping the
        // second row writes "4W".
        if (title.equals("Vehicle Category ")) {
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, getCategoryDesc(options));
        } else {
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options);
        }

        listView.setAdapter(adapter);

        final AlertDialog alertDialog = cdd.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }

        listView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            String value;
            try {
                if (title.equals("Vehicle Category ")) {
                    value = options[position];
                } else {
                    value = adapter.getItem(position);
                }
            } catch (Exception e) {
                Log.e(TAG, "setAlertDialogSearch:Exception " + e.getMessage());
                value = "";
            }


            // Side effects run only when the pick differs from the text already shown, so
            // reselecting the same value keeps the dependent fields. The text is replaced only
            // after this block, so the comparison sees the old value. The "Vehicle Category" case
            // below has no trailing space, so it matches a different title string from the one
            // tested above.
            if (value != null && !value.equalsIgnoreCase(textView.getText().toString())) {
                switch (title) {
                    // A new HPA value clears the HPA bank field, but only while the TMF step-two
                    // fragment is the current one.
                    case "HPA":
                        if(Mainscreen.currFragName.equalsIgnoreCase(ValuationStepTwo4WTMF.class.getSimpleName())){
                            ValuationStepTwo4WTMF.clearHpaBank();
                        }
                        break;
                    case "Variant":
                        break;
                    case "Vehicle Category":
                        if(Mainscreen.currFragName.equalsIgnoreCase(ValuationStepAllIns4w.class.getSimpleName())){
                            ValuationStepAllIns4w.clearMake();
                            ValuationStepAllIns4w.clearModel();
                            ValuationStepAllIns4w.clearVariant();
                        }
                        break;
                    case "Body Type":
                        // Stores the label itself; the overload that takes id arrays stores the id
                        // for this title instead.
                        Mainscreen.strBodyType = value;
                        break;
                }
            }

            textView.setText(value);
            imageView.setVisibility(View.GONE);
            movingIcon.setVisibility(View.VISIBLE);
            alertDialog.cancel();


        });

        // Hides the soft keyboard of whichever view had focus, so that it does not cover the list.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Searchable picker over parallel arrays: options holds the labels and optionsValues the ids
     * at the same index. The title decides which static Mainscreen field receives the id. The
     * loops have no break, so with duplicate labels the last match wins. Example: options
     * {"Pune","Nagpur"}, values {"11","12"}, title "Client City", tapping "Nagpur" sets
     * strClientCity to "12".
     */
    public static void setAlertDialogSearch(TextView textView, ImageView imageView, ImageView movingIcon, Context context, Activity activity, String title, String[] options, String[] optionsValues) {
        if (activity == null || context == null) {
            return;
        }

        AlertDialog.Builder cdd = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
        cdd.setView(layout);

        final EditText searchView = (EditText) layout.findViewById(R.id.etSearch);
        final ListView listView = (ListView) layout.findViewById(R.id.lvDeatils);
        if (options.length < 10) {
            searchView.setVisibility(View.GONE);
        } else {
            searchView.setVisibility(View.VISIBLE);
        }

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cdd.setCustomTitle(getCustomTV(context, title));

        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options);
        listView.setAdapter(adapter);

        final AlertDialog alertDialog = cdd.create();

        if (!activity.isFinishing()) {
            alertDialog.show();
        }

        listView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            String value;
            try {
                value = adapter.getItem(position);

                // Everything from the row read to closing the dialog sits in one try. If any step
                // throws, the text is not updated, the dialog stays open, and only the log records
                // it.
                switch (title) {
                    case "Location":
                        // "Location" and "Customer City" both write Mainscreen.strLocation.
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strLocation = optionsValues[i];
                            }
                        }
                        break;
                    case "Customer City":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strLocation = optionsValues[i];
                            }
                        }
                        // This check runs before textView is updated at the end, so it compares
                        // against the old city.
                        if (!(value.equals(textView.getText().toString()))) {
                            if (Mainscreen.currFragName.equals("AddJobFragment")) {
                                /* Clear Customer City, Customer Area and pincode when Customer City changes */
                                AddJobFragment.clearCustCity();
                                AddJobFragment.clearCustArea();
                                AddJobFragment.clearCustomerPinCode();
                            }
                        }

                        break;
                    case "Client City":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strClientCity = optionsValues[i];
                            }
                        }
                        break;
                    case "Customer State":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strState = optionsValues[i];
                            }
                        }

                        if (!(value.equals(textView.getText().toString()))) {
                            if (Mainscreen.currFragName.equals("AddJobFragment")) {
                                /* Clear Customer City , Customer Area and pincode while, Change Customer State  */
                                AddJobFragment.clearCustCity();
                                AddJobFragment.clearCustArea();
                                AddJobFragment.clearCustomerPinCode();
                            }
                        }

                        break;
                    case "Yard Name":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strYardId = optionsValues[i];
                            }
                        }
                        break;
                    case "Make":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strMake = optionsValues[i];
                            }
                        }
                        break;
                    case "Model":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strModel = optionsValues[i];
                            }
                        }
                        break;

                    case "Variant":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                // Variant keeps both the id and the label, while VariantXmart
                                // keeps only the id.
                                Mainscreen.strVariantId = optionsValues[i];
                                Mainscreen.strVariant = options[i];
                            }
                        }
                        break;
                    case "VariantXmart":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strVariantId = optionsValues[i];
                            }
                        }
                        break;

                    case "Device IMIE":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strDeviceIMIE = optionsValues[i];
                            }
                        }
                        break;
                    case "Client Name":
                        for (int i = 0; i < options.length; i++) {
                            // This title alone guards against a null value before comparing.
                            if ((value != null) && (value.equals(options[i]))) {
                                Mainscreen.strClientID = optionsValues[i];
                            }
                        }
                        if ((value != null) && (!(value.equals(textView.getText().toString())))) {
                            if (Mainscreen.currFragName.equals("AddJobFragment")) {
                                /* Changing Client Name clears Vehicle Insurance Type */
                                AddJobFragment.clearVehInsType();
                            }
                        }
                        break;
                    case "Features":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                // "Features" and "Body Type" both write Mainscreen.strBodyType.
                                Mainscreen.strBodyType = optionsValues[i];
                            }
                        }
                        break;

                    case "Body Type":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                Mainscreen.strBodyType = optionsValues[i];
                            }
                        }
                        break;

                    // The Xmart make and model titles store no id; they only clear the dependent
                    // fields through XMartStep2. getCustomTV drops "Xmart" when it shows the
                    // title.
                    case "MakeXmart":
                        if ((value != null) && (!(value.equals(textView.getText().toString())))) {
                            XMartStep2.Companion.clearModel();
                            XMartStep2.Companion.clearVariant();
                        }
                        break;

                    case "ModelXmart":
                        if ((value != null) && (!(value.equals(textView.getText().toString())))) {
                            XMartStep2.Companion.clearVariant();

                        }
                        break;


                }

                // The text is updated last, after every branch above has compared against the old
                // value.
                textView.setText(value);
                imageView.setVisibility(View.GONE);
                movingIcon.setVisibility(View.VISIBLE);
                alertDialog.cancel();
            } catch (Exception e) {
                Log.e(TAG, "onItemClick: " + e.getMessage());
            }

        });

    }


    /**
     * Joins the checked labels in tap order with commas, putting strMajorIssuesText in place of an
     * exact "Others". Example with getMajorIssuesFE: taps on 0 and then 11, with "Oil leak" typed,
     * give "Rusted,Oil leak".
     */
    private static String retrieveValues(List seletedItems, String[] items) {
        StringBuilder temp = new StringBuilder();

        //Get selected values
        int i = 0;
        while (i < seletedItems.size()) {
            if (items[Integer.parseInt(seletedItems.get(i).toString())].equals("Others")) {
                temp.append(strMajorIssuesText).append(",");
            } else {
                temp.append(items[Integer.parseInt(seletedItems.get(i).toString())]).append(",");
            }
            i++;
        }

        try {
            // Removes the trailing comma. An empty selection makes substring(0, -1) throw, and the
            // catch then returns "".
            return temp.substring(0, temp.length() - 1).trim();
        } catch (Exception e) {
            return temp.toString().trim();
        }

    }

    /**
     * Free-text dialog for the "OTHERS" choice of setAlertDialog(View, ...); view must be a
     * Button. Both buttons write the trimmed input onto it. NO also closes the dialog and sets the
     * grey background, so an empty input leaves the button blank on either path.
     */
    private static void setCustomDialog(Activity activity, View view, String title) {
        if (activity == null) {
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(title);
        final EditText input = new EditText(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        input.setSingleLine(true);
        input.setMaxLines(1);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        alert.setView(input);
        alert.setCancelable(false);
        alert.setPositiveButton("YES", (dialog, whichButton) -> {
            Button btnValue = (Button) view;
            btnValue.setText(input.getText().toString().trim());
        });

        alert.setNegativeButton("NO", (dialog, whichButton) -> {
            dialog.cancel();
            Button btnValue = (Button) view;
            btnValue.setText(input.getText().toString().trim());
            btnValue.setBackgroundResource(R.drawable.grey_btn);
        });

        if (!activity.isFinishing()) {
            alert.show();
        }
    }

    /**
     * Free-text dialog for a checked "Others" major issue. YES stores the trimmed text for
     * retrieveValues; NO keeps whatever text was stored before.
     */
    private static void setCustomDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("Major Issues");
        final EditText input = new EditText(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        input.setSingleLine(true);
        input.setMaxLines(1);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        alert.setView(input);
        alert.setCancelable(false);
        alert.setPositiveButton("YES", (dialog, whichButton) -> strMajorIssuesText = input.getText().toString().trim());

        alert.setNegativeButton("NO", (dialog, whichButton) -> dialog.cancel());

        if (!activity.isFinishing()) {
            alert.show();
        }
    }

    /**
     * Multi-choice picker: it records checked indices in seletedItems and, on OK, writes the
     * joined labels into textView. The row at index 1 is exclusive. Checking it unchecks every
     * other row, and while it is held, any other check is undone with a snackbar. Cancel leaves
     * textView unchanged.
     */
    public static void setAlertDialogCheck(TextView textView, ImageView imageView, ImageView movingIcon, Context context, Activity activity, String title, String[] options) {
        if (activity == null || context == null) {
            return;
        }

        // A fresh list per dialog, so picks from an earlier dialog do not carry over.
        seletedItems = new ArrayList<>();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMultiChoiceItems(options, null, (dialog1, which, isSelected) -> {
                    if (isSelected) {
                        // contains(1) boxes 1 to an Integer, so it asks whether the index value 1
                        // is selected, not whether there is a list position 1.
                        if (!seletedItems.contains(1)) {
                            if (which == 1) {
                                // Replacing the list drops the earlier picks. The loop then
                                // unchecks every row on screen to match, and index 1 is checked
                                // again.
                                seletedItems = new ArrayList<>();
                                for (int i = 0; i < options.length; i++) {
                                    ((AlertDialog) dialog1).getListView().setItemChecked(i, false);
                                }
                                ((AlertDialog) dialog1).getListView().setItemChecked(which, true);
                                seletedItems.add(which);
                            } else {
                                seletedItems.add(which);
                                // Any checked label that contains "Others" opens the text dialog
                                // at once. In the result, the label is replaced only when it is
                                // exactly "Others".
                                if (options[which].contains("Others")) {
                                    setCustomDialog(activity);
                                }
                            }
                        } else {
                            ((AlertDialog) dialog1).getListView().setItemChecked(which, false);
                            alertMessage(activity, "Please select_arrow_right No Major Damage or Damage");
                        }

                    } else if (seletedItems.contains(which)) {
                        // Integer.valueOf makes remove take an object, so the index value is
                        // removed; remove(int) would remove by list position. Example: with [0,
                        // 3], unchecking row 3 must remove the value 3, not position 3.
                        seletedItems.remove(Integer.valueOf(which));
                    }
                })
                .setPositiveButton("OK", (dialog12, which) -> {
                    imageView.setVisibility(View.GONE);
                    movingIcon.setVisibility(View.VISIBLE);
                    // The rows are joined in tap order, not in list order.
                    textView.setText(retrieveValues(seletedItems, options));
                    dialog12.cancel();
                })

                .setNegativeButton("Cancel", (dialog13, which) -> dialog13.cancel()).create();

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


    /**
     * Any other label gives "", and a null label throws from the string switch.
     */
    public static String getVehiTypeCode(String strMake) {
        String type = "";
        switch (strMake) {
            case "Taxi":
                type = "1";
                break;
            case "Transport":
                type = "1";
                break;
            case "Private":
                type = "2";
                break;
        }
        return type;
    }

    /**
     * Codes for the getVehiTypeFE labels, with "" for any other label; a null label throws from
     * the switch.
     */
    public static String getVehiTypeCodeFE(String vehiType) {

        String vehType = "";
        switch (vehiType) {
            case "Small":
                vehType = "1";
                break;
            case "Medium":
                vehType = "2";
                break;
            case "Full Size":
                vehType = "3";
                break;
        }

        return vehType;
    }


    /**
     * True on API 23 or later, the level at which runtime permission requests apply.
     */
    public static boolean isAndroidM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }


    /**
     * Picker for the insurance screens, with the same layout and the same shared adapter as the
     * other searches, but it writes ids into PIMainscreen fields. The search box appears only for
     * more than 10 options, so exactly 10 keep it hidden here, while the other searches show it.
     * Setup runs in one try, so a failure is logged and no dialog appears.
     */
    public static void setAlertDialogSearchPI(final TextView textView, final ImageView imageView, final ImageView movingIcon,
                                              Context context, Activity activity, final String title, final String[] options, final String[] optionsValues) {
        if (activity == null || context == null) {
            return;
        }

        try {
            AlertDialog.Builder cdd = new AlertDialog.Builder(activity);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
            cdd.setView(layout);
            final EditText searchView = (EditText) layout.findViewById(R.id.etSearch);
            final ListView listView = (ListView) layout.findViewById(R.id.lvDeatils);
            if (options.length > 10) {
                searchView.setVisibility(View.VISIBLE);
            } else {
                searchView.setVisibility(View.GONE);
            }

            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter.getFilter().filter(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            cdd.setCustomTitle(getCustomTV(context, title));

            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options);
            listView.setAdapter(adapter);

            final AlertDialog alertDialog = cdd.create();
            if (!activity.isFinishing()) {
                alertDialog.show();
            }

            listView.setOnItemClickListener((arg0, arg1, position, arg3) -> {
                String value;
                try {
                    // If the row read fails, value becomes "" and the switch still runs with it.
                    value = adapter.getItem(position);
                } catch (Exception e) {
                    value = "";
                    Log.e(TAG, "setAlertDialogSearchPI:Exception " + e.getMessage());
                }

                switch (title) {
                    case "Insurance Name":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strInsId = optionsValues[i];
                            }
                        }

                        // A new insurer clears division and branch, and a new division clears
                        // branch, so the lower levels reset whenever a higher one changes.
                        if ((value != null) && (!(value.equals(textView.getText().toString())))) {
                            AddJobInsurance.clearDivision();
                            AddJobInsurance.clearBranch();
                        }
                        break;
                    case "Branch Name":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strBranchId = optionsValues[i];
                            }
                        }
                        break;
                    case "Division Name":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strDivId = optionsValues[i];
                            }
                        }

                        if (!(value.equals(textView.getText().toString()))) {
                            AddJobInsurance.clearBranch();
                        }

                        break;
                    case "Vehicle Category":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strVehCategoty = optionsValues[i];
                            }
                        }
                        break;

                    case "Make":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strInsMake = optionsValues[i];
                            }
                        }
                        // Model and variant are cleared only when the category is "0".
                        if (!(value.equals(textView.getText().toString()))) {
                            // Model and variant are cleared here only when strCategory is "0".
                            if ("0".equals(PIMainscreen.strCategory)) {
                                ValuationStepAllIns4w.clearModel();
                                ValuationStepAllIns4w.clearVariant();
                            }
                        }
                        break;
                    case "Model":

                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strInsModel = optionsValues[i];
                            }
                        }
                        if (!(value.equals(textView.getText().toString()))) {
                            // The string switch needs strCategory to be non-null. As in the make
                            // branch, only category "0" clears the variant.
                            switch (PIMainscreen.strCategory) {
                                case "0":
                                    ValuationStepAllIns4w.clearVariant();
                                    break;
                            }
                        }
                        break;
                    case "Variant":
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(value)) {
                                PIMainscreen.strInsVariantId = optionsValues[i];
                                PIMainscreen.strInsVariant = options[i];
                            }
                        }
                        break;


                }

                // Unlike the id-array search, the text is set and the dialog closes even after a
                // failed row read.
                textView.setText(value);
                imageView.setVisibility(View.GONE);
                movingIcon.setVisibility(View.VISIBLE);
                alertDialog.cancel();

            });
        } catch (Exception e) {
            Log.e(TAG, "setAlertDialogSearchPI: " + e.getMessage() );
        }
    }


    /**
     * Empties the app's cache directory recursively. The result is ignored, and any exception, for
     * example from a directory that cannot be listed, is only logged.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            Log.e(TAG, "deleteCache: ");
        }
    }

    /**
     * Depth-first delete: children go first, because File.delete fails on a non-empty directory.
     * The first failure stops the walk and returns false, leaving the rest in place. A null or
     * missing path gives false.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Net effect: the view stays focusable, but its touch-mode setting ends false, so a tap does
     * not move focus to it.
     */
    public static void setFocuseFalse(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setFocusableInTouchMode(false);
    }

    /**
     * Builds the dialog title view. "Xmart" is removed from the text, so internal titles such as
     * "MakeXmart" show as "Make", and the text is wrapped in bold black HTML.
     */
    public static View getCustomTV(Context context, String s) {
        TextView tv = new TextView(context);
        s = s.replace("Xmart", "");
        tv.setText(Html.fromHtml("<b><font color='black'>" + s));
        tv.setGravity(Gravity.CENTER);
        // setTextSize(float) works in sp; the padding values below are pixels.
        tv.setTextSize(20);
        tv.setPadding(0, 15, 0, 10);
        return tv;
    }

    /**
     * Adds a watcher that turns the reading red above 500000 and grey otherwise. Empty,
     * non-numeric or out-of-int text parses as 0 and shows grey: "500001" turns red, while
     * "500000" stays grey. The watcher only colours the text; it does not block input, and each
     * call adds another watcher.
     */
    public static void checkOdometerLimit(final EditText etOdoReadingCV) {
        etOdoReadingCV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int val;
                try {
                    val = Integer.parseInt(s.toString());
                } catch (Exception e) {
                    val = 0;
                    Log.e(TAG, "onCreateView: " );
                }

                try {
                    if (val > 500000) {
                        etOdoReadingCV.setTextColor(Color.RED);
                    } else {
                        etOdoReadingCV.setTextColor(Color.parseColor("#B7B7B7"));
                    }
                } catch (Exception e){
                    Log.e(TAG, "onTextChanged: " );
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Reads the photo file, compresses it again as JPEG at quality 70 and returns a data URI
     * string. An empty path returns "" with no prefix. A null path, a missing file or a failed
     * decode is caught, and the result is the bare prefix with an empty payload.
     */
    public static String imageToString(String photoPath) {
        String encodedImage = "";
        try {
            if (photoPath.equals("")) {
                return "";
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;

            Bitmap bm = BitmapFactory.decodeFile(photoPath, options);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            byte[] image = stream.toByteArray();
            // Base64.DEFAULT wraps lines, so the encoded payload contains newlines.
            encodedImage = Base64.encodeToString(image, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(TAG, "Error in converting Image to Text for upload");
        }

        return "data:image/jpg;base64," + encodedImage;
    }


    /**
     * Turns null and "null" in any letter case into ""; every other string, including blanks,
     * passes through unchanged.
     */
    public static String isValid(String value) {
        if (value == null || value.equalsIgnoreCase("null")) {
            value = "";
        }
        return value;
    }

    /**
     * Turns null, "null" in any case and "" into "NA". A string of spaces is kept as it is.
     */
    public static String isValidWithNA(String value) {
        if (value == null || value.equalsIgnoreCase("null") || value.equals("")) {
            value = "NA";
        }
        return value;
    }

    /**
     * Merging the second JSONObject into the first one.
     *
     * @param json1 main JsonObject, receives the keys of json2
     * @param json2 second jsonObject that need to be merged with
     * @return merged jsonObject (json1) would be returned
     */
    public static JSONObject mergeJSONObjects(JSONObject json1, JSONObject json2) {
        // json1 is changed in place and returned, so the caller's object sees the merge, and on a
        // shared key json2 wins. Example: {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}. A
        // null or failing input is rethrown as a RuntimeException.
        JSONObject mergedJSON;
        try {
            mergedJSON = json1;
            Iterator<?> keys = json2.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                mergedJSON.put(key, json2.get(key));
            }

        } catch (Exception e) {
            throw new RuntimeException("JSON Exception" + e);
        }
        return mergedJSON;
    }


    /**
     * Builds one upload body for a lead from its four saved step strings, taken from the first row
     * the adapter returns. Steps merge in order 1 to 4, so later steps overwrite earlier keys. The
     * id goes under lead_id, cd_id or int_id by lead type, and then getImageMetrics adds
     * "metrics". With no row the result is an empty object. Failures are logged, so an object is
     * always returned.
     */
    public static JSONObject getAllSteps(AISQLLiteAdapter sqlLiteAdapter, String leadId, Context context) {
        JSONObject mergedSteps = new JSONObject();
        try {
            List<Map<String, String>> l = sqlLiteAdapter.getAllStepsByLeadId(leadId);
            if (l.size() > 0) {
                String strS1 = l.get(0).get("step1_json");
                String strS2 = l.get(0).get("step2_json");
                String strS3 = l.get(0).get("step3_json");
                String strS4 = l.get(0).get("step4_json");

                String catType = "";

                JSONObject jsonObjectS1;
                try {
                    catType = sqlLiteAdapter.getLeadTypeFromLeadsTable(leadId);
                    // "AI" and "FI" send step 1 as saved, without lead_refno. "PICANDO" sends it
                    // whole. Any other type nests step 1 under "images" after dropping
                    // access_token and int_refno, and moves video_captured to the top level. A
                    // failure here leaves step 1 empty.
                    if (catType.equals("AI") || catType.equals("FI")) {
                        jsonObjectS1 = new JSONObject(strS1);
                        jsonObjectS1.remove("lead_refno");
                    } else if (catType.equals("PICANDO")) {
                        jsonObjectS1 = new JSONObject(strS1);
                    } else {
                        jsonObjectS1 = new JSONObject();
                        JSONObject imgObject = new JSONObject(strS1);

                        imgObject.remove("access_token");
                        imgObject.remove("int_refno");

                        if (imgObject.has(ValuationStepOne.video_captured)) {
                            String strVideoCaptured = imgObject.getString(ValuationStepOne.video_captured);
                            jsonObjectS1.put(ValuationStepOne.video_captured, strVideoCaptured);
                            imgObject.remove(ValuationStepOne.video_captured);
                        }
                        jsonObjectS1.put("images", imgObject);
                    }
                } catch (Exception e) {
                    jsonObjectS1 = new JSONObject();
                    Log.e(TAG, "getAllSteps: " + e.getMessage());
                }

                JSONObject jsonObjectS2;
                try {
                    // A missing or malformed step parses to an empty object, so the other steps
                    // still merge.
                    jsonObjectS2 = new JSONObject(strS2);
                } catch (Exception e) {
                    jsonObjectS2 = new JSONObject();
                }

                JSONObject jsonObjectS3;
                try {
                    jsonObjectS3 = new JSONObject(strS3);
                } catch (Exception e) {
                    jsonObjectS3 = new JSONObject();
                }

                JSONObject jsonObjectS4;
                try {
                    jsonObjectS4 = new JSONObject(strS4);
                } catch (Exception e) {
                    jsonObjectS4 = new JSONObject();
                }

                // Step 1's object receives the later steps, and this same object is returned.
                mergedSteps = mergeJSONObjects(jsonObjectS1, jsonObjectS2);
                mergedSteps = mergeJSONObjects(mergedSteps, jsonObjectS3);
                mergedSteps = mergeJSONObjects(mergedSteps, jsonObjectS4);
                // If the type lookup threw, catType is still "", and that case falls to int_id.
                if (catType.equals("AI") || catType.equals("FI")) {
                    mergedSteps.put("lead_id", leadId);
                } else if (catType.equals("PICANDO")) {
                    mergedSteps.put("cd_id", leadId);
                } else {
                    mergedSteps.put("int_id", leadId);
                }
                getImageMetrics(sqlLiteAdapter, mergedSteps, context);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
        return mergedSteps;
    }

    /**
     * The older services' forms, with the older adapter: both adapters open the same database
     * file, so the running one reads the lead.
     */
    public static JSONObject getAllSteps(Context context, co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter olderAdapter, String leadId) {
        return getAllSteps(AISQLLiteAdapter.getInstance(), leadId, context);
    }

    public static void getVideoMetrics(co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter olderAdapter, JSONObject jsonObject) {
        getVideoMetrics(AISQLLiteAdapter.getInstance(), jsonObject);
    }

    /**
     * Adds a "metrics" object to jsonObject. The id is read from lead_id, then int_id, then cd_id,
     * and each later key overrides the earlier one. Each uploaded-image record becomes an
     * image_metrics entry. If reading the images fails, the array stays empty but the other
     * metrics still go in; a later failure leaves "metrics" out.
     */
    private static void getImageMetrics(AISQLLiteAdapter sqlLiteAdapter, JSONObject jsonObject, Context context) {
        JSONObject metrics = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            String leadId = "";
            if (jsonObject.has("lead_id")) {
                leadId = jsonObject.getString("lead_id");
            }

            if (jsonObject.has("int_id")) {
                leadId = jsonObject.getString("int_id");
            }

            if (jsonObject.has("cd_id")) {
                leadId = jsonObject.getString("cd_id");
            }

            try {
                List<Map<String, String>> listRecords = sqlLiteAdapter.getUploadedImageRecordsFromMainImageTable(leadId);
                for (Map<String, String> record : listRecords) {
                    String imageName = record.get("image_name");
                    String imagSize = record.get("image_size");
                    String imageTakenTimeStamp = record.get("timestamp");
                    String imageUploadedTimeStamp = record.get("image_upload_timestamp");
                    String imageDims = record.get("image_dimension");

                    JSONObject metricFsObject = new JSONObject();
                    // org.json removes a key that is put with a null value, so a column missing
                    // from the record simply leaves that key out.
                    metricFsObject.put("image_name", imageName);
                    metricFsObject.put("image_size", imagSize);
                    metricFsObject.put("image_taken_timestamp", imageTakenTimeStamp);
                    metricFsObject.put("image_uploaded_timestamp", imageUploadedTimeStamp);
                    metricFsObject.put("image_dimension", imageDims);

                    /* Adding Network Info */
                    metricFsObject.put("network_type", record.get("network_type"));
                    metricFsObject.put("network_upload_speed", record.get("network_upload_speed"));
                    metricFsObject.put("network_download_speed", record.get("network_download_speed"));

                    jsonArray.put(metricFsObject);
                }
            } catch (Exception e) {
                Log.e(TAG, "getImageMetrics: " + e.getMessage());
            }

            // The completion time is looked up in the Leads table by its lead_id column, whichever
            // key the id came from.
            metrics.put("offline_completed_timestamp", sqlLiteAdapter.getDataFromTableCommon("Leads", "offline_completed_timestamp", "lead_id", leadId));
            metrics.put("image_metrics", jsonArray);
            // Read from the "mypre" preferences, not from the default file used by
            // setvalueAgainstKey; false when the key is not set.
            metrics.put("default_camera",context.getSharedPreferences("mypre",Context.MODE_PRIVATE).getBoolean("isDefaultCam",false));

            /* Connectivity Metrics on Upload */
            metrics.put("connectivity_metrics", getConnectivityMetrics(context));
            jsonObject.put("metrics", metrics);
        } catch (Exception e) {
            Log.e(TAG, "getImageMetrics: " + e.getMessage());
        }

    }

    /**
     * Network figures at the time of the call, taken from UtilMethods. A throw leaves the object
     * with only the keys already put.
     */
    private static JSONObject getConnectivityMetrics(Context context) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("network_type", UtilMethods.Companion.getNetworkType(context));
            jsonObject.put("network_upload_speed", UtilMethods.Companion.getNetworkUploadSpeed(context));
            jsonObject.put("network_download_speed", UtilMethods.Companion.getNetworkDownloadSpeed(context));

        } catch (Exception e) {
            Log.e(TAG, "getConnectivityMetrics: " + e.getMessage() );
        }
        return jsonObject;
    }


    /**
     * Adds video_metrics for the lead, choosing the id by the same key priority as
     * getImageMetrics. Each field is a separate lookup in the Videos table, keyed by its lead_id
     * column; the table's image_* columns fill the video_* keys.
     */
    public static void getVideoMetrics(AISQLLiteAdapter sqlLiteAdapter, JSONObject jsonObject) {
        try {
            String leadId = "";
            if (jsonObject.has("lead_id")) {
                leadId = jsonObject.getString("lead_id");
            }

            if (jsonObject.has("int_id")) {
                leadId = jsonObject.getString("int_id");
            }

            if (jsonObject.has("cd_id")) {
                leadId = jsonObject.getString("cd_id");
            }

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("video_size", sqlLiteAdapter.getDataFromTableCommon("Videos", "image_size", "lead_id", leadId));
            jsonObject1.put("video_dimension", sqlLiteAdapter.getDataFromTableCommon("Videos", "image_dimension", "lead_id", leadId));
            jsonObject1.put("video_taken_timestamp", sqlLiteAdapter.getDataFromTableCommon("Videos", "timestamp", "lead_id", leadId));
            jsonObject1.put("video_uploaded_timestamp", sqlLiteAdapter.getDataFromTableCommon("Videos", "image_upload_timestamp", "lead_id", leadId));

            /* Adding Network Info */
            jsonObject1.put("network_type", sqlLiteAdapter.getDataFromTableCommon("Videos", "network_type", "lead_id", leadId));
            jsonObject1.put("network_upload_speed", sqlLiteAdapter.getDataFromTableCommon("Videos", "network_upload_speed", "lead_id", leadId));
            jsonObject1.put("network_download_speed", sqlLiteAdapter.getDataFromTableCommon("Videos", "network_download_speed", "lead_id", leadId));
            jsonObject.put("video_metrics", jsonObject1);
        } catch (Exception e) {
            Log.e(TAG, "getVideoMetrics: " + e.getMessage() );
        }
    }

    /**
     * Same test as isConnectingToInternet, but context must be non-null, and StrictMode is relaxed
     * for the calling thread in the same way.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                    }
                }
            }
        }
        return false;
    }


    /**
     * Opens a mail compose screen addressed to the help desk. The body holds errDescription, the
     * OS and device details, the stored username, usertype and userid, and getScreenDetails. The
     * database file from the app-name folder of external storage is attached. Any failure, such as
     * no mail handler or a path the provider does not share, is only logged.
     */
    public static void openSendMailScreen(Activity activity, StringBuilder errDescription) {
        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, String.format("%s/%s", activity.getResources().getString(com.talmeria.patterns.R.string.app_name), "AIV2.db2"));
        String username = getstringvaluefromkey(activity, "username");

        StringBuilder body = new StringBuilder();
        body.append("Dear Team,").append("\n").append("\n")
                .append("We are facing issue on completing the leads, please resolve as soon as possible.")
                .append("\n").append("\n")
                .append(errDescription).append("\n").append("\n")
                .append("VERSION CODE : ").append(android.os.Build.VERSION.SDK_INT)
                .append("\n")
                .append("VERSION NAME : ").append(android.os.Build.VERSION.RELEASE)
                .append("\n")
                .append("APP VERSION : ").append("1.17.0")
                .append("\n")
                .append("APP CODE : ").append(136)
                .append("\n").append("\n")
                .append("MAKE : ").append(Build.MANUFACTURER)
                .append("\n")
                .append("MODEL : ").append(Build.MODEL)
                .append("\n")
                .append("VARIANT : ").append(Build.DEVICE)
                .append("\n").append("\n")
                .append("USERNAME : ").append(username)
                .append("\n")
                .append("USERTYPE : ").append(getstringvaluefromkey(activity, "usertype"))
                .append("\n")
                .append("USERID : ").append(getstringvaluefromkey(activity, "userid"))
                .append("\n").append("\n").append("Screen Details : ").append(getScreenDetails(activity))
                .append("\n").append("\n").append("Thanks")
                .append("\n").append(username);


        String[] TO = new String[]{"helpdesk@inspection.example"};

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help " + username);
            emailIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(body));
            // The attachment URI comes from FileProvider, whose authority is this package name
            // plus ".provider", so that the receiving app can read the file.
            emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file));

            PackageManager packageManager = activity.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(emailIntent, 0);
            ResolveInfo best = null;
            // Keeps the last handler whose package ends in ".gm" or whose class name contains the
            // matched text. If none matches, the system chooses the handler.
            for (ResolveInfo info : activities)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            activity.startActivity(emailIntent);
        } catch (Exception e) {
            Log.e(TAG, "openSendMailScreen: " + e.getMessage() );
        }
    }

    /**
     * Pixel size, density and dpi of the default display as text lines for the help mail; "" for a
     * null activity.
     */
    public static String getScreenDetails(Activity activity) {
        if (activity == null) {
            return "";
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String strDetails = "";
        strDetails = "\nWidth : Height -> " + displayMetrics.widthPixels + ":" + displayMetrics.heightPixels +
                "\n" + "densityDpi: " + displayMetrics.densityDpi + "\n" + "density: " + displayMetrics.density +
                "\n" + "scaledDensity: " + displayMetrics.scaledDensity + "\n" + "xdpi: " + displayMetrics.xdpi +
                "\n" + "ydpi: " + displayMetrics.ydpi;
        return strDetails;
    }

    /**
     * Two digits at least, for the older video screen's countdown: 7 gives "07", 42 gives "42".
     */
    public static String getTwoDigit(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    /**
     * Example: manufacturer "abc" with model "abc One" gives "Abc One"; with model "Z5" it gives
     * "Abc Z5".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character changes: "abc" gives "Abc", while "ABC" stays as it is.
     */
    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Closes only a non-null cursor that is still open, so a second call does nothing.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * The older splash's answer to an app that is behind the server's version: the update screen
     * that the version check opens.
     */
    public static void Version(Activity activity, Context context) {
        // context supplies the package for the intent, and activity starts it.
        activity.startActivity(new Intent(context, UpdateAlertDialogActivity.class));
    }

    /**
     * The first address of this device that is not a loopback one, of the family asked for
     * (IPv6 without its zone, upper case), or "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    String hostAddress = address.getHostAddress();
                    // An address counts as IPv4 when its text has no ':'. Example with useIPv4
                    // false: "fe80::1%wlan0" gives "FE80::1".
                    boolean isIPv4 = hostAddress.indexOf(':') < 0;
                    if (!address.isLoopbackAddress() && isIPv4 == useIPv4) {
                        int zone = hostAddress.indexOf('%');
                        return isIPv4 ? hostAddress : (zone < 0 ? hostAddress : hostAddress.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getIPAddress: " + e.getMessage());
        }
        return "";
    }

    /**
     * True while the older step upload service, AITransSteps, runs in this app.
     */
    public static boolean isServiceRunning(Context context) {
        // Asks for every running service and matches each one by the full class name of
        // AITransSteps.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AITransSteps.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: SDK 22 gives "Lollipop". Levels with no case, such as 20 or 30 and later, give "Not
     * Found".
     */
    public static String devicesGetDetails() {
        String codeName = "Not Found";
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.JELLY_BEAN:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                codeName = "Jelly Bean";
                break;
            case Build.VERSION_CODES.KITKAT:
                codeName = "KitKat";
                break;
            case Build.VERSION_CODES.LOLLIPOP:
            case 22:
                codeName = "Lollipop";
                break;
            case 23:
                codeName = "Marshmallow";
                break;
            case 24:
            case 25:
                codeName = "Nougat";
                break;
            case 26:
            case 27:
                codeName = "Oreo";
                break;
            case 28:
                codeName = "Pie";
                break;
            case 29:
                codeName = "Q";
                break;
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                codeName = "Ice Cream Sandwich";
                break;
        }

        return codeName;
    }

    /**
     * Expands the seven category codes of getVehiCateXMart. Any other code is left out, so
     * {"2W","XX","PV"} gives two entries, the second a bare "PV".
     */
    private static String[] getCategoryDesc(String[] strOption) {
        List<String> list = new ArrayList<>();
        for (String s : strOption) {
            switch (s) {
                case "2W":
                    list.add(s + " - Scooty, activa, non-gear bike, gear bikes & any 2-wheeler");
                    break;
                case "3W":
                    list.add(s + " - Auto rickshaw & 3-wheel loading vehicle");
                    break;
                case "4W":
                    list.add(s + " - Cars, SUVs, MUVs for both Private and Taxi permit");
                    break;
                case "CV":
                    list.add(s + " - Goods Carrier, Commercial vehicle, LCV, HCV, SCV, ICV");
                    break;
                case "FE":
                    list.add(s + " - Tractor");
                    break;
                case "CE":
                    list.add(s + " - Machines, JCB, Earth Movers, Rig Machine");
                    break;
                case "PV":
                    list.add(s);
                    break;
                default:
                    break;
            }
        }

        return list.toArray(new String[0]);
    }

}
