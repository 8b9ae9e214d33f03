// Stand-in for Firestore's Preconditions; only checkNotNull is used.
package checks;

public final class Checks {
    public static void checkNotNull(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
    }
}
