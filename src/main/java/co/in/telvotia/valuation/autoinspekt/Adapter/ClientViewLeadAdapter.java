/*
 * Renders MyQc leads in a RecyclerView and wires three buttons per row: download a PDF report
 * through DownloadManager, open the report page in CompleteWebview, and share view and PDF links
 * through a SEND intent. Text fields come from the MyQc list, but report links come from the JSON
 * in ClientViewLeadsFragment.staticJObj, matched on the second space-separated token of the row
 * ID. Button visibility reads static state in Mainscreen (strQCClientLeadsStatus, currFragName)
 * and the stored "report_enabled" value, so these must be set before rows bind. The download and
 * PDF links choose array and match key by "LoginType", while the view link always reads "result"
 * by lead_reqno.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientViewLeadsFragment;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClientViewLeadAdapter extends RecyclerView.Adapter<ClientViewLeadAdapter.MyViewHolder> {
    private static final String TAG = ClientViewLeadAdapter.class.getSimpleName();
    /**
     * Kept as the caller's list, not copied, so the caller must notify the adapter after changing
     * it.
     */
    private final List<MyQc> MyQcJobList;
    /**
     * Serves as the Context for stored values, the package manager, starting activities and the
     * download service.
     */
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQCRegNo;
        TextView tvQCID;
        TextView tvQCMMV; // make model variant
        TextView tvQCNoofStar;
        ImageView butQCViewReport;
        ImageView butSendReport;
        ImageView butPushToAction;
        RatingBar ratingBarAppr;
        LinearLayout llQC;

        public MyViewHolder(View view) {
            super(view);
            tvQCRegNo = (TextView) view.findViewById(R.id.textViewRegNo);
            tvQCID = (TextView) view.findViewById(R.id.textViewId);
            tvQCMMV = (TextView) view.findViewById(R.id.textViewModelViewVariant);
            tvQCNoofStar = (TextView) view.findViewById(R.id.textViewNoOfStars);
            butQCViewReport = (ImageView) view.findViewById(R.id.imageViewReport);
            butSendReport = (ImageView) view.findViewById(R.id.imageViewSendReport);
            // This download icon is the button whose click runs downloadFile.
            butPushToAction = (ImageView) view.findViewById(R.id.imageViewDownload);
            ratingBarAppr = (RatingBar) view.findViewById(R.id.ratingBar);
            llQC = view.findViewById(R.id.llQC);
        }
    }

    public ClientViewLeadAdapter(List<MyQc> MyQcJobList, Activity activity) {
        this.MyQcJobList = MyQcJobList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_qc_completed, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyQc movie = MyQcJobList.get(position);
        holder.tvQCNoofStar.setText(movie.getStars());
        holder.tvQCRegNo.setText(movie.getVehiNo());
        holder.tvQCID.setText(movie.getID());
        holder.tvQCMMV.setText(movie.getMakeModelVariant());

        // Stars default to 0 when the text is not a whole number: "4" gives 4 stars, while "4.5"
        // or "" fails to parse and gives 0, though the text view still shows the raw string.
        int i = 0;

        try {
            i = Integer.parseInt(movie.getStars());
        } catch (Exception e) {
            Log.i(TAG, ": " + e.getMessage());
        }

        holder.ratingBarAppr.setRating(i);

        if (movie.getAuc_Status().equals("1")) {
            holder.butPushToAction.setVisibility(View.VISIBLE);
        } else {
            holder.butPushToAction.setVisibility(View.GONE);
        }

        // Only the rating bar's visibility from this step lasts; the view-report button is set
        // again by the reportFlag step below.
        if (Mainscreen.strQCClientLeadsStatus.equals("completed")) {
            holder.ratingBarAppr.setVisibility(View.VISIBLE);
            holder.butQCViewReport.setVisibility(View.VISIBLE);
        } else {
            holder.ratingBarAppr.setVisibility(View.GONE);
            holder.butQCViewReport.setVisibility(View.GONE);
        }

        String QC = Util.getstringvaluefromkey(activity, "report_enabled");   // 0 hide  | 1 enable
        Log.i(TAG, "onBindViewHolder: " + QC);
        // This step must stay last, because it decides the final visibility of all three buttons.
        // In the REPORTPROGRESS, REPORTOPEN and REPORTREJECT fragments, reportFlag is forced to "2", so
        // the buttons hide whatever report_enabled holds. They show only when reportFlag is "1".
        String reportFlag = (Mainscreen.currFragName.equals("REPORTPROGRESS") || Mainscreen.currFragName.equals("REPORTOPEN") || Mainscreen.currFragName.equals("REPORTREJECT")) ? "2" : QC;
        if (reportFlag.equals("1")) {
            holder.butQCViewReport.setVisibility(View.VISIBLE);
            holder.butSendReport.setVisibility(View.VISIBLE);
            holder.butPushToAction.setVisibility(View.VISIBLE);
        } else {
            holder.butQCViewReport.setVisibility(View.GONE);
            holder.butSendReport.setVisibility(View.GONE);
            holder.butPushToAction.setVisibility(View.GONE);
        }

        // Scans every JSON entry and enqueues a download for each one whose key equals the ID
        // token. For ID "AI 12345" the token is "12345"; with LoginType "1" a link containing
        // "report/view" becomes "report/download", otherwise every "report/" becomes
        // "report/pdf/". The file is named "12345_" plus cus_veh_regno. A JSON error, or an ID
        // with no space (index 1 missing), is caught and only logged.
        holder.butPushToAction.setOnClickListener(v -> {

            try {

                JSONArray jsonArray;
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jsonArray = ClientViewLeadsFragment.staticJObj.getJSONArray("result");
                } else {
                    jsonArray = ClientViewLeadsFragment.staticJObj.getJSONArray("msg");
                }

                for (int aa = 0; aa < jsonArray.length(); aa++) {
                    JSONObject j = new JSONObject(jsonArray.getString(aa));
                    String lead_reqno;
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                        lead_reqno = j.getString("lead_reqno");
                    } else {
                        lead_reqno = j.getString("int_refno");
                    }

                    String[] LeadID = movie.getID().split(" ");
                    Log.e(TAG, LeadID[1] + " - " + lead_reqno);

                    if (LeadID[1].equals(lead_reqno)) {

                        String UrlStr = j.getString("reportlink");

                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                            UrlStr = UrlStr.replace("report/view", "report/download");
                        } else {
                            UrlStr = UrlStr.replace("report/", "report/pdf/");
                        }

                        Log.i(TAG, "onBindViewHolder: " + UrlStr);
                        downloadFile(UrlStr, (lead_reqno + "_" + j.getString("cus_veh_regno")));

                    }
                }

            } catch (Exception e) {
                Log.e(TAG, "Exception " + e.getMessage());
            }
        });

        // Works only for "completed" or "rejected" lists and always searches "result" by
        // lead_reqno, whatever LoginType holds. Each matching entry starts CompleteWebview with
        // its raw reportlink in the "url" extra; with no match nothing opens.
        holder.butQCViewReport.setOnClickListener(v -> {

            String Url = "";
            String lead_reqno;

            if (Mainscreen.strQCClientLeadsStatus.equals("completed") || Mainscreen.strQCClientLeadsStatus.equals("rejected")) {

                try {
                    JSONArray jsonArray = ClientViewLeadsFragment.staticJObj.getJSONArray("result");
                    for (int aa = 0; aa < jsonArray.length(); aa++) {
                        String LeadID[];
                        JSONObject j = new JSONObject(jsonArray.getString(aa));
                        lead_reqno = j.getString("lead_reqno");
                        LeadID = movie.getID().split(" ");

                        if (LeadID[1].equals(lead_reqno)) {
                            Url = j.getString("reportlink");
                            Intent intent = new Intent(activity, CompleteWebview.class);
                            intent.putExtra("url", Url);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(com.talmeria.patterns.R.anim.abc_fade_in, com.talmeria.patterns.R.anim.abc_fade_out);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        holder.butSendReport.setOnClickListener(v -> {

            // The links come from getViewLink and getDownloadLink; either returns "" when no entry
            // matches, leaving an empty link in the body.
            String subject = String.format("Autoinspekt - %s - %s", movie.getVehiNo(), movie.getID());
            String body = String.format("Dear Client/Executive, \n\nInspection request for the vehicle %s with Autoinspekt ID %s has been completed\n\nReport Link : %s \n\nPDF Link : %s \n\n\nRegards, \nAutoinspekt Team\n", movie.getVehiNo(), movie.getID(), getViewLink(movie), getDownloadLink(movie));

            // The chooser query and the launch both use this SEND text/html intent.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);

            PackageManager pm = activity.getPackageManager();
            // Lists every activity that can take this intent, so one can be chosen by name below.
            List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

            // prefer Gmail when it is installed
            ResolveInfo best = null;
            // The loop has no break, so if several apps match, the last one in the list wins.
            for (final ResolveInfo info : matches) {
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    best = info;
                }
            }
            // With no match the intent stays implicit and the system picks the handler.
            if (best != null) {
                intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            }

            activity.startActivity(intent);
        });

    }

    /**
     * Repeats the push button's lookup and URL rewrite but returns the link instead of downloading
     * it. The last matching entry wins, and "" is returned when none matches or on any error. The
     * Object type is enough because the result only fills a %s in the mail body.
     */
    private Object getDownloadLink(MyQc movie) {

        String UrlStr = "";
        try {
            JSONArray jsonArray;
            if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                jsonArray = ClientViewLeadsFragment.staticJObj.getJSONArray("result");
            } else {
                jsonArray = ClientViewLeadsFragment.staticJObj.getJSONArray("msg");
            }

            for (int aa = 0; aa < jsonArray.length(); aa++) {
                JSONObject j = new JSONObject(jsonArray.getString(aa));
                String lead_reqno;
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    lead_reqno = j.getString("lead_reqno");
                } else {
                    lead_reqno = j.getString("int_refno");
                }

                String[] LeadID = movie.getID().split(" ");
                Log.e(TAG, LeadID[1] + " - " + lead_reqno);

                if (LeadID[1].equals(lead_reqno)) {
                    UrlStr = j.getString("reportlink");

                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                        UrlStr = UrlStr.replace("report/view", "report/download");
                    } else {
                        UrlStr = UrlStr.replace("report/", "report/pdf/");
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return UrlStr;
    }

    /**
     * Returns the unmodified reportlink of the last entry in "result" whose lead_reqno matches. It
     * returns "" for any other list status, on no match, or on error.
     */
    private String getViewLink(MyQc movie) {

        String Url = "";
        String lead_reqno;

        if (Mainscreen.strQCClientLeadsStatus.equals("completed") || Mainscreen.strQCClientLeadsStatus.equals("rejected")) {

            try {
                String LeadID[];
                JSONArray jsonArray = ClientViewLeadsFragment.staticJObj.getJSONArray("result");
                for (int aa = 0; aa < jsonArray.length(); aa++) {

                    JSONObject j = new JSONObject(jsonArray.getString(aa));
                    lead_reqno = j.getString("lead_reqno");
                    LeadID = movie.getID().split(" ");

                    if (LeadID[1].equals(lead_reqno)) {
                        Url = j.getString("reportlink");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
        return Url;
    }

    /**
     * Queues the file into this app's external files folder under AutoInspekt_ZIP/<name>.pdf. The
     * notification stays visible during the download and after it completes; progress is not
     * tracked here.
     */
    private void downloadFile(String UrlStr, String name) {

        Log.i(TAG, "downloadFile:DownloadUrl " + UrlStr);
        Log.i(TAG, "downloadFile:LeadID " + name);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(UrlStr));
        request.setDescription(String.format("Autoinspekt report (%s)", name));   //appears the same in Notification bar while downloading
        request.setTitle(name + ".pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(
                activity.getApplicationContext(),
                null,
                "/AutoInspekt_ZIP/" + name + ".pdf"
        );

        // Stays 0 when the download service is unavailable, and is only logged.
        long downloadID = 0;

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadID = downloadManager.enqueue(request);  // enqueue puts the download request in the queue.
        }

        Log.i(TAG, "downloadFile: " + downloadID);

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
