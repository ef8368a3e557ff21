/*
 * Tests the older AISQLLiteAdapter against a real SQLite database. It covers AI photos versus PI
 * photos, the short-video flag, fee types per vehicle type, the client fee, step status, and
 * category rows sent again. adapter() wraps the application context so that every database name
 * gets an "old-" prefix, which gives this adapter a file separate from the one the app's start
 * leaves behind. Each test goes through adapter() for every call and checks what the adapter reads
 * back after its inserts.
 */
package co.in.telvotia.valuation.autoinspekt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContextWrapper;
import android.database.Cursor;

import co.in.telvotia.valuation.autoinspekt.AppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The older adapter on a real SQLite database. The app's start leaves AIV2.db2 at the newer adapter's
 * version, which the older one cannot open, so it gets a file of its own beside it.
 */
public class AISQLLiteAdapterTest extends AppTest {

    /**
     * Each call wraps the application afresh. The override only changes getDatabasePath, so for
     * example "AIV2.db2" becomes "old-AIV2.db2" in the same databases directory.
     */
    private static AISQLLiteAdapter adapter() {
        return AISQLLiteAdapter.getInstance(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getDatabasePath(String name) {
                return super.getDatabasePath("old-" + name);
            }
        });
    }

    @Test
    public void aPIPhotoLeavesTheAIPhotoOfTheSameLeadAndKeyAsItWas() throws Exception {
        // The same lead, L1, and the same key, "front", are written once as an AI photo and once
        // as a PI photo.
        adapter().insertImages(new JSONObject().put("front", "ai-photo"), "L1");
        adapter().insertImagesPI(new JSONObject().put("front", "pi-photo"), "L1");
        try (Cursor c = adapter().getAIImages("L1")) {
            // Exactly one AI row must remain, and its KeyVal blob, decoded as UTF-8, must still
            // read "ai-photo".
            assertEquals(1, c.getCount());
            assertEquals("ai-photo", new String(c.getBlob(c.getColumnIndex("KeyVal")), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void anInsurerWithoutTheShortVideoFlagNeedsNoVideo() {
        // No client row for this insurer name is stored in this database, so no short-video flag
        // can be found and the answer is false.
        assertFalse(adapter().isVideoRequiredForAI("Acme General Insurance"));
    }

    @Test
    public void eachVehicleTypeGetsItsOwnFeesTypeOfTheClient() throws Exception {
        // The payload has the shape the adapter reads: a "client" field and a result array holding
        // one client. Its general fees_type is 1, and each vehicle type has its own value from 2
        // to 5, so every lookup below can show which column it read.
        adapter().insertClient(new JSONObject().put("field", "client").put("result", new JSONArray().put(new JSONObject()
                .put("ai_comp_id", "7").put("ai_comp_name", "Acme Finance").put("ai_comp_status", "1").put("fees_type", "1")
                .put("retail_fees_type", "2").put("repo_fees_type", "3").put("b2c_fees_type", "4").put("can_fees_type", "5")
                .put("allowed_veh_types", "Retail,Repo,B2C,Cando"))));
        // Traced: Retail gives retail_fees_type "2", Repo gives "3", B2C gives b2c_fees_type "4",
        // and Cando gives can_fees_type "5". The general fees_type "1" is never returned.
        assertEquals("2", adapter().getFeesTypeBasedOnClientNameAndVehicleType("Acme Finance", "Retail"));
        assertEquals("3", adapter().getFeesTypeBasedOnClientNameAndVehicleType("Acme Finance", "Repo"));
        assertEquals("4", adapter().getFeesTypeBasedOnClientNameAndVehicleType("Acme Finance", "B2C"));
        assertEquals("5", adapter().getFeesTypeBasedOnClientNameAndVehicleType("Acme Finance", "Cando"));
    }

    @Test
    public void theClientFeeIsItsFeesTypeNotItsStatus() throws Exception {
        // The status is "1" and fees_type is "2". Because they differ, the result shows which
        // column getMasterClientFee reads.
        adapter().insertClient(new JSONObject().put("field", "client").put("result", new JSONArray().put(new JSONObject()
                .put("ai_comp_id", "8").put("ai_comp_name", "Bharat Motors").put("ai_comp_status", "1").put("fees_type", "2")
                .put("retail_fees_type", "2").put("repo_fees_type", "2").put("b2c_fees_type", "2").put("can_fees_type", "2")
                .put("allowed_veh_types", "Retail"))));
        // The client is looked up by its ai_comp_id, "8", not by its name.
        assertEquals("2", adapter().getMasterClientFee("8"));
    }

    @Test
    public void aLeadWithOnlyStepOneStoredIsAtStepOneOfTwo() throws Exception {
        // Only step one is stored for lead L56, and nothing for the second step.
        adapter().insertStep1Data(new JSONObject().put("lead_id", "L56"));
        assertEquals("1", adapter().getStepStatusInTwoSteps("L56"));
    }

    @Test
    public void aCategoryResentWithANewIdReplacesTheStoredOne() throws Exception {
        // First insert: id 1, module 2, client A.
        adapter().insertLeadsCategoryData(new JSONObject().put("result", new JSONArray().put(new JSONObject()
                .put("id", "1").put("module_id", "2").put("client_id", "A").put("field_json", "old"))));
        // Same module and client, but a new id, 5, and new JSON. The lookup by module and client
        // must then return the second row's "new".
        adapter().insertLeadsCategoryData(new JSONObject().put("result", new JSONArray().put(new JSONObject()
                .put("id", "5").put("module_id", "2").put("client_id", "A").put("field_json", "new"))));
        assertEquals("new", adapter().getParticularJSON("2", "A"));
    }
}
