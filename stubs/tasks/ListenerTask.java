// Stand-in for a WorkManager internal (listener runnable); app.dispatch.DispatchRunnable only constructs it.
package tasks;

public class ListenerTask implements Runnable {
    public ListenerTask(int kind, Object worker, Object future) {}
    public void run() {}
}
