// Stand-in for Google sign-in's options; only the members Verifikacija and VerifyClickListener use.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;

public class GoogleSignInOptions {
    public static final Scope p = new Scope(1, "openid");
    public static final Scope q = new Scope(1, "profile");
    public static final Scope r = new Scope(1, "games");
    public static final Scope s = new Scope(1, "games_lite");
    public static final GoogleSignInOptions o = new GoogleSignInOptions(3, new ArrayList(), null, false, false, false, null, null, new HashMap(), null);
    public final ArrayList b;
    public final Account c;
    public final boolean e;
    public final boolean f;
    public final String k;
    public final String l;
    public final HashMap m;
    public final String n;

    /**
     * The version and id-token flag are dropped here, while the real options keep both.
     */
    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested, boolean serverAuthRequested,
            boolean forceRefresh, String serverClientId, String hostedDomain, HashMap extensions, String logSessionId) {
        b = scopes;
        c = account;
        e = serverAuthRequested;
        f = forceRefresh;
        k = serverClientId;
        l = hostedDomain;
        m = extensions;
        n = logSessionId;
    }

    public static HashMap h(HashMap extensions) {
        return new HashMap(extensions);
    }
}
