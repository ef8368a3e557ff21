/*
 * Runs a list of background tasks on a new fixed thread pool for each call.
 * performLongRunningTasks picks the pool size from the thread policy, and spawnBackgroundTasks
 * queues each task wrapped so its exceptions are only logged.
 * waitForAllThreadsToCompleteIfRequested then shuts the pool down. When a callback is given, the
 * caller blocks until every task ends before the callback gets the caller's identifier; without
 * one, the call returns once the tasks are queued.
 */
package com.talmeria.mfcandroidbackgroundtasks;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract
class AbstractBackgroundTasksGovernor<T, U extends ThreadPolicyDelegate, V extends AlmostFireAndForgetBackgroundTask, W extends PostExecutionCallback<T>>
		implements BackgroundTasksGovernor<T, U, V, W>
{
	private static final String TAG = AbstractBackgroundTasksGovernor.class.getSimpleName();

	/**
	 * Thread count used when the policy allows several threads; it goes straight to
	 * newFixedThreadPool, which rejects values below one.
	 */
	private final int maximumPoolSize;

	public AbstractBackgroundTasksGovernor(int maximumPoolSize)
	{
		this.maximumPoolSize = maximumPoolSize;
	}

	public void performLongRunningTasks(final T callbackIdentifier, final U threadPolicy,
										final List<V> taskQueue, final W callback)
	{
		if(taskQueue == null || taskQueue.isEmpty())
		{
			Log.d(TAG, "performLongRunningTasks, queue was empty or null. Can't perform tasks!!");
		}
		else
		{
			// A missing policy counts as single-threaded, so null gives a pool of one; a policy
			// answering false with maximumPoolSize 4 gives four threads.
			boolean whetherExecuteSingleThreaded = (threadPolicy == null || threadPolicy.whetherExecuteSingleThreaded());

			int poolSize = 1;
			if(!whetherExecuteSingleThreaded)
			{
				poolSize = this.maximumPoolSize;
			}

			Log.d(TAG, "We detected we need to run background threads with pool size=" + poolSize);
			ExecutorService executor = Executors.newFixedThreadPool(poolSize);

			if (executor instanceof ThreadPoolExecutor)
			{
				/// cast permissible as newFixedThreadPool above returns ThreadPoolExecutor
				ThreadPoolExecutor exec = (ThreadPoolExecutor) executor;

				/// This is just to ensure we don't lose any of our
				/// background tasks (may not be needed actually, but
				/// there's no harm in keeping this)
				exec.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());

				spawnBackgroundTasks(taskQueue, exec);

				waitForAllThreadsToCompleteIfRequested(callbackIdentifier, callback, exec);
			}
		}
	}

	private void spawnBackgroundTasks(final List<V> taskQueue, final ThreadPoolExecutor exec)
	{
		for(final V threadDefinition : taskQueue)
		{
			exec.execute(() ->
			{
				try
				{
					threadDefinition.execute();
				}
				catch (Exception e)
				{
					Log.e(TAG, "exception in performLongRunningTasks " + e.getMessage());
				}
			});
		}
	}

	private void waitForAllThreadsToCompleteIfRequested(final T callbackIdentifier, final W callback, final ThreadPoolExecutor exec)
	{
		try
		{
			exec.shutdown();
			Log.d(TAG, "Abstract Background Tasks Governor has initiated orderly shutdown of all threads");
		}
		catch (Exception e)
		{
			Log.e(TAG, "waitForAllThreadsToCompleteIfRequested Exception " + e.getMessage());
		}

		if(callback != null)
		{
			try
			{
				// Waits with no practical time limit. If the wait is interrupted, the callback
				// below still fires while tasks may be running.
				exec.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
			}
			catch (InterruptedException e)
			{
				Log.e(TAG, "Something catastrophic might have happened in application.." + e.getMessage());
			}
			callback.onComplete(callbackIdentifier);
		}
	}
}
