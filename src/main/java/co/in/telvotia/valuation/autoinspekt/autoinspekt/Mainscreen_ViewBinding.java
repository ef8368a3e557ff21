/*
 * Looks up the two star-design LinearLayouts of a Mainscreen by id, stores them in its fields, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's window
 * decor view; the other searches any given view.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class Mainscreen_ViewBinding implements Unbinder {
    private Mainscreen target;

    public Mainscreen_ViewBinding(Mainscreen target) {
        // The decor view is the root of the whole window, so both ids are found wherever they sit
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public Mainscreen_ViewBinding(Mainscreen target, View source) {
        this.target = target;

        target.menu_stardesign2 = Utils.findRequiredViewAsType(source, R.id.menu_stardesign2, "field 'menu_stardesign2'", LinearLayout.class);
        target.menu_stardesign1 = Utils.findRequiredViewAsType(source, R.id.menu_stardesign1, "field 'menu_stardesign1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Mainscreen target = this.target;
        // this.target is cleared before the fields, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menu_stardesign2 = null;
        target.menu_stardesign1 = null;
    }
}
