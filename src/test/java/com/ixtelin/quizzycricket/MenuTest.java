/*
 * Exercises the main menu's own buttons under Robolectric: paging the instruction screen, toggling
 * the sound, opening the store and social pages, and the quit prompt. Each test builds the menu
 * with Screens.menu(true). It then follows the intent started with Screens.next, or reads the
 * dialog shown with Screens.dialog.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * What the menu does on its own: instructions, sound, rate, Facebook and quit.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void instructionsPageThroughAllSeventeenTextsThenWrap() {
        OptionActivity menu = Screens.menu(true).get();
        menu.instructionsButton.performClick();
        InstructionActivity screen = Screens.next(menu, InstructionActivity.class).get();
        String first = screen.instructionText.getText().toString();
        Set<String> seen = new HashSet<String>();
        seen.add(first);
        // Sixteen Next taps move from page 1 to page 17, and the set of texts seen proves all
        // seventeen differ.
        for (int page = 1; page < 17; page++) {
            assertEquals("Next", screen.nextText.getText().toString());
            screen.nextButton.performClick();
            // Page changes animate, so a second passes before the new text is read.
            Screens.idle(1000);
            seen.add(screen.instructionText.getText().toString());
        }
        assertEquals(17, seen.size());
        // The last page shows the closing text, and the button then reads From Beginning.
        assertEquals("Enjoy the game", screen.instructionText.getText().toString());
        assertEquals("From Beginning", screen.nextText.getText().toString());

        // One more tap wraps to the first page, and the button reads Next again.
        screen.nextButton.performClick();
        Screens.idle(1000);
        assertEquals(first, screen.instructionText.getText().toString());
        assertEquals("Next", screen.nextText.getText().toString());
    }

    @Test
    public void soundBoxAndLabelEachFlipTheMusicAndStoreIt() {
        OptionActivity menu = Screens.menu(true).get();
        menu.soundButton.performClick();
        SoundActivity screen = Screens.next(menu, SoundActivity.class).get();
        assertEquals("ON", screen.soundStateText.getText().toString());
        assertEquals(R.drawable.sound_on, Screens.resourceOf(screen.soundStateBox.getBackground()));

        // The box turns it off and on, then the label does.
        boolean[] expected = {false, true, false, true};
        // expected holds the state after each tap, off, on, off, on; taps 0 and 1 hit the box, and
        // taps 2 and 3 the label.
        for (int tap = 0; tap < 4; tap++) {
            (tap < 2 ? screen.soundStateBox : screen.soundStateLabel).performClick();
            assertEquals(expected[tap] ? "ON" : "OFF", screen.soundStateText.getText().toString());
            assertEquals(expected[tap] ? R.drawable.sound_on : R.drawable.sound_off,
                    Screens.resourceOf(screen.soundStateBox.getBackground()));
            assertEquals(expected[tap], BackgroundMusic.player.isPlaying());
            // The default passed is the opposite of the expected value, so a missing key fails
            // instead of passing.
            assertEquals(expected[tap], Screens.app().getSharedPreferences("dadagiri_sound", 0).getBoolean("soundStatus", !expected[tap]));
        }
    }

    @Test
    public void rateOpensTheStorePageAndFacebookOffersBothPages() {
        OptionActivity menu = Screens.menu(true).get();
        // Rate starts a view intent for the store listing of this package.
        menu.rateButton.performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ixtelin.quizzycricket", rate.getDataString());

        // The social dialog offers two buttons, each starting a view intent for a different page.
        menu.facebookButton.performClick();
        AlertDialog dialog = Screens.dialog();
        assertEquals("Facebook", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        dialog.findViewById(R.id.linearLocal).performClick();
        assertEquals("https://social.example/app-page", shadowOf(menu).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.linearGlobal).performClick();
        assertEquals("https://social.example/developer-page", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeQuittingAndCancelCloses() {
        OptionActivity menu = Screens.menu(true).get();
        // Back shows a quit prompt instead of closing, and No closes the prompt while the menu
        // keeps running.
        menu.onBackPressed();
        AlertDialog dialog = Screens.dialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to quit right now?",
                ((TextView) dialog.findViewById(R.id.txtDialogBody)).getText().toString());
        dialog.findViewById(R.id.linearDialogNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }
}
