// Stand-in for Google sign-in's account storage: holds the signed-in account, set by the sign-in screen (or a test).
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInStore {
    private static final SignInStore INSTANCE = new SignInStore();
    public GoogleSignInAccount account;

    public static SignInStore getInstance(Context context) {
        return INSTANCE;
    }
}
