/*
 * Runs the first inspection step for a two-wheeler. Each photo tile stores a slot number in
 * clickedImage and opens the camera screen, and getLocation later stamps that slot's static
 * latitude, longitude and time. On creation the fragment either logs cached images from the local
 * database or asks the server for stored images; jsonToText fills tiles from a response and marks
 * those slots "NA" in PIMainscreen so the upload leaves them out. The footer button checks the
 * video and the image count, builds the request through jsonMake on a worker thread or through
 * jsonMakeNewFlow, and loadPage swaps in step two through the shared fragmentM. Most state is
 * static so the static methods can reach it, and initView must run before any of them.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraInsurance2w;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.android.services.LocationService;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns2w;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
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
 * Views, slot data and helpers live in static fields that every initView overwrites, so with two
 * instances alive the statics refer to whichever instance ran initView last.
 */
public class ValuationStepOneIns2w extends CommonStepOneFragment {
    public static String TAG = "ValuationStepOneIns2w";

    /**
     * Set in initView and read by the static getLocation to build a LocationService; it stays null
     * until the first initView.
     */
    static Context context;
    /**
     * Tap targets for the photo slots; onButClick gives each one a listener that records its slot
     * number before opening the camera.
     */
    public static RelativeLayout rlTopi2w,rlChassisTi2w, rlChassisNi2w, rlIspPhotoi2w,rlFronti2w, rlLhsidei2w, rlRighti2w, rlBacki2w;
    public static RelativeLayout rlChassisi2w, rlSpdMtri2w, rlMorei2w, rlInsCpyi2w,rlInvi2w, rlOth1i2w, rlOth2i2w, rlOth3i2w,rlOth4i2w;
    public static RelativeLayout rlOth5i2w, rlOth6i2w, rlOth7i2w, rlOth8i2w, rlselfyi2w;
    /**
     * llImg1i2w to llImg4i2w keep their layout visibility until the More tile is tapped, which
     * makes all four visible.
     */
    public static LinearLayout llVideo,llImg1i2w, llImg2i2w, llImg3i2w, llImg4i2w;
    /**
     * Image views that jsonToText hands to ImageLoad, one for each server key; ivCameraMorei2w
     * receives the "rc" image.
     */
    public static ImageView  ivChassisTi2w,ivIspPhotoi2w,ivFronti2w, ivLhsidei2w, ivRighti2w, ivBacki2w, ivChassisi2w, ivSpdMtri2w,ivMorei2w;
    public static ImageView ivCameraMorei2w, ivInsCpyi2w,ivInvi2w, ivOth1i2w, ivOth2i2w, ivOth3i2w, ivOth4i2w, ivOth5i2w,ivOth6i2w;
    public static ImageView ivOth7i2w, ivOth8i2w, recTThri2w, ivselfyi2w;
    /**
     * The footer button starts the validation and upload sequence set up at the end of onButClick.
     */
    public static Button butFooteri2w;

    public static TextView tvMorei2w;

    /**
     * On the first More tap the dots icon is hidden and the tick icon is shown.
     */
    public static ImageView ivMoreDotsIcon, ivMoreTickIcon;
    Activity activity;
    Intent inte;
    Boolean hideAction = false, show = false, hide = false;
    /**
     * Shared database adapter; initView opens it only around the offline cursor read and closes it
     * afterwards.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * clickedImage holds the slot of the last tapped tile: 1 to 20 match the switch cases in
     * getLocation and getImgJson, 21 is the chassis-number tile and 100 is the video.
     * clickedImageCon is 1 only after the top tile is tapped; the other tiles and initView set it
     * back to 0.
     */
    public static int clickedImage, clickedImageCon;
    ScrollView svTopi2w;
    /**
     * Per-slot capture data stored as strings. Only getLocation writes them, and only for the
     * current clickedImage; getImgJson reads them. A slot that was never stamped stays null.
     */
    public static String strChassisTlat, strChassisTlong, strChassislat, strChassislong, strChassisDate, strChassisTDate;
    public static String strFrontlat, strFrontlong, strFrontDate, strRightlat, strRightlong, strRightDate, strLhsidelat, strLhsidelong, strLhsideDate;
    public static String strIspPhotolat, strIspPhotolong, strIspPhotoDate;
    public static String strSpdMtrlat, strSpdMtrlong, strSpdMtrDate, strBacklat, strBacklong, strBackDate;
    /**
     * mgps, declared at the end of this line, is created in onCreateView after initView and
     * supplies the coordinates that getLocation stores.
     */
    public static String strInsCpylat, strInsCpylong, strInsCpyDate;private static GPSTracker mgps;
    public static String strInvlat, strInvlong, strInvDate, strMorelat, strMorelong, strMoreDate;
    public static String strOth1lat, strOth1long, strOth1Date, strOth3lat, strOth3long, strOth3Date, strOth2lat, strOth2long, strOth2Date;
    public static String strOth4lat, strOth4long, strOth4Date, strOth5lat, strOth5long, strOth5Date, strOth6lat, strOth6long, strOth6Date;
    public static String strOth7lat, strOth7long, strOth7Date, strOth8lat, strOth8long, strOth8Date, strselfylat, strselfylong, strselfyDate;
    public static String strToplat, strToplong;
    /**
     * Captured in initView; both loadPage methods build their transactions on it, so it belongs to
     * the most recently created instance.
     */
    public static FragmentManager fragmentM;
    public static ImageView ivVideo;
    /**
     * An empty tvVideo text counts as "no video" in the footer check.
     */
    public static ImageView ivTickVideo;public static TextView tvVideo;
    public static String strVideoURL ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView"+System.currentTimeMillis());
        // Records this class's simple name as the current screen in Mainscreen.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        // initView needs the inflated view to find every tile. It also registers the listeners and
        // may start a server request before the view is returned.
        View rootView = inflater.inflate(R.layout.valuation_step_one_ins_2w, container,
                false);
        initView(rootView);
        // mgps is built only after initView, so code reached from initView must not call
        // getLocation.
        mgps = new GPSTracker(getContext());
        Log.i(TAG, "onCreateView"+System.currentTimeMillis());
        return rootView;
    }

    public void initView(View rootView) {
        // context, activity and fragmentM are cached first because getLocation, loadPage and
        // jsonMake use them later.
        context = getContext();
        activity = getActivity();
        fragmentM = getFragmentManager();
        clickedImageCon = 0;
        // Marks step one as the two-wheeler variant in the shared PIMainscreen state.
        PIMainscreen.stepOne = "2W";
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        // A single camera intent is reused by every photo tile; only clickedImage tells the slots
        // apart.
        inte = new Intent(getActivity(),
                CameraInsurance2w.class);
        // rlTopi2w and rlChassisTi2w come from the ids rlTopCamera and rlFront, and tapping either
        // one selects slot 1.
        rlTopi2w = (RelativeLayout) rootView.findViewById(R.id.rlTopCamera);
        rlChassisTi2w = (RelativeLayout) rootView.findViewById(R.id.rlFront);
        rlChassisNi2w = (RelativeLayout) rootView.findViewById(R.id.rlChassisNi2w);
        rlIspPhotoi2w = (RelativeLayout) rootView.findViewById(R.id.rlIspPhotoi2w);
        rlFronti2w = (RelativeLayout) rootView.findViewById(R.id.rlFronti2w);
        rlLhsidei2w = (RelativeLayout) rootView.findViewById(R.id.rlLhsidei2w);
        rlRighti2w = (RelativeLayout) rootView.findViewById(R.id.rlRighti2w);
        rlBacki2w = (RelativeLayout) rootView.findViewById(R.id.rlBacki2w);
        rlChassisi2w = (RelativeLayout) rootView.findViewById(R.id.rlChassisi2w);
        rlSpdMtri2w = (RelativeLayout) rootView.findViewById(R.id.rlSpdMtri2w);
        rlMorei2w = (RelativeLayout) rootView.findViewById(R.id.rlMorei2w);
        rlInsCpyi2w = (RelativeLayout) rootView.findViewById(R.id.rlInsCpyi2w);
        rlInvi2w = (RelativeLayout) rootView.findViewById(R.id.rlInvi2w);
        rlOth1i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth1i2w);
        rlOth2i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth2i2w);
        rlOth3i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth3i2w);
        rlOth4i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth4i2w);
        rlOth5i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth5i2w);
        rlOth6i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth6i2w);
        rlOth7i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth7i2w);
        rlOth8i2w = (RelativeLayout) rootView.findViewById(R.id.rlOth8i2w);
        rlselfyi2w = (RelativeLayout) rootView.findViewById(R.id.rlselfyi2w);
        llImg1i2w = (LinearLayout) rootView.findViewById(R.id.llImg1i2w);
        llImg2i2w = (LinearLayout) rootView.findViewById(R.id.llImg2i2w);
        llImg3i2w = (LinearLayout) rootView.findViewById(R.id.llImg3i2w);
        llImg4i2w = (LinearLayout) rootView.findViewById(R.id.llImg4i2w);
        butFooteri2w = (Button) rootView.findViewById(R.id.butFooteri2w);
        tvMorei2w = (TextView) rootView.findViewById(R.id.tvMorei2w);
        svTopi2w = (ScrollView) rootView.findViewById(R.id.svTopi2w);
        recTThri2w = (ImageView) rootView.findViewById(R.id.recTThri2w);
        ivMorei2w = (ImageView) rootView.findViewById(R.id.ivMorei2w);
        ivChassisTi2w = (ImageView) rootView.findViewById(R.id.ivChassisTi2w);
        ivIspPhotoi2w = (ImageView) rootView.findViewById(R.id.ivIspPhotoi2w);
        ivFronti2w = (ImageView) rootView.findViewById(R.id.ivFronti2w);
        ivLhsidei2w = (ImageView) rootView.findViewById(R.id.ivLhsidei2w);
        ivRighti2w = (ImageView) rootView.findViewById(R.id.ivRighti2w);
        ivBacki2w = (ImageView) rootView.findViewById(R.id.ivBacki2w);
        ivChassisi2w = (ImageView) rootView.findViewById(R.id.ivChassisi2w);
        ivSpdMtri2w = (ImageView) rootView.findViewById(R.id.ivSpdMtri2w);
        ivCameraMorei2w = (ImageView) rootView.findViewById(R.id.ivCameraMorei2w);
        ivInsCpyi2w = (ImageView) rootView.findViewById(R.id.ivInsCpyi2w);
        ivInvi2w = (ImageView) rootView.findViewById(R.id.ivInvi2w);
        ivOth1i2w = (ImageView) rootView.findViewById(R.id.ivOth1i2w);
        ivOth2i2w = (ImageView) rootView.findViewById(R.id.ivOth2i2w);
        ivOth3i2w = (ImageView) rootView.findViewById(R.id.ivOth3i2w);
        ivOth4i2w = (ImageView) rootView.findViewById(R.id.ivOth4i2w);
        ivOth5i2w = (ImageView) rootView.findViewById(R.id.ivOth5i2w);
        ivOth6i2w = (ImageView) rootView.findViewById(R.id.ivOth6i2w);
        ivOth7i2w = (ImageView) rootView.findViewById(R.id.ivOth7i2w);
        ivOth8i2w = (ImageView) rootView.findViewById(R.id.ivOth8i2w);
        ivselfyi2w = (ImageView) rootView.findViewById(R.id.ivselfyi2w);
        llVideo = (LinearLayout) rootView.findViewById(R.id.llVideo);
        tvVideo = (TextView) rootView.findViewById(R.id.tvVideo);
        ivVideo = (ImageView) rootView.findViewById(R.id.ivSelectVideo);
        ivTickVideo = (ImageView) rootView.findViewById(R.id.ivTickVideo);
        ivMoreDotsIcon= (ImageView) rootView.findViewById(R.id.more_dots_icon);
        ivMoreTickIcon= (ImageView) rootView.findViewById(R.id.moreTicki2w);
        // Listeners are attached only after every view has been found, since onButClick
        // dereferences all of them.
        onButClick();

        String strDetail, strPlace;
        // A stepDetailPI of "1" selects the branch below. Any other value falls through to the
        // strPlace check, which parses strPlace as an int, so strPlace must hold a decimal number
        // on that path.
        strDetail = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        strPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        if (strDetail.equals("1")) {
            // Offline, the first row of the local image record for the lead is read, its column-2
            // blob is decoded as UTF-8 JSON, and the result is only logged; the tiles are not
            // filled from it.
            if (!Util.isConnectingToInternet(activity)) {
                Cursor c = null;
                dbAdapter.open();
                try {
                    c = dbAdapter.getAIImages(PIMainscreen.strLeadId);
                    if (c != null) {
                        try {
                            if (c.getCount() > 0) {

                                c.moveToFirst();
                                byte[] blobImg = c.getBlob(2);
                                String myString = new String(blobImg, "UTF-8");
                                JSONObject jsonImages = new JSONObject(myString);
                                Log.i(TAG, "initView: "+jsonImages.toString(2));
                            }
                        } finally {
                            // The cursor is closed in this inner finally before any exception
                            // reaches the outer catch.
                            c.close();
                        }
                    }
                } catch (Exception e) {
                    // Failures in the query, decoding or JSON parsing end up here and are logged
                    // without detail, so the step still opens.
                    Log.i(TAG, "initView: ");
                }

                // Reached whether or not the read succeeded, because the catch above swallows the
                // exception.
                dbAdapter.close();
            } else {
                // Lead ids containing "OFF" skip the server request; the stepDetailPI reset,
                // the video tile setup and the clearing of the selfie path further down still run.
                if (!PIMainscreen.strLeadId.contains("OFF")) {
                    try {
                        WebServicesCall.webCall(getActivity(), getContext(),
                                jsonMakeforImage(), "getPIImage");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Example: strPlace "2" gives 2 > 0 and fetches the stored images; "0" fetches
            // nothing.
            if (Integer.parseInt(strPlace) > 0) {
                try {
                    WebServicesCall.webCall(getActivity(), getContext(),
                            jsonMakeforImage(), "getPIImage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reset so that the next creation of this fragment takes the strPlace branch unless
        // stepDetailPI is set to "1" again.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "0");

        // The inherited videoCaptured becomes "1" when the client needs a video and "2" otherwise;
        // jsonMakeNewFlow sends it as video_captured.
        if(WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient)){
            llVideo.setVisibility(View.VISIBLE);
            videoCaptured = "1";
        }else{
            llVideo.setVisibility(View.GONE);
            videoCaptured = "2";

        }
        // Clears the selfie path, so jsonMake leaves out the selfie key until a new selfie path is
        // stored.
        PIMainscreen.strselfy="";

    }

    /**
     * Each photo tile stores its slot in clickedImage and starts the shared camera intent with
     * request code 1. The video row uses slot 100 and request code 2. The rlMorei2w listener is
     * set twice, and only the second one stays in effect.
     */
    public void onButClick() {


        rlTopi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this tile sets clickedImageCon to 1; it shares slot 1 with rlChassisTi2w
                // below.
                clickedImageCon = 1;
                clickedImage=1;
                startActivityForResult(inte, 1);
            }
        });

        rlChassisTi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=1;
                startActivityForResult(inte, 1);
            }
        });

        rlIspPhotoi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=2;
                startActivityForResult(inte, 1);
            }
        });

        rlFronti2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=3;
                startActivityForResult(inte, 1);
            }
        });
        rlLhsidei2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=4;
                startActivityForResult(inte, 1);
            }
        });
        rlRighti2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=5;
                startActivityForResult(inte, 1);
            }
        });
        rlBacki2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=6;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=7;
                startActivityForResult(inte, 1);
            }
        });
        rlSpdMtri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=8;
                startActivityForResult(inte, 1);
            }
        });
        rlMorei2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=9;
                startActivityForResult(inte, 1);
            }
        });
        rlInsCpyi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=10;
                startActivityForResult(inte, 1);
            }
        });
        rlInvi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=11;
                startActivityForResult(inte, 1);
            }
        });

        rlOth1i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=12;
                startActivityForResult(inte, 1);
            }
        });
        rlOth2i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=13;
                startActivityForResult(inte, 1);
            }
        });
        rlOth3i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=14;
                startActivityForResult(inte, 1);
            }
        });
        rlOth4i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=15;
                startActivityForResult(inte, 1);
            }
        });

        rlOth5i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=16;
                startActivityForResult(inte, 1);
            }
        });
        rlOth6i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=17;
                startActivityForResult(inte, 1);
            }
        });
        rlOth7i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=18;
                startActivityForResult(inte, 1);
            }
        });
        rlOth8i2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=19;
                startActivityForResult(inte, 1);
            }
        });

        rlselfyi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage=20;
                startActivityForResult(inte, 1);
            }
        });

        rlChassisNi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                // Slot 21 has no case in getLocation or getImgJson, so selecting this tile stamps
                // no slot fields.
                clickedImage=21;
                startActivityForResult(inte, 1);
            }
        });

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100 falls outside every switch, so getLocation leaves all slot fields unchanged
                // while the video is selected.
                clickedImage = 100;
                clickedImageCon = 0;
                Intent i = new Intent(getActivity(), VideoCapture.class);
                i.putExtra("FromClass",ValuationStepOneIns2w.class.getSimpleName() );
                i.putExtra("duration",60);
                // Request code 2 differs from the code 1 used by every photo tile, and the 60
                // passed as "duration" goes to VideoCapture as an extra.
                startActivityForResult(i, 2);

            }
        });

        // Replaces the earlier listener: expands the extra image rows, then captures on later clicks
        rlMorei2w.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the top camera row and shows the four extra image rows, the More image and
                // its label, and the tick icon.
                rlTopi2w.setVisibility(View.GONE);
                recTThri2w.setVisibility(View.GONE);
                ivMoreDotsIcon.setVisibility(View.GONE);
                ivMoreTickIcon.setVisibility(View.VISIBLE);
                ivMorei2w.setVisibility(View.VISIBLE);
                tvMorei2w.setVisibility(View.VISIBLE);
                llImg1i2w.setVisibility(View.VISIBLE);
                llImg2i2w.setVisibility(View.VISIBLE);
                llImg3i2w.setVisibility(View.VISIBLE);
                llImg4i2w.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lparamSvTopi2w = null;
                // Removes the scroll view's margins so it fills the space freed by the hidden top
                // row.
                lparamSvTopi2w = (RelativeLayout.LayoutParams) svTopi2w.getLayoutParams();
                lparamSvTopi2w.setMargins(0,0,0,0);
                svTopi2w.setLayoutParams(lparamSvTopi2w);

                // PIMainscreen.boolMore works as a latch: the first tap only sets it and expands
                // the rows, and each later tap captures into slot 9. Because the flag is shared
                // state, a true value left from earlier makes even the first tap open the camera.
                if (PIMainscreen.boolMore) {
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    PIMainscreen.boolMore = true;
                }

            }
        });

        // Checks run in order: video for insurers that need it, then at least five images, then
        // the upload through the old or new flow, chosen by user type. Any exception is logged
        // and reported to the user with an alert.
        butFooteri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // The video requirement is checked before the image count, so a missing video
                    // is reported first.
                    if(WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient)&& tvVideo.getText().toString().equals("")){
                        Util.alertMessage(getActivity(), "Please capture video");
                        return;
                    }

                    // A null array skips both this log and the count check below, so the upload
                    // goes ahead.
                    if(WebServicesCall.jsonArrayImagesIns2W !=null)
                        Log.i(TAG, "onButClick: "+WebServicesCall.jsonArrayImagesIns2W.length());
                    // Example: 4 entries gives 4 < 5 and shows the alert; 5 or more passes.
                    if(WebServicesCall.jsonArrayImagesIns2W !=null && WebServicesCall.jsonArrayImagesIns2W.length()<5){
                        Util.alertMessage(getActivity(), "Please capture atleast 5 images");
                        return;
                    }

                    String partnerType = Util.getstringvaluefromkey(getActivity(), "usertype");
                    // The old flow sends the per-slot images built by jsonMake, on a thread of its
                    // own. The new flow sends jsonMakeNewFlow and passes a ValuationStepTwoIns2w as
                    // the next screen.
                    if(!UtilMethods.Companion.proceedWithNewFlow(partnerType)){
                        Activity act = getActivity();
                        Context ctx = getContext();
                        // jsonMake decodes and encodes every image file, so it runs off the UI
                        // thread. The web call and any alert are posted back through the activity
                        // captured just above.
                        new Thread(() -> {
                            try {
                                JSONObject js = jsonMake();
                                act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "PIStep1"));
                            } catch (JSONException e) {
                                Log.i(TAG, "onClick: "+e.getMessage());
                                act.runOnUiThread(() -> Util.alertMessage(act, "Unable to upload, please try again"));
                            }
                        }).start();
                    }else{
                        // This branch runs on the UI thread and sends the image array already held
                        // in WebServicesCall, without encoding any files here.
                        WebServicesCall.webCallNewFlow(getActivity(),getContext(),
                                jsonMakeNewFlow(),"PIStep1",new ValuationStepTwoIns2w());
                    }
                } catch (Exception e) {
                    // Only exceptions thrown on the UI thread reach this handler; the worker
                    // thread handles JSONException itself.
                    Log.i(TAG, "onClick: "+e.getMessage());
                    Util.alertMessage(getActivity(), "Unable to upload, please try again");
                }
            }
        });

    }

    /**
     * Bundles the token, lead id and request number with videoCaptured and the shared image array.
     * The request number goes under int_refno here, while jsonMake sends the same
     * PIMainscreen.strLeadReq as request_no.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException{
        JSONObject jsonReq = new JSONObject();
        jsonReq.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonReq.put("int_id", PIMainscreen.strLeadId);
        jsonReq.put("int_refno", PIMainscreen.strLeadReq);
        jsonReq.put("video_captured", videoCaptured);
        jsonReq.put("images", WebServicesCall.jsonArrayImagesIns2W);

        return jsonReq;
    }


    /**
     * Minimal request for fetching stored images, holding just the access token and the lead id.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject jsonIncidentDetail = new JSONObject();

        jsonIncidentDetail.put("access_token",
                Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonIncidentDetail.put("int_id", PIMainscreen.strLeadId);

        return jsonIncidentDetail;
    }


    /**
     * Rotates around the origin and lets createBitmap size the result, with filtering on. For
     * example, a 400x300 bitmap turned by 90 degrees comes back as 300x400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * An empty path returns an empty string without touching the file system. Any other path is
     * decoded, recompressed and returned as a base64 data URI.
     */
    public static String imageToString(String mainActPic) {
        if (mainActPic.equals("")) {
            return "";
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap image = BitmapFactory.decodeFile(mainActPic, options);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 40 of 100 trades detail for size. Base64.DEFAULT inserts a line break every
            // 76 output characters, and the data-URI prefix is added after encoding.
            image.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
            return "data:image/jpg;base64," + encodedImage;
        }


    }



    /**
     * Returns null for the "NA" marker, which jsonToText sets for images already on the server.
     * Otherwise it returns an object with the date, coordinates, type and encoded image for the
     * given slot.
     */
    public JSONObject getImgJson(String imgFlag, int whichImg) throws JSONException {
        Log.i(TAG, "getImgJson: Converting "+System.currentTimeMillis()+" "+imgFlag);
        if(!imgFlag.equals("NA")) {
            JSONObject jsonImg = new JSONObject();
            String lat = "0.0", lng = "0.0", date = "";
            // getLocation stamps the slot held in clickedImage, not whichImg, and only then are
            // whichImg's fields read. Example: with the front tile (3) tapped last and whichImg 1,
            // the front fields are refreshed and then the chassis-thumb fields are read.
            getLocation();
            // whichImg uses the same slot numbers as onButClick; any other value keeps lat and lng
            // at "0.0" and date empty.
            switch (whichImg) {
                case 1:
                    lat = strChassisTlat;
                    lng = strChassisTlong;
                    date = strChassisTDate;
                    break;
                case 2:
                    lat = strIspPhotolat;
                    lng = strIspPhotolong;
                    date = strIspPhotoDate;
                    break;
                case 3:
                    lat = strFrontlat;
                    lng = strFrontlong;
                    date = strFrontDate;
                    break;
                case 4:
                    lat = strLhsidelat;
                    lng = strLhsidelong;
                    date = strLhsideDate;
                    break;
                case 5:
                    lat = strRightlat;
                    lng = strRightlong;
                    date = strRightDate;
                    break;
                case 6:
                    lat = strBacklat;
                    lng = strBacklong;
                    date = strBackDate;
                    break;
                case 7:
                    lat = strChassislat;
                    lng = strChassislong;
                    date = strChassisDate;
                    break;
                case 8:
                    lat = strSpdMtrlat;
                    lng = strSpdMtrlong;
                    date = strSpdMtrDate;
                    break;
                case 9:
                    lat = strMorelat;
                    lng = strMorelong;
                    date = strMoreDate;
                    break;
                case 10:
                    lat = strInsCpylat;
                    lng = strInsCpylong;
                    date = strInsCpyDate;
                    break;
                case 11:
                    lat = strInvlat;
                    lng = strInvlong;
                    date = strInvDate;
                    break;
                case 12:
                    lat = strOth1lat;
                    lng = strOth1long;
                    date = strOth1Date;
                    break;
                case 13:
                    lat = strOth2lat;
                    lng = strOth2long;
                    date = strOth2Date;
                    break;
                case 14:
                    lat = strOth3lat;
                    lng = strOth3long;
                    date = strOth3Date;
                    break;
                case 15:
                    lat = strOth4lat;
                    lng = strOth4long;
                    date = strOth4Date;
                    break;
                case 16:
                    lat = strOth5lat;
                    lng = strOth5long;
                    date = strOth5Date;
                    break;
                case 17:
                    lat = strOth6lat;
                    lng = strOth6long;
                    date = strOth6Date;
                    break;
                case 18:
                    lat = strOth7lat;
                    lng = strOth7long;
                    date = strOth7Date;
                    break;
                case 19:
                    lat = strOth8lat;
                    lng = strOth8long;
                    date = strOth8Date;
                    break;
                case 20:
                    lat = strselfylat;
                    lng = strselfylong;
                    date = strselfyDate;
                    break;

            }
            // A slot whose fields were never stamped holds null, and org.json's put removes a key
            // given null, so that image object has no such key.
            jsonImg.put("date", date);
            jsonImg.put("lat", lat);
            jsonImg.put("lng", lng);
            jsonImg.put("type", "jpg");
            // imgFlag is a local file path here, and Util.imageToString turns it into the string
            // sent as img.
            jsonImg.put("img", Util.imageToString(imgFlag));
            return jsonImg;
        }else
            return null;
    }

    /**
     * Builds the old-flow request. Only non-empty paths are added, and "NA" paths resolve to null
     * and are dropped. All images are encoded on the calling thread while the dialog is shown, and
     * the dialog is dismissed before the images object is attached; the dialog is shown and
     * dismissed on the UI thread.
     */
    public JSONObject jsonMake() throws JSONException {
        Log.i(TAG, "jsonMake: "+System.currentTimeMillis());
        // A one-element array lets the UI-thread lambda assign the dialog while the local variable
        // stays effectively final.
        ProgressDialog[] pDialog = new ProgressDialog[1];
        // Posted rather than run at once: the dialog appears when the UI thread reaches it. The
        // dismiss in the finally block is posted to the same queue later, so show runs before
        // dismiss.
        activity.runOnUiThread(() -> {
            pDialog[0] = new ProgressDialog(getContext());
            pDialog[0].setTitle("Data Uploading To Server...");
            pDialog[0].setMessage("Please Wait...");
            pDialog[0].setCancelable(false);
            pDialog[0].show();
        });
        // Asks the runtime to collect garbage before many bitmaps are decoded; the call is only a
        // hint.
        System.gc();
        JSONObject jsonReq = new JSONObject();
        jsonReq.put("access_token",
                Util.getstringvaluefromkey(getActivity(), "accessToken"));

        jsonReq.put("int_id",
                PIMainscreen.strLeadId);
        jsonReq.put("request_no",
                PIMainscreen.strLeadReq);
        // Each key pairs a PIMainscreen path with its slot number, matching the tiles. For
        // example, "rc" reads strRc with slot 9, the More tile, and "selfie" uses slot 20.
        JSONObject jsonImages = new JSONObject();
        try {
        if (!PIMainscreen.strChassisThumb.equals(""))
            jsonImages.put("chassis_thumb", getImgJson(PIMainscreen.strChassisThumb,1));
        if (!PIMainscreen.strInspectorPhoto.equals(""))
            jsonImages.put("inspector_own_photo", getImgJson(PIMainscreen.strInspectorPhoto,2));
        if (!PIMainscreen.strfront.equals(""))
            jsonImages.put("front_side", getImgJson(PIMainscreen.strfront,3));
        if (!PIMainscreen.strLhside.equals(""))
            jsonImages.put("left_side", getImgJson(PIMainscreen.strLhside,4));
        if (!PIMainscreen.strRhside.equals(""))
            jsonImages.put("right_side", getImgJson(PIMainscreen.strRhside,5));
        if (!PIMainscreen.strBack.equals(""))
            jsonImages.put("back_side", getImgJson(PIMainscreen.strBack,6));
        if (!PIMainscreen.strChassis.equals(""))
            jsonImages.put("chassis_no", getImgJson(PIMainscreen.strChassis,7));
        if (!PIMainscreen.strOdometer.equals(""))
            jsonImages.put("speedometer", getImgJson(PIMainscreen.strOdometer,8));
        if (!PIMainscreen.strRc.equals(""))
            jsonImages.put("rc", getImgJson(PIMainscreen.strRc,9));
        if (!PIMainscreen.strPreviousInsCopy.equals(""))
            jsonImages.put("previous_insurance_copy", getImgJson(PIMainscreen.strPreviousInsCopy,10));
        if (!PIMainscreen.strInvoice.equals(""))
            jsonImages.put("invoice_copy", getImgJson(PIMainscreen.strInvoice,11));
        if (!PIMainscreen.strOther1.equals(""))
            jsonImages.put("others_1", getImgJson(PIMainscreen.strOther1,12));
        if (!PIMainscreen.strOther2.equals(""))
            jsonImages.put("others_2", getImgJson(PIMainscreen.strOther2,13));
        if (!PIMainscreen.strOther3.equals(""))
            jsonImages.put("others_3", getImgJson(PIMainscreen.strOther3,14));
        if (!PIMainscreen.strOther4.equals(""))
            jsonImages.put("others_4", getImgJson(PIMainscreen.strOther4,15));
        if (!PIMainscreen.strOther5.equals(""))
            jsonImages.put("others_5", getImgJson(PIMainscreen.strOther5,16));
        if (!PIMainscreen.strOther6.equals(""))
            jsonImages.put("others_6", getImgJson(PIMainscreen.strOther6,17));
        if (!PIMainscreen.strOther7.equals(""))
            jsonImages.put("others_7", getImgJson(PIMainscreen.strOther7,18));
        if (!PIMainscreen.strOther8.equals(""))
            jsonImages.put("others_8", getImgJson(PIMainscreen.strOther8,19));
        if (!PIMainscreen.strselfy.equals(""))
            jsonImages.put("selfie", getImgJson(PIMainscreen.strselfy,20));

        } finally {
            // Dismisses the dialog even when encoding throws; the exception then propagates to the
            // caller without an images object.
            activity.runOnUiThread(() -> pDialog[0].dismiss());
        }
        // The images object is attached only after dismissal is queued, so the dialog never waits
        // on building the request map.
        jsonReq.put("images",jsonImages);
        Log.i(TAG, "jsonMake: "+System.currentTimeMillis());
        return jsonReq;
    }

    /**
     * Replaces the content of R.id.frame with a new step-two fragment through fragmentM, which
     * initView must have set.
     */
    public static void loadPage(String strFrag) {
        ValuationStepTwoIns2w valuationStepTwoIns2w = new ValuationStepTwoIns2w();
        FragmentTransaction trV = fragmentM.beginTransaction();
        trV.replace(R.id.frame, valuationStepTwoIns2w);
        try {
            // commit throws IllegalStateException once the activity has saved its state. The
            // fallback retries on a fresh transaction with commitAllowingStateLoss, whose change
            // can be lost if the activity is later restored.
            trV.commit();
        } catch (Exception e) {
            Log.i(TAG, "loadPage: "+e.getMessage());
            try {
                fragmentM.beginTransaction().replace(R.id.frame, valuationStepTwoIns2w).commitAllowingStateLoss();
            } catch (Exception ex) {
                Log.i(TAG, "loadPage: "+ex.getMessage());
            }
        }
    }

    public static void loadPage() {
        // Matches one client name, ignoring case, and sends that client to the job list instead of
        // step two; every other client gets the same replacement as the other loadPage.
        if (!PIMainscreen.strClient.equalsIgnoreCase("COVER FOX")) {
            ValuationStepTwoIns2w valuationStepTwoIns2w = new ValuationStepTwoIns2w();
            FragmentTransaction trV = fragmentM.beginTransaction();
            trV.replace(R.id.frame, valuationStepTwoIns2w);
            try {
                trV.commit();
            } catch (Exception e) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, valuationStepTwoIns2w).commitAllowingStateLoss();
                } catch (Exception ex) {
                }
            }
        } else {
            PIMyJobFragment myJobFragment = new PIMyJobFragment();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, myJobFragment);
            ft.commitAllowingStateLoss();
        }
    }

    // Stores the GPS tracker position and current time for the image selected by clickedImage
    public static void getLocation() {

        // Starts from 0.0, so if neither provider has a fix both values stay at zero.
        Double latitude = 0.0, longitude = 0.0;
        // Uses the static context that initView set.
        LocationService mLocationService = new LocationService(context);
        Location mLocation = mLocationService.getLocation(LocationManager.GPS_PROVIDER, context);
        // Tries the GPS provider first and asks the network provider only when GPS returns null.
        if (mLocation != null) {
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();
        } else {
            Location mLocation1 = mLocationService.getLocation(LocationManager.NETWORK_PROVIDER, context);
            if (mLocation1 != null) {
                latitude = mLocation1.getLatitude();
                longitude = mLocation1.getLongitude();
            }
        }

        // hh together with a gives a 12-hour clock with an AM/PM marker, so a capture at 14:05:09
        // shows the time as 02:05:09 PM after the date.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        df.setLenient(false);
        Date date = new Date();
        String strImageDate = df.format(date);

        // A non-zero provider latitude refreshes the shared PIMainscreen position from the
        // tracker; otherwise the locals take the shared position.
        if (latitude != null && latitude != 0.0) {
            PIMainscreen.latitude = mgps.getLatitude();
            PIMainscreen.longitude = mgps.getLongitude();
        } else {
            latitude = PIMainscreen.latitude;
            longitude = PIMainscreen.longitude;
        }
        // The tracker's reading overwrites the locals here, so every slot receives mgps's
        // coordinates whichever branch ran above.
        latitude = mgps.getLatitude();
        longitude = mgps.getLongitude();
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        // Values outside 1 to 20, such as 21 or 100, match no case and change nothing.
        switch (clickedImage) {
            case 1:
                strChassisTlat = String.valueOf(latitude);
                strChassisTlong = String.valueOf(longitude);
                strChassisTDate = strImageDate;
                break;
            case 2:
                strIspPhotolat = String.valueOf(latitude);
                strIspPhotolong = String.valueOf(longitude);
                strIspPhotoDate = strImageDate;
                break;
            case 3:
                strFrontlat = String.valueOf(latitude);
                strFrontlong = String.valueOf(longitude);
                strFrontDate = strImageDate;
                break;
            case 4:
                strLhsidelat = String.valueOf(latitude);
                strLhsidelong = String.valueOf(longitude);
                strLhsideDate = strImageDate;
                break;
            case 5:
                strRightlat = String.valueOf(latitude);
                strRightlong = String.valueOf(longitude);
                strRightDate = strImageDate;
                break;
            case 6:
                strBacklat = String.valueOf(latitude);
                strBacklong = String.valueOf(longitude);
                strBackDate = strImageDate;
                break;
            case 7:
                strChassislat = String.valueOf(latitude);
                strChassislong = String.valueOf(longitude);
                strChassisDate = strImageDate;
                break;
            case 8:
                strSpdMtrlat = String.valueOf(latitude);
                strSpdMtrlong = String.valueOf(longitude);
                strSpdMtrDate = strImageDate;
                break;
            case 9:
                strMorelat = String.valueOf(latitude);
                strMorelong = String.valueOf(longitude);
                strMoreDate = strImageDate;
                break;
            case 10:
                strInsCpylat = String.valueOf(latitude);
                strInsCpylong = String.valueOf(longitude);
                strInsCpyDate = strImageDate;
                break;
            case 11:
                strInvlat = String.valueOf(latitude);
                strInvlong = String.valueOf(longitude);
                strInvDate = strImageDate;
                break;
            case 12:
                strOth1lat = String.valueOf(latitude);
                strOth1long = String.valueOf(longitude);
                strOth1Date = strImageDate;
                break;
            case 13:
                strOth2lat = String.valueOf(latitude);
                strOth2long = String.valueOf(longitude);
                strOth2Date = strImageDate;
                break;
            case 14:
                strOth3lat = String.valueOf(latitude);
                strOth3long = String.valueOf(longitude);
                strOth3Date = strImageDate;
                break;
            case 15:
                strOth4lat = String.valueOf(latitude);
                strOth4long = String.valueOf(longitude);
                strOth4Date = strImageDate;
                break;
            case 16:
                strOth5lat = String.valueOf(latitude);
                strOth5long = String.valueOf(longitude);
                strOth5Date = strImageDate;
                break;
            case 17:
                strOth6lat = String.valueOf(latitude);
                strOth6long = String.valueOf(longitude);
                strOth6Date = strImageDate;
                break;
            case 18:
                strOth7lat = String.valueOf(latitude);
                strOth7long = String.valueOf(longitude);
                strOth7Date = strImageDate;
                break;
            case 19:
                strOth8lat = String.valueOf(latitude);
                strOth8long = String.valueOf(longitude);
                strOth8Date = strImageDate;
                break;
            case 20:
                strselfylat = String.valueOf(latitude);
                strselfylong = String.valueOf(longitude);
                strselfyDate = strImageDate;
                break;

        }
    }


    /**
     * Fills tiles from a response whose keys match those that jsonMake sends. Each non-empty value
     * starts an ImageLoad into that slot's view and sets the slot's path to "NA", so a later
     * jsonMake leaves it out. Absent keys give "" from optString and leave the slot alone.
     */
    public static void jsonToText(JSONObject response) {

        try {
            // The whole response is kept in PIMainscreen before any tile is filled.
            PIMainscreen.staticImgURLPI = response;

            if (!response.optString("chassis_thumb").equals("")){
                new ImageLoad(response.optString("chassis_thumb"), ivChassisTi2w).execute();
                PIMainscreen.strChassisThumb = "NA";
            }
            if (!response.optString("inspector_own_photo").equals("")){
                new ImageLoad(response.optString("inspector_own_photo"), ivIspPhotoi2w).execute();
                PIMainscreen.strInspectorPhoto = "NA";
            }
            if (!response.optString("front_side").equals("")){
                new ImageLoad(response.optString("front_side"), ivFronti2w).execute();
                PIMainscreen.strfront = "NA";
            }
            if (!response.optString("left_side").equals("")){
                new ImageLoad(response.optString("left_side"), ivLhsidei2w).execute();
                PIMainscreen.strLhside = "NA";
            }

            if (!response.optString("right_side").equals("")){
                new ImageLoad(response.optString("right_side"), ivRighti2w).execute();
                PIMainscreen.strRhside = "NA";
            }

            if (!response.optString("back_side").equals("")){
                new ImageLoad(response.optString("back_side"), ivBacki2w).execute();
                PIMainscreen.strBack = "NA";
            }

            if (!response.optString("chassis_no").equals("")){
                new ImageLoad(response.optString("chassis_no"), ivChassisi2w).execute();
                PIMainscreen.strChassis = "NA";
            }

            if (!response.optString("speedometer").equals("")){
                new ImageLoad(response.optString("speedometer"), ivSpdMtri2w).execute();
                PIMainscreen.strOdometer = "NA";
            }

            if (!response.optString("rc").equals("")){
                // The "rc" image goes into ivCameraMorei2w, the view behind the More tile and slot
                // 9.
                new ImageLoad(response.optString("rc"), ivCameraMorei2w).execute();
                PIMainscreen.strRc = "NA";
            }

            if (!response.optString("previous_insurance_copy").equals("")){
                new ImageLoad(response.optString("previous_insurance_copy"), ivInsCpyi2w).execute();
                PIMainscreen.strPreviousInsCopy = "NA";
            }

            if (!response.optString("invoice_copy").equals("")){
                new ImageLoad(response.optString("invoice_copy"), ivInvi2w).execute();
                PIMainscreen.strInvoice = "NA";
            }

            if (!response.optString("others_1").equals("")){
                new ImageLoad(response.optString("others_1"), ivOth1i2w).execute();
                PIMainscreen.strOther1 = "NA";
            }

            if (!response.optString("others_2").equals("")){
                new ImageLoad(response.optString("others_2"), ivOth2i2w).execute();
                PIMainscreen.strOther2 = "NA";
            }

            if (!response.optString("others_3").equals("")){
                new ImageLoad(response.optString("others_3"), ivOth3i2w).execute();
                PIMainscreen.strOther3 = "NA";
            }

            if (!response.optString("others_4").equals("")){
                new ImageLoad(response.optString("others_4"), ivOth4i2w).execute();
                PIMainscreen.strOther4 = "NA";
            }

            if (!response.optString("others_5").equals("")){
                new ImageLoad(response.optString("others_5"), ivOth5i2w).execute();
                PIMainscreen.strOther5 = "NA";
            }

            if (!response.optString("others_6").equals("")){
                new ImageLoad(response.optString("others_6"), ivOth6i2w).execute();
                PIMainscreen.strOther6 = "NA";
            }

            if (!response.optString("others_7").equals("")){
                new ImageLoad(response.optString("others_7"), ivOth7i2w).execute();
                PIMainscreen.strOther7 = "NA";
            }

            if (!response.optString("others_8").equals("")){
                new ImageLoad(response.optString("others_8"), ivOth8i2w).execute();
                PIMainscreen.strOther8 = "NA";
            }
            if (!response.optString("selfie").equals("")){
                new ImageLoad(response.optString("selfie"), ivselfyi2w).execute();
                PIMainscreen.strselfy = "NA";
            }

        }catch (Exception e) {
            // An exception stops the remaining tiles from being filled, while slots handled before
            // it keep their "NA" marks.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Only logs; the static slot data and PIMainscreen paths are not cleared here, so they
        // carry over to the next instance.
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }
}
