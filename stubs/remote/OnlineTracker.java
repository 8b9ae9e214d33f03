// Stand-in for a Firestore internal (online state tracker); only the members app.dispatch.DispatchRunnable uses.
package remote;

public class OnlineTracker {
    public Object timeoutTask;
    public int state;
    public void logFailure(String message) {}
    public void updateState(int state) {}
}
