package android.support.v4.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's dialog fragment: hands on to the framework DialogFragment.
 */
public class g extends DialogFragment {

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** The fragment's dialog. */
    public Dialog a() {
        return getDialog();
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
