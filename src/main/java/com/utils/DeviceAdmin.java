/*
 * Wraps device-admin checks and requests around the DevicePolicyManager and admin ComponentName
 * kept as static fields on VApp. Each check first guards against either field being null, so the
 * admin counts as inactive until both are set. A request either asks the user in a dialog and then
 * opens the system add-admin screen, or, when the admin is already active, opens that screen
 * directly. Removal drops the admin and then opens the app's settings page.
 */
package com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ara.android.unlockscreen.R;

import com.VApp;

public class DeviceAdmin {

	@SuppressWarnings("unused")
	private static final String TAG = DeviceAdmin.class.getSimpleName();

	public static void requestAdmin(final Activity activity) {
		// Uses request code 1, so the caller's onActivityResult sees the answer under that code.
		requestAdminForResult(activity, 1);
	}

	public static void requestAdminForResult(final Activity activity, final int requestCode) {

		if (!isAdminActive()) {

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(activity.getString(R.string.device_administrator_permission))
					.setCancelable(false)
					.setPositiveButton(activity.getString(R.string.yes),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									Intent intent = new Intent(
											DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
									intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
											VApp.adminComponent);
									intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
											activity.getString(R.string.need_permission));
									// The user's accept or decline comes back to the activity's
									// onActivityResult under requestCode.
									activity.startActivityForResult(intent, requestCode);
								}
							}).setNegativeButton(activity.getString(R.string.no),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						} // public void onClick
					});
			builder.create().show();

		} else {

			// Already active: the Settings DeviceAdminAdd component is launched by explicit name.
			// Any failure, such as that component being absent, is silently ignored.
			try {
				Intent intent_devad = new Intent();
				intent_devad.setComponent(new ComponentName("com.android.settings",
						"com.android.settings.DeviceAdminAdd"));
				intent_devad.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, VApp.adminComponent);
				activity.startActivity(intent_devad);

			} catch (Exception e) {
				// intent hatasi
			}

		} // yoksa
	}

	public static void removeAdminAndOpenSettings(final Context context) {

		if (VApp.devicePolicyManager != null && VApp.adminComponent != null) {
			if (VApp.devicePolicyManager.isAdminActive(VApp.adminComponent)) {
				VApp.devicePolicyManager.removeActiveAdmin(VApp.adminComponent);
			}
		}

		// The app details page opens whether or not an admin was removed, since an active device
		// admin blocks uninstalling from there.
		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.parse("package:" + context.getPackageName());
		intent.setData(uri);
		context.startActivity(intent);
	}

	public static boolean isAdminActive() {
		return VApp.devicePolicyManager != null && VApp.adminComponent != null
				&& VApp.devicePolicyManager.isAdminActive(VApp.adminComponent);
	}

	public static boolean lockScreenIfAdmin() {

		boolean success = false;

		if (VApp.devicePolicyManager != null && VApp.adminComponent != null
				&& VApp.devicePolicyManager.isAdminActive(VApp.adminComponent)) {
			// lockNow locks the device immediately. The method returns false without acting when
			// the manager or component is null or the admin is inactive.
			VApp.devicePolicyManager.lockNow();
			success = true;
		}
		
		return success;
	}

}
