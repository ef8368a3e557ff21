/*
 * Presents a help sheet where the user ticks issue categories, optionally picks pending leads,
 * types remarks and submits them as the body of an email through Util.openSendMailScreen. Ticking
 * the lead checkbox asks AISQLLiteAdapter for leads completed offline but not yet synced, then
 * opens a multi-choice dialog. Its choices are stored in checkedLeadsInfo and selectedAtleastOne,
 * and the submit handler later reads both to build the body. The sheet is kept expanded: onStart
 * expands it, and any drag snaps it straight back.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class HelpBottomSheetDialog extends BottomSheetDialogFragment {
    private ViewGroup mViewGroup;
    private BottomSheetBehavior mBehavior;
    private AISQLLiteAdapter sqliteAdapter;
    /**
     * Parallel to the lead list shown in the picker: slot i holds lead i's text when that lead is
     * ticked and null otherwise. The field stays null until the picker is first opened or the box
     * is unticked.
     */
    private String[] checkedLeadsInfo;
    /**
     * Increased by the number of ticked leads on each OK press and only ever compared with zero.
     * OK never resets it, so repeated OK presses add up; Cancel or unticking the box sets it back
     * to 0.
     */
    private int selectedAtleastOne = 0;

    public HelpBottomSheetDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mViewGroup = (ViewGroup) View.inflate(getContext(), R.layout.dialog_bottom_sheet_fragment_help, null);
        dialog.setContentView(mViewGroup);
        // The behavior is taken from the inflated view's parent, which is the sheet container, so
        // it exists only after setContentView; initializeLayoutViews relies on mBehavior being set
        // here.
        mBehavior = BottomSheetBehavior.from((View) mViewGroup.getParent());

        initializeLayoutViews();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void initializeLayoutViews() {
        CheckBox cb_lead_completed = mViewGroup.findViewById(R.id.Lead_completed);
        CheckBox cb_camera = mViewGroup.findViewById(R.id.Camera_loading);
        CheckBox cb_app_crash = mViewGroup.findViewById(R.id.App_crash);
        CheckBox cb_others = mViewGroup.findViewById(R.id.Other_issues);
        EditText help_remarks_et = mViewGroup.findViewById(R.id.help_remarks);
        TextView remark_char_count_tv = mViewGroup.findViewById(R.id.remark_count);


        ((View) mViewGroup.getParent()).setBackgroundColor(getResources().getColor(android.R.color
                .transparent));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Any drag forces the sheet back to expanded, so it cannot be swiped down; it
                // closes through the close button, a successful submit or a touch outside.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        help_remarks_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads the whole field rather than the callback's counts, so it shows
                // the total length; for example, "camera stuck" shows 12.
                int count_char = help_remarks_et.getText().toString().length();
                remark_char_count_tv.setText(count_char + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cb_lead_completed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sqliteAdapter = AISQLLiteAdapter.getInstance();
            // The lead list is read on every toggle, in both directions, although it is only used
            // when the box becomes checked.
            String[] arrangedPendingLeads = sqliteAdapter.getLeadsWhereOfflineCompletedButMainApiNotSynced().toArray(new String[0]);
            if (isChecked) {
                // When there are no pending leads, no picker opens and checkedLeadsInfo keeps its
                // previous value.
                if (arrangedPendingLeads.length != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select lead(s)");

                    boolean[] checkedValues = new boolean[arrangedPendingLeads.length];
                    checkedLeadsInfo = new String[arrangedPendingLeads.length];

                    // Example: with leads A, B and C and the user ticking A and C,
                    // checkedLeadsInfo becomes [A, null, C] and checkedValues becomes [true,
                    // false, true]; OK then adds 2 to selectedAtleastOne.
                    builder.setMultiChoiceItems(arrangedPendingLeads, checkedValues, (dialog, which, isChecked1) -> {
                        checkedLeadsInfo[which] = isChecked1 ? arrangedPendingLeads[which] : null;
                        checkedValues[which] = isChecked1;
                    });
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        for (int i = 0; i <= checkedValues.length - 1; i++) {
                            if (checkedValues[i]) {
                                selectedAtleastOne++;
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", (dialog, which) -> {
                        // Cancel discards the picks by replacing the array with an all-null one of
                        // the same length, so submit appends no leads.
                        checkedLeadsInfo = new String[arrangedPendingLeads.length];
                        selectedAtleastOne = 0;
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } else {
                // Unticking the box drops any picked leads by setting an empty array.
                checkedLeadsInfo = new String[0];
                selectedAtleastOne = 0;
            }
        });

        mViewGroup.findViewById(R.id.btn_submit_help).setOnClickListener(view -> {

            StringBuilder email_body = new StringBuilder();

            // Each ticked category adds a line "-->label". The lead header and the picked leads
            // come right after the lead-completed line, but only when checkedLeadsInfo is
            // non-null.
            if (cb_lead_completed.isChecked()) {
                email_body.append("-->")
                        .append(cb_lead_completed.getText().toString())
                        .append("\n");
            }

            if (checkedLeadsInfo != null) {
                // The header line depends only on selectedAtleastOne being non-zero, while
                // non-null lead entries are appended either way.
                if (selectedAtleastOne != 0) {
                    email_body.append("pending leads which need to be synced are provided below")
                            .append("\n");
                }
                for (String info : checkedLeadsInfo) {
                    if (info != null) {
                        email_body.append(info)
                                .append("\n");
                    }
                }
            }

            if (cb_camera.isChecked()) {
                email_body.append("-->")
                        .append(cb_camera.getText().toString())
                        .append("\n");
            }

            if (cb_app_crash.isChecked()) {
                email_body.append("-->")
                        .append(cb_app_crash.getText().toString())
                        .append("\n");
            }

            if (cb_others.isChecked()) {
                email_body.append("-->")
                        .append(cb_others.getText().toString())
                        .append("\n");
            }

            // The remarks are always appended last, so the body is empty only when no box is
            // ticked and the remarks field is blank.
            email_body.append(help_remarks_et.getText().toString());

            if (email_body.length() != 0) {
                Activity activity = getActivity();
                // getActivity returns null once the fragment is detached, and requireNonNull turns
                // that into an immediate NullPointerException before the mail screen is opened.
                Objects.requireNonNull(activity);
                Util.openSendMailScreen(activity, email_body);
                dismiss();
            } else {
                Toast.makeText(getContext(), "Please select an issue", Toast.LENGTH_SHORT).show();
            }

        });

        mViewGroup.findViewById(R.id.btn_close_help).setOnClickListener(view -> dismiss());

    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
