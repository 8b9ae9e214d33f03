// Stand-in for a library internal (session runnable); app.dispatch.DispatchRunnable only constructs it.
package images;

public class SessionTask implements Runnable {
    public SessionTask(Object session, int kind) {}
    public void run() {}
}
