package com.talmeria.mfcandroidbackgroundtasks;

import java.util.List;

/**
 * Runs a list of background tasks under a thread policy and reports back when all have ended.
 */
public interface BackgroundTasksGovernor<T, U extends ThreadPolicyDelegate, V extends AlmostFireAndForgetBackgroundTask, W extends PostExecutionCallback<T>>
{
	void performLongRunningTasks(T callbackIdentifier, U threadPolicy, List<V> taskQueue, W callback);
}
