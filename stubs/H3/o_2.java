// Stand-in for a Firebase In-App Messaging internal (experiment payload); only the getters app.dispatch2.ActionTask uses.
package H3;

public class o_2 {
    public String x() { return null; }
    public String C() { return null; }
    public String A() { return null; }
    public long y() { return 0; }
    public long B() { return 0; }
    public long z() { return 0; }
}
