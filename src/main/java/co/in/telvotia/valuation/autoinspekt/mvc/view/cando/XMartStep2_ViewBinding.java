/*
 * Connects an XMartStep2 instance to the widgets of an already inflated view tree, and later
 * disconnects it, using ButterKnife's Unbinder contract. The constructor looks up each widget by
 * resource ID under the given root view and writes it straight into a field of the target, so
 * those fields must be assignable from this package. unbind sets the same fields back to null and
 * drops the binding's own link to the target, which makes a second unbind call fail. Construction
 * must come before unbind, and each binding object can be unbound once.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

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
 * Its only state is the target reference, which is non-null from construction until the first
 * unbind call.
 */
public final class XMartStep2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound and set to null by unbind; unbind checks this to detect a repeated call.
   */
  private XMartStep2 target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws IllegalStateException when
   * source has no view with that ID, or when the view can't be cast to the stated class. A layout
   * lacking any one of these IDs therefore fails here. Fields assigned on the lines before the
   * failing one stay set on the target. The quoted "field '...'" strings only feed that
   * exception's message.
   */
  public XMartStep2_ViewBinding(XMartStep2 target, View source) {
    // Stored first so unbind can reach the target later; if a lookup below throws, the constructor
    // never returns, so no binding exists to unbind.
    this.target = target;

    // Only the reference to the next button is stored; no click listener is attached in this
    // class.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
    // The lookups are independent of one another, so reordering them changes only which missing ID
    // gets reported when several are absent, since the first failure stops the constructor.
    target.llVehicleCategory = Utils.findRequiredViewAsType(source, R.id.llVehicleCategory, "field 'llVehicleCategory'", LinearLayout.class);
    target.llVehicleType = Utils.findRequiredViewAsType(source, R.id.llVehicleType, "field 'llVehicleType'", LinearLayout.class);
    target.llYOM = Utils.findRequiredViewAsType(source, R.id.llYOM, "field 'llYOM'", LinearLayout.class);
    // llMake through llColor have no matching tv, ivSelect or ivTick fields bound in this class,
    // unlike most of the rows that follow.
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.llTransmission = Utils.findRequiredViewAsType(source, R.id.llTransmission, "field 'llTransmission'", LinearLayout.class);
    target.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    target.llVehRegisterYear = Utils.findRequiredViewAsType(source, R.id.llVehRegisterYear, "field 'llVehRegisterYear'", LinearLayout.class);
    // llNoofOwners likewise has no value, select or tick view bound with it here.
    target.llNoofOwners = Utils.findRequiredViewAsType(source, R.id.llNoofOwners, "field 'llNoofOwners'", LinearLayout.class);
    target.llServiceBooklet = Utils.findRequiredViewAsType(source, R.id.llServiceBooklet, "field 'llServiceBooklet'", LinearLayout.class);
    target.llEuroVersion = Utils.findRequiredViewAsType(source, R.id.llEuroVersion, "field 'llEuroVersion'", LinearLayout.class);
    target.llBodyTypes = Utils.findRequiredViewAsType(source, R.id.llBodyTypes, "field 'llBodyTypes'", LinearLayout.class);
    target.llNoOfSeats = Utils.findRequiredViewAsType(source, R.id.llNoOfSeats, "field 'llNoOfSeats'", LinearLayout.class);
    target.llRc = Utils.findRequiredViewAsType(source, R.id.llRc, "field 'llRc'", LinearLayout.class);
    target.llInsurance = Utils.findRequiredViewAsType(source, R.id.llInsurance, "field 'llInsurance'", LinearLayout.class);
    target.llInsuranceExpiry = Utils.findRequiredViewAsType(source, R.id.llInsuranceExpiry, "field 'llInsuranceExpiry'", LinearLayout.class);
    target.llPUC = Utils.findRequiredViewAsType(source, R.id.llPUC, "field 'llPUC'", LinearLayout.class);
    target.llHypothecation = Utils.findRequiredViewAsType(source, R.id.llHypothecation, "field 'llHypothecation'", LinearLayout.class);
    // llFinanceCoName pairs with the EditText etFinanceCoName bound further down, not with a
    // TextView.
    target.llFinanceCoName = Utils.findRequiredViewAsType(source, R.id.llFinanceCoName, "field 'llFinanceCoName'", LinearLayout.class);
    target.llNOCStatus = Utils.findRequiredViewAsType(source, R.id.llNOCStatus, "field 'llNOCStatus'", LinearLayout.class);
    target.llTestDriveStatus = Utils.findRequiredViewAsType(source, R.id.llTestDriveStatus, "field 'llTestDriveStatus'", LinearLayout.class);
    target.llAccident = Utils.findRequiredViewAsType(source, R.id.llAccident, "field 'llAccident'", LinearLayout.class);
    target.llMajorIssues = Utils.findRequiredViewAsType(source, R.id.llMajorIssues, "field 'llMajorIssues'", LinearLayout.class);
    // Each TextView shares a suffix with a LinearLayout above, for example tvYOM with llYOM. The
    // requested class is TextView, and EditText extends TextView, so an EditText under one of
    // these IDs would still pass the cast check.
    target.tvVehicleCategory = Utils.findRequiredViewAsType(source, R.id.tvVehicleCategory, "field 'tvVehicleCategory'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    target.tvYOM = Utils.findRequiredViewAsType(source, R.id.tvYOM, "field 'tvYOM'", TextView.class);
    target.tvTransmission = Utils.findRequiredViewAsType(source, R.id.tvTransmission, "field 'tvTransmission'", TextView.class);
    target.tvFuel = Utils.findRequiredViewAsType(source, R.id.tvFuel, "field 'tvFuel'", TextView.class);
    target.tvVehRegisterYear = Utils.findRequiredViewAsType(source, R.id.tvVehRegisterYear, "field 'tvVehRegisterYear'", TextView.class);
    target.tvServiceBooklet = Utils.findRequiredViewAsType(source, R.id.tvServiceBooklet, "field 'tvServiceBooklet'", TextView.class);
    target.tvEuroVersion = Utils.findRequiredViewAsType(source, R.id.tvEuroVersion, "field 'tvEuroVersion'", TextView.class);
    target.tvBodyType = Utils.findRequiredViewAsType(source, R.id.tvBodyType, "field 'tvBodyType'", TextView.class);
    target.tvNoOfSeats = Utils.findRequiredViewAsType(source, R.id.tvNoOfSeats, "field 'tvNoOfSeats'", TextView.class);
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tvRc, "field 'tvRc'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    target.tvInsuranceExpiry = Utils.findRequiredViewAsType(source, R.id.tvInsuranceExpiry, "field 'tvInsuranceExpiry'", TextView.class);
    target.tvPUC = Utils.findRequiredViewAsType(source, R.id.tvPUC, "field 'tvPUC'", TextView.class);
    target.tvHypothecation = Utils.findRequiredViewAsType(source, R.id.tvHypothecation, "field 'tvHypothecation'", TextView.class);
    target.tvNOCStatus = Utils.findRequiredViewAsType(source, R.id.tvNOCStatus, "field 'tvNOCStatus'", TextView.class);
    target.tvTestDriveStatus = Utils.findRequiredViewAsType(source, R.id.tvTestDriveStatus, "field 'tvTestDriveStatus'", TextView.class);
    target.tvAccident = Utils.findRequiredViewAsType(source, R.id.tvAccident, "field 'tvAccident'", TextView.class);
    target.tvMajorIssues = Utils.findRequiredViewAsType(source, R.id.tvMajorIssues, "field 'tvMajorIssues'", TextView.class);
    // ivSelectVehRegNumber and ivSelectOwnerName pair with the EditTexts etVehRegNumber and
    // etOwnerName below, not with TextViews.
    target.ivSelectVehicleCategory = Utils.findRequiredViewAsType(source, R.id.ivSelectVehicleCategory, "field 'ivSelectVehicleCategory'", ImageView.class);
    target.ivSelectVehicleType = Utils.findRequiredViewAsType(source, R.id.ivSelectVehicleType, "field 'ivSelectVehicleType'", ImageView.class);
    target.ivSelectYOM = Utils.findRequiredViewAsType(source, R.id.ivSelectYOM, "field 'ivSelectYOM'", ImageView.class);
    target.ivSelectTransmission = Utils.findRequiredViewAsType(source, R.id.ivSelectTransmission, "field 'ivSelectTransmission'", ImageView.class);
    target.ivSelectFuel = Utils.findRequiredViewAsType(source, R.id.ivSelectFuel, "field 'ivSelectFuel'", ImageView.class);
    target.ivSelectVehRegNumber = Utils.findRequiredViewAsType(source, R.id.ivSelectVehRegNumber, "field 'ivSelectVehRegNumber'", ImageView.class);
    target.ivSelectVehicleRegisterYear = Utils.findRequiredViewAsType(source, R.id.ivSelectVehicleRegisterYear, "field 'ivSelectVehicleRegisterYear'", ImageView.class);
    target.ivSelectServiceBooklet = Utils.findRequiredViewAsType(source, R.id.ivSelectServiceBooklet, "field 'ivSelectServiceBooklet'", ImageView.class);
    target.ivSelectEuroVersion = Utils.findRequiredViewAsType(source, R.id.ivSelectEuroVersion, "field 'ivSelectEuroVersion'", ImageView.class);
    // ivBodyType does not use the ivSelect prefix that its neighbours use, but it is looked up
    // exactly as written. Renaming the field or the ID means changing this line and its line in
    // unbind together.
    target.ivBodyType = Utils.findRequiredViewAsType(source, R.id.ivBodyType, "field 'ivBodyType'", ImageView.class);
    target.ivSelectNoOfSeats = Utils.findRequiredViewAsType(source, R.id.ivSelectNoOfSeats, "field 'ivSelectNoOfSeats'", ImageView.class);
    target.ivSelectRc = Utils.findRequiredViewAsType(source, R.id.ivSelectRc, "field 'ivSelectRc'", ImageView.class);
    target.ivSelectInsurance = Utils.findRequiredViewAsType(source, R.id.ivSelectInsurance, "field 'ivSelectInsurance'", ImageView.class);
    target.ivSelectInsuranceExpiry = Utils.findRequiredViewAsType(source, R.id.ivSelectInsuranceExpiry, "field 'ivSelectInsuranceExpiry'", ImageView.class);
    target.ivSelectPUC = Utils.findRequiredViewAsType(source, R.id.ivSelectPUC, "field 'ivSelectPUC'", ImageView.class);
    target.ivSelectHypothecation = Utils.findRequiredViewAsType(source, R.id.ivSelectHypothecation, "field 'ivSelectHypothecation'", ImageView.class);
    target.ivSelectNOCStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectNOCStatus, "field 'ivSelectNOCStatus'", ImageView.class);
    target.ivSelectTestDriveStatus = Utils.findRequiredViewAsType(source, R.id.ivSelectTestDriveStatus, "field 'ivSelectTestDriveStatus'", ImageView.class);
    target.ivSelectOwnerName = Utils.findRequiredViewAsType(source, R.id.ivSelectOwnerName, "field 'ivSelectOwnerName'", ImageView.class);
    target.ivSelectMajorIssues = Utils.findRequiredViewAsType(source, R.id.ivSelectMajorIssues, "field 'ivSelectMajorIssues'", ImageView.class);
    target.ivSelectAccident = Utils.findRequiredViewAsType(source, R.id.ivSelectAccident, "field 'ivSelectAccident'", ImageView.class);
    // Each tv field bound above has an ivTick field with the same suffix, for example tvRc with
    // ivTickRc, all found in the same source tree.
    target.ivTickVehicleCategory = Utils.findRequiredViewAsType(source, R.id.ivTickVehicleCategory, "field 'ivTickVehicleCategory'", ImageView.class);
    target.ivTickVehicleType = Utils.findRequiredViewAsType(source, R.id.ivTickVehicleType, "field 'ivTickVehicleType'", ImageView.class);
    target.ivTickYOM = Utils.findRequiredViewAsType(source, R.id.ivTickYOM, "field 'ivTickYOM'", ImageView.class);
    target.ivTickTransmission = Utils.findRequiredViewAsType(source, R.id.ivTickTransmission, "field 'ivTickTransmission'", ImageView.class);
    target.ivTickFuel = Utils.findRequiredViewAsType(source, R.id.ivTickFuel, "field 'ivTickFuel'", ImageView.class);
    target.ivTickVehRegisterYear = Utils.findRequiredViewAsType(source, R.id.ivTickVehRegisterYear, "field 'ivTickVehRegisterYear'", ImageView.class);
    target.ivTickServiceBooklet = Utils.findRequiredViewAsType(source, R.id.ivTickServiceBooklet, "field 'ivTickServiceBooklet'", ImageView.class);
    target.ivTickEuroVersion = Utils.findRequiredViewAsType(source, R.id.ivTickEuroVersion, "field 'ivTickEuroVersion'", ImageView.class);
    target.ivTickBodyType = Utils.findRequiredViewAsType(source, R.id.ivTickBodyType, "field 'ivTickBodyType'", ImageView.class);
    target.ivTickNoOfSeats = Utils.findRequiredViewAsType(source, R.id.ivTickNoOfSeats, "field 'ivTickNoOfSeats'", ImageView.class);
    target.ivTickRc = Utils.findRequiredViewAsType(source, R.id.ivTickRc, "field 'ivTickRc'", ImageView.class);
    target.ivTickInsurance = Utils.findRequiredViewAsType(source, R.id.ivTickInsurance, "field 'ivTickInsurance'", ImageView.class);
    target.ivTickInsuranceExpiry = Utils.findRequiredViewAsType(source, R.id.ivTickInsuranceExpiry, "field 'ivTickInsuranceExpiry'", ImageView.class);
    target.ivTickPUC = Utils.findRequiredViewAsType(source, R.id.ivTickPUC, "field 'ivTickPUC'", ImageView.class);
    target.ivTickHypothecation = Utils.findRequiredViewAsType(source, R.id.ivTickHypothecation, "field 'ivTickHypothecation'", ImageView.class);
    target.ivTickNOCStatus = Utils.findRequiredViewAsType(source, R.id.ivTickNOCStatus, "field 'ivTickNOCStatus'", ImageView.class);
    target.ivTickTestDriveStatus = Utils.findRequiredViewAsType(source, R.id.ivTickTestDriveStatus, "field 'ivTickTestDriveStatus'", ImageView.class);
    target.ivTickAccident = Utils.findRequiredViewAsType(source, R.id.ivTickAccident, "field 'ivTickAccident'", ImageView.class);
    target.ivTickMajorIssues = Utils.findRequiredViewAsType(source, R.id.ivTickMajorIssues, "field 'ivTickMajorIssues'", ImageView.class);
    // The requested class here is EditText, so a plain TextView under one of these IDs would fail
    // the cast check and throw.
    target.etOdoReading = Utils.findRequiredViewAsType(source, R.id.etOdoReading, "field 'etOdoReading'", EditText.class);
    target.etVehRegNumber = Utils.findRequiredViewAsType(source, R.id.etVehRegNumber, "field 'etVehRegNumber'", EditText.class);
    target.etChassisNumber = Utils.findRequiredViewAsType(source, R.id.etChassisNumber, "field 'etChassisNumber'", EditText.class);
    target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.etEngineNumber, "field 'etEngineNumber'", EditText.class);
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
    target.etNCB = Utils.findRequiredViewAsType(source, R.id.etNCB, "field 'etNCB'", EditText.class);
    target.etFinanceCoName = Utils.findRequiredViewAsType(source, R.id.etFinanceCoName, "field 'etFinanceCoName'", EditText.class);
    // The field is named tvCustomerExpectedPrice but is bound from R.id.etCustomerExpectedPrice as
    // an EditText, so a search by one name will not find the other.
    target.tvCustomerExpectedPrice = Utils.findRequiredViewAsType(source, R.id.etCustomerExpectedPrice, "field 'tvCustomerExpectedPrice'", EditText.class);
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.etOccupation, "field 'etOccupation'", EditText.class);
    // tvVehiSummary comes from R.id.etVehSummary as an EditText, the same name mismatch as above.
    // This is the last lookup, and once it returns every field listed here is set.
    target.tvVehiSummary = Utils.findRequiredViewAsType(source, R.id.etVehSummary, "field 'tvVehiSummary'", EditText.class);
  }

  /**
   * Call this when the views are being torn down, and only once per binding. It clears the target
   * link and then every field the constructor set, so the target no longer holds references into
   * the view tree.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled right away while the local is still used to
    // clear the view fields.
    XMartStep2 target = this.target;
    // A null target means unbind already ran, so a double unbind fails with this exception instead
    // of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding no longer references the target, and any later unbind call hits
    // the check above.
    this.target = null;

    // Fields are nulled in the same order they were assigned, and each field set in the
    // constructor has its null here. A field added to one method must be added to the other too,
    // or the target keeps that view after unbind.
    target.btNext = null;
    target.llVehicleCategory = null;
    target.llVehicleType = null;
    target.llYOM = null;
    target.llMake = null;
    target.llModel = null;
    target.llVariant = null;
    target.llCity = null;
    target.llColor = null;
    target.llTransmission = null;
    target.llFuel = null;
    target.llVehRegisterYear = null;
    target.llNoofOwners = null;
    target.llServiceBooklet = null;
    target.llEuroVersion = null;
    target.llBodyTypes = null;
    target.llNoOfSeats = null;
    target.llRc = null;
    target.llInsurance = null;
    target.llInsuranceExpiry = null;
    target.llPUC = null;
    target.llHypothecation = null;
    target.llFinanceCoName = null;
    target.llNOCStatus = null;
    target.llTestDriveStatus = null;
    target.llAccident = null;
    target.llMajorIssues = null;
    // The TextView references are released the same way as the row containers. Target code that
    // reads them after unbind gets null.
    target.tvVehicleCategory = null;
    target.tvVehicleType = null;
    target.tvYOM = null;
    target.tvTransmission = null;
    target.tvFuel = null;
    target.tvVehRegisterYear = null;
    target.tvServiceBooklet = null;
    target.tvEuroVersion = null;
    target.tvBodyType = null;
    target.tvNoOfSeats = null;
    target.tvRc = null;
    target.tvInsurance = null;
    target.tvInsuranceExpiry = null;
    target.tvPUC = null;
    target.tvHypothecation = null;
    target.tvNOCStatus = null;
    target.tvTestDriveStatus = null;
    target.tvAccident = null;
    target.tvMajorIssues = null;
    // The ivSelect references are cleared here, including ivBodyType under its unprefixed name.
    target.ivSelectVehicleCategory = null;
    target.ivSelectVehicleType = null;
    target.ivSelectYOM = null;
    target.ivSelectTransmission = null;
    target.ivSelectFuel = null;
    target.ivSelectVehRegNumber = null;
    target.ivSelectVehicleRegisterYear = null;
    target.ivSelectServiceBooklet = null;
    target.ivSelectEuroVersion = null;
    target.ivBodyType = null;
    target.ivSelectNoOfSeats = null;
    target.ivSelectRc = null;
    target.ivSelectInsurance = null;
    target.ivSelectInsuranceExpiry = null;
    target.ivSelectPUC = null;
    target.ivSelectHypothecation = null;
    target.ivSelectNOCStatus = null;
    target.ivSelectTestDriveStatus = null;
    target.ivSelectOwnerName = null;
    target.ivSelectMajorIssues = null;
    target.ivSelectAccident = null;
    // The ivTick fields are cleared in the same order they were bound.
    target.ivTickVehicleCategory = null;
    target.ivTickVehicleType = null;
    target.ivTickYOM = null;
    target.ivTickTransmission = null;
    target.ivTickFuel = null;
    target.ivTickVehRegisterYear = null;
    target.ivTickServiceBooklet = null;
    target.ivTickEuroVersion = null;
    target.ivTickBodyType = null;
    target.ivTickNoOfSeats = null;
    target.ivTickRc = null;
    target.ivTickInsurance = null;
    target.ivTickInsuranceExpiry = null;
    target.ivTickPUC = null;
    target.ivTickHypothecation = null;
    target.ivTickNOCStatus = null;
    target.ivTickTestDriveStatus = null;
    target.ivTickAccident = null;
    target.ivTickMajorIssues = null;
    // The EditText references are cleared last, matching the order of lookup in the constructor.
    target.etOdoReading = null;
    target.etVehRegNumber = null;
    target.etChassisNumber = null;
    target.etEngineNumber = null;
    target.etOwnerName = null;
    target.etNCB = null;
    target.etFinanceCoName = null;
    // The field name is used here, not the ID, so this clears the EditText that was found under
    // etCustomerExpectedPrice.
    target.tvCustomerExpectedPrice = null;
    target.etOccupation = null;
    // This is the last reference cleared. From here on every bound field of the target is null, so
    // target code that touches one of them after unbind throws NullPointerException.
    target.tvVehiSummary = null;
  }
}
