/*
 * Opens each secondary screen under Robolectric with the shared background player already running.
 * It checks where back leads and that the music survives screen changes, stops when a screen
 * pauses and plays again when it resumes. Screens.host prepares the app, and
 * BackgroundMusic.startMusic starts the one static player that every assertion reads. The last
 * test builds the separate looping music service on its own.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Back from each screen, the music across screens, and the music service.
 */
@RunWith(RobolectricTestRunner.class)
public class BackAndMusicTest {

    /** Each screen, and where back from it goes. */
    static final Class<?>[][] SCREENS = {
            {InstructionActivity.class, OptionActivity.class},
            {SoundActivity.class, OptionActivity.class},
            {CountryActivity.class, OptionActivity.class},
            {CricFormatActivity.class, CountryActivity.class},
            {GlobalScoreActivity.class, OptionActivity.class},
            {HighScoreOptions.class, OptionActivity.class},
            {HighScoreEach.class, HighScoreOptions.class},
            {HighScoreTest.class, HighScoreOptions.class},
    };

    /**
     * The unchecked cast lets one helper build any class listed in SCREENS as an Activity.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> start(Class<?> screen) {
        // Every screen gets the same extras, with soundStatus true so its music handling is
        // active; a screen that reads none of the others is unaffected by them.
        Intent intent = new Intent(Screens.app(), screen).putExtra("soundStatus", true)
                .putExtra("startable", false).putExtra("position", 3).putExtra("format", "t20");
        // setup takes the screen through create, start and resume, so it is returned in its
        // resumed state.
        return Robolectric.buildActivity((Class<Activity>) screen, intent).setup();
    }

    @Test
    public void backFromEachScreenGoesWhereItsCodeSaysAndTheMusicPlaysOn() {
        Screens.host();
        BackgroundMusic.startMusic();
        for (Class<?>[] screen : SCREENS) {
            ActivityController<Activity> controller = start(screen[0]);
            // onBackPressed is called directly, so what follows shows the screen's own back
            // handling starting the paired screen and finishing itself.
            controller.get().onBackPressed();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(screen[1].getName(), next.getComponent().getClassName());
            assertTrue(controller.get().isFinishing());
            // The screen is torn down before the music check, which shows that leaving a screen
            // for another doesn't stop the shared player; the message names the screen that
            // failed.
            controller.pause().stop().destroy();
            assertTrue(screen[0].getSimpleName(), BackgroundMusic.player.isPlaying());
        }
    }

    @Test
    public void leavingAScreenPausesTheMusicAndComingBackResumesIt() {
        Screens.host();
        BackgroundMusic.startMusic();
        for (Class<?>[] screen : SCREENS) {
            ActivityController<Activity> controller = start(screen[0]);
            // Pausing a screen must stop the player and resuming it must restart it; these
            // controllers are never destroyed, so each stays alive after its turn in the loop.
            controller.pause();
            assertFalse(screen[0].getSimpleName(), BackgroundMusic.player.isPlaying());
            controller.resume();
            assertTrue(screen[0].getSimpleName(), BackgroundMusic.player.isPlaying());
        }
        // The menu built by Screens.menu(true) must follow the same pause and resume rule.
        ActivityController<OptionActivity> menu = Screens.menu(true);
        menu.pause();
        assertFalse(BackgroundMusic.player.isPlaying());
        menu.resume();
        assertTrue(BackgroundMusic.player.isPlaying());
    }

    @Test
    public void musicServiceLoopsWhenStartedAndPausesWhenDestroyed() {
        Screens.host();
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        ServiceController<BackGroundMusic> service = Robolectric.buildService(BackGroundMusic.class).create().startCommand(0, 1);
        assertTrue(service.get().player.isLooping());
        assertTrue(service.get().player.isPlaying());
        // The player object is read again after destroy, and it must be stopped by then.
        service.destroy();
        assertFalse(service.get().player.isPlaying());
    }
}
