/*
 * Binds the recycler view of a QCPeriodTabChildFragment from the source view and clears it on
 * unbind. A second unbind throws, because the target is cleared on the first.
 * findRequiredViewAsType throws when the id is absent or the view has the wrong type.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class QCPeriodTabChildFragment_ViewBinding implements Unbinder {
    private QCPeriodTabChildFragment target;

    public QCPeriodTabChildFragment_ViewBinding(QCPeriodTabChildFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_today_pending, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QCPeriodTabChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
