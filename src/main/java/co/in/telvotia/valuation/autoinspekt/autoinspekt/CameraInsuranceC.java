package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.oldcamera.CommonCamera;

public class CameraInsuranceC extends CommonCamera {
}
