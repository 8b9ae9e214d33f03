// Stand-in for Firestore's MutationBatch; only the member app.dispatch2.ActionTask uses.
package B3;

public class i_2 {
    public Object d;
}
