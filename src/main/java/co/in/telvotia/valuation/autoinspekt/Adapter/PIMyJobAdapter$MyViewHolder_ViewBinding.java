/*
 * Connects a PIMyJobAdapter.MyViewHolder to the views of one job row, and later releases them. The
 * constructor looks up sixteen views in the row's source view by resource id and stores each one,
 * with its type, in the matching holder field. unbind sets those same fields to null so the holder
 * no longer keeps the views. A binding can be released only once, because unbind clears its target
 * before anything else.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class PIMyJobAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in. It becomes null after unbind, and that null is how a second
     * unbind call is detected.
     */
    private PIMyJobAdapter.MyViewHolder target;

    /**
     * findRequiredViewAsType throws an exception that names the field if the id is missing from
     * source or the view has the wrong class. So the row layout must contain all sixteen ids, each
     * with the widget type given here.
     */
    public PIMyJobAdapter$MyViewHolder_ViewBinding(PIMyJobAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvAgeing = Utils.findRequiredViewAsType(source, R.id.tvAgeing, "field 'tvAgeing'", TextView.class);
        target.tvRegNo = Utils.findRequiredViewAsType(source, R.id.tvRegNo, "field 'tvRegNo'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvMMV = Utils.findRequiredViewAsType(source, R.id.tvMMV, "field 'tvMMV'", TextView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
        target.tvCustName = Utils.findRequiredViewAsType(source, R.id.tvCustName, "field 'tvCustName'", TextView.class);
        target.tvInsType = Utils.findRequiredViewAsType(source, R.id.tvInsType, "field 'tvInsType'", TextView.class);
        target.tvVehiType = Utils.findRequiredViewAsType(source, R.id.tvVehiType, "field 'tvVehiType'", TextView.class);
        target.tvBuyersfee = Utils.findRequiredViewAsType(source, R.id.tvBuyersfee, "field 'tvBuyersfee'", TextView.class);
        target.butMap = Utils.findRequiredViewAsType(source, R.id.butMap, "field 'butMap'", Button.class);
        target.butCall = Utils.findRequiredViewAsType(source, R.id.butCall, "field 'butCall'", Button.class);
        target.butValuateNow = Utils.findRequiredViewAsType(source, R.id.butValuateNow, "field 'butValuateNow'", Button.class);
        target.butAppointment = Utils.findRequiredViewAsType(source, R.id.butAppointment, "field 'butAppointment'", Button.class);
        target.llMyJobMain = Utils.findRequiredViewAsType(source, R.id.llMyJobMain, "field 'llMyJobMain'", LinearLayout.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view is nulled, so a
        // repeated call fails at the null check instead of clearing the fields again.
        PIMyJobAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgeing = null;
        target.tvRegNo = null;
        target.tvID = null;
        target.tvLocation = null;
        target.tvMMV = null;
        target.tvClientName = null;
        target.tvCustName = null;
        target.tvInsType = null;
        target.tvVehiType = null;
        target.tvBuyersfee = null;
        target.butMap = null;
        target.butCall = null;
        target.butValuateNow = null;
        target.butAppointment = null;
        target.llMyJobMain = null;
        target.llLocation = null;
    }
}
