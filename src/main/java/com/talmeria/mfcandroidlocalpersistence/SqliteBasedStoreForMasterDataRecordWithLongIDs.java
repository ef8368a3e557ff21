/*
 * Master data store for Long-keyed records that fixes its store ID at construction and answers
 * lookups against the inherited contents map. ID lookup parses the string and reads the map
 * directly; name lookup scans the map in order. Name and ID conversions return an empty string
 * when the input is null or nothing matches.
 */
package com.talmeria.mfcandroidlocalpersistence;

import com.talmeria.mfcgenerictranslators.MasterDataTranslator;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

import java.io.File;
import java.util.Map;

public
class SqliteBasedStoreForMasterDataRecordWithLongIDs<T extends MasterDataRecord<Long, ?>>
		extends SqliteBasedStore<T>
{
	private final String dataStoreID;

	public SqliteBasedStoreForMasterDataRecordWithLongIDs(String dataStoreID, MasterDataTranslator<T> translator,
														  MasterDataStoreDbFileNameUpdateHelper updateHelper,
														  MasterDataStoreDbFileNameRetriever retriever,
														  File baseFolder)
	{
		super(translator, updateHelper, retriever, baseFolder);
		this.dataStoreID = dataStoreID;
	}

	@Override
	protected String getDataStoreId()
	{
		return this.dataStoreID;
	}

	@Override
	public String getNameFromID(String stringID)
	{
		String resultName = "";
		if(stringID != null)
		{
			T result = getRecordFromID(stringID);
			if (result != null) resultName = result.getName();
		}
		return resultName;
	}

	@Override
	public String getIdFromName(String fieldName)
	{
		String returnID = "";
		if(fieldName != null)
		{
			T result = getRecordFromName(fieldName);
			if (result != null) returnID = result.getKey().toString();
		}
		return returnID;
	}

	@Override
	public T getRecordFromID(String idString)
	{
		// The ID string must parse as a long: "42" looks up key 42L, while "abc" throws
		// NumberFormatException.
		return contents.get(Long.parseLong(idString));
	}

	@Override
	public T getRecordFromName(String fieldName)
	{
		T returnObject = null;
		for(Map.Entry entry : this.contents.entrySet())
		{
			T record = (T) entry.getValue();
			// The first record with an equal name wins; a null fieldName throws here once contents
			// is non-empty.
			if(fieldName.equals(record.getName()))
			{
				returnObject = record;
				break;
			}
		}

		return returnObject;
	}

	@Override
	protected Object getKeyFor(T record)
	{
		return record.getKey();
	}
}
