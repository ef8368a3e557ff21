package co.in.telvotia.valuation.autoinspekt.mvc.controller.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.application.core.services.ServiceWrapper;

/**
 * Key-based lookup of device and app details. Callers pass one of the constants below.
 */
public class DeviceInfoController implements ServiceWrapper {


    /**
     * Integer. The SDK version of the software currently running on this hardware device. This value
     * never changes while a device is booted, but it may increase when the hardware manufacturer
     * provides an OTA update.
     * <p>
     * Possible values are defined in {@link Build.VERSION_CODES}.
     *
     * @see Build.VERSION_CODES
     */
    public static final String OS_VERSION = "versionCode";

    /**
     * The user-visible version string.
     * <p>
     * E.g., "1.0" or "3.4b5" or "bananas".
     *
     */
    public static final String VERSION_NAME = "versionName";

    /**
     * The version name of the app.
     */
    public static final String APP_VERSION = "appVersion";

    /**
     * The version code of the app.
     */
    public static final String APP_CODE = "appCode";

    /**
     * The manufacturer of the device.
     */
    public static final String DEVICE_MANUFACTURER = "deviceMake";

    /**
     * The end-user-visible name for the end product.
     */
    public static final String DEVICE_MODEL = "deviceModel";

    /**
     * The name of the industrial design.
     */
    public static final String DEVICE_VARIANT = "deviceVariant";

    /**
     * The device identifier, taken from the Android ID.
     */
    public static final String IMEI = "IMEI";

    /**
     * The screen details of the device.
     */
    public static final String SCREEN_RESOLUTION = "screenResolution";

    private static final String TAG = DeviceInfoController.class.getSimpleName();

    /**
     * Unknown keys return "". A null key throws NullPointerException from the string switch.
     */
    public String get(Activity activity, String s) {
        String val = "";
        switch (s) {
            case IMEI:
                val = getIMEI(activity);
                break;
            case OS_VERSION:
                // The "versionCode" key yields the platform SDK level, e.g. "30", not the app's
                // code.
                val = Integer.toString(Build.VERSION.SDK_INT);
                break;
            case VERSION_NAME:
                val = Build.VERSION.RELEASE;
                break;
            case APP_VERSION:
                // The app version name and code are literals. They change only when edited here,
                // not when the package version changes.
                val = "1.17.0";
                break;
            case APP_CODE:
                val = Integer.toString(136);
                break;
            case DEVICE_MANUFACTURER:
                val = Build.MANUFACTURER;
                break;
            case DEVICE_MODEL:
                val = Build.MODEL;
                break;
            case DEVICE_VARIANT:
                val = Build.DEVICE;
                break;
            case SCREEN_RESOLUTION:
                // Formatting of the screen details is left to Util.
                val = Util.getScreenDetails(activity);
                break;
            default:
                break;
        }
        return val;
    }

    // Returns the Android ID of the device, or "NA" when it is unavailable.
    private String getIMEI(Context context) {
        String deviceId = "NA";
        try {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Both null and empty IDs become "NA", so callers see a single placeholder for a
            // missing ID.
            if (null == deviceId || "".equals(deviceId)) {
                    deviceId = "NA";
                }

        } catch (Exception exception) {
            Log.i(TAG, "getIMEI: " + exception.getMessage());
            deviceId = "NA";
        }
        return deviceId;
    }
}
