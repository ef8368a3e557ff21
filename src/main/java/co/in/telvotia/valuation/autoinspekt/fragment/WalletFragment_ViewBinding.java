/*
 * Binds two TextViews of WalletFragment by id from the given root view and clears them again in
 * unbind. findRequiredViewAsType throws when an id is missing or has another view type. unbind may
 * run only once; a second call throws.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        target.tvTDSDeducted = Utils.findRequiredViewAsType(source, R.id.tvTDSDeducted, "field 'tvTDSDeducted'", TextView.class);
        target.tvTotalCasesCompleted = Utils.findRequiredViewAsType(source, R.id.tvTotalCasesCompleted, "field 'tvTotalCasesCompleted'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding no longer holds the
        // fragment.
        this.target = null;

        target.tvTDSDeducted = null;
        target.tvTotalCasesCompleted = null;
    }
}
