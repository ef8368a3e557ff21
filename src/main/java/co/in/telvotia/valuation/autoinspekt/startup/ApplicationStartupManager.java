/*
 * Runs the application's startup sequence on top of the base StartupManager. After the base init,
 * it registers four services in the ServicesRegistry fetched from the Context, then registers a
 * JobFactory with android-job's JobManager. Last, it builds thirteen master data stores, one per
 * record class, each with a Gson TypeToken for a List of that class as its data type. All stores
 * share a single MasterDataStoreDbFileNameHelper built over the writable database from
 * DatabaseHelper. They are gathered in a map keyed by record class and handed in one call to
 * MasterDataStoresInitializer, together with a pool size and a sleep interval.
 */
package co.in.telvotia.valuation.autoinspekt.startup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataStoreDbFileNameHelper;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataStoresInitializer;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBodyType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBranch;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBuyerFee;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordDivision;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInspectionTemplate;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordLeadsCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordState;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordVideo;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordYard;
import co.in.telvotia.valuation.autoinspekt.bl.scheduler.JobFactory;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.DeviceInfoController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.SplashScreenController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;

import com.evernote.android.job.JobManager;
import com.google.gson.reflect.TypeToken;
import com.talmeria.application.core.services.ServicesRegistry;
import com.talmeria.application.core.startup.StartupManager;
import com.talmeria.mfcandroidlocalpersistence.MasterDataStoreWithKnowledgeOfHashCode;
import com.talmeria.mfcgenerictranslators.GenericTranslator;
import com.talmeria.mfcrandroiddatastore.MasterDataStore;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application startup routines: service registration, job scheduler and master data stores.
 */
final class ApplicationStartupManager extends StartupManager {

    /**
     * Log tag, which resolves to the simple class name ApplicationStartupManager.
     */
    private static final String TAG = ApplicationStartupManager.class.getSimpleName();

    /**
     * Handed to MasterDataStoresInitializer as its first argument, next to the map of stores; the
     * value ten is below the thirteen stores put into that map.
     */
    private static final int MAX_POOL_SIZE_FOR_DATA_STORES_INITIALIZATION = 10;
    /**
     * Written as 3 * 1000 so it reads as three seconds in milliseconds, 3000; it is the second
     * argument to MasterDataStoresInitializer.
     */
    private static final int SLEEP_INTERVAL = 3 * 1000; // 3 sec;

    /**
     * The same directory reaches both super.init and every master data store built below, while
     * the Context reaches super.init, the registry lookup and the JobManager.
     */
    @Override
    public void init(final Context ctx, final File directoryToMountMasterDataStores) {

        Log.d(TAG,
                "initializing application.. ");

        // Runs before any step here, so registration, job setup and store building all happen
        // after the base class has handled the same Context and directory.
        super.init(ctx, directoryToMountMasterDataStores);

        // stuff to do on application's startup
        // basically register services
        registerServices(ctx);

        // Job creation is wired before the master data stores are built, so the JobFactory is
        // already registered while the stores are initialized.
        initializeJobScheduler(ctx);

        // initialize the master data store and cache in services
        initializeMasterDataStores(DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase(),
                directoryToMountMasterDataStores);
    }

    /**
     * Looks the ServicesRegistry up through the Context instead of receiving it, then registers a
     * fixed set of four service objects, each freshly constructed on every call.
     */
    private void registerServices(final Context ctx) {

        // The registry is requested by the string name ServicesRegistry, its simple class name, so
        // this only resolves if the Context answers getSystemService for that name.
        final Object obj = ctx.getSystemService(ServicesRegistry.class.getSimpleName());
        // instanceof is false for null as well as for any other object type, so a missing or
        // mismatched registry skips all four registrations silently, with no log or exception.
        if (obj instanceof ServicesRegistry) {
            final ServicesRegistry servicesRegistry = (ServicesRegistry) obj;

            // Registration order is SecretsManager, then the splash screen, login and device info
            // controllers; each is a new instance, so a second call would hand the registry a
            // second set.
            servicesRegistry.registerService(new SecretsManager());
            servicesRegistry.registerService(new SplashScreenController());
            servicesRegistry.registerService(new LoginController());
            servicesRegistry.registerService(new DeviceInfoController());
        }
    }

    /**
     * Call this only during the startup
     */
    private void initializeMasterDataStores(final SQLiteDatabase database,
                                            final File directoryToMountMasterDataStores) {

        // data store helper
        final MasterDataStoreDbFileNameHelper dbFileNameHelper =
                new MasterDataStoreDbFileNameHelper(database);

        // here is our collection
        final Map<Class, MasterDataStore<?>> collection =
                new HashMap<>();

        // we will populate it for every master record we think we can populate

        // ------------------ Body Type Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordBodyType> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordBodyType>(
                            "master.data.store.bodyType",
                            new GenericTranslator<MasterDataRecordBodyType>() {
                                // Each record type gets its own anonymous GenericTranslator whose
                                // only override supplies the runtime data type; this one serves
                                // the store named master.data.store.bodyType.
                                @Override
                                protected Type getDataType() {
                                    // The trailing {} makes an anonymous TypeToken subclass, which
                                    // lets Gson keep the full generic type List of
                                    // MasterDataRecordBodyType that erasure would otherwise drop;
                                    // getType returns that parameterized type.
                                    final Type type =  new TypeToken<List<MasterDataRecordBodyType>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordBodyType.class, store);
        }

        // ------------------ Branch Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordBranch> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordBranch>(
                            "master.data.store.branch",
                            new GenericTranslator<MasterDataRecordBranch>() {
                                // The Type describes a list of MasterDataRecordBranch, so whatever
                                // consumes it expects an array of branch records rather than one
                                // record.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordBranch>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordBranch.class, store);
        }

        // ------------------ City Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordCity> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordCity>(
                            "master.data.store.city",
                            new GenericTranslator<MasterDataRecordCity>() {
                                // The single dbFileNameHelper fills three of the six constructor
                                // arguments for this city store, as for every other store, so all
                                // stores share one helper over the same writable database.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordCity>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordCity.class, store);
        }

        // ------------------ State Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordState> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordState>(
                            "master.data.store.state",
                            new GenericTranslator<MasterDataRecordState>() {
                                // The state store's name, master.data.store.state, differs from
                                // each of the other twelve names, so no two stores here are
                                // created under the same name string.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordState>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordState.class, store);
        }

        // ------------------ Division Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordDivision> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordDivision>(
                            "master.data.store.division",
                            new GenericTranslator<MasterDataRecordDivision>() {
                                // Division records are keyed in the map by
                                // MasterDataRecordDivision.class; putting the same class twice
                                // would make HashMap keep only the later store, so each block must
                                // use its own record class.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordDivision>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordDivision.class, store);
        }

        // ------------------ Yard Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordYard> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordYard>(
                            "master.data.store.yard",
                            new GenericTranslator<MasterDataRecordYard>() {
                                // A HashMap keeps no insertion order, so where the yard block sits
                                // in this method does not decide the order in which stores come
                                // back out of the map.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordYard>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordYard.class, store);
        }

        // ------------------ Insurance Company Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordInsuranceCompany> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordInsuranceCompany>(
                            "master.data.store.insurer",
                            new GenericTranslator<MasterDataRecordInsuranceCompany>() {
                                // Store name and map key are chosen separately: this store is
                                // named master.data.store.insurer yet keyed by
                                // MasterDataRecordInsuranceCompany.class, so renaming one does not
                                // change the other.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordInsuranceCompany>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordInsuranceCompany.class, store);
        }

        // ------------------ MMV Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordMMV> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordMMV>(
                            "master.data.store.mmv",
                            new GenericTranslator<MasterDataRecordMMV>() {
                                // getDataType builds a new anonymous TypeToken each time it is
                                // called instead of holding one in a field.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordMMV>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordMMV.class, store);
        }

        // ------------------ Client Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordClient> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordClient>(
                            "master.data.store.client",
                            new GenericTranslator<MasterDataRecordClient>() {
                                // Receives the same directoryToMountMasterDataStores as every
                                // other store, the directory that came into init, so all stores
                                // share one parent directory.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordClient>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordClient.class, store);
        }

        // ------------------ Leads Category Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordLeadsCategory> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordLeadsCategory>(
                            "master.data.store.leads.category",
                            new GenericTranslator<MasterDataRecordLeadsCategory>() {
                                // The map key is a raw Class and the value MasterDataStore<?>, so
                                // pairing this store with a wrong class key would still compile;
                                // only the places naming MasterDataRecordLeadsCategory keep store
                                // and key aligned.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordLeadsCategory>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordLeadsCategory.class, store);
        }

        // ------------------ Inspection Template Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordInspectionTemplate> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordInspectionTemplate>(
                            "master.data.store.inspection.template",
                            new GenericTranslator<MasterDataRecordInspectionTemplate>() {
                                // A new record type is added by copying this block: a store with a
                                // unique name, an anonymous translator returning a list TypeToken
                                // for the record class, the same helper and directory, then a put
                                // keyed by that class.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordInspectionTemplate>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordInspectionTemplate.class, store);
        }

        // ------------------ Buyer Fees Master --------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordBuyerFee> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordBuyerFee>(
                            "master.data.store.buyer_fees",
                            new GenericTranslator<MasterDataRecordBuyerFee>() {
                                // The buyer fee store name, master.data.store.buyer_fees, uses an
                                // underscore, unlike the dotted multi-word names of the leads and
                                // template stores; it is passed exactly as written.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordBuyerFee>>(){}
                                            .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordBuyerFee.class, store);
        }

        // ------------------ Video Master--------------------------------------------
        {
            // Mount to local store
            final MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordVideo> store =
                    new MasterDataStoreWithKnowledgeOfHashCode<MasterDataRecordVideo>(
                            "master.data.store.video",
                            new GenericTranslator<MasterDataRecordVideo>() {
                                // Video is the last store put into the collection; after this
                                // block the map holds thirteen entries and is passed whole to
                                // MasterDataStoresInitializer in a single initialize call.
                                @Override
                                protected Type getDataType() {
                                    final Type type =  new TypeToken<List<MasterDataRecordVideo>>(){}
                                                    .getType();
                                    return type;
                                }
                            },
                            dbFileNameHelper,
                            dbFileNameHelper,
                            directoryToMountMasterDataStores,
                            dbFileNameHelper);

            // put it into the collection
            collection.put(MasterDataRecordVideo.class, store);
        }

        // add your master records here

        // and let us use the strategy
        new MasterDataStoresInitializer(MAX_POOL_SIZE_FOR_DATA_STORES_INITIALIZATION,
                SLEEP_INTERVAL)
                .initialize(collection);
    }

    private void initializeJobScheduler(final Context ctx) {

        // JobManager.create returns android-job's single JobManager for the app, creating it on
        // first use. The JobFactory added to it is the creator consulted to turn a scheduled job's
        // tag into a Job instance.
        JobManager.create(ctx).addJobCreator(new JobFactory());
    }
}
