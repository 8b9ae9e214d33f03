// Stand-in for a gRPC/Firestore internal (stream listener holder); only the member app.dispatch2.ActionTask uses.
package D;

public class d {
    public Object d_2;
}
