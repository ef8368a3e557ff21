package com.talmeria.patterns.pub_sub;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Each instance keeps its own subscribers. publish() hands the data to every subscriber on the
 * calling thread; a subscriber may unregister itself while it is being called.
 */
public class SimplePublisherImpl<T, U>
{
	private static final String TAG = SimplePublisherImpl.class.getSimpleName();

	private final CopyOnWriteArraySet<Subscriber<T, U>> subscribers = new CopyOnWriteArraySet<>();

	public SimplePublisherImpl()
	{
	}

	public void register(Subscriber<T, U> subscriber)
	{
		if (subscriber != null)
		{
			subscribers.add(subscriber);
		}
	}

	public void unregister(Subscriber<T, U> subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void unregisterAll()
	{
		subscribers.clear();
	}

	protected void publish(T data, U context)
	{
		for (Subscriber<T, U> subscriber : subscribers)
		{
			try
			{
				subscriber.onDataPublished(data, context);
			}
			catch (Exception e)
			{
				Log.e(TAG, "Subscriber failed on published data " + e.getMessage());
			}
		}
	}
}
