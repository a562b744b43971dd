/*
 * Builds the question database through DatabaseHelper as a first launch does. It then checks
 * single-row lookups and, for all five level tables, the run of ids and that each answer is among
 * the options. It also checks that TestingActivity reports the rows whose answer matches no
 * option. FIELDS lists the columns read, in the order query maps them to the cursor.
 */
package com.ixtelin.quizzycricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtelin.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The question database, built as a first launch builds it and read as the game and
 * TestingActivity read it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Row counts by level, level_1 first: level_1 holds ids 1 to 63 and level_5 ids 1 to 130.
     */
    static final int[] LAST_IDS = {63, 65, 90, 122, 130};
    static final ArrayList<String> FIELDS = new ArrayList<String>(Arrays.asList(
            "question", "option_a", "option_b", "option_c", "option_d", "answer", "id"));

    DatabaseHelper database;

    @Before
    public void buildAsALaunchDoes() {
        // The two-argument constructor opens for writing, which runs onCreate and fills the
        // tables; the versioned one then opens the same file without forcing anything.
        new DatabaseHelper(Screens.app(), "cricket_dadagiri.db");
        database = new DatabaseHelper(Screens.app(), "cricket_dadagiri.db", 1);
    }

    @Test
    public void selectForOneIdReturnsThatRowAndNothingForAMissingId() {
        // Operator "=" with "2" bound as its argument; each field maps to a list holding one
        // value.
        HashMap<String, ArrayList<String>> row = database.select("level_1", FIELDS, "id", "=", "2", "id");
        assertEquals(Arrays.asList("How many legal balls make up an over in international cricket?"), row.get("question"));
        assertEquals(Arrays.asList("5"), row.get("option_a"));
        assertEquals(Arrays.asList("6"), row.get("option_d"));
        assertEquals(Arrays.asList("6"), row.get("answer"));

        // Id 64 is just past level_1's last id, 63, so every key is present and each maps to an
        // empty list.
        HashMap<String, ArrayList<String>> none = database.select("level_1", FIELDS, "id", "=", "64", "id");
        for (String field : FIELDS) {
            assertTrue(field, none.get(field).isEmpty());
        }
    }

    @Test
    public void eachLevelHoldsEveryIdTheGameDrawsInOrderWithItsAnswerAmongTheOptions() {
        for (int level = 1; level <= 5; level++) {
            HashMap<String, ArrayList<String>> table = database.getTableData("level_" + level, FIELDS, "id");
            ArrayList<String> ids = table.get("id");
            assertEquals(LAST_IDS[level - 1], ids.size());
            // Ids must run 1, 2, 3 and so on with no gaps, so the value at index i must be i + 1.
            for (int i = 0; i < ids.size(); i++) {
                assertEquals(String.valueOf(i + 1), ids.get(i));
                // The answer text must equal one of the four option texts exactly, string for
                // string.
                assertTrue("level_" + level + " id " + ids.get(i), Arrays.asList(table.get("option_a").get(i),
                        table.get("option_b").get(i), table.get("option_c").get(i), table.get("option_d").get(i))
                        .contains(table.get("answer").get(i)));
            }
        }
    }

    @Test
    public void testingActivityListsTheLevel5IdsWhoseAnswerMatchesNoOption() {
        TestingActivity screen = Robolectric.buildActivity(TestingActivity.class).setup().get();
        // With the data as built, no level_5 answer misses its options, so the result text is
        // empty.
        assertEquals("", screen.resultText.getText().toString());

        // Giving ids 7 and 120 an answer that no option holds makes them the only mismatches; the
        // screen lists them one to a line, each followed by a newline.
        database.getWritableDatabase().execSQL("UPDATE level_5 SET answer = ? WHERE id IN (?, ?)",
                new Object[]{"None of these", 7, 120});
        screen = Robolectric.buildActivity(TestingActivity.class).setup().get();
        assertEquals("7\n120\n", screen.resultText.getText().toString());
    }
}
