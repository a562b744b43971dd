/*
 * Drives the High Score path from the menu under Robolectric. scoreType builds a fresh menu
 * through Screens, taps High Score, then taps Local or Global in the newest dialog, and
 * Screens.next starts whichever screen that tap asked for. Local scores are seeded into the
 * cricket_score preferences before the menu opens. Global scores run against the Play services
 * stubs, whose static availability status is shared by every test and is put back to SUCCESS after
 * each one.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Local and global scores, from the menu's High Score entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    /**
     * Without this reset, the SERVICE_MISSING set by one test would stay in the static field and
     * change every later global-score test.
     */
    @After
    public void servicesBackToAvailable() {
        GooglePlayServicesUtil.status = ConnectionResult.SUCCESS;
    }

    /** The menu's score dialog, with Local or Global tapped. */
    static OptionActivity scoreType(int entry) {
        OptionActivity menu = Screens.menu(true).get();
        menu.highScoreButton.performClick();
        // Screens.dialog returns only the newest alert dialog, so this must come right after the
        // High Score click that opened it.
        Screens.dialog().findViewById(entry).performClick();
        return menu;
    }

    static HighScoreOptions localScores() {
        // Each call builds a new menu, because Screens.next consumes the started intent and one
        // menu can hand over only one screen.
        return Screens.next(scoreType(R.id.linearLocal), HighScoreOptions.class).get();
    }

    @Test
    public void localScoresShowTheStoredScoreFlagAndColourOrNoneYet() {
        // Each value is the score, an underscore, then a number that picks the flag and colour.
        // Here 5 gives flag_india in #B82500 and 16 gives flag_zimba. No odi or test_2 key is
        // stored, so those show 0/0.
        Screens.app().getSharedPreferences("cricket_score", 0).edit()
                .putString("t20", "57/3_5").putString("test_1", "120/10_16").commit();

        HighScoreOptions options = localScores();
        options.t20Layout.performClick();
        HighScoreEach t20 = Screens.next(options, HighScoreEach.class).get();
        assertEquals("57/3", t20.scoreText.getText().toString());
        assertEquals(R.drawable.flag_india, Screens.resourceOf(t20.scoreImage.getDrawable()));
        assertEquals(Color.parseColor("#B82500"), t20.scoreText.getCurrentTextColor());

        options = localScores();
        options.odiLayout.performClick();
        HighScoreEach odi = Screens.next(options, HighScoreEach.class).get();
        // There is no odi key, so the score falls back to 0/0 and no flag drawable is set.
        assertEquals("0/0", odi.scoreText.getText().toString());
        assertNull(odi.scoreImage.getDrawable());

        options = localScores();
        options.testLayout.performClick();
        HighScoreTest test = Screens.next(options, HighScoreTest.class).get();
        assertEquals("Innings 1\n120/10", test.textInnings1.getText().toString());
        assertEquals(R.drawable.flag_zimba, Screens.resourceOf(test.imageInnings1.getDrawable()));
        assertEquals("Innings 2\n0/0", test.textInnings2.getText().toString());
    }

    @Test
    public void globalScoresOfflineShowTheAlertWithQuitAndCancel() {
        // With no active network and Wi-Fi off, the Global entry gets the connection alert instead
        // of the scores screen.
        Screens.offline();
        OptionActivity menu = scoreType(R.id.linearGlobal);
        AlertDialog alert = Screens.dialog();
        assertEquals("Please turn ON internet connection or enable WIFI of your device",
                ((TextView) alert.findViewById(R.id.txtDialogBody)).getText().toString());
        alert.findViewById(R.id.linearDialogNo).performClick();
        assertFalse(alert.isShowing());

        // The same menu is reused and only the dialogs are reopened; this time Yes leads to the
        // data roaming settings.
        menu.highScoreButton.performClick();
        Screens.dialog().findViewById(R.id.linearGlobal).performClick();
        Screens.dialog().findViewById(R.id.linearDialogYes).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void globalScoresWithServicesMissingShowTheErrorAndStay() {
        // SERVICE_MISSING counts as recoverable in the stub, so the Play services error dialog is
        // shown, while the menu starts nothing and stays active.
        GooglePlayServicesUtil.status = ConnectionResult.SERVICE_MISSING;
        OptionActivity menu = scoreType(R.id.linearGlobal);
        assertTrue(Screens.dialog().isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.menuActive);
    }

    @Test
    public void globalScoresOpenAchievementsAndEachLeaderboard() {
        // The stub's default SUCCESS status and Robolectric's default network let Global open the
        // scores screen.
        GlobalScoreActivity screen = Screens.next(scoreType(R.id.linearGlobal), GlobalScoreActivity.class).get();
        screen.achievementFrame.performClick();
        ShadowActivity.IntentForResult achievements = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.intent.getAction());
        // Request codes are 1 for achievements, then 2 for T20 and 3 for ODI, as the loop's i + 2
        // checks.
        assertEquals(1, achievements.requestCode);

        // The Game Type dialog reuses the Local and Global row ids for T20 and ODI.
        int[] entries = {R.id.linearLocal, R.id.linearGlobal};
        int[] boards = {R.string.leaderboard_t20_score, R.string.leaderboard_odi_score};
        for (int i = 0; i < 2; i++) {
            screen.allScoreFrame.performClick();
            AlertDialog dialog = Screens.dialog();
            assertEquals("Game Type", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
            dialog.findViewById(entries[i]).performClick();
            ShadowActivity.IntentForResult board = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(screen.getString(boards[i]), board.intent.getStringExtra("leaderboard_id"));
            assertEquals(i + 2, board.requestCode);
        }

        // Not connected: a tap connects and opens nothing.
        shadowOf(screen).clearNextStartedActivities();
        // c() only clears the stub's flag. The stub's b() connects at once, so d() is already true
        // when the click returns.
        screen.apiClient.c();
        screen.achievementFrame.performClick();
        assertTrue(screen.apiClient.d());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }
}
