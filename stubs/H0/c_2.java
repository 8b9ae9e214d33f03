// Stand-in for a WorkManager internal (execution listener); only the method app.dispatch2.ActionTask uses.
package H0;

public interface c_2 {
    void b(P0.j_2 id, boolean rescheduled);
}
