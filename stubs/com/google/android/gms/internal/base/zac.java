// Stand-in for Play services' parcel helpers; only the members app.signin.AuthServiceStub calls.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    public static Object zaa(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }

    public static void zad(Parcel parcel) {
    }
}
