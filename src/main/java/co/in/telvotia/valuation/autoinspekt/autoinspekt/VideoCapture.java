/*
 * Records a short landscape inspection video with the device camera and hands its file path back
 * to the screen that launched it. onCreate opens the camera into a preview surface, and a button
 * press prepares a MediaRecorder, starts it and starts a countdown whose ticks show capture hints
 * and whose finish calls stopVideo. stopVideo stops and releases the recorder, copies the path
 * into static fields of the caller named by the "FromClass" extra, records it in the local
 * database or a shared JSON array, and returns it as the "result" extra. Back press and the exit
 * dialog instead discard the video and clear those static fields. onDestroy undoes the camera,
 * keyguard, microphone and orientation changes.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne4W;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneInsC;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is started for a result and returns the "result" path and the "clickedImage"
 * position extras; it keeps its recorder, camera and timer state in instance fields shared by the
 * click handler, the lifecycle callbacks and the timer.
 */
public class VideoCapture extends Activity {
    private Camera myCamera;
    private MyCameraSurfaceView myCameraSurfaceView;
    private MediaRecorder mediaRecorder;
    private Button buttonClick;
    private String filePath ;
    /**
     * True only between a successful mediaRecorder.start() and the next stop path; the button,
     * onResume and the timer's onFinish all branch on it.
     */
    private boolean recording = false;
    String TAG = getClass().getSimpleName();
    protected FrameLayout myCameraPreview;
    private TextView txtTimer;
    /**
     * Countdown length in seconds, read by startTimer; it is static, so the last value set by any
     * instance is the one used.
     */
    static int duration;
    /**
     * Simple class name of the launching screen; stopVideo, releaseMediaRecorder and
     * clearImagePath compare it with each caller class's simple name to choose which static fields
     * to touch, and an empty or unknown value matches none of them.
     */
    String fromClass="";
    private Context context;
    private Activity activity;
    /**
     * Handed to MediaRecorder.setMaxDuration, so one recording is limited to 60,000 ms.
     */
    private static final int MAX_CAPTURE_DURATION_IN_MILLIS = 60000;
    private TextView txt_Text;
    CountDownTimer countDownTimer;
    PowerManager.WakeLock wakeLock ;
    KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Slot index passed in as "clickedImage" and sent back unchanged with the result.
     */
    private int imagePosition;
    FrameLayout captureLayout;

    /**
     * Sets up a fullscreen landscape preview, reads the caller extras and wires the record button;
     * a failure anywhere in the setup block is only logged, so the screen can stay open without a
     * working preview or button.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: Start");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // in-app screen orientation setting
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_videosccreen);
        context =this;
        activity =this;
        // "FromClass" is optional; without it fromClass stays empty and no caller-specific branch
        // runs.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("FromClass")) {
                fromClass =intent.getStringExtra("FromClass");
            }
        }
        try {
            myCameraPreview = (FrameLayout) findViewById(R.id.camera_view);
            // getCameraInstance returns null if the camera could not be opened; the surface view
            // is still created with that null reference.
            myCamera = getCameraInstance();
            myCameraSurfaceView = new MyCameraSurfaceView(this, myCamera);
            myCameraPreview = (FrameLayout) findViewById(R.id.camera_view);

            myCameraPreview.addView(myCameraSurfaceView);
            txtTimer = (TextView) findViewById(R.id.txt_timer);
            txt_Text=findViewById(R.id.txt_Text);
            buttonClick = (Button) findViewById(R.id.btnCapture);
            buttonClick.setBackgroundResource(R.drawable.video1);
            captureLayout = findViewById(R.id.captureLayout);
            // Default of 60 seconds matches the hint bands in startTimer, which start at 60; a
            // smaller "duration" extra starts the countdown partway through those bands.
            duration=60;
            if(getIntent().hasExtra("duration"))
                duration=getIntent().getIntExtra("duration",60);
            if (getIntent().hasExtra("clickedImage")) {
                imagePosition = getIntent().getIntExtra("clickedImage", 0);
            }
            // The keyguard is disabled while the screen is open and re-enabled in onDestroy.
            KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = myKM.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
            // First press starts recording, any later press while recording asks whether to exit;
            // the captureLayout is hidden on every press.
            buttonClick.setOnClickListener(v -> {
                captureLayout.setVisibility(View.GONE);
                // While recording, the button never stops and saves the video; saving happens only
                // when the countdown finishes.
                if (recording) {
                    showExitPopup();
                } else {
                    try {
                        // The mute is made through the system AudioManager, so it is undone in
                        // onDestroy.
                        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        if(mgr!=null) {
                            mgr.setMicrophoneMute(true);
                        }
                        // If preparation fails, only an alert is shown and recording is not
                        // started.
                        if (!prepareMediaRecorder()) {
                            Util.alertMessage(activity, "Fail in prepareMediaForVideoCapture()");
                            return;
                        }
                    }catch (Exception e){
                        Util.alertMessage(activity,"Fail in prepareMediaForVideoCapture()");
                        return;
                    }
                    // UI switches to the recording state before start(); if start() throws, the
                    // exception is only logged and recording stays false.
                    buttonClick.setBackgroundResource(R.drawable.record);
                    txt_Text.setVisibility(View.VISIBLE);
                    txtTimer.setVisibility(View.VISIBLE);
                    try {
                        // recording is set only after start() returns, so a failed start leaves
                        // the button in its first-press behaviour.
                        mediaRecorder.start();
                        recording = true;
                        startTimer();
                        PowerManager powerManager = (PowerManager) context.getSystemService( Context.POWER_SERVICE );
                        if (powerManager != null) {
                            // FULL_WAKE_LOCK keeps the screen on during capture; the timeout
                            // releases it by itself if no stop path runs first.
                            wakeLock = powerManager.newWakeLock( PowerManager.FULL_WAKE_LOCK, "My Lock" );
                            wakeLock.acquire( 10*60*1000L /*10 minutes*/ );
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: Exception " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Log.i(TAG, "onCreate: " + e.getMessage());
        }
        Log.i(TAG, "onCreate: End");
    }

    /**
     * Builds the JSON entry for the short video using the current GPS position and a
     * second-resolution timestamp; the caller appends the returned object to the array it passed
     * in.
     */
    public JSONObject addVideoData(JSONArray jsonArray, String selectedImagePath) throws JSONException {
        String timestamp;
        GPSTracker gpsTracker;
        String latitude, longitude;
        gpsTracker = new GPSTracker(getApplication());
        JSONObject joImageData;
        latitude = "" + gpsTracker.getLatitude();
        longitude = "" + gpsTracker.getLongitude();
        timestamp= UtilMethods.Companion.getDateTimeSeconds();
        Log.i(TAG, "addVideoData: " + latitude + "\n" + longitude + timestamp+ "\n" + selectedImagePath);
        // Called with the array and the "short_video" name before the new entry is built, so the
        // array is checked for that entry ahead of stopVideo's put.
        UtilMethods.Companion.checkJsonEntry(jsonArray, "short_video");
        joImageData = UtilMethods.Companion.getImageObjectPI("short_video", selectedImagePath, latitude, longitude, timestamp);
        return joImageData;
    }

    /**
     * Saves one video row with position and timestamp into the local database; any exception,
     * including a null module type, is caught and only logged, so the caller cannot tell whether
     * the insert happened.
     */
    public void addVideoDataToDBTable(String selectedimagepath, String intID, String strModuleType) {
        Log.i(TAG, "addVideoDataToDBTable: ");
        try {
            GPSTracker objGpsTracker;
            objGpsTracker = new GPSTracker(getApplication());
            String strLat = "" + objGpsTracker.getLatitude();
            String strLong = "" + objGpsTracker.getLongitude();
            String timeStamp = UtilMethods.Companion.getDateTimeSeconds();

            JSONObject obj = new JSONObject();
            obj.put("image_name", "short_video");
            obj.put("image_local_path", selectedimagepath);

            obj.put("short_video_lat", strLat);
            obj.put("short_video_long", strLong);
            obj.put("short_video_timestamp", timeStamp);
            // The id is stored as "lead_id" only for module type "AI" and as "int_id" otherwise;
            // every call in this class passes "PI", so these calls store "int_id".
            if(strModuleType.equals("AI")) {
                obj.put("lead_id", intID);
            }
            else {
                obj.put("int_id", intID);
            }
            // The adapter is opened only if needed and closed after the single insert.
            AISQLLiteAdapter controller = AISQLLiteAdapter.getInstance(this);
            if (!(controller.isOpen())) controller.open();
            controller.insertVideoData(obj, strModuleType,getApplicationContext());
            controller.close();
        } catch (Exception e) {
            Log.i(TAG, "addVideoDataToDBTable: "+e.getMessage());
        }
    }
    /**
     * Ends a recording that the countdown finished: stops the recorder, releases the wake lock,
     * lets releaseMediaRecorder publish the path, records it for the caller and finishes with
     * RESULT_OK.
     */
    private void stopVideo() {
        try {
            Log.i(TAG, "stopVideo");
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
            // The wake lock exists only if recording started; it is released before the recorder
            // is torn down.
            if (wakeLock != null) {
                wakeLock.release();
            }
            recording = false;
            // Besides releasing the recorder and relocking the camera, this copies filePath into
            // PIMainscreen.strVideoURL and the caller's strVideoURL, which the else branch below
            // reads back.
            releaseMediaRecorder();
            Intent intent=new Intent();
            // An empty filePath is how onResume marks an interrupted recording; that case returns
            // "NoImg".
            if (filePath != null && !filePath.equals("")) {
                // The timer text holds the last tick shown; when it is not "00:00" the path comes
                // from filePath, otherwise from the caller's static field that
                // releaseMediaRecorder has just set to the same path.
                if(!txtTimer.getText().toString().equals("00:00")) {
                    intent.putExtra("result", filePath);
                    // For ValuationStepOne the database row is written only for user types that
                    // isAIType rejects, and it uses that screen's static URL rather than filePath.
                    if (fromClass.equals(ValuationStepOne.class.getSimpleName())) {
                        String userType = Util.getstringvaluefromkey(this, "usertype");
                        if (!(UtilMethods.Companion.isAIType(userType))) {
                            addVideoDataToDBTable(ValuationStepOne.strVideoURL, PIMainscreen.strLeadId, "PI");
                        }
                    }else if (fromClass.equals(ValuationStepOne4W.class.getSimpleName()))
                    {
                        WebServicesCall.jsonArrayImg4W.put(addVideoData(WebServicesCall.jsonArrayImg4W, filePath));
                    }
                    else if (fromClass.equals(ValuationStepOneIns4w.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(filePath,  PIMainscreen.strLeadId, "PI");
                    }
                    else if (fromClass.equals(ValuationStepOneIns3w.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(filePath,  PIMainscreen.strLeadId, "PI");
                    }
                    else if (fromClass.equals(ValuationStepOneIns2w.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(filePath,  PIMainscreen.strLeadId, "PI");
                    }
                    else if (fromClass.equals(ValuationStepOneInsC.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(filePath,  PIMainscreen.strLeadId, "PI");
                    }
                } else {
                    // Example: caller ValuationStepOneIns3w with the timer at "00:00" reads
                    // ValuationStepOneIns3w.strVideoURL, which releaseMediaRecorder set to
                    // filePath a moment earlier, then stores and returns it.
                    if (fromClass.equals(ValuationStepOne.class.getSimpleName())) {
                        String userType = Util.getstringvaluefromkey(this, "usertype");
                        if (!(UtilMethods.Companion.isAIType(userType))) {
                            addVideoDataToDBTable(ValuationStepOne.strVideoURL, PIMainscreen.strLeadId, "PI");
                        }
                        intent.putExtra("result", ValuationStepOne.strVideoURL);
                    }else if (fromClass.equals(ValuationStepOne4W.class.getSimpleName()))
                    {
                        WebServicesCall.jsonArrayImg4W.put(addVideoData(WebServicesCall.jsonArrayImg4W, ValuationStepOne4W.strVideoURL));
                        intent.putExtra("result", ValuationStepOne4W.strVideoURL);
                    }
                    else if (fromClass.equals(ValuationStepOneIns4w.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(ValuationStepOneIns4w.strVideoURL,  PIMainscreen.strLeadId, "PI");
                        intent.putExtra("result", ValuationStepOneIns4w.strVideoURL);

                    }
                    else if (fromClass.equals(ValuationStepOneIns3w.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(ValuationStepOneIns3w.strVideoURL,  PIMainscreen.strLeadId, "PI");
                        intent.putExtra("result", ValuationStepOneIns3w.strVideoURL);

                    }
                    else if (fromClass.equals(ValuationStepOneIns2w.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(ValuationStepOneIns2w.strVideoURL,  PIMainscreen.strLeadId, "PI");
                        intent.putExtra("result", ValuationStepOneIns2w.strVideoURL);

                    }
                    else if (fromClass.equals(ValuationStepOneInsC.class.getSimpleName()))
                    {
                        addVideoDataToDBTable(ValuationStepOneInsC.strVideoURL,  PIMainscreen.strLeadId, "PI");
                        intent.putExtra("result", ValuationStepOneInsC.strVideoURL);

                    }
                    else {
                        intent.putExtra("result", PIMainscreen.strVideoURL);
                    }
                }
            } else {
                // "NoImg" is the marker the caller receives when no video path is available.
                intent.putExtra("result", "NoImg");
            }
            // If the countdown finished while the activity was paused, the path is discarded in
            // the result even though the database or JSON step above may already have run.
            if(isPaused){
                intent.putExtra("result", "NoImg");
            }
            // The slot position is returned with every result so the caller can match it to the
            // tile that started the capture.
            intent.putExtra("clickedImage",imagePosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the default camera and picks continuous-picture focus, then auto focus, then none with
     * a toast; any failure is logged and the method returns whatever camera it has, null if open()
     * failed.
     */
    private Camera getCameraInstance() {
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters params = camera.getParameters();
            List<String> FocusModes = params.getSupportedFocusModes();
            // Continuous focus is preferred because it refocuses without explicit autoFocus calls
            // while the operator moves around.
            if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                Toast.makeText(getApplicationContext(), "Auto Focuse Not Available", Toast.LENGTH_SHORT).show();
            }
            camera.setParameters(params);
        } catch (Exception e) {
            Log.i(TAG, "getCameraInstance:Exception " + e.getMessage());
        }
        return camera;
    }
    /**
     * Configures a MediaRecorder for the preview camera, writes to a new MP4 file under the
     * external storage "video" folder and prepares it; it returns false after releasing the
     * recorder if prepare() fails, while exceptions from calls outside the try blocks propagate to
     * the click handler, which shows the same alert.
     */
    private boolean prepareMediaRecorder() {
        // The camera opened by onCreate is showing the preview; it is opened here only if that failed.
        if (myCamera == null) myCamera = getCameraInstance();
        mediaRecorder = new MediaRecorder();
        // The camera must be unlocked before setCamera so the recorder can use it;
        // releaseMediaRecorder and releaseMediaRecorder2 lock it again.
        myCamera.unlock();
        mediaRecorder.setCamera(myCamera);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        UtilMethods.Companion.checkDevice(Util.getDeviceName());
        // Files go to a "video" folder under the external storage root, created if it is not a
        // directory yet.
        File savePath = Environment.getExternalStorageDirectory();
        final File dir = new File(savePath.getAbsolutePath() + "/video");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        String dateTime;
        // The file name is Timestamp.toString() plus ".mp4", a date-and-time text with fractional
        // seconds, so each start gets a new file.
        final Timestamp timeStamp = new Timestamp(System.currentTimeMillis());
        dateTime = timeStamp.toString() + ".mp4";
        try {
            // The profile is applied only when a QCIF profile exists; its size is overridden to
            // 640 by 480 with AMR_NB audio and MPEG-4 output, and without it no profile is set.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QCIF)) {
                CamcorderProfile CAMERA_PROFILE_FOR_CAPTURE = CamcorderProfile.get(CamcorderProfile.QUALITY_QCIF);
                CAMERA_PROFILE_FOR_CAPTURE.videoFrameWidth = 640;
                CAMERA_PROFILE_FOR_CAPTURE.videoFrameHeight = 480;
                CAMERA_PROFILE_FOR_CAPTURE.audioCodec = MediaRecorder.AudioEncoder.AMR_NB;
                CAMERA_PROFILE_FOR_CAPTURE.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
                // checkDevice on the device name chooses MPEG_4_SP instead of H264 for matching
                // devices.
                if(UtilMethods.Companion.checkDevice(Util.getDeviceName())) {
                    CAMERA_PROFILE_FOR_CAPTURE.videoCodec = MediaRecorder.VideoEncoder.MPEG_4_SP;
                }else  {
                    CAMERA_PROFILE_FOR_CAPTURE.videoCodec = MediaRecorder.VideoEncoder.H264;
                }
                CAMERA_PROFILE_FOR_CAPTURE.quality = 1;

                // The value is used here as the frame rate, not as seconds.
                int frameRate=30;
                // The same "duration" extra sets the countdown in onCreate, so a value of 45 gives
                // both a 45-second countdown and a 45 fps request.
                if(getIntent().hasExtra("duration"))
                    frameRate=getIntent().getIntExtra("duration",30);
                CAMERA_PROFILE_FOR_CAPTURE.videoFrameRate =frameRate;
                Log.e(TAG,""+frameRate);
                mediaRecorder.setProfile(CAMERA_PROFILE_FOR_CAPTURE);
            }



        } catch (Exception e) {
            Log.i(TAG, "prepareMediaRecorder: " + e.getMessage());
        }
        // filePath is assigned before prepare(), so a failed prepare still leaves it set, and the
        // releaseMediaRecorder call in the catch publishes it to the static fields.
        filePath = savePath.getAbsolutePath() + "/video/" + dateTime;
        mediaRecorder.setOutputFile(filePath);
        // No info listener is registered, so the activity learns that recording is over only from
        // the countdown, not from these duration and size limits.
        mediaRecorder.setMaxDuration(MAX_CAPTURE_DURATION_IN_MILLIS); // Set max duration 60 sec.
        mediaRecorder.setMaxFileSize(5000000); // Set max file size 5M

        // The recorder draws its preview on the same surface the camera preview uses.
        mediaRecorder.setPreviewDisplay(myCameraSurfaceView.getHolder().getSurface());
        try {
            // prepare() must run after all settings and before start(); on either exception the
            // recorder is released and the click handler shows the alert.
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            Log.i(TAG, "prepareMediaRecorder: IllegalStateException " + e.getMessage());
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            Log.i(TAG, "prepareMediaRecorder: " + e.getMessage());
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        }
        return true;
    }
    /**
     * Variant that opens a fresh camera into myCamera, asks for the 480P profile with default
     * codecs and a 3GP file, and returns false if neither 480P nor CIF is reported; it also resets
     * the static countdown length from the "duration" extra, defaulting to 30.
     */
    private boolean prepareMediaRecorder1() {
        myCamera = getCameraInstance();
        mediaRecorder = new MediaRecorder();
        myCamera.unlock();
        mediaRecorder.setCamera(myCamera);
        File savePath = Environment.getExternalStorageDirectory();
        final File dir = new File(savePath.getAbsolutePath() + "/video");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        String dateTime;
        final Timestamp timeStamp = new Timestamp(System.currentTimeMillis());
        dateTime = timeStamp.toString() + ".3gp";
        try {
            duration=30;
            if(getIntent().hasExtra("duration"))
                duration=getIntent().getIntExtra("duration",30);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
            // The profile object is fetched for 480P first; the hasProfile checks that follow only
            // log or throw.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P))
                Log.i(TAG, "has QUALITY_480P: ");
            else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF))
                Log.i(TAG, "has QUALITY_CIF: ");
            else throw new Exception("480P and CIF capability not available in camera");
            camcorderProfile.videoCodec = MediaRecorder.VideoEncoder.DEFAULT;
            camcorderProfile.audioCodec= MediaRecorder.AudioEncoder.DEFAULT;
            camcorderProfile.fileFormat = MediaRecorder.OutputFormat.THREE_GPP;
            mediaRecorder.setProfile(camcorderProfile);


        } catch (Exception e) {
            Log.i(TAG, "prepareMediaRecorder1: Exception " + e.getMessage());
            return false;
        }
        filePath= savePath.getAbsolutePath() + "/video/" + dateTime;
        mediaRecorder.setOutputFile(filePath);
        mediaRecorder.setMaxDuration(MAX_CAPTURE_DURATION_IN_MILLIS); // Set max duration 60 sec.
        mediaRecorder.setMaxFileSize(5000000); // Set max file size 5M
        mediaRecorder.setPreviewDisplay(myCameraSurfaceView.getHolder().getSurface());
        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            Log.i(TAG, "prepareMediaRecorder1: IllegalStateException " + e.getMessage());
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            Log.i(TAG, "prepareMediaRecorder1: " + e.getMessage());
            e.printStackTrace();
            releaseMediaRecorder();
            return false;
        }
        return true;
    }
    private void prepareCamera() {
    }
    /**
     * Lets the first onResume after onCreate pass; every later resume while not recording closes
     * the screen.
     */
    boolean isCameraOpenedFirstTime=true;
    /**
     * Set in onPause and cleared in onResume; stopVideo reads it to return "NoImg" when the timer
     * finished in the background.
     */
    boolean isPaused  =false;
    /**
     * Returning to the screen while recording ends the capture as interrupted; returning while
     * idle after the first resume simply finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPaused=false;
        // Clearing filePath before calling onFinish makes stopVideo publish empty paths and return
        // "NoImg"; the timer is not cancelled, and its own later onFinish does nothing because
        // recording is false by then.
        if(recording)
        {
            filePath="";
            countDownTimer.onFinish();
        }
        else if(!isCameraOpenedFirstTime){
            finish();
        }
        isCameraOpenedFirstTime =false;
    }

    /**
     * Set in onPause to whether the phone is ringing at that moment.
     */
    boolean callEngaged=false;
    /**
     * Runs before onResume's checks; it marks the pause and samples the call state, but leaves the
     * recorder and timer running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        isPaused=true;
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if(manager!=null) {
            callEngaged = manager.getCallState() == TelephonyManager.CALL_STATE_RINGING;
        }
    }
    /**
     * Releases the recorder, relocks the camera for this process and copies filePath into
     * PIMainscreen.strVideoURL and the caller's static URL field; it does nothing when no recorder
     * exists, so calling it twice publishes only once.
     */
    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            // Relocking lets the camera be used again for preview and for the release in
            // onDestroy.
            if(myCamera!=null) {
                myCamera.lock();
            }
            PIMainscreen.strVideoURL = filePath;
            if (fromClass.equals(ValuationStepOne.class.getSimpleName())) {
                ValuationStepOne.strVideoURL = filePath;
            }else if (fromClass.equals(ValuationStepOne4W.class.getSimpleName())) {
                ValuationStepOne4W.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneIns4w.class.getSimpleName())) {
                ValuationStepOneIns4w.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneIns3w.class.getSimpleName())) {
                ValuationStepOneIns3w.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneIns2w.class.getSimpleName())) {
                ValuationStepOneIns2w.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneInsC.class.getSimpleName())) {
                ValuationStepOneInsC.strVideoURL = filePath;
            }

        }
    }   private void releaseMediaRecorder2() {
        // Same teardown as releaseMediaRecorder without publishing the path, used where the video
        // is being discarded or the screen destroyed.
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if(myCamera!=null) {
                myCamera.lock();
            }
        }
    }
    /**
     * Copies filePath into PIMainscreen.strVideoURL and the caller's static URL field, like the
     * publishing part of releaseMediaRecorder but without touching the recorder.
     */
    private void saveImagePath() {
            PIMainscreen.strVideoURL = filePath;
            if (fromClass.equals(ValuationStepOne.class.getSimpleName())) {
                ValuationStepOne.strVideoURL = filePath;
            }else if (fromClass.equals(ValuationStepOne4W.class.getSimpleName())) {
                ValuationStepOne4W.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneIns4w.class.getSimpleName())) {
                ValuationStepOneIns4w.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneIns3w.class.getSimpleName())) {
                ValuationStepOneIns3w.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneIns2w.class.getSimpleName())) {
                ValuationStepOneIns2w.strVideoURL = filePath;
            }
            else if (fromClass.equals(ValuationStepOneInsC.class.getSimpleName())) {
                ValuationStepOneInsC.strVideoURL = filePath;
            }

    }
    /**
     * Discards the capture: empties filePath and the static URL fields, and for the fragment
     * callers also passes their video label and image views to resetLabel.
     */
    private void clearImagePath() {
        filePath = "";
        PIMainscreen.strVideoURL ="";
        if (fromClass.equals(ValuationStepOne.class.getSimpleName())) {
            ValuationStepOne.strVideoURL = "";
        }else if (fromClass.equals(ValuationStepOne4W.class.getSimpleName())) {
            ValuationStepOne4W.strVideoURL = "";
            // ValuationStepOne has no views to reset here, so only its URL is cleared above.
            UtilMethods.Companion.resetLabel(ValuationStepOne4W.tvVideo, ValuationStepOne4W.ivVideo, ValuationStepOne4W.ivTickVideo);
        }
        else if (fromClass.equals(ValuationStepOneIns4w.class.getSimpleName())) {
            ValuationStepOneIns4w.strVideoURL = "";
            UtilMethods.Companion.resetLabel(ValuationStepOneIns4w.tvVideo, ValuationStepOneIns4w.ivVideo, ValuationStepOneIns4w.ivTickVideo);
        }
        else if (fromClass.equals(ValuationStepOneIns3w.class.getSimpleName())) {
            ValuationStepOneIns3w.strVideoURL = "";
            UtilMethods.Companion.resetLabel(ValuationStepOneIns3w.tvVideo, ValuationStepOneIns3w.ivVideo, ValuationStepOneIns3w.ivTickVideo);
        }
        else if (fromClass.equals(ValuationStepOneIns2w.class.getSimpleName())) {
            ValuationStepOneIns2w.strVideoURL = "";
            UtilMethods.Companion.resetLabel(ValuationStepOneIns2w.tvVideo, ValuationStepOneIns2w.ivVideo, ValuationStepOneIns2w.ivTickVideo);
        }
        else if (fromClass.equals(ValuationStepOneInsC.class.getSimpleName())) {
            ValuationStepOneInsC.strVideoURL = "";
            UtilMethods.Companion.resetLabel(ValuationStepOneInsC.tvVideo, ValuationStepOneInsC.ivVideo, ValuationStepOneInsC.ivTickVideo);
        }

    }
    /**
     * Releases the camera without stopping preview first; the onDestroy path uses
     * releaseCameraAndPreview instead.
     */
    private void releaseCamera() {
        if (myCamera != null) {
            myCamera.release();
            myCamera = null;
        }
    }
    /**
     * Starts a one-second countdown of duration seconds that updates the timer label and hint text
     * and calls stopVideo at the end if still recording.
     */
    private void startTimer() {

        // duration*1000 is int arithmetic, e.g. 60 becomes 60,000 ms; each tick arrives about one
        // second apart.
        countDownTimer = new CountDownTimer(duration*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 50,987 ms left shows as 50, which falls in the 54
                // to 48 band and shows the windscreen hint.
                long second = millisUntilFinished / 1000;
                // The label always begins with "00:", so it is meant for counts under one minute.
                String currentTime = "00:" + Util.getTwoDigit((int) second);
                txtTimer.setText(currentTime);
                // show the capture hint for the current part of the countdown
                if(second<=60 && second> 54)
                {
                    txt_Text.setText("Front view with Registration plate, Numbers Clearly seen Covering head lamp & Bumper");
                }else if(second<= 54 && second> 48)
                {
                    txt_Text.setText("Cover Windscreen glass and make Marking with fingers if any damage seen on the Glass");
                }
                else if(second<= 48 && second> 42)
                {
                    txt_Text.setText("Move Clockwise, Cover LHS View, Front seat Door Panel, Mirror, Left side Fender, Tyre 1");
                }
                else if(second<= 42 && second> 36)
                {
                    txt_Text.setText("Cover LHS View, back seat door Panel, Tyre, Tail fender, Tyre 2");
                }
                else if(second<= 36 && second> 30)
                {
                    txt_Text.setText("Back View  with Registration plate, number clearly seen, Covering tail lamps and Bumper");
                }else if(second<= 30 && second> 24)
                {
                    txt_Text.setText("Move Clockwise, Cover RHS View, Back seat Door Panel, Right Tail Fender, Tyre 3");
                }
                else if(second<= 24 && second> 18)
                {
                    txt_Text.setText("Cover RHS View, Front Driver seat door Panel, Tyre4, Right fender, Tyre 4");
                }
                else if(second<= 18 && second> 12)
                {
                    txt_Text.setText("Open car front driver seat door Cover Chassis imprint, if covered by Mat take Chassis plate");
                }
                else if(second<= 12 && second> 6)
                {
                    txt_Text.setText("Cover Odometer reading & Wind screen from inside");
                }
                else if(second<= 6 && second> -1)
                {
                    txt_Text.setText("Open Bonnet and Cover Engine and Close the Camera");
                }
            }

            // Also invoked directly by onResume after an interruption; the recording check keeps a
            // second call from stopping twice.
            @Override
            public void onFinish() {
                if(recording)
                {
                   stopVideo();
                }
            }
        };
        countDownTimer.start();
    }
    /**
     * Clears the preview callback and stops preview before release so the camera is not freed
     * while still delivering frames.
     */
    private void releaseCameraAndPreview() {
        if (myCamera != null) {
            myCamera.setPreviewCallback(null);
            myCamera.stopPreview();
            myCamera.release();
            myCamera = null;
        }
    }
    /**
     * Back press discards the video: stops the recorder, tears it down without publishing, clears
     * all path fields and finishes without setResult, so the caller gets the default cancelled
     * result.
     */
    @Override
    public void onBackPressed() {
        try {
            // MediaRecorder.stop throws a RuntimeException when stopped before any data was
            // recorded, so that case is caught on its own and teardown continues.
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    Log.i(TAG, "onBackPressed: " + e.getMessage());
                }
            }
            if (wakeLock != null) {
                wakeLock.release();
            }
            recording = false;
            releaseMediaRecorder2();
            // Must follow releaseMediaRecorder2, which leaves the static fields untouched, so the
            // path fields end empty.
            clearImagePath();
            finish();
        }
        catch (Exception e)
        {
            Log.i(TAG,"onBackPressed"+e.getMessage());
        }
    }

    /**
     * Asked only while recording; the recording keeps running while the dialog is open, and the
     * countdown can still finish and save.
     */
    private void showExitPopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.logo);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Do you want to exit the video screen?");

        // "Yes" discards the video the same way as onBackPressed, except that a stop() failure
        // skips the rest of the teardown instead of being caught separately.
        alertDialog.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            try {
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                }
                if (wakeLock != null) {
                    wakeLock.release();
                }
                recording = false;
                releaseMediaRecorder2();
                clearImagePath();
                finish();
            }
            catch (Exception e)
            {
                Log.i(TAG,"onBackPressed"+e.getMessage());
            }
        });

        // "No" only closes the dialog and leaves the recording running.
        alertDialog.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }
    /**
     * Preview surface that attaches the camera given at construction and restarts its preview each
     * time the surface is created or resized.
     */
    public class MyCameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private SurfaceHolder mHolder;
        /**
         * Fixed at construction; if that camera was null, the callbacks skip or swallow the
         * preview calls.
         */
        private Camera mCamera;

        public MyCameraSurfaceView(Context context, Camera camera) {
            super(context);
            Log.i(TAG, "MyCameraSurfaceView: Constructor");
            mCamera = camera;
            mHolder = getHolder();
            mHolder.addCallback(this);

            // setType is deprecated and ignored on newer platform versions, where the surface type
            // is chosen automatically.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        }

        /**
         * Preview must be stopped before the display is reattached after a size or format change.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            Log.i(TAG, "surfaceChanged: ");
            if (mHolder.getSurface() == null) {
                return;
            }

            // Stopping a preview that is not running, or a null camera, throws here and is ignored
            // on purpose.
            try {
                mCamera.stopPreview();


            } catch (Exception e) {

            }


            // Reattaching and restarting uses the current holder, so the preview matches the new
            // surface size.
            try {
                if (mCamera != null) {

                    mCamera.stopPreview();
                    mCamera.setPreviewDisplay(mHolder);
                    mCamera.startPreview();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        /**
         * Starts the preview once the surface exists, since setPreviewDisplay needs a live
         * surface.
         */
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i(TAG, "surfaceCreated: ");
            try {
                if (mCamera != null) {

                    mCamera.stopPreview();
                    mCamera.setPreviewDisplay(holder);
                    mCamera.startPreview();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        /**
         * Only logs; the camera is released in onDestroy, not here.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.i(TAG, "surfaceDestroyed");

        }


    }
    /**
     * Undoes everything onCreate and the click handler changed: recorder and camera are released,
     * the keyguard re-enabled, the microphone unmuted and portrait orientation requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Teardown here never publishes a path, so an unfinished recording destroyed this way
        // leaves the static URL fields as they were.
        releaseMediaRecorder2();
        releaseCameraAndPreview();
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        // Reverses the system-wide mute set when recording started.
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mgr != null) {
            mgr.setMicrophoneMute(false);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
