/*
 * Registers for accelerometer events at normal rate when the service is created and unregisters
 * when it is destroyed, so the listener lives exactly as long as the started service. Each reading
 * is handed, with this service as the context, to ShakeDetector.onSensorChanged.
 */
package com.obrora;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.utils.ShakeDetector;

/**
 * Listens to the accelerometer while shake-to-lock is on.
 */
public class ShakeLockService extends Service implements SensorEventListener {

    private SensorManager sensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ShakeDetector.onSensorChanged(this, event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null keeps this a started-only service: MainActivity's switch starts and stops
        // it, and nothing binds to it.
        return null;
    }
}
