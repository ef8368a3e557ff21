package com.talmeria.mfcrandroiddatastore;

/**
 * One record of a master-data store: its key, its display name and the record itself.
 */
public interface MasterDataRecord<K, V>
{
	K getKey();

	String getName();

	V getData();
}
