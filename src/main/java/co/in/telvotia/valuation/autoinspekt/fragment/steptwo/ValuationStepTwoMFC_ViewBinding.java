/*
 * Finds each view of the vehicle-details form inside a given root view by resource id and stores
 * it in the matching field of a ValuationStepTwoMFC instance. Later, it sets all of those fields
 * back to null. The constructor does all of the lookups at once. It must finish before the
 * fragment reads any of these fields. unbind clears the same fields in the same order and then
 * forgets the fragment. A second call to unbind throws. The target field is the only state the two
 * methods share, and its null value marks a binding that has already been cleared.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind when the
 * views should no longer be referenced.
 */
public class ValuationStepTwoMFC_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until the first unbind call, then becomes null. unbind
   * relies on that null to reject a repeated call.
   */
  private ValuationStepTwoMFC target;

  /**
   * The source view must contain every id listed below with a compatible view type.
   * Utils.findRequiredViewAsType throws IllegalStateException when an id is missing or the type
   * does not match, and it uses the quoted field description in the message. Lookups run in order,
   * so a failure part-way leaves the earlier fields assigned and the later ones untouched.
   */
  public ValuationStepTwoMFC_ViewBinding(ValuationStepTwoMFC target, View source) {
    // Kept so that unbind later knows which fragment's fields to clear. Nothing in the constructor
    // reads it back.
    this.target = target;

    // The two header text views come first and have no select or tick icon.
    target.tvVehicleDetails = Utils.findRequiredViewAsType(source, R.id.tvVehicleDetails, "field 'tvVehicleDetails'", TextView.class);
    target.tvVehicleDetailStep = Utils.findRequiredViewAsType(source, R.id.tvVehicleDetailStep, "field 'tvVehicleDetailStep'", TextView.class);
    // The franchisee rows bind only an EditText, a select icon and a container layout. Unlike the
    // rows below, they have no tick image, so there is no ivTick field to clear for them in
    // unbind.
    target.etFranchiseeName = Utils.findRequiredViewAsType(source, R.id.etFranchiseeName, "field 'etFranchiseeName'", EditText.class);
    target.ivSelectFranchiseeName = Utils.findRequiredViewAsType(source, R.id.ivSelectFranchiseeName, "field 'ivSelectFranchiseeName'", ImageView.class);
    target.llFranchiseeName = Utils.findRequiredViewAsType(source, R.id.llFranchiseeName, "field 'llFranchiseeName'", LinearLayout.class);
    target.etFranchiseeAddress = Utils.findRequiredViewAsType(source, R.id.etFranchiseeAddress, "field 'etFranchiseeAddress'", EditText.class);
    target.ivSelectFranchiseeAddress = Utils.findRequiredViewAsType(source, R.id.ivSelectFranchiseeAddress, "field 'ivSelectFranchiseeAddress'", ImageView.class);
    target.llFranchiseeAddress = Utils.findRequiredViewAsType(source, R.id.llFranchiseeAddress, "field 'llFranchiseeAddress'", LinearLayout.class);
    // From here each row binds four views in a fixed pattern: a TextView for the value, an
    // ivSelect icon, an ivTick icon and an ll container. Adding a new row means adding all four
    // here and nulling all four in unbind.
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.ivSelectVehicleType = Utils.findRequiredViewAsType(source, R.id.ivSelectVehicleType, "field 'ivSelectVehicleType'", ImageView.class);
    target.ivTickVehicleType = Utils.findRequiredViewAsType(source, R.id.ivTickVehicleType, "field 'ivTickVehicleType'", ImageView.class);
    target.llVehicleType = Utils.findRequiredViewAsType(source, R.id.llVehicleType, "field 'llVehicleType'", LinearLayout.class);
    target.tvYearOfManufacture = Utils.findRequiredViewAsType(source, R.id.tvYearOfManufacture, "field 'tvYearOfManufacture'", TextView.class);
    target.ivSelectYearOfManufacture = Utils.findRequiredViewAsType(source, R.id.ivSelectYearOfManufacture, "field 'ivSelectYearOfManufacture'", ImageView.class);
    target.ivTickYearOfManufacture = Utils.findRequiredViewAsType(source, R.id.ivTickYearOfManufacture, "field 'ivTickYearOfManufacture'", ImageView.class);
    target.llYearOfManufacture = Utils.findRequiredViewAsType(source, R.id.llYearOfManufacture, "field 'llYearOfManufacture'", LinearLayout.class);
    target.tvMake = Utils.findRequiredViewAsType(source, R.id.tvMake, "field 'tvMake'", TextView.class);
    target.ivSelectMake = Utils.findRequiredViewAsType(source, R.id.ivSelectMake, "field 'ivSelectMake'", ImageView.class);
    target.ivTickMake = Utils.findRequiredViewAsType(source, R.id.ivTickMake, "field 'ivTickMake'", ImageView.class);
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.ivSelectModel = Utils.findRequiredViewAsType(source, R.id.ivSelectModel, "field 'ivSelectModel'", ImageView.class);
    target.ivTickModel = Utils.findRequiredViewAsType(source, R.id.ivTickModel, "field 'ivTickModel'", ImageView.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tvVariant, "field 'tvVariant'", TextView.class);
    target.ivSelectVariant = Utils.findRequiredViewAsType(source, R.id.ivSelectVariant, "field 'ivSelectVariant'", ImageView.class);
    target.ivTickVariant = Utils.findRequiredViewAsType(source, R.id.ivTickVariant, "field 'ivTickVariant'", ImageView.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    target.tvVehicleOwnership = Utils.findRequiredViewAsType(source, R.id.tvVehicleOwnership, "field 'tvVehicleOwnership'", TextView.class);
    target.ivSelectVehicleOwnership = Utils.findRequiredViewAsType(source, R.id.ivSelectVehicleOwnership, "field 'ivSelectVehicleOwnership'", ImageView.class);
    target.ivTickVehicleOwnership = Utils.findRequiredViewAsType(source, R.id.ivTickVehicleOwnership, "field 'ivTickVehicleOwnership'", ImageView.class);
    target.llVehicleOwnership = Utils.findRequiredViewAsType(source, R.id.llVehicleOwnership, "field 'llVehicleOwnership'", LinearLayout.class);
    target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tvFuelType, "field 'tvFuelType'", TextView.class);
    target.ivSelectFuelType = Utils.findRequiredViewAsType(source, R.id.ivSelectFuelType, "field 'ivSelectFuelType'", ImageView.class);
    target.ivTickFuelType = Utils.findRequiredViewAsType(source, R.id.ivTickFuelType, "field 'ivTickFuelType'", ImageView.class);
    target.llFuelType = Utils.findRequiredViewAsType(source, R.id.llFuelType, "field 'llFuelType'", LinearLayout.class);
    // The registration number, chassis number, engine number and odometer rows bind an EditText
    // instead of a TextView. Their field types in the fragment must be EditText or a supertype, or
    // the cast inside findRequiredViewAsType fails.
    target.etVehRegNumber = Utils.findRequiredViewAsType(source, R.id.etVehRegNumber, "field 'etVehRegNumber'", EditText.class);
    target.ivSelectVehRegNumber = Utils.findRequiredViewAsType(source, R.id.ivSelectVehRegNumber, "field 'ivSelectVehRegNumber'", ImageView.class);
    target.ivTickVehRegNumber = Utils.findRequiredViewAsType(source, R.id.ivTickVehRegNumber, "field 'ivTickVehRegNumber'", ImageView.class);
    // Container names do not always match their row's prefix: llVehRegisterNo pairs with
    // etVehRegNumber, and llVehicleRegMonthYear pairs with tvRegistrationMonthYear. Keep each R.id
    // paired with its field exactly as written.
    target.llVehRegisterNo = Utils.findRequiredViewAsType(source, R.id.llVehRegisterNo, "field 'llVehRegisterNo'", LinearLayout.class);
    target.tvRegistrationMonthYear = Utils.findRequiredViewAsType(source, R.id.tvRegistrationMonthYear, "field 'tvRegistrationMonthYear'", TextView.class);
    target.ivSelectRegistrationMonthYear = Utils.findRequiredViewAsType(source, R.id.ivSelectRegistrationMonthYear, "field 'ivSelectRegistrationMonthYear'", ImageView.class);
    target.ivTickRegistrationMonthYear = Utils.findRequiredViewAsType(source, R.id.ivTickRegistrationMonthYear, "field 'ivTickRegistrationMonthYear'", ImageView.class);
    target.llVehicleRegMonthYear = Utils.findRequiredViewAsType(source, R.id.llVehicleRegMonthYear, "field 'llVehicleRegMonthYear'", LinearLayout.class);
    target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
    target.ivSelectChassisNumber = Utils.findRequiredViewAsType(source, R.id.ivSelectChassisNumber, "field 'ivSelectChassisNumber'", ImageView.class);
    target.ivTickChassisNumber = Utils.findRequiredViewAsType(source, R.id.ivTickChassisNumber, "field 'ivTickChassisNumber'", ImageView.class);
    target.llChassisNumber = Utils.findRequiredViewAsType(source, R.id.llChassisNumber, "field 'llChassisNumber'", LinearLayout.class);
    target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.etEngineNumber, "field 'etEngineNumber'", EditText.class);
    target.ivSelectEngineNumber = Utils.findRequiredViewAsType(source, R.id.ivSelectEngineNumber, "field 'ivSelectEngineNumber'", ImageView.class);
    target.ivTickEngineNumber = Utils.findRequiredViewAsType(source, R.id.ivTickEngineNumber, "field 'ivTickEngineNumber'", ImageView.class);
    target.llEngineNumber = Utils.findRequiredViewAsType(source, R.id.llEngineNumber, "field 'llEngineNumber'", LinearLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.ivSelectColor = Utils.findRequiredViewAsType(source, R.id.ivSelectColor, "field 'ivSelectColor'", ImageView.class);
    target.ivTickColor = Utils.findRequiredViewAsType(source, R.id.ivTickColor, "field 'ivTickColor'", ImageView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.etOdoReadingCurrent = Utils.findRequiredViewAsType(source, R.id.etOdoReadingCurrent, "field 'etOdoReadingCurrent'", EditText.class);
    target.ivSelectOdoReadingCurrent = Utils.findRequiredViewAsType(source, R.id.ivSelectOdoReadingCurrent, "field 'ivSelectOdoReadingCurrent'", ImageView.class);
    target.ivTickOdoReadingCurrent = Utils.findRequiredViewAsType(source, R.id.ivTickOdoReadingCurrent, "field 'ivTickOdoReadingCurrent'", ImageView.class);
    // Another mismatched container name: llOdometerReadingCurrent belongs to the
    // etOdoReadingCurrent row.
    target.llOdometerReadingCurrent = Utils.findRequiredViewAsType(source, R.id.llOdometerReadingCurrent, "field 'llOdometerReadingCurrent'", LinearLayout.class);
    target.tvRCStatus = Utils.findRequiredViewAsType(source, R.id.tvRCStatus, "field 'tvRCStatus'", TextView.class);
    target.ivSelectRCStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectRCStatus, "field 'ivSelectRCStatus'", ImageView.class);
    target.ivTickRCStatus = Utils.findRequiredViewAsType(source, R.id.ivTickRCStatus, "field 'ivTickRCStatus'", ImageView.class);
    target.llRCStatus = Utils.findRequiredViewAsType(source, R.id.llRCStatus, "field 'llRCStatus'", LinearLayout.class);
    target.tvVehiRegis = Utils.findRequiredViewAsType(source, R.id.tvVehiRegis, "field 'tvVehiRegis'", TextView.class);
    target.ivSelectVehiRegis = Utils.findRequiredViewAsType(source, R.id.ivSelectVehiRegis, "field 'ivSelectVehiRegis'", ImageView.class);
    target.ivTickVehiRegis = Utils.findRequiredViewAsType(source, R.id.ivTickVehiRegis, "field 'ivTickVehiRegis'", ImageView.class);
    target.llVehiRegis = Utils.findRequiredViewAsType(source, R.id.llVehiRegis, "field 'llVehiRegis'", LinearLayout.class);
    // Bound on its own, with no select, tick or container view beside it.
    target.tvBDamageOcc = Utils.findRequiredViewAsType(source, R.id.tvBDamageOcc, "field 'tvBDamageOcc'", TextView.class);
    // The remarks row uses a single ivRemarks image instead of a select and tick pair.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.ivRemarks = Utils.findRequiredViewAsType(source, R.id.ivRemarks, "field 'ivRemarks'", ImageView.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    // The only Button in the form, bound last. It is looked up like the other views here.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  /**
   * Ends the binding. Callers must call it at most once per instance.
   */
  @Override
  public void unbind() {
    // Read into a local variable so the field can be set to null before the view fields are
    // cleared through the local reference.
    ValuationStepTwoMFC target = this.target;
    // A second call finds target already null and throws here. No fragment fields are touched on
    // that path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the fragment even though the fragment
    // outlives this call.
    this.target = null;

    // Sets every field assigned in the constructor back to null, in the same order. A field bound
    // above but missing here would keep its view referenced after unbind.
    target.tvVehicleDetails = null;
    target.tvVehicleDetailStep = null;
    target.etFranchiseeName = null;
    target.ivSelectFranchiseeName = null;
    target.llFranchiseeName = null;
    target.etFranchiseeAddress = null;
    target.ivSelectFranchiseeAddress = null;
    target.llFranchiseeAddress = null;
    target.tvVehicleType = null;
    target.ivSelectVehicleType = null;
    target.ivTickVehicleType = null;
    target.llVehicleType = null;
    target.tvYearOfManufacture = null;
    target.ivSelectYearOfManufacture = null;
    target.ivTickYearOfManufacture = null;
    target.llYearOfManufacture = null;
    target.tvMake = null;
    target.ivSelectMake = null;
    target.ivTickMake = null;
    target.llMake = null;
    target.tvModel = null;
    target.ivSelectModel = null;
    target.ivTickModel = null;
    target.llModel = null;
    target.tvVariant = null;
    target.ivSelectVariant = null;
    target.ivTickVariant = null;
    target.llVariant = null;
    target.tvVehicleOwnership = null;
    target.ivSelectVehicleOwnership = null;
    target.ivTickVehicleOwnership = null;
    target.llVehicleOwnership = null;
    target.tvFuelType = null;
    target.ivSelectFuelType = null;
    target.ivTickFuelType = null;
    target.llFuelType = null;
    target.etVehRegNumber = null;
    target.ivSelectVehRegNumber = null;
    target.ivTickVehRegNumber = null;
    target.llVehRegisterNo = null;
    target.tvRegistrationMonthYear = null;
    target.ivSelectRegistrationMonthYear = null;
    target.ivTickRegistrationMonthYear = null;
    target.llVehicleRegMonthYear = null;
    target.etChassisNumber = null;
    target.ivSelectChassisNumber = null;
    target.ivTickChassisNumber = null;
    target.llChassisNumber = null;
    target.etEngineNumber = null;
    target.ivSelectEngineNumber = null;
    target.ivTickEngineNumber = null;
    target.llEngineNumber = null;
    target.tvColor = null;
    target.ivSelectColor = null;
    target.ivTickColor = null;
    target.llColor = null;
    target.etOdoReadingCurrent = null;
    target.ivSelectOdoReadingCurrent = null;
    target.ivTickOdoReadingCurrent = null;
    target.llOdometerReadingCurrent = null;
    target.tvRCStatus = null;
    target.ivSelectRCStatus = null;
    target.ivTickRCStatus = null;
    target.llRCStatus = null;
    target.tvVehiRegis = null;
    target.ivSelectVehiRegis = null;
    target.ivTickVehiRegis = null;
    target.llVehiRegis = null;
    // tvBDamageOcc, the remarks views and btnNext are cleared last, matching their position in the
    // constructor.
    target.tvBDamageOcc = null;
    target.etRemarks = null;
    target.ivRemarks = null;
    target.llRemarks = null;
    // After this line every bound field is null, so fragment code that reads these views after
    // unbind gets a NullPointerException rather than a stale view.
    target.btnNext = null;
  }
}
