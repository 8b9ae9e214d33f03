// Stand-in for a Firestore internal (local store runnable); app.dispatch2.ActionTask only constructs it.
package z3;

public class e_2 implements Runnable {
    public e_2(Object store, int kind) {}
    public void run() {}
}
