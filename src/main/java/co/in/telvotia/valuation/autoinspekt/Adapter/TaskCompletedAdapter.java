/*
 * Binds a list of completed inspection records (MyQc) to RecyclerView rows, showing each record's
 * vehicle number, ID, model text and star rating. It also wires three row actions: share report
 * links through a send intent, download the PDF through DownloadManager, and open the report in
 * CompleteWebview. All three look the row up in the static JSON held by ReportCompletedList.jObj,
 * picking the array key and the reference field from the stored LoginType preference. They match
 * an entry by the second space-separated token of the row's ID. The share action reaches that JSON
 * through getViewLink and getDownloadLink, while the download and view handlers repeat the same
 * lookup inline, so a change to the matching or link rules must be made in all four places.
 * Preferences are read through Util on every bind and every click, so a changed setting takes
 * effect on the next bind or click.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.ReportCompletedList;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskCompletedAdapter extends RecyclerView.Adapter<TaskCompletedAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so binding and getItemCount see the caller's list as it
     * currently is; the caller must use RecyclerView's notify methods after changing it.
     */
    private final List<MyQc> MyQcJobList;
    /**
     * Set by the constructor and held by this adapter instance only.
     */
    private Activity activity;
    private static JSONObject jObj;
    String TAG = this.getClass().getSimpleName();

    /**
     * Looks each row view up once per inflated layout, so onBindViewHolder can refill recycled
     * rows without repeated findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQCRegNo, tvQCID, tvQCMMV;
        private RatingBar ratingBarAppr;
        private ImageView  butQCViewReport, butSendReport, butDownloadReport;
        private LinearLayout llQC;
        private TextView tvQCNoofStar;
        public MyViewHolder(View view){
            super(view);
            tvQCRegNo = (TextView)view.findViewById(R.id.tvQCRegNo);
            tvQCID = (TextView)view.findViewById(R.id.tvQCID);
            tvQCMMV = (TextView)view.findViewById(R.id.tvQCMMV);
            tvQCNoofStar = (TextView)view.findViewById(R.id.tvQCNoofStar);
            butQCViewReport = (ImageView) view.findViewById(R.id.butQCViewReport);
            butSendReport = view.findViewById(R.id.butSendReport);
            // The layout id is butDownloadToAction; this is the button the download handler below
            // is attached to.
            butDownloadReport = (ImageView) view.findViewById(R.id.butDownloadToAction);
            ratingBarAppr = view.findViewById(R.id.ratingBarAppr);
            llQC = view.findViewById(R.id.llQC);
        }
    }

    /**
     * Keeps the list and the activity; the activity is the context for Util preference reads,
     * package queries, activity launches and the download service.
     */
    public TaskCompletedAdapter(List<MyQc>MyQcJobList, Fragment f, Context mContext, Activity activity) {
        Log.i(TAG, "TaskCompletedAdapter: ");
        this.MyQcJobList = MyQcJobList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_completed, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every listener below captures this qc, so a recycled row acts on the record it was last
        // bound to.
        final MyQc qc = MyQcJobList.get(position);
        holder.tvQCNoofStar.setText(qc.getStars());
        holder.tvQCRegNo.setText(qc.getVehiNo());
        holder.tvQCID.setText(qc.getID());
        holder.tvQCMMV.setText(qc.getMakeModelVariant());
        try {
            // If getStars() is not a number, the error is logged and the bar is cleared to zero.
            // The text above still shows the raw value.
            holder.ratingBarAppr.setRating(Float.parseFloat(qc.getStars()));
        } catch (Exception e) {
            holder.ratingBarAppr.setRating(0);
            Log.i(TAG, "onBindViewHolder: " +e.getMessage());
        }
        Log.e(TAG, "alex-Auc_Status "+qc.getAuc_Status() );

        // The report_enabled branch below sets this same button's visibility in both of its cases,
        // so the download button's final state is decided there and this check only sets an
        // interim value.
        if(qc.getAuc_Status().equals("1")){
            holder.butDownloadReport.setVisibility(View.VISIBLE);
        }else {
            holder.butDownloadReport.setVisibility(View.GONE);
        }

        Util.getstringvaluefromkey(activity,"usertype");
        Util.getstringvaluefromkey(activity,"clientid");

        // The value in url is compared as a flag: exactly "1" shows all three report buttons, and
        // any other value hides all three.
        String url = Util.getstringvaluefromkey(activity,"report_enabled");
        Log.i(TAG, "onBindViewHolder: "+url);
        if (url.equals("1")){
            holder.butQCViewReport.setVisibility(View.VISIBLE);
            holder.butSendReport.setVisibility(View.VISIBLE);
            holder.butDownloadReport.setVisibility(View.VISIBLE);
        }else {
            holder.butQCViewReport.setVisibility(View.GONE);
            holder.butSendReport.setVisibility(View.GONE);
            holder.butDownloadReport.setVisibility(View.GONE);
        }

        holder.butSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: vehicle MH01AB1234 with ID "AI 5678" gives the subject "Autoinspekt -
                // MH01AB1234 - AI 5678".
                String subject = String.format("Autoinspekt - %s - %s",qc.getVehiNo(),qc.getID());
                // Both links are looked up by scanning the shared JSON at click time; when no
                // entry matches, each helper returns an empty string and the body shows an empty
                // link.
                String body = String.format("Dear Client/Executive, \n" +
                        "\n" +
                        "Inspection request for the vehicle %s with Autoinspekt ID %s has been completed\n" +
                        "\n" +
                        "Report Link : %s \n" +
                        "\n" +
                        "PDF Link : %s \n" +
                        "\n" +
                        "\n" +
                        "Regards, \n" +
                        "Autoinspekt Team\n",qc.getVehiNo(),qc.getID(),getViewLink(qc),getDownloadLink(qc));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/html");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
                // Prefer Gmail as the share target when it is installed
                ResolveInfo best = null;
                final List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(shareIntent, 0);
                // The loop does not stop at the first hit, so when several activities match, the
                // last one in the list is chosen.
                for (final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                        best = info;
                // With no match the intent stays implicit and the system picks the receiver; if no
                // app can handle it, startActivity throws ActivityNotFoundException, which this
                // handler does not catch.
                if (best != null)
                    shareIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                activity.startActivity(shareIntent);
            }
        });

        holder.butDownloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        JSONArray jsonArray;
                        // LoginType "1" reads the "result" array and any other value reads "msg";
                        // ReportCompletedList.jObj must already hold the response, otherwise a
                        // null or missing key throws and the outer catch swallows it.
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                            jsonArray = ReportCompletedList.jObj.getJSONArray("result");
                        } else {
                            jsonArray = ReportCompletedList.jObj.getJSONArray("msg");
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is read as a string and parsed again, so an element may
                            // be a JSON object or a string holding JSON.
                            JSONObject json_data = new JSONObject(jsonArray.getString(i));
                            String clientRefNo, clientId;
                            String reportLink = null;
                            String pdfReportLink = null;
                            // The reference field depends on LoginType: "1" uses lead_reqno, "4"
                            // uses cd_refno and also reads cd_id for the link, and anything else
                            // uses int_refno. A missing field throws JSONException, which aborts
                            // the whole loop through the outer catch.
                            switch (Util.getstringvaluefromkey(activity, "LoginType")) {
                                case "1":
                                    clientRefNo = json_data.getString("lead_reqno");
                                    clientId = "";
                                    break;

                                case "4":
                                    clientRefNo = json_data.getString("cd_refno");
                                    clientId = json_data.getString("cd_id");
                                    break;

                                default:
                                    clientRefNo = json_data.getString("int_refno");
                                    clientId = "";
                                    break;
                            }
                            // The row ID must contain a space: for an ID such as "AI 5678", the
                            // token "5678" is compared with the entry's reference. An ID with no
                            // space makes str_id[1] throw, and the handler ends quietly in the
                            // catch. A double space yields an empty second token.
                            String[] str_id = qc.getID().split(" ");
                            Log.e(TAG, str_id[1] + " - " + clientRefNo);
                            // There is no break after a match, so every entry carrying the same
                            // reference starts its own download.
                            if (str_id[1].equals(clientRefNo)) {
                                if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                                    String inputString = clientId;
                                    byte[] utf8Bytes = new byte[0];
                                    String base64InputString = "";
                                    try {
                                        utf8Bytes = inputString.getBytes("UTF-8");
                                        // Flag 0 is Base64.DEFAULT; the view handler encodes with
                                        // NO_WRAP instead.
                                        base64InputString = Base64.encodeToString(utf8Bytes, 0);
                                        Log.i("Base 64 ",base64InputString);

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // For LoginType "4", the link is the encoded cd_id appended to
                                    // Util.REPORT_GENERATE_URL rather than the entry's reportlink.
                                    reportLink = Util.REPORT_GENERATE_URL+base64InputString;
                                } else {
                                    reportLink = json_data.getString("reportlink");
                                }
                                // The PDF link is derived from the view link by text replacement,
                                // and String.replace changes every occurrence. Example: a
                                // default-type link ending "/report/77" becomes "/report/pdf/77";
                                // for type "1", "/report/view/77" becomes "/report/download/77".
                                switch (Util.getstringvaluefromkey(activity, "LoginType")) {
                                    case "1":
                                        pdfReportLink = reportLink.replace("report/view", "report/download");
                                        break;

                                    case "4":
                                        pdfReportLink = reportLink.replace("/report/", "/pdfReport/");
                                        break;

                                    default:
                                        pdfReportLink = reportLink.replace("report/","report/pdf/");
                                        break;
                                }
                                Log.i(TAG, "onClick: " + pdfReportLink);
                                Log.i(TAG, "onClick: " + clientRefNo);
                                Log.i(TAG, "onClick: " + json_data.getString("cus_veh_regno"));
                                // The saved name joins the matched reference and the entry's
                                // cus_veh_regno; reference 5678 and MH01AB1234 give
                                // 5678_MH01AB1234.pdf.
                                downloadFile(pdfReportLink, clientRefNo + "_" + json_data.getString("cus_veh_regno"));
                            }
                        }
                } catch (Exception e) {
                    // Any failure here, such as missing JSON, a missing field, a short ID or a
                    // download URL that DownloadManager rejects, only prints a stack trace and
                    // gives the user no feedback.
                    e.printStackTrace();
                }
            }
        });

        holder.butQCViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Repeats the download handler's lookup, but opens the matched report in
                    // CompleteWebview, passing the link in the "url" extra.
                    JSONArray jsonArray;
                    if (Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
                        jsonArray = ReportCompletedList.jObj.getJSONArray("result");
                    }else{
                        jsonArray = ReportCompletedList.jObj.getJSONArray("msg");
                    }
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject json_data = new JSONObject(jsonArray.getString(i));
                        String clientRefNo, clientId;
                        switch (Util.getstringvaluefromkey(activity, "LoginType")){
                            case "1":
                                clientRefNo = json_data.getString("lead_reqno");
                                clientId = "";
                                break;

                                case "4":
                                clientRefNo = json_data.getString("cd_refno");
                                clientId = json_data.getString("cd_id");
                                break;

                            default:
                                clientRefNo = json_data.getString("int_refno");
                                clientId = "";
                                break;
                        }
                        String [] str_id = qc.getID().split(" ");
                        // Without a break, each matching entry opens its own screen.
                        if (str_id[1].equals(clientRefNo)){
                            Intent intent = new Intent(activity, CompleteWebview.class);
                            if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                                String inputString = clientId;
                                byte[] utf8Bytes = new byte[0];
                                String base64InputString = "";
                                try {
                                    utf8Bytes = inputString.getBytes("UTF-8");
                                    // NO_WRAP keeps line breaks out of the encoded cd_id placed in
                                    // the URL extra.
                                    base64InputString = Base64.encodeToString(utf8Bytes, Base64.NO_WRAP);
                                    Log.i("Base 64 ",base64InputString);

                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                intent.putExtra("url",Util.REPORT_GENERATE_URL+base64InputString);
                            } else {
                                intent.putExtra("url",json_data.getString("reportlink"));
                            }
                            activity.startActivity(intent);
                            // Replaces the default window animation with the AppCompat fade in and
                            // out; it must follow startActivity to apply to this transition.
                            activity.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.llQC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * Returns the PDF link for qc using the download handler's lookup and replacement rules, or an
     * empty string when nothing matches or any step throws. When several entries match, the last
     * one wins because the loop always runs to the end.
     */
    private String getDownloadLink(MyQc qc){
        String pdfReportLink = "";
        try {
            JSONArray jsonArray;
            if (Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
                jsonArray = ReportCompletedList.jObj.getJSONArray("result");
            }else{
                jsonArray = ReportCompletedList.jObj.getJSONArray("msg");
            }
            for(int i=0;i<jsonArray.length();i++){
                JSONObject json_data = new JSONObject(jsonArray.getString(i));
                String clientRefNo, clientId;
                String reportLink = "";
                switch (Util.getstringvaluefromkey(activity, "LoginType")){
                    case "1":
                        clientRefNo = json_data.getString("lead_reqno");
                        clientId = "";
                        break;

                    case "4":
                        clientRefNo = json_data.getString("cd_refno");
                        clientId = json_data.getString("cd_id");
                        break;

                    default:
                        clientRefNo = json_data.getString("int_refno");
                        clientId = "";
                        break;
                }
                String [] str_id = qc.getID().split(" ");
                Log.e(TAG, str_id[1] + " - " + clientRefNo);
                if (str_id[1].equals(clientRefNo)){
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                        String inputString = clientId;
                        byte[] utf8Bytes = new byte[0];
                        String base64InputString = "";
                        try {
                            utf8Bytes = inputString.getBytes("UTF-8");
                            base64InputString = Base64.encodeToString(utf8Bytes, 0);
                            Log.i("Base 64 ",base64InputString);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        reportLink = Util.REPORT_GENERATE_URL+base64InputString;
                    } else {
                        reportLink = json_data.getString("reportlink");
                    }
                    switch (Util.getstringvaluefromkey(activity, "LoginType")){
                        case "1":
                            pdfReportLink = reportLink.replace("report/view", "report/download");
                            break;

                        case "4":
                            pdfReportLink = reportLink.replace("/report/", "/pdfReport/");
                            break;

                        default:
                            pdfReportLink = reportLink.replace("report/","report/pdf/");
                            break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pdfReportLink;
    }
    /**
     * Returns the view link for qc: built from cd_id for LoginType "4", otherwise the entry's
     * reportlink. It is empty when nothing matches or an exception is caught, and the last
     * matching entry wins.
     */
    private String getViewLink(MyQc qc){
        String reportLink = "";
        try {
            JSONArray jsonArray;
            if (Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
                jsonArray = ReportCompletedList.jObj.getJSONArray("result");
            }else{
                jsonArray = ReportCompletedList.jObj.getJSONArray("msg");
            }
            for(int i=0;i<jsonArray.length();i++){
                JSONObject json_data = new JSONObject(jsonArray.getString(i));
                String clientRefNo, clientId;
                switch (Util.getstringvaluefromkey(activity, "LoginType")){
                    case "1":
                        clientRefNo = json_data.getString("lead_reqno");
                        clientId = "";
                        break;

                    case "4":
                        clientRefNo = json_data.getString("cd_refno");
                        clientId = json_data.getString("cd_id");
                        break;

                    default:
                        clientRefNo = json_data.getString("int_refno");
                        clientId = "";
                        break;
                }
                        String [] str_id = qc.getID().split(" ");
                if (str_id[1].equals(clientRefNo)){
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                        String inputString = clientId;
                        byte[] utf8Bytes = new byte[0];
                        String base64InputString = "";
                        try {
                            utf8Bytes = inputString.getBytes("UTF-8");
                            base64InputString = Base64.encodeToString(utf8Bytes, 0);
                            Log.i("Base 64 ",base64InputString);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        reportLink = Util.REPORT_GENERATE_URL+base64InputString;
                    } else {
                        reportLink = json_data.getString("reportlink");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reportLink;
    }

    /**
     * Hands the file to the system DownloadManager, which fetches it in the background; this
     * method returns once the request is queued and does not keep the returned download id.
     */
    private void downloadFile(String url, String fileName) {
        Log.i(TAG, "downloadFile: "+url);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));

        request.setDescription("Autoinspekt report (" + fileName + ")");
        request.setTitle(fileName + ".pdf");
        // These two calls need API 11; VISIBLE_NOTIFY_COMPLETED keeps the notification shown while
        // downloading and after completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        // Saves under the app's own external files directory in an AutoInspekt_ZIP subfolder,
        // which needs no storage permission from API 19 and is removed when the app is
        // uninstalled.
        request.setDestinationInExternalFilesDir(activity.getApplicationContext(),
                null, "/AutoInspekt_ZIP/" + fileName + ".pdf");

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }

    @Override
    public int getItemCount() {
        return MyQcJobList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
