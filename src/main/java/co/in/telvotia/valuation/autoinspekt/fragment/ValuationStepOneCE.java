/*
 * Runs the first photo step of a valuation. It lays out a grid of photo slots. A tap on a slot
 * opens the camera activity, and a long press shows the stored photo full size. The footer button
 * checks that the nineteen required photos exist before it starts the upload. Slot state lives in
 * static String fields of Mainscreen: "" means nothing captured, a file path means a local photo,
 * and "NA" means jsonToText filled the slot from a server response. Views and the FragmentManager
 * sit in static fields so that the static jsonToText and loadPage can update this screen and
 * replace it with ValuationStepTwoCE.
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraCERetail;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every instance writes the same static fields in initView, so jsonToText, loadPage and all the
 * click handlers act on whichever instance was created last.
 */
public class ValuationStepOneCE extends Fragment {
    /**
     * Log tag for onCreateView and jsonToText.
     */
    public static String TAG = ValuationStepOneCE.class.getSimpleName();
    /**
     * The only non-static view field; the rlMoreCE click handler sets its margins to zero when it
     * expands the screen.
     */
    ScrollView svTopCE;
    /**
     * Tappable slot containers. Each one has a click listener that opens the camera. Every one
     * except rlTopCE also has a long-press preview.
     */
    public static RelativeLayout rlTopCE, rlFrontCE, rlRHSideCE, rlRearCE, rlLhsideCE, rlEngineCmpCE, rlDashBoardCE, rlOdometerCE, rlChassisCE, rlMoreCE, rlBigT1CE, rlBigT2CE,
            rlSMT1CE, rlSMT2CE, rlSMT3CE, rlSMT4CE, rlSMT5CE, rlSMT6CE, rlRCCE, rlRCBackCE, rlCEd1, rlCEd2, rlCEd3, rlCEd4, rlins_cert, rlfit_cert, rlpol_cert, rlnp,
            rlroad_tax, rladhar_copy;
    /**
     * Row groups that rlMoreCE's click makes visible, together with ivMoreCE and tvMoreCE.
     */
    public static LinearLayout llImg1CE, llImg2CE, llImg3CE, llTopCE, llImg6CE, llCEImgDamage1;
    /**
     * initView hides these together with the six document slots when strIs_gps is not "1".
     * rlMoreCE re-shows them only under that same "1" test.
     */
    public static LinearLayout llImg4CE, llImg5CE;
    /**
     * One thumbnail per slot. showImages fills them from local files at 100x100, and jsonToText
     * fills them from server values through ImageLoad. ivCameraMoreCE shows strMore, while
     * recTThrCE and ivMoreCE are only shown or hidden by rlMoreCE.
     */
    public static ImageView ivMoreCE, ivFrontCE, ivRHSideCE, ivRearCE, ivLhsideCE, ivEngineCmpCE, ivDashBoardCE, ivOdometerCE, ivChassisCE, ivCameraMoreCE, ivBigT1CE,
            ivBigT2CE, ivSMT1CE, ivSMT2CE, ivSMT3CE, ivSMT4CE, ivSMT5CE, ivSMT6CE, ivRCCE, ivRCBackCE, recTThrCE, ivCEd1, ivCEd2, ivCEd3, ivCEd4, ivins_cert, ivfit_cert, ivpol_cert,
            ivnp, ivroad_tax, ivadhar_copy;
    public static Button butFooterCE;
    public static TextView tvMoreCE;
    /**
     * Host activity saved in initView. jsonMake and the onStart thread post their UI work through
     * it, which lets them run off the UI thread.
     */
    public static Activity activity;
    /**
     * clickedImage holds the slot code set just before the camera opens. Codes 1-19 are the slots
     * the footer check requires, with 9 for rlMoreCE; codes 20-29 are the optional damage and
     * document slots. clickedImageCon is 1 only after a tap on rlTopCE, which shares code 1 with
     * rlFrontCE.
     */
    public static int clickedImage, clickedImageCon;
    /**
     * Saved in initView so that the static loadPage can swap fragments without an instance.
     */
    public static FragmentManager fragmentM;
    Boolean hideAction = false, show = false, hide = false;
    /**
     * A single Intent shared by every slot tap, so nothing in the Intent tells slots apart; only
     * clickedImage and clickedImageCon record which slot was tapped.
     */
    Intent inte;

    /**
     * Records this class name in Mainscreen.currFragName, then binds the inflated view through
     * initView before returning it, so every static field is set by the time the view is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_one_ce, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds every static view field, applies the strIs_gps visibility rule, attaches all listeners
     * and may ask the server for already stored images. The lookups must come before onButClick,
     * because onButClick calls methods on the static fields directly.
     */
    public void initView(View view) {
        fragmentM = getFragmentManager();
        // A fresh screen starts at clickedImageCon 0, the value every slot tap except rlTopCE's
        // uses.
        clickedImageCon = 0;
        Mainscreen.stepOne = "CE";
        activity = getActivity();
        // Built here, not at field declaration, because getActivity() returns null while the
        // fragment is still being constructed.
        inte = new Intent(getActivity(), CameraCERetail.class);

        // Each id must exist in valuation_step_one_ce, since onButClick attaches listeners to
        // these fields without null checks.
        rlTopCE = view.findViewById(R.id.rlTopCE);
        rlFrontCE = view.findViewById(R.id.rlFrontCE);
        rlRHSideCE = view.findViewById(R.id.rlRHSideCE);
        rlRearCE = view.findViewById(R.id.rlRearCE);
        rlLhsideCE = view.findViewById(R.id.rlLhsideCE);
        rlEngineCmpCE = view.findViewById(R.id.rlEngineCmpCE);
        rlDashBoardCE = view.findViewById(R.id.rlDashBoardCE);
        rlOdometerCE = view.findViewById(R.id.rlOdometerCE);
        rlChassisCE = view.findViewById(R.id.rlChassisCE);
        rlMoreCE = view.findViewById(R.id.rlMoreCE);
        rlBigT1CE = view.findViewById(R.id.rlBigT1CE);
        rlBigT2CE = view.findViewById(R.id.rlBigT2CE);
        rlSMT1CE = view.findViewById(R.id.rlSMT1CE);
        rlSMT2CE = view.findViewById(R.id.rlSMT2CE);
        rlSMT3CE = view.findViewById(R.id.rlSMT3CE);
        rlSMT4CE = view.findViewById(R.id.rlSMT4CE);
        rlSMT5CE = view.findViewById(R.id.rlSMT5CE);
        rlSMT6CE = view.findViewById(R.id.rlSMT6CE);
        rlRCCE = view.findViewById(R.id.rlRCCE);
        rlRCBackCE = view.findViewById(R.id.rlRCBackCE);
        rlCEd1 = view.findViewById(R.id.rlCEd1);
        rlCEd2 = view.findViewById(R.id.rlCEd2);
        rlCEd3 = view.findViewById(R.id.rlCEd3);
        rlCEd4 = view.findViewById(R.id.rlCEd4);

        // Row groups that start in whatever state the layout gives them; only rlMoreCE's click and
        // the strIs_gps rule below change them.
        llImg1CE = view.findViewById(R.id.llImg1CE);
        llImg2CE = view.findViewById(R.id.llImg2CE);
        llImg3CE = view.findViewById(R.id.llImg3CE);
        llTopCE = view.findViewById(R.id.llTopCE);
        llImg6CE = view.findViewById(R.id.llImg6CE);
        llCEImgDamage1 = view.findViewById(R.id.llCEImgDamage1);

        butFooterCE = view.findViewById(R.id.butFooterCE);
        tvMoreCE = view.findViewById(R.id.tvMoreCE);
        svTopCE = view.findViewById(R.id.svTopCE);

        // recTThrCE is bound with the thumbnails but is only ever hidden, by rlMoreCE's click.
        recTThrCE = view.findViewById(R.id.recTThrCE);
        ivMoreCE = view.findViewById(R.id.ivMoreCE);
        ivFrontCE = view.findViewById(R.id.ivFrontCE);
        ivRHSideCE = view.findViewById(R.id.ivRHSideCE);
        ivRearCE = view.findViewById(R.id.ivRearCE);
        ivLhsideCE = view.findViewById(R.id.ivLhsideCE);
        ivEngineCmpCE = view.findViewById(R.id.ivEngineCmpCE);
        ivDashBoardCE = view.findViewById(R.id.ivDashBoardCE);
        ivOdometerCE = view.findViewById(R.id.ivOdometerCE);
        ivChassisCE = view.findViewById(R.id.ivChassisCE);
        ivCameraMoreCE = view.findViewById(R.id.ivCameraMoreCE);
        ivBigT1CE = view.findViewById(R.id.ivBigT1CE);
        ivBigT2CE = view.findViewById(R.id.ivBigT2CE);
        ivSMT1CE = view.findViewById(R.id.ivSMT1CE);
        ivSMT2CE = view.findViewById(R.id.ivSMT2CE);
        ivSMT3CE = view.findViewById(R.id.ivSMT3CE);
        ivSMT4CE = view.findViewById(R.id.ivSMT4CE);
        ivSMT5CE = view.findViewById(R.id.ivSMT5CE);
        ivSMT6CE = view.findViewById(R.id.ivSMT6CE);
        ivRCCE = view.findViewById(R.id.ivRCCE);
        ivRCBackCE = view.findViewById(R.id.ivRCBackCE);

        ivCEd1 = view.findViewById(R.id.ivCEd1);
        ivCEd2 = view.findViewById(R.id.ivCEd2);
        ivCEd3 = view.findViewById(R.id.ivCEd3);
        ivCEd4 = view.findViewById(R.id.ivCEd4);


        // The six document slots are bound even when they will be hidden, because onButClick sets
        // listeners on them unconditionally.
        rlins_cert = view.findViewById(R.id.rlins_cert);
        rlfit_cert = view.findViewById(R.id.rlfit_cert);
        rlpol_cert = view.findViewById(R.id.rlpol_cert);
        rlnp = view.findViewById(R.id.rlnp);
        rlroad_tax = view.findViewById(R.id.rlroad_tax);
        rladhar_copy = view.findViewById(R.id.rladhar_copy);

        llImg4CE = view.findViewById(R.id.llImg4CE);
        llImg5CE = view.findViewById(R.id.llImg5CE);

        ivins_cert = view.findViewById(R.id.ivins_cert);
        ivfit_cert = view.findViewById(R.id.ivfit_cert);
        ivpol_cert = view.findViewById(R.id.ivpol_cert);
        ivnp = view.findViewById(R.id.ivnp);
        ivroad_tax = view.findViewById(R.id.ivroad_tax);
        ivadhar_copy = view.findViewById(R.id.ivadhar_copy);


        // Any value other than "1", including "", hides the six document slots and their two rows
        // for the life of this screen. rlMoreCE re-shows llImg4CE and llImg5CE only under the same
        // test.
        if (!Mainscreen.strIs_gps.equals("1")) {
            rlins_cert.setVisibility(View.GONE);
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);

            llImg4CE.setVisibility(View.GONE);
            llImg5CE.setVisibility(View.GONE);
        }



        // Hidden slots still receive listeners, but a view that is GONE gets no taps.
        onButClick();

        // When the stored "stepDetail" is "1", the "getImage" call is made with only
        // Mainscreen.strLeadId. A JSONException while building it is only logged, and the screen
        // then opens without prefill.
        if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("1")) {
            try {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reset whatever happened above, so the fetch runs at most once for each "1" written to
        // the preference, even if the view is recreated.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "0");

        // Prefills the ivRCCE thumbnail from strLeadDocument. showImages, which runs later from
        // onStart, replaces it whenever strRc holds a usable path.
        if (!Mainscreen.strLeadDocument.equals("")) {
            ivRCCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument));
        }

    }

    /**
     * Thumbnails are restored from the Mainscreen paths only when the "step1final" preference is
     * non-empty. The worker thread only posts showImages back to the UI thread, so the decoding
     * runs on the UI thread after onStart returns, when every view bound in initView exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!Util.getstringvaluefromkey(getActivity(), "step1final").equals("")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(() -> showImages());
                }
            }).start();
        }
    }

    /**
     * Reloads each thumbnail at 100x100 through Mainscreen.decodeFile. Slots holding "" (not
     * captured) or "NA" (filled from the server) are skipped, so thumbnails that ImageLoad filled
     * from server values are not replaced by a decode of the marker string.
     */
    private void showImages() {


        if (!Mainscreen.strfront.equals("") && !Mainscreen.strfront.equals("NA"))
            ivFrontCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strfront));
        if (!Mainscreen.strRhside.equals("") && !Mainscreen.strRhside.equals("NA"))
            ivRHSideCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRhside));
        if (!Mainscreen.strRear.equals("") && !Mainscreen.strRear.equals("NA"))
            ivRearCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRear));
        if (!Mainscreen.strLhside.equals("") && !Mainscreen.strLhside.equals("NA"))
            ivLhsideCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLhside));
        if (!Mainscreen.strEngComp.equals("") && !Mainscreen.strEngComp.equals("NA"))
            ivEngineCmpCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strEngComp));
        if (!Mainscreen.strDashBoard.equals("") && !Mainscreen.strDashBoard.equals("NA"))
            ivDashBoardCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDashBoard));
        if (!Mainscreen.strOdometer.equals("") && !Mainscreen.strOdometer.equals("NA"))
            ivOdometerCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strOdometer));
        if (!Mainscreen.strChassis.equals("") && !Mainscreen.strChassis.equals("NA"))
            ivChassisCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassis));
        if (!Mainscreen.strMore.equals("") && !Mainscreen.strMore.equals("NA"))
            ivCameraMoreCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strMore));
        if (!Mainscreen.strBigT1.equals("") && !Mainscreen.strBigT1.equals("NA"))
            ivBigT1CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strBigT1));
        if (!Mainscreen.strBigT2.equals("") && !Mainscreen.strBigT2.equals("NA"))
            ivBigT2CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strBigT2));
        if (!Mainscreen.strSMT1.equals("") && !Mainscreen.strSMT1.equals("NA"))
            ivSMT1CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT1));
        if (!Mainscreen.strSMT2.equals("") && !Mainscreen.strSMT2.equals("NA"))
            ivSMT2CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT2));
        if (!Mainscreen.strSMT3.equals("") && !Mainscreen.strSMT3.equals("NA"))
            ivSMT3CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT3));
        if (!Mainscreen.strSMT4.equals("") && !Mainscreen.strSMT4.equals("NA"))
            ivSMT4CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT4));
        if (!Mainscreen.strSMT5.equals("") && !Mainscreen.strSMT5.equals("NA"))
            ivSMT5CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT5));
        if (!Mainscreen.strSMT6.equals("") && !Mainscreen.strSMT6.equals("NA"))
            ivSMT6CE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strSMT6));
        // When usable, strRc replaces the strLeadDocument thumbnail that initView set.
        if (!Mainscreen.strRc.equals("") && !Mainscreen.strRc.equals("NA"))
            ivRCCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRc));
        if (!Mainscreen.strRc.equals("") && !Mainscreen.strRc.equals("NA"))
            ivRCCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRc));
        if (!Mainscreen.strRcBack.equals("") && !Mainscreen.strRcBack.equals("NA"))
            ivRCBackCE.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRcBack));

        // The damage slots are optional for the footer check but are restored the same way as the
        // required ones.
        if (!Mainscreen.strDmg1.equals("") && !Mainscreen.strDmg1.equals("NA"))
            ivCEd1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg1));
        if (!Mainscreen.strDmg2.equals("") && !Mainscreen.strDmg2.equals("NA"))
            ivCEd2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg2));
        if (!Mainscreen.strDmg3.equals("") && !Mainscreen.strDmg3.equals("NA"))
            ivCEd3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg3));
        if (!Mainscreen.strDmg4.equals("") && !Mainscreen.strDmg4.equals("NA"))
            ivCEd4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg4));

        // These six are restored whatever strIs_gps holds. When it is not "1" their containers are
        // GONE, so the decoded bitmaps land in hidden views.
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
     * Wires every slot. A click records the slot code and starts the camera with request code 1. A
     * long press previews the stored file. rlMoreCE and butFooterCE get their own behaviour at the
     * end. Each handler reads the Mainscreen fields at the moment it fires, not when it was
     * attached.
     */
    public void onButClick() {

        // Damage slots take codes 20-23. They are not in the footer's required list, so leaving
        // them empty never blocks the upload.
        rlCEd1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 20;
                startActivityForResult(inte, 1);
            }
        });

        // Same pattern as rlCEd1, one code higher; the code is the only thing that differs between
        // the damage slots.
        rlCEd2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 21;
                startActivityForResult(inte, 1);
            }
        });


        rlCEd3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 22;
                startActivityForResult(inte, 1);
            }
        });

        rlCEd4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 23;
                startActivityForResult(inte, 1);
            }
        });


        // Document slots take codes 24-29, in the same order that jsonMake sends them as il_ keys,
        // from il_insurance_certificate to il_adhar_copy_or_number.
        rlins_cert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 24;
                startActivityForResult(inte, 1);
            }
        });

        rlfit_cert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 25;
                startActivityForResult(inte, 1);
            }
        });

        rlpol_cert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 26;
                startActivityForResult(inte, 1);
            }
        });


        rlnp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 27;
                startActivityForResult(inte, 1);
            }
        });

        rlroad_tax.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 28;
                startActivityForResult(inte, 1);
            }
        });

        rladhar_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 29;
                startActivityForResult(inte, 1);
            }
        });



        // Long-press handlers return true, so the long press is consumed and the click listener on
        // the same view does not also open the camera when the finger lifts.
        rlCEd1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only "" is filtered, so a slot with any stored value, including one set by
                // jsonToText, is handed to loadPhoto as a path.
                if (!Mainscreen.strDmg1.equals(""))
                    loadPhoto(Mainscreen.strDmg1);
                return true;
            }
        });

        rlCEd2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg2.equals(""))
                    loadPhoto(Mainscreen.strDmg2);
                return true;
            }
        });

        rlCEd3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg3.equals(""))
                    loadPhoto(Mainscreen.strDmg3);
                return true;
            }
        });

        rlCEd4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg4.equals(""))
                    loadPhoto(Mainscreen.strDmg4);
                return true;
            }
        });


        // The document slots preview the same way. Their Mainscreen fields can hold paths even
        // when the slots are hidden, but hidden views receive no long presses.
        rlins_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strins_cert.equals(""))
                    loadPhoto(Mainscreen.strins_cert);
                return true;
            }
        });

        rlfit_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfit_cert.equals(""))
                    loadPhoto(Mainscreen.strfit_cert);
                return true;
            }
        });

        rlpol_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strpol_cert.equals(""))
                    loadPhoto(Mainscreen.strpol_cert);
                return true;
            }
        });
        rlnp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strnp.equals(""))
                    loadPhoto(Mainscreen.strnp);
                return true;
            }
        });

        rlroad_tax.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strroad_tax.equals(""))
                    loadPhoto(Mainscreen.strroad_tax);
                return true;
            }
        });

        rladhar_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.stradhar_copy.equals(""))
                    loadPhoto(Mainscreen.stradhar_copy);
                return true;
            }
        });


        // Shares code 1 with rlFrontCE; clickedImageCon 1 is the only value that tells the two
        // taps apart. It is also the one slot with no long-press preview.
        rlTopCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 1;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });

        // Code 1 with clickedImageCon reset to 0, so an earlier rlTopCE tap does not carry over
        // into this one.
        rlFrontCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });

        rlFrontCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfront.equals(""))
                    loadPhoto(Mainscreen.strfront);
                return true;
            }
        });

        // Codes 2 to 8 follow for rlRHSideCE, rlRearCE, rlLhsideCE, rlEngineCmpCE, rlDashBoardCE,
        // rlOdometerCE and rlChassisCE. jsonMake sends these slots as right_side, rear_img,
        // left_side, engine_img, interior1, interior3 and chassis_imprint.
        rlRHSideCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 2;
                startActivityForResult(inte, 1);
            }
        });

        rlRHSideCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRhside.equals(""))
                    loadPhoto(Mainscreen.strRhside);
                return true;
            }
        });

        rlRearCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 3;
                startActivityForResult(inte, 1);
            }
        });

        // Previews strRear, the image jsonMake sends as rear_img.
        rlRearCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRear.equals(""))
                    loadPhoto(Mainscreen.strRear);
                return true;
            }
        });

        rlLhsideCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 4;
                startActivityForResult(inte, 1);
            }
        });
        rlLhsideCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strLhside.equals(""))
                    loadPhoto(Mainscreen.strLhside);
                return true;
            }
        });

        rlEngineCmpCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 5;
                startActivityForResult(inte, 1);
            }
        });

        rlEngineCmpCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strEngComp.equals(""))
                    loadPhoto(Mainscreen.strEngComp);
                return true;
            }
        });

        // rlDashBoardCE's photo goes to strDashBoard, which jsonMake sends as interior1, not under
        // a key matching the view's name.
        rlDashBoardCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 6;
                startActivityForResult(inte, 1);
            }
        });
        rlDashBoardCE.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDashBoard.equals(""))
                    loadPhoto(Mainscreen.strDashBoard);
                return true;
            }
        });

        // rlOdometerCE pairs with strOdometer and the interior3 key.
        rlOdometerCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });
        rlOdometerCE.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strOdometer.equals(""))
                    loadPhoto(Mainscreen.strOdometer);
                return true;
            }
        });

        rlChassisCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisCE.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassis.equals(""))
                    loadPhoto(Mainscreen.strChassis);
                return true;
            }
        });

        // rlBigT1CE and rlBigT2CE take codes 10 and 11, and rlSMT1CE to rlSMT6CE take 12 to 17.
        // jsonMake sends them as tyre1 to tyre8 in that order, so for example strSMT1 goes out as
        // tyre3.
        rlBigT1CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });

        rlBigT1CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strBigT1.equals(""))
                    loadPhoto(Mainscreen.strBigT1);
                return true;
            }
        });

        rlBigT2CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });

        rlBigT2CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strBigT2.equals(""))
                    loadPhoto(Mainscreen.strBigT2);
                return true;
            }
        });

        rlSMT1CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });

        rlSMT1CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strSMT1.equals(""))
                    loadPhoto(Mainscreen.strSMT1);
                return true;
            }
        });

        rlSMT2CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });

        rlSMT2CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strSMT2.equals(""))
                    loadPhoto(Mainscreen.strSMT2);
                return true;
            }
        });

        rlSMT3CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });

        rlSMT3CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strSMT3.equals(""))
                    loadPhoto(Mainscreen.strSMT3);
                return true;
            }
        });

        rlSMT4CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });

        rlSMT4CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strSMT4.equals(""))
                    loadPhoto(Mainscreen.strSMT4);
                return true;
            }
        });

        rlSMT5CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 16;
                startActivityForResult(inte, 1);
            }
        });

        rlSMT5CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strSMT5.equals(""))
                    loadPhoto(Mainscreen.strSMT5);
                return true;
            }
        });

        rlSMT6CE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 17;
                startActivityForResult(inte, 1);
            }
        });

        rlSMT6CE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strSMT6.equals(""))
                    loadPhoto(Mainscreen.strSMT6);
                return true;
            }
        });

        // rlRCCE (18) and rlRCBackCE (19) end the required range; both must be non-empty for the
        // footer check to pass.
        rlRCCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 18;
                startActivityForResult(inte, 1);
            }
        });

        rlRCCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRc.equals(""))
                    loadPhoto(Mainscreen.strRc);
                return true;
            }
        });

        rlRCBackCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 19;
                startActivityForResult(inte, 1);
            }
        });

        rlRCBackCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRcBack.equals(""))
                    loadPhoto(Mainscreen.strRcBack);
                return true;
            }
        });

        // Previews strMore, the image jsonMake sends as chassis_num. Unlike the click, the long
        // press works before the screen has been expanded.
        rlMoreCE.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strMore.equals(""))
                    loadPhoto(Mainscreen.strMore);
                return true;
            }
        });

        // The first tap on rlMoreCE may only expand the screen: it hides rlTopCE and recTThrCE,
        // shows the extra rows and zeroes the scroll view's margins. Mainscreen.boolMore records
        // that the expansion happened. Later taps, or the first tap if boolMore was already true
        // on Mainscreen, open the camera with code 9.
        rlMoreCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                rlTopCE.setVisibility(View.GONE);
                recTThrCE.setVisibility(View.GONE);
                ivMoreCE.setVisibility(View.VISIBLE);
                tvMoreCE.setVisibility(View.VISIBLE);
                llImg1CE.setVisibility(View.VISIBLE);
                llImg2CE.setVisibility(View.VISIBLE);
                llImg3CE.setVisibility(View.VISIBLE);
                llImg6CE.setVisibility(View.VISIBLE);
                llCEImgDamage1.setVisibility(View.VISIBLE);

                // Matches the initView rule: the two extra rows appear only when strIs_gps is "1".
                if (Mainscreen.strIs_gps.equals("1")) {
                    llImg4CE.setVisibility(View.VISIBLE);
                    llImg5CE.setVisibility(View.VISIBLE);
                }

                // The margins are changed on the existing params object and then passed back
                // through setLayoutParams. That call is what triggers a new layout; editing the
                // params object alone would not.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svTopCE.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                svTopCE.setLayoutParams(layoutParams);
                // boolMore is static on Mainscreen, so it stays true when this screen is
                // recreated, and the first tap then goes straight to the camera.
                if (Mainscreen.boolMore) {
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    Mainscreen.boolMore = true;
                }
            }
        });

        // The upload can start only when the nineteen slots with codes 1-19 are all non-empty; an
        // "NA" from jsonToText counts as present. The damage and document slots are never checked.
        // Both paths show the same retry alert when the request cannot be started.
        butFooterCE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Example: with every photo taken except strRcBack, the chain fails on its last
                // test, no request is built, and the "Please capture all images" alert appears.
                if (!Mainscreen.strfront.equals("") && !Mainscreen.strRhside.equals("") && !Mainscreen.strRear.equals("") && !Mainscreen.strLhside.equals("")
                        && !Mainscreen.strEngComp.equals("") && !Mainscreen.strDashBoard.equals("") && !Mainscreen.strOdometer.equals("")
                        && !Mainscreen.strChassis.equals("") && !Mainscreen.strMore.equals("") && !Mainscreen.strBigT1.equals("") && !Mainscreen.strBigT2.equals("")
                        && !Mainscreen.strSMT1.equals("") && !Mainscreen.strSMT2.equals("") && !Mainscreen.strSMT3.equals("") && !Mainscreen.strSMT4.equals("")
                        && !Mainscreen.strSMT5.equals("") && !Mainscreen.strSMT6.equals("") && !Mainscreen.strRc.equals("") && !Mainscreen.strRcBack.equals("")) {
                    try {

                        // Set before the upload starts and cleared again if the call below
                        // throws.
                        Mainscreen.isValuationInProgress = true;
                        String userType = Util.getstringvaluefromkey(activity, "usertype");
                        // Which request is built depends on the stored user type. The new flow
                        // sends the ready-made image array and names ValuationStepTwoCE as the
                        // next screen. The old flow builds base64 images in jsonMake, on a thread
                        // of its own.
                        boolean proceedWithNewFlow = UtilMethods.Companion.proceedWithNewFlow(userType);
                        if (proceedWithNewFlow) {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "step1", new ValuationStepTwoCE());
                        } else {
                            // Activity and Context are read here on the UI thread, before the
                            // worker starts. The worker then reuses them for the posted web call
                            // and for the failure alert.
                            Activity act = getActivity();
                            Context ctx = getContext();
                            // jsonMake decodes and base64-encodes every image, so it runs on this
                            // worker thread; only the network call is posted back to the UI
                            // thread.
                            new Thread(() -> {
                                try {
                                    JSONObject js = jsonMake();
                                    // Posted after jsonMake has already queued the dialog's
                                    // dismiss, so on the UI thread the dialog closes before the
                                    // "FWStep1" call begins.
                                    act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "FWStep1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Mainscreen.isValuationInProgress = false;
                                    act.runOnUiThread(() -> Util.alertMessage(act, "Upload could not be started. Please try again"));
                                }
                            }).start();
                        }
                    } catch (Exception e) {
                        // Reached only for exceptions thrown synchronously inside onClick, such as
                        // from jsonMakeNewFlow, webCallNewFlow or starting the thread.
                        e.printStackTrace();
                        Mainscreen.isValuationInProgress = false;
                        Util.alertMessage(getActivity(), "Upload could not be started. Please try again");
                    }
                } else {
                    // Reached when at least one of the nineteen required slots is still "".
                    Util.alertMessage(getActivity(), "Please capture all images");
                }
            }
        });
    }


    /**
     * Returns a bitmap turned by angle degrees. createBitmap fits the output to the rotated
     * bounds, so turning a 400x300 bitmap by 90 gives 300x400. Filtering is on, which smooths
     * angles that are not multiples of 90.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Turns an image file into a data URI string: it decodes the file at full size, re-encodes it
     * as JPEG at quality 40 and base64-encodes the bytes behind a "data:image/jpg;base64," prefix.
     * An empty path returns "" without touching the file system.
     */
    public static String imageToString(String str) {
        byte[] imageBytes;
        String encodedImage = "";
        if (!str.equals("")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;                     //Disable Dithering mode
            options.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
            options.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future

            Bitmap bMap = BitmapFactory.decodeFile(str, options);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The whole decoded bitmap is compressed with no downscaling first, so memory use and
            // output size grow with the photo's pixel count.
            bMap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
            imageBytes = byteArrayOutputStream.toByteArray();
            // Uses the library's Base64.DEFAULT flags; the prefix is added by plain concatenation.
            encodedImage = "data:image/jpg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return encodedImage;
    }

    /**
     * Wraps one slot for jsonMake as an object with "type" set to "jpg" and "img" holding
     * Util.imageToString's output. For "NA" no file is read and null is returned, so slots filled
     * from the server are never re-encoded.
     */
    public JSONObject getImgJson(String str) throws JSONException {
        JSONObject jsonObjImg = null;
        if (!str.equals("NA")) {
            jsonObjImg = new JSONObject();
            jsonObjImg.put("type", "jpg");
            jsonObjImg.put("img", Util.imageToString(str));
        }
        return jsonObjImg;
    }

    /**
     * Body of the "getImage" request made in initView: only lead_id, read from
     * Mainscreen.strLeadId when initView runs.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject jsonObjVal = new JSONObject();
        jsonObjVal.put("lead_id", Mainscreen.strLeadId);

        return jsonObjVal;
    }

    /**
     * New-flow request body. Nothing is encoded here: whatever WebServicesCall.jsonArrayImgCE
     * holds when the footer is tapped is sent as images. Unlike jsonMake, this body has no
     * access_token.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject jsonObjVal = new JSONObject();
        jsonObjVal.put("lead_id", Mainscreen.strLeadId);
        jsonObjVal.put("lead_refno", Mainscreen.strLeadReq);
        jsonObjVal.put("images", WebServicesCall.jsonArrayImgCE);

        return jsonObjVal;
    }

    /**
     * Builds the old-flow request. The progress dialog is shown and dismissed on the UI thread
     * around the encoding, which runs on the calling thread, so it only covers the time spent
     * encoding. Required slots are known to be non-empty here, but any slot may still hold "NA"
     * and end up without a key.
     */
    public JSONObject jsonMake() throws JSONException {
        // A one-element array lets the UI-thread lambda store the dialog where the later dismiss
        // lambda can read it; a local variable could not be assigned from inside a lambda.
        ProgressDialog[] pd = new ProgressDialog[1];
        // Both runOnUiThread calls are made from the same thread. Off the UI thread they are
        // posted in order, so the show lambda runs and sets pd[0] before the dismiss lambda reads
        // it.
        activity.runOnUiThread(() -> {
            pd[0] = new ProgressDialog(getContext());
            pd[0].setTitle("Data Uploading To Server...");
            pd[0].setMessage("Please Wait...");
            pd[0].setCancelable(false);
            pd[0].show();
        });
        // Only asks the runtime to collect garbage before the full-size decodes below; the call
        // may do nothing.
        Runtime.getRuntime().gc();

        JSONObject jsonObjVal = new JSONObject();
        // The stored access token is sent in the body only on this old flow.
        jsonObjVal.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonObjVal.put("lead_id", Mainscreen.strLeadId);
        jsonObjVal.put("lead_refno", Mainscreen.strLeadReq);
        JSONObject objImages = new JSONObject();
        // Each slot is added only when non-empty, under the key the server receives; jsonToText
        // reads the same key names back. For example, strDashBoard goes out as interior1 and
        // strMore as chassis_num.
        if (!Mainscreen.strfront.equals(""))
            objImages.put("front_img", getImgJson(Mainscreen.strfront));
        if (!Mainscreen.strRhside.equals(""))
            objImages.put("right_side", getImgJson(Mainscreen.strRhside));
        if (!Mainscreen.strRear.equals(""))
            objImages.put("rear_img", getImgJson(Mainscreen.strRear));
        if (!Mainscreen.strLhside.equals(""))
            objImages.put("left_side", getImgJson(Mainscreen.strLhside));
        if (!Mainscreen.strEngComp.equals(""))
            objImages.put("engine_img", getImgJson(Mainscreen.strEngComp));
        if (!Mainscreen.strDashBoard.equals(""))
            objImages.put("interior1", getImgJson(Mainscreen.strDashBoard));
        if (!Mainscreen.strOdometer.equals(""))
            objImages.put("interior3", getImgJson(Mainscreen.strOdometer));
        if (!Mainscreen.strChassis.equals(""))
            objImages.put("chassis_imprint", getImgJson(Mainscreen.strChassis));
        if (!Mainscreen.strMore.equals(""))
            objImages.put("chassis_num", getImgJson(Mainscreen.strMore));
        // tyre1 and tyre2 come from the BigT slots and tyre3 to tyre8 from SMT1 to SMT6, the same
        // mapping jsonToText applies in reverse.
        if (!Mainscreen.strBigT1.equals(""))
            objImages.put("tyre1", getImgJson(Mainscreen.strBigT1));
        if (!Mainscreen.strBigT2.equals(""))
            objImages.put("tyre2", getImgJson(Mainscreen.strBigT2));
        if (!Mainscreen.strSMT1.equals(""))
            objImages.put("tyre3", getImgJson(Mainscreen.strSMT1));
        if (!Mainscreen.strSMT2.equals(""))
            objImages.put("tyre4", getImgJson(Mainscreen.strSMT2));
        if (!Mainscreen.strSMT3.equals(""))
            objImages.put("tyre5", getImgJson(Mainscreen.strSMT3));
        if (!Mainscreen.strSMT4.equals(""))
            objImages.put("tyre6", getImgJson(Mainscreen.strSMT4));
        if (!Mainscreen.strSMT5.equals(""))
            objImages.put("tyre7", getImgJson(Mainscreen.strSMT5));
        if (!Mainscreen.strSMT6.equals(""))
            objImages.put("tyre8", getImgJson(Mainscreen.strSMT6));
        if (!Mainscreen.strRc.equals(""))
            objImages.put("rc_img", getImgJson(Mainscreen.strRc));
        if (!Mainscreen.strRcBack.equals(""))
            objImages.put("rc_back", getImgJson(Mainscreen.strRcBack));

        // Damage images are included when captured; none is required.
        if (!Mainscreen.strDmg1.equals(""))
            objImages.put("damage1", getImgJson(Mainscreen.strDmg1));
        if (!Mainscreen.strDmg2.equals(""))
            objImages.put("damage2", getImgJson(Mainscreen.strDmg2));
        if (!Mainscreen.strDmg3.equals(""))
            objImages.put("damage3", getImgJson(Mainscreen.strDmg3));
        if (!Mainscreen.strDmg4.equals(""))
            objImages.put("damage4", getImgJson(Mainscreen.strDmg4));


        // Document images are sent only when strIs_gps is "1", the same rule that hides their
        // slots in initView. With any other value they are left out even if a path is stored.
        if (Mainscreen.strIs_gps.equals("1")) {
            if (!Mainscreen.strins_cert.equals(""))
                objImages.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));
            if (!Mainscreen.strfit_cert.equals(""))
                objImages.put("il_fitness_certificate", getImgJson(Mainscreen.strfit_cert));
            if (!Mainscreen.strpol_cert.equals(""))
                objImages.put("il_pollution_certificate", getImgJson(Mainscreen.strpol_cert));
            if (!Mainscreen.strnp.equals(""))
                objImages.put("il_national_permit", getImgJson(Mainscreen.strnp));
            if (!Mainscreen.strroad_tax.equals(""))
                objImages.put("il_road_tax", getImgJson(Mainscreen.strroad_tax));
            if (!Mainscreen.stradhar_copy.equals(""))
                objImages.put("il_adhar_copy_or_number", getImgJson(Mainscreen.stradhar_copy));
        }


        // Posted after the last getImgJson call, so the dialog stays up for all of the encoding.
        activity.runOnUiThread(() -> pd[0].dismiss());
        // objImages is attached last; the top-level fields go in first but the order has no effect
        // on the request.
        jsonObjVal.put("images", objImages);
        return jsonObjVal;
    }


    /**
     * Shows the file at path full size in an AlertDialog with a Close button that dismisses it. It
     * is called from long-press handlers, so the full-size decode runs on the UI thread with no
     * sampling.
     */
    private void loadPhoto(String path) {
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // popup_imageview is inflated against the activity's layout_root view, and the fullimage
        // view is looked up in the returned view.
        View layout = inflater.inflate(R.layout.popup_imageview, (ViewGroup) getActivity().findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;                     //Disable Dithering mode
        options.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        options.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
        // BitmapFactory.decodeFile returns null for a path it cannot decode, which leaves the
        // ImageView empty rather than throwing.
        image.setImageBitmap(BitmapFactory.decodeFile(path, options));



        imageDialog.setView(layout);
        imageDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        imageDialog.create();
        imageDialog.show();
    }

    /**
     * Replaces the contents of R.id.frame with a new ValuationStepTwoCE, using the FragmentManager
     * saved by the last initView. If commit throws, as it does once the activity state has been
     * saved, the replace is committed again with commitAllowingStateLoss. A second failure is
     * swallowed and the screen stays as it is.
     */
    public static void loadPage() {
        Fragment fragment = new ValuationStepTwoCE();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
            try {
                // A new transaction is built because the first one has already been through commit
                // and cannot be committed a second time.
                fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Applies a server response to this screen. It stores the response in Mainscreen.staticImgURL,
     * copies lead_id and lead_refno, and for each image key with a non-empty value starts an
     * ImageLoad into the matching thumbnail and sets the slot to "NA". That marker lets the footer
     * check pass, makes showImages skip the slot, and makes getImgJson return null for it. The
     * static views must already be bound by initView.
     */
    public static void jsonToText(JSONObject response) {
        try {
            // The whole response object is kept as given, before any field is read.
            Mainscreen.staticImgURL = response;

            // optString returns "" for an absent key, so a response without lead_id sets strLeadId
            // to "" rather than keeping the old value.
            Mainscreen.strLeadId = response.optString("lead_id");
            Mainscreen.strLeadReq = response.optString("lead_refno");

            // Example: a response with front_img set and right_side absent starts one ImageLoad
            // into ivFrontCE and sets strfront to "NA". strRhside keeps whatever path or "" it
            // already had.
            if (!response.optString("front_img").equals("")) {
                new ImageLoad(response.optString("front_img"), ivFrontCE).execute();
                Mainscreen.strfront = "NA";
            }
            if (!response.optString("right_side").equals("")) {
                new ImageLoad(response.optString("right_side"), ivRHSideCE).execute();
                Mainscreen.strRhside = "NA";
            }
            if (!response.optString("left_side").equals("")) {
                new ImageLoad(response.optString("left_side"), ivLhsideCE).execute();
                Mainscreen.strLhside = "NA";
            }
            if (!response.optString("rear_img").equals("")) {
                new ImageLoad(response.optString("rear_img"), ivRearCE).execute();
                Mainscreen.strRear = "NA";
            }
            if (!response.optString("engine_img").equals("")) {
                new ImageLoad(response.optString("engine_img"), ivEngineCmpCE).execute();
                Mainscreen.strEngComp = "NA";
            }
            // interior1 fills ivDashBoardCE and strDashBoard, the reverse of jsonMake's mapping.
            if (!response.optString("interior1").equals("")) {
                new ImageLoad(response.optString("interior1"), ivDashBoardCE).execute();
                Mainscreen.strDashBoard = "NA";
            }
            if (!response.optString("interior3").equals("")) {
                new ImageLoad(response.optString("interior3"), ivOdometerCE).execute();
                Mainscreen.strOdometer = "NA";
            }
            if (!response.optString("chassis_imprint").equals("")) {
                new ImageLoad(response.optString("chassis_imprint"), ivChassisCE).execute();
                Mainscreen.strChassis = "NA";
            }
            // chassis_num fills ivCameraMoreCE and strMore, the slot behind rlMoreCE.
            if (!response.optString("chassis_num").equals("")) {
                new ImageLoad(response.optString("chassis_num"), ivCameraMoreCE).execute();
                Mainscreen.strMore = "NA";
            }
            // tyre1 and tyre2 fill the BigT slots, and tyre3 to tyre8 fill SMT1 to SMT6.
            if (!response.optString("tyre1").equals("")) {
                new ImageLoad(response.optString("tyre1"), ivBigT1CE).execute();
                Mainscreen.strBigT1 = "NA";
            }
            if (!response.optString("tyre2").equals("")) {
                new ImageLoad(response.optString("tyre2"), ivBigT2CE).execute();
                Mainscreen.strBigT2 = "NA";
            }
            if (!response.optString("tyre3").equals("")) {
                new ImageLoad(response.optString("tyre3"), ivSMT1CE).execute();
                Mainscreen.strSMT1 = "NA";
            }
            if (!response.optString("tyre4").equals("")) {
                new ImageLoad(response.optString("tyre4"), ivSMT2CE).execute();
                Mainscreen.strSMT2 = "NA";
            }
            if (!response.optString("tyre5").equals("")) {
                new ImageLoad(response.optString("tyre5"), ivSMT3CE).execute();
                Mainscreen.strSMT3 = "NA";
            }
            if (!response.optString("tyre6").equals("")) {
                new ImageLoad(response.optString("tyre6"), ivSMT4CE).execute();
                Mainscreen.strSMT4 = "NA";
            }
            if (!response.optString("tyre7").equals("")) {
                new ImageLoad(response.optString("tyre7"), ivSMT5CE).execute();
                Mainscreen.strSMT5 = "NA";
            }
            if (!response.optString("tyre8").equals("")) {
                new ImageLoad(response.optString("tyre8"), ivSMT6CE).execute();
                Mainscreen.strSMT6 = "NA";
            }
            // rc_img fills ivRCCE, replacing any strLeadDocument thumbnail that initView set.
            if (!response.optString("rc_img").equals("")) {
                new ImageLoad(response.optString("rc_img"), ivRCCE).execute();
                Mainscreen.strRc = "NA";
            }
            if (!response.optString("rc_back").equals("")) {
                new ImageLoad(response.optString("rc_back"), ivRCBackCE).execute();
                Mainscreen.strRcBack = "NA";
            }

            // Damage keys are applied whenever present; they do not depend on strIs_gps.
            if (!response.optString("damage1").equals("")) {
                new ImageLoad(response.optString("damage1"), ivCEd1).execute();
                Mainscreen.strDmg1 = "NA";
            }
            if (!response.optString("damage2").equals("")) {
                new ImageLoad(response.optString("damage2"), ivCEd2).execute();
                Mainscreen.strDmg2 = "NA";
            }
            if (!response.optString("damage3").equals("")) {
                new ImageLoad(response.optString("damage3"), ivCEd3).execute();
                Mainscreen.strDmg3 = "NA";
            }
            if (!response.optString("damage4").equals("")) {
                new ImageLoad(response.optString("damage4"), ivCEd4).execute();
                Mainscreen.strDmg4 = "NA";
            }

            // Document keys are read only when strIs_gps is "1". Otherwise they are ignored even
            // if present, and those slots keep their previous values.
            if (Mainscreen.strIs_gps.equals("1")) {
                if (!response.optString("il_insurance_certificate").equals("")) {
                    new ImageLoad(response.optString("il_insurance_certificate"), ivins_cert).execute();
                    Mainscreen.strins_cert = "NA";
                }
                if (!response.optString("il_fitness_certificate").equals("")) {
                    new ImageLoad(response.optString("il_fitness_certificate"), ivfit_cert).execute();
                    Mainscreen.strfit_cert = "NA";
                }


                if (!response.optString("il_pollution_certificate").equals("")) {
                    new ImageLoad(response.optString("il_pollution_certificate"), ivpol_cert).execute();
                    Mainscreen.strpol_cert = "NA";
                }
                if (!response.optString("il_national_permit").equals("")) {
                    new ImageLoad(response.optString("il_national_permit"), ivnp).execute();
                    Mainscreen.strnp = "NA";
                }

                if (!response.optString("il_road_tax").equals("")) {
                    new ImageLoad(response.optString("il_road_tax"), ivroad_tax).execute();
                    Mainscreen.strroad_tax = "NA";
                }
                if (!response.optString("il_adhar_copy_or_number").equals("")) {
                    new ImageLoad(response.optString("il_adhar_copy_or_number"), ivadhar_copy).execute();
                    Mainscreen.stradhar_copy = "NA";
                }
            }


        } catch (Exception e) {
            // An exception stops the remaining keys. Slots handled before it keep their "NA"
            // marker and their started loads.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }

    }
}
