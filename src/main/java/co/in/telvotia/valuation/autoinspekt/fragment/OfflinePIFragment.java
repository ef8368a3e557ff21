/*
 * Drives the offline pre-inspection form, where a user picks a vehicle type, report number,
 * status, insurer and FIR flag, enters customer details and captures up to twenty photos. Status,
 * vehicle type, report number, insurer and FIR are chosen through dialogs. Photos are taken in a
 * camera activity, and their paths are read back from the shared PIMainscreen.Img1 to Img20
 * strings. On submit the form is checked against rules that depend on the chosen status. The data
 * then goes either to the server through WebServicesCall or to the local database, and afterwards
 * the form and the shared image slots are cleared. Many views and helpers are static so that
 * static callbacks such as piBookSheet can reach the current screen.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.BScannerActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraOfflinePI;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both click and long-click listener for its own views, so all taps route through
 * onClick's switch on view id.
 */
public class OfflinePIFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Log tag, and also the tag used by the static callbacks, which have no instance to hand.
     */
    static String TAG = OfflinePIFragment.class.getSimpleName();
    View rootView;
    /**
     * inte opens CameraOfflinePI and is reused for every photo slot, with its "val" extra
     * overwritten on each tap; inteScanner is built but not launched here.
     */
    Intent inte,inteScanner;
    /**
     * Static so that piBookSheet, which has no fragment instance, can still show dialogs; they are
     * refreshed on every initView.
     */
    public static Context context;
    public static Activity activity;
    /**
     * Shared location source, checked for isGPSEnabled before an online submit and read for
     * latitude and longitude in jsonMakeSubmit.
     */
    static GPSTracker gpsTracker;
    /**
     * Public static so that static code such as piBookSheet can read the selected vehicle type and
     * fill the report-number field.
     */
    public static TextView tvVehicleType,tvReportNo,tvInsurerName,tvStatus,tvFIR;
    /**
     * clickedImage records which slot, 1 to 20, last launched the camera, and every slot tap
     * resets clickedImageCon to 0.
     */
    public static int clickedImage =0,clickedImageCon=0;
    EditText etRegNo,etName,etMobile,etAmount,etRemarks;
    LinearLayout layVehicleType,layReportNo,layInsurerName,layStatus,layFIR,layValWrong;
    /**
     * Twenty tappable photo slots; slot 1 stays visible for every status, while slots 2 to 20 are
     * shown only for "Report Completed".
     */
    RelativeLayout rlimg1,rlimg2,rlimg3,rlimg4,rlimg5,rlimg6,rlimg7,rlimg8,rlimg9,rlimg10,rlimg11,rlimg12,rlimg13,rlimg14,rlimg15,rlimg16,rlimg17,rlimg18,rlimg19,rlimg20;
    /**
     * Thumbnails for the twenty slots, reset to the camera icon after a submit.
     */
    public static ImageView ivimg1,ivimg2,ivimg3,ivimg4,ivimg5,ivimg6,ivimg7,ivimg8,ivimg9,ivimg10,ivimg11,ivimg12,ivimg13,ivimg14,ivimg15,ivimg16,ivimg17,ivimg18,ivimg19,ivimg20;
    Button btSubmit;
    HorizontalScrollView hsvImg;
    /**
     * Singletons for local storage: dbAdapter reads cached report numbers, and dbDML writes
     * offline submissions and the report-number cache.
     */
    static AISQLLiteAdapter dbAdapter;
    static SqlAdapterForDML dbDML;
    /**
     * Snapshot of the form taken when Submit is pressed; jsonMakeSubmit reads these fields rather
     * than the views, except for status, FIR and remarks.
     */
    String strRegNo, strReportNumber, strInsuredName, strCustomerName, strCustomerMobile,
            strVehicleType,strVehicleTypeVal,strAmount, strImage;
    /**
     * Inflates the form and wires it up before handing the view back to the fragment host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_offline_pi, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Binds every view, registers listeners and sets the default visibility; it must run before
     * any click or status change, because those handlers use the fields set here.
     */
    private void initView(View v) {
        activity = getActivity();
        context = getContext();
        // Marks the shared category as offline pre-inspection before any camera activity can be
        // started from this screen.
        PIMainscreen.strCategory ="PIOffline";
        inte= new Intent(getActivity(), CameraOfflinePI.class);
        inteScanner= new Intent(getActivity(), BScannerActivity.class);
        gpsTracker = new GPSTracker(getContext());
        // Both database helpers come from getInstance, so this fragment shares them with the rest
        // of the app.
        dbAdapter = AISQLLiteAdapter.getInstance();
        dbDML=SqlAdapterForDML.getInstance();
        btSubmit=(Button)v.findViewById(R.id.btSubmit);
        rlimg1 = (RelativeLayout)v.findViewById(R.id.rlimg1);
        rlimg2 = (RelativeLayout)v.findViewById(R.id.rlimg2);
        rlimg3 = (RelativeLayout)v.findViewById(R.id.rlimg3);
        rlimg4 = (RelativeLayout)v.findViewById(R.id.rlimg4);
        rlimg5 = (RelativeLayout)v.findViewById(R.id.rlimg5);
        rlimg6 = (RelativeLayout)v.findViewById(R.id.rlimg6);
        rlimg7 = (RelativeLayout)v.findViewById(R.id.rlimg7);
        rlimg8 = (RelativeLayout)v.findViewById(R.id.rlimg8);
        rlimg9 = (RelativeLayout)v.findViewById(R.id.rlimg9);
        rlimg10 = (RelativeLayout)v.findViewById(R.id.rlimg10);
        rlimg11 = (RelativeLayout)v.findViewById(R.id.rlimg11);
        rlimg12 = (RelativeLayout)v.findViewById(R.id.rlimg12);
        rlimg13 = (RelativeLayout)v.findViewById(R.id.rlimg13);
        rlimg14 = (RelativeLayout)v.findViewById(R.id.rlimg14);
        rlimg15 = (RelativeLayout)v.findViewById(R.id.rlimg15);
        rlimg16 = (RelativeLayout)v.findViewById(R.id.rlimg16);
        rlimg17 = (RelativeLayout)v.findViewById(R.id.rlimg17);
        rlimg18 = (RelativeLayout)v.findViewById(R.id.rlimg18);
        rlimg19 = (RelativeLayout)v.findViewById(R.id.rlimg19);
        rlimg20 = (RelativeLayout)v.findViewById(R.id.rlimg20);

        //*******EditText*************
        etRegNo = (EditText)v.findViewById(R.id.etRegNo);
        etName = (EditText)v.findViewById(R.id.etName);
        etMobile = (EditText)v.findViewById(R.id.etMobile);
        etAmount = (EditText)v.findViewById(R.id.etAmount);
        etRemarks = (EditText)v.findViewById(R.id.etRemarks);

        //******Linear Layout*******************
        layVehicleType = (LinearLayout)v.findViewById(R.id.layVehicleType);

        layReportNo = (LinearLayout)v.findViewById(R.id.layReportNo);
        layInsurerName=(LinearLayout)v.findViewById(R.id.layInsurerName);
        layStatus = (LinearLayout)v.findViewById(R.id.layStatus);
        layFIR = (LinearLayout)v.findViewById(R.id.layFIR);
        layValWrong = (LinearLayout)v.findViewById(R.id.layValWrong);

        //******TextView*****************************
        tvReportNo = (TextView)v.findViewById(R.id.tvReportNo);
        tvInsurerName = (TextView)v.findViewById(R.id.tvInsurerName);
        tvVehicleType = (TextView)v.findViewById(R.id.tvVehicleType);
        tvStatus = (TextView)v.findViewById(R.id.tvStatus);
        tvFIR = (TextView)v.findViewById(R.id.tvFIR);

        //*******ImageView**************************
        ivimg1 = (ImageView)v.findViewById(R.id.ivimg1);
        ivimg2 = (ImageView)v.findViewById(R.id.ivimg2);
        ivimg3 = (ImageView)v.findViewById(R.id.ivimg3);
        ivimg4 = (ImageView)v.findViewById(R.id.ivimg4);
        ivimg5 = (ImageView)v.findViewById(R.id.ivimg5);
        ivimg6 = (ImageView)v.findViewById(R.id.ivimg6);
        ivimg7 = (ImageView)v.findViewById(R.id.ivimg7);
        ivimg8 = (ImageView)v.findViewById(R.id.ivimg8);
        ivimg9 = (ImageView)v.findViewById(R.id.ivimg9);
        ivimg10 = (ImageView)v.findViewById(R.id.ivimg10);
        ivimg11 = (ImageView)v.findViewById(R.id.ivimg11);
        ivimg12 = (ImageView)v.findViewById(R.id.ivimg12);
        ivimg13 = (ImageView)v.findViewById(R.id.ivimg13);
        ivimg14 = (ImageView)v.findViewById(R.id.ivimg14);
        ivimg15 = (ImageView)v.findViewById(R.id.ivimg15);
        ivimg16 = (ImageView)v.findViewById(R.id.ivimg16);
        ivimg17 = (ImageView)v.findViewById(R.id.ivimg17);
        ivimg18 = (ImageView)v.findViewById(R.id.ivimg18);
        ivimg19 = (ImageView)v.findViewById(R.id.ivimg19);
        ivimg20 = (ImageView)v.findViewById(R.id.ivimg20);

        hsvImg=(HorizontalScrollView)v.findViewById(R.id.hsvImg);

        // The status label drives the layout, so each status selection from the dialog reshapes
        // the form without any extra call.
        tvStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Skipped when the label is cleared, as after a submit, so the layout keeps the
                // sections of the last status until a new one is chosen.
                if(s.length()!=0)
                {
                // Completed report: no remarks or FIR, the layValWrong block shown, and all twenty
                // photo slots available.
                if(tvStatus.getText().toString().equals("Report Completed"))
                {
                    etRemarks.setVisibility(View.GONE);
                    layFIR.setVisibility(View.GONE);
                    layValWrong.setVisibility(View.VISIBLE);
                    hsvImg.setVisibility(View.VISIBLE);
                    rlimg2.setVisibility(View.VISIBLE);
                    rlimg3.setVisibility(View.VISIBLE);
                    rlimg4.setVisibility(View.VISIBLE);
                    rlimg5.setVisibility(View.VISIBLE);
                    rlimg6.setVisibility(View.VISIBLE);
                    rlimg7.setVisibility(View.VISIBLE);
                    rlimg8.setVisibility(View.VISIBLE);
                    rlimg9.setVisibility(View.VISIBLE);
                    rlimg10.setVisibility(View.VISIBLE);
                    rlimg11.setVisibility(View.VISIBLE);
                    rlimg12.setVisibility(View.VISIBLE);
                    rlimg13.setVisibility(View.VISIBLE);
                    rlimg14.setVisibility(View.VISIBLE);
                    rlimg15.setVisibility(View.VISIBLE);
                    rlimg16.setVisibility(View.VISIBLE);
                    rlimg17.setVisibility(View.VISIBLE);
                    rlimg18.setVisibility(View.VISIBLE);
                    rlimg19.setVisibility(View.VISIBLE);
                    rlimg20.setVisibility(View.VISIBLE);
                }else if(tvStatus.getText().toString().equals("Report Missing"))
                {
                    // Missing report: remarks and the FIR selector are shown, and only photo slot
                    // 1 remains.
                    etRemarks.setVisibility(View.VISIBLE);
                    layFIR.setVisibility(View.VISIBLE);
                    layValWrong.setVisibility(View.GONE);
                    hsvImg.setVisibility(View.VISIBLE);
                    rlimg2.setVisibility(View.GONE);
                    rlimg3.setVisibility(View.GONE);
                    rlimg4.setVisibility(View.GONE);
                    rlimg5.setVisibility(View.GONE);
                    rlimg6.setVisibility(View.GONE);
                    rlimg7.setVisibility(View.GONE);
                    rlimg8.setVisibility(View.GONE);
                    rlimg9.setVisibility(View.GONE);
                    rlimg10.setVisibility(View.GONE);
                    rlimg11.setVisibility(View.GONE);
                    rlimg12.setVisibility(View.GONE);
                    rlimg13.setVisibility(View.GONE);
                    rlimg14.setVisibility(View.GONE);
                    rlimg15.setVisibility(View.GONE);
                    rlimg16.setVisibility(View.GONE);
                    rlimg17.setVisibility(View.GONE);
                    rlimg18.setVisibility(View.GONE);
                    rlimg19.setVisibility(View.GONE);
                    rlimg20.setVisibility(View.GONE);
                }else if(tvStatus.getText().toString().equals("Cancel/Wrong Report"))
                {
                    // Cancelled or wrong report: remarks are needed but there is no FIR, and only
                    // photo slot 1 remains.
                    etRemarks.setVisibility(View.VISIBLE);
                    layFIR.setVisibility(View.GONE);
                    layValWrong.setVisibility(View.GONE);
                    hsvImg.setVisibility(View.VISIBLE);
                    rlimg2.setVisibility(View.GONE);
                    rlimg3.setVisibility(View.GONE);
                    rlimg4.setVisibility(View.GONE);
                    rlimg5.setVisibility(View.GONE);
                    rlimg6.setVisibility(View.GONE);
                    rlimg7.setVisibility(View.GONE);
                    rlimg8.setVisibility(View.GONE);
                    rlimg9.setVisibility(View.GONE);
                    rlimg10.setVisibility(View.GONE);
                    rlimg11.setVisibility(View.GONE);
                    rlimg12.setVisibility(View.GONE);
                    rlimg13.setVisibility(View.GONE);
                    rlimg14.setVisibility(View.GONE);
                    rlimg15.setVisibility(View.GONE);
                    rlimg16.setVisibility(View.GONE);
                    rlimg17.setVisibility(View.GONE);
                    rlimg18.setVisibility(View.GONE);
                    rlimg19.setVisibility(View.GONE);
                    rlimg20.setVisibility(View.GONE);
                }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //********event************************
        layVehicleType.setOnClickListener(this);
        // Only the vehicle type, status, report number, insurer, FIR, photo slots and submit
        // respond to taps; the text fields work on their own.
        layStatus.setOnClickListener(this);
        rlimg1.setOnClickListener(this);
        rlimg2.setOnClickListener(this);
        rlimg3.setOnClickListener(this);
        rlimg4.setOnClickListener(this);
        rlimg5.setOnClickListener(this);
        rlimg6.setOnClickListener(this);
        rlimg7.setOnClickListener(this);
        rlimg8.setOnClickListener(this);
        rlimg9.setOnClickListener(this);
        rlimg10.setOnClickListener(this);
        rlimg11.setOnClickListener(this);
        rlimg12.setOnClickListener(this);
        rlimg13.setOnClickListener(this);
        rlimg14.setOnClickListener(this);
        rlimg15.setOnClickListener(this);
        rlimg16.setOnClickListener(this);
        rlimg17.setOnClickListener(this);
        rlimg18.setOnClickListener(this);
        rlimg19.setOnClickListener(this);
        rlimg20.setOnClickListener(this);
        // Only slot 1 gets a long-click handler, and onLongClick consumes the event.
        rlimg1.setOnLongClickListener(this);
        layFIR.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        layReportNo.setOnClickListener(this);
        layInsurerName.setOnClickListener(this);
        //*****default visibility***********
        etRemarks.setVisibility(View.GONE);
        // Before any status is chosen, the status-specific sections and the photo strip stay
        // hidden.
        layFIR.setVisibility(View.GONE);
        layValWrong.setVisibility(View.GONE);
        hsvImg.setVisibility(View.GONE);
    }

    /**
     * Dispatches every tap by view id; the photo-slot cases differ only in the slot number they
     * record.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layVehicleType:
                // Changing the vehicle type clears the report number, because report numbers are
                // fetched and cached per vehicle type.
                String[] hselc = {"2W", "4W", "CV"};
                tvReportNo.setText("");
                Util.setAlertDialogTV(tvVehicleType, activity, "Please Select Vehicle Type", hselc);
                break;
            case R.id.layStatus:
                // A status can only be picked once a vehicle type is set; the current report
                // number is saved under the key "tvReportNo" before the dialog opens.
                if (!tvVehicleType.getText().toString().equals("")) {
                    Util.setvalueAgainstKey(activity, "tvReportNo", tvReportNo.getText().toString());
                    String[] status = {"Report Completed", "Report Missing", "Cancel/Wrong Report"};
                    Util.setAlertDialogTV(tvStatus, activity, "Select Status", status);
                } else {
                    Util.alertMessage(activity, "Please select_arrow_right PSU Sheet No");
                }
                break;
            // Photo slot taps record the slot number and start the camera for a result with
            // request code 1, passing the status code as "val".
            case R.id.rlimg1:
                clickedImageCon=0;
                clickedImage = 1;
                // Maps the status label to its code, for example "Report Missing" becomes "2", and
                // an empty label stays ""; this is the same mapping as getStatus.
                String statusCode=tvStatus.getText().toString().replace("Cancel/Wrong Report","3").
                        replace("Report Completed","1").
                        replace("Report Missing","2");
                inte.putExtra("val",statusCode);
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg2:
                clickedImageCon=0;
                clickedImage = 2;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg3:
                clickedImageCon=0;
                clickedImage = 3;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg4:
                clickedImageCon=0;
                clickedImage = 4;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg5:
                clickedImageCon=0;
                clickedImage = 5;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg6:
                clickedImageCon=0;
                clickedImage = 6;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg7:
                clickedImageCon=0;
                clickedImage = 7;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg8:
                clickedImageCon=0;
                clickedImage = 8;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg9:
                clickedImageCon=0;
                clickedImage = 9;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;

            case R.id.rlimg10:
                clickedImageCon=0;
                clickedImage = 10;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg11:
                clickedImageCon=0;
                clickedImage = 11;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg12:
                clickedImageCon=0;
                clickedImage = 12;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg13:
                clickedImageCon=0;
                clickedImage = 13;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg14:
                clickedImageCon=0;
                clickedImage = 14;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg15:
                clickedImageCon=0;
                clickedImage = 15;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg16:
                clickedImageCon=0;
                clickedImage = 16;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg17:
                clickedImageCon=0;
                clickedImage = 17;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg18:
                clickedImageCon=0;
                clickedImage = 18;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg19:
                clickedImageCon=0;
                clickedImage = 19;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;
            case R.id.rlimg20:
                clickedImageCon=0;
                clickedImage = 20;
                inte.putExtra("val",getStatus());
                startActivityForResult(inte, 1);
                break;

            // Report numbers depend on the vehicle type, so one must be chosen first.
            case R.id.layReportNo:
                if (!tvVehicleType.getText().toString().equals("")) {
                    // Online, the list is requested from the server with the userid and vehicle
                    // code built by jsonBookSheet; offline, it comes from the local cache for the
                    // chosen vehicle type.
                    if (Util.isConnectingToInternet(activity))
                    {
                        WebServicesCall.webCall(activity, context, jsonBookSheet(), "PIBookSheets");
                    }else
                        {
                            try
                            {
                                String[] piSheet = dbAdapter.getOfflineSlNo(tvVehicleType.getText().toString());
                                // A null result means nothing is cached for that type, and then no
                                // dialog is shown.
                                if (piSheet != null)
                                {
                                    Util.setAlertDialogSearch(tvReportNo, context, activity, "Select Report No", piSheet);
                                }
                            } catch (Exception ex){
                                Log.i(TAG, "onClick: "+ex.getMessage());
                            }
                    }
                }else
                    {
                    Util.alertMessage(activity, "Please select_arrow_right Vehicle Type");
                }
                break;
            // Online, the insurer list is requested with an empty JSON body; offline, the names
            // come from the locally stored insurance-company master data.
            case R.id.layInsurerName:
                if(Util.isConnectingToInternet(activity))
                {
                    JSONObject insurer=new JSONObject();
                    WebServicesCall.webCall(activity,context,insurer,"PIInsurer");
                }else
                {
                    try {
                        MasterDataStore<?> localPersistenceManager = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class);
                        List<?> insurer = localPersistenceManager.getAll();
                        // With an empty store no dialog appears and the field stays unchanged, and
                        // any failure is only logged.
                        if (insurer.size() > 0) {
                            // Builds a name array in store order, so index i in the dialog matches
                            // record i.
                            String[] ins=new String[insurer.size()];
                            for(int i=0;i<insurer.size();i++)
                            {
                                ins[i]=((MasterDataRecordInsuranceCompany) insurer.get(i)).getInsuranceCompanyName();
                            }
                            Util.setAlertDialogTV(tvInsurerName, activity, "Select Insurer Name",ins);
                        }
                    } catch (Exception e) {
                       Log.i(TAG, "onClick: "+e.getMessage());
                    }
                }
                break;
            // FIR is a Yes or No choice; jsonMakeSubmit later turns Yes into "1" and No into "0".
            case R.id.layFIR:
                String[] fir = {"Yes", "No"};
                Util.setAlertDialogTV(tvFIR, activity, "Select FIR", fir);
                break;
            // Submit reads the form into the str fields, checks it against the rules for the
            // chosen status, then sends it online or stores it offline, and on success clears
            // everything.
            case R.id.btSubmit:

                strRegNo = etRegNo.getText().toString().trim();
                strReportNumber = tvReportNo.getText().toString();
                strInsuredName = tvInsurerName.getText().toString();
                strCustomerName = etName.getText().toString().trim();
                strCustomerMobile = etMobile.getText().toString().trim();
                strVehicleType = tvVehicleType.getText().toString();
                strAmount = etAmount.getText().toString();
                tvFIR.getText().toString().replace("Yes","1").replace("No","1");
                // The status label becomes a code, 1, 2 or 3, by the same replacement chain as
                // getStatus; all later checks compare against these codes.
                String status=tvStatus.getText().toString();
                status=status.replace("Cancel/Wrong Report","3");
                status=status.replace("Report Completed","1");
                status=status.replace("Report Missing","2");
                Log.i("SPXSQLite",strRegNo+" "+strReportNumber+" "+strInsuredName+" "+strCustomerName+" "+strCustomerMobile+" "+strVehicleType+" "+strAmount);
                // Report number, vehicle type and status are required whatever the status is.
                if (!strReportNumber.equals("") && !strVehicleType.equals("") && !tvStatus.getText().toString().equals("")) {
                    // Since && binds tighter than ||, this fails when the status is 1 and any one
                    // of reg no, insurer, name, mobile, amount or photos 1 to 3 is empty; for
                    // example, a completed report with only two photos is stopped here.
                    if(status.equals("1") && strRegNo.equals("") || status.equals("1") && strInsuredName.equals("") || status.equals("1") && strCustomerName.equals("") || status.equals("1") && strCustomerMobile.equals("") || status.equals("1") && strAmount.equals("") || status.equals("1") && PIMainscreen.Img1.equals("") || status.equals("1") && PIMainscreen.Img2.equals("") || status.equals("1") && PIMainscreen.Img3.equals("")){
                        Toast.makeText(context, "Please Fill All Feilds", Toast.LENGTH_LONG).show();
                    }else if(status.equals("2") && tvFIR.getText().toString().equals("")){
                        Toast.makeText(context, "Please Fill All Feilds", Toast.LENGTH_LONG).show();
                    }else if(status.equals("2") && etRemarks.getText().toString().equals("")
                            || status.equals("2") && tvFIR.getText().toString().equals("Yes") && PIMainscreen.Img1.equals("")){
                        // Status 2 also needs remarks, and when FIR is "Yes" it needs photo 1 as
                        // well.
                        Toast.makeText(context, "Please Fill All Feilds", Toast.LENGTH_LONG).show();
                    }else if(status.equals("3") && etRemarks.getText().toString().equals("") || status.equals("3") && PIMainscreen.Img1.equals("")){
                        // Status 3 needs remarks and photo 1.
                        Toast.makeText(context, "Please Fill All Feilds", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // With a connection the record goes to the server; without one it is
                        // written to the local database to be sent later.
                        if(Util.isConnectingToInternet(activity))
                            {
                                // An online submit needs GPS, because jsonMakeSubmit adds latitude
                                // and longitude to the request.
                                if (gpsTracker.isGPSEnabled)
                                {
                                    // Its return value is not used; the call is here to set
                                    // strVehicleTypeVal from the vehicle type, which
                                    // jsonMakeSubmit(true) sends as vehicle_type.
                                    jsonBookSheet();
                                    WebServicesCall.webCall(activity,context, jsonMakeSubmit(true), "PIsubmit");
                                } else
                                    {
                                    gpsTracker.showSettingsAlert();
                                    // Leaves the switch before the reset below, so the filled form
                                    // survives while the user turns GPS on and tries again.
                                    break;
                                }
                            }else
                                {
                                // Vehicle type to code: 2W gives "1", 4W gives "2", CV gives "3";
                                // any other text leaves the previous value in place.
                                switch(strVehicleType)
                                {
                                    case "2W":
                                        strVehicleTypeVal="1";
                                        break;
                                    case "4W":
                                        strVehicleTypeVal="2";
                                        break;
                                    case "CV":
                                        strVehicleTypeVal="3";
                                        break;
                                }
                                    Log.i(TAG, "OfflinePI");
                                try
                                    {
                                        // Stores the flat offline record, then removes the report
                                        // number from the offline list so it cannot be chosen
                                        // again.
                                        dbDML.insertOfflinePiData(jsonMakeSubmit(false));
                                        dbDML.deleteOfflineSlNo(strReportNumber);
                                    }catch (JSONException e)
                                        {
                                            e.printStackTrace();
                                        }
                                        Util.alertMessage(getActivity(),"Updated Successfully");

                                }
                        // Reached after either path: the text fields and labels are cleared, and
                        // clearing tvStatus does not change the layout because of the length check
                        // in the status watcher.
                        etRegNo.setText("");
                        etName.setText("");
                        etMobile.setText("");
                        etAmount.setText("");
                        etRemarks.setText("");
                        tvReportNo.setText("");
                        tvInsurerName.setText("");
                        tvVehicleType.setText("");
                        tvStatus.setText("");
                        tvFIR.setText("");
                        strRegNo ="";
                        strReportNumber = "";
                        strInsuredName ="";
                        strCustomerName ="";
                        strCustomerMobile ="";
                        strVehicleType ="";
                        strAmount ="";
                        strImage="";
                        strVehicleTypeVal="";
                        // The shared image paths are cleared so that the next report does not send
                        // photos from this one.
                        PIMainscreen.Img1 = "";
                        PIMainscreen.Img2 = "";
                        PIMainscreen.Img3 = "";
                        PIMainscreen.Img4 = "";
                        PIMainscreen.Img5 = "";
                        PIMainscreen.Img6 = "";
                        PIMainscreen.Img7 = "";
                        PIMainscreen.Img8 = "";
                        PIMainscreen.Img9 = "";
                        PIMainscreen.Img10 = "";
                        PIMainscreen.Img11 ="";
                        PIMainscreen.Img12 ="";
                        PIMainscreen.Img13 ="";
                        PIMainscreen.Img14 ="";
                        PIMainscreen.Img15 ="";
                        PIMainscreen.Img16 ="";
                        PIMainscreen.Img17 ="";
                        PIMainscreen.Img18 ="";
                        PIMainscreen.Img19 ="";
                        PIMainscreen.Img20 ="";
                        // Every thumbnail is set back to the same camera icon to show that its
                        // slot is empty again.
                        Drawable drawableG = getResources().getDrawable(R.drawable.camer_ico);
                        ivimg1.setImageDrawable(drawableG);
                        ivimg2.setImageDrawable(drawableG);
                        ivimg3.setImageDrawable(drawableG);
                        ivimg4.setImageDrawable(drawableG);
                        ivimg5.setImageDrawable(drawableG);
                        ivimg6.setImageDrawable(drawableG);
                        ivimg7.setImageDrawable(drawableG);
                        ivimg8.setImageDrawable(drawableG);
                        ivimg9.setImageDrawable(drawableG);
                        ivimg10.setImageDrawable(drawableG);
                        ivimg11.setImageDrawable(drawableG);
                        ivimg12.setImageDrawable(drawableG);
                        ivimg13.setImageDrawable(drawableG);
                        ivimg14.setImageDrawable(drawableG);
                        ivimg15.setImageDrawable(drawableG);
                        ivimg16.setImageDrawable(drawableG);
                        ivimg17.setImageDrawable(drawableG);
                        ivimg18.setImageDrawable(drawableG);
                        ivimg19.setImageDrawable(drawableG);
                        ivimg20.setImageDrawable(drawableG);
                        // The stored barcode value is cleared along with the rest of the form.
                        Util.setvalueAgainstKey(getActivity(),"BarCodeVal","");
                    }
                }else {
                    Toast.makeText(context, "Please Fill All Feilds", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Turns the status label into its code, for example "Report Completed" into "1"; text that
     * matches no status passes through unchanged, and an empty label gives "".
     */
    private String getStatus() {
        return tvStatus.getText().toString().replace("Cancel/Wrong Report","3").
                replace("Report Completed","1").
                replace("Report Missing","2");
    }

    /**
     * Builds the request for the report-number list from the userid and the vehicle code, and as a
     * side effect leaves that code in strVehicleTypeVal for later requests.
     */
    private JSONObject jsonBookSheet() {

        // Same mapping as in submit: 2W to "1", 4W to "2", CV to "3"; an empty or unknown type
        // keeps the old code, which is null before any mapping or "" after a reset.
        switch(tvVehicleType.getText().toString())
        {
            case "2W":
                strVehicleTypeVal="1";
                break;
            case "4W":
                strVehicleTypeVal="2";
                break;
            case "CV":
                strVehicleTypeVal="3";
                break;
        }
        JSONObject obj = new JSONObject();
        // A failed put is only printed, and the object comes back with whatever keys were added
        // before the failure.
        try {
            obj.put("userid", Util.getstringvaluefromkey(getActivity(), "userid"));
            obj.put("vehicle_type", strVehicleTypeVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds either the online request (call true) or the flat offline record (call false); both
     * start with token, userid, report number, status code and GPS coordinates.
     */
    private JSONObject jsonMakeSubmit(Boolean call) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("userid", Util.getstringvaluefromkey(getActivity(), "userid"));
            obj.put("report_no", strReportNumber);
            // The status is read from the label again rather than from onClick's local variable,
            // so the code is always the label's current text mapped to 1, 2 or 3.
            String statusCode= tvStatus.getText().toString().replace("Cancel/Wrong Report","3").
                    replace("Report Completed","1").
                    replace("Report Missing","2");
            obj.put("sheetstatus", statusCode);
            // Coordinates are sent as strings taken from the tracker at build time.
            obj.put("latitude",  String.valueOf(gpsTracker.getLatitude()));
            obj.put("longitude", String.valueOf(gpsTracker.getLongitude()));
            // Online requests carry only the fields for their status and nest the photos under
            // "images"; the offline record carries every field whatever the status.
            if(call) {
                switch (statusCode) {
                    case "1":
                        obj.put("customer_name", strCustomerName);
                        // The insurer name is turned into its id through the local master data;
                        // submit validation for status 1 ensures the name is not empty.
                        obj.put("insurer_id", MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class).getIdFromName(strInsuredName));
                        obj.put("customer_mobile", strCustomerMobile);
                        obj.put("vehicle_type", strVehicleTypeVal);
                        obj.put("rec_amount", strAmount);
                        obj.put("vehicle_regno", strRegNo);
                        break;

                    case "2":
                        // Yes becomes "1" and No becomes "0", and the remarks text goes as the FIR
                        // details.
                        obj.put("fir", tvFIR.getText().toString().replace("Yes", "1").replace("No", "0"));
                        obj.put("fir_details", etRemarks.getText().toString());

                        break;
                    case "3":
                        obj.put("remarks",etRemarks.getText().toString());
                        break;
                }
                // Only non-empty slots are added, so a report with photos in slots 1 and 3 sends
                // just img1 and img3, each wrapped by getImgJson.
                JSONObject jsonImg=new JSONObject();
                if(!PIMainscreen.Img1.equals("")) {
                    jsonImg.put("img"+ 1, getImgJson(PIMainscreen.Img1));
                }
                if(!PIMainscreen.Img2.equals("")){
                    jsonImg.put("img"+ 2, getImgJson(PIMainscreen.Img2));
                }
                if(!PIMainscreen.Img3.equals("")){
                    jsonImg.put("img"+ 3, getImgJson(PIMainscreen.Img3));
                }
                if(!PIMainscreen.Img4.equals("")){
                    jsonImg.put("img"+ 4, getImgJson(PIMainscreen.Img4));
                }
                if(!PIMainscreen.Img5.equals("")){
                    jsonImg.put("img"+ 5, getImgJson(PIMainscreen.Img5));
                }
                if (!PIMainscreen.Img6.equals("")){
                    jsonImg.put("img"+ 6, getImgJson(PIMainscreen.Img6));
                }
                if(!PIMainscreen.Img7.equals("")){
                    jsonImg.put("img"+ 7, getImgJson(PIMainscreen.Img7));
                }
                if(!PIMainscreen.Img8.equals("")){
                    jsonImg.put("img"+ 8, getImgJson(PIMainscreen.Img8));
                }
                if(!PIMainscreen.Img9.equals("")){
                    jsonImg.put("img"+ 9, getImgJson(PIMainscreen.Img9));
                }
                if(!PIMainscreen.Img10.equals("")){
                    jsonImg.put("img"+ 10, getImgJson(PIMainscreen.Img10));
                }
                if(!PIMainscreen.Img11.equals("")){
                    jsonImg.put("img"+ 11, getImgJson(PIMainscreen.Img11));
                }
                if(!PIMainscreen.Img12.equals("")){
                    jsonImg.put("img"+ 12, getImgJson(PIMainscreen.Img12));
                }
                if(!PIMainscreen.Img13.equals("")){
                    jsonImg.put("img"+ 13, getImgJson(PIMainscreen.Img13));
                }
                if(!PIMainscreen.Img14.equals("")){
                    jsonImg.put("img"+ 14, getImgJson(PIMainscreen.Img14));
                }
                if(!PIMainscreen.Img15.equals("")){
                    jsonImg.put("img"+ 15, getImgJson(PIMainscreen.Img15));
                }
                if(!PIMainscreen.Img16.equals("")){
                    jsonImg.put("img"+ 16, getImgJson(PIMainscreen.Img16));
                }
                if(!PIMainscreen.Img17.equals("")){
                    jsonImg.put("img"+ 17, getImgJson(PIMainscreen.Img17));
                }
                if(!PIMainscreen.Img18.equals("")){
                    jsonImg.put("img"+ 18, getImgJson(PIMainscreen.Img18));
                }
                if(!PIMainscreen.Img19.equals("")){
                    jsonImg.put("img"+ 19, getImgJson(PIMainscreen.Img19));
                }
                if(!PIMainscreen.Img20.equals("")){
                    jsonImg.put("img"+ 20, getImgJson(PIMainscreen.Img20));
                }
                // The nested image object is attached after all twenty slots have been checked, so
                // a JSONException from any getImgJson call means "images" is never added.
                obj.put("images", jsonImg);

            }else
                {
                    // The offline record repeats userid and report_no so it stands on its own when
                    // stored locally.
                    obj.put("userid", Util.getstringvaluefromkey(getActivity(), "userid"));
                    obj.put("report_no", strReportNumber);
                    obj.put("customer_name", strCustomerName);
                    String insurerCheck=strInsuredName;
                    // An empty insurer name is stored as an empty id, because statuses 2 and 3 do
                    // not require an insurer.
                    if(!"".equals(insurerCheck)) {
                        obj.put("insurer_id", MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class).getIdFromName(strInsuredName));
                    }else
                        {
                            obj.put("insurer_id","");
                        }
                        obj.put("customer_mobile", strCustomerMobile);
                        obj.put("vehicle_type", strVehicleTypeVal);
                        obj.put("rec_amount", strAmount);
                        obj.put("vehicle_regno", strRegNo);
                        // The remarks text is written both as fir_details and as remarks, so the
                        // stored record has the shape expected for any status.
                        obj.put("fir", tvFIR.getText().toString().replace("Yes", "1").replace("No", "0"));
                        obj.put("fir_details", etRemarks.getText().toString());
                        obj.put("remarks", etRemarks.getText().toString());

                   // Offline images are stored as the raw PIMainscreen strings under flat keys
                   // img1 to img20, each present, holding "" when the slot is empty.
                   if(!PIMainscreen.Img1.equals("")) {
                       obj.put("img"+ 1, PIMainscreen.Img1);
                    }else
                        {
                            obj.put("img"+ 1,"");
                        }
                        if(!PIMainscreen.Img2.equals("")){
                        obj.put("img"+ 2, PIMainscreen.Img2);
                    }else
                        {
                            obj.put("img"+ 2,"");
                        }
                        if(!PIMainscreen.Img3.equals("")){
                        obj.put("img"+ 3, PIMainscreen.Img3);
                    }else
                        {
                            obj.put("img"+ 3,"");
                        }
                        if(!PIMainscreen.Img4.equals("")){
                        obj.put("img"+ 4, PIMainscreen.Img4);
                    }else
                        {
                            obj.put("img"+ 4,"");
                        }
                        if(!PIMainscreen.Img5.equals("")){
                        obj.put("img"+ 5, PIMainscreen.Img5);
                    }else
                        {
                            obj.put("img"+ 5,"");
                        }
                        if (!PIMainscreen.Img6.equals("")){
                        obj.put("img"+ 6, PIMainscreen.Img6);
                    }else
                        {
                            obj.put("img"+ 6,"");
                        }
                        if(!PIMainscreen.Img7.equals("")){
                        obj.put("img"+ 7, PIMainscreen.Img7);
                    }else
                        {
                            obj.put("img"+ 7,"");
                        }
                        if(!PIMainscreen.Img8.equals("")){
                        obj.put("img"+ 8, PIMainscreen.Img8);
                    }else
                        {
                            obj.put("img"+ 8,"");
                        }
                        if(!PIMainscreen.Img9.equals("")){
                        obj.put("img"+ 9, PIMainscreen.Img9);
                    }else
                        {
                            obj.put("img"+ 9,"");
                        }
                        if(!PIMainscreen.Img10.equals("")){
                        obj.put("img"+ 10, PIMainscreen.Img10);
                    }else
                        {
                            obj.put("img"+ 10,"");
                        }
                        obj.put("img"+ 11, PIMainscreen.Img11);
                        obj.put("img"+ 12, PIMainscreen.Img12);
                        obj.put("img"+ 13, PIMainscreen.Img13);
                        obj.put("img"+ 14, PIMainscreen.Img14);
                        obj.put("img"+ 15, PIMainscreen.Img15);
                        obj.put("img"+ 16, PIMainscreen.Img16);
                        obj.put("img"+ 17, PIMainscreen.Img17);
                        obj.put("img"+ 18, PIMainscreen.Img18);
                        obj.put("img"+ 19, PIMainscreen.Img19);
                        obj.put("img"+ 20, PIMainscreen.Img20);
                }
            Log.i("SPX", tokenFreeCopy(obj) + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("SPX",  "" + tokenFreeCopy(obj));
        return obj;
    }

    // Text of the request without the access token, for logging
    private static String tokenFreeCopy(JSONObject obj) {
        // Going through toString gives an independent copy, so removing the token here never
        // touches the object that is sent.
        try {
            JSONObject copy = new JSONObject(obj.toString());
            // Any failure returns "" instead of throwing, so a logging step cannot break the
            // submit.
            copy.remove("access_token");
            return copy.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Wraps one image path in the form the online request expects: type "jpg" and the image as
     * produced by Util.imageToString.
     */
    public JSONObject getImgJson(String img) throws JSONException {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("type","jpg");
        jsonObject.put("img",Util.imageToString(img));
        return jsonObject;
    }

    /**
     * Only logs the server's reply to a submit and changes nothing on the screen.
     */
    public static void piSubmisionResult(String result)
    {
       Log.i("SPX", result);
    }

    /**
     * Static so it can run without a fragment reference; it relies on the static views and helpers
     * that the last initView assigned.
     */
    public static void piBookSheet(JSONObject obj)
    {
        try {
            // The cached numbers for the selected vehicle type are deleted before the new ones are
            // inserted, so the cache holds only the latest list; a failure is logged and does not
            // stop the dialog step.
            dbDML.deleteOfflineSlNoON(tvVehicleType.getText().toString());
            dbDML.insertOfflineSlNoON(obj);
        }catch (Exception ex)
        {
            Log.e(TAG, "piBookSheet: "+ex.getMessage());
        }
        // Reads the list back from the database rather than from obj, so the dialog shows exactly
        // what is now cached, and shows nothing if the result is null.
        try {
        String[] piSheet = dbAdapter.getOfflineSlNo(tvVehicleType.getText().toString());
        if (piSheet != null) {
            Util.setAlertDialogSearch(tvReportNo, context, activity, "Select Report No", piSheet);
        }
        }  catch (Exception ex){
            Log.i(TAG, "piBookSheet: ");
        }
    }

    /**
     * Returning true consumes the long press on slot 1, so it does not also count as a tap that
     * would start the camera.
     */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
