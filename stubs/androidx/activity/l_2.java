// Stand-in for an Activity library internal; only the method app.dispatch.DispatchRunnable uses.
package androidx.activity;

public class l_2 {
    public static void a(l_2 target) {}
}
