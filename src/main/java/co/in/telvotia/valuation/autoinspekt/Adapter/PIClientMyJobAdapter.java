/*
 * Binds a list of PIMyJob inspection leads into RecyclerView rows and wires up each row's actions:
 * an address popup, a category-change dialog, a call chooser, a date-time appointment dialog and
 * the Valuate Now button. onBindViewHolder sets the row's labels and button visibility from the
 * job's category, inspection type, appointment and lead step, and an offline-completion check runs
 * last so it can override them. The appointment dialog registers the adapter itself as the date
 * and time watcher. The picker callbacks therefore write into the shared calendar, hour, min and
 * ampm fields, which the submit handler passes to PIMyjobController. Valuate Now copies the chosen
 * lead into static PIMainscreen fields before ValuateNowController takes over.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.background.MakePhoneCall;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.dialog.ChangeCategoryDialog;
import co.in.telvotia.valuation.autoinspekt.dialog.DatePicker;
import co.in.telvotia.valuation.autoinspekt.dialog.TimePicker;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.leads.ValuateNowController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.pimyjobcontroller.PIMyjobController;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both picker watcher interfaces so that openDialog can pass this as the listener; the
 * callbacks only store values, and nothing is sent until the dialog's submit button runs.
 */
public class PIClientMyJobAdapter extends RecyclerView.Adapter<PIClientMyJobAdapter.MyViewHolder> implements DatePicker.DateWatcher, TimePicker.TimeWatcher {
    private static final String TAG = PIClientMyJobAdapter.class.getSimpleName();

    /**
     * Static, so every instance shares the number last passed to any constructor; both call
     * buttons pass it to MakePhoneCall as the valuator's side of the call.
     */
    public static String ValuatorMobileNo;
    /**
     * Pending appointment time from the TimePicker; openDialog resets it to the current time each
     * time it runs, and its submit handler reads it.
     */
    int hour, min, ampm;
    private final List<PIMyJob> MyJobList;
    /**
     * Pending appointment date; openDialog replaces it with a fresh Calendar, and onDateChanged
     * replaces it again as the picker moves.
     */
    private Calendar calendar;
    /**
     * Static and overwritten by each constructor; used to build dialogs, look up system services
     * and create MakePhoneCall tasks.
     */
    private static Context context;
    private Activity activity;
    /**
     * One controller per adapter; it receives the chosen date and time, then getPiAppointment is
     * called on it for the lead.
     */
    private PIMyjobController piMyjobController;

    @Override
    public void onDateChanged(Calendar calendar) {
        // Keeps the picker's Calendar object itself, so a later submit sends whatever this last
        // callback supplied.
        this.calendar = calendar;
        Log.e(TAG, calendar.get(Calendar.MONTH) + " " + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.YEAR));
    }

    @Override
    public void onTimeChanged(int hour, int min, int ampm) {
        // Stored as given; openDialog seeds ampm from Calendar.AM_PM, which is 0 or 1.
        this.hour = hour;
        this.min = min;
        this.ampm = ampm;
        Log.e(TAG, "" + hour + " " + min + " " + ampm);
    }


    /**
     * Holds the row views, looked up once per inflated item, so onBindViewHolder can reuse them
     * when rows are recycled.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAgeing, tvRegNo, tvID, tvLocation, tvMMV, tvClientName, tvCustName, tvInsType, tvVehiType;
        private Button butMap, butCall, butValuateNow, butAppointment;
        private LinearLayout llLocation;


        MyViewHolder(View view) {
            super(view);
            // bind the view elements
            tvAgeing = view.findViewById(R.id.tvAgeing);
            tvRegNo = view.findViewById(R.id.tvRegNo);
            tvID = view.findViewById(R.id.tvID);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvMMV = view.findViewById(R.id.tvMMV);
            tvCustName = view.findViewById(R.id.tvCustName);
            tvInsType = view.findViewById(R.id.tvInsType);
            tvVehiType = view.findViewById(R.id.tvVehiType);
            butMap = view.findViewById(R.id.butMap);
            butCall = view.findViewById(R.id.butCall);
            butValuateNow = view.findViewById(R.id.butValuateNow);
            butAppointment = view.findViewById(R.id.butAppointment);
            tvClientName = view.findViewById(R.id.tvClientName);
            llLocation = view.findViewById(R.id.llLocation);
        }
    }

    /**
     * The list is held by reference, not copied; context and activity are kept for dialogs,
     * intents and Util calls made later from click handlers.
     */
    public PIClientMyJobAdapter(List<PIMyJob> MyJobList, Context context, Activity activity, String ValuatorMobileNo) {
        Log.i(TAG, "PIClientMyJobAdapter: ");
        piMyjobController = new PIMyjobController();
        this.MyJobList = MyJobList;
        this.context = context;
        this.activity = activity;
        this.ValuatorMobileNo = ValuatorMobileNo;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_myjob_new_api, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // Each index starts at -1 so that an unmatched code falls through every case of the label
        // switches below.
        int leadStepInt = -1, x = -1, y = -1;
        // myJob is final because every click listener created below captures it.
        final PIMyJob myJob = MyJobList.get(i); // set the values in recycler view
        holder.tvRegNo.setText(myJob.getCus_veh_regno());
        holder.tvID.setText("ID: " + myJob.getInt_refno());
        holder.tvLocation.setText(myJob.getInspect_location());
        holder.tvMMV.setText(myJob.getMMV());
        holder.tvClientName.setText(myJob.getIns_name());
        // A blank or whitespace-only insured name is shown as NA.
        if (!myJob.getInsured_name().trim().equals(""))
            holder.tvCustName.setText(myJob.getInsured_name());
        else holder.tvCustName.setText("NA");
        // display the vehicle category and inspection type

        switch (myJob.getVeh_cat()) {
            case "1":
                x = 0;
                break;
            case "2":
                x = 1;
                break;
            case "3":
                x = 2;
                break;
            case "4":
                x = 3;
                break;
            case "5":
                x = 4;
                break;
            case "6":
                x = 5;
                break;
        }

        // Category codes "1" to "6" map to 2W, 3W, 4W, CV, FE and CE in that order; any other code
        // leaves x at -1, and tvVehiType keeps whatever text it already had.
        switch (x) {
            case 0:
                holder.tvVehiType.setText("Vehicle :2W");
                break;
            case 1:
                holder.tvVehiType.setText("Vehicle : 3W");
                break;
            case 2:
                holder.tvVehiType.setText("Vehicle : 4W");
                break;
            case 3:
                holder.tvVehiType.setText("Vehicle : CV");
                break;
            case 4:
                holder.tvVehiType.setText("Vehicle : FE");
                break;
            case 5:
                holder.tvVehiType.setText("Vehicle : CE");
                break;
        }

        // The loop body runs exactly once because of the break after the switch; inspection codes
        // "1" to "4" become indices 0 to 3 for the label switch.
        for (; ; ) {
            switch (myJob.getInspect_type()) {
                case "1":
                    y = 0;
                    break;
                case "2":
                    y = 1;
                    break;
                case "3":
                    y = 2;
                    break;
                case "4":
                    y = 3;
                    break;
            }
            break;
        }

        // Indices 0 to 3 show BREAK-IN, ENDORSEMENT, TRANSFER and ADD ON COVER; a y of -1 leaves
        // tvInsType unchanged.
        switch (y) {
            case 0:
                holder.tvInsType.setText("Type : BREAK-IN");
                break;
            case 1:
                holder.tvInsType.setText("Type : ENDORSEMENT");
                break;
            case 2:
                holder.tvInsType.setText("Type : TRANSFER");
                break;
            case 3:
                holder.tvInsType.setText("Type : ADD ON COVER");
                break;
        }


        // The appointment is compared with the text "null", which marks a job with no appointment.
        // The button then reads Appointment, and the Valuate Now handler checks for exactly that
        // label before it refuses to start.
        if (myJob.getAppointment_at().equals("null")) {
            holder.butAppointment.setText("Appointment");
            holder.tvAgeing.setText("Not Yet Started");
        } else {
            holder.tvAgeing.setText("Start at " + myJob.getAppointment_at());
            holder.butAppointment.setText("Reschedule");

        }


        // Any lead step other than "0" means the inspection is under way, so Appointment and Map
        // are hidden and the ageing text shows the pending step. For example, step "1" shows Step2
        // Pending, "2" shows Step3 Pending, and any other value such as "3" shows Step4 Pending.
        if (!myJob.getLeadStep().equals("0")) {
            // The hidden button's text still matters because Valuate Now reads it; as Reschedule
            // it lets a started job proceed even if it never had an appointment.
            holder.butAppointment.setText("Reschedule");
            holder.butAppointment.setVisibility(View.GONE);
            holder.butMap.setVisibility(View.GONE);

            switch (myJob.getLeadStep()) {
                case "1":
                    leadStepInt = 0;
                    break;
                case "2":
                    leadStepInt = 1;
                    break;
            }
            switch (leadStepInt) {
                case 0:
                    holder.tvAgeing.setText("Step2 Pending");
                    break;
                case 1:
                    holder.tvAgeing.setText("Step3 Pending");
                    break;
                default:
                    holder.tvAgeing.setText("Step4 Pending");
                    break;
            }
        } else {
            // Visibility is set in both branches because a recycled holder may still carry GONE
            // from a started job bound earlier.
            holder.butAppointment.setVisibility(View.VISIBLE);
            holder.butMap.setVisibility(View.VISIBLE);
        }

        /*
        on clicking the location popUp is shown
         */
        holder.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the job's division name in a dialog whose OK button only closes it; the
                // later setIcon call replaces the launcher icon set first.
                new AlertDialog.Builder(context)
                        .setTitle("Customer Address")
                        .setIcon(R.drawable.ic_lancher)
                        .setMessage(myJob.getIns_division_name())
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        holder.butValuateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clear the saved step state
                Util.setvalueAgainstKey(activity, "step1finalPI", "");
                Util.setvalueAgainstKey(activity, "step2finalPI", "");
                Util.setvalueAgainstKey(activity, "step3finalPI", "");
                Util.setvalueAgainstKey(activity, "step4finalPI", "");
                try {
                    // Asks the system to end background processes of every installed package
                    // except this app, then clears the app cache; any failure is only logged and
                    // the click carries on.
                    PackageManager pm = activity.getPackageManager();
                    List<ApplicationInfo> appList = pm.getInstalledApplications(0);

                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    String myPackage = activity.getApplicationContext().getPackageName();
                    for (ApplicationInfo applicationInfo : appList) {
                        if (applicationInfo.packageName.equals(myPackage)) continue;
                        am.killBackgroundProcesses(applicationInfo.packageName);
                    }
                    Util.deleteCache(context);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                // Checks run in order: location must be on, then automatic time, then an
                // appointment must exist as judged by the button label; the lead is opened only
                // when all three pass.
                if (Util.isDeviceLocationEnabled(context)) {
                    if (!Util.isTimeAutomatic(context)) {
                        showSettingsAlertautoDate();
                    } else if (holder.butAppointment.getText().toString().equalsIgnoreCase("Appointment")) {
                        Toast.makeText(PIMyJobFragment.context, "Please Fix the Appointment First", Toast.LENGTH_SHORT).show();
                    } else {
                        /*
                         * store the selected lead details
                         */
                        PIMainscreen.strLeadId = myJob.getInt_id().trim();
                        PIMainscreen.strLeadReq = myJob.getInt_refno();
                        PIMainscreen.strCategory = myJob.getVeh_cat().trim();
                        PIMainscreen.strVehCategoty = myJob.getVeh_cat().trim();
                        PIMainscreen.strLeadStep = myJob.getLeadStep().trim();
                        PIMainscreen.strClient = myJob.getIns_name();
                        // The trimmed lead step is saved under both keys before the valuation flow
                        // starts.
                        Util.setvalueAgainstKey(activity, "stepDetailPI", myJob.getLeadStep().trim());
                        Util.setvalueAgainstKey(activity, "stepPlace", myJob.getLeadStep().trim());


                        JSONArray jsonArray = null;
                        try {
                            // Searches the fragment's static response for the msg entry whose
                            // numeric int_id, as text, equals this job's id; for example, id "105"
                            // matches {"int_id":105}. If nothing matches, jsonObjectStatic keeps
                            // its previous value, and a JSON error is only printed, so valuateNow
                            // still runs.
                            jsonArray = PIMyJobFragment.staticJObj
                                    .getJSONArray("msg");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject ob = new JSONObject(
                                        jsonArray.getString(i));
                                if (myJob.getInt_id().equals(String.valueOf(ob.getInt("int_id")))) {
                                    PIMainscreen.jsonObjectStatic = ob;
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Opens the valuation flow for this job in the frame container.
                        new ValuateNowController().valuateNow(R.id.frame, myJob, context);
                    }
                } else {
                    showSettingsAlert();
                }    // else
            }
        });

        holder.butMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the category-change dialog for this lead, with a transparent window
                // background so only the dialog's own layout shows.
                ChangeCategoryDialog ccdd = new ChangeCategoryDialog(activity, myJob.getInt_id().trim());
                ccdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ccdd.show();
            }
        });

        holder.butCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog;
                alertDialog = new AlertDialog.Builder(context);

                alertDialog.setIcon(R.drawable.logo);
                alertDialog.setTitle("Call");

                alertDialog.setMessage(context.getResources().getString(R.string.do_you_want_to_call) + "\n");
                // Both buttons share this one intent, and each sets its own tel: data just before
                // starting it.
                final Intent callIntent = new Intent(Intent.ACTION_CALL);
                alertDialog.setPositiveButton("Customer", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // When online, the call goes through MakePhoneCall with the valuator's
                        // number and the customer's. When offline, the phone dials directly, and
                        // if CALL_PHONE has not been granted the click does nothing.
                        if (Util.isConnectingToInternet(activity)) {
                            new MakePhoneCall(ValuatorMobileNo, myJob.getInsured_mobile(), "01234567890", context).execute();
                        } else {
                            callIntent.setData(Uri.parse("tel:" + myJob.getInsured_mobile()));
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


                                return;
                            }
                            activity.startActivity(callIntent);
                        }
                    }
                });

                // Works like the Customer button but uses the agent's mobile number.
                alertDialog.setNegativeButton("Agent", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (Util.isConnectingToInternet(activity)) {
                            new MakePhoneCall(ValuatorMobileNo, myJob.getAgent_mobile_no(), "01234567890", context).execute();
                        } else {
                            callIntent.setData(Uri.parse("tel:" + myJob.getAgent_mobile_no()));
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            activity.startActivity(callIntent);
                        }
                    }
                });
                alertDialog.show();
            }
        });

        holder.butAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the job's id untrimmed, whereas Valuate Now and Map trim it.
                openDialog(myJob.getInt_id());
            }
        });
        // Runs last so that, when the local database reports the lead as done offline, Completed
        // Offline overrides every label set above and Appointment is hidden; a database error is
        // only logged and leaves the row as bound.
        String intid = myJob.getInt_id();
        try {
            if (AISQLLiteAdapter.getInstance().LeadsOfflineChecks(intid)) {
                holder.butAppointment.setVisibility(View.GONE);
                holder.tvAgeing.setText("Completed Offline");
            }
        } catch (Exception e) {
            Log.i(TAG, "LeadsOfflineChecks: " + e.getMessage());
        }
    }// for on bind holder

    /**
     * Function to show settings alert dialog
     */
    private void showSettingsAlert() {
        // Offers a shortcut to the system location settings, shown when Valuate Now finds location
        // off; the texts come from com.talmeria.aiviewcamera resources.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(com.talmeria.aiviewcamera.R.string.GPSAlertDialogTitle);

        // Setting Dialog Message
        alertDialog.setMessage(com.talmeria.aiviewcamera.R.string.GPSAlertDialogMessage);

        // On pressing Settings button
        alertDialog.setPositiveButton(com.talmeria.aiviewcamera.R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
            }
        });

        // On pressing cancel button
        alertDialog.setNegativeButton(com.talmeria.aiviewcamera.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Function to show date settings alert dialog
     */
    private void showSettingsAlertautoDate() {
        // Same shape as showSettingsAlert but opens the system date settings, shown when automatic
        // time is off; title and message come from this app's resources.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(R.string.DateAlertDialogTitle);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.DateAlertDialogMessage);

        // On pressing Settings button
        alertDialog.setPositiveButton(com.talmeria.aiviewcamera.R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent callGPSSettingIntent = new Intent(
                        Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(callGPSSettingIntent);
            }
        });

        // On pressing cancel button
        alertDialog.setNegativeButton(com.talmeria.aiviewcamera.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public int getItemCount() {

        // One row per job, read from the live list on every call.
        return MyJobList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }


    private void openDialog(final String strLeadID) {
        // Seeds the pending date and time with the current moment, so submitting without touching
        // the pickers books that moment.
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        ampm = calendar.get(Calendar.AM_PM);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datetime);
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);

        // Registering this adapter makes the picker callbacks update calendar, hour, min and ampm.
        datePicker.setDateChangedListener(this);
        try {
            // Limits the picker to the current year Y and year Y+1; an exception from the picker
            // is only logged.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            datePicker.setStartYear(year);
            datePicker.setEndYear(year + 1);
        } catch (Exception e) {
            Log.e("", e.toString());
        }

        TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker2);
        timePicker.setTimeChangedListener(this);
        // Uses the 24-hour format while keeping AM/PM visible.
        timePicker.setCurrentTimeFormate(24);
        timePicker.setAMPMVisible(true);

        Button submit = (Button) dialog.findViewById(R.id.butSubmit);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date and time must reach the controller before getPiAppointment is called for
                // this lead; the dialog closes as soon as the call returns.
                piMyjobController.onDateChanged(calendar);
                piMyjobController.onTimeChanged(hour, min, ampm);
                piMyjobController.getPiAppointment(strLeadID, null, activity, context);
                dialog.dismiss();
            }

        });


        dialog.show();
    }

}
