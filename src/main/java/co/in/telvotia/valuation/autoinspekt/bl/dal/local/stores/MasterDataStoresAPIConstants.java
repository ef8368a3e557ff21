/*
 * Holds the static lookup tables that drive master data sync. Each of the twelve store keys maps
 * to a record class and to a remote object base name, and a set marks which stores may stay empty.
 * MasterDataStoresUpdateGovernor builds one update task per key of METHOD_CLASS_MAP, and
 * MasterDataStoreUpdateTask resolves its persistence manager through that map.
 * MasterDataStoresHelper walks the same map to check readiness and emptiness.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBodyType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBranch;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBuyerFee;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordDivision;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordLeadsCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordState;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordVideo;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordYard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MasterDataStoresAPIConstants {
    /**
     * Maps each store key to its record class, and that Class is the lookup key for
     * MasterDataLocalPersistenceManager. HashMap iteration order is unspecified, so tasks built
     * from this map come in no fixed order.
     */
    public static final Map<String, Class> METHOD_CLASS_MAP = new HashMap<>();
    /**
     * Keys listed here are skipped by countOfStoresWithZeroRecords, so an empty store of that kind
     * does not by itself prevent single-threaded updates.
     */
    public static final Set<String> OPTIONAL_STORES = new HashSet<>();
    static{
        METHOD_CLASS_MAP.put("states", MasterDataRecordState.class);
        METHOD_CLASS_MAP.put("cities", MasterDataRecordCity.class);
        METHOD_CLASS_MAP.put("btypes_ibb", MasterDataRecordBodyType.class);
        METHOD_CLASS_MAP.put("yards", MasterDataRecordYard.class);
        METHOD_CLASS_MAP.put("division", MasterDataRecordDivision.class);
        METHOD_CLASS_MAP.put("branch", MasterDataRecordBranch.class);
        METHOD_CLASS_MAP.put("ibbmmv", MasterDataRecordMMV.class);
        METHOD_CLASS_MAP.put("clients", MasterDataRecordClient.class);
        METHOD_CLASS_MAP.put("insurer",MasterDataRecordInsuranceCompany.class);
        METHOD_CLASS_MAP.put("fi_fields",MasterDataRecordLeadsCategory.class);
        METHOD_CLASS_MAP.put("buyer_fee",MasterDataRecordBuyerFee.class);
        METHOD_CLASS_MAP.put("video",MasterDataRecordVideo.class);
    }
    /**
     * Suffix strings for a JSON object name and for its .sha256 companion.
     */
    public static final String STORE_S3_OBJECT_JSON_SUFFIX=".json";
    public static final String STORE_S3_OBJECT_HASHCODE_SUFFIX=".json.sha256";
    /**
     * Maps each store key to a remote object base name, using the same twelve keys as
     * METHOD_CLASS_MAP.
     */
    public static final Map<String, String> STORE_KEY_S3_OBJECT = new HashMap<>();
    static{
        STORE_KEY_S3_OBJECT.put("states", "ai_master_states");
        STORE_KEY_S3_OBJECT.put("cities", "ai_master_cities");
        STORE_KEY_S3_OBJECT.put("btypes_ibb", "ai_master_btypes_ibb");
        STORE_KEY_S3_OBJECT.put("yards", "ai_yard_details");
        STORE_KEY_S3_OBJECT.put("division", "pi_division");
        STORE_KEY_S3_OBJECT.put("branch", "pi_branch");
        STORE_KEY_S3_OBJECT.put("ibbmmv", "master_ibb_mmv");
        STORE_KEY_S3_OBJECT.put("clients", "ai_client_comp");
        STORE_KEY_S3_OBJECT.put("insurer", "pi_insurer");
        STORE_KEY_S3_OBJECT.put("fi_fields", "fi_fields_mapping");
        STORE_KEY_S3_OBJECT.put("buyer_fee", "ai_master_billing");
        STORE_KEY_S3_OBJECT.put("video", "ai_company_mapping");
    }
    static{
        // Only buyer_fee is optional, so every other store must have records before the
        // single-threaded policy applies.
        OPTIONAL_STORES.add("buyer_fee");
    }
}
