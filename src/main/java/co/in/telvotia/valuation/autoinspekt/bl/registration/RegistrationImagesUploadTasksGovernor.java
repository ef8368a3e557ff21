/*
 * Runs a list of S3 upload tasks through the shared background-task library, sized by the task
 * count given to the constructor, with a multi-threaded policy and a completion callback that only
 * logs.
 */
package co.in.telvotia.valuation.autoinspekt.bl.registration;

import android.util.Log;

import com.talmeria.mfcandroidbackgroundtasks.AbstractBackgroundTasksGovernor;
import com.talmeria.mfcandroidbackgroundtasks.PostExecutionCallback;

import java.util.List;

public final class RegistrationImagesUploadTasksGovernor extends AbstractBackgroundTasksGovernor<RegistrationImagesUploadTasksGovernor, RegistrationImagesThreadPolicyDelegate, RegistrationImagesUploadToS3Task, PostExecutionCallback<RegistrationImagesUploadTasksGovernor>>  {
    private static final String TAG = RegistrationImagesUploadTasksGovernor.class.getSimpleName();
    public RegistrationImagesUploadTasksGovernor(int numberOfTasks) {
        super(numberOfTasks);
    }

    /**
     * Passes itself as the governor. The callback collects nothing, because each task keeps its
     * own result and the caller reads those after this returns.
     */
    public void performBlockingOperationForUpload(List<RegistrationImagesUploadToS3Task> tasks) {
        super.performLongRunningTasks( this,  new RegistrationImagesThreadPolicyDelegate(), tasks, (governor) -> {
            Log.d(TAG, "Registration upload images process has completed..");
        });
    }
}
