/*
 * Posts a JSON string to a URL with HttpURLConnection, with no progress dialog, and delivers a
 * JSONObject to the callback on the UI thread. The HTTP status decides which text is parsed: the
 * body on 200, a fixed access_denied object on 401, and a status-error object for any other code.
 * Text that fails to parse falls back to the status-error object. That includes the empty string
 * left behind by any exception. Each exchange is then written through UtilsAI.
 */
package co.in.telvotia.valuation.autoinspekt.background;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class WebServicesMap extends AsyncTask<String, JSONObject, JSONObject> {
    /**
     * Static, so each new instance replaces the context shared by every instance.
     */
    static Context mContext;
    String TAG = getClass().getSimpleName();
    JSONObject jObjRes, jObjErr;
    private CallbackInterface mCallback;

    public WebServicesMap(Context mContext, CallbackInterface callbackInterface) {
        WebServicesMap.mContext = mContext;
        this.mCallback = callbackInterface;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected JSONObject doInBackground(String... arg0) {
        // Raw text to parse; it stays "" when an exception stops the request.
        String in = "";
        // Fallback JSON; it is replaced by the received text only after that text parses.
        String strResponse = "{\"status\": \"error\"}";
        long start = System.currentTimeMillis();
        Log.e(TAG, "URL " + arg0[0]);
        Log.e(TAG, "POST " + arg0[1]);
        try {
            String urlParameters = arg0[1];
            URL url = new URL(arg0[0]);
            byte[] postData = urlParameters.getBytes("UTF-8");
            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setDoOutput(true);
            // Redirects are not followed, so a 3xx reply lands in the default branch of the switch
            // below.
            httpUrlConnection.setInstanceFollowRedirects(false);
            // Reads wait up to 90 seconds; connecting waits up to 150.
            httpUrlConnection.setReadTimeout(90 * 1000);
            httpUrlConnection.setConnectTimeout(150 * 1000);

            httpUrlConnection.setRequestMethod("POST");

            httpUrlConnection.setRequestProperty("Content-Type", "application/json");
            httpUrlConnection.setRequestProperty("charset", "utf-8");
            httpUrlConnection.addRequestProperty("DeviceType", "Android: " + Util.devices_getdetails());
            httpUrlConnection.addRequestProperty("AppVersion", "1.5.40");
            httpUrlConnection.addRequestProperty("DeviceName", Util.getDeviceName());
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);

            //Send request
            OutputStream os = httpUrlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(urlParameters);
            writer.flush();
            writer.close();
            os.close();

            httpUrlConnection.connect();

            // Blocks until the server's status line arrives.
            int statusCode = httpUrlConnection.getResponseCode();
            Log.i(TAG, "doInBackground: statusCode " + statusCode);
            switch (statusCode) {
                case 200:
                    InputStream is = httpUrlConnection.getInputStream();
                    // Decodes with the platform default charset, unlike the explicit UTF-8 writer
                    // above.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuffer buffer = new StringBuffer();
                    String line;
                    // Each line is followed by '\r', so the original line breaks become carriage
                    // returns, which JSON parsing treats as whitespace.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                        buffer.append('\r');
                    }
                    reader.close();
                    in = buffer.toString();
                    break;
                // A 401 yields this fixed object with "error" and "error_description" keys instead
                // of the server's body.
                case 401:
                    in = "{\"error\": \"access_denied\",\"error_description\": \"The resource owner or authorization server denied the request.\"}";
                    break;
                default:
                    in = "{\"status\": \"error\"}";
                    break;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            in = "";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            in = "";
        } catch (ProtocolException e) {
            e.printStackTrace();
            in = "";
        } catch (IOException e) {
            e.printStackTrace();
            in = "";
        }

        try {
            // Only a successful parse copies the received text into strResponse, so the log below
            // shows what was actually parsed.
            jObjRes = new JSONObject(in);
            strResponse = in;
        } catch (JSONException e) {
            try {
                // Parses the fixed status-error fallback still held in strResponse.
                jObjRes = new JSONObject(strResponse);
            } catch (Exception e1) {
            }
        }

        Log.e(TAG, "RESPONSE " + strResponse);

        long endTime = System.currentTimeMillis() - start;
        Log.e(TAG, "Process Time - " + endTime);
        UtilsAI.Companion.writeDataIntoFile(TAG, arg0[0], arg0[1], jObjRes);
        return jObjRes;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);

        // The callback receives jObjRes as it is, with no status or null check.
        mCallback.onRequestCompleted(result);
    }

    public interface CallbackInterface {
        void onRequestCompleted(JSONObject jo);
    }
}
