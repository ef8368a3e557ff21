/*
 * Launch screen that decides whether the app may proceed, whether offline master data must be
 * downloaded, and which screen comes next. When online, onCreate first fetches a version and
 * config JSON in VersionCheckAsyncTask. Its result stores S3 settings through parseAWSSecret and
 * then either calls callMandatoryMethods or calls Util.Version; offline, onCreate calls
 * callMandatoryMethods directly. That method starts the MasterOffline service when local data is
 * short or stale, schedules upload jobs and starts rotation(). rotation() is a 60 ms Handler loop
 * that waits for more than 4000 branch rows before opening either the intro slides (first run) or
 * the login screen. The database adapter opened in onCreate is shared by all these steps and
 * closed in onDestroy, which also stops the loop.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import co.in.telvotia.valuation.autoinspekt.bl.scheduler.JobScheduler;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.encrypt.DataEncrypt;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.ProgressHUD;
import co.in.telvotia.valuation.autoinspekt.services.MasterOffline;
import co.in.telvotia.valuation.autoinspekt.services.MasterOfflineNew;
import co.in.telvotia.valuation.autoinspekt.util.JsonObjectParse;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Splashscreen extends Activity {

    AISQLLiteAdapter dbAdapter;
    SharedPreferences firstTimeCheck;
    Intent intent;
    Activity activity;
    Context context;
    public static final String PREFS_NAME = "FirstCheck";
    /**
     * Tick counter for rotation(). It is static, so its value outlives this activity instance and
     * is shared by every Splashscreen in the process.
     */
    public static int val;

    public float mScale = 1.0f;
    public float[] mScaleVals = new float[] { 1.0f, 0.5f, 0.25f}; // Full scale, half scale and quater scale
    public int mScaleNum, mRotation, mOffsetsNum;
    public float[] mOffsets = new float[]{0.0f, 0.25f, 0.5f, 0.75f};
    String TAG = "SplashScreen";
    ProgressHUD progressHUD;
    int rotation;
    private String Path = "/storage/emulated/0/Autoinspekt/1033545/1545975622626.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: " );

        Fabric.with(this, new Crashlytics());

        // Development builds only: copies the SQLite file to external storage before the adapter
        // opens it.
        if (Util.BUILD_TYPE.equals(Util.DEVELOPMENT)){
            exportDatabase("AIV2.db2");
        }

        setContentView(R.layout.activity_splashscreen);

        // Kept open for callMandatoryMethods and the whole rotation() loop; onDestroy closes it,
        // and rotation() detects that through isOpen().
        dbAdapter = AISQLLiteAdapter.getInstance(this);
        dbAdapter.open();
        activity=this;
        context=this;

        // Online, callMandatoryMethods runs only after the version check finishes in
        // onPostExecute, whether it succeeds or fails. Offline, the check is skipped entirely.
        if (Util.isConnectingToInternet(activity)) {
            new VersionCheckAsyncTask(this).execute("https://app.example/r2/" + UtilMethods.Companion.getbaseURL(27));
        }else {
            callMandatoryMethods();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the adapter is closed, a pending rotation() tick returns at its isOpen() check
        // instead of querying a closed database.
        dbAdapter.close();
        if (progressHUD != null) closeProgress(progressHUD);
        Log.i(TAG, "onDestroy: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");
    }

    /**
     * Runs once per launch, after the version check: shows the progress HUD, decides whether to
     * start the MasterOffline download, starts the rotation() wait loop and schedules the upload
     * jobs. It fills firstTimeCheck, which rotation() reads later, so rotation() must not run
     * before this method.
     */
    public void callMandatoryMethods(){
        Log.i(TAG, "callMandatoryMethods: ");
        firstTimeCheck = getSharedPreferences(SlidesScreen.PREFS_NAME, 0);

        // An empty firstTime means SlidesScreen has never been opened, so the longer first-run
        // message is shown.
        if(firstTimeCheck.getString("firstTime","").equals("")) {
            progressHUD=ProgressHUD.show(Splashscreen.this,"  Preparing login data . . . \nPlease wait for smooth login",true,false);
        }else {
            progressHUD=ProgressHUD.show(Splashscreen.this,"",true,false);
        }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        // Day-level date string compared with the stored storeTime, so once the data is complete
        // the download repeats at most once per calendar day.
        String formattedDate = df.format(c.getTime());

        try {
            Log.e(TAG, Util.getstringvaluefromkey(this, "storeTime"));

            try {
                Cursor cursor = dbAdapter.getMasterInsurer();
                int count1 = cursor.getCount();
                Util.closeCursor(cursor);
                // Fewer than 16 insurer rows clears the table. A failure here is only logged and
                // does not stop the locality check below.
                if (count1 < 16) {
                    dbAdapter.deleteMasterInsurer();
                }
            } catch (Exception e) {
                Log.e(TAG, "Master Insurer delete " + e.getMessage());
            }
            Cursor cursor1 = dbAdapter.getMasterLocalities();
            int count = cursor1.getCount();
            String value = "0";
            // The first column of the last locality row is read as the row count. With no rows the
            // count stays "0", which is below the threshold and starts the download. A non-numeric
            // value makes parseInt throw into the outer catch, which also starts the download.
            cursor1.moveToLast();
            if (count > 0) {
                value = cursor1.getString(0);
            }

            int rowCount = Integer.parseInt(value);
            // Example: 149999 starts the download; 150000 with storeTime already equal to today
            // starts nothing. storeTime is updated only on the stale-date path and in the catch,
            // not on this first path.
            if (rowCount < 150000) {
                intent = new Intent(Splashscreen.this, MasterOffline.class);
                startService(intent);
            } else if (!Util.getstringvaluefromkey(this, "storeTime").equals(formattedDate)) {
                intent = new Intent(Splashscreen.this, MasterOffline.class);
                startService(intent);
                Util.setvalueAgainstKey(this, "storeTime", formattedDate);
            }
            Util.closeCursor(cursor1);
        } catch (Exception e) {
            // If reading either table fails, the fallback is to start the download and stamp
            // today's date.
            try {
                Log.e(TAG, "Exception " + e.getMessage());
                Util.setvalueAgainstKey(this, "storeTime", formattedDate);
                intent = new Intent(Splashscreen.this, MasterOffline.class);
                startService(intent);
            } catch (Exception e1) {
                Log.e(TAG, e1.toString());
            }
        }
        // Its first tick comes 60 ms later on the main thread, so it cannot interleave with the
        // job scheduling below.
        rotation();


        // The upload jobs: leads every 15 min, videos every 20 min, each run in the last 7 min of
        // its period; a job already scheduled keeps its period.
        new JobScheduler().schedule(this);
    }


    /**
     * Polls every 60 ms on the main thread, but only the tick where val equals 50 queries the
     * branch table. From val 0 that is the 51st tick, about 3 seconds in. Each tick posts the next
     * one, so the loop ends only when the activity moves on, when the database is closed, or after
     * the offline toast.
     */
    public void rotation(){
        Handler waitHandler = new Handler();
        waitHandler.postDelayed(() -> {
            if (val == 50) {
                if (!dbAdapter.isOpen()) {
                    return;
                }
                Cursor cursor = dbAdapter.getMasterBranch();
                int count = cursor.getCount();
                Util.closeCursor(cursor);
                // More than 4000 branch rows counts as enough master data to leave this screen.
                if (count > 4000) {
                    closeProgress(progressHUD);
                    // First run opens the intro slides and arms the daily sync alarm; otherwise it
                    // goes straight to login.
                    if (firstTimeCheck.getString("firstTime","").equals("")) {
                        startActivity(new Intent(this, SlidesScreen.class));
                        startSyncAlarm();
                    }
                    else
                        startActivity(new Intent(this,Loginscreen.class));
                    finish();
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                        Log.i(TAG, "run: ");
                    }
                } else {
                    // Empty table: shows 0%, then queries once more and shows 5% if rows arrived
                    // in between.
                    if (count == 0) {
                        progressHUD.setPercent(" 0%");
                        Cursor cursor1 = dbAdapter.getMasterBranch();
                        int count1 = cursor1.getCount();
                        Util.closeCursor(cursor1);
                        if (count1 > 0) {
                            progressHUD.setPercent(" 5%");
                        }
                    }
                    if (count > 0 && count < 50000) {
                        // Percentage is rows/500, for example 3000 rows gives " 6%". This branch
                        // only sees up to 4000 rows, so it shows at most 8%.
                        progressHUD.setPercent(" " + (count / 500) + "%");
                    }
                    // Offline, the loop stops and the activity closes rather than waiting for data
                    // that cannot arrive.
                    if (Util.isConnectingToInternet(activity)) {
                        // Resetting val puts the next table check another 51 ticks away.
                        val = 0;
                        rotation();
                    } else {
                        Toast.makeText(getApplicationContext(), "Kindly check your internet connection", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            } else {
                val = val + 1;
                rotation();
            }
        },60);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String firstLaunch = Util.getstringvaluefromkey(Splashscreen.this,"isfirst");
        String updated_date = Util.getstringvaluefromkey(Splashscreen.this, "updated_date");
        String currentDate = dateFormat.format(new Date());
        if (firstLaunch.equals("")||updated_date.equals(""))
        {
            Util.setvalueAgainstKey(Splashscreen.this,"isfirst","no");
            Util.setvalueAgainstKey(Splashscreen.this, "updated_date", dateFormat.format(new Date()));

        }else if (firstLaunch.equals("no")) {
            if (currentDate.equals(updated_date)) {
                Log.i(TAG, "onResume: Don't call Sync Service");
            } else {
                Log.i(TAG, "onResume: Call the Sync Service");
            }
        }


    }

    /**
     * Waits 5 minutes through a Handler, then sets an inexact repeating alarm that wakes the
     * device to start MasterOfflineNew. The alarm first fires about 5 minutes later and then
     * roughly every 24 hours. Request code 0 with flags 0 gives the same PendingIntent on a repeat
     * call, so AlarmManager replaces the alarm rather than adding a second one.
     */
    public void startSyncAlarm() {

        Handler handler = new Handler();
          handler.postDelayed(() -> {
              Intent intent = new Intent(Splashscreen.this, MasterOfflineNew.class);
              Calendar calendar = Calendar.getInstance();
              calendar.setTimeInMillis(System.currentTimeMillis());
              calendar.set(Calendar.HOUR_OF_DAY, 10);

              AlarmManager alarm = (AlarmManager)
                      getSystemService(Context.ALARM_SERVICE);
              PendingIntent pendingIntent = PendingIntent.getService(
                      Splashscreen.this, 0, intent, 0);
              alarm.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                      SystemClock.elapsedRealtime() + 5 * 60 * 1000,
                      24 * 60 * 60 * 1000, pendingIntent);
          },5*60*1000);
    }
    /**
     * Errors from dismiss are swallowed. The field is cleared in finally whatever HUD was passed,
     * so the null check in onDestroy skips a HUD already closed.
     */
    public void closeProgress(ProgressHUD progressHUD) {
        try {
            progressHUD.dismiss();
        } catch (Exception e) {
        } finally {
            this.progressHUD = null;
        }
    }

    /**
     * Copies the app's database file to the root of external storage as aiv2.db, only when that
     * storage is writable and the file exists. Any I/O error is only logged. "DB Success" is
     * logged whenever storage is writable, even if no file was copied.
     */
    public void exportDatabase(String databaseName) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                String currentDBPath = "//data//" + getPackageName() + "//databases//" + databaseName;
                String backupDBPath = "aiv2.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
                Log.i(TAG, "DB Success");
            }
        } catch (Exception e) {
            Log.i(TAG, "exportDatabase: Exception " + e.getMessage());
        }
    }


    /**
     * Downloads the version and config document off the main thread while a non-cancelable HUD is
     * shown, then decides in onPostExecute whether startup continues.
     */
    public class VersionCheckAsyncTask extends AsyncTask<String,String,String> {
        ProgressHUD pd;
        Activity activity;
        private VersionCheckAsyncTask(Activity activity){
            this.activity=activity;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "onPreExecute: ");
            try {
                pd= ProgressHUD.show(context,"Loading...", true, false);
                pd.setCancelable(false);
            }catch (Exception e){
                Log.i(TAG, "onPreExecute: "+e.getMessage());
            }
        }

        @Override
        protected String doInBackground(String... params) {
            Log.i(TAG, "doInBackground: "+params[0]);
            // Lines are joined without separators. On any failure the method returns whatever was
            // read so far, which is usually an empty string.
            StringBuilder version = new StringBuilder();
            try {
                URL url = new URL(params[0]);
                InputStream inputStream = url.openConnection().getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        version.append(line);
                    }
                }
                Log.i(TAG, "doInBackground: "+version);
            }catch (Exception e){
                Log.i(TAG, "doInBackground: "+e.getMessage());
            }

            return version.toString();
        }

        @Override
        protected void onPostExecute(String version) {
            super.onPostExecute(version);

            Log.i(TAG, "onPostExecute: "+version);
            try {
                if (pd != null)
                    pd.dismiss();
            }catch (Exception e){
                Log.i(TAG, ""+e.getMessage());
            }
            String Ai_appversion = "";
            String Pi_appversion = "";
            String Check_appversion = "";

            try {
                // An empty or malformed body throws here, and the catch below still calls
                // callMandatoryMethods, so a failed check never blocks startup.
                JSONObject response = new JSONObject(version);
                if(response.has("AI_version"))
                    Ai_appversion = response.getString("AI_version");
                if(response.has("PI_version"))
                    Pi_appversion = response.getString("PI_version");
                if(response.has("check_version"))
                    Check_appversion = response.getString("check_version");

                try {
                    int checkVersionGrouping = Integer.valueOf(Check_appversion);
                }catch (Exception e){
                    Log.i(TAG, "onPostExecute: "+e.getMessage());
                }

                // Runs before the version decision, so the S3 settings are stored even when
                // Util.Version is called instead.
                parseAWSSecret(response);

                // Startup continues if either version passes its check against its fixed
                // threshold; Util.Version is called only when both fail.
                boolean booReturns	   = JsonObjectParse.checkAppVersion(Ai_appversion, "1.52");
                boolean checkPiVersion = JsonObjectParse.checkAppVersion(Pi_appversion, "1.47");

                 if(booReturns || checkPiVersion) {
                    callMandatoryMethods();
                }else {
                     Util.Version(activity,context);
                 }

            } catch (Exception e) {
                Log.i(TAG, "onPostExecute: Exception"+e.getMessage());
                callMandatoryMethods();
            }

        }
    }

    /**
     * Reads the "aws" field, which is itself a JSON string, decrypts each value with DataEncrypt
     * and keeps it as UTF-8 text trimmed of whitespace. The three pvt_ values are optional and are
     * saved as empty strings when absent. Every decrypt happens before any value is stored. So a
     * missing required key or a failed decrypt is caught and leaves the previously saved values
     * unchanged. Without an "aws" field nothing is changed.
     */
    public void parseAWSSecret(JSONObject response) throws Exception{
        if (response.has("aws")) {
            try {
                JSONObject awsKeys = new JSONObject(response.getString("aws"));
                DataEncrypt obj = new DataEncrypt();
                String KEY_S3 = new String(obj.decrypt(awsKeys.getString("KEY_S3")), "UTF-8").trim();
                String SECRET_S3 = new String(obj.decrypt(awsKeys.getString("SECRET_S3")), "UTF-8").trim();
                String bucketName = new String(obj.decrypt(awsKeys.getString("bucketName")), "UTF-8").trim();

                String pvt_KEY_S3 = "";
                if (awsKeys.has("pvt_KEY_S3"))
                    pvt_KEY_S3 = new String(obj.decrypt(awsKeys.getString("pvt_KEY_S3")), "UTF-8").trim();
                String pvt_SECRET_S3 = "";
                if (awsKeys.has("pvt_SECRET_S3"))
                    pvt_SECRET_S3 = new String(obj.decrypt(awsKeys.getString("pvt_SECRET_S3")), "UTF-8").trim();
                String pvt_bucketName = "";
                if (awsKeys.has("pvt_bucketName"))
                    pvt_bucketName = new String(obj.decrypt(awsKeys.getString("pvt_bucketName")), "UTF-8").trim();
                Util.setvalueAgainstKey(this, "pvt_KEY_S3", pvt_KEY_S3);
                Util.setvalueAgainstKey(this, "pvt_SECRET_S3", pvt_SECRET_S3);
                Util.setvalueAgainstKey(this, "pvt_bucketName", pvt_bucketName);
                Util.setvalueAgainstKey(this, "KEY_S3", KEY_S3);
                Util.setvalueAgainstKey(this, "SECRET_S3", SECRET_S3);
                Util.setvalueAgainstKey(this, "bucketName", bucketName);
                // Access keys and secrets are stored but never logged
                String bucketName_1 = Util.getstringvaluefromkey(this, "bucketName");
                String pvt_bucketName_1 = Util.getstringvaluefromkey(this, "pvt_bucketName");
                Log.i(TAG, "getImageUrl: " + bucketName_1);
                Log.i(TAG, "parseAWSSecret: " + pvt_bucketName_1);
            } catch (Exception e) {
                Log.i(TAG, "ParseLogin:Exception " + e.getMessage());
            }
        }

    }

}
