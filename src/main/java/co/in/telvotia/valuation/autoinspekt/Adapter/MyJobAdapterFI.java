/*
 * Lists field-inspection jobs in a RecyclerView and drives the actions on each job: calling the
 * customer, fixing or rescheduling an appointment, and starting the valuation. onBindViewHolder
 * derives each row's status text and button visibility from the job and from local database checks
 * on step progress and offline completion. Starting a valuation goes through openValuationScreen,
 * which shows a pending-lead dialog when an earlier job is still in progress and otherwise loads
 * the step-one fragment for the job's category, for some jobs after a customer-details bottom
 * sheet. The appointment dialog stores the picked date and time in shared fields through the
 * DateWatcher and TimeWatcher callbacks, and jsonMake reads them on submit.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.dialog.DatePicker;
import co.in.telvotia.valuation.autoinspekt.dialog.TimePicker;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentFI;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.ResidenceStepOne;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.WorkStepOne;
import co.in.telvotia.valuation.autoinspekt.model.MyJobFI;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJobAdapterFI extends RecyclerView.Adapter<MyJobAdapterFI.MyViewHolder>
        implements DatePicker.DateWatcher, TimePicker.TimeWatcher {

    private static final String TAG = MyJobAdapterFI.class.getSimpleName();
    /**
     * Public and static, it holds the appointment button last tapped; it is assigned only when the
     * appointment dialog is opened.
     */
    public static Button butAppointmentFix;
    private final Context c;
    private final Activity activity;
    private final List<MyJobFI> myJobFIList;
    private final AISQLLiteAdapter aisqlLiteAdapter;
    /**
     * calendar, hour and min hold the appointment being picked: openDialog seeds them with the
     * current time, the picker callbacks overwrite them, and jsonMake reads them. They are shared
     * by all rows, so only one dialog's choice is held at a time.
     */
    private Calendar calendar;
    private int hour;
    private int min;
    /**
     * Status text of the row whose appointment dialog was opened last; jsonMake writes the chosen
     * time into it.
     */
    private TextView butAgeing = null;
    private static final String FI_LEAD_TYPE = "FI";

    public MyJobAdapterFI(List<MyJobFI> myJobFIList, Context context, Activity activity) {
        this.myJobFIList = myJobFIList;
        this.c = context;
        this.activity = activity;
        aisqlLiteAdapter = AISQLLiteAdapter.getInstance();
    }

    @Override
    public MyJobAdapterFI.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create an instance of the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_myjob_new_fi, parent, false);
        return new MyJobAdapterFI.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyJobAdapterFI.MyViewHolder holder, final int position) {
        MyJobFI myJobFI = myJobFIList.get(position);

        // A recycled row may still show the state of the job it was bound to before.
        holder.butAppointment.setVisibility(View.VISIBLE);
        holder.tvAgeing.setVisibility(View.VISIBLE);
        holder.tvAgeing.setText(holder.defaultAgeingText);
        holder.butValuateNow.setText(holder.defaultValuateNowText);

        // The first line of the card shows the company name.
        holder.tvRegNo.setText(myJobFI.getStrCompanyName());
        holder.tvID.setText(String.format("%s%s", "ID: ", myJobFI.getStrLeadReqNo()));
        holder.tvClientName.setText(myJobFI.getStrCustName());
        holder.tvLocation.setText(myJobFI.getStrClientCity());

        // The map button is hidden on every row of this list.
        holder.butMap.setVisibility(View.GONE);
        String strOppintmentOn = myJobFI.getStrOppintmentOn();

        // A stored appointment counts only when it is non-null, non-empty and not the literal text
        // "null"; the row then offers Reschedule and shows the appointment in place of the ageing
        // text.
        if (strOppintmentOn != null && !strOppintmentOn.equals("") && !strOppintmentOn.equals("null")) {
            holder.butAppointment.setText("Reschedule");
            holder.tvAgeing.setText(strOppintmentOn);
        } else {
            holder.butAppointment.setText("Appointment");
        }

        // The checks from here to the end run in order and later ones win: step 2 pending replaces
        // the appointment text, the pop-up flag hides both controls, and offline completion at the
        // end replaces the status text once more.
        if (aisqlLiteAdapter.getStepStatusInThreeSteps(myJobFI.getStrLeadId(), FI_LEAD_TYPE).equals("2")) {
            holder.butAppointment.setVisibility(View.GONE);
            holder.tvAgeing.setText("Step 2 pending");
        }

        if (myJobFI.getIsShowPopUp() == 1) {
            holder.butAppointment.setVisibility(View.GONE);
            holder.tvAgeing.setVisibility(View.GONE);
        }

        holder.butCall.setOnClickListener(view -> makeCall(myJobFI.getStrCustMobile()));
        // The handler reads the row's texts at tap time, so the "Completed" and "Completed
        // Offline" labels set by the offline check at the end of this method are what mark a job
        // as already done.
        holder.butValuateNow.setOnClickListener(view -> {
            if (aisqlLiteAdapter.isMainApiSynced(myJobFI.getStrLeadId(), FI_LEAD_TYPE).equals("1")) {
                Toast.makeText(c, "Valuation completed. Please refresh my jobs", Toast.LENGTH_SHORT).show();
            } else if (holder.butValuateNow.getText().toString().equals("Completed") || holder.tvAgeing.getText().toString().equals("Completed Offline")) {
                Util.alertMessage(activity, "Already Completed");
            } else {
                // Jobs flagged for a pop-up first show the customer details sheet, whose Start
                // button then opens the valuation.
                if (myJobFI.getIsShowPopUp() == 1) {
                    openCustomerDetailsVerificationDialog(position);
                } else {
                    openValuationScreen(position);
                }
            }
        });

        holder.butAppointment.setOnClickListener(view -> {
            try {
                // An Appointment step already saved locally for this lead means one was fixed
                // while offline, so the dialog is not opened again.
                if (aisqlLiteAdapter.getAIStepsByLeadID("Appointment", myJobFI.getStrLeadId()).size() > 0) {
                    holder.butAppointment.setText("Reschedule");
                    Util.alertMessage(activity, "Already you fixed the Appointment in Offline. \n kindly check your internet connection.");
                } else {
                    openDialog(myJobFI.getStrLeadId());
                    // Captured after the dialog is opened but before the user can submit, so
                    // jsonMake can update this row's status text.
                    butAppointmentFix = ((Button) view);
                    butAgeing = holder.tvAgeing;
                }
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: " + e.getMessage());
            }
        });

        try {
            // Runs last so that a job finished offline shows as completed whatever appointment or
            // step state was set above; if the check throws, the error is logged and the row keeps
            // that earlier state.
            if (aisqlLiteAdapter.LeadsOfflineChecks(myJobFI.getStrLeadId(), FI_LEAD_TYPE)) {
                holder.butAppointment.setVisibility(View.GONE);
                holder.tvAgeing.setText("Completed Offline");
                holder.butValuateNow.setText("Completed");
            }
        } catch (Exception e) {
            Log.e(TAG, "LeadsOfflineChecks: " + e.getMessage());
        }
    }

    /**
     * The chosen job is published to Mainscreen's static fields first, so they change even when
     * the job is then held back by the pending-lead check.
     */
    private void openValuationScreen(int position) {
        MyJobFI myJobFI = myJobFIList.get(position);
        Mainscreen.strLeadId = myJobFI.getStrLeadId().trim();
        Mainscreen.strLeadReq = myJobFI.getStrLeadReqNo().trim();
        Mainscreen.strComp_Name = myJobFI.getStrCompanyName();

        ArrayList<String> arrayList = new ArrayList<>();
        MyJobFI pendingJob = null;

        // Collects every listed job whose two-step status is "1" and remembers the first of them
        // in list order.
        for (int i = 0; i < myJobFIList.size(); i++) {
            String strLeadID = myJobFIList.get(i).getStrLeadId();
            String flag = aisqlLiteAdapter.getStepStatusInTwoSteps(strLeadID, FI_LEAD_TYPE);

            if (flag.equals("1")) {
                arrayList.add(strLeadID);
                if (pendingJob == null) {
                    pendingJob = myJobFIList.get(i);
                }
            }
        }

        // Example: if jobs A and B, in that order, both have status "1" and the user opens B, the
        // pending dialog names A; opening A itself, or any job when none has status "1", goes on
        // to the form.
        if (arrayList.size() > 0 && !arrayList.get(0).equals(myJobFIList.get(position).getStrLeadId())) {
            PendingEvent(pendingJob);
        } else {
            // The client id is looked up by company name, and the category picks the form: "8"
            // opens ResidenceStepOne, "9" opens WorkStepOne, and any other category only shows a
            // toast.
            String companyId = aisqlLiteAdapter.getMasterClientIdUsingName(Mainscreen.strComp_Name);
            switch (myJobFI.getStrCategory()) {
                case "8": {
                    Log.i(TAG, "onBindViewHolder: Category 8");
                    MyJobFragmentFI.loadPageFI(new ResidenceStepOne(companyId));
                    break;
                }
                case "9": {
                    Log.i(TAG, "onBindViewHolder: Category 9");
                    MyJobFragmentFI.loadPageFI(new WorkStepOne(companyId));
                    break;
                }
                default:
                    Toast.makeText(c, "Under Construction", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private void openCustomerDetailsVerificationDialog(int position) {
        // The cast needs the adapter's context to be a FragmentActivity.
        View view = ((FragmentActivity) c).getLayoutInflater().inflate(R.layout.buttom_sheet_dialog_mrhfl_fi, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(c, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        MyJobFI myJobFI = myJobFIList.get(position);

        // Fills the sheet with customer name, address with pincode, prospect number, inspection
        // type and case type.
        TextView textViewCustomerName = view.findViewById(R.id.textViewCustomerName);
        textViewCustomerName.setText(myJobFI.getStrCustName());
        TextView textViewAddress = view.findViewById(R.id.textViewAddress);
        textViewAddress.setText(String.format("%s, %s", myJobFI.getStrInspAddress(), myJobFI.getStrInspPincode()));
        TextView textViewAgreementId = view.findViewById(R.id.textViewAgreementId);
        textViewAgreementId.setText(myJobFI.getStrProspectNo());
        TextView textViewInspectionType = view.findViewById(R.id.textViewInspectionType);
        textViewInspectionType.setText(myJobFI.getInspectionType());
        TextView textViewCaseType = view.findViewById(R.id.textViewCaseType);
        textViewCaseType.setText(myJobFI.getFiCaseTypeDetails());
        Button buttonStart = view.findViewById(R.id.buttonStart);
        // Start closes the sheet and continues with the same position into openValuationScreen, so
        // the pending-lead check still applies.
        buttonStart.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
            openValuationScreen(position);
        });
    }

    /**
     * Only informs the user: the single button closes the dialog and nothing else happens. Errors
     * while building or showing it are logged.
     */
    private void PendingEvent(MyJobFI myJobFI) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(c);
            alert.setIcon(R.drawable.ic_lancher);
            alert.setTitle(myJobFI.getStrLeadReqNo().trim() + " Ref No is Pending");
            alert.setMessage("Kindly You Need to Complete Pending Lead First ( Req No : "
                    + myJobFI.getStrLeadReqNo().trim() + "). \n");

            alert.setNegativeButton(c.getString(com.talmeria.aiviewcamera.R.string.cancel),
                    (dialog, which) -> dialog.dismiss());
            alert.show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in PendingEvent : " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return myJobFIList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Resets the shared calendar, hour and min to now, so submitting without touching the pickers
     * sends the current date and time.
     */
    private void openDialog(final String id) {
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);

        final Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datetime);

        DatePicker date = (DatePicker) dialog.findViewById(R.id.datePicker1);
        date.setDateChangedListener(this);
        try {
            // This local calendar hides the context field c only inside this block.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // The date picker offers this year and next.
            date.setStartYear(year);
            date.setEndYear(year + 1);
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        TimePicker time = (TimePicker) dialog.findViewById(R.id.timePicker2);
        time.setTimeChangedListener(this);
        time.setCurrentTimeFormate(24);
        time.setAMPMVisible(true);

        Button button_submit = (Button) dialog.findViewById(R.id.butSubmit);
        // Submit builds the request for this lead through jsonMake, sends it as an "AppointmentFI"
        // call, and closes the dialog.
        button_submit.setOnClickListener(view -> {
            WebServicesCall.webCall(activity, c, jsonMake(id), "AppointmentFI");
            dialog.dismiss();
        });

        // The cast assumes the context is an Activity; the dialog is not shown while that activity
        // is finishing.
        if (!((Activity) c).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Builds the request with access token, lead id and appointment time, and also writes that
     * time onto the row's status text before the request is sent.
     */
    private JSONObject jsonMake(final String id) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String strDate = simpleDateFormat.format(calendar.getTime());

        String strNewInspectionDate;
        // Pads hour and minute to two digits: hour 9 and min 5 give "09:05:00" after the date,
        // hour 14 and min 30 give "14:30:00".
        if (hour < 10 && min < 10) {
            strNewInspectionDate = strDate + " 0" + hour + ":0" + min + ":00";
        } else if (hour < 10) {
            strNewInspectionDate = strDate + " 0" + hour + ":" + min + ":00";
        } else if (min < 10) {
            strNewInspectionDate = strDate + " " + hour + ":0" + min + ":00";
        } else {
            strNewInspectionDate = strDate + " " + hour + ":" + min + ":00";
        }

        JSONObject jsonObject_api = new JSONObject();
        try {
            jsonObject_api.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonObject_api.put("lead_id", id);
            jsonObject_api.put("appointment_on", strNewInspectionDate);
        } catch (JSONException e) {
            Log.e(TAG, "jsonMake: " + e.getMessage());
        }

        butAgeing.setText(strNewInspectionDate);

        return jsonObject_api;
    }

    private void makeCall(String strPhoneNo) {
        try {
            // An empty number shows an alert instead of opening the dialer; any exception here,
            // such as from a null number, is only logged by the catch.
            if (strPhoneNo.length() == 0) {
                Util.alertMessage(activity, "Mobile Number not available");
                return;
            }

            Intent callIntent;
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + strPhoneNo));

            activity.startActivity(callIntent);

        } catch (Exception e) {
            Log.e(TAG, "makeCall: " + e.getMessage());
        }
    }

    @Override
    public void onDateChanged(Calendar c) {
        // Keeps the picker's Calendar object itself, so jsonMake formats whatever date the picker
        // last reported.
        this.calendar = c;
        Log.i(TAG, (c.get(Calendar.MONTH)) + " " + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.YEAR));
    }

    @Override
    public void onTimeChanged(int hour, int min, int AMorPM) {
        // jsonMake uses hour as given; the AM/PM value is only logged.
        this.hour = hour;
        this.min = min;
        Log.i(TAG, hour + " " + min + " " + AMorPM);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAgeing;
        final TextView tvRegNo;
        final TextView tvID;
        final TextView tvLocation;
        final TextView tvMMV;
        final Button butMap;
        final ImageView butCall;
        final Button butValuateNow;
        final Button butAppointment;
        final TextView tvClientName;
        final LinearLayout llMyJobMain;
        /**
         * Texts from the freshly inflated layout, captured once so onBindViewHolder can reset a
         * recycled row to them.
         */
        final CharSequence defaultAgeingText;
        final CharSequence defaultValuateNowText;

        MyViewHolder(View view) {
            super(view);

            tvAgeing = view.findViewById(R.id.tvAgeing);
            tvRegNo = view.findViewById(R.id.tvRegNo);
            tvID = view.findViewById(R.id.tvID);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvMMV = view.findViewById(R.id.tvMMV);
            butMap = view.findViewById(R.id.butMap);
            butCall = view.findViewById(R.id.butCall);
            butValuateNow = view.findViewById(R.id.butValuateNow);
            butAppointment = view.findViewById(R.id.butAppointment);
            tvClientName = view.findViewById(R.id.tvClientName);
            llMyJobMain = view.findViewById(R.id.llMyJobMain);
            defaultAgeingText = tvAgeing.getText();
            defaultValuateNowText = butValuateNow.getText();
            // The model line is hidden for every row.
            tvMMV.setVisibility(View.GONE);
        }
    }
}
