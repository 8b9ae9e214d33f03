// Stand-in for gRPC's Metadata; only the members app.dispatch2.ActionTask uses.
package t4;

public class c0_2 {
    public static Object d;
    public int b;

    public byte[] e(int index) {
        return null;
    }

    public Object c(X_2 key) {
        return null;
    }
}
