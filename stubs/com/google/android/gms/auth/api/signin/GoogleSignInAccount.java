// Stand-in for Google sign-in's account; only the members Verifikacija and app.signin use (a id, c email, d name).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import creators.ParcelCreator;

public class GoogleSignInAccount {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
    public String a;
    public String c;
    public String d;
}
