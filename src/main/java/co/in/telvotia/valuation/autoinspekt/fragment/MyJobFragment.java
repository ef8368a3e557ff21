/*
 * Shows a list of jobs fetched through the MyJob web call and merged with leads created on the
 * device and kept in the local database. The response given to prepareMyJobData is cached in
 * static state. Six category buttons and a search box re-filter that cached result through
 * shortList, and every rebuild goes through reloadData, which appends the offline leads and
 * installs a fresh adapter. A long press opens dialogs that build a remark, reject a lead or
 * change its location and send it through the Remarks call; offline, the long press deletes the
 * local lead instead. The static loadPage methods open the step screen that matches a job's lead
 * step, replacing the R.id.frame container, and all of them rely on the static activity, context
 * and FragmentManager set in initView, so the fragment's view must be created first.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.Adapter.MyJobAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.ScreenRefreshDataUploadManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordState;
import co.in.telvotia.valuation.autoinspekt.dialog.ViewImageDialog;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.RetailValuationStepFour;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailBCFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailCVValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFEValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailTwoValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree4WTMF;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeCE;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeMFC;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoMFC;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.MyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThree4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwo4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep2;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep3;
import androidx.recyclerview.widget.DividerItemDecoration;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its list state in static fields so the static loaders, callMyJobs and prepareMyJobData can
 * reach the current RecyclerView, adapter and FragmentManager without an instance. Every
 * onCreateView overwrites these fields, so they refer to the most recently created view.
 */
public class MyJobFragment extends Fragment {
    /**
     * Replaced by a new list in shortList and prepareMyJobData, then extended with offline leads
     * in reloadData. The long-press handler reads it by adapter position, so it must hold the same
     * rows, in the same order, as the adapter currently shows.
     */
    private static List<MyJob> myJobList = new ArrayList<>();
    /**
     * Replaced by a new instance on every reloadData call. The instance built in initView is used
     * only until the first reload.
     */
    private static MyJobAdapter mAdapter;
    private static RecyclerView recyclerView;
    private static EditText editText;
    private static TextView tvBike, tvAuto, tvCar, tvCV, tvTractor, tvCE;
    /**
     * Current category filter. 0 shows every category, and the bike, auto, car, CV, tractor and CE
     * buttons set 1 to 6 in that order. It is compared with each row's vehicle_cat in both
     * shortList and prepareMyJobData.
     */
    private static int intSelectVehi = 0;
    /**
     * Public and static. prepareMyJobData stops its spinner as the first thing it does.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Per-instance views that are only touched by clearButton and the click handlers, unlike the
     * static count labels above, which prepareMyJobData writes.
     */
    private Button butBike, butAuto, butCar, butCV, butTractor, butCE;
    private RelativeLayout rlBike, rlAuto, rlCar, rlCV, rlTractor, rlCE, rlSearchBox;
    /**
     * Static context references, set in initView and read by the static loaders, dialogs and web
     * calls.
     */
    private static Activity activity;
    private static Fragment fragment;
    private static Context context;
    /**
     * The last response passed to prepareMyJobData. The category buttons and the search box
     * re-filter its result array. It is null until the first response, and until then those
     * handlers throw and only log.
     */
    private static JSONObject staticJObj;
    /**
     * Taken from the response's mobile key, and only when its result array is non-empty. It is
     * handed to every adapter that reloadData builds.
     */
    private static String strValMobNo;
    private static final String TAG = MyJobFragment.class.getSimpleName();
    /**
     * valRemark collects the remark text sent with the Remarks call. strStateID and strCityID hold
     * the ids picked in the location dialog. strTemp1 and strTemp2 hold the lead's stored state
     * and city ids, which are used to preselect the spinners.
     */
    private String valRemark = "", strRemarkText = "", strStateID = "", strCityID = "", strTemp1 = "", strTemp2 = "";
    /**
     * Public and static, and only ever set to true in this class, when a location change is
     * submitted.
     */
    public static boolean locationCalled = false;
    private static FragmentManager fragmentM;
    /**
     * Lead type passed to getStepStatusInThreeSteps for offline leads. The offline rows themselves
     * are read and deleted under the separate type "AddMyJob".
     */
    private static final String AI_LEAD_TYPE = "AI";


    /**
     * Resets the category filter to 0 before initView runs. The field is static and may still hold
     * an earlier selection, so without this reset a new view could start filtered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myjobs, container, false);
        intSelectVehi = 0;
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Wires the whole screen in order: it captures the static context references, requests
     * permissions, binds views, builds an initial adapter and decides whether the create button is
     * visible. It then attaches the list, search, refresh and category listeners, starts a
     * background upload and issues the first MyJob fetch. The static fields it sets must be in
     * place before any static loader or callMyJobs runs.
     */
    private void initView(View view) {
        activity = getActivity();
        context = getContext();

        // Stores stepDetail as "0" every time the screen is built. The step-one loaders open step
        // two directly only when this value equals "2"; otherwise they show the View Image /
        // Valuate Now dialog.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "0");

        try {
            int locationPermission, writeExternalPermission;
            int cameraPermission;

            cameraPermission = ContextCompat.checkSelfPermission(activity, CAMERA);
            locationPermission = ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION);
            writeExternalPermission = ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE);

            // If any one of the three permissions is missing, all three are requested together
            // under request code 1, including any that are already granted.
            if ((cameraPermission != PackageManager.PERMISSION_GRANTED) || (locationPermission != PackageManager.PERMISSION_GRANTED) || (writeExternalPermission != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{CAMERA, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            // A failure here is only logged, and view setup continues.
            Log.e(TAG, "initView: " + e.getMessage());
        }


        butBike = view.findViewById(R.id.butBike);
        butAuto = view.findViewById(R.id.butAuto);
        butCar = view.findViewById(R.id.butCar);
        butCV = view.findViewById(R.id.butCV);
        butTractor = view.findViewById(R.id.butTractor);
        butCE = view.findViewById(R.id.butCE);
        Button butCreate = view.findViewById(R.id.butNewReport);

        tvBike = view.findViewById(R.id.tvBike);
        tvAuto = view.findViewById(R.id.tvAuto);
        tvCar = view.findViewById(R.id.tvCar);
        tvCV = view.findViewById(R.id.tvCV);
        tvTractor = view.findViewById(R.id.tvTractor);
        tvCE = view.findViewById(R.id.tvCE);

        rlBike = view.findViewById(R.id.rlBike);
        rlAuto = view.findViewById(R.id.rlAuto);
        rlCar = view.findViewById(R.id.rlCar);
        rlCV = view.findViewById(R.id.rlCV);
        rlTractor = view.findViewById(R.id.rlTractor);
        rlCE = view.findViewById(R.id.rlCE);

        rlSearchBox = view.findViewById(R.id.rlSearchBox);
        editText = view.findViewById(R.id.editText);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Kept static so the loadPage methods can replace R.id.frame without holding an instance
        // of this fragment.
        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        recyclerView = view.findViewById(R.id.recycler_view_myJob);
        // The initial adapter covers whatever the static list holds right now, which may be empty
        // or left over from an earlier view. reloadData replaces it once data arrives.
        mAdapter = new MyJobAdapter(myJobList, getParentFragment(), getContext(), activity, "9000000001");

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(mLayoutManager);
        // Adds the first divider to this RecyclerView. reloadData adds one only when the
        // decoration count is 0, so repeated reloads do not stack dividers.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        // The create button is shown only when the stored usertype equals "10" and the stored
        // clientid differs from the MFC_Client_ID string resource. Every other combination hides
        // it.
        if (Util.getstringvaluefromkey(getActivity(), "usertype").equals("10")) {
            if (Util.getstringvaluefromkey(getActivity(), "clientid").equals(context.getResources().getString(R.string.MFC_Client_ID))) {
                butCreate.setVisibility(View.GONE);
            } else {
                butCreate.setVisibility(View.VISIBLE);
            }
        } else {
            butCreate.setVisibility(View.GONE);
        }

        // Taps do nothing. A long press on a row opens the per-lead action dialogs.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(int position) {
                try {
                    // The position indexes the static list, so this relies on that list matching
                    // the adapter's rows. An out-of-range index throws and is only logged.
                    MyJob mJob = myJobList.get(position);
                    // Starts each new remark from an empty string, because the dialogs that follow
                    // append to valRemark.
                    valRemark = "";

                    // With connectivity, the menu offering remark, reject and location change
                    // opens for the server lead ID. Without connectivity, only the local reject
                    // dialog is offered, and it deletes the offline row.
                    if (Util.isConnectingToInternet(null)) {
                        remarkPopUp(mJob.getID(), mJob.getRefNo());
                    } else {
                        showRejectPopup(mJob.getID());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onLongClick: " + e.getMessage());
                }
            }
        }));


        // Toggles the search box between VISIBLE and GONE. Hiding the box does not clear its text
        // or undo the current filter.
        Mainscreen.toolbar_search.setOnClickListener(v -> {
            if (rlSearchBox.getVisibility() == View.VISIBLE) {
                rlSearchBox.setVisibility(View.GONE);
            } else {
                rlSearchBox.setVisibility(View.VISIBLE);
            }
        });
        // Opens AddJobFragment in R.id.frame in place of this screen.
        butCreate.setOnClickListener(v -> {
            FragmentTransaction ft = fragmentM.beginTransaction();

            // commit() throws IllegalStateException once the activity has saved its state. The
            // catch retries with a new transaction and commitAllowingStateLoss so the screen still
            // opens, though the change is not kept if the activity is recreated.
            try {
                ft.replace(R.id.frame, new AddJobFragment());
                ft.commit();
            } catch (Exception e) {
                Log.e(TAG, "butNewReport.setOnClickListener " + e.getMessage());
                try {
                    fragmentM.beginTransaction().replace(R.id.frame, new AddJobFragment()).commitAllowingStateLoss();
                } catch (Exception e2) {
                    Log.e(TAG, "butNewReport.setOnClickListener " + e2.getMessage());
                }
            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every change, including clearing the text, re-runs the filter. The search always
                // uses the current category.
                try {
                    // Before the first response arrives, staticJObj is null, so this throws and
                    // only the stack trace is printed.
                    shortList(staticJObj.getJSONArray("result"), intSelectVehi, editText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Pull-to-refresh calls the upload manager directly on the listener's thread, not on a new
        // Thread, and then re-fetches the list. The spinner is stopped in prepareMyJobData.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            new ScreenRefreshDataUploadManager().performTasksInBackgroundIncludeVideoUpload();
            callMyJobs();
        });

        setOnClicks();

        // At startup the same upload runs on a separate thread. Any exception is logged and the
        // thread then ends.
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

        // Requests the list. The 500 ms pause inside callMyJobs happens on this thread before the
        // call goes out.
        callMyJobs();

    }

    /**
     * Puts all six category buttons back to their unselected drawable and a white row background.
     * Each click handler calls this first and then highlights only its own button, so at most one
     * category appears selected.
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

    /**
     * Each handler highlights its button, stores its category number (bike 1 through CE 6) in
     * intSelectVehi, and re-filters the cached result with an empty search string, which matches
     * every row of that category. Text already in the search box is not applied by these handlers.
     */
    private void setOnClicks() {

        butBike.setOnClickListener(v -> {

            clearButton();

            butBike.setBackgroundResource(R.drawable.sbike);
            rlBike.setBackgroundColor(Color.parseColor("#B515BB"));

            try {
                // Stored before shortList runs, so later edits in the search box keep filtering by
                // this category.
                intSelectVehi = 1;
                // If no response has been cached yet, staticJObj is null and this throws a
                // NullPointerException, which is caught below and printed.
                shortList(staticJObj.getJSONArray("result"), 1, "");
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
                shortList(staticJObj.getJSONArray("result"), 2, "");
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
                shortList(staticJObj.getJSONArray("result"), 3, "");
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
                shortList(staticJObj.getJSONArray("result"), 4, "");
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
                shortList(staticJObj.getJSONArray("result"), 5, "");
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
                shortList(staticJObj.getJSONArray("result"), 6, "");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.i(TAG, "onClicked: " + e.getMessage());
            }
        });

    }

    /**
     * Rebuilds the static list from a result array. A row is kept when its vehicle_cat equals
     * intVehCat (or intVehCat is 0) and strSearch occurs, ignoring case, in its cus_veh_regno,
     * ai_comp_name, city_name or lead_reqno. An empty search matches every row. Example: with
     * intVehCat 3 and search "ab", a category-3 row with cus_veh_regno "AB12CD" is kept, while a
     * category-1 row is dropped even if it matches. The method ends by notifying the current
     * adapter and rebuilding through reloadData.
     */
    private static void shortList(JSONArray jsonArray, int intVehCat, String strSearch) {
        MyJob mJob;

        try {
            // Assigns a fresh list rather than clearing the old one in place. reloadData then
            // gives this new list to a new adapter.
            myJobList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is read as a string and parsed again into its own JSONObject.
                JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                // Both branches build the same job. They differ only in whether the category check
                // runs before the search match.
                if (intVehCat != 0) {
                    // getInt throws when vehicle_cat is missing or not numeric. The exception
                    // aborts the whole loop through the outer JSONException catch, which leaves
                    // the list partly built and skips the adapter refresh.
                    if (jsonObject.getInt("vehicle_cat") == intVehCat) {
                        if (jsonObject.getString("cus_veh_regno").toLowerCase().contains(strSearch.toLowerCase()) ||
                                jsonObject.getString("ai_comp_name").toLowerCase().contains(strSearch.toLowerCase()) ||
                                jsonObject.getString("city_name").toLowerCase().contains(strSearch.toLowerCase()) ||
                                jsonObject.getString("lead_reqno").toLowerCase().contains(strSearch.toLowerCase())) {

                            String apptbyon;
                            String strleaddoc;

                            // appointment_on and lead_document may be absent and then default to
                            // "". Every other key read below is required, and a single missing one
                            // throws JSONException for the entire rebuild.
                            if (jsonObject.has("appointment_on")) {
                                apptbyon = jsonObject.getString("appointment_on");
                            } else {
                                apptbyon = "";
                            }

                            if (jsonObject.has("lead_document")) {
                                strleaddoc = jsonObject.getString("lead_document");
                            } else {
                                strleaddoc = "";
                            }

                            // Uses fewer constructor arguments than parseMyJob: mfg_year,
                            // reg_year, ownership and rc_status are not passed for rows built
                            // while filtering.
                            mJob = new MyJob("", jsonObject.getString("city_name"),
                                    jsonObject.getString("cus_address"),
                                    String.valueOf(jsonObject.getInt("lead_id")),
                                    jsonObject.getString("lead_reqno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    "",
                                    apptbyon,
                                    jsonObject.getString("cus_mobile"),
                                    jsonObject.getString("latitude"),
                                    jsonObject.getString("longitude"),
                                    jsonObject.getString("step_status"),
                                    jsonObject.getString("ai_comp_name"),
                                    String.valueOf(jsonObject.getInt("vehicle_cat")),
                                    String.valueOf(jsonObject.getInt("vehicle_type")),
                                    jsonObject.getString("executive_mobile"),
                                    jsonObject.getString("is_gps"),
                                    jsonObject.getString("fees_type"),
                                    jsonObject.getString("lengine_no"),
                                    jsonObject.getString("lchassis_no"),
                                    jsonObject.getString("cus_name"),
                                    strleaddoc,  jsonObject.getInt("ai_comp_id"));

                            // ai_comp_id is passed to the constructor and then set again.
                            // fees_type is read both as a string and, here, as an int; getInt
                            // accepts a numeric string but throws for anything else.
                            mJob.setAiCompId(jsonObject.getInt("ai_comp_id"));
                            mJob.setBillingVehType(jsonObject.getInt("billing_veh_type"));
                            mJob.setVahanApiStatus(jsonObject.getInt("vahan_api_status"));
                            mJob.setFeeType(jsonObject.getInt("fees_type"));
                            myJobList.add(mJob);
                        }
                    }
                } else {
                    if (jsonObject.getString("cus_veh_regno").toLowerCase().contains(strSearch.toLowerCase()) ||
                            jsonObject.getString("ai_comp_name").toLowerCase().contains(strSearch.toLowerCase()) ||
                            jsonObject.getString("city_name").toLowerCase().contains(strSearch.toLowerCase()) ||
                            jsonObject.getString("lead_reqno").toLowerCase().contains(strSearch.toLowerCase())) {

                        String apptbyon, strleaddoc;
                        if (jsonObject.has("appointment_on")) {
                            apptbyon = jsonObject.getString("appointment_on");
                        } else {
                            apptbyon = "";
                        }

                        if (jsonObject.has("lead_document")) {
                            strleaddoc = jsonObject.getString("lead_document");
                        } else {
                            strleaddoc = "";
                        }


                        mJob = new MyJob("", jsonObject.getString("city_name"),
                                jsonObject.getString("cus_address"),
                                String.valueOf(jsonObject.getInt("lead_id")),
                                jsonObject.getString("lead_reqno"),
                                jsonObject.getString("cus_veh_regno"),
                                "",
                                apptbyon,
                                jsonObject.getString("cus_mobile"),
                                jsonObject.getString("latitude"),
                                jsonObject.getString("longitude"),
                                jsonObject.getString("step_status"),
                                jsonObject.getString("ai_comp_name"),
                                String.valueOf(jsonObject.getInt("vehicle_cat")),
                                String.valueOf(jsonObject.getInt("vehicle_type")),
                                jsonObject.getString("executive_mobile"),
                                jsonObject.getString("is_gps"),
                                jsonObject.getString("fees_type"),
                                jsonObject.getString("lengine_no"),
                                jsonObject.getString("lchassis_no"),
                                jsonObject.getString("cus_name"),
                                strleaddoc,
                                jsonObject.getInt("ai_comp_id"));


                        mJob.setAiCompId(jsonObject.getInt("ai_comp_id"));
                        mJob.setBillingVehType(jsonObject.getInt("billing_veh_type"));
                        mJob.setVahanApiStatus(jsonObject.getInt("vahan_api_status"));
                        mJob.setFeeType(jsonObject.getInt("fees_type"));
                        myJobList.add(mJob);
                    }
                }
            }

            // Notifies the adapter that existed before this rebuild. reloadData then replaces that
            // adapter with one over the new list, and also appends the offline leads.
            mAdapter.notifyDataSetChanged();
            reloadData();
        } catch (JSONException e) {
            // On a parse failure reloadData is skipped, so no new adapter is built for this call.
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Appends leads created on the device to the given list, reading them from the local database
     * under the type "AddMyJob". Each stored row's json_object is parsed. City and client names
     * are looked up in master data, the step status comes from getStepStatusInThreeSteps with type
     * "AI", and mob_lead_id is used as both the lead id and the request number. Fields not stored
     * offline are passed as "", and the last constructor argument as 0.
     */
    private static void getOfflineCreatedLeads(List<MyJob> myJobList) {


        try {
            String aiLeadType = "AddMyJob";

            AISQLLiteAdapter aiSqlLiteAdapter = AISQLLiteAdapter.getInstance();

            List<Map<String, String>> myJobs = aiSqlLiteAdapter.getAIStepsAll(aiLeadType);

            // A single try wraps the loop, so the first row that fails (a missing key or a
            // non-numeric client_id) stops the remaining rows. Rows already added stay in the
            // list.
            for (Map<String, String> offlineLead : myJobs) {

                String jsonObject = offlineLead.get("json_object");

                JSONObject jObj = new JSONObject(jsonObject);

                MyJob localjob = new MyJob("",
                        "" + aiSqlLiteAdapter.getMasterCityName(jObj.getString("client_city")),
                        jObj.has("cus_locality") ? jObj.getString("cus_locality") : "",
                        jObj.getString("mob_lead_id"),
                        jObj.getString("mob_lead_id"),
                        jObj.getString("cus_veh_regno"),
                        "",
                        UtilMethods.Companion.getDateTime2(),
                        "",
                        "",
                        "",
                        "" + aiSqlLiteAdapter.getStepStatusInThreeSteps(jObj.getString("mob_lead_id"), AI_LEAD_TYPE),
                        "" + aiSqlLiteAdapter.getMasterClient(jObj.getString("client_id")),
                        String.valueOf(jObj.getInt("vehicle_cat")),
                        String.valueOf(jObj.getInt("vehicle_type")),
                        "",
                        "",  "",  "",  "",  "",  "",  "",  "",  "",  "",  0);

                // client_id is stored as a string. Integer.parseInt throws NumberFormatException
                // for a non-numeric value, which the outer handler catches.
                localjob.setAiCompId(Integer.parseInt(jObj.getString("client_id")));

                myJobList.add(localjob);

            }
        } catch (Exception e) {
            Log.e(TAG, "getOfflineCreatedLeads: " + e.getMessage());
        }
    }

    /**
     * Appends the offline leads, then builds a new adapter over the list with the static fragment,
     * context, activity and strValMobNo, and attaches it with a fresh LinearLayoutManager.
     * getOfflineCreatedLeads appends to the current list, so calling this twice on the same list
     * would add the offline rows twice. Both callers create a new list before calling it.
     */
    private static void reloadData() {
        getOfflineCreatedLeads(myJobList);

        mAdapter = new MyJobAdapter(myJobList, fragment, context, activity, strValMobNo);

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(mLayoutManager);
        // initView has already added one divider to the current view, so the count is normally 1
        // here and nothing more is added.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Handles a MyJob response. It stops the refresh spinner, caches the response for later
     * filtering, writes the six category counts from vehicle_cat_count, and rebuilds the list from
     * result, filtered only by the current category; the search text is not applied here. Example:
     * with intSelectVehi 2 and rows of vehicle_cat 1, 2 and 2, the list gets the two category-2
     * rows plus any offline leads.
     */
    public static void prepareMyJobData(JSONObject jObj) {
        try {
            // Stopped before any parsing, so the spinner ends even when the parsing below fails.
            swipeRefreshLayout.setRefreshing(false);

            // Cached before parsing, so the buttons and the search box can still filter this
            // response if a later step throws.
            staticJObj = jObj;

            myJobList = new ArrayList<>();

            // vehicle_cat_count is read as a string and parsed again. A missing count key throws,
            // which skips the list rebuild and reloadData entirely.
            JSONObject jObjVehicleCount = new JSONObject(jObj.getString("vehicle_cat_count"));
            tvBike.setText(String.valueOf(jObjVehicleCount.getInt("2w")));
            tvAuto.setText(String.valueOf(jObjVehicleCount.getInt("3w")));
            tvCar.setText(String.valueOf(jObjVehicleCount.getInt("4w")));
            tvCV.setText(String.valueOf(jObjVehicleCount.getInt("cv")));
            tvTractor.setText(String.valueOf(jObjVehicleCount.getInt("fe")));
            tvCE.setText(String.valueOf(jObjVehicleCount.getInt("ce")));

            JSONArray jsonArray = jObj.getJSONArray("result");

            // With an empty result, strValMobNo keeps its earlier value, but reloadData still runs
            // so offline leads are shown.
            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                    if (intSelectVehi != 0) {
                        if (jsonObject.getInt("vehicle_cat") == intSelectVehi) {
                            // parseMyJob throws on a row that lacks a required key. That stops the
                            // loop and, through the catch below, skips reloadData.
                            myJobList.add(parseMyJob(jsonObject));
                        }
                    } else {
                        myJobList.add(parseMyJob(jsonObject));
                    }
                }

                strValMobNo = jObj.getString("mobile");

            }
            reloadData();

        } catch (JSONException e) {
            Log.e(TAG, "prepareMyJobData: " + e.getMessage());
        }

    }

    /**
     * Builds one job from a server row using the longer MyJob constructor. appointment_on,
     * lead_document, mfg_year, reg_year, ownership and rc_status default to "" when absent; every
     * other key is required, and a missing one throws JSONException to the caller. fees_type is
     * passed as a string in seven argument positions and set again as an int.
     */
    private static MyJob parseMyJob(JSONObject jSubObj) throws JSONException {
        MyJob mJob;
        String apptbyon;
        String strleaddoc;
        String mfg_year, reg_year, ownership, rc_status;

        if (jSubObj.has("appointment_on")) {
            apptbyon = jSubObj.getString("appointment_on");
        } else {
            apptbyon = "";
        }

        if (jSubObj.has("lead_document")) {
            strleaddoc = jSubObj.getString("lead_document");
        } else {
            strleaddoc = "";
        }

        if (jSubObj.has("mfg_year")) {
            mfg_year = jSubObj.getString("mfg_year");
        } else {
            mfg_year = "";
        }

        if (jSubObj.has("reg_year")) {
            reg_year = jSubObj.getString("reg_year");
        } else {
            reg_year = "";
        }

        if (jSubObj.has("ownership")) {
            ownership = jSubObj.getString("ownership");
        } else {
            ownership = "";
        }

        if (jSubObj.has("rc_status")) {
            rc_status = jSubObj.getString("rc_status");
        } else {
            rc_status = "";
        }

        mJob = new MyJob("", jSubObj.getString("city_name"),
                jSubObj.getString("cus_address"),
                String.valueOf(jSubObj.getInt("lead_id")),
                jSubObj.getString("lead_reqno"),
                jSubObj.getString("cus_veh_regno"),
                "",
                apptbyon,
                jSubObj.getString("cus_mobile"),
                jSubObj.getString("latitude"),
                jSubObj.getString("longitude"),
                jSubObj.getString("step_status"),
                jSubObj.getString("ai_comp_name"),
                String.valueOf(jSubObj.getInt("vehicle_cat")),
                String.valueOf(jSubObj.getInt("vehicle_type")),
                jSubObj.getString("executive_mobile"),
                jSubObj.getString("is_gps"),
                jSubObj.getString("fees_type"),
                jSubObj.getString("lengine_no"),
                jSubObj.getString("lchassis_no"),
                jSubObj.getString("cus_name"),
                strleaddoc, mfg_year, reg_year, ownership, rc_status,
                jSubObj.getString("fees_type"), jSubObj.getString("fees_type"), jSubObj.getString("fees_type"), jSubObj.getString("fees_type"),jSubObj.getString("fees_type"), jSubObj.getString("fees_type"), jSubObj.getInt("ai_comp_id"));

        mJob.setAiCompId(jSubObj.getInt("ai_comp_id"));
        mJob.setBillingVehType(jSubObj.getInt("billing_veh_type"));
        mJob.setVahanApiStatus(jSubObj.getInt("vahan_api_status"));
        // getInt on fees_type accepts a numeric string such as "2" but throws for non-numeric
        // text, which fails the whole row.
        mJob.setFeeType(jSubObj.getInt("fees_type"));
        return mJob;
    }

    /**
     * Replaces the frame with the given fragment using plain commit, which throws
     * IllegalStateException if the activity has already saved its state. Unlike the step loaders,
     * this method has no catch, so that exception reaches the caller. It needs fragmentM to have
     * been set by initView.
     */
    public static void loadPage(Fragment f) {
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, f);
        ft.commit();
    }


    /**
     * Opens a job's screen according to its lead step. "0" opens step one with this category's
     * screen name plus the job's client id, vehicle type and category. "1" shows a dialog offering
     * the image viewer or step two, and "2" opens step three. Any other step value does nothing.
     */
    public static void loadPageXMart(MyJob mJob) {
        FragmentTransaction ft;

        try {
            // A null lead step makes the string switch throw NullPointerException, which the catch
            // below only logs.
            switch (mJob.getLeadStep()) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    bundle.putString("steponescreenjsonname", "ai_xmart_imgs");

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    // commitAllowingStateLoss lets the replacement go through even after the
                    // activity has saved its state, though the change is lost if the activity is
                    // recreated. The same call is used by every loader below.
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                    // The title shows Mainscreen.strLeadReq as read when the dialog is built, not
                    // as read when a button is pressed.
                    builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                    builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                        ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                        // A transparent window background, so only the image dialog's own layout
                        // is drawn.
                        viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewImageDialog.show();
                    });

                    builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                        XMartStep2 f2 = new XMartStep2();
                        FragmentTransaction ft1 = fragmentM.beginTransaction();

                        ft1.replace(R.id.frame, f2);
                        ft1.commitAllowingStateLoss();

                    });
                    // The two buttons are the only ways forward. Dismissing the dialog any other
                    // way leaves the current screen in place.
                    builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();
                    break;

                case "2":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new XMartStep3());
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageXMart: " + e.getMessage());
        }
    }


    /**
     * Routes by lead step using one fixed step-one screen name, which is also handed as the only
     * argument to the step-two and step-three screens. Step "1" opens step two directly, with no
     * stepDetail check and no image dialog.
     */
    public static void loadPage2WMFCCertification(MyJob mJob) {
        FragmentTransaction ft;

        try {
            switch (mJob.getLeadStep()) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    bundle.putString("steponescreenjsonname", "ai_2w_mfc_imgs");

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    Fragment f = new ValuationStepTwoMFC();

                    Bundle b = new Bundle();
                    b.putString("steponescreenjsonname", "ai_2w_mfc_imgs");

                    f.setArguments(b);

                    FragmentTransaction ftt = fragmentM.beginTransaction();
                    ftt.replace(R.id.frame, f);
                    ftt.commitAllowingStateLoss();

                    break;
                case "2":
                    Bundle bb = new Bundle();
                    bb.putString("steponescreenjsonname", "ai_2w_mfc_imgs");
                    ValuationStepThreeMFC ff1 = new ValuationStepThreeMFC();
                    ff1.setArguments(bb);
                    FragmentTransaction ft11 = fragmentM.beginTransaction();

                    ft11.replace(R.id.frame, ff1);
                    ft11.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPage2WMFCCertification: " + e.getMessage());
        }
    }

    /**
     * Same routing as the method above but with a different screen name. The step-two and
     * step-three fragment classes are shared between the two methods.
     */
    public static void loadPage4WMFCCertification(MyJob mJob) {
        FragmentTransaction ft;

        try {
            switch (mJob.getLeadStep()) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    bundle.putString("steponescreenjsonname", "ai_4w_mfc_imgs");

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    Fragment f = new ValuationStepTwoMFC();

                    Bundle b = new Bundle();
                    b.putString("steponescreenjsonname", "ai_4w_mfc_imgs");

                    f.setArguments(b);

                    FragmentTransaction ftt = fragmentM.beginTransaction();
                    ftt.replace(R.id.frame, f);
                    ftt.commitAllowingStateLoss();

                    break;
                case "2":
                    Bundle bb = new Bundle();
                    bb.putString("steponescreenjsonname", "ai_4w_mfc_imgs");
                    ValuationStepThreeMFC ff1 = new ValuationStepThreeMFC();
                    ff1.setArguments(bb);
                    FragmentTransaction ft11 = fragmentM.beginTransaction();

                    ft11.replace(R.id.frame, ff1);
                    ft11.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPagewWMFCCertification: " + e.getMessage());
        }
    }

    /**
     * Step "0" opens step one with this category's screen name and the job's details. Steps "1"
     * and "2" open StepTwo4W and StepThree4W directly with no arguments and no dialog.
     */
    public static void loadPage4WEsskay(MyJob mJob) {
        FragmentTransaction ft;

        try {
            switch (mJob.getLeadStep()) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    bundle.putString("steponescreenjsonname", "ai_sk_4w_imgs");

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new StepTwo4W());
                    ft.commitAllowingStateLoss();
                    break;
                case "2":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new StepThree4W());
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPage4WEsskay: " + e.getMessage());
        }
    }


    /**
     * Same shape as the method above, using the CV step-two and step-three screens and the CV
     * screen name for step one.
     */
    public static void loadPageCVEsskay(MyJob mJob) {
        FragmentTransaction ft;

        try {
            switch (mJob.getLeadStep()) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    bundle.putString("steponescreenjsonname", "ai_sk_cv_imgs");

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new StepTwoCV());
                    ft.commitAllowingStateLoss();
                    break;
                case "2":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new StepThreeCV());
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageCVEsskay: " + e.getMessage());
        }


    }


    /**
     * Same shape again, using the FE step-two and step-three screens and the FE screen name for
     * step one.
     */
    public static void loadPageFEEsskay(MyJob mJob) {
        FragmentTransaction ft;

        try {
            switch (mJob.getLeadStep()) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    bundle.putString("steponescreenjsonname", "ai_sk_fe_imgs");

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new StepTwoFE());
                    ft.commitAllowingStateLoss();
                    break;
                case "2":
                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, new StepThreeFE());
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageFEEsskay: " + e.getMessage());
        }
    }


    /**
     * Routes a job by lead step. Step "0" picks the _repo screen name when getVehiType is "2".
     * Steps "1" and "2" choose between two sets of screens by comparing Mainscreen.strComp_Name,
     * ignoring case, with either of two hard-coded company names, and step "2" also checks
     * Mainscreen.strVehiType. Step "3" is handled only by the separate check at the end.
     */
    public static void loadPageFW(MyJob mJob) {
        FragmentTransaction ft;

        try {
            String leadStep = mJob.getLeadStep();
            if (leadStep.equals("0")) {
                ValuationStepOne f1 = new ValuationStepOne();
                Bundle bundle = new Bundle();


                // A vehicle type of "2" selects the _repo screen name, and any other value,
                // including "", selects the plain one.
                if (mJob.getVehiType().equals("2")) {
                    bundle.putString("steponescreenjsonname", "ai_4w_imgs_repo");
                } else {
                    bundle.putString("steponescreenjsonname", "ai_4w_imgs");
                }

                bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                f1.setArguments(bundle);

                ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, f1);
                ft.commitAllowingStateLoss();

            } else if (leadStep.equals("1")) {
                // When stepDetail is "2", step two opens directly without the dialog. initView
                // resets stepDetail to "0", so right after the list screen is created the dialog
                // path is taken unless the value is later stored as "2".
                if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                    // Either of the two company names, compared ignoring case, selects
                    // ValuationStepTwo4WTMF. Every other company name gets the retail step two.
                    if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                        ValuationStepTwo4WTMF f2 = new ValuationStepTwo4WTMF();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();
                    } else {
                        RetailFWValuationStepTwo f2 = new RetailFWValuationStepTwo();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();
                    }
                } else {
                    AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                    builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                    builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                        ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                        viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewImageDialog.show();
                    });

                    // Makes the same choice as the direct path above, written with the condition
                    // negated.
                    builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                        Log.e(TAG, Mainscreen.strComp_Name + " - " + Mainscreen.strVehiType);
                        if (!Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") && !Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                            RetailFWValuationStepTwo f2 = new RetailFWValuationStepTwo();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        } else {
                            ValuationStepTwo4WTMF f2 = new ValuationStepTwo4WTMF();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        }

                    });
                    builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();

                }

            } else if (leadStep.equals("2")) {
                Log.e(TAG, Mainscreen.strComp_Name + " " + Mainscreen.strVehiType);
                // For the two company names, strVehiType "2" gets its own step three. Otherwise,
                // as for every other company, "3" opens the BCFW screen and any other value opens
                // the standard retail screen. Example: a different company with strVehiType "3"
                // opens RetailBCFWValuationStepThree.
                if (Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                    if (Mainscreen.strVehiType.equals("2")) {
                        ValuationStepThree4WTMF f3 = new ValuationStepThree4WTMF();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f3);
                        ft.commitAllowingStateLoss();
                    } else {
                        ft = fragmentM.beginTransaction();
                        if (Mainscreen.strVehiType.equals("3")) {
                            ft.replace(R.id.frame, new RetailBCFWValuationStepThree());
                        } else {
                            ft.replace(R.id.frame, new RetailFWValuationStepThree());
                        }
                        ft.commitAllowingStateLoss();
                    }
                } else {
                    ft = fragmentM.beginTransaction();
                    if (Mainscreen.strVehiType.equals("3")) {
                        ft.replace(R.id.frame, new RetailBCFWValuationStepThree());
                    } else {
                        ft.replace(R.id.frame, new RetailFWValuationStepThree());
                    }
                    ft.commitAllowingStateLoss();
                }
            }
            // Step four only for OLX retail
            if (Mainscreen.strComp_Name.equalsIgnoreCase("olx")) {
                // This check runs after the if-chain rather than as part of it. leadStep "3"
                // matches none of the branches above, so at most one transaction is committed per
                // call.
                if (Mainscreen.strVehiType.equals("1")) {
                    if (leadStep.equals("3")) {
                        RetailValuationStepFour ff1 = new RetailValuationStepFour();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, ff1);
                        ft.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageFW: " + e.getMessage());
        }
    }

    /**
     * Follows the same pattern as loadPageFW for another category, with two differences. At step
     * "0" only the client id and the screen name go into the bundle. At steps "1" and "2" the
     * alternate screens are chosen only when the company name matches and Mainscreen.strVehiType
     * is also "2".
     */
    public static void loadPageCV(MyJob mJob) {
        FragmentTransaction ft = null;

        try {

            String leadStep = mJob.getLeadStep();

            if (leadStep.equals("0")) {

                ValuationStepOne f1 = new ValuationStepOne();
                Bundle bundle = new Bundle();

                bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));

                if (mJob.getVehiType().equals("2")) {
                    bundle.putString("steponescreenjsonname", "ai_cv_imgs_repo");
                } else {
                    bundle.putString("steponescreenjsonname", "ai_cv_imgs");
                }
                f1.setArguments(bundle);


                ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, f1);
                ft.commitAllowingStateLoss();

            } else if (leadStep.equals("1")) {
                if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                    // Both conditions must hold. A matching company name with any other vehicle
                    // type still gets the retail CV step two.
                    if ((Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) && Mainscreen.strVehiType.equals("2")) {

                        ValuationStepTwo4WTMF f2 = new ValuationStepTwo4WTMF();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();
                    } else {
                        RetailCVValuationStepTwo f2 = new RetailCVValuationStepTwo();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();
                    }
                } else {
                    AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                    builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                    builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                        ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                        viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewImageDialog.show();
                    });

                    builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                        if ((Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) && Mainscreen.strVehiType.equals("2")) {

                            ValuationStepTwo4WTMF f2 = new ValuationStepTwo4WTMF();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        } else {

                            RetailCVValuationStepTwo f2 = new RetailCVValuationStepTwo();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        }
                    });
                    builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();
                }

            } else if (leadStep.equals("2")) {

                // The same two-part condition as at step one: only a matching company name with
                // strVehiType "2" opens ValuationStepThree4WTMF, and everything else opens the
                // retail CV step three.
                if ((Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name.equalsIgnoreCase("TATA MOTORS FINANCE LTD")) && Mainscreen.strVehiType.equals("2")) {
                    try {
                        ValuationStepThree4WTMF f3 = new ValuationStepThree4WTMF();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f3);
                        ft.commitAllowingStateLoss();
                    } catch (Exception e) {
                        if (ft != null) {
                            ft.commitAllowingStateLoss();
                        }
                    }
                } else {
                    try {

                        RetailCVValuationStepThree f3 = new RetailCVValuationStepThree();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f3);
                        ft.commitAllowingStateLoss();
                    } catch (Exception e) {
                        Log.i(TAG, "loadPageCV: " + e.getMessage());
                        if (ft != null) {
                            ft.commitAllowingStateLoss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageCV: " + e.getMessage());
        }
    }

    /**
     * Routes by lead step without any company check. Step "1" follows the stepDetail-or-dialog
     * rule, while steps "0" and "2" open their screens directly.
     */
    public static void loadPage2W(MyJob mJob) {
        FragmentTransaction ft;

        try {
            String leadStep = mJob.getLeadStep();
            switch (leadStep) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    // As in the other loaders, a vehicle type of "2" picks the _repo variant of
                    // this category's screen name.
                    if (mJob.getVehiType().equals("2")) {
                        bundle.putString("steponescreenjsonname", "ai_2w_imgs_repo");
                    } else {
                        bundle.putString("steponescreenjsonname", "ai_2w_imgs");
                    }

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                        RetailTwoValuationStepTwo f2 = new RetailTwoValuationStepTwo();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();

                    } else {
                        AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                        builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                        builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            viewImageDialog.show();
                        });

                        builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                            RetailTwoValuationStepTwo f2 = new RetailTwoValuationStepTwo();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        });
                        builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                    break;
                case "2":

                    RetailTwoValuationStepThree f3 = new RetailTwoValuationStepThree();

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f3);
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPage2W: " + e.getMessage());
        }
    }


    /**
     * Same lead-step routing as loadPage2W, using the 3wp step-two and step-three screens and this
     * category's screen names.
     */
    public static void loadPage3WP(MyJob mJob) {
        FragmentTransaction ft = null;

        try {
            String leadStep = mJob.getLeadStep();
            switch (leadStep) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    if (mJob.getVehiType().equals("2")) {
                        bundle.putString("steponescreenjsonname", "ai_3w_imgs_repo");
                    } else {
                        bundle.putString("steponescreenjsonname", "ai_3w_imgs");
                    }

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    // stepDetail "2" skips the dialog. Any other stored value, including the "0"
                    // written by initView, shows it.
                    if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                        ValuationStepTwo3wp f2 = new ValuationStepTwo3wp();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();

                    } else {
                        AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                        builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                        builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            viewImageDialog.show();
                        });

                        builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                            ValuationStepTwo3wp f2 = new ValuationStepTwo3wp();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        });
                        builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                    break;
                case "2":

                    ValuationStepThree3wp f3 = new ValuationStepThree3wp();

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f3);
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPage3WP: " + e.getMessage());
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Same lead-step routing as loadPage2W, using the retail FE step-two and step-three screens
     * and this category's screen names.
     */
    public static void loadPageFE(MyJob mJob) {
        Fragment ff;

        FragmentTransaction ft = null;

        try {
            String leadStep = mJob.getLeadStep();
            switch (leadStep) {
                case "0":
                    ff = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    if (mJob.getVehiType().equals("2")) {
                        bundle.putString("steponescreenjsonname", "ai_fe_imgs_repo");
                    } else {
                        bundle.putString("steponescreenjsonname", "ai_fe_imgs");
                    }

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    ff.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, ff);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                        RetailFEValuationStepTwo f2 = new RetailFEValuationStepTwo();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();

                    } else {
                        AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                        builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                        builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            viewImageDialog.show();
                        });

                        builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                            RetailFEValuationStepTwo f2 = new RetailFEValuationStepTwo();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        });
                        builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                    break;
                case "2":

                    RetailFEValuationStepThree f3 = new RetailFEValuationStepThree();

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f3);
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageFE: " + e.getMessage());
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Same lead-step routing as loadPage2W, using the CE step-two and step-three screens and this
     * category's screen names.
     */
    public static void loadPageCE(MyJob mJob) {
        FragmentTransaction ft = null;

        try {
            String leadStep = mJob.getLeadStep();
            switch (leadStep) {
                case "0":
                    ValuationStepOne f1 = new ValuationStepOne();
                    Bundle bundle = new Bundle();

                    if (mJob.getVehiType().equals("2")) {
                        bundle.putString("steponescreenjsonname", "ai_ce_imgs_repo");
                    } else {
                        bundle.putString("steponescreenjsonname", "ai_ce_imgs");
                    }

                    bundle.putString("KEY_CLIENT_ID", String.valueOf(mJob.getAiCompId()));
                    bundle.putString("KEY_VEHICLE_TYPE", mJob.getVehiType());
                    bundle.putString("KEY_VEHICLE_CATEGORY", mJob.getVehiCategory());
                    f1.setArguments(bundle);

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f1);
                    ft.commitAllowingStateLoss();
                    break;

                case "1":
                    if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                        ValuationStepTwoCE f2 = new ValuationStepTwoCE();

                        ft = fragmentM.beginTransaction();
                        ft.replace(R.id.frame, f2);
                        ft.commitAllowingStateLoss();

                    } else {
                        AlertDialog.Builder builderPatch = new AlertDialog.Builder(context);
                        builderPatch.setTitle("Req ID : " + Mainscreen.strLeadReq);

                        builderPatch.setPositiveButton("View Image", (dialog, which) -> {

                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            viewImageDialog.show();
                        });

                        builderPatch.setNegativeButton("Valuate Now", (dialog, which) -> {
                            ValuationStepTwoCE f2 = new ValuationStepTwoCE();

                            FragmentTransaction ft1 = fragmentM.beginTransaction();
                            ft1.replace(R.id.frame, f2);
                            ft1.commitAllowingStateLoss();
                        });
                        builderPatch.setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                    break;
                case "2":

                    ValuationStepThreeCE f3 = new ValuationStepThreeCE();

                    ft = fragmentM.beginTransaction();
                    ft.replace(R.id.frame, f3);
                    ft.commitAllowingStateLoss();
                    break;

                default:
                    break;

            }
        } catch (Exception e) {
            Log.e(TAG, "loadPageCE: " + e.getMessage());
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
        }

    }


    /**
     * Request body for the MyJob call, holding only the stored accessToken. A JSONException is
     * only printed, and the object is returned either way.
     */
    private static JSONObject jsonMake() {
        JSONObject jObjParam = new JSONObject();

        try {

            jObjParam.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObjParam;
    }


    /**
     * Request body for the Remarks call. It holds the token, the lead id, the mode ("reject" or
     * "remark", as chosen in remarkPopUp1) and valRemark as it stands when this method runs.
     */
    private JSONObject jsonMakeForRemark(String LeadId, String Mode) {
        JSONObject jObjParam = new JSONObject();

        try {
            jObjParam.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jObjParam.put("lead_id", LeadId);
            jObjParam.put("mode", Mode);
            jObjParam.put("remarks", valRemark);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObjParam;
    }

    /**
     * Request body for the appt_remarks call, holding only the token and the lead id.
     */
    private JSONObject jsonMakeForRemarkDis(String LeadId) {
        JSONObject jObjParam = new JSONObject();

        try {
            jObjParam.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jObjParam.put("lead_id", LeadId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObjParam;
    }


    /**
     * First menu after a long press while online. The message names the request number, while
     * every action uses the lead id. One button leads to adding or viewing remarks, one to the
     * reject reasons, and the neutral button opens the location-change dialog.
     */
    private void remarkPopUp(final String leadId, String refNO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Remove From My Job");
        builder.setMessage("Do you want to Remove for " + refNO + " ? \n");
        // Set up the buttons
        builder.setPositiveButton("Add / View Remark", (dialog, which) -> {
            dialog.dismiss();
            rejectRemark(leadId);

        });
        builder.setNegativeButton("Reject", (dialog, which) -> {
            dialog.dismiss();
            rejectSubmitPopUp(leadId);
        });
        builder.setNeutralButton("Location Change", (dialog, which) -> {
            dialog.cancel();
            try {
                // Any exception that escapes locationChange is logged here, so the click does not
                // crash.
                locationChange(leadId);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        });
        builder.show();
    }

    /**
     * Public and static so remark text can be shown using the static context. The dialog has a
     * message but no buttons.
     */
    public static void remarkDisplayPopUp(String remarkDisplay) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Remark From My Job");
        builder.setMessage(remarkDisplay);
        builder.show();
    }

    /**
     * Choice between adding a remark and viewing existing ones. Add opens the remark form; View
     * sends the appt_remarks call with the lead id.
     */
    private void rejectRemark(final String mJobID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Remark From My Job");
        builder.setMessage("Lead ID : " + mJobID);

        builder.setPositiveButton("Add", (dialog, which) -> {
            dialog.dismiss();
            remarkSubmitPopUp(mJobID);
        });
        builder.setNegativeButton("View", (dialog, which) -> {
            dialog.dismiss();
            WebServicesCall.webCall(MyJobFragment.this.getActivity(), getContext(), jsonMakeForRemarkDis(mJobID), "appt_remarks");
        });
        builder.show();
    }


    /**
     * Reject dialog offering a list of preset reasons plus a free-text box with its own Submit
     * button. Picking a reason, or submitting non-empty text, appends it to valRemark and moves on
     * to remarkPopUp1 with mode "reject". Submitting empty text only shows a toast.
     */
    private void rejectSubmitPopUp(final String leadId) {
        //Prepare dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout linLayout = new LinearLayout(context);
        // Specify the layout parameters
        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Set the Layout Orientation
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setLayoutParams(linLayoutParam);

        builder.setTitle("reject Lead ID " + leadId);

        final String[] items = {
                "Informed by executive that the lead is cancelled",
                "Vehicle is already inspected – duplicate lead",
                "Customer is out of station",
                "Customer mentioned already loan sanctioned",
                "Continuously trying, customer number not reachable",
                "Customer number is wrong",
                "Continuously trying, customer didn’t pick up the call",
                "Customer not ready to pay buyer fees",
                "Vehicle released from yard"
        };

        EditText input = new EditText(context);
        input.setPadding(10, 10, 10, 10);
        input.setHint("if Any other remark please enter here");
        linLayout.addView(input, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button buttonRSP = new Button(context);
        buttonRSP.setPadding(10, 10, 10, 10);
        buttonRSP.setText("Submit");
        linLayout.addView(buttonRSP, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        builder.setView(linLayout);
        // Cleared before the dialog is shown, so a choice made in an earlier dialog does not carry
        // over.
        strRemarkText = "";
        builder.setItems(items, (dialog, item) -> {
            strRemarkText = items[item];
            // No separator is inserted here. After a fresh long press valRemark is empty, so the
            // chosen reason becomes the whole remark so far.
            valRemark = valRemark + strRemarkText;
            remarkPopUp1(leadId, "reject");
        });

        buttonRSP.setOnClickListener(v -> {

            // The assignment inside the condition stores the typed text in strRemarkText before
            // testing it, so the value checked is the same value appended.
            if (!(strRemarkText = input.getText().toString()).equals("")) {
                valRemark = valRemark + strRemarkText;
                remarkPopUp1(leadId, "reject");
            } else {
                Toast.makeText(getContext(), "Please enter Value", Toast.LENGTH_SHORT).show();
            }
        });

        // Show Dialog box here
        builder.show();
    }


    /**
     * Same layout as the reject dialog, with five preset remark reasons, and it leads to
     * remarkPopUp1 with mode "remark". It is built on getActivity() rather than on the static
     * context.
     */
    private void remarkSubmitPopUp(final String leadId) {

        //Prepare dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout linLayout = new LinearLayout(getActivity());
        // Specify the layout parameters
        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Set the Layout Orientation
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setLayoutParams(linLayoutParam);

        builder.setTitle("remark Lead ID " + leadId);

        final String[] items = {
                "Customer no not reachable",
                "Customer no is wrong",
                "Continuously trying, customer didn’t pick up the call",
                "Customer postponed",
                "Vehicle in service centre"
        };

        EditText input = new EditText(getActivity());
        input.setPadding(10, 10, 10, 10);
        input.setHint("if Any other remark please enter here");
        linLayout.addView(input, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button buttonRSP = new Button(getActivity());
        buttonRSP.setPadding(10, 10, 10, 10);
        buttonRSP.setText("Submit");
        linLayout.addView(buttonRSP, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        builder.setView(linLayout);
        strRemarkText = "";
        builder.setItems(items, (dialog, item) -> {
            strRemarkText = items[item];
            valRemark = valRemark + strRemarkText;
            remarkPopUp1(leadId, "remark");
        });

        buttonRSP.setOnClickListener(v -> {

            if (!(strRemarkText = input.getText().toString()).equals("")) {
                valRemark = valRemark + strRemarkText;
                remarkPopUp1(leadId, "remark");
            } else {
                Toast.makeText(getContext(), "Please enter Value", Toast.LENGTH_SHORT).show();
            }
        });
        // Show Dialog box here
        builder.show();
    }

    /**
     * Final step for both reject and remark. The chosen executive-contact option is appended after
     * " , " and the Remarks call is sent. Example: the reason "Customer is out of station"
     * followed by "Not Informed" sends remarks "Customer is out of station , Not Informed". Only
     * the reject mode also re-fetches the list.
     */
    private void remarkPopUp1(final String leadId, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(status + " Lead ID " + leadId);

        final String[] items = {"Inform to Executive",
                "Not Informed",
                "Executive No Not reachable"
        };

        builder.setItems(items, (dialog, item) -> {
            valRemark = valRemark + " , " + items[item];
            dialog.dismiss();
            WebServicesCall.webCall(MyJobFragment.this.getActivity(), getContext(), jsonMakeForRemark(leadId, status), "Remarks");
            if (status.equals("reject")) {
                // Re-fetches after a reject so the list reflects the change. The fetch is issued
                // right after the Remarks call, with only the 500 ms pause in callMyJobs between
                // them.
                callMyJobs();
            }
        });
        builder.show();
    }

    /**
     * Dialog for sending a new state, city, address and pincode for a lead. States come from local
     * master data, with each spinner position mapped to its id, and choosing a state loads that
     * state's cities. The lead's current state and city ids are read from the stored AIMyJob
     * response and used to preselect both spinners. Submit validates the fields and sends mode
     * addressChange through the Remarks call.
     */
    private void locationChange(final String leadId) {
        AISQLLiteAdapter aiSqlliteAdapter = AISQLLiteAdapter.getInstance();

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_locationchange);
        // Not cancelable, so only Cancel or a valid Submit closes the dialog.
        dialog.setCancelable(false);


        Spinner spinnerState = dialog.findViewById(R.id.spinnerState);
        final Spinner spinnerCity = dialog.findViewById(R.id.spinnerCity);
        final Spinner spinnerLocality = dialog.findViewById(R.id.spinnerLocality);

        final EditText etAddress = dialog.findViewById(R.id.etAddress);
        final EditText etPincode = dialog.findViewById(R.id.etPincode);

        HashMap<Integer, String> spinnerStateHash = new HashMap<>();
        HashMap<Integer, String> spinnerCityHash = new HashMap<>();

        // State Spinner
        String stateArr[] = null;

        try {

            List<MasterDataRecordState> masterStateData = aiSqlliteAdapter.getMasterState();

            // The array index and the map key both come from intCount, so spinner position n maps
            // to the n-th state's id.
            stateArr = new String[masterStateData.size()];
            int intCount = 0;

            for (MasterDataRecordState masterDataRecordState : masterStateData) {
                spinnerStateHash.put(intCount, masterDataRecordState.getStateID());
                stateArr[intCount] = masterDataRecordState.getStateName();
                intCount++;
            }

            // An empty master table alerts the user, and the code carries on with an empty array.
            if (masterStateData.size() < 1) {

                Util.alertMessage(getActivity(), "No State Found");

            }

        } catch (Exception e) {
            Log.e(TAG, "webcallforgetState: " + e.getMessage());
        }

        ArrayAdapter ad1 = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_spinner_item, stateArr);

        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(ad1);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Updated on every state selection, including the programmatic one made during
                // preselection below.
                strStateID = spinnerStateHash.get(position);

                try {
                    List<MasterDataRecordCity> masterCityData = aiSqlliteAdapter.getMasterCitiesForState(strStateID);
                    int intCount2 = 0;
                    String stateCity[] = new String[masterCityData.size()];

                    if (masterCityData.size() > 0) {
                        for (MasterDataRecordCity masterDataRecordCity : masterCityData) {
                            // Keys start again from 0 for each state and overwrite the previous
                            // state's entries at the same positions.
                            spinnerCityHash.put(intCount2, masterDataRecordCity.getCityID());
                            stateCity[intCount2] = masterDataRecordCity.getCityName();
                            intCount2++;
                        }

                    } else {

                        Util.alertMessage(activity, "No City Found");
                    }

                    ArrayAdapter ad2 = new ArrayAdapter<String>
                            (context, android.R.layout.simple_spinner_item, stateCity);

                    ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerCity.setAdapter(ad2);

                } catch (Exception e) {
                    Log.e(TAG, "onItemSelected: ");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Records the selected city id. While strTemp2 holds the lead's stored city, the
                // loop finds that id in the map, selects its position and clears strTemp2, so
                // later choices by the user are not overridden.
                strCityID = spinnerCityHash.get(position);

                if (!strTemp2.equals("")) {
                    // Preselect the lead's stored city once the city list is loaded
                    for (Integer key : spinnerCityHash.keySet()) {
                        String value = spinnerCityHash.get(key);
                        if (value != null) {
                            if (value.equals(strTemp2)) {
                                spinnerCity.setSelection(key);
                                strTemp2 = "";
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The locality spinner is hidden and not used in this dialog.
        spinnerLocality.setVisibility(View.GONE);

        try {

            // Reads the last stored AIMyJob response. Since the loop overwrites on each match, the
            // last result row whose lead_id equals leadId supplies cus_state and cus_city.
            JSONObject jObjAI = new JSONObject(Util.getstringvaluefromkey(getActivity(), "AIMyJob"));

            JSONArray jsonArray = jObjAI.getJSONArray("result");


            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                if (String.valueOf(jsonObject.getInt("lead_id")).equals(leadId)) {

                    strTemp1 = jsonObject.getString("cus_state");
                    strTemp2 = jsonObject.getString("cus_city");

                }
            }

            // Selects the state position whose id equals the stored cus_state. That selection is
            // what fires the state listener that fills the city map.
            for (Integer key : spinnerStateHash.keySet()) {
                String value = spinnerStateHash.get(key);
                if (strTemp1.equals(value)) {
                    spinnerState.setSelection(key);
                }
                Log.i(TAG, value + " State: " + key);
            }


            // The city map is filled only by the state listener, which may not have run yet at
            // this point, so this loop can find nothing. The pending strTemp2 lets the city
            // listener make the selection once the cities are loaded.
            for (Integer key : spinnerCityHash.keySet()) {
                String value = spinnerCityHash.get(key);
                if (strTemp2.equals(value)) {
                    spinnerCity.setSelection(key);
                }
                Log.i(TAG, value + " City: " + key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        View butSubmit = dialog.findViewById(R.id.butSubmit);
        butSubmit.setOnClickListener(v -> {
            // State id, city id and pincode must all be non-empty, and the pincode must then have
            // at least 6 characters: "12345" is rejected and "123456" is accepted. The address may
            // be left empty.
            if (!strStateID.equals("") && !strCityID.equals("") && !etPincode.getText().toString().equals("")) {

                if (etPincode.getText().toString().length() < 6) {

                    Util.alertMessage(activity, "Please enter valid pincode");
                } else {
                    JSONObject jsonObject = new JSONObject();

                    try {

                        jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
                        jsonObject.put("lead_id", leadId);
                        jsonObject.put("mode", "addressChange");
                        jsonObject.put("remarks", "address Change");
                        jsonObject.put("cus_state", strStateID);
                        jsonObject.put("cus_city", strCityID);
                        jsonObject.put("cus_address", etAddress.getText().toString());
                        jsonObject.put("cus_pincode", etPincode.getText().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialog is closed before the call is sent.
                    dialog.dismiss();
                    locationCalled = true;
                    WebServicesCall.webCall(activity, getContext(), jsonObject, "Remarks");
                }


            } else {
                Util.alertMessage(activity, "Please Select all fields");
            }
        });

        View butCancel = dialog.findViewById(R.id.butCancel);
        butCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Public and static so any screen can trigger a refresh. It waits 500 ms on the calling
     * thread, then sends the MyJob call with the body from jsonMake, using the static activity and
     * context set in initView. If the sleep is interrupted, the exception is logged and the call
     * is skipped.
     */
    public static void callMyJobs() {

        try {
            Thread.sleep(500);
            WebServicesCall.webCall(activity, context, jsonMake(), "MyJob");
        } catch (Exception e) {
            Log.e(TAG, "Exception in callMyJobs() : " + e.getMessage());
        }
    }

    /**
     * Offline version of the long-press menu. Reject deletes the locally stored AddMyJob row for
     * this lead id and then refreshes. A failed delete is logged, and the refresh still runs.
     */
    private void showRejectPopup(final String leadId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Remove From My Job");
        builder.setMessage(String.format("Do you want to Remove for %s ? \n", leadId));
        // Set up the buttons
        builder.setPositiveButton("Reject", (dialog, which) -> {
            dialog.dismiss();
            SqlAdapterForDML sqlAdapterForDML = SqlAdapterForDML.getInstance();
            try {
                sqlAdapterForDML.deleteAISteps(leadId, "AddMyJob");
            } catch (Exception e) {
                Log.e(TAG, "showRejectPopup:Exception ");
            }
            callMyJobs();
        });
        builder.setNeutralButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Overridden with an empty body, so this fragment adds nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The callback shape RecyclerTouchListener is given here: onClick receives the tapped view and
     * its position, while onLongClick receives only the position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(int position);

    }

}
