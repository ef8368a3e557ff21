package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.content.Context;
import android.os.Bundle;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.VehicleCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads.LeadMetadataShort;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoInsC;
import co.in.telvotia.valuation.autoinspekt.model.MyJob;
import co.in.telvotia.valuation.autoinspekt.quality.misc.ScreenNameDecider;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

/**
 * Picks the step screen a lead opens on. Insurance leads resume after their last saved step
 * (0 = none saved, 1 to 3 = that many steps saved) on the screen of their vehicle category;
 * inspection mode 1 is the single-step paper inspection. Can-do leads open the one-screen form;
 * every other lead opens step one with the image screen of ScreenNameDecider.
 */
public class ValuationStepFragmentFactory {

    public ValuationStepFragmentFactory() {
    }

    public CommonStepFragment create(LeadMetadataShort<?> lead, Context ctx) {
        CommonStepFragment fragment;
        String clientId = BaseStepOneFragment.KEY_DUMMY_CLIENT_ID_FOR_PI;
        switch (lead.getInspectionType()) {
            case PI:
                if (lead.getInspectionMode() == 1) {
                    fragment = new SingleStepPaperInspectionFragment();
                } else {
                    fragment = createPIStep(lead.getStep(), (VehicleCategory) lead.getCategory());
                }
                break;
            case PI_CAN_DO:
                fragment = new ValuationStepAllIns4w();
                break;
            default:
                fragment = new ValuationStepOne();
                if (lead instanceof MyJob) {
                    clientId = String.valueOf(((MyJob) lead).getClientID());
                } else if (lead instanceof QCLead) {
                    // A QC lead names its client; an unknown name keeps the default watermark.
                    String id = AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(((QCLead) lead).getCompanyName());
                    clientId = id.isEmpty() ? clientId : id;
                }
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString(BaseStepOneFragment.KEY_SCREENNAME, getScreenName(lead, ctx));
        bundle.putString("KEY_LEAD_ID", lead.getLeadId());
        bundle.putString("KEY_CLIENT_ID", clientId);
        if (lead instanceof QCLead) {
            // As the My Jobs loaders do: step one asks for the video the client wants for this
            // vehicle type and category.
            bundle.putString("KEY_VEHICLE_TYPE", ((QCLead) lead).getVehicleType());
            bundle.putString("KEY_VEHICLE_CATEGORY", ((QCLead) lead).getVehicleCategory());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getScreenName(LeadMetadataShort<?> lead, Context ctx) {
        if (lead.getInspectionType() == InspectionType.PI_CAN_DO) {
            return UtilsAI.Companion.isCoverFoxClient(ctx) ? "pi_cando_coverfox_imgs" : "pi_cando_imgs";
        }
        return new ScreenNameDecider().getScreenName(ctx, lead, false);
    }

    /**
     * Steps two to four of an insurance lead. Commercial vehicles, farm and commercial equipment
     * share the "C" screens, as they share the "pi_ce_imgs" photos.
     */
    private CommonStepFragment createPIStep(int savedSteps, VehicleCategory category) {
        switch (savedSteps) {
            case 1:
                switch (category) {
                    case TWO_WHEELER:
                        return new ValuationStepTwoIns2w();
                    case THREE_WHEELER:
                        return new ValuationStepTwoIns3w();
                    case FOUR_WHEELER:
                        return new ValuationStepTwoIns4w();
                    default:
                        return new ValuationStepTwoInsC();
                }
            case 2:
                switch (category) {
                    case TWO_WHEELER:
                        return new ValuationStepThreeIns2w();
                    case THREE_WHEELER:
                        return new ValuationStepThreeIns3w();
                    case FOUR_WHEELER:
                        return new ValuationStepThreeIns4w();
                    default:
                        return new ValuationStepThreeInsC();
                }
            case 3:
                switch (category) {
                    case TWO_WHEELER:
                        return new ValuationStatusIns2w();
                    case THREE_WHEELER:
                        return new ValuationStatusIns3w();
                    case FOUR_WHEELER:
                        return new ValuationStatusIns4w();
                    default:
                        return new ValuationStatusInsC();
                }
            default:
                return new ValuationStepOne();
        }
    }
}
