// Stand-in for a Firebase In-App Messaging internal (ABT listener); only the member app.dispatch2.ActionTask uses.
package R3;

public class a_2 {
    public Abt a;

    public static class Abt {
        public void a(c3.b_2 info) throws c3.a_2 {}
    }
}
