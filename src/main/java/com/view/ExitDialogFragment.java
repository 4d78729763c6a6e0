/*
 * Exit dialog shown over MainActivity, offering share, rate, a link to the developer's store page,
 * and exit. Each button routes to onClick, which dispatches by view id. Share and rate hand the
 * host activity to AppPromotion.
 */
package com.view;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.utils.AppPromotion;

import ara.android.unlockscreen.R;

@SuppressLint("ValidFragment")
public class ExitDialogFragment extends DialogFragment implements View.OnClickListener {

    private View dialogView;

    private MainActivity activity;


    /**
     * The host is passed in directly instead of being looked up. Both AppPromotion calls and the
     * exit button depend on it being non-null.
     */
    public ExitDialogFragment(MainActivity activity) {
        this.activity = activity;
    }

    private void bindClickListeners() {
        dialogView.findViewById(R.id.share).setOnClickListener(this);
        dialogView.findViewById(R.id.rate).setOnClickListener(this);
        dialogView.findViewById(R.id.more).setOnClickListener(this);
        dialogView.findViewById(R.id.exit).setOnClickListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.dialog_exit, container, true);
        // The title bar has to be dropped before the dialog window shows its content, and
        // onCreateView runs early enough for requestFeature.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        bindClickListeners();
        return dialogView;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the four bound buttons falls through without action.
        switch (v.getId()) {
            case R.id.share:
                AppPromotion.shareApp(activity);
                break;

            case R.id.rate:
                AppPromotion.rateApp(activity);
                break;

            case R.id.more:
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(intent);
                break;

            case R.id.exit:
                // Finishes the whole host activity, not just this dialog.
                activity.finish();
                break;
        }

    }

}
