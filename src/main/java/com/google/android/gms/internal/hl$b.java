/*
 * Holds a Status and a list as a parcelable result; the no-argument constructor fixes c at 1, and
 * the package-private one sets c, a and b.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements com.google.android.gms.common.api.r, SafeParcelable {
	public static final nb CREATOR;
	final int c;
	public Status a;
	public List b;

	public hl$b() {
		c = 1;
	}

	hl$b(int i, Status status, List list) {
		c = i;
		a = status;
		b = list;
	}

	@Override
	public Status b() {
		// Stays null after the no-argument constructor until a is assigned.
		return a;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		nb.a(this, parcel, i);
	}

	static {
		CREATOR = new nb();
	}
}
