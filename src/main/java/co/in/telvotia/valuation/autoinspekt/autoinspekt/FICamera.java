/*
 * Captures one photo and hands its saved path back to the calling screen. The shared preference
 * "IsDefaultCam" picks the mode: either a separate capture flow whose result comes back through
 * onActivityResult, or an in-activity android.hardware.Camera preview with zoom, flash and focus
 * setup and a front/back toggle. Both paths feed the JPEG bytes to SaveImageTask. That task writes
 * the file under the app-name folder, compresses it and appends a record with API key, path, GPS
 * and timestamp to the static images array. Intent extras choose the entry in the ImagesJson
 * "Images" list whose display name and API key tag the shot, so getImageInfo must run before the
 * image list is read.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.talmeria.aiviewcamera.AIViewCamera.Utils.ImagesJson;
import co.in.telvotia.valuation.autoinspekt.oldcamera.CompressImage;
import co.in.telvotia.valuation.autoinspekt.oldcamera.Preview;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.ProgressHUD;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns2w;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FICamera extends CustomActivity {

    private static final String TAG = "FICamera";

    /**
     * Static, so it keeps growing across instances of this activity: each saved image puts one
     * record, and nothing here clears it.
     */
    public static JSONArray images = new JSONArray();
    /**
     * Read from the "iscontinous" extra. 0 makes resetCam show "Please Wait"; any other value
     * re-arms the preview for another shot.
     */
    private int clickedImageCon=0;
    private Preview preview;
    /**
     * Static handle shared by CamaraOpen, the front/back toggle and captureImage. The toggle sets
     * it to null between release and reopen.
     */
    private static Camera camera;
    private int numCams;
    private int currentCameraId = 0;
    private int currentZoomLevel = 0;
    private static Boolean boolFlash=false;
    private static Boolean boolFocus=false;
    /**
     * Set while a takePicture call is pending. A tap while it is true only clears it and restores
     * the idle button; SaveImageTask clears it after a successful save.
     */
    private static Boolean boolCamera=false;
    private static Activity act;
    private Intent returnIntent;
    /**
     * Sent back as the "roatetion" extra. Nothing in this class assigns it beyond its initial 0.
     */
    public static int roatetionResult=0;
    public static int intScreenPos = Configuration.ORIENTATION_PORTRAIT;
    private Button buttonClick,buttonFlash,buttonAutoFocus,btnFront;
    private Camera.Parameters params;
    private SurfaceView surfacepreview;
    private TextView tvName;
    private Context ctx;
    private GPSTracker mGPS;
    private JSONObject mImageList;
    private ImagesJson imagesJson;
    /**
     * Starts empty so the Selfie check in onResume is false on the default-camera path, where
     * configCustomCam never runs and btnFront stays unset.
     */
    private  String labeltoshow ="";
    private String apikey = "";
    private String screenname;
    private String title ="";
    /**
     * Index into the "Images" array. It stays 0 when the extra is absent.
     */
    private int clickedposition;
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view, as requestWindowFeature
        // requires. It also sets ctx, act and mGPS, which later steps use.
        makeFullScreen();
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreateView");
        mPreferences = getSharedPreferences("mypre", MODE_PRIVATE);

        boolean isCameraON = mPreferences.getBoolean("IsDefaultCam",false);
        // Must come before configCustomCam, which needs screenname, clickedposition and title.
        getImageInfo();
        if (isCameraON) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // This path never calls initViews, so the result intent is created here for
            // SaveImageTask to fill.
            returnIntent = new Intent();
            captureImage("autotest",100,99);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            configCustomCam();
        }
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // "imageTitle" overrides the "title" text already shown. tvName is non-null only on
            // the custom path. Clearing title afterwards makes a later resetCam show empty text.
            if(mBundle.containsKey("imageTitle")){
                title = mBundle.getString("imageTitle");
                if (tvName != null) tvName.setText(title);
                title = "";
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // A Selfie entry on the back camera (id 0) is switched to the front one by simulating a
        // tap on the toggle after a 500 ms pause.
        if(labeltoshow.equalsIgnoreCase("Selfie") && currentCameraId == 0) {
            try {
                Thread.sleep(500);
                btnFront.performClick();
            } catch (Exception e){
                Log.i(TAG, "onResume: "+e.getMessage());
            }
        }
    }

    /**
     * Order matters: the layout must exist before initViews looks up views and opens the camera.
     * The image list must be loaded before the label and API key are read from it.
     */
    private void configCustomCam() {
        setContentView(R.layout.main);
        returnIntent = new Intent();
        initViews();
        imagesJson = new ImagesJson();
        getImages();
        labeltoshow = getDisplayname(clickedposition);
        apikey = getAPIKey();
        tvName.setText(title);
    }

    private void getImages(){

        // On failure mImageList stays null, and getDisplayname and getAPIKey then fall back to "".
        try {
            mImageList = imagesJson.getImagesList(this,screenname);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void getImageInfo(){
        // Each value is taken only when its key is present, so missing extras keep the field
        // defaults.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if(mBundle.containsKey("screenName")){
                screenname = mBundle.getString("screenName");
            }
            if(mBundle.containsKey("iscontinous")) {
                clickedImageCon = mBundle.getInt("iscontinous");
            }
            if (mBundle.containsKey("clickedposition")){
                clickedposition = mBundle.getInt("clickedposition");
            }
            if(mBundle.containsKey("title")){
                title = mBundle.getString("title");
            }
        }

    }

    private void initViews() {
        buttonClick = (Button)findViewById(R.id.btnCapture);
        buttonFlash = (Button)findViewById(R.id.btnFlash);
        buttonAutoFocus = (Button)findViewById(R.id.btnAutoFouse);
        btnFront = (Button)findViewById(R.id.btnFront);

        surfacepreview = findViewById(R.id.surfaceView);
        tvName = findViewById(R.id.tvName);
        // The Preview wraps the layout's SurfaceView and is added full-size into the FrameLayout.
        // CamaraOpen later attaches the opened camera to it.
        preview = new Preview(this,surfacepreview);
        preview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        FrameLayout previewLayout = (FrameLayout) findViewById(R.id.layout);
        previewLayout.addView(preview);
        preview.setKeepScreenOn(true);
        LinearLayout layOptions = (LinearLayout) findViewById(R.id.llCamOption);
        layOptions.setVisibility(View.VISIBLE);
        buttonFlash.setVisibility(View.GONE);
        buttonAutoFocus.setVisibility(View.GONE);

        intScreenPos=getResources().getConfiguration().orientation;
        numCams = Camera.getNumberOfCameras();
        // Passes the current configuration orientation and the device camera count; no camera is
        // opened when the count is 0.
        CamaraOpen(intScreenPos, numCams);
        buttonClick.setOnClickListener(onClickListner);
        // Front/back toggle: it stops and releases the current camera, flips currentCameraId
        // between 0 and 1, then reopens. On a device with one camera the id is not flipped, so
        // camera 0 is reopened.
        btnFront.setOnClickListener(view -> {
            try {
                if (camera != null) {
                    camera.stopPreview();

                    preview.setCamera(null,act);
                    camera.release();
                    camera = null;
                }

                //NB: if you don't release the current camera before switching, your app will crash
                if (Camera.getNumberOfCameras() > 1){
                    if (currentCameraId == 0) {
                        currentCameraId = 1;

                    } else {
                        currentCameraId = 0;
                    }
                }

                camera = Camera.open(currentCameraId);

                if (camera != null) {
                    // Reuses the static holder from Preview because the surface already exists;
                    // startPreview follows setPreviewDisplay so frames draw onto it.
                    camera.setPreviewDisplay(Preview.mHolder);
                    camera.startPreview();
                    preview.setCamera(camera, act);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Success path of the external capture (request 100): the file at mFile is decoded,
        // re-encoded by savebitmap, read back as bytes and saved like a custom-camera shot. If the
        // decode yields no bitmap, compress throws and the catch returns "NoImg" with
        // RESULT_CANCELED.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath());
                File file = savebitmap(bitmap);
                InputStream inputStream = getContentResolver().openInputStream(Uri.fromFile(file));
                byte[] cameraData;
                try {
                    cameraData = getBytes(inputStream);
                } finally {
                    inputStream.close();
                }
                SaveImageTask task = new SaveImageTask();
                task.execute(cameraData);
            } catch (Exception e) {
                e.printStackTrace();
                returnIntent = new Intent();
                returnIntent.putExtra("result", "NoImg");
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        }
        // On cancel the activity just finishes without setting a result, so the caller sees
        // RESULT_CANCELED with no data.
        if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            try {
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream through a 1024-byte buffer until read returns -1. A 2,500-byte file takes
     * at least three reads, for example 1024, 1024 and 452.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }
    /**
     * Re-encodes at JPEG quality 30 into memory, then writes to the fixed name testimage.jpg in
     * the external storage root. Each call overwrites it, because FileOutputStream truncates an
     * existing file.
     */
    public static File savebitmap(Bitmap bmp) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 30, bytes);
        File f = new File(Environment.getExternalStorageDirectory()
                + File.separator + "testimage.jpg");
        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        try {
            fo.write(bytes.toByteArray());
        } finally {
            fo.close();
        }
        return f;
    }

    @SuppressLint("WrongConstant")
    private void makeFullScreen()
    {
        ctx=this;
        act=this;
        mGPS = new GPSTracker(act);
        //////// Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //////// Remove notification bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }


    /**
     * Acts as a toggle on boolCamera, so a second tap before the picture arrives cancels the busy
     * state instead of capturing twice. If takePicture throws, the flag and button are reset and
     * the user is asked to retry.
     */
    private void captureImage(){
        if(!boolCamera) {
            boolCamera=true;
            buttonClick.setBackground(getResources().getDrawable(R.drawable.camera));
            try {
                // Asynchronous; the JPEG bytes arrive later in jpegCallback. The shutter and raw
                // callbacks are empty.
                camera.takePicture(shutterCallback, rawCallback, jpegCallback);
            } catch (Exception e) {
                boolCamera=false;
                buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));
                Toast.makeText(getApplicationContext(), "Please Capture Again", Toast.LENGTH_SHORT).show();
            }
        }else {
            boolCamera=false;
            buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));
        }

    }
    private void refreshGallery(File file) {
        // Broadcasts a media-scan request for the file so it shows up in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        this.sendBroadcast(mediaScanIntent);
    }
    /**
     * Opens camera id 0, matching the initial currentCameraId. It configures zoom, flash and focus
     * on one Parameters object, applies it, then starts the preview.
     */
    @SuppressLint("WrongConstant")
    public void CamaraOpen(int intScreenPos, final int NumCam)
    {
        if(NumCam > 0)
        {
            try
            {
                camera = Camera.open(0);

                final ZoomControls zoomControls = (ZoomControls) findViewById(R.id.CAMERA_ZOOM_CONTROLS);
                params = camera.getParameters();
                if (params.isZoomSupported()) {
                    // Zoom is capped at half the hardware maximum, using integer division. With
                    // getMaxZoom 33 the cap is 16, and zoom-in taps go 5, 10, 15, 16.
                    final int maxZoomLevel = params.getMaxZoom()/2;
                    Log.i("max ZOOM ", "is "+ maxZoomLevel);
                    zoomControls.setIsZoomInEnabled(true);
                    zoomControls.setIsZoomOutEnabled(true);
                    zoomControls.setOnZoomInClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (currentZoomLevel < maxZoomLevel) {
                                // Steps of 5, clamped to the cap, so the last step may be shorter.
                                // Each change passes through setParams before being applied.
                                currentZoomLevel = Math.min(currentZoomLevel + 5, maxZoomLevel);
                                params.setZoom(currentZoomLevel);
                                params = setParams(params);
                                camera.setParameters(params);
                            }
                        }
                    });
                    zoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The level starts at 0 and is kept between 0 and the cap, so
                            // zoom-out never goes below 0.
                            if (currentZoomLevel > 0) {
                                currentZoomLevel = Math.max(currentZoomLevel - 5, 0);
                                params.setZoom(currentZoomLevel);
                                params = setParams(params);
                                camera.setParameters(params);
                            }
                        }
                    });
                }
                // Only auto flash is enabled. getSupportedFlashModes returns null on devices
                // without flash, and that exception is swallowed so the later parameter apply
                // still runs.
                try {
                    List<String> lstFlash=params.getSupportedFlashModes();
                    if(lstFlash.contains("auto")) {
                        boolFlash=true;
                        buttonFlash.setBackground(getResources().getDrawable(R.drawable.flash));
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    }
                } catch (Exception e) {
                }

                try {
                    // Continuous-picture focus is preferred, then plain auto. With neither, the
                    // user gets a toast and the default mode stays.
                    List<String> lstFocus=params.getSupportedFocusModes();
                    if(lstFocus.contains("continuous-picture")) {
                        buttonAutoFocus.setBackground(getResources().getDrawable(R.drawable.focus));
                        boolFocus=true;
                        params.setFocusMode("continuous-picture");
                    }else if(lstFocus.contains("auto")){
                        buttonAutoFocus.setBackground(getResources().getDrawable(R.drawable.focus));
                        boolFocus=true;
                        params.setFocusMode("auto");
                    }else{
                        boolFocus=false;
                        Toast.makeText(getApplicationContext(), "Auto Focuse Not Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }

                // A failure here is ignored so the preview still starts with the camera's current
                // parameters.
                try{
                    params = setParams(params);
                    camera.setParameters(params);
                }catch (Exception e){}
                if(camera != null)
                {
                    camera.startPreview();

                    preview.setCamera(camera,act);
                }
            }
            catch (RuntimeException ex)
            {
                Log.e(TAG, ex.toString());
                Toast.makeText(ctx, getString(R.string.camera_not_found), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Requests portrait again as the activity is torn down; onCreate forced landscape on the
        // custom path.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    private OnClickListener onClickListner=new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.btnCapture) {
                captureImage();
            }
        }
    };
    ShutterCallback shutterCallback = new ShutterCallback() {
        @Override
        public void onShutter() {}
    };
    PictureCallback rawCallback = new PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {}
    };
    /**
     * Location is requested, the bytes go to a background save, and the UI is reset at once
     * without waiting for the save.
     */
    PictureCallback jpegCallback = new PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            UtilMethods.Companion.getLocation(getApplicationContext());
            SaveImageTask task = new SaveImageTask();
            task.execute(data);
            resetCam();
        }
    };



    /**
     * Runs on the UI thread right after a capture.
     */
    private void resetCam() {
        buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));
        if (clickedImageCon == 0){
            tvName.setText("Please Wait");
        }else {
            try {
                // The label and API key are re-read for clickedposition, and a Selfie entry
                // switches to the front camera for the next shot if it is not already active.
                labeltoshow = getDisplayname(clickedposition);
                apikey = getAPIKey();
                tvName.setText(title);

                if(labeltoshow.equalsIgnoreCase("Selfie") && currentCameraId == 0) {
                    btnFront.performClick();
                }
                if (camera != null) {
                    camera.startPreview();
                    preview.setCamera(camera, act);
                }


            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Writes, compresses and records one image off the UI thread, then sets the result and
     * finishes the activity. The progress spinner is shown only in default-camera mode, and
     * onPostExecute checks the same preference before dismissing it.
     */
    private class SaveImageTask extends AsyncTask<byte[], Void, Void> {
        private ProgressHUD spinner;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mPreferences.getBoolean("IsDefaultCam",false)) {
                spinner = ProgressHUD.show(FICamera.this, "Saving image", false);

            }
        }

        @Override
        protected Void doInBackground(byte[]... data) {
            try {

                // Builds <external storage>/<app_name>, adding /<leadId> when Mainscreen.strLeadId
                // is non-empty. With lead id 42 the folder is <external>/<app_name>/42.
                String imagefilepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name);

                if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
                    imagefilepath = imagefilepath + "/" + Mainscreen.strLeadId;
                }

                File filePath = new File(imagefilepath);
                // Its return value is ignored; it is false when the folders already exist.
                filePath.mkdirs();

                // Millisecond timestamp names keep successive shots in the folder from colliding.
                String fileName = System.currentTimeMillis() + ".jpg";
                // The raw bytes also go to createOriginalJPGImageFile before this copy is written
                // to the lead folder.
                createOriginalJPGImageFile(fileName, data[0]);
                File outFile = new File(filePath, fileName);

                FileOutputStream outStream = new FileOutputStream(outFile);
                try {
                    outStream.write(data[0]);
                    outStream.flush();
                } finally {
                    outStream.close();
                }

                // Concatenation with "" turns the double coordinates into strings for the JSON
                // record.
                String lat = "" + mGPS.getLatitude();
                String lng = "" + mGPS.getLongitude();
                String timestamp = UtilMethods.Companion.getDateTimeSeconds();
                String imagePath = imagefilepath + "/" + fileName;

                // Compression runs on the saved path after the file is fully written and closed.
                CompressImage.CompressImageNew(imagePath,0, act);

                // The record uses the API key chosen for clickedposition and the same path that is
                // returned to the caller.
                images.put(UtilMethods.Companion.getImageObject(apikey,imagefilepath + "/" + fileName,lat,lng,timestamp));

                // The result is set before finish so the caller receives the saved path.
                sendResults(imagePath);
                boolCamera = false;
                finish();
                Log.e(TAG, "Compress");
                Log.e("images array", "" + images.toString());
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                ValuationStepOneIns2w.clickedImageCon = 0;
                PIMainscreen.shouldExecuteOnResume = true;
                returnIntent = new Intent();
                returnIntent.putExtra("result", "NoImg");
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(mPreferences.getBoolean("IsDefaultCam",false)) {
                spinner.dismiss();
            }
        }


    }

    /**
     * Reads display_name from the given index of "Images". A null list, missing key or
     * out-of-range index all yield "".
     */
    public String getDisplayname(int position){
        String display_name = "";
        try {
            JSONArray mArray = mImageList.getJSONArray("Images");
            JSONObject mObject = mArray.getJSONObject(position);
            display_name = mObject.getString("display_name");

        }catch (Exception e){

        }
        return display_name;
    }

    /**
     * Uses the clickedposition field rather than a parameter. Lookup failures are logged and
     * return "".
     */
    public String getAPIKey(){
        String apikey = "";
        try {
            JSONArray mArray = mImageList.getJSONArray("Images");
            JSONObject mObject = mArray.getJSONObject(clickedposition);
            apikey = mObject.getString("api_key");

        }catch (Exception e){
            Log.i(TAG, "getAPIKey: "+e.getMessage());
        }
        return apikey;
    }

    /**
     * Relies on returnIntent having been created; both onCreate paths do so before any save can
     * run.
     */
    private void sendResults(String message) {
        returnIntent.putExtra("result", message);
        returnIntent.putExtra("roatetion", roatetionResult);
        setResult(RESULT_OK, returnIntent);
    }
}
