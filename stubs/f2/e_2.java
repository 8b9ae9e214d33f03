// Stand-in for a Firestore internal (logger); only the method app.dispatch2.ActionTask uses.
package f2;

public final class e_2 {
    public static void l(int level, String tag, String format, Object... args) {}
}
