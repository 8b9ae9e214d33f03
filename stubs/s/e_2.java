// Stand-in for a library internal (state comparison); only the method app.dispatch2.ActionTask uses.
package s;

public final class e_2 {
    public static boolean a(int state, int expected) {
        return state == expected;
    }
}
