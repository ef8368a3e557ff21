/*
 * Supplies StepOneCamera with the three-wheeler insurance inspection slots, whose paths go to
 * PIMainscreen statics, and with the WebServicesCall 3W insurance image list. The public
 * constructor feeds in ValuationStepOneIns3w's tile numbers. The protected one lets a subclass
 * such as CameraInsuranceC keep these slots while taking its tile numbers, and through images()
 * its list, from its own screen.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns3w;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOneIns3w: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the PIMainscreen static of its path
 * (StepOneCamera takes and stores the photo).
 */
public class CameraInsurance3w extends StepOneCamera {
    public CameraInsurance3w() {
        // Both tile numbers are read once, when the activity object is created, so later changes
        // to the fragment's statics do not reach this instance.
        this(ValuationStepOneIns3w.clickedImage, ValuationStepOneIns3w.clickedImageCon);
    }

    /**
     * ValuationStepOneInsC has the same slots (CameraInsuranceC).
     */
    protected CameraInsurance3w(int slot, int series) {
        // The insurance cameras pass true here, where every retail camera passes false. Slots go
        // in tile order: nineteen vehicle and document slots, the inherited OTHERS group, then
        // Selfie last. Reordering them shifts the tile numbers of both ValuationStepOneIns3w and
        // ValuationStepOneInsC, since both use this constructor.
        super(slot, series, true,
                new Slot[]{
                        new Slot("Chassis Thumb", "chassis_thumb", p -> PIMainscreen.strChassisThumb = p),
                        new Slot("Damages photo close up", "damages_photo_close_up", p -> PIMainscreen.strDmg = p),
                        new Slot("Front", "front_side", p -> PIMainscreen.strfront = p),
                        new Slot("Left Side", "left_side", p -> PIMainscreen.strLhside = p),
                        new Slot("Right Side", "right_side", p -> PIMainscreen.strRhside = p),
                        new Slot("Back Side", "back_side", p -> PIMainscreen.strBack = p),
                        new Slot("Under chassis photo front", "under_chassis_photo_front", p -> PIMainscreen.strChassisFrnt = p),
                        new Slot("Under chassis photo back", "under_chassis_photo_back", p -> PIMainscreen.strChassisBck = p),
                        new Slot("Dumper jack and body", "dumper_jack_and_body", p -> PIMainscreen.strMore = p),
                        new Slot("Lifted jack and body", "lifted_jack_and_body", p -> PIMainscreen.strJackBody = p),
                        new Slot("If load body attached with hose", "if_load_body_attached_with_hose", p -> PIMainscreen.strLoadBody = p),
                        new Slot("RC", "rc", p -> PIMainscreen.strRc = p),
                        new Slot("Undertaking slip", "undertaking_slip", p -> PIMainscreen.strUSlip = p),
                        new Slot("Chassis No", "chassis_no", p -> PIMainscreen.strRcCopy = p),
                        new Slot("Previous Insurance Copy", "previous_insurance_copy", p -> PIMainscreen.strPreviousInsCopy = p),
                        new Slot("Invoice Copy", "invoice_copy", p -> PIMainscreen.strInvoice = p),
                        new Slot("Permit copy", "permit_copy", p -> PIMainscreen.strPermit = p),
                        new Slot("Speedometer", "speedometer", p -> PIMainscreen.speedometer = p),
                        new Slot("Open bonnet and engine photo", "open_bonnet_and_engine_photo", p -> PIMainscreen.open_bonnet_and_engine_photo = p)
                },
                OTHERS,
                new Slot[]{
                        new Slot("Selfie", "selfie", p -> PIMainscreen.strselfy = p)
                });
    }

    @Override
    protected JSONArray images() {
        // CameraInsuranceC overrides this, so only the camera of ValuationStepOneIns3w gets this
        // array.
        return WebServicesCall.jsonArrayImagesIns3W;
    }
}
