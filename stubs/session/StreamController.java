// Stand-in for a library internal (stream controller); only the members app.dispatch.DispatchRunnable uses.
package session;

public class StreamController {
    public Listener listener;
    public Object pending;

    public static class Listener {
        public Object source;
        public void finish() {}
    }
}
