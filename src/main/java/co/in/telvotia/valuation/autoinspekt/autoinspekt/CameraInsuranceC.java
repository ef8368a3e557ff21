/*
 * Runs the three-wheeler insurance slots for ValuationStepOneInsC, with that screen's tile numbers
 * and the WebServicesCall C insurance list.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneInsC;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOneInsC, whose slots are ValuationStepOneIns3w's.
 */
public class CameraInsuranceC extends CameraInsurance3w {
    public CameraInsuranceC() {
        // Goes through the protected constructor, so the slots stay CameraInsurance3w's.
        super(ValuationStepOneInsC.clickedImage, ValuationStepOneInsC.clickedImageCon);
    }

    @Override
    protected JSONArray images() {
        return WebServicesCall.jsonArrayImagesInsC;
    }
}
