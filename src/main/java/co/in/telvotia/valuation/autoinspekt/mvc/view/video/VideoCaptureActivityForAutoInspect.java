/*
 * A recording screen built on the library's VideoCaptureActivity, supplying three pieces: the
 * handler that receives the finished capture, an intent handler that takes the output file path
 * from the launching intent, and the prompt text shown for each moment of the recording.
 * getTimerText splits 0 to 60 seconds into six-second bands and gives each band one step of a walk
 * around the vehicle, from the front, down both sides and the back, to the interior and the
 * engine.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.video;

import android.app.Activity;
import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.mvc.controller.video.VideoCaptureIntentHandlerOverrideForFilePath;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.video.VideoCapturedHandler;

import videoCapture.VideoCaptureActivity;
import videoCapture.VideoCaptureIntentHandler;
import videoCapture.VideoCapturedEventHandler;

public final class VideoCaptureActivityForAutoInspect extends VideoCaptureActivity {

    @Override
    public VideoCapturedEventHandler getVideoCapturedEventHandler() {
        // A new handler is built on every call and bound to this activity, so it can act on the
        // activity once capture ends.
        return new VideoCapturedHandler(this);
    }

    @Override
    public String getTimerText(long timeInMs) {
        // Integer division truncates, so 54999 ms gives 54 s, which falls in the 48–54 band rather
        // than the 54–60 one.
        final long currentTimeInSeconds = timeInMs/1000;
        // Each band includes its upper bound and excludes its lower one; this first band covers 55
        // to 60 s.
        if(currentTimeInSeconds<=60 && currentTimeInSeconds>54){
            return "Front view with Registration plate, Numbers Clearly seen Covering head lamp & Bumper";
        }
        else if(currentTimeInSeconds<=54 && currentTimeInSeconds>48){
            return "Cover Windscreen glass and make Marking with fingers if any damage seen on the Glass";
        }
        else if(currentTimeInSeconds<=48 && currentTimeInSeconds>42){
            return "Move Clockwise, Cover LHS View, Front seat Door Panel, Mirror, Left side Fender, Tyre 1";
        }
        else if(currentTimeInSeconds<=42 && currentTimeInSeconds>36){
            return "Cover LHS View, back seat door Panel, Tyre, Tail fender, Tyre 2";
        }
        else if(currentTimeInSeconds<=36 && currentTimeInSeconds>30){
            return "Back View  with Registration plate, number clearly seen, Covering tail lamps and Bumper";
        }
        else if(currentTimeInSeconds<=30 && currentTimeInSeconds>24){
            return "Move Clockwise, Cover RHS View, Back seat Door Panel, Right Tail Fender, Tyre 3";
        }
        else if(currentTimeInSeconds<=24 && currentTimeInSeconds>18){
            return "Cover RHS View, Front Driver seat door Panel, Tyre4, Right fender, Tyre 4";
        }
        else if(currentTimeInSeconds<=18 && currentTimeInSeconds>12){
            return "Open car front driver seat door Cover Chassis imprint, if covered by Mat take Chassis plate";
        }
        else if(currentTimeInSeconds<=12 && currentTimeInSeconds>6){
            return "Cover Odometer reading & Wind screen from inside";
        }
        else if(currentTimeInSeconds<=6&& currentTimeInSeconds>-1){
            return "Open Bonnet and Cover Engine and Close the Camera";
        }
        // Values above 60 s, or below 0 s, match no band and show no prompt.
        return "";
    }

    @Override
    public VideoCaptureIntentHandler getIntentHandler(final Intent intent) {
        // Each call wraps the given intent in a fresh handler that reads the output file path from
        // it.
        return new VideoCaptureIntentHandlerOverrideForFilePath(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
