// Stand-in for a Fragment library internal; only the members app.dispatch.DispatchRunnable 20 uses.
package androidx.fragment.app;

public class r_2 {
    public Host S;
    public Object d;

    public static class Host {
        public Sink e;
    }

    public static class Sink {
        public void e(Object value) {}
    }
}
