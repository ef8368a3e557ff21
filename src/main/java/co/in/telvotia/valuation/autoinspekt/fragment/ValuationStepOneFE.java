/*
 * Runs the first step of a vehicle valuation. The screen is a grid of photo slots: tapping a slot
 * opens CameraFE, a long press previews the stored picture, and a submit button sends the step to
 * the server. Each slot's picture is tracked as a file path in a static field of Mainscreen. In
 * those fields "" means not taken, and "NA" means the picture was drawn from a server URL by
 * jsonToText. The views live in static fields so the static callbacks jsonToText and loadPage can
 * reach them, which means initView must run first. Submitting checks fifteen required slots, then
 * builds a request with jsonMake or jsonMake_NewFlow and passes it to WebServicesCall.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraFE;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost all state is static, so every instance shares the views, slot codes and location values
 * left by the most recent initView. Only svTopFE, inte and the Boolean fields belong to a single
 * instance.
 */
public class ValuationStepOneFE extends Fragment {
    /**
     * Scroll view that holds the slot grid. Its margins are set to zero when the More slot expands
     * the layout.
     */
    ScrollView svTopFE;
    /**
     * Built once in initView and reused for every slot. It carries no extras, so the camera learns
     * which slot was tapped only from clickedImage and clickedImageCon, which are set just before
     * each launch.
     */
    Intent inte;
    /**
     * Rows of slots. The More tap makes llImg1FE, llImg2FE, llImg3FE, llImg6FE and llFEImgDamage1
     * visible. llImg4FE and llImg5FE are hidden in initView unless Mainscreen.strIs_gps is "1",
     * and the More tap shows them only under the same condition.
     */
    public  static LinearLayout llFEImgDamage1 , llImg1FE,llImg2FE,llImg3FE,llImg4FE,llImg5FE,llImg6FE;
    /**
     * Tappable containers, one per photo slot. A click opens the camera for that slot, and a long
     * press previews the picture stored for it. The six certificate containers, rlins_cert through
     * rladhar_copy, are hidden unless Mainscreen.strIs_gps is "1".
     */
    public static RelativeLayout
            rlBigT1,
            rlBigT2,
            rlSMT1,
            rlSMT2,
            rlSMT3,
            rlSMT4,
            rlSMT5,
            rlSMT6,
            rlRcFE,
            rlRcBackFE,
            rlFEd1,
            rlFEd2,
            rlFEd3,
            rlFEd4,
            rlins_cert,
            rlfit_cert,
            rlpol_cert,
            rlnp,
            rlroad_tax,
            rladhar_copy,
            rlTopFE, rlfrontFE, rlRhsideFE, rlRearFE, rlLhsideFE, rlEngCompFE, rlDashBoardFE, rlSpMtFE, rlChassisImpFE, rlMoreFE;
    /**
     * Thumbnails paired with the containers. showImages fills them by decoding local files, and
     * jsonToText fills them from server URLs through ImageLoad. ivCameraMoreFE shows the picture
     * in Mainscreen.strChassis, which is the slot opened from rlMoreFE. ivMoreFE is only made
     * visible and never receives a picture here.
     */
    public static ImageView ivins_cert,
            ivfit_cert,
            ivpol_cert,
            ivnp,
            ivroad_tax,
            ivadhar_copy,
            recTThrFE,
            ivMoreFE,
            ivFrontFE,
            ivRhsideFE,
            ivRearFE,
            ivLhsideFE,
            ivEngCompFE,
            ivDashBoardFE,
            ivSpMtFE,
            ivChassisImpFE,
            ivCameraMoreFE,
            ivBigT1, ivBigT2, ivSMT1, ivSMT2, ivSMT3, ivSMT4, ivSMT5, ivSMT6, ivRcFE, ivRcBackFE, ivFEd1, ivFEd2, ivFEd3, ivFEd4;
    public static TextView tvMoreFE;
    public static Button butFooterFE;
    /**
     * Set in initView. jsonMake uses it from a worker thread to post dialog work to the UI thread,
     * and the submit listener uses it for alerts.
     */
    public static Activity activity;
    /**
     * Captured in initView so the static loadPage can swap fragments without an instance. While it
     * is still null, loadPage fails on beginTransaction.
     */
    public static FragmentManager fragmentM;
    public static String TAG = "ValuationStepOneFE";
    Boolean hideAction = false, show = false, hide = false;
    /**
     * latitude, longitude and timeStamp are filled by getFreshLocation right before a camera
     * launch and stay "" until the first tap. Latitude and longitude are kept as the
     * String.valueOf text of the helper's values.
     */
    public static String latitude = "";
    public static String longitude = "";
    public static String timeStamp = "";
    /**
     * Slot code written before every camera launch. The codes are: 1 rlfrontFE and rlTopFE, 2
     * rlRhsideFE, 3 rlRearFE, 4 rlLhsideFE, 5 rlEngCompFE, 6 rlDashBoardFE, 7 rlSpMtFE, 8
     * rlChassisImpFE, 9 rlMoreFE, 10 and 11 rlBigT1 and rlBigT2, 12 to 17 rlSMT1 to rlSMT6, 18
     * rlRcFE, 19 rlRcBackFE, 20 to 23 rlFEd1 to rlFEd4, and 24 to 29 rlins_cert, rlfit_cert,
     * rlpol_cert, rlnp, rlroad_tax and rladhar_copy.
     */
    public static int clickedImage;
    /**
     * Set to 1 only by the rlTopFE tap and to 0 by every other slot tap. initView also resets it
     * to 0. The active More listener does not touch it, so a camera launch from More keeps the
     * value left by the previous tap.
     */
    public static int clickedImageCon;
    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay parameterless. All setup happens in initView.
     */
    public ValuationStepOneFE() {
        // Required empty public constructor
    }

    /**
     * Records this class's simple name in Mainscreen.currFragName before inflating. It then hands
     * the new view to initView, which binds every static view field against it. attachToRoot is
     * false because the framework attaches the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_one_fe, container, false);
        initView(view);
        return view;
    }

    /**
     * Order matters here. Views are bound first, then rows are hidden by the strIs_gps check, then
     * listeners are attached, and only then is the server image request sent and the lead document
     * thumbnail drawn. Every later method reads the static fields bound here.
     */
    public void initView(View view) {
        fragmentM = getFragmentManager();
        // Clears the rlTopFE marker, so a fresh screen starts with clickedImageCon at 0 until a
        // slot is tapped.
        clickedImageCon = 0;

        Mainscreen.stepOne = "FE";
        activity = getActivity();
        // Requests a location once on creation. getFreshLocation repeats the request on each slot
        // tap and copies the results into the static fields.
        UtilMethods.Companion.getLocation(getContext());
        // One explicit Intent for CameraFE, created against the current activity and shared by all
        // slot listeners.
        inte = new Intent(getActivity(),CameraFE.class);

        rlTopFE = view.findViewById(R.id.rlTopFE);
        rlfrontFE = view.findViewById(R.id.rlfrontFE);
        rlRhsideFE = view.findViewById(R.id.rlRhsideFE);
        rlRearFE = view.findViewById(R.id.rlRearFE);
        rlLhsideFE = view.findViewById(R.id.rlLhsideFE);
        rlEngCompFE = view.findViewById(R.id.rlEngCompFE);
        rlDashBoardFE = view.findViewById(R.id.rlDashBoardFE);
        rlSpMtFE = view.findViewById(R.id.rlSpMtFE);
        rlChassisImpFE = view.findViewById(R.id.rlChassisImpFE);
        rlMoreFE = view.findViewById(R.id.rlMoreFE);
        rlBigT1 = view.findViewById(R.id.rlBigT1);
        rlBigT2 = view.findViewById(R.id.rlBigT2);
        rlSMT1 = view.findViewById(R.id.rlSMT1);
        rlSMT2 = view.findViewById(R.id.rlSMT2);
        rlSMT3 = view.findViewById(R.id.rlSMT3);
        rlSMT4 = view.findViewById(R.id.rlSMT4);
        rlSMT5 = view.findViewById(R.id.rlSMT5);
        rlSMT6 = view.findViewById(R.id.rlSMT6);
        rlRcFE = view.findViewById(R.id.rlRcFE);
        rlRcBackFE = view.findViewById(R.id.rlRcBackFE);
        rlFEd1 = view.findViewById(R.id.rlFEd1);
        rlFEd2 = view.findViewById(R.id.rlFEd2);
        rlFEd3 = view.findViewById(R.id.rlFEd3);
        rlFEd4 = view.findViewById(R.id.rlFEd4);
        llFEImgDamage1 = view.findViewById(R.id.llFEImgDamage1);
        llImg1FE = view.findViewById(R.id.llImg1FE);
        llImg2FE = view.findViewById(R.id.llImg2FE);
        llImg3FE = view.findViewById(R.id.llImg3FE);
        llImg6FE = view.findViewById(R.id.llImg6FE);
        butFooterFE = view.findViewById(R.id.butFooterFE);
        tvMoreFE = view.findViewById(R.id.tvMoreFE);
        svTopFE = view.findViewById(R.id.svTopFE);

        recTThrFE = view.findViewById(R.id.recTThrFE);
        ivMoreFE = view.findViewById(R.id.ivMoreFE);
        ivFrontFE = view.findViewById(R.id.ivFrontFE);
        ivRhsideFE = view.findViewById(R.id.ivRhsideFE);
        ivRearFE = view.findViewById(R.id.ivRearFE);
        ivLhsideFE = view.findViewById(R.id.ivLhsideFE);
        ivEngCompFE = view.findViewById(R.id.ivEngCompFE);
        ivDashBoardFE = view.findViewById(R.id.ivDashBoardFE);
        ivSpMtFE = view.findViewById(R.id.ivSpMtFE);
        ivChassisImpFE = view.findViewById(R.id.ivChassisImpFE);
        ivCameraMoreFE = view.findViewById(R.id.ivCameraMoreFE);
        ivBigT1 = view.findViewById(R.id.ivBigT1);
        ivBigT2 = view.findViewById(R.id.ivBigT2);
        ivSMT1 = view.findViewById(R.id.ivSMT1);
        ivSMT2 = view.findViewById(R.id.ivSMT2);
        ivSMT3 = view.findViewById(R.id.ivSMT3);
        ivSMT4 = view.findViewById(R.id.ivSMT4);
        ivSMT5 = view.findViewById(R.id.ivSMT5);
        ivSMT6 = view.findViewById(R.id.ivSMT6);
        ivRcFE = view.findViewById(R.id.ivRcFE);
        ivRcBackFE = view.findViewById(R.id.ivRcBackFE);
        ivFEd1 = view.findViewById(R.id.ivFEd1);
        ivFEd2 = view.findViewById(R.id.ivFEd2);
        ivFEd3 = view.findViewById(R.id.ivFEd3);
        ivFEd4 = view.findViewById(R.id.ivFEd4);
        rlins_cert = view.findViewById(R.id.rlins_cert);
        rlfit_cert = view.findViewById(R.id.rlfit_cert);
        rlpol_cert = view.findViewById(R.id.rlpol_cert);
        rlnp = view.findViewById(R.id.rlnp);
        rlroad_tax = view.findViewById(R.id.rlroad_tax);
        rladhar_copy = view.findViewById(R.id.rladhar_copy);
        llImg4FE = view.findViewById(R.id.llImg4FE);
        llImg5FE = view.findViewById(R.id.llImg5FE);
        ivins_cert = view.findViewById(R.id.ivins_cert);
        ivfit_cert = view.findViewById(R.id.ivfit_cert);
        ivpol_cert = view.findViewById(R.id.ivpol_cert);
        ivnp = view.findViewById(R.id.ivnp);
        ivroad_tax = view.findViewById(R.id.ivroad_tax);
        ivadhar_copy = view.findViewById(R.id.ivadhar_copy);


        // Any value other than "1", including "", hides the six certificate slots and rows 4 and
        // 5. jsonMake and jsonToText check the same flag, so certificate keys are neither sent nor
        // restored when these slots are hidden.
        if (!Mainscreen.strIs_gps.equals("1")){
            rlins_cert.setVisibility(View.GONE);
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);
            llImg4FE.setVisibility(View.GONE);
            llImg5FE.setVisibility(View.GONE);
        }

        // Listeners are attached only after every view field above is bound, because each listener
        // reads those static fields when it fires.
        onButClick();
        // When the stored "stepDetail" preference is "1", the server is asked for the lead's
        // existing pictures. The request body from jsonMakeforImage carries only lead_id, and the
        // call is tagged "getImage".
        if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("1"))
        {
            try
            {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getImage");
            }
            catch (JSONException e)
            {
                // A JSONException while building the body is only printed, so the screen opens
                // with whatever local paths already exist.
                e.printStackTrace();
            }
        }

        // Reset to "0" on every pass whatever the check above found. The server fetch therefore
        // happens only on the first creation after the preference is set to "1".
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "0");
        // A non-empty lead document path is decoded through Mainscreen.decodeFile with arguments
        // 100 and 100 into ivRcBackFE. showImages later overwrites this thumbnail when
        // "step1final" is stored and strRcBack holds a real path.
        if (!Mainscreen.strLeadDocument.equals("")) {
            ivRcBackFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument));

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if (!Util.getstringvaluefromkey(getActivity(),"step1final").equals("")){
            new Thread(new Runnable() {
                public void run() {

                    // Uses the static activity set in initView rather than getActivity, because
                    // the runnable runs outside the fragment's own calls.
                    activity.runOnUiThread(() ->
                            showImages()
                    );
                }
            }).start();
        }
    }
    /**
     * For each slot, skips "" (not taken) and "NA" (drawn from a server URL, so there is no local
     * file), and otherwise decodes the path with Mainscreen.decodeFile at 100 by 100 into its
     * thumbnail. For example, strRear = "NA" leaves ivRearFE as ImageLoad drew it, while a real
     * strRear path replaces that image.
     */
    private void showImages() {
        if (!Mainscreen.strfront.equals("") && !Mainscreen.strfront.equals("NA"))
            ivFrontFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strfront));
        if (!Mainscreen.strRhside.equals("") && !Mainscreen.strRhside.equals("NA"))
            ivRhsideFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRhside));
        if (!Mainscreen.strRear.equals("") && !Mainscreen.strRear.equals("NA"))
            ivRearFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRear));
        if (!Mainscreen.strLhside.equals("") && !Mainscreen.strLhside.equals("NA"))
            ivLhsideFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLhside));
        if (!Mainscreen.strEngComp.equals("") && !Mainscreen.strEngComp.equals("NA"))
            ivEngCompFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strEngComp));
        if (!Mainscreen.strDashBoard.equals("") && !Mainscreen.strDashBoard.equals("NA"))
            ivDashBoardFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDashBoard));
        if (!Mainscreen.strOdometer.equals("") && !Mainscreen.strOdometer.equals("NA"))
            ivSpMtFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strOdometer));
        if (!Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassisIMP.equals("NA"))
            ivChassisImpFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassisIMP));
        // strChassis is paired with ivCameraMoreFE, the thumbnail inside rlMoreFE, and not with
        // the chassis imprint view above.
        if (!Mainscreen.strChassis.equals("") && !Mainscreen.strChassis.equals("NA"))
            ivCameraMoreFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassis));
        if (!Mainscreen.strBigT1.equals("") && !Mainscreen.strBigT1.equals("NA"))
            ivBigT1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strBigT1));
        if (!Mainscreen.strBigT2.equals("") && !Mainscreen.strBigT2.equals("NA"))
            ivBigT2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strBigT2));
        if (!Mainscreen.strSMT1.equals("") && !Mainscreen.strSMT1.equals("NA"))
            ivSMT1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT1));
        if (!Mainscreen.strSMT2.equals("") && !Mainscreen.strSMT2.equals("NA"))
            ivSMT2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT2));
        if (!Mainscreen.strSMT3.equals("") && !Mainscreen.strSMT3.equals("NA"))
            ivSMT3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT3));
        if (!Mainscreen.strSMT4.equals("") && !Mainscreen.strSMT4.equals("NA"))
            ivSMT4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT4));
        if (!Mainscreen.strSMT5.equals("") && !Mainscreen.strSMT5.equals("NA"))
            ivSMT5.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT5));
        if (!Mainscreen.strSMT6.equals("") && !Mainscreen.strSMT6.equals("NA"))
            ivSMT6.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT6));
        if (!Mainscreen.strRc.equals("") && !Mainscreen.strRc.equals("NA"))
            ivRcFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRc));
        if (!Mainscreen.strRcBack.equals("") && !Mainscreen.strRcBack.equals("NA"))
            ivRcBackFE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRcBack));
        if (!Mainscreen.strDmg1.equals("") && !Mainscreen.strDmg1.equals("NA"))
            ivFEd1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg1));
        if (!Mainscreen.strDmg2.equals("") && !Mainscreen.strDmg2.equals("NA"))
            ivFEd2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg2));
        if (!Mainscreen.strDmg3.equals("") && !Mainscreen.strDmg3.equals("NA"))
            ivFEd3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg3));
        if (!Mainscreen.strDmg4.equals("") && !Mainscreen.strDmg4.equals("NA"))
            ivFEd4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg4));
        // The certificate thumbnails are drawn whenever their paths are set, even if strIs_gps hid
        // their containers.
        if (!Mainscreen.strins_cert.equals("") && !Mainscreen.strins_cert.equals("NA"))
            ivins_cert.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strins_cert));
        if (!Mainscreen.strfit_cert.equals("") && !Mainscreen.strfit_cert.equals("NA"))
            ivfit_cert.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strfit_cert));
        if (!Mainscreen.strpol_cert.equals("") && !Mainscreen.strpol_cert.equals("NA"))
            ivpol_cert.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strpol_cert));
        if (!Mainscreen.strnp.equals("") && !Mainscreen.strnp.equals("NA"))
            ivnp.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strnp));
        if (!Mainscreen.strroad_tax.equals("") && !Mainscreen.strroad_tax.equals("NA"))
            ivroad_tax.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strroad_tax));
        if (!Mainscreen.stradhar_copy.equals("") && !Mainscreen.stradhar_copy.equals("NA"))
            ivadhar_copy.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.stradhar_copy));
    }
    /**
     * Re-requests the location, then copies the helper's current latitude, longitude and date-time
     * into the static fields. The getters are read immediately after the request, so the stored
     * values are whatever the helper holds at that moment.
     */
    public void getFreshLocation(){
        UtilMethods.Companion.getLocation(getContext());
        latitude = String.valueOf(UtilMethods.Companion.getLatitude());
        longitude = String.valueOf(UtilMethods.Companion.getLongitude());
        timeStamp = UtilMethods.Companion.getDateTime();
    }

    /**
     * Gives each slot two listeners. A click refreshes the location, writes the slot code and
     * starts CameraFE with request code 1. A long press previews the stored picture. Every
     * long-click listener returns true, which consumes the press so the click listener does not
     * also fire. A view holds one listener of each kind, so a later set call for the same view
     * replaces an earlier one.
     */
    public void onButClick() {
        rlFEd1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only an empty path is skipped here, unlike showImages, which also skips "NA". A
                // long press on an untaken slot is still consumed and shows nothing.
                if (!Mainscreen.strDmg1.equals(""))
                    loadPhoto(Mainscreen.strDmg1);
                return true;
            }
        });

        rlFEd2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strDmg2.equals(""))
                    loadPhoto(Mainscreen.strDmg2);
                return true;
            }
        });

        rlFEd3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strDmg3.equals(""))
                    loadPhoto(Mainscreen.strDmg3);
                return true;
            }
        });

        rlFEd4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strDmg4.equals(""))
                    loadPhoto(Mainscreen.strDmg4);
                return true;
            }
        });

        // The certificate slots get long-press previews even when hidden. A view with visibility
        // GONE receives no touches, so these fire only while strIs_gps is "1".
        rlins_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strins_cert.equals(""))
                    loadPhoto(Mainscreen.strins_cert);
                return true;
            }
        });

        rlfit_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strfit_cert.equals(""))
                    loadPhoto(Mainscreen.strfit_cert);
                return true;
            }
        });

        rlpol_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strpol_cert.equals(""))
                    loadPhoto(Mainscreen.strpol_cert);
                return true;
            }
        });

        rlnp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strnp.equals(""))
                    loadPhoto(Mainscreen.strnp);
                return true;
            }
        });

        rlroad_tax.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strroad_tax.equals(""))
                    loadPhoto(Mainscreen.strroad_tax);
                return true;
            }
        });

        rladhar_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.stradhar_copy.equals(""))
                    loadPhoto(Mainscreen.stradhar_copy);
                return true;
            }
        });

        // rlTopFE is the only slot that sets clickedImageCon to 1. It shares slot code 1 with
        // rlfrontFE, so clickedImageCon is the only value that tells the two apart. The More
        // expansion hides rlTopFE.
        rlTopFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 1 ;
                clickedImage = 1;
                // Every slot uses request code 1, so the request code does not identify the slot.
                // Only the static fields written just before this call do.
                startActivityForResult(inte,1);
            }
        });

        rlfrontFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 1;
                startActivityForResult(inte,1);
            }
        });

        rlRhsideFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 2;
                startActivityForResult(inte,1);
            }
        });

        rlRearFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 3;
                startActivityForResult(inte,1);
            }
        });

        rlLhsideFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 4;
                startActivityForResult(inte,1);
            }
        });

        rlEngCompFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 5;
                startActivityForResult(inte,1);
            }
        });

        rlDashBoardFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 6;
                startActivityForResult(inte,1);
            }
        });

        rlSpMtFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 7;
                startActivityForResult(inte,1);
            }
        });

        rlChassisImpFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 8;
                startActivityForResult(inte,1);
            }
        });

        // A second click listener is set on rlMoreFE near the end of this method and replaces this
        // one. After onButClick returns, a More tap runs the expanding listener instead.
        rlMoreFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 9;
                startActivityForResult(inte,1);
            }
        });

        rlBigT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 10;
                startActivityForResult(inte,1);
            }
        });

        rlBigT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 11;
                startActivityForResult(inte,1);
            }
        });

        rlSMT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 12;
                startActivityForResult(inte,1);
            }
        });

        rlSMT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 13;
                startActivityForResult(inte,1);
            }
        });

        rlSMT3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 14;
                startActivityForResult(inte,1);
            }
        });

        rlSMT4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 15;
                startActivityForResult(inte,1);
            }
        });

        rlSMT5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 16;
                startActivityForResult(inte,1);
            }
        });

        rlSMT6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 17;
                startActivityForResult(inte,1);
            }
        });

        rlRcFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 18;
                startActivityForResult(inte,1);

            }
        });

        rlRcBackFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 19;
                startActivityForResult(inte,1);
            }
        });

        // This slot writes its codes before the location refresh rather than after.
        // getFreshLocation touches neither field, so the outcome is the same as in the other
        // slots.
        rlFEd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0 ;
                clickedImage = 20;
                getFreshLocation();
                startActivityForResult(inte,1);
            }
        });

        rlFEd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 21;
                startActivityForResult(inte,1);
            }
        });

        rlFEd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 22;
                startActivityForResult(inte,1);
            }
        });

        rlFEd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 23;
                startActivityForResult(inte,1);
            }
        });

        // Certificate codes 24 to 29 follow the damage codes 20 to 23 in the same sequence used by
        // all other slots.
        rlins_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 24;
                startActivityForResult(inte,1);
            }
        });

        rlfit_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 25;
                startActivityForResult(inte,1);
            }
        });

        rlpol_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 26;
                startActivityForResult(inte,1);
            }
        });

        rlnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 27;
                startActivityForResult(inte,1);
            }
        });

        rlroad_tax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 28;
                startActivityForResult(inte,1);
            }
        });

        rladhar_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                clickedImageCon = 0 ;
                clickedImage = 29;
                startActivityForResult(inte,1);
            }
        });

        // Long presses for the fixed vehicle slots follow the same rule as the damage and
        // certificate previews: only an empty path is skipped.
        rlfrontFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strfront.equals(""))
                    loadPhoto(Mainscreen.strfront);
                return true;
            }
        });
        rlRhsideFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strRhside.equals(""))
                    loadPhoto(Mainscreen.strRhside);
                return true;
            }
        });
        rlRearFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strRear.equals(""))
                    loadPhoto(Mainscreen.strRear);
                return true;
            }
        });
        rlLhsideFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strLhside.equals(""))
                    loadPhoto(Mainscreen.strLhside);
                return true;
            }
        });
        rlEngCompFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strEngComp.equals(""))
                    loadPhoto(Mainscreen.strEngComp);
                return true;
            }
        });
        rlDashBoardFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strDashBoard.equals(""))
                    loadPhoto(Mainscreen.strDashBoard);
                return true;
            }
        });
        rlSpMtFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strOdometer.equals(""))
                    loadPhoto(Mainscreen.strOdometer);
                return true;
            }
        });
        rlChassisImpFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strChassisIMP.equals(""))
                    loadPhoto(Mainscreen.strChassisIMP);
                return true;
            }
        });
        // A long press on rlMoreFE previews strChassis, the same path showImages draws into
        // ivCameraMoreFE.
        rlMoreFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strChassis.equals(""))
                    loadPhoto(Mainscreen.strChassis);
                return true;
            }
        });
        rlBigT1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strBigT1.equals(""))
                    loadPhoto(Mainscreen.strBigT1);
                return true;
            }
        });
        rlBigT2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strBigT2.equals(""))
                    loadPhoto(Mainscreen.strBigT2);
                return true;
            }
        });
        rlSMT1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strSMT1.equals(""))
                    loadPhoto(Mainscreen.strSMT1);
                return true;
            }
        });
        rlSMT2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strSMT2.equals(""))
                    loadPhoto(Mainscreen.strSMT2);
                return true;
            }
        });
        rlSMT3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strSMT3.equals(""))
                    loadPhoto(Mainscreen.strSMT3);
                return true;
            }
        });
        rlSMT4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strSMT4.equals(""))
                    loadPhoto(Mainscreen.strSMT4);
                return true;
            }
        });
        rlSMT5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strSMT5.equals(""))
                    loadPhoto(Mainscreen.strSMT5);
                return true;
            }
        });
        rlSMT6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strSMT6.equals(""))
                    loadPhoto(Mainscreen.strSMT6);
                return true;
            }
        });
        rlRcFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strRc.equals(""))
                    loadPhoto(Mainscreen.strRc);
                return true;
            }
        });
        rlRcBackFE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!Mainscreen.strRcBack.equals(""))
                    loadPhoto(Mainscreen.strRcBack);
                return true;
            }
        });

        // This is the active More listener. It refreshes the location, hides rlTopFE and
        // recTThrFE, shows the More label and the extra rows, shows rows 4 and 5 only when
        // strIs_gps is "1", and zeroes the scroll view's margins. The cast requires svTopFE's
        // parent to be a RelativeLayout; a different parent type would throw ClassCastException
        // here.
        rlMoreFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFreshLocation();
                rlTopFE.setVisibility(View.GONE);
                recTThrFE.setVisibility(View.GONE);
                ivMoreFE.setVisibility(View.VISIBLE);
                tvMoreFE.setVisibility(View.VISIBLE);

                llImg1FE.setVisibility(View.VISIBLE);
                llImg2FE.setVisibility(View.VISIBLE);
                llImg3FE.setVisibility(View.VISIBLE);
                llImg6FE.setVisibility(View.VISIBLE);
                llFEImgDamage1.setVisibility(View.VISIBLE);
                if (Mainscreen.strIs_gps.equals("1")) {
                    llImg4FE.setVisibility(View.VISIBLE);
                    llImg5FE.setVisibility(View.VISIBLE);
                }

                // The margins are set to 0,0,0,0 on the existing params object, which is then
                // re-applied so the layout is redone with the new values.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)svTopFE.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                svTopFE.setLayoutParams(layoutParams);

                // The first tap only expands the layout; later taps open the camera
                if(Mainscreen.boolMore) {
                    // Opens the camera for slot 9, but only once Mainscreen.boolMore is already
                    // true. clickedImageCon is not set on this path.
                    clickedImage = 9;
                    startActivityForResult(inte,1);
                }else{
                    Mainscreen.boolMore = true;
                }
            }
        });

        butFooterFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: Start");
                // All fifteen of strfront, strRhside, strRear, strLhside, strEngComp,
                // strDashBoard, strOdometer, strChassisIMP, strChassis, strBigT1, strBigT2,
                // strSMT1, strSMT2, strRc and strRcBack must be non-empty. "NA" counts as present,
                // so pictures restored by jsonToText pass. strSMT3 to strSMT6, the damage slots
                // and the certificates are optional. For example, with every other required slot
                // taken but strSMT2 still "", the user gets "Please capture all images" and no
                // request is sent.
                if (!Mainscreen.strfront.equals("") && !Mainscreen.strRhside.equals("") && !Mainscreen.strRear.equals("") && !Mainscreen.strLhside.equals("") && !Mainscreen.strEngComp.equals("") && !Mainscreen.strDashBoard.equals("") && !Mainscreen.strOdometer.equals("") && !Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassis.equals("") && !Mainscreen.strBigT1.equals("") && !Mainscreen.strBigT2.equals("") && !Mainscreen.strSMT1.equals("") && !Mainscreen.strSMT2.equals("") && !Mainscreen.strRc.equals("") && !Mainscreen.strRcBack.equals(""))
                {
                    try
                    {
                        // The flag is raised before the request is built, and the catch below
                        // clears it.
                        Mainscreen.isValuationInProgress = true;
                        // The stored "usertype" preference is passed to proceedWithNewFlow, which
                        // selects between the two request paths below.
                        String types = Util.getstringvaluefromkey(activity, "usertype");
                        // The new flow sends WebServicesCall.jsonArrayImgFE instead of reading the
                        // slot paths. The slot fields only feed the "FWStep1" request built by
                        // jsonMake, on a thread of its own.
                        if (UtilMethods.Companion.proceedWithNewFlow(types)) {
                            // jsonMake_NewFlow runs here on the UI thread, which it needs because
                            // it creates a ProgressDialog directly. A new RetailFEValuationStepTwo
                            // is passed into webCallNewFlow along with the request.
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake_NewFlow(), "step1", new RetailFEValuationStepTwo());
                        } else {
                            // The activity and context are captured on the UI thread before the
                            // worker starts. The worker then uses references taken while the
                            // fragment was attached, because getActivity returns null once the
                            // fragment is detached.
                            Activity act = getActivity();
                            Context ctx = getContext();
                            // The thread is started and the listener returns at once, so the outer
                            // catch sees only failures that happen before the thread starts.
                            new Thread(() -> {
                                try {
                                    // Every image is decoded and Base64-encoded here, off the UI
                                    // thread. Only the finished request is posted back, because
                                    // webCall is invoked on the UI thread.
                                    JSONObject js = jsonMake();
                                    act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "FWStep1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Mainscreen.isValuationInProgress = false;
                                    act.runOnUiThread(() -> Util.alertMessage(act, "Unable to upload images, please try again"));
                                }
                            }).start();
                        }
                    }
                    catch (Exception e)
                    {
                        // Errors while building the request or starting the call are printed,
                        // the flag is cleared and the user sees a message.
                        e.printStackTrace();
                        Mainscreen.isValuationInProgress = false;
                        Util.alertMessage(activity, "Unable to upload images, please try again");
                    }
                } else {
                    // Nothing is sent and Mainscreen.isValuationInProgress is left unchanged when
                    // a required slot is empty.
                    Util.alertMessage(activity, "Please capture all images");
                }
                Log.i(TAG, "onClick: End");
            }
        });
    }
    /**
     * Shows the file at the given path full size in an AlertDialog with a Close button. The decode
     * sets no sample size, so a camera file is decoded at full resolution. When the file cannot be
     * decoded, decodeFile returns null and the popup's image stays empty. The popup layout is
     * inflated with the activity's layout_root view as its parent.
     */
    private void loadPhoto(String Uri){
        AlertDialog.Builder alertadd = new AlertDialog.Builder(getContext());
        LayoutInflater factory =(LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = factory.inflate(R.layout.popup_imageview,(ViewGroup) getActivity().findViewById(R.id.layout_root));
        ImageView image = (ImageView) view.findViewById(R.id.fullimage);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither=false;
        options.inPurgeable=true;
        options.inInputShareable=true;
        Bitmap bitmap = BitmapFactory.decodeFile(Uri,options);
        image.setImageBitmap(bitmap);
        alertadd.setView(view);
        // Close only dismisses the dialog. No slot path or thumbnail changes.
        alertadd.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dlg, int which) {
                dlg.dismiss();
            }
        });
        alertadd.create();
        alertadd.show();
    }
    /**
     * Returns a new bitmap rotated by angle degrees. createBitmap moves the rotated result back
     * into positive coordinates and sizes it to the rotated bounds. For example, a 400 by 300
     * source rotated by 90 gives 300 by 400. Filtering is on, so pixels are interpolated rather
     * than copied.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Turns an image file into a data URI. It decodes the bitmap, re-encodes it as JPEG at quality
     * 40 and prefixes "data:image/jpg;base64,". An empty path returns "" without reading the disk.
     * A path BitmapFactory cannot decode gives a null bitmap, and the compress call then throws
     * NullPointerException.
     */
    public static String imageToString(String imgurl) {
        if (imgurl.equals("")) {
            return "";
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imgurl, options);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 40 on the 0 to 100 JPEG scale trades detail for a smaller request. The
            // encoded size grows with this number.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
            byte[] imageBytes = baos.toByteArray();
            return "data:image/jpg;base64,"+ Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }

    }

    /**
     * For a real path, returns an object with "type" set to "jpg" and "img" set to
     * Util.imageToString of the path. For "NA" it returns null. Putting null into an org.json
     * JSONObject removes the key, so jsonMake sends no entry for a picture restored from the
     * server.
     */
    public JSONObject getImgJson(String s) throws JSONException {
        JSONObject object = null;
        if (!s.equals("NA")){
            object = new JSONObject();
            object.put("type", "jpg");
            object.put("img", Util.imageToString(s));
        }
        return object;
    }

    /**
     * Builds the new-flow body: the stored access token, lead_id, lead_refno, and "images" set to
     * the shared WebServicesCall.jsonArrayImgFE. No slot path is read and no image is encoded
     * here. The progress dialog is shown and dismissed within this single UI-thread call.
     */
    public JSONObject jsonMake_NewFlow() throws JSONException {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Data Uploading To Server...");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Asks the VM for a collection before building the body. The runtime is free to ignore the
        // request.
        System.gc();
        JSONObject jobReq = new JSONObject();

        jobReq.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jobReq.put("lead_id", Mainscreen.strLeadId);
        jobReq.put("lead_refno", Mainscreen.strLeadReq);

        progressDialog.dismiss();
        // The shared array is stored by reference. The request therefore carries whatever the
        // array holds when it is serialized, not a copy taken at this point.
        jobReq.put("images", WebServicesCall.jsonArrayImgFE);

        return jobReq;
    }

    /**
     * Builds the "FWStep1" body: the access token, lead_id, lead_refno, and an "images" object
     * keyed by server field names, one entry per slot with a local picture. It is called from the
     * submit listener's worker thread, so the dialog is created and dismissed through
     * runOnUiThread, because views may only be touched on the UI thread.
     */
    public JSONObject jsonMake() throws JSONException
    {
        // This dialog also closes before the request leaves. It is shown and dismissed on the UI
        // thread, while every image is encoded here on the calling thread.
        final ProgressDialog[] progressDialog = new ProgressDialog[1];
        // Posted runnables run in order, so this show always runs before the dismiss posted at the
        // end and progressDialog[0] is set by then. If jsonMake is called on the UI thread
        // instead, runOnUiThread runs the runnable immediately.
        activity.runOnUiThread(() -> {
            progressDialog[0] = new ProgressDialog(getContext());
            progressDialog[0].setTitle("Data Uploading To Server...");
            progressDialog[0].setMessage("Please Wait...");
            progressDialog[0].setCancelable(false);
            progressDialog[0].show();
        });
        System.gc();
        JSONObject jobReq = new JSONObject();
        // getActivity is called from the worker thread here. It returns whichever activity the
        // fragment is attached to when this line runs.
        jobReq.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jobReq.put("lead_id", Mainscreen.strLeadId);
        jobReq.put("lead_refno", Mainscreen.strLeadReq);

        // Some keys differ from the slot field names. strDashBoard maps to "interior1",
        // strOdometer to "interior3", strChassis to "chassis_num", strBigT1 and strBigT2 to
        // "tyre1" and "tyre2", and strSMT1 to strSMT6 to "tyre3" through "tyre8". jsonToText reads
        // the same keys back into the same fields.
        JSONObject jobjimg = new JSONObject();
        // "" skips the key, and "NA" makes getImgJson return null, which removes it. Only locally
        // captured pictures are encoded. For example, with strfront = "NA" and strRear set to a
        // file path, the images object holds rear_img but no front_img.
        if (!Mainscreen.strfront.equals(""))
            jobjimg.put("front_img", getImgJson(Mainscreen.strfront));
        if (!Mainscreen.strRhside.equals(""))
            jobjimg.put("right_side", getImgJson(Mainscreen.strRhside));
        if (!Mainscreen.strRear.equals(""))
            jobjimg.put("rear_img", getImgJson(Mainscreen.strRear));
        if (!Mainscreen.strLhside.equals(""))
            jobjimg.put("left_side", getImgJson(Mainscreen.strLhside));
        if (!Mainscreen.strEngComp.equals(""))
            jobjimg.put("engine_img", getImgJson(Mainscreen.strEngComp));
        if (!Mainscreen.strDashBoard.equals(""))
            jobjimg.put("interior1", getImgJson(Mainscreen.strDashBoard));
        if (!Mainscreen.strOdometer.equals(""))
            jobjimg.put("interior3", getImgJson(Mainscreen.strOdometer));
        if (!Mainscreen.strChassisIMP.equals(""))
            jobjimg.put("chassis_imprint", getImgJson(Mainscreen.strChassisIMP));
        if (!Mainscreen.strChassis.equals(""))
            jobjimg.put("chassis_num", getImgJson(Mainscreen.strChassis));
        if (!Mainscreen.strBigT1.equals(""))
            jobjimg.put("tyre1", getImgJson(Mainscreen.strBigT1));
        if (!Mainscreen.strBigT2.equals(""))
            jobjimg.put("tyre2", getImgJson(Mainscreen.strBigT2));
        if (!Mainscreen.strSMT1.equals(""))
            jobjimg.put("tyre3", getImgJson(Mainscreen.strSMT1));
        if (!Mainscreen.strSMT2.equals(""))
            jobjimg.put("tyre4", getImgJson(Mainscreen.strSMT2));
        if (!Mainscreen.strSMT3.equals(""))
            jobjimg.put("tyre5", getImgJson(Mainscreen.strSMT3));
        if (!Mainscreen.strSMT4.equals(""))
            jobjimg.put("tyre6", getImgJson(Mainscreen.strSMT4));
        if (!Mainscreen.strSMT5.equals(""))
            jobjimg.put("tyre7", getImgJson(Mainscreen.strSMT5));
        if (!Mainscreen.strSMT6.equals(""))
            jobjimg.put("tyre8", getImgJson(Mainscreen.strSMT6));
        if (!Mainscreen.strRc.equals(""))
            jobjimg.put("rc_img", getImgJson(Mainscreen.strRc));
        if (!Mainscreen.strRcBack.equals(""))
            jobjimg.put("rc_back", getImgJson(Mainscreen.strRcBack));
        // Damage slots are optional for submitting, so any of damage1 to damage4 may be absent
        // from the body.
        if (!Mainscreen.strDmg1.equals(""))
            jobjimg.put("damage1", getImgJson(Mainscreen.strDmg1));
        if (!Mainscreen.strDmg2.equals(""))
            jobjimg.put("damage2", getImgJson(Mainscreen.strDmg2));
        if (!Mainscreen.strDmg3.equals(""))
            jobjimg.put("damage3", getImgJson(Mainscreen.strDmg3));
        if (!Mainscreen.strDmg4.equals(""))
            jobjimg.put("damage4", getImgJson(Mainscreen.strDmg4));

        // Certificate keys are added only when strIs_gps is "1", matching the visibility rule in
        // initView. Certificate paths set while the flag is off are not sent.
        if (Mainscreen.strIs_gps.equals("1")){
            if (!Mainscreen.strins_cert.equals(""))
                jobjimg.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));
            if (!Mainscreen.strfit_cert.equals(""))
                jobjimg.put("il_fitness_certificate", getImgJson(Mainscreen.strfit_cert));
            if (!Mainscreen.strpol_cert.equals(""))
                jobjimg.put("il_pollution_certificate", getImgJson(Mainscreen.strpol_cert));
            if (!Mainscreen.strnp.equals(""))
                jobjimg.put("il_national_permit", getImgJson(Mainscreen.strnp));
            if (!Mainscreen.strroad_tax.equals(""))
                jobjimg.put("il_road_tax", getImgJson(Mainscreen.strroad_tax));
            if (!Mainscreen.stradhar_copy.equals(""))
                jobjimg.put("il_adhar_copy_or_number", getImgJson(Mainscreen.stradhar_copy));
        }
        // The dismiss is posted after every encode has finished. It runs after the show posted
        // earlier, because both runnables go through the same UI-thread queue.
        activity.runOnUiThread(() -> progressDialog[0].dismiss());
        // "images" is attached last, so the top-level keys stay in insertion order but the body is
        // complete only once this line runs.
        jobReq.put("images", jobjimg);

        return jobReq;
    }
    /**
     * Body for the "getImage" call in initView. It holds lead_id alone, with no access token.
     */
    public JSONObject jsonMakeforImage() throws JSONException
    {
        JSONObject jobReq = new JSONObject();
        jobReq.put("lead_id", Mainscreen.strLeadId);

        return jobReq;
    }

    /**
     * Static so it can be called without an instance. It replaces the contents of R.id.frame with
     * a new RetailFEValuationStepTwo through fragmentM, which initView must have set.
     */
    public static void loadPage() {
        Fragment fragment = new RetailFEValuationStepTwo();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        // If commit throws, such as the IllegalStateException raised after the activity has saved
        // its state, a fresh transaction is committed with commitAllowingStateLoss. A failure
        // there is swallowed, and the screen does not change.
        try {
            transaction.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Restores step one from a server object. The whole object is kept in Mainscreen.staticImgURL
     * and lead_id and lead_refno are copied. For each image key with a non-empty value, an
     * ImageLoad is started that draws the URL into the matching thumbnail, and the slot's path is
     * set to "NA". It depends on the static views bound by initView.
     */
    public static void jsonToText(JSONObject obj) {
        try {
            Mainscreen.staticImgURL = obj;
            // optString returns "" for an absent key, so an object without lead_id or lead_refno
            // clears these values rather than keeping the old ones.
            Mainscreen.strLeadId = obj.optString("lead_id");
            Mainscreen.strLeadReq = obj.optString("lead_refno");
            // An absent or empty image key leaves both the thumbnail and the path unchanged. For
            // example, an object with "front_img" set to a URL loads ivFrontFE and sets strfront
            // to "NA". The submit check then treats the slot as filled, and jsonMake leaves
            // front_img out.
            if (!obj.optString("front_img").equals(""))
            {
                new ImageLoad(obj.optString("front_img"), ivFrontFE).execute();
                // "NA" marks a slot whose picture exists only on the server. showImages skips it,
                // and getImgJson turns it into a removed key.
                Mainscreen.strfront = "NA";
            }
            if (!obj.optString("right_side").equals(""))
            {
                new ImageLoad(obj.optString("right_side"), ivRhsideFE).execute();
                Mainscreen.strRhside = "NA";
            }
            if (!obj.optString("rear_img").equals(""))
            {
                new ImageLoad(obj.optString("rear_img"), ivRearFE).execute();
                Mainscreen.strRear = "NA";
            }
            if (!obj.optString("left_side").equals(""))
            {
                new ImageLoad(obj.optString("left_side"), ivLhsideFE).execute();
                Mainscreen.strLhside= "NA";
            }

            if (!obj.optString("engine_img").equals(""))
            {
                new ImageLoad(obj.optString("engine_img"), ivEngCompFE).execute();
                Mainscreen.strEngComp = "NA";
            }

            if (!obj.optString("interior1").equals(""))
            {
                new ImageLoad(obj.optString("interior1"), ivDashBoardFE).execute();
                Mainscreen.strDashBoard = "NA";
            }

            if (!obj.optString("interior3").equals(""))
            {
                new ImageLoad(obj.optString("interior3"), ivSpMtFE).execute();
                Mainscreen.strOdometer = "NA";
            }

            if (!obj.optString("chassis_imprint").equals(""))
            {
                new ImageLoad(obj.optString("chassis_imprint"), ivChassisImpFE).execute();
                Mainscreen.strChassisIMP = "NA";
            }

            if (!obj.optString("chassis_num").equals(""))
            {
                // chassis_num fills ivCameraMoreFE and strChassis, the slot behind rlMoreFE,
                // matching the key used in jsonMake.
                new ImageLoad(obj.optString("chassis_num"), ivCameraMoreFE).execute();
                Mainscreen.strChassis = "NA";
            }

            if (!obj.optString("tyre1").equals(""))
            {
                new ImageLoad(obj.optString("tyre1"), ivBigT1).execute();
                Mainscreen.strBigT1 = "NA";
            }

            if (!obj.optString("tyre2").equals(""))
            {
                new ImageLoad(obj.optString("tyre2"), ivBigT2).execute();
                Mainscreen.strBigT2 = "NA";
            }

            if (!obj.optString("tyre3").equals(""))
            {
                new ImageLoad(obj.optString("tyre3"), ivSMT1).execute();
                Mainscreen.strSMT1 = "NA";
            }

            if (!obj.optString("tyre4").equals(""))
            {
                new ImageLoad(obj.optString("tyre4"), ivSMT2).execute();
                Mainscreen.strSMT2 = "NA";
            }

            if (!obj.optString("tyre5").equals(""))
            {
                new ImageLoad(obj.optString("tyre5"), ivSMT3).execute();
                Mainscreen.strSMT3 = "NA";
            }

            if (!obj.optString("tyre6").equals(""))
            {
                new ImageLoad(obj.optString("tyre6"), ivSMT4).execute();
                Mainscreen.strSMT4 = "NA";
            }

            if (!obj.optString("tyre7").equals(""))
            {
                new ImageLoad(obj.optString("tyre7"), ivSMT5).execute();
                Mainscreen.strSMT5 = "NA";
            }

            if (!obj.optString("tyre8").equals(""))
            {
                new ImageLoad(obj.optString("tyre8"), ivSMT6).execute();
                Mainscreen.strSMT6 = "NA";
            }

            if (!obj.optString("rc_img").equals(""))
            {
                new ImageLoad(obj.optString("rc_img"), ivRcFE).execute();
                Mainscreen.strRc = "NA";
            }

            if (!obj.optString("rc_back").equals(""))
            {
                new ImageLoad(obj.optString("rc_back"), ivRcBackFE).execute();
                Mainscreen.strRcBack = "NA";
            }

            if (!obj.optString("damage1").equals(""))
            {
                new ImageLoad(obj.optString("damage1"), ivFEd1).execute();
                Mainscreen.strDmg1 = "NA";
            }

            if (!obj.optString("damage2").equals(""))
            {
                new ImageLoad(obj.optString("damage2"), ivFEd2).execute();
                Mainscreen.strDmg2 = "NA";
            }

            if (!obj.optString("damage3").equals(""))
            {
                new ImageLoad(obj.optString("damage3"), ivFEd3).execute();
                Mainscreen.strDmg3 = "NA";
            }

            if (!obj.optString("damage4").equals(""))
            {
                new ImageLoad(obj.optString("damage4"), ivFEd4).execute();
                Mainscreen.strDmg4 = "NA";
            }

            // Certificate keys are read only when strIs_gps is "1". With the flag off,
            // certificates in the server object are ignored and their slots keep their current
            // paths.
            if (Mainscreen.strIs_gps.equals("1")){
                if (!obj.optString("il_insurance_certificate").equals(""))
                {
                    new ImageLoad(obj.optString("il_insurance_certificate"), ivins_cert).execute();
                    Mainscreen.strins_cert = "NA";
                }

                if (!obj.optString("il_fitness_certificate").equals(""))
                {
                    new ImageLoad(obj.optString("il_fitness_certificate"), ivfit_cert).execute();
                    Mainscreen.strfit_cert = "NA";
                }

                if (!obj.optString("il_pollution_certificate").equals(""))
                {
                    new ImageLoad(obj.optString("il_pollution_certificate"), ivpol_cert).execute();
                    Mainscreen.strpol_cert = "NA";
                }

                if (!obj.optString("il_national_permit").equals(""))
                {
                    new ImageLoad(obj.optString("il_national_permit"), ivnp).execute();
                    Mainscreen.strnp = "NA";
                }

                if (!obj.optString("il_road_tax").equals(""))
                {
                    new ImageLoad(obj.optString("il_road_tax"), ivroad_tax).execute();
                    Mainscreen.strroad_tax = "NA";
                }

                if (!obj.optString("il_adhar_copy_or_number").equals(""))
                {
                    new ImageLoad(obj.optString("il_adhar_copy_or_number"), ivadhar_copy).execute();
                    Mainscreen.stradhar_copy = "NA";
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and printed. Slots handled before the failure keep their new
            // thumbnails and "NA" paths, and later slots are left as they were.
            Log.e(TAG, e.toString());
            e.printStackTrace();

        }
    }
}
