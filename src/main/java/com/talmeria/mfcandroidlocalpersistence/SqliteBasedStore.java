package com.talmeria.mfcandroidlocalpersistence;

import android.util.Log;

import com.talmeria.mfcgenerictranslators.MasterDataTranslator;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;

/**
 *
 * Note this class does not have knowledge of what exactly DataStore it is serving.
 * We assume that will always be passed on to the constructor - the identifier with which we can
 * identify and store our stuff in.
 */
public abstract
class SqliteBasedStore<T>
		extends MasterDataStore<T>
{
	private static final String TAG = SqliteBasedStore.class.getSimpleName();

	/**
	 * Files are named <storeId>_<Math.random()>.dbfile, e.g. "cities_0.4821....dbfile".
	 */
	private static final String STORE_FILE_NAME_EXTENSION = ".dbfile";

	private final MasterDataTranslator<T> translator;
	private final MasterDataStoreDbFileNameUpdateHelper updateHelper;
	private final MasterDataStoreDbFileNameRetriever retriever;

	private final File baseFolderForStoringContents;

	protected SqliteBasedStore(final MasterDataTranslator<T> translator,
							   MasterDataStoreDbFileNameUpdateHelper updateHelper,
							   MasterDataStoreDbFileNameRetriever retriever,
							   File baseFolder)
	{
		super();
		this.translator = translator;
		this.updateHelper = updateHelper;
		this.retriever = retriever;
		this.baseFolderForStoringContents = baseFolder;
	}

	@Override
	protected MasterDataTranslator<T> getTranslator()
	{
		return translator;
	}

	/**
	 * Order matters: write the new file, record its path and hash, then delete the old file. If
	 * writing or recording fails, the old file and record stay in place. If the delete fails, only
	 * an orphan file remains.
	 */
	@Override
	protected void onContentsChanged(String statusHashCode)
	{
		Log.d(TAG, "contents of DataStore have changed for " + getDataStoreId());

		/// Store changed data in a file
		try
		{
			JSONArray json = translator.json(getAll());
			String jsonString = json.toString();
			/// Stores existing file name. if available (in case of first install it could be null)
			File previousContentsFile = new File(getContentsFileName());

			/// Save contents to file. A file with random name will be saved
			File storedFile = saveContentsToFile(jsonString);

			/// store path to file in DB
			storeMasterDataRecordFileNameInDb(storedFile.getAbsolutePath(), statusHashCode);

			Log.d(TAG, "Stored record = " + getContentsFileName() + " with MaxID=" + getMaxID());

			/// Delete existing file once the above record was successfully
			/// added to localDb.
			/// Note we have a chicken and egg situation here. This is because
			/// if we try to delete the file first and then attempt to add
			/// the record to localDb, and if the latter fails, we'd still
			/// lose the file forever.
			deleteOldFile(previousContentsFile);
		}
		catch (Exception e)
		{
			Log.e(TAG, "There was a problem in persisting changed contents in Db:" + e.getMessage());
		}
	}

	@Override
	protected void init()
	{
		/// Restore from file
		try
		{
			String fileContentsAsString = fetchContentFromFile();
			// An empty string means no recorded name, no file, or an empty file.
			if(!"".equalsIgnoreCase(fileContentsAsString))
			{
				JSONArray jsonArray = new JSONArray(fileContentsAsString);
				List<T> contents = this.translator.getListFromJsonArray(jsonArray);

				// Restoring without firing the event avoids writing a new file just for loading.
				persistWithoutFiringOnContentsChangedEvent(contents);

				Log.d(TAG, "Contents found for " + getDataStoreId() + " from localDb MaxID=" +  getMaxID());
			}
			else
			{
				Log.d(TAG, "Contents were not available in localDb for DataStoreId= " + getDataStoreId());
				Log.d(TAG, "This is an expected case when fresh install.");

				/// Clear out history, because we now need a fresh start...
				storeMasterDataRecordFileNameInDb("", "");
			}
		}
		catch (Exception e)
		{
			// Unreadable or unparsable contents leave the store empty and the recorded file name
			// untouched.
			Log.e(TAG, "During initialize, we couldn't get data from store.. it means we need data from Webservice");
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * The random suffix makes clashes unlikely, and saveContentsToFile removes any file already at
	 * the name.
	 */
	private String getNewFileNameForStorage()
	{
		return this.baseFolderForStoringContents.getAbsolutePath() + File.separator +
					   getDataStoreId() + "_" + Math.random() + STORE_FILE_NAME_EXTENSION;
	}

	private void storeMasterDataRecordFileNameInDb(String fileName, String masterDataHashCode)
	{
		this.updateHelper.storeMasterDataRecord(getDataStoreId(), fileName, masterDataHashCode, new Date());
	}

	private String getContentsFileName()
	{
		return this.retriever.retrieveFileNameForMasterDataRecord(getDataStoreId());
	}

	/**
	 * Returns the file only if writing and both closes succeeded. Otherwise it throws, so
	 * onContentsChanged never records the path.
	 */
	private File saveContentsToFile(final String contents) throws IOException
	{
		File outputFile = new File(getNewFileNameForStorage());
		if(outputFile.exists())
		{
			outputFile.delete();
		}

		outputFile.setWritable(true);
		outputFile.createNewFile();

		FileOutputStream stream = null;
		PrintWriter writer = null;
		boolean succesfullyStored = false;
		try
		{
			stream = new FileOutputStream(outputFile);
			writer = new PrintWriter(stream);

			writer.write(contents);
			writer.flush();

			succesfullyStored = !writer.checkError();
		}
		catch (Exception e)
		{
			Log.e(TAG, "Exception in storing contents: " + e.getMessage());
		}
		finally
		{
			try
			{
				// Closing the PrintWriter also closes the stream, so the second close changes
				// nothing.
				writer.close();
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception in storing contents: " + e.getMessage());
				succesfullyStored = false;
			}

			try
			{
				stream.close();
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception in storing contents: " + e.getMessage());
				succesfullyStored = false;
			}
		}

		if(succesfullyStored)
		{
			return outputFile;
		}
		else
		{
			throw new IOException("There was an issue in storing contents...");
		}
	}

	/**
	 * Returns "" when no name is recorded or the file is missing. Read errors surface as
	 * IOException.
	 */
	private String fetchContentFromFile() throws IOException
	{
		String contents = "";
		String fileName = getContentsFileName();
		if(fileName == null || "".equalsIgnoreCase(fileName))
		{
			return contents;
		}

		File inputFile = new File(fileName);
		if(!inputFile.exists()) return contents;

		/// Long text file, hence read it line by line with a Scanner
		StringBuffer sbuffer = new StringBuffer();
		Scanner scanner = null;
		try
		{
			scanner = new Scanner(inputFile);
			while(scanner.hasNextLine())
			{
				sbuffer.append(scanner.nextLine());
			}

			if (scanner.ioException() != null)
			{
				throw scanner.ioException();
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Exception occured in scanning contents" + e.getMessage());
			throw new IOException(e);
		}
		finally
		{
			try
			{
				// If the Scanner constructor threw, scanner is null and this close fails inside
				// the catch.
				scanner.close();
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception in retrieving contents.. bufferedInputStream close" + e.getMessage());
			}
		}

		contents = sbuffer.toString();

		return contents;
	}

	private void deleteOldFile(File previousContentsFile)
	{
		if(previousContentsFile.exists())
		{
			// The result of delete() is ignored.
			previousContentsFile.delete();
		}
	}

	protected abstract String getDataStoreId();
}
