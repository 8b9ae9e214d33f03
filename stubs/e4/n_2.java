// Stand-in for a Firebase internal (client factory); only the method app.dispatch2.ActionTask uses.
package e4;

public class n_2 {
    public Object f() {
        return null;
    }
}
