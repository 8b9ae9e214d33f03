// Stand-in for a WorkManager internal (future); only the method app.dispatch2.ActionTask uses.
package R0;

public class i_2 {
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
}
