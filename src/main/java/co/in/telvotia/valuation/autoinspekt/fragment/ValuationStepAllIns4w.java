/*
 * Runs the four-wheeler inspection form: it gathers insured and vehicle details through text
 * fields and search pickers, photos and a short video through camera activities, and posts
 * everything through WebServicesCall as intimationCreateWithValuationInsert. Views, capture stamps
 * and helpers are kept in static fields so the static entry points (initLoad, loadMake, loadModel,
 * loadVariant, loadNext and the clear methods) can update the newest form without an instance,
 * while image paths and make, model and variant IDs live in PIMainscreen. onCreateView attaches
 * the Next check, then initView binds views, copies context objects into statics, takes a location
 * and, in edit mode, asks for the saved record. Tapping a slot stamps time and position before the
 * camera opens, and the tyre rows appear only for segments E to I.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CamaraActivityPI;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.services.LocationService;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*Fragment to capture all details*/
public class ValuationStepAllIns4w extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Image views for the photo slots, the picker arrows and the tick marks. They are static so
     * the static methods (initLoad, the load methods, the clear methods) can reach them, and each
     * run of initView rebinds them to the layout it was given, so they point at whichever form was
     * built last.
     */
    public static ImageView ivOdometer, ivRCcopy, ivManuf, ivModel, ivVariant, ivYOM, ivFuelType, ivCNGLPG, ivINSType, ivStatus, ivVehType, ivChasisimprint, ivCloseupDamage1, ivCloseupDamage2, ivCloseupDamage3, ivCloseupDamage4, ivCloseupDamage5, ivCloseupDamage10, ivCloseupDamage11, ivCloseupDamage12, ivCloseupDamage13, ivCloseupDamage14, ivCloseupDamage15, ivCloseupDamage16, ivCloseupDamage17, ivVideo, ivTickManuf, ivTickModel, ivTickVariant, ivTickYOM, ivTickVehType, ivTickFuelType, ivTickCNGLPG, ivTickINSType, ivTickStatus, ivTickVideo, ivWindscreenglass;
    /**
     * Labels that show picker choices, plus the captions of the tyre rows; those captions are
     * hidden and shown together with the matching tyre row layouts.
     */
    public static TextView tvManuf, tvModel, tvVariant, tvYOM, tvVehType, tvFuelType, tvCNGLPG, tvINSType, tvStatus, tvVideo, tvvrftdi4w, tvvrftmi4w, tvvrrtdi4w, tvvrrtmi4w, tvvlftdi4w, tvvlftmi4w, tvvlrtdi4w, tvvlrtmi4w, tvvstdni4w, tvvstmi4w, tvvstatus4w;
    static String TAG = "ValuationStepAllIns4w";
    /**
     * Capture time and position for each slot, kept as strings so they go into the request
     * unchanged. The prefixes do not match the slot names: windscreen_glass_photo_* goes with
     * strWindscreenglass, engine_rpm_photo_* with strOdometerVal, chassis_thumb_* with
     * strChasisimprint, rc_* with strRCcopy, short_video_* with the video and damageN_* with
     * strCloseupDamageN. The field strDate holds the last year picked in setDate and is separate
     * from the strDate() method.
     */
    public static String windscreen_glass_photo_lat, windscreen_glass_photo_lng, windscreen_glass_photo_date, strDate = "", engine_rpm_photo_lat, engine_rpm_photo_lng, engine_rpm_photo_date, chassis_thumb_lat, chassis_thumb_lng, chassis_thumb_date, rc_date, short_video_date, rc_lat, rc_lng, short_video_lat, short_video_lng, damage1_lng, damage1_lat, damage1_date, damage2_lng, damage2_lat, damage2_date, damage3_lng, damage3_date, damage3_lat, damage4_lng, damage4_lat, damage4_date, damage5_lng, damage5_lat, damage5_date, damage10_date, damage10_lat, damage10_lng, damage11_date, damage11_lat, damage11_lng, damage12_date, damage12_lat, damage12_lng, damage13_date, damage13_lat, damage13_lng, damage14_date, damage14_lat, damage14_lng, damage15_date, damage15_lat, damage15_lng, damage16_date, damage16_lat, damage16_lng, damage17_date, damage17_lat, damage17_lng;
    /**
     * Set in initView so the static loadNext, which has no fragment of its own to ask, can start a
     * transaction.
     */
    public static FragmentManager fragmentM;
    /**
     * Set true only by the date dialog's OK button, then cleared after every onDateSet call and by
     * Cancel, so onDateSet writes the label only when OK led to it.
     */
    public static boolean isoktorepo = false;
    /**
     * Form inputs. The et*4w fields hold tyre make and DOT text; they are sent with every
     * submission, even while their rows are hidden.
     */
    static EditText etInsName, etInsMb, etRegNo, etEngineNo, etChassisNo, etOdoMtr, etDamage, etrftmi4w, etrftdi4w, etrrtmi4w, etrrtdi4w, etlftmi4w, etlftdi4w, etlrtmi4w, etlrtdi4w, etstmi4w, etstdni4w, etInsEMail;
    static LinearLayout llVideo;
    /**
     * Tyre rows: hidden in initView and shown together only when a segment lookup gives E, F, G, H
     * or I.
     */
    static LinearLayout lllftdi4w, lllftmi4w, lllrtdi4w, lllrtmi4w, llrrtdi4w, llrrtmi4w, llrftdi4w, llrftmi4w, llstdni4w, llstmi4w;

    /**
     * res, context and activity are copied from the fragment in initView so static callers can use
     * them; they refer to whichever instance ran initView last.
     */
    static Resources res;
    static LinearLayout llManuf, llModel, llVariant, llYOM, llFuelType, llCNGLPG, llINSType, llStatus, llVehType;
    static Context context;
    /**
     * Replaced with a fresh Calendar on each setDate call.
     */
    static Calendar myCalendar;
    static Activity activity;
    /**
     * The picker row last tapped among make, model and variant; the static load methods pass it to
     * the search dialog. It is a different variable from the local named view in onCreateView.
     */
    static View view;
    /**
     * Position sent with the submission. getLocation fills it at setup, each capture tap
     * overwrites it from GPSTracker, and initLoad may replace it with the saved values.
     */
    public static Double latitude, longitude;
    static int cabinvalue;
    /**
     * Shared adapter from AISQLLiteAdapter.getInstance; each lookup in this class wraps its
     * queries in open and close.
     */
    public static AISQLLiteAdapter dbAdapter;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    Button btNext;
    /**
     * Tappable photo slots. rlCloseupDamage18 gets no listener; only its visibility is set.
     */
    RelativeLayout rlOdometer, rlWindscreenglass, rlChasisimprint, rlRCcopy, rlCloseupDamage1, rlCloseupDamage2, rlCloseupDamage3, rlCloseupDamage4, rlCloseupDamage5, rlCloseupDamage10, rlCloseupDamage11, rlCloseupDamage12, rlCloseupDamage13, rlCloseupDamage14, rlCloseupDamage15, rlCloseupDamage16, rlCloseupDamage17, rlCloseupDamage18;
    /**
     * One camera intent, built in initView with no extras and reused for every slot, so the intent
     * itself does not tell the slots apart; the tapped slot is recorded in the static
     * clickedImage.
     */
    Intent intentImage;
    public String title;
    /**
     * GPS helper made in onCreateView; onClick reads it on every tap.
     */
    private GPSTracker mgps;
    /**
     * Public so other classes can read which slot was tapped. Photo slots set clickedImage to 1 to
     * 17 (windscreen 1, odometer 2, chassis imprint 3, RC copy 4, damage 1 to 5 as 5 to 9, damage
     * 10 to 17 as their own numbers) and clickedImageCon to 0; the video sets clickedImage to 100
     * and leaves clickedImageCon unchanged.
     */
    public static int clickedImageCon, clickedImage;

    /*Method to inflate view*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: Start " + System.currentTimeMillis());
        Mainscreen.currFragName = getClass().getSimpleName();
        // The local named view hides the static field of that name; the static one is set only by
        // the make, model and variant row listeners.
        View view = inflater.inflate(R.layout.valuation_step_all_ins_4w, container, false);
        Log.i(TAG, "onCreateView: after inflate " + System.currentTimeMillis());
        btNext = view.findViewById(R.id.btNext);
        // Resets the shared PIMainscreen.strCategory value to "0" each time this view is created.
        PIMainscreen.strCategory = "0";
        mgps = new GPSTracker(getActivity());
        // Every input is read from the static fields when Next is tapped, not when the listener is
        // attached, so this works even though initView binds those fields afterwards.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strInsName = etInsName.getText().toString();
                String strInsMb = etInsMb.getText().toString();
                String strInsEMail = etInsEMail.getText().toString();
                String strRegNo = etRegNo.getText().toString();
                String strManuf = tvManuf.getText().toString();
                String strModel = tvModel.getText().toString();
                String strVariant = tvVariant.getText().toString();
                String strYOM = tvYOM.getText().toString();
                String strInspectionType = tvINSType.getText().toString();
                String strEngineNo = etEngineNo.getText().toString();
                String strChasisNo = etChassisNo.getText().toString();
                String strOdoMtr = etOdoMtr.getText().toString();
                String strFuelType = tvFuelType.getText().toString();
                String strCNGLPG = tvCNGLPG.getText().toString();
                String strDamage = etDamage.getText().toString();
                // The UtilsAI client check picks one of two rule sets. The client path needs only
                // a valid registration number, the video and fifteen photos; the other path needs
                // every text field and picker filled and checked, an odometer reading, the video
                // and nine photos.
                if (UtilsAI.Companion.isCoverFoxClient(getActivity())) {
                    if (strRegNo.equals("")) {
                        Util.alertMessage(getActivity(), "" + getResources().getString(R.string.pls_enter_reg_no));
                        // The red hint marks the empty field, and return ends the tap with no
                        // request sent.
                        etRegNo.setHintTextColor(getResources()
                                .getColor(R.color.red));
                        return;
                    }
                    // Runs after the empty check, so an empty number gets its own message first.
                    if (!UtilsAI.Companion.isValidRegNumber(strRegNo)) {
                        Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                        return;
                    }
                    // A null or empty video path stops the submission before any photo is checked.
                    if (PIMainscreen.strVideoURL == null || PIMainscreen.strVideoURL.equals("")) {/*Proper Video*/
                        Util.alertMessage(getActivity(), "Please take a proper video");
                        return;
                    }

                    // Checks the four main photos, damage 1 to 5 and damage 10 to 15. Damage 16
                    // and 17 are not tested, so they can stay empty; jsonMakeforSubmit then leaves
                    // their keys out.
                    if (!PIMainscreen.strWindscreenglass.equals("") && !PIMainscreen.strOdometerVal.equals("") && !PIMainscreen.strChasisimprint.equals("") && !PIMainscreen.strRCcopy.equals("") && !PIMainscreen.strCloseupDamage1.equals("") && !PIMainscreen.strCloseupDamage2.equals("") && !PIMainscreen.strCloseupDamage3.equals("") && !PIMainscreen.strCloseupDamage4.equals("") && !PIMainscreen.strCloseupDamage5.equals("") && !PIMainscreen.strCloseupDamage10.equals("") && !PIMainscreen.strCloseupDamage11.equals("") && !PIMainscreen.strCloseupDamage12.equals("") && !PIMainscreen.strCloseupDamage13.equals("") && !PIMainscreen.strCloseupDamage14.equals("") && !PIMainscreen.strCloseupDamage15.equals("")) {
                        // The payload is built at the moment of the tap, so it holds the current
                        // form text, the shared paths and the latest stamps.
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforSubmit(), "intimationCreateWithValuationInsert");
                    } else {
                        Util.alertMessage(getActivity(), "" + getString(R.string.pls_capture_all_imgs));
                    }
                } else {
                    // Checks run in order and stop at the first failure, so one message is shown
                    // per tap. The email is not in this empty list; an empty email fails the
                    // pattern check below and gets the email message.
                    if (strInsName.equals("") || strInsMb.equals("") || strRegNo.equals("") || strManuf.equals("") || strModel.equals("") || strVariant.equals("") || strYOM.equals("") || strInspectionType.equals("") || strEngineNo.equals("") || strChasisNo.equals("") || strOdoMtr.equals("") || strFuelType.equals("") || strCNGLPG.equals("") || strDamage.equals("")) {
                        Util.alertMessage(getActivity(), "Please enter all fields");
                    } else if (!UtilsAI.Companion.isValidMobileNumber(strInsMb)) {
                        Util.alertMessage(getActivity(), getString(R.string.pls_enter_valid_mobile_no));
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(strInsEMail).matches()) {
                        Util.alertMessage(getActivity(), "Please enter correct email id");
                    } else if (!UtilsAI.Companion.isValidRegNumber(strRegNo)) {
                        Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    } else if (strEngineNo.length() < 7) {
                        Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
                    } else if (strChasisNo.length() < 7) {
                        Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
                    } else {
                        // Text that does not parse as an int sets the reading above the bound
                        // below, so it is rejected. This includes values beyond the int range,
                        // such as 3000000000.
                        int odometerReading = 0;
                        try {
                            odometerReading = Integer.parseInt(strOdoMtr);
                        } catch (Exception e) {
                            Log.i(TAG, "onClick: " + e.getMessage());
                            odometerReading = Integer.MAX_VALUE;
                        }

                        // The bound is inclusive: "500000" passes and "500001" is stopped.
                        if (odometerReading > 500000) {
                            Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
                        } else if (PIMainscreen.strVideoURL != null && !PIMainscreen.strVideoURL.equals("")) {/*Video*/
                            // On this path only the four main photos and damage 1 to 5 are
                            // required; the strVideoURL test inside is already known to pass.
                            if (!PIMainscreen.strVideoURL.equals("") && !PIMainscreen.strWindscreenglass.equals("") && !PIMainscreen.strOdometerVal.equals("") && !PIMainscreen.strChasisimprint.equals("") && !PIMainscreen.strRCcopy.equals("") && !PIMainscreen.strCloseupDamage1.equals("") && !PIMainscreen.strCloseupDamage2.equals("") && !PIMainscreen.strCloseupDamage3.equals("") && !PIMainscreen.strCloseupDamage4.equals("") && !PIMainscreen.strCloseupDamage5.equals("")) {
                                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforSubmit(), "intimationCreateWithValuationInsert");
                            } else {
                                Util.alertMessage(getActivity(), "Please select all the images");
                            }
                        } else {/*Proper Video*/
                            Util.alertMessage(getActivity(), "Please take a proper video");
                        }
                    }
                }

            }
        });
        // initView runs after the Next listener is attached and before the view is handed back.
        initView(view);
        // Uses the static activity that initView has just set; the stepDetailPI key is reset to
        // "0" every time the screen is built.
        Util.setvalueAgainstKey(activity, "stepDetailPI", "0");
        return view;
    }

    /*Method to intialize view*/
    public void initView(View view) {
        Mainscreen.currFragName = getClass().getSimpleName();
        // Kept for loadNext, which commits transactions through it.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        // Stored statically so initLoad and the listeners share one adapter.
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        // getLocation assigns latitude and longitude on every branch, so they are set before the
        // first capture tap.
        getLocation();
        // Built after activity is set, since the intent needs it as its context.
        intentImage = new Intent(activity, CamaraActivityPI.class);
        llManuf = view.findViewById(R.id.llManuf);
        llModel = view.findViewById(R.id.llModel);
        llVariant = view.findViewById(R.id.llVariant);
        llYOM = view.findViewById(R.id.llYOM);
        llFuelType = view.findViewById(R.id.llFuelType);
        llCNGLPG = view.findViewById(R.id.llCNGLPG);
        llINSType = view.findViewById(R.id.llINSType);
        llStatus = view.findViewById(R.id.llStatus);
        llVideo = view.findViewById(R.id.llVideo);
        llrftmi4w = view.findViewById(R.id.llrftmi4w);
        llrftdi4w = view.findViewById(R.id.llrftdi4w);
        llrrtmi4w = view.findViewById(R.id.llrrtmi4w);
        llrrtdi4w = view.findViewById(R.id.llrrtdi4w);
        lllftmi4w = view.findViewById(R.id.lllftmi4w);
        lllftdi4w = view.findViewById(R.id.lllftdi4w);
        lllrtmi4w = view.findViewById(R.id.lllrtmi4w);
        lllrtdi4w = view.findViewById(R.id.lllrtdi4w);
        llstmi4w = view.findViewById(R.id.llstmi4w);
        llstdni4w = view.findViewById(R.id.llstdni4w);
        llVehType = view.findViewById(R.id.llVehType);
        tvManuf = view.findViewById(R.id.tvManuf);
        tvModel = view.findViewById(R.id.tvModel);
        tvVariant = view.findViewById(R.id.tvVariant);
        tvYOM = view.findViewById(R.id.tvYOM);
        tvFuelType = view.findViewById(R.id.tvFuelType);
        tvCNGLPG = view.findViewById(R.id.tvCNGLPG);
        tvINSType = view.findViewById(R.id.tvINSType);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvVideo = view.findViewById(R.id.tvVideo);
        tvvrftmi4w = view.findViewById(R.id.tvvrftmi4w);
        tvvrftdi4w = view.findViewById(R.id.tvvrftdi4w);
        tvvrrtmi4w = view.findViewById(R.id.tvvrrtmi4w);
        tvvrrtdi4w = view.findViewById(R.id.tvvrrtdi4w);
        tvvlftmi4w = view.findViewById(R.id.tvvlftmi4w);
        tvvlftdi4w = view.findViewById(R.id.tvvlftdi4w);
        tvvlrtmi4w = view.findViewById(R.id.tvvlrtmi4w);
        tvvlrtdi4w = view.findViewById(R.id.tvvlrtdi4w);
        tvvstmi4w = view.findViewById(R.id.tvvstmi4w);
        tvvstdni4w = view.findViewById(R.id.tvvstdni4w);
        tvVehType = view.findViewById(R.id.tvVehType);
        tvvstatus4w = view.findViewById(R.id.tvvstatus4w);
        ivManuf = view.findViewById(R.id.ivManuf);
        ivModel = view.findViewById(R.id.ivSelectModel);
        ivVariant = view.findViewById(R.id.ivSelectVariant);
        ivYOM = view.findViewById(R.id.ivSelectYOM);
        ivFuelType = view.findViewById(R.id.ivSelectFuelType);
        ivCNGLPG = view.findViewById(R.id.ivSelectCNGLPG);
        ivINSType = view.findViewById(R.id.ivSelectINSType);
        ivStatus = view.findViewById(R.id.ivSelectStatus);
        ivVideo = view.findViewById(R.id.ivSelectVideo);
        ivVehType = view.findViewById(R.id.ivVehType);
        ivTickManuf = view.findViewById(R.id.ivTickManuf);
        ivTickModel = view.findViewById(R.id.ivTickModel);
        ivTickVariant = view.findViewById(R.id.ivTickVariant);
        ivTickYOM = view.findViewById(R.id.ivTickYOM);
        ivTickFuelType = view.findViewById(R.id.ivTickFuelType);
        ivTickCNGLPG = view.findViewById(R.id.ivTickCNGLPG);
        ivTickINSType = view.findViewById(R.id.ivTickINSType);
        ivTickStatus = view.findViewById(R.id.ivTickStatus);
        ivTickVideo = view.findViewById(R.id.ivTickVideo);
        ivTickVehType = view.findViewById(R.id.ivTickVehType);
        etInsName = view.findViewById(R.id.etInsName);
        etInsMb = view.findViewById(R.id.etInsMb);
        etRegNo = view.findViewById(R.id.etRegNo);
        etEngineNo = view.findViewById(R.id.etEngineNo);
        etChassisNo = view.findViewById(R.id.etChassisNo);
        etOdoMtr = view.findViewById(R.id.etOdoMtr);
        etDamage = view.findViewById(R.id.etDamage);
        etrftmi4w = view.findViewById(R.id.etrftmi4w);
        etrftdi4w = view.findViewById(R.id.etrftdi4w);
        etrrtmi4w = view.findViewById(R.id.etrrtmi4w);
        etrrtdi4w = view.findViewById(R.id.etrrtdi4w);
        etlftmi4w = view.findViewById(R.id.etlftmi4w);
        etlftdi4w = view.findViewById(R.id.etlftdi4w);
        etlrtmi4w = view.findViewById(R.id.etlrtmi4w);
        etlrtdi4w = view.findViewById(R.id.etlrtdi4w);
        etstmi4w = view.findViewById(R.id.etstmi4w);
        etstdni4w = view.findViewById(R.id.etstdni4w);
        etInsEMail = view.findViewById(R.id.etInsEMail);
        rlWindscreenglass = view.findViewById(R.id.rlWindscreenglass);
        rlOdometer = view.findViewById(R.id.rlOdometer);
        rlChasisimprint = view.findViewById(R.id.rlChasisimprint);
        rlRCcopy = view.findViewById(R.id.rlRCcopy);
        rlCloseupDamage1 = view.findViewById(R.id.rlCloseupDamage1);
        rlCloseupDamage2 = view.findViewById(R.id.rlCloseupDamage2);
        rlCloseupDamage3 = view.findViewById(R.id.rlCloseupDamage3);
        rlCloseupDamage4 = view.findViewById(R.id.rlCloseupDamage4);
        rlCloseupDamage5 = view.findViewById(R.id.rlCloseupDamage5);
        rlCloseupDamage10 = view.findViewById(R.id.rlCloseupDamage10);
        rlCloseupDamage11 = view.findViewById(R.id.rlCloseupDamage11);
        rlCloseupDamage12 = view.findViewById(R.id.rlCloseupDamage12);
        rlCloseupDamage13 = view.findViewById(R.id.rlCloseupDamage13);
        rlCloseupDamage14 = view.findViewById(R.id.rlCloseupDamage14);
        rlCloseupDamage15 = view.findViewById(R.id.rlCloseupDamage15);
        rlCloseupDamage16 = view.findViewById(R.id.rlCloseupDamage16);
        rlCloseupDamage17 = view.findViewById(R.id.rlCloseupDamage17);
        rlCloseupDamage18 = view.findViewById(R.id.rlCloseupDamage18);
        ivWindscreenglass = view.findViewById(R.id.ivWindscreenglass);
        ivOdometer = view.findViewById(R.id.ivOdometer);
        ivChasisimprint = view.findViewById(R.id.ivChasisimprint);
        ivRCcopy = view.findViewById(R.id.ivRCcopy);
        ivCloseupDamage1 = view.findViewById(R.id.ivCloseupDamage1);
        ivCloseupDamage2 = view.findViewById(R.id.ivCloseupDamage2);
        ivCloseupDamage3 = view.findViewById(R.id.ivCloseupDamage3);
        ivCloseupDamage4 = view.findViewById(R.id.ivCloseupDamage4);
        ivCloseupDamage5 = view.findViewById(R.id.ivCloseupDamage5);
        ivCloseupDamage10 = view.findViewById(R.id.ivCloseupDamage10);
        ivCloseupDamage11 = view.findViewById(R.id.ivCloseupDamage11);
        ivCloseupDamage12 = view.findViewById(R.id.ivCloseupDamage12);
        ivCloseupDamage13 = view.findViewById(R.id.ivCloseupDamage13);
        ivCloseupDamage14 = view.findViewById(R.id.ivCloseupDamage14);
        ivCloseupDamage15 = view.findViewById(R.id.ivCloseupDamage15);
        ivCloseupDamage16 = view.findViewById(R.id.ivCloseupDamage16);
        ivCloseupDamage17 = view.findViewById(R.id.ivCloseupDamage17);
        // Tyre rows and captions start hidden; the year picker, the variant text watcher or
        // initLoad shows them when the segment is E to I.
        llrftmi4w.setVisibility(View.GONE);
        llrftdi4w.setVisibility(View.GONE);
        llrrtmi4w.setVisibility(View.GONE);
        llrrtdi4w.setVisibility(View.GONE);
        lllftmi4w.setVisibility(View.GONE);
        lllftdi4w.setVisibility(View.GONE);
        lllrtmi4w.setVisibility(View.GONE);
        lllrtdi4w.setVisibility(View.GONE);
        llstmi4w.setVisibility(View.GONE);
        llstdni4w.setVisibility(View.GONE);
        tvvrftmi4w.setVisibility(View.GONE);
        tvvrftdi4w.setVisibility(View.GONE);
        tvvrrtmi4w.setVisibility(View.GONE);
        tvvrrtdi4w.setVisibility(View.GONE);
        tvvlftmi4w.setVisibility(View.GONE);
        tvvlftdi4w.setVisibility(View.GONE);
        tvvlrtmi4w.setVisibility(View.GONE);
        tvvlrtdi4w.setVisibility(View.GONE);
        tvvstmi4w.setVisibility(View.GONE);
        tvvstdni4w.setVisibility(View.GONE);
        // When the stored flag PICANEDIT is "T", the saved intimation named by the stored cd_id is
        // requested so the form can be refilled; jsonMakeforSubmit sends the same cd_id back with
        // the submission.
        if (Util.getstringvaluefromkey(activity, "PICANEDIT").equals("T")) {
            JSONObject jsonMake = new JSONObject();
            try {
                jsonMake.put("cd_id", Util.getstringvaluefromkey(activity, "cd_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebServicesCall.webCall(getActivity(), getContext(), jsonMake, "getintimation");
        }
        // Listeners attach only after every view above is bound, because the listeners read those
        // static fields.
        onClickLis();
        // Status and damage slots 10 to 18 show only for the client that passes the UtilsAI check.
        // INVISIBLE for rlCloseupDamage18 hides it but keeps its space in the layout, while GONE
        // in the other branch removes the space.
        if (UtilsAI.Companion.isCoverFoxClient(getActivity())) {
            llStatus.setVisibility(View.VISIBLE);
            tvvstatus4w.setVisibility(View.VISIBLE);
            rlCloseupDamage10.setVisibility(View.VISIBLE);
            rlCloseupDamage11.setVisibility(View.VISIBLE);
            rlCloseupDamage12.setVisibility(View.VISIBLE);
            rlCloseupDamage13.setVisibility(View.VISIBLE);
            rlCloseupDamage14.setVisibility(View.VISIBLE);
            rlCloseupDamage15.setVisibility(View.VISIBLE);
            rlCloseupDamage16.setVisibility(View.VISIBLE);
            rlCloseupDamage17.setVisibility(View.VISIBLE);
            rlCloseupDamage18.setVisibility(View.INVISIBLE);
        } else {
            llStatus.setVisibility(View.GONE);
            tvvstatus4w.setVisibility(View.GONE);
            rlCloseupDamage10.setVisibility(View.GONE);
            rlCloseupDamage11.setVisibility(View.GONE);
            rlCloseupDamage12.setVisibility(View.GONE);
            rlCloseupDamage13.setVisibility(View.GONE);
            rlCloseupDamage14.setVisibility(View.GONE);
            rlCloseupDamage15.setVisibility(View.GONE);
            rlCloseupDamage16.setVisibility(View.GONE);
            rlCloseupDamage17.setVisibility(View.GONE);
            rlCloseupDamage18.setVisibility(View.GONE);
        }
    }

    /*Method to set listener*/
    public void onClickLis() {
        // Each picker row needs the one before it: make needs a vehicle category, model needs a
        // make, variant needs a model. The tapped row goes into the static view so the static load
        // methods can hand it to the search dialog.
        llManuf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                if (!tvVehType.getText().toString().equals("")) {
                    view = v;
                    // The make request carries the category code from jsonMakeforMake, so the list
                    // depends on the chosen category.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "SIMake");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Vehicle Category");
                }
            }
        });
        llModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                if (!tvManuf.getText().toString().equals("")) {
                    view = v;
                    // The model request carries the make ID from PIMainscreen and the category
                    // code.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "SIModel");
                } else {
                    Util.alertMessage(getActivity(), "Please SelectManufacturer");
                }
            }
        });
        llVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                if (!tvModel.getText().toString().equals("")) {
                    view = v;
                    // The variant request carries the model and make IDs and the category code.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(), "SIVariant");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Model");
                }
            }
        });
        llYOM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                // Shows the year dialog; the result is written by the dialog's own callback, not
                // here.
                setDate(getActivity(), tvYOM, ivYOM, ivTickYOM);

                // setDate only shows the dialog and returns, so this lookup runs at once with the
                // make, model and variant IDs already in PIMainscreen, not after a year is chosen.
                dbAdapter.open();
                String segment = dbAdapter.getMasterVariantBasedSegment(PIMainscreen.strInsMake, PIMainscreen.strInsModel, PIMainscreen.strInsVariant);
                Log.e(TAG, segment);
                // Tyre details are shown only for segments E to I
                if (!segment.equals("")) {
                    if (segment.equalsIgnoreCase("E") || segment.equalsIgnoreCase("F") || segment.equalsIgnoreCase("G") || segment.equalsIgnoreCase("H") || segment.equalsIgnoreCase("I")) {
                        llrftmi4w.setVisibility(View.VISIBLE);
                        llrftdi4w.setVisibility(View.VISIBLE);
                        llrrtmi4w.setVisibility(View.VISIBLE);
                        llrrtdi4w.setVisibility(View.VISIBLE);
                        lllftmi4w.setVisibility(View.VISIBLE);
                        lllftdi4w.setVisibility(View.VISIBLE);
                        lllrtmi4w.setVisibility(View.VISIBLE);
                        lllrtdi4w.setVisibility(View.VISIBLE);
                        llstmi4w.setVisibility(View.VISIBLE);
                        llstdni4w.setVisibility(View.VISIBLE);
                        tvvrftmi4w.setVisibility(View.VISIBLE);
                        tvvrftdi4w.setVisibility(View.VISIBLE);
                        tvvrrtmi4w.setVisibility(View.VISIBLE);
                        tvvrrtdi4w.setVisibility(View.VISIBLE);
                        tvvlftmi4w.setVisibility(View.VISIBLE);
                        tvvlftdi4w.setVisibility(View.VISIBLE);
                        tvvlrtmi4w.setVisibility(View.VISIBLE);
                        tvvlrtdi4w.setVisibility(View.VISIBLE);
                        tvvstmi4w.setVisibility(View.VISIBLE);
                        tvvstdni4w.setVisibility(View.VISIBLE);
                    } else {
                        llrftmi4w.setVisibility(View.GONE);
                        llrftdi4w.setVisibility(View.GONE);
                        llrrtmi4w.setVisibility(View.GONE);
                        llrrtdi4w.setVisibility(View.GONE);
                        lllftmi4w.setVisibility(View.GONE);
                        lllftdi4w.setVisibility(View.GONE);
                        lllrtmi4w.setVisibility(View.GONE);
                        lllrtdi4w.setVisibility(View.GONE);
                        llstmi4w.setVisibility(View.GONE);
                        llstdni4w.setVisibility(View.GONE);
                        tvvrftmi4w.setVisibility(View.GONE);
                        tvvrftdi4w.setVisibility(View.GONE);
                        tvvrrtmi4w.setVisibility(View.GONE);
                        tvvrrtdi4w.setVisibility(View.GONE);
                        tvvlftmi4w.setVisibility(View.GONE);
                        tvvlftdi4w.setVisibility(View.GONE);
                        tvvlrtmi4w.setVisibility(View.GONE);
                        tvvlrtdi4w.setVisibility(View.GONE);
                        tvvstmi4w.setVisibility(View.GONE);
                        tvvstdni4w.setVisibility(View.GONE);
                    }
                }
                dbAdapter.close();
            }
        });
        llFuelType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                // The option list comes from Util.getFuel; the chosen label is turned into a code
                // by UtilMethods.getFuelCode on submit.
                Util.setAlertDialogSearch(v, tvFuelType, ivFuelType, ivTickFuelType, getContext(), getActivity(), "Fuel Type", Util.getFuel);
            }
        });
        llCNGLPG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                // These three words are the exact labels jsonMakeforSubmit turns into "0", "1" and
                // "2" and initLoad turns back, so a new option needs all three places changed.
                String[] getCNGLPG = new String[]{"NA", "YES", "NO"};
                Util.setAlertDialogSearch(v, tvCNGLPG, ivCNGLPG, ivTickCNGLPG, getContext(), getActivity(), "CNG/LPG endorsed", getCNGLPG);
            }
        });
        llINSType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                Util.setAlertDialogSearch(v, tvINSType, ivINSType, ivTickINSType, getContext(), getActivity(), "Inspection Type", Util.getInspType);
            }
        });
        llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                Util.setAlertDialogSearch(v, tvStatus, ivStatus, ivTickStatus, getContext(), getActivity(), "Status", Util.getStatus);
            }
        });
        llVehType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                // Category labels come from resources; the model and variant requests turn labels
                // such as "4W" into codes by text replacement, so the labels must keep those
                // tokens.
                String[] strvalue = getResources().getStringArray(R.array.vehicle_categories);
                Util.setAlertDialogSearch(v, tvVehType, ivVehType, ivTickVehType, getContext(), getActivity(), "Vehicle Category", strvalue);
            }
        });
        // Photo slots and the video row share this fragment's onClick.
        llVideo.setOnClickListener(this);
        rlWindscreenglass.setOnClickListener(this);
        rlOdometer.setOnClickListener(this);
        rlChasisimprint.setOnClickListener(this);
        rlRCcopy.setOnClickListener(this);
        rlCloseupDamage1.setOnClickListener(this);
        rlCloseupDamage2.setOnClickListener(this);
        rlCloseupDamage3.setOnClickListener(this);
        rlCloseupDamage4.setOnClickListener(this);
        rlCloseupDamage5.setOnClickListener(this);
        rlCloseupDamage10.setOnClickListener(this);
        rlCloseupDamage11.setOnClickListener(this);
        rlCloseupDamage12.setOnClickListener(this);
        rlCloseupDamage13.setOnClickListener(this);
        rlCloseupDamage14.setOnClickListener(this);
        rlCloseupDamage15.setOnClickListener(this);
        rlCloseupDamage16.setOnClickListener(this);
        rlCloseupDamage17.setOnClickListener(this);

        // Only the windscreen, odometer, chassis imprint, RC copy and damage 1 to 5 slots get the
        // long-press preview; slots 10 to 17 react to taps only.
        rlWindscreenglass.setOnLongClickListener(this);
        rlOdometer.setOnLongClickListener(this);
        rlChasisimprint.setOnLongClickListener(this);
        rlRCcopy.setOnLongClickListener(this);
        rlCloseupDamage1.setOnLongClickListener(this);
        rlCloseupDamage2.setOnLongClickListener(this);
        rlCloseupDamage3.setOnLongClickListener(this);
        rlCloseupDamage4.setOnLongClickListener(this);
        rlCloseupDamage5.setOnLongClickListener(this);


        // Every change to the variant text, from a picker choice, from initLoad or from
        // clearVariant, re-runs the segment lookup with the IDs in PIMainscreen, so those IDs must
        // be set before the text is.
        tvVariant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dbAdapter.open();

                String segment = dbAdapter.getMasterVariantBasedSegment(PIMainscreen.strInsMake, PIMainscreen.strInsModel, PIMainscreen.strInsVariant);
                Log.e(TAG, segment);
                // An empty segment leaves the tyre rows in their current state, as in the year row
                // listener.
                if (!segment.equals("")) {
                    if (segment.equalsIgnoreCase("E") || segment.equalsIgnoreCase("F") || segment.equalsIgnoreCase("G") || segment.equalsIgnoreCase("H") || segment.equalsIgnoreCase("I")) {
                        llrftmi4w.setVisibility(View.VISIBLE);
                        llrftdi4w.setVisibility(View.VISIBLE);
                        llrrtmi4w.setVisibility(View.VISIBLE);
                        llrrtdi4w.setVisibility(View.VISIBLE);
                        lllftmi4w.setVisibility(View.VISIBLE);
                        lllftdi4w.setVisibility(View.VISIBLE);
                        lllrtmi4w.setVisibility(View.VISIBLE);
                        lllrtdi4w.setVisibility(View.VISIBLE);
                        llstmi4w.setVisibility(View.VISIBLE);
                        llstdni4w.setVisibility(View.VISIBLE);
                        tvvrftmi4w.setVisibility(View.VISIBLE);
                        tvvrftdi4w.setVisibility(View.VISIBLE);
                        tvvrrtmi4w.setVisibility(View.VISIBLE);
                        tvvrrtdi4w.setVisibility(View.VISIBLE);
                        tvvlftmi4w.setVisibility(View.VISIBLE);
                        tvvlftdi4w.setVisibility(View.VISIBLE);
                        tvvlrtmi4w.setVisibility(View.VISIBLE);
                        tvvlrtdi4w.setVisibility(View.VISIBLE);
                        tvvstmi4w.setVisibility(View.VISIBLE);
                        tvvstdni4w.setVisibility(View.VISIBLE);
                    } else {
                        llrftmi4w.setVisibility(View.GONE);
                        llrftdi4w.setVisibility(View.GONE);
                        llrrtmi4w.setVisibility(View.GONE);
                        llrrtdi4w.setVisibility(View.GONE);
                        lllftmi4w.setVisibility(View.GONE);
                        lllftdi4w.setVisibility(View.GONE);
                        lllrtmi4w.setVisibility(View.GONE);
                        lllrtdi4w.setVisibility(View.GONE);
                        llstmi4w.setVisibility(View.GONE);
                        llstdni4w.setVisibility(View.GONE);
                        tvvrftmi4w.setVisibility(View.GONE);
                        tvvrftdi4w.setVisibility(View.GONE);
                        tvvrrtmi4w.setVisibility(View.GONE);
                        tvvrrtdi4w.setVisibility(View.GONE);
                        tvvlftmi4w.setVisibility(View.GONE);
                        tvvlftdi4w.setVisibility(View.GONE);
                        tvvlrtmi4w.setVisibility(View.GONE);
                        tvvlrtdi4w.setVisibility(View.GONE);
                        tvvstmi4w.setVisibility(View.GONE);
                        tvvstdni4w.setVisibility(View.GONE);
                    }
                }
                dbAdapter.close();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /*Current Date Format*/
    public String strDate() {
        // Twelve-hour clock with an AM/PM marker in the device's default locale and time zone: a
        // tap at 14:05:09 gives "02:05:09 PM" after the date part. Each capture stamp uses this
        // format.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        sdf.setLenient(false);
        Date today = new Date();
        String datetime = sdf.format(today);
        return datetime;
    }

    /*Json Formation*/
    public JSONObject jsonMakeforFields() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonMake.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    public JSONObject jsonMake() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonMake.put("int_id", PIMainscreen.strLeadId);
            jsonMake.put("make_id", PIMainscreen.strInsMake);
            jsonMake.put("model_id", PIMainscreen.strInsModel);
            jsonMake.put("variant_id", PIMainscreen.strInsVariant);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Unlike the model and variant requests, the category code here comes from
     * UtilMethods.getVehCategoryCode, the same helper the submission uses.
     */
    public JSONObject jsonMakeforMake() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonMake.put("veh_cat", UtilMethods.Companion.getVehCategoryCode(tvVehType.getText().toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    public JSONObject jsonMakeforModel() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonMake.put("make_id", PIMainscreen.strInsMake);
            // Chained replacement turns the category label into a code, each step working on the
            // result of the one before: "4W" becomes "3", and both "CV" and "COMMERCIAL" become
            // "4".
            jsonMake.put("veh_cat", tvVehType.getText().toString().replace("2W", "1").replace("3W", "2").replace("4W", "3").replace("CV", "4").replace("COMMERCIAL", "4").replace("FE", "5").replace("CE", "6"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    public JSONObject jsonMakeforVariant() {
        JSONObject jsonMake = new JSONObject();
        try {

            jsonMake.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonMake.put("model_id", PIMainscreen.strInsModel);
            jsonMake.put("make_id", PIMainscreen.strInsMake);
            // Same label-to-code chain as jsonMakeforModel; the two must change together.
            jsonMake.put("veh_cat", tvVehType.getText().toString().replace("2W", "1").replace("3W", "2").replace("4W", "3").replace("CV", "4").replace("COMMERCIAL", "4").replace("FE", "5").replace("CE", "6"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    public JSONObject jsonMakeforLocation() {
        JSONObject jsonMake = new JSONObject();
        try {

            jsonMake.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Keys follow the request's names rather than the slot names: the windscreen path goes out as
     * frontside, the odometer path as rightside, the chassis imprint as leftside, the RC copy as
     * rearside, and damage 1 to 5 as chassis_thumb, rc, odometer, engine_rpm_photo and
     * undercarriage. initLoad reads the same keys back, except damage 1 and 2, which it takes from
     * image_chassis_thumb and image_rc.
     */
    public JSONObject jsonMakeforSubmit() {
        JSONObject jsonMake = new JSONObject();
        try {
            // A null value makes JSONObject.put remove the key, so a stamp for a slot that was
            // never tapped is left out instead of being sent as null.
            jsonMake.put("short_video", PIMainscreen.strVideoURL);
            jsonMake.put("short_video_date", short_video_date);
            jsonMake.put("short_video_lat", short_video_lat);
            jsonMake.put("short_video_lng", short_video_lng);


            // Mandatory Images
            jsonMake.put("frontside", PIMainscreen.strWindscreenglass);
            jsonMake.put("frontside_date", windscreen_glass_photo_date);
            jsonMake.put("frontside_lat", windscreen_glass_photo_lat);
            jsonMake.put("frontside_lng", windscreen_glass_photo_lng);

            jsonMake.put("rightside", PIMainscreen.strOdometerVal);
            jsonMake.put("rightside_date", engine_rpm_photo_date);
            jsonMake.put("rightside_lat", engine_rpm_photo_lat);
            jsonMake.put("rightside_lng", engine_rpm_photo_lng);

            jsonMake.put("leftside", PIMainscreen.strChasisimprint);
            jsonMake.put("leftside_date", chassis_thumb_date);
            jsonMake.put("leftside_lat", chassis_thumb_lat);
            jsonMake.put("leftside_lng", chassis_thumb_lng);

            jsonMake.put("rearside", PIMainscreen.strRCcopy);
            jsonMake.put("rearside_date", rc_date);
            jsonMake.put("rearside_lat", rc_lat);
            jsonMake.put("rearside_lng", rc_lng);


            // Damage slots are sent only when they hold a path, so an empty slot sends neither
            // path nor stamps, even if its stamps were set by a cancelled capture.
            if (!PIMainscreen.strCloseupDamage1.equals("")) {
                jsonMake.put("chassis_thumb", PIMainscreen.strCloseupDamage1);
                jsonMake.put("chassis_thumb_date", damage1_date);
                jsonMake.put("chassis_thumb_lat", damage1_lat);
                jsonMake.put("chassis_thumb_lng", damage1_lng);
            }
            if (!PIMainscreen.strCloseupDamage2.equals("")) {
                jsonMake.put("rc", PIMainscreen.strCloseupDamage2);
                jsonMake.put("rc_date", damage2_date);
                jsonMake.put("rc_lat", damage2_lat);
                jsonMake.put("rc_lng", damage2_lng);
            }
            if (!PIMainscreen.strCloseupDamage3.equals("")) {
                jsonMake.put("odometer", PIMainscreen.strCloseupDamage3);
                jsonMake.put("odometer_date", damage3_date);
                jsonMake.put("odometer_lat", damage3_lat);
                jsonMake.put("odometer_lng", damage3_lng);
            }
            if (!PIMainscreen.strCloseupDamage4.equals("")) {
                jsonMake.put("engine_rpm_photo", PIMainscreen.strCloseupDamage4);
                jsonMake.put("engine_rpm_photo_date", damage4_date);
                jsonMake.put("engine_rpm_photo_lat", damage4_lat);
                jsonMake.put("engine_rpm_photo_lng", damage4_lng);
            }

            if (!PIMainscreen.strCloseupDamage5.equals("")) {
                jsonMake.put("undercarriage", PIMainscreen.strCloseupDamage5);
                jsonMake.put("undercarriage_date", damage5_date);
                jsonMake.put("undercarriage_lat", damage5_lat);
                jsonMake.put("undercarriage_lng", damage5_lng);
            }
            // Slots 10 to 17 and the status go only with requests from the client that sees those
            // slots in initView.
            if (UtilsAI.Companion.isCoverFoxClient(getActivity())) {
                if (!PIMainscreen.strCloseupDamage10.equals("")) {
                    jsonMake.put("dicky_photo", PIMainscreen.strCloseupDamage10);
                    jsonMake.put("dicky_photo_date", damage10_date);
                    jsonMake.put("dicky_photo_lat", damage10_lat);
                    jsonMake.put("dicky_photo_lng", damage10_lng);
                }
                if (!PIMainscreen.strCloseupDamage11.equals("")) {
                    jsonMake.put("inside_ws_glass_photo", PIMainscreen.strCloseupDamage11);
                    jsonMake.put("inside_ws_glass_photo_date", damage11_date);
                    jsonMake.put("inside_ws_glass_photo_lat", damage11_lat);
                    jsonMake.put("inside_ws_glass_photo_lng", damage11_lng);
                }
                if (!PIMainscreen.strCloseupDamage12.equals("")) {
                    jsonMake.put("left_front", PIMainscreen.strCloseupDamage12);
                    jsonMake.put("left_front_date", damage12_date);
                    jsonMake.put("left_front_lat", damage12_lat);
                    jsonMake.put("left_front_lng", damage12_lng);
                }
                if (!PIMainscreen.strCloseupDamage13.equals("")) {
                    jsonMake.put("right_front", PIMainscreen.strCloseupDamage13);
                    jsonMake.put("right_front_date", damage13_date);
                    jsonMake.put("right_front_lat", damage13_lat);
                    jsonMake.put("right_front_lng", damage13_lng);
                }
                if (!PIMainscreen.strCloseupDamage14.equals("")) {
                    jsonMake.put("left_rear", PIMainscreen.strCloseupDamage14);
                    jsonMake.put("left_rear_date", damage14_date);
                    jsonMake.put("left_rear_lat", damage14_lat);
                    jsonMake.put("left_rear_lng", damage14_lng);
                }
                if (!PIMainscreen.strCloseupDamage15.equals("")) {
                    jsonMake.put("right_rear", PIMainscreen.strCloseupDamage15);
                    jsonMake.put("right_rear_date", damage15_date);
                    jsonMake.put("right_rear_lat", damage15_lat);
                    jsonMake.put("right_rear_lng", damage15_lng);
                }
                if (!PIMainscreen.strCloseupDamage16.equals("")) {
                    jsonMake.put("damage_1", PIMainscreen.strCloseupDamage16);
                    jsonMake.put("damage_1_date", damage16_date);
                    jsonMake.put("damage_1_lat", damage16_lat);
                    jsonMake.put("damage_1_lng", damage16_lng);
                }
                if (!PIMainscreen.strCloseupDamage17.equals("")) {
                    jsonMake.put("damage_2", PIMainscreen.strCloseupDamage17);
                    jsonMake.put("damage_2_date", damage17_date);
                    jsonMake.put("damage_2_lat", damage17_lat);
                    jsonMake.put("damage_2_lng", damage17_lng);
                }
                jsonMake.put("report_status", UtilMethods.Companion.getStatus(tvStatus.getText().toString()));
            }

            jsonMake.put("insured_name", etInsName.getText().toString());
            jsonMake.put("insured_mobile", etInsMb.getText().toString());
            jsonMake.put("cus_veh_regno", etRegNo.getText().toString());

            jsonMake.put("make_id", PIMainscreen.strInsMake);
            jsonMake.put("model_id", PIMainscreen.strInsModel);
            jsonMake.put("variant_id", PIMainscreen.strInsVariant);
            jsonMake.put("manufact_mon_year", tvYOM.getText().toString());
            jsonMake.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvINSType.getText().toString()));
            // Written for every client; on the client path it replaces the report_status put above
            // with the same value.
            jsonMake.put("report_status", UtilMethods.Companion.getStatus(tvStatus.getText().toString()));
            jsonMake.put("engine_no", etEngineNo.getText().toString());
            jsonMake.put("chassis_no", etChassisNo.getText().toString());
            jsonMake.put("odo_mtr", etOdoMtr.getText().toString());
            jsonMake.put("remarks", etDamage.getText().toString());

            jsonMake.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelType.getText().toString()));
            // "YES" becomes "1"; "NA" is replaced before "NO", so each label maps to one digit,
            // and an empty label stays empty.
            jsonMake.put("cng_lpg_rc", tvCNGLPG.getText().toString().replace("NA", "0").replace("YES", "1").replace("NO", "2"));

            // Uses the same helper as jsonMakeforMake, so submission and make list agree on the
            // code.
            jsonMake.put("veh_cat", UtilMethods.Companion.getVehCategoryCode(tvVehType.getText().toString()));

            // These are Double values from the last capture tap or from initLoad, shared by the
            // whole submission rather than kept per photo.
            jsonMake.put("latitude", latitude);
            jsonMake.put("longitude", longitude);


            // Tyre texts are sent on every submission, as empty strings when their rows stay
            // hidden.
            jsonMake.put("w4_rt_front_tyre_make", etrftmi4w.getText().toString());
            jsonMake.put("w4_rt_front_tyre_dot", etrftdi4w.getText().toString());
            jsonMake.put("w4_rt_rear_tyre_make", etrrtmi4w.getText().toString());
            jsonMake.put("w4_rt_rear_tyre_dot", etrrtdi4w.getText().toString());
            jsonMake.put("w4_lt_front_tyre_make", etlftmi4w.getText().toString());
            jsonMake.put("w4_lt_front_tyre_dot", etlftdi4w.getText().toString());
            jsonMake.put("w4_lt_rear_tyre_make", etlrtmi4w.getText().toString());
            jsonMake.put("w4_lt_rear_tyre_dot", etlrtdi4w.getText().toString());
            jsonMake.put("w4_stepney_type_make", etstmi4w.getText().toString());
            jsonMake.put("w4_stepney_type_dot", etstdni4w.getText().toString());
            jsonMake.put("agent_email", etInsEMail.getText().toString());

            //To edit the request
            if (Util.getstringvaluefromkey(activity, "PICANEDIT").equals("T")) {
                jsonMake.put("cd_id", Util.getstringvaluefromkey(activity, "cd_id"));
            }

            // Indented output for the log. Any JSONException from a put or from here stops filling
            // at that point, and the partly filled object is still returned and sent.
            Log.i(TAG, "jsonMakeforSubmit: " + jsonMake.toString(2));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Static so callers without the fragment can open the make list; it uses the row stored by the
     * last picker tap and the context and activity from the last initView.
     */
    public static void loadMake(String[] strData, String[] strIds) {
        Util.setAlertDialogSearchPI(view, tvManuf, ivManuf, ivTickManuf, context, activity, "Make", strData, strIds);
    }

    public static void loadModel(String[] strData, String[] strIds) {
        Util.setAlertDialogSearchPI(view, tvModel, ivModel, ivTickModel, context, activity, "Model", strData, strIds);
    }

    public static void loadVariant(String[] strData, String[] strIds) {
        Util.setAlertDialogSearchPI(view, tvVariant, ivVariant, ivTickVariant, context, activity, "Variant", strData, strIds);
    }

    /*Get user location*/
    private void getLocation() {
        // Tries the GPS provider, then the network provider, and falls back to 0.0, 0.0 when both
        // give no location.
        LocationService locationService = new LocationService(context);
        String provider = LocationManager.GPS_PROVIDER;
        Location location = locationService.getLocation(provider, context);
        if (location != null) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            latitude = lat;
            longitude = lon;
        } else {
            provider = LocationManager.NETWORK_PROVIDER;
            location = locationService.getLocation(provider, context);
            if (location != null) {
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                latitude = lat;
                longitude = lon;
            } else {
                latitude = 0.0;
                longitude = 0.0;
            }
        }

    }

    /*Set Date to vieew*/
    public static void setDate(Activity act, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
        // A new Calendar on each call; the dialog works on its own Calendar below.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Runs only when OK set the flag, so a call to onDateSet that OK did not trigger
                // leaves the label alone.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    String dayofMonth = dayOfMonth + "";
                    if (dayofMonth.length() == 1) {
                        dayofMonth = "0" + dayofMonth;
                    }
                    // DatePicker months count from zero, so one is added to get the calendar
                    // month.
                    monthOfYear = monthOfYear + 1;
                    String month = monthOfYear + "";
                    if (dayofMonth.length() == 1) {
                        dayofMonth = "0" + month;
                    }
                    // Only the year is shown
                    strDate = year + "";
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);

                }
                // Cleared on every call, so the next dialog starts without the flag.
                isoktorepo = false;
            }
        };
        // The dialog opens on today's date, and setMaxDate below blocks future dates, so the year
        // picked is at most the current one.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH); // Calendar.DAY_OF_MONTH is starting from 1
        final DatePickerDialog datePickerDialog = new DatePickerDialog(act, date, year, month, day);
        // Cancel closes the dialog and clears the flag, so the label is left unchanged.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }

            }

        });
        // The OK handler sets the flag first, then calls onDateSet itself with the values shown on
        // the picker, so the label is written through OK.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker dp = datePickerDialog.getDatePicker();
                    date.onDateSet(dp, dp.getYear(), dp.getMonth(), dp.getDayOfMonth());

                }
            }
        });
        // Using the current time as the maximum keeps the chosen year from running past this year.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Back presses and outside touches do not close the dialog, so Cancel or OK must be
        // chosen.
        datePickerDialog.setCancelable(false);

        datePickerDialog.show();
    }

    /**
     * add keeps this fragment in the container under the new one, and no back stack entry is made.
     * It depends on fragmentM set by the last initView.
     */
    public static void loadNext() {
        TaskCompletedPIFragment nextFrag = new TaskCompletedPIFragment();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.add(R.id.frame, nextFrag);
        transaction.commit();
    }


    /*Method to fill the form from a saved intimation*/
    public static void initLoad(JSONObject jsonMake) {
        // Plain fields use getString, which throws when a key is missing; the catch at the end
        // then skips every later step, so one missing key leaves the rest of the form, the segment
        // rows and the images unset.
        Log.i(TAG, "initLoad: " + jsonMake.toString());
        try {
            etInsName.setText(jsonMake.getString("insured_name"));
            etInsMb.setText(jsonMake.getString("insured_mobile"));
            etRegNo.setText(jsonMake.getString("cus_veh_regno"));
            // Each ID is stored in PIMainscreen before its label is set, because setting tvVariant
            // fires the text watcher, which looks up the segment with those IDs.
            PIMainscreen.strInsMake = jsonMake.getString("make_id");
            dbAdapter.open();
            // Labels come from the local database by ID, so a make, model or variant not stored
            // there shows whatever the adapter returns for it.
            tvManuf.setText(dbAdapter.getMasterMakeBasedID(PIMainscreen.strInsMake));
            PIMainscreen.strInsModel = jsonMake.getString("model_id");
            tvModel.setText(dbAdapter.getMasterModelID(PIMainscreen.strInsModel));
            PIMainscreen.strInsVariant = jsonMake.getString("variant_id");
            tvVariant.setText(dbAdapter.getMasterVariantID(PIMainscreen.strInsVariant));
            dbAdapter.close();
            tvYOM.setText(jsonMake.getString("manufact_mon_year"));
            // Turns the stored code into a label, for example "2" becomes "Endorsement". The
            // labels hold no digits, so later replacements do not change earlier results.
            tvINSType.setText(jsonMake.getString("inspect_type").replace("1", "Break-In").replace("2", "Endorsement").replace("3", "Transfer").replace("4", "Add On Cover"));
            etEngineNo.setText(jsonMake.getString("engine_no"));
            etChassisNo.setText(jsonMake.getString("chassis_no"));
            etOdoMtr.setText(jsonMake.getString("odo_mtr"));
            etDamage.setText(jsonMake.getString("remarks"));

            // The fuel code goes back to a label through UtilMethods, the counterpart of
            // getFuelCode used on submit.
            tvFuelType.setText(UtilMethods.Companion.getFuelText(jsonMake.getString("fuel")));
            // "1" becomes "YES", one of the three words offered in the CNG/LPG picker.
            tvCNGLPG.setText(jsonMake.getString("cng_lpg_rc").replace("0", "NA").replace("1", "YES").replace("2", "NO"));
            tvVehType.setText(UtilMethods.Companion.getVehCategoryText(jsonMake.getString("veh_cat")));
            // Parsed in its own try so a missing or bad position stops only this step; if the
            // latitude parses and the longitude fails, only the latitude changes.
            try {
                latitude = Double.parseDouble(jsonMake.getString("latitude"));
                longitude = Double.parseDouble(jsonMake.getString("longitude"));
            } catch (Exception e) {
                Log.i(TAG, "initLoad: " + e.getMessage());
            }


            etrftmi4w.setText(jsonMake.getString("w4_rt_front_tyre_make"));
            etrftdi4w.setText(jsonMake.getString("w4_rt_front_tyre_dot"));
            etrrtmi4w.setText(jsonMake.getString("w4_rt_rear_tyre_make"));
            etrrtdi4w.setText(jsonMake.getString("w4_rt_rear_tyre_dot"));
            etlftmi4w.setText(jsonMake.getString("w4_lt_front_tyre_make"));
            etlftdi4w.setText(jsonMake.getString("w4_lt_front_tyre_dot"));
            etlrtmi4w.setText(jsonMake.getString("w4_lt_rear_tyre_make"));
            etlrtdi4w.setText(jsonMake.getString("w4_lt_rear_tyre_dot"));
            etstmi4w.setText(jsonMake.getString("w4_stepney_type_make"));
            etstdni4w.setText(jsonMake.getString("w4_stepney_type_dot"));

            etInsEMail.setText(jsonMake.getString("agent_email"));

            // The video path and its stamps come from the short_video object, and the path is
            // shown as text in tvVideo.
            JSONObject shortvideo = jsonMake.optJSONObject("short_video");
            PIMainscreen.strVideoURL = shortvideo.optString("img_path");
            short_video_date  = shortvideo.optString("date");
            short_video_lat  = shortvideo.optString("latitude");
            short_video_lng = shortvideo.optString("longitude");

            Log.e("dev -VideoURL", PIMainscreen.strVideoURL);
            tvVideo.setText(PIMainscreen.strVideoURL);
            // The saved segment decides the tyre rows directly, after the text watcher's lookup
            // has already run when tvVariant was set.
            String sg = jsonMake.getString("segment");
            Log.e(TAG + " seg", sg);
            // Tyre details are shown only for segments E to I
            if (!sg.equals("")) {
                if (sg.equalsIgnoreCase("E") || sg.equalsIgnoreCase("F") || sg.equalsIgnoreCase("G") || sg.equalsIgnoreCase("H") || sg.equalsIgnoreCase("I")) {
                    llrftmi4w.setVisibility(View.VISIBLE);
                    llrftdi4w.setVisibility(View.VISIBLE);
                    llrrtmi4w.setVisibility(View.VISIBLE);
                    llrrtdi4w.setVisibility(View.VISIBLE);
                    lllftmi4w.setVisibility(View.VISIBLE);
                    lllftdi4w.setVisibility(View.VISIBLE);
                    lllrtmi4w.setVisibility(View.VISIBLE);
                    lllrtdi4w.setVisibility(View.VISIBLE);
                    llstmi4w.setVisibility(View.VISIBLE);
                    llstdni4w.setVisibility(View.VISIBLE);
                    tvvrftmi4w.setVisibility(View.VISIBLE);
                    tvvrftdi4w.setVisibility(View.VISIBLE);
                    tvvrrtmi4w.setVisibility(View.VISIBLE);
                    tvvrrtdi4w.setVisibility(View.VISIBLE);
                    tvvlftmi4w.setVisibility(View.VISIBLE);
                    tvvlftdi4w.setVisibility(View.VISIBLE);
                    tvvlrtmi4w.setVisibility(View.VISIBLE);
                    tvvlrtdi4w.setVisibility(View.VISIBLE);
                    tvvstmi4w.setVisibility(View.VISIBLE);
                    tvvstdni4w.setVisibility(View.VISIBLE);
                } else {
                    llrftmi4w.setVisibility(View.GONE);
                    llrftdi4w.setVisibility(View.GONE);
                    llrrtmi4w.setVisibility(View.GONE);
                    llrrtdi4w.setVisibility(View.GONE);
                    lllftmi4w.setVisibility(View.GONE);
                    lllftdi4w.setVisibility(View.GONE);
                    lllrtmi4w.setVisibility(View.GONE);
                    lllrtdi4w.setVisibility(View.GONE);
                    llstmi4w.setVisibility(View.GONE);
                    llstdni4w.setVisibility(View.GONE);
                    tvvrftmi4w.setVisibility(View.GONE);
                    tvvrftdi4w.setVisibility(View.GONE);
                    tvvrrtmi4w.setVisibility(View.GONE);
                    tvvrrtdi4w.setVisibility(View.GONE);
                    tvvlftmi4w.setVisibility(View.GONE);
                    tvvlftdi4w.setVisibility(View.GONE);
                    tvvlrtmi4w.setVisibility(View.GONE);
                    tvvlrtdi4w.setVisibility(View.GONE);
                    tvvstmi4w.setVisibility(View.GONE);
                    tvvstdni4w.setVisibility(View.GONE);
                }
            }
            // Damage 1 and 2 are read from image_chassis_thumb and image_rc, and their paths are
            // loaded into the slot images by ImageLoad tasks.
            JSONObject jsonimage_chassis_thumb = jsonMake.optJSONObject("image_chassis_thumb");

            PIMainscreen.strCloseupDamage1 = jsonimage_chassis_thumb.optString("img_path");
            damage1_date = jsonimage_chassis_thumb.optString("date");
            damage1_lat = jsonimage_chassis_thumb.optString("latitude");
            damage1_lng = jsonimage_chassis_thumb.optString("longitude");

            Log.e("dev - Chasisimprint", PIMainscreen.strCloseupDamage1);
            ImageLoad task11 = new ImageLoad(PIMainscreen.strCloseupDamage1, ivCloseupDamage1);
            task11.execute();

            JSONObject jsonimage_rc = jsonMake.optJSONObject("image_rc");

            PIMainscreen.strCloseupDamage2 = jsonimage_rc.optString("img_path");
            damage2_date = jsonimage_rc.optString("date");
            damage2_lat = jsonimage_rc.optString("latitude");
            damage2_lng = jsonimage_rc.optString("longitude");

            Log.e("dev - RCcopy", PIMainscreen.strCloseupDamage2);
            ImageLoad task113 = new ImageLoad(PIMainscreen.strCloseupDamage2, ivCloseupDamage2);
            task113.execute();

            // From here each group is checked for null, so a missing group leaves that slot's path
            // and stamps as they were.
            JSONObject odometer = jsonMake.optJSONObject("odometer");

            if (odometer != null) {

                PIMainscreen.strCloseupDamage3 = odometer.optString("img_path");
                damage3_date = odometer.optString("date");
                damage3_lat = odometer.optString("latitude");
                damage3_lng = odometer.optString("longitude");
                ImageLoad task114 = new ImageLoad(PIMainscreen.strCloseupDamage3, ivCloseupDamage3);
                task114.execute();
            }
            JSONObject engine_rpm_photo = jsonMake.optJSONObject("engine_rpm_photo");

            if (engine_rpm_photo != null) {

                PIMainscreen.strCloseupDamage4 = engine_rpm_photo.optString("img_path");
                damage4_date = engine_rpm_photo.optString("date");
                damage4_lat = engine_rpm_photo.optString("latitude");
                damage4_lng = engine_rpm_photo.optString("longitude");
                ImageLoad task115 = new ImageLoad(PIMainscreen.strCloseupDamage4, ivCloseupDamage4);
                task115.execute();
            }
            JSONObject undercarriage = jsonMake.optJSONObject("undercarriage");

            if (undercarriage != null) {

                PIMainscreen.strCloseupDamage5 = undercarriage.optString("img_path");
                damage5_date = undercarriage.optString("date");
                damage5_lat = undercarriage.optString("latitude");
                damage5_lng = undercarriage.optString("longitude");
                ImageLoad task117 = new ImageLoad(PIMainscreen.strCloseupDamage5, ivCloseupDamage5);
                task117.execute();
            }
            // The four main photos are read from frontside, rightside, rearside and leftside,
            // mirroring the keys jsonMakeforSubmit writes for them.
            JSONObject frontside = jsonMake.optJSONObject("frontside");

            if (frontside != null) {

                PIMainscreen.strWindscreenglass = frontside.optString("img_path");
                windscreen_glass_photo_date = frontside.optString("date");
                windscreen_glass_photo_lat = frontside.optString("latitude");
                windscreen_glass_photo_lng = frontside.optString("longitude");
                ImageLoad task1 = new ImageLoad(PIMainscreen.strWindscreenglass, ivWindscreenglass);
                task1.execute();
            }
            JSONObject rightside = jsonMake.optJSONObject("rightside");

            if (rightside != null) {

                PIMainscreen.strOdometerVal = rightside.optString("img_path");
                engine_rpm_photo_date = rightside.optString("date");
                engine_rpm_photo_lat = rightside.optString("latitude");
                engine_rpm_photo_lng = rightside.optString("longitude");
                ImageLoad task12 = new ImageLoad(PIMainscreen.strOdometerVal, ivOdometer);
                task12.execute();
            }
            JSONObject rearside = jsonMake.optJSONObject("rearside");

            if (rearside != null) {

                PIMainscreen.strRCcopy = rearside.optString("img_path");
                rc_date = rearside.optString("date");
                rc_lat = rearside.optString("latitude");
                rc_lng = rearside.optString("longitude");
                ImageLoad task14 = new ImageLoad(PIMainscreen.strRCcopy, ivRCcopy);
                task14.execute();
            }
            JSONObject leftside = jsonMake.optJSONObject("leftside");

            if (leftside != null) {

                PIMainscreen.strChasisimprint = leftside.optString("img_path");
                chassis_thumb_date = leftside.optString("date");
                chassis_thumb_lat = leftside.optString("latitude");
                chassis_thumb_lng = leftside.optString("longitude");
                ImageLoad task13 = new ImageLoad(PIMainscreen.strChasisimprint, ivChasisimprint);
                task13.execute();
            }
            // Slots 10 to 17 are filled whenever the record holds them, whatever the client check
            // says; their views may be GONE.
            JSONObject dicky_photo = jsonMake.optJSONObject("dicky_photo");

            if (dicky_photo != null) {
                PIMainscreen.strCloseupDamage10 = dicky_photo.optString("img_path");
                damage10_date = dicky_photo.optString("date");
                damage10_lat = dicky_photo.optString("latitude");
                damage10_lng = dicky_photo.optString("longitude");
                ImageLoad task12 = new ImageLoad(PIMainscreen.strCloseupDamage10, ivCloseupDamage10);
                task12.execute();
            }
            JSONObject inside_ws_glass_photo = jsonMake.optJSONObject("inside_ws_glass_photo");

            if (inside_ws_glass_photo != null) {
                PIMainscreen.strCloseupDamage11 = inside_ws_glass_photo.optString("img_path");
                damage11_date = inside_ws_glass_photo.optString("date");
                damage11_lat = inside_ws_glass_photo.optString("latitude");
                damage11_lng = inside_ws_glass_photo.optString("longitude");
                ImageLoad task13 = new ImageLoad(PIMainscreen.strCloseupDamage11, ivCloseupDamage11);
                task13.execute();
            }
            JSONObject left_front = jsonMake.optJSONObject("left_front");

            if (left_front != null) {
                PIMainscreen.strCloseupDamage12 = left_front.optString("img_path");
                damage12_date = left_front.optString("date");
                damage12_lat = left_front.optString("latitude");
                damage12_lng = left_front.optString("longitude");
                ImageLoad task14 = new ImageLoad(PIMainscreen.strCloseupDamage12, ivCloseupDamage12);
                task14.execute();
            }
            JSONObject right_front = jsonMake.optJSONObject("right_front");

            if (right_front != null) {
                PIMainscreen.strCloseupDamage13 = right_front.optString("img_path");
                damage13_date = right_front.optString("date");
                damage13_lat = right_front.optString("latitude");
                damage13_lng = right_front.optString("longitude");
                ImageLoad task15 = new ImageLoad(PIMainscreen.strCloseupDamage13, ivCloseupDamage13);
                task15.execute();
            }
            JSONObject left_rear = jsonMake.optJSONObject("left_rear");

            if (left_rear != null) {
                PIMainscreen.strCloseupDamage14 = left_rear.optString("img_path");
                damage14_date = left_rear.optString("date");
                damage14_lat = left_rear.optString("latitude");
                damage14_lng = left_rear.optString("longitude");
                ImageLoad task16 = new ImageLoad(PIMainscreen.strCloseupDamage14, ivCloseupDamage14);
                task16.execute();
            }
            JSONObject right_rear = jsonMake.optJSONObject("right_rear");

            if (right_rear != null) {
                PIMainscreen.strCloseupDamage15 = right_rear.optString("img_path");
                damage15_date = right_rear.optString("date");
                damage15_lat = right_rear.optString("latitude");
                damage15_lng = right_rear.optString("longitude");
                ImageLoad task17 = new ImageLoad(PIMainscreen.strCloseupDamage15, ivCloseupDamage15);
                task17.execute();
            }
            JSONObject damage_1 = jsonMake.optJSONObject("damage_1");

            if (damage_1 != null) {
                PIMainscreen.strCloseupDamage16 = damage_1.optString("img_path");
                damage16_date = damage_1.optString("date");
                damage16_lat = damage_1.optString("latitude");
                damage16_lng = damage_1.optString("longitude");
                ImageLoad task18 = new ImageLoad(PIMainscreen.strCloseupDamage16, ivCloseupDamage16);
                task18.execute();
            }
            JSONObject damage_2 = jsonMake.optJSONObject("damage_2");

            if (damage_2 != null) {
                PIMainscreen.strCloseupDamage17 = damage_2.optString("img_path");
                damage17_date = damage_2.optString("date");
                damage17_lat = damage_2.optString("latitude");
                damage17_lng = damage_2.optString("longitude");
                ImageLoad task19 = new ImageLoad(PIMainscreen.strCloseupDamage17, ivCloseupDamage17);
                task19.execute();
            }

        } catch (JSONException e) {
            Log.e(TAG, "Exc " + e.toString());
            Log.e(TAG, "Exc " + e.getMessage());
            e.printStackTrace();
        }

    }


    /*Long Click method to view captured images*/
    @Override
    public boolean onLongClick(View v) {
        // Opens the stored photo for the pressed slot when it has a path; a slot with no path does
        // nothing but still takes the press.
        switch (v.getId()) {
            case R.id.rlWindscreenglass:
                if (!PIMainscreen.strWindscreenglass.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strWindscreenglass);
                }
                break;
            case R.id.rlRCcopy:
                if (!PIMainscreen.strRCcopy.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strRCcopy);
                }
                break;
            case R.id.rlChasisimprint:
                if (!PIMainscreen.strChasisimprint.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strChasisimprint);
                }
                break;
            case R.id.rlOdometer:
                if (!PIMainscreen.strOdometerVal.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strOdometerVal);
                }
                break;
            case R.id.rlCloseupDamage1:
                if (!PIMainscreen.strCloseupDamage1.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strCloseupDamage1);
                }
                break;

            case R.id.rlCloseupDamage2:
                if (!PIMainscreen.strCloseupDamage2.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strCloseupDamage2);
                }
                break;
            case R.id.rlCloseupDamage3:
                if (!PIMainscreen.strCloseupDamage3.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strCloseupDamage3);
                }
                break;
            case R.id.rlCloseupDamage4:
                if (!PIMainscreen.strCloseupDamage4.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strCloseupDamage4);
                }
                break;
            case R.id.rlCloseupDamage5:
                if (!PIMainscreen.strCloseupDamage5.equalsIgnoreCase("")) {
                    UtilMethods.Companion.loadPhoto(getContext(), getActivity(), PIMainscreen.strCloseupDamage5);
                }
                break;
            default:
                break;
        }
        // Returning true consumes the long press, so the normal click does not also run and a
        // long press only shows the photo.
        return true;
    }

    /*Image and video capture button action*/
    @Override
    public void onClick(View v) {

        // The position is read from GPSTracker at the tap and replaces the statics; the slot's
        // latitude and longitude strings come from it, so the stamps belong to the tap, not to
        // when the camera returns.
        latitude = mgps.getLatitude();
        longitude = mgps.getLongitude();
        switch (v.getId()) {
            case R.id.rlWindscreenglass:
                // Each photo slot sets clickedImageCon to 0 and clickedImage to its own number,
                // then writes its stamps before the camera opens, so the stamps change even if the
                // capture is later cancelled.
                clickedImageCon = 0;
                clickedImage = 1;
                windscreen_glass_photo_date = strDate();
                windscreen_glass_photo_lat = latitude.toString();
                windscreen_glass_photo_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlOdometer:
                clickedImageCon = 0;
                clickedImage = 2;
                engine_rpm_photo_date = strDate();
                engine_rpm_photo_lat = latitude.toString();
                engine_rpm_photo_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlChasisimprint:
                clickedImageCon = 0;
                clickedImage = 3;
                chassis_thumb_date = strDate();
                chassis_thumb_lat = latitude.toString();
                chassis_thumb_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlRCcopy:
                clickedImageCon = 0;
                clickedImage = 4;
                rc_date = strDate();
                rc_lat = latitude.toString();
                rc_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage1:
                clickedImageCon = 0;
                clickedImage = 5;
                damage1_date = strDate();
                damage1_lat = latitude.toString();
                damage1_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage2:
                clickedImageCon = 0;
                clickedImage = 6;
                damage2_date = strDate();
                damage2_lat = latitude.toString();
                damage2_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage3:
                clickedImageCon = 0;
                clickedImage = 7;
                damage3_date = strDate();
                damage3_lat = latitude.toString();
                damage3_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage4:
                clickedImageCon = 0;
                clickedImage = 8;
                damage4_date = strDate();
                damage4_lat = latitude.toString();
                damage4_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;

            case R.id.rlCloseupDamage5:
                clickedImageCon = 0;
                clickedImage = 9;
                damage5_date = strDate();
                damage5_lat = latitude.toString();
                damage5_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            // From damage 10 on, clickedImage equals the damage number, 10 to 17.
            case R.id.rlCloseupDamage10:
                clickedImageCon = 0;
                clickedImage = 10;
                damage10_date = strDate();
                damage10_lat = latitude.toString();
                damage10_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage11:
                clickedImageCon = 0;
                clickedImage = 11;
                damage11_date = strDate();
                damage11_lat = latitude.toString();
                damage11_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage12:
                clickedImageCon = 0;
                clickedImage = 12;
                damage12_date = strDate();
                damage12_lat = latitude.toString();
                damage12_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage13:
                clickedImageCon = 0;
                clickedImage = 13;
                damage13_date = strDate();
                damage13_lat = latitude.toString();
                damage13_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage14:
                clickedImageCon = 0;
                clickedImage = 14;
                damage14_date = strDate();
                damage14_lat = latitude.toString();
                damage14_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage15:
                clickedImageCon = 0;
                clickedImage = 15;
                damage15_date = strDate();
                damage15_lat = latitude.toString();
                damage15_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage16:
                clickedImageCon = 0;
                clickedImage = 16;
                damage16_date = strDate();
                damage16_lat = latitude.toString();
                damage16_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            case R.id.rlCloseupDamage17:
                clickedImageCon = 0;
                clickedImage = 17;
                damage17_date = strDate();
                damage17_lat = latitude.toString();
                damage17_lng = longitude.toString();
                startActivityForResult(intentImage, 1);
                break;
            // clickedImage 100 marks the video; clickedImageCon keeps its old value. The recorder
            // gets a duration extra of 60 and request code 2, while photos use request code 1.
            case R.id.llVideo:
                clickedImage = 100;
                short_video_date = strDate();
                short_video_lat = latitude.toString();
                short_video_lng = longitude.toString();
                Intent intent = new Intent(activity, VideoCapture.class);
                intent.putExtra("duration", 60);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: ");
    }

    /**
     * Resets the make label through UtilMethods.resetLabel; clearModel and clearVariant below do
     * the same reset inline.
     */
    public static void clearMake() {
        UtilMethods.Companion.resetLabel(tvManuf, ivManuf, ivTickManuf);
    }

    /**
     * Restores the unselected look: a "Select" hint, empty text, the picker arrow shown and the
     * tick hidden.
     */
    public static void clearModel() {
        tvModel.setHint("Select");
        tvModel.setText("");
        ivModel.setVisibility(View.VISIBLE);
        ivTickModel.setVisibility(View.GONE);
    }

    /**
     * Clearing tvVariant fires the text watcher, which runs the segment lookup again with whatever
     * IDs PIMainscreen holds.
     */
    public static void clearVariant() {
        tvVariant.setHint("Select");
        tvVariant.setText("");
        ivVariant.setVisibility(View.VISIBLE);
        ivTickVariant.setVisibility(View.GONE);
    }
}
