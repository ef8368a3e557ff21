/*
 * A form fragment that creates a client assistant user. initView binds the fields and sets a
 * submit listener. On submit, validate checks name, mobile and email, and makeJson posts them with
 * the stored access token as "ClientAssistantIDCreate" through WebServicesCall. The static
 * initLoad clears the form and shows the reply's "msg". That works only after initView has filled
 * the static views and activity, since initLoad has no instance of its own.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientAssistantIDCreationFragment extends Fragment {
    Intent inte;
    /**
     * Static so that the static initLoad can show alerts. Set on each initView, so it points at
     * the latest fragment.
     */
    static Context context;
    public String title = "";
    static Activity activity;
    String TAG = this.getClass().getSimpleName();
    /**
     * Static so that initLoad can clear them. They hold the views of the most recently inflated
     * layout.
     */
    private static EditText etAssname,etAssMobNo,etAssMailId,etUserName,etPassword;
    Button btSubmitJob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_client_assistantid_creation, container, false);
        initView(rootView);
        return rootView;
    }

    public void initView(final View currentView) {

        context=getContext();
        activity=getActivity();

        etAssname=(EditText)currentView.findViewById(R.id.etAssname);
        etAssMobNo=(EditText)currentView.findViewById(R.id.etAssMobNo);
        etAssMailId=(EditText)currentView.findViewById(R.id.etAssMailId);
        etUserName=(EditText)currentView.findViewById(R.id.etUserName);
        etPassword=(EditText)currentView.findViewById(R.id.etPassword);

        btSubmitJob=(Button) currentView.findViewById(R.id.btSubmitJob);
        // Nothing is sent unless validate passes, and a failure shows its own alert.
        btSubmitJob.setOnClickListener(v -> {
            if(validate()) {
                WebServicesCall.webCall(getActivity(), getContext(), makeJson(), "ClientAssistantIDCreate");
            }
        });
    }

    /**
     * Rules run in order and only the first failure is shown: empty name, mobile or email; trimmed
     * mobile shorter than 10; a first char not 6-9; then the email pattern. For example, "12345"
     * fails on length, and "5123456789" passes length but fails the first-digit check.
     */
    private boolean validate() {
        if(etAssname.getText().toString().trim().length()==0){
            Util.alertMessage(activity,"Kindly enter name");
            return false;
        }else if(etAssMobNo.getText().toString().trim().length()==0){
            Util.alertMessage(activity,"Kindly enter mobile no");
            return false;
        }else if(etAssMailId.getText().toString().trim().length()==0){
            Util.alertMessage(activity,"Kindly enter email id");
            return false;
        }else if(etAssMobNo.getText().toString().trim().length()<10){
            Util.alertMessage(activity,"Kindly enter valid mobile no");
            return false;
        }else if(!etAssMobNo.getText().toString().startsWith("6") && !etAssMobNo.getText().toString().startsWith("7")&& !etAssMobNo.getText().toString().startsWith("8")&& !etAssMobNo.getText().toString().startsWith("9")){
            Util.alertMessage(activity,"Kindly enter valid mobile no");
            return false;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(etAssMailId.getText().toString()).matches()){
            Util.alertMessage(activity,"Kindly enter valid email id");
            return false;
    }else  {
        return true;}
    }

    /**
     * Sends the untrimmed field text. If a put throws, the object is returned with the keys set so
     * far.
     */
    public JSONObject  makeJson(){
        JSONObject object=new JSONObject();
        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            object.put("name",etAssname.getText().toString());
            object.put("mobile_no",etAssMobNo.getText().toString());
            object.put("email_id",etAssMailId.getText().toString());
        }catch (JSONException e ){
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Clears the three sent fields. If the reply lacks "msg", a fixed success text is shown
     * instead.
     */
    public static void initLoad(JSONObject jo) {
        etAssname.setText("");
        etAssMobNo.setText("");
        etAssMailId.setText("");
        try {
            Util.alertMessage(activity,jo.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            Util.alertMessage(activity,"User created Successfully!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
