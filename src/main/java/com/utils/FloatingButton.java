/*
 * Shows one draggable overlay of the launcher icon, kept in static fields so repeated showButton
 * calls reuse the same view. showButton adds it as a phone-type, non-focusable window only when it
 * is not already shown. Its touch listener moves the window with the finger, or on a quick tap
 * calls DeviceAdmin.lockScreenIfAdmin. removeButton takes the overlay down.
 */
package com.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import ara.android.unlockscreen.R;

public class FloatingButton {

	@SuppressWarnings("unused")
	private static final String TAG = FloatingButton.class.getSimpleName();

	private static ImageView button = null;
	/**
	 * Time of the last ACTION_DOWN, which ACTION_UP compares against to tell a tap from a long
	 * press.
	 */
	private static long lastClickTime = -1;

	public static void removeButton() {

		// Removal only happens while the view is attached and visible, so a second call does
		// nothing.
		if (button != null && button.getContext() != null && button.isShown()) {

			WindowManager wm = (WindowManager) button.getContext().getSystemService(
					Context.WINDOW_SERVICE);
			wm.removeViewImmediate(button);
		}
	}

	public static void showButton(final Context applicationContext) {

		if (button == null) {
			button = new ImageView(applicationContext);
			button.setClickable(true);
			button.setMaxWidth(40);
			button.setMaxHeight(40);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				button.setImageDrawable(applicationContext.getResources().getDrawable(
						R.mipmap.ic_launcher, null));
			} else {
				button.setImageDrawable(applicationContext.getResources().getDrawable(
						R.mipmap.ic_launcher));
			}
		}

		if (!button.isShown()) {

			// Fresh params start at offset 0,0, so each new showing begins there rather than at
			// the last dragged position.
			final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSLUCENT);

			params.setTitle("");

			final WindowManager windowManager = (WindowManager) applicationContext
					.getSystemService(Context.WINDOW_SERVICE);
			windowManager.addView(button, params);

			button.setOnTouchListener(new View.OnTouchListener() {

				private int startX;
				private int startY;
				private float startRawX;
				private float startRawY;

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:

							startX = params.x;
							startY = params.y;

							startRawX = event.getRawX();
							startRawY = event.getRawY();

							lastClickTime = System.currentTimeMillis();

							break;

						case MotionEvent.ACTION_UP:
							// A press released within 200 ms counts as a tap even if the finger
							// moved, and locks the screen when the admin is active.
							if ((System.currentTimeMillis() - lastClickTime) < 200) {
								DeviceAdmin.lockScreenIfAdmin();
							}
							break;

						case MotionEvent.ACTION_MOVE:

							// The new offset is the start offset plus raw finger travel. For
							// example, start (0,0), down at raw (100,200) and now at (130,190)
							// gives (30,-10).
							final int endX = startX + (int) (event.getRawX() - startRawX);
							final int endY = startY + (int) (event.getRawY() - startRawY);

							params.x = endX;
							params.y = endY;

							windowManager.updateViewLayout(button, params);

							break;
					}

					// Returning false leaves each event unconsumed.
					return false;
				}

			});
		}
	}

}
