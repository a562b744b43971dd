package com.google.android.gms.common.api;

/**
 * Stand-in for an OAuth scope that the client builder is given.
 */
public class Scope {
}
