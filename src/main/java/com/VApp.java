/*
 * Caches the device policy service and the component naming ScreenLockAdminReceiver in static
 * fields when the process starts; both stay null until onCreate has run.
 */
package com;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.obrora.ScreenLockAdminReceiver;

public class VApp extends Application {

    public static DevicePolicyManager devicePolicyManager;
    public static ComponentName adminComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, ScreenLockAdminReceiver.class);
    }
}
