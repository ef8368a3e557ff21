/*
 * Lists field-inspection jobs fetched from a web service and lets the user remove a job or attach
 * remarks to it through chained dialogs. initView builds the list, starts a background upload pass
 * and requests jobs with callMyJobs. Once a response is passed to prepareMyJobData, that method
 * parses each lead with parseMyJobFI and rebuilds the adapter in reloadData. Views, context,
 * activity, fragment manager, list and adapter sit in static fields shared by every instance, so
 * initView must run before any static method is used. A long press leads to remarkPopUp when
 * online and to showRejectPopup when offline, and remark text builds up in ValRemark across the
 * dialogs until remarkPopUp1 sends it.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.Adapter.MyJobAdapterFI;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.ScreenRefreshDataUploadManager;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.MyJobFI;
import androidx.recyclerview.widget.DividerItemDecoration;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJobFragmentFI extends Fragment {
    private static MyJobAdapterFI mAdapter;
    /**
     * Replaced with a new list on every prepareMyJobData call, so an adapter built on the old list
     * keeps showing its rows until reloadData binds a fresh one.
     */
    private static List<MyJobFI> myJobList = new ArrayList<>();

    private static RecyclerView recyclerView;
    /**
     * Public and static, so any code can reach the refresh spinner; prepareMyJobData stops it when
     * a response is processed.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;

    private static FragmentManager fragmentM;
    private static final String TAG = MyJobFragmentFI.class.getSimpleName();
    /**
     * Set in initView and read by the static methods and every dialog builder; they hold whatever
     * the most recently created view stored.
     */
    private static Context context;
    private static Activity activity;
    /**
     * Latest single remark picked from a list or typed in a text box; reset to empty each time a
     * remark-entry dialog opens.
     */
    private String strRemarkText = "";
    /**
     * Full remark text sent as "remarks" by jsonMakeForRemark, cleared on each long press and
     * appended to by every pick, so "Customer is out of station" followed by "Not Informed" yields
     * "Customer is out of station , Not Informed".
     */
    private String ValRemark = "";

    public MyJobFragmentFI() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_myjobs, container, false);
        ButterKnife.bind(this, v);

        initView(v);

        return v;
    }


    private void initView(View v) {
        try {
            // These static assignments must come first, because reloadData, callMyJobs and the
            // dialogs all read them.
            activity = getActivity();
            context = getContext();
            // Stores "0" under the "stepDetail" key through Util each time the view is built.
            Util.setvalueAgainstKey(activity, "stepDetail", "0");

            // The sort row of the layout is hidden for this list.
            v.findViewById(R.id.llSort).setVisibility(View.GONE);
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

            // Kept for loadPageFI, which swaps the fragment in R.id.frame; calling loadPageFI
            // before this line has run fails on a null manager.
            fragmentM = getFragmentManager();
            recyclerView = v.findViewById(R.id.recycler_view_myJob);

            // This first adapter wraps the current static list, which can still hold the rows of
            // an earlier response until the next prepareMyJobData call replaces it.
            mAdapter = new MyJobAdapterFI(myJobList, getContext(), activity);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

            // A pull to refresh runs the upload manager's tasks and then requests the job list
            // again; the spinner stays until prepareMyJobData turns it off.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                new ScreenRefreshDataUploadManager().performTasksInBackgroundIncludeVideoUpload();
                callMyJobs();
            });

            // Short taps do nothing in this listener; only long presses act.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(context, recyclerView, new MyJobFragment.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                }

                @Override
                public void onLongClick(final int position) {
                    try {
                        MyJobFI myJob = myJobList.get(position);
                        ValRemark = "";
                        // With a connection the user gets the remove/remark dialogs that talk to
                        // the server; without one only the local reject, which deletes stored
                        // steps for the lead.
                        if (Util.isConnectingToInternet(null))
                            remarkPopUp(myJob.getStrLeadId(), myJob.getStrLeadReqNo());
                        else {
                            showRejectPopup(myJob.getStrLeadId());
                        }
                    } catch (Exception e) {
                        // Any failure, such as a position outside the current list, is only logged
                        // and the press is ignored.
                        Log.i(TAG, "onLongClick: " + e.getMessage());
                    }
                }
            }));

            // Runs the upload pass once per view creation on its own thread, so the job request
            // below starts without waiting for it.
            new Thread(() -> {
                try {
                    new ScreenRefreshDataUploadManager().performTasksInBackgroundIncludeVideoUpload();
                } catch (Exception e) {
                    try {
                        Log.e(TAG, "Exception in calling ScreenRefreshDataUploadManager() and callMyJobs() : " + e.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }).start();

            callMyJobs();
        } catch (Exception e) {
            // Any exception during setup is only logged, leaving the returned view with whatever
            // parts were set up before it.
            Log.e(TAG, "initView: " + e.getMessage());
        }
    }

    /**
     * Binds the RecyclerView to a new adapter over the current myJobList; this is needed because
     * prepareMyJobData replaces the list object rather than filling the old one.
     */
    private static void reloadData() {
        mAdapter = new MyJobAdapterFI(myJobList, context, activity);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // Without this guard every reload would add another divider decoration, stacking dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    public static void loadPageFI(Fragment loadPage) {
        // Uses the manager captured by the most recently created view; commit schedules the
        // replacement rather than applying it at once.
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, loadPage);
        ft.commit();
    }

    //Prepare MyJob Lead for show into List
    public static void prepareMyJobData(JSONObject jsonResponse) {
        // Stops the spinner first, so it ends even if parsing fails.
        swipeRefreshLayout.setRefreshing(false);
        myJobList = new ArrayList<>();

        try {
            JSONArray resultArray = jsonResponse.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++) {
                // Each element is read as text and parsed again, so an element may be an object or
                // a string holding one.
                JSONObject jObjlead = new JSONObject(resultArray.getString(i));

                myJobList.add(parseMyJobFI(jObjlead));
            }

        } catch (JSONException e) {
            // A missing key or bad element ends the loop: leads parsed before it stay and later
            // ones are dropped, e.g. if the third of five lacks "lead_id" the list shows two rows.
            Log.e(TAG, "prepareMyJobData: " + e.getMessage());
        }

        // Runs on every path, so an empty or failed response still replaces the list on screen,
        // leaving it empty when "result" is absent.
        reloadData();
    }

    /**
     * Every key read here is required, since getString and getInt throw JSONException when a key
     * is absent, and that exception propagates to prepareMyJobData.
     */
    private static MyJobFI parseMyJobFI(JSONObject jObjlead) throws JSONException {
        MyJobFI myJobFI = new MyJobFI();

        myJobFI.setStrLeadId(jObjlead.getString("lead_id"));
        myJobFI.setStrCustName(jObjlead.getString("cus_name"));
        myJobFI.setStrCustMobile(jObjlead.getString("cus_mobile"));
        myJobFI.setStrCustEmail(jObjlead.getString("cus_email"));
        myJobFI.setStrLeadReqNo(jObjlead.getString("lead_reqno"));
        myJobFI.setStrProspectNo(jObjlead.getString("prospect_no"));

        myJobFI.setStrCategory(jObjlead.getString("inspection_cat"));
        myJobFI.setStrResidenceAddress(jObjlead.getString("cus_residence_address"));
        myJobFI.setStrResidencePincode(jObjlead.getString("cus_residence_pincode"));
        myJobFI.setStrOfficeAddress(jObjlead.getString("cus_office_address"));
        myJobFI.setStrOfficePincode(jObjlead.getString("cus_office_pincode"));
        myJobFI.setStrCompanyName(jObjlead.getString("ai_comp_name"));
        myJobFI.setStrClientCity(jObjlead.getString("client_city_name"));
        myJobFI.setStrcity(jObjlead.getString("city_name"));
        myJobFI.setStrState(jObjlead.getString("state_name"));
        myJobFI.setStrUpdatedOnFormat(jObjlead.getString("updated_on_format"));
        myJobFI.setStrInsCatText(jObjlead.getString("ins_cat_text"));
        myJobFI.setStrInspAddress(jObjlead.getString("insp_addr"));
        myJobFI.setStrInspPincode(jObjlead.getString("insp_pincode"));
        myJobFI.setStrOppintmentOn(jObjlead.getString("appointment_on"));
        myJobFI.setStrAssignedOn(jObjlead.getString("assigned_on"));
        myJobFI.setStrReassignedOn(jObjlead.getString("reassigned_on"));
        myJobFI.setInspectionType(jObjlead.getString("fi_inspection_type"));
        myJobFI.setIsShowPopUp(jObjlead.getInt("show_pop_details"));
        myJobFI.setFiCaseTypeDetails(jObjlead.getString("fi_case_type_details"));

        return myJobFI;
    }

    /**
     * Pauses the calling thread for 500 ms, then sends the stored "accessToken" with a "MyJobFI"
     * request through WebServicesCall; any exception, including an interrupted pause, is only
     * logged.
     */
    public static void callMyJobs() {
        try {
            Thread.sleep(500);
            JSONObject jsonMake = new JSONObject().put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            WebServicesCall.webCall(activity, context, jsonMake, "MyJobFI");
        } catch (Exception e) {
            Log.e(TAG, "onRefresh: " + e.getMessage());
        }

    }

    /**
     * Second step of "Add / View Remark": Add opens remarkSubmitPopUp to compose a remark, and
     * View sends an "appt_remarks" request for the lead's existing remarks.
     */
    private void rejectRemark(String id) {
        android.app.AlertDialog.Builder LessIncome = new android.app.AlertDialog.Builder(context);
        LessIncome.setIcon(R.drawable.ic_lancher);
        LessIncome.setTitle("Remark From My Job");
        String cmpnyName = "Lead ID : " + id;
        LessIncome.setMessage(cmpnyName);
        LessIncome.setPositiveButton("Add", (dialog, which) -> {
            dialog.dismiss();
            remarkSubmitPopUp(id);
        });
        LessIncome.setNegativeButton("View", (dialog, which) -> {
            dialog.dismiss();

            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeForRemarkDis(id), "appt_remarks");
        });
        LessIncome.show();
    }

    /**
     * Collects a reject reason: choosing a preset or submitting typed text appends it to ValRemark
     * and opens remarkPopUp1 in "reject" mode; the dialog shows both the preset list and the
     * custom text box with its button.
     */
    private void rejectSubmitPopUp(String id) {
        android.app.AlertDialog.Builder builderRejectRemark = new android.app.AlertDialog.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        String title = "reject Lead ID " + id;
        builderRejectRemark.setTitle(title);
        String[] remark = {"Informed by executive that the lead is cancelled", "Property is already inspected – duplicate lead",
                "Customer is out of station", "Continuously trying, customer number not reachable", "Customer number is wrong", "Continuously trying, customer didn’t pick up the call", "Customer not co-operating"};
        EditText edit_txt = new EditText(context);
        edit_txt.setPadding(10, 10, 10, 10);
        edit_txt.setHint("if Any other remark please enter here");
        linearLayout.addView(edit_txt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(context);
        submit.setPadding(10, 10, 10, 10);
        submit.setText("Submit");
        linearLayout.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builderRejectRemark.setView(linearLayout);
        // Only strRemarkText is reset; ValRemark keeps what earlier steps added, so tapping a
        // reason twice appends it twice with no separator.
        strRemarkText = "";
        builderRejectRemark.setItems(remark, (dialog, which) -> {
            strRemarkText = remark[which];
            ValRemark = ValRemark + strRemarkText;
            remarkPopUp1(id, "reject"); // Modal opens for creating remark
        });
        submit.setOnClickListener(v -> {
            strRemarkText = edit_txt.getText().toString();
            // Empty typed text is refused with a toast and nothing is appended.
            if (!strRemarkText.equals("")) {
                ValRemark = ValRemark + strRemarkText;
                remarkPopUp1(id, "reject"); // Modal opens for creating remark
            } else {
                Toast.makeText(getContext(), "Please enter Value", Toast.LENGTH_SHORT).show();
            }
        });
        builderRejectRemark.show();
    }

    /**
     * First dialog of an online long press, titled with the request number but passing the lead ID
     * on: the positive button goes to rejectRemark, the negative to rejectSubmitPopUp.
     */
    private void remarkPopUp(String id, String uniqueId) {
        android.app.AlertDialog.Builder LessIncome = new android.app.AlertDialog.Builder(context);
        LessIncome.setIcon(R.drawable.ic_lancher);
        LessIncome.setTitle("Remove From My Job");
        String cmpnyName = "Do you want to Remove for " + uniqueId + " ? \n";
        LessIncome.setMessage(cmpnyName);
        LessIncome.setPositiveButton("Add / View Remark", (dialog, which) -> {
            dialog.dismiss();
            rejectRemark(id);
        });
        LessIncome.setNegativeButton("Reject", (dialog, which) -> {
            dialog.dismiss();
            rejectSubmitPopUp(id);
        });
        LessIncome.show();
    }

    /**
     * Offline path: confirming deletes the lead's stored "AddMyJob" steps through SqlAdapterForDML
     * and then requests the job list again; a failed delete is logged and the request still goes
     * out.
     */
    private void showRejectPopup(final String id) {
        final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                context);

        alertDialogBuilder.setIcon(R.drawable.ic_lancher);

        alertDialogBuilder.setTitle("Remove From My Job");

        String cmpnyName = "Do you want to Remove for " + id + " ? \n";

        alertDialogBuilder.setMessage(cmpnyName);
        alertDialogBuilder
                .setPositiveButton("Reject",
                        (dialog, id1) -> {
                            dialog.dismiss();
                            SqlAdapterForDML sqlAdapterForDML = SqlAdapterForDML.getInstance();
                            try {
                                sqlAdapterForDML.deleteAISteps(id, "AddMyJob");
                            } catch (Exception e) {
                                Log.e(TAG, "showRejectPopup:Exception ");
                            }
                            callMyJobs();
                        });
        alertDialogBuilder.setNeutralButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        alertDialogBuilder.show();

    }

    /**
     * Final step shared by both flows: the chosen option is appended after " , " and the lead ID,
     * mode and accumulated text go out as a "RemarksFI" request; in "reject" mode the job list is
     * also requested again.
     */
    private void remarkPopUp1(final String id, String mode) {
        android.app.AlertDialog.Builder Remark = new android.app.AlertDialog.Builder(context);
        String title = mode + " Lead ID " + id;
        Remark.setTitle(title);
        String[] remark = {"Inform to Executive", "Not Informed", "Executive No Not reachable"};
        Remark.setItems(remark, (dialog, which) -> {
            ValRemark = ValRemark + " , " + remark[which];
            dialog.dismiss();
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeForRemark(id, mode), "RemarksFI");
            if (mode.equals("reject")) {
                callMyJobs();
            }
        });
        Remark.show();
    }

    /**
     * Shows the given text in a dialog with no buttons using the static context, so it needs no
     * instance but only works after some view has been created.
     */
    public static void remarkDisplayPopUp(String remark) {
        android.app.AlertDialog.Builder LessIncome = new android.app.AlertDialog.Builder(context);
        LessIncome.setIcon(R.drawable.ic_lancher);
        LessIncome.setTitle("Remark From My Job FI");
        String cmpnyName = remark;
        LessIncome.setMessage(cmpnyName);
        LessIncome.show();
    }

    /**
     * Builds the remark body; "remarks" is all of ValRemark at call time, e.g. "Customer postponed
     * , Inform to Executive", and leadType is fixed at "FI"; a JSONException only prints a trace
     * and returns the fields put before it.
     */
    private JSONObject jsonMakeForRemark(String LeadID, String mode) {
        JSONObject jobjMain = new JSONObject();
        try {
            jobjMain.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jobjMain.put("lead_id", LeadID);
            jobjMain.put("mode", mode);
            jobjMain.put("remarks", ValRemark);
            jobjMain.put("leadType", "FI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobjMain;
    }

    /**
     * Like jsonMakeForRemark but without mode and remarks, used to fetch a lead's existing
     * remarks.
     */
    private JSONObject jsonMakeForRemarkDis(String LeadID) {
        JSONObject jobjMain = new JSONObject();
        try {
            jobjMain.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jobjMain.put("lead_id", LeadID);
            jobjMain.put("leadType", "FI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobjMain;
    }

    /**
     * Remark counterpart of rejectSubmitPopUp with its own preset list; each pick or non-empty
     * typed text appends to ValRemark and opens remarkPopUp1 in "remark" mode, which sends without
     * re-requesting the job list.
     */
    private void remarkSubmitPopUp(String id) {
        AlertDialog.Builder builderMainRemark = new AlertDialog.Builder(getActivity());
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        String titleMainRemark = "remark Lead ID " + id;
        builderMainRemark.setTitle(titleMainRemark);
        String[] remarkMain = {"Customer no not reachable", "Customer no is wrong", "Continuously trying, customer didn’t pick up the call",
                "Customer postponed", "Vehicle in service centre"};

        EditText edit_text = new EditText(getActivity());
        edit_text.setPadding(10, 10, 10, 10);
        edit_text.setHint("if Any other remark please enter here");
        linearLayout.addView(edit_text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button submit = new Button(getActivity());
        submit.setPadding(10, 10, 10, 10);
        submit.setText("Submit");
        linearLayout.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builderMainRemark.setView(linearLayout);
        strRemarkText = "";
        builderMainRemark.setItems(remarkMain, (dialog, which) -> {
            strRemarkText = remarkMain[which];
            ValRemark = ValRemark + strRemarkText;
            remarkPopUp1(id, "remark"); // Modal opens for creating remark
        });
        submit.setOnClickListener(arg0 -> {
            strRemarkText = edit_text.getText().toString();
            if (!strRemarkText.equals("")) {
                ValRemark = ValRemark + strRemarkText;
                remarkPopUp1(id, "remark"); // Modal opens for creating remark
            } else {
                Toast.makeText(getContext(), "Please enter Value", Toast.LENGTH_SHORT).show();
            }
        });
        builderMainRemark.show();
    }
}
