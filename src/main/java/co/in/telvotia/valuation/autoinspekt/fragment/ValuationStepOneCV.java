/*
 * Drives the first valuation step for a commercial vehicle, where the user photographs a fixed set
 * of vehicle slots and, when Mainscreen.strIs_gps is "1", six extra document slots. Each tile's
 * tap records a slot code in the static clickedImage and opens CameraCVRetail, while a long press
 * opens a full-size preview of the file path held for that slot in a Mainscreen static string. On
 * start, showImages turns the stored paths into thumbnails, and the static jsonToText fills tiles
 * from server data and marks those slots "NA" instead of giving them a path. The Next button
 * checks that the required slots are filled, then either posts WebServicesCall.jsonArrayImgCV
 * through the new flow or builds a full Base64 image payload off the UI thread for the older
 * "FWStep1" call. The static loadPage then swaps in one of two step-two fragments, using the
 * FragmentManager saved by initView.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraCVRetail;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStepOneCV extends Fragment {

    /**
     * Log tag used by every Log call in this class.
     */
    public static String TAG = "ValuationStepOneCV";
    /**
     * Static so that the static jsonToText and the background upload can reach the host activity.
     * It holds the activity of the most recently created instance and is set in initView.
     */
    public static Activity activity;
    /**
     * Saved by initView for the static loadPage, so loadPage only works after at least one
     * instance has created its view.
     */
    public static FragmentManager fragmentM;
    /**
     * One camera Intent reused by every tile. The slot is not passed as an extra; it is carried by
     * clickedImage, which is set just before each launch.
     */
    Intent inte;
    /**
     * clickedImage holds the slot code of the last tap: 1 to 23 for vehicle views and tyres, 24 to
     * 27 for damage tiles, 28 to 33 for document tiles. clickedImageCon is 1 only when the top
     * tile was tapped and 0 for every other tile.
     */
    public static int clickedImage, clickedImageCon;
    /**
     * Tappable tiles for the fixed vehicle slots. Each gets a click handler that opens the camera
     * and a long-click handler that previews the stored photo.
     */
    public static RelativeLayout rlTopCV, rlFrontCV, rlRHSideCV, rlRearCV, rlLhsideCV, rlDashBoardCV, rlGearAndSeatCV, rlOdometerCV;
    public static RelativeLayout rlMoreCV, rlChassisCV, rlEngineCmpCV, rlAXLECV, rlRCCV, rlRCBackCV, rlTyre1CV, rlTyre2CV, rlTyre3CV, rlTyre4CV,
            rlTyre5CV;
    public static RelativeLayout rlTyre6CV, rlTyre7CV, rlTyre8CV, rlTyre9CV, rlTyre10CV, rlCVd1, rlCVd2, rlCVd3, rlCVd4;
    /**
     * Document tiles. initView hides them unless strIs_gps is "1".
     */
    public static RelativeLayout rlins_cert, rlfit_cert, rlpol_cert, rlnp, rlroad_tax, rladhar_copy;
    /**
     * Row containers that the More handler expands. llImg6CV and llImg7CV hold the document tiles
     * and follow the same strIs_gps rule.
     */
    public static LinearLayout llTopCV, llImg1CV, llImg2CV, llImg3CV, llImg4CV, llImg5CV, llImg6CV, llImg7CV, llCVImgDamage1;
    public static TextView tvMoreCV;
    public static Button butNextCV;
    public static ImageView ivFrontCV, ivRHSideCV, ivRearCV, ivLhsideCV, ivDashBoardCV, ivGearAndSeatCV, ivOdometerCV, ivCameraMoreCV;
    public static ImageView ivChassisCV, ivEngineCmpCV, ivAXLECV, ivRCCV, ivRCBackCV, ivTyre1CV, ivTyre2CV, ivTyre3CV;
    public static ImageView ivTyre4CV, ivTyre5CV, ivTyre6CV, ivTyre7CV, ivTyre8CV, ivTyre9CV, ivTyre10CV, ivMoreCV, ivCVd1, ivCVd2, ivCVd3, ivCVd4;
    /**
     * recTThrCV, ivMoreIcon and ivmoreTickCV are switched by the More handler to show whether the
     * extra rows are open.
     */
    public static ImageView recTThrCV, ivins_cert, ivfit_cert, ivpol_cert, ivnp, ivroad_tax, ivadhar_copy, ivmoreTickCV, ivMoreIcon;
    /**
     * Scroll view whose margins the More handler clears once the top tile is hidden.
     */
    ScrollView svTopCV;
    Boolean hideAction = false, show = false,hide=false;
    /**
     * Required no-argument constructor, so the framework can recreate the fragment.
     */
    public ValuationStepOneCV() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records which fragment is current in a Mainscreen static field that this class does not
        // read back.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_valuation_stepone_cv, container, false);
        // Every lookup and listener is wired before the view is returned, so no handler can fire
        // against an unbound field.
        initView(view);
        return view;
    }

    /**
     * Binds every view to the static fields, applies the document-slot visibility rule, attaches
     * all handlers, may request saved images for the lead, and then resets the vehicle-slot paths.
     * Because the fields are static, a second instance overwrites the views bound by the first.
     */
    public void initView(View view) {
        fragmentM = getFragmentManager();
        // Resets to the plain-tile mode so a value left from the top tile does not carry into this
        // screen.
        clickedImageCon = 0;
        // Tells Mainscreen that step one is running in its CV variant.
        Mainscreen.stepOne="CV";
        activity = getActivity();
        // Built once here and reused by all handlers in onButClick, which therefore must run after
        // this line.
        inte = new Intent(getActivity(), CameraCVRetail.class);
        // All findViewById calls below must match ids in fragment_valuation_stepone_cv. A missing
        // id leaves the field null and fails later when a listener or bitmap is set on it.
        rlTopCV = view.findViewById(R.id.rlTopCV);
        rlFrontCV = view.findViewById(R.id.rlFrontCV);
        rlRHSideCV = view.findViewById(R.id.rlRHSideCV);
        rlRearCV = view.findViewById(R.id.rlRearCV);
        rlLhsideCV = view.findViewById(R.id.rlLhsideCV);
        rlDashBoardCV = view.findViewById(R.id.rlDashBoardCV);
        rlGearAndSeatCV = view.findViewById(R.id.rlGearAndSeatCV);
        rlOdometerCV = view.findViewById(R.id.rlOdometerCV);
        rlMoreCV = view.findViewById(R.id.rlMoreCV);
        rlChassisCV = view.findViewById(R.id.rlChassisCV);
        rlEngineCmpCV = view.findViewById(R.id.rlEngineCmpCV);
        rlAXLECV = view.findViewById(R.id.rlAXLECV);
        rlRCCV = view.findViewById(R.id.rlRCCV);
        rlRCBackCV = view.findViewById(R.id.rlRCBackCV);
        rlTyre1CV = view.findViewById(R.id.rlTyre1CV);
        rlTyre2CV = view.findViewById(R.id.rlTyre2CV);
        rlTyre3CV = view.findViewById(R.id.rlTyre3CV);
        rlTyre4CV = view.findViewById(R.id.rlTyre4CV);
        rlTyre5CV = view.findViewById(R.id.rlTyre5CV);
        rlTyre6CV = view.findViewById(R.id.rlTyre6CV);
        rlTyre7CV = view.findViewById(R.id.rlTyre7CV);
        rlTyre8CV = view.findViewById(R.id.rlTyre8CV);
        rlTyre9CV = view.findViewById(R.id.rlTyre9CV);
        rlTyre10CV = view.findViewById(R.id.rlTyre10CV);
        rlCVd1 = view.findViewById(R.id.rlCVd1);
        rlCVd2 = view.findViewById(R.id.rlCVd2);
        rlCVd3 = view.findViewById(R.id.rlCVd3);
        rlCVd4 = view.findViewById(R.id.rlCVd4);

        // Rows of tiles that stay hidden in the layout until the More tile is tapped.
        llImg1CV = view.findViewById(R.id.llImg1CV);
        llImg2CV = view.findViewById(R.id.llImg2CV);
        llImg3CV = view.findViewById(R.id.llImg3CV);
        llTopCV = view.findViewById(R.id.llTopCV);
        llImg4CV = view.findViewById(R.id.llImg4CV);
        llImg5CV = view.findViewById(R.id.llImg5CV);
        llCVImgDamage1 = view.findViewById(R.id.llCVImgDamage1);
        butNextCV = view.findViewById(R.id.butNextCV);
        tvMoreCV = view.findViewById(R.id.tvMoreCV);
        // The explicit casts here and below work the same as the inferred ones above; findViewById
        // is generic.
        svTopCV = (ScrollView) view.findViewById(R.id.svTopCV);
        recTThrCV = (ImageView) view.findViewById(R.id.recTThrCV);
        ivMoreCV = (ImageView) view.findViewById(R.id.ivMoreCV);

        ivFrontCV = view.findViewById(R.id.ivFrontCV);
        ivRHSideCV = view.findViewById(R.id.ivRHSideCV);
        ivRearCV = view.findViewById(R.id.ivRearCV);
        ivLhsideCV = view.findViewById(R.id.ivLhsideCV);
        ivDashBoardCV = view.findViewById(R.id.ivDashBoardCV);
        ivGearAndSeatCV = view.findViewById(R.id.ivGearAndSeatCV);
        ivOdometerCV = view.findViewById(R.id.ivOdometerCV);
        ivCameraMoreCV = view.findViewById(R.id.ivCameraMoreCV);
        // The dots icon and tick image swap places when the extra rows open.
        ivMoreIcon=view.findViewById(R.id.more_dots_icon);
        ivmoreTickCV=view.findViewById(R.id.moreTickCV);

        ivChassisCV = view.findViewById(R.id.ivChassisCV);
        ivEngineCmpCV = view.findViewById(R.id.ivEngineCmpCV);
        ivAXLECV = view.findViewById(R.id.ivAXLECV);
        ivRCCV = view.findViewById(R.id.ivRCCV);
        ivRCBackCV = view.findViewById(R.id.ivRCBackCV);
        ivTyre1CV = view.findViewById(R.id.ivTyre1CV);
        ivTyre2CV = view.findViewById(R.id.ivTyre2CV);
        ivTyre3CV = view.findViewById(R.id.ivTyre3CV);
        ivTyre4CV = view.findViewById(R.id.ivTyre4CV);
        ivTyre5CV = view.findViewById(R.id.ivTyre5CV);
        ivTyre6CV = view.findViewById(R.id.ivTyre6CV);
        ivTyre7CV = view.findViewById(R.id.ivTyre7CV);
        ivTyre8CV = view.findViewById(R.id.ivTyre8CV);
        ivTyre9CV = view.findViewById(R.id.ivTyre9CV);
        ivTyre10CV = view.findViewById(R.id.ivTyre10CV);

        ivCVd1 = view.findViewById(R.id.ivCVd1);
        ivCVd2 = view.findViewById(R.id.ivCVd2);
        ivCVd3 = view.findViewById(R.id.ivCVd3);
        ivCVd4 = view.findViewById(R.id.ivCVd4);

        // Document tiles bound here are hidden just below unless the lead's strIs_gps flag is "1".
        rlins_cert = (RelativeLayout) view.findViewById(R.id.rlins_cert);
        rlfit_cert = (RelativeLayout) view.findViewById(R.id.rlfit_cert);
        rlpol_cert = (RelativeLayout) view.findViewById(R.id.rlpol_cert);
        rlnp = (RelativeLayout) view.findViewById(R.id.rlnp);
        rlroad_tax = (RelativeLayout) view.findViewById(R.id.rlroad_tax);
        rladhar_copy = (RelativeLayout) view.findViewById(R.id.rladhar_copy);

        llImg6CV = (LinearLayout) view.findViewById(R.id.llImg6CV);
        llImg7CV = (LinearLayout) view.findViewById(R.id.llImg7CV);

        ivins_cert = (ImageView) view.findViewById(R.id.ivins_cert);
        ivfit_cert = (ImageView) view.findViewById(R.id.ivfit_cert);
        ivpol_cert = (ImageView) view.findViewById(R.id.ivpol_cert);
        ivnp = (ImageView) view.findViewById(R.id.ivnp);
        ivroad_tax = (ImageView) view.findViewById(R.id.ivroad_tax);
        ivadhar_copy = (ImageView) view.findViewById(R.id.ivadhar_copy);

        // Any value other than "1", including an empty string, hides all six document tiles and
        // both of their rows. A null strIs_gps would throw here.
        if (!Mainscreen.strIs_gps.equals("1")) {
            rlins_cert.setVisibility(View.GONE);
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);

            llImg6CV.setVisibility(View.GONE);
            llImg7CV.setVisibility(View.GONE);
        }
        // Attaches the listeners only after every view above is bound, because the handlers
        // reference these fields directly.
        onButClick();

        // When the "stepDetail" preference is "1", the lead's saved images are requested with a
        // payload holding only lead_id, under the "getImage" tag.
        if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("1")) {
            try {
                // The request is only issued here. Whatever WebServicesCall does with the reply
                // happens outside this method.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleared on every pass, whether or not a request was made, so a later recreation of this
        // fragment does not request the images again.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "0");

        // An empty strLeadDocument leaves the RC front tile as it is. Otherwise that path is
        // decoded and shown on the RC tile.
        if (!Mainscreen.strLeadDocument.equals("")) {
            ivRCCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument));

        }
        // Runs last, after the lead-document thumbnail is already drawn, so only the stored path
        // strings are cleared and not the image on the tile.
        clearImgeVariables();

    }

    /**
     * Empties the 23 vehicle-view and tyre path strings so the Next check starts from nothing.
     * Damage and document paths are left as they are, and so are the values shown by showImages
     * for those slots.
     */
    private void clearImgeVariables() {
        // An empty string means a slot is not captured. This is the value every check in this
        // class tests for.
        Mainscreen.strfront = "";
        Mainscreen.strRhside = "";
        Mainscreen.strRear = "";
        Mainscreen.strLhside = "";
        Mainscreen.strDashBoard = "";
        Mainscreen.strGearAndSeat = "";
        Mainscreen.strOdometer = "";
        Mainscreen.strMore = "";
        Mainscreen.strChassis = "";
        Mainscreen.strEngComp = "";
        Mainscreen.strAxle = "";
        Mainscreen.strRc = "";
        Mainscreen.strRcBack = "";
        Mainscreen.strTyre1 = "";
        Mainscreen.strTyre2 = "";
        Mainscreen.strTyre3 = "";
        Mainscreen.strTyre4 = "";
        Mainscreen.strTyre5 = "";
        Mainscreen.strTyre6 = "";
        Mainscreen.strTyre7 = "";
        Mainscreen.strTyre8 = "";
        Mainscreen.strTyre9 = "";
        Mainscreen.strTyre10 = "";
    }


    /**
     * Redraws thumbnails only after a step-one result has been stored before, that is when the
     * "step1final" preference is non-empty.
     */
    @Override
    public void onStart() {
        super.onStart();

        // An empty "step1final" skips the redraw entirely, and the tiles keep whatever initView
        // drew.
        if (!Util.getstringvaluefromkey(getActivity(), "step1final").equals("")) {

            // The worker thread only posts showImages back through activity.runOnUiThread. Every
            // decode and setImageBitmap therefore still runs on the UI thread, which the view
            // calls require.
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {

                    activity.runOnUiThread(() -> showImages());
                }
            });
            th.start();
        }
    }

    /**
     * For each slot, decodes the stored path and sets it on that slot's image view, skipping slots
     * that are empty or "NA". "NA" is the marker jsonToText sets when the image came from the
     * server rather than from a local file.
     */
    private void showImages() {
        // Worked case: strfront "" skips, strfront "NA" skips, and a file path draws the front
        // tile. The same two-part test guards every slot below.
        if (!(Mainscreen.strfront.equals("")) && !Mainscreen.strfront.equals("NA"))
            ivFrontCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strfront));

        if (!(Mainscreen.strRhside.equals("")) && !Mainscreen.strRhside.equals("NA"))
            ivRHSideCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRhside));

        if (!(Mainscreen.strRear.equals("")) && !Mainscreen.strRear.equals("NA"))
            ivRearCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRear));

        if (!Mainscreen.strLhside.equals("") && !Mainscreen.strLhside.equals("NA"))
            ivLhsideCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLhside));

        if (!Mainscreen.strDashBoard.equals("") && !Mainscreen.strDashBoard.equals("NA"))
            ivDashBoardCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDashBoard));

        if (!Mainscreen.strGearAndSeat.equals("") && !Mainscreen.strGearAndSeat.equals("NA"))
            ivGearAndSeatCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strGearAndSeat));

        if (!Mainscreen.strOdometer.equals("") && !Mainscreen.strOdometer.equals("NA"))
            ivOdometerCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strOdometer));

        // The More slot's photo goes to ivCameraMoreCV, not to ivMoreCV; ivMoreCV is the icon the
        // More handler toggles.
        if (!Mainscreen.strMore.equals("") && !Mainscreen.strMore.equals("NA"))
            ivCameraMoreCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strMore));

        if (!Mainscreen.strChassis.equals("") && !Mainscreen.strChassis.equals("NA"))
            ivChassisCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassis));

        if (!Mainscreen.strEngComp.equals("") && !Mainscreen.strEngComp.equals("NA"))
            ivEngineCmpCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strEngComp));

        if (!Mainscreen.strAxle.equals("") && !Mainscreen.strAxle.equals("NA"))
            ivAXLECV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strAxle));

        // When an RC path exists, it replaces the lead-document image initView may have drawn on
        // the same tile.
        if (!Mainscreen.strRc.equals("") && !Mainscreen.strRc.equals("NA"))
            ivRCCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRc));

        if (!Mainscreen.strRcBack.equals("") && !Mainscreen.strRcBack.equals("NA"))
            ivRCBackCV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRcBack));

        if (!Mainscreen.strTyre1.equals("") && !Mainscreen.strTyre1.equals("NA"))
            ivTyre1CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre1));

        if (!Mainscreen.strTyre2.equals("") && !Mainscreen.strTyre2.equals("NA"))
            ivTyre2CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre2));

        if (!Mainscreen.strTyre3.equals("") && !Mainscreen.strTyre3.equals("NA"))
            ivTyre3CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre3));

        if (!Mainscreen.strTyre4.equals("") && !Mainscreen.strTyre4.equals("NA"))
            ivTyre4CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre4));

        if (!Mainscreen.strTyre5.equals("") && !Mainscreen.strTyre5.equals("NA"))
            ivTyre5CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre5));

        if (!Mainscreen.strTyre6.equals("") && !Mainscreen.strTyre6.equals("NA"))
            ivTyre6CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre6));

        if (!Mainscreen.strTyre7.equals("") && !Mainscreen.strTyre7.equals("NA"))
            ivTyre7CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre7));

        if (!Mainscreen.strTyre8.equals("") && !Mainscreen.strTyre8.equals("NA"))
            ivTyre8CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre8));

        if (!Mainscreen.strTyre9.equals("") && !Mainscreen.strTyre9.equals("NA"))
            ivTyre9CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre9));

        if (!Mainscreen.strTyre10.equals("") && !Mainscreen.strTyre10.equals("NA"))
            ivTyre10CV.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre10));

        // Damage slots 1 to 4 are not reset by clearImgeVariables, so values from an earlier pass
        // can still be drawn here.
        if (!Mainscreen.strDmg1.equals("") && !Mainscreen.strDmg1.equals("NA"))
            ivCVd1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg1));

        if (!Mainscreen.strDmg2.equals("") && !Mainscreen.strDmg2.equals("NA"))
            ivCVd2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg2));

        if (!Mainscreen.strDmg3.equals("") && !Mainscreen.strDmg3.equals("NA"))
            ivCVd3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg3));

        if (!Mainscreen.strDmg4.equals("") && !Mainscreen.strDmg4.equals("NA"))
            ivCVd4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg4));


        // Document thumbnails are drawn whenever a path is present, even if strIs_gps has since
        // hidden their tiles.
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
     * Attaches a tap handler to each tile that sets clickedImageCon and clickedImage and then
     * launches the camera with request code 1, and a long-press handler that previews the slot's
     * stored file. It also wires the More tile and the Next button. The code each handler writes
     * is the only thing that tells the slots apart.
     */
    public void onButClick() {

        // Damage tiles use codes 24 to 27 in order. Tapping the third damage tile, for example,
        // sets clickedImage to 26.
        rlCVd1.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 24;
            startActivityForResult(inte, 1);
        });

        rlCVd2.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 25;
            startActivityForResult(inte, 1);
        });

        rlCVd3.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 26;
            startActivityForResult(inte, 1);
        });

        rlCVd4.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 27;
            startActivityForResult(inte, 1);
        });


        // Document tiles continue the numbering from 28 (insurance) to 33 (adhar copy).
        rlins_cert.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 28;
            startActivityForResult(inte, 1);
        });

        rlfit_cert.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 29;
            startActivityForResult(inte, 1);
        });

        rlpol_cert.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 30;
            startActivityForResult(inte, 1);
        });

        rlnp.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 31;
            startActivityForResult(inte, 1);
        });

        rlroad_tax.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 32;
            startActivityForResult(inte, 1);
        });

        rladhar_copy.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 33;
            startActivityForResult(inte, 1);
        });


        // Long-press handlers preview a photo only when a path is stored. They return true so the
        // press is consumed and no tap fires after it.
        rlCVd1.setOnLongClickListener(view -> {

            // A slot marked "NA" passes this test, so its "NA" value is handed to loadPhoto as a
            // path.
            if (!Mainscreen.strDmg1.equals(""))
                loadPhoto(Mainscreen.strDmg1);
            return true;
        });

        rlCVd2.setOnLongClickListener(view -> {
            if (!Mainscreen.strDmg2.equals(""))
                loadPhoto(Mainscreen.strDmg2);
            return true;
        });

        rlCVd3.setOnLongClickListener(view -> {
            if (!Mainscreen.strDmg3.equals(""))
                loadPhoto(Mainscreen.strDmg3);
            return true;
        });

        rlCVd4.setOnLongClickListener(view -> {
            if (!Mainscreen.strDmg4.equals(""))
                loadPhoto(Mainscreen.strDmg4);
            return true;
        });

        rlins_cert.setOnLongClickListener(view -> {
            if (!Mainscreen.strins_cert.equals(""))
                loadPhoto(Mainscreen.strins_cert);
            return true;
        });

        rlfit_cert.setOnLongClickListener(view -> {
            if (!Mainscreen.strfit_cert.equals(""))
                loadPhoto(Mainscreen.strfit_cert);
            return true;
        });

        rlpol_cert.setOnLongClickListener(view -> {
            if (!Mainscreen.strpol_cert.equals(""))
                loadPhoto(Mainscreen.strpol_cert);
            return true;
        });

        rlnp.setOnLongClickListener(view -> {
            if (!Mainscreen.strnp.equals(""))
                loadPhoto(Mainscreen.strnp);
            return true;
        });

        rlroad_tax.setOnLongClickListener(view -> {
            if (!Mainscreen.strroad_tax.equals(""))
                loadPhoto(Mainscreen.strroad_tax);
            return true;
        });

        rladhar_copy.setOnLongClickListener(view -> {
            if (!Mainscreen.stradhar_copy.equals(""))
                loadPhoto(Mainscreen.stradhar_copy);
            return true;
        });



        // The top tile shares code 1 with the front tile. Only clickedImageCon, set to 1 here,
        // tells the two launches apart.
        rlTopCV.setOnClickListener(view -> {
            clickedImageCon = 1;
            clickedImage = 1;
            startActivityForResult(inte, 1);
        });

        // Vehicle-view codes run from 1 (front) to 13 (RC back), with the More slot at 8.
        rlFrontCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 1;
            startActivityForResult(inte, 1);
        });

        rlRHSideCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 2;
            startActivityForResult(inte, 1);
        });

        rlRearCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 3;
            startActivityForResult(inte, 1);
        });

        rlLhsideCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 4;
            startActivityForResult(inte, 1);
        });

        rlDashBoardCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 5;
            startActivityForResult(inte, 1);
        });

        rlGearAndSeatCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 6;
            startActivityForResult(inte, 1);
        });

        rlOdometerCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 7;
            startActivityForResult(inte, 1);
        });

        rlMoreCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 8;
            startActivityForResult(inte, 1);
        });

        rlChassisCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 9;
            startActivityForResult(inte, 1);
        });

        rlEngineCmpCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 10;
            startActivityForResult(inte, 1);
        });

        rlAXLECV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 11;
            startActivityForResult(inte, 1);
        });

        rlRCCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 12;
            startActivityForResult(inte, 1);
        });

        rlRCBackCV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 13;
            startActivityForResult(inte, 1);
        });

        // Tyre codes are 14 to 23. Tyre n gets 13 + n, so tyre 7, for example, gets 20.
        rlTyre1CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 14;
            startActivityForResult(inte, 1);
        });

        rlTyre2CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 15;
            startActivityForResult(inte, 1);
        });

        rlTyre3CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 16;
            startActivityForResult(inte, 1);
        });

        rlTyre4CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 17;
            startActivityForResult(inte, 1);
        });

        rlTyre5CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 18;
            startActivityForResult(inte, 1);
        });

        rlTyre6CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 19;
            startActivityForResult(inte, 1);
        });

        rlTyre7CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 20;
            startActivityForResult(inte, 1);
        });

        rlTyre8CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 21;
            startActivityForResult(inte, 1);
        });

        rlTyre9CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 22;
            startActivityForResult(inte, 1);
        });

        // Tyre 10 gets 23, the last vehicle code before the damage range that starts at 24.
        rlTyre10CV.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 23;
            startActivityForResult(inte, 1);
        });

        // Long-press previews for the vehicle and tyre slots. Each one reads the same Mainscreen
        // field that its tap slot fills.
        rlFrontCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strfront.equals(""))
                loadPhoto(Mainscreen.strfront);
            return true;
        });

        rlRHSideCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strRhside.equals(""))
                loadPhoto(Mainscreen.strRhside);
            return true;
        });

        rlRearCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strRear.equals(""))
                loadPhoto(Mainscreen.strRear);
            return true;
        });

        rlLhsideCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strLhside.equals(""))
                loadPhoto(Mainscreen.strLhside);
            return true;
        });

        rlDashBoardCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strDashBoard.equals(""))
                loadPhoto(Mainscreen.strDashBoard);
            return true;
        });

        rlGearAndSeatCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strGearAndSeat.equals(""))
                loadPhoto(Mainscreen.strGearAndSeat);
            return true;
        });

        rlOdometerCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strOdometer.equals(""))
                loadPhoto(Mainscreen.strOdometer);
            return true;
        });

        rlMoreCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strMore.equals(""))
                loadPhoto(Mainscreen.strMore);
            return true;
        });

        rlChassisCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strChassis.equals(""))
                loadPhoto(Mainscreen.strChassis);
            return true;
        });

        rlEngineCmpCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strEngComp.equals(""))
                loadPhoto(Mainscreen.strEngComp);
            return true;
        });

        rlAXLECV.setOnLongClickListener(view -> {
            if (!Mainscreen.strAxle.equals(""))
                loadPhoto(Mainscreen.strAxle);
            return true;
        });

        // Previews the RC front file only when strRc is set. The lead-document path drawn by
        // initView on this tile is not previewed here.
        rlRCCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strRc.equals(""))
                loadPhoto(Mainscreen.strRc);
            return true;
        });

        rlRCBackCV.setOnLongClickListener(view -> {
            if (!Mainscreen.strRcBack.equals(""))
                loadPhoto(Mainscreen.strRcBack);
            return true;
        });

        rlTyre1CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre1.equals(""))
                loadPhoto(Mainscreen.strTyre1);
            return true;
        });

        rlTyre2CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre2.equals(""))
                loadPhoto(Mainscreen.strTyre2);
            return true;
        });

        rlTyre3CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre3.equals(""))
                loadPhoto(Mainscreen.strTyre3);
            return true;
        });

        rlTyre4CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre4.equals(""))
                loadPhoto(Mainscreen.strTyre4);
            return true;
        });

        rlTyre5CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre5.equals(""))
                loadPhoto(Mainscreen.strTyre5);
            return true;
        });

        rlTyre6CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre6.equals(""))
                loadPhoto(Mainscreen.strTyre6);
            return true;
        });

        rlTyre7CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre7.equals(""))
                loadPhoto(Mainscreen.strTyre7);
            return true;
        });

        rlTyre8CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre8.equals(""))
                loadPhoto(Mainscreen.strTyre8);
            return true;
        });

        rlTyre9CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre9.equals(""))
                loadPhoto(Mainscreen.strTyre9);
            return true;
        });

        rlTyre10CV.setOnLongClickListener(view -> {
            if (!Mainscreen.strTyre10.equals(""))
                loadPhoto(Mainscreen.strTyre10);
            return true;
        });

        // Handles taps on the More tile by opening the extra tile rows. The first tap only opens
        // them; later taps also launch the camera for slot 8.
        rlMoreCV.setOnClickListener(view -> {
            // Hides the top tile and its marker and shows the tick and the More icon, so the tile
            // shows that the extra rows are open.
            rlTopCV.setVisibility(View.GONE);
            recTThrCV.setVisibility(View.GONE);
            ivMoreIcon.setVisibility(View.GONE);
            ivmoreTickCV.setVisibility(View.VISIBLE);
            ivMoreCV.setVisibility(View.VISIBLE);

            tvMoreCV.setVisibility(View.VISIBLE);
            llImg1CV.setVisibility(View.VISIBLE);
            llImg2CV.setVisibility(View.VISIBLE);
            llImg3CV.setVisibility(View.VISIBLE);
            llImg4CV.setVisibility(View.VISIBLE);
            llImg5CV.setVisibility(View.VISIBLE);
            llCVImgDamage1.setVisibility(View.VISIBLE);

            if (Mainscreen.strIs_gps.equals("1")) {
                llImg6CV.setVisibility(View.VISIBLE);
                llImg7CV.setVisibility(View.VISIBLE);
            }

            // Casts to RelativeLayout.LayoutParams, so svTopCV must sit inside a RelativeLayout in
            // the layout file or this cast throws.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    svTopCV.getLayoutParams();
            // Zero margins let the scroll area take the space freed by hiding the top tile.
            layoutParams.setMargins(0, 0, 0, 0);
            svTopCV.setLayoutParams(layoutParams);

            // Mainscreen.boolMore is a one-way flag. With it false, a tap only opens the rows and
            // sets it true; with it true, every tap opens the camera as slot 8. clickedImageCon
            // keeps whatever value the last tile set.
            if (Mainscreen.boolMore) {
                clickedImage = 8;
                startActivityForResult(inte, 1);
            } else {
                // Because the flag lives in Mainscreen, it stays true across recreations of this
                // fragment, so a later first tap already opens the camera.
                Mainscreen.boolMore = true;
            }

        });

        // Checks the required slots, marks the valuation as in progress, and sends step one by one
        // of two flows. It moves to step two only through what WebServicesCall does with the
        // reply.
        butNextCV.setOnClickListener(view -> {

            // Only front, both sides, rear, the three interior slots, More, chassis, engine, axle,
            // RC front and back, and tyres 1 to 4 are required. Tyres 5 to 10, damage and document
            // slots may stay empty, and a slot marked "NA" counts as filled.
            if (!(Mainscreen.strfront.equals("")) && !(Mainscreen.strRhside.equals("")) && !(Mainscreen.strRear.equals("")) &&
                    !(Mainscreen.strLhside.equals("")) && !(Mainscreen.strDashBoard.equals("")) && !(Mainscreen.strGearAndSeat.equals("")) && !(Mainscreen.strOdometer.equals(""))
                    && !(Mainscreen.strMore.equals("")) && !(Mainscreen.strChassis.equals("")) && !(Mainscreen.strEngComp.equals("")) && !(Mainscreen.strAxle.equals(""))
                    && !(Mainscreen.strRc.equals("")) && !(Mainscreen.strRcBack.equals("")) && !(Mainscreen.strTyre1.equals("")) && !(Mainscreen.strTyre2.equals(""))
                    && !(Mainscreen.strTyre3.equals("")) && !(Mainscreen.strTyre4.equals(""))) {
                try {
                    // Logs how many entries the new-flow image array holds at the moment of the
                    // tap.
                    Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImgCV.length());

                    // The stored user type decides below which upload flow is taken.
                    String userType = Util.getstringvaluefromkey(activity, "usertype");
                    // Set before either request starts, so the flag is already true while the
                    // upload is still running.
                    Mainscreen.isValuationInProgress = true;

                    // The new flow posts jsonArrayImgCV, not the paths held in Mainscreen, and
                    // passes the next fragment to webCallNewFlow. The older flow builds the full
                    // image payload in jsonMake, on a thread of its own.
                    if (UtilMethods.Companion.proceedWithNewFlow(userType)) {

                        // Compares the company name, ignoring case, against two spellings of one
                        // name. A match sends the request with a ValuationStepTwo4WTMF instance,
                        // and any other name uses RetailCVValuationStepTwo. Unlike loadPage, this
                        // choice ignores strVehiType.
                        if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                            ValuationStepTwo4WTMF fragment2 = new ValuationStepTwo4WTMF();
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                                    jsonMakeNewFlow(), "step1", fragment2);
                        } else {
                            // Passes a new RetailCVValuationStepTwo as the next fragment for every
                            // other company name.
                            RetailCVValuationStepTwo fragment2 = new RetailCVValuationStepTwo();
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                                    jsonMakeNewFlow(), "step1", fragment2);
                        }
                    } else {
                        // Captures the activity and context on the UI thread, because getActivity
                        // and getContext can return null if the fragment is detached while the
                        // worker thread runs.
                        Activity act = getActivity();
                        Context ctx = getContext();
                        // jsonMake decodes and compresses every captured image, so it runs on its
                        // own thread. It posts its progress dialog to the UI thread itself.
                        new Thread(() -> {
                            try {
                                // Returns only after every slot is encoded. The dialog dismissal
                                // is posted before this returns.
                                JSONObject js = jsonMake();
                                // The call is posted back to the UI thread with the finished
                                // payload, under the "FWStep1" tag.
                                act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "FWStep1"));
                            } catch (Exception e) {
                                Log.i(TAG, "onClick: " + e.getMessage());
                                // Any failure inside the worker, including a JSON error or an
                                // undecodable file, ends here. The alert is posted because dialogs
                                // must be shown from the UI thread.
                                act.runOnUiThread(() -> Util.alertMessage(act, "Unable to upload images, please try again"));
                            }
                        }).start();
                    }

                } catch (Exception e) {
                    // A failure while building or sending is logged and reported to the user.
                    Log.i(TAG, "onClick: " + e.getMessage());
                    // Catches only failures raised on the UI thread before or while a request
                    // starts. Failures inside the worker thread are handled in its own catch.
                    Util.alertMessage(activity, "Unable to upload images, please try again");
                }

            } else {
                // Shown when any required slot is still empty. Nothing is sent.
                Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImgCV.length());
                Util.alertMessage(activity, "Please capture all images");
            }

        });


    }

    /**
     * Shows the file at path full size in a dialog with a Close button. The file is decoded at its
     * full resolution without downsampling, so large photos use the most memory here.
     */
    private void loadPhoto(String path) {
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(getContext());
        // Inflates popup_imageview, using the activity's layout_root view as the parent argument.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_imageview,
                (ViewGroup) getActivity().findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);

        // These options only turn off dithering and set the purgeable flags. No sample size is
        // set.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // BitmapFactory.decodeFile returns null for a path it cannot read, and the image view then
        // shows nothing.
        image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        imageDialog.setView(layout);
        // The only button closes the dialog and does nothing else.
        imageDialog.setNegativeButton("Close", (dialog, which) -> dialog.dismiss());
        imageDialog.create();
        imageDialog.show();

    }

    /**
     * Returns a new bitmap rotated by angle degrees around the origin with filtering on, and
     * leaves source untouched. For example, a 400 by 300 bitmap rotated by 90 comes back as 300 by
     * 400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap copies the full source rectangle, from 0,0 through its width and height,
        // through the rotation matrix.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Turns the image file at imagePath into a data URI string: the image is decoded, recompressed
     * as JPEG at quality 40 and Base64-encoded after a "data:image/jpg;base64," prefix. An empty
     * path returns an empty string before any decode.
     */
    public static String imageToString(String imagePath) {

        // An empty path means an empty slot, so an empty string is returned instead of a URI.
        if (imagePath.equals(""))
            return "";

        Bitmap bm;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Decodes the whole image at full size, using the same options as loadPhoto.
        bm = BitmapFactory.decodeFile(imagePath, options);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 of 100 trades image detail for a smaller payload; every slot in the older
        // flow goes through this one setting.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        byte[] imageBytes = baos.toByteArray();
        String encodedImage;
        // The prefix marks the string as JPEG data, whatever the format of the source file on
        // disk.
        encodedImage = "data:image/jpg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;

    }

    /**
     * Wraps one slot as an object with "type" set to "jpg" and "img" set to the encoded data. For
     * the marker "NA" it returns null, which org.json's put treats as removing the key, so the
     * server never gets that slot again.
     */
    public JSONObject getImgJson(String imagePath) throws JSONException {

        // Only the exact string "NA" is treated as the server marker. Any other value is read as a
        // file path.
        if (!imagePath.equals("NA")) {
            JSONObject jobImg = new JSONObject();
            jobImg.put("type", "jpg");
            jobImg.put("img", imageToString(imagePath));
            return jobImg;
        } else {
            // Worked case: strRc "NA" gives null here, and images.put("rc_img", null) leaves
            // rc_img out of the payload.
            return null;
        }
    }

    /**
     * Payload for the "getImage" request in initView: only the current lead_id.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject jobIn = new JSONObject();
        // Mainscreen.strLeadId must be set before initView runs, or the request carries whatever
        // value that field holds.
        jobIn.put("lead_id", Mainscreen.strLeadId);
        return jobIn;
    }

    /**
     * New-flow request body: the lead id and reference number plus the shared
     * WebServicesCall.jsonArrayImgCV array.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject jobIn = new JSONObject();
        jobIn.put("lead_id", Mainscreen.strLeadId);
        jobIn.put("lead_refno", Mainscreen.strLeadReq);

        // The array is put by reference, not copied here, so anything added to jsonArrayImgCV
        // before the request is serialised goes with it.
        jobIn.put("images", WebServicesCall.jsonArrayImgCV);
        return jobIn;
    }

    /**
     * Builds the older step-one request on the calling thread, the progress dialog shown and
     * dismissed on the UI thread. Every non-empty slot is decoded, compressed and encoded before
     * this returns, so the cost grows with the number of captured slots. A key is left out when
     * its slot is empty or marked "NA".
     */
    public JSONObject jsonMake() throws JSONException {

        // A one-element array lets the UI-thread lambda store the dialog where the finally block
        // can reach it. Both posts go to the same UI queue in order, so the dismiss runs after the
        // show and dialog[0] is set by then.
        final ProgressDialog[] dialog = new ProgressDialog[1];
        // This method runs on a worker thread, so the dialog must be created and shown through
        // runOnUiThread.
        activity.runOnUiThread(() -> {
            dialog[0] = new ProgressDialog(getContext());
            dialog[0].setTitle("Data Uploading To Server...");
            dialog[0].setMessage("Please Wait...");
            dialog[0].setCancelable(false);
            dialog[0].show();
        });
        try {
        // Asks the runtime for a collection before the memory-heavy image encoding that follows.
        // It is only a hint and may do nothing.
        System.gc();

        JSONObject jobIn = new JSONObject();
        // Unlike the new flow, this payload carries the stored access token along with the lead id
        // and reference number.
        jobIn.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jobIn.put("lead_id", Mainscreen.strLeadId);
        jobIn.put("lead_refno", Mainscreen.strLeadReq);

        JSONObject images = new JSONObject();
        // Each key is added only for a non-empty slot, and getImgJson drops it again for "NA". The
        // key names used below are the server's field names, and the More slot goes out as
        // "chassis_imprint".
        if (!Mainscreen.strfront.equals("")) {
            images.put("front_img", getImgJson(Mainscreen.strfront));
        }
        if (!Mainscreen.strRhside.equals("")) {
            images.put("right_side", getImgJson(Mainscreen.strRhside));
        }
        if (!Mainscreen.strRear.equals("")) {
            images.put("rear_img", getImgJson(Mainscreen.strRear));
        }
        if (!Mainscreen.strLhside.equals("")) {
            images.put("left_side", getImgJson(Mainscreen.strLhside));
        }
        if (!Mainscreen.strDashBoard.equals("")) {
            images.put("interior1", getImgJson(Mainscreen.strDashBoard));
        }
        if (!Mainscreen.strGearAndSeat.equals("")) {
            images.put("interior2", getImgJson(Mainscreen.strGearAndSeat));
        }
        if (!Mainscreen.strOdometer.equals("")) {
            images.put("interior3", getImgJson(Mainscreen.strOdometer));
        }
        // The More slot's photo is sent under chassis_imprint, while strChassis goes under
        // chassis_num just below.
        if (!Mainscreen.strMore.equals("")) {
            images.put("chassis_imprint", getImgJson(Mainscreen.strMore));
        }
        if (!Mainscreen.strChassis.equals("")) {
            images.put("chassis_num", getImgJson(Mainscreen.strChassis));
        }
        if (!Mainscreen.strEngComp.equals("")) {
            images.put("engine_img", getImgJson(Mainscreen.strEngComp));
        }
        if (!Mainscreen.strAxle.equals("")) {
            images.put("axle", getImgJson(Mainscreen.strAxle));
        }
        if (!Mainscreen.strRc.equals("")) {
            images.put("rc_img", getImgJson(Mainscreen.strRc));
        }
        if (!Mainscreen.strRcBack.equals("")) {
            images.put("rc_back", getImgJson(Mainscreen.strRcBack));
        }
        if (!Mainscreen.strTyre1.equals("")) {
            images.put("tyre1", getImgJson(Mainscreen.strTyre1));
        }
        if (!Mainscreen.strTyre2.equals("")) {
            images.put("tyre2", getImgJson(Mainscreen.strTyre2));
        }
        if (!Mainscreen.strTyre3.equals("")) {
            images.put("tyre3", getImgJson(Mainscreen.strTyre3));
        }
        if (!Mainscreen.strTyre4.equals("")) {
            images.put("tyre4", getImgJson(Mainscreen.strTyre4));
        }
        if (!Mainscreen.strTyre5.equals("")) {
            images.put("tyre5", getImgJson(Mainscreen.strTyre5));
        }
        if (!Mainscreen.strTyre6.equals("")) {
            images.put("tyre6", getImgJson(Mainscreen.strTyre6));
        }
        if (!Mainscreen.strTyre7.equals("")) {
            images.put("tyre7", getImgJson(Mainscreen.strTyre7));
        }
        if (!Mainscreen.strTyre8.equals("")) {
            images.put("tyre8", getImgJson(Mainscreen.strTyre8));
        }
        if (!Mainscreen.strTyre9.equals("")) {
            images.put("tyre9", getImgJson(Mainscreen.strTyre9));
        }
        if (!Mainscreen.strTyre10.equals("")) {
            images.put("tyre10", getImgJson(Mainscreen.strTyre10));
        }
         // Damage photos go under damage1 to damage4 whenever they are set, whatever the state of
         // the More rows.
         if (!Mainscreen.strDmg1.equals("")) {
            images.put("damage1", getImgJson(Mainscreen.strDmg1));
        }
        if (!Mainscreen.strDmg2.equals("")) {
            images.put("damage2", getImgJson(Mainscreen.strDmg2));
        }
        if (!Mainscreen.strDmg3.equals("")) {
            images.put("damage3", getImgJson(Mainscreen.strDmg3));
        }
        if (!Mainscreen.strDmg4.equals("")) {
            images.put("damage4", getImgJson(Mainscreen.strDmg4));
        }


        // Document images are added only when strIs_gps is "1", the same rule that shows their
        // tiles, so stored document paths are ignored otherwise.
        if (Mainscreen.strIs_gps.equals("1")) {

            if (!Mainscreen.strins_cert.equals("")) {
                images.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));
            }
            if (!Mainscreen.strfit_cert.equals("")) {
                images.put("il_fitness_certificate", getImgJson(Mainscreen.strfit_cert));
            }
            if (!Mainscreen.strpol_cert.equals("")) {
                images.put("il_pollution_certificate", getImgJson(Mainscreen.strpol_cert));
            }
            if (!Mainscreen.strnp.equals("")) {
                images.put("il_national_permit", getImgJson(Mainscreen.strnp));
            }
            if (!Mainscreen.strroad_tax.equals("")) {
                images.put("il_road_tax", getImgJson(Mainscreen.strroad_tax));
            }
            if (!Mainscreen.stradhar_copy.equals("")) {
                images.put("il_adhar_copy_or_number", getImgJson(Mainscreen.stradhar_copy));
            }
        }

        // The slot objects are nested under a single "images" key next to the lead fields.
        jobIn.put("images", images);
        return jobIn;
        } finally {
            // Runs on success and on exception, so the progress dialog is always dismissed, even
            // when the caller's catch reports an error.
            activity.runOnUiThread(() -> dialog[0].dismiss());
        }
    }

    /**
     * Replaces the R.id.frame container with the step-two fragment. ValuationStepTwo4WTMF is used
     * only when the company name matches one of the two spellings and strVehiType is "2"; every
     * other case uses RetailCVValuationStepTwo.
     */
    public static void loadPage() {
        // Worked case: a matching company name with strVehiType "1" still takes the else branch
        // and loads RetailCVValuationStepTwo.
        if ((Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD"))
                && Mainscreen.strVehiType.equals("2")) {

            ValuationStepTwo4WTMF cvv2 = new ValuationStepTwo4WTMF();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame, cvv2);
            // commit throws IllegalStateException once the activity has saved its state. The
            // fallback then replays the replace on a new transaction with commitAllowingStateLoss.
            try {
                transaction.commit();
            } catch (Exception e) {
                // If the fallback also throws, the screen stays on step one and no error is shown.
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, cvv2).commitAllowingStateLoss();
                } catch (Exception ee) {
                    // commit failed both ways; ignored
                }
            }

        } else {

            // Same commit and fallback sequence as above, for every other company name or vehicle
            // type.
            RetailCVValuationStepTwo cvv2 = new RetailCVValuationStepTwo();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame, cvv2);
            try {
                transaction.commit();
            } catch (Exception e) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, cvv2).commitAllowingStateLoss();
                } catch (Exception ee) {
                    // commit failed both ways; ignored
                }
            }
        }
    }

    /**
     * Fills the tiles from a server reply. For each image key whose value is not empty, an
     * ImageLoad task is started with that value and the slot's image view, and the slot's path is
     * set to "NA". The "NA" marker makes the Next check count the slot as filled, while showImages
     * skips it and jsonMake leaves it out.
     */
    public static void jsonToText(JSONObject jobj) {
        try {
            // Keeps the whole reply in Mainscreen before any field is read.
            Mainscreen.staticImgURL = jobj;
            // optString returns "" for a missing key, so a reply without lead_id or lead_refno
            // blanks these two fields.
            Mainscreen.strLeadId = jobj.optString("lead_id");
            Mainscreen.strLeadReq = jobj.optString("lead_refno");
            // The same three steps repeat for every slot: test the key, start an ImageLoad into
            // the matching view, set the slot to "NA". The views are static, so initView must have
            // bound them before this runs.
            if (!jobj.optString("front_img").equals("")) {
                ImageLoad loadImg1 = new ImageLoad(jobj.optString("front_img"), ivFrontCV);
                loadImg1.execute();
                // Marking the slot "NA" keeps the Next check from asking for this photo again and
                // keeps it out of the jsonMake payload.
                Mainscreen.strfront = "NA";
            }
            if (!jobj.optString("right_side").equals("")) {
                ImageLoad loadImg2 = new ImageLoad(jobj.optString("right_side"), ivRHSideCV);
                loadImg2.execute();
                Mainscreen.strRhside = "NA";
            }

            if (!jobj.optString("rear_img").equals("")) {
                ImageLoad loadImg3 = new ImageLoad(jobj.optString("rear_img"), ivRearCV);
                loadImg3.execute();
                Mainscreen.strRear = "NA";
            }

            if (!jobj.optString("left_side").equals("")) {
                ImageLoad loadImg4 = new ImageLoad(jobj.optString("left_side"), ivLhsideCV);
                loadImg4.execute();
                Mainscreen.strLhside = "NA";
            }
            if (!jobj.optString("interior1").equals("")) {
                ImageLoad loadImg5 = new ImageLoad(jobj.optString("interior1"), ivDashBoardCV);
                loadImg5.execute();
                Mainscreen.strDashBoard = "NA";
            }
            if (!jobj.optString("interior2").equals("")) {
                ImageLoad loadImg6 = new ImageLoad(jobj.optString("interior2"), ivGearAndSeatCV);
                loadImg6.execute();
                Mainscreen.strGearAndSeat = "NA";
            }
            if (!jobj.optString("interior3").equals("")) {
                ImageLoad loadImg7 = new ImageLoad(jobj.optString("interior3"), ivOdometerCV);
                loadImg7.execute();
                Mainscreen.strOdometer = "NA";
            }
            // chassis_imprint is loaded into the More slot's image view, matching the key jsonMake
            // sends for strMore.
            if (!jobj.optString("chassis_imprint").equals("")) {
                ImageLoad loadImg8 = new ImageLoad(jobj.optString("chassis_imprint"), ivCameraMoreCV);
                loadImg8.execute();
                Mainscreen.strMore = "NA";
            }
            if (!jobj.optString("chassis_num").equals("")) {
                ImageLoad loadImg9 = new ImageLoad(jobj.optString("chassis_num"), ivChassisCV);
                loadImg9.execute();
                Mainscreen.strChassis = "NA";
            }
            if (!jobj.optString("engine_img").equals("")) {
                ImageLoad loadImg10 = new ImageLoad(jobj.optString("engine_img"), ivEngineCmpCV);
                loadImg10.execute();
                Mainscreen.strEngComp = "NA";
            }
            if (!jobj.optString("axle").equals("")) {
                ImageLoad loadImg11 = new ImageLoad(jobj.optString("axle"), ivAXLECV);
                loadImg11.execute();
                Mainscreen.strAxle = "NA";
            }
            if (!jobj.optString("rc_img").equals("")) {
                ImageLoad loadImg12 = new ImageLoad(jobj.optString("rc_img"), ivRCCV);
                loadImg12.execute();
                Mainscreen.strRc = "NA";
            }
            if (!jobj.optString("rc_back").equals("")) {
                ImageLoad loadImg13 = new ImageLoad(jobj.optString("rc_back"), ivRCBackCV);
                loadImg13.execute();
                Mainscreen.strRcBack = "NA";
            }
            if (!jobj.optString("tyre1").equals("")) {
                ImageLoad loadImg14 = new ImageLoad(jobj.optString("tyre1"), ivTyre1CV);
                loadImg14.execute();
                Mainscreen.strTyre1 = "NA";
            }
            if (!jobj.optString("tyre2").equals("")) {
                ImageLoad loadImg15 = new ImageLoad(jobj.optString("tyre2"), ivTyre2CV);
                loadImg15.execute();
                Mainscreen.strTyre2 = "NA";
            }
            if (!jobj.optString("tyre3").equals("")) {
                ImageLoad loadImg16 = new ImageLoad(jobj.optString("tyre3"), ivTyre3CV);
                loadImg16.execute();
                Mainscreen.strTyre3 = "NA";
            }
            if (!jobj.optString("tyre4").equals("")) {
                ImageLoad loadImg17 = new ImageLoad(jobj.optString("tyre4"), ivTyre4CV);
                loadImg17.execute();
                Mainscreen.strTyre4 = "NA";
            }

            if (!jobj.optString("tyre5").equals("")) {
                ImageLoad loadImg18 = new ImageLoad(jobj.optString("tyre5"), ivTyre5CV);
                loadImg18.execute();
                Mainscreen.strTyre5 = "NA";
            }
            if (!jobj.optString("tyre6").equals("")) {
                ImageLoad loadImg19 = new ImageLoad(jobj.optString("tyre6"), ivTyre6CV);
                loadImg19.execute();
                Mainscreen.strTyre6 = "NA";
            }
             if (!jobj.optString("tyre7").equals("")) {
                ImageLoad loadImg20 = new ImageLoad(jobj.optString("tyre7"), ivTyre7CV);
                loadImg20.execute();
                Mainscreen.strTyre7 = "NA";
            }
            if (!jobj.optString("tyre8").equals("")) {
                ImageLoad loadImg21 = new ImageLoad(jobj.optString("tyre8"), ivTyre8CV);
                loadImg21.execute();
                Mainscreen.strTyre8 = "NA";
            }
             if (!jobj.optString("tyre9").equals("")) {
                ImageLoad loadImg22 = new ImageLoad(jobj.optString("tyre9"), ivTyre9CV);
                loadImg22.execute();
                Mainscreen.strTyre9 = "NA";
            }
             if (!jobj.optString("tyre10").equals("")) {
                ImageLoad loadImg23 = new ImageLoad(jobj.optString("tyre10"), ivTyre10CV);
                loadImg23.execute();
                Mainscreen.strTyre10 = "NA";
            }
             // Damage keys fill the damage tiles and set strDmg1 to strDmg4 to "NA", whatever
             // their earlier values.
             if (!jobj.optString("damage1").equals("")) {
                ImageLoad loadImg24 = new ImageLoad(jobj.optString("damage1"), ivCVd1);
                loadImg24.execute();
                Mainscreen.strDmg1 = "NA";
            }
             if (!jobj.optString("damage2").equals("")) {
                ImageLoad loadImg25 = new ImageLoad(jobj.optString("damage2"), ivCVd2);
                loadImg25.execute();
                Mainscreen.strDmg2 = "NA";
            }
             if (!jobj.optString("damage3").equals("")) {
                ImageLoad loadImg26 = new ImageLoad(jobj.optString("damage3"), ivCVd3);
                loadImg26.execute();
                Mainscreen.strDmg3 = "NA";
            }
             if (!jobj.optString("damage4").equals("")) {
                ImageLoad loadImg27 = new ImageLoad(jobj.optString("damage4"), ivCVd4);
                loadImg27.execute();
                Mainscreen.strDmg4 = "NA";
            }

            // Document keys are read only when strIs_gps is "1". Otherwise they are ignored even
            // if present, and the matching paths keep their values.
            if (Mainscreen.strIs_gps.equals("1")) {

                if (!jobj.optString("il_insurance_certificate").equals("")) {
                    ImageLoad loadImg30 = new ImageLoad(jobj.optString("il_insurance_certificate"), ivins_cert);
                    loadImg30.execute();
                    Mainscreen.strins_cert = "NA";
                }

                if (!jobj.optString("il_fitness_certificate").equals("")) {
                    ImageLoad loadImg31 = new ImageLoad(jobj.optString("il_fitness_certificate"), ivfit_cert);
                    loadImg31.execute();
                    Mainscreen.strfit_cert = "NA";
                }

                if (!jobj.optString("il_pollution_certificate").equals("")) {
                    ImageLoad loadImg32 = new ImageLoad(jobj.optString("il_pollution_certificate"), ivpol_cert);
                    loadImg32.execute();
                    Mainscreen.strpol_cert = "NA";
                }

                if (!jobj.optString("il_national_permit").equals("")) {
                    ImageLoad loadImg33 = new ImageLoad(jobj.optString("il_national_permit"), ivnp);
                    loadImg33.execute();
                    Mainscreen.strnp = "NA";
                }

                if (!jobj.optString("il_road_tax").equals("")) {
                    ImageLoad loadImg34 = new ImageLoad(jobj.optString("il_road_tax"), ivroad_tax);
                    loadImg34.execute();
                    Mainscreen.strroad_tax = "NA";
                }

                if (!jobj.optString("il_adhar_copy_or_number").equals("")) {
                    ImageLoad loadImg35 = new ImageLoad(jobj.optString("il_adhar_copy_or_number"), ivadhar_copy);
                    loadImg35.execute();
                    Mainscreen.stradhar_copy = "NA";
                }
            }



        } catch (Exception e) {
            // Any exception stops the remaining slots. Tiles handled before the failure keep their
            // started loads and their "NA" markers.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }
}
