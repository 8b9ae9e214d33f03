// Stand-in for a library internal (data stream); only the members app.dispatch.DispatchRunnable uses.
package sources;

public class DataStream {
    public boolean closed, finished;
}
