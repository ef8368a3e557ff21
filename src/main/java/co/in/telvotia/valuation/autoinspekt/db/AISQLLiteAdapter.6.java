package co.in.telvotia.valuation.autoinspekt.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method uses the static db handle, which is shared by all instances and not assigned in
 * this class, so it must be open before any call.
 */
public class AISQLLiteAdapter {

	private static SQLiteDatabase db;
	private static String TAG = AISQLLiteAdapter.class.getSimpleName();

	/**
	 * Stores one step payload for a lead as UTF-8 JSON bytes. It updates the row with the same
	 * lead_id and method_name when isAvailableInDB reports one, and inserts otherwise. Any
	 * exception, such as a missing id key or a null strLeadStep, is logged and nothing is written.
	 */
	public void insertSteps(JSONObject jObj, String strMethodName) {
		Log.i(TAG, strMethodName + " insertSteps: " + jObj.toString());
		Log.i(TAG, "insertSteps: Start " + System.currentTimeMillis());

		try {
			ContentValues cVal = new ContentValues();
			String lead_type = "", lead_id = "";
			// AddMyJob payloads carry the id under "mob_lead_id" and every other method under
			// "lead_id". Both are stored in the lead_id column.
			if (strMethodName.equalsIgnoreCase("AddMyJob")) {
				lead_type = "mob_lead_id";
				lead_id = jObj.getString(lead_type);
				cVal.put("lead_id", lead_id);
			} else {
				lead_type = "lead_id";
				lead_id = jObj.getString(lead_type);
				cVal.put("lead_id", lead_id);
			}

			byte[] data;
			// For step1 the "images" key is removed from the caller's own JSONObject before
			// serializing, so the caller no longer has it after this call.
			if (strMethodName.equals("step1")) {
				jObj.remove("images");
				data = jObj.toString().getBytes("UTF-8");
			} else {
				data = jObj.toString().getBytes("UTF-8");
			}
			cVal.put("json_object", data);
			cVal.put("method_name", strMethodName);
			if (strMethodName.equals("AddMyJob")) {
				cVal.put("method_status", "1");
			} else if (strMethodName.equals("step1")) {
				cVal.put("method_status", "1");
			} else if (strMethodName.equals("step2") && Mainscreen.strLeadStep.equals("1")) {
				cVal.put("method_status", "1");
			} else if (strMethodName.equals("step3") && Mainscreen.strLeadStep.equals("2")) {
				cVal.put("method_status", "1");
			} else
				// A step stays pending ("0") while its preceding step is still stored locally
				switch (strMethodName) {
					case "step1":
						Cursor cmj = getAIStepsbyLeadID("AddMyJob", lead_id);
						if (cmj != null && cmj.getCount() > 0)
							cVal.put("method_status", "0");
						else
							cVal.put("method_status", "1");
						if (cmj != null)
							cmj.close();
						break;
					// Reached only when strLeadStep is not "1".
					case "step2":
						Cursor c1 = getAIStepsbyLeadID("step1", lead_id);
						if (c1 != null && c1.getCount() > 0)
							cVal.put("method_status", "0");
						else
							cVal.put("method_status", "1");
						if (c1 != null)
							c1.close();
						break;
					case "step3":
						Cursor c2 = getAIStepsbyLeadID("step2", lead_id);
						if (c2 != null && c2.getCount() > 0)
							cVal.put("method_status", "0");
						else
							cVal.put("method_status", "1");
						if (c2 != null)
							c2.close();
						break;
					// Appointment is always ready. Any other unlisted method name is stored
					// pending ("0").
					default:
						if (strMethodName.equals("Appointment"))
							cVal.put("method_status", "1");
						else {
							cVal.put("method_status", "0");
						}
						break;
				}

			Log.i(TAG, "addjob-4: id ");
			long id;
			if (isAvailableInDB(lead_id, strMethodName)) {
				String whereClause = String.format("%s=? and %s=?", "lead_id", "method_name");
				// Here id is the count of updated rows. After the insert below it is the new row
				// id instead, or -1 if the insert failed.
				id = db.update("AI_Steps", cVal, whereClause, new String[]{String.valueOf(lead_id), strMethodName});
				Log.i(TAG, "updateSteps: id " + id);
			} else {
				id = db.insert("AI_Steps", null, cVal);
				Log.i(TAG, "insertSteps: id " + id);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		Log.i(TAG, "insertSteps: End " + System.currentTimeMillis());
	}


	/**
	 * Writes every key of jObj as a (lead_id, KeyId, KeyVal) row, with the value as UTF-8 bytes.
	 * Existing pairs are updated and new ones inserted. All keys share one transaction, so a
	 * failure on any key rolls back the whole call. Errors are logged, not thrown.
	 */
	public void insertImages(JSONObject jObj, String lead_id) {
		Log.i(TAG, lead_id + " insertImages: jObj " + jObj.toString());
		Log.i(TAG, "insertImages: Start " + System.currentTimeMillis());
		try {
			// Compiled once and rebound for each inserted key. Each bind replaces the previous
			// value at that index.
			SQLiteStatement stmt = db.compileStatement("INSERT INTO " + "AI_Images" + " (lead_id,KeyId,KeyVal) VALUES (?, ?, ?);");
			db.beginTransaction();
			try {
				Iterator<?> keys = jObj.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					String val = jObj.getString(key);
					byte[] data = val.getBytes("UTF-8");
					if (isAvailableInTable(lead_id, key)) {
						ContentValues cVal = new ContentValues();
						cVal.put("lead_id", lead_id);
						cVal.put("KeyId", key);
						cVal.put("KeyVal", data);
						long id = db.update("AI_Images", cVal, "lead_id=? AND KeyId=?",
								new String[]{String.valueOf(lead_id), key});
						Log.i(TAG, "updateImages: " + id);
					} else {
						stmt.bindString(1, lead_id);
						stmt.bindString(2, key);
						stmt.bindBlob(3, data);
						stmt.executeInsert();
						Log.i(TAG, "insertImages: ");
					}
				}
				// Without this, the endTransaction below rolls back every row written in the loop.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (SQLException e) {
			Log.i(TAG, "insertImages: SQLException " + e.getMessage());
		} catch (JSONException e) {
			Log.i(TAG, "insertImages: JSONException " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			Log.i(TAG, "insertImages: UnsupportedEncodingException " + e.getMessage());
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Log.i(TAG, "insertImages: End " + System.currentTimeMillis());
	}

	/**
	 * Uses the same one-transaction, all-or-nothing loop as insertImages. Every failure is only
	 * logged.
	 */
	public void insertImagesPI(JSONObject jObj, String lead_id) {
		try {
			SQLiteStatement stmt = db.compileStatement("INSERT INTO " + "PI_Images" + " (lead_id,KeyId,KeyVal) VALUES (?, ?, ?);");
			db.beginTransaction();
			try {
				Iterator<?> keys = jObj.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					String val = jObj.getString(key);
					byte[] data = val.getBytes("UTF-8");

					if (isAvailableInTable(lead_id, key)) {
						ContentValues cVal = new ContentValues();
						cVal.put("lead_id", lead_id);
						cVal.put("KeyId", key);
						cVal.put("KeyVal", data);
						db.update("AI_Images", cVal, "lead_id=? AND KeyId=?",
								new String[]{String.valueOf(lead_id), key});
					} else {
						stmt.bindString(1, lead_id);
						stmt.bindString(2, key);
						stmt.bindBlob(3, data);
						stmt.executeInsert();
					}
				}

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (Exception e) {
			Log.i(TAG, "insertImagesPI: SQLException " + e.getMessage());
		}
	}


	public void deleteOfflineSlNo(String srNo) {
		db.delete("PIOffline_SLNo", "SlNo=?", new String[]{String.valueOf(srNo)});
	}

	public boolean deleteAIImages(String lead_id) {
		// String.valueOf on a null String yields the text "null", so a null id is bound as that
		// literal instead of failing the bind.
		return db.delete("AI_Images", "lead_id=?", new String[]{String.valueOf(lead_id)}) > 0;
	}

	public boolean deleteLeads(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		return db.delete("Leads", whereClause, new String[]{String.valueOf(lead_id)}) > 0;
	}

	private void deleteImages(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		db.delete("Images", whereClause, new String[]{String.valueOf(lead_id)});
	}

	private boolean deleteImages(String lead_id, String lead_type) {
		String whereClause = String.format("%s=? AND %s=?", "lead_id", "lead_type");
		return db.delete("Images", whereClause, new String[]{String.valueOf(lead_id), String.valueOf(lead_type)}) > 0;
	}

	public boolean deleteSteps(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		return db.delete("Steps", whereClause, new String[]{String.valueOf(lead_id)}) > 0;
	}

	public void deleteOfflineSlNoON(String strFSN) {
		db.delete("PIOffline_SLNo", "Category=?", new String[]{String.valueOf(strFSN)});
	}

	public void deleteOfflinePiData(String strFSN) {
		db.delete("PIOffline_Data", "report_no=?", new String[]{String.valueOf(strFSN)});
	}

	public boolean deleteMasterInsurer(String strInsuID) {
		return db.delete("MasterInsurer", "insurer_id=?", new String[]{String.valueOf(strInsuID)}) > 0;
	}

	/**
	 * Removes only the row for this method. The one-argument form removes every step of the lead.
	 */
	public boolean deleteAISteps(String lead_id, String strMethod) {
		Log.e(TAG, "lead_id='" + lead_id + "' and method_name='" + strMethod + "'");
		String whereClause = String.format("%s=? and %s=?", "lead_id", "method_name");
		Log.i(TAG, "deleteAISteps: condition " + whereClause);
		long lDel = db.delete("AI_Steps", whereClause, new String[]{String.valueOf(lead_id), String.valueOf(strMethod)});
		Log.i(TAG, "deleteAISteps: " + lDel);
		return lDel > 0;
	}

	public boolean deletePISteps(String lead_id) {
		String whereClause = String.format("%s=?", "lead_id");
		return db.delete("PI_Steps", whereClause, new String[]{String.valueOf(lead_id)}) > 0;
	}

	public boolean deleteAISteps(String lead_id) {
		return db.delete("AI_Steps", "lead_id=?", new String[]{String.valueOf(lead_id)}) > 0;
	}

	/**
	 * A null where clause deletes every row in the table.
	 */
	public void deleteMasterInsurer() {
		db.delete("MasterInsurer", null, null);
	}

	/**
	 * Returns true only when at least one row was removed.
	 */
	public boolean deleteAIImages() {
		return db.delete("AI_Images", null, null) > 0;
	}

	public boolean deleteAISteps() {
		return db.delete("AI_Steps", null, null) > 0;
	}

	public boolean deletePIImages() {
		return db.delete("PI_Images", null, null) > 0;
	}

	public boolean deletePISteps() {
		return db.delete("PI_Steps", null, null) > 0;
	}

	public boolean deleteImages() {
		return db.delete("Images", null, null) > 0;
	}

	/**
	 * Returns the cursor moved to its first row when it has rows, and left before the first row
	 * when it is empty. The caller must close it. The other Cursor getters here follow the same
	 * rule.
	 */
	public Cursor getOfflineSlNo(String strFSN) {
		Cursor c = db.rawQuery("Select * FROM PIOffline_SLNo where Category=?", new String[]{String.valueOf(strFSN)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getOfflineSlNo: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getOfflinePiData() {
		Cursor c = db.rawQuery("Select * FROM PIOffline_Data", null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getOfflinePiData: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterInsurer() {
		Cursor c = db.rawQuery("Select * FROM MasterInsurer", null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterInsurer: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * Returns insurer_id of the first row whose insurer_name matches. It returns "" when none
	 * matches or the query fails. The cursor is always closed.
	 */
	public String getMasterInsurerID(String strInsureName) {
		String insureID = "";
		String selectQuery = String.format("Select * FROM %s Where %s=?", "MasterInsurer", "insurer_name");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strInsureName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						// getColumnIndex gives -1 if the column is absent, and the exception that
						// follows ends in the "" result.
						insureID = c.getString(c.getColumnIndex("insurer_id"));
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getMasterInsurerID: ");
		}
		return insureID;
	}

	public Cursor getMasterStateOrderBy() {
		Log.i(TAG, "getMasterState: ");
		String whereClause = "Select * FROM MasterState order by state_name asc";
		Cursor c = db.rawQuery(whereClause, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterState: getCount " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterStateOrderById() {
		Log.i(TAG, "getMasterState: ");
		// The cast orders ids numerically. If ids are stored as text, "2" then comes before "10",
		// where plain text order would put "10" first.
		String selectQuery = String.format("SELECT * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterState", "state_id");
		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterState: getCount " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterState() {
		Log.i(TAG, "getMasterState: ");
		Cursor c = db.rawQuery("Select * FROM MasterState", null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterState: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public String getMasterStateId(String stateName) {
		Log.i(TAG, "getMasterStateId: " + stateName);
		String stateId = "";
		String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "MasterState", "state_name");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(stateName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						stateId = c.getString(c.getColumnIndex("state_id"));
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getAllTables: " + e.getMessage());
		}
		return stateId;
	}

	public Cursor getMasterCity(String stateID) {
		Cursor c = db.rawQuery("Select * FROM MasterCity WHERE state_id=?", new String[]{String.valueOf(stateID)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterCity: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public String getMasterCityId(String cityName) {
		String cityId = "";
		String selectQuery = String.format("SELECT * FROM %s WHERE %s=?", "MasterCity", "city_name");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(cityName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						cityId = c.getString(c.getColumnIndex("city_id"));
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getMasterCityId: " + e.getMessage());
		}
		return cityId;
	}

	/**
	 * Matches on city_id, not on a name. Returns the first column of the first row, or "".
	 */
	public String getMasterCityID(String strCityName) {
		String selectQuery = "Select * FROM MasterCity WHERE city_id=?";
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strCityName)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						return c.getString(0);
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getAllTables: " + e.getMessage());
		}
		return "";
	}

	public Cursor getMasterCity() {
		String whereClause = String.format("Select * FROM %s", "MasterCity");
		Cursor c = db.rawQuery(whereClause, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterCity: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterCityOrderById() {
		String whereClause = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterCity", "city_id");
		Cursor c = db.rawQuery(whereClause, null);
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterCity: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterLocalities() {
		Log.d(TAG, "getMasterLocalities() called");
		String selectQuery = "Select * FROM MasterLocalities";
		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				Log.i(TAG, "getMasterLocalities: Cursor count " + c.getCount());
				c.moveToFirst();
			} else {
				Log.i(TAG, "getMasterLocalities: Cursor count " + c.getCount());
			}
		}
		return c;
	}

	public Cursor getMasterLocalities(String strLocalitieName) {
		Log.d(TAG, "getMasterLocalities() called with: strLocalitieName = [" + strLocalitieName + "]");
		String selectQuery = "Select * FROM MasterLocalities WHERE locality_name=?";
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strLocalitieName)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterLocalities: strLocalitieName " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterLocalities(String strStateID, String strCityID) {
		Log.d(TAG, "getMasterLocalities() called with: strStateID = [" + strStateID + "], strCityID = [" + strCityID + "]");
		String selectQuery = "Select * FROM MasterLocalities WHERE state_id=? and city_id=?";
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strStateID), String.valueOf(strCityID)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterLocalities: strStateID strCityID " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMasterMake(String strVehCatID) {
		String selectQuery = "Select * FROM MasterMake WHERE veh_cat_id=?";
		Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strVehCatID)});
		if (c != null && c.getCount() > 0) {
			Log.i(TAG, "getMasterMake: " + c.getCount());
			c.moveToFirst();
		}
		return c;
	}

	public String getMasterMakeBasedID(String strMakeID) {
		String makeName = "";
		String selectQuery = String.format("Select * FROM %s WHERE %s=?", "MasterMake", "make_id");
		try {
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strMakeID)});
			if (c != null) {
				try {
					if (c.getCount() > 0) {
						c.moveToFirst();
						// Column 1 is read by position, so this depends on MasterMake's column
						// order.
						makeName = c.getString(1);
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "getMasterMakeBasedID: ");
		}
		return makeName;
	}

	public Cursor getMasterMakeOrderBy() {
		String selectQuery = String.format("Select * FROM %s ORDER BY CAST(%s AS INTEGER)", "MasterMake", "make_id");
		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
		}
		return c;
	}

}
