// Stand-in for FirebaseFirestoreException; app.dispatch2.ActionTask only constructs it.
package v3;

public class h extends Exception {
    public h(String message) {
        super(message);
    }
}
