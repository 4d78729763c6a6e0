package com.obrora;

import android.os.Bundle;
import android.support.v7.app.c;

import com.utils.DeviceAdmin;

public class LockNowActivity extends c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking needs active device admin; without it the user is sent to settings instead.
        if (DeviceAdmin.isAdminActive()) {
            DeviceAdmin.lockScreenIfAdmin();
        } else {
            DeviceAdmin.removeAdminAndOpenSettings(this);
        }
        // Runs in both branches, so this activity never stays visible.
        finish();
    }
}
