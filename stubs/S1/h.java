// Stand-in for Google sign-in's intent helper and its logger (field a); only the members VerifyClickListener calls.
package S1;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h {
    public static final h a = new h();

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public void a(String message, Object[] args) {
    }
}
