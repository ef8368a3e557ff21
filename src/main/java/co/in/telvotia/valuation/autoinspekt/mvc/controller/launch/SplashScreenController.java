package co.in.telvotia.valuation.autoinspekt.mvc.controller.launch;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataDownloadManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.download.VersionCheck;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.CompositeUploadManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.VersionInfo;
import co.in.telvotia.valuation.autoinspekt.bl.launch.DatabasePopulatedEventPublisher;
import co.in.telvotia.valuation.autoinspekt.bl.launch.FreshInstallCheck;
import co.in.telvotia.valuation.autoinspekt.bl.scheduler.JobScheduler;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides.AppIntroSlidesScreenActivity;

import com.talmeria.application.core.services.ServiceWrapper;
import com.talmeria.patterns.pub_sub.SimplePublisherImpl;
import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Drives the splash sequence. It checks the version and starts uploads; once the version needs no
 * update it waits for the local database, then routes to the intro slides or to login. It
 * publishes null once the database is ready.
 */
public final class SplashScreenController extends SimplePublisherImpl<Void, Void> implements ServiceWrapper {
	private static final String TAG = SplashScreenController.class.getSimpleName();
	private final DatabasePopulatedEventPublisher<Activity> databasePopulatedEventPublisher = new DatabasePopulatedEventPublisher<>();
	private final VersionCheck versionPublisher = new VersionCheck();
	private final Subscriber<VersionInfo, Activity> versionSubscriber = (k,v) -> onVersionInfoReceived(k,v);
	private final Subscriber<Void, Activity> databaseSubscriber = (k,v) -> onDatabasePopulated(k,v);

	public void launch(Activity activity) {
		doLaunch(activity);
	}

	/**
	 * A null activity does nothing. Otherwise the splash activity is finished right after the
	 * version gate, even when the warning dialog is shown.
	 */
	public void finish(Activity activity) {
		if (activity != null) {
			AndroidVersionCompatibilityController
					compatibilityController = new AndroidVersionCompatibilityController();
			compatibilityController.checkAndroidVersion(activity);
			activity.finish();
		}
	}

	private void doLaunch(Activity activity) {
		try {
			// One thread per task, so the version check and upload run concurrently and neither
			// waits for the other. The database wait starts from the version reply.
			ExecutorService executorService = Executors.newFixedThreadPool(2);
			executorService.execute(() -> versionCheckTask(activity));
			executorService.execute(() -> new CompositeUploadManager().upload());
			try {
				if (!executorService.isShutdown()) {
					// shutdown() only refuses new tasks. The two already submitted still run,
					// and doLaunch returns without waiting for them.
					executorService.shutdown();
					Log.d(TAG, "Initiated orderly shutdown of executor service");
				}
			} catch (Exception e) {
				Log.e(TAG, "Error in shutting down the executor service");
			}
		} catch (Exception e) {
			Log.e(TAG, "SplashScreen is facing issues.." + e.getMessage());
		}
	}


	private void databasePopulatedCheck(Activity activity) {
		Log.d(TAG, "Initializing Wait for DB...." + Thread.currentThread());
		// Registering before execute means a result published during execute still reaches this
		// subscriber.
		databasePopulatedEventPublisher.register(databaseSubscriber);
		databasePopulatedEventPublisher.execute(activity);
	}

	private void versionCheckTask(Activity activity) {
		Log.d(TAG, "Initializing Version Check...." + Thread.currentThread());
		versionPublisher.register(versionSubscriber);
		versionPublisher.execute(activity);

	}

	private void callMandatoryMethods(Activity activity) {
		Log.d(TAG, "callMandatoryMethods: " + Thread.currentThread());
		try {
			Log.d(TAG, "starting MasterOffline .. " + Thread.currentThread());
			MasterDataDownloadManager downloadManager = new MasterDataDownloadManager();
			downloadManager.initiateMasterDataDownloadForOfflineUse();
		} catch (Exception e) {
			Log.e(TAG, "Exception " + e.getMessage());
		}
		JobScheduler jobScheduler = new JobScheduler();
		jobScheduler.schedule(activity);
	}

	private void onDatabasePopulated(Void k, Activity v) {
		Log.d(TAG, "This means onDatabasePopulated check complete. We are going to Launch..");
		// Unregistering first makes navigation happen once, even if the publisher fires again.
		databasePopulatedEventPublisher.unregister(databaseSubscriber);
		// Subscribers learn the database is ready before any screen change.
		publish(null, null);
		FreshInstallCheck freshInstallCheck = new FreshInstallCheck();
		if (freshInstallCheck.isFreshInstall(v)) {
			Log.d(TAG, "FirstTime Check is causing Slides Screen to be triggered");
			Intent intent = new Intent(v, AppIntroSlidesScreenActivity.class);
			v.startActivity(intent);
			// The launch is recorded after the slides start, so later launches take the login
			// path.
			freshInstallCheck.recordLaunch(v);
			v.finish();
		} else {
			Log.d(TAG, "Launching Login Screen");
			finish(v);
		}
	}
	/**
	 * The routing, master data download and job scheduling wait for the version reply, which is
	 * published only when no update is required; the VersionInfo itself is not read.
	 */
	private void onVersionInfoReceived(VersionInfo info, Activity activity) {
		Log.d(TAG, "This means versionPublished complete, triggering callMandatoryMethods");
		versionPublisher.unregister(versionSubscriber);
		databasePopulatedCheck(activity);
		callMandatoryMethods(activity);
	}

}
