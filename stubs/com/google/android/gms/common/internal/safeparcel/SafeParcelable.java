package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for Google Play services' SafeParcelable: a Parcelable.
 */
public interface SafeParcelable extends Parcelable {
}
