/*
 * Runs step one of a three-wheeler inspection as a grid of photo tiles. Most tiles store a slot
 * number in clickedImage and open the camera activity with request code 1, and an optional video
 * tile uses request code 2. getLocation writes latitude, longitude and a timestamp into static
 * per-slot fields for whatever slot clickedImage holds, and getImgJson reads them back by the same
 * number when jsonMake turns the image paths kept in PIMainscreen into an upload object. Image
 * URLs passed to jsonToText are shown in their tiles, and the matching paths are set to "NA" so
 * they are not sent again. initView must run before the static methods, because it sets the views,
 * context and fragment manager they use.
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraInsurance3w;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.android.services.LocationService;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns3w;
import co.in.telvotia.valuation.autoinspekt.util.JsonObjectParse;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStepOneIns3w extends CommonStepOneFragment {
    /**
     * The views are static so the static methods jsonToText and loadPage can reach them without an
     * instance. Each call to initView overwrites them with the views from the newest inflated
     * layout.
     */
    public static Button butFooteri3w;
    public static TextView tvMorei3w;
    public static RelativeLayout rlTopi3w, rlChassisTi3w, rlDmgi3w, rlFronti3w, rlLhsidei3w, rlRighti3w, rlBacki3w, rlChassisFrnti3w,
            rlChassisBcki3w, rlMorei3w, rlJkBdyi3w, rlLdBdyHosei3w, rlRci3w, rlUndSlpi3w, rlRcCpyi3w, rlInsCpyi3w, rlInvi3w, rlPermitCpyi3w,
            rlOth1i3w, rlOth2i3w, rlOth3i3w, rlOth4i3w, rlOth5i3w, rlOth6i3w, rlOth7i3w, rlOth8i3w, rlselfyi3w,
            rlSMi3w, rlENGi3w;
    /**
     * The seven llImg rows are made visible when the More tile is tapped. llVideo is shown or
     * hidden in initView, depending on whether the client needs a video.
     */
    public static LinearLayout llImg1i3w, llImg2i3w, llImg3i3w, llImg4i3w, llImg5i3w, llImg6i3w, llImg7i3w, llVideo;
    public static ImageView ivSMi3w, ivENGi3w, ivselfyi3w,
            recTThri3w, ivMorei3w, ivChassisTi3w, ivDmgi3w, ivFronti3w, ivLhsidei3w, ivRighti3w, ivBacki3w, ivChassisFrnti3w,
            ivChassisBcki3w, ivCameraMorei3w, ivJkBdyi3w, ivLdBdyHosei3w, ivRci3w, ivUndSlpi3w, ivRcCpyi3w, ivInsCpyi3w, ivInvi3w,
            ivPermitCpyi3w, ivOth1i3w, ivOth2i3w, ivOth3i3w, ivOth4i3w, ivOth5i3w, ivOth6i3w, ivOth7i3w, ivOth8i3w, ivTickVideo;
    public static ImageView ivMoreDotsIcon, ivMoreTickIcon, ivVideo;
    /**
     * Obtained through getInstance and opened in initView. loadImagesFromDB reads the locally
     * stored images for the current lead from it.
     */
    public static AISQLLiteAdapter sqlLiteAdapter;

    public static String TAG = "ValuationStepOneIns3w";

    public static String strVideoURL = "";
    /**
     * There are three fields per photo slot: latitude, longitude and capture time. getLocation
     * fills them, choosing the slot by clickedImage, and getImgJson reads them back by the same
     * number. For example, slot 3 fills and reads the strFront fields. A slot that was never
     * stamped stays null.
     */
    public static String strChassisTlat,
            strChassisTlng, strChassisTDate, strDmglat, strDmglng, strDmgDate, strFrontlat,
            strFrontlng, strFrontDate, strLhsidelat, strLhsidelng, strLhsideDate, strRightlat, strRightlng, strRightDate,
            strBacklat, strBacklng, strBackDate, strChassisFrntlat, strChassisFrntlng, strChassisFrntDate, strChassisBcklat, strChassisBcklng,
            strChassisBckDate, strMorelat, strMorelng, strMoreDate, strJkBdylat, strJkBdylng, strJkBdyDate, strLdBdyHoselat, strLdBdyHoselng,
            strLdBdyHoseDate, strRclat, strRclng, strRcDate, strUndSlplat, strUndSlplng, strUndSlpDate, strRcCpylat, strRcCpylng, strRcCpyDate,
            strInsCpylat, strInsCpylng, strInsCpyDate, strInvlat, strInvlng, strInvDate, strPermitCpylat, strPermitCpylng, strPermitCpyDate,
            strSMlat, strSMlng, strSMDate, strENGlat, strENGlng, strENGDate, strOth1lat, strOth1lng, strOth1Date, strOth2lat, strOth2lng,
            strOth2Date, strOth3lat, strOth3lng, strOth3Date, strOth4lat, strOth4lng, strOth4Date, strOth5lat,
            strOth5lng, strOth5Date, strOth6lat, strOth6lng, strOth6Date, strOth7lat, strOth7lng, strOth7Date,
            strOth8lat, strOth8lng, strOth8Date,strselfylat, strselfylng, strselfyDate
            ;
    /**
     * clickedImage holds the slot of the tile that opened the camera: 1 to 28 for photos and 100
     * for video. It has to stay set until getLocation runs for that capture. clickedImageCon is
     * set to 1 only by the top tile, and every other tile resets it to 0.
     */
    public static int clickedImage = 0, clickedImageCon = 0;
    ScrollView svTopi3w;

    Boolean hide, show, hideAction = false;

    /**
     * A single camera intent, built in initView and reused by every photo tile. The result is told
     * apart by clickedImage, not by a separate intent or request code.
     */
    Intent inte;
    /**
     * Set in initView and used by both loadPage overloads to replace the fragment in R.id.frame.
     */
    public static FragmentManager fragmentM;
    /**
     * Static copy of the fragment's context, so the static getLocation can build a LocationService
     * and ask it for a fix.
     */
    static Context context;
    /**
     * The footer reads this text; an empty string counts as "no video captured" when the client
     * needs a video.
     */
    public static TextView tvVideo;


    public ValuationStepOneIns3w() {
        show = false;
        hide = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The start and end timestamps logged here bracket the inflate plus initView, so the log
        // shows how long the screen took to build.
        Log.i(TAG, "onCreateView: Start " + System.currentTimeMillis());
        // Records this class's simple name as the current fragment in Mainscreen, so code there
        // can tell which step is on screen.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step_one_ins_3w, container, false);
        initView(rootView);
        Log.i(TAG, "onCreateView: End " + System.currentTimeMillis());
        return rootView;
    }


    /**
     * Binds every view to its static field, attaches the listeners, then decides whether to
     * request saved images for the lead. It also resets the More state and the selfie path, and
     * sets videoCaptured from the client's video rule. The lookups must come before onButClick,
     * because the listeners are set on these same fields.
     */
    public void initView(View rootView) {
        context = getContext();
        fragmentM = getFragmentManager();
        // Starts each new view with clickedImageCon at 0, so only a later tap on the top tile
        // raises it again.
        clickedImageCon = 0;

        // Tells PIMainscreen that step one currently runs the three-wheeler variant.
        PIMainscreen.stepOne = "3W";
        sqlLiteAdapter = AISQLLiteAdapter.getInstance(context);
        // The adapter is a shared instance, so opening it here makes it ready before
        // loadImagesFromDB queries it.
        sqlLiteAdapter.open();
        // Targets CameraInsurance3w; every photo tile launches this same intent.
        inte = new Intent(getActivity(), CameraInsurance3w.class);

        // Each tile is a RelativeLayout whose click listener is set in onButClick. The ImageView
        // bound further down shows that tile's picture.
        rlTopi3w = (RelativeLayout) rootView.findViewById(R.id.rlTopi3w);
        rlChassisTi3w = (RelativeLayout) rootView.findViewById(R.id.rlChassisTi3w);
        rlDmgi3w = (RelativeLayout) rootView.findViewById(R.id.rlDmgi3w);
        rlFronti3w = (RelativeLayout) rootView.findViewById(R.id.rlFronti3w);

        rlLhsidei3w = (RelativeLayout) rootView.findViewById(R.id.rlLhsidei3w);
        rlRighti3w = (RelativeLayout) rootView.findViewById(R.id.rlRighti3w);
        rlBacki3w = (RelativeLayout) rootView.findViewById(R.id.rlBacki3w);
        rlChassisFrnti3w = (RelativeLayout) rootView.findViewById(R.id.rlChassisFrnti3w);
        rlChassisBcki3w = (RelativeLayout) rootView.findViewById(R.id.rlChassisBcki3w);
        rlMorei3w = (RelativeLayout) rootView.findViewById(R.id.rlMorei3w);
        rlJkBdyi3w = (RelativeLayout) rootView.findViewById(R.id.rlJkBdyi3w);
        rlLdBdyHosei3w = (RelativeLayout) rootView.findViewById(R.id.rlLdBdyHosei3w);
        rlRci3w = (RelativeLayout) rootView.findViewById(R.id.rlRci3w);
        rlUndSlpi3w = (RelativeLayout) rootView.findViewById(R.id.rlUndSlpi3w);
        rlRcCpyi3w = (RelativeLayout) rootView.findViewById(R.id.rlRcCpyi3w);
        rlInsCpyi3w = (RelativeLayout) rootView.findViewById(R.id.rlInsCpyi3w);
        rlInvi3w = (RelativeLayout) rootView.findViewById(R.id.rlInvi3w);
        rlPermitCpyi3w = (RelativeLayout) rootView.findViewById(R.id.rlPermitCpyi3w);
        rlOth1i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth1i3w);
        rlOth2i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth2i3w);
        rlOth3i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth3i3w);
        rlOth4i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth4i3w);
        rlOth5i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth5i3w);
        rlOth6i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth6i3w);
        rlOth7i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth7i3w);
        rlOth8i3w = (RelativeLayout) rootView.findViewById(R.id.rlOth8i3w);
        rlSMi3w = (RelativeLayout) rootView.findViewById(R.id.rlSMi3w);
        rlENGi3w = (RelativeLayout) rootView.findViewById(R.id.rlENGi3w);
        rlselfyi3w = (RelativeLayout) rootView.findViewById(R.id.rlselfyi3w);

        llImg1i3w = (LinearLayout) rootView.findViewById(R.id.llImg1i3w);
        llImg2i3w = (LinearLayout) rootView.findViewById(R.id.llImg2i3w);
        llImg3i3w = (LinearLayout) rootView.findViewById(R.id.llImg3i3w);
        llImg4i3w = (LinearLayout) rootView.findViewById(R.id.llImg4i3w);
        llImg5i3w = (LinearLayout) rootView.findViewById(R.id.llImg5i3w);
        llImg6i3w = (LinearLayout) rootView.findViewById(R.id.llImg6i3w);
        llImg7i3w = (LinearLayout) rootView.findViewById(R.id.llImg7i3w);

        // ivVideo is bound to R.id.ivSelectVideo. ivTickVideo and tvVideo belong to the same video
        // row, which is clicked as llVideo.
        llVideo = (LinearLayout) rootView.findViewById(R.id.llVideo);
        tvVideo = (TextView) rootView.findViewById(R.id.tvVideo);
        ivVideo = (ImageView) rootView.findViewById(R.id.ivSelectVideo);
        ivTickVideo = (ImageView) rootView.findViewById(R.id.ivTickVideo);

        butFooteri3w = (Button) rootView.findViewById(R.id.butFooteri3w);
        tvMorei3w = (TextView) rootView.findViewById(R.id.tvMorei3w);
        svTopi3w = (ScrollView) rootView.findViewById(R.id.svTopi3w);


        recTThri3w = (ImageView) rootView.findViewById(R.id.recTThri3w);
        ivMorei3w = (ImageView) rootView.findViewById(R.id.ivMorei3w);
        ivChassisTi3w = (ImageView) rootView.findViewById(R.id.ivChassisTi3w);
        ivDmgi3w = (ImageView) rootView.findViewById(R.id.ivDmgi3w);
        ivFronti3w = (ImageView) rootView.findViewById(R.id.ivFronti3w);

        ivLhsidei3w = (ImageView) rootView.findViewById(R.id.ivLhsidei3w);
        ivRighti3w = (ImageView) rootView.findViewById(R.id.ivRighti3w);
        ivBacki3w = (ImageView) rootView.findViewById(R.id.ivBacki3w);
        ivChassisFrnti3w = (ImageView) rootView.findViewById(R.id.ivChassisFrnti3w);
        ivChassisBcki3w = (ImageView) rootView.findViewById(R.id.ivChassisBcki3w);
        ivCameraMorei3w = (ImageView) rootView.findViewById(R.id.ivCameraMorei3w);
        ivJkBdyi3w = (ImageView) rootView.findViewById(R.id.ivJkBdyi3w);
        ivLdBdyHosei3w = (ImageView) rootView.findViewById(R.id.ivLdBdyHosei3w);
        ivRci3w = (ImageView) rootView.findViewById(R.id.ivRci3w);
        ivUndSlpi3w = (ImageView) rootView.findViewById(R.id.ivUndSlpi3w);
        ivRcCpyi3w = (ImageView) rootView.findViewById(R.id.ivRcCpyi3w);
        ivInsCpyi3w = (ImageView) rootView.findViewById(R.id.ivInsCpyi3w);
        ivInvi3w = (ImageView) rootView.findViewById(R.id.ivInvi3w);
        ivPermitCpyi3w = (ImageView) rootView.findViewById(R.id.ivPermitCpyi3w);
        ivOth1i3w = (ImageView) rootView.findViewById(R.id.ivOth1i3w);
        ivOth2i3w = (ImageView) rootView.findViewById(R.id.ivOth2i3w);
        ivOth3i3w = (ImageView) rootView.findViewById(R.id.ivOth3i3w);
        ivOth4i3w = (ImageView) rootView.findViewById(R.id.ivOth4i3w);
        ivOth5i3w = (ImageView) rootView.findViewById(R.id.ivOth5i3w);
        ivOth6i3w = (ImageView) rootView.findViewById(R.id.ivOth6i3w);
        ivOth7i3w = (ImageView) rootView.findViewById(R.id.ivOth7i3w);
        ivOth8i3w = (ImageView) rootView.findViewById(R.id.ivOth8i3w);
        ivSMi3w = (ImageView) rootView.findViewById(R.id.ivSMi3w);
        ivENGi3w = (ImageView) rootView.findViewById(R.id.ivENGi3w);
        ivselfyi3w = (ImageView) rootView.findViewById(R.id.ivselfyi3w);

        // The More tile swaps these two icons: the dots are hidden and the tick is shown once the
        // extra rows are expanded.
        ivMoreDotsIcon = (ImageView) rootView.findViewById(R.id.ivMoreIcon);
        ivMoreTickIcon = (ImageView) rootView.findViewById(R.id.moreTicki3w);

        // Must come after all the lookups above. Each listener is attached to a field that is
        // assigned here, so an earlier call would find them null.
        onButClick();
        Log.i(TAG, "initView: "+PIMainscreen.strLeadId);

        // Two stored preference values decide whether images are requested. stepDetailPI equal to
        // "1" always triggers a request. Otherwise stepPlace is parsed as an integer, and any
        // value above 0 triggers one.
        String strStepRet = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String strStepSaved = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        // Both branches send the same request under the "getPIImage" tag, built by
        // jsonMakeforImage with only the token and lead id. Exceptions are printed, and the view
        // is still built.
        if (strStepRet.equals("1")) {
            try {
                Log.e(TAG, "1");
                WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforImage(), "getPIImage");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (Integer.parseInt(strStepSaved) > 0) {
                try {
                    Log.e(TAG, "2");
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getPIImage");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Clears the flag after it has been read, so the "1" branch fires only once each time some
        // other code sets stepDetailPI back to "1".
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "0");
        // Resets the More tile, so its first tap after this view is built only expands the extra
        // rows instead of opening the camera.
        PIMainscreen.boolMore = false;

        // Whether video is needed depends on the client. videoCaptured becomes "1" when the video
        // row is shown and "2" when it is hidden, and jsonMakeNewFlow sends that value under the
        // video_captured key.
        if (WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient)){
            llVideo.setVisibility(View.VISIBLE);
            videoCaptured = "1";
        }
        else {
            llVideo.setVisibility(View.GONE);
            videoCaptured = "2";
        }

        // Clears the selfie path each time the view is built. A selfie from an earlier session is
        // not uploaded unless a new one is captured, or jsonToText marks it "NA".
        PIMainscreen.strselfy = "";

    }

    /**
     * Builds the same response shape the server call would give, {"images": {...}, "status":
     * "true"}, from rows stored locally for the current lead, and passes it to JsonObjectParse
     * under "getPIImage". Both sources therefore go through one parsing path. With no rows, or a
     * null cursor, it asks the server instead.
     */
    public void loadImagesFromDB() throws Exception {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonImg = new JSONObject();
        // try-with-resources closes the cursor on every path, including the early server fallback.
        try (final Cursor cursor = sqlLiteAdapter.getAIImages(PIMainscreen.strLeadId)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                try {
                    // Steps through the rows by count and advances with moveToNext at the end of
                    // each pass, starting from the moveToFirst above.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        // Column 2 holds a UTF-8 JSON blob whose "img" member is the image data.
                        // Column 1 is the key the image is stored under in the images object.
                        byte[] decodedData = cursor.getBlob(2);
                        String imgJson = new String(decodedData, "UTF-8");
                        Log.i(TAG, " " + imgJson);
                        Log.i(TAG, " " + cursor.getString(0) + " " + cursor.getString(1));
                        JSONObject jObject = new JSONObject(imgJson);
                        // If two rows have the same column 1 key, the later row overwrites the
                        // earlier one.
                        jsonImg.put(cursor.getString(1), jObject.getString("img"));
                        cursor.moveToNext();
                    }
                    // Only reached when every row parsed. Any exception in the loop is logged and
                    // nothing is passed on, so no partial image set is handed to the parser.
                    jsonObject.put("images", jsonImg);
                    jsonObject.put("status", "true");
                    JsonObjectParse.Parse(getActivity(), context, jsonObject, "getPIImage");
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                // With nothing stored locally, the same "getPIImage" request is sent as in
                // initView.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getPIImage");
            }
        }
    }


    /**
     * Wires every tile. The numbers given to clickedImage here must match the cases in getLocation
     * and getImgJson, and the order of the checks in jsonMake. For example, slot 2 is
     * "damages_photo_close_up" and slot 28 is "selfie".
     */
    public void onButClick() {

        // The top tile uses slot 1, the same as the chassis-thumb tile below. It is the only tile
        // that sets clickedImageCon to 1, which lets the camera result tell the two apart.
        rlTopi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 1;
                clickedImage = 1;

                startActivityForResult(inte, 1);
            }
        });

        // Slot 1 feeds "chassis_thumb" through PIMainscreen.strChassisThumb in jsonMake.
        rlChassisTi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 1;

                startActivityForResult(inte, 1);
            }
        });

        // Slot 2 feeds "damages_photo_close_up" through PIMainscreen.strDmg.
        rlDmgi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 2;

                startActivityForResult(inte, 1);
            }
        });

        // Slots 3 to 6 feed front_side, left_side, right_side and back_side, in that order.
        rlFronti3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 3;

                startActivityForResult(inte, 1);
            }
        });

        rlLhsidei3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 4;

                startActivityForResult(inte, 1);
            }
        });

        rlRighti3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 5;

                startActivityForResult(inte, 1);
            }
        });

        rlBacki3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 6;

                startActivityForResult(inte, 1);
            }
        });
        // Slots 7 and 8 feed under_chassis_photo_front and under_chassis_photo_back.
        rlChassisFrnti3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickedImageCon=0;
                clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisBcki3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });

        rlMorei3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 9;
                startActivityForResult(inte, 1);
            }
        });
        // Slot 10 feeds "lifted_jack_and_body" and slot 11 feeds
        // "if_load_body_attached_with_hose".
        rlJkBdyi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });

        rlLdBdyHosei3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });
        // Slot 12 feeds "rc" and slot 13 feeds "undertaking_slip".
        rlRci3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });
        rlUndSlpi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });

        // Slot 14 is stored in PIMainscreen.strRcCopy but is sent under the key "chassis_no", and
        // jsonToText shows that same key in ivRcCpyi3w.
        rlRcCpyi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });
        // Slot 15 is previous_insurance_copy, 16 is invoice_copy and 17 is permit_copy.
        rlInsCpyi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });

        rlInvi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 16;
                startActivityForResult(inte, 1);
            }
        });
        rlPermitCpyi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 17;
                startActivityForResult(inte, 1);
            }
        });

        // Slot 18 feeds "speedometer" and slot 19 feeds "open_bonnet_and_engine_photo"; their
        // paths live in differently named PIMainscreen fields.
        rlSMi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 18;
                startActivityForResult(inte, 1);
            }
        });

        rlENGi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 19;
                startActivityForResult(inte, 1);
            }
        });
        // Slots 20 to 27 map one-to-one to others_1 through others_8.
        rlOth1i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 20;
                startActivityForResult(inte, 1);
            }
        });

        rlOth2i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 21;
                startActivityForResult(inte, 1);
            }
        });
        rlOth3i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 22;
                startActivityForResult(inte, 1);
            }
        });
        rlOth4i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 23;
                startActivityForResult(inte, 1);
            }
        });

        rlOth5i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 24;
                startActivityForResult(inte, 1);
            }
        });
        rlOth6i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 25;
                startActivityForResult(inte, 1);
            }
        });
        rlOth7i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 26;
                startActivityForResult(inte, 1);
            }
        });
        rlOth8i3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 27;
                startActivityForResult(inte, 1);
            }
        });

        // Slot 28 is the selfie, the last slot in the getLocation and getImgJson switches.
        rlselfyi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon=0;
                clickedImage = 28;
                startActivityForResult(inte, 1);
            }
        });

        // Slot 100 has no case in getLocation, so a call made while it is set changes no per-slot
        // field. Only the shared PIMainscreen latitude and longitude may be updated. Request code
        // 2 keeps the video result apart from camera results, which use 1. The extras pass this
        // class's simple name and a duration of 60.
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImage = 100;
                clickedImageCon = 0;
                Intent intent = new Intent(getActivity(), VideoCapture.class);
                intent.putExtra("FromClass", ValuationStepOneIns3w.class.getSimpleName());
                intent.putExtra("duration", 60);
                startActivityForResult(intent, 2);
            }
        });






        // Tapping More the first time after initView only expands the layout, because boolMore is
        // false, and then sets the flag. Later taps open the camera for slot 9
        // ("dumper_jack_and_body"). clickedImageCon is not reset on this path, so it keeps
        // whatever value the last tile left.
        rlMorei3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTopi3w.setVisibility(View.GONE);
                recTThri3w.setVisibility(View.GONE);
                ivMoreDotsIcon.setVisibility(View.GONE);
                ivMoreTickIcon.setVisibility(View.VISIBLE);

                ivMorei3w.setVisibility(View.VISIBLE);
                tvMorei3w.setVisibility(View.VISIBLE);
                llImg1i3w.setVisibility(View.VISIBLE);
                llImg2i3w.setVisibility(View.VISIBLE);
                llImg3i3w.setVisibility(View.VISIBLE);
                llImg4i3w.setVisibility(View.VISIBLE);
                llImg5i3w.setVisibility(View.VISIBLE);
                llImg6i3w.setVisibility(View.VISIBLE);
                llImg7i3w.setVisibility(View.VISIBLE);
                // Clears all margins on the scroll view, so the expanded list uses the full height
                // of its parent.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svTopi3w.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                svTopi3w.setLayoutParams(layoutParams);

                if(PIMainscreen.boolMore) {
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                }else {
                    PIMainscreen.boolMore=true;
                }

            }
        });

        // Checks run in a fixed order before any upload: a required video first, then the image
        // count, and each one stops with an alert. Any exception thrown while preparing the
        // request on the UI thread is caught and shown as the same "Unable to upload" alert.
        butFooteri3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient)) {
                        // tvVideo is the only sign checked for a captured video; an empty string
                        // blocks the upload.
                        if (tvVideo.getText().toString().equals("")) {
                            Util.alertMessage(getActivity(), "Please capture video");
                            return;
                        }
                    }
                    // The count check is skipped when the array is null. For example, 4 collected
                    // entries show the alert, while 5 or more pass.
                    if (WebServicesCall.jsonArrayImagesIns3W != null) {
                        Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImagesIns3W.length());
                        if (WebServicesCall.jsonArrayImagesIns3W.length() < 5) {
                            Util.alertMessage(getActivity(), "Please capture atleast 5 images");
                            return;
                        }
                    }

                    String user_type= Util.getstringvaluefromkey(getActivity(), "usertype");

                    // User type picks the flow. The new flow sends the collected images array and
                    // is given a ValuationStepTwoIns3w to move to. The old flow sends the per-slot
                    // object built by jsonMake, on a thread of its own.
                    if(UtilMethods.Companion.proceedWithNewFlow(user_type)){
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "PIStep1",new ValuationStepTwoIns3w());
                    }else{
                        // Activity and context are captured on the UI thread before the worker
                        // starts, so the posted callbacks use these references.
                        Activity act = getActivity();
                        Context ctx = getContext();
                        // jsonMake reads and encodes every image file, so it runs off the UI
                        // thread. The request itself is posted back to the UI thread once the
                        // object is built.
                        new Thread(() -> {
                            try {
                                JSONObject js = jsonMake();
                                act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "PIStep1"));
                            } catch (JSONException e) {
                                Log.i(TAG, "onClick: " + e.getMessage());
                                act.runOnUiThread(() -> Util.alertMessage(act, "Unable to upload images, please try again"));
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                    Util.alertMessage(getActivity(), "Unable to upload images, please try again");
                }
            }
        });
    }

    /**
     * New-flow request: token, lead id, reference number, the video flag, and the shared images
     * array that the footer's count check also inspects.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("int_refno", PIMainscreen.strLeadReq);
        // video_captured and videoCaptured come from CommonStepOneFragment. The value is "1" or
        // "2", as set in initView.
        jsonObject.put(video_captured,videoCaptured);

        jsonObject.put("images", WebServicesCall.jsonArrayImagesIns3W);
        return jsonObject;
    }


    /**
     * Smallest request, with only the access token and lead id, used for every "getPIImage" fetch.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        return jsonObject;
    }



    /**
     * Rotates by angle degrees around the origin. The returned bitmap is a new object the same
     * size as the source before rotation, with filtering on because true is passed.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Returns "" for an empty filename without touching the file system. Otherwise it decodes the
     * file and returns a data URI, "data:image/jpg;base64," followed by the JPEG bytes.
     */
    public static String imageToString(String filename) {
        if (filename.equals("")) {
            return "";
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inPurgeable and inInputShareable are legacy BitmapFactory hints; newer Android versions
        // ignore them.
        opts.inDither = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filename, opts);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 40 of 100 trades image detail for a smaller payload. Base64.DEFAULT also inserts
        // line breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
        byte[] image = stream.toByteArray();
        return "data:image/jpg;base64," + Base64.encodeToString(image, Base64.DEFAULT);
    }

    /**
     * Returns null for the "NA" marker that jsonToText sets on slots already on the server.
     * Otherwise it returns an object with the date, lat, lng, type "jpg" and the encoded image.
     * reqCode must use the same slot numbering as clickedImage.
     */
    public JSONObject getImgJson(String path, int reqCode) throws JSONException {
        JSONObject jsonimg = null;
        if (!path.equals("NA")) {
            jsonimg = new JSONObject();
            // These defaults remain only when reqCode matches no case, for example 100. A matched
            // case replaces them with the slot's static fields, which are null if getLocation
            // never stamped that slot.
            String  strlat="0.0", strlng="0.0", strDate ="";
            switch (reqCode){
                case 1:
                    strlat = strChassisTlat;
                    strlng = strChassisTlng;
                    strDate = strChassisTDate;
                    break;
                case 2:
                    strlat = strDmglat;
                    strlng = strDmglng;
                    strDate = strDmgDate;
                    break;
                case 3:
                    strlat = strFrontlat;
                    strlng = strFrontlng;
                    strDate = strFrontDate;
                    break;
                case 4:
                    strlat = strLhsidelat;
                    strlng = strLhsidelng;
                    strDate = strLhsideDate;
                    break;
                case 5:
                    strlat = strRightlat;
                    strlng = strRightlng;
                    strDate = strRightDate;
                    break;
                case 6:
                    strlat = strBacklat;
                    strlng = strBacklng;
                    strDate = strBackDate;
                    break;
                case 7:
                    strlat = strChassisFrntlat;
                    strlng = strChassisFrntlng;
                    strDate = strChassisFrntDate;
                    break;
                case 8:
                    strlat = strChassisBcklat;
                    strlng = strChassisBcklng;
                    strDate = strChassisBckDate;
                    break;
                case 9:
                    strlat = strMorelat;
                    strlng = strMorelng;
                    strDate = strMoreDate;
                    break;
                case 10:
                    strlat = strJkBdylat;
                    strlng = strJkBdylng;
                    strDate = strJkBdyDate;
                    break;
                case 11:
                    strlat = strLdBdyHoselat;
                    strlng = strLdBdyHoselng;
                    strDate = strLdBdyHoseDate;
                    break;
                case 12:
                    strlat = strRclat;
                    strlng = strRclng;
                    strDate = strRcDate;
                    break;
                case 13:
                    strlat = strUndSlplat;
                    strlng = strUndSlplng;
                    strDate = strUndSlpDate;
                    break;
                case 14:
                    strlat = strRcCpylat;
                    strlng = strRcCpylng;
                    strDate = strRcCpyDate;
                    break;
                case 15:
                    strlat = strInsCpylat;
                    strlng = strInsCpylng;
                    strDate = strInsCpyDate;
                    break;
                case 16:
                    strlat = strInvlat;
                    strlng = strInvlng;
                    strDate = strInvDate;
                    break;
                case 17:
                    strlat = strPermitCpylat;
                    strlng = strPermitCpylng;
                    strDate = strPermitCpyDate;
                    break;
                case 18:
                    strlat = strSMlat;
                    strlng = strSMlng;
                    strDate = strSMDate;
                    break;
                case 19:
                    strlat = strENGlat;
                    strlng = strENGlng;
                    strDate = strENGDate;
                    break;
                case 20:
                    strlat = strOth1lat;
                    strlng = strOth1lng;
                    strDate = strOth1Date;
                    break;
                case 21:
                    strlat = strOth2lat;
                    strlng = strOth2lng;
                    strDate = strOth2Date;
                    break;
                case 22:
                    strlat = strOth3lat;
                    strlng = strOth3lng;
                    strDate = strOth3Date;
                    break;
                case 23:
                    strlat = strOth4lat;
                    strlng = strOth4lng;
                    strDate = strOth4Date;
                    break;
                case 24:
                    strlat = strOth5lat;
                    strlng = strOth5lng;
                    strDate = strOth5Date;
                    break;
                case 25:
                    strlat = strOth6lat;
                    strlng = strOth6lng;
                    strDate = strOth6Date;
                    break;
                case 26:
                    strlat = strOth7lat;
                    strlng = strOth7lng;
                    strDate = strOth7Date;
                    break;
                case 27:
                    strlat = strOth8lat;
                    strlng = strOth8lng;
                    strDate = strOth8Date;
                    break;
                case 28:
                    strlat = strselfylat;
                    strlng = strselfylng;
                    strDate = strselfyDate;
                    break;
            }
            // JSONObject.put with a null value removes the key, so a slot that was never stamped
            // leaves out date, lat and lng rather than sending empty strings.
            jsonimg.put("date", strDate);
            jsonimg.put("lat", strlat);
            jsonimg.put("lng", strlng);
            jsonimg.put("type", "jpg");
            // Uses Util.imageToString to read and encode the file at path. A large file is read
            // and encoded here, which is why jsonMake runs on a worker thread.
            jsonimg.put("img", Util.imageToString(path));
        }

        return jsonimg;
    }

    /**
     * Builds the old-flow upload: token, lead id, request number, and an "images" object keyed by
     * slot name, each value taken from getImgJson. The progress dialog is shown and dismissed on
     * the UI thread.
     */
    public JSONObject jsonMake() throws JSONException {
        Log.i(TAG, "jsonMake: " + System.currentTimeMillis());
        // A one-element array lets the lambda below assign the dialog while the variable itself
        // stays effectively final. The dismiss posted later can then reach the same dialog.
        ProgressDialog[] progress = new ProgressDialog[1];
        // Both the show and the later dismiss are posted to the UI thread's queue in that order,
        // so the dismiss cannot run before the dialog exists.
        getActivity().runOnUiThread(() -> {
            progress[0] = new ProgressDialog(getContext());
            progress[0].setTitle("Data Uploading To Server...");
            progress[0].setMessage("Please Wait...");
            progress[0].setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress[0].show();
        });
        System.gc();

        JSONObject jsonObject = new JSONObject();
        // The old flow sends the reference number as "request_no", where jsonMakeNewFlow uses
        // "int_refno".
        jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("request_no", PIMainscreen.strLeadReq);

        // Slots are added in slot order, 1 to 28. An empty path skips the slot. A path of "NA"
        // makes getImgJson return null, and put then leaves the key out, so images already shown
        // from the server are not uploaded again.
        JSONObject imgJson = new JSONObject();

        if (!PIMainscreen.strChassisThumb.equals("")) {
            imgJson.put("chassis_thumb", getImgJson(PIMainscreen.strChassisThumb,1));
        }
        //strDmg
        if (!PIMainscreen.strDmg.equals("")) {
            imgJson.put("damages_photo_close_up", getImgJson(PIMainscreen.strDmg,2));
        }
        //strfront
        if (!PIMainscreen.strfront.equals("")) {
            imgJson.put("front_side", getImgJson(PIMainscreen.strfront,3));
        }
        //strLhside;
        if (!PIMainscreen.strLhside.equals("")) {
            imgJson.put("left_side", getImgJson(PIMainscreen.strLhside,4));
        }
        //strRhside
        if (!PIMainscreen.strRhside.equals("")) {
            imgJson.put("right_side", getImgJson(PIMainscreen.strRhside,5));
        }
        //strBack;
        if (!PIMainscreen.strBack.equals("")) {
            imgJson.put("back_side", getImgJson(PIMainscreen.strBack,6));
        }
        //strChassisFrnt
        if (!PIMainscreen.strChassisFrnt.equals("")) {
            imgJson.put("under_chassis_photo_front", getImgJson(PIMainscreen.strChassisFrnt,7));
        }
        //strChassisBck
        if (!PIMainscreen.strChassisBck.equals("")) {
            imgJson.put("under_chassis_photo_back", getImgJson(PIMainscreen.strChassisBck,8));
        }
        //strMore
        if (!PIMainscreen.strMore.equals("")) {
            imgJson.put("dumper_jack_and_body", getImgJson(PIMainscreen.strMore,9));
        }
        //strJackBody
        if (!PIMainscreen.strJackBody.equals("")) {
            imgJson.put("lifted_jack_and_body", getImgJson(PIMainscreen.strJackBody,10));
        }
        //strLoadBody
        if (!PIMainscreen.strLoadBody.equals("")) {
            imgJson.put("if_load_body_attached_with_hose", getImgJson(PIMainscreen.strLoadBody,11));
        }
        //strRc;
        if (!PIMainscreen.strRc.equals("")) {
            imgJson.put("rc", getImgJson(PIMainscreen.strRc,12));
        }
        //strUSlip
        if (!PIMainscreen.strUSlip.equals("")) {
            imgJson.put("undertaking_slip", getImgJson(PIMainscreen.strUSlip,13));
        }
        //strRcCopy;
        if (!PIMainscreen.strRcCopy.equals("")) {
            imgJson.put("chassis_no", getImgJson(PIMainscreen.strRcCopy,14));
        }
        //strPreviousInsCopy;
        if (!PIMainscreen.strPreviousInsCopy.equals("")) {
            imgJson.put("previous_insurance_copy", getImgJson(PIMainscreen.strPreviousInsCopy,15));
        }
        //strInvoice;
        if (!PIMainscreen.strInvoice.equals("")) {
            imgJson.put("invoice_copy", getImgJson(PIMainscreen.strInvoice,16));
        }
        //Permit
        if (!PIMainscreen.strPermit.equals("")) {
            imgJson.put("permit_copy", getImgJson(PIMainscreen.strPermit,17));
        }
        //SpeedoMeter
        if (!PIMainscreen.speedometer.equals("")) {
            imgJson.put("speedometer", getImgJson(PIMainscreen.speedometer,18));
        }
        //Engine
        if (!PIMainscreen.open_bonnet_and_engine_photo.equals("")) {
            imgJson.put("open_bonnet_and_engine_photo", getImgJson(PIMainscreen.open_bonnet_and_engine_photo,19));
        }
        //strOther1;
        if (!PIMainscreen.strOther1.equals("")) {
            imgJson.put("others_1", getImgJson(PIMainscreen.strOther1,20));
        }
        //strOther2;
        if (!PIMainscreen.strOther2.equals("")) {
            imgJson.put("others_2", getImgJson(PIMainscreen.strOther2,21));
        }
        //strOther3
        if (!PIMainscreen.strOther3.equals("")) {
            imgJson.put("others_3", getImgJson(PIMainscreen.strOther3,22));
        }
        //strOther4
        if (!PIMainscreen.strOther4.equals("")) {
            imgJson.put("others_4", getImgJson(PIMainscreen.strOther4,23));
        }
        //strOther5
        if (!PIMainscreen.strOther5.equals("")) {
            imgJson.put("others_5", getImgJson(PIMainscreen.strOther5,24));
        }
        //strOther6
        if (!PIMainscreen.strOther6.equals("")) {
            imgJson.put("others_6", getImgJson(PIMainscreen.strOther6,25));
        }
        //strOther7
        if (!PIMainscreen.strOther7.equals("")) {
            imgJson.put("others_7", getImgJson(PIMainscreen.strOther7,26));
        }
        //strOther8
        if (!PIMainscreen.strOther8.equals("")) {
            imgJson.put("others_8", getImgJson(PIMainscreen.strOther8,27));
        }

        //selfy
        if (!PIMainscreen.strselfy.equals("")) {
            imgJson.put("selfie", getImgJson(PIMainscreen.strselfy,28));
        }
        // Dismissed once every slot has been encoded, before "images" is attached. The caller then
        // sends the object from the UI thread.
        getActivity().runOnUiThread(() -> progress[0].dismiss());



        jsonObject.put("images", imgJson);
        Log.i(TAG, "jsonMake: " + System.currentTimeMillis());
        return jsonObject;
    }

    /**
     * Replaces the R.id.frame container with a new step-two fragment. If commit throws, for
     * example because state was already saved, it retries on a fresh transaction with
     * commitAllowingStateLoss, and a second failure is ignored.
     */
    public static void loadPage(String clickedCat) {
        ValuationStepTwoIns3w fragment = new ValuationStepTwoIns3w();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragment);
        try {
            ft.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
            } catch (Exception ex) {
            }
        }

    }


    /**
     * Same replace-and-retry as the overload above, except for one client compared
     * case-insensitively. That client skips step two and goes to PIMyJobFragment.
     */
    public static void loadPage() {
        if (!PIMainscreen.strClient.equalsIgnoreCase("COVER FOX")) {
            ValuationStepTwoIns3w fragment = new ValuationStepTwoIns3w();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, fragment);
            try {
                ft.commit();
            } catch (Exception e) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
                } catch (Exception ex) {

                }
            }
        } else {
            // This branch commits with commitAllowingStateLoss directly, with no plain commit
            // attempt first.
            PIMyJobFragment fragment = new PIMyJobFragment();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, fragment);
            ft.commitAllowingStateLoss();

        }

    }

    /**
     * Stamps the slot currently in clickedImage with a location and the time. It tries GPS first
     * and falls back to the network provider when GPS gives no fix.
     */
    public static void getLocation() {
        // get location
        Double latitude = 0.0, longitude = 0.0;

        // The static context must already be set by initView, or the service is built with null.
        LocationService locationService = new LocationService(context);
        Location loc = locationService
                .getLocation(LocationManager.GPS_PROVIDER,context);
        if (loc != null) {
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
        } else {
            loc = locationService
                    .getLocation(LocationManager.NETWORK_PROVIDER,context);
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
            }
        }

        // Twelve-hour clock with an AM/PM marker, so a capture at 14:05 is stored as "02:05:00 PM"
        // after the date. Setting lenient off has no effect on formatting, only on parsing.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        df.setLenient(false);
        Date today = new Date();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String todayAsString = df.format(today);


        // A latitude of exactly 0.0 counts as "no fix", and the last known PIMainscreen
        // coordinates are reused. A real fix overwrites them, so later captures without a fix
        // inherit it.
        if (latitude == null || latitude == 0.0) {
            latitude = PIMainscreen.latitude;
            longitude = PIMainscreen.longitude;
        } else {
            PIMainscreen.latitude = latitude;
            PIMainscreen.longitude = longitude;
        }

        // Each case writes the three fields that getImgJson reads for the same number. A slot
        // outside 1 to 28, such as 100 for video, writes nothing here.
        switch (clickedImage) {
            case 1:
                strChassisTlat = String.valueOf(latitude);
                strChassisTlng = String.valueOf(longitude);
                strChassisTDate = todayAsString;
                break;
            case 2:
                strDmglat = String.valueOf(latitude);
                strDmglng = String.valueOf(longitude);
                strDmgDate = todayAsString;
                break;
            case 3:
                strFrontlat = String.valueOf(latitude);
                strFrontlng = String.valueOf(longitude);
                strFrontDate = todayAsString;
                break;
            case 4:
                strLhsidelat = String.valueOf(latitude);
                strLhsidelng = String.valueOf(longitude);
                strLhsideDate = todayAsString;
                break;
            case 5:
                strRightlat = String.valueOf(latitude);
                strRightlng = String.valueOf(longitude);
                strRightDate = todayAsString;
                break;
            case 6:
                strBacklat = String.valueOf(latitude);
                strBacklng = String.valueOf(longitude);
                strBackDate = todayAsString;
                break;
            case 7:
                strChassisFrntlat = String.valueOf(latitude);
                strChassisFrntlng = String.valueOf(longitude);
                strChassisFrntDate = todayAsString;
                break;
            case 8:
                strChassisBcklat = String.valueOf(latitude);
                strChassisBcklng = String.valueOf(longitude);
                strChassisBckDate = todayAsString;
                break;

            case 9:
                strMorelat = String.valueOf(latitude);
                strMorelng = String.valueOf(longitude);
                strMoreDate = todayAsString;
                break;
            case 10:
                strJkBdylat = String.valueOf(latitude);
                strJkBdylng = String.valueOf(longitude);
                strJkBdyDate = todayAsString;
                break;

            case 11:
                strLdBdyHoselat = String.valueOf(latitude);
                strLdBdyHoselng = String.valueOf(longitude);
                strLdBdyHoseDate = todayAsString;
                break;
            case 12:
                strRclat = String.valueOf(latitude);
                strRclng = String.valueOf(longitude);
                strRcDate = todayAsString;
                break;
            case 13:
                strUndSlplat = String.valueOf(latitude);
                strUndSlplng = String.valueOf(longitude);
                strUndSlpDate = todayAsString;
                break;
            case 14:
                strRcCpylat = String.valueOf(latitude);
                strRcCpylng = String.valueOf(longitude);
                strRcCpyDate = todayAsString;
                break;
            case 15:
                strInsCpylat = String.valueOf(latitude);
                strInsCpylng = String.valueOf(longitude);
                strInsCpyDate = todayAsString;
                break;
            case 16:
                strInvlat = String.valueOf(latitude);
                strInvlng = String.valueOf(longitude);
                strInvDate = todayAsString;
                break;
            case 17:
                strPermitCpylat = String.valueOf(latitude);
                strPermitCpylng = String.valueOf(longitude);
                strPermitCpyDate = todayAsString;
                break;
            case 18:
                strSMlat = String.valueOf(latitude);
                strSMlng = String.valueOf(longitude);
                strSMDate = todayAsString;
                break;
            case 19:
                strENGlat = String.valueOf(latitude);
                strENGlng = String.valueOf(longitude);
                strENGDate = todayAsString;
                break;
            case 20:
                strOth1lat = String.valueOf(latitude);
                strOth1lng = String.valueOf(longitude);
                strOth1Date = todayAsString;
                break;
            case 21:
                strOth2lat = String.valueOf(latitude);
                strOth2lng = String.valueOf(longitude);
                strOth2Date = todayAsString;
                break;
            case 22:
                strOth3lat = String.valueOf(latitude);
                strOth3lng = String.valueOf(longitude);
                strOth3Date = todayAsString;
                break;
            case 23:
                strOth4lat = String.valueOf(latitude);
                strOth4lng = String.valueOf(longitude);
                strOth4Date = todayAsString;
                break;
            case 24:
                strOth5lat = String.valueOf(latitude);
                strOth5lng = String.valueOf(longitude);
                strOth5Date = todayAsString;
                break;
            case 25:
                strOth6lat = String.valueOf(latitude);
                strOth6lng = String.valueOf(longitude);
                strOth6Date = todayAsString;
                break;
            case 26:
                strOth7lat = String.valueOf(latitude);
                strOth7lng = String.valueOf(longitude);
                strOth7Date = todayAsString;
                break;
            case 27:
                strOth8lat = String.valueOf(latitude);
                strOth8lng = String.valueOf(longitude);
                strOth8Date = todayAsString;
                break;
            case 28:
                strselfylat = String.valueOf(latitude);
                strselfylng = String.valueOf(longitude);
                strselfyDate = todayAsString;
                break;
        }
    }


    /**
     * Takes an object of image URLs keyed by the same names jsonMake sends. Each non-empty URL is
     * loaded into its tile with ImageLoad, and the matching PIMainscreen path is set to "NA".
     * Missing keys read as "" through optString and are skipped. Any exception is logged, and the
     * remaining keys are then left unprocessed.
     */
    public static void jsonToText(JSONObject jsonObject) {
        try {
            // Keeps the whole object in PIMainscreen for other code; the checks below read through
            // that stored reference.
            PIMainscreen.staticImgURLPI=jsonObject;
            if (!PIMainscreen.staticImgURLPI.optString("chassis_thumb").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("chassis_thumb"), ValuationStepOneIns3w.ivChassisTi3w).execute();
                // "NA" makes jsonMake skip this slot and also satisfies jsonMake's non-empty
                // check, so a slot that already has a server image is not re-encoded.
                PIMainscreen.strChassisThumb = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("damages_photo_close_up").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("damages_photo_close_up"), ValuationStepOneIns3w.ivDmgi3w).execute();
                PIMainscreen.strDmg = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("front_side").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("front_side"), ValuationStepOneIns3w.ivFronti3w).execute();
                PIMainscreen.strfront = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("left_side").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("left_side"), ValuationStepOneIns3w.ivLhsidei3w).execute();
                PIMainscreen.strLhside = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("right_side").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("right_side"), ValuationStepOneIns3w.ivRighti3w).execute();
                PIMainscreen.strRhside = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("back_side").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("back_side"), ValuationStepOneIns3w.ivBacki3w).execute();
                PIMainscreen.strBack = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("under_chassis_photo_front").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("under_chassis_photo_front"), ValuationStepOneIns3w.ivChassisFrnti3w).execute();
                PIMainscreen.strChassisFrnt = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("under_chassis_photo_back").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("under_chassis_photo_back"), ValuationStepOneIns3w.ivChassisBcki3w).execute();
                PIMainscreen.strChassisBck = "NA";
            }

            // "dumper_jack_and_body" is shown in ivCameraMorei3w and sets strMore, the path used
            // by slot 9.
            if (!PIMainscreen.staticImgURLPI.optString("dumper_jack_and_body").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("dumper_jack_and_body"), ValuationStepOneIns3w.ivCameraMorei3w).execute();
                PIMainscreen.strMore = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("lifted_jack_and_body").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("lifted_jack_and_body"), ValuationStepOneIns3w.ivJkBdyi3w).execute();
                PIMainscreen.strJackBody = "NA";
            }

            if (!PIMainscreen.staticImgURLPI.optString("if_load_body_attached_with_hose").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("if_load_body_attached_with_hose"), ValuationStepOneIns3w.ivLdBdyHosei3w).execute();
                PIMainscreen.strLoadBody = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("rc").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("rc"), ValuationStepOneIns3w.ivRci3w).execute();
                PIMainscreen.strRc= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("undertaking_slip").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("undertaking_slip"), ValuationStepOneIns3w.ivUndSlpi3w).execute();
                PIMainscreen.strUSlip= "NA";
            }
            // The "chassis_no" key belongs to the RC-copy tile and its strRcCopy path, slot 14.
            if (!PIMainscreen.staticImgURLPI.optString("chassis_no").equals("")) {

                new ImageLoad(PIMainscreen.staticImgURLPI.optString("chassis_no"), ValuationStepOneIns3w.ivRcCpyi3w).execute();
                PIMainscreen.strRcCopy= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("previous_insurance_copy").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("previous_insurance_copy"), ValuationStepOneIns3w.ivInsCpyi3w).execute();
                PIMainscreen.strPreviousInsCopy = "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("invoice_copy").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("invoice_copy"), ValuationStepOneIns3w.ivInvi3w).execute();
                PIMainscreen.strInvoice= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("permit_copy").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("permit_copy"), ValuationStepOneIns3w.ivPermitCpyi3w).execute();
                PIMainscreen.strPermit= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("speedometer").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("speedometer"), ValuationStepOneIns3w.ivSMi3w).execute();
                PIMainscreen.speedometer= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("open_bonnet_and_engine_photo").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("open_bonnet_and_engine_photo"), ValuationStepOneIns3w.ivENGi3w).execute();
                PIMainscreen.open_bonnet_and_engine_photo= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_1").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_1"), ValuationStepOneIns3w.ivOth1i3w).execute();
                PIMainscreen.strOther1= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_2").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_2"), ValuationStepOneIns3w.ivOth2i3w).execute();
                PIMainscreen.strOther2= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_3").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_3"), ValuationStepOneIns3w.ivOth3i3w).execute();
                PIMainscreen.strOther3= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_4").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_4"), ValuationStepOneIns3w.ivOth4i3w).execute();
                PIMainscreen.strOther4= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_5").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_5"), ValuationStepOneIns3w.ivOth5i3w).execute();
                PIMainscreen.strOther5= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_6").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_6"), ValuationStepOneIns3w.ivOth6i3w).execute();
                PIMainscreen.strOther6= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_7").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_7"), ValuationStepOneIns3w.ivOth7i3w).execute();
                PIMainscreen.strOther7= "NA";
            }
            if (!PIMainscreen.staticImgURLPI.optString("others_8").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("others_8"), ValuationStepOneIns3w.ivOth8i3w).execute();
                PIMainscreen.strOther8= "NA";
            }

            // The selfie is checked last. Because initView clears strselfy, this is the only way
            // it comes back to "NA" without a new capture.
            if (!PIMainscreen.staticImgURLPI.optString("selfie").equals("")) {
                new ImageLoad(PIMainscreen.staticImgURLPI.optString("selfie"), ValuationStepOneIns3w.ivselfyi3w).execute();
                PIMainscreen.strselfy= "NA";
            }


        }catch (Exception e){
            Log.e(TAG,e.toString());
            e.printStackTrace();
        }

    }


    /**
     * Writes nothing into outState. The step's captured paths and stamps live in static fields and
     * PIMainscreen, not in the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
