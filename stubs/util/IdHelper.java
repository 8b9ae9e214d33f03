// Stand-in for Firestore's Util: the random source for document ids and the continuation that maps a task to Void.
package util;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;

public final class IdHelper {
    public static final SecureRandom random = new SecureRandom();
    public static final Continuation<Object, Void> toVoid = task -> {
        task.getResult();
        return null;
    };
}
