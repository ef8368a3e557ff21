/*
 * Builds the job-creation form as an Android fragment: it collects vehicle, client, customer and
 * yard details through pick-list rows and text fields, validates them by vehicle type, and sends a
 * JSON payload through WebServicesCall. The views and the host activity, context, resources and
 * fragment manager are held in static fields, so the static loaders can fill a field's searchable
 * dialog from arrays passed in, and the static loadPage methods can swap the content of
 * R.id.frame. initView must run, through onCreateView, before any static method is used, because
 * those methods dereference the static views. Login data read from stored preferences (user type,
 * client id, allowed companies) decides which footer shows and which client and vehicle type are
 * preset. Two text watchers cascade changes: a new client name recomputes the vehicle type, and a
 * new vehicle type clears the category and switches the retail and repo sections.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordYard;
import co.in.telvotia.valuation.autoinspekt.helper.ViewHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the three footer buttons in one onClick. Most view references are static, so each new
 * instance's initView overwrites the ones written by the previous instance, and the static methods
 * then act on the newest views.
 */
public class AddJobFragment extends Fragment implements View.OnClickListener  {

    /**
     * Bound by ButterKnife in onCreateView before initView runs; initView attaches click listeners
     * to this button and to btnSubmitJob2 directly, so the bind must come first.
     */
    @BindView(R.id.btPushToAI)
    Button pushToAI;

    @BindView(R.id.btSubmitJob2)
    Button btnSubmitJob2;

    /**
     * Only one footer is meant to be visible at a time; initView toggles them by user type and
     * login client, and it uses INVISIBLE so the hidden footer keeps its layout space.
     */
    @BindView(R.id.llFooterJob1)
    LinearLayout footerLayout1;

    @BindView(R.id.llFooterJob2)
    LinearLayout footerLayout2;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Parallel arrays kept in the same index order as the client list handed to the client dialog.
     * loadClientName fills both, and the client 108 branch of initView replaces them with
     * one-element arrays.
     */
    private static String[] strFeeType;
    private static String[] StrClientID;

    /**
     * Captured in initView so the static loaders and navigation methods can work without an
     * instance; they stay null until the first initView call.
     */
    private static FragmentManager fragmentM;
    private static Activity activity;
    private static Context context;
    private static Resources res;
    private String userType;
    private String clientIdBasedOnLogin;
    private static final String TAG = AddJobFragment.class.getSimpleName();

    /**
     * Static so the static loaders and clear methods can reach the same views the instance shows.
     * Each field has a text view, a select arrow icon and a tick icon, and setLabel and resetLabel
     * swap those icons.
     */
    private static TextView tvVehicleCat;
    private static TextView tvVehicleRegNo;
    private static TextView tvVehicleMake;
    private static TextView tvVehicleModel;
    private static TextView tvVehicleVariant;
    private static TextView tvVehicleType;
    private static TextView tvCustCity;
    private static TextView tvCustState;
    private static TextView tvPriority;
    private static TextView tvCustArea;
    private static TextView tvClientName;
    private static TextView tvClientCity;
    private static ImageView ivSelectVehicleCat;
    private static ImageView ivSelectVehicleRegNo;
    private static ImageView ivSelectVehicleMake;
    private static ImageView ivSelectVehicleModel;
    private static ImageView ivSelectVehicleVariant;
    private static ImageView ivSelectVehicleType;
    private static ImageView ivSelectCustCity;
    private static ImageView ivSelectCustState;
    private static ImageView ivSelectPriority;
    private static ImageView ivSelectCustArea;
    private static ImageView ivSelectClientName;
    private static ImageView ivClientCity;
    private static ImageView ivTickVehicleCat;
    private static ImageView ivTickVehicleRegNo;
    private static ImageView ivTickVehicleMake;
    private static ImageView ivTickVehicleModel;
    private static ImageView ivTickVehicleVariant;
    private static ImageView ivTickVehicleType;
    private static ImageView ivTickCustCity;
    private static ImageView ivTickCustState;
    private static ImageView ivTickPriority;
    private static ImageView ivTickCustArea;
    private static ImageView ivTickClientName;
    private static ImageView ivTickClientCity;
    /**
     * Free-text inputs read by callLeadCreateButton and jsonMakeForSubmit; clearFields and the
     * static clear methods reset them.
     */
    private static EditText etCustName;
    private static EditText etAddress;
    private static EditText etPhoneNo;
    private static EditText etCustArea;
    private static EditText etCustPin;
    private static EditText etVehiRegNo;
    private static EditText etProsNo;
    /**
     * Row containers whose click listeners, set in onClicked, open the pickers; the click is on
     * the row, not on the text view inside it.
     */
    private LinearLayout llVehicleCat;
    private LinearLayout llVehicleRegNo;
    private LinearLayout llVehicleMake;
    private LinearLayout llVehicleModel;
    private LinearLayout llVehicleVariant;
    private LinearLayout llVehicleType;
    private LinearLayout llCustCity;
    private LinearLayout llCustState;
    private LinearLayout llPriority;
    private LinearLayout llClientName;
    private LinearLayout llClientCity;

    /**
     * Two form sections shown according to the vehicle type text: Retail, Procurement and Asset
     * verification show llRetail, and Repo shows llRepo.
     */
    private static LinearLayout llRetail;
    private static LinearLayout llRepo;

    /**
     * The yard picker writes the yard name as the label and the yard id as the view tag;
     * jsonMakeForSubmit reads that tag for Repo jobs.
     */
    private static TextView tvYardName;
    private static ImageView ivSelectYardName,ivTickYardName;
    private LinearLayout llYardName;
    private  AISQLLiteAdapter dbAdapter;

    /**
     * Holds the stored allowed companies value, which can be empty, "A", one client id or a
     * comma-separated list of ids; the client picker and isAllowedCompanyJustSingleNumericID
     * branch on that form.
     */
    private String allowedComps = "";
    /**
     * Set only for user type 8. It makes the category picker skip the client name check and makes
     * jsonMakeForSubmit take the client from the login id instead of the form.
     */
    private boolean isClientExecutive = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records this fragment's class name in Mainscreen.currFragName when the view is created.
        Mainscreen.currFragName = getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.fragment_add_job, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings in onDestroy, so the bound fields stay set until the
        // fragment itself is destroyed.
        unbinder.unbind();
    }

    /**
     * Order matters here: the environment and views are captured first, the login values are read,
     * onClicked registers the watchers, and only then do the role-based presets run. Because the
     * watchers already exist, every preset that sets the client name or vehicle type text fires
     * them.
     */
    public void initView(View view) {
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance();

        llVehicleCat = view.findViewById(R.id.llVehicleCat);
        llVehicleRegNo = view.findViewById(R.id.llVehicleRegNo);
        llVehicleMake = view.findViewById(R.id.llVehicleMake);
        llVehicleModel = view.findViewById(R.id.llVehicleModel);
        llVehicleVariant = view.findViewById(R.id.llVehicleVariant);
        llVehicleType = view.findViewById(R.id.llVehicleType);
        llCustCity = view.findViewById(R.id.llCustCity);
        llCustState = view.findViewById(R.id.llCustState);
        llPriority = view.findViewById(R.id.llPriority);
        llClientName = view.findViewById(R.id.llClientName);
        llClientCity = view.findViewById(R.id.llClientCity);
        llRetail = view.findViewById(R.id.llRetail);
        llRepo = view.findViewById(R.id.llRepo);
        llYardName = view.findViewById(R.id.llYardName);

        tvVehicleCat = view.findViewById(R.id.tvVehicleCat);
        tvVehicleRegNo = view.findViewById(R.id.tvVehicleRegNo);
        tvVehicleMake = view.findViewById(R.id.tvVehicleMake);
        tvVehicleModel = view.findViewById(R.id.tvVehicleModel);
        tvVehicleVariant = view.findViewById(R.id.tvVehicleVariant);
        tvVehicleType = view.findViewById(R.id.tvVehicleType);
        tvCustCity = view.findViewById(R.id.tvCustCity);
        tvCustState = view.findViewById(R.id.tvCustState);
        tvPriority = view.findViewById(R.id.tvPriority);
        tvCustArea = view.findViewById(R.id.tvCustArea);
        tvClientName = view.findViewById(R.id.tvClientName);
        tvClientCity = view.findViewById(R.id.tvClientCity);
        tvYardName = view.findViewById(R.id.tvYardName);

        ivSelectVehicleCat = view.findViewById(R.id.ivSelectVehicleCat);
        ivSelectVehicleRegNo = view.findViewById(R.id.ivSelectVehicleRegNo);
        ivSelectVehicleMake = view.findViewById(R.id.ivSelectVehicleMake);
        ivSelectVehicleModel = view.findViewById(R.id.ivSelectVehicleModel);
        ivSelectVehicleVariant = view.findViewById(R.id.ivSelectVehicleVariant);
        ivSelectVehicleType = view.findViewById(R.id.ivSelectVehicleType);
        ivSelectCustCity = view.findViewById(R.id.ivSelectCustCity);
        ivSelectCustState = view.findViewById(R.id.ivSelectCustState);
        ivSelectPriority = view.findViewById(R.id.ivSelectPriority);
        ivSelectCustArea = view.findViewById(R.id.ivSelectCustArea);
        ivSelectClientName = view.findViewById(R.id.ivClientName);
        ivClientCity = view.findViewById(R.id.ivClientCity);
        ivSelectYardName = view.findViewById(R.id.ivSelectYardName);

        ivTickVehicleCat = view.findViewById(R.id.ivTickVehicleCat);
        ivTickVehicleRegNo = view.findViewById(R.id.ivTickVehicleRegNo);
        ivTickVehicleMake = view.findViewById(R.id.ivTickVehicleMake);
        ivTickVehicleModel = view.findViewById(R.id.ivTickVehicleModel);
        ivTickVehicleVariant = view.findViewById(R.id.ivTickVehicleVariant);
        ivTickVehicleType = view.findViewById(R.id.ivTickVehicleType);
        ivTickCustCity = view.findViewById(R.id.ivTickCustCity);
        ivTickCustState = view.findViewById(R.id.ivTickCustState);
        ivTickPriority = view.findViewById(R.id.ivTickPriority);
        ivTickCustArea = view.findViewById(R.id.ivTickCustArea);
        ivTickClientName = view.findViewById(R.id.ivTickClientName);
        ivTickClientCity = view.findViewById(R.id.ivTickClientCity);
        ivTickYardName = view.findViewById(R.id.ivTickYardName);


        etCustName = view.findViewById(R.id.etCustName);
        etPhoneNo = view.findViewById(R.id.etPhoneNo);
        etAddress = view.findViewById(R.id.etAddress);
        etCustPin = view.findViewById(R.id.etCustPin);
        etVehiRegNo = view.findViewById(R.id.etVehiRegNo);
        etProsNo = view.findViewById(R.id.etProsNo);
        etCustArea = view.findViewById(R.id.etCustArea);

        view.findViewById(R.id.btSubmitJob).setOnClickListener(this);
        btnSubmitJob2.setOnClickListener(this);
        pushToAI.setOnClickListener(this);

        // These stored values are compared with equals throughout the class, so later code expects
        // them to be non-null strings.
        userType = Util.getstringvaluefromkey(activity, "usertype");
        clientIdBasedOnLogin = Util.getstringvaluefromkey(activity, "clientid");
        allowedComps = Util.getstringvaluefromkey(activity, "allowed_companies");
        // Runs before the presets below, so that writing a client name with setLabel fires the
        // client-name watcher. That watcher may rewrite the vehicle type and clear the category
        // before a branch below forces its own value.
        onClicked();
        // Default footer; the user type 5 and 10 branches below may swap it.
        footerLayout1.setVisibility(View.VISIBLE);
        footerLayout2.setVisibility(View.INVISIBLE);
        // User type 5 logged in with client 108 gets the second footer; every other user type 5
        // login keeps the first.
        if(userType.equals("5")){
            if(clientIdBasedOnLogin.equals("108")){
                footerLayout1.setVisibility(View.INVISIBLE);
                footerLayout2.setVisibility(View.VISIBLE);
            } else{
                footerLayout1.setVisibility(View.VISIBLE);
                footerLayout2.setVisibility(View.INVISIBLE);
            }
        }
        // client executives are bound to their own client, so the client name field is hidden
        if(userType.equals("8")) {
            isClientExecutive = true;
            llClientName.setVisibility(View.GONE);
            // A client executive's vehicle types come from the login client id. Exactly one
            // processed entry is preselected with a tick; zero or several clear the field back to
            // the "Select" hint.
            String vehicleStr = dbAdapter.getVehicleTypeUsingClientId(clientIdBasedOnLogin);
            String[] arrVeh = UtilsAI.Companion.getProcessedVehicleTypes(vehicleStr);
            if(arrVeh.length == 1){
                setLabel(arrVeh[0], tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
            } else {
                resetLabel(tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
            }
            // After resetLabel the text is empty, so the hint turns red as a prompt; a preselected
            // single type leaves the text non-empty and skips this.
            if(tvVehicleType.getText().toString().equals(""))
                tvVehicleType.setHintTextColor(Color.parseColor("#FF0000"));
        }
        // For user type 10 three separate checks on the login client run in sequence: the 118 or
        // 228/285 chain, then the 300/250/108 chain, then the list check. A login of 228, 250 or
        // 285 therefore passes through two blocks, and the later one runs last.
        if(userType.equals("10") ){
            if(clientIdBasedOnLogin.equals("118")){
                // Writing the text directly fires the vehicle-type watcher, which shows the retail
                // section and clears the category, but the select and tick icons are left as they
                // were.
                tvVehicleType.setText("Retail");
                tvVehicleType.setEnabled(false);
            } else if(clientIdBasedOnLogin.equals("228") || clientIdBasedOnLogin.equals("285")) {
                // Only a single allowed company is preset. The name is looked up from that id, and
                // Mainscreen.strClientID is then re-derived from the name. Setting the client
                // label fires the client-name watcher, and the next step then forces Retail over
                // whatever that watcher chose.
                if(isAllowedCompanyJustSingleNumericID(allowedComps)) {
                    String clientName = dbAdapter.getMasterClient(allowedComps);
                    Mainscreen.strClientID = dbAdapter.getMasterClientIdUsingName(clientName);
                    setLabel(clientName, tvClientName,ivSelectClientName,ivTickClientName);
                }

                setLabel("Retail",tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
                tvVehicleType.setEnabled(false);
                footerLayout1.setVisibility(View.VISIBLE);
                footerLayout2.setVisibility(View.INVISIBLE);
            }
            // Login 300 presets the single allowed client but does not write a vehicle type here.
            // The client-name watcher sets "Asset verification" for this login when the client has
            // exactly one type.
            if(clientIdBasedOnLogin.equals("300")){
                if(isAllowedCompanyJustSingleNumericID(allowedComps)) {
                    String clientName = dbAdapter.getMasterClient(allowedComps);
                    Mainscreen.strClientID = dbAdapter.getMasterClientIdUsingName(clientName);
                    setLabel(clientName, tvClientName,ivSelectClientName,ivTickClientName);
                }
                tvVehicleType.setEnabled(false);
                footerLayout1.setVisibility(View.VISIBLE);
                footerLayout2.setVisibility(View.INVISIBLE);

            } else if(clientIdBasedOnLogin.equals("250")){
                if(isAllowedCompanyJustSingleNumericID(allowedComps)) {
                    String clientName = dbAdapter.getMasterClient(allowedComps);
                    Mainscreen.strClientID = dbAdapter.getMasterClientIdUsingName(clientName);
                    setLabel(clientName, tvClientName,ivSelectClientName,ivTickClientName);
                }
                setLabel("Retail",tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
                footerLayout1.setVisibility(View.VISIBLE);
                footerLayout2.setVisibility(View.INVISIBLE);

            } else if(clientIdBasedOnLogin.equals("108")){
                if(isAllowedCompanyJustSingleNumericID(allowedComps)) {
                    String clientName = dbAdapter.getMasterClient(allowedComps);
                    Mainscreen.strClientID = dbAdapter.getMasterClientIdUsingName(clientName);
                    setLabel(clientName, tvClientName,ivSelectClientName,ivTickClientName);
                }

                Mainscreen.strClientID = "21";
                strFeeType = new String[1];
                StrClientID = new String[1];
                StrClientID[0] = Mainscreen.strClientID;

                if (!"".equalsIgnoreCase(tvVehicleType.getText().toString())) {
                    strFeeType[0] = getFeesType(tvVehicleType.getText().toString());
                }
                footerLayout1.setVisibility(View.INVISIBLE);
                footerLayout2.setVisibility(View.VISIBLE);
                // The vehicle types are taken from client 21. With several types the literal text
                // "Select" is written as the value, not as a hint, so the emptiness checks in
                // callLeadCreateButton treat the field as filled.
                String vehicleStr = dbAdapter.getVehicleTypeUsingClientId(Mainscreen.strClientID);
                String[] arrVeh = UtilsAI.Companion.getProcessedVehicleTypes(vehicleStr);
                if(arrVeh.length == 1){
                    tvVehicleType.setText(arrVeh[0]);
                    ivSelectVehicleType.setVisibility(View.GONE);
                    ivTickVehicleType.setVisibility(View.VISIBLE);
                } else {
                    tvVehicleType.setText("Select");
                    ivSelectVehicleType.setVisibility(View.VISIBLE);
                    ivTickVehicleType.setVisibility(View.GONE);
                }
                if (tvVehicleType.getText().toString().equals("Retail")) {
                    llRetail.setVisibility(View.VISIBLE);
                    llRepo.setVisibility(View.GONE);
                }
                if (tvVehicleType.getText().toString().equals("Repo")) {
                    llRetail.setVisibility(View.GONE);
                    llRepo.setVisibility(View.VISIBLE);
                }
            }
            // A third check on a list of logins, which includes 241, 246 and 253 as well as logins
            // from the branches above. It presets a single allowed client label without changing
            // Mainscreen.strClientID, then forces the vehicle type to Retail.
            if(clientIdBasedOnLogin.equals("228") || clientIdBasedOnLogin.equals("241") || clientIdBasedOnLogin.equals("250") ||
                    clientIdBasedOnLogin.equals("253") || clientIdBasedOnLogin.equals("246") || clientIdBasedOnLogin.equals("285")) {
                if(isAllowedCompanyJustSingleNumericID(allowedComps)) {
                    String clientName = dbAdapter.getMasterClient(allowedComps);
                    setLabel(clientName, tvClientName,ivSelectClientName,ivTickClientName);
                }
                setLabel("Retail",tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
            }
        }
        // A final pass after all presets brings the sections into line with the vehicle type text.
        // The comparison trims the text for "Asset verification" but not for "Retail".
        if (tvVehicleType.getText().toString().equals("Retail")
                || tvVehicleType.getText().toString().trim().equals("Asset verification")
        ) {
            llRetail.setVisibility(View.VISIBLE);
            llRepo.setVisibility(View.GONE);
        }
        if (tvVehicleType.getText().toString().equals("Repo")) {
            llRetail.setVisibility(View.GONE);
            llRepo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks a field as chosen by writing its text, hiding the select arrow and showing the tick.
     * Because it sets the text, it fires any watcher on the label.
     */
    private void setLabel(String val, TextView tvLabel, ImageView ivSelect, ImageView ivTick) {
        tvLabel.setText(val);
        ivSelect.setVisibility(View.GONE);
        ivTick.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the text rather than writing "Select", so the emptiness checks in
     * callLeadCreateButton see the field as unset while the hint still prompts the user.
     */
    private void resetLabel(TextView tvLabel, ImageView ivSelect, ImageView ivTick) {
        tvLabel.setText("");
        tvLabel.setHint("Select");
        ivSelect.setVisibility(View.VISIBLE);
        ivTick.setVisibility(View.GONE);
    }

    /**
     * Registers the two text watchers and every row click listener. initView calls it once for
     * each newly created view.
     */
    private void onClicked(){
        // Keeps the sections and the category in step with the vehicle type text, whether the user
        // picked the type or the code set it.
        tvVehicleType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String txtType = tvVehicleType.getText().toString();
                // charSequence is the new text. An empty text leaves the sections unchanged, and
                // unknown types match no branch, so nothing changes for them either.
                if(charSequence.length() != 0){
                    if (txtType.equals("Retail") || txtType.equals("Procurement") || txtType.equals("Asset verification")) {
                        llRetail.setVisibility(View.VISIBLE);
                        llRepo.setVisibility(View.GONE);
                    } else if (txtType.equals("Repo")) {
                        llRetail.setVisibility(View.GONE);
                        llRepo.setVisibility(View.VISIBLE);
                    } else if(txtType.equals("B2C") || txtType.equals("Cando")){
                        UtilMethods.Companion.setInvisibleStatus(llRetail,llRepo);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the vehicle type clears the category, so the category has to be
                // chosen after the type; the category choices in the llVehicleCat listener can
                // depend on the type.
                resetLabel(tvVehicleCat,ivSelectVehicleCat,ivTickVehicleCat);

            }
        });

        // Cascades from the client to the vehicle type. For example, a client whose stored types
        // process to the single entry "Retail" gets Retail set with a tick; that fires the
        // vehicle-type watcher, which shows the retail section and clears the category.
        tvClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String vehicleTypes = dbAdapter.getVehicleTypeUsingClientName(tvClientName.getText().toString());
                String[] arraVehicletype = UtilsAI.Companion.getProcessedVehicleTypes(vehicleTypes);

                // a client with a single vehicle type gets it preselected
                if(arraVehicletype.length == 1){
                    // For login 300 the single stored type is replaced with "Asset verification",
                    // whatever the database holds.
                    if(clientIdBasedOnLogin.equals("300")){
                        setLabel("Asset verification",tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
                        resetLabel(tvVehicleCat,ivSelectVehicleCat,ivTickVehicleCat);
                    } else {
                        setLabel(arraVehicletype[0],tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
                        resetLabel(tvVehicleCat,ivSelectVehicleCat,ivTickVehicleCat);
                    }
                } else {
                    // Zero or several types leave the choice to the vehicle type picker, so both
                    // the type and the category are cleared back to their hints.
                    resetLabel(tvVehicleType,ivSelectVehicleType,ivTickVehicleType);
                    resetLabel(tvVehicleCat,ivSelectVehicleCat,ivTickVehicleCat);
                }

                if (tvVehicleType.getText().toString().trim().equals("Retail")
                        || tvVehicleType.getText().toString().trim().equals("Asset verification")) {
                    llRetail.setVisibility(View.VISIBLE);
                    llRepo.setVisibility(View.GONE);
                }
                if (tvVehicleType.getText().toString().equals("Repo")) {
                    llRetail.setVisibility(View.GONE);
                    llRepo.setVisibility(View.VISIBLE);
                }

                // For a client matched by the private check at the end of the class, placeholder
                // values are written into the prospect number, phone and address fields, which are
                // then disabled. This keeps them non-empty for the retail validation in
                // callLeadCreateButton.
                if(isEsskayClient(tvClientName.getText().toString())){
                    etProsNo.setText("NA"); etPhoneNo.setText("9999999999");
                    etAddress.setText("NA");
                    etProsNo.setEnabled(false);
                    etPhoneNo.setEnabled(false);
                    etAddress.setEnabled(false);
                }

            }
        });

        // The branches are tested in order and the first match wins: client names first, then
        // client ids, then the login client. For example, a login of 300 that picks a client with
        // id 222 is offered {"CV","FE"}, not {"2W"}, because the id test comes first.
        llVehicleCat.setOnClickListener(view -> {
            String[] allVehicleTypes = {"2W", "3W", "4W", "CV", "FE", "CE"};
            String[] vehicleTypesId144 = {"4W", "CV", "FE", "CE"};
            String[] vehicleTypesId240 = {"4W", "CV", "FE"};
            String[] vehicleTypesId140 = {"3W", "4W", "CV", "FE", "CE"};
            String[] vehicleTypesId211 = {"PV"};
            String[] vehicleTypesId222 = {"CV", "FE"};
            String[] vehicleTypesId184 = {"4W"};
            String[] vehicleTypesTata = {"4W", "CV"};

            String clientName = tvClientName.getText().toString();

            // A client executive skips the client name check, so the id lookup below can run with
            // an empty name; the login client tests further down still apply.
            if(!isClientExecutive){
                if(clientName.equals("")) {
                    Util.alertMessage(activity,"Please select Client Name");
                    return;
                }
            }

            // The id is taken from the local client table by the displayed name, and only the
            // id-based branches below use it.
            String clientID = AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(clientName);
            if (clientName.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || clientName.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesTata);
            } else if (clientName.equalsIgnoreCase("Ess Kay Fincorp Limited")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesId144);
            } else if (clientID.equalsIgnoreCase("240")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesId240);
            } else if (clientID.equals("140")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesId140);
            } else if (clientID.equalsIgnoreCase("211")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesId211);
            } else if (clientName.equalsIgnoreCase("OLX")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesId184);
            } else if (clientID.equals("222")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", vehicleTypesId222);
            } else if (clientIdBasedOnLogin.equals("300")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", new String[]{"2W"});
            } else if (clientIdBasedOnLogin.equals("301")) {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", new String[]{"4W"});
            }
            else if (clientID.equals("190")) {
                if(UtilsAI.Companion.isEsskayClient(context,clientName)){
                    Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                            context, activity, "Vehicle Category ", new String[]{"FE"});
                } else {
                    Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                            context, activity, "Vehicle Category ", new String[]{"4W","CV"});
                }
            } else if (clientID.equals("14")) {
                if("Repo".equalsIgnoreCase(tvVehicleType.getText().toString()) && clientIdBasedOnLogin.equalsIgnoreCase("285")) {

                    Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                            context, activity, "Vehicle Category ", new String[]{"FE"});

                } else {
                    Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                            context, activity, "Vehicle Category ", allVehicleTypes);
                }
            }
            else {
                Util.setAlertDialogSearch(tvVehicleCat, ivSelectVehicleCat,ivTickVehicleCat,
                        context, activity, "Vehicle Category ", allVehicleTypes);
            }

        });
        // Each level of the vehicle chain clears only the next level, and does so on click, before
        // any result arrives: picking a year clears the make, requesting makes clears the model,
        // and requesting models clears the variant.
        llVehicleRegNo.setOnClickListener(v -> {

                Util.setAlertDialogSearch(tvVehicleRegNo, ivSelectVehicleRegNo,ivTickVehicleRegNo,
                        context, activity, getResources().getString(R.string.vehicle_registration_year),
                        Util.listOfYear());
                tvVehicleMake.setText("");
        });
        llVehicleMake.setOnClickListener(v -> {
            if (!tvVehicleRegNo.getText().toString().equals("")) {
                // Makes are requested only after a year is chosen. The payload carries that year
                // and the category code, so the category should also be set first, or an empty
                // label is converted.
                WebServicesCall.webCall(activity, activity, jsonMakeForMake(), "vMake");
                tvVehicleModel.setText("");
            } else {
                Util.alertMessage(activity, "Please Select Year");
            }
        });
        llVehicleModel.setOnClickListener(v -> {
            if (!tvVehicleMake.getText().toString().equals("")) {
                WebServicesCall.webCall(activity, activity, jsonMakeForModel(), "vModel");
                tvVehicleVariant.setText("");
            } else {
                Util.alertMessage(activity, "Please Select Make");
            }
        });
        llVehicleVariant.setOnClickListener(v -> {
            if (!tvVehicleModel.getText().toString().equals("")) {
                WebServicesCall.webCall(activity, activity, jsonMakeForVariant(), "vVariant");
            } else {
                Util.alertMessage(activity, "Please Select Model");
            }
        });

        // The state, customer city and client city requests all send the same payload from
        // jsonMakeForLocation; only the key passed to webCall differs.
        llCustState.setOnClickListener(v -> {
            WebServicesCall.webCall(activity, activity, jsonMakeForLocation(), "State");
        });

        llCustCity.setOnClickListener(v -> {

                // The city request needs a state label first, but the payload itself sends
                // Mainscreen.strState rather than this label.
                if (!tvCustState.getText().toString().equals("")) {
                    WebServicesCall.webCall(activity, activity, jsonMakeForLocation(), "ALocation");
                } else {
                    Util.alertMessage(activity, "Please Select State");
                }
        });
        // Yards come from the local database into parallel name and id arrays, so index i of each
        // array refers to the same yard; an empty table shows an alert instead of the dialog.
        llYardName.setOnClickListener((View view) -> {
            // get yard information from database
            List<MasterDataRecordYard> listOfYards = dbAdapter.getMasterYard();
            String[] yardName = new String[listOfYards.size()];
            String[] yardId = new String[listOfYards.size()];
            for (int i = 0; i < listOfYards.size(); i++) {
                yardName[i] = listOfYards.get(i).getYardName();
                yardId[i] = listOfYards.get(i).getYardId();
            }
            if (listOfYards.size() == 0) {
                Util.alertMessage(activity, "No Yard Found");
            } else {
                loadYardName(yardName, yardId);
            }
        });
        // A fixed list of four priorities; the activity is passed as both the context and the
        // activity.
        llPriority.setOnClickListener(v -> {
                String[] priorityArray = {"1 Hr", "4 Hrs", "1 Day", "3 Days"};
                Util.setAlertDialogSearch(tvPriority, ivSelectPriority,ivTickPriority, activity, activity,
                        getResources().getString(R.string.priority), priorityArray);

        });
        // The guard compares the client name with the literal text "Select", not with an empty
        // string. The types offered then depend on the user type: type 5 looks them up by client
        // name, type 8 by the login client id, and type 10 by allowed company 21 or by client
        // name. Other user types skip the switch.
        llVehicleType.setOnClickListener(v -> {
            String[] vehicleStr = new String[1];
            String clientName = tvClientName.getText().toString();
            if(tvClientName.getText().toString().equals("Select")){
                Util.alertMessage(activity, "Please Select Client Name");
                return;
            }
            switch (userType) {
                case "5":
                    String vehicle = dbAdapter.getVehicleTypeUsingClientName(clientName);
                    if(!(vehicle == null || vehicle.equals(""))){
                        vehicleStr = UtilsAI.Companion.getProcessedVehicleTypes(vehicle);
                    }else {
                        Util.alertMessage(activity, "Vehicle Types not available");
                        return;
                    }
                    // The result is chosen by count: zero clears the field with an alert, one is
                    // set directly with no dialog (which fires the vehicle-type watcher), and more
                    // open a searchable dialog.
                    switch (vehicleStr.length) {
                        case 0:
                            tvVehicleType.setText("");
                            Util.alertMessage(activity, "Vehicle Types not available");
                            break;
                        case 1:
                            tvVehicleType.setText(vehicleStr[0]);
                            ivSelectVehicleType.setVisibility(View.GONE);
                            ivTickVehicleType.setVisibility(View.VISIBLE);
                            break;
                        default:
                            Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                    activity, getResources().getString(R.string.vehicle_type), vehicleStr);
                            break;
                    }
                    break;
                // Unlike the type 5 and 10 cases, this case processes the database value without
                // first checking it for null or empty.
                case "8":
                    String vehicleStr1 = dbAdapter.getVehicleTypeUsingClientId(clientIdBasedOnLogin);
                    vehicleStr = UtilsAI.Companion.getProcessedVehicleTypes(vehicleStr1);
                    switch (vehicleStr.length) {
                        case 0:
                            tvVehicleType.setText("");
                            Util.alertMessage(activity, "Vehicle Types not available");
                            break;
                        case 1:
                            tvVehicleType.setText(vehicleStr[0]);
                            ivSelectVehicleType.setVisibility(View.GONE);
                            ivTickVehicleType.setVisibility(View.VISIBLE);
                            break;
                        default:
                            Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                    activity, getResources().getString(R.string.vehicle_type), vehicleStr);
                            break;
                    }
                    break;
                case "10":
                    String vehicle1;
                    if(allowedComps.equals("21")) { // allowed company 21 is looked up by id
                        vehicle1 = dbAdapter.getVehicleTypeUsingClientId(allowedComps);
                    } else {
                        vehicle1 = dbAdapter.getVehicleTypeUsingClientName(clientName);
                    }
                    if(!(vehicle1 == null || vehicle1.equals(""))){
                        vehicleStr = UtilsAI.Companion.getProcessedVehicleTypes(vehicle1);
                    }else {
                        Util.alertMessage(activity, "Vehicle Types not available");
                        return;
                    }
                    switch (vehicleStr.length) {
                        case 0:
                            tvVehicleType.setText("");
                            Util.alertMessage(activity, "Vehicle Types not available");
                            break;
                        case 1:

                            // Login 300 is always offered the same two fixed choices, whatever the
                            // database count, in both this case and the default case.
                            if (clientIdBasedOnLogin.equals("300"))
                            {
                                String[] tempStr = new String[]{"Asset verification","Retail"};
                                Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                        activity, getResources().getString(R.string.vehicle_type), tempStr);

                            } else {
                                tvVehicleType.setText(vehicleStr[0]);
                                ivSelectVehicleType.setVisibility(View.GONE);
                                ivTickVehicleType.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            if (clientIdBasedOnLogin.equals("300"))
                            {
                                String[] tempStr = new String[]{"Asset verification","Retail"};
                                Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                        activity, getResources().getString(R.string.vehicle_type), tempStr);
                            }
                            else if (clientIdBasedOnLogin.equals("301")) {
                                String[] tempStr = new String[]{"Retail"};
                                Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                        activity, getResources().getString(R.string.vehicle_type), tempStr);
                            }
                            else if(Util.getstringvaluefromkey(activity,"ro_valuator_type").equals("0")) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < vehicleStr.length; i++) {
                                    if(!vehicleStr[i].equalsIgnoreCase("Repo")){
                                        list.add(vehicleStr[i]);
                                    }
                                }
                                Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                        activity, getResources().getString(R.string.vehicle_type), list.toArray(new String[list.size()]));
                            }
                            else {
                                Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                                        activity, getResources().getString(R.string.vehicle_type), vehicleStr);
                            }
                            break;
                    }
                    break;
            }

            // Runs after the user-type switch, so for a login of 118 with user type 5 or 8 the
            // fixed Retail/Repo dialog can follow a dialog or a direct selection made above.
            if (!userType.equals("10")) {
                if (clientIdBasedOnLogin.equals("118")) {
                    vehicleStr = new String[2];
                    vehicleStr[0] = "Retail";
                    vehicleStr[1] = "Repo";
                    Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType,ivTickVehicleType, context,
                            activity, getResources().getString(R.string.vehicle_type), vehicleStr);
                }
            }

        });
        // "A" fetches every client from the server. Otherwise each comma-separated id is resolved
        // to a name in the local table, and the ids go to the dialog as the matching tags; for
        // example "12,45" gives two lookups and a two-entry list.
        llClientName.setOnClickListener(v -> {

            if(allowedComps.equals("A")) {
                WebServicesCall.webCall(activity, activity, jsonMakeForClientName(), "ClientName");
            } else {
                String[] allowed_company_array = allowedComps.split(",");
                String[] clientNames = new String[allowed_company_array.length];
                for(int i = 0; i < allowed_company_array.length; i++) {
                    clientNames[i] = dbAdapter.getMasterClient(allowed_company_array[i]);
                }
                Util.setAlertDialogSearch(tvClientName, ivSelectClientName,ivTickClientName, context,
                        activity, "Client Name", clientNames, allowed_company_array);
            }

        });
        // The client city list uses the same location payload as the customer state and city
        // requests.
        llClientCity.setOnClickListener(v -> {
            WebServicesCall.webCall(activity, activity, jsonMakeForLocation(), "vLocation");
        });
    }

    /**
     * Shared by both submit paths: true sends the job with key "AddMyJob", and false pushes it to
     * AI. Checks run in order and stop at the first failure: Repo authorisation for the login, the
     * common required fields, then the rules for the chosen vehicle type.
     */
    private void callLeadCreateButton(boolean isCreateLeadOnserver){

        String vehicleType = tvVehicleType.getText().toString();
        // Repo jobs are refused for this list of logins, which matches the third preset list in
        // initView except that 285 is left out.
        if (vehicleType.equalsIgnoreCase("Repo")) {
            if(clientIdBasedOnLogin.equals("228") || clientIdBasedOnLogin.equals("241") || clientIdBasedOnLogin.equals("250") ||
                    clientIdBasedOnLogin.equals("253") || clientIdBasedOnLogin.equals("246") ) {
                Toast.makeText(getContext(), getResources().getString(R.string.not_authorised), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Every field is read once up front, and the validation and the red hints below use these
        // snapshots.
        String vehCategory = tvVehicleCat.getText().toString();
        String custState, strProsNo;
        String clientName = tvClientName.getText().toString();
        String clientCity = tvClientCity.getText().toString();

        String vehRegNo = etVehiRegNo.getText().toString();
        strProsNo = etProsNo.getText().toString().trim();
        String yardName = tvYardName.getText().toString();

        String custName = etCustName.getText().toString().trim();
        String strPhoneNo = etPhoneNo.getText().toString();
        String strAddress = etAddress.getText().toString().trim();
        custState = tvCustState.getText().toString();
        String custCity = tvCustCity.getText().toString();
        String strCustPin = etCustPin.getText().toString();

        // client executives have no client name to pick, for everyone else client name and city are required
        if (vehCategory.equals("") || vehicleType.equals("") ||
                (isClientExecutive ? !clientName.equals("") : (clientName.equals("") || clientCity.equals("")))) {

            // Each empty field listed here gets a red hint, including the registration number,
            // even though the condition above does not test it.
            if(clientName.equals("")) tvClientName.setHintTextColor(Color.RED);
            if(vehicleType.equals("")) tvVehicleType.setHintTextColor(Color.RED);
            if(vehCategory.equals("")) tvVehicleCat.setHintTextColor(Color.RED);
            if(clientCity.equals("")) tvClientCity.setHintTextColor(Color.RED);
            if(vehRegNo.equals("")) etVehiRegNo.setHintTextColor(Color.RED);
            Util.alertMessage(activity, "Please enter all fields");
            return;
        }
        // Retail-like types need all eight customer and vehicle fields, followed by format checks
        // in this order: registration number, mobile number, then a pin of at least six
        // characters. For example "56001" fails the length check.
        if (vehicleType.equals("Retail") || vehicleType.equals("Procurement") || vehicleType.equals("Asset verification")) {

            if (!vehRegNo.equals("") && !strProsNo.equals("") && !custName.equals("") && !strPhoneNo.equals("")
                    && !strAddress.equals("") && !custState.equals("") && !custCity.equals("") && !strCustPin.equals("")) {

                if (!UtilsAI.Companion.isValidRegNumber(vehRegNo)) {
                    Util.alertMessage(activity,"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    return;
                }
                if (!UtilsAI.Companion.isValidMobileNumber(strPhoneNo)) {
                    Util.alertMessage(activity,"Please enter correct mobile no");
                    return;
                }
                if (strCustPin.length() < 6) {
                    Util.alertMessage(activity,"Please enter valid pincode");
                    return;
                }

                if (vehCategory.equalsIgnoreCase("7")) {
                    if (!Util.isConnectingToInternet(null)) {
                        Util.alertMessage(activity, getResources().getString(R.string.pls_enable_data_for_xmart));
                        return;
                    }
                }
                // The push key here comes from a string resource, while the Repo and fallback
                // branches below pass the literal "PushToAI".
                if(isCreateLeadOnserver)
                    WebServicesCall.webCall(activity, activity, jsonMakeForSubmit(), "AddMyJob");
                else
                    WebServicesCall.webCall(activity, activity, jsonMakeForSubmit(), getString(R.string.push_to_ai_key));
            } else {
                if (vehRegNo.equals("")) etVehiRegNo.setHintTextColor(Color.RED);
                if (strProsNo.equals("")) etProsNo.setHintTextColor(Color.RED);
                if (custName.equals("")) etCustName.setHintTextColor(Color.RED);
                if (strPhoneNo.equals("")) etPhoneNo.setHintTextColor(Color.RED);
                if (strAddress.equals("")) etAddress.setHintTextColor(Color.RED);
                if (custState.equals("")) tvCustState.setHintTextColor(Color.RED);
                if (custCity.equals("")) tvCustCity.setHintTextColor(Color.RED);
                if (strCustPin.equals("")) etCustPin.setHintTextColor(Color.RED);
                Util.alertMessage(activity, "Please enter all fields");
            }
        } else if (vehicleType.equals("Repo")) {

            // Repo needs a prospect number and a yard whose name is neither empty nor "Select".
            // The registration number is checked afterwards so that its own message can show.
            if (strProsNo.equals("") || yardName.equals("") || yardName.equals("Select")) {
                if (vehRegNo.equals("")) etVehiRegNo.setHintTextColor(Color.RED);
                if (strProsNo.equals("")) etProsNo.setHintTextColor(Color.RED);
                if (yardName.equals("")) tvYardName.setHintTextColor(Color.RED);
                if (vehRegNo.equals("")) etVehiRegNo.setHintTextColor(Color.RED);
                Util.alertMessage(activity, "Please enter all fields");
                return;
            }

            if (vehRegNo.equals("")) {
                Util.alertMessage(activity, getString(R.string.pls_enter_reg_no));
                return;
            }

            if (!UtilsAI.Companion.isValidRegNumber(vehRegNo)) {
                Util.alertMessage(activity,"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                return;
            }
            if(isCreateLeadOnserver)
                WebServicesCall.webCall(activity, activity, jsonMakeForSubmit(), "AddMyJob");
            else
                WebServicesCall.webCall(activity, activity, jsonMakeForSubmit(), "PushToAI");

        } else if (vehicleType.equals("B2C") || vehicleType.equals("Cando")) {
            Toast.makeText(context, "Please select either Retail or Repo", Toast.LENGTH_LONG).show();
        }
        else { // for all other vehicle types
            // Any other type label, including the literal "Select" written by the client 108
            // preset, is validated the same way as Repo.
            if (strProsNo.equals("") || yardName.equals("") || yardName.equals("Select")) {
                if (vehRegNo.equals("")) etVehiRegNo.setHintTextColor(Color.RED);
                if (strProsNo.equals("")) etProsNo.setHintTextColor(Color.RED);
                if (yardName.equals("")) tvYardName.setHintTextColor(Color.RED);
                if (vehRegNo.equals("")) etVehiRegNo.setHintTextColor(Color.RED);
                Util.alertMessage(activity, "Please enter all fields");
                return;
            }

            if (vehRegNo.equals("")) {
                Util.alertMessage(activity, getString(R.string.pls_enter_reg_no));
                return;
            }
            if (!UtilsAI.Companion.isValidRegNumber(vehRegNo)) {
                Util.alertMessage(activity,"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                return;
            }

            if(isCreateLeadOnserver)
                WebServicesCall.webCall(activity, activity, jsonMakeForSubmit(), "AddMyJob");
            else
                WebServicesCall.webCall(activity, activity, jsonMakeForSubmit(), "PushToAI");
        }
    }

    /**
     * The year comes from tvVehicleRegNo, where the year picker writes its choice, and the
     * category label is converted to its code by UtilMethods.
     */
    private JSONObject jsonMakeForMake() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonMake.put("manufact_year", tvVehicleRegNo.getText().toString());
            jsonMake.put("veh_cat", UtilMethods.Companion.getVehCategoryCode(tvVehicleCat.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Models are requested by make name and category code; the year is not sent.
     */
    private JSONObject jsonMakeForModel() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonMake.put("make_name", tvVehicleMake.getText().toString());
            jsonMake.put("veh_cat", UtilMethods.Companion.getVehCategoryCode(tvVehicleCat.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Variants are requested by make, model and category code.
     */
    private JSONObject jsonMakeForVariant() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonMake.put("make_name", tvVehicleMake.getText().toString());
            jsonMake.put("model_name", tvVehicleModel.getText().toString());
            jsonMake.put("veh_cat", UtilMethods.Companion.getVehCategoryCode(tvVehicleCat.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Sends only the token and Mainscreen.strState, so the state, city and client city requests
     * share this payload.
     */
    private JSONObject jsonMakeForLocation() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonMake.put("state_id", Mainscreen.strState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * The client list request carries only the access token.
     */
    private JSONObject jsonMakeForClientName() {
        JSONObject jsonMake = new JSONObject();
        try {
            jsonMake.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMake;
    }

    /**
     * Besides building the payload, this writes Mainscreen fields that later steps read:
     * strComp_Name, strFee_Type and the client customer and registration values. The client record
     * is looked up by name in MasterDataLocalPersistenceManager, and its inspection company id
     * becomes client_id.
     */
    private JSONObject jsonMakeForSubmit() {
        JSONObject jsonMake = new JSONObject();
        String veh_type = tvVehicleType.getText().toString();
        try {

            String clientName;
            if(isClientExecutive) {
                clientName = AISQLLiteAdapter.getInstance().getMasterClient(clientIdBasedOnLogin);
            } else {
                clientName = tvClientName.getText().toString();
            }
            MasterDataRecordClient clientDatastore = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getRecordFromName(clientName);
            jsonMake.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonMake.put("vehicle_cat", UtilMethods.Companion.getVehCategoryCode(tvVehicleCat.getText().toString()));
            jsonMake.put("vehicle_type", UtilMethods.Companion.getVehicleTypeCode(tvVehicleType.getText().toString()));
            jsonMake.put("client_id", clientDatastore.getInspectionCompanyID());
            jsonMake.put("client_city", Mainscreen.strClientCity);
            jsonMake.put("cus_veh_regno", etVehiRegNo.getText().toString());
            // getFeesType reads the tvClientName text and not the clientName chosen above, so for
            // a client executive it uses the hidden field's text.
            jsonMake.put("buyer_fees", getFeesType(tvVehicleType.getText().toString()));
            jsonMake.put("prospect_no", etProsNo.getText().toString());
            // loadPage reads this name to choose between the standard image set and the alternate
            // one.
            Mainscreen.strComp_Name = clientName;
            // assign fee type based on type
            switch (veh_type) {
                // This case falls through into the retail block, which keeps the procurement fee
                // type set here. A procurement job therefore leaves with Mainscreen.strFee_Type
                // holding the procurement value.
                case "Procurement":
                    Mainscreen.strFee_Type = clientDatastore.getProcurementFeesType();
                    // falls through: procurement jobs also carry the customer details
                case "Retail":
                case "Asset verification":
                    jsonMake.put("cus_name", etCustName.getText().toString());
                    jsonMake.put("cus_mobile", etPhoneNo.getText().toString());
                    jsonMake.put("cus_city", Mainscreen.strLocation);
                    jsonMake.put("cus_state", Mainscreen.strState);
                    jsonMake.put("cus_pincode", etCustPin.getText().toString());
                    jsonMake.put("cus_address", etAddress.getText().toString());
                    if (!"Procurement".equals(veh_type))
                        Mainscreen.strFee_Type = clientDatastore.getRetailFeesType();
                    break;
                // Matched against the vehicle type label like the other cases. It repeats
                // prospect_no and takes yard_id from Mainscreen.strYardId instead of the yard
                // field's tag.
                case "PushToAI":
                    jsonMake.put("cus_name", etCustName.getText().toString());
                    jsonMake.put("cus_mobile", etPhoneNo.getText().toString());
                    jsonMake.put("cus_city", Mainscreen.strLocation);
                    jsonMake.put("cus_state", Mainscreen.strState);
                    jsonMake.put("cus_pincode", etCustPin.getText().toString());
                    jsonMake.put("cus_address", etAddress.getText().toString());
                    jsonMake.put("prospect_no", etProsNo.getText().toString());
                    jsonMake.put("yard_id", Mainscreen.strYardId);
                    break;
                case "Repo":
                    // callLeadCreateButton refuses Repo without a yard name, and the yard dialog
                    // sets the tag and the label together, so the tag is set whenever this runs
                    // after that validation.
                    jsonMake.put("yard_id", tvYardName.getTag().toString());
                    Mainscreen.strFee_Type = clientDatastore.getRepoFeesType();
                    break;
                case "B2C":
                    Mainscreen.strFee_Type = clientDatastore.getB2CFeesType();
                    break;
                case "Cando":
                    Mainscreen.strFee_Type = clientDatastore.getCanDoFeesType();
                    break;
                default:
                    Log.i(TAG, "String Type is wrong");
            }
        } catch (JSONException e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
        // These run after the try block, so they are set even when a JSON put throws.
        Mainscreen.strClientCustName = etCustName.getText().toString();
        Mainscreen.strClientEngineNo = "";
        Mainscreen.strClientChassisNo = "";
        Mainscreen.strClientRegNo = etVehiRegNo.getText().toString();
        return jsonMake;
    }

    /**
     * Stores the lead details in Mainscreen, resets the lead step to "0" and empties the three
     * stored step values before choosing a first-step screen by category. Categories "1" to "6"
     * navigate; "7" and anything else only show a toast. For example, category "3" with a client
     * that passes the UtilsAI check loads "ai_sk_4w_imgs".
     */
    public static void loadPage(String leadId, String leadReq, String vehiType, String category) {
        Mainscreen.strLeadId = leadId;
        Mainscreen.strLeadReq = leadReq;
        Mainscreen.strVehiType = vehiType;
        Mainscreen.strCategory = category;
        Mainscreen.strLeadStep = "0";
        Util.setvalueAgainstKey(activity, "step1final", "");
        Util.setvalueAgainstKey(activity, "step2final", "");
        Util.setvalueAgainstKey(activity, "step3final", "");

        switch (Mainscreen.strCategory) {
            case "1":
                loadPageSingleCamera("ai_2w_imgs");
                break;
            case "2":
                loadPageSingleCamera("ai_3w_imgs");
                break;
            case "3":
                // Mainscreen.strComp_Name is written by jsonMakeForSubmit, so this check uses the
                // client from the last payload that was built.
                if(UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name)) {
                    loadPageSingleCamera("ai_sk_4w_imgs");
                } else {
                    loadPageSingleCamera("ai_4w_imgs");
                }
                break;
            case "4":
                if(UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name)) {
                    loadPageSingleCamera("ai_sk_cv_imgs");
                } else {
                    loadPageSingleCamera("ai_cv_imgs");
                }
                break;
            case "5":

                if(UtilsAI.Companion.isEsskayClient(context, Mainscreen.strComp_Name)) {
                    loadPageSingleCamera("ai_sk_fe_imgs");
                } else {
                    loadPageSingleCamera("ai_fe_imgs");
                }
                break;
            case "6":
                loadPageSingleCamera("ai_ce_imgs");
                break;
            case "7":
                Toast.makeText(context, R.string.pls_enable_data_for_xmart, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Resets the type, category, client city, year, customer state, city and area, the text inputs
     * and the yard name. The client name, make, model, variant, priority and etCustArea are not
     * touched, and neither is the yard tag.
     */
    public static void clearFields() {
        // Clearing the type fires the vehicle-type watcher, which already clears the category; the
        // explicit clear that follows also restores the grey hint colour.
        tvVehicleType.setText("");
        ivSelectVehicleType.setVisibility(View.VISIBLE);
        ivTickVehicleType.setVisibility(View.GONE);

        tvVehicleCat.setText("");
        tvVehicleCat.setHintTextColor(Color.parseColor("#B7B7B7"));
        ivSelectVehicleCat.setVisibility(View.VISIBLE);
        ivTickVehicleCat.setVisibility(View.GONE);

        tvClientCity.setText("");
        tvClientCity.setHintTextColor(Color.parseColor("#B7B7B7"));
        ivClientCity.setVisibility(View.VISIBLE);
        ivTickClientCity.setVisibility(View.GONE);

        tvVehicleRegNo.setText("");
        tvVehicleRegNo.setHintTextColor(Color.parseColor("#B7B7B7"));

        tvCustState.setText("");
        ivSelectCustState.setVisibility(View.VISIBLE);
        ivTickCustState.setVisibility(View.GONE);

        tvCustCity.setText("");
        ivSelectCustCity.setVisibility(View.VISIBLE);
        ivTickCustCity.setVisibility(View.GONE);

        tvCustArea.setText("");
        ivSelectCustArea.setVisibility(View.VISIBLE);
        ivTickCustArea.setVisibility(View.GONE);

        etVehiRegNo.setText("");
        etCustName.setText("");
        etPhoneNo.setText("");
        etAddress.setText("");
        etCustName.setText("");
        etCustPin.setText("");
        etProsNo.setText("");
        tvYardName.setText("");
        ivSelectYardName.setVisibility(View.VISIBLE);
        ivTickYardName.setVisibility(View.GONE);
    }

    /**
     * The step-one screen receives the JSON screen name, the client id looked up from the trimmed
     * client name text, and the vehicle type and category codes. It replaces the content of
     * R.id.frame through the fragment manager captured in initView.
     */
    private static void loadPageSingleCamera(String jsonName){
        ValuationStepOne singeCameraScreensStepOne = new ValuationStepOne();
        Bundle args = new Bundle();
        args.putString("steponescreenjsonname",jsonName);
        args.putString("KEY_CLIENT_ID",AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(tvClientName.getText().toString().trim()));
        args.putString("KEY_VEHICLE_TYPE", UtilMethods.Companion.getVehicleTypeCode(tvVehicleType.getText().toString()));
        args.putString("KEY_VEHICLE_CATEGORY", UtilMethods.Companion.getVehCategoryCode(tvVehicleCat.getText().toString()));
        singeCameraScreensStepOne.setArguments(args);
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, singeCameraScreensStepOne);
        ft.commit();
    }

    /**
     * Replaces the content of R.id.frame with ClientDashboardFragment using a plain commit.
     */
    public static void loadPage2W() {
        ClientDashboardFragment clientDashboardFragment = new ClientDashboardFragment();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, clientDashboardFragment);
        ft.commit();
    }

    /**
     * If the first commit throws, for example after the state has been saved, a new transaction
     * retries with commitAllowingStateLoss; a second failure is only logged.
     */
    public static void loadPage() {
        MyJobFragment myJobFragment = new MyJobFragment();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, myJobFragment);
        try{
            ft.commit();
        } catch(Exception ex){
            try{
                fragmentM.beginTransaction().replace(R.id.frame, myJobFragment).commitAllowingStateLoss();
            }catch(Exception ex1){
                Log.i(TAG, "loadPage: "+ ex1.getMessage());
            }
        }
    }

    /**
     * Opens the searchable dialog on the make field with the given names. Like the model and
     * variant loaders below, it uses the context, activity and resources captured in initView.
     */
    public static void loadMake(String[] make) {
        Util.setAlertDialogSearch(tvVehicleMake, ivSelectVehicleMake,ivTickVehicleMake, context,
                activity, res.getString(R.string.make), make);
    }

    public static void loadModel(String[] model) {
        Util.setAlertDialogSearch(tvVehicleModel, ivSelectVehicleModel,ivTickVehicleModel, context,
                activity, res.getString(R.string.model), model);
    }

    public static void loadVariant(String[] variant) {
        Util.setAlertDialogSearch(tvVehicleVariant, ivSelectVehicleVariant,ivTickVehicleVariant, context,
                activity, res.getString(R.string.variant), variant);
    }

    /**
     * Location, area, state and client city loaders also pass an id array, which goes to the
     * dialog along with the names.
     */
    public static void loadLocation(String[] vLocation,String[] strLocationID) {
        Util.setAlertDialogSearch(tvCustCity, ivSelectCustCity,ivTickCustCity, context,
                activity, res.getString(R.string.cust_city), vLocation,strLocationID);
    }


    public static void loadArea(String[] vArea,String[] strAreaID) {
        Util.setAlertDialogSearch(tvCustArea, ivSelectCustArea,ivTickCustArea, context,
                activity, res.getString(R.string.cust_area), vArea,strAreaID);
    }

    public static void loadState(String[] vState,String[] strStateID) {
        Util.setAlertDialogSearch(tvCustState, ivSelectCustState,ivTickCustState, context,
                activity, res.getString(R.string.cust_state), vState,strStateID);
    }

    /**
     * Only user type 10 with a specific allowed list filters the server results; other user types,
     * or an empty or "A" value, get the full lists. The arrays stored here are the same ones the
     * dialog shows.
     */
    public static void loadClientName(String[] clientName,String[] CustCompID, String[] FeeType) {
        // for user type 10 with allowed companies, only those companies are offered
        if (Util.getstringvaluefromkey(activity, "usertype").equals("10")) {

            if (Util.getstringvaluefromkey(activity, "allowed_companies").equals("") || Util.getstringvaluefromkey(activity,
                    "allowed_companies").equalsIgnoreCase("A")) {
                strFeeType = FeeType;
                StrClientID = CustCompID;
                Util.setAlertDialogSearch(tvClientName, ivSelectClientName,ivTickClientName, context,
                        activity, "Client Name", clientName,CustCompID);
            } else {
                String allowedCompanies = Util.getstringvaluefromkey(activity, "allowed_companies");
                String[] array = allowedCompanies.split(",");
                String[] CustCompID_New = new String[array.length];
                String[] UserCompany_new = new String[array.length];
                String[] FeeType_New = new String[array.length];
                // Each server entry whose id equals an allowed id goes to that id's position. For
                // example, allowed "5,9" and server ids {9,3,5} give {5,9} with names reordered to
                // match; an allowed id the server did not return leaves null slots, and the string
                // comparison does not trim spaces.
                for (int i = 0; i < CustCompID.length; i++) {
                    for (int j = 0; j < array.length; j++) {
                        if (CustCompID[i].equals(array[j])) {
                            CustCompID_New[j] = CustCompID[i];
                            UserCompany_new[j] = clientName[i];
                            FeeType_New[j] = FeeType[i];
                        }
                    }
                }
                strFeeType = FeeType_New;
                StrClientID = CustCompID_New;
                Util.setAlertDialogSearch(tvClientName, ivSelectClientName,ivTickClientName, context,
                        activity, "Client Name", UserCompany_new,CustCompID_New);
            }
        } else {
            strFeeType = FeeType;
            StrClientID = CustCompID;

            Util.setAlertDialogSearch(tvClientName, ivSelectClientName,ivTickClientName, context,
                    activity, "Client Name", clientName,CustCompID);
        }
    }

    public static void loadClientCity(String[] vClientCity,String[] strClientCityID) {
        Util.setAlertDialogSearch(tvClientCity, ivClientCity,ivTickClientCity, context,
                activity, res.getString(R.string.client_city), vClientCity,strClientCityID);
    }

    /**
     * The dialog callback stores the yard id as the tag before setting the label, and
     * jsonMakeForSubmit reads that tag for Repo jobs.
     */
    private void loadYardName(String[] name, String[] id) {
        new ViewHelper().setAlertDialogSearch(activity, context,
                "Yard Name", name, id, (tag, label) -> {
                    new ViewHelper().setTag(tag,tvYardName);
                    new ViewHelper().setLabel(label,tvYardName,ivSelectYardName,ivTickYardName);
                }
        );
    }

    /**
     * Looks up the fee type in the local database by the displayed client name and the vehicle
     * type label.
     */
    private String getFeesType(String vehicle_type) {
        String clientName = tvClientName.getText().toString();
        return dbAdapter.getFeesTypeBasedOnClientNameAndVehicleType(clientName,vehicle_type);
    }
    /**
     * Both submit buttons create the job on the server, and the push button takes the push path;
     * any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btPushToAI:
                callLeadCreateButton(false);
                break;
            case R.id.btSubmitJob:
            case R.id.btSubmitJob2:
                callLeadCreateButton(true);
                break;
            default: break;
        }
    }

    /**
     * Clears the type back to the "Select" hint and hides both sections with INVISIBLE, so they
     * keep their space. The cleared text also fires the vehicle-type watcher, which clears the
     * category.
     */
    public static void clearVehInsType() {
        tvVehicleType.setText("");
        tvVehicleType.setHint("Select");
        ivTickVehicleType.setVisibility(View.GONE);
        ivSelectVehicleType.setVisibility(View.VISIBLE);

        llRetail.setVisibility(View.INVISIBLE);
        llRepo.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the grey hint and the select arrow on the customer city field.
     */
    public static void clearCustCity() {
        tvCustCity.setHintTextColor(Color.parseColor("#B7B7B7"));
        tvCustCity.setText("");
        ivSelectCustCity.setVisibility(View.VISIBLE);
        ivTickCustCity.setVisibility(View.GONE);
    }

    /**
     * Clears the free-text area input, which clearFields leaves alone.
     */
    public static void clearCustArea() {
        etCustArea.setHintTextColor(Color.parseColor("#B7B7B7"));
        etCustArea.setText("");
    }

    /**
     * Clears the pin input and restores its grey hint.
     */
    public static void clearCustomerPinCode() {
        etCustPin.setHintTextColor(Color.parseColor("#B7B7B7"));
        etCustPin.setText("");
    }

    // true when the allowed companies value holds exactly one company id
    private boolean isAllowedCompanyJustSingleNumericID(String allowedCompany) {
        // Returns false for null, blank, "A" or any value containing a comma, and true for
        // anything else, whether or not it is made of digits. For example "12" gives true, "12,15"
        // gives false, and " 12 " gives true but reaches callers untrimmed.
        if(allowedCompany == null || "".equalsIgnoreCase(allowedCompany.trim()) ||
                "A".equalsIgnoreCase(allowedCompany.trim()) || allowedCompany.contains(",") ) {
            return false;
        }
        return true;
    }

    // true when the selected client is client 144 and the login belongs to client 228
    private boolean isEsskayClient(String clientName) {
        String allow_company = clientName;

        // The id comes from the local client table by exact name, and the login id is the one read
        // from preferences in initView.
        if(AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(allow_company).equals("144")
                && clientIdBasedOnLogin.equals("228"))
            return true;
        else
            return false;
    }

}
