/*
 * Invisible activity that passes itself to ShortcutCreator.setShortcutResult and then finishes at
 * once, so it never shows a screen of its own.
 */
package com.obrora;

import android.app.Activity;
import android.os.Bundle;

import com.utils.ShortcutCreator;

public class ShortCutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShortcutCreator.setShortcutResult(this);
        finish();
    }
}
