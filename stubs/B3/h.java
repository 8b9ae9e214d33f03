// Stand-in for Firestore's Mutation; only the member app.dispatch2.ActionTask uses.
package B3;

public class h {
    public Object a;
}
