/*
 * Lookups over one store's records by id, name or a FilterCondition, plus the record count and the
 * largest id as a string.
 */
package com.talmeria.mfcrandroiddatastore;

import java.util.List;

/**
 * Read access to a master-data store.
 */
public interface MasterDataExplorer<T>
{
	List<T> getAll();

	long getCount();

	String getMaxID();

	List<T> getByCondition(FilterCondition<T> condition);

	String getNameFromID(String id);

	String getIdFromName(String name);

	T getRecordFromID(String id);

	T getRecordFromName(String name);
}
