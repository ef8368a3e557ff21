/*
 * Shows a list of valuation leads from a pricing web response and lets the user narrow it by
 * vehicle category and by registration or request number text. onResume and swipe-to-refresh send
 * the request built by jsonMake through WebServicesCall. The static preLoad takes a response
 * object, keeps it in staticJObj, and either turns every row into a Pricing or hands the rows to
 * shortList when a category is chosen. Both paths replace myPricingList, and reloadData then binds
 * a fresh PricingAdapter to the shared RecyclerView. The views, context, activity and list live in
 * static fields, so initView must have run before preLoad, shortList, reloadData, jsonMake or
 * listOnItemClick is called. listOnItemClick copies a tapped row into stored key values and opens
 * PricingPanelActivity.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.in.telvotia.valuation.autoinspekt.Adapter.PricingAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PricingPanelActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.Pricing;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PricingFragment extends Fragment {
    public static String TAG = PricingFragment.class.getSimpleName();
    View rootView;
    /**
     * Static so that static methods such as reloadData and listOnItemClick can reach it; initView
     * sets it from getContext().
     */
    public static Context context;
    /**
     * Chosen vehicle category. 0 shows every row, and 1 to 6 are bike, auto, car, CV, tractor and
     * CE as set by the buttons in onClicked. preLoad and the text watcher read it, so the choice
     * survives a new response or a search edit.
     */
    static int intSelectVehi;

    public static FragmentManager fragmentM;
    /**
     * Holds getParentFragment(), which is null when this fragment is attached straight to an
     * activity; reloadData passes it to every new adapter.
     */
    public static Fragment fragment;

    Button butBike, butAuto, butCar, butCV, butTractor, butCE;
    /**
     * Static because shortList, itself static, reads the filter text straight from this box.
     */
    static EditText editText;
    RelativeLayout rlSearchBox;

    String ValRemark = "";
    /**
     * Rows currently shown. preLoad and shortList assign a new list instead of clearing this one,
     * so an adapter built earlier still holds the old list; that is why reloadData builds a new
     * adapter. The list is static, so it outlives the view and initView shows its rows again at
     * once.
     */
    private static List<Pricing> myPricingList = new ArrayList<>();
    private static RecyclerView recyclerView;

    private static PricingAdapter mAdapter;
    /**
     * Static so that preLoad can stop the refresh spinner started by a pull-down.
     */
    static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Used by jsonMake and listOnItemClick as the context for Util's stored key values.
     */
    public static Activity activity;
    /**
     * Last response given to preLoad. The category buttons and the search box filter its "result"
     * array again without a new request. It is null until preLoad first runs.
     */
    static JSONObject staticJObj;

    private static String strValMobNo;

    /**
     * Takes a response whose "result" array holds one object per lead. It stops the refresh
     * spinner first, which needs swipeRefreshLayout set by initView. With no category chosen it
     * builds the full list here; otherwise it hands the array to shortList, so a chosen category
     * and typed text also apply to new data.
     */
    public static void preLoad(JSONObject jObj) {
        swipeRefreshLayout.setRefreshing(false);

        staticJObj = jObj;
        try {
            if (intSelectVehi == 0) {
                myPricingList = new ArrayList<>();
                // If "result" is missing, the JSONException is caught below and reloadData shows
                // the empty list made on the line above.
                JSONArray jsonArray = jObj.getJSONArray("result");
                Log.e(TAG, jsonArray.length() + "");
                Pricing p = null;

                // A missing key or a non-numeric value for a getInt field throws JSONException and
                // ends the loop. The catch below then calls reloadData, so the rows read so far are shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is read as a string and parsed again, so an element may be a
                    // JSON object or a string holding one.
                    JSONObject obj = new JSONObject(jsonArray.getString(i));

                    // Each category reads its own extra keys. Car puts ibb_price_for and
                    // ibb_price_range into the 17th and 18th constructor arguments. CV and bike
                    // put val_price_moving and val_price_for into the 19th and 20th. Auto, tractor
                    // and CE pass empty strings for all four. A car row without ibb_price_range
                    // therefore throws, while the same row marked as auto would load.
                    switch (obj.getInt("vehicle_cat")) {
                        case 3://CAR
                            // Integer keys are read with getInt and turned back into strings, so
                            // lead_id, vehicle_type and vehicle_cat must be numeric in the
                            // response even though Pricing stores them as text.
                            p = new Pricing(
                                    String.valueOf(obj.getInt("lead_id")),

                                    obj.getString("lead_status"),
                                    obj.getString("lead_reqno"),
                                    String.valueOf(obj.getInt("vehicle_type")),
                                    String.valueOf(obj.getInt("vehicle_cat")),

                                    obj.getString("veh_year"),
                                    obj.getString("make_name"),
                                    obj.getString("model_name"),
                                    obj.getString("variant_name"),
                                    obj.getString("locality_name"),
                                    obj.getString("city_name"),
                                    obj.getString("cus_veh_regno"),
                                    obj.getString("ai_comp_name"),
                                    obj.getString("lead_kgm"),
                                    obj.getString("lead_price"),
                                    obj.getString("reportlink"),

                                    obj.getString("ibb_price_for"),
                                    obj.getString("ibb_price_range"), "", ""
                            );
                            break;

                        case 5://Tractor
                        case 6://CE
                        case 2://Auto
                            p = new Pricing(
                                    String.valueOf(obj.getInt("lead_id")),

                                    obj.getString("lead_status"),
                                    obj.getString("lead_reqno"),
                                    String.valueOf(obj.getInt("vehicle_type")),
                                    String.valueOf(obj.getInt("vehicle_cat")),

                                    obj.getString("veh_year"),
                                    obj.getString("make_name"),
                                    obj.getString("model_name"),
                                    obj.getString("variant_name"),
                                    obj.getString("locality_name"),
                                    obj.getString("city_name"),
                                    obj.getString("cus_veh_regno"),
                                    obj.getString("ai_comp_name"),
                                    obj.getString("lead_kgm"),
                                    obj.getString("lead_price"),
                                    obj.getString("reportlink"),

                                    "",
                                    "", "", ""
                            );
                            break;

                        case 4://CV
                            p = new Pricing(
                                    String.valueOf(obj.getInt("lead_id")),

                                    obj.getString("lead_status"),
                                    obj.getString("lead_reqno"),
                                    String.valueOf(obj.getInt("vehicle_type")),
                                    String.valueOf(obj.getInt("vehicle_cat")),

                                    obj.getString("veh_year"),
                                    obj.getString("make_name"),
                                    obj.getString("model_name"),
                                    obj.getString("variant_name"),
                                    obj.getString("locality_name"),
                                    obj.getString("city_name"),
                                    obj.getString("cus_veh_regno"),
                                    obj.getString("ai_comp_name"),
                                    obj.getString("lead_kgm"),
                                    obj.getString("lead_price"),
                                    obj.getString("reportlink"),

                                    "",
                                    "",
                                    obj.getString("val_price_moving"),
                                    obj.getString("val_price_for")
                            );
                            break;
                        case 1://BIKE
                            p = new Pricing(
                                    String.valueOf(obj.getInt("lead_id")),

                                    obj.getString("lead_status"),
                                    obj.getString("lead_reqno"),
                                    String.valueOf(obj.getInt("vehicle_type")),
                                    String.valueOf(obj.getInt("vehicle_cat")),

                                    obj.getString("veh_year"),
                                    obj.getString("make_name"),
                                    obj.getString("model_name"),
                                    obj.getString("variant_name"),
                                    obj.getString("locality_name"),
                                    obj.getString("city_name"),
                                    obj.getString("cus_veh_regno"),
                                    obj.getString("ai_comp_name"),
                                    obj.getString("lead_kgm"),
                                    obj.getString("lead_price"),
                                    obj.getString("reportlink"),

                                    "",
                                    "",
                                    obj.getString("val_price_moving"),
                                    obj.getString("val_price_for")
                            );
                            break;

                    }
                    myPricingList.add(p);
                }
                // Runs only after every row parsed; a failed row reaches reloadData through the
                // catch instead.
                reloadData();
            } else {
                // shortList matches car and bike rows against the current search box text, so text
                // already typed keeps applying when a new response arrives.
                shortList(jObj.getJSONArray("result"), intSelectVehi, "");
            }

        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            reloadData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Rebuilds myPricingList with only the rows whose vehicle_cat equals intShortBy, or with rows of
     * every category when intShortBy is 0 (no category chosen). Car and bike
     * rows must also contain the search box text in cus_veh_regno or lead_reqno. Both sides are
     * lower-cased, so "ka01" matches "KA01AB1234". CV, auto, tractor and CE rows are not
     * text-filtered. An empty box matches every row because contains("") is true.
     */
    public static void shortList(JSONArray myAllPriceList, int intShortBy, String strSearchText) {
        // Rows are kept in response order, and a fresh list is built on each call.
        try {
            myPricingList = new ArrayList<>();
            for (int i = 0; i < myAllPriceList.length(); i++) {
                JSONObject obj = new JSONObject(myAllPriceList.getString(i));
                // With intShortBy 0, a row whose vehicle_cat is none of 1 to 6 matches no branch
                // below and is left out.
                if (intShortBy == 0 || obj.getInt("vehicle_cat") == intShortBy) {
                    if (obj.getInt("vehicle_cat") == 3) {        // Car
                        // The box is read on every call, so a category button click still applies
                        // text typed earlier. For example, text "ab" keeps a car with regno
                        // "KA01AB1234" and drops one with "MH12CD0001" unless its lead_reqno
                        // contains "ab".
                        if (obj.getString("cus_veh_regno").toLowerCase().contains(editText.getText().toString().toLowerCase()) || obj.getString("lead_reqno").toLowerCase().contains(editText.getText().toString().toLowerCase())) {
                            Pricing p = new Pricing(
                                    String.valueOf(obj.getInt("lead_id")),
                                    obj.getString("lead_status"),
                                    obj.getString("lead_reqno"),
                                    String.valueOf(obj.getInt("vehicle_type")),
                                    String.valueOf(obj.getInt("vehicle_cat")),
                                    obj.getString("veh_year"),
                                    obj.getString("make_name"),
                                    obj.getString("model_name"),
                                    obj.getString("variant_name"),
                                    obj.getString("locality_name"),
                                    obj.getString("city_name"),
                                    obj.getString("cus_veh_regno"),
                                    obj.getString("ai_comp_name"),
                                    obj.getString("lead_kgm"),
                                    obj.getString("lead_price"),
                                    obj.getString("reportlink"),
                                    obj.getString("ibb_price_for"),
                                    obj.getString("ibb_price_range"), "", ""
                            );
                            myPricingList.add(p);
                        }
                    } else if (obj.getInt("vehicle_cat") == 1) {          // Bike
                        if (obj.getString("cus_veh_regno").toLowerCase().contains(editText.getText().toString().toLowerCase()) || obj.getString("lead_reqno").toLowerCase().contains(editText.getText().toString().toLowerCase())) {
                            Pricing p = new Pricing(
                                    String.valueOf(obj.getInt("lead_id")),
                                    obj.getString("lead_status"),
                                    obj.getString("lead_reqno"),
                                    String.valueOf(obj.getInt("vehicle_type")),
                                    String.valueOf(obj.getInt("vehicle_cat")),
                                    obj.getString("veh_year"),
                                    obj.getString("make_name"),
                                    obj.getString("model_name"),
                                    obj.getString("variant_name"),
                                    obj.getString("locality_name"),
                                    obj.getString("city_name"),
                                    obj.getString("cus_veh_regno"),
                                    obj.getString("ai_comp_name"),
                                    obj.getString("lead_kgm"),
                                    obj.getString("lead_price"),
                                    obj.getString("reportlink"),

                                    "",
                                    "",
                                    obj.getString("val_price_moving"),
                                    obj.getString("val_price_for")
                            );
                            myPricingList.add(p);
                        }
                    } else if (obj.getInt("vehicle_cat") == 4) {        // CV
                        Pricing p = new Pricing(
                                String.valueOf(obj.getInt("lead_id")),
                                obj.getString("lead_status"),
                                obj.getString("lead_reqno"),
                                String.valueOf(obj.getInt("vehicle_type")),
                                String.valueOf(obj.getInt("vehicle_cat")),
                                obj.getString("veh_year"),
                                obj.getString("make_name"),
                                obj.getString("model_name"),
                                obj.getString("variant_name"),
                                obj.getString("locality_name"),
                                obj.getString("city_name"),
                                obj.getString("cus_veh_regno"),
                                obj.getString("ai_comp_name"),
                                obj.getString("lead_kgm"),
                                obj.getString("lead_price"),
                                obj.getString("reportlink"),

                                "",
                                "",
                                obj.getString("val_price_moving"),
                                obj.getString("val_price_for")
                        );
                        myPricingList.add(p);
                    } else if (obj.getInt("vehicle_cat") == 5 || obj.getInt("vehicle_cat") == 6 || obj.getInt("vehicle_cat") == 2) {
                        // Tractor, CE and Auto
                        Pricing p = new Pricing(
                                String.valueOf(obj.getInt("lead_id")),
                                obj.getString("lead_status"),
                                obj.getString("lead_reqno"),
                                String.valueOf(obj.getInt("vehicle_type")),
                                String.valueOf(obj.getInt("vehicle_cat")),
                                obj.getString("veh_year"),
                                obj.getString("make_name"),
                                obj.getString("model_name"),
                                obj.getString("variant_name"),
                                obj.getString("locality_name"),
                                obj.getString("city_name"),
                                obj.getString("cus_veh_regno"),
                                obj.getString("ai_comp_name"),
                                obj.getString("lead_kgm"),
                                obj.getString("lead_price"),
                                obj.getString("reportlink"),
                                "",
                                "",
                                "",
                                ""
                        );
                        myPricingList.add(p);
                    }
                }

            }
            mAdapter.notifyDataSetChanged();
            // Builds a new adapter over the list just filled, since the old adapter still refers
            // to the previous list.
            reloadData();
        } catch (JSONException e) {
            // A malformed row ends the loop, and the rows collected so far are shown by
            // reloadData.
            Log.e("shortList", e.toString());
            reloadData();
        }


    }


    /**
     * Binds a new PricingAdapter over the current myPricingList to the shared RecyclerView, with a
     * new layout manager and animator each time. Callers replace myPricingList with a new list, so
     * building the adapter here is what makes their result visible. It needs recyclerView, context
     * and fragment set by initView.
     */
    public static void reloadData() {
        mAdapter = new PricingAdapter(myPricingList, fragment, context, activity, strValMobNo);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // Without this check every reload would add one more divider decoration to the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        Log.e(TAG, "reload");

    }

    /**
     * Builds the body of the pricing request: the access token saved under the "accessToken" key
     * and a fixed status of "4". It reads the token through the static activity, so initView must
     * have run first.
     */
    private static JSONObject jsonMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("status", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"onCreateView");
        rootView = inflater.inflate(R.layout.fragment_pricing, container, false);


        intSelectVehi = 0;
        initView(rootView);

        return rootView;
    }

    /**
     * Copies the views, context, activity and parent fragment into the static fields that the
     * static methods use. It binds an adapter over whatever myPricingList already holds, so
     * earlier rows show until a response arrives, and then attaches the search, refresh and
     * category listeners.
     */
    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        intSelectVehi = 0;
        butBike = view.findViewById(R.id.butBike);
        butAuto = view.findViewById(R.id.butAuto);
        butCar = view.findViewById(R.id.butCar);
        butCV = view.findViewById(R.id.butCV);
        butTractor = view.findViewById(R.id.butTractor);
        butCE = view.findViewById(R.id.butCE);
        TextView tvBike = view.findViewById(R.id.tvBike);
        TextView tvAuto = view.findViewById(R.id.tvAuto);
        TextView tvCar = view.findViewById(R.id.tvCar);
        TextView tvCV = view.findViewById(R.id.tvCV);
        TextView tvTractor = view.findViewById(R.id.tvTractor);
        TextView tvCE = view.findViewById(R.id.tvCE);
        rlSearchBox = view.findViewById(R.id.rlSearchBox);
        editText = view.findViewById(R.id.editText);


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        fragmentM = getFragmentManager();
        fragment = getParentFragment();


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view_pricing);
        // This first adapter gets a fixed number string, while adapters built later by reloadData
        // get strValMobNo.
        mAdapter = new PricingAdapter(myPricingList, getParentFragment(), getContext(), activity, "5550100100");
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Added without a count check because this RecyclerView was just inflated and has no
        // decorations yet.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        // toolbar_search is a static view of Mainscreen. Each new view of this fragment replaces
        // its click listener, and each tap switches the search box between shown and gone.
        Mainscreen.toolbar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlSearchBox.getVisibility() == View.VISIBLE) {
                    rlSearchBox.setVisibility(View.GONE);
                } else {
                    rlSearchBox.setVisibility(View.VISIBLE);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only for non-empty text. Clearing the box shows the last response
                // again, as preLoad shows it.
                if (s.length() != 0) {
                    try {
                        // Before any response arrives staticJObj is null. The resulting
                        // NullPointerException is caught and printed below, so typing changes
                        // nothing then.
                        shortList(staticJObj.getJSONArray("result"), intSelectVehi, editText.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (staticJObj != null) {
                    preLoad(staticJObj);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A pull-down sends the same request as onResume; the spinner keeps turning until preLoad
        // calls setRefreshing(false).
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "Pricing");
                    }
                });

        onClicked();
    }


    @Override
    public void onResume() {
        // Requests fresh data every time the fragment resumes, the first time included, so the
        // list is filled when it opens and again when the host activity comes back to the front.
        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "Pricing");
        super.onResume();
    }

    /**
     * Stores every field of the chosen row under a key named as in the response, then opens
     * PricingPanelActivity. Fields that a category does not fill are stored as empty strings, so a
     * car row stores "" for val_price_moving and val_price_for. intListPos is looked up in
     * myPricingList, so it must be a position in the list the current adapter shows; an
     * out-of-range value throws IndexOutOfBoundsException.
     */
    public static void listOnItemClick(int intListPos) {
        Pricing p = myPricingList.get(intListPos);
        Util.setvalueAgainstKey(activity, "lead_id", p.getLead_id());
        Util.setvalueAgainstKey(activity, "lead_status", p.getLead_status());
        Util.setvalueAgainstKey(activity, "lead_reqno", p.getLead_reqno());
        Util.setvalueAgainstKey(activity, "vehicle_type", p.getVehicle_type());
        Util.setvalueAgainstKey(activity, "vehicle_cat", p.getVehicle_cat());

        Util.setvalueAgainstKey(activity, "veh_year", p.getVeh_year());
        Util.setvalueAgainstKey(activity, "make_name", p.getMake_name());
        Util.setvalueAgainstKey(activity, "model_name", p.getModel_name());
        Util.setvalueAgainstKey(activity, "variant_name", p.getVariant_name());
        Util.setvalueAgainstKey(activity, "locality_name", p.getLocality_name());
        Util.setvalueAgainstKey(activity, "city_name", p.getCity_name());
        Util.setvalueAgainstKey(activity, "cus_veh_regno", p.getCus_veh_regno());
        Util.setvalueAgainstKey(activity, "ai_comp_name", p.getAi_comp_name());
        Util.setvalueAgainstKey(activity, "lead_kgm", p.getLead_kgm());
        Util.setvalueAgainstKey(activity, "lead_price", p.getLead_price());
        Util.setvalueAgainstKey(activity, "reportlink", p.getReportlink());

        Util.setvalueAgainstKey(activity, "ibb_price_for", p.getIbb_price_for());
        Util.setvalueAgainstKey(activity, "ibb_price_range", p.getIbb_price_range());
        Util.setvalueAgainstKey(activity, "val_price_moving", p.getVal_price_moving());
        Util.setvalueAgainstKey(activity, "val_price_for", p.getVal_price_for());

        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity.
        Intent i = new Intent(context, PricingPanelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Gives each of the six category buttons the same steps: reset all backgrounds, mark the
     * tapped button with its selected drawable, store its code in intSelectVehi and filter the
     * last response with shortList. The code is stored before filtering, so a later response or
     * search edit keeps the same category. Before any response staticJObj is null; the exception
     * is printed and the list is left unchanged while the button still shows as selected.
     */
    public void onClicked() {
        butBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butBike.setBackgroundResource(R.drawable.sbike);

                try {
                    intSelectVehi = 1;
                    Log.i("shortlist", "butBike");
                    shortList(staticJObj.getJSONArray("result"), 1, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        butAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butAuto.setBackgroundResource(R.drawable.sauto);

                try {
                    intSelectVehi = 2;
                    Log.i("shortlist", "butAuto");
                    shortList(staticJObj.getJSONArray("result"), 2, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        butCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butCar.setBackgroundResource(R.drawable.scar);

                try {
                    intSelectVehi = 3;
                    Log.i("shortlist", "butCar");
                    shortList(staticJObj.getJSONArray("result"), 3, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butCV.setBackgroundResource(R.drawable.scv);

                try {
                    intSelectVehi = 4;
                    Log.i("shortlist", "butCV");
                    shortList(staticJObj.getJSONArray("result"), 4, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butTractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butTractor.setBackgroundResource(R.drawable.stractor);

                try {
                    intSelectVehi = 5;
                    Log.i("shortlist", "butTractor");
                    shortList(staticJObj.getJSONArray("result"), 5, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        butCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton();
                butCE.setBackgroundResource(R.drawable.sce);

                try {
                    intSelectVehi = 6;
                    Log.i("shortlist", "butCE");
                    shortList(staticJObj.getJSONArray("result"), 6, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Puts all six buttons back on their unselected drawables so that only the button tapped next
     * shows as chosen.
     */
    public void clearButton() {
        butBike.setBackgroundResource(R.drawable.bike);
        butAuto.setBackgroundResource(R.drawable.auto);
        butCar.setBackgroundResource(R.drawable.car);
        butCV.setBackgroundResource(R.drawable.cv);
        butTractor.setBackgroundResource(R.drawable.tractor);
        butCE.setBackgroundResource(R.drawable.contruction);
    }
}
