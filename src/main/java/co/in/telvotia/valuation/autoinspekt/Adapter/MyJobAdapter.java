/*
 * RecyclerView adapter for the job list: each row shows one MyJob with its buyer fee, status text
 * and buttons for valuation, calling and fixing an appointment. Binding reads step status and
 * offline appointment rows from the SQLite adapter, and the fee from the local buyer-fee master
 * data, using either the job's own fields when online or the client master record when offline. A
 * valuation tap first looks for another unfinished lead, then copies the chosen job into static
 * fields on Mainscreen and opens a page through static MyJobFragment loaders picked by vehicle
 * category. The appointment dialog's pickers call back into the adapter's shared calendar, hour
 * and min fields, and jsonMake reads them when the request is sent.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBuyerFee;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.dialog.DatePicker;
import co.in.telvotia.valuation.autoinspekt.dialog.TimePicker;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.model.MyJob;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.talmeria.mfcrandroiddatastore.FilterCondition;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strCategory;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strClientChassisNo;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strClientCustName;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strClientEngineNo;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strClientRegNo;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strComp_Name;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strFee_Type;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strIs_gps;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strLeadDocument;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strLeadId;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strLeadReq;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strLeadStep;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strManufactYear;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strNoOfOwners;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strRcStatus;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strRegYear;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strVehiType;
import static co.in.telvotia.valuation.autoinspekt.util.WebServicesCall.jsonArrayImg2W;
import static co.in.telvotia.valuation.autoinspekt.util.WebServicesCall.jsonArrayImg3W;
import static co.in.telvotia.valuation.autoinspekt.util.WebServicesCall.jsonArrayImg4W;
import static co.in.telvotia.valuation.autoinspekt.util.WebServicesCall.jsonArrayImgCE;
import static co.in.telvotia.valuation.autoinspekt.util.WebServicesCall.jsonArrayImgCV;
import static co.in.telvotia.valuation.autoinspekt.util.WebServicesCall.jsonArrayImgFE;

/**
 * The adapter is both the date and the time watcher for the appointment dialog, so the picker
 * callbacks land directly in its fields.
 */
public class MyJobAdapter extends RecyclerView.Adapter<MyJobAdapter.MyViewHolder> implements DatePicker.DateWatcher, TimePicker.TimeWatcher {
    private static final String TAG = MyJobAdapter.class.getSimpleName();
    private static final String AI_LEAD_TYPE = "AI";
    /**
     * Set to the current time when the dialog opens, overwritten by onTimeChanged, and read by
     * jsonMake. They are shared by all rows, so opening another dialog resets them.
     */
    private int hour, min;
    private Activity activity;
    private AISQLLiteAdapter sqliteAdapter;
    /**
     * Holds the picked date. openDateTimeDialog resets it to now and onDateChanged replaces it.
     * jsonMake formats it as yyyy-MM-dd.
     */
    private Calendar calendar;
    /**
     * Cast to Activity before dialogs are shown, so it must be an Activity instance.
     */
    private Context context;
    /**
     * The list passed in, kept as the same reference. Binding and the valuation click write lead
     * step and appointment values back into its items.
     */
    private final List<MyJob> myJobList;

    /**
     * Client master records, looked up by client name in getProcessedFeesType when there is no
     * connection.
     */
    private final MasterDataStore<MasterDataRecordClient> dataStoreForClient = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class);


    /**
     * Keeps the list, activity and context, and takes the shared SQLite adapter from getInstance.
     * The fragment and fee-type arguments are not stored.
     */
    public MyJobAdapter(List<MyJob> items, Fragment myJobFragment, Context context, Activity activity, String strFee_Type) {
        myJobList = items;
        this.activity = activity;
        this.context = context;
        sqliteAdapter = AISQLLiteAdapter.getInstance();
    }

    @Override
    public void onDateChanged(Calendar cal) {
        calendar = cal;
    }

    @Override
    public void onTimeChanged(int hours, int mins, int sec) {
        hour = hours;
        min = mins;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_myjob_new, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Returns the fee text shown on the row. When there is no connection, fee type, billing
     * vehicle type and the vahan flag come from the client's master record, chosen by vehicle type
     * "1", "2", "4" or "6". When connected, they come straight from the job. For example, offline
     * with vehicle type "2" and a vahan-visible value "1,2", it uses the repo fee type,
     * type_vehicle 2 and vahanAutoFetch 1, because the string contains "2".
     */
    private String getBuyerFee(MyJob myJob) {
        if (!Util.isConnectingToInternet(activity)) {
            // The offline path needs a client record for the job's comp id and numeric fee-type
            // strings. Otherwise the dereference or parseInt throws.
            MasterDataRecordClient mrecord = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getRecordFromID(String.valueOf(myJob.getAiCompId()));
            int type_vehicle, feetype, vahanAutoFetch;
            final String strVisibleType = mrecord.getVahanVisible();
            if (myJob.getVehiType().equals("1")) {
                feetype = Integer.parseInt(mrecord.getRetailFeesType());
                // This is a substring test, so any vahan-visible value containing the digit
                // counts, wherever it appears.
                if (strVisibleType.contains("1"))
                    vahanAutoFetch = 1;
                else vahanAutoFetch = 0;
                type_vehicle = 1;
            } else if (myJob.getVehiType().equals("2")) {
                feetype = Integer.parseInt(mrecord.getRepoFeesType());
                if (strVisibleType.contains("2"))
                    vahanAutoFetch = 1;
                else vahanAutoFetch = 0;
                type_vehicle = 2;
            } else if (myJob.getVehiType().equals("4")) {
                feetype = Integer.parseInt(mrecord.getCanDoFeesType());
                if (strVisibleType.contains("4"))
                    vahanAutoFetch = 1;
                else vahanAutoFetch = 0;
                type_vehicle = 4;
            } else if (myJob.getVehiType().equals("6")) {
                feetype = Integer.parseInt(mrecord.getAssetVerificationFeesType());
                if (strVisibleType.contains("6"))
                    vahanAutoFetch = 1;
                else vahanAutoFetch = 0;
                type_vehicle = 6;
            } else {
                feetype = 0;
                type_vehicle = 0;
                vahanAutoFetch = 0;
            }
            return getAmountTobeCollected(myJob.getAiCompId(), type_vehicle, feetype, myJob.getVehiCategory(), vahanAutoFetch);
        } else return getAmountTobeCollected(myJob.getAiCompId(), myJob.getBillingVehType(), myJob.getFeeType(), myJob.getVehiCategory(), myJob.getVahanApiStatus());
    }

    /**
     * Uses the same vehicle-type mapping as getBuyerFee, without the vahan flag. Offline, any type
     * other than "1", "2", "4" or "6" yields 0. Online, the job's fee type is returned as is.
     */
    private int getFeeType(MyJob myJob) {
        if (!Util.isConnectingToInternet(activity)) {
            MasterDataRecordClient mrecord = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getRecordFromID(String.valueOf(myJob.getAiCompId()));
            int feetype =0;
            if (myJob.getVehiType().equals("1")) {
                feetype = Integer.parseInt(mrecord.getRetailFeesType());
            } else if (myJob.getVehiType().equals("2")) {
                feetype = Integer.parseInt(mrecord.getRepoFeesType());
            } else if (myJob.getVehiType().equals("4")) {
                feetype = Integer.parseInt(mrecord.getCanDoFeesType());
            } else if (myJob.getVehiType().equals("6")) {
                feetype = Integer.parseInt(mrecord.getAssetVerificationFeesType());
            }
            return feetype;
        } else return myJob.getFeeType();
    }

    /**
     * Finds the active buyer-fee record (status 1) for the client, billing vehicle type and fee
     * type, then picks one of six amount pairs by category. A vahan status of 1 picks the "p"
     * variant of the pair. A non-"0" amount is multiplied by 1.18 and formatted with two decimals.
     * For example, category "3", vahanStatus 0 and amount4w "500" give 500 × 1.18 = "590.00".
     */
    private String getAmountTobeCollected(int clientId, int billingType, int feeType, String category, int vahanStatus) {
        // Stays "0" when the store is missing, no record matches or the category is outside "1" to
        // "6". That "0" is returned without formatting.
        String strAmount = "0";
        String taxpercentage = "1.18";
        MasterDataStore<MasterDataRecordBuyerFee> clientMasterDataStore = MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordBuyerFee.class);
        if (clientMasterDataStore != null) {
            List<MasterDataRecordBuyerFee> masterClientData = clientMasterDataStore.getByCondition(new FilterCondition<MasterDataRecordBuyerFee>() {
                @Override
                public boolean condition(MasterDataRecordBuyerFee record) {
                    return record != null && record.getClientId() == clientId && record.getVehicleType() == billingType && record.getFeesType() == feeType && record.getStatus() == 1;
                }
            });
            if (masterClientData.size() > 0) {
                // Only the first matching record is used, in the order the store returns them.
                MasterDataRecordBuyerFee masterRecord = masterClientData.get(0).getData();
                int index = -1;
                // Maps category "1" to "6" onto indexes 0 to 5; any other value leaves -1, which
                // selects no amount below.
                switch (category) {
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                    case "4":
                        index = 3;
                        break;
                    case "5":
                        index = 4;
                        break;
                    case "6":
                        index = 5;
                        break;
                }

                if (index == 0) {
                    strAmount = vahanStatus == 1 ? masterRecord.getAmount2wp() : masterRecord.getAmount2w();
                } else if (index == 1) {
                    strAmount = vahanStatus == 1 ? masterRecord.getAmount3wp() : masterRecord.getAmount3w();
                } else if (index == 2) {
                    strAmount = vahanStatus == 1 ? masterRecord.getAmount4wp() : masterRecord.getAmount4w();
                } else if (index == 3) {
                    strAmount = vahanStatus == 1 ? masterRecord.getAmountcvp() : masterRecord.getAmountcv();
                } else if (index == 4) {
                    strAmount = vahanStatus == 1 ? masterRecord.getAmountfep() : masterRecord.getAmountfe();
                } else if (index == 5) {
                    strAmount = vahanStatus == 1 ? masterRecord.getAmountcep() : masterRecord.getAmountce();
                }
            }
        }

        // The amount string must parse as a double. DecimalFormat rounds the product, so 333 gives
        // 392.94 exactly and 0.5 gives ".59", because "#" prints no leading zero.
        if (!strAmount.equals("0")) {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            return String.valueOf(decimalFormat.format(Double.parseDouble(strAmount) * Double.parseDouble(taxpercentage)));
        } else {
            return strAmount;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row's fee, step and appointment values are worked out again on every bind, and some
        // of them are written back into the MyJob item.
        final MyJob myJob = myJobList.get(position);

        int leadId = myJob.getAiCompId();
        int ffeeType = getFeeType(myJob);
        // The fee row is hidden but keeps its space unless the fee type is 1.
        if (ffeeType != 1) {
            holder.linearLayoutBuyersFee.setVisibility(View.INVISIBLE);
        }
        holder.tvRegNo.setText(myJob.getVehiNo());
        holder.tvID.setText(String.format("ID: %s", myJob.getRefNo()));

        String amountToBeCollected = getBuyerFee(myJob);

        holder.tvBuyersFees.setText(String.format("Amount to be Collected: %s", amountToBeCollected));
        holder.tvLocation.setText(myJob.getLocation());
        holder.tvMMV.setText(myJob.getMakeModelVariant());
        holder.tvClientName.setText(myJob.getCustNamep());
        // For reference numbers containing "RPO", the current date-time from UtilMethods is shown
        // and stored as the appointment. The zero-date test below then sees a real value and
        // labels the button "Reschedule".
        if (myJob.getRefNo().contains("RPO")) {
            String fittedDate = UtilMethods.Companion.getDateTime2();
            holder.tvAgeing.setText(fittedDate);
            myJob.setAppoinment(fittedDate);
        }

        // Comp ids 218 and 307 look up steps under the MFC_LEAD_TYPE string resource; all others
        // use "AI".
        if (leadId == 218 || leadId == 307) {
            myJob.setLeadStep(sqliteAdapter.getStepStatusInThreeSteps(myJob.getID(), context.getResources().getString(R.string.MFC_LEAD_TYPE)));
        } else {
            myJob.setLeadStep(sqliteAdapter.getStepStatusInThreeSteps(myJob.getID(), AI_LEAD_TYPE));
        }


        // A stored "Appointment" step for this lead means an appointment was fixed offline. Its
        // appointment_on value replaces the job's appointment. If parsing fails, the failure is
        // only logged and the old value stays.
        List<Map<String, String>> lst = sqliteAdapter.getAIStepsByLeadID("Appointment", myJob.getID());

        if (lst.size() > 0) {
            holder.butAppointment.setText("Reschedule");
            try {
                JSONObject jsonObject = new JSONObject(lst.get(0).get("json_object"));
                myJob.setAppoinment(jsonObject.getString("appointment_on"));
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }

        // "0000-00-00 00:00:00" means no appointment has been fixed yet.
        if (myJob.getAppoinment().equals("0000-00-00 00:00:00")) {
            holder.butAppointment.setText("Appointment");
        } else {
            holder.butAppointment.setText("Reschedule");
        }

        if (leadId == 218 || leadId == 307) {
            myJob.setLeadStep(sqliteAdapter.getStepStatusInThreeSteps(myJob.getID(), context.getResources().getString(R.string.MFC_LEAD_TYPE)));
        } else {
            myJob.setLeadStep(sqliteAdapter.getStepStatusInThreeSteps(myJob.getID(), AI_LEAD_TYPE));
        }

        // Any step other than "0" means work has started, so the appointment button is hidden. "1"
        // and "2" show the next pending step. Anything else, such as "3", shows "Completed
        // Offline", except for the "olx" client name, which has a fourth step.
        if (!myJob.getLeadStep().equals("0")) {
            holder.butAppointment.setText("Reschedule");
            holder.butAppointment.setVisibility(View.GONE);

            // will set completed case based on number of steps.
            switch (myJob.getLeadStep()) {
                case "1":
                    holder.tvAgeing.setText("Step2 Pending");
                    break;
                case "2":
                    holder.tvAgeing.setText("Step3 Pending");
                    break;
                default:
                    if (myJob.getCustNamep().equalsIgnoreCase("olx")) {
                        holder.tvAgeing.setText("Step4 Pending");
                    } else {
                        holder.tvAgeing.setText("Completed Offline");
                    }
                    break;
            }
        } else {
            // Not started: the ageing text is either "Not Yet Started" or the appointment
            // timestamp, decided by the button label set above.
            holder.butAppointment.setVisibility(View.VISIBLE);
            if (holder.butAppointment.getText().toString().equals("Appointment")) {
                holder.tvAgeing.setText("Not Yet Started");
            } else {
                holder.tvAgeing.setText(myJob.getAppoinment());
            }
        }
        try {
            // When the offline check reports true, it overrides the status worked out above. An
            // exception here is only logged and leaves the status unchanged.
            if (sqliteAdapter.LeadsOfflineChecks(myJob.getID())) {
                holder.butAppointment.setVisibility(View.GONE);
                holder.tvAgeing.setText("Completed Offline");
            }
        } catch (Exception e) {
            Log.e(TAG, "LeadsOfflineChecks: " + e.getMessage());
        }
        // A recycled row may still carry the "Completed" label of the job it was bound to before.
        holder.butValuateNow.setText(holder.defaultValuateNowText);
        // Any zero timestamp still showing is replaced. A "Completed Offline" status relabels the
        // valuate button, and the click handler reads that label.
        if (holder.tvAgeing.getText().toString().equals("0000-00-00 00:00:00")) {
            holder.tvAgeing.setText("Not Yet Started");
        } else if (holder.tvAgeing.getText().toString().equals("Completed Offline")) {
            holder.butValuateNow.setText("Completed");
        }

        // Shows the job's address. The second setIcon replaces the first, so the dialog shows the
        // alert icon.
        holder.tvLocation.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("Customer Address")
                .setIcon(R.drawable.ic_lancher)
                .setMessage(myJob.getAddress())
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        );

        // The checks run in a fixed order. A lead already synced to the main API only asks for a
        // refresh. A lead labelled completed is refused. Otherwise step preferences are cleared
        // and the pending-lead search decides which lead opens.
        holder.butValuateNow.setOnClickListener(v -> {

            String isSynced = sqliteAdapter.isMainApiSynced(myJob.getID());
            if (isSynced.equals("1")) {
                Toast.makeText(context, "Valuation completed. Please refresh my jobs", Toast.LENGTH_SHORT).show();
            } else if (holder.butValuateNow.getText().toString().equals("Completed") || holder.tvAgeing.getText().toString().equals("Completed Offline")) {
                Util.alertMessage(activity, "Already Completed");
            } else {

                if (holder.tvAgeing.getText().toString().equals("Completed Offline")) {
                    return;
                }

                // Empties the four stored final-step values before a valuation starts.
                Util.setvalueAgainstKey(activity, "step1final", "");
                Util.setvalueAgainstKey(activity, "step2final", "");
                Util.setvalueAgainstKey(activity, "step3final", "");
                Util.setvalueAgainstKey(activity, "step4final", "");
                try {
                    // Asks the system to stop background processes of every installed package
                    // except this app. Any exception, such as a missing permission, is logged and
                    // the flow continues.
                    PackageManager pm = activity.getPackageManager();
                    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    String myPackage = activity.getApplicationContext().getPackageName();

                    for (ApplicationInfo packageInfo : packages) {
                        if (packageInfo.packageName.equals(myPackage)) continue;
                        mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "" + e.toString());
                }
                // count is the number of unfinished leads and jsonCount the last one found in list
                // order.
                int count = 0;
                MyJob jsonCount = null;
                // counts the pending leads and keeps the last one found
                for (int i = 0; i < myJobList.size(); i++) {
                    MyJob job = myJobList.get(i);
                    String strStep = job.getLeadStep();
                    if (!strStep.equals("0")) {
                        if (!strStep.equals("3")) {
                            if (myJobList.size() > 5) {
                                if (job.getAiCompId() == 218 || job.getAiCompId() == 307) {
                                    job.setLeadStep(sqliteAdapter.getStepStatusInThreeSteps(job.getID(), context.getResources().getString(R.string.MFC_LEAD_TYPE)));
                                } else {
                                    job.setLeadStep(sqliteAdapter.getStepStatusInThreeSteps(job.getID(), AI_LEAD_TYPE));
                                }

                                if (job.getLeadStep().equals("3")) {
                                    continue;
                                }
                                Log.e(TAG, " STEP Vehicle Number " + job.getLeadStep() + job.getVehiNo());
                            } else {
                                Log.e(TAG, "Step Veh number" + job.getLeadStep() + job.getVehiNo());
                            }
                            count = count + 1;
                            jsonCount = job;
                        }
                    }
                }
                if (count != 0) {
                    // If the last unfinished lead is the tapped row's job, by equals, it opens
                    // directly. Otherwise the user is asked to finish that lead first.
                    if (jsonCount.equals(myJobList.get(position))) {
                        startValuation(jsonCount);
                    } else {
                        PendingEvent(jsonCount);
                    }
                } else {
                    // With no unfinished lead, an appointment is required: either status text or
                    // button label still showing the unset state stops here with a toast.
                    if (holder.tvAgeing.getText().toString().equalsIgnoreCase("Not Yet Started")) {
                        Toast.makeText(context, "Please Fix the Appointment First", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!holder.butAppointment.getText().toString().equalsIgnoreCase("Appointment")) {

                            holder.butAppointment.setText("Reschedule");

                            // These static Mainscreen fields carry the chosen lead into the pages
                            // loaded below. Unlike startValuation, this path leaves the
                            // WebServicesCall image arrays as they are.
                            Mainscreen.strLeadId = myJob.getID().trim();
                            strLeadReq = myJob.getRefNo().trim();
                            strVehiType = myJob.getVehiType().trim();
                            strCategory = myJob.getVehiCategory().trim();
                            strLeadStep = myJob.getLeadStep().trim();
                            strIs_gps = myJob.getis_gps().trim();
                            strComp_Name = myJob.getCustNamep().trim();
                            strClientCustName = myJob.getCCustName().trim();
                            strClientEngineNo = myJob.getEngineNo().trim();
                            strClientChassisNo = myJob.getChassisNo().trim();
                            strClientRegNo = myJob.getVehiNo().trim();
                            // These five fields are assigned here and in startValuation.
                            strLeadDocument = myJob.getLead_document();
                            strManufactYear = myJob.getManufact_year();
                            strRegYear = myJob.getReg_year();
                            strRcStatus = myJob.getRc_status();
                            strNoOfOwners = myJob.getNoof_owners();
                            // Must come after strVehiType and strComp_Name are set above, because
                            // getProcessedFeesType reads those two static fields.
                            strFee_Type = getProcessedFeesType(myJob);
                            Util.setvalueAgainstKey(activity, "stepPlace", myJob.getLeadStep().trim());
                            Util.setvalueAgainstKey(activity, "stepDetail", myJob.getLeadStep().trim());
                            // The QC flag is stored as "False" here and as "false" in
                            // startValuation.
                            Util.setvalueAgainstKey(activity, "fromQC", "False");

                            // The report-completed alert appears at step "3", or at step "4" for
                            // the "olx" name. The page below is still loaded afterwards.
                            if (!myJob.getCustNamep().equalsIgnoreCase("olx")) {
                                if (myJob.getLeadStep().trim().equals("3")) {
                                    Util.alertMessage(activity, "Report has been completed");
                                }
                            } else {
                                if (myJob.getLeadStep().trim().equals("4")) {
                                    Util.alertMessage(activity, "Report has been completed");
                                }
                            }


                            // This client's page needs a connection. Without one, the alert is
                            // shown and nothing is loaded.
                            if (myJob.getCustNamep().equalsIgnoreCase("XMart")) {

                                if (!Util.isConnectingToInternet(activity)) {
                                    Util.alertMessage(activity, "Please check your internet connection");
                                    return;
                                }
                                MyJobFragment.loadPageXMart(myJob);

                            } else {
                                // Category picks the page: "1" 2W, "2" 3W, "3" 4W, "4" CV, "5" FE,
                                // "6" CE. Comp ids 218 and 307 get certification pages for 2W and
                                // 4W, and clients that isEsskayClient accepts get their own 4W, CV
                                // and FE pages.
                                switch (myJob.getVehiCategory()) {
                                    case "1": {
                                        if (myJob.getAiCompId() == 218 || myJob.getAiCompId() == 307) {
                                            MyJobFragment.loadPage2WMFCCertification(myJob);
                                        } else {
                                            MyJobFragment.loadPage2W(myJob);
                                        }
                                        break;
                                    }
                                    case "2": {
                                        // This case assigns the step again without trimming it.
                                        strLeadStep = myJob.getLeadStep();
                                        MyJobFragment.loadPage3WP(myJob);
                                        break;
                                    }
                                    case "3": {
                                        if (myJob.getAiCompId() == 218 || myJob.getAiCompId() == 307) {
                                            MyJobFragment.loadPage4WMFCCertification(myJob);
                                        } else if (UtilsAI.Companion.isEsskayClient(context, strComp_Name)) {
                                            MyJobFragment.loadPage4WEsskay(myJob);
                                        } else {
                                            MyJobFragment.loadPageFW(myJob);
                                        }
                                        break;
                                    }
                                    case "4": {
                                        if (UtilsAI.Companion.isEsskayClient(context, strComp_Name)) {
                                            MyJobFragment.loadPageCVEsskay(myJob);
                                        } else {
                                            MyJobFragment.loadPageCV(myJob);
                                        }
                                        break;
                                    }
                                    case "5": {
                                        if (UtilsAI.Companion.isEsskayClient(context, strComp_Name)) {
                                            MyJobFragment.loadPageFEEsskay(myJob);
                                        } else {
                                            MyJobFragment.loadPageFE(myJob);
                                        }
                                        break;
                                    }
                                    case "6": {
                                        MyJobFragment.loadPageCE(myJob);
                                        break;
                                    }
                                    default:
                                        Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                        } else {
                            Toast.makeText(context, "Please Fix the Appointment First", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        holder.butMap.setOnClickListener(v -> {
        });

        // Offers two numbers: the positive button dials the customer and the negative one dials
        // the executive. The dialog is skipped while the activity is finishing.
        holder.butCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setIcon(R.drawable.ic_lancher);
                alertBuilder.setTitle("Call");
                alertBuilder.setMessage(context.getResources().getString(R.string.do_you_want_to_call) + "\n");

                alertBuilder.setPositiveButton("Customer", (dialog, which) -> {
                    Log.i(TAG, "onClick: " + myJob.getMobNo());
                    dialog.dismiss();
                    makeCall(myJob.getMobNo());
                });

                alertBuilder.setNegativeButton("Executive", (dialog, which) -> {
                    Log.i(TAG, "onClick: " + myJob.getExecMobileNo());
                    dialog.dismiss();
                    makeCall(myJob.getExecMobileNo());
                });

                if (!((Activity) context).isFinishing()) {
                    alertBuilder.show();
                }
            }
        });
        // If an offline appointment row already exists, no dialog is opened; only an alert asks
        // for a connection.
        holder.butAppointment.setOnClickListener(v -> {
            List<Map<String, String>> lst1 = sqliteAdapter.getAIStepsByLeadID("Appointment", myJob.getID());

            if (lst1.size() > 0) {
                holder.butAppointment.setText("Reschedule");
                Util.alertMessage(activity, "Already you fixed the Appointment in Offline. \n kindly check your internet connection.");
            } else
                openDateTimeDialog(myJob.getID(), holder.tvAgeing, holder.butAppointment);
        });

    }

    /**
     * Tells the user which lead is still pending. Its "Valuation" button opens that pending lead
     * rather than the row that was tapped. The cancel label comes from the aiviewcamera library's
     * resources.
     */
    private void PendingEvent(MyJob jsonCount) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setIcon(R.drawable.ic_lancher);
        alertBuilder.setTitle(jsonCount.getRefNo().trim() + " Ref No is Pending");
        alertBuilder.setMessage("Kindly You Need to Complete Pending Lead First ( Reg No : " + jsonCount.getVehiNo().trim() + "). \n");

        alertBuilder.setPositiveButton("Valuation", (dialog, which) -> {
            dialog.dismiss();
            startValuation(jsonCount);
        });

        alertBuilder.setNegativeButton(context.getString(com.talmeria.aiviewcamera.R.string.cancel), (dialog, which) -> dialog.dismiss());

        if (!((Activity) context).isFinishing()) {
            alertBuilder.show();
        }
    }

    /**
     * Empties the six shared image arrays in WebServicesCall, then sets the lead fields and loads
     * the page for the category. For Esskay clients, categories "3", "4" and "5" load the Esskay pages.
     */
    private void startValuation(MyJob json) {
        // Read before the static fields change; used below to pick the certification pages for
        // comp ids 218 and 307.
        int lead_id = json.getAiCompId();
        // New arrays are assigned rather than cleared, so code still holding the old array
        // references keeps the old contents.
        jsonArrayImg2W = new JSONArray();
        jsonArrayImg3W = new JSONArray();
        jsonArrayImg4W = new JSONArray();
        jsonArrayImgCV = new JSONArray();
        jsonArrayImgCE = new JSONArray();
        jsonArrayImgFE = new JSONArray();
        strLeadId = json.getID().trim();
        strLeadReq = json.getRefNo().trim();
        strVehiType = json.getVehiType().trim();
        strCategory = json.getVehiCategory().trim();
        strLeadStep = json.getLeadStep().trim();
        strIs_gps = json.getis_gps().trim();
        strComp_Name = json.getCustNamep().trim();
        strClientCustName = json.getCCustName().trim();
        strClientEngineNo = json.getEngineNo().trim();
        strClientChassisNo = json.getChassisNo().trim();
        strClientRegNo = json.getVehiNo().trim();
        strLeadDocument = json.getLead_document();
        strManufactYear = json.getManufact_year();
        strRegYear = json.getReg_year();
        strRcStatus = json.getRc_status();
        strNoOfOwners = json.getNoof_owners();
        // Runs after strVehiType and strComp_Name are assigned above, since getProcessedFeesType
        // depends on them.
        strFee_Type = getProcessedFeesType(json);
        Util.setvalueAgainstKey(activity, "stepPlace", json.getLeadStep().trim());
        Util.setvalueAgainstKey(activity, "stepDetail", json.getLeadStep().trim());
        Util.setvalueAgainstKey(activity, "fromQC", "false");

        if (json.getCustNamep().equalsIgnoreCase("XMart")) {
            MyJobFragment.loadPageXMart(json);
        } else if (UtilsAI.Companion.isEsskayClient(context, json.getCustNamep()) && (strCategory.equalsIgnoreCase("3") || strCategory.equalsIgnoreCase("4") || strCategory.equalsIgnoreCase("5"))) {
            if (strCategory.equalsIgnoreCase("3")) {
                MyJobFragment.loadPage4WEsskay(json);
            } else if (strCategory.equalsIgnoreCase("4")) {
                MyJobFragment.loadPageCVEsskay(json);
            } else if (strCategory.equalsIgnoreCase("5")) {
                MyJobFragment.loadPageFEEsskay(json);
            }
        } else {
            switch (json.getVehiCategory()) {
                case "1": {
                    if (lead_id == 218 || lead_id == 307) {
                        MyJobFragment.loadPage2WMFCCertification(json);
                    } else {
                        MyJobFragment.loadPage2W(json);
                    }
                    break;
                }
                case "2":
                    MyJobFragment.loadPage3WP(json);
                    break;
                case "3": {
                    if (lead_id == 218 || lead_id == 307) {
                        MyJobFragment.loadPage4WMFCCertification(json);
                    } else {
                        MyJobFragment.loadPageFW(json);
                    }
                    break;
                }
                case "4":
                    MyJobFragment.loadPageCV(json);
                    break;
                case "5":
                    MyJobFragment.loadPageFE(json);
                    break;
                case "6":
                    MyJobFragment.loadPageCE(json);
                    break;
                default:
                    Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Returns the fee type as a string. If the stored "clientid" preference is one of the seven
     * listed ids, the can-do fee type is used for every vehicle type. Otherwise strVehiType "1" to
     * "5" chooses the retail, repo, B2C, can-do or procurement field, and any other type gives "".
     * When connected, the job's trimmed field is used. Offline, the client record found by
     * strComp_Name is used, and it must exist.
     */
    private String getProcessedFeesType(MyJob myJob) {
        // The preference must be set, because equals is called on the returned value.
        String MSIL_CLIENT = Util.getstringvaluefromkey(context, "clientid");
        String value;
        if (MSIL_CLIENT.equals("228") || MSIL_CLIENT.equals("241") || MSIL_CLIENT.equals("250") || MSIL_CLIENT.equals("253") || MSIL_CLIENT.equals("246") || MSIL_CLIENT.equals("108") || MSIL_CLIENT.equals("285")) {
            value = Util.isConnectingToInternet(activity) ? myJob.getCan_fees_type().trim() : dataStoreForClient.getRecordFromName(strComp_Name).getCanDoFeesType();
        } else {
            if (strVehiType.equals("1")) {
                value = Util.isConnectingToInternet(activity) ? myJob.getRetail_fees_type().trim() : dataStoreForClient.getRecordFromName(strComp_Name).getRetailFeesType();
            } else if (strVehiType.equals("2")) {
                value = Util.isConnectingToInternet(activity) ? myJob.getRepo_fees_type().trim() : dataStoreForClient.getRecordFromName(strComp_Name).getRepoFeesType();
            } else if (strVehiType.equals("3")) {
                value = Util.isConnectingToInternet(activity) ? myJob.getB2c_fees_type().trim() : dataStoreForClient.getRecordFromName(strComp_Name).getB2CFeesType();
            } else if (strVehiType.equals("4")) {
                value = Util.isConnectingToInternet(activity) ? myJob.getCan_fees_type().trim() : dataStoreForClient.getRecordFromName(strComp_Name).getCanDoFeesType();
            } else if (strVehiType.equals("5")) {
                value = Util.isConnectingToInternet(activity) ? myJob.getProc_fees_type().trim() : dataStoreForClient.getRecordFromName(strComp_Name).getProcurementFeesType();
            } else {
                value = "";
            }
        }
        return value;
    }

    @Override
    public int getItemCount() {
        return myJobList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Resets the date and time to now, so submitting without touching the pickers sends the
     * current moment. Years are limited to this year and next. On submit, jsonMake builds the
     * request, which also updates the row, and WebServicesCall sends it tagged "Appointment".
     */
    private void openDateTimeDialog(final String leadId, final TextView tvAgeing, final Button button) {
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);

        final Dialog dialogDateTime = new Dialog(context);
        dialogDateTime.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDateTime.setContentView(R.layout.dialog_datetime);
        DatePicker datePicker1 = (DatePicker) dialogDateTime.findViewById(R.id.datePicker1);
        // The adapter is the listener, so picker changes go into the shared calendar field.
        datePicker1.setDateChangedListener(this);
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            datePicker1.setStartYear(year);
            datePicker1.setEndYear(year + 1);
        } catch (Exception e) {
            Log.e("", e.toString());
        }

        TimePicker timePicker2 = (TimePicker) dialogDateTime.findViewById(R.id.timePicker2);
        timePicker2.setTimeChangedListener(this);
        timePicker2.setCurrentTimeFormate(24);
        timePicker2.setAMPMVisible(true);

        Button btnSubmit = (Button) dialogDateTime.findViewById(R.id.butSubmit);
        btnSubmit.setOnClickListener(v -> {
           WebServicesCall.webCall(activity, context, jsonMake(leadId, tvAgeing, button), "Appointment");
            dialogDateTime.dismiss();
        });

        if (!((Activity) context).isFinishing()) {
            dialogDateTime.show();
        }
    }

    /**
     * Builds the appointment request from the picked date plus zero-padded hour and minute. For
     * example, hour 9 and minute 5 give "yyyy-MM-dd 09:05:00", while 14 and 7 give "14:07:00". The
     * row's status text and button label change here, before the web call is made.
     */
    private JSONObject jsonMake(String leadId, TextView tvAgeing, Button button) {
        String dateTime;
        String date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        if (hour < 10 && min < 10) {
            dateTime = date + " 0" + hour + ":0" + min + ":00";
        } else if (hour < 10) {
            dateTime = date + " 0" + hour + ":" + min + ":00";
        } else if (min < 10) {
            dateTime = date + " " + hour + ":0" + min + ":00";
        } else {
            dateTime = date + " " + hour + ":" + min + ":00";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The stored access token, lead id and timestamp form the body. A JSONException is
            // only logged, and the object is still returned.
            jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonObject.put("lead_id", leadId);
            jsonObject.put("appointment_on", dateTime);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        tvAgeing.setText(dateTime);
        button.setText("Reschedule");
        return jsonObject;
    }

    /**
     * A null value, the literal "null" or an empty string is reported as no number. Otherwise
     * ACTION_DIAL opens the dialer prefilled with the number, and any failure to start it is
     * logged.
     */
    private void makeCall(String s) {

        if (s == null || s.equals("null") || s.length() == 0) {
            Util.alertMessage(activity, "Mobile Number not available");
        } else
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + s));
                activity.startActivity(callIntent);

            } catch (Exception e) {
                Log.e(TAG, "makeCall: " + e.getMessage());
            }
    }

    /**
     * Caches the row's views once per holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAgeing, tvRegNo, tvBuyersFees, tvID, tvLocation, tvMMV, tvClientName;
        ImageView butCall;
        Button butMap, butValuateNow, butAppointment;
        private LinearLayout llMyJobMain;
        private LinearLayout linearLayoutBuyersFee;
        private final CharSequence defaultValuateNowText;

        MyViewHolder(View view) {
            super(view);
            tvAgeing = (TextView) view.findViewById(R.id.tvAgeing);
            tvRegNo = (TextView) view.findViewById(R.id.tvRegNo);
            tvBuyersFees = (TextView) view.findViewById(R.id.tvBuyersfee);
            tvID = (TextView) view.findViewById(R.id.tvID);
            tvLocation = (TextView) view.findViewById(R.id.tvLocation);
            tvMMV = (TextView) view.findViewById(R.id.tvMMV);
            butMap = (Button) view.findViewById(R.id.butMap);
            butCall = (ImageView) view.findViewById(R.id.butCall);
            butValuateNow = (Button) view.findViewById(R.id.butValuateNow);
            butAppointment = (Button) view.findViewById(R.id.butAppointment);
            tvClientName = (TextView) view.findViewById(R.id.tvClientName);
            llMyJobMain = (LinearLayout) view.findViewById(R.id.llMyJobMain);
            linearLayoutBuyersFee = (LinearLayout) view.findViewById(R.id.linearLayoutBuyersFee);
            // Captures the label from the layout so binding can restore it before deciding whether
            // to show "Completed".
            defaultValuateNowText = butValuateNow.getText();
            // The make-model-variant text is filled in on bind but hidden here from the start.
            tvMMV.setVisibility(View.GONE);
        }
    }
}
