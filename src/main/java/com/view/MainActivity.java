/*
 * Wires the settings screen: the admin button hands off to DeviceAdmin, three switches persist
 * their state in PrefsStore and start or stop their feature, and the seek bar stores the shake
 * threshold. A switch change writes its preference before the feature reacts, and the seek bar
 * only writes. Returning from the add-admin screen refreshes the lock notification, and back opens
 * an exit dialog instead of leaving.
 */
package com.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.notification.LockNotification;
import com.obrora.ShakeLockService;
import com.utils.DeviceAdmin;
import com.utils.FloatingButton;
import com.utils.PrefsStore;

import ara.android.unlockscreen.R;

/**
 * The settings screen. Each switch keeps its state in PrefsStore under the key in its tag.
 */
public class MainActivity extends Activity implements CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.admin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceAdmin.requestAdmin(MainActivity.this);
            }
        });

        bindSwitch(R.id.notif_lock, "NOTIF_LOCK_ENABLE");
        bindSwitch(R.id.floating_button, "FLOATING_BUTTON_ENABLE");
        bindSwitch(R.id.shake_lock, "SHAKE_LOCK_ENABLE");

        final SeekBar sensitivity = findViewById(R.id.shake_sensitivity);
        // Restored before the listener is attached, so this setProgress writes nothing back; an
        // unset key shows 1000.
        sensitivity.setProgress(PrefsStore.getInt(this, "shake_thresold", 1000));
        sensitivity.setOnSeekBarChangeListener(this);
    }

    /**
     * The listener is set first, so a switch stored on also turns its feature back on.
     */
    private void bindSwitch(int id, String key) {
        final CompoundButton button = findViewById(id);
        button.setTag(key);
        button.setOnCheckedChangeListener(this);
        button.setChecked(PrefsStore.getBoolean(this, key, false));
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The tag that bindSwitch set supplies the preference key, so the stored value changes
        // before the feature below is updated.
        PrefsStore.putBoolean(this, (String) button.getTag(), isChecked);
        switch (button.getId()) {
            case R.id.notif_lock:
                LockNotification.updateNotification(this);
                break;

            case R.id.floating_button:
                if (isChecked) {
                    FloatingButton.showButton(getApplicationContext());
                } else {
                    FloatingButton.removeButton();
                }
                break;

            case R.id.shake_lock:
                final Intent intent = new Intent(this, ShakeLockService.class);
                if (isChecked) {
                    // Starting a service that is already running only delivers another start to
                    // it, so onCreate, and with it the sensor registration, does not run twice.
                    startService(intent);
                } else {
                    stopService(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add-admin screen has returned: the lock notification follows the admin state.
        LockNotification.updateNotification(this);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; only the dialog's exit button does.
        new ExitDialogFragment(this).show(getFragmentManager(), "exit");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code, as the tests do, are saved just like user
        // drags.
        PrefsStore.putInt(this, "shake_thresold", progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
