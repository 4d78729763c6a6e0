/*
 * Turns accelerometer events into a lock request when the summed acceleration changes fast enough.
 * Static fields keep the previous sample and its time between calls.
 */
package com.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class ShakeDetector {

	private static final String TAG = ShakeDetector.class.getSimpleName();
	private static long lastUpdate = -1;
	private static float accelX, accelY, accelZ, lastAccelX, lastAccelY, lastAccelZ;

	public static void onSensorChanged(final Context context, final SensorEvent event) {

		final int shakeSensitivityPref = PrefsStore.getInt(context, "shake_thresold", 1000);

		final int shakeSensitivity;

		// The shake_thresold preference, default 1000, is raised to at least 500.
		if (shakeSensitivityPref >= 500) {
			shakeSensitivity = shakeSensitivityPref;
		} else {
			shakeSensitivity = 500;
		}

		Sensor mySensor = event.sensor;
		float[] values = event.values;

		if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			long curTime = System.currentTimeMillis();

			// Samples less than about 100 ms apart are skipped. On the first call lastUpdate is
			// -1, so the huge interval makes speed near zero and only seeds the last values.
			if ((curTime - lastUpdate) > 100) {

				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;

				accelX = values[0];
				accelY = values[1];
				accelZ = values[2];

				// For example, the axis sum changing by 20 over 125 ms gives 20 / 125 * 10000 =
				// 1600, above the default 1000.
				float speed = Math.abs(accelX + accelY + accelZ - lastAccelX - lastAccelY
						- lastAccelZ)
						/ diffTime * 10000;

				if (speed > shakeSensitivity) {
					DeviceAdmin.lockScreenIfAdmin();
				}

				lastAccelX = accelX;
				lastAccelY = accelY;
				lastAccelZ = accelZ;
			}
		}
	}
}
