/*
 * Launches the app as a device does, from the package's launcher intent, and follows
 * MainActivity's splash into OptionActivity. launch installs a media info provider and a paused
 * AsyncTask executor, runs the splash task and the main looper, then builds the menu from the
 * intent the splash started. The tests check that the first launch built the database, marked it
 * in preferences and started the music, or that a stored sound-off setting keeps the music from
 * starting. printTexts walks the view tree and prints every text shown.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: launches MainActivity from its launcher intent, as a device would, lets the splash
 * run, and opens the main menu that it asks for, printing the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the app and returns the screen that the splash opens. */
    static Activity launch() {
        // The host's part: media info for the raw sounds, and an executor for the splash task.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // AsyncTask work waits in this executor, so the splash task doesn't run until runAll
        // below.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Context context = RuntimeEnvironment.getApplication();
        // The package's own launcher intent gives the splash the action and categories a real
        // launch carries.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The background task runs first and the main looper after it, so the task's completion
        // callback runs and the splash starts the next screen.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The menu is built from the splash's own intent, so it gets whatever extras the splash
        // set.
        return Robolectric.buildActivity(OptionActivity.class, next).setup().get();
    }

    static void printTexts(View view) {
        // Any TextView is printed, buttons included since they extend it, and every ViewGroup is
        // walked into; other views print nothing.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void firstLaunchBuildsTheDatabaseAndOpensTheMenuWithMusic() {
        OptionActivity menu = (OptionActivity) launch();
        System.out.println("Screen reached: " + menu.getClass().getSimpleName());
        printTexts(menu.getWindow().getDecorView());

        Context context = RuntimeEnvironment.getApplication();
        // Reading with the default "no" means a missing flag fails the check.
        assertEquals("yes", context.getSharedPreferences("database_update_dadagiri_cricket", 0).getString("load", "no"));
        assertTrue(context.getDatabasePath("cricket_dadagiri.db").exists());
        assertTrue(menu.soundOn);
        assertTrue(BackgroundMusic.player.isPlaying());
    }

    @Test
    public void storedSoundOffReachesTheMenuAndNoMusicStarts() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before launch reads it.
        context.getSharedPreferences("dadagiri_sound", 0).edit().putBoolean("soundStatus", false).commit();
        OptionActivity menu = (OptionActivity) launch();
        assertFalse(menu.soundOn);
        assertFalse(BackgroundMusic.player.isPlaying());
    }
}
