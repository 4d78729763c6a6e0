/*
 * Holds the single id the lock notification is posted under.
 */
package com.constants;

public class NotificationIds {

	public static final int NOTIFICATION_ID = 1;
}
