package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the games client's connection failure listener.
 */
public interface n {
    void a(ConnectionResult result);
}
