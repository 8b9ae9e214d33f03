// Stand-in for Firestore's User; only the member app.dispatch2.ActionTask uses.
package w3;

public class e_2 {
    public String a;
}
