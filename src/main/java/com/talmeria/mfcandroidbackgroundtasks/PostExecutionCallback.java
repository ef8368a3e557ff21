package com.talmeria.mfcandroidbackgroundtasks;

/**
 * Called once after every task of a list has ended.
 */
public interface PostExecutionCallback<T>
{
	void onComplete(T callbackIdentifier);
}
