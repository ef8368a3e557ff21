/*
 * Runs raw SQL queries on an SQLite database and turns each result row into a map of string keys
 * to string values. It then offers views over that list: the row count, all row maps, one column
 * as a typed array or list, or that column's first value. executeInternal does the querying and
 * closes the cursor whenever one was opened. Each row map stores every value twice, under the
 * column name and under a positional key. Query errors are logged and give an empty or partial
 * result, so a failed query looks like one with fewer or no rows.
 */
package com.talmeria.mfcandroidlocalpersistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final
class SimpleCursorIteratorForSqliteDatabase<T>
{
	private static String TAG = SimpleCursorIteratorForSqliteDatabase.class.getSimpleName();

	/**
	 * Builds the positional key; index 2 gives ###2.column.index.
	 */
	private static String getMapKeyForNumberedIndexOfColumnInResultSet(final int index)
	{
		return "###" + index + ".column.index";
	}

	/**
	 * Counts rows by building every row map, so the cost grows with the result size; a failed
	 * query yields 0.
	 */
	public int executeAndReturnCountForSelectQuery(final SQLiteDatabase mLocalDataBase, final String queryString)
	{
		/// Execute
		final List<Map<String, String>> maps = executeInternal(mLocalDataBase, queryString, null);

		/// Return number of results
		return maps.size();
	}

	public T executeAndReturnSingleValue(final Class<T> classType, final SQLiteDatabase mLocalDataBase,
										 final String queryString, String[] selectionArgs,
										 final int index, final String column, T defaultValue)
	{
		final T[] resultStrings = executeAndReturnSingleColumnArray(classType, mLocalDataBase, queryString, selectionArgs, index, column);

		T ret = defaultValue;

		// Only an empty result falls back to defaultValue; a null value in the first row is
		// returned as null.
		if(resultStrings != null && resultStrings.length > 0) ret = resultStrings[0];

		return ret;
	}

	public ArrayList<T> executeAndReturnSingleColumnArrayList(final Class<T> classType, SQLiteDatabase mLocalDataBase,
															  final String queryString, String[] selectionArgs,
															  final int index, final String column)
	{
		final T[] resultStrings = executeAndReturnSingleColumnArray(classType, mLocalDataBase, queryString, selectionArgs, index, column);
		return new ArrayList<>(Arrays.asList(resultStrings));
	}

	public T[] executeAndReturnSingleColumnArray(final Class<T> classType, final SQLiteDatabase mLocalDataBase,
												 final String queryString, String[] selectionArgs,
												 final int index, final String column)
	{
		T[] ret = (T[]) Array.newInstance(classType, 0);

		boolean pickByIndex = true;
		// A non-blank column name takes priority over index: column "name" ignores index, while
		// null or "  " selects by position.
		if(column != null && !column.trim().isEmpty()) pickByIndex = false;

		final List<Map<String, String>> maps = executeInternal(mLocalDataBase, queryString, selectionArgs);

		if(maps != null && maps.size() > 0)
		{
			ret = (T[]) Array.newInstance(classType, maps.size());
			int counter = 0;
			for(final Map<String, String> map : maps)
			{
				T data;

				if(pickByIndex)
				{
					// Every map value is a String, so classType should be String or a supertype;
					// storing into an array of another type throws ArrayStoreException. A missing
					// key yields null.
					data = (T) map.get(getMapKeyForNumberedIndexOfColumnInResultSet(index));
				}
				else
				{
					data = (T) map.get(column);
				}

				ret[counter++] = data;
			}
		}

		return ret;
	}

	public List<Map<String, String>> executeAndReturnListOfKeyValues(
					final SQLiteDatabase mLocalDataBase,
					final String queryString,
					final String[] selectionArgs)
	{
		/// Execute
		final List<Map<String, String>> maps = executeInternal(mLocalDataBase, queryString, selectionArgs);

		/// Return List with all Maps
		return maps;
	}

	private Map<String, String> extractRowAsMap(Cursor cursor)
	{
		Map<String, String> newRow = new HashMap<>();

		for(int i = 0; i < cursor.getColumnCount(); i++)
		{
			String val = "";
			/// In case of a blob, handle differently
			if(Cursor.FIELD_TYPE_BLOB == cursor.getType(i))
			{
				try
				{
					val = new String(cursor.getBlob(i), "UTF-8");
				}
				catch (Exception e)
				{
					Log.e(TAG, "extractRowAsMap encountered error when fetching Blob " + e.getMessage());
				}
			}
			else
			{
				/// assuming all accesses are as String anyways, so convert everything to String.
				val = cursor.getString(i);
			}
			/// Keys with numbered indexes. ex. ###0.column.index
			newRow.put(getMapKeyForNumberedIndexOfColumnInResultSet(i), val);

			/// Also, keys by column names itself
			newRow.put(cursor.getColumnName(i), val);
		}

		return newRow;
	}

	private List<Map<String, String>> executeInternal(final SQLiteDatabase mDataBase,
													  final String queryString, String[] selectionArgs)
	{
		List<Map<String, String>> ret = new ArrayList<>();
		Cursor cursor = null;
		try
		{
			Log.d(TAG, "executeQuery: " + queryString);
			cursor  = mDataBase.rawQuery(queryString, selectionArgs);

			// Rows are read only when at least one exists, because the do/while reads the first
			// row before it calls moveToNext.
			if (cursor != null && cursor.getCount() > 0)
			{
				Log.d(TAG, "executeInternal: returned " + cursor.getCount());
				cursor.moveToFirst();

				do
				{
					/// Go through the columns and fill them for each row
					ret.add(extractRowAsMap(cursor));
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			// Rows collected before a failure are still returned.
			Log.e(TAG, "executeInternal: " + e.getMessage());
		}
		finally
		{
			/// close cursor in finally...
			if(cursor != null)
			{
				try
				{
					cursor.close();
				}
				catch(Exception e)
				{
					Log.e(TAG, "exception trying to close cursor: " + e.getMessage());
				}
			}
		}

		return ret;
	}
}
