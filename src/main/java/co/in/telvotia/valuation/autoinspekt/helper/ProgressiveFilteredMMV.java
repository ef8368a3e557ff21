/*
 * Narrows the vehicle master records step by step: category, then model month and year, then make,
 * model and variant. The constructor loads the category's records into original, which is kept as
 * loaded, and into allMMVs, the current filtered view. Each later step filters allMMVs in place
 * and remembers its choice in a field. When a step is called again after a choice was made, the
 * choices from that step onward are cleared. reapplyFilters then rebuilds allMMVs from original by
 * replaying the earlier steps, so the steps are meant to run in order: month/year, make, model,
 * variant.
 */
package co.in.telvotia.valuation.autoinspekt.helper;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ProgressiveFilteredMMV {

    private static final String TAG = ProgressiveFilteredMMV.class
            .getSimpleName();

    private final List<MasterDataRecordMMV>
            allMMVs =
            new ArrayList<>();
    private final List<MasterDataRecordMMV>
            original =
            new ArrayList<>();

    private String month = "";
    private String year = "";
    private String make = "";
    private String model = "";
    private String variant = "";
    /**
     * Holds the distinct makes of records that passed the month/year filter; only reapplyFilters
     * clears it.
     */
    private Set<String> makes = new HashSet<>();

    ProgressiveFilteredMMV(String vehicleCategory) {
        applyVehicleCategoryFilter(vehicleCategory);
    }

    Set<String> getMakes() {
        return makes;
    }

    void filterMakeOnMonthYear(
            String modelMonth,
            String modelYear
    ) throws Exception {
        // Any earlier choice, even just a model, resets everything back to the full category list
        // before the new month and year are applied.
        if (isNotEmptyOrNull(this.year)
                || isNotEmptyOrNull(this.month)
                || isNotEmptyOrNull(this.make)
                || isNotEmptyOrNull(this.model)
                || isNotEmptyOrNull(this.variant)) {
            this.year = "";
            this.month = "";
            this.make = "";
            this.model = "";
            this.variant = "";
            reapplyFilters();
        }
        applyYearMonthFilter(modelMonth, modelYear);
    }

    Set<String> filterModelsOnMake(String make) throws Exception {
        // Dropping make, model and variant and replaying leaves only the month/year filter. A new
        // make is therefore matched against every record of that period, not just the previous
        // make's records.
        if (isNotEmptyOrNull(this.make)
                || isNotEmptyOrNull(this.model)
                || isNotEmptyOrNull(this.variant)) {
            this.make = "";
            this.model = "";
            this.variant = "";
            reapplyFilters();
        }
        return applyMakeFilter(make);
    }

    /**
     * Returns allMMVs itself, so the caller's list keeps changing as later steps filter it.
     */
    List<MasterDataRecordMMV> filterVariantsOnModel(
            String model
    ) throws Exception {
        if (isNotEmptyOrNull(this.model)
                || isNotEmptyOrNull(this.variant)) {
            this.model = "";
            this.variant = "";
            reapplyFilters();
        }
        return applyModelFilter(model);
    }

    MasterDataRecordMMV selectVariant(String variant) throws Exception {
        if (isNotEmptyOrNull(this.variant)) {
            this.variant = "";
            reapplyFilters();
        }
        return applyVariantFilter(variant);
    }

    boolean haveYouSelectedFinalVariantByNow() {
        // True once exactly one record remains, e.g. after a variant id that matched a single
        // record.
        return allMMVs.size() == 1;
    }

    /**
     * One can select make and model for only vehicle category.
     */
    private void applyVehicleCategoryFilter(String vehicleCategory) {
        allMMVs.clear();
        original.clear();
        if (isNotEmptyOrNull(vehicleCategory)) {
            allMMVs.addAll(AISQLLiteAdapter.getInstance()
                    .getFilteredMMVs(mmv -> {
                        if (mmv != null) {
                            return vehicleCategory
                                    .equalsIgnoreCase(
                                            mmv.getIbbVehicleCategory()
                                    );
                        }
                        return false;
                    }));
            // This snapshot is what reapplyFilters restores before replaying the choices.
            original.addAll(allMMVs);

        }
        Log.d(TAG, "Category MMV count=" + allMMVs.size());
    }

    private void applyYearMonthFilter(String modelMonth, String modelYear) {
        Log.d(TAG, "Before Year filter count=" + allMMVs.size());
        this.month = modelMonth;
        this.year = modelYear;
        MMVModelHelper filter = new MMVModelHelper();
        final List<MasterDataRecordMMV> tempList = new ArrayList<>();
        for (MasterDataRecordMMV mmv : allMMVs) {
            if (filter.wasThisRecordValidWhen(mmv, modelYear, modelMonth)) {
                makes.add(mmv.getIbbMake());
                tempList.add(mmv);
            }
        }
        allMMVs.clear();
        allMMVs.addAll(tempList);
        Log.d(TAG, "After Year filter count=" + allMMVs.size());
    }

    private Set<String> applyMakeFilter(String theMake) {
        this.make = theMake;
        Set<String> theModels = new HashSet<>();
        final List<MasterDataRecordMMV> tempList = new ArrayList<>();
        // A blank make is still recorded as the choice, but it leaves allMMVs unchanged and
        // returns an empty set.
        if (isNotEmptyOrNull(theMake)) {
            for (MasterDataRecordMMV theMMV : allMMVs) {
                if (theMake.equalsIgnoreCase(theMMV.getIbbMake())) {
                    theModels.add(theMMV.getIbbModel());
                    tempList.add(theMMV);
                }
            }
            allMMVs.clear();
            allMMVs.addAll(tempList);
        }
        return theModels;
    }

    private List<MasterDataRecordMMV> applyModelFilter(String theModel) {
        this.model = theModel;
        List<MasterDataRecordMMV> tempList = new ArrayList<>();
        if (isNotEmptyOrNull(theModel)) {
            for (MasterDataRecordMMV theMMV : allMMVs) {
                if (theModel.equalsIgnoreCase(theMMV.getIbbModel())) {
                    tempList.add(theMMV);
                }
            }
            allMMVs.clear();
            allMMVs.addAll(tempList);
        }
        return allMMVs;
    }

    private MasterDataRecordMMV applyVariantFilter(
            String theVariant
    ) throws Exception {
        this.variant = theVariant;
        List<MasterDataRecordMMV> tempList = new ArrayList<>();
        if (isNotEmptyOrNull(theVariant)) {
            for (MasterDataRecordMMV theMMV : allMMVs) {
                if (theVariant.equalsIgnoreCase(theMMV.getIbbVariantId())) {
                    tempList.add(theMMV);
                }
            }
            allMMVs.clear();
            allMMVs.addAll(tempList);
        }
        // A blank id filters nothing and returns the first remaining record. Several matches also
        // yield the first in list order, and an empty result, such as an unknown id, throws.
        if (allMMVs.size() == 0) {
            throw new Exception("Such a variant doesn't exist");
        }
        return allMMVs.get(0);
    }

    private boolean isNotEmptyOrNull(String string) {
        return (string != null && !"".equalsIgnoreCase(string.trim()));
    }

    /**
     * Choices are replayed in the order the public methods set them. The month/year step runs only
     * when both fields are set, and it refills makes after the clear above. An exception from the
     * variant replay reaches the caller.
     */
    private void reapplyFilters() throws Exception {
        allMMVs.clear();
        allMMVs.addAll(original);
        makes.clear();
        if (isNotEmptyOrNull(this.year) && isNotEmptyOrNull(this.month)) {
            applyYearMonthFilter(this.month, this.year);
        }
        if (isNotEmptyOrNull(this.make)) {
            applyMakeFilter(this.make);
        }
        if (isNotEmptyOrNull(this.model)) {
            applyModelFilter(this.model);
        }
        if (isNotEmptyOrNull(this.variant)) {
            applyVariantFilter(this.variant);
        }
    }
}
