package com.talmeria.mfcandroidlocalpersistence;

/**
 * Returns the hash last recorded for a store.
 */
public interface MasterDataStoreHashCodeHelper
{
	String getDataStoreHashCode(String storeId);
}
