/*
 * Sets up the first valuation step screen: camera, preferences, GPS and a broadcast receiver, plus
 * client, vehicle type and category read from the fragment arguments. loadImages, given a screen
 * id, fills the inherited slot list from ImagesJson and shows it in a three-column grid. Tapping a
 * slot, or openContinuousCamera, hands the list to MFCCamera. An "imageInfo" broadcast, like step
 * data published to the parent, replaces the list and goes through updateImagePaths, which
 * refreshes the grid and rebuilds AutoInspectCustomCamera.images. loadImages must have run before
 * either update arrives, since that path uses its adapter.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.Adapter.GridAdapter;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageResponse;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.listener.ItemClickListener;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import com.google.gson.Gson;
import com.talmeria.aiviewcamera.AIViewCamera.MFCCamera;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.ImagesJson;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The slot list edited here is the list field inherited from CommonStepFragment, the same object
 * its step-data mapping writes into.
 */
public abstract class BaseStepOneFragment extends CommonStepFragment implements ItemClickListener {
    private static final String TAG = BaseStepOneFragment.class.getSimpleName();

    /**
     * Client id that skips the master-data lookup and selects the default watermark; compared
     * ignoring case.
     */
    public static final String KEY_DUMMY_CLIENT_ID_FOR_PI = "-1";
    public static final String KEY_SCREENNAME = "steponescreenjsonname";

    @BindView(R.id.recyclerViewImage)
    protected RecyclerView recyclerView;

    /**
     * Created by loadImages and null until then; updateImagePaths depends on it.
     */
    protected GridAdapter mGridAdapter;
    GPSTracker mGPS;
    protected String vehicleType;
    protected String vehicleCategory;
    protected String clientId;
    protected MFCCamera mfcCamera;
    SharedPreferences mPreferences;
    private final ImagesJson imagesJson = new ImagesJson();

    /**
     * Watermark name passed to the camera; stays empty unless the arguments carry KEY_CLIENT_ID.
     */
    protected String watermarkLogo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The action is matched again in onReceive, so the filter and that check must use the same
        // string.
        IntentFilter filter = new IntentFilter();
        filter.addAction("imageInfo");
        Activity activity = getActivity();
        if (null != activity) {
            // Camera, preferences, receiver and GPS are set up only when an activity is attached,
            // and stay null otherwise.
            mfcCamera = new MFCCamera(getActivity());
            // Mode 0 is Context.MODE_PRIVATE; the "IsDefaultCam" flag read on each camera open
            // comes from this preferences file.
            mPreferences = activity.getSharedPreferences("mypre", 0);
            // Registered here and unregistered in onDestroy. RECEIVER_NOT_EXPORTED, and below API
            // 33 the app's own signature permission, limit senders to this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(broadcastReceiver, filter, activity.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }

            // A failure leaves mGPS null, which onDestroy checks before stopping it.
            try {
                mGPS = new GPSTracker(activity);
            } catch (Exception e) {
                Log.e(TAG, "Exception was seen for GPS Tracker.." + e.getMessage());
                Log.e(TAG, "Happens when user removed fine GPS location permissions");
            }

            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("KEY_CLIENT_ID")) {
                    clientId = bundle.getString("KEY_CLIENT_ID");
                    // Any other id is looked up in the locally stored client records for its
                    // watermark logo.
                    if (!KEY_DUMMY_CLIENT_ID_FOR_PI.equalsIgnoreCase(clientId)) {
                        MasterDataRecordClient client = MasterDataLocalPersistenceManager
                                .getPersistenceManager(MasterDataRecordClient.class).getRecordFromID(clientId);
                        watermarkLogo = client.getWatermarkLogo();
                    } else {

                        // Default watermark when no real client is given.
                        watermarkLogo = "autoinspekt_watermark_logo";
                    }
                }
                if (bundle.containsKey("KEY_VEHICLE_TYPE")) {
                    vehicleType = bundle.getString("KEY_VEHICLE_TYPE");
                }
                if (bundle.containsKey("KEY_VEHICLE_CATEGORY")) {
                    vehicleCategory = bundle.getString("KEY_VEHICLE_CATEGORY");
                }
            }
        }
        // The parent inflates, binds and requests step data only now, after client, vehicle and
        // watermark fields are set.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Parses the slot list for screenId from ImagesJson into ImageResponse with Gson and binds a
     * fresh adapter over it; any exception is only logged.
     */
    protected void loadImages(String screenId, Context context) {
        try {
            JSONObject object = imagesJson.getImagesList(context, screenId);
            Gson gson = new Gson();
            ImageResponse response = gson.fromJson(object.toString(), ImageResponse.class);

            // The purpose of this is to maintain this reference to the list of images, which tracks when user performs new captures.
            list.clear();
            list.addAll(response.getImages());

            // The adapter is built over the same list object that the receiver and the step-data
            // mapping edit in place.
            mGridAdapter = new GridAdapter(context, list);
            mGridAdapter.setClickListener(this);
            // Three columns, e.g. nine slots fill three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(mGridAdapter);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * Kept as a field so the same instance is passed to registerReceiver and unregisterReceiver.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                String value = intent.getAction();
                if (null != value && value.equalsIgnoreCase("imageInfo")) {
                    // The broadcast must carry the full slot list under "result"; it replaces the
                    // contents of list while keeping the list object the adapter holds.
                    ArrayList<MfcImageData> imageInfo = (ArrayList<MfcImageData>) intent.getSerializableExtra("result");
                    BaseStepOneFragment.this.list.clear();
                    BaseStepOneFragment.this.list.addAll(imageInfo);
                    // Sends the refreshed list through the same path as published step data.
                    updateImagePaths(list);
                }
            }
        }
    };

    @Override
    protected void updateImagePaths(ArrayList<MfcImageData> list) {
        // Refreshes the grid first, then rebuilds the shared images array from this.list.
        mGridAdapter.updateAllImages(list);
        updateImageJSON(this.list);
    }

    /**
     * Replaces the images with the captured slots of the whole list. Slots with an empty image path
     * are skipped, so uncaptured slots are never added. An
     * exception stops the loop, and items already put stay put.
     */
    protected void updateImageJSON(ArrayList<MfcImageData> imgList) {
        // Cleared first so the array reflects only the current list, e.g. 10 slots with 4 captured
        // leave 4 entries rather than adding to earlier ones.
        AutoInspectCustomCamera.clearImagesArray();
        try {
            for (MfcImageData obj : imgList) {
                if (!obj.getImagePath().equals(""))
                    AutoInspectCustomCamera.images.put(UtilMethods.Companion.getImageObject(obj));
            }
        } catch (Exception e) {
            Log.e(TAG,
                    "Valuation Step One Exception in updateImageJSON.. .Exception message=:"
                            + e.getMessage());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read on every tap, so a change to the preference takes effect at the next open.
        boolean isDefaultCam = mPreferences.getBoolean("IsDefaultCam", false);
        String usertype = Util.getstringvaluefromkey(getActivity(), "usertype");
        boolean IsAiType = UtilMethods.Companion.isAIType(usertype) ? false : true;
        if (null != getActivity()) {
            mfcCamera.openMfcSingleCamera(list, position, isDefaultCam, false, 200, getActivity(), getBaseDirPath(), IsAiType, watermarkLogo);
        }
    }

    /**
     * Collects the api keys of slots marked mandatory, in list order; the match is exact and
     * case-sensitive, e.g. flags "yes", "Yes", "yes" give the first and third keys.
     */
    protected ArrayList<String> getAllMandatoryImageKeysAI(ArrayList<MfcImageData> imagelist) {
        ArrayList<String> mandatoryImages = new ArrayList<>();
        for (int i = 0; i < imagelist.size(); i++) {
            if (imagelist.get(i).getMandatory().equals("yes")) {
                mandatoryImages.add(imagelist.get(i).getApiKey());
            }
        }
        return mandatoryImages;
    }

    /**
     * Api keys of slots with a non-empty image path, in list order, e.g. paths "a.jpg", "",
     * "b.jpg" give the first and third keys.
     */
    protected ArrayList<String> getCapturedImageKeys(ArrayList<MfcImageData> imgList) {
        ArrayList<String> capturedImages = new ArrayList<>();

        for (int i = 0; i < imgList.size(); i++) {
            if (!imgList.get(i).getImagePath().equals(""))
                capturedImages.add(imgList.get(i).getApiKey());
        }
        return capturedImages;
    }

    /**
     * Builds the capture folder from the external storage root, then the app name, then each
     * non-empty lead id from Mainscreen and PIMainscreen in that order, e.g. app name App and
     * Mainscreen lead L7 give root/App/L7. mkdirs returns false when the folder exists or cannot
     * be made; either way the path is returned.
     */
    protected String getBaseDirPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(com.talmeria.patterns.R.string.app_name);
        if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
            path = path + "/" + Mainscreen.strLeadId;
        }
        if (PIMainscreen.strLeadId != null && !PIMainscreen.strLeadId.equals("")) {
            path = path + "/" + PIMainscreen.strLeadId;
        }
        File dir = new File(path);
        if (dir.mkdirs()) {
            Log.d(TAG, "directory created...");
        }
        return path;
    }

    @Override
    public void onDestroy() {
        // The static current-fragment names of both main screens are reset, whichever one hosted
        // this fragment.
        super.onDestroy();
        PIMainscreen.currFragName = "";
        Mainscreen.currFragName = "";
        if (mGPS != null) {
            mGPS.stopUsingGPS();
        }
        // unregisterReceiver throws if the receiver was never registered, e.g. when no activity
        // was attached in onCreateView, so the exception is caught and only logged.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            Log.e(TAG, "exception onDestroy ... possibly because of broadcastReceiver");
        }
    }

    /**
     * Same camera call as onItemClick, but starting at slot 0 with the fourth argument true.
     */
    void openContinuousCamera() {
        String usertype = Util.getstringvaluefromkey(getActivity(), "usertype");
        boolean IsAiType = UtilMethods.Companion.isAIType(usertype) ? false : true;
        mfcCamera.openMfcSingleCamera(list, 0, mPreferences.getBoolean("IsDefaultCam", false), true, 200, getActivity(), getBaseDirPath(), IsAiType, watermarkLogo);
    }

}
