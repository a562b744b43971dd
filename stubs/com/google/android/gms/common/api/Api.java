package com.google.android.gms.common.api;

/**
 * Stand-in for a Google Play services API that the client builder is given.
 */
public class Api {
}
