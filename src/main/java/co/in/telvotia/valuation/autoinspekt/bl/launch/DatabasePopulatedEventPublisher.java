/*
 * Publishes an object to subscribers once the master-data stores are ready, retrying the readiness
 * check until it passes. When ready, it publishes at once with a null first argument. Otherwise
 * each attempt creates a single-thread scheduler that re-runs execute after two seconds and then
 * shuts itself down. There is no retry limit, and a publish that follows a retry runs on a
 * scheduler thread, not the caller's.
 */
package co.in.telvotia.valuation.autoinspekt.bl.launch;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataStoresHelper;

import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DatabasePopulatedEventPublisher<T> extends SimplePublisherImpl<Void, T> {

    private static final long TIMEOUT_SECONDS = 2;

    private static final String TAG = DatabasePopulatedEventPublisher.class.getSimpleName();

    public void execute(T object) {
        this.doExecute(this.isItOkayToProceedFurther(), object);
    }

    /**
     * Proceeds when the helper reports no store as not ready. If some store is not ready, it still
     * proceeds as long as no store has zero records.
     */
    private boolean isItOkayToProceedFurther() {
        MasterDataStoresHelper helper = new MasterDataStoresHelper();
        if(helper.isAnyMasterDataStoresNotYetReady()) {
            // No stores with zero records means we are good to go
            return helper.countOfStoresWithZeroRecords() == 0;
        }
        Log.d(TAG, "WaitForDbToPopulate says its okay to proceed further");
        return true;
    }

    /**
     * stopCondition true means the wait is over. False schedules another readiness check instead
     * of blocking the caller.
     */
    private void doExecute(boolean stopCondition, T object) {

        if(stopCondition)
        {
            Log.d(TAG, "Proceeding with Wait Complete condition..");
            super.publish(null, object);
        }
        else
        {
            Log.d(TAG, "Proceeding with Wait Incomplete condition..");
            try {
                ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                scheduler.schedule(() -> {
                    // Shutting down first lets this scheduler's thread end after the task, since
                    // the next attempt builds its own scheduler.
                    scheduler.shutdown();
                    this.execute(object);
                }, TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                // Only failures raised while scheduling land here; an exception thrown inside the
                // delayed task is not caught by this block.
                Log.e(TAG, "Unexpectedly, this wait process has died.." + e.getMessage());
            }
        }
    }

}
