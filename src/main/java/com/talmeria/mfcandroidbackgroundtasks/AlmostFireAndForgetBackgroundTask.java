package com.talmeria.mfcandroidbackgroundtasks;

/**
 * One unit of background work; a governor runs it on a pool and logs what it throws.
 */
public interface AlmostFireAndForgetBackgroundTask
{
	void execute();
}
