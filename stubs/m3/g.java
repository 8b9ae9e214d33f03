// Stand-in for a Firebase internal (settable future); only the methods app.dispatch2.ActionTask uses.
package m3;

public class g<T> {
    public void j(T value) {}
    public void k(Exception e) {}
}
