// Stand-in for a library internal (session worker); only the method app.dispatch.DispatchRunnable uses.
package session;

public class SessionWorker {
    public void release() {}
}
