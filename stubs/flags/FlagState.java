// Stand-in for a library internal (two flags); only the members app.dispatch.DispatchRunnable uses.
package flags;

public class FlagState {
    public boolean enabled, locked;
}
