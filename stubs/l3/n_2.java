// Stand-in for Firebase components' OptionalProvider; only the members app.dispatch2.ActionTask uses.
package l3;

public class n_2 {
    public static final Object d = new Object();
    public Object b;
    public W3.a_2 a;
}
