// Stand-in for a Firestore internal (online state tracker); only the field app.dispatch2.ActionTask reads.
package D3;

public class x_2 {
    public int a;
}
