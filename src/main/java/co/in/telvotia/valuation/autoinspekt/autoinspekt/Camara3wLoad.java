package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne3wL;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOne3wL: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the Mainscreen static of its path
 * (StepOneCamera takes and stores the photo). The screen uploads the path statics alone, under the
 * keys of its jsonMake, so only the certificates' "il_" keys are read here.
 */
public class Camara3wLoad extends StepOneCamera {
    public Camara3wLoad() {
        super(ValuationStepOne3wL.clickedImage, ValuationStepOne3wL.clickedImageCon, false,
                new Slot[]{
                        new Slot("Front", "front_img", p -> Mainscreen.strfront = p),
                        new Slot("Rhside", "right_side", p -> Mainscreen.strRhside = p),
                        new Slot("Lhside", "left_side", p -> Mainscreen.strLhside = p),
                        new Slot("Rear", "rear_img", p -> Mainscreen.strRear = p),
                        new Slot("Dashboard", "interior1", p -> Mainscreen.strDashBoard = p),
                        new Slot("Passenger Seat", "interior2", p -> Mainscreen.strPsgrSeat = p),
                        new Slot("Odometer", "interior3", p -> Mainscreen.strOdometer = p),
                        new Slot("Chassis IMP", "chassis_imprint", p -> Mainscreen.strChassisIMP = p),
                        new Slot("Chassis", "chassis_num", p -> Mainscreen.strChassis = p),
                        new Slot("Engine Component", "engine_img", p -> Mainscreen.strEngComp = p),
                        new Slot("Rear Axle", "axle", p -> Mainscreen.strRearAxle = p),
                        new Slot("Tyre 1", "tyre1", p -> Mainscreen.strTyre1 = p),
                        new Slot("Tyre 2", "tyre2", p -> Mainscreen.strTyre2 = p),
                        new Slot("Tyre 3", "tyre3", p -> Mainscreen.strTyre3 = p),
                        new Slot("Rc Back", "rc_back", p -> Mainscreen.strRcBack = p)
                },
                DAMAGES,
                CERTIFICATES);
    }

    @Override
    protected JSONArray images() {
        return null;
    }
}
