/*
 * Writes hl$b into a Parcel with the static method a and rebuilds it with createFromParcel. Both
 * sides must keep the same three fields in the same order, or every later read shifts onto the
 * wrong value.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * The parcel layout of hl$b: its version c, the status code of a, then the list b.
 */
public class nb implements Parcelable.Creator<hl$b> {

	static void a(hl$b result, Parcel parcel, int flags) {
		parcel.writeInt(result.c);
		parcel.writeInt(result.a.getStatusCode());
		parcel.writeList(result.b);
	}

	@Override
	public hl$b createFromParcel(Parcel parcel) {
		int version = parcel.readInt();
		// Only the integer code crossed the parcel, so the rebuilt Status carries that code and
		// nothing else from the written one.
		Status status = new Status(parcel.readInt());
		return new hl$b(version, status, parcel.readArrayList(hl$b.class.getClassLoader()));
	}

	@Override
	public hl$b[] newArray(int size) {
		return new hl$b[size];
	}
}
