// Stand-in for a Firestore internal (serial queue); only the method app.dispatch.DispatchRunnable uses.
package serial;

public class SerialQueue {
    public void enqueue(Runnable r) {}
}
