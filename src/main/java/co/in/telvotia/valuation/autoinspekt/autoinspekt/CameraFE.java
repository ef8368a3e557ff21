/*
 * Gives StepOneCamera the farm-equipment screen's slots, in tile order, and the WebServicesCall FE
 * image list. ValuationStepOneFE's tile numbers are copied when the activity object is
 * constructed, so they have to be set before it starts.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneFE;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOneFE: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the Mainscreen static of its path
 * (StepOneCamera takes and stores the photo).
 */
public class CameraFE extends StepOneCamera {
    public CameraFE() {
        // Upload keys are numbered across both tyre kinds: the two big tyres take tyre1 and tyre2,
        // and small tyre n takes tyre(n+2). For example, Small Tyre 4 uploads as tyre6 and stores
        // its path in Mainscreen.strSMT4. The Speedometer slot reuses the odometer's key interior3
        // and its static strOdometer.
        super(ValuationStepOneFE.clickedImage, ValuationStepOneFE.clickedImageCon, false,
                SIDES,
                new Slot[]{
                        new Slot("Engine Component", "engine_img", p -> Mainscreen.strEngComp = p),
                        new Slot("Dashboard", "interior1", p -> Mainscreen.strDashBoard = p),
                        new Slot("Speedometer", "interior3", p -> Mainscreen.strOdometer = p),
                        new Slot("Chassis IMP", "chassis_imprint", p -> Mainscreen.strChassisIMP = p),
                        new Slot("Chassis", "chassis_num", p -> Mainscreen.strChassis = p),
                        new Slot("Big Tyre 1", "tyre1", p -> Mainscreen.strBigT1 = p),
                        new Slot("Big Tyre 2", "tyre2", p -> Mainscreen.strBigT2 = p),
                        new Slot("Small Tyre 1", "tyre3", p -> Mainscreen.strSMT1 = p),
                        new Slot("Small Tyre 2", "tyre4", p -> Mainscreen.strSMT2 = p),
                        new Slot("Small Tyre 3", "tyre5", p -> Mainscreen.strSMT3 = p),
                        new Slot("Small Tyre 4", "tyre6", p -> Mainscreen.strSMT4 = p),
                        new Slot("Small Tyre 5", "tyre7", p -> Mainscreen.strSMT5 = p),
                        new Slot("Small Tyre 6", "tyre8", p -> Mainscreen.strSMT6 = p),
                        new Slot("Rc", "rc_img", p -> Mainscreen.strRc = p),
                        new Slot("Rc Back", "rc_back", p -> Mainscreen.strRcBack = p)
                },
                DAMAGES,
                CERTIFICATES);
    }

    @Override
    protected JSONArray images() {
        // Returns the static FE array of WebServicesCall itself, not a copy.
        return WebServicesCall.jsonArrayImgFE;
    }
}
