/*
 * Shows QC-pending jobs in a RecyclerView and, from each row, opens the job's report in
 * CompleteWebview or reopens the job at its first valuation step. A button click reads the
 * LoginType preference and finds the full JSON record in QCPendingList.jObj, matching on the text
 * after the first space of the row's ID. It then takes the retail path (Mainscreen fields and the
 * loadPage methods here) or the PI path (PIMainscreen fields and the PIMyJobFragment loaders). The
 * Activity, Context and FragmentManager are static and set by the constructor, so the static
 * loaders work only after an adapter is built, and each new adapter overwrites the previous
 * values. Every step screen is shown by replacing the content of R.id.frame.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.dialog.ViewImageDialog;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.QCPendingList;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailCVValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFEValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailTwoValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.RetailValuationStepFour;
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
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQcPending extends RecyclerView.Adapter<MyQcPending.MyViewHolder>{


    /**
     * Log tag from the runtime class, so it reads "MyQcPending" here and a subclass's own name in
     * any subclass.
     */
    String TAG=getClass().getSimpleName();
    /**
     * Static so the static loadPage methods can reach it; it holds the Activity passed to the most
     * recent constructor call and serves preferences, dialogs and activity starts.
     */
    static Activity activity;
    /**
     * Shared by every loader to swap fragments into R.id.frame; null until the first adapter is
     * constructed, then replaced by each later one.
     */
    public static FragmentManager fragmentM;

    /**
     * Looks up the row's views once per inflated row, so onBindViewHolder can refill them on each
     * reuse without searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvQCRegNo,tvQCID,tvQCMMV,tvQCNoofStar;
        public Button butQCViewReport,butQCEdit;
        public RatingBar ratingBarAppr;

        public MyViewHolder(View view) {
            super(view);
            tvQCRegNo = (TextView)view.findViewById(R.id.tvQCRegNo);
            tvQCID = (TextView)view.findViewById(R.id.tvQCID);
            tvQCMMV = (TextView)view.findViewById(R.id.tvQCMMV);
            tvQCNoofStar = (TextView)view.findViewById(R.id.tvQCNoofStar);
            butQCViewReport = (Button)view.findViewById(R.id.butQCViewReport);
            butQCEdit = (Button)view.findViewById(R.id.butQCEdit);
            ratingBarAppr = view.findViewById(R.id.ratingBarAppr);
        }
    }

    /**
     * Held by reference to the caller's list, not copied; getItemCount and onBindViewHolder read
     * it directly, so changes to it must be reported to the adapter before RecyclerView next
     * binds.
     */
    private final List<MyQc> MyQcJobList;

    /**
     * Must run before any static loader, because it fills activity, context and fragmentM. The
     * fragment must be attached when this is called, because getFragmentManager returns null for a
     * detached fragment.
     */
    public MyQcPending(List<MyQc> moviesList,Fragment myInstanceFragment,Context mycontext,Activity activityQC) {
        Log.i(TAG, "MyQcPending: ");
        this.MyQcJobList = moviesList;
        // Sets the static context declared lower down; the loaders build their AlertDialogs on it,
        // and the edit paths use it for Toasts and system services.
        context=mycontext;
        fragmentM=myInstanceFragment.getFragmentManager();
        activity=activityQC;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached (false), so the row gets the RecyclerView's
        // layout params and RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_qc_pending, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // myJob is final so both click listeners created below capture this row's job; a rebind to
        // another position creates fresh listeners for that job.
        final MyQc myJob = MyQcJobList.get(position);
        holder.tvQCNoofStar.setText(myJob.getStars());
        holder.tvQCRegNo.setText(myJob.getVehiNo());
        // The full ID shown here is also the lookup key: both button handlers split it and use its
        // second token to find the JSON record.
        holder.tvQCID.setText(myJob.getID());
        holder.tvQCMMV.setText(myJob.getMakeModelVariant());
        try{
            // INVISIBLE hides both buttons but keeps their space in the row; the listeners set
            // below stay attached to them.
            holder.butQCEdit.setVisibility(View.INVISIBLE);
            holder.butQCViewReport.setVisibility(View.INVISIBLE);
            // Stars arrive as text and are parsed as a float, so a value such as "4.5" is
            // accepted. A value that still fails to parse resets the bar's rating to zero.
            holder.ratingBarAppr.setRating(Float.parseFloat(myJob.getStars()));
        }catch (Exception e){
            holder.ratingBarAppr.setRating(0);
        }
        holder.butQCViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONArray jsarray;

                    // Retail logins (LoginType "1") keep their rows under "result"; every other
                    // type reads "msg". jObj is QCPendingList's static response, and a missing key
                    // throws JSONException, which skips the whole scan.
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")){//RETAIL
                        jsarray = QCPendingList.jObj.getJSONArray("result");
                    }else {//PI
                        jsarray = QCPendingList.jObj.getJSONArray("msg");
                    }
                    // The row's MyQc supplies only the ID; the report link and ids come from these
                    // records. The loop does not stop at a match, so each record with the same
                    // number starts its own activity.
                    for (int i=0;i<jsarray.length();i++){
                        String reqno="";
                        String cdID="";
                        // Each element is read back as text and parsed into a separate JSONObject
                        // before its fields are read.
                        JSONObject jObj1 = new JSONObject(jsarray.getString(i));
                        // The match key depends on the login type: "1" uses lead_reqno, "4" uses
                        // cd_refno and also keeps cd_id for the URL, and any other type uses
                        // int_refno. A record without its key throws JSONException and ends the
                        // scan.
                        switch (Util.getstringvaluefromkey(activity, "LoginType")) {
                            case "1":
                                reqno = jObj1.getString("lead_reqno");
                                break;
                            case "4":
                                reqno = jObj1.getString("cd_refno");
                                cdID=jObj1.getString("cd_id");
                                break;
                            default:
                                reqno = jObj1.getString("int_refno");
                                break;
                        }
                        // Splits on single spaces and compares token 1, the text after the first
                        // space. For example, ID "QC 1024" gives ["QC","1024"] and matches a
                        // record whose number is "1024". getID() must contain a space, because
                        // without one the array has a single element.
                        String []idRights=myJob.getID().split(" ");

                        Log.e(TAG, idRights[1]+" - " +reqno);
                        if (idRights[1].equals(reqno)) {
                            Intent intent = new Intent(activity,CompleteWebview.class);
                            // Type "4" builds the report URL itself from the Base64 of cd_id;
                            // other types open the row's "reportlink". Example: cd_id "12" encodes
                            // to "MTI=". Base64.NO_WRAP adds no line break, and the result is
                            // joined onto REPORT_GENERATE_URL.
                            if (Util.getstringvaluefromkey(activity,"LoginType").equals("4")) {
                                String base64="";
                                try {
                                    // The try exists because the getBytes(String) overload
                                    // declares the checked UnsupportedEncodingException; UTF-8 is
                                    // supported on every Java platform.
                                    base64 = Base64.encodeToString(cdID.getBytes("UTF-8"), Base64.NO_WRAP);
                                    Log.i("Base 64 ", base64);


                                }catch (UnsupportedEncodingException e){
                                    e.printStackTrace();
                                }
                                // Joined with no separator, so REPORT_GENERATE_URL has to end
                                // exactly where the encoded id belongs.
                                intent.putExtra("url", Util.REPORT_GENERATE_URL+base64);
                            }else{
                                // getString throws JSONException if reportlink is absent, which
                                // ends the scan before this record's activity is started.
                                intent.putExtra("url", jObj1.getString("reportlink"));
                            }
                            // overridePendingTransition must come right after startActivity to
                            // apply to that launch; it replaces the default animation with the
                            // AppCompat fade in and fade out.
                            activity.startActivity(intent);
                            activity.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);

                        }
                    }
                } catch (JSONException e) {
                    // Any JSONException, from the array lookup or from a record, is only printed;
                    // the user sees nothing and no later records are checked.
                    e.printStackTrace();
                }
            }
        });
        holder.butQCEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Uses the same lookup as the report button, except that only LoginType "1"
                    // matches on lead_reqno; "4" and every other type match on int_refno here.
                    JSONArray jsarray;
                    if (Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                        jsarray = QCPendingList.jObj.getJSONArray("result");
                    }else {
                        jsarray = QCPendingList.jObj.getJSONArray("msg");
                    }
                    for (int i=0;i<jsarray.length();i++){
                        String reqno="";
                        JSONObject jObj1 = new JSONObject(jsarray.getString(i));
                        switch (Util.getstringvaluefromkey(activity, "LoginType")) {
                            case "1":
                                reqno = jObj1.getString("lead_reqno");
                                break;
                            default:
                                reqno = jObj1.getString("int_refno");
                                break;
                        }
                        String []idRights=myJob.getID().split(" ");

                        Log.e(TAG, idRights[1]+" - " +reqno);
                        if (idRights[1].equals(reqno)) {
                            // stepPlace is written before either edit path runs, so it is already
                            // stored when their step fragments are created.
                            Util.setvalueAgainstKey(activity,"stepPlace","4");
                            // Retail logins rebuild Mainscreen's state; all other types, including
                            // "4", go through EditPI.
                            if (Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                                EditRetailRepo(jObj1);
                            }else {
                                EditPI(jObj1);
                            }
                        }
                    }
                }catch (JSONException e){
                    // As with the report button, a JSON failure is only printed and the remaining
                    // records are not checked.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reopens a retail job: clears saved step data, marks the flow as coming from QC, copies the
     * record into Mainscreen's static fields, then calls the loader for its vehicle category.
     */
    public  void EditRetailRepo(JSONObject jObj){
        // Blanks the stored values for steps one to four, so none from an earlier job remain under
        // these keys.
        Util.setvalueAgainstKey(activity, "step1final", "");
        Util.setvalueAgainstKey(activity, "step2final", "");
        Util.setvalueAgainstKey(activity, "step3final", "");
        Util.setvalueAgainstKey(activity, "step4final", "");

        Util.setvalueAgainstKey(activity, "fromQC", "True");
        try {

            // Requests killBackgroundProcesses for every installed package except this app's own.
            // That call needs the KILL_BACKGROUND_PROCESSES permission; any exception in this
            // block, such as a SecurityException, is logged and the edit carries on.
            PackageManager pm = activity.getPackageManager();
            // get a list of installed apps.
            List<ApplicationInfo> packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String myPackage = activity.getApplicationContext().getPackageName();
            for (ApplicationInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(myPackage))
                    continue;
                mActivityManager.killBackgroundProcesses(packageInfo.packageName);
            }

        }catch(Exception e){
            Log.e(TAG, e.toString());
        }

        // optString gives "" for a missing key, so a sparse record never throws here. An absent
        // vehicle_cat leaves strCategory empty, which matches no case below and shows the Toast.
        Mainscreen.strLeadId = jObj.optString("lead_id");
        Mainscreen.strLeadReq = jObj.optString("lead_reqno");
        Mainscreen.strVehiType = jObj.optString("vehicle_type");
        Mainscreen.strCategory = jObj.optString("vehicle_cat");
        // Fixed at "0", so each loader called below opens the step-one fragment for its category.
        Mainscreen.strLeadStep = "0";
        Mainscreen.strIs_gps = jObj.optString("is_gps");
        Mainscreen.strFee_Type = jObj.optString("buyer_fees");
        Mainscreen.strComp_Name = jObj.optString("ai_comp_name");

        Util.setvalueAgainstKey(activity, "stepDetail", "1");

            // Categories "1" to "6" map to loadPage2W, the 3W loaders, loadPageFW, loadPageCV,
            // loadPageFE and loadPageCE in that order; any other value shows "Under Construction".
            if (Mainscreen.strCategory.equals("1"))
                    loadPage2W(Mainscreen.strLeadStep);
            else if (Mainscreen.strCategory.equals("2")) {
                // vehi_3w_type is read for category "2", but strLeadStep is "0", so the step test
                // is false and loadPage3WP runs whatever the type.
                Mainscreen.str3WVehiType = jObj.optString("vehi_3w_type");
                if (Mainscreen.strLeadStep.equals("2") && (Mainscreen.str3WVehiType.equals("1") || Mainscreen.str3WVehiType.equals("2"))) {
                    loadPage3WL(Mainscreen.strLeadStep);
                } else
                    loadPage3WP(Mainscreen.strLeadStep);
            } else if (Mainscreen.strCategory.equals("3"))
                loadPageFW(Mainscreen.strLeadStep);
            else if (Mainscreen.strCategory.equals("4"))
                loadPageCV(Mainscreen.strLeadStep);
            else if (Mainscreen.strCategory.equals("5"))
                loadPageFE(Mainscreen.strLeadStep);
            else if (Mainscreen.strCategory.equals("6"))
                loadPageCE(Mainscreen.strLeadStep);
            else
                Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reopens a PI job. It clears the PI step data, runs the same process-killing loop as
     * EditRetailRepo and deletes the cache. PIMainscreen is filled and a loader called only when
     * location and automatic time are both on.
     */
    public void EditPI(JSONObject jObj){
        Util.setvalueAgainstKey(activity,
                "step1finalPI","");
        Util.setvalueAgainstKey(activity,
                "step2finalPI","");
        Util.setvalueAgainstKey(activity,
                "step3finalPI","");
        Util.setvalueAgainstKey(activity,
                "step4finalPI","");
        try{

            PackageManager pm = activity.getPackageManager();
            // get a list of installed apps.
            List<ApplicationInfo> packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String myPackage = activity.getApplicationContext().getPackageName();
            for (ApplicationInfo packageInfo : packages) {
                if(packageInfo.packageName.equals(myPackage)) continue;
                mActivityManager.killBackgroundProcesses(packageInfo.packageName);
            }
            // Inside the same try as the kill loop, so an exception there skips this cache
            // deletion.
            Util.deleteCache(context);

        }catch (Exception e){
            Log.e(TAG, e.toString());
        }

        // Location is checked first, then automatic time. A failed check shows the matching
        // settings dialog and leaves PIMainscreen untouched; nothing reruns this method, so the
        // user must tap Edit again after changing the setting.
        if (Util.isDeviceLocationEnabled(context)) {
            if (Util.isTimeAutomatic(context)) {


                // int_id and int_refno fill the same lead id and request number fields that
                // lead_id and lead_reqno fill in the retail path.
                PIMainscreen.strLeadId = jObj.optString("int_id");
                PIMainscreen.strLeadReq = jObj.optString("int_refno");
                // strCategory and strVehCategoty both come from veh_cat; only strVehCategoty
                // drives the dispatch below.
                PIMainscreen.strCategory = jObj.optString("veh_cat");
                PIMainscreen.strVehCategoty = jObj.optString("veh_cat");
                PIMainscreen.strLeadStep = "0";
                PIMainscreen.strClient=jObj.optString("ins_division_name");

                // Stored as "0", the same step value handed to the PIMyJobFragment loader.
                Util.setvalueAgainstKey(activity, "stepDetailPI", PIMainscreen.strLeadStep);

                // "1", "2" and "3" each have their own loader, while "4", "5" and "6" all reach
                // loadPageCVPI through the combined test. Any other value, including "" from a
                // missing veh_cat, shows the Toast.
                if (PIMainscreen.strVehCategoty.equals("1"))
                    PIMyJobFragment.loadPage2WPI(PIMainscreen.strLeadStep);
                else if (PIMainscreen.strVehCategoty.equals("2"))
                    PIMyJobFragment.loadPage3WPI(PIMainscreen.strLeadStep);
                else if (PIMainscreen.strVehCategoty.equals("3"))
                    PIMyJobFragment.loadPageFWPI(PIMainscreen.strLeadStep);
                else if (PIMainscreen.strVehCategoty.equals("4") || PIMainscreen.strVehCategoty.equals("5") || PIMainscreen.strVehCategoty.equals("6"))
                    PIMyJobFragment.loadPageCVPI(PIMainscreen.strLeadStep);
                else if (PIMainscreen.strVehCategoty.equals("5"))
                    PIMyJobFragment.loadPageFEPI(PIMainscreen.strLeadStep);
                else if (PIMainscreen.strVehCategoty.equals("6"))
                    PIMyJobFragment.loadPageCEPI(PIMainscreen.strLeadStep);
                else
                    Toast.makeText(context, "Under Construction", Toast.LENGTH_SHORT).show();

            }
            else
                showSettingsAlertautoDate();
        }else
            showSettingsAlert();

    }

    @Override
    public int getItemCount() {
        // Read each time RecyclerView asks, so it always reflects the list's current size.
        return MyQcJobList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Static like activity and fragmentM and set by the constructor. The loaders build their
     * AlertDialogs on it, and the edit paths use it for Toasts and system services.
     */
    private static Context context;

    /**
     * Shows one FW step by tab: "0" step one, "1" step two, possibly behind a dialog, "2" step
     * three, "3" step four; any other value does nothing. Each branch replaces R.id.frame through
     * the static fragmentM with no back-stack entry, and the commit is applied asynchronously.
     */
    public static void loadPageFW(String showTab) {

        if (showTab.equals("0")) {
            ValuationStepOne4W profileFragment = new ValuationStepOne4W();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        } else if (showTab.equals("1")) {
            // Unless stepDetail is "2", a dialog titled with Mainscreen.strLeadReq offers View
            // Image, which opens ViewImageDialog, or Valuate Now, which opens step two. With "2",
            // step two opens at once.
            if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                new AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                        // Clears the dialog window's background so only the
                                        // dialog's own layout is drawn.
                                        newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        newFragment.show();
                                    }
                                })
                        .setNegativeButton("Valuate Now",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        RetailFWValuationStepTwo profileFragment = new RetailFWValuationStepTwo();
                                        FragmentTransaction transaction = fragmentM.beginTransaction();
                                        transaction.replace(R.id.frame, profileFragment);
                                        transaction.commit();

                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            } else {
                RetailFWValuationStepTwo profileFragment = new RetailFWValuationStepTwo();
                FragmentTransaction transaction = fragmentM.beginTransaction();
                transaction.replace(R.id.frame,
                        profileFragment);
                transaction.commit();
            }
        } else if (showTab.equals("2")) {
            RetailFWValuationStepThree profileFragment = new RetailFWValuationStepThree();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        } else if (showTab.equals("3")) {
            RetailValuationStepFour profileFragment = new RetailValuationStepFour();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        }
    }

    /**
     * Same structure and dialog gate as loadPageFW for the CV fragments, but with no "3" case;
     * tabs outside "0" to "2" do nothing.
     */
    public static void loadPageCV(String showTab) {

        if (showTab.equals("0")) {
            ValuationStepOneCV profileFragment = new ValuationStepOneCV();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        } else if (showTab.equals("1")) {
            if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                new AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                        newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        newFragment.show();
                                    }
                                })
                        .setNegativeButton("Valuate Now",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        RetailCVValuationStepTwo profileFragment = new RetailCVValuationStepTwo();
                                        FragmentTransaction transaction = fragmentM.beginTransaction();
                                        transaction.replace(R.id.frame, profileFragment);
                                        transaction.commit();

                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            } else {
                RetailCVValuationStepTwo profileFragment = new RetailCVValuationStepTwo();
                FragmentTransaction transaction = fragmentM.beginTransaction();
                transaction.replace(R.id.frame,
                        profileFragment);
                transaction.commit();
            }
        } else if (showTab.equals("2")) {
            RetailCVValuationStepThree profileFragment = new RetailCVValuationStepThree();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        }
    }

    /**
     * Same structure and dialog gate for the 2W fragments, covering tabs "0" to "2".
     */
    public static void loadPage2W(String showTab) {

        if (showTab.equals("0")) {
            ValuationStepOne2w profileFragment = new ValuationStepOne2w();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        } else if (showTab.equals("1")) {
            if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                new AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                        newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        newFragment.show();
                                    }
                                })
                        .setNegativeButton("Valuate Now",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        RetailTwoValuationStepTwo profileFragment = new RetailTwoValuationStepTwo();
                                        FragmentTransaction transaction = fragmentM.beginTransaction();
                                        transaction.replace(R.id.frame, profileFragment);
                                        transaction.commit();

                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            } else {
                RetailTwoValuationStepTwo profileFragment = new RetailTwoValuationStepTwo();
                FragmentTransaction transaction = fragmentM.beginTransaction();
                transaction.replace(R.id.frame,
                        profileFragment);
                transaction.commit();
            }
        } else if (showTab.equals("2")) {
            RetailTwoValuationStepThree profileFragment = new RetailTwoValuationStepThree();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        }
    }

    /**
     * Loader for the 3wL fragments, with tabs "0" to "2".
     */
    public static void loadPage3WL(String showTab) {

        if (showTab.equals("0")) {
            ValuationStepOne3wL profileFragment = new ValuationStepOne3wL();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        } else if (showTab.equals("1")) {
            // This branch has no else: when stepDetail is "2", tab "1" shows neither the dialog
            // nor step two, and the screen stays as it is.
            if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                new AlertDialog.Builder(context)
                        .setTitle("Req ID : " + Mainscreen.strLeadReq)
                        .setPositiveButton("View Image",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                        newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        newFragment.show();
                                    }
                                })
                        .setNegativeButton("Valuate Now",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ValuationStepTwo3wl profileFragment = new ValuationStepTwo3wl();
                                        FragmentTransaction transaction = fragmentM.beginTransaction();
                                        transaction.replace(R.id.frame, profileFragment);
                                        transaction.commit();

                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }

        } else if (showTab.equals("2")) {
            ValuationStepThree3wl profileFragment = new ValuationStepThree3wl();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame,
                    profileFragment);
            transaction.commit();
        }
    }

    /**
     * Same tab mapping as the loaders above, written as a switch; a null showTab throws
     * NullPointerException here, just as equals does in the if-chains.
     */
    public static void loadPage3WP(String showTab) {

        switch (showTab) {
            // The braces scope profileFragment and transaction to this case. Case "2" shares the
            // switch's block, so it declares distinct names, profileFragment1 and transaction1.
            case "0": {
                ValuationStepOne3wPsgr profileFragment = new ValuationStepOne3wPsgr();
                FragmentTransaction transaction = fragmentM
                        .beginTransaction();
                transaction.replace(R.id.frame,
                        profileFragment);
                transaction.commit();
                break;
            }
            case "1":
                if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                    new AlertDialog.Builder(context)
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                            newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            newFragment.show();
                                        }
                                    })
                            .setNegativeButton("Valuate Now",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            ValuationStepTwo3wp profileFragment = new ValuationStepTwo3wp();
                                            FragmentTransaction transaction = fragmentM
                                                    .beginTransaction();
                                            transaction.replace(R.id.frame, profileFragment);
                                            transaction.commit();

                                        }
                                    })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                } else {
                    ValuationStepTwo3wp profileFragment = new ValuationStepTwo3wp();
                    FragmentTransaction transaction = fragmentM
                            .beginTransaction();
                    transaction.replace(R.id.frame,
                            profileFragment);
                    transaction.commit();
                }
                break;
            case "2":
                ValuationStepThree3wp profileFragment1 = new ValuationStepThree3wp();
                FragmentTransaction transaction1 = fragmentM
                        .beginTransaction();
                transaction1.replace(R.id.frame,
                        profileFragment1);
                transaction1.commit();
                break;
        }
    }

    /**
     * Same switch layout and dialog gate for the FE fragments; tabs other than "0" to "2" fall
     * through and do nothing.
     */
    public static void loadPageFE(String showTab) {

        switch (showTab) {
            case "0": {
                ValuationStepOneFE profileFragment = new ValuationStepOneFE();
                FragmentTransaction transaction = fragmentM
                        .beginTransaction();
                transaction.replace(R.id.frame,
                        profileFragment);
                transaction.commit();
                break;
            }
            case "1":
                if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                    new AlertDialog.Builder(context)
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                            newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            newFragment.show();
                                        }
                                    })
                            .setNegativeButton("Valuate Now",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            RetailFEValuationStepTwo profileFragment = new RetailFEValuationStepTwo();
                                            FragmentTransaction transaction = fragmentM
                                                    .beginTransaction();
                                            transaction.replace(R.id.frame, profileFragment);
                                            transaction.commit();

                                        }
                                    })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                } else {
                    RetailFEValuationStepTwo profileFragment = new RetailFEValuationStepTwo();
                    FragmentTransaction transaction = fragmentM
                            .beginTransaction();
                    transaction.replace(R.id.frame,
                            profileFragment);
                    transaction.commit();
                }
                break;
            case "2":
                RetailFEValuationStepThree profileFragment1 = new RetailFEValuationStepThree();
                FragmentTransaction transaction1 = fragmentM
                        .beginTransaction();
                transaction1.replace(R.id.frame,
                        profileFragment1);
                transaction1.commit();
                break;
        }
    }

    /**
     * Same switch layout and dialog gate for the CE fragments; tabs other than "0" to "2" do
     * nothing.
     */
    public static void loadPageCE(String showTab) {

        switch (showTab) {
            case "0": {
                ValuationStepOneCE profileFragment = new ValuationStepOneCE();
                FragmentTransaction transaction = fragmentM
                        .beginTransaction();
                transaction.replace(R.id.frame,
                        profileFragment);
                transaction.commit();
                break;
            }
            case "1":
                if (!Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                    new AlertDialog.Builder(context)
                            .setTitle("Req ID : " + Mainscreen.strLeadReq)
                            .setPositiveButton("View Image",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            ViewImageDialog newFragment = new ViewImageDialog(context, activity);
                                            newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            newFragment.show();
                                        }
                                    })
                            .setNegativeButton("Valuate Now",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            ValuationStepTwoCE profileFragment = new ValuationStepTwoCE();
                                            FragmentTransaction transaction = fragmentM
                                                    .beginTransaction();
                                            transaction.replace(R.id.frame, profileFragment);
                                            transaction.commit();

                                        }
                                    })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                } else {
                    ValuationStepTwoCE profileFragment = new ValuationStepTwoCE();
                    FragmentTransaction transaction = fragmentM
                            .beginTransaction();
                    transaction.replace(R.id.frame,
                            profileFragment);
                    transaction.commit();
                }
                break;
            case "2":
                ValuationStepThreeCE profileFragment1 = new ValuationStepThreeCE();
                FragmentTransaction transaction1 = fragmentM
                        .beginTransaction();
                transaction1.replace(R.id.frame,
                        profileFragment1);
                transaction1.commit();
                break;
        }
    }

    /**
     * Platform AlertDialog, not AppCompat, built on the static activity. Settings opens the system
     * location source screen and Cancel only dismisses; neither button resumes the edit.
     */
    public void showSettingsAlert() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.GPSAlertDialogTitle);
        alertDialog.setMessage(R.string.GPSAlertDialogMessage);
        alertDialog.setPositiveButton(R.string.action_settings,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    }
                });
        alertDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Same dialog shape as showSettingsAlert for the automatic time check; its Settings button
     * opens the system date and time screen instead.
     */
    public void showSettingsAlertautoDate() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.DateAlertDialogTitle);
        alertDialog.setMessage(R.string.DateAlertDialogMessage);
        alertDialog.setPositiveButton(R.string.action_settings,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_DATE_SETTINGS);
                        activity.startActivity(intent);
                    }
                });
        alertDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        // Showing Alert Message
        alertDialog.show();
    }


}
