package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne2w;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOne2w: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the Mainscreen static of its path
 * (StepOneCamera takes and stores the photo).
 */
public class CameraTwoWRetail extends StepOneCamera {
    public CameraTwoWRetail() {
        super(ValuationStepOne2w.clickedImage, ValuationStepOne2w.clickedImageCon, false,
                new Slot[]{
                        new Slot("Rhside", "right_side", p -> Mainscreen.strRhside = p),
                        new Slot("Lhside", "left_side", p -> Mainscreen.strLhside = p),
                        new Slot("Rear", "rear_img", p -> Mainscreen.strRear = p),
                        new Slot("Tyre", "tyre1", p -> Mainscreen.strTyres = p),
                        new Slot("Rear Tyre", "tyre2", p -> Mainscreen.strTyreRear = p),
                        new Slot("Chassis IMP", "chassis_imprint", p -> Mainscreen.strChassisIMP = p),
                        new Slot("Chassis No", "chassis_num", p -> Mainscreen.strChassisNo = p),
                        new Slot("Engine No", "eng_regis_plate", p -> Mainscreen.strEngineNo = p),
                        new Slot("Odometer", "interior3", p -> Mainscreen.strOdometer = p),
                        new Slot("Engine", "engine_img", p -> Mainscreen.strEng = p),
                        new Slot("Rc", "rc_img", p -> Mainscreen.strMore = p),
                        new Slot("Rc Back", "rc_back", p -> Mainscreen.strRcBack = p)
                },
                DAMAGES,
                CERTIFICATES);
    }

    @Override
    protected JSONArray images() {
        return WebServicesCall.jsonArrayImg2W;
    }
}
