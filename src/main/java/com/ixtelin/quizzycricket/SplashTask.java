/*
 * Runs behind the splash screen: in the background it builds the database helper when the activity
 * says an update is needed, records that in preferences and waits three seconds; on the main
 * thread it then opens the options screen and finishes the splash activity.
 */
package com.ixtelin.quizzycricket;

import android.content.Intent;
import android.os.AsyncTask;
import com.ixtelin.database.DatabaseHelper;

public class SplashTask extends AsyncTask {

    final MainActivity activity;

    public SplashTask (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {

    }

    protected String loadDatabase (String... params) {
        try {
            // needsUpdate and updatePrefs are read from the activity; only this path touches the
            // database.
            if (activity.needsUpdate) {
                activity.database = new DatabaseHelper(activity, "cricket_dadagiri.db");
                activity.prefsEditor = activity.updatePrefs.edit();
                activity.prefsEditor.putString("load", "yes");
                activity.prefsEditor.commit();
            }
            // The 3000 ms sleep runs even when no update is needed, so the splash always lasts at
            // least three seconds.
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is always null, so openOptions never relies on it.
        return null;
    }

    protected void openOptions (String result) {
        Intent intent = new Intent(activity, OptionActivity.class);
        intent.putExtra("soundStatus", activity.soundOn);
        intent.putExtra("startable", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        activity.finish();
    }

    @Override
    protected Object doInBackground (Object[] params) {
        return loadDatabase();
    }

    @Override
    protected void onPostExecute (Object result) {
        openOptions((String)result);
    }
}
