/*
 * Plays whole games on GameActivity under Robolectric. start builds the game as the format screen
 * would and taps Start. tap clicks a view and idles until the panel animations end. pick drains a
 * paused AsyncTask executor so that an answer resolves. answer and timeOut pair a run button with
 * a right, wrong or absent reply. setUp builds the database, installs that executor and clears
 * c.g.unlocked and c.j.submitted, so each test starts with nothing recorded. Best scores are read
 * back from the cricket_score preferences.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.c;
import com.ixtelin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game, played by taps on GameActivity as CricFormatActivity starts it, over the database
 * that a first launch builds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Run buttons in level order: index 0 is 1 run and level 1, index 4 is 6 runs and level 5, so
     * level n uses RUNS[n - 1].
     */
    static final int[] RUNS = {R.id.linearRun1, R.id.linearRun2, R.id.linearRun3, R.id.linearRun4, R.id.linearRun6};
    static final int[] OPTIONS = {R.id.linearOptionA, R.id.linearOptionB, R.id.linearOptionC, R.id.linearOptionD};
    /**
     * OPTION_TEXTS[i] is the text inside OPTIONS[i], which is how option maps a text back to the
     * view to tap.
     */
    static final int[] OPTION_TEXTS = {R.id.txtOptionA, R.id.txtOptionB, R.id.txtOptionC, R.id.txtOptionD};

    PausedExecutorService executor;
    ActivityController<GameActivity> controller;
    GameActivity game;

    @Before
    public void setUp() {
        Screens.host();
        new DatabaseHelper(Screens.app(), "cricket_dadagiri.db");
        executor = new PausedExecutorService();
        // AsyncTask work now waits in this executor until pick runs it, so each answer resolves at
        // a step the test controls.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // These records are static, so entries left by an earlier test would satisfy or spoil the
        // achievement checks.
        c.g.unlocked.clear();
        c.j.submitted.clear();
    }

    /** The game for India (position 5), with the extras that CricFormatActivity sends. */
    void start(String format, boolean sound) {
        Intent intent = new Intent(Screens.app(), GameActivity.class)
                .putExtra("position", 5).putExtra("format", format).putExtra("soundStatus", sound);
        // Calling start again replaces controller and game, which is how one test goes on to a
        // second game with other settings.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        game = controller.get();
        // Every game begins by tapping Start, so callers go straight to a run button.
        tap(R.id.linearStart);
    }

    /** Taps a view, then lets the panel animations run to their end. */
    void tap(int id) {
        game.findViewById(id).performClick();
        // Two idles instead of one, so work posted during the first second also gets a full second
        // to finish.
        Screens.idle(1000);
        Screens.idle(1000);
    }

    int option(boolean right) {
        for (int i = 0; i < 4; i++) {
            String text = ((TextView) game.findViewById(OPTION_TEXTS[i])).getText().toString();
            // Comparing the equality with right picks the first option that matches the answer
            // when right is true, and the first that doesn't when false; with one match among
            // four, a wrong option is always found.
            if (text.equals(game.answer) == right) {
                return OPTIONS[i];
            }
        }
        // Reached only when no option fits, for example when a right option is asked for and none
        // of the shown texts equals game.answer.
        throw new AssertionError("no such option");
    }

    /** Taps an option; the answer's delayed tasks run as their thread would. */
    void pick(int option) {
        tap(option);
        // Running the executor can post to the main looper, which can queue more background work,
        // so the two alternate until neither has anything left.
        while (executor.runAll() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two more seconds let the delayed display of the result finish.
        Screens.idle(2000);
    }

    void answer(int run, boolean right) {
        tap(run);
        pick(option(right));
    }

    void timeOut(int run) {
        tap(run);
        // 31 seconds runs past the answer timer, and 2 more let the out result show.
        Screens.idle(31000);
        Screens.idle(2000);
    }

    String result() {
        return game.questionResultText.getText().toString();
    }

    SharedPreferences scores() {
        // Best scores are kept in the cricket_score preferences, keyed by format.
        return Screens.app().getSharedPreferences("cricket_score", 0);
    }

    @Test
    public void eachRunButtonAsksFromItsOwnLevelAndTheDotGivesNoRun() {
        start("t20", false);
        // The versioned constructor opens the database the setUp built without rebuilding it.
        DatabaseHelper database = new DatabaseHelper(Screens.app(), "cricket_dadagiri.db", 1);
        for (int level = 1; level <= 5; level++) {
            if (level > 1) {
                // From level 2 on, Next comes before the run button, since the previous ball's
                // result is still shown.
                tap(R.id.linearNext);
            }
            tap(RUNS[level - 1]);
            ArrayList<String> questions = database.getTableData("level_" + level,
                    new ArrayList<String>(Arrays.asList("question")), "id").get("question");
            // The question shown must come from that run button's own level table.
            assertTrue(questions.contains(game.questionView.getText().toString()));
            // option(true) only checks that a right option is shown; Dot then answers nothing and
            // scores no run.
            option(true);
            tap(R.id.linearDot);
            // Each ball adds an over while the score stays 0/0, so the ball for level n ends in
            // over n.
            assertTrue(result(), result().startsWith("No run!! Your current score is 0/0 in " + level + " over"));
        }
    }

    @Test
    public void rightAnswerScoresTheRunsWrongOrLateOneCostsAWicket() {
        start("t20", true);
        answer(R.id.linearRun4, true);
        assertEquals("Congrates!! You scored 4 runs. Your current score is 4/0 in 1 over.", result());
        assertEquals("4/0", game.scoreText.getText().toString());
        // The first ball's players are kept so the check after the next answer can see that they
        // were released.
        MediaPlayer firstResult = game.correctSound;
        MediaPlayer firstMove = game.decisionMadeSoundEffect;

        tap(R.id.linearNext);
        tap(R.id.linearRun6);
        int right = option(true);
        int wrong = option(false);
        // A wrong reply costs a wicket and scores nothing: 4/0 becomes 4/1 after 2 overs.
        pick(wrong);
        assertEquals("Out!! Your current score is 4/1 in 2 overs.", result());
        // Both the right option and the wrong one picked are coloured, so the correct answer is
        // shown too.
        assertEquals(R.drawable.back_correct, Screens.resourceOf(game.findViewById(right).getBackground()));
        assertEquals(R.drawable.back_wrong, Screens.resourceOf(game.findViewById(wrong).getBackground()));
        // END is the released state, so the players from the first answer were released by the
        // time the second answer played.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstResult).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstMove).getState());

        tap(R.id.linearNext);
        tap(R.id.linearRun1);
        // The timer sound plays while an answer is awaited and must stop once time runs out.
        assertTrue(game.timerSound.isPlaying());
        Screens.idle(31000);
        Screens.idle(2000);
        assertEquals("Out!! Time is over! Your current score is 4/2 in 3 overs.", result());
        assertFalse(game.timerSound.isPlaying());

        // Without sound too, the timer stops while the game is in the background and goes on after.
        start("t20", false);
        tap(R.id.linearRun1);
        // While the game is paused the timer holds: 33 seconds pass with no wicket, and only the
        // 31 seconds after resume make it time out.
        controller.pause();
        Screens.idle(33000);
        assertEquals(0, game.wickets);
        controller.resume();
        Screens.idle(31000);
        assertEquals("Out!! Time is over! Your current score is 0/1 in 1 over.", result());
    }

    @Test
    public void t20EndsAtTenWicketsOrTwentyOversAndOnlyABetterScoreIsKept() {
        start("t20", true);
        answer(R.id.linearRun1, true);
        // One right single, then ten time-outs: 1 run and 10 wickets over 11 balls ends the
        // innings at 1/10.
        for (int wicket = 1; wicket <= 10; wicket++) {
            tap(R.id.linearNext);
            timeOut(R.id.linearRun2);
        }
        assertEquals("Game Over!! Your total score is 1/10 in 11 overs.", game.gameResultText.getText().toString());
        // The stored score is followed by _5, the same 5 as the position extra that start sends.
        assertEquals("1/10_5", scores().getString("t20", null));

        // View Score: the no-connection alert when offline, else the global scores.
        Screens.offline();
        // Offline, View Score shows the no-connection alert, and No closes it.
        game.findViewById(R.id.linearViewScore).performClick();
        AlertDialog alert = Screens.dialog();
        assertEquals("Please turn ON internet connection or enable WIFI of your device",
                ((TextView) alert.findViewById(R.id.txtDialogBody)).getText().toString());
        alert.findViewById(R.id.linearDialogNo).performClick();
        assertFalse(alert.isShowing());
        ((WifiManager) Screens.app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // With Wi-Fi turned on, the same button opens GlobalScoreActivity.
        game.findViewById(R.id.linearViewScore).performClick();
        Screens.next(game, GlobalScoreActivity.class);

        // Twenty dot balls end the next innings at 0/0: fewer runs, so 1/10 stays.
        start("t20", false);
        // Twenty Dot balls end the t20 innings on overs alone, with no wicket lost.
        for (int over = 1; over <= 20; over++) {
            if (over > 1) {
                tap(R.id.linearNext);
            }
            tap(R.id.linearRun3);
            tap(R.id.linearDot);
        }
        assertEquals("Game Over!! Your total score is 0/0 in 20 overs.", game.gameResultText.getText().toString());
        // 0/0 is fewer runs than the stored 1/10, so the stored score stays.
        assertEquals("1/10_5", scores().getString("t20", null));
        // With the first and third arguments equal, a second argument below the fourth gives true
        // and the reverse gives false.
        assertTrue(game.isBetterScore(1, 9, 1, 10));
        assertFalse(game.isBetterScore(1, 10, 1, 9));

        tap(R.id.linearHome);
        Screens.next(game, OptionActivity.class);
    }

    @Test
    public void testMatchPlaysTwoInningsAndKeepsBoth() {
        start("test", false);
        answer(R.id.linearRun2, true);
        for (int wicket = 1; wicket <= 10; wicket++) {
            tap(R.id.linearNext);
            timeOut(R.id.linearRun1);
        }
        // Innings 1 ends after ten wickets at 2/10, and the home button then reads Next Innings.
        assertEquals("Innings Over!! Your total score is 2/10 in 11 overs at Innings 1.", game.gameResultText.getText().toString());
        assertEquals("Next Innings", game.goHomeText.getText().toString());

        // In a test match this button starts innings 2 instead of going home, so the run buttons
        // show again.
        tap(R.id.linearHome);
        assertEquals(View.VISIBLE, game.runsLayout.getVisibility());
        // No Next before the first ball of innings 2, since the new innings is already waiting for
        // a run.
        for (int wicket = 1; wicket <= 10; wicket++) {
            if (wicket > 1) {
                tap(R.id.linearNext);
            }
            timeOut(R.id.linearRun1);
        }
        assertEquals("Game Over!! Your total score is 2/10 at Innings 1 and 0/10 at Innings 2.",
                game.gameResultText.getText().toString());
        // Each innings is stored under its own key, test_1 and test_2.
        assertEquals("2/10_5", scores().getString("test_1", null));
        assertEquals("0/10_5", scores().getString("test_2", null));

        tap(R.id.linearHome);
        Screens.next(game, OptionActivity.class);
    }

    @Test
    public void achievementsFollowTheStreaksAndTheT20ScoreIsSubmitted() {
        start("t20", true);
        String hitter = game.getString(R.string.achievement_super_hitter);
        String bronze = game.getString(R.string.achievement_bronze);
        // Three 4s in a row unlock the hitter achievement on the third, not on the second.
        answer(R.id.linearRun4, true);
        tap(R.id.linearNext);
        answer(R.id.linearRun4, true);
        assertFalse(c.g.unlocked.contains(hitter));
        tap(R.id.linearNext);
        answer(R.id.linearRun4, true);
        assertTrue(c.g.unlocked.contains(hitter));

        // Seven 6s follow, so 12 + 42 = 54 runs; bronze must stay locked until the seventh, and
        // gold is unlocked by then too.
        for (int six = 1; six <= 7; six++) {
            assertFalse(c.g.unlocked.contains(bronze));
            tap(R.id.linearNext);
            answer(R.id.linearRun6, true);
        }
        assertEquals("54/0", game.scoreText.getText().toString());
        assertTrue(c.g.unlocked.contains(bronze));
        assertTrue(c.g.unlocked.contains(game.getString(R.string.achievement_gold)));

        // Ten time-outs end the innings, and the 54 runs are then submitted.
        for (int wicket = 1; wicket <= 10; wicket++) {
            tap(R.id.linearNext);
            timeOut(R.id.linearRun1);
        }
        // Submitted values are Longs, keyed by the leaderboard id string.
        assertEquals(Long.valueOf(54), c.j.submitted.get(game.getString(R.string.leaderboard_t20_score)));
    }

    @Test
    public void backDuringPlayAsksBeforeQuitting() {
        start("odi", true);
        // No dismisses the quit dialog and the game goes on; Yes finishes it and returns to the
        // menu.
        game.onBackPressed();
        AlertDialog dialog = Screens.dialog();
        assertEquals("Are you sure you want to quit the game?",
                ((TextView) dialog.findViewById(R.id.txtDialogBody)).getText().toString());
        dialog.findViewById(R.id.linearDialogNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        Screens.dialog().findViewById(R.id.linearDialogYes).performClick();
        assertTrue(game.isFinishing());
        Screens.next(game, OptionActivity.class);
    }
}
