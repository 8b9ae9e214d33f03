// Stand-in for Firebase components' LazySet; only the members app.dispatch2.ActionTask uses.
package l3;

import java.util.Set;

public class m_2 {
    public Set<W3.b_2> a;
    public Set<Object> b;
}
