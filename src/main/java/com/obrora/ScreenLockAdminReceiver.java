package com.obrora;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that VApp.adminComponent names; its policy (force-lock) is xml/device_admin.
 */
public class ScreenLockAdminReceiver extends DeviceAdminReceiver {
}
