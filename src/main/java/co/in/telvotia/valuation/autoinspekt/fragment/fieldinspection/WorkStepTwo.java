/*
 * Shows the image-capture grid for the work step of a field inspection and submits the captured
 * images. onCreateView looks up the field JSON of module "4" in the local leads-category master
 * data for the client id, falling back to client "A". loadImages then turns that JSON into the
 * inherited image list shown in a three-column grid. A tap on a cell opens the single-shot camera,
 * and Next posts the lead's images only once all mandatory keys have been captured, showing an
 * alert otherwise.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import co.in.telvotia.valuation.autoinspekt.Adapter.GridAdapter;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageResponse;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordLeadsCategory;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentFI;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.BaseStepOneFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.gson.Gson;
import com.talmeria.aiviewcamera.AIViewCamera.MFCCamera;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkStepTwo extends BaseStepOneFragment {
    private static final String TAG = WorkStepTwo.class.getSimpleName();

    /**
     * Assigned in initView; onItemClick reads the default-camera flag from it, so taps depend on
     * initView having run.
     */
    private SharedPreferences mPreferences;
    /**
     * Starts empty and receives the step JSON, with "module_data" renamed to "Images", in
     * onCreateView.
     */
    private String strStep2Json = "";
    protected String clientId;
    /**
     * Looked up in the constructor; a null store makes getStepJSON return the empty string.
     */
    private final MasterDataStore<MasterDataRecordLeadsCategory> dataStoreForLeadsCategory;

    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public WorkStepTwo() {
        this(null);
    }

    public WorkStepTwo(String clientId) {
        this.clientId = clientId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(AbstractFIStepFragment.KEY_FI_CLIENT_ID, clientId);
        setArguments(arguments);
        dataStoreForLeadsCategory = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordLeadsCategory.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the client id from the arguments, which matters when the system rebuilt the
        // fragment with a null id.
        clientId = requireArguments().getString(AbstractFIStepFragment.KEY_FI_CLIENT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mfcCamera = new MFCCamera(getActivity());
        // Has to be ready before the base view creation, since loadImages parses it; it is "" when
        // no record matched.
        strStep2Json = getStepJSON().replace("\"module_data\"", "\"Images\"");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    // Field JSON of module "4" for this client, falling back to the default client "A"
    private String getStepJSON() {
        if (dataStoreForLeadsCategory != null) {
            List<MasterDataRecordLeadsCategory> list = dataStoreForLeadsCategory.getByCondition(x ->
                    (x != null) && (x.getModuleId().equalsIgnoreCase("4"))
                            && (x.getClientId().equalsIgnoreCase(clientId)));
            // equalsIgnoreCase(null) is false, so a null clientId always falls through to the
            // client "A" query; only the first match is taken.
            if (list.size() > 0) {
                return list.get(0).getFieldJSON();
            } else {
                list = dataStoreForLeadsCategory.getByCondition(x ->
                        (x != null) && (x.getModuleId().equalsIgnoreCase("4"))
                                && (x.getClientId().equalsIgnoreCase("A")));
                if (list.size() > 0) {
                    return list.get(0).getFieldJSON();
                }
            }
        }
        // Returned when the store is null or neither query matched; parsing "" fails in
        // loadImages, the list stays unfilled and Next can only show the alert.
        return "";
    }

    public int getViewIdToInflate() {
        return R.layout.valuation_stepone;
    }

    public void initView(View view) {
        try {
            // Hides the continuous-camera and video parts of the shared layout, so images are
            // taken one grid cell at a time.
            view.findViewById(R.id.imageViewContinuousCamera).setVisibility(View.GONE);
            view.findViewById(R.id.linLayVideo).setVisibility(View.GONE);
            view.findViewById(R.id.relLayContinuousCamera).setVisibility(View.GONE);
            mPreferences = getActivity().getSharedPreferences("mypre", 0);
            view.findViewById(R.id.buttonNext).setOnClickListener(v -> {
                // Evaluated on every click from the live list, so images captured after loading
                // are counted.
                List<String> capturedImageKeysList = getCapturedImageKeys(list);

                // Example: mandatory {a, b} with captured {a, b} submits, while captured {b}
                // alerts; with no mandatory keys, a non-empty list is enough.
                List<String> mandatoryImageKeysList = getAllMandatoryImageKeysAI(list);

                // Submission goes ahead only when the image list was loaded and every mandatory key
                // is among the captured keys.
                if (!list.isEmpty() && capturedImageKeysList.containsAll(mandatoryImageKeysList)) {
                    try {
                        // Sends the static AutoInspectCustomCamera.images rather than the grid
                        // list, together with the "FIStep2" tag and a new MyJobFragmentFI.
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMakeNewFlow(), "FIStep2", new MyJobFragmentFI());

                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    Util.alertMessage(getActivity(), "Please select all the images");
                }
            });
            // Loads the grid once the Next listener is set; the ID argument goes unused here.
            loadImages(null, getActivity());

        } catch (Exception e) {
            Log.e(TAG, "Exception in initView() : " + e.getMessage());
        }

    }

    @Override
    public void onItemClick(View view, int position) {

        // False unless the flag was stored earlier.
        boolean isDefaultCam = mPreferences.getBoolean("IsDefaultCam", false);

        String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
        // Users whose type is not an AI type get the camera's non-AI mode.
        boolean isNonAi = !UtilMethods.Companion.isAIType(userType);
        // The camera is opened only while an activity is attached, since it is passed as the
        // context.
        if (getActivity() != null)
            mfcCamera.openMfcSingleCamera(list, position, isDefaultCam,
                    false, 200, getActivity(), getBaseDirPath(), isNonAi, "autoinspekt_watermark_logo");
    }

    /**
     * Assembles the request from the saved access token, Mainscreen's static lead id and reference
     * number, and the images gathered by the camera screen.
     */
    private JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject requestJson = new JSONObject();

        requestJson.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        requestJson.put("lead_id", Mainscreen.strLeadId);
        requestJson.put("lead_refno", Mainscreen.strLeadReq);
        requestJson.put("images", AutoInspectCustomCamera.images);
        return requestJson;
    }

    @Override
    protected void loadImages(String ID, Context mContext) {
        try {
            // An empty or malformed string throws here, before list.clear runs, so the previous
            // list and grid remain.
            JSONObject obj = new JSONObject(strStep2Json);
            ImageResponse thisimagelist = new Gson().fromJson(obj.toString(),
                    ImageResponse.class);

            // Emptied first so a repeated load does not append duplicates.
            list.clear();
            list.addAll(thisimagelist.getImages());

            mGridAdapter = new GridAdapter(mContext, list);
            mGridAdapter.setClickListener(this);
            // Three columns per row; a fresh adapter wraps the same list on each load.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mGridAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
