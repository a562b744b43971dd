/*
 * Goes from the menu through the country picker to the format screen and into GameActivity,
 * checking the country index and extras passed at each step. The static
 * GooglePlayServicesUtil.status decides what the format screen does before it starts a game, so
 * tests set it and the After method puts it back. format builds the format screen directly with
 * the extras CountryActivity sends, and assertGame checks the game intent that results.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Choosing the country and the format, up to the start of the game.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryFormatTest {

    /**
     * The status field is static and so outlives a test; without this reset a test that leaves it
     * at update-required would change how the next one behaves.
     */
    @After
    public void servicesBackToAvailable() {
        GooglePlayServicesUtil.status = ConnectionResult.SUCCESS;
    }

    /** The format screen for a country, with the extras that CountryActivity sends. */
    static CricFormatActivity format(int position) {
        Screens.host();
        Intent intent = new Intent(Screens.app(), CricFormatActivity.class)
                .putExtra("position", position).putExtra("soundStatus", true);
        return Robolectric.buildActivity(CricFormatActivity.class, intent).setup().get();
    }

    /**
     * A missing position reads as -1 and a missing soundStatus as false, so an absent extra fails
     * these checks instead of passing by default.
     */
    static void assertGame(Intent game, int position, String format) {
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(position, game.getIntExtra("position", -1));
        assertEquals(format, game.getStringExtra("format"));
        assertTrue(game.getBooleanExtra("soundStatus", false));
    }

    @Test
    public void arrowsWrapBothWaysAndGoOrTheNameOpensTheFormatScreen() {
        OptionActivity menu = Screens.menu(true).get();
        menu.startGameButton.performClick();
        Intent countryIntent = shadowOf(menu).getNextStartedActivity();
        // Built from the exact intent the menu started, so the country screen sees the menu's
        // extras; it opens on Bangladesh.
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, countryIntent).setup().get();
        assertEquals("Bangladesh", country.countryText.getText().toString());

        // Left from Bangladesh gives Australia, then Afganistan, then wraps to Zimbabuwe; one
        // right tap wraps back to Afganistan. The spellings must match the screen's strings
        // exactly.
        String[] left = {"Australia", "Afganistan", "Zimbabuwe"};
        for (String name : left) {
            country.leftImage.performClick();
            // Each change is animated, so the looper runs a second before the text is read.
            Screens.idle(1000);
            assertEquals(name, country.countryText.getText().toString());
        }
        country.rightImage.performClick();
        Screens.idle(1000);
        assertEquals("Afganistan", country.countryText.getText().toString());
        // The flag is checked by drawable resource id through Screens.resourceOf, not only by the
        // name shown.
        assertEquals(R.drawable.flag_afg, Screens.resourceOf(country.countryImage.getDrawable()));

        country.goFrame.performClick();
        CricFormatActivity format = Screens.next(country, CricFormatActivity.class).get();
        // Afganistan, the first name in the order, reaches the format screen as index 0.
        assertEquals(0, format.countryIndex);
        assertEquals(R.drawable.flag_afg, Screens.resourceOf(format.countryImage.getDrawable()));

        // A second screen from the same intent opens on Bangladesh again; tapping the name opens
        // the format screen, and Bangladesh is index 2, after Afganistan 0 and Australia 1.
        ActivityController<CountryActivity> named = Robolectric.buildActivity(CountryActivity.class, countryIntent).setup();
        named.get().countryNameLayout.performClick();
        // The country screen pauses and stops as it hands over to the format screen, and the music
        // must keep playing through that change.
        named.pause().stop();
        assertTrue(BackgroundMusic.player.isPlaying());
        assertEquals(2, Screens.next(named.get(), CricFormatActivity.class).get().countryIndex);
    }

    @Test
    public void eachFormatStartsTheGameWithCountryFormatAndSound() {
        // Buttons and format strings pair by index: the T20 button gives "t20", ODI gives "odi"
        // and Test gives "test".
        int[] buttons = {R.id.linearT20, R.id.linearODI, R.id.linearTest};
        String[] formats = {"t20", "odi", "test"};
        for (int i = 0; i < 3; i++) {
            // A fresh screen for each button, so the intent read back is the only one that screen
            // started.
            CricFormatActivity screen = format(7);
            screen.findViewById(buttons[i]).performClick();
            assertGame(shadowOf(screen).getNextStartedActivity(), 7, formats[i]);
        }
    }

    @Test
    public void outOfDateServicesAskFirstUnlessOfflineOrUnrecoverable() {
        // With update-required, a T20 tap shows the ask dialog instead of starting the game.
        GooglePlayServicesUtil.status = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        CricFormatActivity screen = format(4);
        screen.t20Layout.performClick();
        AlertDialog ask = Screens.dialog();
        assertEquals("Google Play Service is not updated in your device. Do you want to update it?",
                ((TextView) ask.findViewById(R.id.txtDialogBody)).getText().toString());
        // Yes closes the ask dialog, and a different dialog is then showing.
        ask.findViewById(R.id.linearDialogYes).performClick();
        assertNotSame(ask, Screens.dialog());
        assertTrue(Screens.dialog().isShowing());

        screen = format(4);
        screen.t20Layout.performClick();
        // No skips the update and starts the game all the same, with the same extras.
        Screens.dialog().findViewById(R.id.linearDialogNo).performClick();
        assertGame(shadowOf(screen).getNextStartedActivity(), 4, "t20");

        // With status 9 the ODI tap starts the game straight away, without asking.
        GooglePlayServicesUtil.status = 9;
        screen = format(4);
        screen.odiLayout.performClick();
        assertGame(shadowOf(screen).getNextStartedActivity(), 4, "odi");

        GooglePlayServicesUtil.status = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        // Offline, even update-required skips the question, and the Test tap starts the game.
        Screens.offline();
        screen = format(4);
        screen.testLayout.performClick();
        assertGame(shadowOf(screen).getNextStartedActivity(), 4, "test");
    }
}
