package co.in.telvotia.valuation.autoinspekt.stepform.controller;

import co.in.telvotia.valuation.autoinspekt.stepform.dal.StepFormDataPublisher;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;

import com.talmeria.patterns.pub_sub.Subscriber;

public final class StepFormDataController {

    private static final String TAG = StepFormDataController.class.getSimpleName();

    private final StepFormDataPublisher stepFormDataPublisher;

    public StepFormDataController(final Subscriber<LeadStepData, String> subscriber) {
        this.stepFormDataPublisher = new StepFormDataPublisher();
        stepFormDataPublisher.register(subscriber);
    }

    /**
     * Returns nothing; the step data is delivered to the subscriber through the publisher's publish
     * call, keyed by this lead id.
     */
    public void requestDataForLead(String leadId) {
        requestStepsData(leadId);
    }

    private void requestStepsData(String leadId) {
        stepFormDataPublisher.getStepsDataForLead(leadId);
    }

}
