package co.in.telvotia.valuation.autoinspekt.stepform.controller;

import co.in.telvotia.valuation.autoinspekt.stepform.dal.StepFormDataPublisher;

public final class StepFormDataController {

    private static final String TAG = StepFormDataController.class.getSimpleName();

    private final StepFormDataPublisher stepFormDataPublisher;

    public StepFormDataController() {
        this.stepFormDataPublisher = new StepFormDataPublisher();
    }

    /**
     * Returns nothing; the step data is delivered through the publisher's publish call, keyed by
     * this lead id.
     */
    public void requestDataForLead(String leadId) {
        requestStepsData(leadId);
    }

    private void requestStepsData(String leadId) {
        stepFormDataPublisher.getStepsDataForLead(leadId);
    }

}
