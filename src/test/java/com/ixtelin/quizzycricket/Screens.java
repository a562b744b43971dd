/*
 * Shared setup for the screen tests. host() prepares Robolectric's media player shadow and the
 * app's music player, menu() opens OptionActivity with the splash's extras, and next() turns the
 * intent an activity last started into that screen. dialog(), offline() and resourceOf() read or
 * change Robolectric shadow state held in static or application-wide objects, so what they see
 * depends on call order within one test.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * What the screen tests share: the host's media info, the menu as the splash opens it, the next
 * screen that one asks for, and the dialog shown last.
 */
final class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The host's part, and the music player that MainActivity makes at launch. The sounds last an
     * hour, as a looping player that reaches its end under Robolectric never lets the looper idle.
     */
    static void host() {
        // Every data source reports a one-hour duration (3,600,000 ms) and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        new BackgroundMusic(app());
    }

    /** The menu, started with the extras that the splash sends. */
    static ActivityController<OptionActivity> menu(boolean sound) {
        host();
        Intent intent = new Intent(app(), OptionActivity.class)
                .putExtra("soundStatus", sound).putExtra("startable", true);
        return Robolectric.buildActivity(OptionActivity.class, intent).setup();
    }

    /** Starts the screen that `from` asked for, after checking that it is of the given type. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity gives the next one or null. A null then fails here with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks that fall due within that many milliseconds on the paused
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AlertDialog dialog() {
        // Returns only the newest alert dialog; one opened by a later tap replaces it here.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
    }

    static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
