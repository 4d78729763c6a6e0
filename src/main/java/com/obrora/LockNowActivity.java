/*
 * Invisible activity that locks the screen through DeviceAdmin when admin rights are active, and
 * otherwise calls removeAdminAndOpenSettings.
 */
package com.obrora;

import android.app.Activity;
import android.os.Bundle;

import com.utils.DeviceAdmin;

public class LockNowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceAdmin.isAdminActive()) {
            DeviceAdmin.lockScreenIfAdmin();
        } else {
            DeviceAdmin.removeAdminAndOpenSettings(this);
        }
        // Both branches close the activity immediately.
        finish();
    }
}
