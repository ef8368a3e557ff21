/*
 * Registers the two periodic upload jobs that JobFactory builds, each one only when no request for
 * its tag exists yet, so calling schedule repeatedly does not stack duplicate requests.
 */
package co.in.telvotia.valuation.autoinspekt.bl.scheduler;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

public final class JobScheduler {

    public void schedule(final Context context) {
        // The periods are 15 minutes (900,000 ms) for data uploads and 20 minutes (1,200,000 ms)
        // for media uploads.
        schedulePeriodic(context, JobFactory.LEADS_UPLOAD_JOB_TAG, 1000 * 60 * 15);
        schedulePeriodic(context, JobFactory.VIDEO_UPLOAD_JOB_TAG, 1000 * 60 * 20);
    }

    private void schedulePeriodic(final Context context, @NonNull String tag, final long milliseconds) {
        if (!JobManager.create(context).getAllJobRequestsForTag(tag).isEmpty()) {
            Log.d(tag, "schedulePeriodic: Second time " + tag);
            return;
        }
        Log.d(tag, "schedulePeriodic: First time " + tag);
        // The flex is 7 minutes (420,000 ms), so a run may start in the last 7 minutes of each
        // period, and it runs only on an unmetered network because requirements are enforced.
        int jobId = new JobRequest.Builder(tag)
                .setPeriodic(milliseconds, 1000 * 60 * 7)
                .setUpdateCurrent(true)
                .setRequiredNetworkType(JobRequest.NetworkType.UNMETERED)
                .setRequirementsEnforced(true)
                .build()
                .schedule();
        Log.d(tag, "schedulePeriodic: ID " + jobId);
    }
}
