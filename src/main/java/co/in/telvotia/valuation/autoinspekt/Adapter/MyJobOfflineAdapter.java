/*
 * Lists jobs saved offline and, when a row's button is tapped, uploads that job's stored stages to
 * the server one stage at a time. onBindViewHolder shows the lead ID and the joined step labels.
 * The button handler scans the lead's stored step rows and starts at the earliest stage present,
 * in the order Appointment, step1, step2, step3, step4. Each webservicescall method reads one
 * stage's JSON blob through the shared static database adapter and posts it with a WebServices
 * request, or falls through to the next stage when none is stored. onRequestCompleted marks and
 * deletes the stage the server confirmed and calls the next stage's method; after step4 the
 * fragment's job list is rebuilt.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.WebServices;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.dialog.DatePicker;
import co.in.telvotia.valuation.autoinspekt.dialog.TimePicker;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobOffLineFragment;
import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.model.MyJobOffline;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MyJobOfflineAdapter extends RecyclerView.Adapter<MyJobOfflineAdapter.MyViewHolder> implements DatePicker.DateWatcher, CallbackInterface ,
        TimePicker .TimeWatcher {

    /**
     * Static, so every instance shares the context passed to the most recent constructor; it is
     * handed to each WebServices request.
     */
    private static Context context;
    private final List<MyJobOffline> MyJobList;
    String TAG = this.getClass().getSimpleName();
    /**
     * Static and shared by the click handler, every stage method and onRequestCompleted; each
     * stage method opens it on entry and closes it before returning.
     */
    static AISQLLiteAdapter sqliteAdapter;
    Cursor cur = null;

    /**
     * Last hour, minute and AM/PM values reported through onTimeChanged.
     */
    int hour,ampm;
    Calendar calendar;
    int min;

    Activity activity;

    public static String ValuatorMobileNo;

    public static Button butAppointmentFix;

    /**
     * The list is kept by reference, so the adapter sees later changes the caller makes to it; the
     * database adapter is fetched through getInstance with the activity.
     */
    public MyJobOfflineAdapter(List<MyJobOffline> myJobList1, Fragment myJobOfflineFragment, Context context1, Activity activity1,String ValuatorMobileNo1) {
        Log.i(TAG, TAG);
        this.MyJobList = myJobList1;
        context = context1;
        this.activity = activity1;
        ValuatorMobileNo = ValuatorMobileNo1;

        sqliteAdapter = AISQLLiteAdapter.getInstance(activity);
    }

    /**
     * Keeps the calendar picked in the date picker; Calendar.MONTH is zero-based, so a January
     * date logs as 0.
     */
    @Override
    public void onDateChanged(Calendar selectedCal) {
        calendar =selectedCal;
        Log.e(TAG, calendar.get(Calendar.MONTH) + " " + calendar.get(Calendar.DATE) + " " + calendar.get(Calendar.YEAR));
    }

    @Override
    public void onTimeChanged(int selectedHours, int selectedMinutes, int ampm) {
        hour =selectedHours;
        min=selectedMinutes;
        this.ampm=ampm;
        Log.e(TAG, ""+hour + " " + min + " " + ampm);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_myjob_offline, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Opens the database on every bind; the click handler below checks isOpen again before its
        // own query, since a stage method may have closed it.
        sqliteAdapter.open();
        final MyJobOffline myJob = MyJobList.get(position);
        holder.tvID.setText("ID: " + myJob.getLeadID());
        // Joins the non-null step labels; with step1 "A", step2 "B" and the rest null the text is
        // "A, B, ", because only step4 is appended without a trailing separator.
        String ageing="";
        if (myJob.getStep1() != null) {
            ageing=ageing+myJob.getStep1()+", ";
        }
        if (myJob.getStep2() != null) {
            ageing=ageing+myJob.getStep2()+", ";
        }
        if (myJob.getStep3() != null) {
            ageing=ageing+myJob.getStep3()+", ";
        }
        if (myJob.getStep4() != null) {
            ageing=ageing+myJob.getStep4();
        }
        holder.tvAgeing.setText(ageing);

        // A new listener is set on every bind, so a recycled row always acts on the job now bound
        // to it through the captured myJob.
        holder.butValuateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    // A failure to reopen is only logged; the query below is still attempted and
                    // any error it raises lands in the outer catch.
                    if(!MyJobOfflineAdapter.sqliteAdapter.isOpen() ){
                        MyJobOfflineAdapter.sqliteAdapter.open();
                    }
                }catch (Exception e){
                    Log.i(TAG, "onClick: "+e.getMessage());
                }

                try {
                    String leadId="",leadIdAppoin="",leadIdStep1 = "",leadIdStep2 ="",leadIdStep3 ="",leadIdStep4 ="";
                    // Each row carries the lead id in column 0, the stage JSON blob in column 1
                    // and the stage name in column 2.
                    try (Cursor cur = MyJobOfflineAdapter.sqliteAdapter.getAIStepsbyLeadID(myJob.getLeadID())) {
                    cur.moveToFirst();
                    // The loop runs getCount times and advances only while not on the last row;
                    // with three rows it visits rows 0, 1 and 2, and with zero rows it does not
                    // run.
                    for (int i = 0; i < cur.getCount(); i++) {
                        byte[] image = cur.getBlob(1);
                        String myJSON = new String(image, "UTF-8");
                        // fails on a stored payload that is not valid JSON
                        new JSONObject(myJSON);
                        Log.e(TAG, "raja- offline " + cur.getString(0) + " " + cur.getString(2) + " " + cur.getString(3));
                        leadId = cur.getString(0);
                        // Each variable stores the stage name itself, so a non-empty value means
                        // that stage exists; names other than the five listed are ignored, and
                        // leadId keeps the last row's value.
                        switch (cur.getString(2)) {
                            case "Appointment":
                                leadIdAppoin = cur.getString(2);
                                break;
                            case "step1":
                                leadIdStep1 = cur.getString(2);
                                break;
                            case "step2":
                                leadIdStep2 = cur.getString(2);
                                break;
                            case "step3":
                                leadIdStep3 = cur.getString(2);
                                break;
                            case "step4":
                                leadIdStep4 = cur.getString(2);
                                break;
                        }
                        Log.e(TAG, "raja- offline" + leadId + " " + leadIdAppoin + " " + leadIdStep1 + " " + leadIdStep2 + " " + leadIdStep3);
                        if (!cur.isLast()) {
                            cur.moveToNext();
                        }
                    }
                    }
                    // Closed before the chain starts because every stage method opens and closes
                    // the database on its own.
                    MyJobOfflineAdapter.sqliteAdapter.close();
                    // Only the earliest stored stage is started here; later stages are reached by
                    // fallthrough or from onRequestCompleted. With no rows every variable stays
                    // empty and nothing is sent.
                    if (!leadIdAppoin.equals("")) {
                        webservicescallAppointment(leadId);
                    } else if (!leadIdStep1.equals("")) {
                        webservicescallStep1(leadId);
                    } else if (!leadIdStep2.equals("")) {
                        webservicescallStep2(leadId);
                    } else if (!leadIdStep3.equals("")) {
                        webservicescallStep3(leadId);
                    } else if (!leadIdStep4.equals("")) {
                        webservicescallStep4(leadId);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any failure in the scan, such as a blob that is not valid JSON, shows this
                    // toast and starts no upload.
                    Toast.makeText(v.getContext(), "Unable to sync this job", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return MyJobList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * Posts the stored appointment JSON for the lead, or goes straight to step1 when none is
     * stored; a null cursor sends nothing and does not fall through.
     */
    private void webservicescallAppointment(String LeadID){
        sqliteAdapter.open();
        try (Cursor cur = sqliteAdapter.getAIStepsbyLeadID("Appointment", LeadID)) {
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    Log.e(TAG, "Appointment "+cur.getCount());
                    try {
                        byte[] image = cur.getBlob(1);
                        String myJSON = new String(image, "UTF-8");
                        JSONObject jsonObject = new JSONObject(myJSON);
                        // Parsing and re-serializing checks that the blob is JSON before it is
                        // posted; a parse failure is only logged.
                        Appoinment(jsonObject.toString());
                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                    }
                }else {
                    webservicescallStep1(LeadID);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "webservicescallAppointment: "+e.getMessage());
        }

        sqliteAdapter.close();
    }
    /**
     * Like the other stages, but step1 also gathers the lead's stored images into the request
     * body.
     */
    private void webservicescallStep1(String LeadID) {
        sqliteAdapter.open();
        try (Cursor cur = sqliteAdapter.getAIStepsbyLeadID("step1", LeadID)) {
            if (cur != null) {
                if (cur.getCount() > 0) {
                    Log.e(TAG, "Step1 " + cur.getCount());
                    cur.moveToFirst();
                    try {
                        byte[] image = cur.getBlob(1);
                        String myJSON = new String(image, "UTF-8");
                        JSONObject jsonObject = new JSONObject(myJSON);
                        // The image lookup uses the lead_id inside the stored JSON rather than the
                        // LeadID argument; rows named "a" and "b" give {"a":{...},"b":{...}} under
                        // the "images" key.
                        try (Cursor cursor = sqliteAdapter.getAIImages(jsonObject.getString("lead_id"))) {
                        cursor.moveToFirst();
                        JSONObject jsonImage = new JSONObject();
                        for (int j = 0; j < cursor.getCount(); j++) {
                            image = cursor.getBlob(2);
                            myJSON = new String(image, "UTF-8");
                            jsonImage.put(cursor.getString(1), new JSONObject(myJSON));
                            cursor.moveToNext();
                        }
                        jsonObject.put("images", jsonImage);
                        }
                        Log.e(TAG, jsonObject.toString());
                        step1(jsonObject.toString());
                    } catch (Exception e) {
                        // On a parse or image error, deletes step1 rows by calling deleteAISteps
                        // with an empty lead id, then runs this method again for the same lead.
                        Log.e("Error", e.getMessage());
                        sqliteAdapter.deleteAISteps("", "step1");
                        webservicescallStep1(LeadID);
                    }
                } else {
                    // No step1 row for this lead, so the chain moves on to step2 without a
                    // request.
                    webservicescallStep2(LeadID);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "webservicescallStep1: " + e.getMessage());
        }
        sqliteAdapter.close();
    }
    /**
     * Sends the stored step2 JSON as-is, with no images; an empty result moves on to step3.
     */
    private void webservicescallStep2(String LeadID){
        sqliteAdapter.open();
        try (Cursor cur = sqliteAdapter.getAIStepsbyLeadID("step2", LeadID)) {
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    Log.e(TAG, "Step2 "+cur.getCount());
                    try {
                        byte[] image = cur.getBlob(1);
                        String myJSON = new String(image, "UTF-8");
                        JSONObject jsonObject = new JSONObject(myJSON);
                        step2(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sqliteAdapter.deleteAISteps("", "step2");
                        webservicescallStep2(LeadID);
                    }
                } else {
                    webservicescallStep3(LeadID);
                }
            }
        }catch (Exception e){
            Log.i(TAG, "webservicescallStep2: "+e.getMessage());
        }

        sqliteAdapter.close();
    }
    /**
     * Same pattern for step3; an empty result moves on to step4.
     */
    private void webservicescallStep3(String LeadID) {
        sqliteAdapter.open();
        try (Cursor cur = sqliteAdapter.getAIStepsbyLeadID("step3", LeadID)) {
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    Log.e(TAG, "Step3 " + cur.getCount());
                    try {
                        byte[] image = cur.getBlob(1);
                        String myJSON = new String(image, "UTF-8");
                        JSONObject jsonObject = new JSONObject(myJSON);
                        step3(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sqliteAdapter.deleteAISteps("", "step3");
                        webservicescallStep3(LeadID);
                    }
                } else {
                    webservicescallStep4(LeadID);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        sqliteAdapter.close();
    }
    /**
     * Last stage; when no step4 row is stored, the fragment's static prepareMyJobData is called to
     * rebuild the job list.
     */
    private void webservicescallStep4(String LeadID) {
        sqliteAdapter.open();
        try (Cursor cur = sqliteAdapter.getAIStepsbyLeadID("step4", LeadID)) {
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    Log.e(TAG, "Step4 " + cur.getCount());
                    try {
                        byte[] image = cur.getBlob(1);
                        String myJSON = new String(image, "UTF-8");
                        JSONObject jsonObject = new JSONObject(myJSON);
                        step4(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sqliteAdapter.deleteAISteps("", "step4");
                        webservicescallStep4(LeadID);
                    }

                } else {
                    MyJobOffLineFragment.prepareMyJobData();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        sqliteAdapter.close();
    }

    /**
     * Each sender builds the URL from baseURL(0) plus a second entry and passes the JSON and a
     * label; onRequestCompleted picks the next stage from the response's step_status field, not
     * from this label.
     */
    private void Appoinment(String Jsonobj) {
        WebServices upd = new WebServices(context,activity, this);
        upd.execute(WebServicesCall.baseURL(0) + WebServicesCall.baseURL(19), Jsonobj, "Appoinment");
    }

    public void step1(String Jsonobj) {
        WebServices upd = new WebServices(context,activity, this);
        upd.execute(WebServicesCall.baseURL(0) + WebServicesCall.baseURL(20), Jsonobj, "step1");
    }

    public void step2(String Jsonobj) {
        WebServices upd = new WebServices(context,activity, this);
        upd.execute(WebServicesCall.baseURL(0) + WebServicesCall.baseURL(21), Jsonobj, "step2");
    }

    public void step3(String Jsonobj) {
        WebServices upd = new WebServices(context,activity, this);
        upd.execute(WebServicesCall.baseURL(0) + WebServicesCall.baseURL(22), Jsonobj, "step3");
    }

    public void step4(String Jsonobj) {
        WebServices upd = new WebServices(context,activity, this);
        // Unlike the other stages, the path here is a literal string appended to baseURL(0)
        // instead of another baseURL entry.
        upd.execute(WebServicesCall.baseURL(0) + "api/valuation_step4", Jsonobj, "step4");
    }

    /**
     * The adapter passes itself as the CallbackInterface to each WebServices request. A null
     * result or a status other than "true" ends the chain, and a missing key throws a
     * JSONException that is only printed.
     */
    @Override
    public void onRequestCompleted(JSONObject result) {
        Log.i(TAG, "updateUrlIntoDB: ");

        if(result!=null){
            try {
                if (result.getString("status").equals("true")) {
                    sqliteAdapter.open();
                    // The confirmed stage is updated, then its rows are deleted; images are
                    // deleted only after step1, the one stage that sent them.
                    sqliteAdapter.updateAISteps(result.getString("lead_id"), result.getString("step_status"));
                    sqliteAdapter.deleteAISteps(result.getString("lead_id"), result.getString("step_status"));
                    Log.e(result.getString("lead_id"), result.getString("step_status"));
                    if (result.getString("step_status").equals("step1"))
                        sqliteAdapter.deleteAIImages(result.getString("lead_id"));
                    sqliteAdapter.close();
                    // continue syncing with the next stored step
                    switch (result.getString("step_status")) {
                        case "Appointment":
                            webservicescallStep1(result.getString("lead_id"));
                            break;
                        case "step1":
                            webservicescallStep2(result.getString("lead_id"));
                            break;
                        case "step2":
                            webservicescallStep3(result.getString("lead_id"));
                            break;
                        case "step3":
                            webservicescallStep4(result.getString("lead_id"));
                            break;
                        case "step4":
                                MyJobOffLineFragment.prepareMyJobData();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Caches the row's views once per holder; the button's listener is attached in
     * onBindViewHolder, not here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAgeing, tvID;
        public Button butValuateNow;
        public LinearLayout llMyJobMain;

        public MyViewHolder(View view) {
            super(view);
            tvAgeing = (TextView) view.findViewById(R.id.tvAgeing);
            tvID = (TextView) view.findViewById(R.id.tvID);
            butValuateNow= (Button) view.findViewById(R.id.butValuateNow);
            llMyJobMain= (LinearLayout) view.findViewById(R.id.llMyJobMain);
        }
    }
}
