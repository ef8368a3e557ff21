package co.in.telvotia.valuation.autoinspekt.autoinspekt;

/**
 * CameraInsurance4w through the device's camera app (ValuationStepOneIns4w starts it when the
 * "IsDefaultCam" setting is on).
 */
public class CameraInsurance4wDefaultCamera extends CameraInsurance4w {
    @Override
    protected boolean deviceCamera() {
        return true;
    }
}
