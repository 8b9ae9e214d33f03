// Stand-in for a Firestore internal (empty key set); only the field app.dispatch2.ActionTask reads.
package A3;

public class i_2 {
    public static n3.d c;
}
