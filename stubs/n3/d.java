// Stand-in for Firestore's immutable sorted set; only the method app.dispatch2.ActionTask uses.
package n3;

public class d {
    public d f(Object key) {
        return this;
    }
}
