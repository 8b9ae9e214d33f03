// Stand-in for a Firestore internal (logger); only the method app.dispatch.DispatchRunnable uses.
package logging;

public final class LogWriter {
    public static void write(int level, String tag, String format, Object... args) {}
}
