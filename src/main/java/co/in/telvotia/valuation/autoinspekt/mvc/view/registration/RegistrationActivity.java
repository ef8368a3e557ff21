/*
 * Collects an inspector registration form, checks it, and passes it to RegistrationController for
 * submission. State and city are chosen from lists read out of the local master-data store through
 * AISQLLiteAdapter. Six document rows open a Camera/Gallery menu. The picked file path comes back
 * through onActivityResult and is stored as the tag of that row's label. A long press on a row
 * previews the file from that same tag. register reads every widget into the string fields and
 * validates them before getParameters copies those fields into the request, so getParameters
 * relies on register having just run.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.registration;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.RegistrationAPIRequestParameters;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordState;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.registration.RegistrationController;
import co.in.telvotia.valuation.autoinspekt.oldcamera.CommonCamera;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import java.util.List;

/**
 * Handles taps and long presses for its own rows itself, so onClick and onLongClick switch on the
 * view id instead of using separate listeners.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = RegistrationActivity.class.getSimpleName();

    Activity activity;
    Unbinder binder;

    /**
     * Used for submitting the form and for the unsaved-changes prompt on back.
     */
    private final RegistrationController controller = new RegistrationController();
    /**
     * Snapshot fields filled by register, and separately by onBackPressed. register reloads all of
     * them before getParameters reads them, so values left here by onBackPressed never reach the
     * request.
     */
    String strName, strMailId, strMobileNo, strCity, strState, strPincode, strAdharNo, strPanNo;
    String strBankAccNo, strBankName, strIFSCCode, strAdharDoc, strPanDoc, strCancelledCheck;
    String strDrivingLicense, strFreelancerSign, strGSTCertificate, strGSTNumer;

    //Widgets Declaration
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMailId)
    EditText etMailId;
    @BindView(R.id.etMobileNo)
    EditText etMobileNo;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivSelectCity)
    ImageView ivSelectCity;
    @BindView(R.id.ivTickCity)
    ImageView ivTickCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivSelectState)
    ImageView ivSelectState;
    @BindView(R.id.ivTickState)
    ImageView ivTickState;
    @BindView(R.id.llState)
    LinearLayout llState;

    @BindView(R.id.etPinCode)
    EditText etPinCode;
    @BindView(R.id.etAdharNo)
    EditText etAdharNo;
    @BindView(R.id.etPanNo)
    EditText etPanNo;
    @BindView(R.id.etBankAccNo)
    EditText etBankAccNo;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etIFSCCode)
    EditText etIFSCCode;
    @BindView(R.id.etAdharDoc)
    EditText etAdharDoc;
    @BindView(R.id.ivSelectAdhaar)
    ImageView ivSelectAdhaar;
    @BindView(R.id.ivTickAdhaar)
    ImageView ivTickAdhaar;
    @BindView(R.id.tvAdhaar)
    TextView tvAdhaar;
    @BindView(R.id.llAdhaar)
    LinearLayout llAdhaar;
    @BindView(R.id.etPanDoc)
    EditText etPanDoc;
    @BindView(R.id.ivSelectPan)
    ImageView ivSelectPan;
    @BindView(R.id.ivTickPan)
    ImageView ivTickPan;
    @BindView(R.id.tvPan)
    TextView tvPan;
    @BindView(R.id.llPan)
    LinearLayout llPan;
    @BindView(R.id.butSubmit)
    Button butSubmit;

    @BindView(R.id.ivSelectCancelledCheck)
    ImageView ivSelectCancelledCheck;
    @BindView(R.id.ivTickCancelledCheck)
    ImageView ivTickCancelledCheck;
    @BindView(R.id.tvCancelledCheck)
    TextView tvCancelledCheck;
    @BindView(R.id.llCancelledCheck)
    LinearLayout llCancelledCheck;

    /**
     * Request codes that tie a camera or gallery result back to its document row; each row's code
     * is distinct, 1 through 6, and onActivityResult compares against them.
     */
    int ADHAAR_IMAGE_REQUEST_CODE = 1;
    int PAN_IMAGE_REQUEST_CODE = 2;
    int CANCELLED_CHECK_CODE = 3;
    int DRIVING_LICENSE_CODE = 4;
    int FREELANCE_SIGN_CODE = 5;
    int GST_CERTIFICATE_CODE = 6;

    @BindView(R.id.etGSTNumber)
    EditText etGSTNumber;
    @BindView(R.id.tvDrivingLicense)
    TextView tvDrivingLicense;
    @BindView(R.id.ivSelectDrivingLicense)
    ImageView ivSelectDrivingLicense;
    @BindView(R.id.ivTickDrivingLicense)
    ImageView ivTickDrivingLicense;
    @BindView(R.id.llDrivingLicense)
    LinearLayout llDrivingLicense;
    @BindView(R.id.tvFreelancerSignature)
    TextView tvFreelancerSignature;
    @BindView(R.id.ivSelectFreelancerSignature)
    ImageView ivSelectFreeLancerSignature;
    @BindView(R.id.ivTickFreelancerSignature)
    ImageView ivTickFreeLancerSignature;
    @BindView(R.id.llFreelancerSign)
    LinearLayout llFreeLancerSignature;
    @BindView(R.id.tvGSTCertificate)
    TextView tvGSTCertificate;
    @BindView(R.id.ivSelectGSTCertificate)
    ImageView ivSelectGSTCertificate;
    @BindView(R.id.ivTickGSTCertificate)
    ImageView ivTickGSTCertificate;
    @BindView(R.id.llGSTCertificate)
    LinearLayout llGSTCertificate;


    //checkbox
    @BindView(R.id.confirmation)
    CheckBox confirmation;


    /**
     * Source of the state and city lists and of the name-to-id lookups used on submit.
     */
    AISQLLiteAdapter dbAdapter;

    /**
     * Image names per document: passed to CommonCamera as the "imageName" extra and to setLabel
     * when a document has been picked.
     */
    String ADHAAR_IMAGE="adhaar_image",
            PAN_IMAGE="pan_image",
            CANCELLED_CHECK="cancelled_cheque",
            DRIVING_LICENSE="driving_license",
            FREELANCE_IMAGE="freelance_image",
            GST_CERTIFICATE="gst_certificate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in the
        // activity's current content.
        setContentView(R.layout.registration_page);
        activity = RegistrationActivity.this;
        binder = ButterKnife.bind(activity);

        dbAdapter = AISQLLiteAdapter.getInstance();

        // Tap listeners go on the state, city, document and submit views. Long-press listeners go
        // only on the six document rows, since only those have an image to preview.
        llState.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llAdhaar.setOnClickListener(this);
        llPan.setOnClickListener(this);
        llCancelledCheck.setOnClickListener(this);

        llDrivingLicense.setOnClickListener(this);
        llFreeLancerSignature.setOnClickListener(this);
        llGSTCertificate.setOnClickListener(this);
        butSubmit.setOnClickListener(this);

        llAdhaar.setOnLongClickListener(this);
        llPan.setOnLongClickListener(this);
        llCancelledCheck.setOnLongClickListener(this);
        llDrivingLicense.setOnLongClickListener(this);
        llFreeLancerSignature.setOnLongClickListener(this);
        llGSTCertificate.setOnLongClickListener(this);

    }

    @Override
    public boolean onLongClick(View v) {
        // Every document row shows its preview. Returning true consumes the long press, so the
        // normal tap popup menu is not also triggered on release.
        switch (v.getId()) {
            case R.id.llAdhaar:
            case R.id.llPan:
            case R.id.llCancelledCheck:
            case R.id.llDrivingLicense:
            case R.id.llFreelancerSign:
            case R.id.llGSTCertificate:
                showImageDialog(v);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llState:
                try {
                    // Builds a plain array of state names in list order for the searchable picker;
                    // an empty table shows a "No State Found" alert instead.
                    List<MasterDataRecordState> masterDataRecordStateList = dbAdapter.getMasterState();      //Get master state from database table
                    if (masterDataRecordStateList.size() > 0) {
                        String master[] = new String[masterDataRecordStateList.size()];
                        for (int i = 0; i < masterDataRecordStateList.size(); i++) {
                            master[i] = masterDataRecordStateList.get(i).getStateName();     //Save all the state in a array
                        }
                        Util.setAlertDialogSearch(tvState, ivSelectState, ivTickState, this.getApplicationContext(), activity, "Select State", master);
                        // The city label is reset whenever the state picker opens, so a city
                        // chosen for an earlier state does not stay selected.
                        UtilMethods.Companion.resetLabel(tvCity, ivSelectCity, ivTickCity);
                    } else {
                        Util.alertMessage(this, "No State Found");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onClick: " + e.getMessage());
                }
                break;

            case R.id.llCity:
                // The city list is keyed by the state id found from the state label text. For
                // example, a label showing a state's name is looked up to its id, and that id
                // selects the cities.
                String stateid = tvState.getText().toString();
                String selectedStateid = dbAdapter.getMasterStateId(stateid);
                String master[] = null;
                try {
                    master = dbAdapter.getMasterCityAsArray(selectedStateid);
                    // A null or zero-length array means no cities for that state id and shows "No
                    // City Found".
                    if (master != null && master.length >= 1) {
                        Util.setAlertDialogSearch(tvCity, ivSelectCity, ivTickCity, this.getApplicationContext(), activity, "Select City", master);
                    } else {
                        Util.alertMessage(this, "No City Found");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onClick: " + e.getMessage());
                }
                break;

            case R.id.butSubmit:
                register();
                break;

            case R.id.llAdhaar:
            case R.id.llPan:
            case R.id.llCancelledCheck:
            case R.id.llDrivingLicense:
            case R.id.llFreelancerSign:
            case R.id.llGSTCertificate:
                showPopupMenu(v);
                break;
        }
    }

    /**
     * Reads every field, then validates in two stages. If any required value is empty, it lists
     * the empty ones. Otherwise it runs format checks in a fixed order and stops at the first
     * failure. Submission happens only when all checks pass.
     */
    private void register() {
        strName = etName.getText().toString();
        strMailId = etMailId.getText().toString();
        strMobileNo = etMobileNo.getText().toString();
        // City and state are sent as ids, not display names: the label text is mapped through the
        // master tables here.
        strCity = dbAdapter.getMasterCityId(tvCity.getText().toString());
        strState = dbAdapter.getMasterStateId(tvState.getText().toString());
        strPincode = etPinCode.getText().toString();
        strAdharNo = etAdharNo.getText().toString();
        strPanNo = etPanNo.getText().toString();
        strBankAccNo = etBankAccNo.getText().toString();
        strBankName = etBankName.getText().toString();
        strIFSCCode = etIFSCCode.getText().toString();
        strGSTNumer = etGSTNumber.getText().toString();
        // Document paths live in the label tags set by onActivityResult; a row never picked has a
        // null tag and counts as empty.
        strAdharDoc=tvAdhaar.getTag()==null?"":tvAdhaar.getTag().toString();
        strPanDoc=tvPan.getTag()==null?"":tvPan.getTag().toString();
        strCancelledCheck=tvCancelledCheck.getTag()==null?"":tvCancelledCheck.getTag().toString();
        strDrivingLicense=tvDrivingLicense.getTag()==null?"":tvDrivingLicense.getTag().toString();
        strFreelancerSign=tvFreelancerSignature.getTag()==null?"":tvFreelancerSignature.getTag().toString();
        strGSTCertificate=tvGSTCertificate.getTag()==null?"":tvGSTCertificate.getTag().toString();


        // GST number and GST certificate are not part of this required set, so a form without them
        // can still be submitted.
        if (!strName.equals("") && !strMailId.equals("") && !strMobileNo.equals("")
                && !strCity.equals("") && !strState.equals("") && !strPincode.equals("")
                && !strAdharNo.equals("") && !strPanNo.equals("")
                && !strBankAccNo.equals("") && !strBankName.equals("")
                && !strIFSCCode.equals("")
                && !strAdharDoc.equals("") && !strPanDoc.equals("") && !strCancelledCheck.equals("")
                && !strDrivingLicense.equals("") && !strFreelancerSign.equals("")
        ) {
            // The confirmation checkbox is checked before any format rule, so an unticked box is
            // reported even when other fields are also malformed.
            if(!confirmation.isChecked()){
                Util.alertMessage(activity, "Please click on confirmation checkbox");
                return;
            }
            else if (!(strName.length() > 3)) {
                // The name must have more than 3 characters; "Ravi" (4) passes and "Raj" (3)
                // fails.
                Util.alertMessage(activity, "Please enter valid name");
                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(strMailId).matches()) {
                Util.alertMessage(activity, "Please enter valid Email ID");
                return;
            }

            else if (!UtilsAI.Companion.isValidMobileNumber(strMobileNo)) {
                Util.alertMessage(activity, "Please enter valid Mobile No");
                return;
            }

            else if (!(strPincode.length() >= 6)) {
                Util.alertMessage(activity, "Please enter valid Pin Code");
                return;
            }
            else if (!(strAdharNo.length() >= 12)) {
                Util.alertMessage(activity, "Please enter valid Adhaar Number");
                return;
            }
            else if (!UtilsAI.Companion.isValidPAN(strPanNo)) {
                Util.alertMessage(activity, "Please enter valid PAN Number");
                return;
            }
            else if (!UtilsAI.Companion.isValidIFSC(strIFSCCode)) {
                Util.alertMessage(activity, "Please enter valid IFSC Code");
                return;
            }
            else if (!(strBankAccNo.length() >= 5)) {
                Util.alertMessage(activity, "Please enter valid Account Number");
                return;
            }
            // Reached only after every check above passed; the request is built from the fields
            // just read.
            controller.register(this, getParameters());

        } else {

            // Appends a label for each empty required field in the same order as the check above.
            // For example, empty name and PAN give "Name, Pan, ".
            String value = "" ;
            if(strName.equals("")){
                value += "Name, ";
            }
            if(strMailId.equals("")){
                value += "Mail id, ";
            }
            if(strMobileNo.equals("")){
                value += "Mobile no, ";
            }
            if(strCity.equals("")){
                value += "City, ";
            }
            if(strState.equals("")){
                value += "State, ";
            }
            if(strPincode.equals("")){
                value += "Pincode,  ";
            }
            if(strAdharNo.equals("")){
                value += "Aadhaar, ";
            }
            if(strPanNo.equals("")){
                value += "Pan, ";
            }
            if(strBankAccNo.equals("")){
                value += "Bank Account, ";
            }
            if(strBankName.equals("")){
                value += "Bank Name, ";
            }
            if(strIFSCCode.equals("")){
                value += "IFSC Code, ";
            }
            if(strAdharDoc.equals("")){
                value += "Aadhar Document, ";
            }
            if(strPanDoc.equals("")){
                value += "Pan Document, ";
            }
            if(strCancelledCheck.equals("")){
                value += "Cancelled Cheque, ";
            }
            if(strDrivingLicense.equals("")){
                value += "Driving License, ";
            }
            if(strFreelancerSign.equals("")){
                value += "Freelancer Signature, ";
            }

            // drop the trailing ", "
            if(!value.equals("")){
                // Cuts the last two characters; "Name, Pan, " becomes "Name, Pan".
                value = value.substring(0,value.length()-2);
            }
            Util.alertMessage(activity, "Please enter all fields"+"\n"+value);
        }
    }

    /**
     * Copies the fields set by the latest register call into a new request object. It must be
     * called only after register has refreshed them.
     */
    private RegistrationAPIRequestParameters getParameters() {
        RegistrationAPIRequestParameters params = new RegistrationAPIRequestParameters();
        params.setName(strName);
        params.setEmailID(strMailId);
        params.setMobileNumber(strMobileNo);
        params.setCityID(strCity);
        params.setStateID(strState);
        params.setPinCode(strPincode);
        params.setAadhar(strAdharNo);
        params.setPan(strPanNo);
        params.setBankAccount(strBankAccNo);
        params.setBankName(strBankName);
        params.setIfscCode(strIFSCCode);
        // Each document field carries the local file path read from the label tag, or "" when none
        // was picked.
        params.setAadharDocument(strAdharDoc);     //doc image path sent here
        params.setPanDocument(strPanDoc);            //doc image path sent here
        params.setCancelledCheck(strCancelledCheck); //doc image path sent here
        params.setDrivingLicense(strDrivingLicense); //doc image path sent here
        // The GST number goes in as typed and may be empty, since it is not required.
        params.setGst(strGSTNumer);
        params.setSignature(strFreelancerSign);      //doc image path sent here
        params.setGstCertificate(strGSTCertificate); //doc image path sent here

        return params;
    }

    @Override
    public void onBackPressed() {
        // Unlike register, this uses the raw label text for city, state and the three document
        // rows, with no id lookup. Only a non-empty check is needed to decide whether anything was
        // entered.
        strName = etName.getText().toString();
        strMailId = etMailId.getText().toString();
        strMobileNo = etMobileNo.getText().toString();
        strCity = tvCity.getText().toString();
        strState = tvState.getText().toString();
        strPincode = etPinCode.getText().toString();
        strAdharNo = etAdharNo.getText().toString();
        strPanNo = etPanNo.getText().toString();
        strBankAccNo = etBankAccNo.getText().toString();
        strBankName = etBankName.getText().toString();
        strIFSCCode = etIFSCCode.getText().toString();
        strAdharDoc = tvAdhaar.getText().toString();
        strPanDoc = tvPan.getText().toString();
        strCancelledCheck = tvCancelledCheck.getText().toString();


        // If any of these values is non-empty, the controller's exit popup is shown instead of
        // closing. Only a completely blank form leaves directly through the default back handling.
        if (!strName.equals("") || !strMailId.equals("") || !strMobileNo.equals("")
                || !strCity.equals("") || !strState.equals("") || !strPincode.equals("")
                || !strAdharNo.equals("") || !strPanNo.equals("")
                || !strBankAccNo.equals("") || !strBankName.equals("")
                || !strIFSCCode.equals("") || !strAdharDoc.equals("") || !strPanDoc.equals("")
                || !strCancelledCheck.equals("")) {

            exitPopup();
        } else {
            super.onBackPressed();
        }
    }

    private void exitPopup() {
        controller.exitPopUp(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath = "";

        // A result with no intent is ignored entirely, so that row's tag and label keep their
        // previous values.
        if (data == null)
            return;

        Bundle bundle = data.getExtras();

        Uri imageUri = data.getData();

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ADHAAR_IMAGE_REQUEST_CODE || requestCode == PAN_IMAGE_REQUEST_CODE || requestCode == CANCELLED_CHECK_CODE
              || requestCode == DRIVING_LICENSE_CODE || requestCode == FREELANCE_SIGN_CODE || requestCode == GST_CERTIFICATE_CODE
            ) {
                // The camera screen returns the saved file path in the "result" extra. A gallery
                // pick has no such extra but carries a content Uri, which is handled below.
                imgPath = bundle!=null?bundle.getString("result"):"";
                // A non-empty "result" path takes priority. The Uri is resolved only when no path
                // came back.
                if (imageUri != null && (imgPath == null || imgPath.equals(""))) {
                    Log.i(TAG, "onActivityResult: Bundle is Null");
                    Log.i(TAG, "onActivityResult: picked using gallery");
                    try {
                        // Queries the MediaStore DATA column of the picked Uri to get a file path
                        // that BitmapFactory.decodeFile can read later.
                        String[] filePath = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getContentResolver().query(imageUri, filePath, null, null, null);
                        if (cursor != null) {
                            try {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePath[0]);
                                imgPath = cursor.getString(columnIndex);
                                // The cursor is closed on success and also on failure. The failure
                                // is rethrown, caught by the outer handler and only logged, so it
                                // leaves imgPath empty.
                                cursor.close();
                            } catch (Throwable th) {
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Throwable th2) {

                                    }
                                }
                                throw th;
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onActivityResult: " + e.getMessage());
                    }
                    // Stops before touching any tag, so a failed gallery lookup leaves the row
                    // unchanged and shows an alert.
                    if (imgPath == null || imgPath.equals("")) {
                        Util.alertMessage(activity, "Unable to read the selected image");
                        return;
                    }

                }
                Log.i(TAG, "onActivityResult: " + imgPath);

                // The request code picks which row gets the path. If neither a path nor a Uri came
                // back, the tag is set to null, which register and showImageDialog treat as no
                // document.
                if (requestCode == ADHAAR_IMAGE_REQUEST_CODE) {
                    tvAdhaar.setTag(imgPath);
                    UtilMethods.Companion.setLabel(ADHAAR_IMAGE,tvAdhaar, ivSelectAdhaar, ivTickAdhaar);
                } else if (requestCode == PAN_IMAGE_REQUEST_CODE) {
                    tvPan.setTag(imgPath);
                    UtilMethods.Companion.setLabel(PAN_IMAGE,tvPan, ivSelectPan, ivTickPan);
                } else if (requestCode == CANCELLED_CHECK_CODE) {
                    tvCancelledCheck.setTag(imgPath);
                    UtilMethods.Companion.setLabel(CANCELLED_CHECK,tvCancelledCheck, ivSelectCancelledCheck, ivTickCancelledCheck);
                } else if (requestCode == DRIVING_LICENSE_CODE) {
                    tvDrivingLicense.setTag(imgPath);
                    UtilMethods.Companion.setLabel(DRIVING_LICENSE,tvDrivingLicense, ivSelectDrivingLicense, ivTickDrivingLicense);
                } else if (requestCode == FREELANCE_SIGN_CODE) {
                    tvFreelancerSignature.setTag(imgPath);
                    UtilMethods.Companion.setLabel(FREELANCE_IMAGE,tvFreelancerSignature, ivSelectFreeLancerSignature, ivTickFreeLancerSignature);
                } else if (requestCode == GST_CERTIFICATE_CODE) {
                    tvGSTCertificate.setTag(imgPath);
                    UtilMethods.Companion.setLabel(GST_CERTIFICATE,tvGSTCertificate, ivSelectGSTCertificate, ivTickGSTCertificate);
                }
            }
        }
    }

    /**
     * Finds the stored path for the long-pressed row. Nothing is shown when the row has no tag
     * yet, so a long press before picking a file does nothing.
     */
    public void showImageDialog(View v){
        String path="";

        if(v.getId() == R.id.llAdhaar){
            if (tvAdhaar.getTag()!=null)
                path=tvAdhaar.getTag().toString();
        }
        else if(v.getId() == R.id.llPan){
            if (tvPan.getTag()!=null)
                path=tvPan.getTag().toString();
        }
        else if(v.getId() == R.id.llCancelledCheck){
            if (tvCancelledCheck.getTag()!=null)
                path=tvCancelledCheck.getTag().toString();
        }
        else if(v.getId() == R.id.llDrivingLicense){
            if (tvDrivingLicense.getTag()!=null)
                path=tvDrivingLicense.getTag().toString();
        }
        else if(v.getId() == R.id.llFreelancerSign){
            if (tvFreelancerSignature.getTag()!=null)
                path=tvFreelancerSignature.getTag().toString();
        }
        else if(v.getId() == R.id.llGSTCertificate){
            if (tvGSTCertificate.getTag()!=null)
                path=tvGSTCertificate.getTag().toString();
        }

        if (path.equals(""))
            return;

        showImage(path);
    }

    /**
     * Decodes the image file straight from its path into the popup's ImageView and shows it in a
     * dialog whose only button closes it.
     */
    private void showImage(String path) {
        AlertDialog.Builder imagedialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // The popup layout is inflated with R.id.layout_root looked up in this activity as the
            // root argument.
            View layout = inflater.inflate(R.layout.popup_imageview, (ViewGroup) findViewById(R.id.layout_root));

            ImageView image = layout.findViewById(R.id.fullimage);
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inDither = false; // Disable Dithering mode
            option.inPurgeable = true; // Tell to gc that whether it needs free
            // memory, the Bitmap can be cleared
            option.inInputShareable = true;
            // decodeFile is given the path as stored; if the file cannot be decoded, the ImageView
            // gets no bitmap and the dialog still opens.
            image.setImageBitmap(BitmapFactory.decodeFile(path,
                    option));

            imagedialog.setView(layout);

            imagedialog.setNegativeButton("OK",
                    (dialog, which) -> dialog.dismiss());

            imagedialog.create();
            imagedialog.show();
        }
    }

    /**
     * Shows the Camera/Gallery menu anchored at the tapped row. The menu handler maps the row to
     * its request code and image name, then launches the chosen source for a result that arrives
     * in onActivityResult.
     */
    public void showPopupMenu(View v){
        PopupMenu popup = new PopupMenu(this, v, Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.camera_choices, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Stays 0 with an empty name only for a view not in the list below. onClick calls this
            // method only for the six document rows.
            int CODE = 0 ;
            String imageType="";
            if(v.getId() == R.id.llAdhaar){
                CODE = ADHAAR_IMAGE_REQUEST_CODE;
                imageType=ADHAAR_IMAGE;
            }
            else if(v.getId() == R.id.llPan){
                CODE = PAN_IMAGE_REQUEST_CODE;
                imageType=PAN_IMAGE;
            }
            else if(v.getId() == R.id.llCancelledCheck){
                CODE = CANCELLED_CHECK_CODE;
                imageType=CANCELLED_CHECK;
            }
            else if(v.getId() == R.id.llDrivingLicense){
                CODE = DRIVING_LICENSE_CODE;
                imageType=DRIVING_LICENSE;
            }
            else if(v.getId() == R.id.llFreelancerSign){
                CODE = FREELANCE_SIGN_CODE;
                imageType=FREELANCE_IMAGE;
            }
            else if(v.getId() == R.id.llGSTCertificate){
                CODE = GST_CERTIFICATE_CODE;
                imageType=GST_CERTIFICATE;
            }


            // Dispatch is by the item's title text, so "Camera" and "Gallery" must match the
            // titles in the camera_choices menu exactly. Any other title launches nothing.
            switch (item.getTitle() + "") {
                case "Camera":
                    // CommonCamera gets the image name for this row and is expected to return the
                    // saved path under "result".
                    Intent in = new Intent(this, CommonCamera.class);
                    in.putExtra("imageName", imageType);
                    startActivityForResult(in, CODE);
                    break;

                case "Gallery":
                    // A generic image pick returns a content Uri rather than a path, which is why
                    // onActivityResult has the MediaStore lookup.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, CODE);
                    break;
            }
            return false;
        });
        popup.show();
    }

}
