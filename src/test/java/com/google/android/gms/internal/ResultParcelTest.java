/*
 * Round-trips an hl$b through a real Parcel with its own writeToParcel and CREATOR, and checks
 * that the version, the status code and the list survive.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultParcelTest {

    @Test
    public void resultWrittenToAParcelIsReadBackWithItsVersionStatusAndList() {
        // The test never sets c yet expects 1 back, so it relies on the value the no-argument
        // constructor gives.
        hl$b result = new hl$b();
        result.a = new Status(7);
        result.b = Arrays.asList("first", "second");
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before the read.
        parcel.setDataPosition(0);

        hl$b read = hl$b.CREATOR.createFromParcel(parcel);
        assertEquals(1, read.c);
        assertEquals(7, read.b().getStatusCode());
        assertEquals(Arrays.asList("first", "second"), read.b);
        parcel.recycle();
    }
}
