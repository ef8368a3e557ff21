package com.talmeria.mfcrandroiddatastore;

/**
 * Callers write condition(); the store asks filter().
 */
public interface FilterCondition<T>
{
	boolean condition(T t);

	default boolean filter(T t)
	{
		return condition(t);
	}
}
