package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' result type: a result that carries its Status.
 */
public interface r {
    Status b();
}
