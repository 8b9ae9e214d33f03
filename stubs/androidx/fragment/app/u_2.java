// Stand-in for a Fragment library internal (activity host); only the method app.dispatch.DispatchRunnable uses.
package androidx.fragment.app;

public class u_2 {
    public void invalidateOptionsMenu() {}
}
