/*
 * Shows a three-column grid of image slots, captures each image through FICamera and submits the
 * collected image records. onCreateView reads a stored JSON config for this client, and loadImages
 * turns it into the slot list plus two maps keyed by column name, mandatory and optional, each
 * value starting as "". Tapping a slot starts FICamera; onActivityResult writes the returned path
 * into whichever map holds that column and appends a timestamped, GPS-tagged image object to a
 * shared array in WebServicesCall. Submit passes only when every mandatory value is non-empty,
 * then sends a payload built from that shared array.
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

public class WorkStepTwo extends Fragment implements GridAdapterImg.ItemClickListener {

    /**
     * Mandatory column name to captured image path, "" until captured; loadImages also stores
     * lead_id here.
     */
    JSONObject apiParamsJSON = null;
    /**
     * Same shape for the optional columns; ValitationCheck never reads it, and its captures are
     * appended to jsonArrayImgFR, which jsonMakeNewFlow does not include.
     */
    JSONObject apiParamsJSONOptional = null;
    /**
     * The slot list, adapter, grid and activity are static, so every instance shares them and each
     * loadImages run replaces them; onActivityResult indexes this list by the position held in
     * GridAdapterImg.
     */
    public static List<imageValues> list;
    private imgRespones mdata;
    public static GridAdapterImg mGridAdapter;
    public static RecyclerView mGridview;
    static Activity activity;
    public String screenName = "work_img_ui_param";
    JSONObject listimages;
    public Button btn_submit;
    Context context;
    String clientId = "";
    String TAG = getClass().getSimpleName();
    GPSTracker mGPS;
    /**
     * Raw config JSON read from the local database in onCreateView and parsed by loadImages.
     */
    String strStep2Json = "";

    public WorkStepTwo(String clientId) {
        this.clientId = clientId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(AbstractFIStepFragment.KEY_FI_CLIENT_ID, clientId);
        setArguments(arguments);
    }

    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public WorkStepTwo() {
        this("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientId = requireArguments().getString(AbstractFIStepFragment.KEY_FI_CLIENT_ID);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_work_inspection_images, container, false);

        activity = getActivity();
        context = getContext();

        apiParamsJSON = new JSONObject();
        apiParamsJSONOptional = new JSONObject();
        listimages = new JSONObject();

        // The database is opened only for this read; the config must be read before initView,
        // because loadImages parses strStep2Json.
        AISQLLiteAdapter db = AISQLLiteAdapter.getInstance(getContext());
        db.open();
        strStep2Json = db.getParticularJSON("4", clientId);
        db.close();

        Log.i("strStep2Json", "strStep2Json:= " + strStep2Json);
        initView(view);
        mGPS = new GPSTracker(activity);
        Log.i(TAG, "onCreateView:clientId "+clientId);
        return view;
    }

    private void initView(View view) {

        btn_submit = view.findViewById(R.id.btn_submit);

        mGridview = view.findViewById(R.id.gridviewimg);

        // Validation covers only the mandatory map; failing it shows an alert and sends nothing.
        btn_submit.setOnClickListener((View v) -> {
            if (ValitationCheck()) {

                try {
                    JSONObject mergedParams = new JSONObject(apiParamsJSON.toString());
                    Iterator<String> keys = apiParamsJSONOptional.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        mergedParams.put(key, apiParamsJSONOptional.get(key));
                    }
                } catch (Exception ex) {
                    throw new RuntimeException("JSON Exception" + ex);
                }

                // Any exception from building or sending the request is printed and swallowed, so
                // the user sees no message.
                try{
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "FIStep2",new MyJobFragmentFI());
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            } else {
                Util.alertMessage(activity, "Please capture all mandatory images");
            }
        });
        // loadImages needs mGridview found first, and the listener can only be attached once it
        // has created the adapter; the adapter may be null if loading failed, hence the check.
        loadImages( "",getActivity());
        if (mGridAdapter != null) {
            mGridAdapter.setClickListener(this);
        }
    }


    /**
     * The request code and the "clickedposition" extra both carry the slot position, but
     * onActivityResult reads the static GridAdapterImg.itemposition set here.
     */
    @Override
    public void onItemClick(View view, int itemposition) {

        String imgtitle = list.get(itemposition).getLabel();
        GridAdapterImg.itemposition = itemposition;
        Intent intent = new Intent(getActivity(), FICamera.class);
        intent.putExtra("screenName", screenName);
        intent.putExtra("iscontinous", 0);
        intent.putExtra("clickedposition", itemposition);

        intent.putExtra("imageTitle", imgtitle);
        startActivityForResult(intent, itemposition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "onActivityResult");

        // Only RESULT_OK is handled; a cancelled capture leaves the list and both maps untouched.
        // Example: tapping slot 2 and capturing stores the path under slot 2's column and replaces
        // list item 2.
        if (resultCode == Activity.RESULT_OK) {
            String imgPath = data.getStringExtra("result");

            // Setting VAl in model Class
            imageValues objImgData = new imageValues();

            int itemposition = GridAdapterImg.itemposition;

            String colname = list.get(itemposition).getColname();
            String required = list.get(itemposition).getRequired();
            String lable = list.get(itemposition).getLabel();

            objImgData.setColname(colname);
            objImgData.setLabel(lable);
            objImgData.setRequired(required);
            objImgData.setLabel(lable);
            objImgData.setFieldTypeStr(imgPath);
            objImgData.setImg_path(imgPath);

            // Removing then adding at the same index swaps in the new item without shifting other
            // slots; the list entry is replaced even when neither map holds the column.
            list.remove(itemposition);

            if (apiParamsJSON.has(colname)) {

                try {
                    String currentLatitude = mGPS.getLatitude() + "";
                    String currentLongitude = mGPS.getLongitude() + "";
                    String timeStamp = UtilMethods.Companion.getDateTimeSeconds();


                    apiParamsJSON.put(colname, imgPath);

                    // checkJsonEntry gets the shared array and the column before the new object is
                    // appended; the array is a static field of WebServicesCall, so it outlives
                    // this fragment.
                    UtilMethods.Companion.checkJsonEntry(WebServicesCall.jsonArrayImgFI, colname);
                    WebServicesCall.jsonArrayImgFI.put(UtilMethods.Companion.getImageObjectPI(colname, imgPath,
                            currentLatitude, currentLongitude,
                            timeStamp));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (apiParamsJSONOptional.has(colname)) {
                try {
                    String currentLatitude = mGPS.getLatitude() + "";
                    String currentLongitude = mGPS.getLongitude() + "";
                    String timeStamp = UtilMethods.Companion.getDateTimeSeconds();


                    apiParamsJSONOptional.put(colname, imgPath);

                    UtilMethods.Companion.checkJsonEntry(WebServicesCall.jsonArrayImgFR, colname);
                    WebServicesCall.jsonArrayImgFR.put(UtilMethods.Companion.getImageObjectPI(colname, imgPath,
                            currentLatitude, currentLongitude,
                            timeStamp));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            list.add(itemposition, objImgData);
            mGridview.invalidate();
            mGridAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Returns false when no keys are set or any value equals "". lead_id is in this map, so an
     * empty lead id also fails the check.
     */
    private Boolean ValitationCheck() {

        if (apiParamsJSON.length() == 0) {
            return false;
        }
        // The loop runs length() times over one key iterator, visiting each key once. Example:
        // {front: "", lead_id: "L1"} returns false on front; once front holds a path, it returns
        // true.
        Iterator<String> keys = apiParamsJSON.keys();  //this will provide you list of all keys in jsonobject.

        for (int i = 0; i < apiParamsJSON.length(); i++) {
            try {
                if (apiParamsJSON.get(keys.next()).equals("")) {
                    return false;
                }
                Log.i(TAG, "ValitationCheck: ");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Alert Message
     */
    private void alertMessage() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setIcon(R.drawable.ic_lancher);
        alert.setTitle("Autoinspekt");
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.setPrettyPrinting().create();
        alert.setMessage(
                "Check all Json values " + "\n \n " + gson.toJson(apiParamsJSON));

        alert.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();

            try{
                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "FIStep2",new MyJobFragmentFI());
            }catch (Exception ex){
                ex.printStackTrace();
            }
        });
        alert.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();

        });
        alert.show();

    }

    /**
     * Builds the payload from the stored access token, the lead id and reference number in
     * Mainscreen's static fields, and the shared jsonArrayImgFI array; nothing from this
     * fragment's maps goes into it.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {

        JSONObject jsonObjectMob = new JSONObject();
        jsonObjectMob.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
        jsonObjectMob.put("lead_id", Mainscreen.strLeadId);
        jsonObjectMob.put("lead_refno", Mainscreen.strLeadReq);
        jsonObjectMob.put("images", WebServicesCall.jsonArrayImgFI);

        return jsonObjectMob;
    }

    private void loadImages(String jsonStr, Context context){
        try{
            // The stored config is wrapped under "data" so Gson can map it onto imgRespones; text
            // that is not a JSON object throws here and the catch leaves the grid without an
            // adapter.
            JSONObject wheelDetailsJson = new JSONObject(strStep2Json);
            listimages = new JSONObject();
            listimages.put("data",wheelDetailsJson);

            mdata = new Gson().fromJson(listimages.toString(), imgRespones.class);
            list = mdata.getData().getModuleData();

            // Throws when the module list is empty, which also lands in the catch before any keys
            // or adapter are set.
            list.get(0).getLabel();
            List moduleKeys = mdata.getData().getModuleKeys();
            List moduleKeysOptional = mdata.getData().getModule_keys_optional();

            for (int iModuleKeys = 0; iModuleKeys < moduleKeys.size(); iModuleKeys++) {
                String moduleKeyValue = moduleKeys.get(iModuleKeys).toString();
                // Every mandatory key starts as "", which ValitationCheck treats as not yet
                // captured.
                apiParamsJSON.put(moduleKeyValue, "");
            }

            for (int iModuleKeys = 0; iModuleKeys < moduleKeysOptional.size(); iModuleKeys++) {
                String moduleKeyValue = moduleKeysOptional.get(iModuleKeys).toString();
                apiParamsJSONOptional.put(moduleKeyValue, "");
            }

            apiParamsJSON.put("lead_id", Mainscreen.strLeadId);

            mGridAdapter = new GridAdapterImg(activity, list);
            mGridview.setLayoutManager(new GridLayoutManager(activity, 3));
            mGridview.setAdapter(mGridAdapter);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
