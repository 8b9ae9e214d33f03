// Stand-in for a library internal (logger); only the method app.dispatch2.ActionTask uses.
package G0;

public final class y_2 {
    public static void u(String message) {}
}
