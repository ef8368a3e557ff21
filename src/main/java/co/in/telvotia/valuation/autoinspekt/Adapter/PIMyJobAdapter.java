/*
 * Shows PI jobs as RecyclerView rows and passes each row's button clicks to PIMyjobController.
 * onBindViewHolder fills a row from a PIMyJob and reads the lead's step status from the shared
 * local database. From that status it sets the ageing text and the main button's label, and
 * decides which buttons stay visible. The main button's click handler later branches on that same
 * label, so the label texts and the click behaviour must be changed together. Clicks start, end or
 * reset conveyance tracking, start or resume a valuation, open the category dialog, place calls,
 * or open the appointment dialog.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.ConveyanceTrackingResponse;
import co.in.telvotia.valuation.autoinspekt.dialog.ChangeCategoryDialog;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.pimyjobcontroller.PIMyjobController;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.aiviewcamera.AIViewCamera.Utils.MFCLocationTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PIMyJobAdapter extends RecyclerView.Adapter<PIMyJobAdapter.MyViewHolder> {

    private static final String TAG = PIMyJobAdapter.class.getSimpleName();
    /**
     * The caller's list, held by reference. getItemCount reads its size, and the valuation click
     * handler overwrites each item's lead step in place.
     */
    private final List<PIMyJob> MyJobList;

    private Context context;
    private Activity activity;
    /**
     * Created again on every main-button click and shared with the dialog callbacks that click
     * opens. A callback therefore uses the tracker from the latest click.
     */
    private MFCLocationTracker mfcLocationTracker;
    /**
     * Lead type passed to every step-status lookup in the local database.
     */
    private static final String PI_LEAD_TYPE = "PI";
    private PIMyjobController piMyjobController = new PIMyjobController();
    /**
     * Shared instance from AISQLLiteAdapter.getInstance. It is used for the step-status, sync-flag
     * and offline-completion checks.
     */
    private AISQLLiteAdapter sqliteAdapter;

    /**
     * Holds one row's views. ButterKnife fills the annotated fields through the generated binding,
     * so every id here must exist in recyclerview_myjob_new_pi.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llMyJobMain)
        LinearLayout llMyJobMain;
        @BindView(R.id.tvAgeing)
        TextView tvAgeing;
        @BindView(R.id.tvRegNo)
        TextView tvRegNo;
        @BindView(R.id.tvID)
        TextView tvID;
        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.tvMMV)
        TextView tvMMV;
        @BindView(R.id.tvClientName)
        TextView tvClientName;
        @BindView(R.id.tvCustName)
        TextView tvCustName;
        @BindView(R.id.tvInsType)
        TextView tvInsType;
        @BindView(R.id.tvVehiType)
        TextView tvVehiType;
        @BindView(R.id.tvBuyersfee)
        TextView tvBuyersfee;
        @BindView(R.id.butMap)
        Button butMap;
        @BindView(R.id.butCall)
        Button butCall;
        @BindView(R.id.butValuateNow)
        Button butValuateNow;
        @BindView(R.id.butAppointment)
        Button butAppointment;
        @BindView(R.id.llLocation)
        LinearLayout llLocation;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The call dialog later casts context to Activity, so the context passed here must be an
     * Activity.
     */
    public PIMyJobAdapter(List<PIMyJob> moviesList, Context context, Activity activity) {
        Log.i(TAG, TAG);
        this.MyJobList = moviesList;
        this.context = context;
        this.activity = activity;
        sqliteAdapter = AISQLLiteAdapter.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself, while
        // the parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_myjob_new_pi, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PIMyJob myJob = MyJobList.get(position);

        // A null location, an empty one, or one holding the literal text null all display as NA.
        // For example, a stored value of "null" shows NA rather than the word null.
        String inspectLocation = myJob.getInspect_location();
        if (myJob.getInspect_location() == null)
            inspectLocation = "NA";

        if (inspectLocation.equals(""))
            inspectLocation = "NA";

        if (inspectLocation.equals("null"))
            inspectLocation = "NA";

        holder.tvRegNo.setText(myJob.getCus_veh_regno());
        holder.tvID.setText(String.format("ID: %s", myJob.getInt_refno()));
        holder.tvBuyersfee.setText(String.format("Amount to be Collected: %s", myJob.getCashTobeCollected()));
        holder.tvLocation.setText(inspectLocation);
        holder.tvMMV.setText(Util.isValidWithNA(myJob.getMMV()));
        holder.tvClientName.setText(myJob.getIns_name());
        holder.tvCustName.setText("NA");

        // Turns the category code into a label. A code outside 1 to 6 sets no text, so a recycled
        // row keeps the label from the job it showed before.
        switch (myJob.getVeh_cat()) {
            case "1":

                holder.tvVehiType.setText("Vehicle :2W");


                break;

            case "2":
                holder.tvVehiType.setText("Vehicle : 3W");

                break;
            case "3":
                holder.tvVehiType.setText("Vehicle : 4W");

                break;
            case "4":
                holder.tvVehiType.setText("Vehicle : CV");

                break;
            case "5":
                holder.tvVehiType.setText("Vehicle : FE");

                break;
            case "6":
                holder.tvVehiType.setText("Vehicle : CE");

                break;
            default:

        }


        // Same mapping for the inspection type. Codes other than 1 to 4 leave the previous text in
        // place.
        switch (myJob.getInspect_type()) {
            case "1":
                holder.tvInsType.setText("Type : BREAK-IN");
                break;
            case "2":
                holder.tvInsType.setText("Type : ENDORSEMENT");
                break;
            case "3":
                holder.tvInsType.setText("Type : TRANSFER");
                break;
            case "4":
                holder.tvInsType.setText("Type : ADD ON COVER");
                break;

        }


        // An appointment equal to the text null means none is booked, so the button invites
        // booking. Any other value is shown as the start time and the button offers rescheduling.
        // The step checks below may override both texts and hide the button.
        if (myJob.getAppointment_at().equals("null")) {

            holder.butAppointment.setText("Appointment");
            holder.tvAgeing.setText("Not Yet Started");

        } else {
            holder.tvAgeing.setText(String.format("Start at %s", myJob.getAppointment_at()));
            holder.butAppointment.setText("Reschedule");

        }

        // Logs the lead step held on the model before the database refresh on the next line
        // replaces it.
        Log.i(TAG, position + " onBindViewHolder:LeadStep " + myJob.getLeadStep());

        // Refreshes the model's lead step from the database. Any step other than 0 hides the
        // appointment and map buttons. Steps 1 to 3 report the next step as pending, and any other
        // non-zero value shows completed offline. Step 0 makes both buttons visible again, which a
        // recycled row needs.
        myJob.setLeadStep(sqliteAdapter.getStepStatusInFourSteps(myJob.getInt_id(), PI_LEAD_TYPE));

        if (!myJob.getLeadStep().equals("0")) {

            holder.butAppointment.setText("Reschedule");
            holder.butAppointment.setVisibility(View.GONE);
            holder.butMap.setVisibility(View.GONE);
            switch (myJob.getLeadStep()) {
                case "1":
                    holder.tvAgeing.setText("Step2 Pending");
                    break;
                case "2":
                    holder.tvAgeing.setText("Step3 Pending");
                    break;
                case "3":
                    holder.tvAgeing.setText("Step4 Pending");
                    break;
                default:
                    holder.tvAgeing.setText("Completed Offline");
            }
        } else {
            holder.butAppointment.setVisibility(View.VISIBLE);
            holder.butMap.setVisibility(View.VISIBLE);
        }

        // Reads the step again and sets the main button's label, which the click handler depends
        // on. For example, step 2 shows Step3 Pending, VALUATE NOW, and hides the appointment and
        // map buttons. Step 4 shows Completed. Step 0 picks the label from the location type: 1
        // means start tracking, 2 means end tracking, anything else means VALUATE NOW. Any other
        // step leaves the label unchanged.
        String LeadID = myJob.getInt_id();
        String leadStep = sqliteAdapter.getStepStatusInFourSteps(LeadID, PI_LEAD_TYPE);
        switch (leadStep) {
            case "1":
                holder.tvAgeing.setText("Step2 Pending");
                holder.butValuateNow.setText("VALUATE NOW");
                holder.butAppointment.setVisibility(View.GONE);
                holder.butMap.setVisibility(View.GONE);
                break;
            case "2":
                holder.tvAgeing.setText("Step3 Pending");
                holder.butValuateNow.setText("VALUATE NOW");
                holder.butAppointment.setVisibility(View.GONE);
                holder.butMap.setVisibility(View.GONE);
                break;
            case "3":
                holder.tvAgeing.setText("Step4 Pending");
                holder.butValuateNow.setText("VALUATE NOW");
                holder.butAppointment.setVisibility(View.GONE);
                holder.butMap.setVisibility(View.GONE);
                break;
            case "4":
                holder.tvAgeing.setText("Completed Offline");
                holder.butValuateNow.setText("Completed");
                holder.butAppointment.setText("Reschedule");
                holder.butAppointment.setVisibility(View.GONE);
                holder.butMap.setVisibility(View.GONE);

                break;
            case "0":
                if (myJob.getLocationType() == 1)
                    holder.butValuateNow.setText("Start Conveyance Tracking");
                else if (myJob.getLocationType() == 2)
                    holder.butValuateNow.setText("End Conveyance Tracking");
                else
                    holder.butValuateNow.setText("VALUATE NOW");
                break;
            default:
                break;
        }

        // A lead that passes the offline check is shown as completed whatever its step is. An
        // exception from the check is only logged, so the row still binds with the step-based
        // texts.
        try {
            if (sqliteAdapter.LeadsOfflineChecks(LeadID)) {
                holder.butAppointment.setVisibility(View.GONE);
                holder.tvAgeing.setText("Completed Offline");
                holder.butValuateNow.setText("Completed");
            }

        } catch (Exception e) {
            Log.e(TAG, "LeadsOfflineChecks: " + e.getMessage());
        }


        holder.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the division name in a dialog titled Customer Address. The positive button
                // only closes the dialog, and the second setIcon replaces the first icon.
                new AlertDialog.Builder(context)
                        .setTitle("Customer Address")
                        .setIcon(R.drawable.ic_lancher)
                        .setMessage(myJob.getIns_division_name())
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });


        // Branches on the label set while binding, so these text comparisons must match the labels
        // in the step switch above.
        holder.butValuateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Formats the current local time to the second for every tracking request made by
                // this click, including those sent later from the dialog buttons.
                final  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                mfcLocationTracker = new MFCLocationTracker(context);

                // A sync flag of 1 for this lead stops the click early and only asks the user to
                // refresh the job list.
                if (sqliteAdapter.isMainApiSynced(myJob.getInt_id()).equals("1")) {
                    Toast.makeText(PIMyJobFragment.context, "Valuation completed. Please refresh my jobs", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (holder.butValuateNow.getText().toString().equals("Start Conveyance Tracking")) {

                    if(Util.isConnected(context)) {
                        mfcLocationTracker.getLocation();

                        // Counts other jobs whose location type is above 1 and whose step is not
                        // 4, and keeps the last such job. For example, one job at type 2 and step
                        // 0 gives a count of 1, so pendingEvent runs for that job and no start
                        // request is sent. The clicked job has type 1, so it is never counted.
                        int startLocationCount = 0;
                        PIMyJob pendingLeadLocationType = null;
                        for (int pos = 0; pos < MyJobList.size(); pos++) {
                            PIMyJob location = MyJobList.get(pos);
                            if (location.getLocationType() > 1) {
                                if (!location.getLeadStep().equals("4")) {
                                    startLocationCount++;
                                    pendingLeadLocationType = location;
                                }
                            }
                        }

                        if (startLocationCount != 0) {
                            piMyjobController.pendingEvent(pendingLeadLocationType, context, activity);
                        } else {

                            // Requests a location and then sends a start event with the tracker's
                            // coordinates and the time. The page reloads only when the response's
                            // location type comes back as start. The response message is shown as
                            // a toast in either case.
                            ConveyanceTrackingResponse response = piMyjobController.getLocationTrackingInfo(myJob.getInt_id(),
                                    String.valueOf(mfcLocationTracker.getLatitude()),String.valueOf(mfcLocationTracker.getLongitude()),
                                    "start",df.format(Calendar.getInstance().getTime()));

                            Toast.makeText(PIMyJobFragment.context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            if(response.getLocationType().equals("start"))
                                PIMyJobFragment.PageReload();
                        }
                    }
                    else{
                        Util.alertMessage(activity,"Please check your internet connection");
                        }

                        } else if (holder.butValuateNow.getText().toString().equals("End Conveyance Tracking")) {

                    if(Util.isConnected(context)) {
                        // Offers two outcomes: the positive button sends reset and the negative
                        // button sends end. Connectivity is checked again inside each callback,
                        // because it may change while the dialog is open.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Are you sure You want to share end location for Lead ID:" + myJob.getInt_id() + " or do you want to reset the Lead ?");
                        builder.setPositiveButton("Reset Location", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if(Util.isConnected(context)) {
                                    mfcLocationTracker.getLocation();
                                    // This callback makes its own controller, while the end
                                    // callback uses the adapter's field. Either way the reload
                                    // happens only when the response echoes reset.
                                    PIMyjobController piMyjobController = new PIMyjobController();
                                    ConveyanceTrackingResponse response = piMyjobController.getLocationTrackingInfo(myJob.getInt_id(),
                                            String.valueOf(mfcLocationTracker.getLatitude()), String.valueOf(mfcLocationTracker.getLongitude()),
                                            "reset", df.format(Calendar.getInstance().getTime()));

                                    Toast.makeText(PIMyJobFragment.context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                    if(response.getLocationType().equals("reset"))
                                        PIMyJobFragment.PageReload();
                                }
                                else{
                                    Util.alertMessage(activity,"Please check your internet connection");
                                }
                            }
                        });
                        builder.setNegativeButton("Share End Location", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if(Util.isConnected(context)) {
                                    mfcLocationTracker.getLocation();
                                    ConveyanceTrackingResponse response = piMyjobController.getLocationTrackingInfo(myJob.getInt_id(),
                                            String.valueOf(mfcLocationTracker.getLatitude()), String.valueOf(mfcLocationTracker.getLongitude()),
                                            "end",df.format(Calendar.getInstance().getTime()));

                                    Toast.makeText(PIMyJobFragment.context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                    if(response.getLocationType().equals("end"))
                                        PIMyJobFragment.PageReload();
                                }
                                else{
                                    Util.alertMessage(activity,"Please check your internet connection");
                                }
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else{
                        Util.alertMessage(activity,"Please check your internet connection");
                    }


                } else if (holder.butValuateNow.getText().toString().equals("Completed") || holder.tvAgeing.getText().toString().equals("Completed Offline")) {
                    Util.alertMessage(activity, "Already Completed");
                } else {
                    // Clears the four per-step keys stored under the activity before a valuation
                    // begins or resumes.
                    Util.setvalueAgainstKey(activity, "step1finalPI", "");
                    Util.setvalueAgainstKey(activity, "step2finalPI", "");
                    Util.setvalueAgainstKey(activity, "step3finalPI", "");
                    Util.setvalueAgainstKey(activity, "step4finalPI", "");

                    // Asks the system to stop background processes for every installed package
                    // except this one, then clears the app cache. Any exception is only logged, so
                    // the valuation flow continues.
                    try {

                        List<ApplicationInfo> packages =
                                activity.getPackageManager()
                                        .getInstalledApplications(0);

                        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                        String myPackage = activity.getApplicationContext().getPackageName();
                        for (ApplicationInfo packageInfo : packages) {

                            if (packageInfo.packageName.equals(myPackage))
                                continue;
                            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                        }

                        Util.deleteCache(context);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                    // Refreshes every job's lead step from the database and keeps the last job
                    // whose step is neither 0 nor 4. For example, steps 0, 2 and 4 give a count of
                    // 1, with the second job as the pending one.
                    int pendingCount = 0;
                    PIMyJob pendingLeadPI = null;
                    for (int i = 0; i < MyJobList.size(); i++) {

                        PIMyJob data = MyJobList.get(i);

                        String int_id = data.getInt_id();


                        String leadStep = sqliteAdapter.getStepStatusInFourSteps(int_id, PI_LEAD_TYPE);
                        MyJobList.get(i).setLeadStep(leadStep);


                        if (!leadStep.equals("0") && !leadStep.equals("4")) {
                            pendingCount++;
                            pendingLeadPI = data;
                        }
                    }

                    // A pending lead takes priority over this click. If it is the job at this
                    // row's position, its valuation resumes; otherwise pendingEvent runs for that
                    // other job.
                    if (pendingCount != 0) {
                        if (pendingLeadPI.equals(MyJobList.get(position))) {
                            piMyjobController.startValuation(pendingLeadPI, activity, context);
                        } else {
                            piMyjobController.pendingEvent(pendingLeadPI, context, activity);
                        }
                    } else {
                        // With nothing pending, device location must be on, time must be set
                        // automatically, and an appointment must exist (the button label is not
                        // Appointment) before startValuation runs. Each failed check shows its own
                        // settings alert or toast.
                        if (Util.isDeviceLocationEnabled(context)) {

                            if (Util.isTimeAutomatic(context)) {

                                if (!holder.butAppointment.getText().toString().equalsIgnoreCase("Appointment")) {
                                    if (myJob.equals(MyJobList.get(position))) {
                                        piMyjobController.startValuation(myJob, activity, context);
                                    } else {
                                        piMyjobController.pendingEvent(myJob, context, activity);
                                    }
                                } else {
                                    Toast.makeText(PIMyJobFragment.context, "Please Fix the Appointment First", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                piMyjobController.showSettingsAlertautoDate(activity, context);
                            }
                        } else {
                            piMyjobController.showSettingsAlert(activity, context);
                        }
                    }
                }
            }
        });

        holder.butMap.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Opens the category dialog for the trimmed lead id, with a transparent window
                // background set before it is shown.
                ChangeCategoryDialog cdd = new ChangeCategoryDialog(activity, myJob.getInt_id().trim());

                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();

            }

        });

        holder.butCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive button calls the insured's mobile and the negative button calls the
                // agent's. Both close the dialog first and dial through makeCall.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.logo);
                builder.setTitle("Call");
                builder.setMessage(context.getResources().getString(R.string.do_you_want_to_call) + "\n");
                new Intent(Intent.ACTION_CALL);
                builder.setPositiveButton("Customer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        piMyjobController.makeCall(myJob.getInsured_mobile(), activity);
                    }
                });
                builder.setNegativeButton("Agent", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        piMyjobController.makeCall(myJob.getAgent_mobile_no(), activity);
                    }
                });
                // The cast needs context to be an Activity. The dialog is shown only while that
                // activity is not finishing.
                if (!((Activity) context).isFinishing()) {
                    builder.show();
                }
            }
        });

        holder.butAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Passes the ageing view so the appointment dialog can update this row's text.
                    // Exceptions thrown while opening it are only logged.
                    piMyjobController.openDialog(myJob.getInt_id(), holder.tvAgeing, context, activity);
                } catch (Exception e) {
                    Log.e(TAG, "onClick:Exception " + e.getMessage());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list's current size each time, so the count changes whenever the shared list
        // does.
        return MyJobList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


}
