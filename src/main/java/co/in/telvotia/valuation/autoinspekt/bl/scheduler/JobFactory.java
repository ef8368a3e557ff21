/*
 * Builds the background jobs the android-job library runs for two tags. One job uploads pending
 * data through CompositeUploadManager and the other uploads pending media through
 * VideoUploadManager. JobScheduler registers periodic requests under the same tag constants, and
 * the library later calls create with a request's tag to get the job to run.
 */
package co.in.telvotia.valuation.autoinspekt.bl.scheduler;

import android.util.Log;

import androidx.annotation.NonNull;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.CompositeUploadManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.VideoUploadManager;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.Date;

public class JobFactory implements JobCreator {
    /**
     * These tags are shared with JobScheduler and are the values stored with each scheduled
     * request, so a request scheduled under an old value would no longer match a case here.
     */
    final static String LEADS_UPLOAD_JOB_TAG = "job_demo_tag";
    final static String VIDEO_UPLOAD_JOB_TAG = "job_video_tag";

    @Override
    public Job create(@NonNull String tag) {
        // Any tag other than the two constants falls through to null, which tells the library this
        // creator does not build that job.
        switch (tag) {
            case LEADS_UPLOAD_JOB_TAG:
                return new Job() {
                    @NonNull
                    @Override
                    protected Result onRunJob(@NonNull Params params) {
                        Log.d(LEADS_UPLOAD_JOB_TAG, "onRunJob: Started " + LEADS_UPLOAD_JOB_TAG + " " + new Date());
                        Log.d(LEADS_UPLOAD_JOB_TAG, "onRunJob - LEADS_UPLOAD_JOB_TAG : jobScheduler is working");
                        new CompositeUploadManager().upload();
                        // SUCCESS is returned as soon as upload() returns, with no check of its
                        // outcome, so this run is never reported as failed.
                        return Result.SUCCESS;
                    }
                };
            case VIDEO_UPLOAD_JOB_TAG:
                return new Job() {
                    @NonNull
                    @Override
                    protected Result onRunJob(@NonNull Params params) {
                        Log.d(VIDEO_UPLOAD_JOB_TAG, "onRunJob: Started " + VIDEO_UPLOAD_JOB_TAG + " " + new Date());
                        Log.d(VIDEO_UPLOAD_JOB_TAG, "onRunJob - VIDEO_UPLOAD_JOB_TAG : jobScheduler is working");
                        new VideoUploadManager().uploadAllPendingMedia();
                        return Result.SUCCESS;
                    }
                };
        }
        return null;
    }
}
