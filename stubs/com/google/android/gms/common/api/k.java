package com.google.android.gms.common.api;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the Play games API client. No sign-in service is reached here: b() connects at
 * once and tells each connection callback, c() disconnects, d() says whether it is connected.
 */
public class k {
    final List<m> callbacks;
    boolean connected;

    k(List<m> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Connects and notifies the callbacks on the calling thread; a Play services client connects
     * asynchronously.
     */
    public void b() {
        connected = true;
        for (m callback : callbacks) {
            callback.a((Bundle) null);
        }
    }

    public void c() {
        connected = false;
    }

    public boolean d() {
        return connected;
    }
}
