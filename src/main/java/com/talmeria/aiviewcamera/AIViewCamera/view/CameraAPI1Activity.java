/*
 * Takes one picture, or a series of pictures, for entries of an MfcImageData list passed in the
 * launching intent. It uses either the system camera app or, on Lollipop and later, an MFCCam2
 * preview shown in a custom layout with a label and a stencil overlay. onCreate reads the extras,
 * checks permissions and the location service, then picks the capture path. MFCCam2 reports back
 * through the Cam2CallBack methods, and ImageSaver reports back through onImageSavedSuccess.
 * clickedPosition is the shared cursor into list: each label, stencil, API key and saved result is
 * read from or written to that index, and the updated list is finally broadcast with action
 * imageInfo before the activity finishes.
 */
package com.talmeria.aiviewcamera.AIViewCamera.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.talmeria.aiviewcamera.AIViewCamera.CamAPI2.Cam2CallBack;
import com.talmeria.aiviewcamera.AIViewCamera.CamAPI2.MFCCam2;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.Helper;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.MFCLocationTracker;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.PreferenceManager;
import com.talmeria.aiviewcamera.AIViewCamera.bl.ImageSaver;
import com.talmeria.aiviewcamera.AIViewCamera.bl.RequestPermissionsDelegate;
import com.talmeria.aiviewcamera.AIViewCamera.bl.StepCountPedometer;
import com.talmeria.aiviewcamera.AIViewCamera.interfaces.ImageSavedListener;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageSaverInfoModel;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;
import com.talmeria.aiviewcamera.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Acts as its own ImageSavedListener and Cam2CallBack, so both the camera and the saver call back
 * into this instance and work on the fields below.
 */
public class CameraAPI1Activity extends Activity implements ImageSavedListener, Cam2CallBack {

    private static final String TAG=CameraAPI1Activity.class.getSimpleName();

    private TextureView mTextureView;

    private TextView tvName;
    private ImageView stencilImage;
    private Button buttonClick;
    private Button buttonFlash;
    private Button btnFront;
    private String apiKey="";
    private boolean isContinuousCam;
    private boolean isFrontCamRequired;
    private String mandatory ="";
    private int clickedPosition;
    private String labelToShow= "";
    private String stencilName= "";
    private List<MfcImageData> list;
    private PreferenceManager preferenceManager;
    private StepCountPedometer stepCountPedometer;
    /**
     * Static, so the toggle state kept by captureImage outlives this instance and carries over to
     * the next launch of the activity in the same process.
     */
    private static Boolean boolCamera=false;
    private LinearLayout capturePlaceHolder;

    private MFCLocationTracker mfcLocationTracker;
    private MFCCam2 mfcCam2;
    /**
     * Guards takePicture against a second call before the current picture has been handled.
     */
    private boolean isCapturing;
    /**
     * Empty until configureMFCCamera2 chooses an id from the MFCCam2 camera list.
     */
    private String camAPI2Id="";

    private RequestPermissionsDelegate requestPermissionsDelegate;

    /**
     * Target file handed to the system camera app; onActivityResult passes it on to ImageSaver.
     */
    private File defaultCameraPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // remove title
        try{
            // The no-title feature is requested before super.onCreate and before any
            // setContentView, because window features cannot be requested once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // remove notification bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);


            preferenceManager=new PreferenceManager(this);
            // Extras are read first because getAPIKey below uses list and clickedPosition. With no
            // extras, list stays null and getAPIKey returns an empty string.
            readBundleAndSaveDetails();
            stepCountPedometer=new StepCountPedometer(this);
            isCapturing=false;
            apiKey=getAPIKey();
            requestPermissionsDelegate=new RequestPermissionsDelegate(this);
            mfcLocationTracker=new MFCLocationTracker(this);
            // The camera opens here only when permissions are granted and location is enabled.
            // Without permissions, opening continues in onRequestPermissionsResult. With location
            // disabled, a settings prompt is shown instead.
            if(requestPermissionsDelegate.checkPermissions()){
                if(mfcLocationTracker.isLocationServiceEnabled()) {
                    goAheadAndOpenCamera();
                }else{
                    mfcLocationTracker.showSettingsAlert();
                }

            }else{
                requestPermissionsDelegate.requestPermissions();
            }

        }catch (Exception ex){

            // Any failure during setup is only logged, which leaves the activity open with
            // whatever was set up before the failure.
            Log.e(TAG, "Exception in onCreate :"+ex.getMessage());
        }

    }

    private void captureDefaultCameraImage() {
        try{
            // Pictures go to a folder named after the app_name string at the root of external
            // storage; mkdir creates only that last level.
            File photosDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/"+getResources().getString(R.string.app_name));
            if (!photosDirectory.exists()) {
                photosDirectory.mkdir();
            }
            // Steps are counted from zero at each capture, so the count read in updateImagePath
            // starts from this point.
            stepCountPedometer.setNoOfStepsTaken(0);
            // The name is fixed, so each default-camera capture overwrites the previous file in
            // that folder.
            defaultCameraPhotoFile=new File(photosDirectory,"AutoTest.jpg");
            Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is exposed through a FileProvider whose authority is the package name plus
            // .provider, which must match a provider declared for the app.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                            CameraAPI1Activity.this,
                            getApplicationContext().getPackageName()+".provider",
                            defaultCameraPhotoFile));
            // Request code 200 is the one onActivityResult checks for.
            startActivityForResult(intent,200);
        }catch (Exception ex){
            Log.e(TAG,"Exception in opening default camera : "+ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back still broadcasts the list, so pictures already taken in a continuous run reach the
        // receiver.
        sendResults(list);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        boolean grantPermission=false;
        // Only request code 1 is handled; a denial leaves the activity open with no camera.
        if (requestCode == 1) {
            grantPermission= requestPermissionsDelegate.checkOnRequestPermissionsResult(permissions, grantResults);
            if(grantPermission) {
                if(mfcLocationTracker.isLocationServiceEnabled()) {
                    goAheadAndOpenCamera();
                }else{
                    mfcLocationTracker.showSettingsAlert();
                }

            }
        }
    }

    private void goAheadAndOpenCamera() {
        try{
            if(apiKey.equalsIgnoreCase("Selfie")){
                try {
                    Thread.sleep(500);
                    btnFront.performClick();
                }catch (Exception ex){
                    Log.e(TAG,"goAheadAndOpenCamera: "+ex.getMessage());
                }
            }
            // The custom Camera2 path needs Lollipop and no true defaultCamera extra; otherwise
            // the system camera app is used.
            if(!isDefaultCamera() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                initialiseCustomCameraLayout();
                configureMFCCamera2();
            }else{
                captureDefaultCameraImage();
            }
        }catch (Exception ex){
            Log.e(TAG,"Exception in goAheadAndOpenCamera() : "+ex.getMessage());
        }

    }

    private void initialiseCustomCameraLayout() {
        setContentView(R.layout.camera_api1_activity);
        initialiseViews();
        labelToShow = getDisplayName(clickedPosition);
        stencilName = getStencilName(clickedPosition);
        mandatory = getMandatory(clickedPosition);
        // A mandatory value of exactly yes (case-sensitive) prefixes the label with Helper's
        // mandatory marker, which is rendered from HTML.
        if (mandatory.equals("yes")) {
            tvName.setText( Html.fromHtml( Helper.addMandatoryStar( labelToShow ) ) );
        } else {
            tvName.setText( labelToShow );
        }
        applyStencilImage(stencilName);
    }

    private void configureMFCCamera2() {
        try{
            // Closing any existing instance first keeps a second configure from leaving an earlier
            // camera open.
            if(mfcCam2!=null){
                mfcCam2.close();
            }
            stepCountPedometer.setNoOfStepsTaken(0);
            // getCamId reads the camera list from this new instance, so the id can only be chosen
            // after it is created.
            mfcCam2=new MFCCam2(this);
            // Registering this activity routes onCameraReady, onPicture and the error callbacks
            // here.
            mfcCam2.setCameraCallback(this);
            camAPI2Id=getCamId(apiKey);
            mfcCam2.selectCamera(camAPI2Id);
            mfcCam2.open(1, mTextureView);
        }catch (Exception ex){
            Log.e(TAG,"Exception in opening custom camera : "+ex.getMessage());
        }


    }

    private void resetCamera2(){
        if(mfcCam2!=null) {
            mfcCam2.close();
            camAPI2Id=getCamId(apiKey);
            mfcCam2.selectCamera(camAPI2Id);
            mfcCam2.open(1, mTextureView);
            // onPicture hid the capture controls in continuous mode; they are shown again once the
            // camera is reopened for the next item.
            if(isContinuousCam){
                enableCaptureButton();

            }
        }
    }

    // toggles between the first two cameras in the list
    private void openFrontCameraAPI2(){
        // Needs at least two entries in the camera list. camAPI2Id holds the camera last
        // selected, so each toggle selects the other entry.
        if(mfcCam2!=null){
            mfcCam2.close();
            if(camAPI2Id.equalsIgnoreCase(mfcCam2.getCamerasList().get(0))){
                camAPI2Id=mfcCam2.getCamerasList().get(1);
            }else{
                camAPI2Id=mfcCam2.getCamerasList().get(0);
            }
            mfcCam2.selectCamera(camAPI2Id);
            mfcCam2.open(1, mTextureView);
        }

    }


    private boolean isDefaultCamera() {
        boolean defaultCamera=false;
        // Missing extras and a missing defaultCamera key both give false, so the custom camera is
        // the default choice.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            defaultCamera = extras.getBoolean("defaultCamera");
        }
        return defaultCamera;
    }
    private String getWatermarkResourceFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("watermarkResourceId")){
                return extras.getString("watermarkResourceId");
            }
        }
        return "";
    }
    private void readBundleAndSaveDetails(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("screenName")){
                // Each key is optional, and an absent key leaves the field's default: a null list,
                // position 0 and both flags false. The cast checks only that the payload is a
                // List, so a wrong element type fails later, when an element is read.
                list = (List<MfcImageData>)extras.getSerializable("screenName");
            }
            if(extras.containsKey("fileDirectory")){
                // Stored in preferences under fileDirectory rather than kept in a field.
                preferenceManager.SaveString("fileDirectory",extras.getString("fileDirectory"));
            }
            if(extras.containsKey("placeHolderPosition")){
                clickedPosition = extras.getInt("placeHolderPosition");
            }
            if(extras.containsKey("continuousCamera")){
                isContinuousCam = extras.getBoolean("continuousCamera");
            }
            if(extras.containsKey("isSelfiCameraRequired")){
                isFrontCamRequired = extras.getBoolean("isSelfiCameraRequired");
            }
        }
    }

    private void initialiseViews(){
        buttonClick =findViewById(R.id.btnCapture);
        buttonFlash=findViewById(R.id.btnFlash);
        btnFront=findViewById(R.id.btnFront);
        capturePlaceHolder=findViewById(R.id.cameraLayout);
        tvName=findViewById(R.id.tvName);
        stencilImage=findViewById(R.id.stencileimage);
        mTextureView=findViewById(R.id.texture_view);
        // The camera-switch button and its row appear only when the isSelfiCameraRequired extra
        // was true.
        if(isFrontCamRequired){
            btnFront.setVisibility(View.VISIBLE);
            (findViewById(R.id.llCamOption)).setVisibility(View.VISIBLE);
        }else{
            btnFront.setVisibility(View.GONE);
            (findViewById(R.id.llCamOption)).setVisibility(View.GONE);
        }



        // The picture is taken 100 ms after the tap. isCapturing makes repeated taps take one
        // picture; it is cleared in resetCamera, or when saving the picture fails.
        buttonClick.setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                new Handler().postDelayed(()-> {

                    if(!isCapturing){
                        mfcCam2.takePicture();
                        isCapturing=true;
                    }
                    //Do something after 100ms
                }, 100);


            }else{
                // Below Lollipop no camera is open, so the tap only toggles the button image
                // through captureImage.
                captureImage();
            }
        });
        // Flash and camera switching act only on Lollipop and later, where mfcCam2 is created.
        buttonFlash.setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                mfcCam2.switchFlash(buttonFlash);
            }
        });
        btnFront.setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                openFrontCameraAPI2();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check request code
        if(requestCode == 200 && resultCode == RESULT_OK){
            try{
                MfcImageData ModfcImageData = list.get(clickedPosition);
                ImageSaverInfoModel imageSaverInfoModel=new ImageSaverInfoModel();
                imageSaverInfoModel.setApiKey(apiKey);
                imageSaverInfoModel.setImage(null);
                imageSaverInfoModel.setDefaultCamera(true);
                imageSaverInfoModel.setPhotoFile(defaultCameraPhotoFile);
                imageSaverInfoModel.setbCompressImage(ModfcImageData.isbCompressImage());
                imageSaverInfoModel.setWatermarkResource(getWatermarkResourceFromBundle());
                ImageSaver imageSaver=new ImageSaver(imageSaverInfoModel,this,this);
                imageSaver.run();

            }catch (Exception ex){
                Log.e(TAG,"In CameraAPI1Activity::onActivityResult  "+ex.getMessage());
                // A failed save closes the activity without broadcasting results.
                finish();
            }

        }

        // Cancelling the system camera closes the activity without a broadcast.
        if(requestCode == 200 && resultCode == RESULT_CANCELED ){
            try
            {
                finish();
            }
            catch (Exception ex)
            {
                Log.e(TAG,"In CameraAPI1Activity::onActivityResult  "+ex.getMessage());
            }
        }
    }


    private void captureImage() {
        // Flips the static flag and switches the button between the camera and dcamera drawables;
        // no picture is taken here.
        if (!boolCamera) {

            boolCamera = true;
            buttonClick.setBackground(getResources().getDrawable(R.drawable.camera));

        }else {
            boolCamera = false;
            buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));

        }
    }

    @Override
    protected void onDestroy() {
        if(mfcCam2!=null)
        {
            // Closed here so the device camera is released along with the activity.
            mfcCam2.close();
        }
        super.onDestroy();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Like getDisplayName, getStencilName and getAPIKey, this turns any failure to read list at
     * clickedPosition into an empty string, for example a null list or an index past the end.
     */
    private String getMandatory(int clickedPosition) {
        String mandatory = "";
        try{
            mandatory=  list.get(clickedPosition).getMandatory();
        }catch (Exception e){
            Log.i(TAG, "getMandatory: "+e.getMessage());
            mandatory="";
        }
        return mandatory;
    }
    private String getDisplayName(int clickedPosition) {
        String name = "";
        try {
            name = list.get(clickedPosition).getDisplayName();
        } catch (Exception e) {
            Log.i(TAG, "getDisplayName: "+e.getMessage());
            name="";
        }
        return name;
    }
    private String getStencilName(int clickedPosition) {
        String name = "";
        try {
            name = list.get(clickedPosition).getStencilName();
        } catch (Exception e) {
            Log.i(TAG, "name: "+e.getMessage());
            name="";
        }
        return name;
    }

    private String getAPIKey(){
        String apiKey="";
        try {
            apiKey= list.get(clickedPosition).getApiKey();
        } catch (Exception e) {
            Log.e(TAG,"getAPIKey: "+e.getMessage());
        }
        return apiKey;
    }

    @Override
    public void onImageSavedSuccess(MfcImageData mfcImageData) {
        Log.i(TAG,"image path::"+mfcImageData.getImagePath()+"   ::latitude:"+mfcImageData.getLatitude()+"::  longitude:"+mfcImageData.getLongitude());
        updateImagePath(mfcImageData);
        // In continuous mode each saved picture advances to the next item. For a list of 3, the
        // saves at positions 0 and 1 reset the camera for items 1 and 2, and the save at 2 (size
        // minus 1) broadcasts and finishes. Outside continuous mode, one save broadcasts and
        // finishes.
        if(isContinuousCam) {
            if (clickedPosition == list.size() - 1) {
                sendResults(list);
                finish();
            } else {
                ++clickedPosition;
                labelToShow =getDisplayName(clickedPosition);
                stencilName = getStencilName(clickedPosition);
                resetCamera();
            }
        }else{
            sendResults(list);
                        finish();
        }

    }

    private void resetCamera() {

        // Restores the dcamera button image and reloads every per-item field for the new
        // clickedPosition, including apiKey, which decides the camera chosen in resetCamera2.
        buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));
        labelToShow =getDisplayName(clickedPosition);
        stencilName=getStencilName(clickedPosition);
        apiKey=getAPIKey();
        mandatory=getMandatory(clickedPosition) ;
        applyStencilImage(stencilName);
        if (mandatory.equals("yes")) {
            tvName.setText( Html.fromHtml( Helper.addMandatoryStar( labelToShow ) ) );
        } else {
            tvName.setText( labelToShow );
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            resetCamera2();
        }
        // Cleared only after the camera has been reopened for the next item.
        isCapturing=false;
    }

    @Override
    public void onCameraReady() {
        // Applied before startPreview is called.
        mfcCam2.setCaptureSetting(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, 2);
        mfcCam2.startPreview();
    }

    @Override
    public void onPicture(Image image) {
        MfcImageData ModfcImageData;
        try {
            // Continuous mode hides the capture controls until resetCamera2 shows them for the
            // next item, so no second tap lands while this picture is being saved.
            if(isContinuousCam) {
                disableCaptureButton();
            }
            ModfcImageData = list.get(clickedPosition);
            ImageSaverInfoModel imageSaverInfoModel=new ImageSaverInfoModel();
            imageSaverInfoModel.setApiKey(apiKey);
            // The camera's Image is passed with no photo file, the reverse of the default-camera
            // path in onActivityResult.
            imageSaverInfoModel.setImage(image);
            imageSaverInfoModel.setDefaultCamera(false);
            imageSaverInfoModel.setPhotoFile(null);
            imageSaverInfoModel.setbCompressImage(ModfcImageData.isbCompressImage());
            imageSaverInfoModel.setWatermarkResource(getWatermarkResourceFromBundle());
            ImageSaver imageSaver=new ImageSaver(imageSaverInfoModel,this,this);
            imageSaver.run();
        }catch (Exception ex){
            // On failure the guard is cleared and the controls are shown again, so the picture can
            // be retaken.
            isCapturing=false;
            enableCaptureButton();
            Log.e(TAG,""+ex.getMessage());
        }

    }

    @Override
    public void onError(String error) {
        Log.e(TAG,error);
    }



    @Override
    public void onCameraDisconnected() {
        Log.e(TAG,"Camera disconnected");
    }

    private void sendResults(List<MfcImageData> list)
    {
        // Action imageInfo with the package set to this app limits delivery to receivers in the
        // same app, such as the one MFCStepOne registers. The whole list and the current position
        // are sent.
        Intent broadcastIntent = new Intent("imageInfo");
        broadcastIntent.setPackage(getPackageName());
        broadcastIntent.putExtra("result", (Serializable) list);
        broadcastIntent.putExtra("placeHolderPosition", clickedPosition);
        sendBroadcast(broadcastIntent);
    }
    private void updateImagePath(MfcImageData MfcImageData) {

        // The saved data takes over the item's API key, name, mandatory flag and stencil and gets
        // the current step count. It then replaces the item at the same index, so list order and
        // size stay the same.
        MfcImageData item = list.get(clickedPosition);
        MfcImageData.setApiKey(item.getApiKey());
        MfcImageData.setDisplayName(item.getDisplayName());
        MfcImageData.setMandatory(item.getMandatory())  ;
        MfcImageData.setStencilName(item.getStencilName());
        MfcImageData.setStepCount(stepCountPedometer.getNoOfStepsTaken());
        list.remove(clickedPosition);
        list.add(clickedPosition, MfcImageData);
    }

    private void disableCaptureButton(){
        // Hides the whole capture layout, not just the button.
        capturePlaceHolder.setVisibility(View.INVISIBLE);
    }
    private void enableCaptureButton(){
        capturePlaceHolder.setVisibility(View.VISIBLE);
    }


    /**
     * Selfie maps to the first camera id in MFCCam2's list, and every other key maps to the
     * second. A failure, such as a null apiKey, falls back to the second.
     */
    private String getCamId(String apiKey){
        try {
            if(apiKey.equalsIgnoreCase("Selfie")){
                return mfcCam2.getCamerasList().get(0);
            }else {
                return mfcCam2.getCamerasList().get(1);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return  mfcCam2.getCamerasList().get(1);
        }
    }

    private void applyStencilImage(String filePath){
        try{
            // An empty name hides the overlay. Any other name is looked up as a drawable resource
            // by Helper and shown.
            if( "".equals(filePath)) {
                stencilImage.setVisibility(View.GONE);
            }else {
                stencilImage.setVisibility(View.VISIBLE);
                int id = Helper.getResourceIdOfDrawable(CameraAPI1Activity.this,filePath);
                stencilImage.setImageResource(id);
            }
        }catch (Exception ex){
            Log.e(TAG,"Exception in applyStencilImage : "+ ex.getMessage());
        }
    }


}
