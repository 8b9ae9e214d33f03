// Stand-in for WorkManager's Logger; only the members app.dispatch.DispatchRunnable uses.
package base;

public class WorkLogger {
    public int minLevel;

    public static WorkLogger get() {
        return new WorkLogger();
    }

    public void error(String tag, String message) {}
    public void debug(String tag, String message) {}
}
