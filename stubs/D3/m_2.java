// Stand-in for a Firestore internal (headers to log); only the field app.dispatch2.ActionTask reads.
package D3;

import java.util.Set;

public class m_2 {
    public static Set<String> d;
}
