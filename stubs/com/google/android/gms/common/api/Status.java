// Stand-in for Play services' Status; only the members app.signin uses.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class Status {
    public static final Status e = new Status();
    public static final Status m = new Status();
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
}
