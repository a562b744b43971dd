/*
 * Plays one quiz-cricket game: the player picks a run value, a random question not yet asked is
 * read from the matching difficulty table, and a correct answer before the countdown ends adds
 * those runs while a wrong one costs a wicket. A pick flows through runOptionSelected,
 * pickRandomQuestion, loadQuestion and showQuestion, and an answer flows through
 * playOptionSelected and onAnswerSelected into delayed tasks. Panel changes are slide animations,
 * and onAnimationEnd handles their end by reading the shared where and panel fields, so those
 * fields must be set before an animation starts. inputEnabled is cleared while a choice is handled
 * and set again once the next panel has slid in. At the end of an innings or game, finishInnings
 * compares the score with the best one kept in SharedPreferences and reports to Play Games through
 * googleApiClient.
 */
package com.ixtelin.quizzycricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.ixtelin.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Registered in onCreate as the listener of both slide animations, so every panel change ends in
 * onAnimationEnd. It is also passed to the Play Games client builder through the m and n interface
 * casts.
 */
public class GameActivity extends Activity implements Animation.AnimationListener,
        com.google.android.gms.common.api.m, com.google.android.gms.common.api.n {
    /**
     * Request code shared by the resolution call in a(ConnectionResult) and the check in
     * onActivityResult; the two must match for the result to be handled.
     */
    private static int RC_SIGN_IN = 9001;
    ImageView flagImage;
    FrameLayout scoreFrame;
    /**
     * Team index from the launching intent. It selects the flag and score colour, and it is
     * appended after '_' in every best score this class stores.
     */
    int position;
    /**
     * Game type from the intent extra "format". "t20" and "odi" are matched by name; in
     * onAnswerSelected any other value takes the test branch.
     */
    String format;
    /**
     * Gate for user taps: runOptionSelected, playOptionSelected and onBackPressed act only while
     * it is true. It is cleared when a choice is taken and set again at the end of the next
     * panel's slide-in.
     */
    boolean inputEnabled;
    Typeface type;
    LinearLayout correctLayout;
    /**
     * Counts consecutive correct answers on the six button (sixStreak) or the four button
     * (fourStreak). A correct answer on another button clears both, while a wrong answer in
     * onAnswerSelected leaves them as they are.
     */
    int sixStreak;
    int fourStreak;
    /**
     * The innings in play. resetGame starts a test at 1 and other formats at 2, and onAnimationEnd
     * increments it when an innings closes; a value above 2 means the game is over.
     */
    int inningsNumber;
    /**
     * Replaced with a new timer for each question in onAnimationEnd, and again in onResume with
     * the remaining seconds.
     */
    GameCountdownTimer questionTimer;
    /**
     * Answer result player. It is released and recreated for every answer so it holds the right or
     * the wrong clip.
     */
    MediaPlayer correctSound;
    /**
     * Looping tick sound, created once in onCreate and released in onDestroy. Around each question
     * it is paused and started again, not recreated.
     */
    MediaPlayer timerSound;
    MediaPlayer moveSound;
    MediaPlayer decisionMadeSoundEffect;
    MediaPlayer extraSound;
    /**
     * Shared by every panel. slideToLeft moves the outgoing panel off and slideFromLeft brings the
     * incoming one in; onAnimationEnd tells them apart by reference.
     */
    Animation slideToLeft;
    Animation slideFromLeft;
    /**
     * Preferences file "cricket_score". Its keys are "t20", "odi", "test_1" and "test_2", each
     * holding "runs/wickets_position" in the form finishInnings parses.
     */
    SharedPreferences scorePrefs;
    SharedPreferences.Editor scoreEditor;
    /**
     * Per-game flags that stop the bronze achievement and the format achievements from being sent
     * more than once; resetGame clears them.
     */
    boolean bronze;
    boolean super_test;
    boolean super_odi;
    boolean super_t20;
    /**
     * From the intent extra "soundStatus". Every MediaPlayer start, pause and recreation in this
     * class is skipped when it is false, while the timer still runs.
     */
    boolean soundEnabled;
    /**
     * True from the moment a question timer starts until an answer cancels it; onPause and
     * onResume use it to decide whether to stop and rebuild the timer.
     */
    boolean timerRunning;
    DatabaseHelper db;
    /**
     * Overs played in the current innings. showQuestionResult increments it before building its
     * message, and finishInnings sets it back to 0 between innings.
     */
    int questionNo;
    /**
     * Score of the innings in progress. In a test it is copied to firstInningsRuns and
     * firstInningsWickets and then zeroed when innings 1 ends.
     */
    int runs;
    int wickets;
    int firstInningsRuns;
    int firstInningsWickets;
    /**
     * Over count for tests only, kept across both innings and compared with maxOvers. It is not
     * reset between innings, so innings 2 gets whatever days innings 1 left.
     */
    int completedDays;
    /**
     * Trimmed correct answer of the current question, compared for exact equality with the option
     * texts.
     */
    String answer;
    /**
     * Time button text saved in onPause. onResume reads it with Integer.valueOf as whole seconds,
     * so it must hold only digits.
     */
    String remain;
    int maxOvers;
    /**
     * 1 to 4 for those run buttons, 5 for the six button and -1 when no run button matched. It
     * picks the question table in loadQuestion and pickRandomQuestion, and it sets the runs added
     * for a correct answer.
     */
    int runChoice;
    /**
     * Highest question id drawn from each table; resetGame sets them. Each must stay below 300,
     * the length of the matching check array.
     */
    int level1_max;
    int level2_max;
    int level3_max;
    int level4_max;
    int level5_max;
    /**
     * Number of ids drawn from each table since its marks were last cleared. When one reaches its
     * max, pickRandomQuestion clears that table's marks.
     */
    int level1;
    int level2;
    int level3;
    int level4;
    int level5;
    LinearLayout runsLayout;
    LinearLayout startLayout;
    LinearLayout startGameLayout;
    LinearLayout nextLayout;
    LinearLayout nextRootLayout;
    LinearLayout viewScoreLayout;
    LinearLayout homeLayout;
    LinearLayout viewScoreRootLayout;
    LinearLayout questionEndLayout;
    LinearLayout playLayout;
    LinearLayout homeRootLayout;
    LinearLayout gameEndLayout;
    LinearLayout opA;
    LinearLayout opB;
    LinearLayout opC;
    LinearLayout opD;
    LinearLayout dotLayout;
    LinearLayout r1;
    LinearLayout r2;
    LinearLayout r3;
    LinearLayout r4;
    LinearLayout r6;
    TextView questionView;
    TextView questionResultText;
    TextView gameResultText;
    TextView optionAText;
    TextView optionBText;
    TextView optionCText;
    TextView optionDText;
    TextView r1Txt;
    TextView r2Txt;
    TextView r3Txt;
    TextView r4Txt;
    TextView r6Txt;
    TextView startText;
    TextView nextText;
    TextView viewScoreText;
    TextView goHomeText;
    TextView dotText;
    Button oversButton;
    Button timeButton;
    TextView scoreText;
    /**
     * Flag drawables by team. The entry in flagColors at the same index is the score text colour for that
     * flag.
     */
    int[] flags = {R.drawable.flag_afg, R.drawable.flag_austr, R.drawable.flag_bang,
            R.drawable.flag_canada, R.drawable.flag_england, R.drawable.flag_india,
            R.drawable.flag_ireland, R.drawable.flag_kenya, R.drawable.flag_neth,
            R.drawable.flag_newzealand, R.drawable.flag_pak, R.drawable.flag_scot,
            R.drawable.flag_south_africa, R.drawable.flag_srilanka, R.drawable.flag_usa,
            R.drawable.flag_west_indies, R.drawable.flag_zimba};
    /**
     * Parsed with Color.parseColor, so each entry must be a colour string that method accepts,
     * such as "#RRGGBB".
     */
    String[] flagColors = {"#00CC99", "#00CC99", "#FFFFFF", "#000000", "#000000", "#B82500", "#000000",
            "#0099CC", "#000000", "#009933", "#CF2900", "#000000", "#CF2900", "#FFFFFF",
            "#0099CC", "#00FF00", "#FFFFFF"};
    /**
     * Which panel showPanel slides out: 0 is the start panel, 1 the question result panel and any
     * other value the game end panel.
     */
    int panel = 0;
    /**
     * Stage name read by onAnimationEnd: "showRunOptions", "setPlayOptions", "endOneQuestion" or
     * "endInnings". With any other value, the end of an animation does nothing.
     */
    String where = "";
    /**
     * Marks for question ids already asked, indexed by id. Index 0 is never marked because
     * pickRandomQuestion draws again on id 0.
     */
    boolean[] level1_check = new boolean[300];
    boolean[] level2_check = new boolean[300];
    boolean[] level3_check = new boolean[300];
    boolean[] level4_check = new boolean[300];
    boolean[] level5_check = new boolean[300];
    /**
     * Stays null when onCreate found the device offline or Play services missing. onStart, onStop,
     * onAnswerSelected and finishInnings check for null before using it.
     */
    private com.google.android.gms.common.api.k googleApiClient = null;
    /**
     * Sign-in state for a(ConnectionResult). resolvingConnectionFailure keeps a second resolution
     * from starting while one is pending, and autoSignIn lets the first failure start one without
     * a click.
     */
    private boolean resolvingConnectionFailure = false;
    private boolean autoSignIn = true;
    private boolean signInClicked = false;

    /**
     * Removes ' ' characters from both ends by reversing twice, dropping spaces at the start of
     * each pass. For "  ab c " the first pass reads from the end, skips the trailing space and
     * builds "c ba  "; the second pass reads that from its end, skips the two spaces and builds
     * "ab c". Tabs and other whitespace are kept, and an empty or all-space string gives "".
     */
    String trim(String name) {
        int lastIndex = name.length() - 1;
        String reversed = "";
        boolean nonSpaceFound = false;
        for (int i = lastIndex; i >= 0; i--) {
            if (name.charAt(i) != ' ' && !nonSpaceFound) {
                nonSpaceFound = true;
            }

            // Once the first non-space is found, every remaining character is kept, inner spaces
            // included.
            if (nonSpaceFound) {
                reversed = reversed + name.charAt(i);
            }
        }
        lastIndex = reversed.length() - 1;
        name = "";
        nonSpaceFound = false;
        for (int i = lastIndex; i >= 0; i--) {
            if (reversed.charAt(i) != ' ' && !nonSpaceFound) {
                nonSpaceFound = true;
            }
            if (nonSpaceFound) {
                name = name + reversed.charAt(i);
            }
        }
        return name;
    }

    /**
     * Issues the same googleApiClient.b() call that onStart makes.
     */
    @Override
    public void a(int cause){
        googleApiClient.b();
    }

    @Override
    public void a(Bundle connectionHint){}

    /**
     * At most one resolution runs at a time. autoSignIn is cleared on the first failure, so later
     * failures start a resolution only when signInClicked is true.
     */
    @Override
    public void a(com.google.android.gms.common.ConnectionResult connectionResult){
        if(!resolvingConnectionFailure){
            if(signInClicked || autoSignIn){
                autoSignIn = false;
                signInClicked = false;
                resolvingConnectionFailure = true;
                // When the helper returns false, the flag is cleared at once; otherwise
                // onActivityResult clears it when the RC_SIGN_IN result comes back.
                if(!com.google.b.a.a.a.a(GameActivity.this, googleApiClient, connectionResult, RC_SIGN_IN, String.valueOf(1)))
                    resolvingConnectionFailure = false;
            }
        }
    }

    /**
     * Fills in the question and options and resets their backgrounds from the previous answer's
     * colouring. The correct answer is checked through the answer field, which loadQuestion sets
     * before calling here. With where set to "setPlayOptions", onAnimationEnd swaps the run panel
     * for the question panel and then starts the timer.
     */
    public void showQuestion(String questionText, String optionA, String optionB,
                             String optionC, String optionD, String correctAnswer) {
        questionView.setText(questionText);
        optionAText.setText(optionA);
        optionBText.setText(optionB);
        optionCText.setText(optionC);
        optionDText.setText(optionD);
        opA.setBackgroundResource(R.drawable.background_button);
        opB.setBackgroundResource(R.drawable.background_button);
        opC.setBackgroundResource(R.drawable.background_button);
        opD.setBackgroundResource(R.drawable.background_button);
        where = "setPlayOptions";
        runsLayout.startAnimation(slideToLeft);

    }

    /**
     * Handles a chosen option: fieldId is that option's layout id, and status says whether its
     * text matched answer. A correct answer adds runs, updates the streaks, sends any achievements
     * due and starts DelayedResultTask with true. A wrong one adds a wicket, finds the option that
     * holds the answer and starts DelayedRefreshTask.
     */
    public void onAnswerSelected(boolean status, int fieldId) {
        // The timer is cancelled first so it cannot fire during answer handling. timerRunning is
        // then cleared so onPause and onResume leave the timer alone.
        questionTimer.cancel();
        if (timerRunning) {
            if (soundEnabled) timerSound.pause();
            timerRunning = false;
        }
        if (soundEnabled) {
            // The result sound player is released and created again on every answer, choosing the
            // correct or wrong clip.
            if (correctSound != null) {
                correctSound.release();
            }
            if (status) {
                correctSound = MediaPlayer.create(GameActivity.this,
                        R.raw.correct_answer);
            } else {
                correctSound = MediaPlayer.create(GameActivity.this,
                        R.raw.wrong_answer);
            }
            correctSound.start();
        }
        // Looked up by id, so the same background change serves all four options.
        LinearLayout selectedOption = (LinearLayout) findViewById(fieldId);
        if (status) {
            // runChoice 5 stands for the six button, so it scores 6 runs. The other values score
            // their own number of runs.
            if (runChoice == 5) {
                runs += 6;
            } else {
                runs += runChoice;
            }
            // For example, three correct fours in a row take fourStreak to 3 and clear sixStreak,
            // and a correct one-run answer after them clears both.
            if (runChoice == 5) {
                sixStreak++;
                fourStreak = 0;
            } else if (runChoice == 4) {
                fourStreak++;
                sixStreak = 0;
            } else {
                fourStreak = 0;
                sixStreak = 0;
            }
            // Achievement calls are made only when the client exists and its d() check passes.
            if (googleApiClient != null && googleApiClient.d()) {
                // These checks use ==, so each call is made on the answer that reaches the count
                // and not on later ones. A fourth straight four does not repeat the super hitter
                // call, and a sixth sends the silver one.
                if (fourStreak == 3 || sixStreak == 3) {
                    //super hitter
                    com.google.android.gms.games.c.g.a(googleApiClient, GameActivity.this
                            .getString(R.string.achievement_super_hitter));
                }
                if (fourStreak == 6) {
                    //Silver boy
                    com.google.android.gms.games.c.g.a(googleApiClient, getString(R.string.achievement_silver));
                }
                if (sixStreak == 6) {
                    com.google.android.gms.games.c.g.a(googleApiClient, getString(R.string.achievement_gold));
                }

                // This means 50 or more runs with no wicket lost. The bronze flag limits the call to
                // once per game. resetGame clears it.
                if (runs >= 50 && wickets == 0) {
                    //bronze boy
                    if (!bronze) {
                        com.google.android.gms.games.c.g.a(googleApiClient, getString(R.string.achievement_bronze));
                        bronze = true;
                    }
                }

                /*Super player in all formats*/
                if (format.equals("t20")) {
                    // The thresholds are per innings for t20 (80) and odi (125), and the flag
                    // keeps each achievement from being sent twice in a game.
                    if (runs >= 80 && !super_t20) {
                        com.google.android.gms.games.c.g.a(googleApiClient, getString(R.string.achievement_super_t20_player));
                        super_t20 = true;
                    }
                } else if (format.equals("odi")) {
                    if (runs >= 125 && !super_odi) {
                        com.google.android.gms.games.c.g.a(googleApiClient, getString(R.string.achievement_super_odi_player));
                        super_odi = true;
                    }
                } else {
                    // In a test, the achievement counts both innings. In innings 2, firstInningsRuns holds
                    // the innings 1 runs. For example, 140 + 110 = 250 reaches the threshold.
                    int testRuns;
                    if (inningsNumber == 1) {
                        testRuns = runs;
                    } else {
                        testRuns = firstInningsRuns + runs;
                    }
                    if (testRuns >= 250 && !super_test) {
                        com.google.android.gms.games.c.g.a(googleApiClient, getString(R.string.achievement_super_test_player));
                        super_test = true;
                    }


                }
            }
            // The chosen option turns green. DelayedResultTask gets true here, while
            // showCorrectAnswer passes false after a wrong answer.
            selectedOption.setBackgroundResource(R.drawable.back_correct);
            DelayedResultTask delayedResultTask = new DelayedResultTask(this);
            delayedResultTask.execute(true);
        } else {
            // Only the wicket count changes on a wrong answer; runs stay as they are.
            wickets++;
            // correctLayout is found by matching text so that showCorrectAnswer can colour the
            // right option later. It stays null if no option text equals answer.
            correctLayout = null;
            if (optionAText.getText().toString().equals(answer)) {
                correctLayout = opA;
            } else if (optionBText.getText().toString().equals(answer)) {
                correctLayout = opB;
            } else if (optionCText.getText().toString().equals(answer)) {
                correctLayout = opC;
            } else if (optionDText.getText().toString().equals(answer)) {
                correctLayout = opD;
            }
            // The chosen option turns red before DelayedRefreshTask runs.
            selectedOption.setBackgroundResource(R.drawable.back_wrong);
            DelayedRefreshTask delayedRefreshTask = new DelayedRefreshTask(this);
            delayedRefreshTask.execute();
        }
    }

    /**
     * Checks Play services without any UI. onCreate uses it to decide whether to build
     * googleApiClient; checkPlayServices is the variant that shows a dialog or toast.
     */
    public boolean isPlayServicesAvailable() {
        int isAvailable = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(GameActivity.this);
        // SUCCESS is the only status treated as available.
        if (isAvailable == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    // true when the new score has more runs, or equal runs with fewer wickets
    public boolean isBetterScore(int runs, int wickets, int bestRuns, int bestWickets) {
        // Examples: 100/3 against a best of 100/5 is better; 99/0 against 100/9 is not; 100/5
        // against 100/5 is not, so a tie does not overwrite the stored score.
        if (runs > bestRuns) {
            return true;
        }
        if (runs == bestRuns) {
            if (wickets < bestWickets) {
                return true;
            }
            return false;
        }
        return false;

    }

    /**
     * n must name the panel currently on screen, because that is the one slid out. onAnimationEnd
     * hides it when slideToLeft ends and then slides runsLayout in.
     */
    public void showPanel(int n) {
        panel = n;
        where = "showRunOptions";
        if (panel == 0) {
            startLayout.startAnimation(slideToLeft);
        } else if (panel == 1) {
            questionEndLayout.startAnimation(slideToLeft);
        } else {
            gameEndLayout.startAnimation(slideToLeft);
        }
    }

    /**
     * Returns true only for SUCCESS. For a recoverable status it shows the Play services error
     * dialog with request code 1, otherwise a toast. Both failure paths return false, and
     * openScoreOrExit then gives input back.
     */
    public boolean checkPlayServices() {
        int isAvailable = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (isAvailable != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            if (com.google.android.gms.common.GooglePlayServicesUtil.isUserRecoverableError(isAvailable)) {
                com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(isAvailable, this, 1).show();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Google Play Service is not supported in your device", Toast.LENGTH_LONG);
                toast.show();
            }
            return false;
        }
        return true;
    }

    /**
     * Reads one question row, where id equals askedQuestion, from the table runChoice picks:
     * level_1 to level_4 for 1 to 4, and level_5 for any other value, including the six button's
     * 5. The values go in order: data1 is the question, data2 to data5 options A to D, and data6
     * the answer. Each is trimmed, and answer is set before showQuestion runs.
     */
    public void loadQuestion(int askedQuestion) {
        // Any exception inside ends the method without calling showQuestion, so the panels do not
        // move.
        try {
            String data1 = "";
            String data2 = "";
            String data3 = "";
            String data4 = "";
            String data5 = "";
            String data6 = "";
            if (runChoice == 1) {
                ArrayList<String> fields = new ArrayList<String>();
                fields.add("question");
                fields.add("option_a");
                fields.add("option_b");
                fields.add("option_c");
                fields.add("option_d");
                fields.add("answer");
                HashMap<String, ArrayList<String>> result = db.select("level_1", fields,
                        "id", "=", "" + askedQuestion, "id");
                // Only the first returned row is used. A column with no rows leaves its value as
                // "", which trim keeps as "".
                if (result.get("question").size() > 0) {
                    data1 = result.get("question").get(0);
                }
                if (result.get("option_a").size() > 0) {
                    data2 = result.get("option_a").get(0);
                }
                if (result.get("option_b").size() > 0) {
                    data3 = result.get("option_b").get(0);
                }
                if (result.get("option_c").size() > 0) {
                    data4 = result.get("option_c").get(0);
                }
                if (result.get("option_d").size() > 0) {
                    data5 = result.get("option_d").get(0);
                }
                if (result.get("answer").size() > 0) {
                    data6 = result.get("answer").get(0);
                }

            } else if (runChoice == 2) {
                ArrayList<String> fields = new ArrayList<String>();
                fields.add("question");
                fields.add("option_a");
                fields.add("option_b");
                fields.add("option_c");
                fields.add("option_d");
                fields.add("answer");
                HashMap<String, ArrayList<String>> result = db.select("level_2", fields,
                        "id", "=", "" + askedQuestion, "id");
                if (result.get("question").size() > 0) {
                    data1 = result.get("question").get(0);
                }
                if (result.get("option_a").size() > 0) {
                    data2 = result.get("option_a").get(0);
                }
                if (result.get("option_b").size() > 0) {
                    data3 = result.get("option_b").get(0);
                }
                if (result.get("option_c").size() > 0) {
                    data4 = result.get("option_c").get(0);
                }
                if (result.get("option_d").size() > 0) {
                    data5 = result.get("option_d").get(0);
                }
                if (result.get("answer").size() > 0) {
                    data6 = result.get("answer").get(0);
                }

            } else if (runChoice == 3) {
                ArrayList<String> fields = new ArrayList<String>();
                fields.add("question");
                fields.add("option_a");
                fields.add("option_b");
                fields.add("option_c");
                fields.add("option_d");
                fields.add("answer");
                HashMap<String, ArrayList<String>> result = db.select("level_3", fields,
                        "id", "=", "" + askedQuestion, "id");
                if (result.get("question").size() > 0) {
                    data1 = result.get("question").get(0);
                }
                if (result.get("option_a").size() > 0) {
                    data2 = result.get("option_a").get(0);
                }
                if (result.get("option_b").size() > 0) {
                    data3 = result.get("option_b").get(0);
                }
                if (result.get("option_c").size() > 0) {
                    data4 = result.get("option_c").get(0);
                }
                if (result.get("option_d").size() > 0) {
                    data5 = result.get("option_d").get(0);
                }
                if (result.get("answer").size() > 0) {
                    data6 = result.get("answer").get(0);
                }

            } else if (runChoice == 4) {
                ArrayList<String> fields = new ArrayList<String>();
                fields.add("question");
                fields.add("option_a");
                fields.add("option_b");
                fields.add("option_c");
                fields.add("option_d");
                fields.add("answer");
                HashMap<String, ArrayList<String>> result = db.select("level_4", fields,
                        "id", "=", "" + askedQuestion, "id");
                if (result.get("question").size() > 0) {
                    data1 = result.get("question").get(0);
                }
                if (result.get("option_a").size() > 0) {
                    data2 = result.get("option_a").get(0);
                }
                if (result.get("option_b").size() > 0) {
                    data3 = result.get("option_b").get(0);
                }
                if (result.get("option_c").size() > 0) {
                    data4 = result.get("option_c").get(0);
                }
                if (result.get("option_d").size() > 0) {
                    data5 = result.get("option_d").get(0);
                }
                if (result.get("answer").size() > 0) {
                    data6 = result.get("answer").get(0);
                }

            } else {
                ArrayList<String> fields = new ArrayList<String>();
                fields.add("question");
                fields.add("option_a");
                fields.add("option_b");
                fields.add("option_c");
                fields.add("option_d");
                fields.add("answer");
                HashMap<String, ArrayList<String>> result = db.select("level_5", fields,
                        "id", "=", "" + askedQuestion, "id");
                if (result.get("question").size() > 0) {
                    data1 = result.get("question").get(0);
                }
                if (result.get("option_a").size() > 0) {
                    data2 = result.get("option_a").get(0);
                }
                if (result.get("option_b").size() > 0) {
                    data3 = result.get("option_b").get(0);
                }
                if (result.get("option_c").size() > 0) {
                    data4 = result.get("option_c").get(0);
                }
                if (result.get("option_d").size() > 0) {
                    data5 = result.get("option_d").get(0);
                }
                if (result.get("answer").size() > 0) {
                    data6 = result.get("answer").get(0);
                }
            }
            // Trimming both the answer and the options keeps stray spaces at either end from
            // breaking the equality check in playOptionSelected.
            data1 = trim(data1);
            data2 = trim(data2);
            data3 = trim(data3);
            data4 = trim(data4);
            data5 = trim(data5);
            data6 = trim(data6);
            answer = data6;
            showQuestion(data1, data2, data3, data4, data5, data6);

        } catch (Exception e) {
        }
    }

    /**
     * True only when an active network exists and reports itself connected. A null
     * ConnectivityManager or no active network gives false.
     */
    public boolean isNetworkConnected() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds the over summary after an answer or a timeout. index 1 is a correct answer, 0 a wrong
     * one, 2 no run, and any other value a timeout. This method only reads runs and wickets, so
     * any change to them must happen before it is called. Example: in t20 with runChoice 4 correct
     * and a score of 10/1 after the third over, it shows "Congrates!! You scored 4 runs. Your
     * current score is 10/1 in 3 overs."
     */
    public void showQuestionResult(int index) {
        // Incremented first so the message and the over label count the over just played.
        questionNo++;
        // In a test, every over also uses up one of the maxOvers days shared by both innings.
        if (format.equals("test")) {
            completedDays++;
        }
        String quesStatus;
        String result = "";
        if (index == 1) {
            if (runChoice == 1) {
                quesStatus = "Congrates!! You scored 1 run. ";
            } else {
                if (runChoice == 5) {
                    quesStatus = "Congrates!! You scored 6 runs. ";
                } else {
                    quesStatus = "Congrates!! You scored " + runChoice + " runs. ";
                }
            }
        } else if (index == 0) {
            quesStatus = "Out!! ";
        } else if (index == 2) {
            quesStatus = "No run!! ";
        } else {
            quesStatus = "Out!! Time is over! ";
        }
        String overWord;
        // questionNo is at least 1 here, so "over" appears only after the first over.
        if (questionNo <= 1) {
            overWord = "over";
        } else {
            overWord = "overs";
        }
        result = quesStatus + "Your current score is " + this.runs + "/" + this.wickets;
        result = result + " in " + questionNo + " " + overWord;
        if (format.equals("test")) {
            // quesStatus is reused here to hold the test innings suffix.
            quesStatus = " at Innings " + inningsNumber + ".";
            result += quesStatus;
        } else {
            result += ".";
        }
        questionResultText.setText(result);
        where = "endOneQuestion";
        // With where set to "endOneQuestion", onAnimationEnd hides the question panel, updates the
        // score and over labels, and decides whether the innings is over.
        playLayout.startAnimation(slideToLeft);

    }

    /**
     * Reports whether Wi-Fi is switched on, not whether it is connected; callers accept either
     * this or isNetworkConnected.
     */
    public boolean isWifiOn() {
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * Has three outcomes. With no connection and Wi-Fi off, it shows the exit2 dialog asking for a
     * connection. With Play services available, it opens GlobalScoreActivity and finishes this
     * activity. Otherwise checkPlayServices has already shown its dialog or toast, and input is
     * given back.
     */
    public void openScoreOrExit() {
        if (!isNetworkConnected() && !isWifiOn()) {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(GameActivity.this);
            View promptRoamingView = layoutInflaterAndroid.inflate(R.layout.exit2, null);
            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(GameActivity.this);
            alertDialogBuilderUserInput.setCancelable(true);
            final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
            alertDialogAndroid.setView(promptRoamingView, 0, 0, 0, 0);
            alertDialogAndroid.show();
            // Input is re-enabled as soon as the dialog opens, rather than when one of its buttons
            // is pressed.
            inputEnabled = true;
            LinearLayout yesButton = (LinearLayout) promptRoamingView.findViewById(R.id.linearDialogYes);
            LinearLayout noButton = (LinearLayout) promptRoamingView.findViewById(R.id.linearDialogNo);
            TextView msgView = (TextView) promptRoamingView.findViewById(R.id.txtDialogBody);
            TextView titlePart1 = (TextView) promptRoamingView.findViewById(R.id.txtAlert);
            TextView titlePart2 = (TextView) promptRoamingView.findViewById(R.id.txtQuit);
            TextView titlePart3 = (TextView) promptRoamingView.findViewById(R.id.txtCancel);
            titlePart1.setTypeface(type, Typeface.BOLD);
            titlePart2.setTypeface(type, Typeface.BOLD);
            titlePart3.setTypeface(type, Typeface.BOLD);
            msgView.setTypeface(type);
            msgView.setText("Please turn ON internet connection or enable WIFI of your device");
            titlePart1.setText("Alert");
            titlePart2.setText("Quit");
            titlePart3.setText("Cancel");
            // Cancel goes to MoveSoundDismissListener and the Quit button to
            // RoamingSettingsListener2, and both receive the dialog.
            noButton.setOnClickListener(new MoveSoundDismissListener(this, alertDialogAndroid));
            yesButton.setOnClickListener(new RoamingSettingsListener2(this, alertDialogAndroid));
        } else if (checkPlayServices()) {
            // The sound setting is passed on so the score screen follows it; finish() removes this
            // game from the back stack.
            Intent i = new Intent(GameActivity.this, GlobalScoreActivity.class);
            i.putExtra("soundStatus", soundEnabled);
            i.putExtra("startable", true);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
            finish();
        } else {
            inputEnabled = true;
        }

    }

    /**
     * Clears per-game state and shows the slide from the start panel to the run buttons through
     * showPanel(0). format must already be set, because the innings number, the over limit and the
     * test label depend on it. Marks are cleared for ids 0 to max inclusive in each table.
     */
    public void resetGame() {
        for (int i3 = 0; i3 <= 5; i3++) {
            level1_check[i3] = false;
            level2_check[i3] = false;
            level3_check[i3] = false;
            level4_check[i3] = false;
            level5_check[i3] = false;
        }
        // These maxima set the id range pickRandomQuestion draws from, ids 1 to max, for example 1
        // to 63 for level_1.
        level1_max = 63;
        level2_max = 65;
        level3_max = 90;
        level4_max = 122;
        level5_max = 130;
        level1 = 0;
        level2 = 0;
        level3 = 0;
        level4 = 0;
        level5 = 0;
        for (int i3 = 0; i3 <= level1_max; i3++) {
            level1_check[i3] = false;
        }
        for (int i3 = 0; i3 <= level2_max; i3++) {
            level2_check[i3] = false;
        }
        for (int i3 = 0; i3 <= level3_max; i3++) {
            level3_check[i3] = false;
        }
        for (int i3 = 0; i3 <= level4_max; i3++) {
            level4_check[i3] = false;
        }
        for (int i3 = 0; i3 <= level5_max; i3++) {
            level5_check[i3] = false;
        }
        questionNo = 0;
        runs = 0;
        wickets = 0;
        completedDays = 0;
        firstInningsRuns = 0;
        firstInningsWickets = 0;
        // Starting non-test games at 2 lets finishInnings use the same inningsNumber > 2 end check
        // for every format.
        if (format.equals("test")) {
            inningsNumber = 1;
        } else {
            inningsNumber = 2;
        }
        // maxOvers is overs per innings for t20 and odi. For test it is the total across both innings,
        // compared against completedDays.
        if (format.equals("t20")) {
            maxOvers = 20;
        } else if (format.equals("odi")) {
            maxOvers = 50;
        } else if (format.equals("test")) {
            // An unrecognised format leaves maxOvers at its previous value.
            maxOvers = 270;
        }
        fourStreak = 0;
        sixStreak = 0;
        bronze = false;
        super_t20 = false;
        super_odi = false;
        super_test = false;
        // Only the test branch resets the overs label here.
        if (format.equals("test")) {
            oversButton.setText("Over\n0");
        }
        showPanel(0);
    }

    /**
     * Draws a random id not yet asked from the table runChoice picks, marks it and passes it to
     * loadQuestion. A table whose count has reached its max has its marks cleared first, so ids
     * repeat only after all of 1 to max have been asked. Example: level_1 has max 63, so after 63
     * picks its count is 63 and the next call clears it before drawing.
     */
    public void pickRandomQuestion() {
        // Every table is checked on each call, not just the one for runChoice.
        if (level1 == level1_max) {
            for (int i = 0; i <= level1_max; i++) {
                level1_check[i] = false;
            }
            level1 = 0;
        }
        if (level2 == level2_max) {
            for (int i = 0; i <= level2_max; i++) {
                level2_check[i] = false;
            }
            level2 = 0;
        }
        if (level3 == level3_max) {
            for (int i = 0; i <= level3_max; i++) {
                level3_check[i] = false;
            }
            level3 = 0;
        }
        if (level4 == level4_max) {
            for (int i = 0; i <= level4_max; i++) {
                level4_check[i] = false;
            }
            level4 = 0;
        }
        if (level5 == level5_max) {
            for (int i = 0; i <= level5_max; i++) {
                level5_check[i] = false;
            }
            level5 = 0;
        }

        // Draws are rejected and repeated until a free id comes up, so each pick costs more as a
        // table fills. With 62 of level_1's 63 ids used, only one of the 64 values 0 to 63 is
        // accepted, about 1 draw in 64.
        Random r = new Random();
        int i;

        // nextInt(max + 1) yields 0..max. Id 0 and already-used ids are drawn again, so only ids
        // 1..max are ever loaded. runChoice picks the table: 1 to 4 select level_1 to level_4, and 5
        // selects level_5.
        while (true) {
            if (runChoice == 1) {
                i = r.nextInt(level1_max + 1);
                if (level1_check[i] || i <= 0) {
                    continue;
                }
                level1_check[i] = true;
                level1++;

            } else if (runChoice == 2) {
                i = r.nextInt(level2_max + 1);
                if (level2_check[i] || i <= 0) {
                    continue;
                }
                level2_check[i] = true;
                level2++;
            } else if (runChoice == 3) {
                i = r.nextInt(level3_max + 1);
                if (level3_check[i] || i <= 0) {
                    continue;
                }
                level3_check[i] = true;
                level3++;
            } else if (runChoice == 4) {
                i = r.nextInt(level4_max + 1);
                if (level4_check[i] || i <= 0) {
                    continue;
                }
                level4_check[i] = true;
                level4++;
            } else {
                i = r.nextInt(level5_max + 1);
                if (level5_check[i] || i <= 0) {
                    continue;
                }
                level5_check[i] = true;
                level5++;
            }

            break;

        }
        if (i != -1) {
            loadQuestion(i);
        }

    }

    /**
     * Colours the correct option green after a wrong answer, using the correctLayout that
     * onAnswerSelected's wrong branch set, so it must run after that branch. DelayedResultTask
     * then gets false.
     */
    public void showCorrectAnswer() {
        correctLayout.setBackgroundResource(R.drawable.back_correct);
        DelayedResultTask delayedResultTask = new DelayedResultTask(this);
        delayedResultTask.execute(false);
    }

    public void finishInnings() { //Used to finish a existing game play panel and show result
        // The game is over when the last innings has passed or test days have run out. Non-test
        // games start at innings 2, so their single innings ending takes inningsNumber to 3 and lands
        // here.
        if (inningsNumber > 2 || completedDays == maxOvers) { // game end
            // A stored score defaults to "-1/10_2", which parses to -1 runs, 10 wickets and
            // position 2, so the first real score of 0 or more replaces it.
            String[] storedScores = new String[3];
            if (format.equals("test")) {
                storedScores[0] = scorePrefs.getString("test_1", "-1/10_2");
                storedScores[1] = scorePrefs.getString("test_2", "-1/10_2");
            } else {
                storedScores[0] = scorePrefs.getString(format, "-1/10_2");
            }

            int[] storedRuns = new int[3];
            int[] storedWickets = new int[3];
            int[] positions = new int[3];
            for (int i = 0; i < 2; i++) {
                storedRuns[i] = 0;
                storedWickets[i] = 0;
                positions[i] = 0;
                boolean neg = false;
                boolean wicketsPart = false;
                boolean positionPart = false;
                // Parses "runs/wickets_position" by hand. '-' makes later run digits subtract, '/'
                // sends digits to wickets and '_' sends them to position. positionPart is checked
                // before wicketsPart because both are true after '_'. Example: "45/3_5" gives 45,
                // 3 and 5, and "-1/10_2" gives -1, 10 and 2.
                for (int j = 0; j < storedScores[i].length(); j++) {
                    if (storedScores[i].charAt(j) == '-') {
                        neg = true;
                    } else if (storedScores[i].charAt(j) == '/') {
                        wicketsPart = true;
                    } else if (storedScores[i].charAt(j) == '_') {
                        positionPart = true;
                    } else if (positionPart) {
                        positions[i] = 10 * positions[i] + (storedScores[i].charAt(j) - '0');
                    } else if (wicketsPart) {
                        storedWickets[i] = 10 * storedWickets[i] + (storedScores[i].charAt(j) - '0');
                    } else if (neg) {
                        storedRuns[i] = 10 * storedRuns[i] - (storedScores[i].charAt(j) - '0');
                    } else {
                        storedRuns[i] = 10 * storedRuns[i] + (storedScores[i].charAt(j) - '0');
                    }
                }
                // Only test games store a second innings under "test_2". For t20 and odi, only
                // storedScores[0] is set and parsed.
                if (i == 0 && !format.equals("test")) {
                    break;
                }

            }

            if (!format.equals("test")) { // only for t20 and odi
                // The non-test best is stored under the format name, with the team index after
                // '_'.
                if (isBetterScore(this.runs, this.wickets, storedRuns[0], storedWickets[0])) {
                    scoreEditor.putString(format, this.runs + "/" + this.wickets + "_" + position);
                    scoreEditor.commit();
                }
            } else { // only for tests
                // Tests compare combined totals. Example: a stored 120/10 and 90/4 make 210/14; a
                // new 130/10 and 85/6 make 215/16, which has more runs, so both new innings are
                // stored.
                int storedTotalRuns = storedRuns[0] + storedRuns[1];
                int storedTotalWickets = storedWickets[0] + storedWickets[1];
                if (isBetterScore(this.runs + firstInningsRuns, this.wickets + firstInningsWickets, storedTotalRuns, storedTotalWickets)) {
                    // inningsNumber is 2 or more here when firstInningsRuns/firstInningsWickets hold
                    // innings 1, so they go to "test_1". Otherwise the game ended during innings 1 and the
                    // current score is innings 1.
                    if (inningsNumber >= 2) {
                        scoreEditor.putString("test_1", firstInningsRuns + "/" + firstInningsWickets + "_" + position);
                        scoreEditor.putString("test_2", this.runs + "/" + this.wickets + "_" + position);
                    } else {
                        scoreEditor.putString("test_1", this.runs + "/" + this.wickets + "_" + position);
                        scoreEditor.putString("test_2", firstInningsRuns + "/" + firstInningsWickets + "_" + position);
                    }
                    scoreEditor.commit();
                }

            }

            // Leaderboard scores are sent only for t20 and odi, using the current innings runs,
            // and only when the client exists and its d() check passes.
            if (googleApiClient != null) {
                if (googleApiClient.d()) {
                    if (format.equals("t20")) {
                        com.google.android.gms.games.c.j.a(googleApiClient, getString(R.string.leaderboard_t20_score), this.runs);
                    }
                    if (format.equals("odi")) {
                        com.google.android.gms.games.c.j.a(googleApiClient, getString(R.string.leaderboard_odi_score), this.runs);
                    }
                }
            }
        }
        String overWord;
        // As in showQuestionResult, the label is singular only for 0 or 1 overs.
        if (questionNo <= 1) {
            overWord = "over";
        } else {
            overWord = "overs";
        }
        // Test days ran out. inningsNumber 1 or less means the second innings never started, so only one
        // score is reported.
        if (completedDays == maxOvers) {
            String msg = "";
            msg = msg + "Game Over!! All days completed.";
            if (inningsNumber <= 1) {
                msg = msg + " Your total score is " + this.runs + "/" +
                        this.wickets + " in " + questionNo + " " + overWord + " at Innings 1.";
            } else {
                msg = msg + " Your total score is " + firstInningsRuns + "/" + firstInningsWickets + " at Innings 1 and " + this.runs + "/" +
                        this.wickets + " at Innings 2.";
            }
            gameResultText.setText(msg);
            // When the days have run out, the View Score option is shown and the home button reads
            // "Go Home".
            viewScoreRootLayout.setVisibility(View.VISIBLE);
            goHomeText.setText("Go Home");
            where = "endInnings";
            questionEndLayout.startAnimation(slideToLeft);
        } else if (inningsNumber <= 2) {
            String msg = "Innings Over!! Your total score is " + this.runs + "/" + this.wickets + " in " + questionNo + " " + overWord + " at Innings 1.";
            gameResultText.setText(msg);
            where = "endInnings";
            viewScoreRootLayout.setVisibility(View.INVISIBLE);
            goHomeText.setText("Next Innings");
            firstInningsRuns = runs;
            firstInningsWickets = wickets;
            runs = 0;
            wickets = 0;
            questionNo = 0;
            scoreText.setText("0/0");
            oversButton.setText("Over\n0");
            questionEndLayout.startAnimation(slideToLeft);
        } else {
            // Game over after the last innings: non-test games report one score, and tests report
            // both innings.
            String msg = "";
            if (!format.equals("test")) {
                msg = "Game Over!! Your total score is " + this.runs + "/" + this.wickets + " in " + questionNo + " " + overWord + ".";
            } else {
                msg = "Game Over!! Your total score is " + firstInningsRuns + "/" + firstInningsWickets + " at Innings 1 and " + this.runs + "/" + this.wickets + " at Innings 2.";
            }
            gameResultText.setText(msg);
            viewScoreRootLayout.setVisibility(View.VISIBLE);
            goHomeText.setText("Go Home");
            where = "endInnings";
            questionEndLayout.startAnimation(slideToLeft);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Only the RC_SIGN_IN result is handled. Both sign-in flags are cleared so a later
        // connection failure can start a new resolution.
        if (requestCode == RC_SIGN_IN) {
            signInClicked = false;
            resolvingConnectionFailure = false;
            // RESULT_OK issues the same googleApiClient.b() call as onStart; any other result goes
            // to the helper with the signin_failure message.
            if (responseCode == RESULT_OK) {
                googleApiClient.b();
            } else {
                    com.google.b.a.a.a.a(GameActivity.this, requestCode, responseCode,
                            R.string.signin_failure);
            }
        }
    }

    /**
     * Drives the panel flow. At each stage named by where, the end of slideToLeft hides the
     * outgoing panel and starts slideFromLeft on the incoming one, and the end of slideFromLeft
     * finishes the stage, usually by setting inputEnabled. Both animations share this listener, so
     * the animation == slideToLeft check tells the two halves apart.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (where.equals("showRunOptions")) {
            // Panel 0 is the only path that shows the score frame and the overs button, which
            // onCreate hides at start.
            if (panel == 0) {
                if (animation == slideToLeft) {
                    startLayout.setVisibility(View.INVISIBLE);
                    runsLayout.setVisibility(View.VISIBLE);
                    runsLayout.startAnimation(slideFromLeft);
                } else {
                    scoreFrame.setVisibility(View.VISIBLE);
                    oversButton.setVisibility(View.VISIBLE);
                    inputEnabled = true;
                }
            } else if (panel == 1) {
                if (animation == slideToLeft) {
                    questionEndLayout.setVisibility(View.INVISIBLE);
                    runsLayout.setVisibility(View.VISIBLE);
                    runsLayout.startAnimation(slideFromLeft);
                } else {
                    inputEnabled = true;
                }
            } else {
                if (animation == slideToLeft) {
                    gameEndLayout.setVisibility(View.INVISIBLE);
                    runsLayout.setVisibility(View.VISIBLE);
                    runsLayout.startAnimation(slideFromLeft);
                } else {
                    inputEnabled = true;
                }
            }
        } else if (where.equals("setPlayOptions")) {
            if (animation == slideToLeft) {
                runsLayout.setVisibility(View.INVISIBLE);
                playLayout.setVisibility(View.VISIBLE);
                playLayout.startAnimation(slideFromLeft);
            } else {
                dotLayout.setVisibility(View.VISIBLE);
                // The question timer runs 31000 ms and ticks every 1000 ms. The tick sound loops
                // until an answer, a pause or the timer's own handling stops it. timerRunning marks the
                // running timer, with or without sound.
                questionTimer = new GameCountdownTimer(GameActivity.this, 31000, 1000);
                questionTimer.start();
                if (soundEnabled) {
                    timerSound.start();
                }
                timerRunning = true;
                timeButton.setVisibility(View.VISIBLE);
                inputEnabled = true;
            }
        } else if (where.equals("endOneQuestion")) {
            if (animation == slideToLeft) {
                playLayout.setVisibility(View.INVISIBLE);
                dotLayout.setVisibility(View.INVISIBLE);
                timeButton.setVisibility(View.INVISIBLE);
                scoreFrame.setVisibility(View.INVISIBLE);
                oversButton.setVisibility(View.INVISIBLE);
                // The labels are updated while the panels are hidden, using the counters that
                // onAnswerSelected and showQuestionResult have already changed.
                String msg1 = "Over\n" + questionNo;
                String msg2 = this.runs + "/" + this.wickets;
                scoreText.setText(msg2);
                oversButton.setText(msg1);
                // A non-test innings ends after maxOvers overs. Any innings ends at 10 wickets. A test
                // also ends when completedDays reaches maxOvers, which counts overs across both
                // innings.
                if ((questionNo == maxOvers && !format.equals("test")) || wickets == 10 || (format.equals("test") && completedDays == maxOvers)) {
                    // When the innings ends, the Next button is hidden so it cannot start another
                    // over.
                    nextRootLayout.setVisibility(View.INVISIBLE);
                    if ((questionNo == maxOvers && !format.equals("test")) || wickets == 10) {
                        // inningsNumber only advances for an over limit or all out. When test days run
                        // out, inningsNumber is left as is, and finishInnings detects that case through
                        // completedDays == maxOvers.
                        inningsNumber++;
                    }
                } else {
                    nextRootLayout.setVisibility(View.VISIBLE);
                }
                questionEndLayout.setVisibility(View.VISIBLE);
                questionEndLayout.startAnimation(slideFromLeft);
            } else {
                scoreFrame.setVisibility(View.VISIBLE);
                oversButton.setVisibility(View.VISIBLE);
                // The same end condition is checked again after the slide-in. It does not depend
                // on inningsNumber, so the increment above does not change it.
                if ((questionNo == maxOvers && !format.equals("test")) || wickets == 10 || (format.equals("test") && completedDays == maxOvers)) {
                    try {
                        // Waits 2000 ms before finishInnings. Input stays off, and the endInnings
                        // stage that finishInnings starts turns it back on.
                        Thread.sleep(2000);
                    } catch (Exception e) {
                    }
                    finishInnings();
                } else {
                    // The innings goes on, so input returns and Next can start the next over.
                    inputEnabled = true;
                }
            }
        } else if (where.equals("endInnings")) {
            // After finishInnings, the result panel slides out and the game end panel slides in,
            // and input returns once it is in place.
            if (animation == slideToLeft) {
                questionEndLayout.setVisibility(View.INVISIBLE);
                gameEndLayout.setVisibility(View.VISIBLE);
                gameEndLayout.startAnimation(slideFromLeft);
            } else {
                inputEnabled = true;
            }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onBackPressed() {  // when back button is pressed
        // Back is ignored while inputEnabled is false, which is during answers and panel animations.
        if (inputEnabled) {
            // super.onBackPressed is not called, so Back never closes the activity directly. The
            // exit2 dialog is reused with "Ok" and "Cancel" labels, and leaving goes through
            // GameDialogExitListener.
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(GameActivity.this);
            View promptRoamingView = layoutInflaterAndroid.inflate(R.layout.exit2, null);
            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(GameActivity.this);
            alertDialogBuilderUserInput.setCancelable(true);
            final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
            alertDialogAndroid.setView(promptRoamingView, 0, 0, 0, 0);
            alertDialogAndroid.show();
            LinearLayout yesButton = (LinearLayout) promptRoamingView.findViewById(R.id.linearDialogYes);
            LinearLayout noButton = (LinearLayout) promptRoamingView.findViewById(R.id.linearDialogNo);
            TextView msgView = (TextView) promptRoamingView.findViewById(R.id.txtDialogBody);
            TextView titlePart1 = (TextView) promptRoamingView.findViewById(R.id.txtAlert);
            TextView titlePart2 = (TextView) promptRoamingView.findViewById(R.id.txtQuit);
            TextView titlePart3 = (TextView) promptRoamingView.findViewById(R.id.txtCancel);
            titlePart1.setTypeface(type, Typeface.BOLD);
            titlePart2.setTypeface(type, Typeface.BOLD);
            titlePart3.setTypeface(type, Typeface.BOLD);
            msgView.setTypeface(type);
            msgView.setText("Are you sure you want to quit the game?");
            titlePart1.setText("Alert");
            titlePart2.setText("Ok");
            titlePart3.setText("Cancel");
            noButton.setOnClickListener(new GameDialogCancelListener(this, alertDialogAndroid));
            yesButton.setOnClickListener(new GameDialogExitListener(this, alertDialogAndroid));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Looks up every view and applies the team flag, colour, format and sound setting from the
        // intent extras, which must hold "position", "format" and "soundStatus". It hides every
        // panel except the start panel and prepares the fonts, animations, tick sound, question
        // database and, when possible, the Play Games client.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_layout);
        playLayout = (LinearLayout) findViewById(R.id.linearPlay);
        runsLayout = (LinearLayout) findViewById(R.id.linearRuns);
        startLayout = (LinearLayout) findViewById(R.id.linearStart);
        questionEndLayout = (LinearLayout) findViewById(R.id.linearQuesEnd);
        gameEndLayout = (LinearLayout) findViewById(R.id.linearGameEnd);
        opA = (LinearLayout) findViewById(R.id.linearOptionA);
        opB = (LinearLayout) findViewById(R.id.linearOptionB);
        opC = (LinearLayout) findViewById(R.id.linearOptionC);
        opD = (LinearLayout) findViewById(R.id.linearOptionD);
        dotLayout = (LinearLayout) findViewById(R.id.linearDot);
        questionResultText = (TextView) findViewById(R.id.txtQuesResult);
        gameResultText = (TextView) findViewById(R.id.txtGameResult);
        questionView = (TextView) findViewById(R.id.txtQues);
        optionAText = (TextView) findViewById(R.id.txtOptionA);
        optionBText = (TextView) findViewById(R.id.txtOptionB);
        optionCText = (TextView) findViewById(R.id.txtOptionC);
        optionDText = (TextView) findViewById(R.id.txtOptionD);
        r1Txt = (TextView) findViewById(R.id.txtRun1);
        r2Txt = (TextView) findViewById(R.id.txtRun2);
        r3Txt = (TextView) findViewById(R.id.txtRun3);
        r4Txt = (TextView) findViewById(R.id.txtRun4);
        r6Txt = (TextView) findViewById(R.id.txtRun6);
        startText = (TextView) findViewById(R.id.txtStart);
        nextText = (TextView) findViewById(R.id.txtNextQues);
        viewScoreText = (TextView) findViewById(R.id.txtViewScore);
        goHomeText = (TextView) findViewById(R.id.txtGoHome);
        dotText = (TextView) findViewById(R.id.txtDot);
        scoreText = (TextView) findViewById(R.id.txtScore);
        flagImage = (ImageView) findViewById(R.id.imgScore);
        scoreFrame = (FrameLayout) findViewById(R.id.frameScore);
        timeButton = (Button) findViewById(R.id.btnTime);
        oversButton = (Button) findViewById(R.id.btnOvers);
        startGameLayout = (LinearLayout) findViewById(R.id.linearStartGame);
        nextLayout = (LinearLayout) findViewById(R.id.linearNext);
        nextRootLayout = (LinearLayout) findViewById(R.id.linearNextRoot);
        viewScoreLayout = (LinearLayout) findViewById(R.id.linearViewScore);
        homeLayout = (LinearLayout) findViewById(R.id.linearHome);
        viewScoreRootLayout = (LinearLayout) findViewById(R.id.linearViewScoreRoot);
        homeRootLayout = (LinearLayout) findViewById(R.id.linearHomeRoot);
        r1 = (LinearLayout) findViewById(R.id.linearRun1);
        r2 = (LinearLayout) findViewById(R.id.linearRun2);
        r3 = (LinearLayout) findViewById(R.id.linearRun3);
        r4 = (LinearLayout) findViewById(R.id.linearRun4);
        r6 = (LinearLayout) findViewById(R.id.linearRun6);
        // position indexes both flags and flagColors. The two arrays are parallel, with 17 entries each,
        // so they must keep the same length and order.
        position = getIntent().getExtras().getInt("position");
        flagImage.setImageResource(flags[position]);
        scoreText.setTextColor(Color.parseColor(flagColors[position]));
        format = getIntent().getExtras().getString("format");
        soundEnabled = getIntent().getExtras().getBoolean("soundStatus");
        // Only the start panel is visible at first; onAnimationEnd reveals the others as the game
        // moves through its stages.
        playLayout.setVisibility(View.INVISIBLE);
        runsLayout.setVisibility(View.INVISIBLE);
        questionEndLayout.setVisibility(View.INVISIBLE);
        gameEndLayout.setVisibility(View.INVISIBLE);
        timeButton.setVisibility(View.INVISIBLE);
        dotLayout.setVisibility(View.INVISIBLE);
        scoreFrame.setVisibility(View.INVISIBLE);
        oversButton.setVisibility(View.INVISIBLE);
        startLayout.setVisibility(View.VISIBLE);
        scorePrefs = getSharedPreferences("cricket_score", MODE_PRIVATE);
        scoreEditor = scorePrefs.edit();
        type = Typeface.createFromAsset(getAssets(), "font/isocpeur.ttf");
        oversButton.setTypeface(type, Typeface.BOLD);
        optionAText.setTypeface ( type , Typeface.BOLD );
        optionBText.setTypeface ( type , Typeface.BOLD );
        optionCText.setTypeface ( type , Typeface.BOLD );
        optionDText.setTypeface ( type , Typeface.BOLD );
        r1Txt.setTypeface ( type , Typeface.BOLD );
        r2Txt.setTypeface ( type , Typeface.BOLD );
        r3Txt.setTypeface ( type , Typeface.BOLD );
        r4Txt.setTypeface ( type , Typeface.BOLD );
        r6Txt.setTypeface ( type , Typeface.BOLD );
        startText.setTypeface ( type , Typeface.BOLD );
        nextText.setTypeface ( type , Typeface.BOLD );
        viewScoreText.setTypeface ( type , Typeface.BOLD );
        goHomeText.setTypeface ( type , Typeface.BOLD );
        dotText.setTypeface( type, Typeface.BOLD);
        timeButton.setTypeface(type, Typeface.BOLD);
        scoreText.setTypeface(type, Typeface.BOLD);
        inputEnabled = true;
        slideToLeft = AnimationUtils.loadAnimation(this,
                R.anim.swipe_to_left);
        slideFromLeft = AnimationUtils.loadAnimation(this,
                R.anim.swipe_from_left);
        // Both animations get this activity as listener; onAnimationEnd depends on that to move
        // between panels.
        slideToLeft.setAnimationListener(this);
        slideFromLeft.setAnimationListener(this);
        // Set to loop so the tick lasts the whole countdown. onAnswerSelected and onPause pause
        // it, and onAnimationEnd and onResume start it again.
        timerSound = MediaPlayer.create(GameActivity.this, R.raw.time);
        timerSound.setLooping(true);
        timerRunning = false;

        // Banner Ad
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // If opening the database fails, the error is printed and db stays null.
        try {
            db = new DatabaseHelper(this, "cricket_dadagiri.db", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Create the Google Api Client with access to the Play Games services
        if (isNetworkConnected() || isWifiOn()) {
            if (isPlayServicesAvailable()) { // if connected to network and Google play installed
                // The activity is passed in through both interface casts, which is why the class
                // implements m and n. When this line is skipped, googleApiClient stays null.
                googleApiClient = new com.google.android.gms.common.api.l(this)
                        .a((com.google.android.gms.common.api.m) this)
                        .a((com.google.android.gms.common.api.n) this)
                        .a(com.google.android.gms.games.c.c)
                        .a(com.google.android.gms.games.c.b)
                        .b()
                ;
            }
        }
        // Start, next, home, pause and view-score clicks go to listener classes that receive this
        // activity. The run and option buttons are not given listeners here; runOptionSelected and
        // playOptionSelected take the tapped View.
        startLayout.setOnClickListener(new GameFlowListener(this));

        nextLayout.setOnClickListener(new GameNextListener(this));

        homeLayout.setOnClickListener(new GameQuitOrNextListener(this));

        dotLayout.setOnClickListener(new GamePauseListener(this));

        viewScoreLayout.setOnClickListener(new GameEndListener(this));

    }

    @Override
    protected void onPause() {

        super.onPause();
        // timerRunning is true only while a question timer is running, so there is no timer or sound to
        // stop at other times.
        if (timerRunning) {
            // Example: if the button shows "17", onResume builds a 17000 ms timer.
            remain = timeButton.getText().toString();
            questionTimer.cancel();
            if (soundEnabled) timerSound.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timerRunning) {
            // The new timer counts down only the saved seconds. timerRunning stays true across the
            // pause, which is what brings the code here.
            questionTimer = new GameCountdownTimer(GameActivity.this, Integer.valueOf(remain) * 1000, 1000);
            questionTimer.start();
            if (soundEnabled) timerSound.start();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop, and runs only when onCreate built the client.
        if (googleApiClient != null) {
            googleApiClient.b();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            // c() is called only when the d() check passes.
            if (googleApiClient.d())
                googleApiClient.c();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the looping tick sound created in onCreate.
        timerSound.release();
    }

    /**
     * Matches the tapped option by view id and tells onAnswerSelected whether its text equals
     * answer. Both sides were trimmed in loadQuestion, so only an exact match counts, letter case
     * included.
     */
    public void playOptionSelected(View v) {
        //Get the selected option
        if (inputEnabled) {
            // inputEnabled is cleared first, so a second tap before the result panel appears cannot
            // submit another answer.
            inputEnabled = false;
            if (v.getId() == R.id.linearOptionA) {
                if (optionAText.getText().toString().equals(answer)) {
                    onAnswerSelected(true, R.id.linearOptionA);
                } else {
                    onAnswerSelected(false, R.id.linearOptionA);
                }
            } else if (v.getId() == R.id.linearOptionB) {
                if (optionBText.getText().toString().equals(answer)) {
                    onAnswerSelected(true, R.id.linearOptionB);
                } else {
                    onAnswerSelected(false, R.id.linearOptionB);
                }

            } else if (v.getId() == R.id.linearOptionC) {
                if (optionCText.getText().toString().equals(answer)) {
                    onAnswerSelected(true, R.id.linearOptionC);
                } else {
                    onAnswerSelected(false, R.id.linearOptionC);
                }

            } else if (v.getId() == R.id.linearOptionD) {
                if (optionDText.getText().toString().equals(answer)) {
                    onAnswerSelected(true, R.id.linearOptionD);
                } else {
                    onAnswerSelected(false, R.id.linearOptionD);
                }

            }

        }

    }

    /**
     * Maps the tapped run button to runChoice, plays the move sound and asks for a question.
     * Example: the six button sets runChoice to 5, so the question comes from level_5 and a
     * correct answer adds 6 runs.
     */
    public void runOptionSelected(View view) {
        if (inputEnabled) {
            // runChoice is -1 unless the view is one of the five run buttons. For any other view,
            // nothing happens and inputEnabled stays true.
            runChoice = -1;
            if (view.getId() == R.id.linearRun1) {
                runChoice = 1;
            } else if (view.getId() == R.id.linearRun2) {
                runChoice = 2;
            } else if (view.getId() == R.id.linearRun3) {
                runChoice = 3;
            } else if (view.getId() == R.id.linearRun4) {
                runChoice = 4;
            } else if (view.getId() == R.id.linearRun6) {
                runChoice = 5;
            }
            if (runChoice != -1) {
                inputEnabled = false;
                // The previous effect player is released before a new one is created for each
                // selection.
                if (soundEnabled) { // only play sound if sound is turned on
                    if (decisionMadeSoundEffect != null) {
                        decisionMadeSoundEffect.release();
                    }

                    decisionMadeSoundEffect = MediaPlayer.create(GameActivity.this, R.raw.move);
                    decisionMadeSoundEffect.start();
                }
                // inputEnabled stays false until the question panel has slid in and onAnimationEnd
                // starts the timer.
                pickRandomQuestion();
            }
        }
    }


}
