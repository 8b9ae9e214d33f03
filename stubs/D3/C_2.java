// Stand-in for Firestore's RemoteStore; only the members app.dispatch2.ActionTask uses.
package D3;

public class C_2 {
    public Object f;
    public boolean a;
    public void i() {}
}
