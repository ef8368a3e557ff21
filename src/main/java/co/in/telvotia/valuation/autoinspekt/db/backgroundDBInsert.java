package co.in.telvotia.valuation.autoinspekt.db;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores one master-data reply of the older sync off the main thread: its "result" rows go into
 * the master table that its "field" names, through the older adapter (opened by the caller). The
 * field then comes back to the caller, which asks for that table's next rows.
 */
public class backgroundDBInsert extends AsyncTask<JSONObject, Void, String> {
    private static final String TAG = backgroundDBInsert.class.getSimpleName();
    private final Context context;
    private final CallbackDBInsert callback;

    public backgroundDBInsert(Context context, CallbackDBInsert callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(JSONObject... replies) {
        JSONObject reply = replies[0];
        String field = reply.optString("field");
        AISQLLiteAdapter adapter = AISQLLiteAdapter.getInstance(context);
        try {
            switch (field) {
                case "states": adapter.insertState(reply); break;
                case "cities": adapter.insertCity(reply); break;
                case "localities": adapter.insertLocalities(reply); break;
                case "makes": adapter.insertMake(reply); break;
                case "models": adapter.insertModel(reply); break;
                case "variants": adapter.insertVariant(reply); break;
                case "btypes": adapter.insertBType(reply); break;
                case "yards": adapter.insertYard(reply); break;
                case "clients": adapter.insertClient(reply); break;
                case "insurer": adapter.insertMasterInsurerNew(reply); break;
                case "division": adapter.insertDivision(reply); break;
                case "branch": adapter.insertBranch(reply); break;
                case "fi_fields": adapter.insertLeadsCategoryData(reply); break;
                default: Log.i(TAG, "No master table for " + field); break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "doInBackground: " + e.getMessage());
        }
        return field;
    }

    @Override
    protected void onPostExecute(String field) {
        callback.onRequestCompleted(field);
    }

    public interface CallbackDBInsert {
        void onRequestCompleted(String field);
    }
}
