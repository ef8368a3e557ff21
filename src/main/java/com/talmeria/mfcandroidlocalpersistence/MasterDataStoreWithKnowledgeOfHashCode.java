/*
 * A Long-keyed, file-backed master data store that also reports the hash code recorded for its
 * store ID. It gets that hash by passing its store ID to the supplied hash code helper. All
 * storage and lookup behaviour comes from the parent class unchanged.
 */
package com.talmeria.mfcandroidlocalpersistence;

import com.talmeria.mfcgenerictranslators.MasterDataTranslator;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

import java.io.File;

public final
class MasterDataStoreWithKnowledgeOfHashCode<T extends MasterDataRecord<Long, ?>>
		extends SqliteBasedStoreForMasterDataRecordWithLongIDs<T>
{
	private final MasterDataStoreHashCodeHelper hashCodeHelper;

	public MasterDataStoreWithKnowledgeOfHashCode(String storeID,
												  MasterDataTranslator<T> translator,
												  MasterDataStoreDbFileNameUpdateHelper helper,
												  MasterDataStoreDbFileNameRetriever retriever,
												  File baseFolder,
												  MasterDataStoreHashCodeHelper hashCodeHelper)
	{
		super(storeID, translator, helper, retriever, baseFolder);
		this.hashCodeHelper = hashCodeHelper;
	}

	public String getLocalHash()
	{
		return this.hashCodeHelper.getDataStoreHashCode(getDataStoreId());
	}
}
