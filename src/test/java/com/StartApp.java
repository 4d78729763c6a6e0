/*
 * Resolves the launcher activity through the package manager instead of naming a class, builds it
 * through create, start and resume, and prints the application class, activity class and title. It
 * then walks the content view tree depth first: switches print their text and on or off, other
 * text views their text, seek bars their progress out of their maximum, while groups print nothing
 * themselves and only recurse.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: the application and launcher activity that the
 * manifest names, then prints what the main screen shows. Run only by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println(app.getClass().getName() + " started " + screen.getClass().getName()
                + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        final String name = view.getClass().getSimpleName();
        // CompoundButton is a TextView subclass, so it must be tested first; otherwise switches
        // would print without their state.
        if (view instanceof CompoundButton) {
            final CompoundButton button = (CompoundButton) view;
            System.out.println(name + " \"" + button.getText() + "\": " + (button.isChecked() ? "on" : "off"));
        } else if (view instanceof TextView) {
            System.out.println(name + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof SeekBar) {
            final SeekBar bar = (SeekBar) view;
            System.out.println(name + ": " + bar.getProgress() + " of " + bar.getMax());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
