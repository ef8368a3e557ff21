/*
 * Shows the valuation step for a lead by building a fragment from the lead's metadata and swapping
 * it into a container view of the activity currently in front. Any failure is caught and logged,
 * so callers get no error back; this includes a current activity that isn't an AppCompatActivity.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.leads;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads.LeadMetadataShort;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepFragmentFactory;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;

public class ValuateNowController {
    private static final String TAG = ValuateNowController.class.getSimpleName();

    public void valuateNow(int containerID, LeadMetadataShort<?> lms, Context context) {
        try {
            CommonStepFragment fragment =
                    new ValuationStepFragmentFactory()
                            .create(lms, context);

            FragmentTransaction transaction =
                    ((AppCompatActivity) MyApplication.getInstance().getCurrentActivity()).getSupportFragmentManager().beginTransaction();

            // replace removes whatever fragment sits in containerID first, and commit only
            // schedules the swap to run later on the main thread.
            transaction.replace(containerID, fragment);

            transaction.commit();
        } catch (Exception e) {
            Log.e(TAG, "exception in valuateNow " + e.getMessage());
        }
    }
}
