/*
 * Connects each @BindView field of MyAccountFragment to its view in the inflated layout and later
 * releases those references. The constructor runs when ButterKnife.bind is called with the
 * fragment and its root view; it looks up every id and checks the view's type. unbind nulls the
 * same fields and the stored target, so calling it a second time throws.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It also serves as the flag that the bindings are still live.
   */
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when the id is missing from the layout or
    // the view has another type. A layout change that breaks a binding therefore shows up at bind
    // time rather than later as a null view.
    target.imageViewProfilePicture = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'imageViewProfilePicture'", ImageView.class);
    target.editTextRange = Utils.findRequiredViewAsType(source, R.id.etRange, "field 'editTextRange'", EditText.class);
    target.editTextEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailID, "field 'editTextEmailId'", EditText.class);
    target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'editTextMobileNumber'", EditText.class);
    target.editTextChangePassword = Utils.findRequiredViewAsType(source, R.id.etChangePassword, "field 'editTextChangePassword'", EditText.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'textViewUserName'", TextView.class);
    // etBaseLoc is bound as a plain TextView, matching the declared type of the field.
    target.textViewBaseLoc = Utils.findRequiredViewAsType(source, R.id.etBaseLoc, "field 'textViewBaseLoc'", TextView.class);
    target.imageViewEmailID = Utils.findRequiredViewAsType(source, R.id.ivEmailID, "field 'imageViewEmailID'", ImageView.class);
    target.imageViewMobileNo = Utils.findRequiredViewAsType(source, R.id.ivMobileNo, "field 'imageViewMobileNo'", ImageView.class);
    target.imageViewRange = Utils.findRequiredViewAsType(source, R.id.ivRange, "field 'imageViewRange'", ImageView.class);
    target.imageViewBaseLocation = Utils.findRequiredViewAsType(source, R.id.ivBaseLoc, "field 'imageViewBaseLocation'", ImageView.class);
    target.imageViewChangePassword = Utils.findRequiredViewAsType(source, R.id.ivChangePassword, "field 'imageViewChangePassword'", ImageView.class);
    target.imageViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.ivMobNo, "field 'imageViewMobileNumber'", ImageView.class);
    target.imageViewEID = Utils.findRequiredViewAsType(source, R.id.ivEID, "field 'imageViewEID'", ImageView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButtondefaultcam, "field 'toggleButton'", ToggleButton.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.tvLocDet = Utils.findRequiredViewAsType(source, R.id.tvLocDet, "field 'tvLocDet'", TextView.class);
    target.RLBase = Utils.findRequiredViewAsType(source, R.id.RLBase, "field 'RLBase'", RelativeLayout.class);
    target.RLMyRange = Utils.findRequiredViewAsType(source, R.id.RLMyRange, "field 'RLMyRange'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local variable lets the shared reference be nulled first, while
    // the fields are still cleared through the local copy.
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be garbage-collected even if the fragment object itself is
    // kept alive.
    target.imageViewProfilePicture = null;
    target.editTextRange = null;
    target.editTextEmailId = null;
    target.editTextMobileNumber = null;
    target.editTextChangePassword = null;
    target.textViewUserName = null;
    target.textViewBaseLoc = null;
    target.imageViewEmailID = null;
    target.imageViewMobileNo = null;
    target.imageViewRange = null;
    target.imageViewBaseLocation = null;
    target.imageViewChangePassword = null;
    target.imageViewMobileNumber = null;
    target.imageViewEID = null;
    target.toggleButton = null;
    target.tvOnline = null;
    target.tvLocDet = null;
    target.RLBase = null;
    target.RLMyRange = null;
  }
}
