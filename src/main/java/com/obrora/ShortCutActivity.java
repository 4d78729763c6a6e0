package com.obrora;

import android.os.Bundle;
import android.support.v7.app.c;

import com.utils.ShortcutCreator;

public class ShortCutActivity extends c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the shortcut result back to the launcher before closing.
        ShortcutCreator.setShortcutResult(this);
        finish();
    }
}
