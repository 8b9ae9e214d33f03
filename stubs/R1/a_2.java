// Stand-in for GoogleSignInClient; only the members VerifyClickListener calls (implementation 4: plain sign-in intent).
package R1;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.i_2;

public final class a_2 {
    public final Context context;
    public final GoogleSignInOptions options;

    public a_2(Context context, i_2 api, GoogleSignInOptions options, D4.c_2 exceptionMapper) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public int c() {
        // Fixed at 4 here, while the real client picks its implementation at run time.
        return 4;
    }

    public Object getApiOptions() {
        return options;
    }
}
