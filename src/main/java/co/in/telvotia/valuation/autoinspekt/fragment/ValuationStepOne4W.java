/*
 * Runs the first step of a four-wheeler valuation: a grid of photo slots in which a tap on most
 * slots opens a camera activity and a long press shows the stored photo in a dialog. initView
 * binds every view into static fields, hides rows according to flags on Mainscreen and wires the
 * listeners through onButClick. It then restores slots from the saved step1final JSON through
 * jsonToText, or asks the server for the lead's images. Photo file paths live in static Mainscreen
 * fields, where "NA" marks a slot filled from server data; showImages, the footer check and
 * jsonMake all read those fields. The footer button requires the seventeen core slots, then either
 * posts a prebuilt image array or encodes each local photo into a JSON body off the UI thread, and
 * the static loadPage later swaps in the step-two fragment through the saved fragment manager.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CamaraActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.background.ImageLoad;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state is static. The view references, the click codes and the fragment manager are
 * overwritten by whichever instance last ran initView, and the photo paths live on Mainscreen. The
 * static methods jsonToText and loadPage therefore act on the most recently bound screen rather
 * than on a particular instance.
 */
public class ValuationStepOne4W extends Fragment {

    public static String TAG = "ValuationStepOne4W";
    /**
     * These are row containers whose visibility initView and the rlMore tap handler switch between
     * GONE and VISIBLE. llVideo is the tap target that starts video capture.
     */
    public static LinearLayout llImg1, llImg2, llImg3, llImg4, llImg5, llImg6, llTop, ll4ImgDamage1, ll4ImgDamage2, llVideo;
    public static Button butFooter;
    /**
     * These are the thumbnail targets. showImages decodes local files into them and jsonToText
     * hands them to ImageLoad with server values. Each view must stay paired with the same
     * Mainscreen path field and JSON key in every place it appears, for instance ivDashBoard with
     * strDashBoard and the key interior1.
     */
    public static ImageView ivfront, ivRhside, ivRear, ivLhside, ivDashBoard, ivInterior1, ivInterior2,
            ivEngComp, ivMore, ivChassisIMP, ivChassis, ivRc, ivRcBack, ivTyre1, ivTyre2, ivTyre3, ivTyre4,
            recTThr, ivMore1, iv4d1, iv4d2, iv4d3, iv4d4, iv4d5, iv4d6, iv4d7, iv4d8,
            ivins_cert, ivfit_cert, ivpol_cert, ivnp, ivroad_tax, ivadhar_copy, ivTickVideo, ivVideo;
    /**
     * Each tap listener writes these just before it starts the camera or video activity.
     * clickedImage gets a per-slot code: 1 to 8 and 10 to 31 for the photo slots, 9 for the second
     * and later taps on the more slot, and 100 for video. clickedImageCon is 1 only after a tap on
     * rlTop. This class only writes them; it never reads them.
     */
    public static int clickedImage, clickedImageCon;
    public static String strVideoURL = "";
    public static ScrollView svTop;
    public static TextView tvMore, tvVideo;
    /**
     * Captured in initView. loadPage is static and has no fragment of its own, so it reaches the
     * fragment manager only through this field and works only after some instance has run
     * initView.
     */
    public static FragmentManager fragmentM;
    public static RelativeLayout rlFront, rlTop, rlfront, rlRhside, rlRear, rlLhside, rlDashBoard, rlInterior1,
            rlInterior2, rlEngComp, rlMore, rlChassisIMP, rlChassis, rlRc, rlRcBack, rlTyre1, rlTyre2, rlTyre3, rlTyre4,
            rl4d1, rl4d2, rl4d3, rl4d4, rl4d5, rl4d6, rl4d7, rl4d8, rlins_cert, rlfit_cert, rlpol_cert, rlnp, rlroad_tax, rladhar_copy;
    /**
     * Set in initView. The onStart worker thread and jsonMake post their UI work through this
     * activity's runOnUiThread.
     */
    public static Activity activity;
    /**
     * A single camera Intent, reused by every photo slot with request code 1. The slots differ
     * only in the clickedImage value they set before launching it.
     */
    Intent inte;
    Boolean hideAction = false, show = false, hide = false;
    Menu menu;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any setup
     * belongs in the lifecycle methods below rather than here.
     */
    public ValuationStepOne4W() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    /**
     * Records this class's simple name in Mainscreen.currFragName before inflating. It then leaves
     * all binding and data loading to initView, so that work repeats every time the view is
     * recreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        Mainscreen.currFragName = getClass().getSimpleName();

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_valuation_step_one, container, false);

        initView(view);

        return view;
    }

    /**
     * The order of steps matters. Views must be bound before the visibility rules touch them,
     * before onButClick attaches listeners to them, and before jsonToText or the server reply
     * writes images into them.
     */
    public void initView(View view) {

        // loadPage reads this field, so the manager captured from the latest created view is the
        // one that later performs the step-two replacement.
        fragmentM = getFragmentManager();
        // Resets the per-screen state. clickedImageCon goes back to 0 and the step marker becomes
        // "4W". boolMore goes back to false, so the first tap on the more slot only reveals the
        // extra rows.
        clickedImageCon = 0;
        Mainscreen.stepOne = "4W";
        Mainscreen.boolMore = false;
        activity = getActivity();
        // Built once per view creation. Every photo slot reuses this Intent, which is why the slot
        // identity has to travel in the static clickedImage instead.
        inte = new Intent(getActivity(), CamaraActivity.class);
        rlFront = (RelativeLayout) view.findViewById(R.id.rlfront);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlfront = (RelativeLayout) view.findViewById(R.id.rlfront);
        rlRhside = (RelativeLayout) view.findViewById(R.id.rlRhside);
        rlRear = (RelativeLayout) view.findViewById(R.id.rlRear);
        rlLhside = (RelativeLayout) view.findViewById(R.id.rlLhside);
        rlDashBoard = (RelativeLayout) view.findViewById(R.id.rlDashBoard);
        rlInterior1 = (RelativeLayout) view.findViewById(R.id.rlInterior1);
        rlInterior2 = (RelativeLayout) view.findViewById(R.id.rlInterior2);
        rlEngComp = (RelativeLayout) view.findViewById(R.id.rlEngComp);
        rlMore = (RelativeLayout) view.findViewById(R.id.rlMore);
        rlChassisIMP = (RelativeLayout) view.findViewById(R.id.rlChassisIMP);
        rlChassis = (RelativeLayout) view.findViewById(R.id.rlChassis);
        rlRc = (RelativeLayout) view.findViewById(R.id.rlRc);
        rlRcBack = (RelativeLayout) view.findViewById(R.id.rlRcBack);
        rlTyre1 = (RelativeLayout) view.findViewById(R.id.rlTyre1);
        rlTyre2 = (RelativeLayout) view.findViewById(R.id.rlTyre2);
        rlTyre3 = (RelativeLayout) view.findViewById(R.id.rlTyre3);
        rlTyre4 = (RelativeLayout) view.findViewById(R.id.rlTyre4);
        ll4ImgDamage1 = (LinearLayout) view.findViewById(R.id.ll4ImgDamage1);
        ll4ImgDamage2 = (LinearLayout) view.findViewById(R.id.ll4ImgDamage2);
        rl4d1 = (RelativeLayout) view.findViewById(R.id.rl4d1);
        rl4d2 = (RelativeLayout) view.findViewById(R.id.rl4d2);
        rl4d3 = (RelativeLayout) view.findViewById(R.id.rl4d3);
        rl4d4 = (RelativeLayout) view.findViewById(R.id.rl4d4);
        rl4d5 = (RelativeLayout) view.findViewById(R.id.rl4d5);
        rl4d6 = (RelativeLayout) view.findViewById(R.id.rl4d6);
        rl4d7 = (RelativeLayout) view.findViewById(R.id.rl4d7);
        rl4d8 = (RelativeLayout) view.findViewById(R.id.rl4d8);
        butFooter = (Button) view.findViewById(R.id.butFooter);
        llImg1 = (LinearLayout) view.findViewById(R.id.llImg1);
        llImg2 = (LinearLayout) view.findViewById(R.id.llImg2);
        llImg3 = (LinearLayout) view.findViewById(R.id.llImg3);
        svTop = (ScrollView) view.findViewById(R.id.svTop);
        recTThr = (ImageView) view.findViewById(R.id.recTThr);
        ivMore = (ImageView) view.findViewById(R.id.ivMore);
        tvMore = (TextView) view.findViewById(R.id.tvMore);
        llTop = (LinearLayout) view.findViewById(R.id.llImg2);
        ivfront = (ImageView) view.findViewById(R.id.ivFront);
        ivRhside = (ImageView) view.findViewById(R.id.ivRhside);
        ivRear = (ImageView) view.findViewById(R.id.ivRear);
        ivLhside = (ImageView) view.findViewById(R.id.ivLhside);
        ivDashBoard = (ImageView) view.findViewById(R.id.ivDashBoard);
        ivInterior1 = (ImageView) view.findViewById(R.id.ivInterior1);
        ivInterior2 = (ImageView) view.findViewById(R.id.ivInterior2);
        ivEngComp = (ImageView) view.findViewById(R.id.ivEngComp);
        // From here on, ivMore refers to the view with id ivCameraMore. The view with id ivMore is
        // reached through ivMore1, which is bound further down. showImages and jsonToText write to
        // this rebound view.
        ivMore = (ImageView) view.findViewById(R.id.ivCameraMore);
        ivChassisIMP = (ImageView) view.findViewById(R.id.ivChassisIMP);
        ivChassis = (ImageView) view.findViewById(R.id.ivChassis);
        ivRc = (ImageView) view.findViewById(R.id.ivRc);
        ivRcBack = (ImageView) view.findViewById(R.id.ivRcBack);
        ivTyre1 = (ImageView) view.findViewById(R.id.ivTyre1);
        ivTyre2 = (ImageView) view.findViewById(R.id.ivTyre2);
        ivTyre3 = (ImageView) view.findViewById(R.id.ivTyre3);
        ivTyre4 = (ImageView) view.findViewById(R.id.ivTyre4);
        ivMore1 = (ImageView) view.findViewById(R.id.ivMore);
        iv4d1 = (ImageView) view.findViewById(R.id.iv4d1);
        iv4d2 = (ImageView) view.findViewById(R.id.iv4d2);
        iv4d3 = (ImageView) view.findViewById(R.id.iv4d3);
        iv4d4 = (ImageView) view.findViewById(R.id.iv4d4);
        iv4d5 = (ImageView) view.findViewById(R.id.iv4d5);
        iv4d6 = (ImageView) view.findViewById(R.id.iv4d6);
        iv4d7 = (ImageView) view.findViewById(R.id.iv4d7);
        iv4d8 = (ImageView) view.findViewById(R.id.iv4d8);
        rlins_cert = (RelativeLayout) view.findViewById(R.id.rlins_cert);
        rlfit_cert = (RelativeLayout) view.findViewById(R.id.rlfit_cert);
        rlpol_cert = (RelativeLayout) view.findViewById(R.id.rlpol_cert);
        rlnp = (RelativeLayout) view.findViewById(R.id.rlnp);
        rlroad_tax = (RelativeLayout) view.findViewById(R.id.rlroad_tax);
        rladhar_copy = (RelativeLayout) view.findViewById(R.id.rladhar_copy);
        llImg4 = (LinearLayout) view.findViewById(R.id.llImg4);
        llImg5 = (LinearLayout) view.findViewById(R.id.llImg5);
        llImg6 = (LinearLayout) view.findViewById(R.id.llImg6);
        ivins_cert = (ImageView) view.findViewById(R.id.ivins_cert);
        ivfit_cert = (ImageView) view.findViewById(R.id.ivfit_cert);
        ivpol_cert = (ImageView) view.findViewById(R.id.ivpol_cert);
        ivnp = (ImageView) view.findViewById(R.id.ivnp);
        ivroad_tax = (ImageView) view.findViewById(R.id.ivroad_tax);
        ivadhar_copy = (ImageView) view.findViewById(R.id.ivadhar_copy);
        llVideo = (LinearLayout) view.findViewById(R.id.llVideo);
        tvVideo = (TextView) view.findViewById(R.id.tvVideo);
        ivVideo = (ImageView) view.findViewById(R.id.ivSelectVideo);
        ivTickVideo = (ImageView) view.findViewById(R.id.ivTickVideo);

        // When strIs_gps is anything but "1", the fitness, pollution, permit, road-tax and ID-copy
        // slots are hidden along with rows 5 and 6. When strIs_gps is "1", every document row
        // stays in the layout, and only the eighth damage slot is hidden.
        if (!Mainscreen.strIs_gps.equals("1")) {
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);
            llImg5.setVisibility(View.GONE);
            llImg6.setVisibility(View.GONE);
            // Row 4 and the insurance slot are hidden unless the company name equals the tested
            // string, ignoring case, and strVehiType is "1". For example, a matching company with
            // vehicle type "2" still hides both.
            if (!Mainscreen.strComp_Name.equalsIgnoreCase("olx") || !Mainscreen.strVehiType.equals("1")) {
                llImg4.setVisibility(View.GONE);
                rlins_cert.setVisibility(View.GONE);
            }
        } else {
            rl4d8.setVisibility(View.GONE);
        }

        // The shared toolbar search field belongs to the activity, so each screen sets its
        // visibility; this one turns it off.
        Mainscreen.toolbar_search.setVisibility(View.GONE);
        // Listeners are attached only after every field above is bound, because each
        // setOn...Listener call dereferences one of the static views.
        onButClick();

        // A non-empty step1final means a saved response exists, and it is parsed and applied
        // through jsonToText. A JSONException is only printed, which leaves the slots as they
        // were. When no saved response exists, the server fetch runs only if stepDetail equals
        // "1".
        if (!Util.getstringvaluefromkey(getActivity(), "step1final").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step1final")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("1")) {
                try {
                    // The request body carries only lead_id, built by jsonMakeforImage, and the
                    // endpoint name passed is "getImage". WebServicesCall handles the reply.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforImage(), "getImage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // stepDetail is reset to "0" on every path. The image fetch therefore runs at most once
        // per time the flag is set to "1", and a later recreation of this view does not repeat it.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "0");
        // A non-empty strLeadDocument is shown in the RC-front thumbnail. onStart runs after this,
        // so showImages can later replace that thumbnail with strRc when step1final is non-empty
        // and strRc holds a local path.
        if (!Mainscreen.strLeadDocument.equals(""))
            ivRc.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument));
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
        // The worker thread does no work of its own. It only posts showImages back to the UI
        // thread, so the thumbnails are decoded on the UI thread after onStart has returned rather
        // than inside it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> showImages());
            }
        }).start();
    }

    /**
     * Does nothing while step1final is empty. Otherwise it decodes each slot whose path is neither
     * empty nor "NA" into its thumbnail with the same 100, 100 arguments. It skips "NA" slots
     * because jsonToText has already handed those views to ImageLoad with server values.
     */
    private void showImages() {
        String strStep1_jsonStr = Util.getstringvaluefromkey(getActivity(), "step1final");
        Log.i(TAG, "showImages: " + strStep1_jsonStr);
        if (!strStep1_jsonStr.equals("")) {

            // In every check the empty test comes first, and a path is decoded only when both
            // tests pass. For example, a path of "NA" fails the second test and leaves whatever
            // ImageLoad placed in the view.
            if (!Mainscreen.strfront.equals("") && !Mainscreen.strfront.equals("NA"))
                ivfront.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strfront));
            if (!Mainscreen.strRhside.equals("") && !Mainscreen.strRhside.equals("NA"))
                ivRhside.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRhside));
            if (!Mainscreen.strRear.equals("") && !Mainscreen.strRear.equals("NA"))
                ivRear.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRear));
            if (!Mainscreen.strLhside.equals("") && !Mainscreen.strLhside.equals("NA"))
                ivLhside.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLhside));
            if (!Mainscreen.strDashBoard.equals("") && !Mainscreen.strDashBoard.equals("NA"))
                ivDashBoard.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDashBoard));
            if (!Mainscreen.strInterior1.equals("") && !Mainscreen.strInterior1.equals("NA"))
                ivInterior1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strInterior1));
            if (!Mainscreen.strInterior2.equals("") && !Mainscreen.strInterior2.equals("NA"))
                ivInterior2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strInterior2));
            if (!Mainscreen.strEngComp.equals("") && !Mainscreen.strEngComp.equals("NA"))
                ivEngComp.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strEngComp));
            if (!Mainscreen.strMore.equals("") && !Mainscreen.strMore.equals("NA"))
                ivMore.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strMore));
            if (!Mainscreen.strChassisIMP.equals("") && !Mainscreen.strChassisIMP.equals("NA"))
                ivChassisIMP.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassisIMP));
            if (!Mainscreen.strChassis.equals("") && !Mainscreen.strChassis.equals("NA"))
                ivChassis.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strChassis));
            if (!Mainscreen.strRc.equals("") && !Mainscreen.strRc.equals("NA"))
                ivRc.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRc));
            if (!Mainscreen.strRcBack.equals("") && !Mainscreen.strRcBack.equals("NA"))
                ivRcBack.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strRcBack));
            if (!Mainscreen.strTyre1.equals("") && !Mainscreen.strTyre1.equals("NA"))
                ivTyre1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre1));
            if (!Mainscreen.strTyre2.equals("") && !Mainscreen.strTyre2.equals("NA"))
                ivTyre2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre2));
            if (!Mainscreen.strTyre3.equals("") && !Mainscreen.strTyre3.equals("NA"))
                ivTyre3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre3));
            if (!Mainscreen.strTyre4.equals("") && !Mainscreen.strTyre4.equals("NA"))
                ivTyre4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strTyre4));
            if (!Mainscreen.strDmg1.equals("") && !Mainscreen.strDmg1.equals("NA"))
                iv4d1.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg1));
            if (!Mainscreen.strDmg2.equals("") && !Mainscreen.strDmg2.equals("NA"))
                iv4d2.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg2));
            if (!Mainscreen.strDmg3.equals("") && !Mainscreen.strDmg3.equals("NA"))
                iv4d3.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg3));
            if (!Mainscreen.strDmg4.equals("") && !Mainscreen.strDmg4.equals("NA"))
                iv4d4.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg4));
            if (!Mainscreen.strDmg5.equals("") && !Mainscreen.strDmg5.equals("NA"))
                iv4d5.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg5));
            if (!Mainscreen.strDmg6.equals("") && !Mainscreen.strDmg6.equals("NA"))
                iv4d6.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg6));
            if (!Mainscreen.strDmg7.equals("") && !Mainscreen.strDmg7.equals("NA"))
                iv4d7.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg7));
            if (!Mainscreen.strDmg8.equals("") && !Mainscreen.strDmg8.equals("NA"))
                iv4d8.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strDmg8));

            // The six document slots are decoded whatever rows initView hid, so a hidden view can
            // still receive its bitmap and shows it once the rlMore handler makes its row visible.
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
    }

    /**
     * Attaches three kinds of listener. Taps set the two click codes and launch the camera with
     * request code 1, or video capture with request code 2. Long presses open loadPhoto for a slot
     * whose path is not empty. The last two handlers expand the more rows and submit the step.
     * Because everything here dereferences the static views, this must run after initView binds
     * them.
     */
    public void onButClick() {
        // The top area shares clickedImage 1 with the front slot and is the only listener that
        // sets clickedImageCon to 1. Every other photo listener resets it to 0.
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 1;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });

        // The listeners from here to the document slots differ only in the clickedImage code they
        // set. Code 9 is skipped in this run because the more slot sets it in its own handler.
        rlfront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });

        rlRhside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 2;
                startActivityForResult(inte, 1);
            }
        });

        rlRear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 3;
                startActivityForResult(inte, 1);
            }
        });

        rlLhside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 4;
                startActivityForResult(inte, 1);
            }
        });

        rlDashBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 5;
                startActivityForResult(inte, 1);
            }
        });

        rlInterior1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 6;
                startActivityForResult(inte, 1);
            }
        });

        rlInterior2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });

        rlEngComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });

        // The numbering jumps from 8 to 10 here. Code 9 belongs to the rlMore handler, which
        // launches the camera only after its first tap.
        rlChassisIMP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });

        rlChassis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });

        rlRc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });

        rlRcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });

        rlTyre1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });

        rlTyre2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });

        rlTyre3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 16;
                startActivityForResult(inte, 1);
            }
        });
        rlTyre4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 17;
                startActivityForResult(inte, 1);
            }
        });

        // The eight damage slots take codes 18 to 25 in order. rl4d8, code 25, can be hidden by
        // initView when strIs_gps is "1".
        rl4d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 18;
                startActivityForResult(inte, 1);
            }
        });

        rl4d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 19;
                startActivityForResult(inte, 1);
            }
        });

        rl4d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 20;
                startActivityForResult(inte, 1);
            }
        });

        rl4d4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 21;
                startActivityForResult(inte, 1);
            }
        });

        rl4d5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 22;
                startActivityForResult(inte, 1);
            }
        });

        rl4d6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 23;
                startActivityForResult(inte, 1);
            }
        });

        rl4d7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 24;
                startActivityForResult(inte, 1);
            }
        });

        rl4d8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 25;
                startActivityForResult(inte, 1);
            }
        });

        // The six document slots take codes 26 to 31 in order. Which of them are visible depends
        // on the strIs_gps and company and vehicle-type checks in initView.
        rlins_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 26;
                startActivityForResult(inte, 1);
            }
        });

        rlfit_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 27;
                startActivityForResult(inte, 1);
            }
        });

        rlpol_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 28;
                startActivityForResult(inte, 1);
            }
        });

        rlnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 29;
                startActivityForResult(inte, 1);
            }
        });

        rlroad_tax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 30;
                startActivityForResult(inte, 1);
            }
        });

        rladhar_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 31;
                startActivityForResult(inte, 1);
            }
        });

        // Each long press returns true, which consumes the event so that no click, and so no
        // camera launch, follows. The check excludes only empty paths. A slot marked "NA" by
        // jsonToText is passed to loadPhoto as it stands.
        rlfront.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfront.equals(""))
                    loadPhoto(Mainscreen.strfront);
                return true;
            }
        });

        rlRhside.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRhside.equals(""))
                    loadPhoto(Mainscreen.strRhside);
                return true;

            }
        });

        rlRear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRear.equals(""))
                    loadPhoto(Mainscreen.strRear);
                return true;
            }
        });

        rlLhside.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strLhside.equals(""))
                    loadPhoto(Mainscreen.strLhside);
                return true;
            }
        });

        rlDashBoard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDashBoard.equals(""))
                    loadPhoto(Mainscreen.strDashBoard);
                return true;
            }
        });

        rlInterior1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strInterior1.equals(""))
                    loadPhoto(Mainscreen.strInterior1);
                return true;
            }
        });

        rlInterior2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strInterior2.equals(""))
                    loadPhoto(Mainscreen.strInterior2);
                return true;
            }
        });

        rlEngComp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strEngComp.equals(""))
                    loadPhoto(Mainscreen.strEngComp);
                return true;
            }
        });

        // The more slot's long press reads strMore. That is the same path uploaded as
        // eng_regis_plate and restored into ivMore by jsonToText.
        rlMore.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strMore.equals(""))
                    loadPhoto(Mainscreen.strMore);
                return true;
            }
        });

        rlChassisIMP.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassisIMP.equals(""))
                    loadPhoto(Mainscreen.strChassisIMP);
                return true;
            }
        });

        rlChassis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassis.equals(""))
                    loadPhoto(Mainscreen.strChassis);
                return true;
            }
        });

        rlRc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRc.equals(""))
                    loadPhoto(Mainscreen.strRc);
                return true;
            }
        });

        rlRcBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRcBack.equals(""))
                    loadPhoto(Mainscreen.strRcBack);
                return true;
            }
        });

        rlTyre1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre1.equals(""))
                    loadPhoto(Mainscreen.strTyre1);
                return true;
            }
        });

        rlTyre2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre2.equals(""))
                    loadPhoto(Mainscreen.strTyre2);
                return true;
            }
        });

        rlTyre3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre3.equals(""))
                    loadPhoto(Mainscreen.strTyre3);
                return true;
            }
        });
        rlTyre4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre4.equals(""))
                    loadPhoto(Mainscreen.strTyre4);
                return true;
            }
        });

        rl4d1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg1.equals(""))
                    loadPhoto(Mainscreen.strDmg1);
                return true;
            }
        });

        rl4d2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg2.equals(""))
                    loadPhoto(Mainscreen.strDmg2);
                return true;

            }
        });

        rl4d3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg3.equals(""))
                    loadPhoto(Mainscreen.strDmg3);
                return true;
            }
        });

        rl4d4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg4.equals(""))
                    loadPhoto(Mainscreen.strDmg4);
                return true;
            }
        });

        rl4d5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg5.equals(""))
                    loadPhoto(Mainscreen.strDmg5);
                return true;
            }
        });

        rl4d6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg6.equals(""))
                    loadPhoto(Mainscreen.strDmg6);
                return true;
            }
        });

        rl4d7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg7.equals(""))
                    loadPhoto(Mainscreen.strDmg7);
                return true;
            }
        });

        rl4d8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg8.equals(""))
                    loadPhoto(Mainscreen.strDmg8);
                return true;
            }
        });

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

        // Video capture uses code 100 and request code 2, which keep it apart from the photo
        // results on request code 1. FromClass carries this class's simple name, and duration is
        // passed as 60.
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedImage = 100;
                clickedImageCon = 0;
                Intent videoIntent = new Intent(activity, VideoCapture.class);
                videoIntent.putExtra("FromClass", ValuationStepOne4W.class.getSimpleName());
                videoIntent.putExtra("duration", 60);
                startActivityForResult(videoIntent, 2);

            }
        });

        // The first tap only expands the screen. It hides the top area, shows rows 1 to 3 and
        // damage row 1, adds rows 4 to 6 when strIs_gps is "1", and adds damage row 2 and row 4
        // for the matching company and vehicle-type pair. Because initView sets boolMore to false,
        // the first tap then only sets it to true. Each later tap also opens the camera with code
        // 9, leaving clickedImageCon at whatever the previous tap set.
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlTop.setVisibility(View.GONE);
                recTThr.setVisibility(View.GONE);
                ivMore1.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                llImg1.setVisibility(View.VISIBLE);
                llImg2.setVisibility(View.VISIBLE);
                llImg3.setVisibility(View.VISIBLE);
                ll4ImgDamage1.setVisibility(View.VISIBLE);
                if (Mainscreen.strIs_gps.equals("1")) {
                    llImg4.setVisibility(View.VISIBLE);
                    llImg5.setVisibility(View.VISIBLE);
                    llImg6.setVisibility(View.VISIBLE);
                }
                if (Mainscreen.strComp_Name.equalsIgnoreCase("olx") && Mainscreen.strVehiType.equals("1")) {
                    ll4ImgDamage2.setVisibility(View.VISIBLE);
                    llImg4.setVisibility(View.VISIBLE);
                }
                // The cast requires svTop's parent to be a RelativeLayout. setMargins takes
                // pixels, so the bottom margin of 150 is not scaled for screen density.
                RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) svTop.getLayoutParams();
                p1.setMargins(0, 0, 0, 150);
                svTop.setLayoutParams(p1);
                // boolMore is a static on Mainscreen and initView clears it. After the view is
                // recreated, the first tap on the more slot again expands the rows instead of
                // opening the camera.
                if (Mainscreen.boolMore) {
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    Mainscreen.boolMore = true;
                }
            }
        });

        // The submit handler checks the photos first, then marks the valuation as in progress and
        // takes one of two upload paths chosen by user type.
        butFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i(TAG, "onClick: " + WebServicesCall.jsonArrayImg4W.length());

                // Only the seventeen core paths are checked, and only against the empty string.
                // "NA" from a restored response counts as captured, and the damage and document
                // slots are optional. For example, a saved response holding every core key fills
                // each core path with "NA", so the form can be submitted without any new photo.
                if (Mainscreen.strfront.equals("") || Mainscreen.strRhside.equals("") || Mainscreen.strRear.equals("") ||
                        Mainscreen.strLhside.equals("") || Mainscreen.strDashBoard.equals("") || Mainscreen.strInterior1.equals("") ||
                        Mainscreen.strInterior2.equals("") || Mainscreen.strEngComp.equals("") || Mainscreen.strMore.equals("") ||
                        Mainscreen.strChassisIMP.equals("") || Mainscreen.strChassis.equals("") || Mainscreen.strRc.equals("") ||
                        Mainscreen.strRcBack.equals("") || Mainscreen.strTyre1.equals("") || Mainscreen.strTyre2.equals("") ||
                        Mainscreen.strTyre3.equals("") || Mainscreen.strTyre4.equals("")) {
                    Util.alertMessage(getActivity(), "Please capture all images");
                } else {
                    try {

                        // isValuationInProgress is set before either request starts, on both
                        // branches. It does not depend on whether the upload later succeeds.
                        String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
                        Mainscreen.isValuationInProgress = true;

                        // The new flow posts the image array held in
                        // WebServicesCall.jsonArrayImg4W and names the step-two fragment up front.
                        // The other branch encodes every local image into the body, on a thread of
                        // its own, and sends it as FWStep1.
                        if (UtilMethods.Companion.proceedWithNewFlow(userType)) {

                            // The company name is compared, ignoring case, against two fixed
                            // strings. A match passes ValuationStepTwo4WTMF to webCallNewFlow, and
                            // any other name passes RetailFWValuationStepTwo. Unlike loadPage,
                            // this choice does not look at strVehiType.
                            if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonmakeNewFlow(), "step1", new ValuationStepTwo4WTMF());
                            } else
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonmakeNewFlow(), "step1", new RetailFWValuationStepTwo());
                        } else {
                            // The activity and context are captured on the UI thread before the
                            // worker starts, and the worker's posted network call uses these
                            // captured values. jsonMake itself still calls getActivity and
                            // getContext while building the body.
                            Activity act = getActivity();
                            Context ctx = getContext();
                            // Every image is decoded and Base64-encoded on the worker, and only
                            // the call to WebServicesCall is posted back to the UI thread. When
                            // jsonMake throws a JSONException, the trace is printed and no request
                            // is sent.
                            new Thread(() -> {
                                try {
                                    JSONObject js = jsonMake();
                                    act.runOnUiThread(() -> WebServicesCall.webCall(act, ctx, js, "FWStep1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                        }
                    } catch (JSONException e) {
                        // This outer catch covers jsonmakeNewFlow, which builds the new-flow body
                        // synchronously on the UI thread.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Decodes the whole file at its stored size, with no down-sampling, and shows it in an
     * AlertDialog whose only button, Close, dismisses it. It is reached only from the long-press
     * handlers.
     */
    private void loadPhoto(String imagePath) {

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.popup_imageview,
                (ViewGroup) getActivity().findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;                     //Disable Dithering mode
        options.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        options.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, and
        // setImageBitmap(null) leaves the image view empty, so the dialog then opens blank.
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath, options));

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
     * Returns a new bitmap drawn through a rotation matrix, with filtering on. createBitmap sizes
     * the result to the rotated bounds: a 400 by 300 source turned 90 degrees gives 300 by 400.
     * The source bitmap is left unchanged.
     */
    public static Bitmap rotateImage(Bitmap src, float degree)
    {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Returns an empty string for an empty path without decoding anything. Otherwise it decodes
     * the file, re-encodes it as JPEG at quality 40 and prefixes a data-URI header. getImgJson
     * below calls Util.imageToString, not this method.
     */
    public static String imageToString(String ImageURI) {
        if (ImageURI.equals("")) return "";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;                     //Disable Dithering mode
        options.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        options.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
        Bitmap bitmap = BitmapFactory.decodeFile(ImageURI, options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality runs from 0 to 100. A setting of 40 trades image detail for a smaller
        // upload, since every image travels inside the JSON body as text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
        byte[] ImageBytes = stream.toByteArray();
        String encoded = "data:image/jpg;base64,";
        // Base64 turns every 3 bytes into 4 characters. A 3000-byte JPEG becomes 4000 characters
        // plus the line breaks that the DEFAULT flag adds, so the upload text is roughly a third
        // larger than the compressed images.
        encoded += Base64.encodeToString(ImageBytes, Base64.DEFAULT);
        return encoded;
    }

    /**
     * For a local path, returns an object holding "type":"jpg" and "img":the encoded file. For
     * "NA" it returns null. In jsonMake, org.json's put with a null value removes the key, so a
     * slot restored from the server is simply left out of the upload.
     */
    public JSONObject getImgJson(String img) throws JSONException {
        if (!img.equals("NA")) {
            JSONObject objImg = new JSONObject();
            objImg.put("type", "jpg");
            objImg.put("img", Util.imageToString(img));
            return objImg;
        } else {
            return null;
        }
    }

    /**
     * The image request is identified by the lead id alone. No access token or image data is added
     * here.
     */
    public JSONObject jsonMakeforImage() throws JSONException {
        JSONObject jsonObj = new JSONObject();

        jsonObj.put("lead_id", Mainscreen.strLeadId);

        return jsonObj;
    }

    /**
     * The body for the new flow holds the lead id, the reference number and whatever
     * WebServicesCall.jsonArrayImg4W holds at call time. The local paths on Mainscreen are not
     * read here.
     */
    private JSONObject jsonmakeNewFlow() throws JSONException {

        JSONObject jsonObj = new JSONObject();

        jsonObj.put("lead_id", Mainscreen.strLeadId);
        jsonObj.put("lead_refno", Mainscreen.strLeadReq);
        jsonObj.put("images", WebServicesCall.jsonArrayImg4W);

        return jsonObj;
    }

    /**
     * Builds the FWStep1 body by encoding each non-empty path through getImgJson under a fixed
     * key. The access token comes from stored values by key.
     */
    public JSONObject jsonMake() throws JSONException {

        // The dialog cannot be cancelled. It is shown and dismissed on the UI thread, stays up
        // while every image is re-encoded on the calling thread and is dismissed just before the
        // object is returned.
        ProgressDialog[] dialog = new ProgressDialog[1];
        // The dialog is kept in a one-element array because a lambda can capture only effectively
        // final locals. Both runnables are posted from the same thread, so the UI thread runs the
        // dismiss after the runnable that created the dialog.
        activity.runOnUiThread(() -> {
            dialog[0] = new ProgressDialog(getContext());
            dialog[0].setTitle("Data Uploading To Server...");
            dialog[0].setMessage("Please Wait...");
            dialog[0].setCancelable(false);
            dialog[0].show();
        });
        // System.gc is only a request to the runtime to collect garbage before a run of large
        // bitmap decodes. The code after it does not depend on whether a collection happens.
        System.gc();
        JSONObject jsonObj = new JSONObject();

        jsonObj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        jsonObj.put("lead_id", Mainscreen.strLeadId);
        jsonObj.put("lead_refno", Mainscreen.strLeadReq);

        JSONObject jsonImg = new JSONObject();  //images

        // The keys here match those read back in jsonToText, slot for slot. For example,
        // strDashBoard goes out as interior1, and interior1 comes back into ivDashBoard. Renaming
        // a key on one side alone breaks the restore.
        if (!Mainscreen.strfront.equals(""))
            jsonImg.put("front_img", getImgJson(Mainscreen.strfront));

        if (!Mainscreen.strRhside.equals(""))
            jsonImg.put("right_side", getImgJson(Mainscreen.strRhside));

        if (!Mainscreen.strRear.equals(""))
            jsonImg.put("rear_img", getImgJson(Mainscreen.strRear));

        if (!Mainscreen.strLhside.equals(""))
            jsonImg.put("left_side", getImgJson(Mainscreen.strLhside));

        if (!Mainscreen.strDashBoard.equals(""))
            jsonImg.put("interior1", getImgJson(Mainscreen.strDashBoard));

        if (!Mainscreen.strInterior1.equals(""))
            jsonImg.put("interior2", getImgJson(Mainscreen.strInterior1));

        if (!Mainscreen.strInterior2.equals(""))
            jsonImg.put("interior3", getImgJson(Mainscreen.strInterior2));

        if (!Mainscreen.strEngComp.equals(""))
            jsonImg.put("engine_img", getImgJson(Mainscreen.strEngComp));

        if (!Mainscreen.strMore.equals(""))
            jsonImg.put("eng_regis_plate", getImgJson(Mainscreen.strMore));

        if (!Mainscreen.strChassisIMP.equals(""))
            jsonImg.put("chassis_imprint", getImgJson(Mainscreen.strChassisIMP));

        if (!Mainscreen.strChassis.equals(""))
            jsonImg.put("chassis_num", getImgJson(Mainscreen.strChassis));

        if (!Mainscreen.strRc.equals(""))
            jsonImg.put("rc_img", getImgJson(Mainscreen.strRc));

        if (!Mainscreen.strRcBack.equals(""))
            jsonImg.put("rc_back", getImgJson(Mainscreen.strRcBack));

        if (!Mainscreen.strTyre1.equals(""))
            jsonImg.put("tyre1", getImgJson(Mainscreen.strTyre1));

        if (!Mainscreen.strTyre2.equals(""))
            jsonImg.put("tyre2", getImgJson(Mainscreen.strTyre2));

        if (!Mainscreen.strTyre3.equals(""))
            jsonImg.put("tyre3", getImgJson(Mainscreen.strTyre3));

        if (!Mainscreen.strTyre4.equals(""))
            jsonImg.put("tyre4", getImgJson(Mainscreen.strTyre4));

        // Damage slots 5 to 8 are uploaded for any company. jsonToText restores them only for the
        // matching company and vehicle-type pair.
        if (!Mainscreen.strDmg1.equals(""))
            jsonImg.put("damage1", getImgJson(Mainscreen.strDmg1));

        if (!Mainscreen.strDmg2.equals(""))
            jsonImg.put("damage2", getImgJson(Mainscreen.strDmg2));

        if (!Mainscreen.strDmg3.equals(""))
            jsonImg.put("damage3", getImgJson(Mainscreen.strDmg3));

        if (!Mainscreen.strDmg4.equals(""))
            jsonImg.put("damage4", getImgJson(Mainscreen.strDmg4));

        if (!Mainscreen.strDmg5.equals(""))
            jsonImg.put("damage5", getImgJson(Mainscreen.strDmg5));

        if (!Mainscreen.strDmg6.equals(""))
            jsonImg.put("damage6", getImgJson(Mainscreen.strDmg6));

        if (!Mainscreen.strDmg7.equals(""))
            jsonImg.put("damage7", getImgJson(Mainscreen.strDmg7));

        if (!Mainscreen.strDmg8.equals(""))
            jsonImg.put("damage8", getImgJson(Mainscreen.strDmg8));

        // The insurance certificate is added under either condition. When both hold, the second
        // put replaces the first under the same key with an equal value, so the body still carries
        // one entry.
        if (Mainscreen.strComp_Name.equalsIgnoreCase("olx") && Mainscreen.strVehiType.equals("1")) {
            if (!Mainscreen.strins_cert.equals(""))
                jsonImg.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));
        }
        // The four documents other than insurance are sent only when strIs_gps is "1", which
        // matches the rows initView leaves visible in that case.
        if (Mainscreen.strIs_gps.equals("1")) {
            if (!Mainscreen.strins_cert.equals(""))
                jsonImg.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));

            if (!Mainscreen.strfit_cert.equals(""))
                jsonImg.put("il_fitness_certificate", getImgJson(Mainscreen.strfit_cert));

            if (!Mainscreen.strpol_cert.equals(""))
                jsonImg.put("il_pollution_certificate", getImgJson(Mainscreen.strpol_cert));

            if (!Mainscreen.strnp.equals(""))
                jsonImg.put("il_national_permit", getImgJson(Mainscreen.strnp));

            if (!Mainscreen.strroad_tax.equals(""))
                jsonImg.put("il_road_tax", getImgJson(Mainscreen.strroad_tax));

            if (!Mainscreen.stradhar_copy.equals(""))
                jsonImg.put("il_adhar_copy_or_number", getImgJson(Mainscreen.stradhar_copy));

        }

        jsonObj.put("images", jsonImg);
        // The dismiss is the last step before returning. It is reached only when every put and
        // encode above has completed without throwing.
        activity.runOnUiThread(() -> dialog[0].dismiss());
        return jsonObj;
    }

    /**
     * Static, so it works through the fragmentM saved by the last initView. ValuationStepTwo4WTMF
     * is chosen only when the company name matches one of the two strings and strVehiType is "2".
     * Every other case gets RetailFWValuationStepTwo, which replaces whatever occupies R.id.frame.
     */
    public static void loadPage() {

        if ((Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD")||Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD"))&&Mainscreen.strVehiType.equals("2")) {

            ValuationStepTwo4WTMF step2 = new ValuationStepTwo4WTMF();
            FragmentTransaction ab = fragmentM.beginTransaction();
            ab.replace(R.id.frame, step2);

            try {
                // commit throws an IllegalStateException once the activity's state has been saved.
                // The catch retries with commitAllowingStateLoss, and the replacement is then lost
                // if that state is later restored.
                ab.commit();

            } catch (Exception ex) {
                try {
                    // The retry builds a fresh transaction rather than reusing ab. If the retry
                    // also fails, the exception is swallowed and the current screen stays.
                    fragmentM.beginTransaction().replace(R.id.frame, step2).commitAllowingStateLoss();

                } catch (Exception exp) {
                }
            }

        } else {

            // This is the fallback branch, which also covers a matching company whose vehicle type
            // is anything other than "2".
            RetailFWValuationStepTwo step2 = new RetailFWValuationStepTwo();
            FragmentTransaction ab = fragmentM.beginTransaction();
            ab.replace(R.id.frame, step2);

            try {
                ab.commit();

            } catch (Exception ex) {
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, step2).commitAllowingStateLoss();

                } catch (Exception exp) {
                }
            }
        }

    }

    /**
     * Stores the whole response and the lead identifiers on Mainscreen. Then, for each key with a
     * non-empty value, it starts an ImageLoad into the matching view and sets that slot's path to
     * "NA". optString returns "" for an absent key, so a missing image key leaves its slot
     * untouched. Any exception stops the remaining keys and is logged, and slots already handled
     * keep their "NA" marks.
     */
    public static void jsonToText(JSONObject onbjRes) {
        try {
            Mainscreen.staticImgURL = onbjRes;
            // Because optString yields "" for an absent key, a response without lead_id or
            // lead_refno clears the stored lead id or reference number.
            Mainscreen.strLeadId = onbjRes.optString("lead_id");
            Mainscreen.strLeadReq = onbjRes.optString("lead_refno");
            if (!onbjRes.optString("front_img").equals("")) {
                new ImageLoad(onbjRes.optString("front_img"), ivfront).execute();
                // Worked through for front_img: a non-empty value starts an ImageLoad into ivfront
                // and sets strfront to "NA". The footer check then treats front as captured,
                // showImages skips it, getImgJson returns null so it is not uploaded again, and a
                // long press passes "NA" to loadPhoto.
                Mainscreen.strfront = "NA";
            }
            if (!onbjRes.optString("right_side").equals("")) {
                new ImageLoad(onbjRes.optString("right_side"), ivRhside).execute();
                Mainscreen.strRhside = "NA";
            }
            if (!onbjRes.optString("rear_img").equals("")) {
                new ImageLoad(onbjRes.optString("rear_img"), ivRear).execute();
                Mainscreen.strRear = "NA";
            }
            if (!onbjRes.optString("left_side").equals("")) {
                new ImageLoad(onbjRes.optString("left_side"), ivLhside).execute();
                Mainscreen.strLhside = "NA";
            }
            if (!onbjRes.optString("interior1").equals("")) {
                new ImageLoad(onbjRes.optString("interior1"), ivDashBoard).execute();
                Mainscreen.strDashBoard = "NA";
            }
            if (!onbjRes.optString("interior2").equals("")) {
                new ImageLoad(onbjRes.optString("interior2"), ivInterior1).execute();
                Mainscreen.strInterior1 = "NA";
            }
            if (!onbjRes.optString("interior3").equals("")) {
                new ImageLoad(onbjRes.optString("interior3"), ivInterior2).execute();
                Mainscreen.strInterior2 = "NA";
            }
            if (!onbjRes.optString("engine_img").equals("")) {
                new ImageLoad(onbjRes.optString("engine_img"), ivEngComp).execute();
                Mainscreen.strEngComp = "NA";
            }
            // The more slot's server image is stored under eng_regis_plate and goes into the
            // rebound ivMore view, the same view showImages uses for strMore.
            if (!onbjRes.optString("eng_regis_plate").equals("")) {
                new ImageLoad(onbjRes.optString("eng_regis_plate"), ivMore).execute();
                Mainscreen.strMore = "NA";
            }
            if (!onbjRes.optString("chassis_imprint").equals("")) {
                new ImageLoad(onbjRes.optString("chassis_imprint"), ivChassisIMP).execute();
                Mainscreen.strChassisIMP = "NA";
            }
            if (!onbjRes.optString("chassis_num").equals("")) {
                new ImageLoad(onbjRes.optString("chassis_num"), ivChassis).execute();
                Mainscreen.strChassis = "NA";
            }
            if (!onbjRes.optString("rc_img").equals("")) {
                new ImageLoad(onbjRes.optString("rc_img"), ivRc).execute();
                Mainscreen.strRc = "NA";
            }
            if (!onbjRes.optString("rc_back").equals("")) {
                new ImageLoad(onbjRes.optString("rc_back"), ivRcBack).execute();
                Mainscreen.strRcBack = "NA";
            }
            if (!onbjRes.optString("tyre1").equals("")) {
                new ImageLoad(onbjRes.optString("tyre1"), ivTyre1).execute();
                Mainscreen.strTyre1 = "NA";
            }
            if (!onbjRes.optString("tyre2").equals("")) {
                new ImageLoad(onbjRes.optString("tyre2"), ivTyre2).execute();
                Mainscreen.strTyre2 = "NA";
            }
            if (!onbjRes.optString("tyre3").equals("")) {
                new ImageLoad(onbjRes.optString("tyre3"), ivTyre3).execute();
                Mainscreen.strTyre3 = "NA";
            }
            if (!onbjRes.optString("tyre4").equals("")) {
                new ImageLoad(onbjRes.optString("tyre4"), ivTyre4).execute();
                Mainscreen.strTyre4 = "NA";
            }
            if (!onbjRes.optString("damage1").equals("")) {
                new ImageLoad(onbjRes.optString("damage1"), iv4d1).execute();
                Mainscreen.strDmg1 = "NA";
            }
            if (!onbjRes.optString("damage2").equals("")) {
                new ImageLoad(onbjRes.optString("damage2"), iv4d2).execute();
                Mainscreen.strDmg2 = "NA";
            }
            if (!onbjRes.optString("damage3").equals("")) {
                new ImageLoad(onbjRes.optString("damage3"), iv4d3).execute();
                Mainscreen.strDmg3 = "NA";
            }
            if (!onbjRes.optString("damage4").equals("")) {
                new ImageLoad(onbjRes.optString("damage4"), iv4d4).execute();
                Mainscreen.strDmg4 = "NA";
            }
            // Damage slots 5 to 8 and the insurance certificate are restored here only when the
            // company-name and vehicle-type pair matches. The strIs_gps block below can
            // load the insurance certificate a second time into the same view.
            if (Mainscreen.strComp_Name.equalsIgnoreCase("olx") && Mainscreen.strVehiType.equals("1")) {

                if (!onbjRes.optString("damage5").equals("")) {
                    new ImageLoad(onbjRes.optString("damage5"), iv4d5).execute();
                    Mainscreen.strDmg5 = "NA";
                }
                if (!onbjRes.optString("damage6").equals("")) {
                    new ImageLoad(onbjRes.optString("damage6"), iv4d6).execute();
                    Mainscreen.strDmg6 = "NA";
                }
                if (!onbjRes.optString("damage7").equals("")) {
                    new ImageLoad(onbjRes.optString("damage7"), iv4d7).execute();
                    Mainscreen.strDmg7 = "NA";
                }
                if (!onbjRes.optString("damage8").equals("")) {
                    new ImageLoad(onbjRes.optString("damage8"), iv4d8).execute();
                    Mainscreen.strDmg8 = "NA";
                }
                if (!onbjRes.optString("il_insurance_certificate").equals("")) {
                    new ImageLoad(onbjRes.optString("il_insurance_certificate"), ivins_cert).execute();
                    Mainscreen.strins_cert = "NA";
                }
            }
            // Under strIs_gps "1", all six document keys are restored. The views for the
            // non-insurance documents are those that initView hides when strIs_gps is anything
            // else.
            if (Mainscreen.strIs_gps.equals("1")) {

                if (!onbjRes.optString("il_insurance_certificate").equals("")) {
                    new ImageLoad(onbjRes.optString("il_insurance_certificate"), ivins_cert).execute();
                    Mainscreen.strins_cert = "NA";
                }
                if (!onbjRes.optString("il_fitness_certificate").equals("")) {
                    new ImageLoad(onbjRes.optString("il_fitness_certificate"), ivfit_cert).execute();
                    Mainscreen.strfit_cert = "NA";
                }
                if (!onbjRes.optString("il_pollution_certificate").equals("")) {
                    new ImageLoad(onbjRes.optString("il_pollution_certificate"), ivpol_cert).execute();
                    Mainscreen.strpol_cert = "NA";
                }
                if (!onbjRes.optString("il_national_permit").equals("")) {
                    new ImageLoad(onbjRes.optString("il_national_permit"), ivnp).execute();
                    Mainscreen.strnp = "NA";
                }
                if (!onbjRes.optString("il_road_tax").equals("")) {
                    new ImageLoad(onbjRes.optString("il_road_tax"), ivroad_tax).execute();
                    Mainscreen.strroad_tax = "NA";
                }
                if (!onbjRes.optString("il_adhar_copy_or_number").equals("")) {
                    new ImageLoad(onbjRes.optString("il_adhar_copy_or_number"), ivadhar_copy).execute();
                    Mainscreen.stradhar_copy = "NA";
                }
            }
        } catch (Exception e) {
            // Only the exception's text and stack trace are logged; the caller is not told that
            // the restore stopped early.
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }
}
