package com.talmeria.aiviewcamera.AIViewCamera.bl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Counts the steps taken since the last setNoOfStepsTaken, with the step detector or else the step
 * counter. On a device with neither sensor the count stays as set.
 */
public class StepCountPedometer implements SensorEventListener {

    private int noOfStepsTaken;
    private boolean usesStepDetector;
    /**
     * Step-counter mode: the counter's value at the last reset, -1 until the first event.
     */
    private float counterAtReset = -1;
    private float lastCounter = -1;

    public StepCountPedometer(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        usesStepDetector = sensor != null;
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public int getNoOfStepsTaken() {
        return noOfStepsTaken;
    }

    public void setNoOfStepsTaken(int noOfStepsTaken) {
        this.noOfStepsTaken = noOfStepsTaken;
        counterAtReset = lastCounter < 0 ? -1 : lastCounter - noOfStepsTaken;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (usesStepDetector) {
            noOfStepsTaken += event.values.length;
        } else {
            lastCounter = event.values[0];
            if (counterAtReset < 0) {
                counterAtReset = lastCounter - noOfStepsTaken;
            }
            noOfStepsTaken = (int) (lastCounter - counterAtReset);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
