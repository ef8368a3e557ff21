/*
 * Drives a RecyclerView list of QC-rejected inspection rows and turns row actions into network
 * calls or a switch of the screen's main fragment. onBindViewHolder fills each row and attaches
 * click handlers: one records an application number, one requests the lead's report, one reopens
 * the lead for editing and a long press selects the row. The edit path finds the row's entry in
 * the static JSON held by QCRejectedList, writes shared preferences and static screen fields, then
 * calls a loader that replaces R.id.frame. The loaders are static and read the static context,
 * activity and fragmentM, so an adapter must be constructed before any of them runs.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.dialog.ViewImageDialog;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.QCRejectedList;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailCVValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFEValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailTwoValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.RetailValuationStepFour;
import co.in.telvotia.valuation.autoinspekt.fragment.TodayRejected;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne2w;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne3wL;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne3wPsgr;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne4W;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneCE;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneCV;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneFE;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wl;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeCE;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepTwo3wl;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE;
import co.in.telvotia.valuation.autoinspekt.model.MyQcRejected;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QcRejectedAdapterThisMonth extends RecyclerView.Adapter<QcRejectedAdapterThisMonth.MyViewHolder> {
    /**
     * The list the caller passed in, not a copy. Positions used in onBindViewHolder and its click
     * handlers index into it.
     */
    private final List<MyQcRejected> MyQcRejList;
    /**
     * Rows chosen by long press. Membership uses MyQcRejected's equals and hashCode, so a row
     * counts as selected only while an equal object is in the list.
     */
    private final Set<MyQcRejected> selectedItems = new HashSet<>();
    /**
     * Static, like activity and fragmentM: each new adapter overwrites them for every instance and
     * for the static loadPage methods.
     */
    private static Context context;
    private static Activity activity;
    static String TAG = "QcRejectedAdapterThisMonth";
    /**
     * Public and static so the static loaders can replace the fragment in R.id.frame without an
     * adapter instance.
     */
    public static FragmentManager fragmentM;
    private static Fragment fragment;


    /**
     * Stores the list and writes the shared static context, activity and fragmentM. The most
     * recently built adapter supplies these to all rows and loaders.
     */
    public QcRejectedAdapterThisMonth(List<MyQcRejected> MyQcRejList, FragmentManager fragmentM, Context context, Activity activity) {
        Log.i(TAG, "QcRejectedAdapterThisMonth: ");
        this.MyQcRejList = MyQcRejList;
        this.context = context;
        this.fragmentM = fragmentM;
        this.activity = activity;
        this.context = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because the RecyclerView attaches the row itself;
        // passing the parent still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_qc_rejected, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Caches the row's views once so that each bind only sets text, visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQCRegNoRej, tvQCIDRej, tvQCMMVRej;
        private TextView tvQCNoofStarRej;
        private Button butQCViewReportRej, butQCRemarkRej;
        private CheckBox checkbox;
        private RatingBar ratingBarRej;
        private Button butQCProspectNumber;

        public MyViewHolder(View view) {
            super(view);
            ratingBarRej = view.findViewById(R.id.ratingBarRej);
            tvQCRegNoRej = (TextView) view.findViewById(R.id.tvQCRegNoRej);
            tvQCIDRej = (TextView) view.findViewById(R.id.tvQCIDRej);
            tvQCMMVRej = (TextView) view.findViewById(R.id.tvQCMMVRej);
            tvQCNoofStarRej = (TextView) view.findViewById(R.id.tvQCNoofStarRej);
            butQCViewReportRej = (Button) view.findViewById(R.id.butQCViewReportRej);
            butQCRemarkRej = (Button) view.findViewById(R.id.butQCRemarkRej);
            // Looks the checkbox up by the appcompat library's checkbox id rather than one from
            // the app's own R.
            checkbox = view.findViewById(androidx.appcompat.R.id.checkbox);
            butQCProspectNumber = view.findViewById(R.id.butQCProspectNumber);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Binding runs again each time a recycled holder is reused, so every visible state that
        // can differ between rows is set here again.
        MyQcRejected myQcrej = MyQcRejList.get(position);
        holder.tvQCNoofStarRej.setText(myQcrej.getStars());
        holder.tvQCRegNoRej.setText(myQcrej.getVehiNo());
        holder.tvQCIDRej.setText(myQcrej.getID());
        holder.tvQCMMVRej.setText(myQcrej.getMakeModelVariant());
        // Restores selection from selectedItems because a recycled holder may still show another
        // row's highlight. A background of 0 removes the highlight.
        boolean isRowSelected = selectedItems.contains(myQcrej);
        holder.itemView.setSelected(isRowSelected);
        holder.itemView.setBackgroundResource(isRowSelected ? R.color.shareEtColor : 0);


        // The application-number button is visible only when UtilsAI's check on this lead's
        // company name returns true; otherwise it is GONE and takes no space.
        boolean isEsskay = UtilsAI.Companion.isEsskayOnly(context, myQcrej.getLeadCompanyName());

        if (isEsskay) {
            holder.butQCProspectNumber.setVisibility(View.VISIBLE);
        } else {
            holder.butQCProspectNumber.setVisibility(View.GONE);
        }

        // Opens a non-cancellable dialog with a single-line text field. Submitting a valid value
        // sends the lead id and the upper-cased number to the server.
        holder.butQCProspectNumber.setOnClickListener((View view) -> {
            // Reads the row at the position captured when this holder was bound.
            MyQcRejected myQcRejected = MyQcRejList.get(position);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Rendered through Html.fromHtml so the prompt is shown in bold.
            String message = "<b>" + "Please ensure application number is correct and it should be in following format APPL12345678" + "</>";
            builder.setMessage(Html.fromHtml(message));

            // Back and outside taps do not close the dialog, so only cancel or submit end it.
            builder.setCancelable(false);

            EditText etProspectNumber = new EditText(context);
            etProspectNumber.setHint("Enter application number");
            etProspectNumber.setPadding(50, 70, 50, 30);
            etProspectNumber.setMaxLines(1);

            // limits the input to 12 characters
            etProspectNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.i(TAG, "beforeTextChanged: ");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.i(TAG, "onTextChanged: ");
                    // Pasting 14 characters leaves the first 12, with the cursor at position 12.
                    // The setText call fires this watcher again, but the text is then exactly 12
                    // long, so nothing is cut a second time.
                    String textValue = s.toString();
                    if (textValue.length() > 12) {
                        etProspectNumber.setText(textValue.substring(0, 12));
                        etProspectNumber.setSelection(12);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.i(TAG, "afterTextChanged: ");
                }
            });

            builder.setView(etProspectNumber);

            builder.setNegativeButton("cancel", (DialogInterface dialog, int which) -> {
                dialog.dismiss();
            });

            // Checks in this order: empty input, then UtilsAI's format check, then the request.
            // Only a value that passes both checks reaches the server.
            builder.setPositiveButton("submit", (DialogInterface dialog, int which) -> {

                String prospectNumber = etProspectNumber.getText().toString();

                // Whitespace is not trimmed, so a single space passes this check and goes on to
                // the format check.
                if (prospectNumber.equals("")) {
                    Toast.makeText(context, "Please enter application number", Toast.LENGTH_SHORT).show();
                } else {

                    // Validation sees the text as typed; it is upper-cased only afterwards for the
                    // request.
                    boolean isValid = UtilsAI.Companion.isValidProspectNumber(prospectNumber);

                    if (!isValid) {
                        Toast.makeText(activity, "Please enter valid Prospect number", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        // The request carries this row's lead id and the number, for example
                        // {"lead_id": ..., "prospect_no": "APPL..."}. WebServicesCall handles the
                        // reply under the "ProspectNumber" tag.
                        JSONObject req = getJson(myQcRejected.getLeadId(), prospectNumber.toUpperCase());
                        WebServicesCall.webCall(activity, context, req, "ProspectNumber");
                    }
                }
            });

            builder.show();
        });


        // The remark button follows the stored LoginType: "24" hides it and "4" shows it. Any
        // other value leaves the visibility the recycled view already had. An exception, such as a
        // missing key, is logged and binding continues.
        try {
            String loginType = Util.getstringvaluefromkey(activity, "LoginType");
            if (loginType.equals("1")) {

            } else if (loginType.equals("24")) {
                holder.butQCRemarkRej.setVisibility(View.GONE);
            }
            if (loginType.equals("4")) {
                holder.butQCRemarkRej.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Log.i(TAG, "onBindViewHolder: " + e.getMessage());
        }


        try {
            Log.i(TAG, "onBindViewHolder: myQcrej.getStars() " + myQcrej.getStars());
            // Stars must be a number string: "3" gives three stars. An empty string or null
            // throws, and that is logged and clears the bar, so it does not keep the rating from
            // the holder's previous bind.
            holder.ratingBarRej.setRating(Float.parseFloat(myQcrej.getStars()));
        } catch (Exception e) {
            holder.ratingBarRej.setRating(0);
            Log.i(TAG, "onBindViewHolder: " + e.getMessage());
        }


        // The report request sends the row's lead id under the key cd_id through jsonMakeRemarks1,
        // and WebServicesCall handles the reply under the "LeadRemarks" tag.
        holder.butQCViewReportRej.setOnClickListener((view -> {

            String strLeadID = myQcrej.getLeadId();
            WebServicesCall.webCall(activity, context, jsonMakeRemarks1(strLeadID), "LeadRemarks");
        }));

        // Finds the JSON entry in QCRejectedList.jObj whose reference number equals this row's,
        // and opens the edit flow for the current login type. A JSONException stops the search and
        // is printed; the screen is not changed.
        holder.butQCRemarkRej.setOnClickListener((view -> {

            JSONArray jArray = null;
            try {
                // LoginType "1" reads the "result" array; every other login type reads "msg".
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jArray = QCRejectedList.jObj.getJSONArray("result");
                } else {
                    jArray = QCRejectedList.jObj.getJSONArray("msg");
                }
                for (int j = 0; j < jArray.length(); j++) {
                    // Each element is read as a string and parsed again, so it must be a JSON
                    // object or a string holding one.
                    JSONObject jsonObj = new JSONObject(jArray.getString(j));
                    String ID = "";
                    // Reference key per login type: "1" uses lead_reqno, "4" uses cd_refno and any
                    // other type uses int_refno.
                    switch (Util.getstringvaluefromkey(activity, "LoginType")) {
                        case "1":
                            ID = jsonObj.getString("lead_reqno");
                            break;
                        case "4":
                            ID = jsonObj.getString("cd_refno");
                            String ID1 = jsonObj.getString("cd_id");
                            break;
                        default:
                            ID = jsonObj.getString("int_refno");
                            break;
                    }

                    // getID() must hold at least two space-separated tokens. The second token is
                    // the reference compared with the JSON, so "Req 12345" gives "12345".
                    String[] leadID = myQcrej.getID().split(" ");
                    Log.e(TAG, leadID[1] + " - " + ID);
                    // The loop does not stop at a match, so every entry with the same reference
                    // starts its own edit.
                    if (leadID[1].equals(ID)) {
                        // stepPlace is stored as "4" before any edit path runs.
                        Util.setvalueAgainstKey(activity, "stepPlace", "4");
                        switch (Util.getstringvaluefromkey(activity, "LoginType")) {
                            case "1":
                                EditRetailRepo(jsonObj);
                                break;
                            case "4":
                                EditPICAN(jsonObj);
                                break;
                            default:
                                EditPI(jsonObj);
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));


        // A long press toggles the row in and out of selectedItems and updates its highlight. It
        // also drives the footer in TodayRejected through that class's static views.
        holder.itemView.setOnLongClickListener(v -> {

            // The view's selected flag, set in onBindViewHolder from selectedItems, decides
            // whether this press deselects or selects.
            if (v.isSelected()) {

                v.setSelected(false);
                selectedItems.remove(myQcrej);
                v.setBackgroundResource(0);
                TodayRejected.llFooterRejectToday.setVisibility(View.GONE);

            } else {

                v.setSelected(true);
                selectedItems.add(myQcrej);

                v.setBackgroundResource(R.color.shareEtColor);

                // On selection the footer shows this row's vehicle number.
                TodayRejected.llFooterRejectToday.setVisibility(View.VISIBLE);
                TodayRejected.tvRejVehNoToday.setText(myQcrej.getVehiNo());
            }
            // Returning true consumes the long press, so a click is not fired after it.
            return true;
        });


    }

    @Override
    public int getItemCount() {
        // Row count follows the caller's list; a change to that list shows only after the adapter
        // is notified.
        return MyQcRejList.size();
    }

    /**
     * Overriding onAttachedToRecyclerView() method of Adapter<> class
     */

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * Retail edit path. It clears the four stepNfinal preferences, marks fromQC, copies the lead's
     * fields into Mainscreen's static fields and opens the loader for the vehicle category.
     */
    private void EditRetailRepo(JSONObject jsonObj) {

        // Empty strings replace the saved results for steps one to four before the lead is
        // reopened.
        Util.setvalueAgainstKey(activity, "step1final", "");
        Util.setvalueAgainstKey(activity, "step2final", "");
        Util.setvalueAgainstKey(activity, "step3final", "");
        Util.setvalueAgainstKey(activity, "step4final", "");
        Util.setvalueAgainstKey(activity, "fromQC", "True");

        try {
            List<ApplicationInfo> packages;
            PackageManager pm;
            pm = activity.getPackageManager();
            // Calls killBackgroundProcesses for every installed package except this app. Any
            // exception, including a missing permission, is logged and the edit continues.
            packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String myPackage = activity.getApplicationContext().getPackageName();
            for (ApplicationInfo packageInfo : packages) {
                // The app's own package is skipped so that its process is not targeted.
                if ((packageInfo.packageName.equals(myPackage))) continue;
                if (mActivityManager != null) {
                    mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }


        // optString returns "" for a missing key, so an absent field leaves an empty string in
        // Mainscreen rather than throwing.
        Mainscreen.strLeadId = jsonObj.optString("lead_id");
        Mainscreen.strLeadReq = jsonObj.optString("lead_reqno");
        Mainscreen.strVehiType = jsonObj.optString("vehicle_type");
        Mainscreen.strCategory = jsonObj.optString("vehicle_cat");
        // The lead step is fixed at "0", so each loader below takes its "0" case and opens the
        // category's step-one fragment.
        Mainscreen.strLeadStep = "0";
        Mainscreen.strIs_gps = jsonObj.optString("is_gps");
        Mainscreen.strFee_Type = jsonObj.optString("buyer_fees");
        Mainscreen.strComp_Name = jsonObj.optString("ai_comp_name");

        /***saving to pref***/
        Util.setvalueAgainstKey(activity, "stepDetail", "1");


        /***loading fragments based on vehicle type***/

        switch (Mainscreen.strCategory) {

            // Category codes from vehicle_cat: "1" two-wheeler, "2" three-wheeler, "3" farm, "4"
            // CV, "5" FE, "6" CE. Any other value shows an "Under Construction" toast and leaves
            // the screen as it is.
            case "1":  /***2w***/
                loadPage2W(Mainscreen.strLeadStep);
                break;

            case "2":  /***3w***/
                // vehi_3w_type is stored before the choice between the two three-wheeler loaders,
                // which compares it with "1" and "2" together with the step.
                Mainscreen.str3WVehiType = jsonObj.optString("vehi_3w_type");
                if (Mainscreen.strLeadStep.equals("2") && (Mainscreen.str3WVehiType.equals("1") || Mainscreen.str3WVehiType.equals("2"))) {
                    loadPage3WL(Mainscreen.strLeadStep);
                } else {
                    loadPage3WP(Mainscreen.strLeadStep);
                }
                break;

            case "3":  /***farm***/
                loadPageFW(Mainscreen.strLeadStep);
                break;

            case "4":  /***cv***/
                loadPageCV(Mainscreen.strLeadStep);
                break;

            case "5":  /***fe***/
                loadPageFE(Mainscreen.strLeadStep);
                break;

            case "6":  /***ce***/
                loadPageCE(Mainscreen.strLeadStep);
                break;

            default:
                Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Edit path for LoginType "4". It sets the PICANEDIT flag, saves cd_id and replaces the frame
     * with ValuationStepAllIns4w. It does not read the vehicle category.
     */
    private void EditPICAN(JSONObject jsonObj) {

        Util.setvalueAgainstKey(activity, "PICANEDIT", "T");

        try {
            // If cd_id is missing, the JSONException is printed and the fragment still opens, with
            // the earlier cd_id left in preferences.
            Util.setvalueAgainstKey(activity, "cd_id", jsonObj.getString("cd_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the static fragmentM and R.id.frame, the same target the loaders use.
        Fragment fragment = new ValuationStepAllIns4w();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Edit path for login types other than "1" and "4". It clears the PI step preferences, ends
     * other apps' background processes and deletes the cache, then loads the PI step only if
     * location and automatic time are on.
     */
    private void EditPI(JSONObject jsonObj) {

        Util.setvalueAgainstKey(activity, "step1finalPI", "");
        Util.setvalueAgainstKey(activity, "step2finalPI", "");
        Util.setvalueAgainstKey(activity, "step3finalPI", "");
        Util.setvalueAgainstKey(activity, "step4finalPI", "");

        try {
            List<ApplicationInfo> packages;
            PackageManager pm;
            pm = activity.getPackageManager();
            packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String myPackage = activity.getApplicationContext().getPackageName();
            for (ApplicationInfo packageInfo : packages) {
                if ((packageInfo.packageName.equals(myPackage))) continue;
                if (mActivityManager != null) {
                    mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                }
            }
            // Cache deletion runs inside the same try, so an exception from the process loop skips
            // it.
            Util.deleteCache(context);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }


        // Location must be on before automatic time is checked. Each missing setting shows its own
        // settings dialog, and the lead is not opened.
        if (Util.isDeviceLocationEnabled(context)) {

            if (Util.isTimeAutomatic(context)) {
                // PIMainscreen receives the lead's int_id, int_refno and client name. The PI
                // loaders in PIMyJobFragment read these static fields.
                PIMainscreen.strLeadId = jsonObj.optString("int_id");
                PIMainscreen.strLeadReq = jsonObj.optString("int_refno");
                PIMainscreen.strCategory = jsonObj.optString("veh_cat");
                // veh_cat is copied into both strCategory and strVehCategoty, and the branch below
                // tests the second.
                PIMainscreen.strVehCategoty = jsonObj.optString("veh_cat");
                PIMainscreen.strLeadStep = "0";
                PIMainscreen.strClient = jsonObj.optString("ins_division_name");


                /***saving to pref***/
                Util.setvalueAgainstKey(activity, "stepDetailPI", PIMainscreen.strLeadStep);

                /***loading fragments based on vehicle type***/

                if (PIMainscreen.strVehCategoty.equals("1")) {   /***2w***/
                    PIMyJobFragment.loadPage2WPI(PIMainscreen.strLeadStep);
                } else if (PIMainscreen.strVehCategoty.equals("2")) { /***3w***/
                    PIMyJobFragment.loadPage3WPI(PIMainscreen.strLeadStep);
                } else if (PIMainscreen.strVehCategoty.equals("3")) { /***farm***/
                    PIMyJobFragment.loadPageFWPI(PIMainscreen.strLeadStep);
                } else if (PIMainscreen.strVehCategoty.equals("4") || PIMainscreen.strVehCategoty.equals("5") || PIMainscreen.strVehCategoty.equals("6")) { /***cv***/
                    PIMyJobFragment.loadPageCVPI(PIMainscreen.strLeadStep);
                } else if (PIMainscreen.strVehCategoty.equals("5")) { /***fe***/
                    PIMyJobFragment.loadPageFEPI(PIMainscreen.strLeadStep);
                } else if (PIMainscreen.strVehCategoty.equals("6")) { /***ce***/
                    PIMyJobFragment.loadPageCEPI(PIMainscreen.strLeadStep);
                } else {
                    Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();
                }
            } else {

                // Time is not automatic: this dialog offers the date settings screen.
                showSettingsAlertautoDate();

            }

        } else {
            // Location is off: this dialog offers the location settings screen.
            showSettingsAlert();
        }

    }


    /**
     * Farm loader, keyed by lead step: "0" opens ValuationStepOne4W, "1" opens step two, "2" step
     * three and "3" RetailValuationStepFour. Any other step changes nothing because the switch has
     * no default.
     */
    public static void loadPageFW(String strLeadstep) {
        switch (strLeadstep) {
            case "0":

                // The farm step one uses the same ValuationStepOne4W fragment as the four-wheeler
                // flow.
                ValuationStepOne4W fragmentFW = new ValuationStepOne4W();
                FragmentTransaction Fagrrmentfw = fragmentM.beginTransaction();
                Fagrrmentfw.replace(R.id.frame, fragmentFW);
                Fagrrmentfw.commit();

                break;

            case "1":
                // Reads stepDetail from preferences. A value of "2" goes straight to step two;
                // anything else asks first.
                String strStepDetaill = Util.getstringvaluefromkey(activity, "stepDetail");
                if (strStepDetaill.equals("2")) {


                    RetailFWValuationStepTwo fragmentFW1 = new RetailFWValuationStepTwo();
                    FragmentTransaction FagrrmentFW1 = fragmentM.beginTransaction();
                    FagrrmentFW1.replace(R.id.frame, fragmentFW1);
                    FagrrmentFW1.commit();

                } else {


                    // Titled with Mainscreen.strLeadReq, which must be set before this runs. It
                    // offers "View Image" or "Valuate Now", and only "Valuate Now" moves on to
                    // step two.
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image", (dialog, whichButton) -> {


                                // The window background is made transparent so that only the
                                // dialog's own layout shows around the images.
                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }


                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {
                                // The same step-two fragment as the direct branch, reached after
                                // the user confirms.
                                RetailFWValuationStepTwo fragmentFW12 = new RetailFWValuationStepTwo();
                                FragmentTransaction FagrrmentFW12 = fragmentM.beginTransaction();
                                FagrrmentFW12.replace(R.id.frame, fragmentFW12);
                                FagrrmentFW12.commit();
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }

                break;

            // Step "2" opens step three with no prompt.
            case "2":
                RetailFWValuationStepThree fragmentFW1 = new RetailFWValuationStepThree();
                FragmentTransaction FagrrmentFW1 = fragmentM.beginTransaction();
                FagrrmentFW1.replace(R.id.frame, fragmentFW1);
                FagrrmentFW1.commit();

                break;

            // Only the farm loader has a step "3", which opens the shared RetailValuationStepFour
            // fragment.
            case "3":


                RetailValuationStepFour fragment5 = new RetailValuationStepFour();
                FragmentTransaction fragmentTransaction5 = fragmentM.beginTransaction();
                fragmentTransaction5.replace(R.id.frame, fragment5);
                fragmentTransaction5.commit();
                break;
        }
    }


    /**
     * CV loader with the same shape as the farm loader, but it stops at step "2" with
     * RetailCVValuationStepThree. Step "3" and unknown steps leave the screen unchanged.
     */
    public static void loadPageCV(String strLeadstep) {

        switch (strLeadstep) {
            case "0":

                ValuationStepOneCV fragmentCV = new ValuationStepOneCV();
                FragmentTransaction fmCV = fragmentM.beginTransaction();
                fmCV.replace(R.id.frame, fragmentCV);
                fmCV.commit();

                break;

            case "1":
                String stepDetail7 = Util.getstringvaluefromkey(activity, "stepDetail");
                if (stepDetail7.equals("2")) {


                    RetailCVValuationStepTwo cvfragm = new RetailCVValuationStepTwo();
                    FragmentTransaction fmcv = fragmentM.beginTransaction();
                    fmcv.replace(R.id.frame, cvfragm);
                    fmcv.commit();

                } else {

                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image", (dialog, whichButton) -> {


                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }


                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {

                                RetailCVValuationStepTwo cvfragm = new RetailCVValuationStepTwo();
                                FragmentTransaction fmcv = fragmentM.beginTransaction();
                                fmcv.replace(R.id.frame, cvfragm);
                                fmcv.commit();


                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }

                break;

            case "2":

                RetailCVValuationStepThree cvFrag = new RetailCVValuationStepThree();
                FragmentTransaction cvFm = fragmentM.beginTransaction();
                cvFm.replace(R.id.frame, cvFrag);
                cvFm.commit();


                break;
        }


    }


    /**
     * Two-wheeler loader. Step "0" opens ValuationStepOne2w; step "1" opens
     * RetailTwoValuationStepTwo at once when stepDetail is "2", and after the image-or-valuate
     * prompt otherwise; step "2" opens step three.
     */
    public static void loadPage2W(String strLeadstep) {
        switch (strLeadstep) {
            case "0":
                ValuationStepOne2w fragment = new ValuationStepOne2w();
                FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                break;

            case "1":
                String stepDetail = Util.getstringvaluefromkey(activity, "stepDetail");

                // The test is the inverse of the farm and CV loaders: the prompt comes first and
                // the direct path is in the else branch, with the same result.
                if (!stepDetail.equals("2")) {


                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image", (dialog, whichButton) -> {


                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }


                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {

                                RetailTwoValuationStepTwo fragment1 = new RetailTwoValuationStepTwo();
                                FragmentTransaction fragmentTransaction1 = fragmentM.beginTransaction();
                                fragmentTransaction1.replace(R.id.frame, fragment1);
                                fragmentTransaction1.commit();


                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else {
                    RetailTwoValuationStepTwo fragment1 = new RetailTwoValuationStepTwo();
                    FragmentTransaction fragmentTransaction1 = fragmentM.beginTransaction();
                    fragmentTransaction1.replace(R.id.frame, fragment1);
                    fragmentTransaction1.commit();
                }
                break;

            case "2":
                RetailTwoValuationStepThree fragment2 = new RetailTwoValuationStepThree();
                FragmentTransaction fragmentTransaction2 = fragmentM.beginTransaction();
                fragmentTransaction2.replace(R.id.frame, fragment2);
                fragmentTransaction2.commit();
                break;

        }

    }


    /**
     * Loader for the three-wheeler type chosen when vehi_3w_type is "1" or "2". Step "0" opens
     * ValuationStepOne3wL, step "2" ValuationStepThree3wl, and step "1" prompts and then opens
     * ValuationStepTwo3wl when stepDetail is not "2".
     */
    public static void loadPage3WL(String strLeadstep) {

        switch (strLeadstep) {
            case "0":


                ValuationStepOne3wL fragment = new ValuationStepOne3wL();
                FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

                break;

            case "1":
                String strStepDetail = Util.getstringvaluefromkey(activity, "stepDetail");


                if (!strStepDetail.equals("2")) {

                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image", (dialog, whichButton) -> {


                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }


                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {

                                ValuationStepTwo3wl fragment1 = new ValuationStepTwo3wl();
                                FragmentTransaction fragmentTransaction1 = fragmentM.beginTransaction();
                                fragmentTransaction1.replace(R.id.frame, fragment1);
                                fragmentTransaction1.commit();


                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }
                break;

            case "2":


                ValuationStepThree3wl fragment2 = new ValuationStepThree3wl();
                FragmentTransaction fragmentTransaction2 = fragmentM.beginTransaction();
                fragmentTransaction2.replace(R.id.frame, fragment2);
                fragmentTransaction2.commit();


                break;
        }
    }


    /**
     * Loader for the other three-wheeler type, used in every other three-wheeler case. The step
     * "1" rule is the same as for two-wheelers: direct to ValuationStepTwo3wp on stepDetail "2",
     * otherwise after the prompt.
     */
    public static void loadPage3WP(String strLeadstep) {
        switch (strLeadstep) {
            case "0":
                ValuationStepOne3wPsgr fragment33 = new ValuationStepOne3wPsgr();
                FragmentTransaction fragmentTransaction33 = fragmentM.beginTransaction();
                fragmentTransaction33.replace(R.id.frame, fragment33);
                fragmentTransaction33.commit();
                break;

            case "1":
                String strStepDetail13 = Util.getstringvaluefromkey(activity, "stepDetail");

                if (!strStepDetail13.equals("2")) {


                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image", (dialog, whichButton) -> {


                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }


                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {

                                ValuationStepTwo3wp fragment113 = new ValuationStepTwo3wp();
                                FragmentTransaction fragmentTransaction112 = fragmentM.beginTransaction();
                                fragmentTransaction112.replace(R.id.frame, fragment113);
                                fragmentTransaction112.commit();


                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else {

                    ValuationStepTwo3wp fragment12 = new ValuationStepTwo3wp();
                    FragmentTransaction fragmentTransaction22 = fragmentM.beginTransaction();
                    fragmentTransaction22.replace(R.id.frame, fragment12);
                    fragmentTransaction22.commit();
                }
                break;

            case "2":

                ValuationStepThree3wp fragment22 = new ValuationStepThree3wp();
                FragmentTransaction fragmentTransaction222 = fragmentM.beginTransaction();
                fragmentTransaction222.replace(R.id.frame, fragment22);
                fragmentTransaction222.commit();

                break;


        }
    }


    /**
     * FE loader: ValuationStepOneFE for step "0", RetailFEValuationStepTwo for step "1" (prompt
     * unless stepDetail is "2") and RetailFEValuationStepThree for step "2".
     */
    public static void loadPageFE(String strLeadstep) {
        switch (strLeadstep) {
            case "0":
                ValuationStepOneFE fragment33 = new ValuationStepOneFE();
                FragmentTransaction fragmentTransaction33 = fragmentM.beginTransaction();
                fragmentTransaction33.replace(R.id.frame, fragment33);
                fragmentTransaction33.commit();
                break;

            case "1":
                String stepDetail10 = Util.getstringvaluefromkey(activity, "stepDetail");


                if (!stepDetail10.equals("2")) {

                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image", (dialog, whichButton) -> {


                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }


                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {

                                RetailFEValuationStepTwo fragment1 = new RetailFEValuationStepTwo();
                                FragmentTransaction fragmentTransaction1 = fragmentM.beginTransaction();
                                fragmentTransaction1.replace(R.id.frame, fragment1);
                                fragmentTransaction1.commit();


                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else {

                    RetailFEValuationStepTwo fragment12 = new RetailFEValuationStepTwo();
                    FragmentTransaction fragmentTransaction22 = fragmentM.beginTransaction();
                    fragmentTransaction22.replace(R.id.frame, fragment12);
                    fragmentTransaction22.commit();
                }
                break;

            case "2":

                RetailFEValuationStepThree fragment22 = new RetailFEValuationStepThree();
                FragmentTransaction fragmentTransaction222 = fragmentM.beginTransaction();
                fragmentTransaction222.replace(R.id.frame, fragment22);
                fragmentTransaction222.commit();

                break;


        }
    }

    /**
     * CE loader with the same step rules as FE, using the ValuationStepOneCE, ValuationStepTwoCE
     * and ValuationStepThreeCE fragments.
     */
    public static void loadPageCE(String strLeadstep) {
        switch (strLeadstep) {
            case "0":
                ValuationStepOneCE fragment = new ValuationStepOneCE();
                FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                break;

            case "1":
                String stepDetail = Util.getstringvaluefromkey(activity, "stepDetail");

                if (!stepDetail.equals("2")) {
                    // The title is built with String.format; for a non-null value it gives the
                    // same text as the other loaders.
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            // set title and icon
                            .setTitle(String.format("Req ID : %s", Mainscreen.strLeadReq))
                            .setPositiveButton("View Image", (dialog, whichButton) -> {
                                ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);

                                if (viewImageDialog.getWindow() != null) {
                                    viewImageDialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                }
                                viewImageDialog.show();
                            })

                            .setNegativeButton("Valuate Now", (dialog, whichButton) -> {
                                ValuationStepTwoCE fragment1 = new ValuationStepTwoCE();
                                FragmentTransaction fragmentTransaction1 = fragmentM.beginTransaction();
                                fragmentTransaction1.replace(R.id.frame, fragment1);
                                fragmentTransaction1.commit();
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else {
                    ValuationStepTwoCE fragment1 = new ValuationStepTwoCE();
                    FragmentTransaction fragmentTransaction1 = fragmentM.beginTransaction();
                    fragmentTransaction1.replace(R.id.frame, fragment1);
                    fragmentTransaction1.commit();
                }
                break;

            case "2":
                ValuationStepThreeCE fragment2 = new ValuationStepThreeCE();
                FragmentTransaction fragmentTransaction2 = fragmentM.beginTransaction();
                fragmentTransaction2.replace(R.id.frame, fragment2);
                fragmentTransaction2.commit();
                break;

        }


    }

    /**
     * Built on the activity so the settings screen can be started from it. The dialog does not
     * recheck location afterwards, so the edit must be started again.
     */
    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        //Setting Dialog Title
        alertDialog.setTitle(R.string.GPSAlertDialogTitle);
        //Setting Dialog Message
        alertDialog.setMessage(R.string.GPSAlertDialogMessage);
        //On Pressing Setting button
        alertDialog.setPositiveButton(R.string.action_settings, (dialog, which) -> {
            // Opens the system location settings screen.
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(intent);
        });
        //On pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Shown when automatic time is off. Like the location dialog, it only opens settings and does
     * not resume the edit.
     */
    private void showSettingsAlertautoDate() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        //Setting Dialog Title
        alertDialog.setTitle(R.string.DateAlertDialogTitle);
        //Setting Dialog Message
        alertDialog.setMessage(R.string.DateAlertDialogMessage);
        //On Pressing Setting button
        alertDialog.setPositiveButton(R.string.action_settings, (dialog, which) -> {
            // Opens the system date and time settings screen.
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            activity.startActivity(intent);
        });
        //On pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Builds {access_token, lead_id} with the token from preferences. A failure while filling it
     * is logged, and the object built so far is returned rather than null.
     */
    public JSONObject jsonMakeRemarks(String strLeadID) {
        JSONObject main = new JSONObject();

        try {
            main = new JSONObject();

            main.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            main.put("lead_id", strLeadID);

        } catch (Exception e) {
            Log.i(TAG, "jsonMakeRemarks: ");
        }
        return main;
    }

    /**
     * Same as jsonMakeRemarks, except the id goes under cd_id. View Report passes the row's lead
     * id here.
     */
    private JSONObject jsonMakeRemarks1(String strLeadID) {

        JSONObject main = new JSONObject();

        try {
            main = new JSONObject();

            main.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            main.put("cd_id", strLeadID);

        } catch (Exception e) {
            Log.i(TAG, "jsonMakeRemarks: ");
        }
        return main;
    }

    /**
     * Request body for the application-number submit. The caller upper-cases the number before it
     * arrives here.
     */
    private JSONObject getJson(String leadId, String prospectNo) {

        JSONObject jObject = new JSONObject();

        try {
            jObject.put("lead_id", leadId);
            jObject.put("prospect_no", prospectNo);
        } catch (Exception e) {
            Log.i(TAG, "getJson: " + e.getMessage());
        }


        // Never returns null: if a put fails, the object built so far is returned.
        return jObject;
    }


}
