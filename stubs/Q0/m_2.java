// Stand-in for a WorkManager internal (serial executor); only the method app.dispatch2.ActionTask uses.
package Q0;

public class m_2 {
    public void a() {}
}
