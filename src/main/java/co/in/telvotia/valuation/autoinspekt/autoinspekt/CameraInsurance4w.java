/*
 * Gives StepOneCamera the four-wheeler insurance inspection slots, with paths kept in PIMainscreen
 * statics, and the WebServicesCall 4W insurance image list. ValuationStepOneIns4w's clickedImage
 * and clickedImageCon are copied when the activity object is constructed, so the tapped tile must
 * set them before the screen starts this activity. CameraInsurance4wDefaultCamera extends this
 * class to take the same slots through the device camera.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns4w;
import co.in.telvotia.valuation.autoinspekt.oldcamera.StepOneCamera;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONArray;

/**
 * The camera of ValuationStepOneIns4w: its slots, in the order of the numbers its tiles set in
 * clickedImage, each with its label, upload key and the PIMainscreen static of its path
 * (StepOneCamera takes and stores the photo).
 */
public class CameraInsurance4w extends StepOneCamera {
    /**
     * CameraInsurance4wDefaultCamera inherits this constructor unchanged, so both activities
     * number their slots alike and differ only in deviceCamera.
     */
    public CameraInsurance4w() {
        // Thirty-two slots come first, from Chassis Thumb through Previous Insurance Copy, then
        // the inherited OTHERS group, then RC and Selfie. Unlike the 3W list, RC sits here in the
        // last group, just before Selfie. Each upload key in this camera is its label lowercased
        // with spaces turned into underscores; for example, "Front left corner 45 degree" uploads
        // as front_left_corner_45_degree. The six dent close-ups map in order to strvdc1 to
        // strvdc6.
        super(ValuationStepOneIns4w.clickedImage, ValuationStepOneIns4w.clickedImageCon, true,
                new Slot[]{
                        new Slot("Chassis Thumb", "chassis_thumb", p -> PIMainscreen.strChassisThumb = p),
                        new Slot("Front Side", "front_side", p -> PIMainscreen.front_side = p),
                        new Slot("Back Side", "back_side", p -> PIMainscreen.back_side = p),
                        new Slot("Front left corner 45 degree", "front_left_corner_45_degree", p -> PIMainscreen.strflcd = p),
                        new Slot("Front right corner 45 degree", "front_right_corner_45_degree", p -> PIMainscreen.strfrcd = p),
                        new Slot("Front with number plate 90", "front_with_number_plate_90", p -> PIMainscreen.strfwnp = p),
                        new Slot("Open bonnet and engine photo", "open_bonnet_and_engine_photo", p -> PIMainscreen.strobe = p),
                        new Slot("Engine no and chassis plate close", "engine_no_and_chassis_plate_close", p -> PIMainscreen.strencp = p),
                        new Slot("Cng kit", "cng_kit", p -> PIMainscreen.strck = p),
                        new Slot("Under chassis photo front", "under_chassis_photo_front", p -> PIMainscreen.strucpf = p),
                        new Slot("Dashboard", "dashboard", p -> PIMainscreen.strMore = p),
                        new Slot("Sterio photo with closeup", "sterio_photo_with_closeup", p -> PIMainscreen.strscu = p),
                        new Slot("Meter reading", "meter_reading", p -> PIMainscreen.strmr = p),
                        new Slot("Full right side photo from center", "full_right_side_photo_from_center", p -> PIMainscreen.strfrsc = p),
                        new Slot("Right side view mirror photo", "right_side_view_mirror_photo", p -> PIMainscreen.strrsvm = p),
                        new Slot("Full left side photo from center of car", "full_left_side_photo_from_center_of_car", p -> PIMainscreen.strflsc = p),
                        new Slot("Left side view mirror photo", "left_side_view_mirror_photo", p -> PIMainscreen.strlsvm = p),
                        new Slot("Running board photo right and left", "running_board_photo_right_and_left", p -> PIMainscreen.strrbrl = p),
                        new Slot("All visible dents close up 1", "all_visible_dents_close_up_1", p -> PIMainscreen.strvdc1 = p),
                        new Slot("All visible dents close up 2", "all_visible_dents_close_up_2", p -> PIMainscreen.strvdc2 = p),
                        new Slot("All visible dents close up 3", "all_visible_dents_close_up_3", p -> PIMainscreen.strvdc3 = p),
                        new Slot("All visible dents close up 4", "all_visible_dents_close_up_4", p -> PIMainscreen.strvdc4 = p),
                        new Slot("All visible dents close up 5", "all_visible_dents_close_up_5", p -> PIMainscreen.strvdc5 = p),
                        new Slot("All visible dents close up 6", "all_visible_dents_close_up_6", p -> PIMainscreen.strvdc6 = p),
                        new Slot("Extra acessories photos if", "extra_acessories_photos_if", p -> PIMainscreen.strea = p),
                        new Slot("Dicky closed photo with number", "dicky_closed_photo_with_number", p -> PIMainscreen.strdcn = p),
                        new Slot("Dicky open photo", "dicky_open_photo", p -> PIMainscreen.strdo = p),
                        new Slot("Under chassis photo back", "under_chassis_photo_back", p -> PIMainscreen.strucb = p),
                        new Slot("Owner representive photo", "owner_representive_photo", p -> PIMainscreen.stror = p),
                        new Slot("Speedometer", "speedometer", p -> PIMainscreen.strRcCopy = p),
                        new Slot("Invoice Copy", "invoice_copy", p -> PIMainscreen.strInvoice = p),
                        new Slot("Previous Insurance Copy", "previous_insurance_copy", p -> PIMainscreen.strPreviousInsCopy = p)
                },
                OTHERS,
                new Slot[]{
                        new Slot("RC", "rc", p -> PIMainscreen.strRc = p),
                        new Slot("Selfie", "selfie", p -> PIMainscreen.strselfy = p)
                });
    }

    @Override
    protected JSONArray images() {
        // Returns the static 4W insurance array of WebServicesCall itself, not a copy.
        return WebServicesCall.jsonArrayImagesIns4W;
    }
}
