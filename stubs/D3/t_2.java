// Stand-in for a Firestore internal (task body); only the method app.dispatch2.ActionTask uses.
package D3;

public class t_2 {
    public void call() {}
}
