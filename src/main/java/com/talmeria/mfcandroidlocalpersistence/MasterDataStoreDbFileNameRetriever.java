package com.talmeria.mfcandroidlocalpersistence;

/**
 * Returns the path of the file holding a store's contents, or "" / null when there is none.
 */
public interface MasterDataStoreDbFileNameRetriever
{
	String retrieveFileNameForMasterDataRecord(String storeId);
}
