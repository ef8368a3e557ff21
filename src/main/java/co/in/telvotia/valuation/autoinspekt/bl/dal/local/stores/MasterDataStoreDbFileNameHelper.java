/*
 * Reads and writes rows of the MasterDataStore SQLite table, keyed by the id column, through the
 * database handle given to the constructor. Lookups build a SELECT for one column of the row with
 * the matching id and take back a single value through SimpleCursorIteratorForSqliteDatabase.
 * storeMasterDataRecord writes a full row of contents, store_hash and lastUpdated, inserting or
 * updating as needed.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;

import com.talmeria.mfcandroidlocalpersistence.MasterDataStoreDbFileNameRetriever;
import com.talmeria.mfcandroidlocalpersistence.MasterDataStoreDbFileNameUpdateHelper;
import com.talmeria.mfcandroidlocalpersistence.MasterDataStoreHashCodeHelper;
import com.talmeria.mfcandroidlocalpersistence.SimpleCursorIteratorForSqliteDatabase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MasterDataStoreDbFileNameHelper implements MasterDataStoreDbFileNameRetriever, MasterDataStoreDbFileNameUpdateHelper, MasterDataStoreHashCodeHelper{

    private static final String TAG = MasterDataStoreDbFileNameHelper.class.getSimpleName();
    private final SQLiteDatabase db;
    /**
     * A fixed pattern and English locale keep the stored lastUpdated text in the same layout with
     * ASCII digits, whatever the device locale.
     */
    private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public MasterDataStoreDbFileNameHelper(SQLiteDatabase db){
        this.db = db;
    }

    @Override
    public String retrieveFileNameForMasterDataRecord(String recordIDValue){
        String TABLE = "MasterDataStore";
        String COL1 = "id";
        String COL2 = "contents";
        String md5 = "";
        SimpleCursorIteratorForSqliteDatabase<String> cursor_iterator = new SimpleCursorIteratorForSqliteDatabase<>();
        String selectQuery = String.format("SELECT %s FROM %s WHERE %s='%s'", COL2, TABLE, COL1, recordIDValue);
        md5 = cursor_iterator.executeAndReturnSingleValue(String.class, db, selectQuery, null, 0, null, md5);
        return md5;
    }

    @Override
    public void storeMasterDataRecord(String id, String value, String store_md5_hash, Date lastUpdated){
        String TABLE = "MasterDataStore";
        try{
            ContentValues cv = new ContentValues();
            cv.put("id", id);
            cv.put("contents", value);
            cv.put("store_hash", store_md5_hash);
            cv.put("lastUpdated", FORMAT.format(lastUpdated));
            // Existence is checked through the AISQLLiteAdapter singleton rather than the db
            // field. The row is then inserted when absent or updated by id when present, so a
            // repeated id overwrites the existing row instead of adding another.
            if (!AISQLLiteAdapter.getInstance().isAvailableInTable(TABLE, "id", id)) {
                db.insert(TABLE, null, cv);
            } else {
                String whereClause = String.format("%s=?", "id");
                db.update(TABLE, cv, whereClause, new String[]{id});
            }
        }catch(Exception exception){
            Log.e(TAG, "storeMasterDataRecord:Exception" + exception.getMessage());
        }
        Log.d(TAG, "Store persisted: " + id + " hash="+ store_md5_hash + " time=" + lastUpdated);
    }

    @Override
    public String getDataStoreHashCode(String store){
        String TABLE = "MasterDataStore";
        String COL1 = "id";
        String COL2 = "store_hash";
        String store_hash_md5 = "";
        String selectQuery = String.format("SELECT %s FROM %s WHERE %s='%s'", COL2, TABLE, COL1, store);
        SimpleCursorIteratorForSqliteDatabase<String> cursor_iterator = new SimpleCursorIteratorForSqliteDatabase<>();
        store_hash_md5 = cursor_iterator.executeAndReturnSingleValue(String.class, db, selectQuery, null, 0, null, store_hash_md5);
        return store_hash_md5;
    }

}
