/*
 * Drives the first photo step of a four-wheeler inspection: tiles open a camera activity, each
 * photo slot gets its own location and time stamp, images already held on the server are shown,
 * and the Next button checks the captures and submits them. Each tile listener stores its slot
 * number in the static clickedImage (1 to 42, or 100 for video). getLocation stamps that slot's
 * static lat, lng and date strings, and getImgJson reads them back while jsonMake builds the older
 * per-slot payload. jsonToText fills the image views from a server response and marks those slots
 * "NA" in PIMainscreen, which keeps them out of that payload. On submit, the user type picks
 * either the array payload from jsonMakeNewFlow or the older one, and loadPage moves on by
 * replacing the fragment in R.id.frame.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraInsurance4w;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraInsurance4wDefaultCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.bl.android.services.LocationService;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns4w;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.ProgressHUD;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state is static, so the static methods (getLocation, jsonToText, loadPage) work
 * without a fragment instance. initView reassigns every view reference each time the layout is
 * inflated, so those references always point at the most recently created view. The per-slot
 * strings outlive the view and keep their values between visits until getLocation overwrites them.
 */
public class ValuationStepOneIns4w extends CommonStepOneFragment {
    /**
     * Set from getContext() in initView. getLocation uses it to build its LocationService, and
     * jsonMake passes it to ProgressHUD.show, so both depend on initView having run first.
     */
    static Context context;
    /**
     * Assigned in initView and used by both loadPage overloads to start their transactions; it
     * stays null until the first view is created.
     */
    public static FragmentManager fragmentM;
    public static RelativeLayout rlTopi4w, rlChassisTi4w, rlFSi4w, rlBSi4w, rlflcdi4w, rlfrcdi4w, rlfwnpi4w, rlobei4w, rlencpi4w, rlcki4w, rlucpfi4w, rlInsCpyi4w, rlOth1i4w, rlOth2i4w, rlOth3i4w, rlOth4i4w, rlOth5i4w, rlOth6i4w, rlOth7i4w, rlOth8i4w;
    public static RelativeLayout rlMorei4w, rlscui4w, rlmri4w, rlfrsci4w, rlrsvmi4w, rlflsci4w, rllsvmi4w, rlrbrli4w, rlRCi4w, rlRcCpyi4w, rlInvi4w, rlselfyi4w;
    public static ImageView ivChassisTi4w, ivFSi4w, ivBSi4w, ivflcdi4w, ivfrcdi4w, ivfwnpi4w, ivobei4w, ivencpi4w, ivcki4w, ivucpfi4w, ivInsCpyi4w, ivOth1i4w, ivOth2i4w, ivOth3i4w, ivOth4i4w, ivOth5i4w, ivOth6i4w, ivOth7i4w, ivOth8i4w;
    public static ImageView ivMorei4w, ivCameraMorei4w, ivscui4w, ivmri4w, ivfrsci4w, ivrsvmi4w, ivflsci4w, ivlsvmi4w, ivrbrli4w, ivRCi4w, ivselfyi4w, ivRcCpyi4w, ivInvi4w;
    public static LinearLayout llImg1i4w, llImg2i4w, llImg3i4w, llImg4i4w, llImg5i4w, llImg6i4w, llImg7i4w, llImg8i4w, llImg9i4w, llImg10i4w, llImg11i4w, llVideo;
    public static RelativeLayout rlvdc1i4w, rlvdc2i4w, rlvdc3i4w, rlvdc4i4w, rlvdc5i4w, rlvdc6i4w, rleai4w, rldcni4w, rldoi4w, rlucbi4w, rlori4w;
    public static ImageView ivvdc1i4w, ivvdc2i4w, ivvdc3i4w, ivvdc4i4w, ivvdc5i4w, ivvdc6i4w, iveai4w, ivdcni4w, ivdoi4w, recTThri4w, ivucbi4w, ivori4w;
    public static ImageView ivTickVideo, ivVideo, ivMoreTickIcon, ivMoreDotsIcon;
    public static Button butFooterNexti4w;
    public static TextView tvMorei4w, tvVideo;
    /**
     * clickedImage holds the slot whose capture is in progress: 1 to 42 for photo tiles and 100
     * for the video row, which no switch in this class handles. clickedImageCon is set to 1 only
     * by the top tile; every other listener and initView reset it to 0.
     */
    public static int clickedImage, clickedImageCon;

    /**
     * One latitude, longitude and date string per photo slot, written by getLocation for the slot
     * in clickedImage and read by getImgJson under the same slot number. Each stays null until
     * that slot has been stamped once. The longitude for the eighth "other" slot is declared
     * further down, next to strVideoURL.
     */
    public static String strToplat, strToplng, strChassisTlat, strChassisTlng, strflcdlat, strflcdlng, strfrcdlat, strfrcdlng, strfwnplat, strfwnplng, strobelat, strobelng, strencplat, strencplng, strcklat, strcklng, strucpflat, strucpflng, strMorelat, strMorelng, strInsCpylat, strInsCpylng;
    public static String strsculat, strsculng, strmrlat, strmrlng, strfrsclat, strfrsclng, strrsvmlat, strrsvmlng, strflsclat, strflsclng, strlsvmlat, strlsvmlng, strrbstrlat, strrbstrlng;
    public static String strvdc1lat, strvdc1lng, strvdc2lat, strvdc2lng, strvdc3lat, strvdc3lng, strvdc4lat, strvdc4lng, strvdc5lat, strvdc5lng, strvdc6lat, strvdc6lng, strealat, strealng, strdcnlat, strdcnlng, strdolat, strdolng, strucblat, strucblng, strorlat, strorlng, strOth1lat, strOth2lat, strOth3lat, strOth4lat, strOth5lat, strOth6lat, strOth7lat, strOth8lat, strOth1lng, strOth2lng, strOth3lng, strOth4lng, strOth5lng, strOth6lng, strOth7lng, strselfylat, strselfylng;
    public static String strRClat, strRClng;
    public static String strFSlat, strFSlng, strFSDate, strBSlat, strBSlng, strBSDate, strRcCpylat, strRcCpylng, strRcCpyDate;
    public static String strChassisTDate, strflcdDate, strfrcdDate, strfwnpDate, strobeDate, strencpDate, strckDate, strucpfDate, strInsCpyDate, strInvlat, strInvlng, strInvDate;
    public static String strMoreDate, strscuDate, strmrDate, strfrscDate, strrsvmDate, strflscDate, strlsvmDate, strrbstrDate, strselfyDate, strRCDate;
    public static String strvdc1Date, strvdc2Date, strvdc3Date, strvdc4Date, strvdc5Date, strvdc6Date, streaDate, strdcnDate, strdoDate, strucbDate, strorDate, strOth1Date, strOth2Date, strOth3Date, strOth4Date, strOth5Date, strOth6Date, strOth7Date, strOth8Date;
    public static String strOth8lng, strVideoURL = "";
    /**
     * The camera intent chosen once in initView and reused by every photo tile with request code
     * 1. The tiles differ only in the clickedImage value they set before launching it.
     */
    Intent inte;
    ScrollView svTopi4w;
    public static String TAG = "ValuationStepOneIns4w";
    Boolean hideAction = false;

    Boolean show = false, hide = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Recorded before inflation, so other screens reading Mainscreen.currFragName see this
        // class as the active step as soon as its view is being built.
        Mainscreen.currFragName = this.getClass().getSimpleName();

        // The layout is inflated without attaching it to container (false); the fragment framework
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.valuation_step_one_ins_4w, container, false);
        initView(view);
        Log.i(TAG, "onCreateView: End");

        return view;
    }

    public void initView(View v) {

        // Must come first: the preference lookup just below and every static method that later
        // uses context depend on this value.
        context = getContext();
        fragmentM = getFragmentManager();
        // A fresh view starts with no top-tile capture pending. Only the top tile sets this to 1.
        clickedImageCon = 0;
        // Marks in shared PIMainscreen state that step one is the four-wheeler variant.
        PIMainscreen.stepOne = "4W";

        // The "IsDefaultCam" flag in the "mypre" preferences chooses the camera activity for the
        // whole step. true means CameraInsurance4wDefaultCamera, and false or a missing key means
        // CameraInsurance4w. Changing the preference takes effect only the next time this view is
        // created.
        boolean isDefaultCamera = context.getSharedPreferences("mypre", Context.MODE_PRIVATE).getBoolean("IsDefaultCam", false);
        if (isDefaultCamera) {
            inte = new Intent(getActivity(), CameraInsurance4wDefaultCamera.class);
        } else {
            inte = new Intent(getActivity(), CameraInsurance4w.class);
        }


        // The lookups below must all finish before onButClick runs, since it attaches listeners to
        // these fields and would fail on any that were still unassigned.
        rlTopi4w = v.findViewById(R.id.rlTopi4w);


        rlChassisTi4w = v.findViewById(R.id.rlChassisTi4w);
        rlflcdi4w = v.findViewById(R.id.rlflcdi4w);
        rlfrcdi4w = v.findViewById(R.id.rlfrcdi4w);

        rlfwnpi4w = v.findViewById(R.id.rlfwnpi4w);
        rlobei4w = v.findViewById(R.id.rlobei4w);
        rlencpi4w = v.findViewById(R.id.rlencpi4w);

        rlcki4w = v.findViewById(R.id.rlcki4w);
        rlucpfi4w = v.findViewById(R.id.rlucpfi4w);
        rlMorei4w = v.findViewById(R.id.rlMorei4w);

        rlscui4w = v.findViewById(R.id.rlscui4w);
        rlmri4w = v.findViewById(R.id.rlmri4w);
        rlfrsci4w = v.findViewById(R.id.rlfrsci4w);

        rlrsvmi4w = v.findViewById(R.id.rlrsvmi4w);
        rlflsci4w = v.findViewById(R.id.rlflsci4w);
        rllsvmi4w = v.findViewById(R.id.rllsvmi4w);

        rlrbrli4w = v.findViewById(R.id.rlrbrli4w);

        rlvdc1i4w = v.findViewById(R.id.rlvdc1i4w);
        rlvdc2i4w = v.findViewById(R.id.rlvdc2i4w);
        rlvdc3i4w = v.findViewById(R.id.rlvdc3i4w);
        rlvdc4i4w = v.findViewById(R.id.rlvdc4i4w);
        rlvdc5i4w = v.findViewById(R.id.rlvdc5i4w);
        rlvdc6i4w = v.findViewById(R.id.rlvdc6i4w);
        rleai4w = v.findViewById(R.id.rleai4w);
        rldcni4w = v.findViewById(R.id.rldcni4w);
        rldoi4w = v.findViewById(R.id.rldoi4w);
        rlucbi4w = v.findViewById(R.id.rlucbi4w);
        rlori4w = v.findViewById(R.id.rlori4w);

        rlRcCpyi4w = v.findViewById(R.id.rlRcCpyi4w);
        rlInsCpyi4w = v.findViewById(R.id.rlInsCpyi4w);

        rlInvi4w = v.findViewById(R.id.rlInvi4w);

        rlOth1i4w = v.findViewById(R.id.rlOth1i4w);
        rlOth2i4w = v.findViewById(R.id.rlOth2i4w);
        rlOth3i4w = v.findViewById(R.id.rlOth3i4w);
        rlOth4i4w = v.findViewById(R.id.rlOth4i4w);
        rlOth5i4w = v.findViewById(R.id.rlOth5i4w);
        rlOth6i4w = v.findViewById(R.id.rlOth6i4w);
        rlOth7i4w = v.findViewById(R.id.rlOth7i4w);
        rlOth8i4w = v.findViewById(R.id.rlOth8i4w);

        rlFSi4w = v.findViewById(R.id.rlFSi4w);
        rlBSi4w = v.findViewById(R.id.rlBSi4w);
        rlRCi4w = v.findViewById(R.id.rlRCi4w);
        rlselfyi4w = v.findViewById(R.id.rlselfyi4w);

        llImg1i4w = v.findViewById(R.id.llImg1i4w);
        llImg2i4w = v.findViewById(R.id.llImg2i4w);
        llImg3i4w = v.findViewById(R.id.llImg3i4w);
        llImg4i4w = v.findViewById(R.id.llImg4i4w);
        llImg5i4w = v.findViewById(R.id.llImg5i4w);
        llImg6i4w = v.findViewById(R.id.llImg6i4w);
        llImg7i4w = v.findViewById(R.id.llImg7i4w);
        llImg8i4w = v.findViewById(R.id.llImg8i4w);
        llImg9i4w = v.findViewById(R.id.llImg9i4w);
        llImg10i4w = v.findViewById(R.id.llImg10i4w);
        llImg11i4w = v.findViewById(R.id.llImg11i4w);

        butFooterNexti4w = v.findViewById(R.id.butFooteri4w);
        tvMorei4w = v.findViewById(R.id.tvMorei4w);

        svTopi4w = v.findViewById(R.id.svTopi4w);
        recTThri4w = v.findViewById(R.id.recTThri4w);

        ivMorei4w = v.findViewById(R.id.ivMorei4w);

        ivChassisTi4w = v.findViewById(R.id.ivChassisTi4w);
        ivflcdi4w = v.findViewById(R.id.ivflcdi4w);
        ivfrcdi4w = v.findViewById(R.id.ivfrcdi4w);

        ivfwnpi4w = v.findViewById(R.id.ivfwnpi4w);
        ivobei4w = v.findViewById(R.id.ivobei4w);
        ivencpi4w = v.findViewById(R.id.ivencpi4w);

        ivcki4w = v.findViewById(R.id.ivcki4w);
        ivucpfi4w = v.findViewById(R.id.ivucpfi4w);
        ivCameraMorei4w = v.findViewById(R.id.ivCameraMorei4w);

        ivscui4w = v.findViewById(R.id.ivscui4w);
        ivmri4w = v.findViewById(R.id.ivmri4w);
        ivfrsci4w = v.findViewById(R.id.ivfrsci4w);

        ivrsvmi4w = v.findViewById(R.id.ivrsvmi4w);
        ivflsci4w = v.findViewById(R.id.ivflsci4w);
        ivlsvmi4w = v.findViewById(R.id.ivlsvmi4w);

        ivrbrli4w = v.findViewById(R.id.ivrbrli4w);

        ivvdc1i4w = v.findViewById(R.id.ivvdc1i4w);
        ivvdc2i4w = v.findViewById(R.id.ivvdc2i4w);
        ivvdc3i4w = v.findViewById(R.id.ivvdc3i4w);
        ivvdc4i4w = v.findViewById(R.id.ivvdc4i4w);
        ivvdc5i4w = v.findViewById(R.id.ivvdc5i4w);
        ivvdc6i4w = v.findViewById(R.id.ivvdc6i4w);
        iveai4w = v.findViewById(R.id.iveai4w);
        ivdcni4w = v.findViewById(R.id.ivdcni4w);
        ivdoi4w = v.findViewById(R.id.ivdoi4w);
        ivucbi4w = v.findViewById(R.id.ivucbi4w);
        ivori4w = v.findViewById(R.id.ivori4w);

        ivRcCpyi4w = v.findViewById(R.id.ivRcCpyi4w);
        ivInsCpyi4w = v.findViewById(R.id.ivInsCpyi4w);
        ivInvi4w = v.findViewById(R.id.ivInvi4w);

        ivOth1i4w = v.findViewById(R.id.ivOth1i4w);
        ivOth2i4w = v.findViewById(R.id.ivOth2i4w);
        ivOth3i4w = v.findViewById(R.id.ivOth3i4w);
        ivOth4i4w = v.findViewById(R.id.ivOth4i4w);
        ivOth5i4w = v.findViewById(R.id.ivOth5i4w);
        ivOth6i4w = v.findViewById(R.id.ivOth6i4w);
        ivOth7i4w = v.findViewById(R.id.ivOth7i4w);
        ivOth8i4w = v.findViewById(R.id.ivOth8i4w);

        ivFSi4w = v.findViewById(R.id.ivFSi4w);
        ivBSi4w = v.findViewById(R.id.ivBSi4w);
        ivRCi4w = v.findViewById(R.id.ivRCi4w);
        ivselfyi4w = v.findViewById(R.id.ivselfyi4w);

        ivMoreTickIcon = v.findViewById(R.id.moreTicki4w);
        ivMoreDotsIcon = v.findViewById(R.id.more_dots_icon);

        llVideo = v.findViewById(R.id.llVideo);
        tvVideo = v.findViewById(R.id.tvVideo);
        ivVideo = v.findViewById(R.id.ivSelectVideo);
        ivTickVideo = v.findViewById(R.id.ivTickVideo);

        // Listeners are attached only after every view lookup above, because each listener is
        // registered on a field those lookups fill in.
        onButClick();

        // Both values come from stored key/value preferences. If "stepDetailPI" is "1", or the
        // stored step place parses to a number above zero, previously uploaded images are
        // requested with "getPIImage". Because of the else-if, the step place is parsed only when
        // the flag is not "1", and a non-numeric value there would throw NumberFormatException out
        // of initView.
        String statusPI = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String stepPlaceTemp = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        if (statusPI.equals("1")) {
            try {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getPIImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Integer.parseInt(stepPlaceTemp) > 0) {
            try {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getPIImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The flag is reset right after it is read, so a later visit fetches server images only
        // when the stored step place is above zero.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "0");
        // Clears the shared "more" flag each time the step is built.
        PIMainscreen.boolMore = false;

        // Whether video is required depends on the client held in PIMainscreen.strClient. The same
        // check is repeated on Next, so both places must give the same answer for a given client.
        boolean isVideoRequired = WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient);

        if (isVideoRequired) {
            llVideo.setVisibility(View.VISIBLE);
            // videoCaptured is sent as "video_captured" by jsonMakeNewFlow: "1" when the video row
            // is shown and "2" when it is hidden.
            videoCaptured = "1";
        } else {
            llVideo.setVisibility(View.GONE);
            videoCaptured = "2";
        }

        // The selfie path is cleared each time the view is built, so jsonMake skips the selfie
        // slot until a new path is stored.
        PIMainscreen.strselfy = "";

        // The dots icon for the "more" section is hidden, and its camera icon, tick, label and all
        // eleven image rows are shown, so every slot is visible from the start.
        ivMoreDotsIcon.setVisibility(View.INVISIBLE);
        ivCameraMorei4w.setVisibility(View.VISIBLE);
        ivMoreTickIcon.setVisibility(View.VISIBLE);

        ivMorei4w.setVisibility(View.VISIBLE);
        tvMorei4w.setVisibility(View.VISIBLE);
        llImg1i4w.setVisibility(View.VISIBLE);
        llImg2i4w.setVisibility(View.VISIBLE);
        llImg3i4w.setVisibility(View.VISIBLE);
        llImg4i4w.setVisibility(View.VISIBLE);
        llImg5i4w.setVisibility(View.VISIBLE);
        llImg6i4w.setVisibility(View.VISIBLE);
        llImg7i4w.setVisibility(View.VISIBLE);
        llImg8i4w.setVisibility(View.VISIBLE);
        llImg9i4w.setVisibility(View.VISIBLE);
        llImg10i4w.setVisibility(View.VISIBLE);
        llImg11i4w.setVisibility(View.VISIBLE);


    }

    public void onButClick() {

        // The top tile launches the same camera as the chassis tile with slot 1. It is the only
        // listener that sets clickedImageCon to 1.
        rlTopi4w.setOnClickListener(view -> {
            clickedImageCon = 1;
            clickedImage = 1;
            startActivityForResult(inte, 1);

        });

        // Each photo tile sets clickedImageCon to 0 and clickedImage to its own slot before
        // launching the shared camera intent. Slot numbers must stay in step with the cases in
        // getImgJson and getLocation and with the second argument used in jsonMake, or a photo
        // would carry another slot's location and time.
        rlChassisTi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 1;
            startActivityForResult(inte, 1);
        });

        rlFSi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 2;
            startActivityForResult(inte, 1);
        });

        rlBSi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 3;
            startActivityForResult(inte, 1);
        });

        rlflcdi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 4;
            startActivityForResult(inte, 1);
        });

        rlfrcdi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 5;
            startActivityForResult(inte, 1);
        });

        rlfwnpi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 6;
            startActivityForResult(inte, 1);
        });

        rlobei4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 7;
            startActivityForResult(inte, 1);
        });

        rlencpi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 8;
            startActivityForResult(inte, 1);
        });

        rlcki4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 9;
            startActivityForResult(inte, 1);
        });

        rlucpfi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 10;
            startActivityForResult(inte, 1);
        });

        rlMorei4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 11;
            startActivityForResult(inte, 1);
        });

        rlscui4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 12;
            startActivityForResult(inte, 1);
        });

        rlmri4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 13;
            startActivityForResult(inte, 1);
        });

        rlfrsci4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 14;
            startActivityForResult(inte, 1);
        });

        rlrsvmi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 15;
            startActivityForResult(inte, 1);
        });

        rlflsci4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 16;
            startActivityForResult(inte, 1);
        });

        rllsvmi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 17;
            startActivityForResult(inte, 1);
        });

        rlrbrli4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 18;
            startActivityForResult(inte, 1);
        });

        rlvdc1i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 19;
            startActivityForResult(inte, 1);
        });

        rlvdc2i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 20;
            startActivityForResult(inte, 1);
        });

        rlvdc3i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 21;
            startActivityForResult(inte, 1);
        });

        rlvdc4i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 22;
            startActivityForResult(inte, 1);
        });

        rlvdc5i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 23;
            startActivityForResult(inte, 1);
        });

        rlvdc6i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 24;
            startActivityForResult(inte, 1);
        });

        rleai4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 25;
            startActivityForResult(inte, 1);
        });

        rldcni4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 26;
            startActivityForResult(inte, 1);
        });

        rldoi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 27;
            startActivityForResult(inte, 1);
        });

        rlucbi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 28;
            startActivityForResult(inte, 1);
        });

        rlori4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 29;
            startActivityForResult(inte, 1);
        });

        rlRcCpyi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 30;
            startActivityForResult(inte, 1);
        });

        rlInsCpyi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 31;
            startActivityForResult(inte, 1);
        });

        rlInvi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 32;
            startActivityForResult(inte, 1);
        });

        rlOth1i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 33;
            startActivityForResult(inte, 1);
        });

        rlOth2i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 34;
            startActivityForResult(inte, 1);
        });

        rlOth3i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 35;
            startActivityForResult(inte, 1);
        });

        rlOth4i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 36;
            startActivityForResult(inte, 1);
        });

        rlOth5i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 37;
            startActivityForResult(inte, 1);
        });

        rlOth6i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 38;
            startActivityForResult(inte, 1);
        });

        rlOth7i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 39;
            startActivityForResult(inte, 1);
        });

        rlOth8i4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 40;
            startActivityForResult(inte, 1);
        });

        rlRCi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 41;
            startActivityForResult(inte, 1);
        });

        rlselfyi4w.setOnClickListener(view -> {
            clickedImageCon = 0;
            clickedImage = 42;
            startActivityForResult(inte, 1);
        });
        // Video goes to a separate activity with its own intent and request code 2, so its result
        // can be told apart from photo results (request code 1). The extras pass this class's
        // simple name and a duration of 60. Slot 100 matches no case in getLocation, so a video
        // never stamps a photo slot.
        llVideo.setOnClickListener(view -> {
            clickedImage = 100;
            clickedImageCon = 0;
            final Intent inte = new Intent(getActivity(), VideoCapture.class);
            inte.putExtra("FromClass", ValuationStepOneIns4w.class.getSimpleName());
            inte.putExtra("duration", 60);

            startActivityForResult(inte, 2);
        });

        // Both the footer margins reset and the camera launch happen here; each click zeroes the
        // scroll view's margins and then opens slot 11.
        rlMorei4w.setOnClickListener(view -> {
            // The cast assumes svTopi4w sits inside a RelativeLayout; with any other parent this
            // line would throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svTopi4w.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            svTopi4w.setLayoutParams(params);
            clickedImageCon = 0;
            clickedImage = 11;
            startActivityForResult(inte, 1);
        });

        // Submits the step after two checks, each of which stops with an alert. A required video
        // counts as captured only when tvVideo shows some text. The shared image array, when
        // non-null, must hold at least five entries: with four the user is stopped, with five the
        // submit goes ahead. When the array is null the count check is skipped.
        butFooterNexti4w.setOnClickListener(view -> {
            try {
                boolean isVideoRequired = WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient);
                if (isVideoRequired && tvVideo.getText().toString().equals("")) {
                    Util.alertMessage(getActivity(), "Please capture video");
                    return;
                }
                if (WebServicesCall.jsonArrayImagesIns4W != null) {
                    Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImagesIns4W.length());
                    if (WebServicesCall.jsonArrayImagesIns4W.length() < 5) {
                        Util.alertMessage(getActivity(), "Please capture atleast 5 images");
                        return;
                    }
                }
                String strUserType = Util.getstringvaluefromkey(getActivity(), "usertype");
                // The user type read from preferences picks between the newer image-array payload
                // and the older per-slot payload built by jsonMake, on a thread of its own.
                boolean isNewFlow = UtilMethods.Companion.proceedWithNewFlow(strUserType);
                if (isNewFlow) {
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "PIStep1", new ValuationStepTwoIns4w());
                } else {
                    // The activity and context are read on the UI thread before the worker starts,
                    // so the thread and its posted callbacks use the activity that was current
                    // when Next was pressed.
                    Activity act = getActivity();
                    Context ctx = getContext();
                    new Thread(() -> {
                        try {
                            // Building the payload reads and converts up to 42 image files, so it
                            // runs on this worker thread. Only the network call and the error
                            // alert are posted back to the UI thread.
                            JSONObject js = jsonMake();
                            act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "PIStep1"));
                        } catch (Exception e) {
                            Log.i(TAG, "onClick: " + e.getMessage());
                            act.runOnUiThread(() -> Util.alertMessage(act, "Unable to submit, please try again"));
                        }
                    }).start();
                }
            } catch (Exception e) {
                // Exceptions from building the payload or starting the call are logged and the
                // user is told, here or in the old flow's thread; jsonMake closes its own dialogs
                // before rethrowing.
                Log.i(TAG, "onClick: " + e.getMessage());
                Util.alertMessage(getActivity(), "Unable to submit, please try again");
            }
        });
    }

    /**
     * Minimal request body for fetching images already uploaded for this lead: the stored access
     * token and PIMainscreen.strLeadId as "int_id". initView sends it under "getPIImage".
     */
    public JSONObject jsonMakeforImage() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonObject.put("int_id", PIMainscreen.strLeadId);

        return jsonObject;

    }

    /**
     * Returns a new bitmap rotated by angle degrees around the origin, with filtering on.
     * createBitmap sizes the result to the bounding box of the rotated source, so a 400x300 source
     * turned 90 degrees comes back as 300x400. The source bitmap itself is left as it is.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Builds one image entry for the older payload, or returns null when the path is "NA", which
     * is how jsonToText marks slots that already exist on the server. strImg is the slot number
     * the tile listener set, and it picks which stamped location and date go with the image.
     */
    public JSONObject getImgJson(String strImgPath, int strImg) throws JSONException {
        if (!strImgPath.equals("NA")) {
            JSONObject jsonObject = new JSONObject();
            String strDate = "";
            // These defaults remain only for a slot number outside 1 to 42. For a listed slot that
            // getLocation never stamped, the chosen fields are null instead.
            String strlat = "0.0";
            String strlng = "0.0";

            // Slot-to-field mapping mirrors getLocation case for case. Adding a slot means adding
            // the same number in both switches, in a tile listener and in jsonMake.
            switch (strImg) {
                case 1:
                    strlat = strChassisTlat;
                    strlng = strChassisTlng;
                    strDate = strChassisTDate;
                    break;

                case 2:
                    strlat = strFSlat;
                    strlng = strFSlng;
                    strDate = strFSDate;
                    break;

                case 3:
                    strlat = strBSlat;
                    strlng = strBSlng;
                    strDate = strBSDate;
                    break;
                case 4:
                    strlat = strflcdlat;
                    strlng = strflcdlng;
                    strDate = strflcdDate;
                    break;

                case 5:
                    strlat = strfrcdlat;
                    strlng = strfrcdlng;
                    strDate = strfrcdDate;
                    break;
                case 6:
                    strlat = strfwnplat;
                    strlng = strfwnplng;
                    strDate = strfwnpDate;
                    break;

                case 7:
                    strlat = strobelat;
                    strlng = strobelng;
                    strDate = strobeDate;
                    break;
                case 8:
                    strlat = strencplat;
                    strlng = strencplng;
                    strDate = strencpDate;
                    break;

                case 9:
                    strlat = strcklat;
                    strlng = strcklng;
                    strDate = strckDate;
                    break;
                case 10:
                    strlat = strucpflat;
                    strlng = strucpflng;
                    strDate = strucpfDate;
                    break;
                case 11:
                    strlat = strMorelat;
                    strlng = strMorelng;
                    strDate = strMoreDate;
                    break;
                case 12:
                    strlat = strsculat;
                    strlng = strsculng;
                    strDate = strscuDate;
                    break;
                case 13:
                    strlat = strmrlat;
                    strlng = strmrlng;
                    strDate = strmrDate;
                    break;
                case 14:
                    strlat = strfrsclat;
                    strlng = strfrsclng;
                    strDate = strfrscDate;
                    break;
                case 15:
                    strlat = strrsvmlat;
                    strlng = strrsvmlng;
                    strDate = strrsvmDate;
                    break;
                case 16:
                    strlat = strflsclat;
                    strlng = strflsclng;
                    strDate = strflscDate;
                    break;
                case 17:
                    strlat = strlsvmlat;
                    strlng = strlsvmlng;
                    strDate = strlsvmDate;
                    break;
                case 18:
                    strlat = strrbstrlat;
                    strlng = strrbstrlng;
                    strDate = strrbstrDate;
                    break;
                case 19:
                    strlat = strvdc1lat;
                    strlng = strvdc1lng;
                    strDate = strvdc1Date;
                    break;
                case 20:
                    strlat = strvdc2lat;
                    strlng = strvdc2lng;
                    strDate = strvdc2Date;
                    break;
                case 21:
                    strlat = strvdc3lat;
                    strlng = strvdc3lng;
                    strDate = strvdc3Date;
                    break;
                case 22:
                    strlat = strvdc4lat;
                    strlng = strvdc4lng;
                    strDate = strvdc4Date;
                    break;
                case 23:
                    strlat = strvdc5lat;
                    strlng = strvdc5lng;
                    strDate = strvdc5Date;
                    break;
                case 24:
                    strlat = strvdc6lat;
                    strlng = strvdc6lng;
                    strDate = strvdc6Date;
                    break;
                case 25:
                    strlat = strealat;
                    strlng = strealng;
                    strDate = streaDate;
                    break;
                case 26:
                    strlat = strdcnlat;
                    strlng = strdcnlng;
                    strDate = strdcnDate;
                    break;
                case 27:
                    strlat = strdolat;
                    strlng = strdolng;
                    strDate = strdoDate;
                    break;
                case 28:
                    strlat = strucblat;
                    strlng = strucblng;
                    strDate = strucbDate;
                    break;
                case 29:
                    strlat = strorlat;
                    strlng = strorlng;
                    strDate = strorDate;
                    break;
                case 30:
                    strlat = strRcCpylat;
                    strlng = strRcCpylng;
                    strDate = strRcCpyDate;
                    break;
                case 31:
                    strlat = strInsCpylat;
                    strlng = strInsCpylng;
                    strDate = strInsCpyDate;
                    break;
                case 32:
                    strlat = strInvlat;
                    strlng = strInvlng;
                    strDate = strInvDate;
                    break;
                case 33:
                    strlat = strOth1lat;
                    strlng = strOth1lng;
                    strDate = strOth1Date;
                    break;
                case 34:
                    strlat = strOth2lat;
                    strlng = strOth2lng;
                    strDate = strOth2Date;
                    break;
                case 35:
                    strlat = strOth3lat;
                    strlng = strOth3lng;
                    strDate = strOth3Date;
                    break;
                case 36:
                    strlat = strOth4lat;
                    strlng = strOth4lng;
                    strDate = strOth4Date;
                    break;
                case 37:
                    strlat = strOth5lat;
                    strlng = strOth5lng;
                    strDate = strOth5Date;
                    break;
                case 38:
                    strlat = strOth6lat;
                    strlng = strOth6lng;
                    strDate = strOth6Date;
                    break;
                case 39:
                    strlat = strOth7lat;
                    strlng = strOth7lng;
                    strDate = strOth7Date;
                    break;
                case 40:
                    strlat = strOth8lat;
                    strlng = strOth8lng;
                    strDate = strOth8Date;
                    break;
                case 41:
                    strlat = strRClat;
                    strlng = strRClng;
                    strDate = strRCDate;
                    break;
                case 42:
                    strlat = strselfylat;
                    strlng = strselfylng;
                    strDate = strselfyDate;
                    break;
            }

            // JSONObject.put with a null value removes the key rather than storing it. An
            // unstamped slot therefore produces an entry without "date", "lat" or "lng", while
            // "type" and "img" are always present.
            jsonObject.put("date", strDate);
            jsonObject.put("lat", strlat);
            jsonObject.put("lng", strlng);
            jsonObject.put("type", "jpg");
            // Util.imageToString turns the file at the path into the string sent under "img". This
            // happens for every included slot, which is why jsonMake runs off the UI thread.
            jsonObject.put("img", Util.imageToString(strImgPath));

            return jsonObject;
        } else {
            // jsonMake puts this result under the slot's key, and put with null drops that key. An
            // "NA" slot is therefore missing from the "images" object altogether.
            return null;
        }
    }

    /**
     * Payload for the newer flow: identifiers plus the shared image array as it stands, with no
     * per-slot stamping. The lead reference goes under "int_refno" here, while jsonMake uses
     * "request_no" for the same field.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("int_refno", PIMainscreen.strLeadReq);
        jsonObject.put("video_captured", videoCaptured);
        jsonObject.put("images", WebServicesCall.jsonArrayImagesIns4W);
        return jsonObject;
    }

    /**
     * Builds the older per-slot payload on the calling thread. Reading and converting up to 42
     * images happens inside the dialogs shown here on the UI thread, which are closed there only
     * after the last slot is done.
     */
    public JSONObject jsonMake() throws JSONException {

        // The same log line appears at the end, so the two timestamps bracket how long image
        // conversion took.
        Log.i(TAG, "jsonMake: " + System.currentTimeMillis());
        // One-element arrays give the UI-thread lambdas a place to store the dialogs, since
        // lambdas can only capture effectively final locals.
        final ProgressHUD[] progressHUD = new ProgressHUD[1];
        ProgressDialog[] pd = new ProgressDialog[1];
        // All three runOnUiThread posts in this method go to the same main-thread queue in order.
        // The show runnable therefore always runs before the later dismiss and cancel runnables,
        // and pd[0] and progressHUD[0] are set by the time those read them.
        getActivity().runOnUiThread(() -> {
            progressHUD[0] = ProgressHUD.show(context, "", true, false);
            pd[0] = new ProgressDialog(getContext());
            pd[0].setTitle("Data Uploading To Server...");
            pd[0].setMessage("Please Wait...");
            pd[0].setCancelable(false);
            pd[0].show();
        });
        try {
        // Only a hint to the runtime before the large image strings are built; nothing here
        // depends on a collection actually happening.
        System.gc();

        JSONObject jsonObject = new JSONObject();
        JSONObject images = new JSONObject();

        jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("request_no", PIMainscreen.strLeadReq);

        // Each slot is included only when its PIMainscreen path is not empty, and the key names
        // the server field. A path of "NA" passes this check, but getImgJson then returns null and
        // put drops the key. The second argument is the slot number set by the matching tile
        // listener. A null path here would throw NullPointerException, which the catch below turns
        // into closed dialogs and a rethrow.
        if (!PIMainscreen.strChassisThumb.equals("")) {
            images.put("chassis_thumb", getImgJson(PIMainscreen.strChassisThumb, 1));
        }

        if (!PIMainscreen.front_side.equals("")) {
            images.put("front_side", getImgJson(PIMainscreen.front_side, 2));
        }

        if (!PIMainscreen.back_side.equals("")) {
            images.put("back_side", getImgJson(PIMainscreen.back_side, 3));
        }
        if (!PIMainscreen.strflcd.equals("")) {
            images.put("front_left_corner_45_degree", getImgJson(PIMainscreen.strflcd, 4));
        }
        if (!PIMainscreen.strfrcd.equals("")) {
            images.put("front_right_corner_45_degree", getImgJson(PIMainscreen.strfrcd, 5));
        }
        if (!PIMainscreen.strfwnp.equals("")) {
            images.put("front_with_number_plate_90", getImgJson(PIMainscreen.strfwnp, 6));
        }
        if (!PIMainscreen.strobe.equals("")) {
            images.put("open_bonnet_and_engine_photo", getImgJson(PIMainscreen.strobe, 7));
        }
        if (!PIMainscreen.strencp.equals("")) {
            images.put("engine_no_and_chassis_plate_close", getImgJson(PIMainscreen.strencp, 8));
        }
        if (!PIMainscreen.strck.equals("")) {
            images.put("cng_kit", getImgJson(PIMainscreen.strck, 9));
        }
        if (!PIMainscreen.strucpf.equals("")) {
            images.put("under_chassis_photo_front", getImgJson(PIMainscreen.strucpf, 10));
        }
        if (!PIMainscreen.strMore.equals("")) {
            images.put("dashboard", getImgJson(PIMainscreen.strMore, 11));
        }
        if (!PIMainscreen.strscu.equals("")) {
            images.put("sterio_photo_with_closeup", getImgJson(PIMainscreen.strscu, 12));
        }
        if (!PIMainscreen.strmr.equals("")) {
            images.put("meter_reading", getImgJson(PIMainscreen.strmr, 13));
        }
        if (!PIMainscreen.strfrsc.equals("")) {
            images.put("full_right_side_photo_from_center", getImgJson(PIMainscreen.strfrsc, 14));
        }
        if (!PIMainscreen.strrsvm.equals("")) {
            images.put("right_side_view_mirror_photo", getImgJson(PIMainscreen.strrsvm, 15));
        }
        if (!PIMainscreen.strflsc.equals("")) {
            images.put("full_left_side_photo_from_center_of_car", getImgJson(PIMainscreen.strflsc, 16));
        }
        if (!PIMainscreen.strlsvm.equals("")) {
            images.put("left_side_view_mirror_photo", getImgJson(PIMainscreen.strlsvm, 17));
        }
        if (!PIMainscreen.strrbrl.equals("")) {
            images.put("running_board_photo_right_and_left", getImgJson(PIMainscreen.strrbrl, 18));
        }
        if (!PIMainscreen.strvdc1.equals("")) {
            images.put("all_visible_dents_close_up_1", getImgJson(PIMainscreen.strvdc1, 19));
        }
        if (!PIMainscreen.strvdc2.equals("")) {
            images.put("all_visible_dents_close_up_2", getImgJson(PIMainscreen.strvdc2, 20));
        }
        if (!PIMainscreen.strvdc3.equals("")) {
            images.put("all_visible_dents_close_up_3", getImgJson(PIMainscreen.strvdc3, 21));
        }
        if (!PIMainscreen.strvdc4.equals("")) {
            images.put("all_visible_dents_close_up_4", getImgJson(PIMainscreen.strvdc4, 22));
        }
        if (!PIMainscreen.strvdc5.equals("")) {
            images.put("all_visible_dents_close_up_5", getImgJson(PIMainscreen.strvdc5, 23));
        }
        if (!PIMainscreen.strvdc6.equals("")) {
            images.put("all_visible_dents_close_up_6", getImgJson(PIMainscreen.strvdc6, 24));
        }
        if (!PIMainscreen.strea.equals("")) {
            images.put("extra_acessories_photos_if", getImgJson(PIMainscreen.strea, 25));
        }
        if (!PIMainscreen.strdcn.equals("")) {
            images.put("dicky_closed_photo_with_number", getImgJson(PIMainscreen.strdcn, 26));
        }
        if (!PIMainscreen.strdo.equals("")) {
            images.put("dicky_open_photo", getImgJson(PIMainscreen.strdo, 27));
        }
        if (!PIMainscreen.strucb.equals("")) {
            images.put("under_chassis_photo_back", getImgJson(PIMainscreen.strucb, 28));
        }
        if (!PIMainscreen.stror.equals("")) {
            images.put("owner_representive_photo", getImgJson(PIMainscreen.stror, 29));
        }

        if (!PIMainscreen.strRcCopy.equals("")) {
            images.put("speedometer", getImgJson(PIMainscreen.strRcCopy, 30));
        }
        if (!PIMainscreen.strInvoice.equals("")) {
            images.put("invoice_copy", getImgJson(PIMainscreen.strInvoice, 31));
        }
        if (!PIMainscreen.strPreviousInsCopy.equals("")) {
            images.put("previous_insurance_copy", getImgJson(PIMainscreen.strPreviousInsCopy, 32));
        }
        if (!PIMainscreen.strOther1.equals("")) {
            images.put("others_1", getImgJson(PIMainscreen.strOther1, 33));
        }
        if (!PIMainscreen.strOther2.equals("")) {
            images.put("others_2", getImgJson(PIMainscreen.strOther2, 34));
        }
        if (!PIMainscreen.strOther3.equals("")) {
            images.put("others_3", getImgJson(PIMainscreen.strOther3, 35));
        }
        if (!PIMainscreen.strOther4.equals("")) {
            images.put("others_4", getImgJson(PIMainscreen.strOther4, 36));
        }
        if (!PIMainscreen.strOther5.equals("")) {
            images.put("others_5", getImgJson(PIMainscreen.strOther5, 37));
        }
        if (!PIMainscreen.strOther6.equals("")) {
            images.put("others_6", getImgJson(PIMainscreen.strOther6, 38));
        }
        if (!PIMainscreen.strOther7.equals("")) {
            images.put("others_7", getImgJson(PIMainscreen.strOther7, 39));
        }
        if (!PIMainscreen.strOther8.equals("")) {
            images.put("others_8", getImgJson(PIMainscreen.strOther8, 40));
        }
        if (!PIMainscreen.strRc.equals("")) {
            images.put("rc", getImgJson(PIMainscreen.strRc, 41));
        }
        if (!PIMainscreen.strselfy.equals("")) {
            images.put("selfie", getImgJson(PIMainscreen.strselfy, 42));
        }
        // The upload dialog closes as soon as all images are converted, before the object is
        // assembled. The HUD is cancelled a few steps later.
        getActivity().runOnUiThread(() -> pd[0].dismiss());

        jsonObject.put("images", images);

        Log.i(TAG, "jsonMake: " + System.currentTimeMillis());

        getActivity().runOnUiThread(() -> progressHUD[0].cancel());

        return jsonObject;
        } catch (JSONException | RuntimeException e) {
            getActivity().runOnUiThread(() -> pd[0].dismiss());
            getActivity().runOnUiThread(() -> progressHUD[0].cancel());
            throw e;
        }
    }

    /**
     * Replaces the fragment in R.id.frame with a new step-two fragment using fragmentM from the
     * last initView. The string parameter is not read.
     */
    public static void loadPage(String str) {

        ValuationStepTwoIns4w fragment = new ValuationStepTwoIns4w();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);

        // commit can throw once the activity has saved its state. In that case the same fragment
        // is placed with commitAllowingStateLoss on a fresh transaction, and any second failure is
        // only logged.
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
            Log.i(TAG, "Exception after Commit(): " + e.getMessage());
            try {
                fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
            } catch (Exception e1) {
                Log.i(TAG, "Exception after commitAllowingStateLoss(): " + e1.getMessage());
            }
        }
    }

    /**
     * Picks the next screen from the client name: step two for most clients, and PIMyJobFragment
     * for the one client named below. Both branches use the same commit, then
     * commitAllowingStateLoss fallback as the overload above, but failures here are silently
     * ignored.
     */
    public static void loadPage() {

        // The comparison ignores case, so any capitalization of the client name takes the
        // PIMyJobFragment branch. PIMainscreen.strClient must not be null here.
        if (!PIMainscreen.strClient.equalsIgnoreCase("COVER FOX")) {
            ValuationStepTwoIns4w fragment = new ValuationStepTwoIns4w();

            FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);

            try {
                fragmentTransaction.commit();
            } catch (Exception e) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
                } catch (Exception e1) {

                }
            }

        } else {

            PIMyJobFragment fragment = new PIMyJobFragment();

            FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);

            try {
                fragmentTransaction.commit();
            } catch (Exception e) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * Stamps the slot named by clickedImage with the current position and time. It must run after
     * a tile click sets clickedImage and before another click changes it, otherwise the stamp
     * lands on the wrong slot. It needs context from initView.
     */
    public static void getLocation() {

        Double latitude = 0.000000;
        Double longitude = 0.000000;
        LocationService locationService = new LocationService(context);
        // GPS is tried first and the network provider only when GPS returns no location. With
        // neither, both values stay at zero.
        Location location = locationService.getLocation(LocationManager.GPS_PROVIDER, context);

        Location location1;

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            location1 = locationService.getLocation(LocationManager.NETWORK_PROVIDER, context);
            if (location1 != null) {
                latitude = location1.getLatitude();
                longitude = location1.getLongitude();
            }
        }

        // Twelve-hour clock with an AM/PM marker in the default locale, so a capture at 14:05:09
        // yields "02:05:09 PM" after the date part. Every slot stamped in one call shares this one
        // string.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        dateFormat.setLenient(false);
        String currentDate = dateFormat.format(new Date());

        // A nonzero latitude is taken as a good fix and saved in PIMainscreen as the last known
        // position. A zero latitude, from no fix or a reading exactly on the equator, is replaced
        // by that saved position. If nothing was ever saved, the stamp uses whatever PIMainscreen
        // holds.
        if (latitude != null && latitude != 0.000000) {

            PIMainscreen.latitude = latitude;
            PIMainscreen.longitude = longitude;
        } else {
            latitude = PIMainscreen.latitude;
            longitude = PIMainscreen.longitude;
        }

        // Values are stored as strings via String.valueOf, so latitude 12.5 becomes "12.5". Each
        // case writes the three fields that getImgJson reads for the same slot number.
        switch (clickedImage) {
            case 1:
                strChassisTlat = String.valueOf(latitude);
                strChassisTlng = String.valueOf(longitude);
                strChassisTDate = currentDate;
                break;

            case 2:
                strFSlat = String.valueOf(latitude);
                strFSlng = String.valueOf(longitude);
                strFSDate = currentDate;
                break;

            case 3:
                strBSlat = String.valueOf(latitude);
                strBSlng = String.valueOf(longitude);
                strBSDate = currentDate;
                break;
            case 4:
                strflcdlat = String.valueOf(latitude);
                strflcdlng = String.valueOf(longitude);
                strflcdDate = currentDate;
                break;
            case 5:
                strfrcdlat = String.valueOf(latitude);
                strfrcdlng = String.valueOf(longitude);
                strfrcdDate = currentDate;
                break;
            case 6:
                strfwnplat = String.valueOf(latitude);
                strfwnplng = String.valueOf(longitude);
                strfwnpDate = currentDate;
                break;

            case 7:
                strobelat = String.valueOf(latitude);
                strobelng = String.valueOf(longitude);
                strobeDate = currentDate;
                break;
            case 8:
                strencplat = String.valueOf(latitude);
                strencplng = String.valueOf(longitude);
                strencpDate = currentDate;
                break;

            case 9:
                strcklat = String.valueOf(latitude);
                strcklng = String.valueOf(longitude);
                strckDate = currentDate;
                break;
            case 10:
                strucpflat = String.valueOf(latitude);
                strucpflng = String.valueOf(longitude);
                strucpfDate = currentDate;
                break;
            case 11:
                strMorelat = String.valueOf(latitude);
                strMorelng = String.valueOf(longitude);
                strMoreDate = currentDate;
                break;
            case 12:
                strsculat = String.valueOf(latitude);
                strsculng = String.valueOf(longitude);
                strscuDate = currentDate;
                break;
            case 13:
                strmrlat = String.valueOf(latitude);
                strmrlng = String.valueOf(longitude);
                strmrDate = currentDate;
                break;
            case 14:
                strfrsclat = String.valueOf(latitude);
                strfrsclng = String.valueOf(longitude);
                strfrscDate = currentDate;
                break;
            case 15:
                strrsvmlat = String.valueOf(latitude);
                strrsvmlng = String.valueOf(longitude);
                strrsvmDate = currentDate;
                break;
            case 16:
                strflsclat = String.valueOf(latitude);
                strflsclng = String.valueOf(longitude);
                strflscDate = currentDate;
                break;
            case 17:
                strlsvmlat = String.valueOf(latitude);
                strlsvmlng = String.valueOf(longitude);
                strlsvmDate = currentDate;
                break;
            case 18:
                strrbstrlat = String.valueOf(latitude);
                strrbstrlng = String.valueOf(longitude);
                strrbstrDate = currentDate;
                break;

            case 19:
                strvdc1lat = String.valueOf(latitude);
                strvdc1lng = String.valueOf(longitude);
                strvdc1Date = currentDate;
                break;
            case 20:
                strvdc2lat = String.valueOf(latitude);
                strvdc2lng = String.valueOf(longitude);
                strvdc2Date = currentDate;
                break;
            case 21:
                strvdc3lat = String.valueOf(latitude);
                strvdc3lng = String.valueOf(longitude);
                strvdc3Date = currentDate;
                break;
            case 22:
                strvdc4lat = String.valueOf(latitude);
                strvdc4lng = String.valueOf(longitude);
                strvdc4Date = currentDate;
                break;
            case 23:
                strvdc5lat = String.valueOf(latitude);
                strvdc5lng = String.valueOf(longitude);
                strvdc5Date = currentDate;
                break;
            case 24:
                strvdc6lat = String.valueOf(latitude);
                strvdc6lng = String.valueOf(longitude);
                strvdc6Date = currentDate;
                break;
            case 25:
                strealat = String.valueOf(latitude);
                strealng = String.valueOf(longitude);
                streaDate = currentDate;
                break;
            case 26:
                strdcnlat = String.valueOf(latitude);
                strdcnlng = String.valueOf(longitude);
                strdcnDate = currentDate;
                break;

            case 27:
                strdolat = String.valueOf(latitude);
                strdolng = String.valueOf(longitude);
                strdoDate = currentDate;
                break;

            case 28:
                strucblat = String.valueOf(latitude);
                strucblng = String.valueOf(longitude);
                strucbDate = currentDate;
                break;
            case 29:
                strorlat = String.valueOf(latitude);
                strorlng = String.valueOf(longitude);
                strorDate = currentDate;
                break;

            case 30:
                strRcCpylat = String.valueOf(latitude);
                strRcCpylng = String.valueOf(longitude);
                strRcCpyDate = currentDate;
                break;

            case 31:
                strInsCpylat = String.valueOf(latitude);
                strInsCpylng = String.valueOf(longitude);
                strInsCpyDate = currentDate;
                break;

            case 32:
                strInvlat = String.valueOf(latitude);
                strInvlng = String.valueOf(longitude);
                strInvDate = currentDate;
                break;

            case 33:
                strOth1lat = String.valueOf(latitude);
                strOth1lng = String.valueOf(longitude);
                strOth1Date = currentDate;
                break;

            case 34:
                strOth2lat = String.valueOf(latitude);
                strOth2lng = String.valueOf(longitude);
                strOth2Date = currentDate;
                break;

            case 35:
                strOth3lat = String.valueOf(latitude);
                strOth3lng = String.valueOf(longitude);
                strOth3Date = currentDate;
                break;

            case 36:
                strOth4lat = String.valueOf(latitude);
                strOth4lng = String.valueOf(longitude);
                strOth4Date = currentDate;
                break;

            case 37:
                strOth5lat = String.valueOf(latitude);
                strOth5lng = String.valueOf(longitude);
                strOth5Date = currentDate;
                break;

            case 38:
                strOth6lat = String.valueOf(latitude);
                strOth6lng = String.valueOf(longitude);
                strOth6Date = currentDate;
                break;

            case 39:
                strOth7lat = String.valueOf(latitude);
                strOth7lng = String.valueOf(longitude);
                strOth7Date = currentDate;
                break;

            case 40:
                strOth8lat = String.valueOf(latitude);
                strOth8lng = String.valueOf(longitude);
                strOth8Date = currentDate;
                break;

            case 41:
                strRClat = String.valueOf(latitude);
                strRClng = String.valueOf(longitude);
                strRCDate = currentDate;
                break;
            case 42:
                strselfylat = String.valueOf(latitude);
                strselfylng = String.valueOf(longitude);
                strselfyDate = currentDate;
                break;

            // Slot 100 (video) and any number outside 1 to 42 land here and stamp nothing.
            default:
                break;
        }
    }

    /**
     * Shows images the server already holds for this lead. For each known key with a non-empty
     * URL, it starts an ImageLoad into that slot's view and sets the slot's PIMainscreen path to
     * "NA", so jsonMake will not upload it again. The static views must already be assigned by
     * initView.
     */
    public static void jsonToText(JSONObject jsonObject) {

        try {
            // The whole response is kept in PIMainscreen for use elsewhere.
            PIMainscreen.staticImgURLPI = jsonObject;

            // optString returns "" for a missing key, so absent and empty entries are both skipped
            // and leave the slot's path as it was.
            if (!jsonObject.optString("chassis_thumb").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("chassis_thumb"), ivChassisTi4w);
                img.execute();
                PIMainscreen.strChassisThumb = "NA";
            }
            if (!jsonObject.optString("front_side").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("front_side"), ivFSi4w);
                img.execute();
                PIMainscreen.front_side = "NA";
            }
            if (!jsonObject.optString("back_side").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("back_side"), ivBSi4w);
                img.execute();
                PIMainscreen.back_side = "NA";
            }
            if (!jsonObject.optString("front_left_corner_45_degree").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("front_left_corner_45_degree"), ivflcdi4w);
                img.execute();
                PIMainscreen.strflcd = "NA";
            }

            if (!jsonObject.optString("front_right_corner_45_degree").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("front_right_corner_45_degree"), ivfrcdi4w);
                img.execute();
                PIMainscreen.strfrcd = "NA";
            }
            if (!jsonObject.optString("front_with_number_plate_90").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("front_with_number_plate_90"), ivfwnpi4w);
                img.execute();
                PIMainscreen.strfwnp = "NA";
            }

            if (!jsonObject.optString("open_bonnet_and_engine_photo").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("open_bonnet_and_engine_photo"), ivobei4w);
                img.execute();
                PIMainscreen.strobe = "NA";
            }
            if (!jsonObject.optString("engine_no_and_chassis_plate_close").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("engine_no_and_chassis_plate_close"), ivencpi4w);
                img.execute();
                PIMainscreen.strencp = "NA";
            }

            if (!jsonObject.optString("cng_kit").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("cng_kit"), ivcki4w);
                img.execute();
                PIMainscreen.strck = "NA";
            }
            if (!jsonObject.optString("under_chassis_photo_front").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("under_chassis_photo_front"), ivucpfi4w);
                img.execute();
                PIMainscreen.strucpf = "NA";
            }
            if (!jsonObject.optString("dashboard").equals("")) {

                // The "dashboard" image goes into ivCameraMorei4w, the camera icon of the "more"
                // section, which initView makes visible.
                ImageLoad img = new ImageLoad(jsonObject.optString("dashboard"), ivCameraMorei4w);
                img.execute();
                PIMainscreen.strMore = "NA";
            }
            if (!jsonObject.optString("sterio_photo_with_closeup").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("sterio_photo_with_closeup"), ivscui4w);
                img.execute();
                PIMainscreen.strscu = "NA";
            }
            if (!jsonObject.optString("meter_reading").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("meter_reading"), ivmri4w);
                img.execute();
                PIMainscreen.strmr = "NA";
            }

            if (!jsonObject.optString("full_right_side_photo_from_center").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("full_right_side_photo_from_center"), ivfrsci4w);
                img.execute();
                PIMainscreen.strfrsc = "NA";
            }

            if (!jsonObject.optString("right_side_view_mirror_photo").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("right_side_view_mirror_photo"), ivrsvmi4w);
                img.execute();
                PIMainscreen.strrsvm = "NA";
            }

            if (!jsonObject.optString("full_left_side_photo_from_center_of_car").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("full_left_side_photo_from_center_of_car"), ivflsci4w);
                img.execute();
                PIMainscreen.strflsc = "NA";
            }

            if (!jsonObject.optString("left_side_view_mirror_photo").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("left_side_view_mirror_photo"), ivlsvmi4w);
                img.execute();
                PIMainscreen.strlsvm = "NA";
            }
            if (!jsonObject.optString("running_board_photo_right_and_left").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("running_board_photo_right_and_left"), ivrbrli4w);
                img.execute();
                PIMainscreen.strrbrl = "NA";
            }

            if (!jsonObject.optString("all_visible_dents_close_up_1").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("all_visible_dents_close_up_1"), ivvdc1i4w);
                img.execute();
                PIMainscreen.strvdc1 = "NA";
            }
            if (!jsonObject.optString("all_visible_dents_close_up_2").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("all_visible_dents_close_up_2"), ivvdc2i4w);
                img.execute();
                PIMainscreen.strvdc2 = "NA";
            }

            if (!jsonObject.optString("all_visible_dents_close_up_3").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("all_visible_dents_close_up_3"), ivvdc3i4w);
                img.execute();
                PIMainscreen.strvdc3 = "NA";
            }

            if (!jsonObject.optString("all_visible_dents_close_up_4").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("all_visible_dents_close_up_4"), ivvdc4i4w);
                img.execute();
                PIMainscreen.strvdc4 = "NA";
            }
            if (!jsonObject.optString("all_visible_dents_close_up_5").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("all_visible_dents_close_up_5"), ivvdc5i4w);
                img.execute();
                PIMainscreen.strvdc5 = "NA";
            }
            if (!jsonObject.optString("all_visible_dents_close_up_6").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("all_visible_dents_close_up_6"), ivvdc6i4w);
                img.execute();
                PIMainscreen.strvdc6 = "NA";
            }
            if (!jsonObject.optString("extra_acessories_photos_if").equals("")) {

                ImageLoad img = new ImageLoad(jsonObject.optString("extra_acessories_photos_if"), iveai4w);
                img.execute();
                PIMainscreen.strea = "NA";
            }
            if (!jsonObject.optString("dicky_closed_photo_with_number").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("dicky_closed_photo_with_number"), ivdcni4w);
                img.execute();
                PIMainscreen.strdcn = "NA";
            }
            if (!jsonObject.optString("dicky_open_photo").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("dicky_open_photo"), ivdoi4w);
                img.execute();
                PIMainscreen.strdo = "NA";
            }
            if (!jsonObject.optString("under_chassis_photo_back").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("under_chassis_photo_back"), ivucbi4w);
                img.execute();
                PIMainscreen.strucb = "NA";
            }
            if (!jsonObject.optString("owner_representive_photo").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("owner_representive_photo"), ivori4w);
                img.execute();
                PIMainscreen.stror = "NA";
            }

            if (!jsonObject.optString("speedometer").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("speedometer"), ivRcCpyi4w);
                img.execute();
                PIMainscreen.strRcCopy = "NA";
            }
            if (!jsonObject.optString("invoice_copy").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("invoice_copy"), ivInsCpyi4w);
                img.execute();
                PIMainscreen.strInvoice = "NA";
            }

            if (!jsonObject.optString("previous_insurance_copy").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("previous_insurance_copy"), ivInvi4w);
                img.execute();
                PIMainscreen.strPreviousInsCopy = "NA";
            }

            if (!jsonObject.optString("others_1").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_1"), ivOth1i4w);
                img.execute();
                PIMainscreen.strOther1 = "NA";
            }

            if (!jsonObject.optString("others_2").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_2"), ivOth2i4w);
                img.execute();
                PIMainscreen.strOther2 = "NA";
            }

            if (!jsonObject.optString("others_3").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_3"), ivOth3i4w);
                img.execute();
                PIMainscreen.strOther3 = "NA";
            }

            if (!jsonObject.optString("others_4").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_4"), ivOth4i4w);
                img.execute();
                PIMainscreen.strOther4 = "NA";
            }

            if (!jsonObject.optString("others_5").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_5"), ivOth5i4w);
                img.execute();
                PIMainscreen.strOther5 = "NA";
            }

            if (!jsonObject.optString("others_6").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_6"), ivOth6i4w);
                img.execute();
                PIMainscreen.strOther6 = "NA";
            }

            if (!jsonObject.optString("others_7").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_7"), ivOth7i4w);
                img.execute();
                PIMainscreen.strOther7 = "NA";
            }

            if (!jsonObject.optString("others_8").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("others_8"), ivOth8i4w);
                img.execute();
                PIMainscreen.strOther8 = "NA";
            }

            if (!jsonObject.optString("rc").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("rc"), ivRCi4w);
                img.execute();
                PIMainscreen.strRc = "NA";
            }

            if (!jsonObject.optString("selfie").equals("")) {
                ImageLoad img = new ImageLoad(jsonObject.optString("selfie"), ivselfyi4w);
                img.execute();
                PIMainscreen.strselfy = "NA";
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

}
