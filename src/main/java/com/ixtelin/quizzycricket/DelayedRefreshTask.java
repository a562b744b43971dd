/*
 * Waits 1.3 seconds on a background thread and then, back on the UI thread, calls
 * showCorrectAnswer on the GameActivity it was built with.
 */
package com.ixtelin.quizzycricket;

import android.os.AsyncTask;

class DelayedRefreshTask extends AsyncTask
{
    final GameActivity activity;

    DelayedRefreshTask ( GameActivity act )
    {
        activity = act;
    }

    @Override
    protected void onPreExecute()
    {
    }

    protected String sleepDelay(Boolean... params)
    {
        try
        {
            // An exception from the sleep is only printed, so the task still returns normally and
            // the callback still runs.
            Thread.sleep( 1300 );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    protected void onDelayFinished(String result)
    {
        activity.showCorrectAnswer();
    }

    @Override
    protected Object doInBackground( Object[] params )
    {
        // Called with no arguments, so anything passed to execute is ignored.
        return sleepDelay();
    }

    @Override
    protected void onPostExecute( Object result )
    {
        onDelayFinished((String) result);
    }
}
