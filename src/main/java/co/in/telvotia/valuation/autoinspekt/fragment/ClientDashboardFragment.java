/*
 * Shows a client's lead dashboard: a fixed grid of counts, plus per-city and per-state tables for
 * one user type, filled from a single web response. initView copies the host activity, context,
 * resources and every target view into static fields, then sends the request right away. The
 * static loadPage later reads only those statics, so it can fill the grid without a fragment
 * instance. The statics are released again in onDestroyView. The grid has six metrics (rows) by
 * four periods (columns). The "usertype" value stored in preferences decides whether the city and
 * state tables are hidden ("8") or filled ("7").
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientDashboardFragment extends Fragment {

    String TAG = getClass().getSimpleName();
    public static AISQLLiteAdapter db;
    /**
     * Shared with the static loadPage, which treats a null activity as "no dashboard bound" and
     * uses it as the Context for every row and cell it creates.
     */
    static Activity activity;
    static Context context;
    public static FragmentManager fragmentM;
    /**
     * Each prefix group is one metric, and the suffix is the period. loadPage fills nl from
     * "openlead", p from "progress", rr from "closed", r from "rejected", rl from "retail" and rpl
     * from "repo". Current takes the "ovreall" entry, Today "today", TMonth "this_month" and
     * LMonth "last_month".
     */
    private static TextView tvnlCurrent, tvnlToday, tvnlTMonth, tvnlLMonth, tvpCurrent, tvpToday, tvpTMonth, tvpLMonth, tvrrCurrent, tvrrToday, tvrrTMonth, tvrrLMonth, tvrCurrent, tvrToday,
            tvrTMonth, tvrLMonth, tvrlCurrent, tvrlToday, tvrlTMonth, tvrlLMonth, tvrplCurrent, tvrplToday, tvrplTMonth, tvrplLMonth;
    static TextView tvState, tvCity;
    /**
     * Tables that loadPage appends header and data rows to. They are static so the response
     * handler can reach them after initView has returned.
     */
    static TableLayout tlCity, tlState;
    static Resources res;
    static View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_client_dashboard, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The view is looked up again here so this instance's own tlCity can be compared with the
        // static one. If another dashboard has run initView since, the statics point at that
        // dashboard's views and are left untouched.
        View root = getView();
        // Only the dashboard whose views are currently bound releases the statics.
        if (root != null && tlCity == root.findViewById(R.id.tlCity)) {
            tvnlCurrent = tvnlToday = tvnlTMonth = tvnlLMonth = null;
            tvpCurrent = tvpToday = tvpTMonth = tvpLMonth = null;
            tvrrCurrent = tvrrToday = tvrrTMonth = tvrrLMonth = null;
            tvrCurrent = tvrToday = tvrTMonth = tvrLMonth = null;
            tvrlCurrent = tvrlToday = tvrlTMonth = tvrlLMonth = null;
            tvrplCurrent = tvrplToday = tvrplTMonth = tvrplLMonth = null;
            tvCity = tvState = null;
            tlCity = tlState = null;
            activity = null;
            context = null;
            res = null;
            fragmentM = null;
        }
        super.onDestroyView();
    }

    public void initView(View view) {

        // Every static is overwritten by the most recent initView, so only the latest dashboard
        // instance receives response data.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        tvnlCurrent = view.findViewById(R.id.tvnlCurrent);
        tvnlToday = view.findViewById(R.id.tvnlToday);
        tvnlTMonth = view.findViewById(R.id.tvnlTMonth);
        tvnlLMonth = view.findViewById(R.id.tvnlLMonth);

        tvpCurrent = view.findViewById(R.id.tvpCurrent);
        tvpToday = view.findViewById(R.id.tvpToday);
        tvpTMonth = view.findViewById(R.id.tvpTMonth);
        tvpLMonth = view.findViewById(R.id.tvpLMonth);

        tvrrCurrent = view.findViewById(R.id.tvrrCurrent);
        tvrrToday = view.findViewById(R.id.tvrrToday);
        tvrrTMonth = view.findViewById(R.id.tvrrTMonth);
        tvrrLMonth = view.findViewById(R.id.tvrrLMonth);

        tvrCurrent = view.findViewById(R.id.tvrCurrent);
        tvrToday = view.findViewById(R.id.tvrToday);
        tvrTMonth = view.findViewById(R.id.tvrTMonth);
        tvrLMonth = view.findViewById(R.id.tvrLMonth);

        tvrlCurrent = view.findViewById(R.id.tvrlCurrent);
        tvrlToday = view.findViewById(R.id.tvrlToday);
        tvrlTMonth = view.findViewById(R.id.tvrlTMonth);
        tvrlLMonth = view.findViewById(R.id.tvrlLMonth);

        tvrplCurrent = view.findViewById(R.id.tvrplCurrent);
        tvrplToday = view.findViewById(R.id.tvrplToday);
        tvrplTMonth = view.findViewById(R.id.tvrplTMonth);
        tvrplLMonth = view.findViewById(R.id.tvrplLMonth);

        tvCity = view.findViewById(R.id.tvCity);
        tvState = view.findViewById(R.id.tvState);

        tlCity = view.findViewById(R.id.tlCity);
        tlState = view.findViewById(R.id.tlState);

        // User type "8" hides both table titles and both tables, so any rows loadPage adds stay
        // invisible.
        if (Util.getstringvaluefromkey(activity, "usertype").equals("8")) {
            tvCity.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tlCity.setVisibility(View.GONE);
            tlState.setVisibility(View.GONE);
        }

        // The request goes out only after all statics are bound, so the view fields are set before
        // any response can be applied.
        onClicked();
    }

    public void onClicked() {
        // The request body comes from jsonMake, and "clientDashboard" labels the call.
        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "clientDashboard");
    }

    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the exception is only printed and an object without the token is still
            // returned and sent.
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The response needs a "result" array. For user type "7" it also needs "city" and "state"
     * arrays. Each entry must carry every key read below, or the shared JSONException handler
     * stops processing at that point.
     */
    public static void loadPage(JSONObject response) {
        // Responses arriving after the dashboard's views are destroyed are dropped.
        if (activity == null || tvnlCurrent == null) {
            return;
        }
        try {
            JSONArray result = response.getJSONArray("result");
            for (int i = 0; i < result.length(); i++) {
                // Each element is read as a string and parsed again, so an entry can be a nested
                // object or a string holding JSON text.
                JSONObject jObj = new JSONObject(result.getString(i));
                // The four label checks are independent, and the literal "ovreall" must match
                // exactly. An entry with any other label changes nothing. If two entries share a
                // label, the later one's values win.
                if (jObj.getString("result").equals("ovreall")) {
                    tvnlCurrent.setText(jObj.getString("openlead"));
                    tvpCurrent.setText(jObj.getString("progress"));
                    tvrrCurrent.setText(jObj.getString("closed"));
                    tvrCurrent.setText(jObj.getString("rejected"));
                    tvrlCurrent.setText(jObj.getString("retail"));
                    tvrplCurrent.setText(jObj.getString("repo"));
                }
                if (jObj.getString("result").equals("today")) {
                    tvnlToday.setText(jObj.getString("openlead"));
                    tvpToday.setText(jObj.getString("progress"));
                    tvrrToday.setText(jObj.getString("closed"));
                    tvrToday.setText(jObj.getString("rejected"));
                    tvrlToday.setText(jObj.getString("retail"));
                    tvrplToday.setText(jObj.getString("repo"));
                }
                if (jObj.getString("result").equals("this_month")) {
                    tvnlTMonth.setText(jObj.getString("openlead"));
                    tvpTMonth.setText(jObj.getString("progress"));
                    tvrrTMonth.setText(jObj.getString("closed"));
                    tvrTMonth.setText(jObj.getString("rejected"));
                    tvrlTMonth.setText(jObj.getString("retail"));
                    tvrplTMonth.setText(jObj.getString("repo"));
                }
                if (jObj.getString("result").equals("last_month")) {
                    tvnlLMonth.setText(jObj.getString("openlead"));
                    tvpLMonth.setText(jObj.getString("progress"));
                    tvrrLMonth.setText(jObj.getString("closed"));
                    tvrLMonth.setText(jObj.getString("rejected"));
                    tvrlLMonth.setText(jObj.getString("retail"));
                    tvrplLMonth.setText(jObj.getString("repo"));
                }
            }

            // Only user type "7" builds the tables. For other types that are not "8", the tables
            // stay visible but get no rows.
            if (Util.getstringvaluefromkey(activity, "usertype").equals("7")) {
                // One LayoutParams instance is shared by every count cell in both tables. Its
                // centred gravity applies to each of them, while name cells keep the default
                // params.
                TableRow.LayoutParams rightRowParams = new TableRow.LayoutParams();
                rightRowParams.gravity = Gravity.CENTER_HORIZONTAL;

                JSONArray cityResp = response.getJSONArray("city");
                TableRow row;
                TextView city;
                TextView open;
                TextView progress;
                TextView rejected;
                TextView closed;
                // index is the insertion position within tlCity. The header goes at 0, and the
                // i-th city goes at i+1. For example, with two cities the rows land at 0, 1 and 2.
                int index = 0;
                row = new TableRow(activity);
                row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
                city = new TextView(activity);
                city.setText("City ");
                city.setPadding(15, 5, 15, 5);
                city.setTypeface(city.getTypeface(), Typeface.BOLD_ITALIC);
                open = new TextView(activity);
                open.setText("Open");
                open.setPadding(15, 5, 15, 5);
                open.setTypeface(open.getTypeface(), Typeface.BOLD_ITALIC);
                progress = new TextView(activity);
                progress.setText("Progress");
                progress.setPadding(15, 5, 15, 5);
                progress.setTypeface(progress.getTypeface(), Typeface.BOLD_ITALIC);
                rejected = new TextView(activity);
                rejected.setText("Rejected");
                rejected.setPadding(15, 5, 15, 5);
                rejected.setTypeface(rejected.getTypeface(), Typeface.BOLD_ITALIC);
                closed = new TextView(activity);
                closed.setText("Closed");
                closed.setPadding(15, 5, 15, 5);
                closed.setTypeface(closed.getTypeface(), Typeface.BOLD_ITALIC);
                row.addView(city);
                row.addView(open);
                row.addView(progress);
                row.addView(rejected);
                row.addView(closed);
                // addView at an index inserts rather than replaces, and nothing here removes rows.
                // A second response therefore puts a new header and city rows ahead of the rows
                // already in the table.
                tlCity.addView(row, index);
                JSONObject jObj;
                for (int i = 0; i < cityResp.length(); i++) {
                    index = index + 1;
                    jObj = new JSONObject(cityResp.getString(i));
                    row = new TableRow(activity);
                    row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
                    // A new Random is made for each row. Each channel is drawn from 0 to 255 with
                    // alpha fixed at 255, so every row gets an opaque colour that can differ
                    // between loads.
                    Random mRandom = new Random();
                    row.setBackgroundColor(Color.argb(255, mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256)));
                    city = new TextView(activity);
                    // The first column shows "city_name", and the remaining columns follow the
                    // header order: openlead, progress, rejected, closed. This is not the grid's
                    // metric order.
                    city.setText(jObj.getString("city_name"));
                    city.setPadding(15, 5, 15, 5);
                    city.setTypeface(city.getTypeface(), Typeface.BOLD_ITALIC);
                    open = new TextView(activity);
                    open.setText(jObj.getString("openlead"));
                    open.setPadding(15, 5, 15, 5);
                    open.setLayoutParams(rightRowParams);
                    progress = new TextView(activity);
                    progress.setText(jObj.getString("progress"));
                    progress.setPadding(15, 5, 15, 5);
                    progress.setLayoutParams(rightRowParams);
                    rejected = new TextView(activity);
                    rejected.setText(jObj.getString("rejected"));
                    rejected.setPadding(15, 5, 15, 5);
                    rejected.setLayoutParams(rightRowParams);
                    closed = new TextView(activity);
                    closed.setText(jObj.getString("closed"));
                    closed.setPadding(15, 5, 15, 5);
                    closed.setLayoutParams(rightRowParams);
                    row.addView(city);
                    row.addView(open);
                    row.addView(progress);
                    row.addView(rejected);
                    row.addView(closed);
                    tlCity.addView(row, index);
                }
                // The position resets so the state header goes at the top of tlState. A missing
                // "state" array throws here, after the city table is already built.
                index = 0;
                JSONArray stateResp = response.getJSONArray("state");
                row = new TableRow(activity);
                row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
                city = new TextView(activity);
                city.setText("State ");
                city.setPadding(15, 5, 15, 5);
                city.setTypeface(city.getTypeface(), Typeface.BOLD_ITALIC);
                open = new TextView(activity);
                open.setText("Open");
                open.setPadding(15, 5, 15, 5);
                open.setTypeface(open.getTypeface(), Typeface.BOLD_ITALIC);
                progress = new TextView(activity);
                progress.setText("Progress");
                progress.setPadding(15, 5, 15, 5);
                progress.setTypeface(progress.getTypeface(), Typeface.BOLD_ITALIC);
                rejected = new TextView(activity);
                rejected.setText("Rejected");
                rejected.setPadding(15, 5, 15, 5);
                rejected.setTypeface(rejected.getTypeface(), Typeface.BOLD_ITALIC);
                closed = new TextView(activity);
                closed.setText("Closed");
                closed.setPadding(15, 5, 15, 5);
                closed.setTypeface(closed.getTypeface(), Typeface.BOLD_ITALIC);
                row.addView(city);
                row.addView(open);
                row.addView(progress);
                row.addView(rejected);
                row.addView(closed);
                tlState.addView(row, index);
                for (int i = 0; i < stateResp.length(); i++) {
                    index = index + 1;
                    jObj = new JSONObject(stateResp.getString(i));
                    row = new TableRow(activity);
                    row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));
                    Random mRandom = new Random();
                    row.setBackgroundColor(Color.argb(255, mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256)));
                    city = new TextView(activity);
                    // The state rows mirror the city rows, except that the first column reads
                    // "state_name". The header row also reuses the city TextView variable.
                    city.setText(jObj.getString("state_name"));
                    city.setPadding(15, 5, 15, 5);
                    city.setTypeface(city.getTypeface(), Typeface.BOLD_ITALIC);
                    open = new TextView(activity);
                    open.setText(jObj.getString("openlead"));
                    open.setPadding(15, 5, 15, 5);
                    open.setLayoutParams(rightRowParams);
                    progress = new TextView(activity);
                    progress.setText(jObj.getString("progress"));
                    progress.setPadding(15, 5, 15, 5);
                    progress.setLayoutParams(rightRowParams);
                    rejected = new TextView(activity);
                    rejected.setText(jObj.getString("rejected"));
                    rejected.setPadding(15, 5, 15, 5);
                    rejected.setLayoutParams(rightRowParams);
                    closed = new TextView(activity);
                    closed.setText(jObj.getString("closed"));
                    closed.setPadding(15, 5, 15, 5);
                    closed.setLayoutParams(rightRowParams);
                    row.addView(city);
                    row.addView(open);
                    row.addView(progress);
                    row.addView(rejected);
                    row.addView(closed);
                    tlState.addView(row, index);
                }
            }
        } catch (JSONException e) {
            // Any missing key or malformed element ends processing here. Grid cells and rows added
            // before the failure stay on screen.
            e.printStackTrace();
        }
    }
}
