/*
 * Shows the image slots for one screen as a three-column grid built from the JSON that ImagesJson
 * returns for a screen name, which is pi4w unless the arguments give another. It opens the camera
 * through MFCCamera, either for a tapped slot or at position 0 through the camera box. Results
 * come back as an imageInfo broadcast from the camera activity; the receiver replaces list and
 * refreshes the adapter, so the next camera launch gets the updated data. The receiver is
 * registered in initView and unregistered in onDestroy, and the fragment also asks the host
 * activity for camera, storage, location and audio permissions.
 */
package com.talmeria.aiviewcamera.AIViewCamera.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talmeria.aiviewcamera.AIViewCamera.Adapters.MFCImageAdapter;
import com.talmeria.aiviewcamera.AIViewCamera.MFCCamera;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.ImagesJson;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageResponse;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;
import com.talmeria.aiviewcamera.R;

import java.util.List;

import org.json.JSONObject;

public class MFCStepOne extends Fragment implements MFCImageAdapter.ItemClickListener{

    public MFCImageAdapter mGridAdapter;
    private RecyclerView mGridview;
    private View mView;
    private Button mNext;
    private MFCStepOne mfcStepOne;
    private LinearLayout llVideo;
    public TextView tvVideo;
    public ImageView ivVideo,ivTickVideo;

    private Activity mActivity;
    private Context mContext;
    private SharedPreferences mPreferences;
    private ImagesJson imagesJson;
    private ImageView mContinuousCam,cameraBoxi4w;
    private MFCCamera mMfcam;
    public List<MfcImageData> list;
    private String imagePath;
    private String screenName="pi4w";

    /**
     * Position of the last tapped slot, passed to openMfcSingleCamera.
     */
    private int clickedimage=0;

    /**
     * Argument key whose string value picks which screen's image list is loaded.
     */
    public static final String KEY_SCREENNAME = "steponescreenjsonname";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mfc_valuation_stepone, container , false);
        // initView runs first because loadImages needs the grid view and the ImagesJson instance
        // that it sets up.
        initView( mView );
        Bundle args=this.getArguments();



        mfcStepOne=MFCStepOne.this;
        mMfcam = new MFCCamera( getActivity() );

        if (args != null) {
            if (args.containsKey(KEY_SCREENNAME)) {
                screenName= args.getString(KEY_SCREENNAME);
            }
        }
        loadImages(screenName,mActivity);
        // The adapter is null if loadImages failed, and in that case no item clicks are handled.
        if (mGridAdapter != null) mGridAdapter.setClickListener(this);


        checkPermissions( getActivity() );
        cameraBoxi4w.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sdcard=Environment.getExternalStorageDirectory().getAbsolutePath();
                String path=sdcard+"/"+"MFCIMAGES";
                // Same call as a slot tap, but with position 0, the fourth argument true, the
                // eighth false and a watermark name. The result arrives through broadcastReceiver,
                // not onActivityResult.
                mMfcam.openMfcSingleCamera( list, 0, false, true, 200, getActivity(), path,false,"watermark" );

            }
        } );

        return mView;
    }

    private void initView(View v) {
        mActivity=getActivity();
        mContext=getContext();
        mPreferences=mActivity.getSharedPreferences("mypre",Context.MODE_PRIVATE);
        imagesJson=new ImagesJson();
        mContinuousCam=v.findViewById(R.id.cameraBoxi4w);
        mGridview=( RecyclerView )v.findViewById(R.id.gridviewimg);
        mNext=(Button)v.findViewById( R.id.buttonSteponeNext );
        llVideo=(LinearLayout)v.findViewById(R.id.llVideo);
        tvVideo=(TextView) v.findViewById(R.id.tvVideo);
        ivVideo=(ImageView) v.findViewById(R.id.ivSelectVideo);
        ivTickVideo=(ImageView)v.findViewById(R.id.ivTickVideo);
        cameraBoxi4w=(ImageView)v.findViewById(R.id.cameraBoxi4w);

        IntentFilter filter = new IntentFilter();
        filter.addAction( "imageInfo" );
        // From Android 13 the receiver is registered as not exported. Earlier releases require
        // senders to hold the package-specific permission named here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mActivity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else mActivity.registerReceiver(broadcastReceiver, filter, mActivity.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView on the same activity; skipping it would leak the
        // receiver.
        mActivity.unregisterReceiver( broadcastReceiver );
    }

    @Override
    public void onItemClick(View view, int position) {
        clickedimage=position;
        String sdcard=Environment.getExternalStorageDirectory().getAbsolutePath();
        String path=sdcard+"/"+"MFCIMAGES";
        // Opens the camera at the tapped position, with an empty watermark name.
        mMfcam.openMfcSingleCamera( list, clickedimage, false, false, 200, getActivity(), path,true,"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results are not read here; they arrive through broadcastReceiver.
        Log.e("onActivityResult called", "onActivityResult called");
    }

    // receives the image list broadcast by the camera activity
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent) {


            if(intent!=null)
            {
                String action = intent.getAction();
                if (action != null && action.equalsIgnoreCase( "imageInfo" )) {
                    // The received list replaces the field, so later camera launches start from
                    // the updated entries.
                    list = (List<MfcImageData>) intent.getSerializableExtra( "result" );
                    mGridAdapter.addAllAndUpdate( list );
                }
            }

        }
    };


    private void updateImagePath(String imagePath, int position) {

        // Builds a fresh entry from the adapter's item, copying its API key, name and mandatory
        // flag and adding the new path. It then replaces the item at the same position.
        MfcImageData item = mGridAdapter.getItem(position);
        MfcImageData MfcImageData = new MfcImageData();
        MfcImageData.setApiKey(item.getApiKey());
        MfcImageData.setDisplayName(item.getDisplayName());
        MfcImageData.setMandatory(item.getMandatory())  ;
        MfcImageData.setImagePath( imagePath);
        mGridAdapter.removeAndUpdate(position,MfcImageData);
    }

    private void loadImages(String screen, Context activity) {
        try {
            // The screen's JSON is parsed with Gson into ImageResponse. Any failure is printed and
            // leaves list or the adapter unset.
            JSONObject jsonObject = imagesJson.getImagesList(activity, screen);
            Gson gson = new Gson();
            ImageResponse imageResponse = gson.fromJson(jsonObject.toString(), ImageResponse.class);
            list=imageResponse.getImages();
            mGridAdapter = new MFCImageAdapter(activity,list);
            mGridview.setLayoutManager( new GridLayoutManager(activity, 3));
            mGridview.setAdapter(mGridAdapter);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    private void checkPermissions(Context context){
        int permissionCheckCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int permissionCheckStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckRecordAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        // If any of the four permissions is missing, all four are requested together with request
        // code 1, and the result goes to the host activity.
        if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED || permissionCheckStorage != PackageManager.PERMISSION_GRANTED
                ||permissionCheckFineLocation!=PackageManager.PERMISSION_GRANTED
                ||permissionCheckRecordAudio!=PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ,Manifest.permission.ACCESS_FINE_LOCATION
                    ,Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }


}
