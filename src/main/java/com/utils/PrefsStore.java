/*
 * Stores each preference as its own private app file named by the key, holding the value as text.
 * The typed getters and setters convert through that string. Any I/O or parse failure is
 * swallowed, so reads fall back to the caller's default and failed writes are lost without notice.
 */
package com.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PrefsStore {

	@SuppressWarnings("unused")
	private static final String TAG = PrefsStore.class.getSimpleName();

	public static void putInt(final Context context, final String key, final int value) {
		saveString(context, key, String.valueOf(value));
	}

	public static void saveString(final Context context, final String key, final String value) {

		try {

			// MODE_PRIVATE replaces the file's previous contents, so the latest write wins.
			FileOutputStream f = context.openFileOutput(key, Context.MODE_PRIVATE);
			f.write(value.getBytes());
			f.close();
		} catch (Exception e) {
			// hata
		}
	}

	public static void putBoolean(final Context context, final String key, final boolean value) {
		saveString(context, key, String.valueOf(value));
	}

	public static int getInt(final Context context, final String key, final int defaultValue) {

		String value = getString(context, key, "");

		int out = defaultValue;

		if (!TextUtils.isEmpty(value)) {
			try {
				// Text that is not a valid int leaves defaultValue in place.
				out = Integer.parseInt(value);
			} catch (Exception e) {
			}
		}

		return out;

	}

	public static String getString(final Context context, final String key,
			final String defaultValue) {

		String out = defaultValue;

		try {

			FileInputStream f = context.openFileInput(key);
			String read = "";
			int b = 0;

			// Reads one byte at a time and appends each byte as one char.
			while ((b = f.read()) != -1) {
				read = read + Character.toString((char) b);
			}
			f.close();

			// A missing file, unreadable file or empty file all return defaultValue.
			if (!TextUtils.isEmpty(read)) {
				out = read;
			}

		} catch (Exception e) {
		}

		return out;
	}

	public static boolean getBoolean(final Context context, final String key,
			final boolean defaultValue) {

		String value = getString(context, key, "");

		boolean out = defaultValue;

		if (!TextUtils.isEmpty(value)) {
			try {
				// Boolean.valueOf is true only for "true" in any letter case, so any other
				// non-empty text yields false, not defaultValue.
				out = Boolean.valueOf(value);
			} catch (Exception e) {
			}
		}

		return out;
	}
}
