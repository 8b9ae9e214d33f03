// Stand-in for a WorkManager internal (settable future); only the members app.dispatch2.ActionTask uses.
package R0;

public class k_2 extends i_2 {
    public Object a;

    public void l(Object value) {
        a = value;
    }
}
