// Stand-in for Firebase's Deferred.DeferredHandler; only the method app.dispatch2.ActionTask uses.
package W3;

public interface a_2 {
    void c(b_2 provider);
}
