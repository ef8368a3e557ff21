/*
 * Runs the first photo step of a valuation. The screen is a grid of image tiles: tapping most
 * tiles opens the Camara3wPassenger activity, long-pressing one previews its captured file, and a
 * Next button uploads the set. Captured file paths live in static String fields of Mainscreen,
 * where "" means not yet captured and "NA" means the image came from the server and is drawn by
 * ImageLoad instead of read from a local file. initView wires the views and listeners, may ask the
 * server for saved images with a "getImage" call, and resets the sixteen required paths; onStart
 * then paints local thumbnails. The static jsonToText fills tiles from a server response and the
 * static loadPage swaps in ValuationStepTwo3wp, and both depend on static fields that initView
 * must have set first.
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
import android.view.Menu;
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Camara3wPassenger;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view reference and shared value here is static, so all instances share them and static
 * methods such as jsonToText and loadPage can reach them; each call to initView overwrites them
 * with the views of the newest screen.
 */
public class ValuationStepOne3wPsgr extends Fragment {
    public static String TAG = "ValuationStepOne3wPsgr";
    /**
     * One image view per slot. iv3d1 to iv3d4 show the damage1 to damage4 images, and
     * ivCameraMore3wp shows the strChassis image that belongs to the More tile.
     */
    public static ImageView ivCameraMore3wp, recTThr3wp, iv3d1, iv3d2, iv3d3, iv3d4, ivFront3wp, ivRhside3wp, ivLhside3wp, ivRear3wp, ivDashBoard3wp, ivPsgrSeat3wp, ivOdometer3wp, ivChassisIMP3wp, ivEngComp3wp, ivRearAxle3wp, ivTyreSet13wp, ivTyreSet23wp, ivTyreSet33wp, ivRC, ivrcBack, ivMoreTick3wp, ivMore3wp, ivins_cert, ivfit_cert, ivpol_cert, ivnp, ivroad_tax, ivadhar_copy,ivMoreIcon;
    /**
     * Tappable containers, one per slot, that carry the click and long-click listeners set in
     * onButClick; rlTop3wp and rlMore3wp also drive how the extra rows expand and how capture
     * starts.
     */
    public static RelativeLayout rlfront3wp, rlRhside3wp, rlLhside3wp, rlRear3wp, rlDashBoard3wp, rlPsgrSeat3wp, rlOdometer3wp, rlChassisIMP3wp, rlMore3wp, rlEngComp3wp, rlRearAxle3wp, rlTyreSet13wp, rlTyreSet23wp, rlTyreSet33wp, rlRC, rlrcBack, rl3d1, rl3d2, rl3d3, rl3d4, rlins_cert, rlfit_cert, rlpol_cert, rlnp, rlroad_tax, rladhar_copy, rlTop3wp;
    /**
     * Rows that the rlMore3wp tap makes visible; llImg33wp and llImg43wp take part only when
     * Mainscreen.strIs_gps equals "1".
     */
    public static LinearLayout llImg13wp, llImg23wp, llImg33wp, llImg43wp, llImg53wp, llTop3wp, ll3ImgDamage1;
    public static Activity activity;
    public static Button butNext3wp;
    /**
     * clickedImage holds the slot number of the next capture, from 1 to 26 as assigned in
     * onButClick. clickedImageCon is 1 only after a tap on rlTop3wp. Both are public static, so
     * code outside this class can read which tile started the camera.
     */
    public static int clickedImage, clickedImageCon;
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Saved in initView so that the static loadPage can begin a fragment transaction without an
     * instance.
     */
    public static FragmentManager fragmentM;
    public static ScrollView svTop3wp;
    public static TextView tvMore3wp;
    static String Damage1Lat, Damage1Long, Damage1Date, Damage2Lat, Damage2Long, Damage2Date, Damage3Lat, Damage3Long, Damage3Date, Damage4Lat, Damage4Long, Damage4Date, tyre1Lat, tyre1Long, tyre1Date, tyre2Lat, tyre2Long, tyre2Date, engineLat, engineLong, engineDate, engineNoLat, engineNoLong, engineNoDate, chassisNoLat, chassisNoLong, chassisNoDate, chassisImpLat, chassisImpLong, chassisImpDate, rearDate, rearLat, rearLong, rhSideDate, rhSideLat, rhSideLong, lhSideDate, lhSideLat, lhSideLong, odoInterior3Lat, odoInterior3Long, odoInterior3Date, rcBackLat, rcBackLong, rcBackDate, rcCopyLat, rcCopyLong, rcCopyDate;
    /**
     * Intent for the Camara3wPassenger activity. It is built once per initView and shared by every
     * capture listener, and no extras are added, so the slot is passed only through the static
     * clickedImage fields.
     */
    Intent inte;
    Menu menu;
    Boolean hideAction = false;
    Boolean show = false;
    Boolean hide = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        Mainscreen.currFragName = getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step_one_3w_psgr, container, false);

        initView(rootView);

        return rootView;
    }

    public void initView(View rootView) {
        fragmentM = getFragmentManager();
        // Each new view starts with clickedImageCon at 0 and with boolMore false, so the first tap
        // on rlMore3wp only expands the section and does not open the camera.
        clickedImageCon = 0;
        Mainscreen.boolMore = false;
        Mainscreen.stepOne = "3WP";
        activity = getActivity();
        dbAdapter = AISQLLiteAdapter.getInstance(getActivity());
        // A fresh Intent per view; every capture listener below reuses this same object.
        inte = new Intent(getActivity(), Camara3wPassenger.class);

        // Every findViewById result goes into a static field. The listeners, showImages and
        // jsonToText dereference these fields, so all lookups must run before onButClick and
        // before any server response reaches jsonToText.
        rlTop3wp = rootView.findViewById(R.id.rlTop3wp);
        rlfront3wp = rootView.findViewById(R.id.rlfront3wp);
        rlRhside3wp = rootView.findViewById(R.id.rlRhside3wp);
        rlLhside3wp = rootView.findViewById(R.id.rlLhside3wp);
        rlRear3wp = rootView.findViewById(R.id.rlRear3wp);
        rlDashBoard3wp = rootView.findViewById(R.id.rlDashBoard3wp);
        rlPsgrSeat3wp = rootView.findViewById(R.id.rlPsgrSeat3wp);
        rlOdometer3wp = rootView.findViewById(R.id.rlOdometer3wp);
        rlChassisIMP3wp = rootView.findViewById(R.id.rlChassisIMP3wp);
        rlMore3wp = rootView.findViewById(R.id.rlMore3wp);
        rlEngComp3wp = rootView.findViewById(R.id.rlEngComp3wp);
        rlRearAxle3wp = rootView.findViewById(R.id.rlRearAxle3wp);
        rlTyreSet13wp = rootView.findViewById(R.id.rlTyreSet13wp);
        rlTyreSet23wp = rootView.findViewById(R.id.rlTyreSet23wp);
        rlTyreSet33wp = rootView.findViewById(R.id.rlTyreSet33wp);
        rlRC = rootView.findViewById(R.id.rlRC);
        rlrcBack = rootView.findViewById(R.id.rlrcBack);
        ll3ImgDamage1 = rootView.findViewById(R.id.ll3ImgDamage1);
        rl3d1 = rootView.findViewById(R.id.rl3d1);
        rl3d2 = rootView.findViewById(R.id.rl3d2);
        rl3d3 = rootView.findViewById(R.id.rl3d3);
        rl3d4 = rootView.findViewById(R.id.rl3d4);
        butNext3wp = rootView.findViewById(R.id.butNext3wp);
        llImg13wp = rootView.findViewById(R.id.llImg13wp);
        llImg23wp = rootView.findViewById(R.id.llImg23wp);
        llImg53wp = rootView.findViewById(R.id.llImg53wp);
        svTop3wp = rootView.findViewById(R.id.svTop3wp);
        recTThr3wp = rootView.findViewById(R.id.recTThr3wp);
        ivMore3wp = rootView.findViewById(R.id.ivMore3wp);
        ivCameraMore3wp = rootView.findViewById(R.id.ivCameraMore3wp);
        tvMore3wp = rootView.findViewById(R.id.tvMore3wp);
        llTop3wp = rootView.findViewById(R.id.llTop3wp);

        ivFront3wp = rootView.findViewById(R.id.ivFront3wp);
        ivRhside3wp = rootView.findViewById(R.id.ivRhside3wp);
        ivLhside3wp = rootView.findViewById(R.id.ivLhside3wp);
        ivRear3wp = rootView.findViewById(R.id.ivRear3wp);
        ivDashBoard3wp = rootView.findViewById(R.id.ivDashBoard3wp);
        ivPsgrSeat3wp = rootView.findViewById(R.id.ivPsgrSeat3wp);
        ivOdometer3wp = rootView.findViewById(R.id.ivOdometer3wp);
        ivChassisIMP3wp = rootView.findViewById(R.id.ivChassisIMP3wp);
        ivEngComp3wp = rootView.findViewById(R.id.ivEngComp3wp);
        ivRearAxle3wp = rootView.findViewById(R.id.ivRearAxle3wp);
        ivTyreSet13wp = rootView.findViewById(R.id.ivTyreSet13wp);
        ivTyreSet23wp = rootView.findViewById(R.id.ivTyreSet23wp);
        ivTyreSet33wp = rootView.findViewById(R.id.ivTyreSet33wp);
        ivRC = rootView.findViewById(R.id.ivRC);
        ivrcBack = rootView.findViewById(R.id.ivrcBack);
        ivMoreTick3wp = rootView.findViewById(R.id.moreTick3wp);
        ivMoreIcon = rootView.findViewById(R.id.more_dots_icon);

        iv3d1 = rootView.findViewById(R.id.iv3d1);
        iv3d2 = rootView.findViewById(R.id.iv3d2);
        iv3d3 = rootView.findViewById(R.id.iv3d3);
        iv3d4 = rootView.findViewById(R.id.iv3d4);


        // Certificate tiles and the two rows hidden alongside them; they are only usable when
        // Mainscreen.strIs_gps equals "1".
        rlins_cert = rootView.findViewById(R.id.rlins_cert);
        rlfit_cert = rootView.findViewById(R.id.rlfit_cert);
        rlpol_cert = rootView.findViewById(R.id.rlpol_cert);
        rlnp = rootView.findViewById(R.id.rlnp);
        rlroad_tax = rootView.findViewById(R.id.rlroad_tax);
        rladhar_copy = rootView.findViewById(R.id.rladhar_copy);
        llImg33wp = rootView.findViewById(R.id.llImg33wp);
        llImg43wp = rootView.findViewById(R.id.llImg43wp);

        ivins_cert = rootView.findViewById(R.id.ivins_cert);
        ivfit_cert = rootView.findViewById(R.id.ivfit_cert);
        ivpol_cert = rootView.findViewById(R.id.ivpol_cert);
        ivnp = rootView.findViewById(R.id.ivnp);
        ivroad_tax = rootView.findViewById(R.id.ivroad_tax);
        ivadhar_copy = rootView.findViewById(R.id.ivadhar_copy);

        // When strIs_gps is anything other than "1", the six certificate tiles and rows 3 and 4
        // are set to GONE, so they take no space and cannot be tapped. jsonToText skips restoring
        // those images under the same rule.
        if(!Mainscreen.strIs_gps.equals("1")) {
            rlins_cert.setVisibility(View.GONE);
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);
            llImg33wp.setVisibility(View.GONE);
            llImg43wp.setVisibility(View.GONE);
        }

        // Hides the shared search toolbar of Mainscreen while this step is showing.
        Mainscreen.toolbar_search.setVisibility(View.GONE);
        // Listeners are attached only after every view is found, because onButClick dereferences
        // each static view field.
        onButClick();

        // step1final and stepDetail are string values stored by key through Util. step1final is
        // only logged here; in onStart a non-empty step1final decides whether thumbnails are
        // painted.
        String strstep1 = Util.getstringvaluefromkey(getActivity(), "step1final");
        String strdetail = Util.getstringvaluefromkey(getActivity(), "stepDetail");
        Log.i(TAG, "initView: " + strstep1);
        Log.i(TAG, "initView: " + strdetail);


        // A stepDetail of "1" starts one request for the lead's saved images under the "getImage"
        // tag, with a body built by jsonMakeforImage. If building that body throws a
        // JSONException, it is printed and the screen carries on without the request.
        if (strdetail.equals("1")) {
            try {
                WebServicesCall.webCall(activity, getContext(), jsonMakeforImage(), "getImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Setting stepDetail back to "0" straight away means a later initView on this screen does
        // not repeat the getImage request unless the value is set to "1" again.
        Util.setvalueAgainstKey(activity, "stepDetail", "0");
        // A non-empty lead document path is decoded and shown on the RC tile as a starting
        // picture. It does not set strRc, so for the Next check the RC slot still counts as not
        // captured.
        if (!Mainscreen.strLeadDocument.equals("")) {
            Bitmap bit = Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument);
                ivRC.setImageBitmap(bit);
        }


        // Runs last, so the sixteen required paths are "" when onStart follows. The damage and
        // certificate paths keep whatever values they had.
        clearImageVariables();
    }

    /**
     * Resets exactly the sixteen paths that the Next button requires, so a freshly created screen
     * asks for the full set again. strDmg1 to strDmg4 and the six certificate paths are left
     * untouched.
     */
    private void clearImageVariables() {
        Mainscreen.strfront = "";
        Mainscreen.strRhside = "";
        Mainscreen.strLhside = "";
        Mainscreen.strRear = "";
        Mainscreen.strDashBoard = "";
        Mainscreen.strPsgrSeat = "";
        Mainscreen.strOdometer = "";
        Mainscreen.strChassisIMP = "";
        Mainscreen.strChassis = "";
        Mainscreen.strEngComp = "";
        Mainscreen.strRearAxle = "";
        Mainscreen.strTyre1 = "";
        Mainscreen.strTyre2 = "";
        Mainscreen.strTyre3 = "";
        Mainscreen.strRc = "";
        Mainscreen.strRcBack = "";

    }

    @Override
    public void onStart() {
        super.onStart();

        if (!Util.getstringvaluefromkey(getActivity(), "step1final").equals("")) {
            new Thread(new Runnable() {
                public void run() {
                    activity.runOnUiThread(() -> showImages());
                }
            }).start();
        }

    }

    /**
     * Checks every slot in a fixed order. Each path that is neither "" nor "NA" is decoded through
     * Mainscreen.decodeFile with 100, 100 and the path, and the result is set on the matching
     * view. Slots holding "" keep what the layout shows. Slots holding "NA" are skipped because
     * jsonToText has already started an ImageLoad into them. The single bit variable only carries
     * the latest decode from one step to the next.
     */
    private void showImages() {

        Bitmap bit = null;
        if (!Mainscreen.strfront.equals("") && !Mainscreen.strfront.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strfront);
                ivFront3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strRhside.equals("") && !Mainscreen.strRhside.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strRhside);
                ivRhside3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strLhside.equals("") && !Mainscreen.strLhside.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strLhside);
                ivLhside3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strRear.equals("") && !Mainscreen.strRear.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strRear);
                ivRear3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strDashBoard.equals("") && !Mainscreen.strDashBoard.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strDashBoard);
                ivDashBoard3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strPsgrSeat.equals("") && !Mainscreen.strPsgrSeat.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strPsgrSeat);
                ivPsgrSeat3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strOdometer.equals("") && !Mainscreen.strOdometer.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strOdometer);
                ivOdometer3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassisIMP.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strChassisIMP);
                ivChassisIMP3wp.setImageBitmap(bit);
        }
        // strChassis belongs to the More tile, so it is painted on ivCameraMore3wp instead of a
        // view of its own.
        if (!Mainscreen.strChassis.equals("") && !Mainscreen.strChassis.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strChassis);
                ivCameraMore3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strEngComp.equals("") && !Mainscreen.strEngComp.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strEngComp);
                ivEngComp3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strRearAxle.equals("") && !Mainscreen.strRearAxle.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strRearAxle);
                ivRearAxle3wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strTyre1.equals("") && !Mainscreen.strTyre1.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strTyre1);
                ivTyreSet13wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strTyre2.equals("") && !Mainscreen.strTyre2.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strTyre2);
                ivTyreSet23wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strTyre3.equals("") && !Mainscreen.strTyre3.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strTyre3);
                ivTyreSet33wp.setImageBitmap(bit);
        }
        if (!Mainscreen.strRc.equals("") && !Mainscreen.strRc.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strRc);
                ivRC.setImageBitmap(bit);
        }
        if (!Mainscreen.strRcBack.equals("") && !Mainscreen.strRcBack.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strRcBack);
                ivrcBack.setImageBitmap(bit);
        }
        // Damage images go to iv3d1 to iv3d4 in order. These four paths are optional and are not
        // reset by clearImageVariables.
        if (!Mainscreen.strDmg1.equals("") && !Mainscreen.strDmg1.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strDmg1);
                iv3d1.setImageBitmap(bit);
        }

        if (!Mainscreen.strDmg2.equals("") && !Mainscreen.strDmg2.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strDmg2);
                iv3d2.setImageBitmap(bit);
        }
        if (!Mainscreen.strDmg3.equals("") && !Mainscreen.strDmg3.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strDmg3);
                iv3d3.setImageBitmap(bit);
        }
        if (!Mainscreen.strDmg4.equals("") && !Mainscreen.strDmg4.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strDmg4);
                iv3d4.setImageBitmap(bit);
        }

        // Certificate paths are painted whenever they are set, whatever strIs_gps holds. When
        // strIs_gps is not "1" their tiles are GONE, so the painted image is not seen.
        if (!Mainscreen.strins_cert.equals("") && !Mainscreen.strins_cert.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strins_cert);
                ivins_cert.setImageBitmap(bit);
        }
        if (!Mainscreen.strfit_cert.equals("") && !Mainscreen.strfit_cert.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strfit_cert);
                ivfit_cert.setImageBitmap(bit);
        }
        if (!Mainscreen.strpol_cert.equals("") && !Mainscreen.strpol_cert.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strpol_cert);
                ivpol_cert.setImageBitmap(bit);
        }
        if (!Mainscreen.strnp.equals("") && !Mainscreen.strnp.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strnp);
                ivnp.setImageBitmap(bit);
        }
        if (!Mainscreen.strroad_tax.equals("") && !Mainscreen.strroad_tax.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.strroad_tax);
                ivroad_tax.setImageBitmap(bit);
        }
        if (!Mainscreen.stradhar_copy.equals("") && !Mainscreen.stradhar_copy.equals("NA")) {
            bit = Mainscreen.decodeFile(100, 100, Mainscreen.stradhar_copy);
                ivadhar_copy.setImageBitmap(bit);
        }
    }

    /**
     * Attaches one tap listener per tile and a long-press listener to most tiles. Every tap
     * listener stores a slot number in clickedImage and launches inte with request code 1. The
     * numbering: 1 front, 2 Rhside, 3 Lhside, 4 Rear, 5 DashBoard, 6 PsgrSeat, 7 Odometer, 8
     * ChassisIMP, 9 More, 10 EngComp, 11 RearAxle, 12 to 14 TyreSet1 to TyreSet3, 15 RC, 16
     * rcBack, 17 to 20 3d1 to 3d4, and 21 to 26 ins_cert, fit_cert, pol_cert, np, road_tax and
     * adhar_copy.
     */
    public void onButClick() {


        rlrcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                // 16 marks the rcBack slot. clickedImageCon goes back to 0 so that an earlier tap
                // on the top tile does not carry over into this capture.
                clickedImage = 16;
                startActivityForResult(inte, 1);            }
        });

        rl3d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                // 17 to 20 belong to the four damage tiles in order, matching the strDmg1 to
                // strDmg4 paths that their long presses preview.
                clickedImage = 17;
                startActivityForResult(inte, 1);            }
        });
        rl3d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 18;
                startActivityForResult(inte, 1);            }
        });
        rl3d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 19;
                startActivityForResult(inte, 1);            }
        });
        rl3d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 20;
                startActivityForResult(inte, 1);            }
        });

        rlins_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                // 21 to 26 cover the certificate tiles, which can be tapped only when strIs_gps is
                // "1", since initView makes them GONE otherwise.
                clickedImage = 21;
                startActivityForResult(inte, 1);            }
        });

        rlfit_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 22;
                startActivityForResult(inte, 1);            }
        });

        rlpol_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 23;
                startActivityForResult(inte, 1);            }
        });

        rlnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 24;
                startActivityForResult(inte, 1);            }
        });

        rlroad_tax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 25;
                startActivityForResult(inte, 1);            }
        });
        rladhar_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 26;
                startActivityForResult(inte, 1);            }
        });

        // The "" check skips empty slots, and loadPhoto itself returns early on "NA", so only
        // locally captured files open in the preview. Returning true consumes the long press, so
        // the tap listener on the same tile does not also fire.
        rlrcBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRcBack.equals("")) {loadPhoto(Mainscreen.strRcBack);}
                return true;
            }
        });
        rl3d1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg1.equals("")) {loadPhoto(Mainscreen.strDmg1);}
                return true;
            }
        });
        rl3d2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg2.equals("")) {loadPhoto(Mainscreen.strDmg2);}
                return true;
            }
        });
        rl3d3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg3.equals("")) {loadPhoto(Mainscreen.strDmg3);}
                return true;
            }
        });
        rl3d4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg4.equals("")) {loadPhoto(Mainscreen.strDmg4);}
                return true;
            }
        });

        rlins_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strins_cert.equals("")) {loadPhoto(Mainscreen.strins_cert);}
                return true;
            }
        });
        rlfit_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfit_cert.equals("")) {loadPhoto(Mainscreen.strfit_cert);}
                return true;
            }
        });
        rlpol_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strpol_cert.equals("")) {loadPhoto(Mainscreen.strpol_cert);}
                return true;
            }
        });
        rlnp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strnp.equals("")) {loadPhoto(Mainscreen.strnp);}
                return true;
            }
        });
        rlroad_tax.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strroad_tax.equals("")) {loadPhoto(Mainscreen.strroad_tax);}
                return true;
            }
        });
        rladhar_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.stradhar_copy.equals("")) {loadPhoto(Mainscreen.stradhar_copy);}
                return true;
            }
        });

        // rlTop3wp uses the same slot number 1 as the front tile, but it is the only listener that
        // sets clickedImageCon to 1. That lets code reading the static fields tell the two entry
        // points apart.
        rlTop3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 1;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });

        rlfront3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plain front tile resets clickedImageCon to 0 before using slot number 1.
                clickedImageCon = 0;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });

        rlRhside3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 2;
                startActivityForResult(inte, 1);
            }
        });

        rlLhside3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 3;
                startActivityForResult(inte, 1);
            }
        });

        rlRear3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 4;
                startActivityForResult(inte, 1);
            }
        });

        rlDashBoard3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 5;
                startActivityForResult(inte, 1);
            }
        });

        rlPsgrSeat3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 6;
                startActivityForResult(inte, 1);
            }
        });

        rlOdometer3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });

        rlChassisIMP3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });
        // Number 9 is not used by any of these tiles; only the More tile uses it, and only from
        // its second tap onward.
        rlEngComp3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });
        rlRearAxle3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreSet13wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreSet23wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreSet33wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });
        rlRC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });

        rlfront3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfront.equals("")) {
                    loadPhoto(Mainscreen.strfront);
                }
                return true;
            }
        });
        rlRhside3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRhside.equals("")) {
                    loadPhoto(Mainscreen.strRhside);
                }
                return true;
            }
        });
        rlLhside3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strLhside.equals("")) {
                    loadPhoto(Mainscreen.strLhside);
                }
                return true;
            }
        });
        rlRear3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRear.equals("")) {
                    loadPhoto(Mainscreen.strRear);
                }
                return true;
            }
        });
        rlDashBoard3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDashBoard.equals("")) {
                    loadPhoto(Mainscreen.strDashBoard);
                }
                return true;
            }
        });
        rlPsgrSeat3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strPsgrSeat.equals("")) {
                    loadPhoto(Mainscreen.strPsgrSeat);
                }
                return true;
            }
        });
        rlOdometer3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strOdometer.equals("")) {
                    loadPhoto(Mainscreen.strOdometer);
                }
                return true;
            }
        });
        rlChassisIMP3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassisIMP.equals("")) {
                    loadPhoto(Mainscreen.strChassisIMP);
                }
                return true;
            }
        });
        // A long press on the More tile previews strChassis, the same path that showImages paints
        // on ivCameraMore3wp.
        rlMore3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassis.equals("")) {
                    loadPhoto(Mainscreen.strChassis);
                }
                return true;
            }
        });
        rlEngComp3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strEngComp.equals("")) {
                    loadPhoto(Mainscreen.strEngComp);
                }
                return true;
            }
        });
        rlRearAxle3wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRearAxle.equals("")) {
                    loadPhoto(Mainscreen.strRearAxle);
                }
                return true;
            }
        });
        rlTyreSet13wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre1.equals("")) {
                    loadPhoto(Mainscreen.strTyre1);
                }
                return true;
            }
        });
        rlTyreSet23wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!Mainscreen.strTyre2.equals("")) {
                    loadPhoto(Mainscreen.strTyre2);
                }
                return true;
            }
        });
        rlTyreSet33wp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre3.equals("")) {
                    loadPhoto(Mainscreen.strTyre3);
                }
                return true;
            }
        });
        rlRC.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRc.equals("")) {
                    loadPhoto(Mainscreen.strRc);
                }

                return true;
            }
        });

        // Every tap expands the extra section. The top tile, the dots icon and recTThr3wp are
        // hidden. The tick, the camera icon, the More image and its label are shown, so ivMore3wp
        // ends up visible after the brief GONE.
        rlMore3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rlTop3wp.setVisibility(View.GONE);
                ivMore3wp.setVisibility(View.GONE);

                ivMoreIcon.setVisibility(View.GONE);
                recTThr3wp.setVisibility(View.GONE);

                ivMoreTick3wp.setVisibility(View.VISIBLE);
                ivCameraMore3wp.setVisibility(View.VISIBLE);
                ivMore3wp.setVisibility(View.VISIBLE);
                tvMore3wp.setVisibility(View.VISIBLE);


                // Rows 1, 2 and 5 and the damage row always appear. Rows 3 and 4, which initView
                // hides together with the certificate tiles, appear only when strIs_gps is "1",
                // following the same rule.
                llImg13wp.setVisibility(View.VISIBLE);
                llImg23wp.setVisibility(View.VISIBLE);
                llImg53wp.setVisibility(View.VISIBLE);
                ll3ImgDamage1.setVisibility(View.VISIBLE);
                if(Mainscreen.strIs_gps.equals("1")){
                    llImg33wp.setVisibility(View.VISIBLE);
                    llImg43wp.setVisibility(View.VISIBLE);
                }

                // Sets all four margins of svTop3wp to 0 through its RelativeLayout parameters.
                // The cast holds only while the scroll view's parent in the layout is a
                // RelativeLayout.
                RelativeLayout.LayoutParams rlparams = (RelativeLayout.LayoutParams) svTop3wp.getLayoutParams();
                rlparams.setMargins(0, 0, 0, 0);
                svTop3wp.setLayoutParams(rlparams);

                // boolMore makes the More tile a two-step control. While boolMore is false, as set
                // in initView, a tap only expands the section and sets it to true; every later tap
                // launches capture number 9. clickedImageCon is not touched here, so it keeps the
                // value left by the last other tap.
                if (Mainscreen.boolMore) {
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    Mainscreen.boolMore = true;
                }
            }
        });

        butNext3wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logs how many entries jsonArrayImg3W holds, which is the array the new flow
                // sends as its images.
                Log.i(TAG, "onClick: "+WebServicesCall.jsonArrayImg3W.length());

                // All sixteen required paths must be non-empty. "NA" counts as filled, so images
                // restored from the server pass the check, while damage and certificate images are
                // optional. For example, with fifteen captures and strRcBack still "", the user
                // sees only the Please capture all images alert and nothing is sent.
                if (!Mainscreen.strfront.equals("") && !Mainscreen.strRhside.equals("") && !Mainscreen.strLhside.equals("") && !Mainscreen.strRear.equals("") && !Mainscreen.strDashBoard.equals("") && !Mainscreen.strPsgrSeat.equals("") && !Mainscreen.strOdometer.equals("") && !Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassis.equals("") && !Mainscreen.strEngComp.equals("") && !Mainscreen.strRearAxle.equals("") && !Mainscreen.strTyre1.equals("") && !Mainscreen.strTyre2.equals("") && !Mainscreen.strTyre3.equals("") && !Mainscreen.strRc.equals("") && !Mainscreen.strRcBack.equals("")) {
                    try {
                        String userType = Util.getstringvaluefromkey(activity, "usertype");
                        // This is set before the request is built, and the catch below clears it
                        // again if building or sending the request throws.
                        Mainscreen.isValuationInProgress = true;

                        // The user type stored at login chooses the flow. The new flow sends the
                        // images already collected in jsonArrayImg3W and names ValuationStepTwo3wp
                        // as the next screen. The legacy flow builds base64 images from the local
                        // paths, on a thread of its own.
                        if(UtilMethods.Companion.proceedWithNewFlow(userType)) {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "step1", new ValuationStepTwo3wp());
                        }else{
                            // The activity and context are taken on the UI thread before the
                            // worker starts. The worker then uses these references instead of
                            // calling getActivity from a background thread, where it returns null
                            // once the fragment is detached.
                            Activity act = getActivity();
                            Context ctx = getContext();
                            new Thread(() -> {
                                try {
                                    // jsonMake runs on the worker because it decodes and
                                    // base64-encodes up to twenty files. Only the network call is
                                    // posted back to the UI thread, under the "FWStep1" tag.
                                    JSONObject js = jsonMake();
                                    act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "FWStep1"));
                                } catch (JSONException e) {
                                    // This catch runs on the worker, so the flag is cleared here
                                    // and the alert is posted to the UI thread, where dialogs must
                                    // be shown.
                                    e.printStackTrace();
                                    Mainscreen.isValuationInProgress = false;
                                    act.runOnUiThread(() -> Util.alertMessage(act, "Upload failed, please try again"));
                                }
                            }).start();
                        }

                    } catch (Exception e) {
                        // Catches anything thrown on the UI thread inside this block, such as a
                        // failure in jsonMakeNewFlow, in webCallNewFlow or in starting the worker;
                        // errors inside the worker are handled by its own catch.
                        e.printStackTrace();
                        Mainscreen.isValuationInProgress = false;
                        Util.alertMessage(getActivity(), "Upload failed, please try again");
                    }
                } else {
                    Util.alertMessage(getActivity(), "Please capture all images");
                }
            }
        });
    }

    /**
     * Shows one file at full size in a dialog with a Close button. The "NA" guard is needed
     * because restored images have no local file to read. The file is decoded at its own
     * resolution with BitmapFactory. If decoding fails the bitmap is null and the ImageView shows
     * nothing.
     */
    private void loadPhoto(String strpath) {
        if (strpath.equals("NA")) return;

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // popup_imageview is inflated against the activity's layout_root view, and its fullimage
        // view receives the decoded bitmap.
        View layout = inflater.inflate(R.layout.popup_imageview, (ViewGroup) getActivity().findViewById(R.id.layout_root));
        ImageView image = layout.findViewById(R.id.fullimage);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDither = false;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        Bitmap bmp = (BitmapFactory.decodeFile(strpath, opt));

        image.setImageBitmap(bmp);
        dialog.setView(layout);
        dialog.setNegativeButton("Close", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        dialog.create();
        dialog.show();
    }

    /**
     * Returns a new bitmap that is source turned clockwise by angle degrees, with filtering on,
     * and leaves source unchanged. The bounds grow to fit the turned image, so 90 degrees on a 400
     * by 300 bitmap yields 300 by 400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Returns "" for an empty path. Otherwise it decodes the file, re-encodes it as JPEG at
     * quality 40 and returns the base64 text behind a data:image/jpg;base64, prefix, so the result
     * can be used as a data URI. A path that BitmapFactory cannot decode gives a null bitmap, and
     * the compress call then throws a NullPointerException.
     */
    public static String imageToString(String imgPath) {
        if (imgPath.equals("")) {
            return "";
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
            byte[] byte_arr = stream.toByteArray();

            return "data:image/jpg;base64," + Base64.encodeToString(byte_arr, Base64.DEFAULT);
        }
    }

    /**
     * Wraps one image as an object with type "jpg" and img holding Util.imageToString of the path.
     * This uses the Util version, not the static imageToString in this class. For "NA" it returns
     * null, and JSONObject.put with a null value leaves the key out, so jsonMake does not send
     * server-restored images again.
     */
    public JSONObject getImgJson(String imgPath) throws JSONException {
        if (!imgPath.equals("NA")) {
            JSONObject jsonImg = new JSONObject();
            jsonImg.put("type", "jpg");
            jsonImg.put("img", Util.imageToString(imgPath));
            return jsonImg;

        } else {

            return null;
        }
    }

    /**
     * Builds the legacy step-one payload: access_token from the stored accessToken value, lead_id
     * and lead_refno from Mainscreen, and an images object. It is meant to run off the UI thread.
     * That is why the progress dialog is created and dismissed through runOnUiThread, and why it
     * is held in a one-element array that the lambda can assign.
     */
    public JSONObject jsonMake() throws JSONException {

        final ProgressDialog[] progress = new ProgressDialog[1];
        // The dialog is shown and dismissed on the UI thread, while the encoding below runs on the
        // calling thread for as long as it takes.
        activity.runOnUiThread(() -> {
            progress[0] = new ProgressDialog(getContext());
            progress[0].setTitle("Data Uploading To Server...");
            progress[0].setMessage("Please Wait...");
            progress[0].setCancelable(false);
            progress[0].show();
        });
        // System.gc only asks the runtime to collect before the run of bitmap decodes; the runtime
        // may ignore the request.
        System.gc();

        JSONObject json = new JSONObject();

        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("lead_id", Mainscreen.strLeadId);
        json.put("lead_refno", Mainscreen.strLeadReq);
        // Each non-empty slot is added under a fixed server key. For example, strDashBoard goes in
        // as interior1, strPsgrSeat as interior2, strOdometer as interior3 and strChassis as
        // chassis_num. Empty slots are left out, and the certificate paths are not part of this
        // payload.
        JSONObject jsonImg = new JSONObject();

        if (!Mainscreen.strfront.equals("")) {
            jsonImg.put("front_img", getImgJson(Mainscreen.strfront));
        }
        if (!Mainscreen.strRhside.equals("")) {
            jsonImg.put("right_side", getImgJson(Mainscreen.strRhside));
        }
        if (!Mainscreen.strLhside.equals("")) {
            jsonImg.put("left_side", getImgJson(Mainscreen.strLhside));
        }
        if (!Mainscreen.strRear.equals("")) {
            jsonImg.put("rear_img", getImgJson(Mainscreen.strRear));
        }
        if (!Mainscreen.strDashBoard.equals("")) {
            jsonImg.put("interior1", getImgJson(Mainscreen.strDashBoard));
        }
        if (!Mainscreen.strPsgrSeat.equals("")) {
            jsonImg.put("interior2", getImgJson(Mainscreen.strPsgrSeat));
        }
        if (!Mainscreen.strOdometer.equals("")) {
            jsonImg.put("interior3", getImgJson(Mainscreen.strOdometer));
        }
        if (!Mainscreen.strChassisIMP.equals("")) {
            jsonImg.put("chassis_imprint", getImgJson(Mainscreen.strChassisIMP));
        }
        if (!Mainscreen.strChassis.equals("")) {
            jsonImg.put("chassis_num", getImgJson(Mainscreen.strChassis));
        }
        if (!Mainscreen.strEngComp.equals("")) {
            jsonImg.put("engine_img", getImgJson(Mainscreen.strEngComp));
        }
        if (!Mainscreen.strRearAxle.equals("")) {
            jsonImg.put("axle", getImgJson(Mainscreen.strRearAxle));
        }
        if (!Mainscreen.strTyre1.equals("")) {
            jsonImg.put("tyre1", getImgJson(Mainscreen.strTyre1));
        }
        if (!Mainscreen.strTyre2.equals("")) {
            jsonImg.put("tyre2", getImgJson(Mainscreen.strTyre2));
        }
        if (!Mainscreen.strTyre3.equals("")) {
            jsonImg.put("tyre3", getImgJson(Mainscreen.strTyre3));
        }
        if (!Mainscreen.strRc.equals("")) {
            jsonImg.put("rc_img", getImgJson(Mainscreen.strRc));
        }
        if (!Mainscreen.strRcBack.equals("")) {
            jsonImg.put("rc_back", getImgJson(Mainscreen.strRcBack));
        }
        if (!Mainscreen.strDmg1.equals("")) {
            jsonImg.put("damage1", getImgJson(Mainscreen.strDmg1));
        }
        if (!Mainscreen.strDmg2.equals("")) {
            jsonImg.put("damage2", getImgJson(Mainscreen.strDmg2));
        }
        if (!Mainscreen.strDmg3.equals("")) {
            jsonImg.put("damage3", getImgJson(Mainscreen.strDmg3));
        }
        if (!Mainscreen.strDmg4.equals("")) {
            jsonImg.put("damage4", getImgJson(Mainscreen.strDmg4));
        }
        json.put("images", jsonImg);

        // The show and the dismiss are posted to the same UI queue in that order, so the dialog
        // exists and is showing by the time the dismiss runs.
        activity.runOnUiThread(() -> progress[0].dismiss());

        return json;
    }

    /**
     * Builds the new-flow payload with the same access_token, lead_id and lead_refno, and puts
     * jsonArrayImg3W as the images value instead of reading any files. It runs on the UI thread
     * from the Next listener, so the dialog is built directly, and it is shown and dismissed
     * within this one call.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {

        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle("Data Uploading To Server...");
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        progress.show();
        System.gc();

        JSONObject json = new JSONObject();

        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("lead_id", Mainscreen.strLeadId);
        json.put("lead_refno", Mainscreen.strLeadReq);
        json.put("images", WebServicesCall.jsonArrayImg3W);

        progress.dismiss();

        return json;
    }

    /**
     * Static, so it can be called without an instance; it relies on fragmentM from the last
     * initView. It replaces the content of R.id.frame with a new ValuationStepTwo3wp. commit
     * throws IllegalStateException once the activity has saved its state, so the catch retries on
     * a fresh transaction with commitAllowingStateLoss, which accepts that the change may be lost
     * if the activity is restored. A second failure is ignored and the screen stays as it is.
     */
    public static void loadPage() {

        Fragment frag = new ValuationStepTwo3wp();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, frag);

        try {
            ft.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, frag).commitAllowingStateLoss();
            } catch (Exception e1) {
            }
        }

    }

    /**
     * Body for the getImage request sent from initView, holding only lead_id.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("lead_id", Mainscreen.strLeadId);
        return json;
    }

    /**
     * Static handler for a saved-images response object. It stores the whole object in
     * Mainscreen.staticImgURL, copies the lead id and reference, and then, for each image key with
     * a non-empty value, starts an ImageLoad into the matching view and sets that slot's path to
     * "NA". optString gives "" for an absent key, so missing images leave their slot untouched.
     * For example, a response without rc_back keeps strRcBack as "", and Next still asks for that
     * capture.
     */
    public static void jsonToText(JSONObject arr) {
        try {
            Mainscreen.staticImgURL = arr;
            Mainscreen.strLeadId = arr.optString("lead_id");
            Mainscreen.strLeadReq = arr.optString("lead_refno");


            // Marking a slot "NA" lets it pass the Next check and makes showImages, loadPhoto and
            // getImgJson skip it, since no local file exists for it.
            if (!arr.optString("front_img").equals("")) {
                new ImageLoad(arr.optString("front_img"), ivFront3wp).execute();
                Mainscreen.strfront = "NA";
            }

            if (!arr.optString("right_side").equals("")) {
                new ImageLoad(arr.optString("right_side"), ivRhside3wp).execute();
                Mainscreen.strRhside = "NA";
            }
            if (!arr.optString("left_side").equals("")) {
                new ImageLoad(arr.optString("left_side"), ivLhside3wp).execute();
                Mainscreen.strLhside = "NA";
            }
            if (!arr.optString("rear_img").equals("")) {
                new ImageLoad(arr.optString("rear_img"), ivRear3wp).execute();
                Mainscreen.strRear = "NA";
            }
            if (!arr.optString("interior1").equals("")) {
                new ImageLoad(arr.optString("interior1"), ivDashBoard3wp).execute();
                Mainscreen.strDashBoard = "NA";
            }
            if (!arr.optString("interior2").equals("")) {
                new ImageLoad(arr.optString("interior2"), ivPsgrSeat3wp).execute();
                Mainscreen.strPsgrSeat = "NA";
            }
            if (!arr.optString("interior3").equals("")) {
                new ImageLoad(arr.optString("interior3"), ivOdometer3wp).execute();
                Mainscreen.strOdometer = "NA";
            }
            if (!arr.optString("chassis_imprint").equals("")) {
                new ImageLoad(arr.optString("chassis_imprint"), ivChassisIMP3wp).execute();
                Mainscreen.strChassisIMP = "NA";
            }
            // chassis_num fills the More tile's view ivCameraMore3wp and the strChassis path,
            // matching the key jsonMake uses for that path.
            if (!arr.optString("chassis_num").equals("")) {
                new ImageLoad(arr.optString("chassis_num"), ivCameraMore3wp).execute();
                Mainscreen.strChassis = "NA";
            }
            if (!arr.optString("engine_img").equals("")) {
                new ImageLoad(arr.optString("engine_img"), ivEngComp3wp).execute();
                Mainscreen.strEngComp = "NA";
            }
            if (!arr.optString("axle").equals("")) {
                new ImageLoad(arr.optString("axle"), ivRearAxle3wp).execute();
                Mainscreen.strRearAxle = "NA";
            }
            if (!arr.optString("tyre1").equals("")) {
                new ImageLoad(arr.optString("tyre1"), ivTyreSet13wp).execute();
                Mainscreen.strTyre1 = "NA";
            }
            if (!arr.optString("tyre2").equals("")) {
                new ImageLoad(arr.optString("tyre2"), ivTyreSet23wp).execute();
                Mainscreen.strTyre2 = "NA";
            }
            if (!arr.optString("tyre3").equals("")) {
                new ImageLoad(arr.optString("tyre3"), ivTyreSet33wp).execute();
                Mainscreen.strTyre3 = "NA";
            }
            if (!arr.optString("rc_img").equals("")) {
                new ImageLoad(arr.optString("rc_img"), ivRC).execute();
                Mainscreen.strRc = "NA";
            }
            if (!arr.optString("rc_back").equals("")) {
                new ImageLoad(arr.optString("rc_back"), ivrcBack).execute();
                Mainscreen.strRcBack = "NA";
            }
            // damage1 to damage4 fill iv3d1 to iv3d4 and the strDmg paths, the same pairing that
            // showImages and jsonMake use.
            if (!arr.optString("damage1").equals("")) {
                new ImageLoad(arr.optString("damage1"), iv3d1).execute();
                Mainscreen.strDmg1 = "NA";
            }
            if (!arr.optString("damage2").equals("")) {
                new ImageLoad(arr.optString("damage2"), iv3d2).execute();
                Mainscreen.strDmg2 = "NA";
            }
            if (!arr.optString("damage3").equals("")) {
                new ImageLoad(arr.optString("damage3"), iv3d3).execute();
                Mainscreen.strDmg3 = "NA";
            }
            if (!arr.optString("damage4").equals("")) {
                new ImageLoad(arr.optString("damage4"), iv3d4).execute();
                Mainscreen.strDmg4 = "NA";
            }

            // Certificate images are restored only when strIs_gps is "1", the same rule initView
            // uses to show those tiles; their server keys carry an il_ prefix.
            if(Mainscreen.strIs_gps.equals("1")) {

                if (!arr.optString("il_insurance_certificate").equals("")) {
                    new ImageLoad(arr.optString("il_insurance_certificate"), ivins_cert).execute();
                    Mainscreen.strins_cert = "NA";
                }
                if (!arr.optString("il_fitness_certificate").equals("")) {
                    new ImageLoad(arr.optString("il_fitness_certificate"), ivfit_cert).execute();
                    Mainscreen.strfit_cert = "NA";
                }
                if (!arr.optString("il_pollution_certificate").equals("")) {
                    new ImageLoad(arr.optString("il_pollution_certificate"), ivpol_cert).execute();
                    Mainscreen.strpol_cert = "NA";
                }
                if (!arr.optString("il_national_permit").equals("")) {
                    new ImageLoad(arr.optString("il_national_permit"), ivnp).execute();
                    Mainscreen.strnp = "NA";
                }
                if (!arr.optString("il_road_tax").equals("")) {
                    new ImageLoad(arr.optString("il_road_tax"), ivroad_tax).execute();
                    Mainscreen.strroad_tax = "NA";
                }
                if (!arr.optString("il_adhar_copy_or_number").equals("")) {
                    new ImageLoad(arr.optString("il_adhar_copy_or_number"), ivadhar_copy).execute();
                    Mainscreen.stradhar_copy = "NA";
                }
            }

        } catch (Exception e) {
            // An exception stops the remaining keys from being read, but any loads already started
            // keep running; the error is only logged.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

}
