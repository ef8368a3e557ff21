/*
 * Runs the first step of a vehicle inspection photo flow: each tile opens CameraInsuranceC under a
 * numeric slot code, and the submit button sends the captured images upstream. Per-slot GPS
 * position and capture time live in static fields, which getLocation writes according to
 * clickedImage and getImgJson reads back while building an upload entry. Images the server already
 * holds are fetched at start-up, and jsonToText draws them into the tiles and marks their
 * PIMainscreen paths as "NA" so that the older upload skips them. Submitting checks the video and
 * image-count rules and then picks by user type between a ready-made images array and a per-slot
 * map built off the UI thread. The static loadPage methods then swap the shared frame container to
 * the next screen, and they are reachable without an instance because views, context and
 * FragmentManager are held in static fields.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.util.Base64;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraInsuranceC;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.bl.android.services.LocationService;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoInsC;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members let other classes and the static helpers here (getLocation, jsonToText, loadPage)
 * reach the latest inflated views and capture data without a reference to the fragment instance;
 * each onCreateView overwrites them.
 */
public class ValuationStepOneInsC extends CommonStepOneFragment {
    public static String strVideoURL = "";
    /**
     * Selfie position and time as text, filled by getLocation for slot code 28 and read by
     * getImgJson for the same code.
     */
    public static String strselfylat, strselfylng, strselfyDate;
    /**
     * Three strings per slot (latitude, longitude, formatted time) in slot-code order 1 to 27, for
     * example strFront* for code 3. They stay null until getLocation runs for that code, and a
     * null value passed to JSONObject.put removes the key, so an entry built before any fix
     * carries no date, lat or lng.
     */
    public static String strChassisTlat, strChassisTlng, strChassisTDate, strDmglat, strDmglng, strDmgDate, strFrontlat, strFrontlng, strFrontDate, strLhsidelat, strLhsidelng, strLhsideDate, strRightlat, strRightlng, strRightDate, strBacklat, strBacklng, strBackDate, strChassisFrntlat, strChassisFrntlng, strChassisFrntDate, strChassisBcklat, strChassisBcklng, strChassisBckDate, strCameraMorelat, strCameraMorelng, strCameraMoreDate, strJkBdylat, strJkBdylng, strJkBdyDate, strLdBdyHoselat, strLdBdyHoselng, strLdBdyHoseDate, strRclat, strRclng, strRcDate, strUndSlplat, strUndSlplng, strUndSlpDate, strRcCpylat, strRcCpylng, strRcCpyDate, strInsCpylat, strInsCpylng, strInsCpyDate, strInvlat, strInvlng, strInvDate, strPermitCpylat, strPermitCpylng, strPermitCpyDate, strSMlat, strSMlng, strSMDate, strENGlat, strENGlng, strENGDate, strOth1lat, strOth1lng, strOth1Date, strOth2lat, strOth2lng, strOth2Date, strOth3lat, strOth3lng, strOth3Date,
            strOth4lat, strOth4lng, strOth4Date, strOth5lat, strOth5lng, strOth5Date, strOth6lat, strOth6lng, strOth6Date, strOth7lat, strOth7lng, strOth7Date, strOth8lat, strOth8lng, strOth8Date;
    /**
     * Set to 1 only by the top tile's listener and to 0 by every other tile, the video tile and
     * initView, so it records whether the latest camera launch came from rlTopiC.
     */
    public static int clickedImageCon;
    public static String TAG = ValuationStepOneInsC.class.getSimpleName();
    /**
     * Tile image views; jsonToText draws server images into them through ImageLoad, each matched
     * to its response key.
     */
    public static ImageView ivChassisTiC, ivDmgiC, ivFrontiC, ivLhsideiC, ivRightiC, ivBackiC, ivChassisFrntiC, ivChassisBckiC, ivCameraMoreiC, ivJkBdyiC, ivLdBdyHoseiC, ivRciC, ivUndSlpiC, ivRcCpyiC, ivInsCpyiC, ivInviC, ivPermitCpyiC, ivOth1iC, ivOth2iC, ivOth3iC, ivOth4iC, ivOth5iC, ivOth6iC, ivOth7iC, ivOth8iC, ivSMi3w, ivENGi3w, ivselfyiC, ivVideo, ivTickVideo;
    /**
     * Slot code of the tile last tapped: 1 to 28 for photo tiles and 100 for video. getLocation
     * switches on it, so it must be set before the capture result is handled.
     */
    public static int clickedImage;
    /**
     * Set from getContext() in initView and used by the static getLocation to build the
     * LocationService and by onButClick for the device checks.
     */
    static Context context;
    /**
     * FragmentManager kept for the static loadPage methods; they replace R.id.frame through it.
     */
    public static FragmentManager fragmentM;
    public static RelativeLayout rlChassisFrntiC;
    public static RelativeLayout rlChassisBckiC;
    public static RelativeLayout rlMoreiC;
    public static RelativeLayout rlJkBdyiC;
    public static RelativeLayout rlLdBdyHoseiC;
    public static RelativeLayout rlRciC;
    public static RelativeLayout rlUndSlpiC;
    public static RelativeLayout rlRcCpyiC;
    public static RelativeLayout rlInsCpyiC;
    public static RelativeLayout rlInviC;
    public static RelativeLayout rlPermitCpyiC;
    public static RelativeLayout rlOth1iC;
    public static RelativeLayout rlOth2iC;
    public static RelativeLayout rlOth3iC;
    public static RelativeLayout rlOth4iC;
    public static RelativeLayout rlOth5iC;
    public static RelativeLayout rlOth6iC;
    public static RelativeLayout rlOth7iC;
    public static RelativeLayout rlOth8iC;
    public static RelativeLayout rlSMi3w;
    public static RelativeLayout rlENGi3w;
    public static RelativeLayout rlselfyiC;
    /**
     * Rows of extra tiles that the More tile makes visible.
     */
    public static LinearLayout llImg1iC;
    public static LinearLayout llImg2iC;
    public static LinearLayout llImg3iC;
    public static LinearLayout llImg4iC;
    public static LinearLayout llImg5iC;
    public static LinearLayout llImg6iC;
    public static LinearLayout llImg7iC;
    /**
     * Video row, shown only when the insurer needs a video; tvVideo's empty text makes the submit
     * button refuse to continue.
     */
    public static LinearLayout llVideo;
    public static TextView tvVideo;
    public static Button butFooteriC;
    public static ImageView recTThriC, ivMoreiC, ivMoreTickIcon, ivMoreDotsIcon;
    public static TextView tvMoreiC;
    Boolean hideAction = false, show = false, hide = false;
    ScrollView svTopiC;
    /**
     * One camera intent shared by all photo tiles; the target slot travels through the static
     * clickedImage, not through an extra.
     */
    Intent inte;
    public static RelativeLayout rlTopiC;
    public static RelativeLayout rlChassisTiC;
    public static RelativeLayout rlRightiC;
    public static RelativeLayout rlLhsideiC;
    public static RelativeLayout rlFrontiC;
    public static RelativeLayout rlDmgiC;
    public static RelativeLayout rlBackiC;

    /**
     * Kept public and empty so that the framework can recreate the fragment by reflection.
     */
    public ValuationStepOneInsC() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records which step-one screen is showing in the shared static Mainscreen.currFragName.
        Mainscreen.currFragName = getClass().getSimpleName();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.valuation_step_one_ins_c, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds every view to the static fields, wires the listeners, asks for server-side images when
     * needed and sets the video flag. onButClick must run after the bindings, since its listeners
     * are attached to these fields and it reads context.
     */
    public void initView(View v) {
        context = getContext();
        fragmentM = getFragmentManager();
        // Cleared on every creation so that a stale top-tile flag from an earlier screen does not
        // carry over.
        clickedImageCon = 0;
        // Marks variant "C" as the active step one in the shared PIMainscreen state.
        PIMainscreen.stepOne = "C";
        inte = new Intent(getActivity(), CameraInsuranceC.class);
        rlTopiC = (RelativeLayout) v.findViewById(R.id.rlTopiC);
        rlChassisTiC = (RelativeLayout) v.findViewById(R.id.rlChassisTiC);
        rlDmgiC = (RelativeLayout) v.findViewById(R.id.rlDmgiC);
        rlFrontiC = (RelativeLayout) v.findViewById(R.id.rlFrontiC);
        rlLhsideiC = (RelativeLayout) v.findViewById(R.id.rlLhsideiC);
        rlRightiC = (RelativeLayout) v.findViewById(R.id.rlRightiC);
        rlBackiC = (RelativeLayout) v.findViewById(R.id.rlBackiC);
        rlChassisFrntiC = (RelativeLayout) v.findViewById(R.id.rlChassisFrntiC);
        rlChassisBckiC = (RelativeLayout) v.findViewById(R.id.rlChassisBckiC);
        rlMoreiC = (RelativeLayout) v.findViewById(R.id.rlMoreiC);
        rlJkBdyiC = (RelativeLayout) v.findViewById(R.id.rlJkBdyiC);
        rlLdBdyHoseiC = (RelativeLayout) v.findViewById(R.id.rlLdBdyHoseiC);
        rlRciC = (RelativeLayout) v.findViewById(R.id.rlRciC);
        rlUndSlpiC = (RelativeLayout) v.findViewById(R.id.rlUndSlpiC);
        rlRcCpyiC = (RelativeLayout) v.findViewById(R.id.rlRcCpyiC);
        rlInsCpyiC = (RelativeLayout) v.findViewById(R.id.rlInsCpyiC);
        rlInviC = (RelativeLayout) v.findViewById(R.id.rlInviC);
        rlPermitCpyiC = (RelativeLayout) v.findViewById(R.id.rlPermitCpyiC);
        rlOth1iC = (RelativeLayout) v.findViewById(R.id.rlOth1iC);
        rlOth2iC = (RelativeLayout) v.findViewById(R.id.rlOth2iC);
        rlOth3iC = (RelativeLayout) v.findViewById(R.id.rlOth3iC);
        rlOth4iC = (RelativeLayout) v.findViewById(R.id.rlOth4iC);
        rlOth5iC = (RelativeLayout) v.findViewById(R.id.rlOth5iC);
        rlOth6iC = (RelativeLayout) v.findViewById(R.id.rlOth6iC);
        rlOth7iC = (RelativeLayout) v.findViewById(R.id.rlOth7iC);
        rlOth8iC = (RelativeLayout) v.findViewById(R.id.rlOth8iC);
        rlSMi3w = (RelativeLayout) v.findViewById(R.id.rlSMi3w);
        rlENGi3w = (RelativeLayout) v.findViewById(R.id.rlENGi3w);
        rlselfyiC = (RelativeLayout) v.findViewById(R.id.rlselfyiC);
        llImg1iC = (LinearLayout) v.findViewById(R.id.llImg1iC);
        llImg2iC = (LinearLayout) v.findViewById(R.id.llImg2iC);
        llImg3iC = (LinearLayout) v.findViewById(R.id.llImg3iC);
        llImg4iC = (LinearLayout) v.findViewById(R.id.llImg4iC);
        llImg5iC = (LinearLayout) v.findViewById(R.id.llImg5iC);
        llImg6iC = (LinearLayout) v.findViewById(R.id.llImg6iC);
        llImg7iC = (LinearLayout) v.findViewById(R.id.llImg7iC);
        butFooteriC = (Button) v.findViewById(R.id.butFooteriC);
        tvMoreiC = (TextView) v.findViewById(R.id.tvMoreiC);
        svTopiC = (ScrollView) v.findViewById(R.id.svTopiC);
        recTThriC = (ImageView) v.findViewById(R.id.recTThriC);
        ivMoreiC = (ImageView)v.findViewById(R.id.ivMoreiC);
        ivChassisTiC = (ImageView) v.findViewById(R.id.ivChassisTiC);
        ivDmgiC = (ImageView) v.findViewById(R.id.ivDmgiC);
        ivFrontiC = (ImageView) v.findViewById(R.id.ivFrontiC);
        ivLhsideiC = (ImageView) v.findViewById(R.id.ivLhsideiC);
        ivRightiC = (ImageView) v.findViewById(R.id.ivRightiC);
        ivBackiC = (ImageView) v.findViewById(R.id.ivBackiC);
        ivChassisFrntiC = (ImageView) v.findViewById(R.id.ivChassisFrntiC);
        ivChassisBckiC = (ImageView) v.findViewById(R.id.ivChassisBckiC);
        ivCameraMoreiC = (ImageView) v.findViewById(R.id.ivCameraMoreiC);
        ivJkBdyiC = (ImageView) v.findViewById(R.id.ivJkBdyiC);
        ivLdBdyHoseiC = (ImageView) v.findViewById(R.id.ivLdBdyHoseiC);
        ivRciC = (ImageView) v.findViewById(R.id.ivRciC);
        ivUndSlpiC = (ImageView) v.findViewById(R.id.ivUndSlpiC);
        ivRcCpyiC = (ImageView) v.findViewById(R.id.ivRcCpyiC);
        ivInsCpyiC = (ImageView) v.findViewById(R.id.ivInsCpyiC);
        ivInviC = (ImageView) v.findViewById(R.id.ivInviC);
        ivPermitCpyiC = (ImageView) v.findViewById(R.id.ivPermitCpyiC);
        ivOth1iC = (ImageView) v.findViewById(R.id.ivOth1iC);
        ivOth2iC = (ImageView) v.findViewById(R.id.ivOth2iC);
        ivOth3iC = (ImageView) v.findViewById(R.id.ivOth3iC);
        ivOth4iC = (ImageView) v.findViewById(R.id.ivOth4iC);
        ivOth5iC = (ImageView) v.findViewById(R.id.ivOth5iC);
        ivOth6iC = (ImageView) v.findViewById(R.id.ivOth6iC);
        ivOth7iC = (ImageView) v.findViewById(R.id.ivOth7iC);
        ivOth8iC = (ImageView) v.findViewById(R.id.ivOth8iC);
        ivSMi3w = (ImageView) v.findViewById(R.id.ivSMi3w);
        ivENGi3w = (ImageView) v.findViewById(R.id.ivENGi3w);
        ivselfyiC = (ImageView) v.findViewById(R.id.ivselfyiC);
        ivMoreDotsIcon = (ImageView) v.findViewById(R.id.more_dots_icon);
        ivMoreTickIcon = (ImageView) v.findViewById(R.id.moreTickiC);

        llVideo = (LinearLayout) v.findViewById(R.id.llVideo);
        tvVideo = (TextView) v.findViewById(R.id.tvVideo);
        ivVideo = (ImageView) v.findViewById(R.id.ivSelectVideo);
        ivTickVideo = (ImageView) v.findViewById(R.id.ivTickVideo);

        // Setting OnClickListener
        onButClick();

        // Two stored preferences decide whether to fetch images the server already has for this
        // lead: stepDetailPI equal to "1", or else stepPlace read as a number above zero. Both
        // branches send the same getPIImage request built by jsonMakeforImage.
        String tempstrpi = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String tempstrPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        if (tempstrpi.equals("1")) {
            try {
                Log.e(TAG, "1");
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getPIImage");
            } catch (JSONException e) {
                Log.i(TAG, "initView: " + e.getMessage());
                e.printStackTrace();
            }
        } else if (Integer.parseInt(tempstrPlace) > 0) {
            try {
                Log.e(TAG, "2");
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getPIImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reset after the check so that the next creation does not fetch again unless another
        // screen sets the flag back to "1".
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "0");


        // Collapsed state of the More section: the first tap on rlMoreiC expands it, and a later
        // tap opens the camera.
        PIMainscreen.boolMore = false;

        // videoCaptured is sent as video_captured by jsonMakeNewFlow: "1" when this client
        // requires a video and the row is shown, "2" when the row is hidden.
        if (WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient)) {
            llVideo.setVisibility(View.VISIBLE);
            videoCaptured = "1";
        } else {
            llVideo.setVisibility(View.GONE);
            videoCaptured = "2";
        }

        // Clears the selfie path on every creation, so jsonMake sends a selfie only if one is
        // captured on this screen or marked "NA" by jsonToText.
        PIMainscreen.strselfy = "";
    }

    /**
     * Attaches a click listener to each capture tile, the video row, the More tile and the submit
     * button. Every photo tile sets clickedImage to its own code and starts the shared camera
     * intent with request code 1, so the result handler can tell photos from the video (request
     * code 2).
     */
    public void onButClick() {

        // Time settings are checked only when device location is on; Util performs both checks.
        if (Util.isDeviceLocationEnabled(context))
            Util.isTimeAutomatic(context);


        // The top tile uses slot code 1, the same as the chassis thumb tile, and differs only by
        // setting clickedImageCon to 1.
        rlTopiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 1;
                ValuationStepOneInsC.clickedImage = 1;
                startActivityForResult(inte, 1);

            }
        });
        // Codes 1 to 8 follow the exterior and chassis tiles in order: chassis thumb, damage
        // close-up, front, left, right, back, under-chassis front, under-chassis back.
        rlChassisTiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });
        rlDmgiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 2;
                startActivityForResult(inte, 1);
            }
        });
        rlFrontiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 3;
                startActivityForResult(inte, 1);
            }
        });
        rlLhsideiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 4;
                startActivityForResult(inte, 1);
            }
        });
        rlRightiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 5;
                startActivityForResult(inte, 1);
            }
        });
        rlBackiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 6;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisFrntiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisBckiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });
        // This listener for code 9 is replaced further down, because a view keeps only the last
        // listener set on it; the later one reaches code 9 through boolMore.
        rlMoreiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 9;
                startActivityForResult(inte, 1);
            }
        });
        rlJkBdyiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });
        rlLdBdyHoseiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });
        rlRciC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });
        rlUndSlpiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });
        rlRcCpyiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });
        rlInsCpyiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });
        rlInviC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 16;
                startActivityForResult(inte, 1);
            }
        });
        rlPermitCpyiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 17;
                startActivityForResult(inte, 1);
            }
        });
        // Speedometer and engine tiles take codes 18 and 19, after the document tiles (12 to 17)
        // and before the eight "other" tiles (20 to 27).
        rlSMi3w.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 18;
                startActivityForResult(inte, 1);
            }
        });
        rlENGi3w.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 19;
                startActivityForResult(inte, 1);
            }
        });
        rlOth1iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 20;
                startActivityForResult(inte, 1);
            }
        });
        rlOth2iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 21;
                startActivityForResult(inte, 1);
            }
        });
        rlOth3iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 22;
                startActivityForResult(inte, 1);
            }
        });
        rlOth4iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 23;
                startActivityForResult(inte, 1);
            }
        });
        rlOth5iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 24;
                startActivityForResult(inte, 1);
            }
        });
        rlOth6iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 25;
                startActivityForResult(inte, 1);
            }
        });
        rlOth7iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 26;
                startActivityForResult(inte, 1);
            }
        });
        rlOth8iC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 27;
                startActivityForResult(inte, 1);
            }
        });
        // Selfie uses code 28, the highest photo code; getImgJson and getLocation both end their
        // switch at this value.
        rlselfyiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                ValuationStepOneInsC.clickedImage = 28;
                startActivityForResult(inte, 1);
            }
        });

        // The video row uses code 100, which no photo switch handles, so getLocation records no
        // slot fields for it.
        llVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedImage = 100;
                clickedImageCon = 0;
                // A fresh local intent for VideoCapture; it shadows the shared camera intent field
                // only inside this listener.
                final Intent inte = new Intent(getActivity(),VideoCapture.class);
                inte.putExtra("FromClass",ValuationStepOneInsC.class.getSimpleName());
                // FromClass names this fragment and duration is set to 60 for the recorder.
                inte.putExtra("duration",60);
                // Request code 2 keeps the video result apart from photo results, which use 1.
                startActivityForResult(inte, 2);
            }
        });


        // Final listener for the More tile: it hides the top tile and separator, swaps the dots
        // icon for the tick, and shows the extra rows and tiles.
        rlMoreiC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rlTopiC.setVisibility(View.GONE);
                recTThriC.setVisibility(View.GONE);
                ivMoreDotsIcon.setVisibility(View.GONE);
                ivMoreTickIcon.setVisibility(View.VISIBLE);

                ivCameraMoreiC.setVisibility(View.VISIBLE);
                ivJkBdyiC.setVisibility(View.VISIBLE);
                ivMoreiC.setVisibility(View.VISIBLE);
                tvMoreiC.setVisibility(View.VISIBLE);

                llImg1iC.setVisibility(View.VISIBLE);
                llImg2iC.setVisibility(View.VISIBLE);
                llImg3iC.setVisibility(View.VISIBLE);
                llImg4iC.setVisibility(View.VISIBLE);
                llImg5iC.setVisibility(View.VISIBLE);
                llImg6iC.setVisibility(View.VISIBLE);
                llImg7iC.setVisibility(View.VISIBLE);

                // Clearing the scroll view's margins lets it use the space freed by the hidden top
                // tile.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svTopiC.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                svTopiC.setLayoutParams(layoutParams);
                // Two-tap behaviour: with boolMore false (as initView sets it) the first tap only
                // expands and sets the flag; every tap after that opens the camera for slot 9.
                if (PIMainscreen.boolMore)
                {
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    PIMainscreen.boolMore = true;
                }
            }
        });

        // Submit: checks the video rule, then the image count, then builds and sends the step-one
        // request by one of two paths.
        butFooteriC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Blocks submission when this client requires a video and tvVideo is still
                    // empty.
                    if (WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient) && ValuationStepOneInsC.tvVideo.getText().toString().equals(""))
                        Util.alertMessage(getActivity(), "Please capture video");
                    else {

                        // With a null images array the count check is skipped and submission goes
                        // on; for example a non-null array of length 4 gives 4 < 5, shows the
                        // alert and returns.
                        if (WebServicesCall.jsonArrayImagesInsC != null) {
                            Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImagesInsC.length());
                            if (WebServicesCall.jsonArrayImagesInsC.length() < 5) {
                                Util.alertMessage(getActivity(), "Please capture atleast 5 images");
                                return;
                            }
                        }

                        String loginType = Util.getstringvaluefromkey(getActivity(), "usertype");
                        // The user type chooses the request. The new flow sends the images array
                        // as it is and moves on to ValuationStepTwoInsC. The older flow builds the
                        // per-slot map in jsonMake, on a thread of its own.
                        if (UtilMethods.Companion.proceedWithNewFlow(loginType)) {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "PIStep1", new ValuationStepTwoInsC());
                        } else {
                            // Activity and context are captured on the UI thread before the worker
                            // starts, because the worker must not call fragment methods that
                            // depend on the current attachment.
                            Activity act = getActivity();
                            Context ctx = getContext();
                            // jsonMake encodes every new image, which is slow, so it runs on a
                            // separate thread, and only the network call is posted back to the UI
                            // thread.
                            new Thread(() -> {
                                try {
                                    JSONObject js = jsonMake();
                                    act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "PIStep1"));
                                } catch (JSONException e) {
                                    Log.i(TAG, "onClick: " + e.getMessage());
                                    // Only JSONException is caught on the worker; it is turned
                                    // into an alert shown on the UI thread.
                                    act.runOnUiThread(() -> Util.alertMessage(act, "Unable to prepare the upload. Please try again."));
                                }
                            }).start();
                        }
                    }
                } catch (Exception e) {
                    // Catches failures that happen on the UI thread in this handler, such as in
                    // the checks or in jsonMakeNewFlow, and shows the same alert as the worker
                    // path.
                    Log.i(TAG, "onClick: " + e.getMessage());
                    Util.alertMessage(getActivity(), "Unable to prepare the upload. Please try again.");
                }
            }
        });


    }

    /**
     * Request body for the newer flow; the images array from WebServicesCall is attached whole,
     * with no per-slot encoding here.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("int_id", PIMainscreen.strLeadId);
        // Sent as int_refno here, while jsonMake sends the same lead request value as request_no.
        json.put("int_refno", PIMainscreen.strLeadReq);
        json.put("video_captured", videoCaptured);
        // jsonArrayImagesInsC is the same array whose length the submit button checks against 5.
        json.put("images", WebServicesCall.jsonArrayImagesInsC);
        return json;
    }

    /**
     * Rotates about the origin and lets createBitmap shift the result into a new bitmap, so a
     * 400x300 source rotated by 90 gives 300x400. Passing true applies filtering while resampling.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Turns a file path into a data URI string of a JPEG image; an empty path returns "" with
     * nothing decoded.
     */
    public static String imageToString(String path) {
        Log.i(TAG, "Converting " + path);
        if(path.equals(""))
            return "";
        // Decode options: dithering off, and purgeable with shareable input so that the decoded
        // pixels may be reclaimed under memory pressure on platforms that honour these flags.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;                     //Disable Dithering mode
        options.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        options.inInputShareable = true;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 40 out of 100 to shrink the upload, whatever format the
        // source file had.
        decodeFile.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        // Base64.DEFAULT inserts line breaks into the output; the prefix marks the payload as a
        // base64 JPEG data URI.
        String encImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return "data:image/jpg;base64," + encImage;
    }

    /**
     * Builds one upload entry {date, lat, lng, type, img} for a slot. The img string comes from
     * Util.imageToString, and the position and time come from the static fields for slot code
     * imgClicked. A path of "NA" returns null.
     */
    public JSONObject getImgJson(String img, int imgClicked) throws JSONException {
        JSONObject json = new JSONObject();
        // "NA" is the marker jsonToText writes for a slot the server already has; null makes
        // jsonMake's put drop that key.
        if (!img.equals("NA")) {
            String lat = "0.0";
            String lng = "0.0";
            String date = "";
            // Codes match the tile listeners and getLocation. An unknown code keeps "0.0", "0.0"
            // and "" as defaults; a known code copies its fields, which may be null if getLocation
            // never ran for it.
            switch (imgClicked) {
                case 1:
                    lat = strChassisTlat;
                    lng = strChassisTlng;
                    date = strChassisTDate;
                    break;
                case 2:
                    lat = strDmglat;
                    lng = strDmglng;
                    date = strDmgDate;
                    break;
                case 3:
                    lat = strFrontlat;
                    lng = strFrontlng;
                    date = strFrontDate;
                    break;
                case 4:
                    lat = strLhsidelat;
                    lng = strLhsidelng;
                    date = strLhsideDate;
                    break;
                case 5:
                    lat = strRightlat;
                    lng = strRightlng;
                    date = strRightDate;
                    break;
                case 6:
                    lat = strBacklat;
                    lng = strBacklng;
                    date = strBackDate;
                    break;
                case 7:
                    lat = strChassisFrntlat;
                    lng = strChassisFrntlng;
                    date = strChassisFrntDate;
                    break;
                case 8:
                    lat = strChassisBcklat;
                    lng = strChassisBcklng;
                    date = strChassisBckDate;
                    break;
                case 9:
                    lat = strCameraMorelat;
                    lng = strCameraMorelng;
                    date = strCameraMoreDate;
                    break;
                case 10:
                    lat = strJkBdylat;
                    lng = strJkBdylng;
                    date = strJkBdyDate;
                    break;
                case 11:
                    lat = strLdBdyHoselat;
                    lng = strLdBdyHoselng;
                    date = strLdBdyHoseDate;
                    break;
                case 12:
                    lat = strRclat;
                    lng = strRclng;
                    date = strRcDate;
                    break;
                case 13:
                    lat = strUndSlplat;
                    lng = strUndSlplng;
                    date = strUndSlpDate;
                    break;
                case 14:
                    lat = strRcCpylat;
                    lng = strRcCpylng;
                    date = strRcCpyDate;
                    break;
                case 15:
                    lat = strInsCpylat;
                    lng = strInsCpylng;
                    date = strInsCpyDate;
                    break;
                case 16:
                    lat = strInvlat;
                    lng = strInvlng;
                    date = strInvDate;
                    break;
                case 17:
                    lat = strPermitCpylat;
                    lng = strPermitCpylng;
                    date = strPermitCpyDate;
                    break;
                case 18:
                    lat = strSMlat;
                    lng = strSMlng;
                    date = strSMDate;
                    break;
                case 19:
                    lat = strENGlat;
                    lng = strENGlng;
                    date = strENGDate;
                    break;
                case 20:
                    lat = strOth1lat;
                    lng = strOth1lng;
                    date = strOth1Date;
                    break;
                case 21:
                    lat = strOth2lat;
                    lng = strOth2lng;
                    date = strOth2Date;
                    break;
                case 22:
                    lat = strOth3lat;
                    lng = strOth3lng;
                    date = strOth3Date;
                    break;
                case 23:
                    lat = strOth4lat;
                    lng = strOth4lng;
                    date = strOth4Date;
                    break;
                case 24:
                    lat = strOth5lat;
                    lng = strOth5lng;
                    date = strOth5Date;
                    break;
                case 25:
                    lat = strOth6lat;
                    lng = strOth6lng;
                    date = strOth6Date;
                    break;
                case 26:
                    lat = strOth7lat;
                    lng = strOth7lng;
                    date = strOth7Date;
                    break;
                case 27:
                    lat = strOth8lat;
                    lng = strOth8lng;
                    date = strOth8Date;
                    break;
                case 28:
                    lat = strselfylat;
                    lng = strselfylng;
                    date = strselfyDate;
                    break;
            }
            // The keys are written in a fixed order; type is always "jpg", matching the JPEG data
            // URI.
            json.put("date", date);
            json.put("lat", lat);
            json.put("lng", lng);
            json.put("type", "jpg");
            json.put("img", Util.imageToString(img));
        } else {
            json = null;
        }

        return json;
    }

    /**
     * Minimal request body for getPIImage: the stored access token and the lead id only.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("int_id", PIMainscreen.strLeadId);
        return json;
    }

    /**
     * Builds the step-one upload for the older flow. Every slot with a non-empty path is encoded
     * here, synchronously, before the map is attached; the progress dialog is shown and dismissed
     * on the UI thread.
     */
    public JSONObject jsonMake() throws JSONException {
        // A one-element array holds the dialog because the lambdas need an effectively final
        // reference, while the dialog itself is only created later on the UI thread.
        final ProgressDialog[] progress = new ProgressDialog[1];
        // Creation is posted to the UI thread because jsonMake runs on a worker thread. The
        // dismiss in the finally block is posted to the same queue later, so it runs after this
        // creation.
        getActivity().runOnUiThread(() -> {
            progress[0] = new ProgressDialog(getContext());
            progress[0].setTitle("Data Uploading To Server...");
            progress[0].setMessage("Please Wait...");
            progress[0].setCancelable(false);
            progress[0].show();
        });
        try {
        // Asks the runtime to collect before many images are decoded and encoded in a row; it is
        // only a hint.
        System.gc();
        JSONObject json = new JSONObject();
        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("int_id", PIMainscreen.strLeadId);
        json.put("request_no", PIMainscreen.strLeadReq);

        // Map from server key to the entry from getImgJson; a slot whose path is "" is skipped and
        // "NA" yields null, which removes the key.
        JSONObject imageVPI = new JSONObject();

        // Keys are checked in slot-code order 1 to 28, and each passes its own code so getImgJson
        // picks that slot's position and time.
        if (!PIMainscreen.strChassisThumb.equals(""))
            imageVPI.put("chassis_thumb", getImgJson(PIMainscreen.strChassisThumb, 1));
        if (!PIMainscreen.strDmg.equals(""))
            imageVPI.put("damages_photo_close_up", getImgJson(PIMainscreen.strDmg, 2));
        if (!PIMainscreen.strfront.equals(""))
            imageVPI.put("front_side", getImgJson(PIMainscreen.strfront, 3));
        if (!PIMainscreen.strLhside.equals(""))
            imageVPI.put("left_side", getImgJson(PIMainscreen.strLhside, 4));
        if (!PIMainscreen.strRhside.equals(""))
            imageVPI.put("right_side", getImgJson(PIMainscreen.strRhside, 5));
        if (!PIMainscreen.strBack.equals(""))
            imageVPI.put("back_side", getImgJson(PIMainscreen.strBack, 6));
        if (!PIMainscreen.strChassisFrnt.equals(""))
            imageVPI.put("under_chassis_photo_front", getImgJson(PIMainscreen.strChassisFrnt, 7));
        if (!PIMainscreen.strChassisBck.equals(""))
            imageVPI.put("under_chassis_photo_back", getImgJson(PIMainscreen.strChassisBck, 8));
        if (!PIMainscreen.strMore.equals(""))
            imageVPI.put("dumper_jack_and_body", getImgJson(PIMainscreen.strMore, 9));
        if (!PIMainscreen.strJackBody.equals(""))
            imageVPI.put("lifted_jack_and_body", getImgJson(PIMainscreen.strJackBody, 10));
        if (!PIMainscreen.strLoadBody.equals(""))
            imageVPI.put("if_load_body_attached_with_hose", getImgJson(PIMainscreen.strLoadBody, 11));
        if (!PIMainscreen.strRc.equals(""))
            imageVPI.put("rc", getImgJson(PIMainscreen.strRc, 12));
        if (!PIMainscreen.strUSlip.equals(""))
            imageVPI.put("undertaking_slip", getImgJson(PIMainscreen.strUSlip, 13));
        // The chassis_no key carries the strRcCopy path under slot code 14; jsonToText reads the
        // same key back into ivRcCpyiC.
        if (!PIMainscreen.strRcCopy.equals(""))
            imageVPI.put("chassis_no", getImgJson(PIMainscreen.strRcCopy, 14));
        if (!PIMainscreen.strPreviousInsCopy.equals(""))
            imageVPI.put("previous_insurance_copy", getImgJson(PIMainscreen.strPreviousInsCopy, 15));
        if (!PIMainscreen.strInvoice.equals(""))
            imageVPI.put("invoice_copy", getImgJson(PIMainscreen.strInvoice, 16));
        if (!PIMainscreen.strPermit.equals(""))
            imageVPI.put("permit_copy", getImgJson(PIMainscreen.strPermit, 17));


        // Slots 18 and 19 read differently named fields in PIMainscreen, speedometer and
        // open_bonnet_and_engine_photo, but follow the same rule.
        if (!PIMainscreen.speedometer.equals(""))
            imageVPI.put("speedometer", getImgJson(PIMainscreen.speedometer, 18));
        if (!PIMainscreen.open_bonnet_and_engine_photo.equals(""))
            imageVPI.put("open_bonnet_and_engine_photo", getImgJson(PIMainscreen.open_bonnet_and_engine_photo, 19));
        if (!PIMainscreen.strOther1.equals(""))
            imageVPI.put("others_1", getImgJson(PIMainscreen.strOther1, 20));
        if (!PIMainscreen.strOther2.equals(""))
            imageVPI.put("others_2", getImgJson(PIMainscreen.strOther2, 21));
        if (!PIMainscreen.strOther3.equals(""))
            imageVPI.put("others_3", getImgJson(PIMainscreen.strOther3, 22));
        if (!PIMainscreen.strOther4.equals(""))
            imageVPI.put("others_4", getImgJson(PIMainscreen.strOther4, 23));
        if (!PIMainscreen.strOther5.equals(""))
            imageVPI.put("others_5", getImgJson(PIMainscreen.strOther5, 24));
        if (!PIMainscreen.strOther6.equals(""))
            imageVPI.put("others_6", getImgJson(PIMainscreen.strOther6, 25));
        if (!PIMainscreen.strOther7.equals(""))
            imageVPI.put("others_7", getImgJson(PIMainscreen.strOther7, 26));
        if (!PIMainscreen.strOther8.equals(""))
            imageVPI.put("others_8", getImgJson(PIMainscreen.strOther8, 27));
        // The selfie goes last with code 28. initView empties strselfy on each creation, so it is
        // sent only when set after that.
        if (!PIMainscreen.strselfy.equals(""))
            imageVPI.put("selfie", getImgJson(PIMainscreen.strselfy, 28));


        // The dialog is dismissed after all images are encoded, or when an exception from
        // getImgJson ends the upload early.
        json.put("images", imageVPI);
        return json;
        } finally {
            // Posted from finally so that the dialog closes on both a normal return and an
            // exception thrown by getImgJson or put.
            getActivity().runOnUiThread(() -> progress[0].dismiss());
        }
    }

    /**
     * Swaps the frame container to a new ValuationStepTwoInsC through the static FragmentManager.
     */
    public static void loadPage(String clientCode) {
        ValuationStepTwoInsC valuationStepTwoInsC = new ValuationStepTwoInsC();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, valuationStepTwoInsC);
        try {
            // If commit throws, for example because the host state is already saved, a second
            // transaction commits with state loss allowed; a failure there is only logged.
            ft.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, valuationStepTwoInsC).commitAllowingStateLoss();
            } catch (Exception e1) {
                Log.i(TAG, "loadPage: " + e1.getMessage());
            }
        }
    }

    /**
     * Picks the next screen by client: a case-insensitive match on the fixed client name goes to
     * step two, and any other client goes back to the PI job list.
     */
    public static void loadPage() {
        if (PIMainscreen.strClient.equalsIgnoreCase("COVER FOX")) {
            ValuationStepTwoInsC valuationStepTwoInsC = new ValuationStepTwoInsC();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, valuationStepTwoInsC);
            try {
                ft.commit();
            } catch (Exception e) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, valuationStepTwoInsC).commitAllowingStateLoss();
                } catch (Exception e1) {
                    Log.i(TAG, "loadPage: " + e1.getMessage());
                }
            }
        } else {
            // Every other client returns to the job list, using the same commit then
            // commitAllowingStateLoss fallback as above.
            PIMyJobFragment myJobFragment = new PIMyJobFragment();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, myJobFragment);
            try {
                ft.commit();

            } catch (Exception e) {
                Log.i(TAG, "loadPage: " + e.getMessage());
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, myJobFragment).commitAllowingStateLoss();
                } catch (Exception e1) {
                    Log.i(TAG, "loadPage: " + e1.getMessage());
                }
            }
        }
    }

    /**
     * Records a position and timestamp for the slot in clickedImage. It tries GPS first, then
     * network, and falls back to the last known PIMainscreen position, so it must run after a tile
     * listener has set clickedImage.
     */
    public static void getLocation() {
        Location loc;
        Double latitude = 0.0;
        Double longitude = 0.0;
            // A new LocationService is built on each call from the static context set in initView;
            // a null GPS result leads to the network query.
            LocationService getLocation = new LocationService(context);
            loc = getLocation.getLocation("gps", context);
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();

            } else {
                loc = getLocation.getLocation("network", context);
                if (loc != null) {
                    latitude = loc.getLatitude();
                    longitude = loc.getLongitude();
                }
            }

            String strDate;
            // hh is a 12-hour hour and a adds the AM/PM marker, so a capture at 15:05:09 is
            // written with 03:05:09 PM after the date.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            dateFormat.setLenient(false);
            Date today = new Date();
            strDate = dateFormat.format(today);

            // fall back to the last known position when no fix is available
            if (latitude != null && latitude != 0.0) {
                // A non-zero latitude becomes the shared last known position, which later captures
                // can fall back to when neither provider has a fix.
                PIMainscreen.latitude = latitude;
                PIMainscreen.longitude = longitude;
            } else {
                latitude = PIMainscreen.latitude;
                longitude = PIMainscreen.longitude;
            }
            // Writes the three text fields of the slot picked by clickedImage; String.valueOf on
            // the Double gives text such as "12.5".
            switch (clickedImage) {
                case 1:  // ChassisImg

                    strChassisTlat = String.valueOf(latitude);
                    strChassisTlng = String.valueOf(longitude);
                    strChassisTDate = strDate;

                    break;

                case 2:  // DmgImg

                    strDmglat = String.valueOf(latitude);
                    strDmglng = String.valueOf(longitude);
                    strDmgDate = strDate;
                    break;

                case 3:  // FrontImg

                    strFrontlat = String.valueOf(latitude);
                    strFrontlng = String.valueOf(longitude);
                    strFrontDate = strDate;
                    break;

                case 4:  // LhsideImg

                    strLhsidelat = String.valueOf(latitude);
                    strLhsidelng = String.valueOf(longitude);
                    strLhsideDate = strDate;
                    break;

                case 5:  // RightImg

                    strRightlat = String.valueOf(latitude);
                    strRightlng = String.valueOf(longitude);
                    strRightDate = strDate;
                    break;

                case 6:  // backImg

                    strBacklat = String.valueOf(latitude);
                    strBacklng = String.valueOf(longitude);
                    strBackDate = strDate;
                    break;

                case 7:  // ChassisFrntImg

                    strChassisFrntlat = String.valueOf(latitude);
                    strChassisFrntlng = String.valueOf(longitude);
                    strChassisFrntDate = strDate;
                    break;

                case 8:  // ChassisBckImg

                    strChassisBcklat = String.valueOf(latitude);
                    strChassisBcklng = String.valueOf(longitude);
                    strChassisBckDate = strDate;
                    break;

                case 9:  // MoreImg

                    strCameraMorelat = String.valueOf(latitude);
                    strCameraMorelng = String.valueOf(longitude);
                    strCameraMoreDate = strDate;
                    break;
                case 10:  // JbImg

                    strJkBdylat = String.valueOf(latitude);
                    strJkBdylng = String.valueOf(longitude);
                    strJkBdyDate = strDate;
                    break;

                case 11:  // LbHoseImg

                    strLdBdyHoselat = String.valueOf(latitude);
                    strLdBdyHoselng = String.valueOf(longitude);
                    strLdBdyHoseDate = strDate;
                    break;

                case 12:  // RcImg
                    strRclat = String.valueOf(latitude);
                    strRclng = String.valueOf(longitude);
                    strRcDate = strDate;
                    break;

                case 13:  // UndSlip

                    strUndSlplat = String.valueOf(latitude);
                    strUndSlplng = String.valueOf(longitude);
                    strUndSlpDate = strDate;
                    break;

                case 14:  // RcCpyImg

                    strRcCpylat = String.valueOf(latitude);
                    strRcCpylng = String.valueOf(longitude);
                    strRcCpyDate = strDate;
                    break;

                case 15:  // InsCpyImg
                    strInsCpylat = String.valueOf(latitude);
                    strInsCpylng = String.valueOf(longitude);
                    strInsCpyDate = strDate;
                    break;

                case 16:  // InviImg

                    strInvlat = String.valueOf(latitude);
                    strInvlng = String.valueOf(longitude);
                    strInvDate = strDate;
                    break;

                case 17: // PermitCpy

                    strPermitCpylat = String.valueOf(latitude);
                    strPermitCpylng = String.valueOf(longitude);
                    strPermitCpyDate = strDate;
                    break;

                case 18:  //SMImg

                    strSMlat = String.valueOf(latitude);
                    strSMlng = String.valueOf(longitude);
                    strSMDate = strDate;
                    break;

                case 19:  //EngImg

                    strENGlat = String.valueOf(latitude);
                    strENGlng = String.valueOf(longitude);
                    strENGDate = strDate;
                    break;

                case 20:  // Other1

                    strOth1lat = String.valueOf(latitude);
                    strOth1lng = String.valueOf(longitude);
                    strOth1Date = strDate;
                    break;

                case 21:  // Other2

                    strOth2lat = String.valueOf(latitude);
                    strOth2lng = String.valueOf(longitude);
                    strOth2Date = strDate;
                    break;

                case 22:  // Other3

                    strOth3lat = String.valueOf(latitude);
                    strOth3lng = String.valueOf(longitude);

                    strOth3Date = strDate;
                    break;

                case 23:  // Other4

                    strOth4lat = String.valueOf(latitude);
                    strOth4lng = String.valueOf(longitude);
                    strOth4Date = strDate;
                    break;

                case 24:  // Other5

                    strOth5lat = String.valueOf(latitude);
                    strOth5lng = String.valueOf(longitude);
                    strOth5Date = strDate;
                    break;

                case 25:  // Other6

                    strOth6lat = String.valueOf(latitude);
                    strOth6lng = String.valueOf(longitude);
                    strOth6Date = strDate;
                    break;

                case 26:  // Other7

                    strOth7lat = String.valueOf(latitude);
                    strOth7lng = String.valueOf(longitude);
                    strOth7Date = strDate;
                    break;

                case 27:  // Other8

                    strOth8lat = String.valueOf(latitude);
                    strOth8lng = String.valueOf(longitude);
                    strOth8Date = strDate;
                    break;

                case 28:
                    strselfylat = String.valueOf(latitude);
                    strselfylng = String.valueOf(longitude);
                    strselfyDate = strDate;
                    break;
                // Code 100 from the video row and any other code leave every slot unchanged.
                default:
                    break;
            }
    }

    /**
     * Handles the server's list of images already uploaded: it keeps the object in
     * PIMainscreen.staticImgURLPI and, for each non-empty key, starts an ImageLoad into the tile
     * for that key and sets the matching path to "NA". The keys match the ones jsonMake writes, so
     * a slot filled here is omitted from the next older-flow upload.
     */
    public static void jsonToText(JSONObject obj) {
        try {
            PIMainscreen.staticImgURLPI = obj;
            // optString returns "" for a missing key, so a slot absent from the response keeps its
            // local path and may still be uploaded.
            if (!obj.optString("chassis_thumb").equals("")) {
                new ImageLoad(obj.optString("chassis_thumb"), ivChassisTiC).execute();
                PIMainscreen.strChassisThumb = "NA";
            }
            if (!obj.optString("damages_photo_close_up").equals("")) {
                new ImageLoad(obj.optString("damages_photo_close_up"), ivDmgiC).execute();
                PIMainscreen.strDmg = "NA";
            }
            if (!obj.optString("front_side").equals("")) {
                new ImageLoad(obj.optString("front_side"), ivFrontiC).execute();
                PIMainscreen.strfront = "NA";
            }
            if (!obj.optString("left_side").equals("")) {
                new ImageLoad(obj.optString("left_side"), ivLhsideiC).execute();
                PIMainscreen.strLhside = "NA";
            }
            if (!obj.optString("right_side").equals("")) {
                new ImageLoad(obj.optString("right_side"), ivRightiC).execute();
                PIMainscreen.strRhside = "NA";
            }
            if (!obj.optString("back_side").equals("")) {
                new ImageLoad(obj.optString("back_side"), ivBackiC).execute();
                PIMainscreen.strBack = "NA";
            }
            if (!obj.optString("under_chassis_photo_front").equals("")) {
                new ImageLoad(obj.optString("under_chassis_photo_front"), ivChassisFrntiC).execute();
                PIMainscreen.strChassisFrnt = "NA";
            }
            if (!obj.optString("under_chassis_photo_back").equals("")) {
                new ImageLoad(obj.optString("under_chassis_photo_back"), ivChassisBckiC).execute();
                PIMainscreen.strChassisBck = "NA";
            }
            // dumper_jack_and_body, slot 9, loads into ivCameraMoreiC, the image of the More tile.
            if (!obj.optString("dumper_jack_and_body").equals("")) {
                new ImageLoad(obj.optString("dumper_jack_and_body"), ivCameraMoreiC).execute();
                PIMainscreen.strMore = "NA";
            }
            if (!obj.optString("lifted_jack_and_body").equals("")) {
                new ImageLoad(obj.optString("lifted_jack_and_body"), ivJkBdyiC).execute();
                PIMainscreen.strJackBody = "NA";
            }
            if (!obj.optString("if_load_body_attached_with_hose").equals("")) {
                new ImageLoad(obj.optString("if_load_body_attached_with_hose"), ivLdBdyHoseiC).execute();
                PIMainscreen.strLoadBody = "NA";
            }
            if (!obj.optString("rc").equals("")) {
                new ImageLoad(obj.optString("rc"), ivRciC).execute();
                PIMainscreen.strRc = "NA";
            }
            if (!obj.optString("undertaking_slip").equals("")) {
                new ImageLoad(obj.optString("undertaking_slip"), ivUndSlpiC).execute();
                PIMainscreen.strUSlip = "NA";
            }
            if (!obj.optString("chassis_no").equals("")) {
                new ImageLoad(obj.optString("chassis_no"), ivRcCpyiC).execute();
                PIMainscreen.strRcCopy = "NA";
            }
            if (!obj.optString("previous_insurance_copy").equals("")) {
                new ImageLoad(obj.optString("previous_insurance_copy"), ivInsCpyiC).execute();
                PIMainscreen.strPreviousInsCopy = "NA";
            }
            if (!obj.optString("invoice_copy").equals("")) {
                new ImageLoad(obj.optString("invoice_copy"), ivInviC).execute();
                PIMainscreen.strInvoice = "NA";
            }
            if (!obj.optString("permit_copy").equals("")) {
                new ImageLoad(obj.optString("permit_copy"), ivPermitCpyiC).execute();
                PIMainscreen.strPermit = "NA";
            }
            if (!obj.optString("speedometer").equals("")) {
                new ImageLoad(obj.optString("speedometer"), ivSMi3w).execute();
                PIMainscreen.speedometer = "NA";
            }
            if (!obj.optString("open_bonnet_and_engine_photo").equals("")) {
                new ImageLoad(obj.optString("open_bonnet_and_engine_photo"), ivENGi3w).execute();
                PIMainscreen.open_bonnet_and_engine_photo = "NA";
            }
            if (!obj.optString("others_1").equals("")) {
                new ImageLoad(obj.optString("others_1"), ivOth1iC).execute();
                PIMainscreen.strOther1 = "NA";
            }
            if (!obj.optString("others_2").equals("")) {
                new ImageLoad(obj.optString("others_2"), ivOth2iC).execute();
                PIMainscreen.strOther2 = "NA";
            }
            if (!obj.optString("others_3").equals("")) {
                new ImageLoad(obj.optString("others_3"), ivOth3iC).execute();
                PIMainscreen.strOther3 = "NA";
            }
            if (!obj.optString("others_4").equals("")) {
                new ImageLoad(obj.optString("others_4"), ivOth4iC).execute();
                PIMainscreen.strOther4 = "NA";
            }
            if (!obj.optString("others_5").equals("")) {
                new ImageLoad(obj.optString("others_5"), ivOth5iC).execute();
                PIMainscreen.strOther5 = "NA";
            }
            if (!obj.optString("others_6").equals("")) {
                new ImageLoad(obj.optString("others_6"), ivOth6iC).execute();
                PIMainscreen.strOther6 = "NA";
            }
            if (!obj.optString("others_7").equals("")) {
                new ImageLoad(obj.optString("others_7"), ivOth7iC).execute();
                PIMainscreen.strOther7 = "NA";
            }
            if (!obj.optString("others_8").equals("")) {
                new ImageLoad(obj.optString("others_8"), ivOth8iC).execute();
                PIMainscreen.strOther8 = "NA";
            }
            if (!obj.optString("selfie").equals("")) {
                new ImageLoad(obj.optString("selfie"), ivselfyiC).execute();
                PIMainscreen.strselfy = "NA";
            }
        } catch (Exception e) {
            // Any failure while walking the keys is only logged; slots handled before the failure
            // keep their "NA" marks.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the bundle beyond the superclass; capture state lives in the static fields
     * and in PIMainscreen instead.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
