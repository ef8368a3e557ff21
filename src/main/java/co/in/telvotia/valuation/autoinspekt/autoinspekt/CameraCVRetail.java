/*
 * Gives StepOneCamera the commercial-vehicle screen's slots, in tile order, and the
 * WebServicesCall CV image list. The screen's clickedImage and clickedImageCon are copied when
 * this activity object is constructed, so the tile must set them before the activity starts.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneCV;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOneCV: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the Mainscreen static of its path
 * (StepOneCamera takes and stores the photo).
 */
public class CameraCVRetail extends StepOneCamera {
    public CameraCVRetail() {
        // Nineteen slots sit between SIDES and DAMAGES: nine for cab, chassis, engine, axle and
        // RC, then ten tyres whose upload keys run tyre1 to tyre10 in label order. The Chassis IMP
        // path is kept in Mainscreen.strMore here, not in strChassisIMP as in the 3W and FE
        // cameras, so code reading this screen's imprint photo has to read strMore.
        super(ValuationStepOneCV.clickedImage, ValuationStepOneCV.clickedImageCon, false,
                SIDES,
                new Slot[]{
                        new Slot("Dashboard", "interior1", p -> Mainscreen.strDashBoard = p),
                        new Slot("Gear And Seat", "interior2", p -> Mainscreen.strGearAndSeat = p),
                        new Slot("Odometer", "interior3", p -> Mainscreen.strOdometer = p),
                        new Slot("Chassis IMP", "chassis_imprint", p -> Mainscreen.strMore = p),
                        new Slot("Chassis", "chassis_num", p -> Mainscreen.strChassis = p),
                        new Slot("Engine Component", "engine_img", p -> Mainscreen.strEngComp = p),
                        new Slot("Axle", "axle", p -> Mainscreen.strAxle = p),
                        new Slot("Rc", "rc_img", p -> Mainscreen.strRc = p),
                        new Slot("Rc Back", "rc_back", p -> Mainscreen.strRcBack = p),
                        new Slot("Tyre 1", "tyre1", p -> Mainscreen.strTyre1 = p),
                        new Slot("Tyre 2", "tyre2", p -> Mainscreen.strTyre2 = p),
                        new Slot("Tyre 3", "tyre3", p -> Mainscreen.strTyre3 = p),
                        new Slot("Tyre 4", "tyre4", p -> Mainscreen.strTyre4 = p),
                        new Slot("Tyre 5", "tyre5", p -> Mainscreen.strTyre5 = p),
                        new Slot("Tyre 6", "tyre6", p -> Mainscreen.strTyre6 = p),
                        new Slot("Tyre 7", "tyre7", p -> Mainscreen.strTyre7 = p),
                        new Slot("Tyre 8", "tyre8", p -> Mainscreen.strTyre8 = p),
                        new Slot("Tyre 9", "tyre9", p -> Mainscreen.strTyre9 = p),
                        new Slot("Tyre 10", "tyre10", p -> Mainscreen.strTyre10 = p)
                },
                DAMAGES,
                CERTIFICATES);
    }

    @Override
    protected JSONArray images() {
        // Returns the static CV array of WebServicesCall itself, not a copy.
        return WebServicesCall.jsonArrayImgCV;
    }
}
