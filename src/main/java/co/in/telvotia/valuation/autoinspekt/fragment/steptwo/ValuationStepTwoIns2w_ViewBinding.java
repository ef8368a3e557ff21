/*
 * Looks up each view of one layout by resource id and stores it in the matching field of a
 * ValuationStepTwoIns2w object, then clears those fields again on request. The constructor does
 * every lookup at once from a root view, so the target's fields hold views only between
 * construction and unbind. unbind detaches the target and nulls the same set of fields, and it can
 * succeed only once per binding object. Adding a view field means adding both a lookup in the
 * constructor and a null assignment in unbind.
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
 * Implements butterknife's Unbinder so the owner can keep this object and release every bound view
 * reference with a single call.
 */
public class ValuationStepTwoIns2w_ViewBinding implements Unbinder {
    /**
     * The only link back to the bound object; it also serves as the flag recording whether unbind
     * has already run.
     */
    private ValuationStepTwoIns2w target;

    /**
     * Takes the object whose fields are filled and the root view to search. Every lookup is
     * required, so a missing id stops construction with an exception that names the field from the
     * quoted string. Fields assigned before the failing lookup stay set.
     */
    public ValuationStepTwoIns2w_ViewBinding(ValuationStepTwoIns2w target, View source) {
        this.target = target;

        // R.id values are shared across the whole app, so an id that compiles here does not prove
        // the view exists under source; that is checked only when this line runs.
        target.llVehTypei2w = Utils.findRequiredViewAsType(source, R.id.llVehTypei2w, "field 'llVehTypei2w'", LinearLayout.class);
        target.llManufi2w = Utils.findRequiredViewAsType(source, R.id.llManufi2w, "field 'llManufi2w'", LinearLayout.class);
        target.llModeli2w = Utils.findRequiredViewAsType(source, R.id.llModeli2w, "field 'llModeli2w'", LinearLayout.class);
        target.llYOMi2w = Utils.findRequiredViewAsType(source, R.id.llYOMi2w, "field 'llYOMi2w'", LinearLayout.class);
        target.llLoci2w = Utils.findRequiredViewAsType(source, R.id.llLoci2w, "field 'llLoci2w'", LinearLayout.class);
        target.llIspTypei2w = Utils.findRequiredViewAsType(source, R.id.llIspTypei2w, "field 'llIspTypei2w'", LinearLayout.class);
        target.llPayModei2w = Utils.findRequiredViewAsType(source, R.id.llPayModei2w, "field 'llPayModei2w'", LinearLayout.class);
        target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
        // The single Button is bound the same way; any click handling for it is set up elsewhere,
        // not by this binding.
        target.btNexti2w = Utils.findRequiredViewAsType(source, R.id.btNexti2w, "field 'btNexti2w'", Button.class);
        target.tvManufi2w = Utils.findRequiredViewAsType(source, R.id.tvManufi2w, "field 'tvManufi2w'", TextView.class);
        target.tvModeli2w = Utils.findRequiredViewAsType(source, R.id.tvModeli2w, "field 'tvModeli2w'", TextView.class);
        target.tvYOMi2w = Utils.findRequiredViewAsType(source, R.id.tvYOMi2w, "field 'tvYOMi2w'", TextView.class);
        target.tvIspTypei2w = Utils.findRequiredViewAsType(source, R.id.tvIspTypei2w, "field 'tvIspTypei2w'", TextView.class);
        target.tvPayModei2w = Utils.findRequiredViewAsType(source, R.id.tvPayModei2w, "field 'tvPayModei2w'", TextView.class);
        target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tvVariant, "field 'tvVariant'", TextView.class);
        // Each lookup also checks the found view against the given class, so a view with the right
        // id but a different widget type fails just as a missing view does.
        target.ivManufi2w = Utils.findRequiredViewAsType(source, R.id.ivManufi2w, "field 'ivManufi2w'", ImageView.class);
        target.ivSelectModeli2w = Utils.findRequiredViewAsType(source, R.id.ivSelectModeli2w, "field 'ivSelectModeli2w'", ImageView.class);
        target.ivSelectYOMi2w = Utils.findRequiredViewAsType(source, R.id.ivSelectYOMi2w, "field 'ivSelectYOMi2w'", ImageView.class);
        target.ivSelectIspTypei2w = Utils.findRequiredViewAsType(source, R.id.ivSelectIspTypei2w, "field 'ivSelectIspTypei2w'", ImageView.class);
        target.ivSelectPayModei2w = Utils.findRequiredViewAsType(source, R.id.ivSelectPayModei2w, "field 'ivSelectPayModei2w'", ImageView.class);
        target.ivSelectVariant = Utils.findRequiredViewAsType(source, R.id.ivSelectVariant, "field 'ivSelectVariant'", ImageView.class);
        target.ivTickManufi2w = Utils.findRequiredViewAsType(source, R.id.ivTickManufi2w, "field 'ivTickManufi2w'", ImageView.class);
        target.ivTickModeli2w = Utils.findRequiredViewAsType(source, R.id.ivTickModeli2w, "field 'ivTickModeli2w'", ImageView.class);
        target.ivTickVariant = Utils.findRequiredViewAsType(source, R.id.ivTickVariant, "field 'ivTickVariant'", ImageView.class);
        target.ivTickYOMi2w = Utils.findRequiredViewAsType(source, R.id.ivTickYOMi2w, "field 'ivTickYOMi2w'", ImageView.class);
        target.ivTickIspTypei2w = Utils.findRequiredViewAsType(source, R.id.ivTickIspTypei2w, "field 'ivTickIspTypei2w'", ImageView.class);
        target.ivTickPayModei2w = Utils.findRequiredViewAsType(source, R.id.ivTickPayModei2w, "field 'ivTickPayModei2w'", ImageView.class);
        // The EditText fields are only stored here; the binding never reads, fills or resets their
        // text.
        target.etInsNamei2w = Utils.findRequiredViewAsType(source, R.id.etInsNamei2w, "field 'etInsNamei2w'", EditText.class);
        target.etInsAddri2w = Utils.findRequiredViewAsType(source, R.id.etInsAddri2w, "field 'etInsAddri2w'", EditText.class);
        target.etInsMbi2w = Utils.findRequiredViewAsType(source, R.id.etInsMbi2w, "field 'etInsMbi2w'", EditText.class);
        target.etRegNoi2w = Utils.findRequiredViewAsType(source, R.id.etRegNoi2w, "field 'etRegNoi2w'", EditText.class);
        target.etEngineNoi2w = Utils.findRequiredViewAsType(source, R.id.etEngineNoi2w, "field 'etEngineNoi2w'", EditText.class);
        target.etChassisNoi2w = Utils.findRequiredViewAsType(source, R.id.etChassisNoi2w, "field 'etChassisNoi2w'", EditText.class);
        target.etCashToColi2w = Utils.findRequiredViewAsType(source, R.id.etCashToColi2w, "field 'etCashToColi2w'", EditText.class);
        target.etRemarki2w = Utils.findRequiredViewAsType(source, R.id.etRemarki2w, "field 'etRemarki2w'", EditText.class);
        target.etLoci2w = Utils.findRequiredViewAsType(source, R.id.etLoci2w, "field 'etLoci2w'", EditText.class);
        target.etOdoMtr = Utils.findRequiredViewAsType(source, R.id.etOdoMtr, "field 'etOdoMtr'", EditText.class);
        target.etConveyanceAllowance = Utils.findRequiredViewAsType(source, R.id.etConveyanceAllowance, "field 'etConveyanceAllowance'", EditText.class);
        target.etFeesAmount = Utils.findRequiredViewAsType(source, R.id.etFeesAmount, "field 'etFeesAmount'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after the instance
        // field is nulled.
        ValuationStepTwoIns2w target = this.target;
        // A second call, or a call after the reference was cleared, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind call hits the guard
        // above.
        this.target = null;

        // Nulling each field lets the views be reclaimed while the target object lives on; code in
        // the target that touches these fields after unbind will see null.
        target.llVehTypei2w = null;
        target.llManufi2w = null;
        target.llModeli2w = null;
        target.llYOMi2w = null;
        target.llLoci2w = null;
        target.llIspTypei2w = null;
        target.llPayModei2w = null;
        target.llVariant = null;
        target.btNexti2w = null;
        target.tvManufi2w = null;
        target.tvModeli2w = null;
        target.tvYOMi2w = null;
        target.tvIspTypei2w = null;
        target.tvPayModei2w = null;
        target.tvVariant = null;
        target.ivManufi2w = null;
        target.ivSelectModeli2w = null;
        target.ivSelectYOMi2w = null;
        target.ivSelectIspTypei2w = null;
        target.ivSelectPayModei2w = null;
        target.ivSelectVariant = null;
        target.ivTickManufi2w = null;
        target.ivTickModeli2w = null;
        target.ivTickVariant = null;
        target.ivTickYOMi2w = null;
        target.ivTickIspTypei2w = null;
        target.ivTickPayModei2w = null;
        target.etInsNamei2w = null;
        target.etInsAddri2w = null;
        target.etInsMbi2w = null;
        target.etRegNoi2w = null;
        target.etEngineNoi2w = null;
        target.etChassisNoi2w = null;
        target.etCashToColi2w = null;
        target.etRemarki2w = null;
        target.etLoci2w = null;
        target.etOdoMtr = null;
        target.etConveyanceAllowance = null;
        // The last field cleared; this list must match the constructor's lookups one for one, or a
        // view stays referenced after unbind.
        target.etFeesAmount = null;
    }
}
