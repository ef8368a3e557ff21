/*
 * Logs the given files directory, which must be non-null, then hands the context to a fresh
 * Trackers instance for initialisation.
 */
package com.talmeria.application.core.startup;

import android.content.Context;
import android.util.Log;

import java.io.File;

public
class StartupManager
{
	private static final String TAG = StartupManager.class.getSimpleName();

	public StartupManager()
	{
	}

	public void init(final Context context, final File filesDir)
	{
		Log.d(TAG, "initializing with filesDir=" + filesDir.getAbsolutePath());
		Trackers mTrackers = new Trackers();
		mTrackers.init(context);
	}
}
