// Stand-in for Lifecycle's ProcessLifecycleOwner internals; only the members app.dispatch.DispatchRunnable uses.
package androidx.lifecycle;

public class E_2 {
    public int a, b;
    public boolean c, d;
    public Registry f;

    public static class Registry {
        public void d(Lifecycle.Event event) {}
    }
}
