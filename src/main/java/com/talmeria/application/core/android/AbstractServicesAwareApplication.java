/*
 * Runs a subclass-supplied startup manager when the app is created, and serves objects from its
 * own services registry through getSystemService. Any other name falls back to the platform's
 * system services, and a name equal to the registry class's simple name returns the registry
 * itself.
 */
package com.talmeria.application.core.android;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.talmeria.application.core.services.ServicesRegistry;
import com.talmeria.application.core.startup.StartupManager;

public
abstract
class AbstractServicesAwareApplication
	extends MultiDexApplication
{
	private static final String TAG = AbstractServicesAwareApplication.class.getSimpleName();

	private final ServicesRegistry manager = new ServicesRegistry();
	/**
	 * createStartupManager runs during this class's field initialisation, before subclass fields
	 * are set, so an override must not depend on them.
	 */
	private final StartupManager   startupManager = createStartupManager();

	@Override
	public void onCreate()
	{
		super.onCreate();
		startupManager.init(this, getFilesDir());
	}

	@Override
	public Object getSystemService(final String name)
	{
		Object returnService;

		if (ServicesRegistry.class.getSimpleName().equals(name))
		{
			returnService = manager;
		}
		else if (this.manager.supportsService(name))
		{
			Log.d(TAG, "Supported Service found getSystemService(): " + name);
			returnService = this.manager.getService(name);
		}
		else
		{
			returnService = super.getSystemService(name);
		}

		return returnService;
	}

	protected abstract StartupManager createStartupManager();
}
