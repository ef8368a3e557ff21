// Stand-in for the legacy Crashlytics SDK (crash reporting is an outside service, and the SDK is
// not served on Maven Central). Only what the app's Trackers uses; it reports nothing.
package com.crashlytics.android;

public class Crashlytics
{
	public Crashlytics()
	{
	}
}
