/*
 * Master data store that keeps its whole contents as one JSON array string in the app's default
 * shared preferences, under a subclass-supplied key. On each change event it serialises all
 * records with the translator, saves them, then reads the value back and logs how many records it
 * holds. init reverses this, parsing the saved string into records and loading them without firing
 * a new save. Subclasses also supply the context.
 */
package com.talmeria.mfcandroidlocalpersistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talmeria.mfcgenerictranslators.MasterDataTranslator;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.util.List;

import org.json.JSONArray;

public abstract
class SharedPreferencesBasedStore<T>
		extends MasterDataStore<T>
{
	private static final String TAG = SharedPreferencesBasedStore.class.getSimpleName();
	private final MasterDataTranslator<T> translator;

	protected SharedPreferencesBasedStore(final MasterDataTranslator<T> translator)
	{
		super();
		this.translator = translator;
	}

	@Override
	protected void onContentsChanged(String statusHashCode)
	{
		Log.d(TAG, "contents of DataStore have changed...");

		/// Store changed data in preferences
		try
		{
			JSONArray json = translator.json(getAll());
			String jsonString = json.toString();
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString(getPreferencesKey(), jsonString);
			// apply writes to disk asynchronously but updates the in-memory preferences at once,
			// so the read-back below sees the new string.
			editor.apply();

			// Test now
			String string = sharedPrefs.getString(getPreferencesKey(), "");
			if (string == null || string.isEmpty())
			{
				Log.d(TAG, "Shared Preferences Store count=0. Please check what's the matter!!");
			}
			else
			{
				JSONArray jsonArray = new JSONArray(string);
				List<T> contents = this.translator.getListFromJsonArray(jsonArray);

				Log.d(TAG, "Shared Preferences Store count=" +  contents.size());
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "There was a problem in persisting changed contents in shared preferences:" + e.getMessage());
		}

		Log.d(TAG, "DataStore contents are put in Shared preferences with Key " + getPreferencesKey());
	}

	@Override
	protected MasterDataTranslator<T> getTranslator()
	{
		return translator;
	}

	@Override
	protected void init()
	{
		Log.d(TAG, "DataStore contents are being restored from shared preferences");

		/// Restore from shared preferences
		try
		{
			String string = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getPreferencesKey(), "");
			// An empty string is the default for an absent key, so a missing key and an empty
			// saved value both leave the store untouched.
			if (string == null || string.isEmpty())
			{
				Log.d(TAG, "Couldn't get shared preferences with Key=" + getPreferencesKey());
				Log.d(TAG, "This means there was no data previously stored in SharedPreferences.. Expected case when first install");
			}
			else
			{
				JSONArray jsonArray = new JSONArray(string);
				List<T> contents = this.translator.getListFromJsonArray(jsonArray);

				// Loading without the change event avoids writing the just-read JSON straight
				// back.
				persistWithoutFiringOnContentsChangedEvent(contents);

				Log.d(TAG, "Shared preferences based restore data count=" +  getCount());
			}
		}
		catch (Exception e)
		{
			// A parse or translation failure is only logged, and init returns normally.
			Log.e(TAG, "There was a problem restoring contents from shared preferences.. " + e.getMessage());
		}
	}

	protected abstract Context getContext();
	protected abstract String getPreferencesKey();
}
