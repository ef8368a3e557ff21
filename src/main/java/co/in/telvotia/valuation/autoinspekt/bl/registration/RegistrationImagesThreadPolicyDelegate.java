/*
 * Tells the background-task library to run the upload tasks on multiple threads, because
 * whetherExecuteSingleThreaded returns false.
 */
package co.in.telvotia.valuation.autoinspekt.bl.registration;

import com.talmeria.mfcandroidbackgroundtasks.ThreadPolicyDelegate;

public final class RegistrationImagesThreadPolicyDelegate implements ThreadPolicyDelegate {
    @Override
    public boolean whetherExecuteSingleThreaded() {
        // multi threaded
        return false;
    }
}
