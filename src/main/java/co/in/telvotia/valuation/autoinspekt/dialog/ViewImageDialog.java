/*
 * Shows a lead's images in a Gallery inside a title-less dialog. onCreate binds the views, shows
 * the request id from Mainscreen and sends a "ViewImage" request built by jsonMake through
 * WebServicesCall. The static methods getWebData and getDbData fill the gallery, from a JSON array
 * of URLs or from local paths stored in SQLite. Because those methods are static, the dialog keeps
 * its context, activity and gallery in static fields. onStart restores them from the instance
 * copies and onStop clears them.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Gallery;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.Adapter.CustomGalleryAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewImageDialog extends Dialog {

    /**
     * Static so that the static methods getWebData and getDbData can reach the showing dialog.
     * These fields are set by the constructor and onStart, and nulled by onStop.
     */
    static Context context;
    static Activity activity;
    static String TAG = ViewImageDialog.class.getSimpleName();
    static Gallery simpleGallery;
    static CustomGalleryAdapter customGalleryAdapter;
    TextView tvTitle;
    /**
     * Final per-instance copies that outlive onStop, so onStart can put the static context and
     * activity back when the dialog is shown again.
     */
    private final Context dialogContext;
    private final Activity dialogActivity;

    public ViewImageDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.dialogContext = context;
        this.dialogActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_viewimage);
        simpleGallery=findViewById(R.id.simpleGallery);
        tvTitle =findViewById(R.id.tvTitle);
        tvTitle.setText(String.format("Request ID : %s", Mainscreen.strLeadReq));
        // Sent only after simpleGallery is bound, so a gallery exists for getWebData to fill.
        WebServicesCall.webCall(activity, context, jsonMake(), "ViewImage");
    }

    @Override
    protected void onStart() {
        super.onStart();
        context = dialogContext;
        activity = dialogActivity;
        simpleGallery = findViewById(R.id.simpleGallery);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once these are cleared, getWebData returns early until onStart runs again.
        context = null;
        activity = null;
        simpleGallery = null;
        customGalleryAdapter = null;
    }

    /**
     * Builds the request body from the stored access token and the current lead id. A failed put
     * is only printed, and the object is returned with whatever keys were set.
     */
    private JSONObject jsonMake() {
        JSONObject object=new JSONObject();
        try {
            object.put("access_token",Util.getstringvaluefromkey(activity,"accessToken"));
            object.put("lead_id",Mainscreen.strLeadId);
        }catch (Exception e){
            e.printStackTrace();
        }
    return object;
    }

    public static void getWebData(JSONArray viewImgesURL) {
        // Without this guard, a call that comes while the dialog is stopped would have no gallery
        // to set.
        if (simpleGallery == null) return;
        Log.i(TAG, "getWebData: "+viewImgesURL.toString());
        // The array has the same length as the input, e.g. ["u1","u2"] gives two slots. An element
        // that getString rejects leaves its slot null.
        String[] webURL=new String[viewImgesURL.length()];
        for(int i=0;i<viewImgesURL.length();i++){
            try {
                webURL[i]= viewImgesURL.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        customGalleryAdapter = new CustomGalleryAdapter(context, webURL);
        simpleGallery.setAdapter(customGalleryAdapter);
    }

    public static void getDbData(Activity activity, JSONObject jsonObject) {
        AISQLLiteAdapter aisqlLiteAdapter=AISQLLiteAdapter.getInstance();
        try {
            // Reads the stored step-1 JSON for the lead. It must hold an "images" array whose
            // objects each carry "image_local_path".
            String getDbData=aisqlLiteAdapter.getStep1Data(jsonObject.getString("lead_id"));
            Log.i(TAG, "getDbData: "+getDbData);
            JSONArray viewJsonArray=new JSONObject(getDbData).getJSONArray("images");
            String[] localURLS=new String[viewJsonArray.length()];
            for(int i=0;i<viewJsonArray.length();i++){
                try {
                    localURLS[i]= viewJsonArray.getJSONObject(i).getString("image_local_path");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            customGalleryAdapter = new CustomGalleryAdapter(context, localURLS);
            simpleGallery.setAdapter(customGalleryAdapter);
        }catch (Exception e){
            // Any failure here, such as a missing key, bad JSON or a null gallery, is only logged,
            // and the gallery keeps its previous adapter.
            Log.i(TAG, "getDbData: "+"Exception "+e.getMessage());
        }
    }
}
