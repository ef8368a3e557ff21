/*
 * Runs the first inspection step. It loads the photo slots for the current screen name into a
 * three-column grid and lets the user fill each slot with either the system camera or the in-app
 * camera. On Next it checks the captures and sends them through a web call that opens the matching
 * step-two fragment. Results come back by two routes: onActivityResult handles single-slot and
 * system-camera shots, and a non-exported broadcast carries one or many Image objects. The grid
 * list, the adapter and the screen name are static and shared with GridAdapter's static
 * itemposition. The payload itself is AutoInspectCustomCamera's static images array.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.GridAdapter;
import co.in.telvotia.valuation.autoinspekt.Adapter.Image;
import co.in.telvotia.valuation.autoinspekt.Adapter.ImageResponse;
import co.in.telvotia.valuation.autoinspekt.CustomImplementation.ImagesJson;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.VideoCapture;
import co.in.telvotia.valuation.autoinspekt.camara.CompressImage;
import co.in.telvotia.valuation.autoinspekt.esskay.EsskayStepTwo4W;
import co.in.telvotia.valuation.autoinspekt.esskay.EsskayStepTwoCV;
import co.in.telvotia.valuation.autoinspekt.esskay.EsskayStepTwoFE;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;
import co.in.telvotia.valuation.autoinspekt.xmart.XMartStep2;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStepOne extends Fragment implements GridAdapter.ItemClickListener {

    public static final String TAG = "ValuationStepOne";
    /**
     * Argument key whose value replaces screenName. That one name picks both the image-list JSON
     * and the step-two fragment opened on Next.
     */
    public static final String KEY_SCREENNAME = "steponescreenjsonname";
    private static RecyclerView mGridview;
    /**
     * Static so the receiver and onActivityResult can replace grid entries in place. Each change
     * swaps in a new Image at the same index and then notifies this adapter.
     */
    public static GridAdapter mGridAdapter;
    public static ArrayList<Image> list;
    /**
     * Static, with "pi4w" only as the first default. It is overwritten only when the arguments
     * carry KEY_SCREENNAME, so an instance created without that key reuses the last screen name.
     */
    private static String screenName = "pi4w";
    /**
     * Action the broadcastReceiver filters on. Senders must use this exact string.
     */
    public static final String ACTION_IMAGE_PATH = "ImagePath";
    /**
     * Sent as video_captured in the PI payload: "1" when the insurer needs a video and "2"
     * otherwise. onCreateView sets it.
     */
    String videoCaptured = "1";

    int CUSTOM_CAMERA_REQUEST_CODE = 1;
    /**
     * The system-camera and video request codes (20000 and 30000) sit apart from the per-slot
     * codes. Per-slot codes are grid positions, and continuous capture uses 0.
     */
    private int DEFAULT_CAMERA_CAPTURE_CODE = 20000;
    private int VIDEO_REQUEST_CODE = 30000;
    /**
     * Absolute path the system camera writes into. It is saved and restored through the instance
     * state, so it survives if the activity is recreated while the camera app is open.
     */
    private String DEFAULT_CAMERE_FILE_PATH = "";
    private static final String KEY_DEFAULT_CAMERA_FILE_PATH = "defaultCameraFilePath";
    private ImageView mContinuousCam;
    private ImagesJson imagesJson;
    private Button mNext;
    private Context context;
    private Activity activity;
    private SharedPreferences mPreferences;
    public static int clickedImageCon = 0;
    public static int clickedImage = 0;
    public static String strVideoURL = "";
    private LinearLayout llVideo;
    public static TextView tvVideo;
    public static ImageView ivVideo, ivTickVideo;
    private GPSTracker mGPS;
    RelativeLayout rlTopi4w;
    public static String video_captured = "video_captured";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Marks this fragment as current in PIMainscreen. onDestroy clears it.
        PIMainscreen.currFragName = getClass().getSimpleName();
        Log.i(TAG, "onCreateView: ");

        View view = inflater.inflate(
                R.layout.valuation_stepone, container, false);
        // Must come first: initView creates mPreferences, imagesJson and the view references that
        // the code below uses.
        initView(view);
        if (savedInstanceState != null) {
            DEFAULT_CAMERE_FILE_PATH = savedInstanceState.getString(KEY_DEFAULT_CAMERA_FILE_PATH, "");
        }
        // When the system-camera preference is on, the top bar rlTopi4w is hidden and capture goes
        // slot by slot through onItemClick.
        boolean isDefaultCam = mPreferences.getBoolean("IsDefaultCam", false);
        if (isDefaultCam) {
            rlTopi4w.setVisibility(View.GONE);
        } else {
            rlTopi4w.setVisibility(View.VISIBLE);
        }
        Bundle arguments = this.getArguments();
        if (null != arguments) {

            if (arguments.containsKey(KEY_SCREENNAME)) {
                screenName = arguments.getString(KEY_SCREENNAME);
            }
            Log.i(TAG, "onCreateView: " + screenName);
        }

        // Rebuilds the static list and mGridAdapter for screenName.
        loadImages(screenName, getActivity());

        // Continuous capture uses request code 0. That code is not the system-camera code, so any
        // RESULT_OK with data is applied to the slot at GridAdapter.itemposition. Multi-image
        // results can also arrive through the broadcast.
        mContinuousCam.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AutoInspectCustomCamera.class);
            intent.putExtra("screenName", screenName);
            intent.putExtra("iscontinous", 1); //continuous camera
            intent.putExtra("clickedposition", 0);
            startActivityForResult(intent, 0);
        });

        // Capture is limited to 60 seconds. onActivityResult ignores this request code and returns
        // at once.
        llVideo.setOnClickListener(v -> {
            clickedImage = 100;
            clickedImageCon = 0;
            Intent intent = new Intent(getActivity(), VideoCapture.class);
            intent.putExtra("FromClass", ValuationStepOne.class.getSimpleName());
            intent.putExtra("duration", 60); // in sec
            startActivityForResult(intent, VIDEO_REQUEST_CODE);
        });

        // AI users must have at least one capture, and every mandatory key must be captured. Other
        // users need a video when the insurer requires one, plus at least 5 filled slots.
        mNext.setOnClickListener(v -> {
            String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
            if (UtilMethods.Companion.isAIType(userType)) {
                try {
                    // Checked on its own because containsAll on an empty mandatory list is true.
                    // Without this check, a screen with no mandatory keys would pass with nothing
                    // captured.
                    if (getCapturedImageKeys().size() == 0) {
                        Util.alertMessage(getActivity(), "Please capture all images");
                        return;
                    }
                    // getAllMandatoryImageKeys returns an empty list on any JSON error. So a
                    // screen whose JSON lacks key_mandatory passes with one captured image.
                    if (getCapturedImageKeys().containsAll(getAllMandatoryImageKeys())) {
                        // Each case builds its payload with jsonMakeAI, which clears the shared
                        // images array after adding it. A screenName with no matching case sends
                        // nothing and leaves the array untouched.
                        switch (screenName) {
                            case "ai_3w_imgs":
                                // lead step 2 with 3W vehicle type 1 or 2 uses the 3wl step two
                                if (Mainscreen.strLeadStep.equals("2") && (Mainscreen.str3WVehiType.equals("1")
                                        || Mainscreen.str3WVehiType.equals("2"))) {
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new ValuationStepTwo3wl());
                                } else {
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new ValuationStepTwo3wp());
                                }
                                break;
                            case "ai_4w_imgs":
                                // Two spellings of one company name, compared without regard to
                                // case, send 4W leads to ValuationStepTwo4WTMF.
                                if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD")
                                        || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new ValuationStepTwo4WTMF());
                                } else {
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new RetailFWValuationStepTwo());
                                }
                                break;
                            case "ai_cv_imgs":
                                // The same two company spellings also send CV leads to
                                // ValuationStepTwo4WTMF.
                                if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD")
                                        || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new ValuationStepTwo4WTMF());
                                } else {
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new RetailCVValuationStepTwo());
                                }
                                break;
                            case "ai_ce_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new ValuationStepTwoCE());
                                break;
                            case "ai_fe_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new RetailFEValuationStepTwo());
                                break;
                            case "ai_2w_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new RetailTwoValuationStepTwo());
                                break;
                            case "ai_sk_cv_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new EsskayStepTwoCV());
                                break;
                            case "ai_sk_4w_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new EsskayStepTwo4W());
                                break;
                            case "ai_sk_fe_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new EsskayStepTwoFE());
                                break;
                            case "ai_xmart_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeAI(), "step1", new XMartStep2());
                                break;
                        }
                    } else {
                        Util.alertMessage(getActivity(), "Please capture all images");
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                }
            } else {
                // An empty tvVideo text counts as no video captured.
                if (WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient, getContext())) {
                    if (tvVideo.getText().toString().equals("")) {
                        Util.alertMessage(getActivity(), "Please capture video");
                        return;
                    }
                }
                try {
                    // The check is a fixed count of filled slots, not the mandatory keys. For
                    // example, 8 slots with 5 filled passes, and 4 filled fails.
                    if (getCapturedImagesCountPI(list) >= 5) {
                        switch (screenName) {
                            case "pi_3w_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewPI(), "PIStep1", new ValuationStepTwoIns3w());
                                break;
                            case "pi_4w_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewPI(), "PIStep1", new ValuationStepTwoIns4w());
                                break;
                            case "pi_ce_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewPI(), "PIStep1", new ValuationStepTwoInsC());
                                break;
                            case "pi_2w_imgs":
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewPI(), "PIStep1", new ValuationStepTwoIns2w());
                                break;
                        }
                    } else {
                        Util.alertMessage(getActivity(), "Please capture all images");
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onCreateView: " + e.getMessage());
                }
            }

            Log.e(TAG, "onClick: " + AutoInspectCustomCamera.images.length());
            Log.i(TAG, "onClick: " + Mainscreen.strLeadId);
            Log.i(TAG, "onClick: " + PIMainscreen.strLeadId);
        });


        // mGridAdapter is created by loadImages above, so the click listener has to be set after
        // that call.
        mGridAdapter.setClickListener(this);

        // Also sets videoCaptured, which jsonMakeNewPI sends. That flag stays "1" for AI users,
        // whose payload does not include it.
        String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
        if (UtilMethods.Companion.isAIType(userType)) {
            Log.i(TAG, "onCreateView: ");
            llVideo.setVisibility(View.GONE);
        } else {
            if (WebServicesCall.isVideoRequiredBasedOnPIinsurer(PIMainscreen.strClient, getContext())) {
                llVideo.setVisibility(View.VISIBLE);
                Log.i(TAG, "onCreateView: Video available");
                videoCaptured = "1";
            } else {
                llVideo.setVisibility(View.GONE);
                Log.i(TAG, "onCreateView: Video not available");
                videoCaptured = "2";
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending system-camera file path. Without it, a recreated fragment would attach
        // an empty path to the captured slot.
        outState.putString(KEY_DEFAULT_CAMERA_FILE_PATH, DEFAULT_CAMERE_FILE_PATH);
    }

    /**
     * Opens a camera for the tapped slot and records the slot in GridAdapter.itemposition, which
     * onActivityResult reads to know which entry to replace.
     */
    @Override
    public void onItemClick(View view, int position) {
        boolean isDefaultCam = mPreferences.getBoolean("IsDefaultCam", false);

        if (isDefaultCam) {
            Log.i(TAG, "onItemClick: ");
            GridAdapter.itemposition = position;
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/" + getResources().getString(R.string.app_name));
            // Folders nest as app name, then AI lead id, then PI lead id. With both ids set, the
            // path is <external>/<app_name>/<AI id>/<PI id>.
            if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
                // Create a storage directory for images associated with this strLeadId
                mediaStorageDir = new File(mediaStorageDir + "/" + Mainscreen.strLeadId);
            }
            if (PIMainscreen.strLeadId != null && !PIMainscreen.strLeadId.equals("")) {
                // Create a storage directory for images associated with this strLeadId
                mediaStorageDir = new File(mediaStorageDir + "/" + PIMainscreen.strLeadId);
            }
            mediaStorageDir.mkdirs();

            // A millisecond timestamp name gives each tap its own file.
            String name = System.currentTimeMillis() + ".jpg";
            File mediaFile = new File(mediaStorageDir, name);

            DEFAULT_CAMERE_FILE_PATH = mediaFile.getAbsolutePath();

            // The authority is the package name plus ".provider". It must match the provider
            // declared for the app, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(context, activity.getApplicationContext().getPackageName() + ".provider",
                    mediaFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            startActivityForResult(intent, DEFAULT_CAMERA_CAPTURE_CODE);
            Toast.makeText(activity, "Please capture in landscape only", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "onItemClick: ");

        } else {
            // Stored here as well, because onActivityResult reads the slot from itemposition
            // rather than from the request code.
            GridAdapter.itemposition = position;

            //new camera
            Intent intent = new Intent(getActivity(), AutoInspectCustomCamera.class);
            intent.putExtra("screenName", screenName);
            intent.putExtra("iscontinous", 0); //per item camera
            intent.putExtra("clickedposition", position);
            // The request code is the slot position. Any code other than 30000 and 20000 is
            // handled as a slot result.
            startActivityForResult(intent, position);
        }
    }

    /**
     * Caches the activity and context and loads the "mypre" preferences. It also looks up the
     * views and registers the broadcastReceiver, which onDestroy unregisters.
     */
    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        mGPS = new GPSTracker(activity);
        mPreferences = getActivity().getSharedPreferences("mypre", Context.MODE_PRIVATE);
        imagesJson = new ImagesJson();
        mContinuousCam = view.findViewById(R.id.cameraBoxi4w);
        mGridview = view.findViewById(R.id.gridviewimg);
        rlTopi4w = view.findViewById(R.id.rlTopi4w);
        mNext = view.findViewById(R.id.buttonSteponeNext);
        llVideo = view.findViewById(R.id.llVideo);
        tvVideo = view.findViewById(R.id.tvVideo);
        ivVideo = view.findViewById(R.id.ivSelectVideo);
        ivTickVideo = view.findViewById(R.id.ivTickVideo);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_IMAGE_PATH);
        // Registered as not exported, so only broadcasts from within the app reach it.
        ContextCompat.registerReceiver(activity, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Gets the slot JSON for screenName from ImagesJson and maps it into ImageResponse with Gson.
     * It then replaces the static list and adapter and shows three columns. On any exception it
     * only prints the trace, leaving the list and adapter as they were.
     */
    private void loadImages(String screenName, Context context1) {
        try {
            JSONObject jsonObject = imagesJson.getImagesList(context1, screenName);
            Gson gson = new Gson();
            ImageResponse imageResponse = gson.fromJson(jsonObject.toString(), ImageResponse.class);
            list = imageResponse.getImages();

            mGridAdapter = new GridAdapter(context1, list);
            mGridview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mGridview.setAdapter(mGridAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //new camera
        Log.e(TAG, "onActivityResult");
        // Video results are ignored here.
        if (requestCode == VIDEO_REQUEST_CODE) {
            return;
        }

        // Results from the in-app camera, including continuous mode, arrive here. A "result" extra
        // holds the image path, and cancelled or data-less results change nothing.
        if (requestCode != DEFAULT_CAMERA_CAPTURE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    Image image = new Image();
                    // A fresh Image keeps only apiKey, displayName and mandatory from the old
                    // slot. Any other field of the old entry is dropped.
                    image.setApiKey(list.get(GridAdapter.itemposition).getApiKey());
                    image.setDisplayName(list.get(GridAdapter.itemposition).getDisplayName());
                    image.setMandatory(list.get(GridAdapter.itemposition).getMandatory());
                    // A null result, or one containing "video", leaves the new Image's path unset.
                    if (result == null || result.contains("video")) {
                    } else {
                        image.setImagePath(result);
                    }

                    // Remove then add at the same index replaces the entry and keeps the list size
                    // and order.
                    list.remove(GridAdapter.itemposition);
                    list.add(GridAdapter.itemposition, image);
                    mGridview.invalidate();
                    mGridAdapter.notifyDataSetChanged();
                }

            }
        } else if (requestCode == DEFAULT_CAMERA_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {
            //DefaultCamera start
            Image image = new Image();
            image.setApiKey(list.get(GridAdapter.itemposition).getApiKey());
            image.setDisplayName(list.get(GridAdapter.itemposition).getDisplayName());
            image.setMandatory(list.get(GridAdapter.itemposition).getMandatory());
            image.setImagePath(DEFAULT_CAMERE_FILE_PATH);
            String name = DEFAULT_CAMERE_FILE_PATH.substring(DEFAULT_CAMERE_FILE_PATH.lastIndexOf("/") + 1);

            Log.i(TAG, "onActivityResult: before compress");

            // Compresses the file at the same path before its entry is recorded.
            CompressImage.CompressImageNew(DEFAULT_CAMERE_FILE_PATH, 0, getActivity());
            Log.i(TAG, "onActivityResult: after compress");

            // String concatenation turns the GPS doubles into text for the image record.
            String strCurrentLati = "" + mGPS.getLatitude();
            String strCurrentLong = "" + mGPS.getLongitude();

            String getCurrrentdatetime = UtilMethods.Companion.getDateTimeSeconds();

            // Only this branch adds to AutoInspectCustomCamera.images here. That array, not the
            // grid list, is what the upload sends.
            AutoInspectCustomCamera.images.put(UtilMethods.Companion.getImageObject(image.getApiKey(), image.getImagePath(), strCurrentLati, strCurrentLong, getCurrrentdatetime));

            list.remove(GridAdapter.itemposition);
            list.add(GridAdapter.itemposition, image);
            mGridview.invalidate();
            mGridAdapter.notifyDataSetChanged();
            Log.i(TAG, "onActivityResult: End");
        }


    }

    /**
     * Builds the PI payload with int_id, int_refno, video_captured and the shared images array. It
     * clears that array right after adding it.
     */
    private JSONObject jsonMakeNewPI() throws JSONException {
        JSONObject jsonMain = new JSONObject();

        jsonMain.put("int_id", PIMainscreen.strLeadId);
        jsonMain.put("int_refno", PIMainscreen.strLeadReq);
        jsonMain.put("video_captured", videoCaptured);
        jsonMain.put("images", AutoInspectCustomCamera.images);
        AutoInspectCustomCamera.clearImagesArray();
        return jsonMain;
    }

    /**
     * Builds the AI payload with lead_id, lead_refno and the images array, and no video flag. Like
     * the PI version, it clears the array afterwards.
     */
    private JSONObject jsonMakeAI() throws JSONException {
        JSONObject jsonMain = new JSONObject();
        jsonMain.put("lead_id", Mainscreen.strLeadId);
        jsonMain.put("lead_refno", Mainscreen.strLeadReq);
        jsonMain.put("images", AutoInspectCustomCamera.images);
        AutoInspectCustomCamera.clearImagesArray();
        return jsonMain;
    }

    /**
     * Counts slots whose imagePath is not empty. It expects getImagePath to be non-null, with an
     * empty string marking an unfilled slot.
     */
    private int getCapturedImagesCountPI(List<Image> list) {
        int iCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getImagePath().equals("")) {
                iCount += 1;
            }
        }
        return iCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Resets the shared state this fragment set and unregisters the receiver added in
        // initView.
        PIMainscreen.currFragName = "";
        strVideoURL = "";
        activity.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Reads key_mandatory again from the JSON for the current screenName and converts each entry
     * to a String. Any error gives an empty or partial list.
     */
    private ArrayList<String> getAllMandatoryImageKeys() {
        ArrayList<String> alMadatoryKeys = new ArrayList<>();
        try {
            JSONObject jsonObject = imagesJson.getImagesList(getContext(), screenName);
            JSONArray mandarotyKeysArray = jsonObject.getJSONArray("key_mandatory");
            for (int i = 0; i < mandarotyKeysArray.length(); i++) {
                alMadatoryKeys.add(mandarotyKeysArray.get(i).toString());

            }
        } catch (Exception e) {
            Log.i(TAG, "getAllMandatoryImageKeys: " + e.getMessage());
        }

        return alMadatoryKeys;
    }

    /**
     * Returns the apiKeys of filled slots in grid order. If two filled slots share a key, that key
     * appears twice.
     */
    private ArrayList<String> getCapturedImageKeys() {
        ArrayList<String> alCapturedImagesKeys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getImagePath().equals("")) {
                alCapturedImagesKeys.add(list.get(i).getApiKey());
            }
        }
        return alCapturedImagesKeys;
    }

    /**
     * Writes raw bytes into the same lead folder as onItemClick. Every ".jpg" in the name becomes
     * "_original.jpg", so "123.jpg" is saved as "123_original.jpg". Errors, including a folder
     * that could not be made, are only printed.
     */
    public void createOriginalJPGImageFile(String Imgname, byte[] imageData) {
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/" + getResources().getString(R.string.app_name));
            if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
                // Create a storage directory for images associated with this strLeadId
                mediaStorageDir = new File(mediaStorageDir + "/" + Mainscreen.strLeadId);
            }
            if (PIMainscreen.strLeadId != null && !PIMainscreen.strLeadId.equals("")) {
                // Create a storage directory for images associated with this strLeadId
                mediaStorageDir = new File(mediaStorageDir + "/" + PIMainscreen.strLeadId);
            }
            // create required directories
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    // no permission to write in external storage
                    Log.i(TAG, "No access to create directory: ");
                }
            }

            File originalfile = new File(mediaStorageDir, Imgname.replace(".jpg", "_original.jpg"));

            try (FileOutputStream fos = new FileOutputStream(originalfile)) {
                fos.write(imageData);
                fos.flush();
            }
            Log.i(TAG, "CustomActivity onPictureTaken - wrote bytes: " + imageData.length + " to " + originalfile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies camera results. A single Image replaces the slot at clickedPosition. Any other size,
     * including zero, overwrites slots from index 0 in order.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equalsIgnoreCase(ACTION_IMAGE_PATH)) {
                    Log.i(TAG, "onReceive: ");
                    int clickedposition = intent.getIntExtra("clickedPosition", -1);
                    Serializable item = intent.getSerializableExtra("item");
                    // The instanceof check also rejects a null extra.
                    if (!(item instanceof ArrayList)) {
                        return;
                    }
                    // The elements are assumed to be Image instances; the cast is not checked.
                    ArrayList<Image> alImages = (ArrayList<Image>) item;
                    if (alImages.size() == 1) {
                        // A missing or out-of-range position (the default is -1) drops the result.
                        if (list == null || clickedposition < 0 || clickedposition >= list.size()) {
                            return;
                        }
                        refreshAdapter(alImages.get(0), clickedposition);
                    } else {
                        refreshAdapter(alImages);
                    }
                }
            }
        }
    };

    /**
     * Replaces one slot in place. The caller must have bounds-checked clickedposition.
     */
    private void refreshAdapter(Image alImages, int clickedposition) {
        Log.i(TAG, "refreshAdapter: 1 item");

        list.remove(clickedposition);
        list.add(clickedposition, alImages);
        mGridview.invalidate();
        mGridAdapter.notifyDataSetChanged();
    }

    private void refreshAdapter(ArrayList<Image> alImages) {
        Log.i(TAG, "refreshAdapter: items " + alImages.size());
        // Stops at the shorter list. For example, 3 incoming images over 10 slots replace slots 0
        // to 2 and leave 3 to 9 unchanged.
        for (int i = 0; i < alImages.size() && i < list.size(); i++) {
            list.remove(i);
            list.add(i, alImages.get(i));
        }
        mGridview.invalidate();
        mGridAdapter.notifyDataSetChanged();
    }
}
