package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' connection result: the status code of a connection attempt.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    final int errorCode;

    /**
     * Holds the code only; the library's class can also carry a resolution.
     */
    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
