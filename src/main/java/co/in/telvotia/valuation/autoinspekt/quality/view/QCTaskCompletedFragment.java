/*
 * Shows a monthly QC report summary for a chosen month, year and inspection type, and opens the
 * matching job lists. initView fills in the current month and year, wires the click targets, and
 * picks the inspection type from the stored login type and company access before requesting a
 * report. tvMonth, tvYear and inspectionType together hold the selected period and type; month
 * navigation and tile clicks read them back. Requests run on a single background thread through
 * QCTaskCompleteController. Results arrive in onDataPublished, which hands them to
 * updateUIOnResponse on the UI thread.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.quality.controller.QCTaskCompleteController;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCTaskCompletedReport;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A simple {@link Fragment} subclass.
 */
public class QCTaskCompletedFragment extends Fragment implements Subscriber<QCTaskCompletedReport, Void>, View.OnClickListener {

    /**
     * Log tag used by every Log call in this fragment.
     */
    private static final String TAG = QCTaskCompletedFragment.class.getSimpleName();
    /**
     * Read from stored preferences in initView. The values "2" and "4" change which tiles show,
     * which report is requested, and what the approved tile opens.
     */
    private String loginType;

    private Unbinder unbinder;

    @BindView(R.id.editTextQCApproved)
    EditText editTextQCApproved;
    @BindView(R.id.editTextReportsSubmitted)
    EditText etNoOfReportsSubmitted;
    @BindView(R.id.editTextFiveStarReport)
    EditText editTextFStarReport;

    @BindView(R.id.tv)
    TextView textViewSubmittedPercent;
    @BindView(R.id.tv1)
    TextView textViewApprovedPercent;
    @BindView(R.id.tv2)
    TextView textViewRejectedPercent;

    @BindView(R.id.llQCApproved)
    LinearLayout linLayQCApproved;
    @BindView(R.id.llQCPending)
    LinearLayout linLayQCPending;
    @BindView(R.id.llQCRejected)
    LinearLayout linLayQCRejected;
    @BindView(R.id.llReportCompleted)
    LinearLayout linLayReportCompleted;
    @BindView(R.id.llFiveStarReport)
    LinearLayout linLayFiveStarReport;

    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.imgPrev)
    ImageView imageViewPrevious;
    @BindView(R.id.imgNext)
    ImageView imageViewNext;
    @BindView(R.id.tvQCPending)
    TextView textViewQCPending;
    @BindView(R.id.tvQCRejected)
    TextView textViewQCRejected;
    @BindView(R.id.tvQCApproved)
    TextView textViewQCApproved;
    @BindView(R.id.llFooter)
    LinearLayout linLayFooter;
    @BindView(R.id.dividerAboveQCApproved)
    View viewDivider;
    @BindView(R.id.circularProgressbar)
    ProgressBar circularProgressbarSubmitted;
    @BindView(R.id.circularProgressbar1)
    ProgressBar circularProgressbarApproved;
    @BindView(R.id.circularProgressbar2)
    ProgressBar circularProgressbarRejected;
    @BindView(R.id.linLaySelectInspectionType)
    LinearLayout linLaySelectInspectionType;
    @BindView(R.id.spinnerInspectionType)
    Spinner spinnerInspectionType;

    /**
     * Starts as AI. requestForReport overwrites it each time, and month navigation and tile clicks
     * reuse it.
     */
    private InspectionType inspectionType = InspectionType.AI;

    /**
     * Built with this fragment as its subscriber, so reports come back through onDataPublished.
     */
    private QCTaskCompleteController qcTaskCompleteController = new QCTaskCompleteController(this);

    /**
     * One worker thread, so report requests start in the order they were submitted and never on
     * the main thread. It is shut down in onDestroy.
     */
    private final ExecutorService reportExecutor = Executors.newSingleThreadExecutor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qc_task_completed, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Calendar.MONTH counts from 0, so monthInfo must list months from January at index 0; March,
     * for example, reads index 2. Any exception is logged and skips the rest of the setup.
     */
    private void initView() {
        try {
            Calendar cal = Calendar.getInstance();
            tvYear.setText(String.valueOf(cal.get(Calendar.YEAR)));
            tvMonth.setText(qcTaskCompleteController.monthInfo()[cal.get(Calendar.MONTH)]);

            imageViewNext.setOnClickListener(this);
            imageViewPrevious.setOnClickListener(this);
            linLayFooter.setOnClickListener(this);
            linLayFiveStarReport.setOnClickListener(this);
            linLayQCApproved.setOnClickListener(this);
            linLayQCPending.setOnClickListener(this);
            linLayQCRejected.setOnClickListener(this);
            linLayReportCompleted.setOnClickListener(this);

            // "2" hides the approved and rejected tiles and requests PI. "4" shows the footer and
            // requests PI_CAN_DO. Any other value requests AI. The company-access check that
            // follows may queue a second request with another type, and that request replaces
            // inspectionType.
            loginType = Util.getstringvaluefromkey(getContext(), "LoginType");
            if (loginType.equals("2")) {
                showOrHideTabsAndCallForReportAPI(false, InspectionType.PI);
                if (getActivity() != null)
                    textViewQCApproved.setText(getActivity().getString(R.string.qc_approved_text));
            } else if (loginType.equals("4")) {
                linLayFooter.setVisibility(View.VISIBLE);
                requestForReport(InspectionType.PI_CAN_DO);
            } else {
                requestForReport(InspectionType.AI);
            }
            showInspectionTypeSpinnerOrNot();
        } catch (Exception e) {
            Log.e(TAG, "Exception in initView : " + e.getMessage());
        }
    }

    private void showInspectionTypeSpinnerOrNot() {
        // The stored value is split on commas. Exactly two entries shows the type spinner, for
        // example "1,2". Any other count falls to the else branch.
        String[] strCompanyAccess = Util.getstringvaluefromkey(getActivity(), "company_access").split(",");
        if (strCompanyAccess != null && strCompanyAccess.length == 2) {
            linLaySelectInspectionType.setVisibility(View.VISIBLE);

            ArrayAdapter<CharSequence> adapter =
                    ArrayAdapter.createFromResource(requireActivity(), R.array.task_completed_inspection_type, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerInspectionType.setAdapter(adapter);
            spinnerInspectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Position 1 selects FI and hides the approved and rejected tiles. Any other
                    // position selects AI and shows them.
                    if (position == 1)
                        showOrHideTabsAndCallForReportAPI(false, InspectionType.FI);
                    else
                        showOrHideTabsAndCallForReportAPI(true, InspectionType.AI);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // With one entry, for example "2", only a first entry of "2" switches to FI without
            // tiles. Otherwise the type chosen by the login branch stays.
            if (strCompanyAccess[0].equals("2")) {
                showOrHideTabsAndCallForReportAPI(false, InspectionType.FI);
            }
        }
    }

    /**
     * Sets the type and shows or hides the approved and rejected tiles and their divider together,
     * then requests the report for that type.
     */
    private void showOrHideTabsAndCallForReportAPI(boolean showTab, InspectionType inspType) {
        inspectionType = inspType;
        if (showTab) {
            linLayQCApproved.setVisibility(View.VISIBLE);
            linLayQCRejected.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            linLayQCApproved.setVisibility(View.GONE);
            linLayQCRejected.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        requestForReport(inspType);
    }

    private void requestForReport(InspectionType inspType) {
        inspectionType = inspType;
        // The month, year and type are read when this method is called, and requests run one at a
        // time in order. The result comes back through onDataPublished.
        final String month = tvMonth.getText().toString();
        final String year = tvYear.getText().toString();
        reportExecutor.execute(() -> qcTaskCompleteController.requestForReport(month, year, inspType));
    }

    @Override
    public void onClick(View view) {
        // For next and previous, the year check tests the old month text before it changes. For
        // example, DEC 2023 becomes 2024 before getMonthNext runs, and JAN 2024 becomes 2023
        // before getMonthPre runs.
        switch (view.getId()) {
            case R.id.imgNext:
                if (tvMonth.getText().toString().equals("DEC"))
                    tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) + 1));

                tvMonth.setText(qcTaskCompleteController.getMonthNext(tvMonth.getText().toString()));
                requestForReport(inspectionType);
                break;
            case R.id.imgPrev:
                if (tvMonth.getText().toString().equals("JAN"))
                    tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) - 1));

                tvMonth.setText(qcTaskCompleteController.getMonthPre(tvMonth.getText().toString()));
                requestForReport(inspectionType);
                break;
            case R.id.llQCApproved: {
                // Login type "4" opens the PI client job list with the approved count. Every other
                // type opens the approved QC job list for the selected month number, year and
                // inspection type.
                if (loginType.equals("4")) {
                    qcTaskCompleteController.loadPIClientMyJobFragment(getActivity(),
                            editTextQCApproved.getText().toString());
                } else {
                    qcTaskCompleteController.loadQCJobFragment(QCJobStatus.APPROVED, "QC Approved",
                            getActivity(), qcTaskCompleteController.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString(),
                            editTextQCApproved.getText().toString(), inspectionType);
                }
                break;
            }
            case R.id.llQCPending: {
                // The count passed here is the full tile text, which updateUIOnResponse formats
                // with a suffix, for example "3 Report(s)".
                qcTaskCompleteController.loadQCJobFragment(QCJobStatus.PENDING, "QC Pending",
                        getActivity(), qcTaskCompleteController.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString(),
                        textViewQCPending.getText().toString(), inspectionType);
                break;
            }
            case R.id.llQCRejected: {
                // Opens the REJECTED job list under the title "QC HOLD". As with pending, the
                // count carries the " Report(s)" suffix.
                qcTaskCompleteController.loadQCJobFragment(QCJobStatus.REJECTED, "QC HOLD",
                        getActivity(), qcTaskCompleteController.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString(),
                        textViewQCRejected.getText().toString(), inspectionType);
                break;
            }
            case R.id.llReportCompleted: {
                qcTaskCompleteController.loadQCJobFragment(QCJobStatus.COMPLETED, "Reports Completed",
                        getActivity(), qcTaskCompleteController.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString(),
                        etNoOfReportsSubmitted.getText().toString(), inspectionType);
                break;
            }
            case R.id.llFooter: {
                // The footer is made visible in initView only for login type "4".
                qcTaskCompleteController.loadPICanDoFragment(getActivity());
                break;
            }
            case R.id.llFiveStarReport:
                // A count of "0" leaves the Mainscreen fields untouched. Any other count stores
                // the month number and year there, and nothing else happens in this fragment.
                if (!editTextFStarReport.getText().toString().equals("0")) {
                    Mainscreen.strTaskCmtMonth = qcTaskCompleteController.getMonthNumber(tvMonth.getText().toString());
                    Mainscreen.strTaskCmtYear = tvYear.getText().toString();
                }
                break;
        }
    }

    /**
     * Runs on the UI thread, posted there by onDataPublished. The three percentages are taken
     * against getCurrentmonthReport as the target. The int cast drops any fraction, so 37.5
     * becomes 37.
     */
    private void updateUIOnResponse(QCTaskCompletedReport qcTaskCompletedReport) {
        try {
            editTextQCApproved.setText(String.valueOf(qcTaskCompletedReport.getQcApproved()));
            editTextFStarReport.setText(String.valueOf(qcTaskCompletedReport.getStarRating()));
            textViewQCRejected.setText(String.format("%s %s", qcTaskCompletedReport.getQcRejected(), "Report(s)"));
            textViewQCPending.setText(String.format("%s %s", qcTaskCompletedReport.getQcPending(), "Report(s)"));
            etNoOfReportsSubmitted.setText(String.valueOf(qcTaskCompletedReport.getInspCompleted()));
            int intTarget = qcTaskCompletedReport.getCurrentmonthReport();
            int ivalue = (int) qcTaskCompleteController.getPercentage(qcTaskCompletedReport.getInspCompleted(), intTarget);
            int iAppr = (int) qcTaskCompleteController.getPercentage(qcTaskCompletedReport.getQcApproved(), intTarget);
            int iRej = (int) qcTaskCompleteController.getPercentage(qcTaskCompletedReport.getQcRejected(), intTarget);

            circularProgressbarSubmitted.setProgress(ivalue);
            textViewSubmittedPercent.setText(ivalue + "%");

            circularProgressbarApproved.setProgress(iAppr);
            textViewApprovedPercent.setText(iAppr + "%");

            circularProgressbarRejected.setProgress(iRej);
            textViewRejectedPercent.setText(iRej + "%");

            // For login type "4", the approved count shown is replaced by the number of locally
            // stored rows for that step key, and reads "0" when the result is null or empty.
            if (loginType.equals("4")) {
                List<Map<String, String>> data = AISQLLiteAdapter.getInstance().getAIStepsAll("intimationCreateWithValuationInsert");
                if (data != null && data.size() > 0) {
                    editTextQCApproved.setText(String.valueOf(data.size()));
                } else {
                    editTextQCApproved.setText("0");
                }
            }
        } catch (Exception e) {
            // Views updated before the failure keep their new values.
            Log.e(TAG, "Exception in updateUIOnResponse:: " + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Bindings are normally cleared in onDestroyView.
        super.onDestroy();
        // shutdown rejects new requests, while requests already queued still run. Their results
        // are dropped in onDataPublished if no activity is attached.
        reportExecutor.shutdown();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDataPublished(QCTaskCompletedReport data, Void context) {
        // A null report is logged and ignored, so the screen keeps its previous values.
        if (data == null) {
            Log.i(TAG, "QCTaskCompletedReport is null");
            return;
        }
        // The report arrives from work started on reportExecutor, so the update is posted to the
        // UI thread. It is skipped when the fragment is no longer attached to an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> updateUIOnResponse(data));
        }
    }
}
