/*
 * Shows one inspection step's image slots as a three-column grid, lets the user photograph each
 * slot with the camera screen, and submits the captured images. onCreateView reads the step's
 * stored JSON from the local database. initView and loadImages then turn it into the tile list and
 * into two maps of column names, mandatory and optional, each starting empty. A tile tap opens
 * FICamera, and its result writes the returned file name into the tile and the matching map, and
 * adds an image entry to the shared WebServicesCall.jsonArrayImgFR array. Submit sends the
 * jsonMakeNewFlow request only after ValitationCheck finds no empty mandatory value.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.GridAdapterImg;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.FICamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.AbstractFIStepFragment;
import co.in.telvotia.valuation.autoinspekt.model.imageValues;
import co.in.telvotia.valuation.autoinspekt.model.imgRespones;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResidenceStepTwo extends Fragment implements GridAdapterImg.ItemClickListener {
    static Activity activity;
    /**
     * Static, so every instance shares one tile list, and creating a new view replaces it;
     * onActivityResult swaps entries in it by index.
     */
    public static List<imageValues> list;
    public static GridAdapterImg mGridAdapter;
    public static RecyclerView mGridview;
    public Button btn_submit;
    public String screenName = "work_img_ui_param";
    /**
     * apiParamsJSON maps each mandatory column name to its captured file name ("" until captured)
     * plus lead_id; apiParamsJSONOptional does the same for optional keys without lead_id.
     */
    JSONObject apiParamsJSON = null, apiParamsJSONOptional = null;
    GPSTracker mGPS;
    Context context;
    JSONObject listimages;
    private imgRespones mdata;
    String TAG = getClass().getSimpleName(), clientId = "";
    String strStep2Json = "";

    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public ResidenceStepTwo() {
        // Delegating with "" means an arguments bundle always exists, so requireArguments in
        // onCreate does not throw for an instance built without a client id.
        this("");
    }

    public ResidenceStepTwo(String clientID) {
        this.clientId = clientID;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(AbstractFIStepFragment.KEY_FI_CLIENT_ID, clientID);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientId = requireArguments().getString(AbstractFIStepFragment.KEY_FI_CLIENT_ID);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        // Defines the xml file for the fragment
        View v = inflater.inflate(R.layout.fragment_work_inspection_images, container, false);
        activity = getActivity();
        context = getContext();
        // Both maps start empty each time the view is created, while the static jsonArrayImgFR
        // keeps the entries added by earlier captures.
        apiParamsJSON = new JSONObject();
        apiParamsJSONOptional = new JSONObject();
        listimages = new JSONObject();

        AISQLLiteAdapter vAISQLLiteSelect = AISQLLiteAdapter.getInstance(getContext());
        vAISQLLiteSelect.open();

        // Must run before initView, because loadImages parses strStep2Json; a missing or invalid
        // string makes that parse fail and leaves the grid without tiles.
        strStep2Json = vAISQLLiteSelect.getParticularJSON("3", clientId);

        vAISQLLiteSelect.close();
        Log.i("strStep2Json", "strStep2Json:= " + strStep2Json);
        // Initialize the View
        initView(v);

        // Created after the view is built; only onActivityResult reads it, which happens after a
        // capture.
        mGPS = new GPSTracker(activity);

        Log.i(TAG, "onCreateView:clientId " + clientId);
        return v;
    }

    //TODO Initialize the View
    private void initView(View v) {
        btn_submit = v.findViewById(R.id.btn_submit);
        mGridview = v.findViewById(R.id.gridviewimg);

        btn_submit.setOnClickListener(v1 -> {
            // Validation covers only the mandatory keys. The optional ones are merged into a
            // copy afterwards, so they never block a later tap.
            if (ValitationCheck()) {
                try {
                    try {
                        JSONObject mergedParams = new JSONObject(apiParamsJSON.toString());
                        @SuppressWarnings("unchecked")
                        Iterator<String> keysToCopyIterator = apiParamsJSONOptional.keys();
                        while (keysToCopyIterator.hasNext()) {
                            String key = keysToCopyIterator.next();
                            mergedParams.put(key, apiParamsJSONOptional.get(key));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("JSON Exception" + e);
                    }
                    // The request body comes from jsonMakeNewFlow, not from the merged copy; any
                    // exception from building or sending is only printed, so the user gets no
                    // alert in that case.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                            jsonMakeNewFlow(), "FIStep2", new MyJobFragmentFI());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                Util.alertMessage(activity, "Please capture all mandatory images");
        });
        // loadImages creates mGridAdapter, so the click listener can only be attached after it.
        // If loadImages failed, this may be an adapter left from an earlier instance, or null.
        loadImages(screenName, getActivity());
        if (mGridAdapter != null) {
            mGridAdapter.setClickListener(this);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        String imageTitle = list.get(position).getLabel();
        // The tapped index is kept in the adapter's static field because onActivityResult reads
        // the position from there rather than from the request code.
        GridAdapterImg.itemposition = position;
        Intent mintent = new Intent(getActivity(), FICamera.class);
        mintent.putExtra("screenName", screenName);
        mintent.putExtra("iscontinous", 0);
        mintent.putExtra("clickedposition", position);
        mintent.putExtra("imageTitle", imageTitle);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with the position as request code.
        startActivityForResult(mintent, position);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            String mfilename = data.getStringExtra("result");
            imageValues moduledata = new imageValues();
            // A fresh imageValues copies colname, required and label from the tapped tile and
            // stores the returned file name as both field value and image path.
            int position = GridAdapterImg.itemposition;
            String field_col_name = list.get(position).getColname();
            moduledata.setColname(field_col_name);
            moduledata.setRequired(list.get(position).getRequired());
            moduledata.setLabel(list.get(position).getLabel());
            moduledata.setFieldTypeStr(mfilename);
            moduledata.setImg_path(mfilename);
            list.remove(position);
            // Mandatory keys are checked first, so a column listed in both maps only updates the
            // mandatory one. A column in neither map still gets its tile updated, but no entry is
            // added to jsonArrayImgFR.
            if (apiParamsJSON.has(field_col_name)) {
                try {
                    String latitude = "" + mGPS.getLatitude();
                    String longitude = "" + mGPS.getLongitude();
                    String capturedtime = UtilMethods.Companion.getDateTimeSeconds();
                    apiParamsJSON.put(field_col_name, mfilename);
                    UtilMethods.Companion.checkJsonEntry(WebServicesCall.jsonArrayImgFR, field_col_name);
                    // Each image entry carries the column name, file name, current GPS latitude
                    // and longitude and a capture time; the checkJsonEntry call on the same array
                    // and column runs first.
                    WebServicesCall.jsonArrayImgFR.put(UtilMethods.Companion.getImageObjectPI(field_col_name, mfilename, latitude, longitude, capturedtime));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (apiParamsJSONOptional.has(field_col_name)) {
                try {
                    String latitude = "" + mGPS.getLatitude();
                    String longitude = "" + mGPS.getLongitude();
                    String capturedtime = UtilMethods.Companion.getDateTimeSeconds();
                    apiParamsJSONOptional.put(field_col_name, mfilename);
                    UtilMethods.Companion.checkJsonEntry(WebServicesCall.jsonArrayImgFR, field_col_name);
                    WebServicesCall.jsonArrayImgFR.put(UtilMethods.Companion.getImageObjectPI(field_col_name, mfilename, latitude, longitude, capturedtime));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Removing and re-inserting at the same index replaces the tile in place, so the other
            // tiles keep their order.
            list.add(position, moduledata);
            mGridview.invalidate();
            mGridAdapter.notifyDataSetChanged();
        }
    }

    //TODO Check the fields with JSON object are not empty string
    public Boolean ValitationCheck() {
        // With no keys loaded, for example after a failed loadImages, submit is always refused.
        if (apiParamsJSON.length() == 0) {
            return false;
        }
        Iterator<String> keys = apiParamsJSON.keys();
        // Walks the iterator once per key. For example, with mandatory keys front and rear the map
        // is {"front":"","rear":"","lead_id":"L1"}; after capturing only front, rear is still ""
        // and the method returns false.
        for (int i = 0; i < apiParamsJSON.length(); i++) {
            try {

                // Compares the stored object with ""; a non-string value never matches, so only
                // strings equal to "" count as missing.
                if (apiParamsJSON.get(keys.next()).equals("")) {
                    return false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    private void alertMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Autoinspekt");
        // Shows the mandatory map pretty-printed and asks for confirmation; Yes sends the same
        // request as the submit button.
        builder.setMessage("Check all Json values \n \n " + new GsonBuilder().setPrettyPrinting().create().toJson(apiParamsJSON));
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            try {
                WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                        jsonMakeNewFlow(), "FIStep2", new MyJobFragmentFI());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject data = new JSONObject();
        // The token is read from the value stored under accessToken, while lead id and reference
        // number come from static fields of Mainscreen.
        data.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        data.put("lead_id", Mainscreen.strLeadId);
        data.put("lead_refno", Mainscreen.strLeadReq);
        // The images array is the static one that onActivityResult fills, so it holds entries from
        // every capture recorded there, not only from this view.
        data.put("images", WebServicesCall.jsonArrayImgFR);

        return data;
    }


    private void loadImages(String screenname, Context context) {
        try {
            JSONObject myobject = new JSONObject(strStep2Json);
            listimages = new JSONObject();
            // The stored object is wrapped as the data member so Gson can map it to imgRespones,
            // whose getData gives the tiles and the key lists.
            listimages.put("data", myobject);
            mdata = new Gson().fromJson(listimages.toString(), imgRespones.class);

            list = mdata.getData().getModuleData();

            List modulekeys = mdata.getData().getModuleKeys();
            List modulekeyOptional = mdata.getData().getModule_keys_optional();

            // Each key starts as "", which ValitationCheck treats as not yet captured; a repeated
            // key simply overwrites the same entry.
            for (int i = 0; i < modulekeys.size(); i++) {
                String field_col_name = modulekeys.get(i).toString();
                apiParamsJSON.put(field_col_name, "");
            }

            for (int i = 0; i < modulekeyOptional.size(); i++) {
                String field_col_name = modulekeyOptional.get(i).toString();
                apiParamsJSONOptional.put(field_col_name, "");
            }

            // Putting lead_id in the mandatory map makes validation also require a non-empty lead
            // id.
            apiParamsJSON.put("lead_id", Mainscreen.strLeadId);
            // Creating the adapter here is why initView can attach the click listener only after
            // this method; an exception before this line leaves the static adapter unchanged.
            mGridAdapter = new GridAdapterImg(activity, list);
            mGridview.setLayoutManager(new GridLayoutManager(activity, 3));
            mGridview.setAdapter(mGridAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
