/*
 * Shows the locally saved insurance jobs in a list that the user can refresh by swiping.
 * onCreateView inflates the layout and passes it to initView. initView asks for camera, coarse
 * location and storage permissions, and hides the category rows, the search box and the new-report
 * button. It then wires the shared toolbar search toggle and the category buttons, and loads rows
 * through prepareMyJobData. prepareMyJobData builds a PIMyJob from each parseable stored JSON row,
 * and reloadData shows the new list through a fresh adapter. onDestroyView releases the shared
 * static references only when the destroyed view is the one they still point to.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import co.in.telvotia.valuation.autoinspekt.Adapter.PIClientMyJobAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.AbstractMainScreenActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists insurance jobs saved locally under the "AddMyJobInsurance" step. Views, context and list are
 * static, so each new onCreateView overwrites them and listeners always act on the most recently
 * created instance.
 */
public class PIClientMyJobFragment extends Fragment {
    public static View view;
    public static FragmentManager fragmentM;
    public static Fragment fragment;
    public static Context c;
    public static String TAG = PIClientMyJobFragment.class.getSimpleName();
    public static SwipeRefreshLayout swipeRefreshLayout;
    public static Activity a;
    /**
     * Static, so the loaded jobs outlive a single instance. prepareMyJobData replaces this list
     * object rather than clearing it, which is why reloadData builds a new adapter around it.
     */
    private static List<PIMyJob> myJobList = new ArrayList<>();
    private static RecyclerView recyclerView;
    private static PIClientMyJobAdapter mAdapter;
    private static RelativeLayout rlBike, rlAuto, rlCar, rlCV, rlTractor, rlCE;
    /**
     * These buttons are instance fields, while their RelativeLayout rows are static and shared
     * with any other instance.
     */
    Button butBike, butAuto, butCar, butCV, butTractor, butCE;
    RelativeLayout rlSearchBox;
    /**
     * Passed to the host activity's setHeading in onDestroy; it stays empty unless a caller
     * assigns it.
     */
    public String title = "";
    Button butNewReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");

        View dialogView = inflater.inflate(R.layout.fragment_myjobs, container, false);
        // Stored in the static field so onDestroyView can tell whether the shared state still
        // belongs to this instance.
        view = dialogView;
        initView(view);

        return dialogView;
    }


    /**
     * a and c are set first because the adapters and the new-report listener read them later.
     * Every findViewById below reads from the freshly inflated layout passed in.
     */
    private void initView(View view) {
        a = getActivity();
        c = getContext();
        try {

            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is granted. Any
            // nonzero result triggers one request for all three permissions with request code 1,
            // and the answer goes to the activity. An exception from the check is swallowed so the
            // view still builds.
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA);
            int permissionCheck2 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionCheck3 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != 0 || permissionCheck2 != 0 || permissionCheck3 != 0) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

        } catch (Exception e) {

        }
        // Resets the shared "stepPlace" value to "0" each time this list opens.
        Util.setvalueAgainstKey(a, "stepPlace", "0");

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

        // All six category rows and their labels are hidden here, and nothing in this class shows
        // them again.
        rlTractor.setVisibility(View.GONE);
        rlCE.setVisibility(View.GONE);

        rlBike.setVisibility(View.GONE);
        rlAuto.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);
        rlCV.setVisibility(View.GONE);

        tvTractor.setVisibility(View.GONE);
        tvCE.setVisibility(View.GONE);

        tvBike.setVisibility(View.GONE);
        tvAuto.setVisibility(View.GONE);
        tvCar.setVisibility(View.GONE);
        tvCV.setVisibility(View.GONE);

        rlSearchBox = (RelativeLayout) view.findViewById(R.id.rlSearchBox);
        rlSearchBox.setVisibility(View.GONE);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        fragmentM = getFragmentManager();
        fragment = getParentFragment();
        recyclerView = view.findViewById(R.id.recycler_view_myJob);
        // The adapter takes the shared list and a fixed string argument; reloadData later replaces
        // it with one built with an empty string instead.
        mAdapter = new PIClientMyJobAdapter(myJobList, getContext(), a, "9000000001");

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Added without the count check used in reloadData, because this RecyclerView comes from a
        // freshly inflated layout and has no decorations yet.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        butNewReport.setVisibility(View.GONE);

        // toolbar_search lives on the activity and is shared, so each new instance overwrites this
        // listener, and onDestroyView sets it back to null. Each tap flips the search box between
        // VISIBLE and GONE.
        PIMainscreen.toolbar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlSearchBox.getVisibility() == View.VISIBLE) {
                    rlSearchBox.setVisibility(View.GONE);
                } else {
                    rlSearchBox.setVisibility(View.VISIBLE);
                }
            }
        });

        // A swipe reloads from the database; prepareMyJobData stops the spinner at once, before
        // the reload runs.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        prepareMyJobData();
                    }
                }
        );
        onClicked();
        prepareMyJobData();

    }


    /**
     * Puts all six buttons back to their unselected drawables and all six rows back to white. Each
     * selection handler calls this first, so exactly one item is left highlighted.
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
     * Each category handler calls clearButton, then gives its own button the selected drawable and
     * its row the purple background. For example, tapping Car after Bike leaves only Car
     * highlighted.
     */
    public void onClicked() {
        butBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butBike.setBackgroundResource(R.drawable.sbike);
                rlBike.setBackgroundColor(Color.parseColor("#B515BB"));
            }
        });
        butAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butAuto.setBackgroundResource(R.drawable.sauto);
                rlAuto.setBackgroundColor(Color.parseColor("#B515BB"));
            }

        });
        butCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butCar.setBackgroundResource(R.drawable.scar);
                rlCar.setBackgroundColor(Color.parseColor("#B515BB"));
            }
        });
        butCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butCV.setBackgroundResource(R.drawable.scv);
                rlCV.setBackgroundColor(Color.parseColor("#B515BB"));
            }
        });
        butTractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butTractor.setBackgroundResource(R.drawable.stractor);
                rlTractor.setBackgroundColor(Color.parseColor("#B515BB"));
            }
        });
        butCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton();
                butCE.setBackgroundResource(R.drawable.sce);
                rlCE.setBackgroundColor(Color.parseColor("#B515BB"));
            }
        });

        // Opens ValuationStepAllIns4w in R.id.frame through the static fragment manager. It passes
        // the screen JSON name chosen by the client check in UtilsAI. initView hides this button.
        butNewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ValuationStepAllIns4w fragment = new ValuationStepAllIns4w();
                Bundle bundle = new Bundle();
                if (UtilsAI.Companion.isCoverFoxClient(c)) {
                    bundle.putString("steponescreenjsonname", "pi_cando_coverfox_imgs");
                } else {
                    bundle.putString("steponescreenjsonname", "pi_cando_imgs");
                }
                fragment.setArguments(bundle);
                // commit is asynchronous, so the replacement happens on a later pass of the main
                // thread, not before onClick returns.
                FragmentTransaction fr = fragmentM.beginTransaction();
                fr.replace(R.id.frame, fragment);
                fr.commit();

            }
        });
    }

    /**
     * Rebuilds the adapter around the current myJobList. prepareMyJobData assigns a new list
     * object, and the previous adapter was built with the earlier one.
     */
    private void reloadData() {

        mAdapter = new PIClientMyJobAdapter(myJobList, c, a, "");
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(mLayoutManager);
        // Guarded so repeated refreshes on the same RecyclerView do not add one more divider each
        // time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(c, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Reads the stored rows and turns each parseable one into a PIMyJob. It always ends in
     * reloadData, even when the database call itself throws; in that case the list holds whatever
     * was collected so far, possibly nothing.
     */
    private void prepareMyJobData() {
        // Stopped first, so the swipe spinner closes even if loading fails.
        swipeRefreshLayout.setRefreshing(false);
        // A new list, not a cleared one; at this point mAdapter still holds the earlier list.
        myJobList = new ArrayList<>();
        try {
            AISQLLiteAdapter adapter = AISQLLiteAdapter.getInstance();
            List<Map<String, String>> map = adapter.getAIStepsAll("AddMyJobInsurance");
            for (int i = 0; i < map.size(); i++) {
                Map<String, String> place = map.get(i);
                try {
                // Each row stores its job as a JSON string. If it does not parse, that row is
                // skipped and the loop goes on with the rest.
                String json_object = place.get("json_object");

                JSONObject jsonObject = new JSONObject(json_object);
                // Each optional payment field defaults to "" when its key is absent, so rows
                // without them still load.
                String payment_mode = "";
                if (jsonObject.has("payment_mode")) {
                    payment_mode = jsonObject.getString("payment_mode");
                }
                String fees_amount = "";
                if (jsonObject.has("fees_amount")) {
                    fees_amount = jsonObject.getString("fees_amount");
                }

                String cash_convenience = "";
                if (jsonObject.has("cash_convenience")) {
                    cash_convenience = jsonObject.getString("cash_convenience");
                }
                String cash_to_be_collected = "";
                if (jsonObject.has("cash_to_be_collected")) {
                    cash_to_be_collected = jsonObject.getString("cash_to_be_collected");
                }
                String extra_km = "";
                if (jsonObject.has("extra_km")) {
                    extra_km = jsonObject.getString("extra_km");
                }
                // Defaults to 3 when "inspection_mode" is absent. A value that getInt cannot
                // convert throws, and the inner catch skips that row. For example, a row with only
                // "cus_veh_regno" and "insured_name" yields a job with mode 3 and blank payment
                // fields.
                int inspectionMode = 3;
                if (jsonObject.has("inspection_mode")) {
                    inspectionMode = jsonObject.getInt("inspection_mode");
                }

                // Only the registration number, insured name and payment fields are filled; every
                // other field is "". A missing "cus_veh_regno" or "insured_name" throws, and only
                // that row is skipped.
                PIMyJob myJob1 = new PIMyJob("", "",
                        "", "",
                        jsonObject.getString("cus_veh_regno"), "",
                        "", "",
                        "", "",
                        "", "",
                        "", "",
                        "", jsonObject.getString("insured_name"),
                        "", "",
                        "", "",
                        "", "",
                        payment_mode, fees_amount,
                        cash_convenience, cash_to_be_collected, extra_km, inspectionMode);

                myJobList.add(myJob1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both try blocks, so the RecyclerView shows whatever rows were collected.
        reloadData();

    }

    @Override
    public void onDestroyView() {
        // Another instance may have been created since and overwritten the statics. This check
        // keeps an older view from nulling the newer instance's references and toolbar listener.
        // myJobList is not touched and carries over to the next instance.
        if (view == getView()) {
            PIMainscreen.toolbar_search.setOnClickListener(null);
            view = null;
            c = null;
            a = null;
            fragmentM = null;
            fragment = null;
            swipeRefreshLayout = null;
            recyclerView = null;
            mAdapter = null;
            rlBike = rlAuto = rlCar = rlCV = rlTractor = rlCE = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "onDestroy: ");

        // Only an AbstractMainScreenActivity host gets its heading set to title; other hosts are
        // left as they are.
        if (getActivity() instanceof AbstractMainScreenActivity) {
            ((AbstractMainScreenActivity) getActivity()).setHeading(title);


        }
    }
}
