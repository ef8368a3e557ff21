package com.talmeria.patterns.pub_sub;

/**
 * Receives what a {@link SimplePublisherImpl} publishes, on the publishing thread.
 */
public interface Subscriber<T, U>
{
	void onDataPublished(T data, U context);
}
