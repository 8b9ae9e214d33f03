// Stand-in for Firebase Auth phone sign-in: issues a verification id and a 6-digit code, signs in only with that code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import j3.s_2;
import j3.t_2;
import j3.u_2;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    public final Executor x = r -> new Handler(Looper.getMainLooper()).post(r);

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static void g(t_2 options) {
        FirebaseAuth auth = options.c;
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        synchronized (auth) {
            auth.codes.put(verificationId, code);
            auth.sent.put(options.g, code);
        }
        options.f.execute(() -> options.e.onCodeSent(verificationId, new u_2()));
    }

    public Task<Void> c(s_2 credential) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        boolean valid;
        synchronized (this) {
            valid = credential.code != null && credential.code.equals(codes.get(credential.verificationId));
        }
        if (valid) source.setResult(null);
        else source.setException(new Exception("The SMS verification code is invalid."));
        return source.getTask();
    }

    // The code last "sent by SMS" to the phone number; tests read it as the user reads the message.
    public synchronized String codeSentTo(String phoneNumber) {
        return sent.get(phoneNumber);
    }
}
