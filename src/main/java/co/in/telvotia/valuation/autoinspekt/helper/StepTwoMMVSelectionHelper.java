/*
 * Runs a step-by-step vehicle picker in which the user picks a category (optional), a month and
 * year of manufacture, then a make, a model and a variant, each in its own dialog. Every pick
 * writes its code into the row's TextView tag and its text into the label, and clears the labels
 * of all later rows, so a later choice never outlives a changed earlier one. The rows share one
 * ProgressiveFilteredMMV instance, and each step narrows it: the year watcher calls
 * filterMakeOnMonthYear, the make row reads getMakes, the model row calls filterModelsOnMake, the
 * variant row calls filterVariantsOnModel and then selectVariant. No listener exists until
 * initialize is called.
 */
package co.in.telvotia.valuation.autoinspekt.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.List;
import java.util.Set;

public final class StepTwoMMVSelectionHelper {

    private static final String TAG = StepTwoMMVSelectionHelper.class.getSimpleName();

    /**
     * Fixed category code, set only by the constructor without category views. It is null in
     * category-pick mode, and several branches use that null to tell the two modes apart.
     */
    private final String vehicleCategory;

    private final LinearLayout categoryLayout;
    private final TextView tvVehicleCategory;
    private final ImageView ivSelectCategory;
    private final ImageView ivTickImageCategory;
    private final LinearLayout yearLayout;
    private final TextView tvYom;
    private final ImageView ivSelectYom;
    private final ImageView ivTickImageYom;
    private final LinearLayout makeLayout;
    private final TextView tvMake;
    private final ImageView ivSelectMake;
    private final ImageView ivTickImageMake;
    private final LinearLayout modelLayout;
    private final TextView tvModel;
    private final ImageView ivSelectModel;
    private final ImageView ivTickImageModel;
    private final LinearLayout variantLayout;
    private final TextView tvVariant;
    private final ImageView ivSelectVariant;
    private final ImageView ivTickImageVariant;
    private final Activity activity;
    /**
     * Shared filter state that every row reads. It is replaced by a fresh instance when a category
     * is picked, or when the year row is tapped while a year is already shown, so earlier
     * filtering is dropped at those points.
     */
    private ProgressiveFilteredMMV progressiveFilteredMMV;
    /**
     * Parallel to cateNames: index i of one matches index i of the other. They come from
     * initialize(String[], String[]) or from resources on the first category tap.
     */
    private String[] cateIds;
    private String[] cateNames;
    /**
     * Code of the last category picked in the dialog. The year row uses it to rebuild the filter,
     * because in category-pick mode vehicleCategory stays null.
     */
    private String selectedCategoryCode;

    /**
     * Only stores the views, the activity and the category. It builds no filter; the public
     * constructors decide when one is built.
     */
    private StepTwoMMVSelectionHelper(String vehicleCategory,
                                      LinearLayout categoryLayout,
                                      TextView tvVehicleCategory,
                                      ImageView ivSelectCategory,
                                      ImageView ivTickImageCategory,
                                      LinearLayout yearLayout,
                                      TextView tvYom,
                                      ImageView ivSelectYom,
                                      ImageView ivTickImageYom,
                                      LinearLayout makeLayout,
                                      TextView tvMake,
                                      ImageView ivSelectMake,
                                      ImageView ivTickImageMake,
                                      LinearLayout modelLayout,
                                      TextView tvModel,
                                      ImageView ivSelectModel,
                                      ImageView ivTickImageModel,
                                      LinearLayout variantLayout,
                                      TextView tvVariant,
                                      ImageView ivSelectVariant,
                                      ImageView ivTickImageVariant,
                                      Activity activity) {
        this.vehicleCategory = vehicleCategory;
        this.categoryLayout = categoryLayout;
        this.tvVehicleCategory = tvVehicleCategory;
        this.ivSelectCategory = ivSelectCategory;
        this.ivTickImageCategory = ivTickImageCategory;
        this.yearLayout = yearLayout;
        this.tvYom = tvYom;
        this.ivSelectYom = ivSelectYom;
        this.ivTickImageYom = ivTickImageYom;
        this.makeLayout = makeLayout;
        this.tvMake = tvMake;
        this.ivSelectMake = ivSelectMake;
        this.ivTickImageMake = ivTickImageMake;
        this.modelLayout = modelLayout;
        this.tvModel = tvModel;
        this.ivSelectModel = ivSelectModel;
        this.ivTickImageModel = ivTickImageModel;
        this.variantLayout = variantLayout;
        this.tvVariant = tvVariant;
        this.ivSelectVariant = ivSelectVariant;
        this.ivTickImageVariant = ivTickImageVariant;
        this.activity = activity;
    }

    public StepTwoMMVSelectionHelper(String vehicleCategory,
                                     LinearLayout yearLayout,
                                     TextView tvYom,
                                     ImageView ivSelectYom,
                                     ImageView ivTickImageYom,
                                     LinearLayout makeLayout,
                                     TextView tvMake,
                                     ImageView ivSelectMake,
                                     ImageView ivTickImageMake,
                                     LinearLayout modelLayout,
                                     TextView tvModel,
                                     ImageView ivSelectModel,
                                     ImageView ivTickImageModel,
                                     LinearLayout variantLayout,
                                     TextView tvVariant,
                                     ImageView ivSelectVariant,
                                     ImageView ivTickImageVariant,
                                     Activity activity) {
        // Passing null for all four category views makes attachListeners skip the category row and
        // take its fixed-category branch.
        this(vehicleCategory, null,
                null, null, null, yearLayout, tvYom, ivSelectYom, ivTickImageYom,
                makeLayout, tvMake, ivSelectMake, ivTickImageMake,
                modelLayout, tvModel, ivSelectModel, ivTickImageModel,
                variantLayout, tvVariant, ivSelectVariant, ivTickImageVariant,
                activity);

        // The filter is built at once, because in this mode no category pick would ever create it.
        this.progressiveFilteredMMV = new ProgressiveFilteredMMV(vehicleCategory);
    }

    public StepTwoMMVSelectionHelper(LinearLayout categoryLayout,
                                     TextView tvVehicleCategory,
                                     ImageView ivSelectCategory,
                                     ImageView ivTickImageCategory,
                                     LinearLayout yearLayout,
                                     TextView tvYom,
                                     ImageView ivSelectYom,
                                     ImageView ivTickImageYom,
                                     LinearLayout makeLayout,
                                     TextView tvMake,
                                     ImageView ivSelectMake,
                                     ImageView ivTickImageMake,
                                     LinearLayout modelLayout,
                                     TextView tvModel,
                                     ImageView ivSelectModel,
                                     ImageView ivTickImageModel,
                                     LinearLayout variantLayout,
                                     TextView tvVariant,
                                     ImageView ivSelectVariant,
                                     ImageView ivTickImageVariant,
                                     Activity activity) {
        // With vehicleCategory null, no filter exists until the user picks a category, so the year
        // row refuses to open before that.
        this(null, categoryLayout,
                tvVehicleCategory, ivSelectCategory, ivTickImageCategory,
                yearLayout, tvYom, ivSelectYom, ivTickImageYom,
                makeLayout, tvMake, ivSelectMake, ivTickImageMake,
                modelLayout, tvModel, ivSelectModel, ivTickImageModel,
                variantLayout, tvVariant, ivSelectVariant, ivTickImageVariant,
                activity);
    }

    /**
     * Leaves cateIds and cateNames null, so the first category tap loads the default code and name
     * arrays from resources.
     */
    public void initialize() {
        attachListeners();
    }

    /**
     * The caller's arrays are used as they are. When they are set, the year row asks for a CV type
     * instead of a vehicle category if none is picked.
     */
    public void initialize(final String cateIds[], final String cateNames[]) {
        this.cateIds = cateIds;
        this.cateNames = cateNames;
        attachListeners();
    }


    /**
     * Registers every row listener. Each call adds another TextWatcher to tvYom, so calling
     * initialize more than once runs filterMakeOnMonthYear more than once for each year change.
     */
    private void attachListeners() {
        //#1 Select vehicle category
        if (categoryLayout != null && tvVehicleCategory != null &&
                ivSelectCategory != null && ivTickImageCategory != null) {
            // The category row is wired only when all four of its views were supplied.
            categoryLayout.setOnClickListener(view -> {

                // The arrays are loaded lazily and kept, so later taps reuse the arrays loaded
                // here.
                if (cateIds == null || cateNames == null) {
                    cateIds = activity.getResources().getStringArray(R.array.vehicle_categories_code);
                    cateNames = activity.getResources().getStringArray(R.array.vehicle_categories);
                }
                new ViewHelper().setAlertDialogSearch(
                        activity,
                        activity,
                        "Vehicle Category",
                        cateNames,
                        cateIds,
                        (code, name) -> {
                            try {
                                // The tag holds the category code and the label holds its display
                                // name, so the two can differ.
                                new ViewHelper().setTag(code, tvVehicleCategory);
                                new ViewHelper().setLabel(name, tvVehicleCategory, ivSelectCategory, ivTickImageCategory);
                                // Make, model and variant are cleared before the filter is
                                // rebuilt, so none of them can show a value from the previous
                                // category.
                                new ViewHelper().resetLabel(tvMake, ivSelectMake, ivTickImageMake);
                                new ViewHelper().resetLabel(tvModel, ivSelectModel, ivTickImageModel);
                                new ViewHelper().resetLabel(tvVariant, ivSelectVariant, ivTickImageVariant);
                                if (code != null) {
                                    selectedCategoryCode = code;
                                    progressiveFilteredMMV = new ProgressiveFilteredMMV(code);
                                    // If a year is already shown, for example "03/2021", it is
                                    // split into "03" and "2021" and applied to the new instance.
                                    // Without this the new category would list makes with no year
                                    // filter.
                                    if (tvYom.getText().length() > 1) {
                                        final String[] yom = tvYom.getText().toString().split("/");
                                        progressiveFilteredMMV.filterMakeOnMonthYear(yom[0], yom[1]);
                                    }
                                }
                            } catch (Exception ex) {
                                // Any failure while the pick is applied is only logged, so the
                                // labels may already be set when the filter step fails.
                                Log.e(TAG, "" + ex.getMessage());
                            }
                        });
            });
        } else {
            // Fixed-category mode; a filter is built only when none exists, so the instance made
            // by the constructor is kept.
            if (vehicleCategory != null && progressiveFilteredMMV == null) {
                progressiveFilteredMMV = new ProgressiveFilteredMMV(vehicleCategory);
            }
        }

        //#2 Select month and year of manufacture
        yearLayout.setOnClickListener(view -> {
            // Util.setFocuseFalse is called on the tapped row before any check runs.
            Util.setFocuseFalse(view);
            // Category-pick mode: the date dialog stays closed until a category label is shown,
            // because before that there may be no filter to narrow.
            if (vehicleCategory == null && tvVehicleCategory != null) {
                if (tvVehicleCategory.getText() == null || "".equalsIgnoreCase(tvVehicleCategory.getText().toString())) {
                    // cateIds is also non-null after any earlier category tap has loaded the
                    // default arrays, not only after initialize was given arrays.
                    if (cateIds != null && cateNames != null) {
                        Util.alertMessage(activity, "Please Select CV Type");
                    } else {
                        Util.alertMessage(activity, "Please Select Vehicle Category");
                    }
                    return;
                } else {
                    Log.i(TAG, "User has selected a category: " + tvVehicleCategory.getText());
                    // A year is already shown, so the filter is rebuilt from the picked category;
                    // the next year filter then starts from the full category data and not from
                    // the older year's result.
                    if (!tvYom.getText().toString().equalsIgnoreCase("") && selectedCategoryCode != null)
                        progressiveFilteredMMV = new ProgressiveFilteredMMV(selectedCategoryCode);
                }
            } else {
                // Same reset for fixed-category mode, rebuilt from the constructor's category.
                if (!tvYom.getText().toString().equalsIgnoreCase(""))
                    progressiveFilteredMMV = new ProgressiveFilteredMMV(vehicleCategory);
            }

            // setDate passes the same "MM/YYYY" string as both values, so the tag and the label of
            // tvYom are equal.
            new ViewHelper().setDate(activity, (value1, value2) -> {
                try {
                    new ViewHelper().setTag(value1, tvYom);
                    // Setting the label changes tvYom's text, which fires the watcher below; that
                    // watcher applies the month and year to the filter.
                    new ViewHelper().setLabel(value2, tvYom, ivSelectYom, ivTickImageYom);
                    new ViewHelper().resetLabel(tvMake, ivSelectMake, ivTickImageMake);
                    new ViewHelper().resetLabel(tvModel, ivSelectModel, ivTickImageModel);
                    new ViewHelper().resetLabel(tvVariant, ivSelectVariant, ivTickImageVariant);
                } catch (Exception ex) {
                    Log.e(TAG, "" + ex.getMessage());
                }
            });
        });
        if (tvYom != null)
            tvYom.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //Do nothing
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //Do nothing
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any text longer than one character is taken as "MM/YYYY". For "07/2019" the
                    // split gives month "07" and year "2019", and these are passed to the current
                    // filter.
                    if (s.length() > 1) {
                        final String[] yom = tvYom.getText().toString().split("/");
                        final String month = yom[0];
                        final String year = yom[1];
                        try {
                            progressiveFilteredMMV.filterMakeOnMonthYear(month, year);
                        } catch (Exception ex) {
                            Log.e(TAG, "" + ex.getMessage());
                        }
                    }
                }
            });

        //#3 Select Make
        makeLayout.setOnClickListener(view -> {
            Util.setFocuseFalse(view);
            // Makes are listed only after a year is shown, because the year watcher is the step
            // that narrows the filter by month and year.
            if ("".equalsIgnoreCase(tvYom.getText().toString())) {
                Util.alertMessage(activity, "Please Select Manufacturer Year");
            } else {
                try {
                    // getMakes reads whatever the filter holds now, so the list reflects the last
                    // category and year applied.
                    Set<String> strings = progressiveFilteredMMV.getMakes();
                    if (strings.size() == 0) {
                        Util.alertMessage(activity, "No Make Found");
                    } else {
                        final String[] arrayMake = strings.toArray(new String[0]);
                        Log.i(TAG, "onClickLis: " + arrayMake.length);
                        // This dialog overload has no ids, so the callback receives the make name
                        // as both code and label, and the make's tag becomes its name.
                        new ViewHelper().setAlertDialogSearch(
                                activity,
                                activity,
                                "Make",
                                arrayMake,
                                (value1, value2) -> {
                                    new ViewHelper().setTag(value1, tvMake);
                                    new ViewHelper().setLabel(value2, tvMake, ivSelectMake, ivTickImageMake);
                                    new ViewHelper().resetLabel(tvModel, ivSelectModel, ivTickImageModel);
                                    new ViewHelper().resetLabel(tvVariant, ivSelectVariant, ivTickImageVariant);
                                });
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "" + ex.getMessage());
                }
            }

        });

        //#4 Select Model
        modelLayout.setOnClickListener(view -> {
            Util.setFocuseFalse(view);
            // A make must be shown first; its displayed text, not a code, is passed to
            // filterModelsOnMake.
            if (!"".equalsIgnoreCase(tvMake.getText().toString())) {
                try {
                    final String make = tvMake.getText().toString();
                    Set<String> strings = progressiveFilteredMMV.filterModelsOnMake(make);
                    if (strings.size() == 0) {
                        Util.alertMessage(activity, "No Model Found");
                    } else {
                        // The set is copied into an array in its iteration order, which sets the
                        // order the dialog lists the models in.
                        int counter = 0;
                        final String[] arrayModel = new String[strings.size()];
                        for (final String string : strings) {
                            arrayModel[counter] = string;
                            ++counter;
                        }
                        Log.i(TAG, "onClickLis: " + arrayModel.length);
                        new ViewHelper().setAlertDialogSearch(
                                activity,
                                activity,
                                "Model",
                                arrayModel,
                                (value1, value2) -> {
                                    new ViewHelper().setTag(value1, tvModel);
                                    new ViewHelper().setLabel(value2, tvModel, ivSelectModel, ivTickImageModel);
                                    // Only the variant is cleared here, because the make above it
                                    // stays valid.
                                    new ViewHelper().resetLabel(tvVariant, ivSelectVariant, ivTickImageVariant);
                                });
                    }

                } catch (Exception ex) {
                    Log.e(TAG, "" + ex.getMessage());
                }
            } else {
                Util.alertMessage(activity, "Please Select Manufacturer");
            }

        });

        //#5 Select Variant
        variantLayout.setOnClickListener(view -> {
            Util.setFocuseFalse(view);
            // A model must be shown first; its text is the key passed to filterVariantsOnModel.
            if (!"".equalsIgnoreCase(tvModel.getText().toString())) {
                try {
                    final String model = tvModel.getText().toString();
                    final List<MasterDataRecordMMV> mmvList = progressiveFilteredMMV.filterVariantsOnModel(model);
                    if (mmvList.size() == 0) {
                        Util.alertMessage(activity, "No Variant Found");
                    } else {
                        // Names and ids are kept as parallel arrays so the dialog can turn a
                        // chosen name back into its variant id.
                        final String[] arrayVariants = new String[mmvList.size()];
                        final String[] arrayIds = new String[mmvList.size()];
                        int counter = 0;
                        for (final MasterDataRecordMMV mmv : mmvList) {
                            arrayVariants[counter] = mmv.getIbbVariant();
                            arrayIds[counter] = mmv.getIbbVariantId();
                            ++counter;
                        }
                        Log.i(TAG, "onClickLis: " + arrayVariants.length);
                        new ViewHelper().setAlertDialogSearch(
                                activity,
                                activity,
                                "Variant",
                                arrayVariants,
                                arrayIds,
                                (value1, value2) -> {
                                    // value1 is the variant id found by the dialog, and value2 is
                                    // the name shown.
                                    new ViewHelper().setTag(value1, tvVariant);
                                    new ViewHelper().setLabel(value2, tvVariant, ivSelectVariant, ivTickImageVariant);
                                    try {
                                        // The chosen id is handed back to the filter, and
                                        // areMandatoryFieldsSelectedOrNot later reads the result
                                        // through haveYouSelectedFinalVariantByNow. A null result
                                        // means no record matched that id; the label stays set and
                                        // an alert is shown.
                                        MasterDataRecordMMV selectedMMV = progressiveFilteredMMV.selectVariant(value1);
                                        if (selectedMMV == null) {
                                            Util.alertMessage(activity, "No variant found");
                                        }
                                    } catch (Exception e) {
                                        Log.e(TAG, "This shouldn't have occurred. We couldn't select variant from id");
                                    }
                                });
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "" + ex.getMessage());
                }
            } else {
                Util.alertMessage(activity, "Please Select Model");
            }

        });
    }

    /**
     * Reads from the current filter instance. Picking a new category, or a new year, replaces that
     * instance. Before a category is picked in category-pick mode there is none, and this is false.
     */
    public boolean areMandatoryFieldsSelectedOrNot() {
        return progressiveFilteredMMV != null && progressiveFilteredMMV.haveYouSelectedFinalVariantByNow();
    }
}
