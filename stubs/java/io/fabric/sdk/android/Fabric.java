// Stand-in for the legacy Fabric SDK (crash reporting is an outside service, and the SDK is not
// served on Maven Central). Only what the app's Trackers uses: with() starts nothing and sends
// nothing; it only logs the kits it was given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric
{
	private static final String TAG = "Fabric";

	private Fabric()
	{
	}

	public static Fabric with(Context context, Object... kits)
	{
		Log.d(TAG, "crash reporting is not available here; " + kits.length + " kit(s) not started");
		return new Fabric();
	}
}
