// Stand-in for AndroidX ActivityRecreator's posted tasks; DispatchRunnable 0 only constructs and posts them.
package app.dispatch;

public final class PostedTask implements Runnable {
    public PostedTask(int kind, Object callbacks, Object token) {}
    public PostedTask(Object application, Object callbacks, int kind, boolean flag) {}
    public void run() {}
}
