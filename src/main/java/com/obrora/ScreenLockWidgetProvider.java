/*
 * Home-screen widget whose button sends a broadcast that this provider itself catches to lock the
 * screen. onUpdate gives each widget a click PendingIntent from buildLockIntent. When that
 * broadcast arrives, onReceive matches the custom action string and calls
 * DeviceAdmin.lockScreenIfAdmin.
 */
package com.obrora;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.utils.DeviceAdmin;

import ara.android.unlockscreen.R;

public class ScreenLockWidgetProvider extends AppWidgetProvider {

    private static final String TAG = ScreenLockWidgetProvider.class.getSimpleName();

    /**
     * The intent carries only the custom action and no explicit component. Request code 1 with
     * FLAG_UPDATE_CURRENT makes repeated calls reuse the same PendingIntent instead of creating
     * another.
     */
    public static PendingIntent buildLockIntent(Context context) {
        final Intent intent = new Intent();
        intent.setAction("LOCK_SCREEN_ACTION_INTENT");
        return PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void updateWidget(Context context, RemoteViews remoteViews) {
        final ComponentName componentName = new ComponentName(context,
                ScreenLockWidgetProvider.class);
        final AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context);
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every other broadcast, including the widget updates that super dispatches, skips the
        // lock.
        if ("LOCK_SCREEN_ACTION_INTENT".equals(intent.getAction())) {
            DeviceAdmin.lockScreenIfAdmin();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        for (int widgetId : appWidgetIds) {
            final RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(), R.layout.widget_screen_lock);

            remoteViews.setOnClickPendingIntent(R.id.screen_lock_btn,
                    buildLockIntent(context));

            // Applies the views to every instance of this provider by component name; the next
            // call applies them to this widget id as well.
            updateWidget(context, remoteViews);

            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

}
