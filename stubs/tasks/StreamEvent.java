// Stand-in for a Firestore internal (stream open event); only the member app.dispatch.DispatchRunnable uses.
package tasks;

public class StreamEvent {
    public Object stream;
}
