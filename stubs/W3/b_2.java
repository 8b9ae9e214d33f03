// Stand-in for Firebase's Provider; only the method app.dispatch2.ActionTask uses.
package W3;

public interface b_2 {
    Object get();
}
