/*
 * Picks a screen name string for a lead from its inspection type, vehicle category, customer name
 * and vehicle type, and for PI leads also the hasCanDo flag. getScreenName unpacks the lead by its
 * concrete class and hands those fields to pi or ai. Both test their conditions in a fixed order,
 * so the first match wins.
 */
package co.in.telvotia.valuation.autoinspekt.quality.misc;

import android.content.Context;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.VehicleCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads.LeadMetadataShort;
import co.in.telvotia.valuation.autoinspekt.model.MyJob;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

public final class ScreenNameDecider {

    /**
     * A null lead, or an inspection type other than PI or AI, falls back to "ai_4w_imgs". PI leads
     * must be PIMyJob; AI leads are MyJob or, when a QC lead is edited, QCLead.
     */
    public String getScreenName(Context context, LeadMetadataShort<?> leadMetadataShort, boolean hasCanDo) {
        if (leadMetadataShort != null) {
            // A null inspection type throws NullPointerException; any type other than PI or AI
            // leaves the switch and reaches the fallback.
            switch (leadMetadataShort.getInspectionType()) {
                case PI:
                    return pi(context, ((PIMyJob) leadMetadataShort).getCategory(), hasCanDo);

                case AI:
                    // QCLead is matched before the cast to MyJob; its customer name comes from
                    // getCompanyName, while MyJob supplies getCustNamep and getVehiType.
                    if (leadMetadataShort instanceof QCLead) {
                        QCLead leadQC = (QCLead) leadMetadataShort;
                        return ai(leadQC.getCategory(), leadQC.getCompanyName(), leadQC.getVehicleType());
                    }
                    MyJob leadAI = (MyJob) leadMetadataShort;
                    return ai(leadAI.getCategory(), leadAI.getCustNamep(), leadAI.getVehiType());
            }
        }

        return "ai_4w_imgs";
    }

    /**
     * With hasCanDo set the category is never read, so any category, even null, gets a cando
     * screen, and the client check in UtilsAI picks which one.
     */
    private String pi(Context context, VehicleCategory category, boolean hasCanDo) {

        /**
         * Factoring in Can Do
         */
        if(hasCanDo) {
            if (UtilsAI.Companion.isCoverFoxClient(context)) {
                return "pi_cando_coverfox_imgs";
            }
            return "pi_cando_imgs";
        }

        // A null category throws NullPointerException here; categories without a case get
        // "pi_cando_imgs".
        switch (category) {
            case FOUR_WHEELER:
                return "pi_4w_imgs";


            case COMMERCIAL_VEHICLE:
            case FARM_EQUIPMENT:
            case COMMERCIAL_EQUIPMENT:
                return "pi_ce_imgs";

            case TWO_WHEELER:
                return "pi_2w_imgs";

            case THREE_WHEELER:
                return "pi_3w_imgs";

            default:
                return "pi_cando_imgs";
        }
    }

    private String ai(VehicleCategory category, String customerName, String vehicleType) {
        switch (category) {
            case FOUR_WHEELER:
                // Customer-name checks run before the vehicle-type check, so a matching customer
                // with vehicle type "2" still gets that customer's screen. Each comparison calls
                // equalsIgnoreCase on the literal, so a null name or type just fails to match.
                if ("MFC Certification".equalsIgnoreCase(customerName)) {
                    return "ai_4w_mfc_imgs";
                } else if (UtilsAI.Companion.isEsskayClient(MyApplication.getInstance(), customerName)) {
                    return "ai_sk_4w_imgs";
                } else if ("XMart".equalsIgnoreCase(customerName)) {
                    return "ai_xmart_imgs";
                } else if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_4w_imgs_repo";
                } else {
                    return "ai_4w_imgs";
                }

            case COMMERCIAL_VEHICLE:
                if (UtilsAI.Companion.isEsskayClient(MyApplication.getInstance(), customerName)) {
                    return "ai_sk_cv_imgs";
                }
                if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_cv_imgs_repo";
                }
                return "ai_cv_imgs";

            case FARM_EQUIPMENT:
                if (UtilsAI.Companion.isEsskayClient(MyApplication.getInstance(), customerName)) {
                    // For a client matched by UtilsAI, vehicle type "2" gives the plain
                    // "ai_fe_imgs" rather than a repo screen; other types get "ai_sk_fe_imgs".
                    if ("2".equalsIgnoreCase(vehicleType)) {
                        return "ai_fe_imgs";
                    }
                    return "ai_sk_fe_imgs";
                }
                if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_fe_imgs_repo";
                }

                return "ai_fe_imgs";


            case COMMERCIAL_EQUIPMENT:
                if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_ce_imgs_repo";
                }
                return "ai_ce_imgs";

            case THREE_WHEELER:
                if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_3w_imgs_repo";
                }
                return "ai_3w_imgs";

            case TWO_WHEELER:
                if ("MFC Certification".equalsIgnoreCase(customerName)) {
                    return "ai_2w_mfc_imgs";
                }
                if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_2w_imgs_repo";
                }
                return "ai_2w_imgs";

            // Categories without their own case take the two-wheeler names, but skip its
            // customer-name check.
            default:
                if ("2".equalsIgnoreCase(vehicleType)) {
                    return "ai_2w_imgs_repo";
                }
                return "ai_2w_imgs";
        }
    }
}
