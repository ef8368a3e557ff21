/*
 * Connects BaseStepOneFragment's recyclerView field to the view with id recyclerViewImage, using
 * ButterKnife's Unbinder form, and clears it again in unbind.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class BaseStepOneFragment_ViewBinding implements Unbinder {
    private BaseStepOneFragment target;

    public BaseStepOneFragment_ViewBinding(BaseStepOneFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseStepOneFragment target = this.target;
        // Unbinding works once; target is nulled just below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
