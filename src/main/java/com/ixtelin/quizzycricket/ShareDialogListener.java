/*
 * Builds and shows a two-option share dialog from the options screen, reusing the score_type
 * layout with its text replaced. The two panels get FacebookPageListener and
 * MeetDevelopersListener, which reach the options screen through this object's activity field. The
 * menu flag is checked but not cleared, so the options screen stays usable while the dialog is
 * open.
 */
package com.ixtelin.quizzycricket;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows different share options.
 */
class ShareDialogListener implements View.OnClickListener {
    /**
     * Read by the two child listeners through their parent field.
     */
    final OptionActivity activity;

    ShareDialogListener (OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View view) {
        if (activity.menuActive) {
            if (activity.soundOn) {
                activity.clickPlayer.release();
                activity.clickPlayer = MediaPlayer.create(activity, R.raw.move);
                activity.clickPlayer.start();
            }
            // Shows layout with Facebook options.
            View layout = LayoutInflater.from(activity).inflate(R.layout.score_type, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Cancelable, so back or a tap outside closes the dialog.
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.setView(layout, 0, 0, 0, 0);
            dialog.show();

            // The layout's ids are named for score types; here the global panel becomes the
            // developers option and the local panel the page-like option.
            LinearLayout meetDevelopersPanel = (LinearLayout) layout.findViewById(R.id.linearGlobal);
            LinearLayout facebookPanel = (LinearLayout) layout.findViewById(R.id.linearLocal);
            TextView title = (TextView) layout.findViewById(R.id.txtTitle);
            TextView meetDevelopersText = (TextView) layout.findViewById(R.id.txtGlobal);
            TextView facebookText = (TextView) layout.findViewById(R.id.txtLocal);
            // typeface comes from the options screen, so the dialog text matches its style.
            title.setTypeface(activity.typeface, Typeface.BOLD);
            meetDevelopersText.setTypeface(activity.typeface, Typeface.BOLD);
            facebookText.setTypeface(activity.typeface, Typeface.BOLD);
            title.setText("Facebook");
            facebookText.setText("Like and Feedback");
            meetDevelopersText.setText("Meet Developers");
            // The listeners hold this object, not the dialog, so neither option closes the dialog
            // when tapped.
            facebookPanel.setOnClickListener(new FacebookPageListener(this));
            meetDevelopersPanel.setOnClickListener(new MeetDevelopersListener(this));
        }
    }
}
