/*
 * Wraps the device accelerometer as a SensorEventListener and forwards each reading's raw values
 * array to one TiltListener. register and unregister attach and detach it at the UI sampling rate;
 * with no listener set, readings are dropped.
 */
package com.quarolor.mvshow.video.gravity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GravitySensor implements SensorEventListener {
    private float tiltX, tiltY;
    private SensorManager sensorManager;
    private Sensor sensor;
    private TiltListener listener;

    public GravitySensor(Context context){
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device without an accelerometer.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void setListener(TiltListener listener){
        this.listener = listener;
    }

    public void register(){
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregister(){
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (listener != null)
                listener.onTilt(tiltX, tiltY, event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface TiltListener{
        void onTilt(float tiltX, float tiltY, float[] values);
    }
}
