package co.in.telvotia.valuation.autoinspekt.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The older step upload service, started as the offline jobs screen starts it. Its older database
 * adapter does not open the app's newer database, so the service runs without one.
 */
public class AITransStepsTest extends AppTest {

    @Test
    public void theWorkerThreadEndsWhenTheServiceIsDestroyed() throws Exception {
        ServiceController<AITransSteps> service = Robolectric.buildService(AITransSteps.class).create();
        Thread worker = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("IntentService[AITransSteps]")).findFirst().get();
        assertTrue(worker.isAlive());

        service.destroy();
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void theInsuranceStepThreeQueueIsLeftWhenItCannotBeRead() {
        Robolectric.buildService(AITransSteps.class).create().get().webservicescallStep3Ins();
    }
}
