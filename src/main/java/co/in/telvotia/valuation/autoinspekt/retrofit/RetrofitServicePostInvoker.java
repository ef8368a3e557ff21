package co.in.telvotia.valuation.autoinspekt.retrofit;

import android.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns failures into JSONObjects rather than exceptions: the parsed reply, an access-denied
 * object on 401, or {"status":"error"}.
 */
public final class RetrofitServicePostInvoker {

    private static final String TAG = RetrofitServicePostInvoker.class.getSimpleName();

    /**
     * If a retry attempt fails, you might want to sleep for a while
     * that the other party (the remote web service) will reset itself to normal
     */
    private static final int RETRY_PAUSE_TIME_MILLISECONDS = 2 * 1000;

    /**
     * Default attempts to try in case of failure
     */
    private static final int DEFAULT_RETRY_COUNT = 1;

    /**
     * value of 401
     */
    private static final int ACCESS_DENIED = 401;

    private final RetrofitServiceFactory mFactory;
    private final int retryAttempts;

    public RetrofitServicePostInvoker(final String baseURL) {
        // DEFAULT_RETRY_COUNT is 1, so only one attempt is made. A failure still waits 2 s before
        // error() is returned.
        this(baseURL, DEFAULT_RETRY_COUNT);
    }

    /**
     *
     * @param baseURL
     * @param retryAttempts - number of attempts to try if we encounter an exception
     */
    private RetrofitServicePostInvoker(final String baseURL,
                                       final int retryAttempts) {
        this.retryAttempts = retryAttempts;
        this.mFactory = new RetrofitServiceFactory(baseURL, RetrofitServiceFactory.DEFAULT_CONNECTION_TIMEOUT_MINUTES, RetrofitServiceFactory.DEFAULT_READ_TIMEOUT_MINUTES, new RequestHeaderAppender());
    }

    /**
     * Invoke a post to the server and respond back.
     * Upon failure, this method will back off for a bit and then re-try.
     * Keep re-trying until success or the number of "retry attempts" value is reached.
     *
     * @param completeURL
     * @param requestAsJSON
     * @return
     */
    public JSONObject invokePost(final String completeURL, final JSONObject requestAsJSON) {
        // retryAttempts counts total attempts, not retries. With 0 or less, no request is sent and
        // error() returns at once.
        int counter = 0;

        // attempt to get the post done
        while (counter < retryAttempts) {
            // Only exceptions lead to another attempt. A non-2xx reply returns its error object
            // immediately.
            try {

                // if it works, return right away
                return doInvokePost(completeURL, requestAsJSON);
            }

            catch (final Exception e) {

                Log.e(TAG,
                        "Saw exception "
                                + e.getMessage());

                // log the exception and the counter
                Log.e(TAG,
                        "Saw exception and retry attempt counter= "
                                + counter);

                // An interrupt cuts the pause short and is set again on the thread, and the loop
                // carries on to the next attempt.
                try {

                    // lets give the remote a breather
                    Thread.sleep(RETRY_PAUSE_TIME_MILLISECONDS);
                } catch (Exception ee) {

                    // ideally this should not happen
                    Log.e(TAG,
                            "I was interrupted... ignoring..");
                    Thread.currentThread().interrupt();
                }

                // try again
                counter++;
            }
        }

        // we are done... all the retry exhausted
        return error();
    }

    /**
     * The actual do post
     *
     * @param completeURL
     * @param requestAsJSON
     * @return
     * @throws Exception
     */
    private JSONObject doInvokePost(final String completeURL, JSONObject requestAsJSON) throws Exception {
        try {
            RetrofitPostMethod mExecuteService = mFactory.createService(RetrofitPostMethod.class);

            Log.d(TAG, "URL=" + completeURL);

            Call<String> callPost = mExecuteService.post(completeURL, requestAsJSON);

            Log.d(TAG, "Request Body=" + requestAsJSON);

            // execute() is synchronous and can block up to 1 min connecting plus 2 min per read,
            // so call this off the main thread.
            Response<String> response = callPost.execute();

            if (response.isSuccessful()) {
                Log.d(TAG, "Response Body =" + response.body());
                // A body that is not a JSON object throws here and counts as a failed attempt.
                return new JSONObject(response.body());
            } else if (response.code() == ACCESS_DENIED) {
                // This shape carries "error" keys, not "status", so callers must check for both
                // forms.
                return accessDenied();
            } else {
                Log.d(TAG, "Error Response Body =" + response.errorBody());
                return error();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Rewrapping keeps every failure a checked Exception for the retry loop in invokePost.
            throw new Exception(e);
        }
    }

    /**
     * Error json object when we encounter an exception in the communication process
     *
     * @return
     */
    private JSONObject error() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "error");
        } catch (Exception e) {
            // ideally this is not supposed to throw
            Log.e(TAG, "Ideally error is not supposed to throw. Catching for sake of theoretical completeness");
        }
        return jsonObject;
    }

    /**
     * Access denied json object for a 401 response
     */
    private JSONObject accessDenied() {
        JSONObject accessDeniedJsonObj = new JSONObject();
        try {
            accessDeniedJsonObj.put("error", "access_denied");
            accessDeniedJsonObj.put("error_description", "The resource owner or authorization server denied the request.");
        } catch (Exception e) {
            // ideally this is not supposed to throw
            Log.e(TAG, "Ideally accessDeniedJsonObj is not supposed to throw. Catching for sake of theoretical completeness");
        }
        return accessDeniedJsonObj;
    }
}
