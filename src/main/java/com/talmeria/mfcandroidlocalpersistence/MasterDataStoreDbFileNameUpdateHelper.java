package com.talmeria.mfcandroidlocalpersistence;

import java.util.Date;

/**
 * Records the file, hash and time of a store's latest contents.
 */
public interface MasterDataStoreDbFileNameUpdateHelper
{
	void storeMasterDataRecord(String storeId, String fileName, String storeHash, Date lastUpdated);
}
