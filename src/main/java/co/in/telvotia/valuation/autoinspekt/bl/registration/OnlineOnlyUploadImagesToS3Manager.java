/*
 * Turns a registration request JSON into S3 uploads and writes the resulting paths back into the
 * same JSON. The JSON is mapped with Gson to RegistrationAPIRequestParameters, and one upload task
 * is built per document: five always, plus GST when its value is not "". A governor sized to the
 * task count runs the tasks. Each task's upload path is then put into the JSON under that
 * document's constant name. The input object itself is changed and returned.
 */
package co.in.telvotia.valuation.autoinspekt.bl.registration;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.RegistrationAPIRequestParameters;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineOnlyUploadImagesToS3Manager {

    private static String TAG = OnlineOnlyUploadImagesToS3Manager.class.getSimpleName();

    /**
     * One task per document, in a fixed order; each task keeps its own upload result.
     */
    private final List<RegistrationImagesUploadToS3Task> tasks;

    /**
     * The caller's JSON, which uploadAllImages fills with paths and returns.
     */
    private final JSONObject object;

    private OnlineOnlyUploadImagesToS3Manager(List<RegistrationImagesUploadToS3Task> tasks, JSONObject object) {
        this.tasks = tasks;
        this.object = object;
    }

    // Entry point for this class's behavior
    public static JSONObject uploadImagesToS3AssumingOnlineOnly(JSONObject object) {
        RegistrationAPIRequestParameters registrationAPIRequestParameters = new Gson().fromJson(object.toString(), RegistrationAPIRequestParameters.class);
        return new OnlineOnlyUploadImagesToS3Manager(
                createUploadTasks(registrationAPIRequestParameters),
                object
        ).uploadAllImages();
    }

    private JSONObject uploadAllImages() {

        // Assumes the device is online with Internet connected
        new RegistrationImagesUploadTasksGovernor(tasks.size())
                .performBlockingOperationForUpload(tasks);
        try {
            // A task whose upload never succeeded still writes its key, with the value "". put
            // replaces any value the key already had.
            for (RegistrationImagesUploadToS3Task p : tasks) {
                object.put(p.getFileName(), p.getS3UploadPath());
            }
        } catch (JSONException jsonException) {
            Log.d(TAG, "Unknown JSON Exception occurred" + jsonException.getMessage());
        }

        return object;
    }

    private static List<RegistrationImagesUploadToS3Task> createUploadTasks(RegistrationAPIRequestParameters registrationAPIRequestParameters) {
        List<RegistrationImagesUploadToS3Task> tasks = new ArrayList<>();

        // The mobile number is the unique key shared by every task of one registration.
        String uniqueKey = registrationAPIRequestParameters.getMobileNumber();

        tasks.add(new RegistrationImagesUploadToS3Task(registrationAPIRequestParameters.getPanDocument(), RegistrationConstants.PAN_DOC,uniqueKey));
        tasks.add(new RegistrationImagesUploadToS3Task(registrationAPIRequestParameters.getAadharDocument(), RegistrationConstants.AADHAR_DOC,uniqueKey));
        tasks.add(new RegistrationImagesUploadToS3Task(registrationAPIRequestParameters.getCancelledCheck(), RegistrationConstants.CANCEL_CHEQUE,uniqueKey));
        tasks.add(new RegistrationImagesUploadToS3Task(registrationAPIRequestParameters.getDrivingLicense(), RegistrationConstants.DRIVING_LICENSE,uniqueKey));
        tasks.add(new RegistrationImagesUploadToS3Task(registrationAPIRequestParameters.getSignature(), RegistrationConstants.FREELANCER_SIGN,uniqueKey));

        // The GST certificate is optional
        if(!"".equalsIgnoreCase(registrationAPIRequestParameters.getGstCertificate())) {
            Log.d(TAG, "Identified that there is GST Certificate to upload..");
            tasks.add(new RegistrationImagesUploadToS3Task(registrationAPIRequestParameters.getGstCertificate(), RegistrationConstants.GST_CERTIFICATE, uniqueKey));
        }else{
            Log.d(TAG, "Identified that there is no GST Certificate to upload");
        }

        return tasks;
    }
}
