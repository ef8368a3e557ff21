/*
 * Shows a consent sheet that the user cannot leave by touching outside, pressing back or dragging
 * it down, so the submit button is the only way out. Ticking the checkbox switches the button
 * label between the agree and disagree strings. Agreeing stores today's date as
 * consent_acceptance_time and closes the sheet. Disagreeing clears the login status and consent
 * time, hands control to LoginController if one is found, finishes the host activity with a fade
 * and resets the static lead fields of Mainscreen and PIMainscreen.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SelfDeclarationBottomSheetDialog extends BottomSheetDialogFragment {
    private ViewGroup mViewGroup;
    private BottomSheetBehavior mBehavior;

    public SelfDeclarationBottomSheetDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mViewGroup = (ViewGroup) View.inflate(getContext(), R.layout.dialog_bottom_sheet_fragment_self_declaration, null);
        dialog.setContentView(mViewGroup);
        // The behavior comes from the sheet container, the parent of the inflated view, so it
        // exists only after setContentView; initializeLayoutViews and onStart both use it.
        mBehavior = BottomSheetBehavior.from((View) mViewGroup.getParent());

        initializeLayoutViews();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // swallow the back key so the declaration cannot be skipped
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    private void initializeLayoutViews() {
        CheckBox click_here_to_agree = mViewGroup.findViewById(R.id.click_here_to_agree);

        ((View) mViewGroup.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Snapping back on every drag keeps the sheet fully open, which together with the
                // disabled cancel paths means it cannot be hidden.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        click_here_to_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The button label follows the checkbox, so the button names the choice that pressing
            // it will record.
            Button button = mViewGroup.findViewById(R.id.btn_submit);
            if (isChecked) {
                button.setText(R.string.iagree);
            } else {
                button.setText(R.string.idisagree);
            }
        });

        mViewGroup.findViewById(R.id.btn_submit).setOnClickListener(view ->
        {
            if (click_here_to_agree.isChecked()) {
                // Only the day is stored, formatted as yyyy-MM-dd in the device's default time
                // zone, with no time of day.
                Util.setvalueAgainstKey(getActivity(), "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
                dismiss();
            } else {
                // A refusal clears LStatus and, further down, consent_acceptance_time, so neither
                // keeps a value from an earlier login or acceptance.
                Util.setvalueAgainstKey(getActivity(), "LStatus", "");
                // The controller is looked up among the application context's system services by
                // its class's simple name. login runs only if that lookup returns a
                // LoginController; otherwise the step is skipped and the activity still finishes.
                Object object = getActivity().getApplicationContext().getSystemService(LoginController.class.getSimpleName());
                if (object instanceof LoginController)
                    ((LoginController) object).login(getActivity());
                Util.setvalueAgainstKey(getActivity(), "consent_acceptance_time", "");


                // getActivity is used several times on this path and must be non-null, so the
                // fragment has to still be attached when the button is pressed.
                getActivity().overridePendingTransition(com.talmeria.patterns.R.anim.abc_fade_in,
                        com.talmeria.patterns.R.anim.abc_fade_out);
                getActivity().finish();
                clearStaticVariables();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Sets the four static lead fields to empty strings rather than null.
     */
    private void clearStaticVariables() {
        Mainscreen.strLeadId = "";
        Mainscreen.strLeadReq = "";
        PIMainscreen.strLeadId = "";
        PIMainscreen.strLeadReq = "";
    }
}
