package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play games API client builder. The api and scope are taken and not used, and
 * the failure listener is never called, as the stand-in client always connects.
 */
public class l {
    final List<m> callbacks = new ArrayList<m>();

    public l(Context context) {
    }

    public l a(m callback) {
        callbacks.add(callback);
        return this;
    }

    public l a(n listener) {
        return this;
    }

    public l a(Api api) {
        return this;
    }

    public l a(Scope scope) {
        return this;
    }

    public k b() {
        return new k(callbacks);
    }
}
