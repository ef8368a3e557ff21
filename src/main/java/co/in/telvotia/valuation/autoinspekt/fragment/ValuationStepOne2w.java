/*
 * Runs the first step of a two-wheeler valuation: a grid of image slots where a tap opens the
 * CameraTwoWRetail activity and a long press shows the stored file full size. Captured file paths
 * and lead details live in static fields of Mainscreen. This fragment reads them to draw
 * thumbnails, to check that twelve required images exist, and to build the upload request. A slot
 * holding "NA" has its image on the server, drawn by jsonToText through ImageLoad. initView must
 * run first, because it fills the static view and manager fields that the static jsonToText and
 * fragmentLoad depend on.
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraTwoWRetail;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most views and the tap code are public static fields, so they can be reached without an
 * instance. Creating another instance of this fragment overwrites them with that instance's views.
 */
public class ValuationStepOne2w extends Fragment {
    /**
     * Also written into Mainscreen.currFragName on every onCreateView, so it doubles as the name
     * this screen is known by there.
     */
    public static String TAG = "ValuationStepOne2w";

    /**
     * Assigned in initView from the inflated layout and null until then. The tap listeners,
     * showImages and jsonToText all depend on that assignment having happened.
     */
    public static RelativeLayout rlRhside2w, rlLhside2w, rlRear2w, rlTyre2w, rlTyreRear2w, rlChassisImp2w, rlChassisNo2w, rlEngineNo2w, rlOdometer2w, rlEng2w, rlRc2w,rlTop2w;
    ScrollView svTop2w;
    /**
     * Thumbnail views, one per slot. Each is filled either by showImages from a local path or by
     * jsonToText through ImageLoad, whichever ran last.
     */
    public static ImageView ivRhside2w, ivLhside2w, ivRear2w, ivTyre2w, ivTyreRear2w, ivChassisImp2w, ivChassisNo2w, ivEngineNo2w, ivOdometer2w, ivEng2w, ivRc2w,ivrc_copy,ivd1,ivd2,ivd3,ivd4,ivins_cert,ivfit_cert,ivpol_cert,ivnp,ivroad_tax,ivadhar_copy;
    /**
     * The same camera intent is reused by every tap and carries no extras. The slot being captured
     * is conveyed only through the static clickedImage value set just before each launch.
     */
    Intent inte;
    /**
     * Refreshed by every initView, so it always refers to the most recently created view's manager
     * and activity.
     */
    public static FragmentManager fragmentM;
    public static Activity activity;
    /**
     * clickedImage holds the slot code of the last camera launch, from 1 to 22. clickedImageCon is
     * set to 1 only by the rlTop2w tap; every other tap and initView reset it to 0.
     */
    public static int clickedImage, clickedImageCon;
    public static TextView tvMore2w, tvOdoMtr2w;
    public static Button butFooter2w;
    public static ImageView moreTick, ivMore, ivHideMore, recTThr;
    public static RelativeLayout rlrc_copy,rld1,rld2,rld3,rld4;
    public static LinearLayout llImg2W,llImgDamage1,llImgDamage2,llImg12W,llImg22W;
    /**
     * The six document slots. initView hides them unless Mainscreen.strIs_gps is "1".
     */
    public static RelativeLayout rlins_cert,rlfit_cert,rlpol_cert,rlnp,rlroad_tax,rladhar_copy;
    Boolean hideAction = false, show = false, hide = false;
    /**
     * Static copy of the fragment's context, refreshed in initView alongside activity.
     */
    static Context context;
    String rhSideLat = "0.0", rhSideLong = "0.0", rhSideDate = "0.0";
    String lhSideLat = "0.0", lhSideLong = "0.0", lhSideDate = "0.0";
    String rearLat = "0.0", rearLong = "0.0", rearDate = "0.0";
    String tyre1Lat = "0.0", tyre1Long = "0.0", tyre1Date = "0.0";
    String tyre2Lat = "0.0", tyre2Long = "0.0", tyre2Date = "0.0";
    String rcCopyLat = "0.0", rcCopyLong = "0.0", rcCopyDate = "0.0";
    String rcBackLat = "0.0", rcBackLong = "0.0", rcBackDate = "0.0";
    String chassisImpLat = "0.0", chassisImpLong = "0.0", chassisImpDate = "0.0";
    String chassisNoLat = "0.0", chassisNoLong = "0.0", chassisNoDate = "0.0";
    String engineNoLat = "0.0", engineNoLong = "0.0", engineNoDate = "0.0";
    String engineLat = "0.0", engineLong = "0.0", engineDate = "0.0";
    String odoInterior3Lat = "0.0", odoInterior3Long = "0.0", odoInterior3Date = "0.0";
    String Damage1Lat = "0.0", Damage1Long = "0.0", Damage1Date = "0.0";
    String Damage2Lat = "0.0", Damage2Long = "0.0", Damage2Date = "0.0";
    String Damage3Lat = "0.0", Damage3Long = "0.0", Damage3Date = "0.0";
    String Damage4Lat = "0.0", Damage4Long = "0.0", Damage4Date = "0.0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records this screen as current in Mainscreen before inflating. initView then finds and
        // wires every view before the view is returned to the framework.
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = TAG;
        View view = inflater.inflate(R.layout.valuation_stepone_2w, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        // Kept statically so that the static fragmentLoad can swap in step two without holding a
        // fragment instance.
        fragmentM = (getFragmentManager());
        clickedImageCon = 0;
        activity = getActivity();
        context = getContext();
        Mainscreen.stepOne = "2W";

        // Built once per view and shared by all tap listeners below. getActivity() is non-null
        // here because onCreateView runs while the fragment is attached.
        inte = new Intent(getActivity(), CameraTwoWRetail.class);
        rlTop2w = (RelativeLayout) view.findViewById(R.id.rlTop2w);
        rlRhside2w = (RelativeLayout) view.findViewById(R.id.rlRhside2w);
        rlLhside2w = (RelativeLayout) view.findViewById(R.id.rlLhside2w);
        rlRear2w = (RelativeLayout) view.findViewById(R.id.rlRear2w);
        rlTyre2w = (RelativeLayout) view.findViewById(R.id.rlTyre2w);
        rlTyreRear2w = (RelativeLayout) view.findViewById(R.id.rlTyreRear2w);
        rlChassisImp2w = (RelativeLayout) view.findViewById(R.id.rlChassisImp2w);
        rlChassisNo2w = (RelativeLayout) view.findViewById(R.id.rlChassisNo2w);
        rlEngineNo2w = (RelativeLayout) view.findViewById(R.id.rlEngineNo2w);
        rlOdometer2w = (RelativeLayout) view.findViewById(R.id.rlOdometer2w);
        rlEng2w = (RelativeLayout) view.findViewById(R.id.rlEng2w);
        rlRc2w = (RelativeLayout) view.findViewById(R.id.rlRc2w);
        rlrc_copy = (RelativeLayout) view.findViewById(R.id.rlrc_copy);
        rld1 = (RelativeLayout) view.findViewById(R.id.rld1);
        rld2 = (RelativeLayout) view.findViewById(R.id.rld2);
        rld3 = (RelativeLayout) view.findViewById(R.id.rld3);
        rld4 = (RelativeLayout) view.findViewById(R.id.rld4);
        llImg2W = (LinearLayout) view.findViewById(R.id.llImg2W);

        butFooter2w = (Button) view.findViewById(R.id.butFooter2w);
        tvMore2w = (TextView) view.findViewById(R.id.tvRc2w);
        svTop2w = (ScrollView) view.findViewById(R.id.svTop2w);

        ivRhside2w = (ImageView) view.findViewById(R.id.ivRhside2w);
        ivLhside2w = (ImageView) view.findViewById(R.id.ivLhside2w);
        ivRear2w = (ImageView) view.findViewById(R.id.ivRear2w);
        ivTyre2w = (ImageView) view.findViewById(R.id.ivTyre2w);
        ivTyreRear2w = (ImageView) view.findViewById(R.id.ivTyreRear2w);
        ivChassisImp2w = (ImageView) view.findViewById(R.id.ivChassisImp2w);
        ivChassisNo2w = (ImageView) view.findViewById(R.id.ivChassisNo2w);
        ivEngineNo2w = (ImageView) view.findViewById(R.id.ivEngineNo2w);
        ivOdometer2w = (ImageView) view.findViewById(R.id.ivOdometer2w);
        ivEng2w = (ImageView) view.findViewById(R.id.ivEng2w);
        ivRc2w = (ImageView) view.findViewById(R.id.ivCameraRc2w);
        moreTick = (ImageView) view.findViewById(R.id.moreTick);
        ivMore = (ImageView) view.findViewById(R.id.ivMore);
        ivHideMore = (ImageView) view.findViewById(R.id.ivHideMore);
        recTThr = (ImageView) view.findViewById(R.id.recTThr);
        ivrc_copy = (ImageView) view.findViewById(R.id.ivrc_copy);
        ivd1 = (ImageView) view.findViewById(R.id.ivd1);
        ivd2 = (ImageView) view.findViewById(R.id.ivd2);
        ivd3 = (ImageView) view.findViewById(R.id.ivd3);
        ivd4 = (ImageView) view.findViewById(R.id.ivd4);
        tvOdoMtr2w = (TextView) view.findViewById(R.id.tvOdoMtr2w);
        rlins_cert = (RelativeLayout)view.findViewById(R.id.rlins_cert);
        rlfit_cert = (RelativeLayout)view.findViewById(R.id.rlfit_cert);
        rlpol_cert = (RelativeLayout)view.findViewById(R.id.rlpol_cert);
        rlnp = (RelativeLayout)view.findViewById(R.id.rlnp);
        rlroad_tax = (RelativeLayout)view.findViewById(R.id.rlroad_tax);
        rladhar_copy = (RelativeLayout)view.findViewById(R.id.rladhar_copy);
        llImg12W = (LinearLayout)view.findViewById(R.id.llImg22W);
        llImg22W = (LinearLayout)view.findViewById(R.id.llImg32W);
        llImgDamage1 = (LinearLayout)view.findViewById(R.id.llImgDamage1);
        llImgDamage2 = (LinearLayout)view.findViewById(R.id.llImgDamage2);

        ivins_cert = (ImageView)view.findViewById(R.id.ivins_cert);
        ivfit_cert = (ImageView)view.findViewById(R.id.ivfit_cert);
        ivpol_cert = (ImageView)view.findViewById(R.id.ivpol_cert);
        ivnp = (ImageView)view.findViewById(R.id.ivnp);
        ivroad_tax = (ImageView)view.findViewById(R.id.ivroad_tax);
        ivadhar_copy = (ImageView)view.findViewById(R.id.ivadhar_copy);

        // Any value other than "1", including an empty string, hides the six document slots and
        // both extra rows. The odometer expand handler, jsonMake and jsonToText apply the same "1"
        // test to these slots. Mainscreen.strIs_gps must be non-null here, or equals throws.
        if (!Mainscreen.strIs_gps.equals("1")) {
            rlins_cert.setVisibility(View.GONE);
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);
            llImg12W.setVisibility(View.GONE);
            llImg22W.setVisibility(View.GONE);
        }

        // Starts visible; the first odometer tap sets it INVISIBLE, which keeps its layout space,
        // when expanding the grid.
        ivHideMore.setVisibility(View.VISIBLE);
        Mainscreen.toolbar_search.setVisibility(View.GONE);
        // Listeners are attached only after every view above has been found, because each
        // setOnClickListener call needs a non-null view.
        onButClick();
        String stepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetail");
        String step1Final = Util.getstringvaluefromkey(getActivity(), "step1final");
        Log.i(TAG, "stepDetail : " + stepDetail + " " + step1Final);
        // A stored "1" triggers one "getImage" request whose body holds only the lead id. The flag
        // is reset to "0" right after, so a later rebuild of this view does not fetch again unless
        // it is set back to "1". A JSONException from building the request is only printed.
        if (stepDetail.equals("1")) {
            try {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "0");

        // Resets the odometer tap to its expand-first behaviour each time the view is built.
        Mainscreen.boolMore = false;
        // A non-empty lead document path is drawn into the RC slot using the same decodeFile
        // arguments as every thumbnail. showImages may later replace it with strMore.
        if (!Mainscreen.strLeadDocument.equals("")) {
            ivRc2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument));
        }

    }

    @Override
    public void onStart() {
        // Runs on every start, not just the first, so thumbnails are redrawn when the fragment
        // becomes visible again after the camera activity. It does so only when "step1final" holds
        // a non-empty value.
        super.onStart();
        String step1Final = Util.getstringvaluefromkey(getActivity(), "step1final");
        if (!step1Final.equals("")) {
            // The worker thread does no work of its own: it posts showImages straight back to the
            // UI thread, so all decoding still happens there.
            new Thread(() -> {
                // Reads the static activity field set in initView, which must be non-null by the
                // time this thread runs.
                ValuationStepOne2w.this.activity.runOnUiThread(() -> {
                    showImages();
                });
            }).start();
        }
    }

    /**
     * Every slot follows one rule. An empty string means nothing was captured, and "NA" means the
     * image is on the server and was already drawn by jsonToText, so only real local paths are
     * decoded. Example: strRear = "NA" leaves ivRear2w untouched, while strRear = "/x/y.jpg"
     * replaces it with a decoded thumbnail. Every Mainscreen string read here must be non-null.
     */
    private void showImages() {

        if (!Mainscreen.strRhside.equals("") && !Mainscreen.strRhside.equals("NA"))
            ivRhside2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRhside));
        if (!Mainscreen.strLhside.equals("") && !Mainscreen.strLhside.equals("NA"))
            ivLhside2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLhside));
        if (!Mainscreen.strRear.equals("") && !Mainscreen.strRear.equals("NA"))
            ivRear2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRear));
        if (!Mainscreen.strTyres.equals("") && !Mainscreen.strTyres.equals("NA"))
            ivTyre2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyres));
        if (!Mainscreen.strTyreRear.equals("") && !Mainscreen.strTyreRear.equals("NA"))
            ivTyreRear2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyreRear));
        if (!Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassisIMP.equals("NA"))
            ivChassisImp2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassisIMP));
        if (!Mainscreen.strChassisNo.equals("") && !Mainscreen.strChassisNo.equals("NA"))
            ivChassisNo2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassisNo));
        if (!Mainscreen.strEngineNo.equals("") && !Mainscreen.strEngineNo.equals("NA"))
            ivEngineNo2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strEngineNo));
        if (!Mainscreen.strOdometer.equals("") && !Mainscreen.strOdometer.equals("NA"))
            ivOdometer2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strOdometer));
        if (!Mainscreen.strEng.equals("") && !Mainscreen.strEng.equals("NA"))
            ivEng2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strEng));
        // ivRc2w shows strMore and ivrc_copy shows strRcBack. The long-press handlers and jsonMake
        // use the same pairing, sending them as "rc_img" and "rc_back".
        if (!Mainscreen.strMore.equals("") && !Mainscreen.strMore.equals("NA"))
            ivRc2w.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strMore));
        if (!Mainscreen.strRcBack.equals("") && !Mainscreen.strRcBack.equals("NA"))
            ivrc_copy.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRcBack));
        if (!Mainscreen.strDmg1.equals("") && !Mainscreen.strDmg1.equals("NA"))
            ivd1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg1));
        if (!Mainscreen.strDmg2.equals("") && !Mainscreen.strDmg2.equals("NA"))
            ivd2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg2));
        if (!Mainscreen.strDmg3.equals("") && !Mainscreen.strDmg3.equals("NA"))
            ivd3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg3));
        if (!Mainscreen.strDmg4.equals("") && !Mainscreen.strDmg4.equals("NA"))
            ivd4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg4));
        // The document thumbnails are decoded whatever strIs_gps holds, even when initView has
        // hidden their rows.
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
     * Wires taps and long presses for all 22 slots, plus the footer button. A tap records the slot
     * code in clickedImage and launches the camera with request code 1. Because every launch uses
     * that same request code, the slot is told apart only by the static fields.
     */
    public void onButClick() {

        // The top banner shares code 1 with rlRhside2w. It is the only tap that sets
        // clickedImageCon to 1, and that value is the only difference between the two launches.
        rlTop2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 1;
                clickedImage = 1;
                startActivityForResult(inte, 1);

            }
        });
        // Codes follow this order: rlRhside2w 1, rlLhside2w 2, rlRear2w 3, rlTyre2w 4,
        // rlTyreRear2w 5, rlChassisImp2w 6, rlChassisNo2w 7, rlEngineNo2w 8, rlOdometer2w 9,
        // rlEng2w 10, rlRc2w 11, rlrc_copy 12.
        rlRhside2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });
        rlLhside2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 2;
                startActivityForResult(inte, 1);
            }
        });
        rlRear2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 3;
                startActivityForResult(inte, 1);
            }
        });
        rlTyre2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 4;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreRear2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 5;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisImp2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 6;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisNo2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });
        rlEngineNo2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });
        rlOdometer2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 9;
                startActivityForResult(inte, 1);
            }
        });
        rlEng2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });
        rlRc2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });
        // rlrc_copy takes code 12; its thumbnail and long press both use strRcBack.
        rlrc_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });
        // The four damage slots take codes 13 to 16 in order. The footer check does not require
        // them.
        rld1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });
        rld2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });
        rld3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });
        rld4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 16;
                startActivityForResult(inte, 1);
            }
        });

        // The document slots take codes 17 to 22. Their listeners are attached even when initView
        // hid the rows, but a GONE view receives no taps.
        rlins_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 17;
                startActivityForResult(inte, 1);
            }
        });

        rlfit_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 18;
                startActivityForResult(inte, 1);
            }
        });

        rlpol_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 19;
                startActivityForResult(inte, 1);
            }
        });

        rlnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 20;
                startActivityForResult(inte, 1);
            }
        });

        rlroad_tax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 21;
                startActivityForResult(inte, 1);
            }
        });

        rladhar_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImageCon = 0;
                clickedImage = 22;
                startActivityForResult(inte, 1);
            }
        });

        // Each long press returns true whether or not a file exists, which consumes the event so
        // no tap or camera launch follows it. An empty path is skipped here, and loadPhoto returns
        // early on "NA", so only local files open the dialog.
        rlrc_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strRcBack.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strRcBack);
                }
                return true;
            }
        });

        rld1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strDmg1.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strDmg1);
                }
                return true;
            }
        });

        rld2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strDmg2.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strDmg2);
                }
                return true;
            }
        });

        rld3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strDmg3.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strDmg3);
                }
                return true;
            }
        });

        rld4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strDmg4.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strDmg4);
                }
                return true;
            }
        });

        rlins_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strins_cert.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strins_cert);
                }
                return true;
            }
        });

        rlfit_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strfit_cert.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strfit_cert);
                }
                return true;
            }
        });

        rlpol_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strpol_cert.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strpol_cert);
                }
                return true;
            }
        });

        rlnp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strnp.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strnp);
                }
                return true;
            }
        });

        rlroad_tax.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strroad_tax.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strroad_tax);
                }
                return true;
            }
        });

        rladhar_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.stradhar_copy.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.stradhar_copy);
                }
                return true;
            }
        });

        // The main vehicle slots follow the same pattern. Each reads the same Mainscreen field
        // that showImages uses for that slot.
        rlRhside2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strRhside.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strRhside);
                }
                return true;
            }
        });

        rlLhside2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strLhside.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strLhside);
                }
                return true;
            }
        });

        rlRear2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strRear.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strRear);
                }
                return true;
            }
        });

        rlTyre2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strTyres.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strTyres);
                }
                return true;
            }
        });

        rlTyreRear2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strTyreRear.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strTyreRear);
                }
                return true;
            }
        });

        rlChassisImp2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strChassisIMP.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strChassisIMP);
                }
                return true;
            }
        });

        rlChassisNo2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strChassisNo.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strChassisNo);
                }
                return true;
            }
        });

        rlEngineNo2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strEngineNo.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strEngineNo);
                }
                return true;
            }
        });

        rlOdometer2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strOdometer.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strOdometer);
                }
                return true;
            }
        });

        rlEng2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strEng.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strEng);
                }
                return true;
            }
        });

        // Previews strMore, not strLeadDocument, even though initView may have drawn the lead
        // document in this slot.
        rlRc2w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if( !Mainscreen.strMore.equals(""))
                {
                    ValuationStepOne2w.this.loadPhoto(Mainscreen.strMore);
                }
                return true;
            }
        });

        // Replaces the odometer click listener set above: the first tap expands the extra image rows,
        // later taps open the camera for the odometer image.
        rlOdometer2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expansion runs on every tap, not only the first, so repeated taps leave the
                // grid expanded before the camera opens.
                rlTop2w.setVisibility(View.GONE);
                llImg2W.setVisibility(View.VISIBLE);
                ivHideMore.setVisibility(View.INVISIBLE);
                recTThr.setVisibility(View.GONE);
                moreTick.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);
                tvOdoMtr2w.setVisibility(View.VISIBLE);
                llImgDamage1.setVisibility(View.VISIBLE);
                llImgDamage2.setVisibility(View.VISIBLE);
                // The two extra rows reappear only under the same "1" test that hid them in
                // initView.
                if (Mainscreen.strIs_gps.equals("1")){
                    llImg12W.setVisibility(View.VISIBLE);
                    llImg22W.setVisibility(View.VISIBLE);
                }
                // Zeroing the scroll view's margins removes whatever margins the layout gave it.
                // The cast requires svTop2w's parent to be a RelativeLayout, or it throws
                // ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)svTop2w.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                svTop2w.setLayoutParams(params);

                // When boolMore is false, as initView leaves it, the tap only expands the grid and
                // sets the flag. Later taps open the camera with code 9. Example: the first tap
                // expands, the second launches the camera, and the third launches it again.
                if (Mainscreen.boolMore == true) {
                    clickedImageCon = 0;
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    Mainscreen.boolMore = true;
                }
            }
        });

        butFooter2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs how many entries the shared new-flow image array holds at the moment of the
                // tap.
                Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImg2W.length());
                // Twelve paths must be non-empty: strRhside, strLhside, strRear, strTyres,
                // strTyreRear, strChassisIMP, strChassisNo, strEngineNo, strOdometer, strEng,
                // strRcBack and strMore. "NA" passes this test, so server-held images count as
                // captured. The damage and document slots are optional.
                if (!Mainscreen.strRhside.equals("") && !Mainscreen.strLhside.equals("") && !Mainscreen.strRear.equals("") && !Mainscreen.strTyres.equals("") && !Mainscreen.strTyreRear.equals("")
                        && !Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassisNo.equals("") && !Mainscreen.strEngineNo.equals("") && !Mainscreen.strOdometer.equals("") && !Mainscreen.strEng.equals("") && !Mainscreen.strRcBack.equals("") && !Mainscreen.strMore.equals("")) {

                    try {
                        String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
                        // Set before either call is made, and cleared again below if building the
                        // request throws.
                        Mainscreen.isValuationInProgress = true;
                        // userType decides the request shape. The new flow sends the prepared
                        // image array to "step1" and passes a new RetailTwoValuationStepTwo. The
                        // old flow sends base64-encoded files to "FWStep1", encoded on a thread of
                        // their own.
                        if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "step1", new RetailTwoValuationStepTwo());
                        } else {
                            // Activity and context are captured on the UI thread so the worker
                            // uses fixed references. getActivity and getContext return null once
                            // the fragment is detached.
                            Activity act = getActivity();
                            Context ctx = getContext();
                            new Thread(() -> {
                                try {
                                    // jsonMake decodes and recompresses every file, so it runs on
                                    // this worker thread. Only the finished web call is posted
                                    // back to the UI thread.
                                    JSONObject js = jsonMake();
                                    act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "FWStep1"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Mainscreen.isValuationInProgress = false;
                                    act.runOnUiThread(() -> Util.alertMessage(act, act.getString(R.string.pls_capture_all_imgs)));
                                }
                            }).start();
                        }
                    } catch (Exception e) {
                        // Reached on the UI thread when the user type lookup or the new-flow
                        // request throws. Failures inside the worker thread never reach this
                        // block, because they happen after it has returned.
                        e.printStackTrace();
                        Mainscreen.isValuationInProgress = false;
                        Util.alertMessage(getActivity(), getString(R.string.pls_capture_all_imgs));
                    }
                } else {
                    Util.alertMessage(getActivity(), getString(R.string.pls_capture_all_imgs));
                }
            }
        });
    }

    /**
     * Returns a new bitmap and leaves the source as it was, with filtering on. createBitmap sizes
     * the result to the rotated bounds, so 90 degrees on a 400 by 300 source gives 300 by 400.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Turns a file path into a data URI string. The file is decoded, recompressed as JPEG at
     * quality 40 and base64-encoded behind the "data:image/jpg;base64," prefix. An empty path
     * returns an empty string without reading the disk. A path BitmapFactory cannot decode yields
     * a null bitmap, and the compress call then throws NullPointerException.
     */
    public static String imageToString(String path) {
        if (path.equals("")) {
            return "";
        } else {
            // The file is decoded at its full size with no sampling; only the JPEG quality reduces
            // the upload.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap b = BitmapFactory.decodeFile(path, options);
            ByteArrayOutputStream bAOS = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 40, bAOS);
            byte[] imageBytes = bAOS.toByteArray();
            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            return "data:image/".concat("jpg").concat(";base64,").concat(encodedImage);
        }
    }

    /**
     * Wraps one encoded image as an object with "type" "jpg" and "img" set to the data URI. For
     * "NA" it returns null, and putting null into the images object in jsonMake removes that key,
     * so server-held images are not re-sent.
     */
    public JSONObject getImgJson(String strimage) throws JSONException {
        JSONObject imgObj = null;
        if (!strimage.equals("NA")) {
            imgObj = new JSONObject();
            imgObj.put("type", "jpg");
            imgObj.put("img", imageToString(strimage));
        }
        return imgObj;
    }

    /**
     * Runs on the UI thread from the footer tap. It reads no files: images come from the shared
     * WebServicesCall.jsonArrayImg2W as it stands, so that array must already hold them. The
     * progress dialog is shown and dismissed within this same call.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle("Data Uploading To Server...");
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        progress.show();
        System.gc();
        JSONObject reqobj = new JSONObject();
        reqobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        // lead_id and lead_refno come from Mainscreen, which jsonToText may have set from its JSON
        // argument.
        reqobj.put("lead_id", Mainscreen.strLeadId);
        reqobj.put("lead_refno", Mainscreen.strLeadReq);
        reqobj.put("images", WebServicesCall.jsonArrayImg2W);
        progress.dismiss();
        return reqobj;
    }

    /**
     * Called from the worker thread in the old flow. The dialog is created through runOnUiThread,
     * and the one-element array lets that lambda store it where the dismiss lambda can read it.
     * Both posts come from this thread in order, so show runs before dismiss.
     */
    public JSONObject jsonMake() throws JSONException {
        ProgressDialog[] progress = new ProgressDialog[1];
        activity.runOnUiThread(() -> {
            progress[0] = new ProgressDialog(getContext());
            progress[0].setTitle("Data Uploading To Server...");
            progress[0].setMessage("Please Wait...");
            progress[0].setCancelable(false);
            progress[0].show();
        });
        System.gc();
        JSONObject reqobj = new JSONObject();
        reqobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        reqobj.put("lead_id", Mainscreen.strLeadId);
        reqobj.put("lead_refno", Mainscreen.strLeadReq);
        try {
        JSONObject imageobj = new JSONObject();
        // A slot is added only when its path is non-empty, and getImgJson drops "NA" values, so
        // the images object carries only locally captured files. Key examples: strOdometer goes
        // under "interior3", strEngineNo under "eng_regis_plate", and strMore under "rc_img".
        if (!Mainscreen.strRhside.equals("")) imageobj.put("right_side", getImgJson(Mainscreen.strRhside));
        if (!Mainscreen.strLhside.equals(""))
            imageobj.put("left_side", getImgJson(Mainscreen.strLhside));
        if (!Mainscreen.strRear.equals("")) imageobj.put("rear_img", getImgJson(Mainscreen.strRear));
        if (!Mainscreen.strTyres.equals("")) imageobj.put("tyre1", getImgJson(Mainscreen.strTyres));
        if (!Mainscreen.strTyreRear.equals(""))
            imageobj.put("tyre2", getImgJson(Mainscreen.strTyreRear));
        if (!Mainscreen.strChassisIMP.equals(""))
            imageobj.put("chassis_imprint", getImgJson(Mainscreen.strChassisIMP));
        if (!Mainscreen.strChassisNo.equals(""))
            imageobj.put("chassis_num", getImgJson(Mainscreen.strChassisNo));
        if (!Mainscreen.strEngineNo.equals(""))
            imageobj.put("eng_regis_plate", getImgJson(Mainscreen.strEngineNo));
        if (!Mainscreen.strOdometer.equals(""))
            imageobj.put("interior3", getImgJson(Mainscreen.strOdometer));
        if (!Mainscreen.strEng.equals(""))
            imageobj.put("engine_img", getImgJson(Mainscreen.strEng));
        if (!Mainscreen.strMore.equals("")) {
            imageobj.put("rc_img", getImgJson(Mainscreen.strMore));
        }
        if (!Mainscreen.strRcBack.equals(""))
            imageobj.put("rc_back", getImgJson(Mainscreen.strRcBack));
        if (!Mainscreen.strDmg1.equals(""))
            imageobj.put("damage1", getImgJson(Mainscreen.strDmg1));
        if (!Mainscreen.strDmg2.equals(""))
            imageobj.put("damage2", getImgJson(Mainscreen.strDmg2));
        if (!Mainscreen.strDmg3.equals(""))
            imageobj.put("damage3", getImgJson(Mainscreen.strDmg3));
        if (!Mainscreen.strDmg4.equals(""))
            imageobj.put("damage4", getImgJson(Mainscreen.strDmg4));
        // The six document images are sent only when strIs_gps is "1", matching their visibility
        // in initView.
        if (Mainscreen.strIs_gps.equals("1")){
            if (!Mainscreen.strins_cert.equals(""))
                imageobj.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));
            if (!Mainscreen.strfit_cert.equals(""))
                imageobj.put("il_fitness_certificate", getImgJson(Mainscreen.strfit_cert));
            if (!Mainscreen.strpol_cert.equals(""))
                imageobj.put("il_pollution_certificate", getImgJson(Mainscreen.strpol_cert));
            if (!Mainscreen.strnp.equals(""))
                imageobj.put("il_national_permit", getImgJson(Mainscreen.strnp));
            if (!Mainscreen.strroad_tax.equals(""))
                imageobj.put("il_road_tax", getImgJson(Mainscreen.strroad_tax));
            if (!Mainscreen.stradhar_copy.equals(""))
                imageobj.put("il_adhar_copy_or_number", getImgJson(Mainscreen.stradhar_copy));
        }
        // If any image fails to encode, this put is skipped and the exception leaves the method
        // after the finally block has queued the dismiss.
        reqobj.put("images", imageobj);
        } finally {
            activity.runOnUiThread(() -> progress[0].dismiss());
        }

        return reqobj;
    }

    /**
     * Replaces the frame with a new RetailTwoValuationStepTwo using the manager saved by initView,
     * so initView must have run first. commit throws IllegalStateException once state is saved.
     * The fallback builds a fresh transaction and commits it allowing state loss, and any error
     * from that is discarded.
     */
    public static void fragmentLoad() {
        Fragment fragment = new RetailTwoValuationStepTwo();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, fragment);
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
     * The "getImage" request body holds only the lead id; unlike the two upload builders, it adds
     * no access token.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject reqobj = new JSONObject();
        reqobj.put("lead_id", Mainscreen.strLeadId);

        return reqobj;
    }
    //---------- Load large image on dialog----------------------

    private void loadPhoto(String path) {
        // Server-held slots marked "NA" have no local file to show, so no dialog is built for
        // them.
        if (path.equals("NA")) return;
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_imageview, (ViewGroup) getActivity().findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        // Decodes the file at full size with the same options as imageToString, unlike the
        // thumbnails drawn through Mainscreen.decodeFile.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        image.setImageBitmap(BitmapFactory.decodeFile(path, options));
        imageDialog.setView(layout);
        // Close only dismisses the dialog and changes nothing in the slot.
        imageDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create() builds a dialog that is then discarded; show() builds and displays its own.
        imageDialog.create();
        imageDialog.show();
    }

    // Loads the images already stored on the server; "NA" marks an image that needs no new capture.
    public static void jsonToText(JSONObject staticImgURL) {
        try {
            // The whole object and the lead fields are stored first, so they stay set even if a
            // later image step throws.
            Mainscreen.staticImgURL = staticImgURL;
            Mainscreen.strLeadId = staticImgURL.optString("lead_id");
            Mainscreen.strLeadReq = staticImgURL.optString("lead_refno");

            // For each key whose string is non-empty, ImageLoad runs against the matching
            // thumbnail and the Mainscreen path becomes "NA". That value then passes the footer
            // check, is skipped by showImages and loadPhoto, and is dropped from jsonMake. Absent
            // keys give "" from optString and leave the slot as it was.
            if (!staticImgURL.optString("right_side").equals("")) {
                new ImageLoad(staticImgURL.optString("right_side"), ivRhside2w).execute();
                Mainscreen.strRhside = "NA";
            }
            if (!staticImgURL.optString("left_side").equals("")) {
                new ImageLoad(staticImgURL.optString("left_side"), ivLhside2w).execute();
                Mainscreen.strLhside = "NA";
            }
            if (!staticImgURL.optString("rear_img").equals("")) {
                new ImageLoad(staticImgURL.optString("rear_img"), ivRear2w).execute();
                Mainscreen.strRear = "NA";
            }
            if (!staticImgURL.optString("tyre1").equals("")) {
                new ImageLoad(staticImgURL.optString("tyre1"), ivTyre2w).execute();
                Mainscreen.strTyres = "NA";
            }
            if (!staticImgURL.optString("tyre2").equals("")) {
                new ImageLoad(staticImgURL.optString("tyre2"), ivTyreRear2w).execute();
                Mainscreen.strTyreRear = "NA";
            }
            if (!staticImgURL.optString("chassis_imprint").equals("")) {
                new ImageLoad(staticImgURL.optString("chassis_imprint"), ivChassisImp2w).execute();
                Mainscreen.strChassisIMP = "NA";
            }
            if (!staticImgURL.optString("chassis_num").equals("")) {
                new ImageLoad(staticImgURL.optString("chassis_num"), ivChassisNo2w).execute();
                Mainscreen.strChassisNo = "NA";
            }
            if (!staticImgURL.optString("eng_regis_plate").equals("")) {
                new ImageLoad(staticImgURL.optString("eng_regis_plate"), ivEngineNo2w).execute();
                Mainscreen.strEngineNo = "NA";
            }
            // "interior3" fills the odometer slot, the same key jsonMake uses for strOdometer.
            if (!staticImgURL.optString("interior3").equals("")) {
                new ImageLoad(staticImgURL.optString("interior3"), ivOdometer2w).execute();
                Mainscreen.strOdometer = "NA";
            }
            if (!staticImgURL.optString("engine_img").equals("")) {
                new ImageLoad(staticImgURL.optString("engine_img"), ivEng2w).execute();
                Mainscreen.strEng = "NA";
            }
            if (!staticImgURL.optString("rc_img").equals("")) {
                new ImageLoad(staticImgURL.optString("rc_img"), ivRc2w).execute();
                Mainscreen.strMore = "NA";
            }
            if (!staticImgURL.optString("rc_back").equals("")) {
                new ImageLoad(staticImgURL.optString("rc_back"), ivrc_copy).execute();
                Mainscreen.strRcBack = "NA";
            }
            if (!staticImgURL.optString("damage1").equals("")) {
                new ImageLoad(staticImgURL.optString("damage1"), ivd1).execute();
                Mainscreen.strDmg1 = "NA";
            }
            if (!staticImgURL.optString("damage2").equals("")) {
                new ImageLoad(staticImgURL.optString("damage2"), ivd2).execute();
                Mainscreen.strDmg2 = "NA";
            }
            if (!staticImgURL.optString("damage3").equals("")) {
                new ImageLoad(staticImgURL.optString("damage3"), ivd3).execute();
                Mainscreen.strDmg3 = "NA";
            }
            if (!staticImgURL.optString("damage4").equals("")) {
                new ImageLoad(staticImgURL.optString("damage4"), ivd4).execute();
                Mainscreen.strDmg4 = "NA";
            }
            // Document images are loaded only when strIs_gps is "1"; otherwise those paths keep
            // whatever they held.
            if (Mainscreen.strIs_gps.equals("1")){
                if (!staticImgURL.optString("il_insurance_certificate").equals("")) {
                    new ImageLoad(staticImgURL.optString("il_insurance_certificate"), ivins_cert).execute();
                    Mainscreen.strins_cert = "NA";
                }
                if (!staticImgURL.optString("il_fitness_certificate").equals("")) {
                    new ImageLoad(staticImgURL.optString("il_fitness_certificate"), ivfit_cert).execute();
                    Mainscreen.strfit_cert = "NA";
                }
                if (!staticImgURL.optString("il_pollution_certificate").equals("")) {
                    new ImageLoad(staticImgURL.optString("il_pollution_certificate"), ivpol_cert).execute();
                    Mainscreen.strpol_cert = "NA";
                }
                if (!staticImgURL.optString("il_national_permit").equals("")) {
                    new ImageLoad(staticImgURL.optString("il_national_permit"), ivnp).execute();
                    Mainscreen.strnp = "NA";
                }
                if (!staticImgURL.optString("il_road_tax").equals("")) {
                    new ImageLoad(staticImgURL.optString("il_road_tax"), ivroad_tax).execute();
                    Mainscreen.strroad_tax = "NA";
                }
                if (!staticImgURL.optString("il_adhar_copy_or_number").equals("")) {
                    new ImageLoad(staticImgURL.optString("il_adhar_copy_or_number"), ivadhar_copy).execute();
                    Mainscreen.stradhar_copy = "NA";
                }
            }

        } catch (Exception e) {
            // Any exception is logged here and stops the remaining slots, while earlier slots stay
            // marked "NA". One example is a null thumbnail view when this runs before initView.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }
}
