// Stand-in for a Firestore internal (deferred action); only the member app.dispatch.DispatchRunnable uses.
package scheduling;

public class DeferredAction {
    public Object queue;
}
