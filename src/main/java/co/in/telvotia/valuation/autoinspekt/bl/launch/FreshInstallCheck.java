/*
 * Tells a first launch from later ones with a stored flag: recordLaunch saves "yes" under
 * "launched" through Util, and isFreshInstall is true until that value reads back.
 */
package co.in.telvotia.valuation.autoinspekt.bl.launch;

import android.content.Context;

import co.in.telvotia.valuation.autoinspekt.util.Util;

public final class FreshInstallCheck {

    private static final String KEY_LAUNCHED = "launched";
    private static final String VALUE_LAUNCHED = "yes";

    public void recordLaunch(Context context) {
        Util.setvalueAgainstKey(context.getApplicationContext(), KEY_LAUNCHED, VALUE_LAUNCHED);
    }

    /**
     * Any stored value other than exactly "yes", including none at all, counts as a fresh install.
     */
    public boolean isFreshInstall(Context context) {
        return !VALUE_LAUNCHED.equals(Util.getstringvaluefromkey(context.getApplicationContext(), KEY_LAUNCHED));
    }

}
