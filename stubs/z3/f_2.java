// Stand-in for a Firestore internal; only the members app.dispatch2.ActionTask uses.
package z3;

public class f_2 {
    public Target c;

    public static class Target {
        public com.google.protobuf.l_2 f;
        public void o() {}
    }
}
