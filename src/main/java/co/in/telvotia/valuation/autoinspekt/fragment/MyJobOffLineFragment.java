/*
 * Shows inspection jobs that are stored offline in the local SQLite store, building one list row
 * per lead from the steps saved for that lead. Each time the fragment resumes, initView resets the
 * shared capture state in Mainscreen, asks for the camera, location and storage permissions, and
 * starts the AITransSteps service if it is not already running. It then binds the views and loads
 * the list. Loading goes through static methods (prepareMyJobData or shortList, then reloadData).
 * These methods use static fields that initView fills, so initView must have run on the current
 * view before they are called. The six vehicle buttons act as a single-choice selector that
 * records the choice in intSelectVehi.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.in.telvotia.valuation.autoinspekt.Adapter.MyJobOfflineAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.dialog.ViewImageDialog;
import co.in.telvotia.valuation.autoinspekt.model.MyJobOffline;
import co.in.telvotia.valuation.autoinspekt.services.AITransSteps;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is static so that the static loaders can reach the views, the database adapter and
 * the list without an instance; a later instance overwrites what an earlier one stored.
 */
public class MyJobOffLineFragment extends Fragment {

    /**
     * Set from the host in initView and reused by reloadData and jsonMake, which have no instance
     * of their own.
     */
    static public Activity activity;
    static public Context context;
    static EditText editText;

    LinearLayout llSort;
    /**
     * Swapped for a new list on every load, so the adapter from initView may still hold the
     * previous list until reloadData builds a new adapter.
     */
    private static List<MyJobOffline> myJobList = new ArrayList<>();
    Button butBike, butAuto, butCar, butCV, butTractor, butCE, butNewReport;
    /**
     * Assigned in initView and in the refresh handler; prepareMyJobData and shortList open and
     * close it around each read.
     */
    static AISQLLiteAdapter dbAdapter;
    private static MyJobOfflineAdapter mAdapter;
    static public FragmentManager fragmentM;
    /**
     * Callback contract for a tap or a long press on a row, given the row's view and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private static RecyclerView recyclerView;
    RelativeLayout rlSearchBox;
    /**
     * Containers behind the six vehicle buttons; their background colour marks which one is
     * selected.
     */
    static RelativeLayout rlBike, rlAuto, rlCar, rlCV, rlTractor, rlCE;
    String ValRemark = "";
    public static Fragment fragment;
    public static SwipeRefreshLayout swipeRefreshLayout;
    private static String strValMobNo;
    public static View view;
    /**
     * Selected vehicle type: 0 when nothing is chosen, otherwise 1 to 6 for bike, auto, car, CV,
     * tractor and CE, set by the listeners in onClicked.
     */
    static int intSelectVehi = 0;

    static String TAG = MyJobOffLineFragment.class.getSimpleName();

    static Intent inteViewImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_myjobs, container, false);
        // Each new view starts with no vehicle selected.
        intSelectVehi = 0;
        // Kept in a static field because onResume passes this view to initView rather than looking
        // it up again.
        view = rootView;
        return rootView;
    }

    /**
     * Running initView on every resume rebinds the listeners and reloads the list from the
     * database, so jobs saved while the fragment was hidden appear when it returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView(view);
    }

    /**
     * Order matters: the static fields (activity, context, recyclerView, swipeRefreshLayout,
     * dbAdapter) are assigned before onClicked and prepareMyJobData, which depend on them.
     */
    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        // Stores the preference value "0" under the key stepDetail each time the list is shown.
        Util.setvalueAgainstKey(activity,"stepDetail","0");
        try {
            int cameraPermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA);
            int locationPermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int writeExternalStorage = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Asks once for all three permissions if any one of them is missing, so a single
            // dialog covers the whole set.
            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED || locationPermissionCheck != PackageManager.PERMISSION_GRANTED || writeExternalStorage!= PackageManager.PERMISSION_GRANTED) {
                // The request code 1 is what the host activity's permission result callback will
                // receive.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            // A failure in the permission check is only logged, so the rest of the setup still
            // runs.
            Log.i(TAG, "initView: "+ e.getMessage());
        }
        try{
            // Starts AITransSteps only when Util reports it as not running; a failure here is
            // logged and does not stop the list from loading.
            boolean servicesRunning = Util.isServiceRunning(context);
            if (!servicesRunning) {
                Intent intent = new Intent(context, AITransSteps.class);
                context.startService(intent);
            }
        }catch (Exception e){
            Log.e(TAG, String.valueOf(e));
        }
        // Clears every Mainscreen image field and the profile picture flag, so a job opened next
        // does not inherit captures from an earlier one.
        Mainscreen.strfront = "";
        Mainscreen.strRhside = "";
        Mainscreen.strRear = "";
        Mainscreen.strLhside = "";
        Mainscreen.strDashBoard = "";
        Mainscreen.strInterior1 = "";
        Mainscreen.strInterior2 = "";
        Mainscreen.strEngComp = "";
        Mainscreen.strMore = "";
        Mainscreen.strChassisIMP = "";
        Mainscreen.strChassis = "";
        Mainscreen.strRc = "";
        Mainscreen.strTyre1 = "";
        Mainscreen.strTyre2 = "";
        Mainscreen.strTyre3 = "";
        Mainscreen.strTyre4 = "";
        Mainscreen.strGearAndSeat = "";
        Mainscreen.strOdometer = "";
        Mainscreen.strAxle = "";
        Mainscreen.strTyre5 = "";
        Mainscreen.strTyre6 = "";
        Mainscreen.strTyre7 = "";
        Mainscreen.strTyre8 = "";
        Mainscreen.strTyre9 = "";
        Mainscreen.strTyre10 = "";
        Mainscreen.strBigT1 = "";
        Mainscreen.strBigT2 = "";
        Mainscreen.strSMT1 = "";
        Mainscreen.strSMT2 = "";
        Mainscreen.strSMT3 = "";
        Mainscreen.strSMT4 = "";
        Mainscreen.strSMT5 = "";
        Mainscreen.strSMT6 = "";
        Mainscreen.strTyres = "";
        Mainscreen.strTyreRear = "";
        Mainscreen.strChassisNo = "";
        Mainscreen.strEngineNo = "";
        Mainscreen.strEng = "";
        Mainscreen.strPsgrSeat = "";
        Mainscreen.strRearAxle = "";
        Mainscreen.strins_cert = "";
        Mainscreen.strfit_cert = "";
        Mainscreen.strpol_cert = "";
        Mainscreen.strnp = "";
        Mainscreen.strroad_tax = "";
        Mainscreen.stradhar_copy = "";
        Mainscreen.strProfilePic = "";
        Mainscreen.strDmg1 = "";
        Mainscreen.strDmg2 = "";
        Mainscreen.strDmg3 = "";
        Mainscreen.strDmg4 = "";
        Mainscreen.strDmg5 = "";
        Mainscreen.strDmg6 = "";
        Mainscreen.strDmg7 = "";
        Mainscreen.strDmg8 = "";
        Mainscreen.strRcBack = "";
        Mainscreen.boolProfilePic = false;
        inteViewImage = new Intent(getActivity(), ViewImageDialog.class);
        butBike = (Button) view.findViewById(R.id.butBike);
        butAuto = (Button) view.findViewById(R.id.butAuto);
        butCar = (Button) view.findViewById(R.id.butCar);
        butCV = (Button) view.findViewById(R.id.butCV);
        butTractor = (Button) view.findViewById(R.id.butTractor);
        butCE = (Button) view.findViewById(R.id.butCE);
        butNewReport = (Button) view.findViewById(R.id.butNewReport);
        TextView tvBike = (TextView) view.findViewById(R.id.tvBike);
        TextView tvAuto = (TextView) view.findViewById(R.id.tvAuto);
        TextView tvCar = (TextView) view.findViewById(R.id.tvCar);
        TextView tvCV = (TextView) view.findViewById(R.id.tvCV);
        TextView tvTractor = (TextView) view.findViewById(R.id.tvTractor);
        TextView tvCE = (TextView) view.findViewById(R.id.tvCE);
        rlBike = (RelativeLayout) view.findViewById(R.id.rlBike);
        rlAuto = (RelativeLayout) view.findViewById(R.id.rlAuto);
        rlCar = (RelativeLayout) view.findViewById(R.id.rlCar);
        rlCV = (RelativeLayout) view.findViewById(R.id.rlCV);
        rlTractor = (RelativeLayout) view.findViewById(R.id.rlTractor);
        rlCE = (RelativeLayout) view.findViewById(R.id.rlCE);

        rlSearchBox = (RelativeLayout) view.findViewById(R.id.rlSearchBox);
        editText = (EditText) view.findViewById(R.id.editText);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        llSort = view.findViewById(R.id.llSort);
        // The sort panel stays hidden in this offline list.
        llSort.setVisibility(View.GONE);

        // Stored statically so the new report listener can start a transaction through
        // MyJobOffLineFragment.fragmentM.
        fragmentM = getFragmentManager();
        // The parent fragment, not this one, is handed to the adapter and later to reloadData.
        fragment = this.getParentFragment();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_myJob);
        // Binds the current static list right away; prepareMyJobData below replaces both the list
        // and the adapter.
        mAdapter = new MyJobOfflineAdapter(myJobList, this.getParentFragment(),getContext(), activity,"9000000001");
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // initView runs on every resume with the same RecyclerView, so this guard keeps divider
        // decorations from piling up.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // The new report button is shown only when the saved usertype equals "10"; any other
        // value, including an empty one, hides it.
        if (Util.getstringvaluefromkey(getActivity(), "usertype").equals("10")) {
            butNewReport.setVisibility(View.VISIBLE);
        } else {
            butNewReport.setVisibility(View.GONE);
        }

        // Each tap on the toolbar search icon flips the search box between visible and gone.
        Mainscreen.toolbar_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rlSearchBox.getVisibility() == View.VISIBLE) {
                    rlSearchBox.setVisibility(View.GONE);
                } else {
                    rlSearchBox.setVisibility(View.VISIBLE);
                }
            }
        });

        butNewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new AddJobFragment();
                // Swaps the container R.id.frame for an AddJobFragment without adding the change
                // to the back stack.
                FragmentTransaction fragmentTransaction = MyJobOffLineFragment.fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });

        //fetch data on refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // On a manual refresh the service is started without the isServiceRunning check
                // that initView makes.
                Intent intent = new Intent(context, AITransSteps.class);
                context.startService(intent);
                // Fetches the adapter again before reloading; prepareMyJobData stops the refresh
                // spinner as its first step.
                dbAdapter = AISQLLiteAdapter.getInstance(activity);
                prepareMyJobData();
            }
        });
        // The button listeners are bound before the first load, so the selector works even if
        // loading fails.
        onClicked();
        dbAdapter = AISQLLiteAdapter.getInstance(activity);
        prepareMyJobData();
    }

    public void onItemClick(int position, String value) {
    }

    /**
     * Puts all six vehicle buttons back to their unselected drawable and white background; each
     * selection listener calls it first so that only one button shows as selected.
     */
    public void clearButton() {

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
     * Binds the six vehicle buttons. Each one clears the others, shows its own selected drawable
     * on a purple (#B515BB) background and sets intSelectVehi to its code.
     */
    public void onClicked() {
        butBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butBike.setBackgroundResource(R.drawable.sbike);
                rlBike.setBackgroundColor(Color.parseColor("#B515BB"));

                try {
                    // For example, tapping Bike gives intSelectVehi 1 and tapping CE gives 6; a
                    // later tap on another button overwrites the value.
                    intSelectVehi = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butAuto.setBackgroundResource(R.drawable.sauto);
                rlAuto.setBackgroundColor(Color.parseColor("#B515BB"));

                try {
                    intSelectVehi = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butCar.setBackgroundResource(R.drawable.scar);
                rlCar.setBackgroundColor(Color.parseColor("#B515BB"));

                try {
                    intSelectVehi = 3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butCV.setBackgroundResource(R.drawable.scv);
                rlCV.setBackgroundColor(Color.parseColor("#B515BB"));

                try {
                    intSelectVehi = 4;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butTractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butTractor.setBackgroundResource(R.drawable.stractor);
                rlTractor.setBackgroundColor(Color.parseColor("#B515BB"));

                try {
                    intSelectVehi = 5;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butCE.setBackgroundResource(R.drawable.sce);
                rlCE.setBackgroundColor(Color.parseColor("#B515BB"));

                try {
                    intSelectVehi = 6;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the list from the first distinct lead only, adding one row for every saved step of
     * that lead. Each row carries the name of its own step in the matching slot, so a lead with
     * step1 and step2 saved yields two rows, ("lead", "step1", "", "", "") and ("lead", "",
     * "step2", "", "").
     */
    public static void shortList(JSONArray sortArray, int pos, String sortType) {
        // Stops the spinner before the database work starts.
        swipeRefreshLayout.setRefreshing(false);
        myJobList = new ArrayList<MyJobOffline>();
        dbAdapter.open();
        dbAdapter.close();
        Cursor cursor = null;
        Cursor cursorStep = null;
        try {
            dbAdapter.open();
            String strStep1 = "";
            String strStep2 = "";
            String strStep3 = "";
            String strStep4 = "";

            cursor = dbAdapter.getAIStepsDISTINCT();
            // If there are no distinct leads, the list stays empty and reloadData shows an empty
            // list.
            if (cursor != null && cursor.moveToFirst()) {
                String strLeadId = cursor.getString(0);
                cursorStep = dbAdapter.getAIStepsbyLeadID(strLeadId);
                // Step rows are read by column: 0 is the lead id, 1 is the JSON payload stored as
                // a blob and 2 is the step name.
                cursorStep.moveToFirst();
                for (int i = 0; i < cursorStep.getCount(); i++) {
                    byte[] data = cursorStep.getBlob(1);
                    String text = new String(data, "UTF-8");
                    // Parsing checks that the payload is valid JSON. A JSONException aborts the
                    // loop, and the rows added so far are still shown by reloadData.
                    JSONObject jsonObject = new JSONObject(text);
                    String strTempStep = cursorStep.getString(2);
                    // Every branch clears the other three slots, so each row names exactly one
                    // step; a step name other than step1 to step4 gives a row with all four slots
                    // empty.
                    switch (strTempStep) {
                        case "step1":
                            strStep1 = cursorStep.getString(2);
                            strStep2 = "";
                            strStep3 = "";
                            strStep4 = "";
                            break;
                        case "step2":
                            strStep2 = cursorStep.getString(2);
                            strStep1 = "";
                            strStep3 = "";
                            strStep4 = "";
                            break;
                        case "step3":
                            strStep3 = cursorStep.getString(2);
                            strStep1 = "";
                            strStep2 = "";
                            strStep4 = "";
                            break;
                        case "step4":
                            strStep4 = cursorStep.getString(2);
                            strStep1 = "";
                            strStep2 = "";
                            strStep3 = "";
                            break;
                        default:
                            strStep1 = "";
                            strStep2 = "";
                            strStep3 = "";
                            strStep4 = "";
                            break;
                    }
                    MyJobOffline myJob = new MyJobOffline(cursorStep.getString(0), strStep1, strStep2, strStep3, strStep4);

                    myJobList.add(myJob);
                    // The cursor is not moved past its last row, and the loop ends after getCount
                    // passes.
                    if (!cursorStep.isLast())
                        cursorStep.moveToNext();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            if (cursorStep != null)
                cursorStep.close();
            if (cursor != null)
                cursor.close();
            dbAdapter.close();
        }
        reloadData();
    }

    /**
     * Builds a new adapter over the current static myJobList and attaches it, so the list object
     * replaced by prepareMyJobData or shortList is the one shown.
     */
    public static void reloadData() {
        // Uses the static fragment, context and activity that initView set; the last argument is
        // strValMobNo as it stands.
        mAdapter = new MyJobOfflineAdapter(myJobList, fragment, context, activity, strValMobNo);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // The same guard as in initView keeps the divider from being added twice.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds myJobList with one entry per distinct lead id in the local steps table, then
     * rebinds the list through reloadData.
     */
    public static void prepareMyJobData() {
        swipeRefreshLayout.setRefreshing(false);
        myJobList = new ArrayList<MyJobOffline>();
        dbAdapter.open();
        dbAdapter.close();
        Cursor cursor = null;
        Cursor cursorStep = null;
        try {
            dbAdapter.open();
            // Column 0 of each distinct row is a lead id, which is used to fetch all saved step
            // rows for that lead.
            cursor = dbAdapter.getAIStepsDISTINCT();
            if (cursor != null) {
                cursor.moveToFirst();
                // The loop is bounded by getCount, so an empty cursor adds no rows; moveToNext is
                // skipped on the last row so the cursor stays in range.
                for (int i = 0; i < cursor.getCount(); i++) {
                    Log.e(TAG, "offline " + cursor.getString(0));
                    cursorStep = dbAdapter.getAIStepsbyLeadID(cursor.getString(0));
                    cursorStep.moveToFirst();
                    // These values are reset for each lead, so no step name carries over from the
                    // previous lead.
                    String strAppointment = "";
                    String strLeadId = "";
                    String strStep1 = "";
                    String strStep2 = "";
                    String strStep3 = "";
                    String strStep4 = "";
                    // A lead whose step query returns no rows is still added, with an empty lead
                    // id and empty steps, because strLeadId is filled only inside this loop.
                    for (int j = 0; j < cursorStep.getCount(); j++) {
                        byte[] data = cursorStep.getBlob(1);
                        String text = new String(data, "UTF-8");
                        // The payload is parsed only as a check. A bad blob throws a JSONException
                        // that leaves both loops, so that lead and every lead after it are left
                        // out, while the leads already gathered are still shown.
                        JSONObject jsonObject = new JSONObject(text);
                        Log.e(TAG, "jdoe- offline " + cursorStep.getString(0) + " " + cursorStep.getString(2) + " " + cursorStep.getString(3));
                        // The lead id is taken from the step rows, so the last row read decides
                        // the value.
                        strLeadId = cursorStep.getString(0);
                        String strTempStep = cursorStep.getString(2);
                        // Each matching case stores the step name itself, for example "step3", in
                        // its slot; names outside these five cases are ignored, and a repeated
                        // name simply stores the same value again.
                        switch (strTempStep) {
                            case "Appointment":
                                strAppointment = cursorStep.getString(2);
                                break;
                            case "step1":
                                strStep1 = cursorStep.getString(2);
                                break;
                            case "step2":
                                strStep2 = cursorStep.getString(2);
                                break;
                            case "step3":
                                strStep3 = cursorStep.getString(2);
                                break;
                            case "step4":
                                strStep4 = cursorStep.getString(2);
                                break;
                        }
                        Log.e("jdoe- offline", strLeadId + " " + strAppointment + " " + strStep1 + " " + strStep2 + " " + strStep3);
                        if (!cursorStep.isLast())
                            cursorStep.moveToNext();
                    }
                    // An appointment step is shown in the first slot. For example, Appointment and
                    // step1 give "Appointment, step1", and Appointment alone gives "Appointment,
                    // ".
                    if (!strAppointment.equals(""))
                        strStep1 = strAppointment + ", " + strStep1;
                    MyJobOffline myJob = new MyJobOffline(strLeadId, strStep1, strStep2, strStep3, strStep4);
                    myJobList.add(myJob);
                    // Each lead's step cursor is closed before the next one is opened; the finally
                    // block closes the last one again.
                    cursorStep.close();
                    if (!cursor.isLast())
                        cursor.moveToNext();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs on success and on a parse or decoding failure, so the database is
            // closed before reloadData runs.
            if (cursorStep != null)
                cursorStep.close();
            if (cursor != null)
                cursor.close();
            dbAdapter.close();
        }
        reloadData();
    }

    /**
     * Builds a request body holding only access_token, read from the accessToken preference; if
     * the put fails, the error is printed and the object is returned without the token.
     */
    private static JSONObject jsonMake() {
        JSONObject objJson = new JSONObject();
        try {
            objJson.put("access_token", Util.getstringvaluefromkey(activity,"accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objJson;
    }
}
