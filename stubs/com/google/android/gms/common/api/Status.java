package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status: the status code of a call.
 */
public class Status {
    final int statusCode;

    /**
     * Keeps no message or resolution, unlike the library's Status.
     */
    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
