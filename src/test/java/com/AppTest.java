/*
 * Drives the app under Robolectric through its entry points: the launcher intent, admin button,
 * lock-now and shortcut activities, widget, notification switch, floating button, shake service
 * and exit dialog. The helpers make the policy shadow treat VApp.adminComponent as an active
 * admin, read the keyguard shadow to see whether the screen got locked, and run queued main-looper
 * work before assertions. Tests that expect a lock call adminOn first; the lock-now and
 * notification tests also check that nothing locks or shows without it.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.constants.NotificationIds;
import com.obrora.LockNowActivity;
import com.obrora.ScreenLockWidgetProvider;
import com.obrora.ShakeLockService;
import com.obrora.ShortCutActivity;
import com.utils.PrefsStore;
import com.utils.ShakeDetector;
import com.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import ara.android.unlockscreen.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Gives every locking path the active-admin state it needs.
     */
    private static void adminOn() {
        shadowOf(VApp.devicePolicyManager).setActiveAdmin(VApp.adminComponent);
    }

    /**
     * The keyguard shadow starts unlocked, so true means an action in this test locked it.
     */
    private static boolean locked() {
        return getApplication().getSystemService(KeyguardManager.class).isKeyguardLocked();
    }

    /**
     * Runs tasks queued on the main looper, such as dialog dismissals and pending-intent
     * deliveries, before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The returned activity has been created and resumed, so bindSwitch has already applied the
     * stored preferences.
     */
    private static MainActivity mainScreen() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void launcherStartsAppAndMainScreenShowsStoredSettings() throws Exception {
        final VApp app = (VApp) getApplication();
        // Stored before the activity is built, so the screen must show them: shake switch on,
        // notification switch at its default off, bar at 1500 rather than the default 1000.
        PrefsStore.putBoolean(app, "SHAKE_LOCK_ENABLE", true);
        PrefsStore.putInt(app, "shake_thresold", 1500);
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.shake_lock)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.notif_lock)).isChecked());
        assertEquals(1500, ((SeekBar) activity.findViewById(R.id.shake_sensitivity)).getProgress());
        // DeviceAdminInfo takes a ResolveInfo, so the receiver info with its metadata is wrapped
        // in one to prove the declared policy includes force-lock.
        final ResolveInfo admin = new ResolveInfo();
        admin.activityInfo = app.getPackageManager().getReceiverInfo(VApp.adminComponent, PackageManager.GET_META_DATA);
        assertTrue(new DeviceAdminInfo(app, admin).usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
    }

    @Test
    public void adminButtonAsksThenStartsAddAdminScreenAndResultUpdatesNotification() {
        final MainActivity activity = mainScreen();
        // Without admin, the button first shows a confirmation dialog.
        activity.findViewById(R.id.admin).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button must dismiss the dialog and start no activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.admin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button starts the add-admin screen for a result, carrying
        // VApp.adminComponent as the admin extra.
        final Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(VApp.adminComponent, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The preference and admin are set before the result is delivered, so the notification can
        // only appear if onActivityResult refreshes it.
        PrefsStore.putBoolean(activity, "NOTIF_LOCK_ENABLE", true);
        adminOn();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertNotNull(shadowOf(getApplication().getSystemService(NotificationManager.class)).getNotification(NotificationIds.NOTIFICATION_ID));
    }

    @Test
    public void adminButtonWithAdminActiveOpensSettingsAdminPage() {
        // With admin already active, no dialog is clicked, yet the click must open the system
        // settings' device admin page directly.
        adminOn();
        final MainActivity activity = mainScreen();
        activity.findViewById(R.id.admin).performClick();
        assertEquals("com.android.settings.DeviceAdminAdd",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockNowOpensAppDetailsSettingsWithoutAdminAndLocksWithIt() {
        // Without admin, LockNowActivity must send the user to this app's details page, leave the
        // screen unlocked and finish.
        final LockNowActivity withoutAdmin = Robolectric.setupActivity(LockNowActivity.class);
        final Intent next = shadowOf(withoutAdmin).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + withoutAdmin.getPackageName(), next.getDataString());
        assertFalse(locked());
        assertTrue(withoutAdmin.isFinishing());

        // A second launch with admin must finish as well, this time locking.
        adminOn();
        assertTrue(Robolectric.setupActivity(LockNowActivity.class).isFinishing());
        assertTrue(locked());
    }

    @Test
    public void shortcutResultIsLockNowForLockNowActivity() {
        final ShortCutActivity activity = Robolectric.buildActivity(ShortCutActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        final Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Lock Now", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // Resolving the shortcut intent through the package manager checks that it reaches
        // LockNowActivity, whatever form the intent takes.
        final Intent lock = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(LockNowActivity.class.getName(),
                activity.getPackageManager().resolveActivity(lock, 0).activityInfo.name);
    }

    @Test
    public void widgetButtonLocks() {
        adminOn();
        final AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
        // createWidget inflates the given layout for the provider, and its lock button must lock
        // once the main looper has run.
        final int id = shadowOf(manager).createWidget(ScreenLockWidgetProvider.class, R.layout.widget_screen_lock);
        shadowOf(manager).getViewFor(id).findViewById(R.id.screen_lock_btn).performClick();
        idle();
        assertTrue(locked());
    }

    @Test
    public void notificationSwitchShowsLockingNotificationOnlyWithAdmin() throws Exception {
        final ShadowNotificationManager shown = shadowOf(getApplication().getSystemService(NotificationManager.class));
        final CompoundButton toggle = mainScreen().findViewById(R.id.notif_lock);
        // Without admin, switching on must post nothing.
        toggle.setChecked(true);
        assertEquals(0, shown.size());

        // Switched off first because setChecked(true) on an already checked switch fires no
        // change, and the refresh has to run again with admin on.
        toggle.setChecked(false);
        adminOn();
        toggle.setChecked(true);
        final Notification notification = shown.getNotification(NotificationIds.NOTIFICATION_ID);
        // Exactly the ongoing flag is expected, so the notification cannot be swiped away and
        // carries no other flags.
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags);
        // Sending the content intent and then running the looper must lock the screen.
        notification.contentIntent.send();
        idle();
        assertTrue(locked());

        // Switching off must remove the notification again.
        toggle.setChecked(false);
        assertEquals(0, shown.size());
    }

    @Test
    public void floatingSwitchShowsButtonThatDragsAndLocksOnTap() {
        adminOn();
        final CompoundButton toggle = mainScreen().findViewById(R.id.floating_button);
        toggle.setChecked(true);
        final WindowManager windowManager = getApplication().getSystemService(WindowManager.class);
        // The floating button is taken to be the last view added to the window manager.
        final List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        final View button = views.get(views.size() - 1);
        assertTrue(button.isShown());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 50, 0));
        // The expected 30 and 40 equal the drag deltas, 40 - 10 and 50 - 10, and a move on its own
        // must not lock.
        assertEquals(30, ((WindowManager.LayoutParams) button.getLayoutParams()).x);
        assertEquals(40, ((WindowManager.LayoutParams) button.getLayoutParams()).y);
        assertFalse(locked());
        // The up event must lock even though the finger moved first.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 50, 0));
        assertTrue(locked());

        // Switching off must remove the view, so it no longer shows.
        toggle.setChecked(false);
        assertFalse(button.isShown());
    }

    @Test
    public void shakeAboveSensitivityFloorLocks() throws Exception {
        adminOn();
        final SensorManager sensors = getApplication().getSystemService(SensorManager.class);
        // An accelerometer is added before the service asks for the default sensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        final MainActivity activity = mainScreen();
        // Under the floor of 500: the weak shake below must not lock.
        ((SeekBar) activity.findViewById(R.id.shake_sensitivity)).setProgress(0);
        // The bar writes its value through onProgressChanged, so the preference already holds 0.
        assertEquals(0, PrefsStore.getInt(activity, "shake_thresold", -1));

        ((CompoundButton) activity.findViewById(R.id.shake_lock)).setChecked(true);
        // startService is only recorded here, so the service is built and created by hand from the
        // recorded intent.
        final Intent started = shadowOf(getApplication()).getNextStartedService();
        final ServiceController<ShakeLockService> service =
                Robolectric.buildService(ShakeLockService.class, started).create();
        // Even with the bar at 0, readings of 0 and 1 on every axis must stay below the floor,
        // while 100 on every axis must lock.
        shake(sensors, 0);
        shake(sensors, 1);
        assertFalse(locked());
        shake(sensors, 100);
        assertTrue(locked());

        ((CompoundButton) activity.findViewById(R.id.shake_lock)).setChecked(false);
        // stopService is only recorded as well, so the test destroys the service itself and then
        // checks that its listener is gone.
        assertEquals(started.getComponent(), shadowOf(getApplication()).getNextStoppedService().getComponent());
        service.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        // Each sensor event reads the sensitivity; the file it opens must be closed again.
        final FileInputStream[] opened = new FileInputStream[1];
        // The wrapper keeps the stream that ShakeDetector opens; an invalid descriptor afterwards
        // shows it was closed.
        ShakeDetector.onSensorChanged(new ContextWrapper(activity) {
            @Override
            public FileInputStream openFileInput(String name) throws FileNotFoundException {
                return opened[0] = super.openFileInput(name);
            }
        }, SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[3]).build());
        assertFalse(opened[0].getFD().valid());
    }

    private static void shake(SensorManager sensors, float value) throws InterruptedException {
        // Each reading is sent after a 150 ms real-time pause and carries the same value on all
        // three axes.
        Thread.sleep(150);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {value, value, value}).build());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsShareRateShowMoreAndExit() {
        final MainActivity activity = mainScreen();
        activity.onBackPressed();
        idle();
        final View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("exit"))
                .getDialog().getWindow().getDecorView();
        // Built exactly as AppPromotion.storeLink builds it, so share and rate must carry this
        // exact page link.
        final String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        // Share must start a chooser whose wrapped send intent carries the link as text.
        dialog.findViewById(R.id.share).performClick();
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(storeLink, share.getStringExtra(Intent.EXTRA_TEXT));

        dialog.findViewById(R.id.rate).performClick();
        // Rate must open the same link.
        assertEquals(storeLink, shadowOf(activity).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.more).performClick();
        // More only needs to point at a developer page on the store.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/developer"));

        // Exit is the dialog button that finishes the activity.
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
