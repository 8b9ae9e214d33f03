// Stand-in for a Firestore internal (remote stream); only the members app.dispatch.DispatchRunnable uses.
package remote;

public class BaseStream {
    public static long healthCheckDelay;
    public StreamState state;
    public Backoff backoff;
    public timers.DelayedTask healthCheck;
    public async.TaskQueue queue;

    public static class Backoff {
        public void reset() {}
    }
}
