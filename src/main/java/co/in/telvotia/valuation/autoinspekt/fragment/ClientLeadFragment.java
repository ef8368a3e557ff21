/*
 * Shows four lead totals (open, in progress, report ready and rejected) fetched from the server
 * with the stored access token. Tapping a non-zero total records the matching status in Mainscreen
 * and replaces the main frame with ClientViewLeadsFragment. The total TextViews and host objects
 * are static so the static loadPage can write into them. onDestroyView releases them, after which
 * loadPage ignores responses. The "stepDetail" preference is reset to "0" whenever the view is
 * built and set to "clientLead" just before navigating.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientLeadFragment extends Fragment {

    String TAG = getClass().getSimpleName();
    public static AISQLLiteAdapter db;
    static Activity activity;
    static Context context;
    public static FragmentManager fragmentM;
    static Resources res;
    static View view;
    static TextView tvOpen, tvProgress, tvReportReady, tvReject;
    LinearLayout llOpen, llProgress, llReportReady, llReject;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_client_taskcompleted, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These statics are cleared without checking whether another instance has bound them
        // since. The layout containers are instance fields and are not cleared.
        fragmentM = null;
        activity = null;
        context = null;
        res = null;
        view = null;
        tvOpen = null;
        tvProgress = null;
        tvReportReady = null;
        tvReject = null;
    }

    public void initView(View view) {

        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        llOpen = view.findViewById(R.id.llOpen);
        llProgress = view.findViewById(R.id.llProgress);
        llReportReady = view.findViewById(R.id.llReportReady);
        llReject = view.findViewById(R.id.llReject);
        tvOpen = view.findViewById(R.id.tvOpen);
        tvProgress = view.findViewById(R.id.tvProgress);
        tvReportReady = view.findViewById(R.id.tvReportReady);
        tvReject = view.findViewById(R.id.tvReject);

        Util.setvalueAgainstKey(activity, "stepDetail", "0");

        onClicked();
    }

    public void onClicked() {
        // currFragName is updated on every tap, but navigation happens only when the shown total
        // is not exactly "0". Before a response arrives, the text is whatever the layout supplies.
        llOpen.setOnClickListener(view -> {
            Mainscreen.currFragName = "REPORTOPEN";
            if(!tvOpen.getText().toString().equals("0")) {
                Util.setvalueAgainstKey(activity, "stepDetail", "clientLead");
                Mainscreen.strQCClientLeadsStatus = "open";
                fragmentLoad(new ClientViewLeadsFragment());
            }
        });
        llProgress.setOnClickListener(view -> {
            Mainscreen.currFragName = "REPORTPROGRESS";
            if(!tvProgress.getText().toString().equals("0")) {
                Util.setvalueAgainstKey(activity, "stepDetail", "clientLead");
                Mainscreen.strQCClientLeadsStatus = "progress";
                fragmentLoad(new ClientViewLeadsFragment());
            }
        });
        llReportReady.setOnClickListener(view -> {
            Mainscreen.currFragName = "REPORTREADY";
            if(!tvReportReady.getText().toString().equals("0")) {
                Util.setvalueAgainstKey(activity, "stepDetail", "clientLead");
                // The report-ready tile is tied to the status "completed", which is also the
                // response key it is filled from.
                Mainscreen.strQCClientLeadsStatus = "completed";
                fragmentLoad(new ClientViewLeadsFragment());
            }
        });
        llReject.setOnClickListener(view -> {
            Mainscreen.currFragName = "REPORTREJECT";
            if(!tvReject.getText().toString().equals("0")) {
                Util.setvalueAgainstKey(activity, "stepDetail", "clientLead");
                Mainscreen.strQCClientLeadsStatus = "rejected";
                fragmentLoad(new ClientViewLeadsFragment());
            }
        });

        // The request is sent after all four listeners are attached, labelled "totalReportClient".
        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "totalReportClient");
    }

    public void fragmentLoad(Fragment fragment) {
        // This uses the static manager captured in initView, so it works only while this view is
        // bound. The transaction replaces R.id.frame without adding to the back stack.
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The tvOpen check drops responses arriving after onDestroyView. The keys are read in order.
     * If "completed" is missing, for example, open and progress are already updated, the other two
     * keep their old text, and the alert is shown instead.
     */
    public static void loadPage(JSONObject response) {
        if (tvOpen == null) {
            return;
        }
        try {
            tvOpen.setText(response.getString("open"));
            tvProgress.setText(response.getString("progress"));
            tvReportReady.setText(response.getString("completed"));
            tvReject.setText(response.getString("rejected"));

        } catch (JSONException e) {
            e.printStackTrace();
            Util.alertMessage(activity, "Please check your internet connection");
        }
    }

}
