package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.k;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play games: the api c and scope b for the client builder, achievements g and
 * leaderboards j. No games server is reached: unlocks and submitted scores are kept in memory.
 */
public final class c {
    public static final Api c = new Api();
    public static final Scope b = new Scope();

    public static final class g {
        public static final List<String> unlocked = new ArrayList<String>();

        public static void a(k client, String id) {
            // The client is ignored, so this records an unlock even when it is not connected; the
            // library requires a connected client.
            unlocked.add(id);
        }

        public static Intent a(k client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    public static final class j {
        public static final Map<String, Long> submitted = new LinkedHashMap<String, Long>();

        public static void a(k client, String id, long score) {
            // Keeps the last score per id, even a lower one, whereas the games service keeps the
            // player's best.
            submitted.put(id, score);
        }

        public static Intent a(k client, String id) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                    .putExtra("leaderboard_id", id);
        }
    }
}
