/*
 * Wires the registration screen's views into the fields of a RegistrationActivity and later
 * releases them. A binding is built once, either from the activity alone, which searches its whole
 * window, or from a given root view. The constructor looks up every view by resource id and
 * assigns it to the matching field. unbind() may then be called once to null those same fields and
 * drop the activity reference, so the activity holds no views afterwards.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.registration;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/**
 * Implements the Unbinder contract so the owner can keep this object and call unbind() when its
 * views go away; it holds no state beyond the activity it filled.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private RegistrationActivity target;

  /**
   * For an activity whose content view is already set, since every lookup runs immediately inside
   * the delegated constructor.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // The decor view is the window's root, so each id below is searched across the whole window,
    // not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is absent under
   * source or the view is not of the requested class; a throw stops the constructor, leaving
   * earlier fields assigned and later ones untouched.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // Field order here mirrors unbind(); a view added to the activity needs a line in both
    // methods, with its id, description and class agreeing with the field's declared type.
    target.butSubmit = Utils.findRequiredViewAsType(source, R.id.butSubmit, "field 'butSubmit'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMailId = Utils.findRequiredViewAsType(source, R.id.etMailId, "field 'etMailId'", EditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.ivSelectState, "field 'ivSelectState'", ImageView.class);
    target.ivTickState = Utils.findRequiredViewAsType(source, R.id.ivTickState, "field 'ivTickState'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivSelectCity = Utils.findRequiredViewAsType(source, R.id.ivSelectCity, "field 'ivSelectCity'", ImageView.class);
    target.ivTickCity = Utils.findRequiredViewAsType(source, R.id.ivTickCity, "field 'ivTickCity'", ImageView.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etPinCode, "field 'etPinCode'", EditText.class);
    target.etAdharNo = Utils.findRequiredViewAsType(source, R.id.etAdharNo, "field 'etAdharNo'", EditText.class);
    target.etPanNo = Utils.findRequiredViewAsType(source, R.id.etPanNo, "field 'etPanNo'", EditText.class);
    target.etBankAccNo = Utils.findRequiredViewAsType(source, R.id.etBankAccNo, "field 'etBankAccNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etIFSCCode = Utils.findRequiredViewAsType(source, R.id.etIFSCCode, "field 'etIFSCCode'", EditText.class);
    target.etAdharDoc = Utils.findRequiredViewAsType(source, R.id.etAdharDoc, "field 'etAdharDoc'", EditText.class);
    target.etPanDoc = Utils.findRequiredViewAsType(source, R.id.etPanDoc, "field 'etPanDoc'", EditText.class);
    target.etGSTNumber = Utils.findRequiredViewAsType(source, R.id.etGSTNumber, "field 'etGSTNumber'", EditText.class);
    target.tvAdhaar = Utils.findRequiredViewAsType(source, R.id.tvAdhaar, "field 'tvAdhaar'", TextView.class);
    target.ivSelectAdhaar = Utils.findRequiredViewAsType(source, R.id.ivSelectAdhaar, "field 'ivSelectAdhaar'", ImageView.class);
    target.ivTickAdhaar = Utils.findRequiredViewAsType(source, R.id.ivTickAdhaar, "field 'ivTickAdhaar'", ImageView.class);
    target.tvPan = Utils.findRequiredViewAsType(source, R.id.tvPan, "field 'tvPan'", TextView.class);
    target.ivSelectPan = Utils.findRequiredViewAsType(source, R.id.ivSelectPan, "field 'ivSelectPan'", ImageView.class);
    target.ivTickPan = Utils.findRequiredViewAsType(source, R.id.ivTickPan, "field 'ivTickPan'", ImageView.class);
    target.tvCancelledCheck = Utils.findRequiredViewAsType(source, R.id.tvCancelledCheck, "field 'tvCancelledCheck'", TextView.class);
    target.ivSelectCancelledCheck = Utils.findRequiredViewAsType(source, R.id.ivSelectCancelledCheck, "field 'ivSelectCancelledCheck'", ImageView.class);
    target.ivTickCancelledCheck = Utils.findRequiredViewAsType(source, R.id.ivTickCancelledCheck, "field 'ivTickCancelledCheck'", ImageView.class);
    target.tvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tvDrivingLicense, "field 'tvDrivingLicense'", TextView.class);
    target.ivSelectDrivingLicense = Utils.findRequiredViewAsType(source, R.id.ivSelectDrivingLicense, "field 'ivSelectDrivingLicense'", ImageView.class);
    target.ivTickDrivingLicense = Utils.findRequiredViewAsType(source, R.id.ivTickDrivingLicense, "field 'ivTickDrivingLicense'", ImageView.class);
    target.tvFreelancerSignature = Utils.findRequiredViewAsType(source, R.id.tvFreelancerSignature, "field 'tvFreelancerSignature'", TextView.class);
    // Field and id spellings differ here (FreeLancer in the field, Freelancer in the id), so a
    // rename must change each side separately.
    target.ivSelectFreeLancerSignature = Utils.findRequiredViewAsType(source, R.id.ivSelectFreelancerSignature, "field 'ivSelectFreeLancerSignature'", ImageView.class);
    target.ivTickFreeLancerSignature = Utils.findRequiredViewAsType(source, R.id.ivTickFreelancerSignature, "field 'ivTickFreeLancerSignature'", ImageView.class);
    target.tvGSTCertificate = Utils.findRequiredViewAsType(source, R.id.tvGSTCertificate, "field 'tvGSTCertificate'", TextView.class);
    target.ivSelectGSTCertificate = Utils.findRequiredViewAsType(source, R.id.ivSelectGSTCertificate, "field 'ivSelectGSTCertificate'", ImageView.class);
    target.ivTickGSTCertificate = Utils.findRequiredViewAsType(source, R.id.ivTickGSTCertificate, "field 'ivTickGSTCertificate'", ImageView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.llAdhaar = Utils.findRequiredViewAsType(source, R.id.llAdhaar, "field 'llAdhaar'", LinearLayout.class);
    target.llPan = Utils.findRequiredViewAsType(source, R.id.llPan, "field 'llPan'", LinearLayout.class);
    target.llCancelledCheck = Utils.findRequiredViewAsType(source, R.id.llCancelledCheck, "field 'llCancelledCheck'", LinearLayout.class);
    target.llDrivingLicense = Utils.findRequiredViewAsType(source, R.id.llDrivingLicense, "field 'llDrivingLicense'", LinearLayout.class);
    // This field is bound to the id llFreelancerSign, not to an id of its own name, so the layout
    // must keep that id.
    target.llFreeLancerSignature = Utils.findRequiredViewAsType(source, R.id.llFreelancerSign, "field 'llFreeLancerSignature'", LinearLayout.class);
    target.llGSTCertificate = Utils.findRequiredViewAsType(source, R.id.llGSTCertificate, "field 'llGSTCertificate'", LinearLayout.class);
    // Last lookup; once it returns, every field assigned above holds a view.
    target.confirmation = Utils.findRequiredViewAsType(source, R.id.confirmation, "field 'confirmation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second call fails fast with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the activity as well as
    // the activity's references to views.
    this.target = null;

    // Each field set in the constructor is reset here; one left out would keep its view, and
    // through it the old layout, reachable from the activity.
    target.butSubmit = null;
    target.etName = null;
    target.etMailId = null;
    target.etMobileNo = null;
    target.tvState = null;
    target.ivSelectState = null;
    target.ivTickState = null;
    target.tvCity = null;
    target.ivSelectCity = null;
    target.ivTickCity = null;
    target.etPinCode = null;
    target.etAdharNo = null;
    target.etPanNo = null;
    target.etBankAccNo = null;
    target.etBankName = null;
    target.etIFSCCode = null;
    target.etAdharDoc = null;
    target.etPanDoc = null;
    target.etGSTNumber = null;
    target.tvAdhaar = null;
    target.ivSelectAdhaar = null;
    target.ivTickAdhaar = null;
    target.tvPan = null;
    target.ivSelectPan = null;
    target.ivTickPan = null;
    target.tvCancelledCheck = null;
    target.ivSelectCancelledCheck = null;
    target.ivTickCancelledCheck = null;
    target.tvDrivingLicense = null;
    target.ivSelectDrivingLicense = null;
    target.ivTickDrivingLicense = null;
    target.tvFreelancerSignature = null;
    target.ivSelectFreeLancerSignature = null;
    target.ivTickFreeLancerSignature = null;
    target.tvGSTCertificate = null;
    target.ivSelectGSTCertificate = null;
    target.ivTickGSTCertificate = null;
    target.llState = null;
    target.llCity = null;
    target.llAdhaar = null;
    target.llPan = null;
    target.llCancelledCheck = null;
    target.llDrivingLicense = null;
    target.llFreeLancerSignature = null;
    target.llGSTCertificate = null;
    target.confirmation = null;
  }
}
