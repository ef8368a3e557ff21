package com.talmeria.mfcrandroiddatastore;

import java.io.InvalidObjectException;

import org.json.JSONObject;

/**
 * persist() replaces a store's contents from a server payload; initialize() restores them locally.
 */
public interface MasterDataLocalPersistence<T>
{
	void persist(JSONObject json, String endPoint) throws InvalidObjectException;

	void initialize();
}
