// Stand-in for a string-building helper; only the method app.dispatch.DispatchRunnable uses.
package strings;

public final class StringHelper {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
