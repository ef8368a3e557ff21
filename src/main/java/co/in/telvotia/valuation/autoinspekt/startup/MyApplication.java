package co.in.telvotia.valuation.autoinspekt.startup;

import android.app.Activity;

import com.talmeria.application.core.android.AbstractServicesAwareApplication;
import com.talmeria.application.core.startup.StartupManager;

/**
 * Strategy to hold a reference for the current running activity.
 */
public class MyApplication extends AbstractServicesAwareApplication {

    public static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication mInstance = null;

    /**
     * who ever owns this activity must do the ownership lifecycle of it
     */
    private Activity mCurrentActivity = null;

    /**
     * Android builds the Application once per process before any activity, so mInstance is set
     * before other code calls getInstance.
     */
    public MyApplication() {
        // getting the instance is important
        mInstance = this;
    }

    @Override
    protected StartupManager createStartupManager() {
        return new ApplicationStartupManager();
    }

    // I can get to the application's instance by using this
    public static MyApplication getInstance() {
        // Throws instead of returning null when called before the Application exists.
        final MyApplication instance = mInstance;
        if (instance == null) {
            throw new RuntimeException("MyApplication was not constructed and we are using it");
        }

        return instance;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Holds a strong reference to the activity. Pass null when that activity goes away.
     */
    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

}
