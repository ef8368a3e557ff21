/*
 * Checks that the application Robolectric starts from the manifest is MyApplication. It also
 * checks that the application answers getSystemService for four custom names and that a
 * persistence manager exists for each master-data record class. A second test replays database
 * upgrades: DatabaseHelper's onUpgrade runs on in-memory databases from versions 32 and 39 up to
 * 40, then a row is inserted into the Images step columns.
 */
package co.in.telvotia.valuation.autoinspekt.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.DeviceInfoController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.SplashScreenController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.*;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApplicationStartupTest extends AppTest {

    @Test
    public void theManifestsApplicationStartsAndRegistersItsServices() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // These names are not platform services, so the checks pass only if the application's
        // getSystemService answers them itself.
        assertTrue(app.getSystemService("SecretsManager") instanceof SecretsManager);
        assertTrue(app.getSystemService("SplashScreenController") instanceof SplashScreenController);
        assertTrue(app.getSystemService("LoginController") instanceof LoginController);
        assertTrue(app.getSystemService("DeviceInfoController") instanceof DeviceInfoController);
        // Thirteen record classes are checked; a null manager is reported by the record's simple
        // name.
        for (Class<?> record : new Class<?>[]{MasterDataRecordBodyType.class, MasterDataRecordBranch.class,
                MasterDataRecordCity.class, MasterDataRecordState.class, MasterDataRecordDivision.class,
                MasterDataRecordYard.class, MasterDataRecordInsuranceCompany.class, MasterDataRecordMMV.class,
                MasterDataRecordClient.class, MasterDataRecordLeadsCategory.class,
                MasterDataRecordInspectionTemplate.class, MasterDataRecordBuyerFee.class, MasterDataRecordVideo.class}) {
            assertNotNull(record.getSimpleName(), MasterDataLocalPersistenceManager.getPersistenceManager(record));
        }
    }

    /** An app updated from database version 32 (no Images table yet) or 39 (Images without the step columns). */
    @Test
    public void anOlderDatabaseIsUpgradedToTheImagesStepColumns() {
        for (int version : new int[]{32, 39}) {
            // create(null) opens a new in-memory database, so each version starts empty.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            // Version 39 starts with a two-column Images table, while version 32 has none, so
            // onUpgrade must create it there.
            if (version == 39) {
                db.execSQL("CREATE TABLE Images(lead_id TEXT, image_name TEXT)");
            }
            DatabaseHelper.DATABASE_HELPER_INSTANCE.onUpgrade(db, version, 40);
            // The insert names step_count_key and step_count, so SQLite rejects it if the upgrade
            // did not add either column.
            db.execSQL("INSERT INTO Images(lead_id, step_count_key, step_count) VALUES ('1001', 'front_step_count', '2')");
            // Exactly one row with step_count '2' shows the insert went into the upgraded table.
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "Images", "step_count = '2'"));
            // Closing discards the in-memory database before the next version is tried.
            db.close();
        }
    }
}
