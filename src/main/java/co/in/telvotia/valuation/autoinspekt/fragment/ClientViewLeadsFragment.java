/*
 * Shows the client's leads in a RecyclerView. Creating the view builds an adapter around a new
 * shared list and sends the request made by jsonMake. The static prepareMyJobData turns a reply
 * into MyQc rows and refreshes the adapter. The list, adapter, activity and reply are static, so
 * prepareMyJobData needs no instance but works only on the list of the latest created view.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.ClientViewLeadAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the client's leads of the status ClientLeadFragment put in Mainscreen.strQCClientLeadsStatus
 * (open, progress, completed or rejected). The reply of "qcLeadsForClients" is kept in staticJObj,
 * where ClientViewLeadAdapter looks up the report links.
 */
public class ClientViewLeadsFragment extends Fragment {
    public static String TAG = ClientViewLeadsFragment.class.getSimpleName();

    /**
     * Replaced in initView and shared with the adapter built there; prepareMyJobData clears and
     * fills it in place, so the adapter sees the rows.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static ClientViewLeadAdapter qcAdapter;
    /**
     * Kept so the static prepareMyJobData can read the LoginType value.
     */
    static Activity activity;
    public static FragmentManager fragmentM;
    public static JSONObject staticJObj;

    public ClientViewLeadsFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        activity = getActivity();
        fragmentM = getFragmentManager();
        // A fresh list per view, created before the adapter so both hold the same list.
        myQcList = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_today);
        qcAdapter = new ClientViewLeadAdapter(myQcList, activity);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);

        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "qcLeadsForClients");
    }

    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The status is read when the request is built, so Mainscreen.strQCClientLeadsStatus
            // must be set before this view is created.
            jsonObject.put("status", Mainscreen.strQCClientLeadsStatus);
        } catch (JSONException e) {
            // A failed put is only printed; the object is still returned with the keys put before
            // it.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * LoginType "1" reads "result" keyed by lead_reqno, every other type reads "msg" keyed by
     * int_refno (the same rows the adapter matches). The ID is "ID: <no>", so the adapter's
     * split(" ")[1] is the number.
     */
    public static void prepareMyJobData(JSONObject response) {
        // The reply is kept before parsing, so the adapter's report links come from it even if a
        // row fails to parse.
        staticJObj = response;
        // Cleared first, so a repeated reply replaces the rows instead of adding to them.
        myQcList.clear();
        try {
            if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                JSONArray jsonArray = response.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString gives the element's JSON text, which is parsed back into an
                    // object, whether the array holds objects or JSON strings.
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                    // The title is make, model and variant joined by spaces. getString throws on
                    // any missing key, which ends the loop at that row; rows added before it stay.
                    myQcList.add(new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                            jsonObject.getString("city_name"),
                            "ID: " + jsonObject.getString("lead_reqno"),
                            jsonObject.getString("cus_veh_regno"),
                            jsonObject.getString("qc_star"),
                            jsonObject.optString("auc_status"), jsonObject.optString("ai_comp_name")));
                }
            } else {
                JSONArray jsonArray = response.getJSONArray("msg");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                    // Here the title has no variant, branch_name takes the place of city_name, and
                    // the star value is always "0".
                    myQcList.add(new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                            jsonObject.getString("branch_name"),
                            "ID: " + jsonObject.getString("int_refno"),
                            jsonObject.getString("cus_veh_regno"),
                            "0",
                            jsonObject.optString("auc_status"), jsonObject.optString("ai_comp_name")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // qcAdapter is null until initView has run, so a reply before any view exists only fills
        // the list.
        if (qcAdapter != null) {
            qcAdapter.notifyDataSetChanged();
        }
    }
}
