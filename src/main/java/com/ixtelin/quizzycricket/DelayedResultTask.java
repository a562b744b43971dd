/*
 * Waits 1.3 seconds off the UI thread, then reports a question result to the GameActivity: code 1
 * when the Boolean given to execute is true, code 0 otherwise.
 */
package com.ixtelin.quizzycricket;

import android.os.AsyncTask;

class DelayedResultTask extends AsyncTask
{
    /**
     * Written on the background thread in sleepDelay and read afterwards on the UI thread in
     * reportResult.
     */
    boolean success;
    final GameActivity activity;

    DelayedResultTask ( GameActivity act )
    {
        activity = act;
    }

    @Override
    protected void onPreExecute()
    {
    }

    protected String sleepDelay(Boolean... correctAnswer)
    {
        // The one Boolean that execute passes says whether the answer was right.
        success = correctAnswer[0];

        try
        {
            Thread.sleep( 1300 );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    protected void reportResult(String result)
    {
        if ( success )
        {
            activity.showQuestionResult(1);
        }
        else
        {
            activity.showQuestionResult(0);
        }
    }

    @Override
    protected Object doInBackground( Object[] params )
    {
        // Only params[0] is read, so execute must pass a Boolean first. No argument throws an
        // index exception, and a null fails when it is unboxed into success.
        return sleepDelay( (Boolean) params[0] );
    }

    @Override
    protected void onPostExecute( Object result )
    {
        reportResult((String) result);
    }
}
