// Stand-in for a Firestore internal (delayed task); only the members app.dispatch.DispatchRunnable uses.
package timers;

public class DelayedTask {
    public Object queue, future, task;
    public void markDone() {}
}
