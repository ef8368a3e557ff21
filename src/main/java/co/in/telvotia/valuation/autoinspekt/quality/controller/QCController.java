/*
 * Drives the quality-check screens. It fetches and filters QC leads through a publisher whose
 * results go to the subscriber passed at construction, not to return values. It opens a lead's
 * step screens by copying the lead into Mainscreen's static fields and swapping a fragment into
 * the current activity's frame. It also opens, downloads and mails reports. The application-number
 * dialog keeps its context weakly and registers a subscriber on a second publisher just before the
 * API call; that subscriber unregisters itself on the reply and shows the server's message.
 */
package co.in.telvotia.valuation.autoinspekt.quality.controller;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.leads.ValuateNowController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.RequestPermissionsDelegate;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepFragmentFactory;
import co.in.telvotia.valuation.autoinspekt.quality.dal.QCLeadsDataPublisher;
import co.in.telvotia.valuation.autoinspekt.quality.dal.UpdateApplicationNumberPublisher;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCDisplayPeriod;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCTaskCompletedFragment;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import com.talmeria.patterns.pub_sub.Subscriber;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public final class QCController extends ValuateNowController {

    private static final String TAG = QCController.class.getSimpleName();

    /**
     * Handles lead fetching and filtering; its output reaches only the subscriber registered in
     * the constructor.
     */
    private final QCLeadsDataPublisher leadsManager = new QCLeadsDataPublisher();
    private final UpdateApplicationNumberPublisher updateApplicationNumberPublisher = new UpdateApplicationNumberPublisher();

    /**
     * A single bound instance, so the unregister in onApplicationNumberUpdate removes exactly what
     * the submit button registered.
     */
    private final Subscriber<JSONObject, Void> updateApplicationNumberSubscriber = this::onApplicationNumberUpdate;
    /**
     * Set by showAddProspectNumberDialog and read by onApplicationNumberUpdate; if the dialog was
     * never shown it is null, and the callback's NullPointerException is caught and logged.
     */
    private WeakReference<Context> contextWeakReference;

    /**
     * When true, input is capped at 10 characters and checked with the three-letter validator
     * instead of the 12-character rule.
     */
    private boolean isKotak = false;

    /**
     * Leaves leadsManager without a subscriber registered by this controller.
     */
    public QCController() {
    }

    /**
     * Clears earlier subscribers first, so only this one receives lead lists and their context.
     */
    public QCController(final Subscriber<List<QCLead>, QCLeadsContext> subscriber) {
        this();
        leadsManager.unregisterAll();
        leadsManager.register(subscriber);
    }


    /**
     * Bundles the filters into a QCLeadsContext; the leads arrive later through the subscriber,
     * not as a return value.
     */
    public void requestForLeads(InspectionType inspectionType,
                                int selectedMonth,
                                int selectedYear,
                                QCJobStatus qcJobStatus) {

        final QCLeadsContext qcLeadsContext = new QCLeadsContext(qcJobStatus,
                inspectionType,
                selectedMonth,
                selectedYear);

        leadsManager.makeAPICallForQCLeads(qcLeadsContext);
    }

    public void filterDataBasedOnDisplayPeriod(List<QCLead> qcLeadList,
                                               QCDisplayPeriod qcDisplayPeriod,
                                               QCLeadsContext qcLeadsContext) {

        leadsManager.filterDataBasedOnDisplayPeriod(qcLeadList, qcDisplayPeriod, qcLeadsContext);
    }


    public void navigateToEditScreen(final QCLead qcLead, Context context) {
        // Stores the inspection type name against the lead locally before the step screens open.
        SqlAdapterForDML.getInstance().updateLeadData(qcLead.getLeadId(), qcLead.getInspectionType().name());
        // The step screens save under the lead Mainscreen names, as a My Jobs row sets it.
        Mainscreen.strLeadId = qcLead.getLeadId();
        Mainscreen.strLeadReq = qcLead.getLeadReqNo();
        Mainscreen.strVehiType = qcLead.getVehicleType();
        Mainscreen.strCategory = qcLead.getVehicleCategory();
        Mainscreen.strComp_Name = qcLead.getCompanyName();
        // The fragment comes from ValuationStepFragmentFactory for this lead and replaces whatever
        // is in R.id.frame.
        fragmentLoad(getDataSubscriber(qcLead, context));
    }

    /**
     * Uses whichever activity the application reports as current. A null activity, a non-AppCompat
     * activity or a commit after state is saved throws, and is logged with the screen left as it
     * was.
     */
    private void fragmentLoad(final Fragment fragment) {
        try {
            Activity activity = MyApplication.getInstance().getCurrentActivity();
            FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragment);
            transaction.commit();
        } catch (Exception e) {
            Log.e(TAG, "fragmentLoad: " + e.getMessage());
        }
    }


    private Fragment getDataSubscriber(final QCLead qcLead, Context context) {
        return new ValuationStepFragmentFactory().create(qcLead, context);
    }


    /**
     * Hands the link to CompleteWebview under the "url" extra.
     */
    public void showReportLink(final String reportLink) {
        Activity activity = MyApplication.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, CompleteWebview.class);
        intent.putExtra("url", reportLink);
        activity.startActivity(intent);
    }

    /**
     * If the permission request reports false, nothing is queued. With no current activity the
     * check is skipped and the download still goes ahead.
     */
    public void downloadFile(QCLead qcLead) {
        try {
            Activity activity = MyApplication.getInstance().getCurrentActivity();
            if (activity != null) {
                boolean isWriteExternalStoragePermitted = new RequestPermissionsDelegate().requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (!isWriteExternalStoragePermitted) {
                    return;
                }
            }

            String url = qcLead.getReportDownloadLink();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String title = qcLead.getLeadId();
            String description = String.format("Carcheck Report (%s)", qcLead.getLeadId());
            // The notification title is the lead id plus ".pdf", for example "L42.pdf".
            request.setDescription(description).setTitle(title + ".pdf");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves into the app's external files directory as Carcheck_ZIP/<leadId>.pdf, so a
            // second download for the same lead targets the same path.
            request.setDestinationInExternalFilesDir(MyApplication.getInstance(), null, "/Carcheck_ZIP" + "/" + qcLead.getLeadId() + ".pdf");
            DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (Exception ex) {
            // Any failure, such as a null or malformed link, is only logged; no download is
            // queued.
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Fills the subject and body from the lead's registration number, request number, report link
     * and PDF link.
     */
    public void sendReportOnMail(QCLead qcLead) {
        String subject = String.format("Carcheck - %s - %s", qcLead.getVehicalRegistrationNo(), qcLead.getLeadReqNo());
        String message = String.format("Dear Client/Executive, \n\n" +
                        "Inspection request for the vehicle %s with Carcheck ID %s has been completed\n\n" +
                        "Report Link : %s \n\n" +
                        "PDF Link : %s \n\n" +
                        "\nRegards, \nCarcheck Team\n",
                qcLead.getVehicalRegistrationNo(),
                qcLead.getLeadReqNo(),
                qcLead.getReportLink(),
                qcLead.getReportDownloadLink());

        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/html");
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, message);

        PackageManager pm = MyApplication.getInstance().getPackageManager();
        // Lists every activity able to handle the send intent, without filtering by flags.
        List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);

        // Prefer the last matching Gmail activity, if any
        ResolveInfo best = null;
        for (ResolveInfo info : matches) {
            // A match is a package name ending in ".gm" or an activity class name containing
            // "gmail" in any case.
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }

        // With no match the intent stays implicit and the system picks the handler.
        if (best != null) {
            email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }

        MyApplication.getInstance().getCurrentActivity().startActivity(email);
    }

    /**
     * The chosen client decides the format hint, the length cap and the validator used on submit.
     */
    public void showAddProspectNumberDialog(final QCLead qcLead, final Context context) {
        contextWeakReference = new WeakReference<>(context);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText input = new EditText(context);

        // Client id "285" selects the 10-character path; every other id uses the 12-character one.
        if (Util.getstringvaluefromkey(context, "clientid").equals("285")) {
            this.isKotak = true;
            builder.setMessage(Html.fromHtml("<b>Please ensure application number is correct and it should be in the following format: TFE8449997</>"));
        } else {
            builder.setMessage(Html.fromHtml("<b>Please ensure application number is correct and it should be in the following format: APPL12345678</>"));
        }

        builder.setCancelable(false);
        input.setHint("Enter application number");
        input.setPadding(50, 70, 50, 30);
        input.setMaxLines(1);
        // Trims input past the cap. For example, pasting 14 characters on the default path keeps
        // the first 12 and moves the cursor to the end. The setText call fires this listener
        // again, but the text is then within the cap, so it stops there.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String prospectNumber = s.toString();
                if (QCController.this.isKotak) {
                    if (prospectNumber.length() > 10) {
                        input.setText(prospectNumber.substring(0, 10));
                        input.setSelection(input.getText().length());
                    }
                } else {
                    if (prospectNumber.length() > 12) {
                        input.setText(prospectNumber.substring(0, 12));
                        input.setSelection(input.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setView(input);

        builder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());

        // An invalid entry only shows a toast. A valid one is upper-cased and sent with the lead
        // id.
        builder.setPositiveButton("submit", (dialog, which) -> {
            String applicationNumberStr = input.getText().toString();
            if (this.isKotak) {
                if (!UtilsAI.Companion.isValidProspectNumberForThreeAlphabets(applicationNumberStr)) {
                    Toast.makeText(context, "Please enter valid Prospect number", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // call update API
                    updateApplicationNumberPublisher.register(updateApplicationNumberSubscriber);
                    updateApplicationNumberPublisher.makeAPICallToUpdateApplicationNumber(qcLead.getLeadId(), applicationNumberStr.toUpperCase());
                }
            } else {
                if (!UtilsAI.Companion.isValidProspectNumber(applicationNumberStr)) {
                    Toast.makeText(context, "Please enter valid Prospect number", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // call update API
                    updateApplicationNumberPublisher.register(updateApplicationNumberSubscriber);
                    updateApplicationNumberPublisher.makeAPICallToUpdateApplicationNumber(qcLead.getLeadId(), applicationNumberStr.toUpperCase());
                }
            }
        });
        builder.show();
    }

    /**
     * Unregisters first, so each registration serves exactly one reply.
     */
    private void onApplicationNumberUpdate(final JSONObject jsonObject, final Void unused) {
        try {
            updateApplicationNumberPublisher.unregister(updateApplicationNumberSubscriber);

            final AlertDialog.Builder builder = new AlertDialog.Builder(contextWeakReference.get());

            final TextView textView = new TextView(contextWeakReference.get());
            // Falls back to "Server Error" when the reply has no "message" key.
            textView.setText(jsonObject.has("message") ? jsonObject.getString("message") : "Server Error");
            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            builder.setView(textView);
            builder.setCancelable(false);
            // Pressing OK replaces the frame with the task-completed screen.
            builder.setPositiveButton("OK", (dialog, which) -> fragmentLoad(new QCTaskCompletedFragment()));

            builder.show();
        } catch (Exception ex) {
            Log.e(TAG, "onApplicationNumberUpdate: " + ex.getMessage());
        }
    }


    /**
     * Returns true only for two pairs: a master client id of "144" with a stored client id of
     * "228", or "14" with "285". The master id is looked up from the lead's company name.
     */
    public boolean showProspectNuberDialogOrNot(QCLead qcLead, Context context) {
        String appname = Util.getstringvaluefromkey(context, "clientid");
        boolean isCoverFox = false;
        String masterClientId = AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(qcLead.getCompanyName());
        if (masterClientId.equals("144") && appname.equals("228")) {
            isCoverFox = true;
        }
        else if (masterClientId.equals("14") && appname.equals("285")) {
            isCoverFox = true;
        }
        return isCoverFox;
    }
}
