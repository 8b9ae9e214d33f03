// Stand-in for a Firestore internal (deferred runnable); app.dispatch.DispatchRunnable only constructs it.
package remote;

public class RemoteTask implements Runnable {
    public RemoteTask(Object action, int kind) {}
    public void run() {}
}
