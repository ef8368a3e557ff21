/*
 * Base for field-inspection step fragments: it holds a client id and looks up each step's field
 * JSON in a leads-category master data store, and it can make touches outside text fields hide the
 * soft keyboard across a whole view tree. The constructor stores the client id both in a field and
 * in the arguments bundle, and onCreate reads it back from the arguments. getStepJSON matches
 * records on module id and client id, falls back to client "A", and returns an empty string when
 * nothing matches. setUpUI walks the view tree recursively, attaching the keyboard-hiding touch
 * listener.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordLeadsCategory;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.List;

public abstract class AbstractFIStepFragment extends Fragment {

    final AISQLLiteAdapter aisqlLiteAdapter;
    final MasterDataStore<MasterDataRecordLeadsCategory> dataStoreForLeadsCategory;
    protected String clientId;
    protected static final String FI_LEAD_TYPE = "FI";
    public static final String KEY_FI_CLIENT_ID = "KEY_FI_CLIENT_ID";

    AbstractFIStepFragment(String clientId) {
        this.aisqlLiteAdapter = AISQLLiteAdapter.getInstance();
        this.dataStoreForLeadsCategory = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordLeadsCategory.class);
        this.clientId = clientId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(KEY_FI_CLIENT_ID, clientId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the constructor's value with the one from the arguments; requireArguments
        // throws IllegalStateException if the arguments are missing.
        this.clientId = requireArguments().getString(KEY_FI_CLIENT_ID);
    }

    /**
     * Both comparisons ignore case. For example, id "step1" with no record for this client but one
     * for client "A" returns that "A" record's field JSON.
     */
    protected String getStepJSON(String id) {
        if (this.dataStoreForLeadsCategory != null) {
            List<MasterDataRecordLeadsCategory> masterDataRecordLeadCategoryList =
                    this.dataStoreForLeadsCategory.getByCondition((masterDataRecordLeadsCategory) ->
                            masterDataRecordLeadsCategory != null &&
                                    masterDataRecordLeadsCategory.getModuleId().equalsIgnoreCase(id) &&
                                    masterDataRecordLeadsCategory.getClientId().equalsIgnoreCase(this.clientId));
            if (masterDataRecordLeadCategoryList.size() > 0) {
                // If several records match, only the first one in the returned list is used.
                return masterDataRecordLeadCategoryList.get(0).getFieldJSON();
            } else {
                // No category for this client; fall back to the categories of client "A"
                masterDataRecordLeadCategoryList = this.dataStoreForLeadsCategory.getByCondition((masterDataRecordLeadsCategory) ->
                        masterDataRecordLeadsCategory != null
                                && masterDataRecordLeadsCategory.getModuleId().equalsIgnoreCase(id)
                                && masterDataRecordLeadsCategory.getClientId().equalsIgnoreCase("A"));
                if (masterDataRecordLeadCategoryList.size() > 0) {
                    return masterDataRecordLeadCategoryList.get(0).getFieldJSON();
                }
            }
        }
        // Reached when the store is null or neither lookup matches, so callers get an empty string
        // rather than null.
        return "";
    }

    private void hideSoftKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view has focus, and there is then no window token to
        // pass.
        if (null != inputMethodManager && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void setUpUI(View view, Activity activity) {
        // Touching anything other than a text field hides the keyboard
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyBoard(activity);
                // Returning false leaves the touch unconsumed, so the view's own click and scroll
                // handling still runs.
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            // Recursing into every child lets one call on the root cover all descendant views.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setUpUI(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

}
