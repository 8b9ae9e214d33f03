// Stand-in for gRPC's Status; only the method app.dispatch2.ActionTask uses.
package t4;

public class m0_2 {
    public boolean f() {
        return false;
    }
}
