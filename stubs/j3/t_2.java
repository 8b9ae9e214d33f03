// Stand-in for Firebase Auth's PhoneAuthOptions; only the fields VerifyClickListener sets.
package j3;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

public final class t_2 {
    public FirebaseAuth c;
    public Long d;
    public v_2 e;
    public Executor f;
    public String g;
    public Activity h;
}
