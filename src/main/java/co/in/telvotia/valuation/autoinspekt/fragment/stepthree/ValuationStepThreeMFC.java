/*
 * Builds and submits the step-three valuation form from a JSON field list stored as an app asset.
 * initView picks an asset name from screenName, getUIParams parses that asset into mList, and
 * setupForm turns each FieldResponse into a form element tagged with its list index plus TAG_VAL.
 * When the next button is clicked, the form is validated and each element's value is read back
 * through the same tag and stored under the field's API key. The lead id is then added and the
 * JSON is passed to WebServicesCall. getUIParams must run before setupForm, because setupForm and
 * the listener both read mList.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.dynamic.FieldResponse;
import co.in.telvotia.valuation.autoinspekt.dynamic.JsonReader;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daldelia.mfcformbuilder.FormBuilder;
import com.daldelia.mfcformbuilder.model.BaseFormElement;
import com.daldelia.mfcformbuilder.model.FormElementPickerDate;
import com.daldelia.mfcformbuilder.model.FormElementPickerSingle;
import com.daldelia.mfcformbuilder.model.FormElementTextEmail;
import com.daldelia.mfcformbuilder.model.FormElementTextMultiLine;
import com.daldelia.mfcformbuilder.model.FormElementTextNumber;
import com.daldelia.mfcformbuilder.model.FormElementTextPhone;
import com.daldelia.mfcformbuilder.model.FormElementTextSingleLine;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ValuationStepThreeMFC extends CommonStepFragment {

    private static final String TAG = ValuationStepThreeMFC.class.getSimpleName();
    /**
     * Offset added to a field's index in mList to form its element tag, so index 0 maps to tag 10
     * and index 3 to tag 13; setupForm and the click handler must use the same offset.
     */
    private static final int TAG_VAL = 10;


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.btnNext1)
    Button btnNext;
    /**
     * Field definitions parsed from the asset; their order fixes each field's tag and the order of
     * keys in the request.
     */
    private List<FieldResponse> mList;
    private FormBuilder mFormBuilder;
    /**
     * Stays empty when the argument is absent, which makes initView load ai_4w_mfc_step3.
     */
    private String screenName = "";

    @Override
    protected int getViewIdToInflate() {
        return R.layout.valuation_step_three_mfc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steponescreenjsonname argument is read before delegating to the base class, which
        // gets the layout from getViewIdToInflate.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("steponescreenjsonname")) {
                screenName = bundle.getString("steponescreenjsonname");
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        try {
            if (screenName.equals("ai_2w_mfc_imgs")) {
                getUIParams(view.getContext(), "ai_2w_mfc_step3");
            } else {
                getUIParams(view.getContext(), "ai_4w_mfc_step3");
            }
            setupForm();
            // The listener uses mFormBuilder and mList as set above; if parsing or form setup
            // throws, the outer catch logs it and the listener is never attached.
            btnNext.setOnClickListener(view1 -> {
                if (mFormBuilder.isValidForm()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject();
                        // Walks mList in order and recovers each element by the tag setupForm gave
                        // it; for example, the field at index 2 is read from tag 12.
                        for (int i = 0; i < mList.size(); i++) {
                            FieldResponse response = mList.get(i);
                            BaseFormElement baseFormElement = mFormBuilder.getFormElement(i + TAG_VAL);
                            // Required and optional fields send their option values, which are
                            // empty for an optional field left blank. If no element has this
                            // tag, a toast is shown and nothing is sent.
                            if (baseFormElement != null && baseFormElement.isRequired()) {
                                jsonObject.put(response.getApiKey(), baseFormElement.getOptionValues());
                            } else if (baseFormElement != null && !baseFormElement.isRequired()) {
                                jsonObject.put(response.getApiKey(), baseFormElement.getOptionValues());
                            } else {
                                Toast.makeText(getActivity(), "Please fill all mandatory fields", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }
                        // lead_id comes from static state on Mainscreen and is put after the
                        // fields, so it replaces any field whose API key is also lead_id.
                        jsonObject.put("lead_id", Mainscreen.strLeadId);
                        Log.i("Preapared data", "Prepared data" + jsonObject.toString());
                    } catch (Exception e) {
                        Log.e("Error preparing data", "Error while preparing json data " + e.getMessage());
                    }

                    // Reached only when validation passed and every tag lookup found an element;
                    // the data is sent under the name MFCStep3.
                    WebServicesCall.webCallNewFlow(getActivity(), view1.getContext(), jsonObject, "MFCStep3", new MyJobFragment());
                } else {
                    Toast.makeText(getActivity(), "Please fill all mandatory fields", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "Exception in initView : " + e.getMessage());
        }
    }

    /**
     * Maps each display type, compared case-insensitively, to one element kind: options or
     * dropdown become a single picker, and number, text, textarea, textemail, numbermobile and
     * datetime become their matching inputs. A type matching none of these adds no element, so its
     * tag stays unused.
     */
    private void setupForm() {
        mFormBuilder = new FormBuilder(getActivity(), mRecyclerView);

        List<BaseFormElement> formItems = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            FieldResponse response = mList.get(i);
            String displayType = response.getDisplayType();

            if (displayType.equalsIgnoreCase("options") || displayType.equalsIgnoreCase("dropdown")) {
                formItems.add(FormElementPickerSingle.createInstance().setTitle(response.getDisplayName()).setHint("Select").setRequired(response.getMandatory())
                        .setOptions(response.getOptions()).setTag(i + TAG_VAL));
            }
            if (displayType.equalsIgnoreCase("number")) {
                formItems.add(FormElementTextNumber.createInstance().setTitle(response.getDisplayName())
                        .setRequired(response.getMandatory()).setTag(i + TAG_VAL));
            }
            if (displayType.equalsIgnoreCase("text")) {
                formItems.add(FormElementTextSingleLine.createInstance().setTitle(response.getDisplayName())
                        .setRequired(response.getMandatory()).setTag(i + TAG_VAL));
            }

            if (displayType.equalsIgnoreCase("textarea")) {
                formItems.add(
                        FormElementTextMultiLine.createInstance().setTitle(response.getDisplayName())
                                .setRequired(response.getMandatory()).setTag(i + TAG_VAL));
            }
            if (displayType.equalsIgnoreCase("textemail")) {
                formItems.add(
                        FormElementTextEmail.createInstance().setTitle(response.getDisplayName())
                                .setRequired(response.getMandatory()).setTag(i + TAG_VAL));
            }
            if (displayType.equalsIgnoreCase("numbermobile")) {
                formItems.add(
                        FormElementTextPhone.createInstance().setTitle(response.getDisplayName())
                                .setRequired(response.getMandatory()).setTag(i + TAG_VAL));
            }
            if (displayType.equalsIgnoreCase("datetime")) {
                formItems.add(
                        FormElementPickerDate.createInstance().setTitle(response.getDisplayName())
                                .setRequired(response.getMandatory()).setHint("Select date").setTag(i + TAG_VAL));
            }
            mFormBuilder.addFormElements(formItems);
        }
    }

    /**
     * Reads the named asset through JsonReader and parses it with Gson; the TypeToken subclass
     * keeps the ArrayList<FieldResponse> element type that erasure would otherwise drop. On any
     * exception only a log line is written and mList keeps its prior value, which is null on the
     * first call.
     */
    private void getUIParams(Context context, String fileName) {
        try {
            Gson gson = new Gson();
            String data = new JsonReader().loadJSONFromAsset(context, fileName);
            Type listOfFieldResponse = new TypeToken<ArrayList<FieldResponse>>() {
            }.getType();
            mList = gson.fromJson(data, listOfFieldResponse);
        } catch (Exception e) {
            Log.e("Error in parsing data", " " + e.getMessage());
        }

    }
}
