package com.talmeria.mfcgenerictranslators;

import java.io.InvalidObjectException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts between a store's JSON payload or JSON array and its typed list.
 */
public interface MasterDataTranslator<T>
{
	List<T> translate(JSONObject result) throws InvalidObjectException;

	List<T> getListFromJsonArray(JSONArray data) throws InvalidObjectException;

	JSONArray json(List<T> list) throws InvalidObjectException;
}
