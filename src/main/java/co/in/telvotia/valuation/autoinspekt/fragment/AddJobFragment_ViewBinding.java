/*
 * Binds four views of AddJobFragment, two footer layouts and two buttons, from the given root view
 * into the fragment's fields. It uses Butterknife's required lookup, which fails when an id is
 * missing or has the wrong type. unbind nulls the same fields and can run only once per binding.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class AddJobFragment_ViewBinding implements Unbinder {
    private AddJobFragment target;

    public AddJobFragment_ViewBinding(AddJobFragment target, View source) {
        this.target = target;

        target.footerLayout1 = Utils.findRequiredViewAsType(source, R.id.llFooterJob1, "field 'footerLayout1'", LinearLayout.class);
        target.footerLayout2 = Utils.findRequiredViewAsType(source, R.id.llFooterJob2, "field 'footerLayout2'", LinearLayout.class);
        target.btnSubmitJob2 = Utils.findRequiredViewAsType(source, R.id.btSubmitJob2, "field 'btnSubmitJob2'", Button.class);
        target.pushToAI = Utils.findRequiredViewAsType(source, R.id.btPushToAI, "field 'pushToAI'", Button.class);
    }

    @Override
    public void unbind() {
        AddJobFragment target = this.target;
        // target is cleared before the fields are, so a second unbind call hits this check and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.footerLayout1 = null;
        target.footerLayout2 = null;
        target.btnSubmitJob2 = null;
        target.pushToAI = null;
    }
}
