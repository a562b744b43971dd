package com.google.android.gms.common.api;

import android.os.Bundle;

/**
 * Stand-in for the games client's connection callbacks: a(Bundle) on connect, a(int) on suspend.
 */
public interface m {
    void a(Bundle connectionHint);

    void a(int cause);
}
