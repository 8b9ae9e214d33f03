// Stand-in for a Firestore internal (async queue); only the methods app.dispatch.DispatchRunnable uses.
package async;

public class TaskQueue {
    public void verifyOnQueue() {}
    public timers.DelayedTask scheduleDelayed(TimerKind kind, long delay, Runnable task) {
        return null;
    }
}
