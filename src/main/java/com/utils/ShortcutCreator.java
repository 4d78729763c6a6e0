/*
 * Fills an activity's result with a launcher shortcut named "Lock Now" that uses the app icon and
 * starts LockNowActivity. The caller must still finish the activity for the result to be
 * delivered.
 */
package com.utils;

import android.app.Activity;
import android.content.Intent;

import ara.android.unlockscreen.R;

import com.obrora.LockNowActivity;

public class ShortcutCreator {

	@SuppressWarnings("unused")
	private static final String TAG = ShortcutCreator.class.getSimpleName();

	public static void setShortcutResult(final Activity activity) {

		Intent shortcutIntent = new Intent();

		Intent lockIntent = new Intent(activity, LockNowActivity.class);
		// ACTION_MAIN and FLAG_ACTIVITY_NEW_TASK let the launcher start the activity from outside
		// the app's task.
		lockIntent.setAction(Intent.ACTION_MAIN);
		lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, lockIntent);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Lock Now");

		Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(
				activity, R.mipmap.ic_launcher);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
		activity.setResult(Activity.RESULT_OK, shortcutIntent);
	}

}
