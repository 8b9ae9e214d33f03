// Stand-in for a Firestore internal (timed runner); only the member app.dispatch2.ActionTask uses.
package E3;

public class m_2 {
    public long g;
}
