// Stand-in for a Firestore internal (abstract stream); only the methods app.dispatch2.ActionTask uses.
package D3;

public class e_2 {
    public boolean d() {
        return false;
    }

    public void a(D_2 state, t4.m0_2 status) {}
}
