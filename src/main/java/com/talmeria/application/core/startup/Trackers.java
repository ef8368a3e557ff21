/*
 * Starts Firebase Analytics and Fabric with Crashlytics off the calling thread. init queues both
 * setups, in that order, on one single-thread executor and then shuts it down, which stops new
 * work but lets the two queued tasks finish. init returns without waiting for either.
 */
package com.talmeria.application.core.startup;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class Trackers
{
	private static final String TAG = Trackers.class.getSimpleName();

	Trackers()
	{
	}

	void init(final Context context)
	{
		try
		{
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.execute(() -> googleAnalytics(context));
			executor.execute(() -> fabric(context));
			executor.shutdown();
		}
		catch (Exception e)
		{
			// Only exceptions thrown while queueing land here; failures inside the tasks happen on
			// the executor thread.
			Log.e(TAG, "Analytics Trackers experienced exception " + e.getMessage());
		}
	}

	private void googleAnalytics(Context context)
	{
		Log.d(TAG, "Initializing Google Analytics (fire base)");
		FirebaseAnalytics.getInstance(context);
	}

	private void fabric(Context context)
	{
		Log.d(TAG, "Initializing fabric.io");
		Fabric.with(context, new Crashlytics());
	}
}
