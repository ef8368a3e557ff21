/*
 * Tests that launching SplashScreenActivity schedules two periodic android-job requests, one for
 * leads upload and one for video upload, with the expected timing and network rules. It also tests
 * that running each job uploads what is pending. A lead is completed offline and a video is
 * recorded for lead 1003 before the splash starts, so both jobs have work to do. scheduled picks
 * the first request for a tag, and run executes a request the way the platform service would.
 */
package co.in.telvotia.valuation.autoinspekt.bl.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.CompositeUploadManagerTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.OfflineLeadsStepsUploadManagerTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.VideoUploadManagerTest;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The splash schedules the two periodic upload jobs; when the system runs them they upload. */
public class JobSchedulerTest extends AppTest {

    private static JobRequest scheduled(String tag) {
        // iterator().next() throws a NoSuchElementException when no request has the tag. That is
        // why it is only called after waitFor has seen both tags.
        return JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
    }

    /** Runs a scheduled job the way android-job's platform service does when the system starts it. */
    private static Job.Result run(JobRequest request) {
        // Builds JobProxy.Common from the application, a log category and the request's job id,
        // then runs the request to completion and returns the job's Result.
        return new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("JobSchedulerTest"), request.getJobId())
                .executeJobRequest(request, null);
    }

    @Test
    public void theSplashSchedulesBothUploadJobsAndEachRunUploads() throws Exception {
        loginAs("valuator", "valuator123");
        CompositeUploadManagerTest.completeOffline("1003", "AI");
        VideoUploadManagerTest.recordVideo("1003", "AI");

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The test waits up to 20 seconds for both tags to be scheduled rather than assuming the
        // scheduling happened inside setup.
        assertTrue(waitFor(() -> !JobManager.instance().getAllJobRequestsForTag(JobFactory.LEADS_UPLOAD_JOB_TAG).isEmpty()
                && !JobManager.instance().getAllJobRequestsForTag(JobFactory.VIDEO_UPLOAD_JOB_TAG).isEmpty(), 20000));
        JobRequest leads = scheduled(JobFactory.LEADS_UPLOAD_JOB_TAG);
        JobRequest video = scheduled(JobFactory.VIDEO_UPLOAD_JOB_TAG);
        // The leads job repeats every 900,000 ms (15 minutes) and the video job every 1,200,000 ms
        // (20 minutes).
        assertEquals(15 * 60 * 1000L, leads.getIntervalMs());
        assertEquals(20 * 60 * 1000L, video.getIntervalMs());
        // A flex of 420,000 ms lets android-job start the leads job within the last 7 minutes of
        // each 15-minute period.
        assertEquals(7 * 60 * 1000L, leads.getFlexMs());
        assertEquals(JobRequest.NetworkType.UNMETERED, leads.requiredNetworkType());
        // With requirements enforced, the leads job only runs while its unmetered-network
        // requirement is met. That is why Wi-Fi is switched on before the jobs run.
        assertTrue(leads.requirementsEnforced());

        OfflineLeadsStepsUploadManagerTest.network(true);   // on Wi-Fi: the jobs need an unmetered network
        assertEquals(Job.Result.SUCCESS, run(leads));
        // Both jobs must report SUCCESS, and their effects are checked on the stub server: the
        // lead reaching api/V2/cons_valuation and the video being posted.
        assertTrue(CompositeUploadManagerTest.uploaded("api/V2/cons_valuation", "1003"));
        assertEquals(Job.Result.SUCCESS, run(video));
        assertTrue(server.videos().stream().anyMatch(v -> v.get("lead_id").getAsString().equals("1003")));
    }
}
