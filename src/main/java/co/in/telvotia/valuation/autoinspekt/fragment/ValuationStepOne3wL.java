/*
 * Drives the photo-capture step for a three-wheeler valuation: a screen of image slots, each of
 * which can be shot, previewed, and later packed into an upload request. A tap on a slot writes a
 * numeric slot code into the static fields clickedImage and clickedImageCon and then starts
 * Camara3wLoad for a result, so those fields act as the hand-off to whatever reads them next. A
 * long press reads the slot's file path from a static String on Mainscreen and shows that file in
 * a dialog. jsonMake reads the same Mainscreen paths, re-encodes each file as a base64 JPEG data
 * URI and nests them under "images". The footer button calls the static loadPage, which relies on
 * fragmentM having been set by initView, to replace this screen with ValuationStepTwo3wl.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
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

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Camara3wLoad;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import cz.msebera.android.httpclient.extras.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds most of its views and state in public static fields, so they point at the views of the
 * most recently inflated instance until initView runs again.
 */
public class ValuationStepOne3wL extends Fragment {
    /**
     * Set in initView and read by the static loadPage; loadPage needs initView to have run at
     * least once, or this is still null.
     */
    @SuppressLint("StaticFieldLeak")
    public static FragmentManager fragmentM;
    /**
     * clickedImage is the slot code sent to the camera screen: 1–8 for the fixed body and interior
     * slots, 9 for the "more" slot, 10–15 for engine, axle, the three tyres and RC back, 16–19 for
     * the four damage slots, and 20–25 for the document slots. clickedImageCon is 1 only for a tap
     * on rlTop3wl, which shares code 1 with rlfront3wl, and 0 for the other slots. The "more" tap
     * leaves it unchanged.
     */
    public static int clickedImage, clickedImageCon;
    /**
     * Used as the AlertDialog context in loadPhoto; it is refreshed from getActivity() on every
     * initView.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    /**
     * Thumbnails for each slot, looked up once per inflate in initView; the ins, fit, pol, np,
     * road_tax and adhar views belong to the document slots that exist only when
     * Mainscreen.strIs_gps is "1".
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView ivFront3wl, ivRhside3wl, ivLhside3wl, ivRear3wl, ivDashBoard3wl, ivPsgrSeat3wl,
            ivOdometer3wl, ivChassisIMP3wl, ivEngComp3wl, ivRearAxle3wl, ivTyreSet13wl, ivTyreSet23wl, ivTyreSet33wl,
            ivMore3wl, ivCameraMore3wl, ivrcBack, iv3ld1, iv3ld2, iv3ld3, iv3ld4, ivins_cert, ivfit_cert, ivpol_cert, ivnp, ivroad_tax, ivadhar_copy;
    @SuppressLint("StaticFieldLeak")
    public static TextView tvMore3wl;
    @SuppressLint("StaticFieldLeak")
    public static ScrollView svTop3wl;
    @SuppressLint("StaticFieldLeak")
    public static ImageView recTThr3wl;
    /**
     * llImg13wl, llImg23wl and the two damage rows are revealed by the "more" tap; llImg33wl and
     * llImg43wl hold the document slots and are revealed only in GPS mode.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llTop3wl, llImg13wl, llImg23wl, ll3LImgDamage1, ll3LImgDamage2, llImg33wl, llImg43wl;
    /**
     * The tap targets for each slot. Each gets a click listener that launches the camera and, for
     * most, a long-press listener that previews the stored photo.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout rlTop3wl, rlfront3wl, rlRhside3wl, rlLhside3wl, rlRear3wl, rlDashBoard3wl, rlPsgrSeat3wl, rlOdometer3wl, rlChassisIMP3wl, rlMore3wl,
            rlEngComp3wl, rlRearAxle3wl, rlTyreSet13wl, rlTyreSet23wl, rlTyreSet33wl, rlrcBack, rl3ld1, rl3ld2, rl3ld3, rl3ld4, rlins_cert, rlfit_cert, rlpol_cert, rlnp, rlroad_tax, rladhar_copy;
    Boolean hideAction = false, show = false, hide = false;
    Menu menu;
    Button butFooter3wl;
    /**
     * One Intent to Camara3wLoad is reused by every slot, and it carries no extras, so the slot
     * being shot is conveyed only through the static clickedImage and clickedImageCon values set
     * just before launch.
     */
    Intent inte;
    String TAG = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // adding it here as well would add it twice.
        View view = inflater.inflate(R.layout.valuation_step_one_3wl, container, false);
        // All lookups and listeners are wired before the view is returned, so every static view
        // field is non-null by the time the fragment is visible, provided each id exists in the
        // layout.
        initView(view);
        return view;
    }

    public void initView(View view) {
        // Cached statically so the static loadPage can start a transaction without an instance
        // reference.
        fragmentM = getFragmentManager();
        // Cleared on each inflate so a stale 1 from an earlier rlTop3wl tap does not carry into
        // the first "more" tap, which leaves this field unchanged.
        clickedImageCon = 0;
        // Publishes on Mainscreen which step-one layout is active, for code that reads
        // Mainscreen.stepOne.
        Mainscreen.stepOne = "3WP";
        activity = getActivity();
        inte = new Intent(getActivity(), Camara3wLoad.class);
        // Each id must exist in valuation_step_one_3wl. A missing one leaves its field null, and
        // the matching setOnClickListener in onButClick then throws a NullPointerException.
        rlTop3wl = (RelativeLayout) view.findViewById(R.id.rlTop3wl);
        rlfront3wl = (RelativeLayout) view.findViewById(R.id.rlfront3wl);
        rlRhside3wl = (RelativeLayout) view.findViewById(R.id.rlRhside3wl);
        rlLhside3wl = (RelativeLayout) view.findViewById(R.id.rlLhside3wl);
        rlRear3wl = (RelativeLayout) view.findViewById(R.id.rlRear3wl);
        rlDashBoard3wl = (RelativeLayout) view.findViewById(R.id.rlDashBoard3wl);
        rlPsgrSeat3wl = (RelativeLayout) view.findViewById(R.id.rlPsgrSeat3wl);
        rlOdometer3wl = (RelativeLayout) view.findViewById(R.id.rlOdometer3wl);
        rlChassisIMP3wl = (RelativeLayout) view.findViewById(R.id.rlChassisIMP3wl);
        rlMore3wl = (RelativeLayout) view.findViewById(R.id.rlMore3wl);
        rlEngComp3wl = (RelativeLayout) view.findViewById(R.id.rlEngComp3wl);
        rlRearAxle3wl = (RelativeLayout) view.findViewById(R.id.rlRearAxle3wl);
        rlTyreSet13wl = (RelativeLayout) view.findViewById(R.id.rlTyreSet13wl);
        rlTyreSet23wl = (RelativeLayout) view.findViewById(R.id.rlTyreSet23wl);
        rlTyreSet33wl = (RelativeLayout) view.findViewById(R.id.rlTyreSet33wl);
        rlrcBack = (RelativeLayout) view.findViewById(R.id.rlrcBack);
        rl3ld1 = (RelativeLayout) view.findViewById(R.id.rl3ld1);
        rl3ld2 = (RelativeLayout) view.findViewById(R.id.rl3ld2);
        rl3ld3 = (RelativeLayout) view.findViewById(R.id.rl3ld3);
        rl3ld4 = (RelativeLayout) view.findViewById(R.id.rl3ld4);
        ll3LImgDamage1 = (LinearLayout) view.findViewById(R.id.ll3LImgDamage1);
        ll3LImgDamage2 = (LinearLayout) view.findViewById(R.id.ll3LImgDamage2);
        butFooter3wl = (Button) view.findViewById(R.id.butFooter3wl);
        llImg13wl = (LinearLayout) view.findViewById(R.id.llImg13wl);
        llImg23wl = (LinearLayout) view.findViewById(R.id.llImg23wl);
        svTop3wl = (ScrollView) view.findViewById(R.id.svTop3wl);
        recTThr3wl = (ImageView) view.findViewById(R.id.recTThr3wl);
        ivMore3wl = (ImageView) view.findViewById(R.id.ivMore3wl);
        tvMore3wl = (TextView) view.findViewById(R.id.tvMore3wl);
        llTop3wl = (LinearLayout) view.findViewById(R.id.llTop3wl);
        ivFront3wl = (ImageView) view.findViewById(R.id.ivFront3wl);
        ivRhside3wl = (ImageView) view.findViewById(R.id.ivRhside3wl);
        ivLhside3wl = (ImageView) view.findViewById(R.id.ivLhside3wl);
        ivRear3wl = (ImageView) view.findViewById(R.id.ivRear3wl);
        ivDashBoard3wl = (ImageView) view.findViewById(R.id.ivDashBoard3wl);
        ivPsgrSeat3wl = (ImageView) view.findViewById(R.id.ivPsgrSeat3wl);
        ivOdometer3wl = (ImageView) view.findViewById(R.id.ivOdometer3wl);
        ivChassisIMP3wl = (ImageView) view.findViewById(R.id.ivChassisIMP3wl);
        ivEngComp3wl = (ImageView) view.findViewById(R.id.ivEngComp3wl);
        ivRearAxle3wl = (ImageView) view.findViewById(R.id.ivRearAxle3wl);
        ivTyreSet13wl = (ImageView) view.findViewById(R.id.ivTyreSet13wl);
        ivTyreSet23wl = (ImageView) view.findViewById(R.id.ivTyreSet23wl);
        ivTyreSet33wl = (ImageView) view.findViewById(R.id.ivTyreSet33wl);
        ivCameraMore3wl = (ImageView) view.findViewById(R.id.ivCameraMore3wl);
        ivrcBack = (ImageView) view.findViewById(R.id.ivrcBack);
        iv3ld1 = (ImageView) view.findViewById(R.id.iv3ld1);
        iv3ld2 = (ImageView) view.findViewById(R.id.iv3ld2);
        iv3ld3 = (ImageView) view.findViewById(R.id.iv3ld3);
        iv3ld4 = (ImageView) view.findViewById(R.id.iv3ld4);

        rlins_cert = (RelativeLayout) view.findViewById(R.id.rlins_cert);
        rlfit_cert = (RelativeLayout) view.findViewById(R.id.rlfit_cert);
        rlpol_cert = (RelativeLayout) view.findViewById(R.id.rlpol_cert);
        rlnp = (RelativeLayout) view.findViewById(R.id.rlnp);
        rlroad_tax = (RelativeLayout) view.findViewById(R.id.rlroad_tax);
        rladhar_copy = (RelativeLayout) view.findViewById(R.id.rladhar_copy);

        llImg33wl = (LinearLayout) view.findViewById(R.id.llImg33wl);
        llImg43wl = (LinearLayout) view.findViewById(R.id.llImg43wl);

        ivins_cert = (ImageView) view.findViewById(R.id.ivins_cert);
        ivfit_cert = (ImageView) view.findViewById(R.id.ivfit_cert);
        ivpol_cert = (ImageView) view.findViewById(R.id.ivpol_cert);
        ivnp = (ImageView) view.findViewById(R.id.ivnp);
        ivroad_tax = (ImageView) view.findViewById(R.id.ivroad_tax);
        ivadhar_copy = (ImageView) view.findViewById(R.id.ivadhar_copy);

        // equals is called on strIs_gps, so it must be non-null here. For any value other than
        // "1", the six document slots and their two rows are removed from layout (GONE), which
        // also makes their click and long-press listeners unreachable.
        if (!Mainscreen.strIs_gps.equals("1")) {
            rlins_cert.setVisibility(View.GONE);
            rlfit_cert.setVisibility(View.GONE);
            rlpol_cert.setVisibility(View.GONE);
            rlnp.setVisibility(View.GONE);
            rlroad_tax.setVisibility(View.GONE);
            rladhar_copy.setVisibility(View.GONE);

            llImg33wl.setVisibility(View.GONE);
            llImg43wl.setVisibility(View.GONE);
        }

        // Hides Mainscreen's search field while this step is on screen.
        Mainscreen.toolbar_search.setVisibility(View.GONE);
        // Must follow the lookups above, because it dereferences every tap-target field.
        onButClick();
        // A non-empty strLeadDocument path pre-fills the RC-back thumbnail, decoded by
        // Mainscreen.decodeFile at the 100 by 100 size passed in, so a document already attached
        // to the lead shows up without a new photo.
        if (!(Mainscreen.strLeadDocument.equals(""))) {
            ivrcBack.setImageBitmap(Mainscreen.decodeFile(100, 100, Mainscreen.strLeadDocument));
        }
    }

    /**
     * Registers a tap listener for every slot, which sets the slot code and launches the camera,
     * and a long-press listener for most slots, which previews the saved photo. rlTop3wl has no
     * long-press handler here, and rlMore3wl's long press shows the chassis path.
     */
    public void onButClick() {
        // Damage slots 1–4 map to codes 16–19.
        rl3ld1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 16;
                // Every slot uses request code 1, so a result cannot be told apart by request
                // code; the static clickedImage set just above is what distinguishes the slot.
                startActivityForResult(inte, 1);
            }
        });
        rl3ld2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 17;
                startActivityForResult(inte, 1);
            }
        });
        rl3ld3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 18;
                startActivityForResult(inte, 1);
            }
        });
        rl3ld4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 19;
                startActivityForResult(inte, 1);
            }
        });
        // Document slots map to codes 20–25: insurance 20, fitness 21, pollution 22, national
        // permit 23, road tax 24 and the adhar copy 25.
        rlins_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 20;
                startActivityForResult(inte, 1);
            }
        });
        rlfit_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 21;
                startActivityForResult(inte, 1);
            }
        });
        rlpol_cert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 22;
                startActivityForResult(inte, 1);
            }
        });
        rlnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 23;
                startActivityForResult(inte, 1);
            }
        });
        rlroad_tax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 24;
                startActivityForResult(inte, 1);
            }
        });
        rladhar_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 25;
                startActivityForResult(inte, 1);
            }
        });

        // Each long-press handler returns true to consume the event, so the normal click, which
        // would open the camera, does not also fire. An empty path means no photo has been taken
        // yet, and nothing is shown.
        rl3ld1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg1.equals("")) {
                    loadPhoto(Mainscreen.strDmg1);

                }
                return true;
            }

        });
        rl3ld2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg2.equals("")) {
                    loadPhoto(Mainscreen.strDmg2);

                }
                return true;
            }

        });
        rl3ld3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg3.equals("")) {
                    loadPhoto(Mainscreen.strDmg3);

                }
                return true;
            }

        });
        rl3ld4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDmg4.equals("")) {
                    loadPhoto(Mainscreen.strDmg4);

                }
                return true;
            }

        });
        rlins_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strins_cert.equals("")) {
                    loadPhoto(Mainscreen.strins_cert);
                }
                return true;
            }

        });
        rlfit_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfit_cert.equals("")) {
                    loadPhoto(Mainscreen.strfit_cert);

                }
                return true;
            }

        });
        rlpol_cert.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strpol_cert.equals("")) {
                    loadPhoto(Mainscreen.strpol_cert);

                }
                return true;
            }

        });
        rlnp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strnp.equals("")) {
                    loadPhoto(Mainscreen.strnp);

                }
                return true;
            }

        });
        rlroad_tax.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strroad_tax.equals("")) {
                    loadPhoto(Mainscreen.strroad_tax);

                }
                return true;
            }

        });
        rladhar_copy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.stradhar_copy.equals("")) {
                    loadPhoto(Mainscreen.stradhar_copy);

                }
                return true;
            }

        });

        // Shares code 1 with rlfront3wl; clickedImageCon = 1 is what marks that this shot came
        // from the top tile rather than the front slot.
        rlTop3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 1;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });
        // The fixed exterior and interior slots run front 1, right side 2, left side 3, rear 4,
        // dashboard 5, passenger seat 6, odometer 7 and chassis imprint 8.
        rlfront3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 1;
                startActivityForResult(inte, 1);
            }
        });
        rlRhside3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 2;
                startActivityForResult(inte, 1);
            }
        });
        rlLhside3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 3;
                startActivityForResult(inte, 1);
            }
        });
        rlRear3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 4;
                startActivityForResult(inte, 1);
            }
        });
        rlDashBoard3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 5;
                startActivityForResult(inte, 1);
            }
        });
        rlPsgrSeat3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 6;
                startActivityForResult(inte, 1);
            }
        });
        rlOdometer3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 7;
                startActivityForResult(inte, 1);
            }
        });
        rlChassisIMP3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 8;
                startActivityForResult(inte, 1);
            }
        });

        // Numbering resumes at 10 because code 9 belongs to the "more" slot, whose handler is
        // registered further down.
        rlEngComp3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 10;
                startActivityForResult(inte, 1);
            }
        });
        rlRearAxle3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 11;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreSet13wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 12;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreSet23wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 13;
                startActivityForResult(inte, 1);
            }
        });
        rlTyreSet33wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 14;
                startActivityForResult(inte, 1);
            }
        });
        // The RC-back slot is code 15. Its thumbnail may already be set from strLeadDocument in
        // initView, but its long press previews strRcBack, which is a separate path.
        rlrcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedImageCon = 0;
                clickedImage = 15;
                startActivityForResult(inte, 1);
            }
        });
        rlrcBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRcBack.equals("")) {
                    loadPhoto(Mainscreen.strRcBack);

                }
                return true;
            }

        });
        rlfront3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strfront.equals("")) {
                    loadPhoto(Mainscreen.strfront);

                }
                return true;
            }

        });
        rlRhside3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRhside.equals("")) {
                    loadPhoto(Mainscreen.strRhside);

                }
                return true;
            }

        });
        rlLhside3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strLhside.equals("")) {
                    loadPhoto(Mainscreen.strLhside);

                }
                return true;
            }

        });
        rlRear3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRear.equals("")) {
                    loadPhoto(Mainscreen.strRear);

                }
                return true;
            }

        });
        rlDashBoard3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strDashBoard.equals("")) {
                    loadPhoto(Mainscreen.strDashBoard);

                }
                return true;
            }

        });
        rlPsgrSeat3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strPsgrSeat.equals("")) {
                    loadPhoto(Mainscreen.strPsgrSeat);

                }
                return true;
            }

        });
        rlOdometer3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strOdometer.equals("")) {
                    loadPhoto(Mainscreen.strOdometer);

                }
                return true;
            }

        });
        rlChassisIMP3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassisIMP.equals("")) {
                    loadPhoto(Mainscreen.strChassisIMP);

                }
                return true;
            }

        });

        // Previews strChassis, the path jsonMake sends as "chassis_num", unlike rlChassisIMP3wl,
        // whose strChassisIMP goes out as "chassis_imprint".
        rlMore3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strChassis.equals("")) {
                    loadPhoto(Mainscreen.strChassis);

                }
                return true;
            }

        });
        rlEngComp3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strEngComp.equals("")) {
                    loadPhoto(Mainscreen.strEngComp);

                }
                return true;
            }

        });
        rlRearAxle3wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strRearAxle.equals("")) {
                    loadPhoto(Mainscreen.strRearAxle);

                }
                return true;
            }

        });
        rlTyreSet13wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre1.equals("")) {
                    loadPhoto(Mainscreen.strTyre1);

                }
                return true;
            }

        });
        rlTyreSet23wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre2.equals("")) {
                    loadPhoto(Mainscreen.strTyre2);

                }
                return true;
            }

        });
        rlTyreSet33wl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!Mainscreen.strTyre3.equals("")) {
                    loadPhoto(Mainscreen.strTyre3);

                }
                return true;
            }

        });

        // Expands the hidden part of the screen. It removes the top tile and its overlay image,
        // then shows the "more" camera icon, its label, the extra image rows and both damage rows.
        rlMore3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTop3wl.setVisibility(View.GONE);
                recTThr3wl.setVisibility(View.GONE);
                ivCameraMore3wl.setVisibility(View.VISIBLE);
                ivMore3wl.setVisibility(View.VISIBLE);
                tvMore3wl.setVisibility(View.VISIBLE);
                llImg13wl.setVisibility(View.VISIBLE);
                llImg23wl.setVisibility(View.VISIBLE);
                ll3LImgDamage1.setVisibility(View.VISIBLE);
                ll3LImgDamage2.setVisibility(View.VISIBLE);
                // The document rows are only re-shown in GPS mode, which keeps them consistent
                // with the GONE set in initView.
                if (Mainscreen.strIs_gps.equals("1")) {
                    llImg33wl.setVisibility(View.VISIBLE);
                    llImg43wl.setVisibility(View.VISIBLE);
                }

                // The cast requires svTop3wl to sit inside a RelativeLayout in the layout; any
                // other parent type makes this throw ClassCastException. Zeroing all four margins
                // lets the scroll area take the space the removed top tile used.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) svTop3wl.getLayoutParams();
                params.setMargins(0, 0, 0, 0); //LEFT, TOP, RIGHT, Bottom
                svTop3wl.setLayoutParams(params);

                // The first tap only expands the section; later taps open the camera.
                if (Mainscreen.boolMore) {
                    // Code 9 is set without touching clickedImageCon, so it keeps whatever the
                    // previous tap left (0 after a fresh initView, 1 after an rlTop3wl tap).
                    clickedImage = 9;
                    startActivityForResult(inte, 1);
                } else {
                    // boolMore is a static field on Mainscreen and is never cleared here, so after
                    // the first expansion, a later instance of this fragment opens the camera on
                    // its very first "more" tap, while still expanding the rows above.
                    Mainscreen.boolMore = true;
                }
            }
        });

        butFooter3wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on without calling jsonMake or checking which slots are filled.
                loadPage();
            }
        });
    }

    /**
     * Builds a modal preview of one stored image file. It inflates popup_imageview, decodes the
     * file at full resolution with no downsampling, and offers a single Close button. If the file
     * cannot be decoded, BitmapFactory returns null and the dialog opens with an empty image.
     */
    private void loadPhoto(String srtImg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent for inflation is looked up in the host activity by R.id.layout_root, so the
        // popup's layout parameters depend on that id being found there.
        View layout = inflater.inflate(R.layout.popup_imageview, (ViewGroup) getActivity().findViewById(R.id.layout_root));
        builder.setView(layout);

        ImageView imageView = (ImageView) layout.findViewById(R.id.fullimage);
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inDither = false;
        options1.inPurgeable = true;
        options1.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srtImg, options1);
        imageView.setImageBitmap(bitmap);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering on. createBitmap sizes the
     * result to the rotated bounds, so a 400×300 source turned by 90 comes back as 300×400. The
     * source bitmap is left unchanged.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Turns an image file path into a "data:image/jpg;base64," URI string. An empty path
     * short-circuits to "", before any decoding.
     */
    public static String imageToString(String imgUri) {
        if (imgUri.equals("")) {
            return "";
        } else {
            Bitmap myBitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // The path must name a decodable image. Otherwise decodeFile returns null and the
            // compress call below throws a NullPointerException.
            myBitmap = BitmapFactory.decodeFile(imgUri, options);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 40 whatever the source format, trading detail for a
            // smaller upload. The base64 text then grows by 4 characters for each 3 bytes of this
            // output.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
            byte[] ba = out.toByteArray();
            // The DEFAULT flag of this Base64 class wraps its output with line breaks, so the
            // returned string contains newlines inside the data URI.
            return "data:image/jpg;base64," + Base64.encodeToString(ba, Base64.DEFAULT);
        }
    }

    /**
     * Wraps one image as {"type": "jpg", "img": <data URI>}. An empty path gives "img": "", but
     * jsonMake only calls this for non-empty paths.
     */
    public JSONObject getImgJson(String imgUri) throws JSONException {
        JSONObject mObj = new JSONObject();
        mObj.put("type", "jpg");
        mObj.put("img", imageToString(imgUri));
        return mObj;
    }

    /**
     * Assembles the upload body: access token, lead id and lead reference at the top level, with
     * one entry per captured photo under "images". Everything runs synchronously on the calling
     * thread, including every file decode and compress, so the progress dialog is shown and
     * dismissed within this one call.
     */
    public JSONObject jsonMake() throws JSONException {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Data Uploading To Server...");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        System.gc();
        JSONObject mObj = new JSONObject();
        // The token comes from the value Util has stored under the key "accessToken"; lead id and
        // lead reference are copied from Mainscreen's current lead.
        mObj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        mObj.put("lead_id", Mainscreen.strLeadId);
        mObj.put("lead_refno", Mainscreen.strLeadReq);
        // Keys are added only for slots with a non-empty path, so the server sees absent keys, not
        // empty values, for photos that were not taken. Note that dashboard, passenger seat and
        // odometer are sent as interior1, interior2 and interior3 respectively.
        JSONObject img_Obj = new JSONObject();
        if (!Mainscreen.strfront.equals("")) {
            img_Obj.put("front_img", getImgJson(Mainscreen.strfront));
        }
        if (!Mainscreen.strRhside.equals("")) {
            img_Obj.put("right_side", getImgJson(Mainscreen.strRhside));
        }
        if (!Mainscreen.strLhside.equals("")) {
            img_Obj.put("left_side", getImgJson(Mainscreen.strLhside));
        }
        if (!Mainscreen.strRear.equals("")) {
            img_Obj.put("rear_img", getImgJson(Mainscreen.strRear));
        }
        if (!Mainscreen.strDashBoard.equals("")) {
            img_Obj.put("interior1", getImgJson(Mainscreen.strDashBoard));
        }
        if (!Mainscreen.strPsgrSeat.equals("")) {
            img_Obj.put("interior2", getImgJson(Mainscreen.strPsgrSeat));
        }
        if (!Mainscreen.strOdometer.equals("")) {
            img_Obj.put("interior3", getImgJson(Mainscreen.strOdometer));
        }
        if (!Mainscreen.strChassisIMP.equals("")) {
            img_Obj.put("chassis_imprint", getImgJson(Mainscreen.strChassisIMP));
        }
        if (!Mainscreen.strChassis.equals("")) {
            img_Obj.put("chassis_num", getImgJson(Mainscreen.strChassis));
        }
        if (!Mainscreen.strEngComp.equals("")) {
            img_Obj.put("engine_img", getImgJson(Mainscreen.strEngComp));
        }
        if (!Mainscreen.strRearAxle.equals("")) {
            img_Obj.put("axle", getImgJson(Mainscreen.strRearAxle));
        }
        if (!Mainscreen.strTyre1.equals("")) {
            img_Obj.put("tyre1", getImgJson(Mainscreen.strTyre1));
        }
        if (!Mainscreen.strTyre2.equals("")) {
            img_Obj.put("tyre2", getImgJson(Mainscreen.strTyre2));
        }
        if (!Mainscreen.strTyre3.equals("")) {
            img_Obj.put("tyre3", getImgJson(Mainscreen.strTyre3));
        }
        if (!Mainscreen.strRcBack.equals("")) {
            img_Obj.put("rc_back", getImgJson(Mainscreen.strRcBack));
        }
        // The six document images are included only in GPS mode, even if their paths were set
        // earlier, which matches these slots being hidden otherwise.
        if (Mainscreen.strIs_gps.equals("1")) {
            if (!(Mainscreen.strins_cert.equals(""))) {
                img_Obj.put("il_insurance_certificate", getImgJson(Mainscreen.strins_cert));
            }
            if (!(Mainscreen.strfit_cert.equals(""))) {
                img_Obj.put("il_fitness_certificate", getImgJson(Mainscreen.strfit_cert));
            }
            if (!(Mainscreen.strpol_cert.equals(""))) {
                img_Obj.put("il_pollution_certificate", getImgJson(Mainscreen.strpol_cert));
            }
            if (!(Mainscreen.strnp.equals(""))) {
                img_Obj.put("il_national_permit", getImgJson(Mainscreen.strnp));
            }
            if (!(Mainscreen.strroad_tax.equals(""))) {
                img_Obj.put("il_road_tax", getImgJson(Mainscreen.strroad_tax));
            }
            if (!(Mainscreen.stradhar_copy.equals(""))) {
                img_Obj.put("il_adhar_copy_or_number", getImgJson(Mainscreen.stradhar_copy));
            }
        }
        // The images object is attached even when empty, so "images" is always present, possibly
        // as {}.
        mObj.put("images", img_Obj);
        progressDialog.dismiss();
        return mObj;
    }

    /**
     * Replaces whatever is in R.id.frame with a new ValuationStepTwo3wl. It uses the static
     * fragmentM, so it can be called without an instance but needs initView to have run first.
     */
    public static void loadPage() {
        Fragment fragment = new ValuationStepTwo3wl();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        // commit() throws IllegalStateException once the host has saved its state. The retry
        // builds a new transaction and uses commitAllowingStateLoss, which can be lost if the
        // state is restored. If that also throws, the error is swallowed and the screen stays as
        // it is.
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }

}
