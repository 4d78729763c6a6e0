/*
 * Builds the Play Store page link from the running package name, then either offers it as plain
 * text through a share chooser titled with R.string.share or opens it with a view intent.
 */
package com.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ara.android.unlockscreen.R;

public class AppPromotion {

	private static String storeLink(final Activity activity) {
		return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}

	public static void shareApp(final Activity activity) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, storeLink(activity));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}

	public static void rateApp(final Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
	}
}
