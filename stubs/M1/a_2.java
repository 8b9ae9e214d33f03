// Stand-in for the Google sign-in API holder; only the API descriptor VerifyClickListener reads.
package M1;

import com.google.android.gms.common.api.i_2;

public final class a_2 {
    public static final i_2 a = new i_2();
}
