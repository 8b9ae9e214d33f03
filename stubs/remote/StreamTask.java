// Stand-in for a Firestore internal (stream runnable); app.dispatch.DispatchRunnable only constructs it.
package remote;

public class StreamTask implements Runnable {
    public StreamTask(Object stream, int kind) {}
    public void run() {}
}
