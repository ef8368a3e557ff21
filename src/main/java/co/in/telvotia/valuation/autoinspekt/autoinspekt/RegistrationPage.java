/*
 * Registration form that collects a person's details, bank data and photos of six documents,
 * checks them, and sends them to a web service as one JSON object. onCreate binds the views, opens
 * the database adapter and routes taps and long presses to this activity. Taps on the state and
 * city rows fill search pickers from the local database. Document rows start the camera or the
 * gallery. onActivityResult stores each returned file path as the tag of that row's label, where
 * register and the image preview later read it. register copies every input into the str fields
 * before jsonMakeRegistration reads them, and onDestroy closes the adapter that onCreate opened.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import co.in.telvotia.valuation.autoinspekt.oldcamera.CommonCamera;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONObject;

public class RegistrationPage extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Holds this class's simple name while the activity exists: onCreate sets it and onDestroy
     * resets it to empty. Being static, it is one value shared by all instances rather than one
     * per screen.
     */
    public static String activityName = "";
    /**
     * Used as the log tag and as the value written into activityName.
     */
    String TAG = getClass().getSimpleName();
    Activity activity;
    /**
     * Opened in onCreate and closed in onDestroy. The state and city queries in onClick and the
     * name-to-id lookups in register all go through this instance, so none of them may run outside
     * that window.
     */
    AISQLLiteAdapter dbAdapter;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMailId)
    EditText etMailId;
    @BindView(R.id.etMobileNo)
    EditText etMobileNo;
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
    @BindView(R.id.etPanDoc)
    EditText etPanDoc;
    @BindView(R.id.etGSTNumber)
    EditText etGSTNumber;
    @BindView(R.id.butSubmit)
    Button butSubmit;

    Unbinder binder;

    //Select Drop down
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivSelectState)
    ImageView ivSelectState;
    @BindView(R.id.ivSelectCity)
    ImageView ivSelectCity;
    @BindView(R.id.ivTickState)
    ImageView ivTickState;
    @BindView(R.id.ivTickCity)
    ImageView ivTickCity;
    /**
     * Each of the six document rows (Aadhaar, PAN, cancelled cheque, driving licence, signature,
     * GST certificate) has a row layout, a label, a select icon and a tick icon. The label's tag
     * carries the chosen file path once a picture is returned.
     */
    @BindView(R.id.llAdhaar)
    LinearLayout llAdhaar;
    @BindView(R.id.tvAdhaar)
    TextView tvAdhaar;
    @BindView(R.id.ivSelectAdhaar)
    ImageView ivSelectAdhaar;
    @BindView(R.id.ivTickAdhaar)
    ImageView ivTickAdhaar;
    @BindView(R.id.llPan)
    LinearLayout llPan;
    @BindView(R.id.tvPan)
    TextView tvPan;
    @BindView(R.id.ivSelectPan)
    ImageView ivSelectPan;
    @BindView(R.id.ivTickPan)
    ImageView ivTickPan;
    @BindView(R.id.llCancelledCheck)
    LinearLayout llCancelledCheck;
    @BindView(R.id.tvCancelledCheck)
    TextView tvCancelledCheck;
    @BindView(R.id.ivSelectCancelledCheck)
    ImageView ivSelectCancelledCheck;
    @BindView(R.id.ivTickCancelledCheck)
    ImageView ivTickCancelledCheck;
    @BindView(R.id.ivSelectDrivingLicense)
    ImageView ivSelectDrivingLicense;
    @BindView(R.id.ivTickDrivingLicense)
    ImageView ivTickDrivingLicense;
    @BindView(R.id.tvDrivingLicense)
    TextView tvDrivingLicense;
    @BindView(R.id.llDrivingLicense)
    LinearLayout llDrivingLicense;

    @BindView(R.id.ivSelectFreelancerSignature)
    ImageView ivSelectFreeLancerSignature;
    @BindView(R.id.ivTickFreelancerSignature)
    ImageView ivTickFreeLancerSignature;
    @BindView(R.id.tvFreelancerSignature)
    TextView tvFreelancerSignature;
    @BindView(R.id.llFreelancerSign)
    LinearLayout llFreeLancerSignature;

    @BindView(R.id.ivSelectGSTCertificate)
    ImageView ivSelectGSTCertificate;
    @BindView(R.id.ivTickGSTCertificate)
    ImageView ivTickGSTCertificate;
    @BindView(R.id.tvGSTCertificate)
    TextView tvGSTCertificate;
    @BindView(R.id.llGSTCertificate)
    LinearLayout llGSTCertificate;

    @BindView(R.id.confirmation)
    CheckBox confirmation;

    /**
     * Snapshot of the form, filled at the start of register and partly overwritten by
     * onBackPressed. In register, strCity and strState hold database ids rather than the names
     * shown on screen.
     */
    String strName, strMailId, strMobileNo, strCity, strState, strPincode, strAdharNo, strFreelancerSign;
    String strPanNo, strBankAccNo, strBankName, strIFSCCode, strAdharDoc, strPanDoc, strCancelledCheck;
    String strGSTCertificate;
    String strGSTNumer;

    String strDrivingLicense;

    /**
     * Request codes given to startActivityForResult in showPopupMenu and matched again in
     * onActivityResult to decide which document row receives the path. They must stay distinct, or
     * two rows would share results.
     */
    int ADHAAR_IMAGE_REQUEST_CODE = 1;
    int PAN_IMAGE_REQUEST_CODE = 2;
    int CANCELLED_CHECK_CODE = 3;
    int DRIVING_LICENSE_CODE = 4;
    int FREELANCE_SIGN_CODE = 5;
    int GST_CERTIFICATE_CODE = 6;

    /**
     * Passed to the camera screen as the "imageName" extra and to setLabel when a row is filled.
     * Each key pairs with the request code in the same position above.
     */
    String ADHAAR_IMAGE = "adhaar_image";
    String PAN_IMAGE = "pan_image";
    String CANCELLED_CHECK = "cancelled_cheque";
    String DRIVING_LICENSE = "driving_license";
    String FREELANCE_IMAGE = "freelance_image";
    String GST_CERTIFICATE = "gst_certificate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_page);
        activityName = TAG;
        activity = RegistrationPage.this;
        // ButterKnife resolves the @BindView fields against the layout set just above. Binding
        // before setContentView would leave the views unresolved.
        binder = ButterKnife.bind(this);


        dbAdapter = AISQLLiteAdapter.getInstance(this);
        // Opened before any listener is attached, so every later click can query the database.
        dbAdapter.open();


        llState.setOnClickListener(this);
        llCity.setOnClickListener(this);

        llAdhaar.setOnClickListener(this);
        llPan.setOnClickListener(this);
        llCancelledCheck.setOnClickListener(this);
        llDrivingLicense.setOnClickListener(this);
        llFreeLancerSignature.setOnClickListener(this);
        llGSTCertificate.setOnClickListener(this);

        butSubmit.setOnClickListener(this);

        // A long press previews the stored image. The plain click attached above opens the camera
        // or gallery chooser for the same row.
        llAdhaar.setOnLongClickListener(this);
        llPan.setOnLongClickListener(this);
        llCancelledCheck.setOnLongClickListener(this);
        llDrivingLicense.setOnLongClickListener(this);
        llFreeLancerSignature.setOnLongClickListener(this);
        llGSTCertificate.setOnLongClickListener(this);
    }

    /**
     * Returns true for every view, which marks the long press as consumed. Ids other than the six
     * document rows fall through and do nothing.
     */
    @Override
    public boolean onLongClick(View view) {

        switch (view.getId()) {
            case R.id.llAdhaar:
            case R.id.llPan:
            case R.id.llCancelledCheck:
            case R.id.llDrivingLicense:
            case R.id.llGSTCertificate:
            case R.id.llFreelancerSign: {
                showImageDialog(view);
                break;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Document rows open the image source menu, the state and city
        // rows build option lists from the database, and the submit button runs register.
        switch (view.getId()) {
            case R.id.llAdhaar:
            case R.id.llPan:
            case R.id.llCancelledCheck:
            case R.id.llDrivingLicense:
            case R.id.llGSTCertificate:
            case R.id.llFreelancerSign: {
                showPopupMenu(view);
                break;
            }
            case R.id.llState: {
                try {
                    // Column 1 of each returned row is taken as the state name shown in the
                    // picker.
                    Cursor dataState = dbAdapter.getMasterState();
                    try {
                        // Starts empty so the picker still opens with no options when the cursor
                        // is null. With a zero-row cursor, an alert is shown and the picker still
                        // opens empty.
                        String[] arrOfState = new String[0];
                        if (dataState != null) {
                            // The do-while reads a row before testing moveToNext, so it relies on
                            // the count guard just below to avoid reading an empty cursor. For
                            // example, three rows fill indexes 0, 1 and 2, and then moveToNext
                            // returns false.
                            dataState.moveToFirst();
                            arrOfState = new String[dataState.getCount()];
                            int i = 0;
                            if (dataState.getCount() > 0) {
                                do {
                                    arrOfState[i] = dataState.getString(1);
                                    i++;
                                } while (dataState.moveToNext());
                            } else Util.alertMessage(this, "No State Found");
                        }
                        Util.setAlertDialogSearch(view, tvState, ivSelectState, ivTickState,
                                getApplicationContext(), activity, "Select State", arrOfState);
                        // Clears the city label as soon as the state picker opens, so a city
                        // chosen under an earlier state is not kept.
                        UtilMethods.Companion.resetLabel(tvCity, ivSelectCity, ivTickCity);
                    } catch (Throwable throwable) {
                        if (dataState != null) dataState.close();
                        throw throwable;
                    }
                    if (dataState != null) dataState.close();
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                }
                break;
            }
            case R.id.llCity: {
                // The city list is filtered by the id of whatever state name the label currently
                // shows. That name is converted to an id through the database before the city
                // query runs.
                String strStateName = tvState.getText().toString();
                String strStateId = dbAdapter.getMasterStateId(strStateName);
                try {
                    Cursor cityCursor = dbAdapter.getMasterCity(strStateId);
                    try {

                        String[] arrOfLabels = new String[0];

                        // Same pattern as the state list: column 1 supplies the labels, a null
                        // cursor gives an empty picker, and zero rows also raise an alert.
                        if (cityCursor != null) {
                            cityCursor.moveToFirst();
                            arrOfLabels = new String[cityCursor.getCount()];
                            int i = 0;
                            if (cityCursor.getCount() > 0) {
                                do {
                                    arrOfLabels[i] = cityCursor.getString(1);
                                    i++;
                                } while (cityCursor.moveToNext());
                            } else {
                                Util.alertMessage(this, "No City Found");
                            }
                        }

                        Util.setAlertDialogSearch(view, tvCity, ivSelectCity, ivTickCity,
                                getApplicationContext(), activity, "Select City",
                                arrOfLabels);

                    } catch (Throwable throwable) {
                        // Closes on failure before the outer catch logs the exception. The close
                        // after the block handles the normal path.
                        if (cityCursor != null) cityCursor.close();
                        throw throwable;
                    }
                    if (cityCursor != null) cityCursor.close();
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                }
                break;
            }

            case R.id.butSubmit: {
                register();
                break;
            }
        }
    }

    /**
     * Reads every input, then checks presence, then the confirmation box, then formats in a fixed
     * order. It stops at the first failure with a single alert. Only when all checks pass is the
     * JSON posted through WebServicesCall under the name "NewUserRegistration".
     */
    public void register() {
        strName = etName.getText().toString();
        strMailId = etMailId.getText().toString();
        strMobileNo = etMobileNo.getText().toString();
        // City and state are turned from the displayed names into database ids here, and those ids
        // are what go into city_id and state_id.
        strCity = dbAdapter.getMasterCityId(tvCity.getText().toString());
        strState = dbAdapter.getMasterStateId(tvState.getText().toString());
        strPincode = etPinCode.getText().toString();
        strAdharNo = etAdharNo.getText().toString();
        strPanNo = etPanNo.getText().toString();
        strBankAccNo = etBankAccNo.getText().toString();
        strBankName = etBankName.getText().toString();
        strIFSCCode = etIFSCCode.getText().toString();
        strGSTNumer = etGSTNumber.getText().toString();

        // Document paths come from the label tags set in onActivityResult. A row never filled has
        // no tag and yields an empty string, which the presence check counts as missing.
        strAdharDoc = tvAdhaar.getTag() == null ? "" : tvAdhaar.getTag().toString();
        strPanDoc = tvPan.getTag() == null ? "" : tvPan.getTag().toString();
        strCancelledCheck = tvCancelledCheck.getTag() == null ? "" : tvCancelledCheck.getTag().toString();
        strDrivingLicense = tvDrivingLicense.getTag() == null ? "" : tvDrivingLicense.getTag().toString();
        strFreelancerSign = tvFreelancerSignature.getTag() == null ? "" : tvFreelancerSignature.getTag().toString();
        strGSTCertificate = tvGSTCertificate.getTag() == null ? "" : tvGSTCertificate.getTag().toString();

        // Sixteen values must be non-empty. The GST number and the GST certificate are not part of
        // this check, so they may be sent empty.
        if (!strName.equals("") && !strMailId.equals("") && !strMobileNo.equals("") &&
                !strCity.equals("") && !strState.equals("") && !strPincode.equals("") &&
                !strAdharNo.equals("") && !strPanNo.equals("") && !strBankAccNo.equals("") &&
                !strBankName.equals("") && !strIFSCCode.equals("") && !strAdharDoc.equals("") &&
                !strPanDoc.equals("") && !strCancelledCheck.equals("") && !strDrivingLicense.equals("") && !strFreelancerSign.equals("")) {

            if (!confirmation.isChecked()) {
                Util.alertMessage(activity, "Please click on confirmation checkbox");
                return;
            } else {


                // Only the first failing check is reported. A three-letter name fails because the
                // name must be longer than 3 characters. Pin code needs at least 6 characters, the
                // Aadhaar number at least 12 and the account number at least 5. These are lower
                // bounds only, so longer values pass.
                if (strName.length() <= 3) {
                    Util.alertMessage(activity, "Please enter valid name");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(strMailId).matches()) {
                    Util.alertMessage(activity, "Please enter valid Email ID");
                } else if (!UtilsAI.Companion.isValidMobileNumber(strMobileNo)) {
                    Util.alertMessage(activity, "Please enter valid Mobile No");
                } else if (strPincode.length() < 6) {
                    Util.alertMessage(activity, "Please enter valid Pin Code");
                } else if (strAdharNo.length() < 12) {
                    Util.alertMessage(activity, "Please enter valid Adhaar Number");
                } else if (!UtilsAI.Companion.isValidPAN(strPanNo)) {
                    Util.alertMessage(activity, "Please enter valid PAN Number");
                } else if (!UtilsAI.Companion.isValidIFSC(strIFSCCode)) {
                    Util.alertMessage(activity, "Please enter valid IFSC Code");
                } else if (strBankAccNo.length() < 5) {
                    Util.alertMessage(activity, "Please enter valid Account Number");
                } else {
                    // jsonMakeRegistration reads the str fields set at the top of this method, so
                    // the body holds exactly the values just checked.
                    WebServicesCall.webCall(this, this, jsonMakeRegistration(), "NewUserRegistration");
                }
            }

        } else {

            // Lists the missing items in form order. For example, missing Name and Pan first gives
            // "Name, Pan, ", which the trim below turns into "Name, Pan".
            String strAllData = "";

            if (strName.equals("")) {
                strAllData += "Name, ";
            }
            if (strMailId.equals("")) {
                strAllData += "Mail id, ";
            }
            if (strMobileNo.equals("")) {
                strAllData += "Mobile no, ";
            }
            if (strCity.equals("")) {
                strAllData += "City, ";
            }
            if (strState.equals("")) {
                strAllData += "State, ";
            }
            if (strPincode.equals("")) {
                strAllData += "Pincode,  ";
            }
            if (strAdharNo.equals("")) {
                strAllData += "Aadhaar, ";
            }
            if (strPanNo.equals("")) {
                strAllData += "Pan, ";
            }
            if (strBankAccNo.equals("")) {
                strAllData += "Bank Account, ";
            }
            if (strBankName.equals("")) {
                strAllData += "Bank Name, ";
            }
            if (strIFSCCode.equals("")) {
                strAllData += "IFSC Code, ";
            }
            if (strAdharDoc.equals("")) {
                strAllData += "Aadhar Document, ";
            }
            if (strPanDoc.equals("")) {
                strAllData += "Pan Document, ";
            }
            if (strCancelledCheck.equals("")) {
                strAllData += "Cancelled Cheque, ";
            }

            if (strDrivingLicense.equals("")) {
                strAllData += "Driving License, ";
            }
            if (strFreelancerSign.equals("")) {
                strAllData += "Freelancer Signature, ";
            }

            if (!strAllData.equals("")) {
                // This branch is reached only when at least one value is empty, so the string is
                // not empty here. Dropping the last two characters removes the trailing comma and
                // space.
                strAllData = strAllData.substring(0, strAllData.length() - 2);
            }
            strAllData = "Please enter all fields\n" + strAllData;
            Util.alertMessage(activity, strAllData);
        }

    }

    /**
     * Maps each str field to its request key. If put throws, the exception is logged and the
     * partly filled object is still returned.
     */
    private JSONObject jsonMakeRegistration() {
        JSONObject j = new JSONObject();

        try {
            j.put("name", strName);
            j.put("email_id", strMailId);
            j.put("mobile_no", strMobileNo);
            j.put("city_id", strCity);
            j.put("state_id", strState);
            j.put("pincode", strPincode);
            j.put("aadhar_no", strAdharNo);
            j.put("pan_no", strPanNo);
            j.put("bank_accno", strBankAccNo);
            j.put("bank_name", strBankName);
            j.put("ifsc_code", strIFSCCode);
            j.put("aadhar_doc", strAdharDoc);
            j.put("pan_doc", strPanDoc);
            j.put("cancel_cheque", strCancelledCheck);

            j.put("driving_license", strDrivingLicense);

            j.put("gst_number", strGSTNumer);

            j.put("freelancer_sign", strFreelancerSign);

            j.put("gst_certificate", strGSTCertificate);


        } catch (Exception e) {
            Log.i(TAG, "jsonMakeRegistration: " + e.getMessage());
        }
        return j;
    }

    /**
     * Leaves at once only when every checked input is empty, and otherwise asks before leaving.
     * Here city and state take the displayed text rather than ids, and document rows are judged by
     * label text rather than tags. It overwrites the same str fields that register fills.
     */
    @Override
    public void onBackPressed() {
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

        if (strName.equals("") && strMailId.equals("") && strMobileNo.equals("") &&
                strCity.equals("") && strState.equals("") && strPincode.equals("") &&
                strAdharNo.equals("") && strPanNo.equals("") && strBankAccNo.equals("") &&
                strBankName.equals("") && strIFSCCode.equals("") &&
                strAdharDoc.equals("") && strPanDoc.equals("") && strCancelledCheck.equals("")) {
            super.onBackPressed();
        } else {
            exitPopup();
        }
    }

    /**
     * "Yes" is wired as the negative button and finishes the activity. "No" is the positive button
     * and only dismisses, leaving the form as it was.
     */
    public void exitPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.logo);
        builder.setTitle(this.getString(R.string.app_name));
        builder.setMessage(this.getString(R.string.do_you_want_to_exit));
        builder.setNegativeButton("Yes", (dialogInterface, i) -> {
            finish();
        });
        builder.setPositiveButton("No", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no intent, results other than RESULT_OK, and unknown request codes are all
        // ignored, so cancelling the camera or gallery leaves the row unchanged.
        if (data != null) {
            Bundle bundle = data.getExtras();
            Uri uri = data.getData();

            if (Activity.RESULT_OK == resultCode) {

                if (requestCode == ADHAAR_IMAGE_REQUEST_CODE || requestCode == PAN_IMAGE_REQUEST_CODE ||
                        requestCode == CANCELLED_CHECK_CODE || requestCode == DRIVING_LICENSE_CODE ||
                        requestCode == FREELANCE_SIGN_CODE || requestCode == GST_CERTIFICATE_CODE) {
                    String photoPath;
                    // A non-empty "result" string extra is used as the file path directly, and the
                    // uri is then not consulted.
                    if (bundle != null) {
                        photoPath = bundle.getString("result");
                    } else {
                        photoPath = "";
                    }
                    // Falls back to the content uri only when the extras gave no path. The uri is
                    // resolved to a file path through the media store's DATA column.
                    if (uri != null && (photoPath == null || photoPath.equals(""))) {
                        Log.i(TAG, "onActivityResult: Bundle is Null");
                        Log.i(TAG, "onActivityResult: picked using gallery");
                        try {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            try {
                                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                                try {
                                    if (cursor != null) {
                                        cursor.moveToFirst();
                                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                        photoPath = cursor.getString(columnIndex);
                                        // Any failure in the query is caught and logged. The
                                        // empty-path check below then shows an alert instead of
                                        // storing a bad path.
                                        cursor.close();
                                    }

                                } catch (Throwable throwable) {
                                    if (cursor != null) cursor.close();
                                    throw throwable;
                                }
                                if (cursor != null) cursor.close();
                            } catch (Exception e1) {
                                Log.e(TAG, "onActivityResult: " + e1.getMessage());
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "onActivityResult: ");
                        }
                        // Returns before any label is touched, so a failed pick keeps the earlier
                        // document for that row.
                        if (photoPath == null || photoPath.equals("")) {
                            Util.alertMessage(this, "Unable to read the selected image");
                            return;
                        }
                    }


                    Log.i(TAG, "onActivityResult: " + photoPath);
                    // The request code selects the row. A new picture replaces the earlier path
                    // held in that label's tag, and setLabel marks the row as filled.
                    if (requestCode == ADHAAR_IMAGE_REQUEST_CODE) {
                        tvAdhaar.setTag(photoPath);
                        UtilMethods.Companion.setLabel(ADHAAR_IMAGE, tvAdhaar, ivSelectAdhaar, ivTickAdhaar);
                    } else if (requestCode == PAN_IMAGE_REQUEST_CODE) {
                        tvPan.setTag(photoPath);
                        UtilMethods.Companion.setLabel(PAN_IMAGE, tvPan, ivSelectPan, ivTickPan);
                    } else if (requestCode == CANCELLED_CHECK_CODE) {
                        tvCancelledCheck.setTag(photoPath);
                        UtilMethods.Companion.setLabel(CANCELLED_CHECK, tvCancelledCheck, ivSelectCancelledCheck, ivTickCancelledCheck);
                    } else if (requestCode == DRIVING_LICENSE_CODE) {
                        tvDrivingLicense.setTag(photoPath);
                        UtilMethods.Companion.setLabel(DRIVING_LICENSE, tvDrivingLicense, ivSelectDrivingLicense, ivTickDrivingLicense);
                    } else if (requestCode == FREELANCE_SIGN_CODE) {
                        tvFreelancerSignature.setTag(photoPath);
                        UtilMethods.Companion.setLabel(FREELANCE_IMAGE, tvFreelancerSignature, ivSelectFreeLancerSignature, ivTickFreeLancerSignature);
                    } else if (requestCode == GST_CERTIFICATE_CODE) {
                        tvGSTCertificate.setTag(photoPath);
                        UtilMethods.Companion.setLabel(GST_CERTIFICATE, tvGSTCertificate, ivSelectGSTCertificate, ivTickGSTCertificate);
                    }

                }
            }
        }
    }

    /**
     * Finds the stored path for the long-pressed row. A row with no document yet returns without
     * showing anything.
     */
    public void showImageDialog(View view) {
        String photoPath = "";

        if (view.getId() == R.id.llAdhaar) {
            if (tvAdhaar.getTag() != null) {
                photoPath = tvAdhaar.getTag().toString();
            }
        } else if (view.getId() == R.id.llPan) {
            if (tvPan.getTag() != null) {
                photoPath = tvPan.getTag().toString();
            }
        } else if (view.getId() == R.id.llCancelledCheck) {
            if (tvCancelledCheck.getTag() != null) {
                photoPath = tvCancelledCheck.getTag().toString();
            }
        } else if (view.getId() == R.id.llDrivingLicense) {
            if (tvDrivingLicense.getTag() != null) {
                photoPath = tvDrivingLicense.getTag().toString();
            }
        } else if (view.getId() == R.id.llFreelancerSign) {
            if (tvFreelancerSignature.getTag() != null) {
                photoPath = tvFreelancerSignature.getTag().toString();
            }
        } else if (view.getId() == R.id.llGSTCertificate) {
            if (tvGSTCertificate.getTag() != null) {
                photoPath = tvGSTCertificate.getTag().toString();
            }
        }

        if (photoPath.equals("")) {
            return;
        }
        showImage(photoPath);
    }

    /**
     * Decodes the file into a bitmap on the calling thread. Because no sample size is set, the
     * image is decoded at full size. It is then shown in a dialog with an OK button that dismisses
     * it.
     */
    private void showImage(String photoPath) {
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(RegistrationPage.this);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View layout = inflater.inflate(R.layout.popup_imageview, (ViewGroup) findViewById(R.id.layout_root));

            ImageView image = layout.findViewById(R.id.fullimage);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // If the file cannot be decoded, the bitmap is null and the dialog opens with an empty
            // image view.
            Bitmap bm = BitmapFactory.decodeFile(photoPath, options);
            image.setImageBitmap(bm);

            imageDialog.setView(layout);

            imageDialog.setNegativeButton("OK", (dialog, which) -> {
                dialog.dismiss();
            });
            imageDialog.create();
            imageDialog.show();
        }
    }

    /**
     * Maps the row to its request code and image key, then offers Camera or Gallery. Both choices
     * start an activity for result with the same code, so onActivityResult routes the picture back
     * to this row. For any other view the code stays 0 and the key stays empty.
     */
    public void showPopupMenu(View v) {
        int CODE = 0;
        String KEY = "";
        if (v.getId() == R.id.llAdhaar) {
            CODE = ADHAAR_IMAGE_REQUEST_CODE;
            KEY = ADHAAR_IMAGE;
        } else if (v.getId() == R.id.llPan) {
            CODE = PAN_IMAGE_REQUEST_CODE;
            KEY = PAN_IMAGE;
        } else if (v.getId() == R.id.llCancelledCheck) {
            CODE = CANCELLED_CHECK_CODE;
            KEY = CANCELLED_CHECK;
        } else if (v.getId() == R.id.llDrivingLicense) {
            CODE = DRIVING_LICENSE_CODE;
            KEY = DRIVING_LICENSE;
        } else if (v.getId() == R.id.llFreelancerSign) {
            CODE = FREELANCE_SIGN_CODE;
            KEY = FREELANCE_IMAGE;
        } else if (v.getId() == R.id.llGSTCertificate) {
            CODE = GST_CERTIFICATE_CODE;
            KEY = GST_CERTIFICATE;
        }

        // Copied into effectively final locals so the menu lambda can capture them.
        int finalCODE = CODE;
        String finalKEY = KEY;
        PopupMenu popupMenu = new PopupMenu(this, v, Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.camera_choices, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            // Items are matched by their title text, so the menu titles must read exactly "Camera"
            // and "Gallery". Any other title does nothing.
            switch ("" + item.getTitle()) {
                case "Camera":
                    Intent iCam = new Intent(this, CommonCamera.class);
                    // Tells the camera screen which document the picture is for.
                    iCam.putExtra("imageName", finalKEY);
                    startActivityForResult(iCam, finalCODE);
                    break;
                case "Gallery":
                    // A pick intent limited to images. Its result usually carries only a uri,
                    // which onActivityResult resolves to a file path.
                    Intent iGall = new Intent(Intent.ACTION_PICK);
                    iGall.setType("image/*");
                    startActivityForResult(iGall, finalCODE);
                    break;
            }
            // Returning false reports the item click as not handled to the popup menu.
            return false;
        });
        popupMenu.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate and clears activityName, ending the window in
        // which both were valid.
        dbAdapter.close();
        activityName = "";
    }
}
