/*
 * Shows a job list in a RecyclerView, built from a job-list reply passed to the static
 * prepareMyJobData and from leads saved offline in the local database. The reply is cached in
 * staticJObj, so the category buttons and the search box re-filter it through shortList without
 * another request. Every rebuild ends in reloadData, which appends the offline leads and installs
 * a fresh adapter. The static callbacks rely on the views, context and activity that initView
 * stores, so initView must run before any of them. A long press on a row opens the remark and
 * reassign dialogs when online, or a local delete when offline; the surveyor names for reassigning
 * arrive through loadSurveyorList.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.in.telvotia.valuation.autoinspekt.Adapter.PIMyJobAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.ScreenRefreshDataUploadManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.VehicleCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.leads.ValuateNowController;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PIMyJobFragment extends Fragment {

    /**
     * Set in initView; the static methods use it because they have no instance to ask.
     */
    public static Context context;

    /**
     * The host activity, captured in initView; the dialogs check isFinishing() on it, and the web
     * calls and stored-value reads use it.
     */
    private static Activity activity;

    /**
     * Its spinner is switched off at the start of prepareMyJobData.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Count labels; tvCV shows the sum of the commercial, fe and ce counts.
     */
    private static TextView tvBike, tvCar, tvAuto, tvCV;

    private Button butBike, butAuto, butCar, butCV, butTractor, butCE;

    /**
     * Row behind each category button; the selected one gets the purple background and the rest
     * are white.
     */
    private static RelativeLayout rlBike, rlCar, rlAuto, rlCV, rlTractor, rlCE;

    /**
     * Rows currently shown. shortList and prepareMyJobData each replace it with a new list instead
     * of clearing it, and reloadData then appends the offline leads.
     */
    private static List<PIMyJob> myJobList = new ArrayList<>();

    private static PIMyJobAdapter mAdapter;

    private static RecyclerView recyclerView;

    private static View view;

    /**
     * Selected category tab, 0 to 6. It is kept across refreshes so that a new reply is filtered
     * the same way, and it is reset to 0 only when the view is created.
     */
    private static int intSelectVehi = 0;

    private static Fragment fragment;

    private static EditText editText;

    private RelativeLayout rlSearchBox;

    /**
     * Last reply given to prepareMyJobData; its "msg" array is what tab taps and searches
     * re-filter. It is null until the first reply, so a re-filter before then throws, and the
     * caller catches the exception.
     */
    public static JSONObject staticJObj;

    private static final String TAG = PIMyJobFragment.class.getSimpleName();

    /**
     * Fetched on first use in getOfflineCreatedLeads.
     */
    private static AISQLLiteAdapter dbAdapter;

    /**
     * Spinner of the most recently opened reassign dialog; loadSurveyorList fills whichever
     * spinner this field holds.
     */
    private static Spinner spValID;

    /**
     * Parallel arrays set by loadSurveyorList: StrIntID[i] is the ID for the name StrIntName[i].
     */
    private static String[] StrIntID, StrIntName;

    /**
     * The "mobile" value of the last reply that parsed through all its rows.
     */
    private static String strValMobNo;

    /**
     * Remark text built across RemarkPopUp and RemarkPopUp1; it is cleared on each long press.
     */
    private String ValRemark = "";

    /**
     * Surveyor ID matched from the spinner selection in the reassign dialog.
     */
    private String strSpID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.fragment_myjobs, container, false);
        view = view1;
        intSelectVehi = 0; // 0 shows all vehicle categories; 1 "2 Wheeler", 2 "3 Wheeler", 3 "4 Wheeler", 4 "CV"

        // initView also starts the background upload and the job-list request.
        initView(view1);

        return view1;
    }

    private void initView(final View view) {

        activity = getActivity();
        context = PIMyJobFragment.this.getContext();
        try {
            // If any one of the three permissions is missing, all three are requested together
            // with request code 1; the activity receives the result.
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int locationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            int storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED || locationPermission != PackageManager.PERMISSION_GRANTED || storagePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            Log.e(TAG, "initView: " + e.getMessage());
        }

        // Resets the stored "stepPlace" value to "0" each time this list is built.
        Util.setvalueAgainstKey(activity, "stepPlace", "0");

        butBike = (Button) view.findViewById(R.id.butBike);
        butAuto = (Button) view.findViewById(R.id.butAuto);
        butCar = (Button) view.findViewById(R.id.butCar);
        butCV = (Button) view.findViewById(R.id.butCV);
        butTractor = (Button) view.findViewById(R.id.butTractor);
        butCE = (Button) view.findViewById(R.id.butCE);
        Button butNewReport = (Button) view.findViewById(R.id.butNewReport);

        tvBike = (TextView) view.findViewById(R.id.tvBike);
        tvAuto = (TextView) view.findViewById(R.id.tvAuto);
        tvCar = (TextView) view.findViewById(R.id.tvCar);
        tvCV = (TextView) view.findViewById(R.id.tvCV);

        TextView tvTractor = (TextView) view.findViewById(R.id.tvTractor);
        TextView tvCE = (TextView) view.findViewById(R.id.tvCE);

        rlBike = (RelativeLayout) view.findViewById(R.id.rlBike);
        rlAuto = (RelativeLayout) view.findViewById(R.id.rlAuto);
        rlCar = (RelativeLayout) view.findViewById(R.id.rlCar);
        rlCV = (RelativeLayout) view.findViewById(R.id.rlCV);
        rlTractor = (RelativeLayout) view.findViewById(R.id.rlTractor);
        rlCE = (RelativeLayout) view.findViewById(R.id.rlCE);

        // The tractor and CE tabs and their counts are hidden, so only four categories can be
        // picked on screen, although onClicked still sets listeners for all six.
        rlTractor.setVisibility(View.GONE);
        rlCE.setVisibility(View.GONE);
        tvTractor.setVisibility(View.GONE);
        tvCE.setVisibility(View.GONE);

        rlSearchBox = (RelativeLayout) view.findViewById(R.id.rlSearchBox);
        // The search box starts hidden; the toolbar search icon toggles it.
        rlSearchBox.setVisibility(View.GONE);

        editText = (EditText) view.findViewById(R.id.editText);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        fragment = PIMyJobFragment.this.getParentFragment();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_myJob);
        // This first adapter wraps the initial list; reloadData replaces it with a new adapter for
        // every rebuilt list.
        mAdapter = new PIMyJobAdapter(myJobList, getContext(), activity);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // reloadData removes the divider at index 0 before adding its own, so repeated reloads
        // keep a single divider.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        butNewReport.setVisibility(View.GONE);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(int position) {
                // Guards against a position that no longer exists after the list was replaced or
                // shrank.
                if (myJobList == null || myJobList.size() <= 0 || myJobList.size() <= position) {
                    return;
                }
                PIMyJob myJob = myJobList.get(position);
                // Starts a fresh remark, because the remark dialogs append to this field.
                ValRemark = "";
                // Online, the row offers a remark or a reassign; offline, it offers removing the
                // locally saved lead instead.
                if (Util.isConnectingToInternet(null)) {
                    MyJobPopUp(myJob.getInt_id(), myJob.getInt_refno());
                } else {
                    showRejectPopup(myJob.getInt_id());
                }
            }
        }));

        // The toolbar icon belongs to PIMainscreen, so setting the listener here replaces any
        // earlier one, and the most recently built view owns it.
        PIMainscreen.toolbar_search.setOnClickListener(v -> {
            if (rlSearchBox.getVisibility() == View.VISIBLE)
                rlSearchBox.setVisibility(View.GONE);
            else
                rlSearchBox.setVisibility(View.VISIBLE);
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing the text, re-runs the filter.
                if (s != null) {
                    try {
                        // Filters the cached reply with the current tab. An empty box matches
                        // every row, because contains("") is true.
                        shortList(staticJObj.getJSONArray("msg"), intSelectVehi);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Code here will run in UI thread

            new ScreenRefreshDataUploadManager().performTasksInBackgroundIncludeVideoUpload();

            callMyJobs();
        });

        onClicked();

        // On first show the upload runs on a worker thread, while the callMyJobs call below runs
        // at once on the UI thread without waiting for it.
        new Thread(() -> {
            try {
                new ScreenRefreshDataUploadManager().performTasksInBackgroundIncludeVideoUpload();

            } catch (Exception e) {
                try {
                    Log.e(TAG, "Exception in calling ScreenRefreshDataUploadManager() and callMyJobs() : " + e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();

        callMyJobs();
    }

    /**
     * Sends the same "PIMyJob" request as callMyJobs, but without the pause; it is static, so it
     * needs no instance.
     */
    public static void PageReload() {
        JSONObject obj = jsonMake();
        String urlPart = "PIMyJob";
        WebServicesCall.webCall(activity, context, obj, urlPart);
    }

    private void callMyJobs() {
        try {
            // Pauses the calling thread for 500 ms first; when called from the refresh listener,
            // that thread is the UI thread.
            Thread.sleep(500);
            JSONObject obj = jsonMake();
            String urlPart = "PIMyJob";
            WebServicesCall.webCall(activity, context, obj, urlPart);

        } catch (Exception e) {
            Log.e(TAG, "Exception in callMyJobs() : " + e.getMessage());
        }
    }

    /**
     * Returns every tab to its unselected icon and a white row, so the listener that calls it can
     * then mark only its own tab.
     */
    private void clearButton() {
        butBike.setBackgroundResource(R.drawable.bike);
        butAuto.setBackgroundResource(R.drawable.auto);
        butCar.setBackgroundResource(R.drawable.car);
        butCV.setBackgroundResource(R.drawable.cv);
        butTractor.setBackgroundResource(R.drawable.tractor);
        butCE.setBackgroundResource(R.drawable.ce);

        rlBike.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlAuto.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlCar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlCV.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlTractor.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rlCE.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    private void onClicked() {

        // Each tab sets intSelectVehi to its code (bike 1, auto 2, car 3, CV 4, tractor 5, CE 6)
        // and then re-filters the cached reply. The code stays set for later searches and replies.
        butBike.setOnClickListener(v -> {
            clearButton();
            butBike.setBackgroundResource(R.drawable.sbike);
            rlBike.setBackgroundColor(Color.parseColor("#B515BB"));

            try {
                intSelectVehi = 1;
                shortList(staticJObj.getJSONArray("msg"), intSelectVehi);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        butAuto.setOnClickListener(v -> {
            clearButton();
            butAuto.setBackgroundResource(R.drawable.sauto);
            rlAuto.setBackgroundColor(Color.parseColor("#B515BB"));
            try {
                intSelectVehi = 2;
                shortList(staticJObj.getJSONArray("msg"), intSelectVehi);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        butCar.setOnClickListener(v -> {
            clearButton();
            butCar.setBackgroundResource(R.drawable.scar);
            rlCar.setBackgroundColor(Color.parseColor("#B515BB"));

            try {
                intSelectVehi = 3;
                shortList(staticJObj.getJSONArray("msg"), intSelectVehi);

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        butCV.setOnClickListener(v -> {
            clearButton();
            butCV.setBackgroundResource(R.drawable.scv);
            rlCV.setBackgroundColor(Color.parseColor("#B515BB"));

            try {
                intSelectVehi = 4;
                shortList(staticJObj.getJSONArray("msg"), intSelectVehi);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        butTractor.setOnClickListener(v -> {
            clearButton();
            butTractor.setBackgroundResource(R.drawable.stractor);
            rlTractor.setBackgroundColor(Color.parseColor("#B515BB"));

            try {
                intSelectVehi = 5;
                shortList(staticJObj.getJSONArray("msg"), intSelectVehi);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        butCE.setOnClickListener(v -> {
            clearButton();
            butCE.setBackgroundResource(R.drawable.sce);
            rlCE.setBackgroundColor(Color.parseColor("#B515BB"));

            try {
                intSelectVehi = 6;
                shortList(staticJObj.getJSONArray("msg"), intSelectVehi);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

    }

    /**
     * Rebuilds myJobList from a cached "msg" array by tab and search text together, then shows it
     * again. A row is kept when its category passes conditionCheck (skipped for tab 0) and the
     * search text, ignoring case, occurs in cus_veh_regno or lead_reqno; for example, "mh12" keeps
     * "MH12AB1234". A JSONException on any row stops the loop and skips reloadData, so the screen
     * keeps its previous adapter.
     */
    private static void shortList(JSONArray msg, int Selectposition) {

        JSONObject json = null;

        try {
            myJobList = new ArrayList<>();
            for (int i = 0; i < msg.length(); i++) {
                json = new JSONObject(msg.getString(i));

                // Optional fields fall back to "" when the key is absent, and inspection_mode
                // falls back to 3. Every other key is required, and a missing one throws.
                String paymentMode = json.has("payment_mode") ? json.getString("payment_mode") : "";
                String feesAmount = json.has("fees_amount") ? json.getString("fees_amount") : "";
                String cashConvenience = json.has("cash_convenience") ? json.getString("cash_convenience") : "";
                String cashToBeCollected = json.has("cash_to_be_collected") ? json.getString("cash_to_be_collected") : "";
                String extraKm = json.has("extra_km") ? json.getString("extra_km") : "";
                int inspectionMode = json.has("inspection_mode") ? json.getInt("inspection_mode") : 3;

                // Uses "mmv" when make_name is empty or the text "null". Otherwise it joins make,
                // model and variant with spaces as they are, so a "null" model stays in the text,
                // unlike in prepareMyJobData.
                String mmv = json.getString("make_name").equals("") || json.getString("make_name").equals("null") ? json.getString("mmv") : json.getString("make_name") + " " + json.getString("model_name") + " " + json.getString("variant_name");

                if (Selectposition != 0) {
                    Log.e(TAG, "if");
                    if (conditionCheck(json.getInt("veh_cat"), Selectposition)) {
                        if (json.getString("cus_veh_regno").toLowerCase().contains(editText.getText().toString().toLowerCase()) || json.getString("lead_reqno").toLowerCase().contains(editText.getText().toString().toLowerCase())) {
                            // getInt on the IDs means that a non-numeric int_id, int_refno,
                            // int_status or insurer_id throws and ends the rebuild.
                            PIMyJob pmj = new PIMyJob(String.valueOf(json.getInt("int_id")),
                                    String.valueOf(json.getInt("int_refno")),
                                    String.valueOf(json.getInt("int_status")),
                                    String.valueOf(json.getInt("insurer_id")),
                                    json.getString("cus_veh_regno"),
                                    "",
                                    json.getString("insured_name"),
                                    json.getString("insured_address"),
                                    json.getString("insured_mobile"),
                                    "",
                                    "",
                                    json.getString("inspect_location"),
                                    json.getString("inspect_type"),
                                    json.getString("int_date"),
                                    json.getString("agent_mobile_no"),
                                    json.getString("ins_name"),
                                    json.getString("ins_division_name"),
                                    json.getString("branch_name"),
                                    String.valueOf(json.getString("veh_cat")),
                                    String.valueOf(json.getString("step_status")),
                                    json.getString("appointment_at"),
                                    mmv, paymentMode, feesAmount, cashConvenience, cashToBeCollected, extraKm, inspectionMode);
                            pmj.setLocationType(json.getInt("location_type"));
                            myJobList.add(pmj);
                        }
                    }
                } else {
                    Log.e(TAG, "Else");
                    if (json.getString("cus_veh_regno").toLowerCase().contains(editText.getText().toString().toLowerCase()) || json.getString("lead_reqno").toLowerCase().contains(editText.getText().toString().toLowerCase())) {
                        PIMyJob pmj = new PIMyJob(String.valueOf(json.getInt("int_id")),
                                String.valueOf(json.getInt("int_refno")),
                                String.valueOf(json.getInt("int_status")),
                                String.valueOf(json.getInt("insurer_id")),
                                json.getString("cus_veh_regno"),
                                "",
                                json.getString("insured_name"),
                                json.getString("insured_address"),
                                json.getString("insured_mobile"),
                                "",
                                "",
                                json.getString("inspect_location"),
                                json.getString("inspect_type"),
                                json.getString("int_date"),
                                json.getString("agent_mobile_no"),
                                json.getString("ins_name"),
                                json.getString("ins_division_name"),
                                json.getString("branch_name"),
                                String.valueOf(json.getString("veh_cat")),
                                String.valueOf(json.getString("step_status")),
                                json.getString("appointment_at"),
                                mmv, paymentMode, feesAmount, cashConvenience, cashToBeCollected, extraKm, inspectionMode);
                        pmj.setLocationType(json.getInt("location_type"));
                        myJobList.add(pmj);
                    }
                }
            }
            // The adapter is notified first; reloadData then appends the offline leads and
            // installs a fresh adapter over the new list.
            mAdapter.notifyDataSetChanged();
            reloadData();

        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
    }

    // the CV tab (4) also covers vehicle categories 5 and 6
    private static boolean conditionCheck(int vehCat, int Selectposition) {

        // For example, vehCat 6 passes tab 4 and tab 6, but vehCat 4 does not pass tab 6, and tab
        // 0 never reaches this check.
        return (Selectposition == 4 && (vehCat == 4 || vehCat == 5 || vehCat == 6)) || vehCat == Selectposition;
    }

    private static void reloadData() {
        // Offline leads are appended to whatever the rebuild produced, with no tab or search
        // filter, so they appear on every tab and for every search.
        getOfflineCreatedLeads(myJobList);
        // A new adapter and a new layout manager are created on every reload instead of reusing
        // the ones from initView.
        mAdapter = new PIMyJobAdapter(myJobList, context, activity);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // Drops the previous divider first so that dividers do not pile up across reloads.
        if (recyclerView.getItemDecorationCount() > 0)
            recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Turns each locally stored "AddMyJobInsurance" step row into a job and appends it to the list
     * passed in. The parameter shadows the static field. A row that throws is skipped, and the
     * rows after it are still read.
     */
    private static void getOfflineCreatedLeads(List<PIMyJob> myJobList) {
        // Fetched here because this static path can run before anything else sets the field.
        if (dbAdapter == null)
            dbAdapter = AISQLLiteAdapter.getInstance();

        try {
            List<Map<String, String>> offlineCreatedLeads = dbAdapter.getAIStepsAll("AddMyJobInsurance");

            // Master data of insurance companies, used to turn each saved insurer_id into a
            // display name.
            MasterDataStore<?> insuranceCompany = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordInsuranceCompany.class);

            for (Map<String, String> lead : offlineCreatedLeads) {
                try {
                String jsonObj = lead.get("json_object");
                Log.i(TAG, "getOfflineCreatedLeads: " + jsonObj);
                JSONObject json = new JSONObject(jsonObj);

                String paymentMode = json.has("payment_mode") ? json.getString("payment_mode") : "";
                String feesAmount = json.has("fees_amount") ? json.getString("fees_amount") : "";
                String cashConvenience = json.has("cash_convenience") ? json.getString("cash_convenience") : "";
                String cashToBeCollected = json.has("cash_to_be_collected") ? json.getString("cash_to_be_collected") : "";
                String extraKm = json.has("extra_km") ? json.getString("extra_km") : "";
                int inspectionMode = json.has("inspection_mode") ? json.getInt("inspection_mode") : 3;

                String insurerName = insuranceCompany.getNameFromID(json.getString("insurer_id"));
                // mob_lead_id serves as both the ID and the reference number. Status, division,
                // branch, appointment and make are empty, the location is "NA" and the step is
                // "0".
                PIMyJob pmj = new PIMyJob(String.valueOf(json.getString("mob_lead_id")),
                        String.valueOf(json.getString("mob_lead_id")),
                        "",
                        String.valueOf(json.getString("insurer_id")),
                        json.getString("cus_veh_regno"),
                        "",
                        json.getString("insured_name"),
                        json.getString("insured_address"),
                        json.getString("insured_mobile"),
                        "",
                        "",
                        "NA",
                        json.getString("inspect_type"),
                        json.getString("int_date"),
                        json.getString("agent_mobile_no"),
                        insurerName,
                        "",
                        "",
                        String.valueOf(json.getString("veh_cat")),
                        "0",
                        "", "", paymentMode, feesAmount, cashConvenience, cashToBeCollected, extraKm, inspectionMode);
                pmj.setLocationType(1);// fixed location type for offline-created leads
                myJobList.add(pmj);
                } catch (Exception e) {
                    Log.e(TAG, "getOfflineCreatedLeads: " + e.getMessage());
                }
            }

        } catch (Exception ex) {
            Log.e(TAG, "getOfflineCreatedLeads: " + ex.getMessage());
        }
    }

    /**
     * Records server reference numbers against lead IDs through SqlAdapterForDML, tagging each as
     * "Online Lead" with App_Type. For "AI" it reads "result" with lead_id and lead_reqno; any
     * other type reads "msg" with int_id and int_refno. An exception ends the loop, but pairs
     * already written stay written.
     */
    public static void prepareReferenceID(JSONObject jobj, String App_Type) {
        JSONArray msg;
        JSONObject json = null;
        try {
            SqlAdapterForDML dbAdapter = SqlAdapterForDML.getInstance();
            if (App_Type.equals("AI"))
                msg = jobj.getJSONArray("result");
            else
                msg = jobj.getJSONArray("msg");

            for (int i = 0; i < msg.length(); i++) {
                json = new JSONObject(msg.getString(i));
                if (App_Type.equals("AI"))
                    dbAdapter.updateRefIDInLeadIDsTable("Online Lead", json.getString("lead_id"), json.getString("lead_reqno"), App_Type);
                else
                    dbAdapter.updateRefIDInLeadIDsTable("Online Lead", json.getString("int_id"), json.getString("int_refno"), App_Type);
            }

        } catch (Exception ex) {
            Log.e(TAG, "prepareReferenceID: " + ex.getMessage());
        }
    }

    /**
     * Handles a job-list reply: it stops the refresh spinner, caches the reply for later
     * re-filtering, fills the count labels and rebuilds myJobList for the current tab. Unlike
     * shortList, it ignores the search text. reloadData runs even after a JSONException, so the
     * rows parsed before the failure are still shown along with the offline leads.
     */
    public static void prepareMyJobData(JSONObject jobj) {
        swipeRefreshLayout.setRefreshing(false);
        staticJObj = jobj;
        myJobList = new ArrayList<>();
        JSONArray msg;
        JSONObject json = null;
        try {
            // "count" is read as a string and parsed into its own object.
            JSONObject countJson = new JSONObject(jobj.getString("count"));
            tvBike.setText(String.valueOf(countJson.getInt("2w")));
            tvAuto.setText(String.valueOf(countJson.getInt("3w")));
            tvCar.setText(String.valueOf(countJson.getInt("4w")));
            // The CV label is the sum of three counts; for example, commercial 3, fe 1 and ce 2
            // show as 6.
            tvCV.setText(String.valueOf(countJson.getInt("commercial") + countJson.getInt("fe") + countJson.getInt("ce")));

            msg = jobj.getJSONArray("msg");
            for (int i = 0; i < msg.length(); i++) {
                json = new JSONObject(msg.getString(i));

                String paymentMode = json.has("payment_mode") ? json.getString("payment_mode") : "";
                String feesAmount = json.has("fees_amount") ? json.getString("fees_amount") : "";
                String cashConvenience = json.has("cash_convenience") ? json.getString("cash_convenience") : "";
                String cashToBeCollected = json.has("cash_to_be_collected") ? json.getString("cash_to_be_collected") : "";
                String extraKm = json.has("extra_km") ? json.getString("extra_km") : "";
                int inspectionMode = json.has("inspection_mode") ? json.getInt("inspection_mode") : 3;
                // A blank or "null" model or variant is left out, but its separating spaces
                // remain: make "Honda", model "null" and variant "VX" give "Honda  VX". A result
                // that trims to nothing becomes "NA".
                String make = json.getString("make_name").equals("") || json.getString("make_name").equals("null") ?
                        json.getString("mmv") :
                        json.getString("make_name") + " " + (json.getString("model_name").equals("") || json.getString("model_name").equals("null")
                                ? "" : json.getString("model_name")) + " " + (json.getString("variant_name").equals("") || json.getString("variant_name").equals("null")
                                ? "" : json.getString("variant_name"));
                make = make.trim().equals("") ? "NA" : make;
                // Only the category filter applies here; the search text is applied only when
                // shortList runs.
                if (intSelectVehi != 0) {
                    int vehCat = json.getInt("veh_cat");
                    int selectedVehCat = intSelectVehi;
                    if (conditionCheck(vehCat, selectedVehCat)) {
                        PIMyJob pmj = new PIMyJob(String.valueOf(json.getString("int_id")),
                                String.valueOf(json.getString("int_refno")),
                                String.valueOf(json.getString("int_status")),
                                String.valueOf(json.getString("insurer_id")),
                                json.getString("cus_veh_regno"),
                                "",
                                json.getString("insured_name"),
                                json.getString("insured_address"),
                                json.getString("insured_mobile"),
                                "",
                                "",
                                json.getString("inspect_location"),
                                json.getString("inspect_type"),
                                json.getString("int_date"),
                                json.getString("agent_mobile_no"),
                                json.getString("ins_name"),
                                json.getString("ins_division_name"),
                                json.getString("branch_name"),
                                String.valueOf(json.getString("veh_cat")),
                                String.valueOf(json.getString("step_status")),
                                json.getString("appointment_at"), make, paymentMode, feesAmount, cashConvenience, cashToBeCollected, extraKm, inspectionMode);
                        pmj.setLocationType(json.getInt("location_type"));
                        myJobList.add(pmj);
                    }
                } else {
                    PIMyJob pmj = new PIMyJob(String.valueOf(json.getInt("int_id")),
                            json.getString("int_refno"),
                            String.valueOf(json.getInt("int_status")),
                            String.valueOf(json.getInt("insurer_id")),
                            json.getString("cus_veh_regno"),
                            "",
                            json.getString("insured_name"),
                            json.getString("insured_address"),
                            json.getString("insured_mobile"),
                            "",
                            "",
                            json.getString("inspect_location"),
                            json.getString("inspect_type"),
                            json.getString("int_date"),
                            json.getString("agent_mobile_no"),
                            json.getString("ins_name"),
                            json.getString("ins_division_name"),
                            json.getString("branch_name"),
                            String.valueOf(json.getString("veh_cat")),
                            String.valueOf(json.getString("step_status")),
                            json.getString("appointment_at"), make, paymentMode, feesAmount, cashConvenience, cashToBeCollected, extraKm, inspectionMode);
                    pmj.setLocationType(json.getInt("location_type"));
                    myJobList.add(pmj);
                }
            }
            mAdapter.notifyDataSetChanged();
            // "mobile" is read after the rows, so a failing row leaves strValMobNo unchanged.
            strValMobNo = jobj.getString("mobile");
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "prepareMyJobData: " + e.getMessage());
        }

        reloadData();
    }

    /**
     * Request body that carries only the stored access token; if the put fails, the object is
     * returned without the token.
     */
    private static JSONObject jsonMake() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Body for "intimationReassign": the access token, the intimation ID, the chosen surveyor ID
     * and the remark typed in the dialog.
     */
    private static JSONObject jsonMakeforReassign(String int_id, String surveyor_id, String scheduler_remarks) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jobj.put("int_id", int_id);
            jobj.put("surveyor_id", surveyor_id);
            jobj.put("scheduler_remarks", scheduler_remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Body for the "Remarks" call. It reads ValRemark at call time, so it must run after both
     * remark dialogs have appended to it.
     */
    private JSONObject jsonMakeforRemark(String int_id) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jobj.put("lead_id", int_id);
            jobj.put("remarks", ValRemark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * First long-press dialog for an online row. Remark starts the two-step remark choice, and
     * Reassign opens the one-argument overload with the surveyor dialog. The dialog is shown only
     * while the activity is not finishing.
     */
    private void MyJobPopUp(final String int_id, String Int_refno) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Ref No : " + Int_refno);
        builder.setMessage("Do you want select_arrow_right below option:\n");
        builder.setPositiveButton("Remark", (dialog, which) -> {
            RemarkPopUp(int_id);
            dialog.dismiss();
        });
        builder.setNegativeButton("Reassign", (dialog, which) -> {
            MyJobPopUp(int_id);
            dialog.dismiss();
        });

        if (!activity.isFinishing())
            builder.show();
    }

    /**
     * Reassign dialog: it sends "getSurveyorList" and is shown straight away, so its spinner stays
     * empty until loadSurveyorList fills it.
     */
    private void MyJobPopUp(final String p_intId) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.popup_reassign);
        dialog.setTitle("Reassign");

        spValID = (Spinner) dialog.findViewById(R.id.spValID);
        final TextView tvIntID = (TextView) dialog.findViewById(R.id.tvIntID);
        final EditText edRemark = (EditText) dialog.findViewById(R.id.edRemark);

        JSONObject jobj = jsonMake();

        String Urlpart = "getSurveyorList";

        WebServicesCall.webCall(activity, context, jobj, Urlpart);

        tvIntID.setText(p_intId);

        Button dialogButton = (Button) dialog.findViewById(R.id.butSubmit);
        dialogButton.setOnClickListener(v -> {
            try {
                // If the list has not been loaded, the spinner has no selection and
                // getSelectedItem() returns null; the exception is caught and logged, and the
                // dialog stays open.
                String strsp = spValID.getSelectedItem().toString();
                if (edRemark.getText().toString().equals("")) {
                    Util.alertMessage(activity, "Please enter remarks");
                    return;
                }
                // Maps the chosen name back to its ID by position in the parallel arrays; with
                // duplicate names, the last match wins.
                for (int i = 0; i < StrIntID.length; i++) {
                    if (StrIntName[i].equals(strsp))
                        strSpID = StrIntID[i];
                }
                // The reassign request is sent only when there is both an intimation ID and a
                // surveyor ID; the dialog closes either way.
                if (!p_intId.equals("") && !strSpID.equals("")) {
                    JSONObject jobj1 = jsonMakeforReassign(p_intId, strSpID, edRemark.getText().toString());

                    String Urlpart1 = "intimationReassign";

                    WebServicesCall.webCall(getActivity(), getContext(), jobj1, Urlpart1);
                }

                dialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "onClick: ");
            }
        });

        if (!activity.isFinishing())
            dialog.show();
    }

    /**
     * The old QC lists' edit of an insurance lead (PIMainscreen.strLeadId): opens its screen for
     * the saved step on the category's step screens, as Valuate Now does.
     */
    public static void loadPage2WPI(String step) {
        loadPagePI(VehicleCategory.TWO_WHEELER, step);
    }

    public static void loadPage3WPI(String step) {
        loadPagePI(VehicleCategory.THREE_WHEELER, step);
    }

    public static void loadPageFWPI(String step) {
        loadPagePI(VehicleCategory.FOUR_WHEELER, step);
    }

    public static void loadPageCVPI(String step) {
        loadPagePI(VehicleCategory.COMMERCIAL_VEHICLE, step);
    }

    public static void loadPageFEPI(String step) {
        loadPagePI(VehicleCategory.FARM_EQUIPMENT, step);
    }

    public static void loadPageCEPI(String step) {
        loadPagePI(VehicleCategory.COMMERCIAL_EQUIPMENT, step);
    }

    /**
     * Builds a bare PIMyJob that holds only the lead ID from PIMainscreen.strLeadId, the category
     * and the step. It hands this to ValuateNowController, which opens it in the R.id.frame
     * container.
     */
    private static void loadPagePI(VehicleCategory category, String step) {
        PIMyJob lead = new PIMyJob();
        lead.setInt_id(PIMainscreen.strLeadId);
        lead.setVeh_cat(category.toString());
        lead.setLeadStep(step);
        new ValuateNowController().valuateNow(R.id.frame, lead, MyApplication.getInstance());
    }

    /**
     * Stores the ID and name arrays, which pair up by index, and shows the names in the current
     * reassign spinner. spValID must already be set, so a reassign dialog has to be opened first.
     */
    public static void loadSurveyorList(String[] strId, String[] strName) {
        StrIntID = strId;
        StrIntName = strName;

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, strName);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spValID.setAdapter(spinnerArrayAdapter);
    }

    /**
     * First remark step: appends the chosen reason to ValRemark and opens the status step.
     * Dismissing the dialog without a choice sends nothing.
     */
    private void RemarkPopUp(final String intID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = "Remark for Lead ID " + intID;
        builder.setTitle(title);
        final String[] items = {
                "Customer no not reachable",
                "Customer no is wrong",
                "Customer didn’t pick the call",
                "Lead cancelled by executive",
                "Vehicle already inspected",
                "Customer not interested",
                "Customer postponed",
                "Location changed",
                "Customer outoff station",
                "Vehicle in service center",
                "Vehicle category incorrect",
                "Fee is not received",
                "Others"};
        builder.setItems(items, (dialog, which) -> {
            ValRemark = ValRemark + items[which];
            dialog.dismiss();
            RemarkPopUp1(intID);
        });
        builder.show();
    }

    private void RemarkPopUp1(final String intID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = "Remark Status for Lead ID " + intID;
        builder.setTitle(title);
        final String[] items = {"Inform to Executive", "Not Informed", "Executive No Not reachable"};
        // Completes the remark as "reason , status", for example "Customer postponed , Not
        // Informed", and posts it with the lead ID to "Remarks".
        builder.setItems(items, (dialog, which) -> {
            ValRemark = ValRemark + " , " + items[which];
            dialog.dismiss();

            JSONObject jobj = jsonMakeforRemark(intID);

            String Urlpart = "Remarks";

            WebServicesCall.webCall(getActivity(), getContext(), jobj, Urlpart);

        });
        builder.show();
    }

    /**
     * Offline long-press action: Reject deletes the locally saved "AddMyJobInsurance" step row for
     * this ID and then requests the job list again, while Cancel only closes the dialog. For
     * offline leads the ID is their mob_lead_id.
     */
    private void showRejectPopup(String intID) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Remove From My Job");
        String message = String.format("Do you want to Remove for %s ? \n", intID);
        builder.setMessage(message);
        builder.setPositiveButton("Reject", (dialog, which) -> {
            dialog.dismiss();
            SqlAdapterForDML dbAdapter = SqlAdapterForDML.getInstance();
            try {
                // A failed delete is only logged, and the list is requested again anyway.
                dbAdapter.deleteAISteps(intID, "AddMyJobInsurance");
            } catch (Exception ex) {
                Log.e(TAG, "showRejectPopup:Exception ");
            }
            callMyJobs();
        });

        builder.setNeutralButton("Cancel", (dialog, which) -> {
            dialog.cancel();

        });

        builder.show();
    }
}
