// Stand-in for a Firestore internal (hard assert); only the method app.dispatch.DispatchRunnable uses.
package checks;

public final class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }
}
