// Stand-in for a WorkManager internal (constraint listener); only the method app.dispatch2.ActionTask uses.
package M0;

public interface c_2 {
    void a(Object value);
}
