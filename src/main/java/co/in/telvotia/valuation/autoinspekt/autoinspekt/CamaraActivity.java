/*
 * Gives StepOneCamera the four-wheeler screen's slot groups, in tile order, and the
 * WebServicesCall 4W image list. ValuationStepOne4W.clickedImage and clickedImageCon are copied
 * when the activity object is constructed, so they must already hold the tapped tile when the
 * screen starts this activity.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOne4W;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOne4W: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the Mainscreen static of its path
 * (StepOneCamera takes and stores the photo).
 */
public class CamaraActivity extends StepOneCamera {
    public CamaraActivity() {
        // Groups go in tile-number order: the inherited SIDES group, thirteen interior, engine,
        // chassis, RC and tyre slots, the inherited DAMAGES group, four extra damage slots
        // (damage5 to damage8), then CERTIFICATES. Adding or moving a slot shifts the number of
        // every later one, so the tiles of ValuationStepOne4W would have to change with it.
        super(ValuationStepOne4W.clickedImage, ValuationStepOne4W.clickedImageCon, false,
                SIDES,
                new Slot[]{
                        new Slot("Dashboard", "interior1", p -> Mainscreen.strDashBoard = p),
                        new Slot("Interior 1", "interior2", p -> Mainscreen.strInterior1 = p),
                        new Slot("Interior 2", "interior3", p -> Mainscreen.strInterior2 = p),
                        new Slot("Engine Component", "engine_img", p -> Mainscreen.strEngComp = p),
                        new Slot("Engine No", "eng_regis_plate", p -> Mainscreen.strMore = p),
                        new Slot("Chassis IMP", "chassis_imprint", p -> Mainscreen.strChassisIMP = p),
                        new Slot("Chassis", "chassis_num", p -> Mainscreen.strChassis = p),
                        new Slot("Rc", "rc_img", p -> Mainscreen.strRc = p),
                        new Slot("Rc Back", "rc_back", p -> Mainscreen.strRcBack = p),
                        new Slot("Tyre 1", "tyre1", p -> Mainscreen.strTyre1 = p),
                        new Slot("Tyre 2", "tyre2", p -> Mainscreen.strTyre2 = p),
                        new Slot("Tyre 3", "tyre3", p -> Mainscreen.strTyre3 = p),
                        new Slot("Tyre 4", "tyre4", p -> Mainscreen.strTyre4 = p)
                },
                DAMAGES,
                new Slot[]{
                        new Slot("Damage 5", "damage5", p -> Mainscreen.strDmg5 = p),
                        new Slot("Damage 6", "damage6", p -> Mainscreen.strDmg6 = p),
                        new Slot("Damage 7", "damage7", p -> Mainscreen.strDmg7 = p),
                        new Slot("Damage 8", "damage8", p -> Mainscreen.strDmg8 = p)
                },
                CERTIFICATES);
    }

    @Override
    protected JSONArray images() {
        // Returns the static 4W array of WebServicesCall itself, not a copy.
        return WebServicesCall.jsonArrayImg4W;
    }
}
