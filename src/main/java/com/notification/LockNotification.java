/*
 * Keeps a single ongoing notification in step with two conditions: the NOTIF_LOCK_ENABLE
 * preference and an active device admin. updateNotification posts it when both hold and cancels it
 * otherwise. Tapping it sends a LOCK_SCREEN_ACTION_INTENT broadcast for a receiver elsewhere to
 * handle.
 */
package com.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import ara.android.unlockscreen.R;

import com.constants.NotificationIds;
import com.utils.DeviceAdmin;
import com.utils.PrefsStore;

public class LockNotification {

	public static boolean updateNotification(final Context context) {

		boolean success = false;

		if (PrefsStore.getBoolean(context, "NOTIF_LOCK_ENABLE", false) && DeviceAdmin.isAdminActive()) {
			showNotification(context);
			success = true;
		} else {
			cancelNotification(context);
		}

		// Returns true only when the notification was posted, and false when it was cancelled
		// instead.
		return success;
	}

	private static void showNotification(final Context context) {

		final Notification.Builder mBuilder = new Notification.Builder(context);

		mBuilder.setSmallIcon(R.mipmap.ic_launcher);
		mBuilder.setContentTitle(context.getString(R.string.app_name));
		mBuilder.setContentText(context.getString(R.string.notification_screen_lock_message));

		final Intent intent = new Intent();
		intent.setAction("LOCK_SCREEN_ACTION_INTENT");
		// Fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates
		// instead of creating new ones.
		final PendingIntent pIntent = PendingIntent.getBroadcast(context, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pIntent);

		mBuilder.setAutoCancel(false);

		final Notification n = mBuilder.build();

		// Marking the notification ongoing means the user cannot swipe it away; it only leaves
		// through cancelNotification.
		n.flags = Notification.FLAG_ONGOING_EVENT;
		n.priority = Notification.PRIORITY_HIGH;

		final NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Show and cancel share NotificationIds.NOTIFICATION_ID, so each post replaces the
		// previous notification and one cancel removes it.
		mNotificationManager.cancel(NotificationIds.NOTIFICATION_ID);
		mNotificationManager.notify(NotificationIds.NOTIFICATION_ID, n);
	}

	private static void cancelNotification(final Context context) {
		final NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(NotificationIds.NOTIFICATION_ID);
	}

}
