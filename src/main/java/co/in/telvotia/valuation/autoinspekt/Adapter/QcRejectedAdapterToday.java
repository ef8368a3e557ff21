/*
 * Binds a list of QC-rejected jobs to RecyclerView rows and routes each row's buttons either to
 * server calls or to the valuation screens. Each row shows stars, vehicle number, ID and
 * make/model/variant. The prospect-number and view-report buttons post JSON through
 * WebServicesCall. The remark button finds the row's record in QCRejectedList.jObj and passes it
 * to one of three edit paths, chosen by the stored "LoginType". Each edit path clears stored step
 * values and fills static fields on Mainscreen or PIMainscreen before swapping a fragment into
 * R.id.frame. The constructor must run before any static loadPage method, because they read the
 * static fragmentM, activity and context it sets.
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

/**
 * RecyclerView adapter whose context, activity and fragment manager are static, so every instance
 * and every static loadPage call share whatever the most recently constructed adapter stored.
 */
public class QcRejectedAdapterToday extends RecyclerView.Adapter<QcRejectedAdapterToday.MyViewHolder> {

    static String TAG = "QcRejectedAdapterToday";
    /**
     * Written by the constructor and used by every loadPage and edit path to replace the fragment
     * in R.id.frame; a second adapter overwrites it for all callers.
     */
    public static FragmentManager fragmentM;
    /**
     * Static and assigned through "this" in the constructor, so it is shared class-wide; used for
     * stored key reads and writes, settings intents and toasts.
     */
    private static Activity activity;
    /**
     * Shared static context used to build dialogs, the EditText, ViewImageDialog and toasts,
     * including from the static loadPage methods.
     */
    private static Context context;
    private static Fragment fragment;
    /**
     * Held by reference as passed in, so changes the caller makes to this list show up through
     * getItemCount and onBindViewHolder once the adapter is notified.
     */
    private final List<MyQcRejected> MyQcRejList;
    /**
     * Rows toggled by long-press; kept outside the views so a recycled view can restore its
     * highlight in onBindViewHolder; membership depends on MyQcRejected's equals and hashCode.
     */
    private final Set<MyQcRejected> selectedItems = new HashSet<>();


    /**
     * Stores the list, fragment manager, context and activity; the last three go into static
     * fields, so constructing a new adapter redirects all later navigation from any instance.
     */
    public QcRejectedAdapterToday(List<MyQcRejected> MyQcRejList, FragmentManager fm, Context context, Activity activity) {
        Log.i(TAG, TAG);
        this.MyQcRejList = MyQcRejList;
        this.context = context;
        this.fragmentM = fm;
        this.activity = activity;

    }

    /**
     * Inflates one recyclerview_qc_rejected row without attaching it, since RecyclerView attaches
     * rows itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_qc_rejected, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills a row from the item at position and wires its four interactions: prospect-number
     * entry, view report, remark/edit and long-press selection.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final MyQcRejected myQcrej = MyQcRejList.get(position);
        holder.tvQCNoofStarRej.setText(myQcrej.getStars());
        holder.tvQCRegNoRej.setText(myQcrej.getVehiNo());
        holder.tvQCIDRej.setText(myQcrej.getID());
        holder.tvQCMMVRej.setText(myQcrej.getMakeModelVariant());
        // Both the selected flag and the background are set on every bind, so a recycled view
        // never keeps the highlight of the item it showed before; background 0 removes the
        // resource.
        boolean isRowSelected = selectedItems.contains(myQcrej);
        holder.itemView.setSelected(isRowSelected);
        holder.itemView.setBackgroundResource(isRowSelected ? R.color.shareEtColor : 0);

        // The prospect button depends on the UtilsAI.Companion check of the lead's company name;
        // both branches set visibility so that reused views are reset.
        if (UtilsAI.Companion.isEsskayOnly(context, myQcrej.getLeadCompanyName())) {
            holder.butQCProspectNumber.setVisibility(View.VISIBLE);
        } else {
            holder.butQCProspectNumber.setVisibility(View.GONE);

        }

        // Reads the item again at the position captured at bind time and builds a modal dialog
        // with a single-line EditText for the application number.
        holder.butQCProspectNumber.setOnClickListener(view -> {
                final MyQcRejected myPending = MyQcRejList.get(position);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

                alertDialog.setMessage(Html.fromHtml("<b>" + "Please ensure application number is correct and it should " +
                        "be in following format APPL12345678" + "</>"));
                // Not cancelable, so the dialog closes only through the cancel or submit buttons.
                alertDialog.setCancelable(false);

                final EditText editText = new EditText(context);
                editText.setHint("Enter application number");
                editText.setPadding(50, 70, 50, 30);
                editText.setMaxLines(1);
                // Only onTextChanged acts; the other two callbacks just log.
                editText.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        Log.i(TAG, "afterTextChanged: ");
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        Log.i(TAG, "beforeTextChanged: ");

                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        Log.i(TAG, "onTextChanged: ");
                        String enterNumber = s.toString();
                        // Limit the input to 12 characters
                        if (enterNumber.length() > 12) {
                            // Example: pasting the 14 characters ABCDEFGHIJKLMN leaves
                            // ABCDEFGHIJKL with the cursor at 12; setText fires onTextChanged
                            // again, but the length is now 12, so the trimming stops there.
                            editText.setText(enterNumber.substring(0, 12));
                            editText.setSelection(12);
                        }

                    }
                });
                alertDialog.setView(editText);

                alertDialog.setNegativeButton("cancel",
                        (dialog, which) -> {

                            dialog.dismiss();
                        });

                // Empty text shows a toast, and text that fails UtilsAI.isValidProspectNumber
                // shows another. Otherwise the text is upper-cased and sent with action
                // "ProspectNumber". Validation runs on the text as typed, and the dialog is
                // dismissed in all three cases.
                alertDialog.setPositiveButton("submit",
                        (dialog, which) -> {
                            String prospectNo = editText.getText().toString();
                            if (prospectNo.equals("")) {
                                Toast.makeText(context, "Please enter application number", Toast.LENGTH_SHORT).show();
                            }else if(!UtilsAI.Companion.isValidProspectNumber(prospectNo)) {
                               Toast.makeText(activity, "Please enter valid Prospect number", Toast.LENGTH_SHORT).show();
                           }
                            else {
                                WebServicesCall.webCall(activity, context, getJson(myPending.getLeadId(), prospectNo.toUpperCase()), "ProspectNumber");

                            }

                            dialog.dismiss();
                        });
                alertDialog.show();

        });

        // Login type "24" hides the remark button and "4" shows it; any other value, "1" included,
        // leaves the visibility from the layout or a previous bind. Any exception is only logged.
        try {
            String loginType = Util.getstringvaluefromkey(activity, "LoginType");
            if (!loginType.equals("1")) {
                if (loginType.equals("24")) {
                    holder.butQCRemarkRej.setVisibility(View.GONE);

                }
                if (loginType.equals("4")) {
                    holder.butQCRemarkRej.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            Log.i(TAG, "onBindViewHolder: " + e.getMessage());
        }

        // When parsing fails, the rating is set to 0 explicitly so a recycled row does not keep
        // the rating of the item it showed before.
        try {
            // Float.parseFloat takes text such as "3.5". Text that is not a number clears the
            // rating bar, while the star text above still shows the raw string.
            holder.ratingBarRej.setRating(Float.parseFloat(myQcrej.getStars()));
        } catch (Exception e) {
            holder.ratingBarRej.setRating(0);
            Log.i(TAG, "onBindViewHolder: ");
        }
        // Sends the row's lead id with action "LeadRemarks"; jsonMakeRemarks1 places that id under
        // the key "cd_id" next to the stored access token.
        holder.butQCViewReportRej.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String leadid = myQcrej.getLeadId();

                WebServicesCall.webCall(activity, context, jsonMakeRemarks1(leadid), "LeadRemarks");
            }
        });
        // Reads the shared result from QCRejectedList.jObj, taking the "result" array for login
        // type "1" and the "msg" array otherwise, then searches it for the record behind this row.
        holder.butQCRemarkRej.setOnClickListener(view -> {

            try {
                JSONArray jsonArray;
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jsonArray = QCRejectedList.jObj.getJSONArray("result");
                } else {
                    jsonArray = QCRejectedList.jObj.getJSONArray("msg");
                }


                for (int j = 0; j < jsonArray.length(); j++) {
                    // Each array element is read as a string and parsed again into its own
                    // JSONObject, so entries stored as JSON text and as nested objects are handled
                    // the same way.
                    JSONObject jsonObject1 = new JSONObject(jsonArray.getString(j));

                    // The reference key depends on login type: "lead_reqno" for "1", "cd_refno"
                    // for "4", and "int_refno" for any other value.
                    String refno;
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                        refno = jsonObject1.getString("lead_reqno");

                    } else if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                        refno = jsonObject1.getString("cd_refno");
                        // The result is discarded, but getString throws when "cd_id" is absent;
                        // that exception ends the whole search through the catch below.
                        jsonObject1.getString("cd_id");
                    } else {
                        refno = jsonObject1.getString("int_refno");

                    }

                    // The row ID is split on single spaces and its second token is compared; for
                    // example, an ID of "Req 12345" gives "12345", which matches a record whose
                    // refno is "12345".
                    String[] Id = myQcrej.getID().split(" ");

                    Log.e(TAG, Id[1] + " - " + refno);

                    // The loop does not stop at a match, so every matching record sets stepPlace
                    // to "4" and opens its edit path in turn.
                    if (Id[1].equals(refno)) {
                        Util.setvalueAgainstKey(activity, "stepPlace", "4");
                        // The edit path follows login type again: EditRetailRepo for "1",
                        // EditPICAN for "4", and EditPI for every other value.
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                            EditRetailRepo(jsonObject1);

                        } else if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            EditPICAN(jsonObject1);

                        } else {
                            EditPI(jsonObject1);

                        }


                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Toggles the row in selectedItems and its highlight. Selecting shows the TodayRejected
        // footer with this row's vehicle number, and deselecting hides it. Returning true consumes
        // the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(view -> {
            if (view.isSelected()) {
                view.setSelected(false);
                selectedItems.remove(myQcrej);
                view.setBackgroundResource(0);
                TodayRejected.llFooterRejectToday.setVisibility(View.GONE);
            } else {
                view.setSelected(true);
                selectedItems.add(myQcrej);
                view.setBackgroundResource(R.color.shareEtColor);
                TodayRejected.llFooterRejectToday.setVisibility(View.VISIBLE);
                TodayRejected.tvRejVehNoToday.setText(myQcrej.getVehiNo());
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return MyQcRejList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Retail edit path: blanks the four stored step results and sets "fromQC" before loading data.
     * It then asks the system to end the background processes of other installed packages, which
     * needs the KILL_BACKGROUND_PROCESSES permission; any failure is only logged. Next it copies
     * the record into Mainscreen's static fields and opens the first step for the vehicle
     * category.
     */
    public void EditRetailRepo(JSONObject j) {

        Util.setvalueAgainstKey(activity, "step1final", "");
        Util.setvalueAgainstKey(activity, "step2final", "");
        Util.setvalueAgainstKey(activity, "step3final", "");
        Util.setvalueAgainstKey(activity, "step4final", "");
        Util.setvalueAgainstKey(activity, "fromQC", "True");
        try {

            List<ApplicationInfo> packages;
            PackageManager pm;
            pm = activity.getPackageManager();
            packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String myPackage = activity.getApplicationContext().getPackageName();
            for (ApplicationInfo packageInfo : packages) {
                // The app's own package is skipped so its process is left running.
                if ((packageInfo.packageName.equals(myPackage))) continue;
                mActivityManager.killBackgroundProcesses(packageInfo.packageName);
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // optString returns an empty string for a missing key, so a record without "vehicle_cat"
        // falls to the default case and shows the "Under Construction" toast.
        Mainscreen.strLeadId = j.optString("lead_id");
        Mainscreen.strLeadReq = j.optString("lead_reqno");
        Mainscreen.strVehiType = j.optString("vehicle_type");
        Mainscreen.strCategory = j.optString("vehicle_cat");
        // The step is forced to "0", so each loader below opens its step-one fragment whatever the
        // record holds.
        Mainscreen.strLeadStep = "0";
        Mainscreen.strIs_gps = j.optString("is_gps");
        Mainscreen.strFee_Type = j.optString("buyer_fees");
          Mainscreen.strComp_Name = j.optString("ai_comp_name");
        Util.setvalueAgainstKey(activity, "stepDetail", "1");


        switch (Mainscreen.strCategory) {
            case "1":
                //2W
                loadPage2W(Mainscreen.strLeadStep);
                break;
            case "2":
                //3W
                Mainscreen.str3WVehiType = j.optString("vehi_3w_type");

                // With strLeadStep fixed at "0" this test is never true, so category "2" always
                // goes to loadPage3WP and opens ValuationStepOne3wPsgr.
                if (Mainscreen.strLeadStep.equals("2") && (Mainscreen.str3WVehiType.equals("1") ||
                        Mainscreen.str3WVehiType.equals("2"))) {
                    loadPage3WL(Mainscreen.strLeadStep);
                } else {
                    loadPage3WP(Mainscreen.strLeadStep);
                }
                break;
            case "3":
                //FW
                loadPageFW(Mainscreen.strLeadStep);
                break;
            case "4":
                //CV
                loadPageCV(Mainscreen.strLeadStep);
                break;
            case "5":
                //FE
                loadPageFE(Mainscreen.strLeadStep);
                break;
            case "6":
                //CE
                loadPageCE(Mainscreen.strLeadStep);
                break;
            default:
                Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Sets "PICANEDIT" to "T" and stores the record's "cd_id". If the key is missing, only a stack
     * trace is printed, the key is not written, and the fragment swap still happens.
     */
    private void EditPICAN(JSONObject jsonObject1) {
        Util.setvalueAgainstKey(activity, "PICANEDIT", "T");
        try {
            Util.setvalueAgainstKey(activity, "cd_id", jsonObject1.getString("cd_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the content frame with ValuationStepAllIns4w through the shared fragmentM.
        ValuationStepAllIns4w ValuationStepAllIns4w = new ValuationStepAllIns4w();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, ValuationStepAllIns4w);
        ft.commit();
    }

    /**
     * Inspection edit path: blanks the four PI step results, ends other packages' background
     * processes, and clears the cache through Util.deleteCache. It opens a screen only when device
     * location is on and the time is set automatically; otherwise it shows the matching settings
     * dialog instead.
     */
    private void EditPI(JSONObject j) {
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
                mActivityManager.killBackgroundProcesses(packageInfo.packageName);
            }

            // Runs inside the same try as the process loop, so an exception there skips the cache
            // clearing; the error is only logged.
            Util.deleteCache(context);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        if (Util.isDeviceLocationEnabled(context)) {
            // code to check auto Date time functionality
            if (Util.isTimeAutomatic(context)) {
                // PIMainscreen reads the lead id and reference from "int_id" and "int_refno", the
                // same keys the remark search used to match this record.
                PIMainscreen.strLeadId = j.optString("int_id");
                PIMainscreen.strLeadReq = j.optString("int_refno");
                PIMainscreen.strCategory = j.optString("veh_cat");
                PIMainscreen.strVehCategoty = j.optString("veh_cat");
                // Step "0" is both kept in memory and stored as "stepDetailPI", so each
                // PIMyJobFragment loader receives the first step.
                PIMainscreen.strLeadStep = "0";
                PIMainscreen.strClient = j.optString("ins_division_name");
                Util.setvalueAgainstKey(activity, "stepDetailPI", PIMainscreen.strLeadStep);

                // Category "1", "2" and "3" go to their own loaders, and "4", "5" and "6" all go
                // to loadPageCVPI. Any other value, including an empty string from a missing key,
                // shows "Under Construction".
                if (PIMainscreen.strVehCategoty.equals("1")) {

                    PIMyJobFragment.loadPage2WPI(PIMainscreen.strLeadStep);

                } else if (PIMainscreen.strVehCategoty.equals("2")) {
                    PIMyJobFragment.loadPage3WPI(PIMainscreen.strLeadStep);

                } else if (PIMainscreen.strVehCategoty.equals("3")) {
                    PIMyJobFragment.loadPageFWPI(PIMainscreen.strLeadStep);

                } else if (PIMainscreen.strVehCategoty.equals("4") || PIMainscreen.strVehCategoty.equals("5")
                        || PIMainscreen.strVehCategoty.equals("6")) {
                    PIMyJobFragment.loadPageCVPI(PIMainscreen.strLeadStep);

                } else if (PIMainscreen.strVehCategoty.equals("5")) {
                    PIMyJobFragment.loadPageFEPI(PIMainscreen.strLeadStep);

                } else if (PIMainscreen.strVehCategoty.equals("6")) {
                    PIMyJobFragment.loadPageCEPI(PIMainscreen.strLeadStep);

                } else {
                    Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();
                }
            } else {
                showSettingsAlertautoDate();
            }
        } else {
            showSettingsAlert();
        }
    }

    /**
     * Chooses the screen for step "0" to "3": step one, step two, step three or
     * RetailValuationStepFour. Any other step value changes nothing. It is static and uses the
     * fields set by the last constructor.
     */
    public static void loadPageFW(String step) {
        if (step.equals("0")) {
            ValuationStepOne4W ValuationStepOne4W = new ValuationStepOne4W();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOne4W);
            ft.commit();

        } else if (step.equals("1")) {
            // For step "1", a stored stepDetail of "2" opens step two at once. Any other value
            // shows a dialog titled with the request id, offering "View Image" or "Valuate Now",
            // and only "Valuate Now" opens step two.
            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                RetailFWValuationStepTwo step2=new RetailFWValuationStepTwo();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame,step2 );
                ft.commit();

            } else {
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            // The dialog's window background is made transparent before show;
                            // getWindow is non-null here because ViewImageDialog is a Dialog built
                            // with a context.
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {
                            RetailFWValuationStepTwo RetailFWValuationStepTwo = new RetailFWValuationStepTwo();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, RetailFWValuationStepTwo);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }

        } else if (step.equals("2")) {
            RetailFWValuationStepThree RetailFWValuationStepThree = new RetailFWValuationStepThree();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, RetailFWValuationStepThree);
            ft.commit();

        } else if (step.equals("3")) {
            RetailValuationStepFour RetailValuationStepFour = new RetailValuationStepFour();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, RetailValuationStepFour);
            ft.commit();

        }
    }

    /**
     * Follows the same step rules as loadPageFW for "0" to "2", using the CV fragments; there is
     * no branch for step "3", so that value changes nothing.
     */
    public static void loadPageCV(String step) {
        if (step.equals("0")) {
            ValuationStepOneCV ValuationStepOneCV = new ValuationStepOneCV();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOneCV);
            ft.commit();

        } else if (step.equals("1")) {
            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {


                RetailCVValuationStepTwo RetailCVValuationStepTwo = new RetailCVValuationStepTwo();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, RetailCVValuationStepTwo);
                ft.commit();
            } else {

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {
                            RetailCVValuationStepTwo RetailCVValuationStepTwo = new RetailCVValuationStepTwo();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, RetailCVValuationStepTwo);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }

        } else if (step.equals("2")) {
            RetailCVValuationStepThree RetailCVValuationStepThree = new RetailCVValuationStepThree();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, RetailCVValuationStepThree);
            ft.commit();

        }
    }

    /**
     * Follows the same step rules for "0" to "2" with the two-wheeler fragments; any other step
     * value changes nothing.
     */
    public static void loadPage2W(String step) {
        if (step.equals("0")) {
            ValuationStepOne2w ValuationStepOne2w = new ValuationStepOne2w();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOne2w);
            ft.commit();

        } else if (step.equals("1")) {
            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                RetailTwoValuationStepTwo RetailTwoValuationStepTwo = new RetailTwoValuationStepTwo();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, RetailTwoValuationStepTwo);
                ft.commit();

            } else {


                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {
                            RetailTwoValuationStepTwo RetailTwoValuationStepTwo = new RetailTwoValuationStepTwo();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, RetailTwoValuationStepTwo);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }

        } else if (step.equals("2")) {
            RetailTwoValuationStepThree RetailTwoValuationStepThree = new RetailTwoValuationStepThree();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, RetailTwoValuationStepThree);
            ft.commit();

        }
    }

    /**
     * Unlike the other loaders, step "1" acts only when stepDetail is not "2", showing the
     * image/valuate dialog; when it is "2", no screen changes.
     */
    public static void loadPage3WL(String step) {
        if (step.equals("0")) {
            ValuationStepOne3wL ValuationStepOne3wL = new ValuationStepOne3wL();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOne3wL);
            ft.commit();
        } else if (step.equals("1")) {
            if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {


                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {

                            ValuationStepTwo3wl ValuationStepTwo3wl = new ValuationStepTwo3wl();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, ValuationStepTwo3wl);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }
        } else if (step.equals("2")) {
            ValuationStepThree3wl ValuationStepThree3wl = new ValuationStepThree3wl();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepThree3wl);
            ft.commit();
        }
    }

    /**
     * Follows the same step rules for "0" to "2" with the three-wheeler passenger fragments; a
     * stepDetail of "2" opens ValuationStepTwo3wp directly.
     */
    public static void loadPage3WP(String step) {
        if (step.equals("0")) {
            ValuationStepOne3wPsgr ValuationStepOne3wPsgr = new ValuationStepOne3wPsgr();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOne3wPsgr);
            ft.commit();
        } else if (step.equals("1")) {
            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                ValuationStepTwo3wp ValuationStepTwo3wpp = new ValuationStepTwo3wp();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, ValuationStepTwo3wpp);
                ft.commit();
            } else {

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {

                            ValuationStepTwo3wp ValuationStepTwo3wpp = new ValuationStepTwo3wp();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, ValuationStepTwo3wpp);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }
        } else if (step.equals("2")) {
            ValuationStepThree3wp ValuationStepThree3wp = new ValuationStepThree3wp();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepThree3wp);
            ft.commit();
        }
    }

    /**
     * Follows the same step rules for "0" to "2" with the FE fragments; any other step value
     * changes nothing.
     */
    public static void loadPageFE(String step) {
        if (step.equals("0")) {
            ValuationStepOneFE ValuationStepOneFE = new ValuationStepOneFE();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOneFE);
            ft.commit();

        } else if (step.equals("1")) {
            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                RetailFEValuationStepTwo RetailFEValuationStepTwo = new RetailFEValuationStepTwo();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, RetailFEValuationStepTwo);
                ft.commit();
            } else {


                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {

                            RetailFEValuationStepTwo RetailFEValuationStepTwo = new RetailFEValuationStepTwo();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, RetailFEValuationStepTwo);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }

        } else if (step.equals("2")) {
            RetailFEValuationStepThree RetailFEValuationStepThree = new RetailFEValuationStepThree();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, RetailFEValuationStepThree);
            ft.commit();

        }
    }

    /**
     * Follows the same step rules for "0" to "2" with the CE fragments; any other step value
     * changes nothing.
     */
    public static void loadPageCE(String step) {
        if (step.equals("0")) {
            ValuationStepOneCE ValuationStepOneCE = new ValuationStepOneCE();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepOneCE);
            ft.commit();

        } else if (step.equals("1")) {
            if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {

                ValuationStepTwoCE ValuationStepTwoCE = new ValuationStepTwoCE();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, ValuationStepTwoCE);
                ft.commit();
            } else {



                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image", (dialog, which) -> {
                            ViewImageDialog viewImageDialog = new ViewImageDialog(context, activity);
                            viewImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            viewImageDialog.show();
                        })
                        .setNegativeButton("Valuate Now", (dialog, which) -> {

                            ValuationStepTwoCE ValuationStepTwoCE = new ValuationStepTwoCE();
                            FragmentTransaction ft = fragmentM.beginTransaction();
                            ft.replace(R.id.frame, ValuationStepTwoCE);
                            ft.commit();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();


            }

        } else if (step.equals("2")) {
            ValuationStepThreeCE ValuationStepThreeCE = new ValuationStepThreeCE();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, ValuationStepThreeCE);
            ft.commit();

        }
    }

    /**
     * Shown by EditPI when device location is off; the settings button opens the system
     * location-source screen, and cancel just closes the dialog.
     */
    private void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(R.string.GPSAlertDialogTitle);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.GPSAlertDialogMessage);

        // On pressing Settings button
        alertDialog.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);

            }

        });

        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shown by EditPI when location is on but automatic time is off; the settings button opens the
     * system date settings.
     */
    private void showSettingsAlertautoDate() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(R.string.DateAlertDialogTitle);

        // Setting Dialog Message
        alertDialog.setMessage(R.string.DateAlertDialogMessage);

        // On pressing Settings button
        alertDialog.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(intent);

            }

        });

        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Builds the access token and "lead_id" body. Any put failure is logged and the object is
     * returned as built so far, never null.
     */
    public JSONObject jsonMakeRemarks(String leadid) {

        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj = new JSONObject();
            jsonObj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonObj.put("lead_id", leadid);

        } catch (Exception e) {
            Log.i(TAG, "jsonMakeRemarks: ");
        }
        return jsonObj;
    }

    /**
     * Same body shape as jsonMakeRemarks, but the id goes under "cd_id"; the view-report button
     * passes it the row's lead id.
     */
    private JSONObject jsonMakeRemarks1(String cdId) {

        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj = new JSONObject();
            jsonObj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            jsonObj.put("cd_id", cdId);

        } catch (Exception e) {
            Log.i(TAG, "jsonMakeRemarks: ");
        }
        return jsonObj;
    }

    /**
     * Body for the "ProspectNumber" call; unlike the remarks builders, it carries no access token,
     * only "lead_id" and "prospect_no".
     */
    private JSONObject getJson(String lead_id,String prospectNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lead_id", lead_id);
            jsonObject.put("prospect_no", prospectNo);
        } catch (Exception e) {
            Log.i(TAG, "getJson: " + e.getMessage());
        }
        return jsonObject;
    }
    /**
     * Looks up each row's views once when the row is inflated, so onBindViewHolder only sets
     * values and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQCRegNoRej;
        private TextView tvQCIDRej;
        private TextView tvQCMMVRej;
        private TextView tvQCNoofStarRej;
        private Button butQCViewReportRej;
        private Button butQCRemarkRej;
        private CheckBox checkbox;
        private RatingBar ratingBarRej;
        private Button butQCProspectNumber;

        public MyViewHolder(View view) {
            super(view);

            tvQCRegNoRej = view.findViewById(R.id.tvQCRegNoRej);
            tvQCIDRej = view.findViewById(R.id.tvQCIDRej);
            tvQCMMVRej = view.findViewById(R.id.tvQCMMVRej);
            tvQCNoofStarRej = view.findViewById(R.id.tvQCNoofStarRej);
            butQCViewReportRej = view.findViewById(R.id.butQCViewReportRej);
            butQCRemarkRej = view.findViewById(R.id.butQCRemarkRej);
            // This id comes from the appcompat library's R rather than the app's R, so the row
            // layout must use that id for the lookup to succeed.
            checkbox = view.findViewById(androidx.appcompat.R.id.checkbox);
            ratingBarRej = view.findViewById(R.id.ratingBarRej);
            butQCProspectNumber = view.findViewById(R.id.butQCProspectNumber);
        }


    }
}
