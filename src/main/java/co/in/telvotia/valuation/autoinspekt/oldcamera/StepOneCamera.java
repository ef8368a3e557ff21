package co.in.telvotia.valuation.autoinspekt.oldcamera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * The camera of an older step-one screen (the subclasses in autoinspekt give the screen's slots).
 * As CameraCERetail does for ValuationStepOneCE, it takes the photo of the slot the screen asked for
 * (its clickedImage) and stores it where the screen reads it: the path in the slot's Mainscreen or
 * PIMainscreen static and, when the screen uploads a list of images, a row under the slot's key
 * (the PI form replaces an earlier row of that key). When the screen asked for the series
 * (clickedImageCon 1) it goes on to the next slot, up to the last one (the certificates, keys
 * "il_*", only when strIs_gps is "1"); then, or after the one photo, it answers the path.
 */
public abstract class StepOneCamera extends CommonCamera {
    /** The device camera's request code (and, one above it, the camera permission's). */
    private static final int DEVICE_CAMERA = 100;

    /** Sets the static that holds a slot's photo path. */
    protected interface Path {
        void set(String path);
    }

    /** A slot of the screen: the label shown while it is taken, its upload key and its path static. */
    protected static class Slot {
        final String label, key;
        final Path path;

        public Slot(String label, String key, Path path) {
            this.label = label;
            this.key = key;
            this.path = path;
        }
    }

    /**
     * The slots that several screens share: the four sides, the four damages, the certificates,
     * the PI others.
     */
    protected static final Slot[] SIDES = {
            new Slot("Front", "front_img", p -> Mainscreen.strfront = p),
            new Slot("Rhside", "right_side", p -> Mainscreen.strRhside = p),
            new Slot("Rear", "rear_img", p -> Mainscreen.strRear = p),
            new Slot("Lhside", "left_side", p -> Mainscreen.strLhside = p)
    }, DAMAGES = {
            new Slot("Damage 1", "damage1", p -> Mainscreen.strDmg1 = p),
            new Slot("Damage 2", "damage2", p -> Mainscreen.strDmg2 = p),
            new Slot("Damage 3", "damage3", p -> Mainscreen.strDmg3 = p),
            new Slot("Damage 4", "damage4", p -> Mainscreen.strDmg4 = p)
    }, CERTIFICATES = {
            new Slot("Insurance Certificate", "il_insurance_certificate", p -> Mainscreen.strins_cert = p),
            new Slot("Fitness Certificate", "il_fitness_certificate", p -> Mainscreen.strfit_cert = p),
            new Slot("Pollution Certificate", "il_pollution_certificate", p -> Mainscreen.strpol_cert = p),
            new Slot("National Permit", "il_national_permit", p -> Mainscreen.strnp = p),
            new Slot("Road Tax", "il_road_tax", p -> Mainscreen.strroad_tax = p),
            new Slot("Adhar Copy", "il_adhar_copy_or_number", p -> Mainscreen.stradhar_copy = p)
    }, OTHERS = {
            new Slot("Others 1", "others_1", p -> PIMainscreen.strOther1 = p),
            new Slot("Others 2", "others_2", p -> PIMainscreen.strOther2 = p),
            new Slot("Others 3", "others_3", p -> PIMainscreen.strOther3 = p),
            new Slot("Others 4", "others_4", p -> PIMainscreen.strOther4 = p),
            new Slot("Others 5", "others_5", p -> PIMainscreen.strOther5 = p),
            new Slot("Others 6", "others_6", p -> PIMainscreen.strOther6 = p),
            new Slot("Others 7", "others_7", p -> PIMainscreen.strOther7 = p),
            new Slot("Others 8", "others_8", p -> PIMainscreen.strOther8 = p)
    };

    private final boolean pi, series;
    private final List<Slot> slots = new ArrayList<>();
    /** The slot being taken, from 1 (slots.get(slot - 1)). */
    private int slot;
    private TextView tvName;
    private GPSTracker gps;

    /**
     * slot and series are the screen's clickedImage and clickedImageCon (1: the series); pi is true
     * for the PI screens, whose rows are PI image rows; the slots, in their order, come in parts.
     */
    protected StepOneCamera(int slot, int series, boolean pi, Slot[]... parts) {
        this.slot = slot;
        this.series = series == 1;
        this.pi = pi;
        for (Slot[] part : parts) slots.addAll(Arrays.asList(part));
    }

    /** The screen's list of images to upload, or null when it sends the path statics alone. */
    protected abstract JSONArray images();

    /** True when the photo is taken by the device's camera app rather than this screen's preview. */
    protected boolean deviceCamera() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gps = new GPSTracker(this);
        tvName = new TextView(this);
        tvName.setTextColor(Color.WHITE);
        ((FrameLayout) findViewById(R.id.layout)).addView(tvName);
        show();
    }

    /**
     * Shows the slot's label and opens the camera it is taken with: the front one for the selfie,
     * else the back one, or the device's camera app.
     */
    private void show() {
        tvName.setText(slots.get(slot - 1).label);
        release();
        imageName = System.currentTimeMillis() + "";
        if (deviceCamera()) {
            captureImage(imageName, DEVICE_CAMERA, DEVICE_CAMERA + 1);
        } else {
            CameraOpen(slots.get(slot - 1).key.equals("selfie") && numCams > 1 ? 1 : 0, numCams);
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            preview.setCamera(null, act);
            camera.release();
            camera = null;
        }
    }

    /**
     * The camera is let go while this screen is away, so that the next camera screen can open it.
     */
    @Override
    protected void onPause() {
        release();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera == null && !deviceCamera() && !isFinishing()) {
            show();
        }
    }

    @Override
    protected void saved(String path) throws Exception {
        Slot taken = slots.get(slot - 1);
        CompressImage.CompressImageNew(path, 0, this);
        taken.path.set(path);
        JSONArray images = images();
        if (images != null) {
            String lat = "" + gps.getLatitude(), lng = "" + gps.getLongitude();
            String time = UtilMethods.Companion.getDateTimeSeconds();
            if (pi) {
                UtilMethods.Companion.checkJsonEntry(images, taken.key);
                images.put(UtilMethods.Companion.getImageObjectPI(taken.key, path, lat, lng, time));
            } else {
                images.put(UtilMethods.Companion.getImageObject(taken.key, path, lat, lng, time));
            }
        }
        boolean next = slot < slots.size() && (!slots.get(slot).key.startsWith("il_") || Mainscreen.strIs_gps.equals("1"));
        if (series && next) {
            slot++;
            runOnUiThread(this::show);
        } else {
            super.saved(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != DEVICE_CAMERA) return;
        try {
            if (resultCode != RESULT_OK) finish();
            else saved(mFile.getPath());
        } catch (Exception e) {
            Log.e(TAG, "onActivityResult: " + e.getMessage());
        }
    }
}
