// Stand-in for a Firestore internal (hard assert); only the method app.dispatch2.ActionTask uses.
package d2;

public final class b_2 {
    public static void o(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }
}
