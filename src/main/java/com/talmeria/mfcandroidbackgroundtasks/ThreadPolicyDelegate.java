package com.talmeria.mfcandroidbackgroundtasks;

/**
 * true: run the task list one at a time on a single thread.
 */
public interface ThreadPolicyDelegate
{
	boolean whetherExecuteSingleThreaded();
}
