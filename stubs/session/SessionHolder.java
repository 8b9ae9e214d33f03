// Stand-in for a library internal (session holder); only the members app.dispatch.DispatchRunnable uses.
package session;

import java.util.concurrent.Executor;

public class SessionHolder {
    public Session session;

    public static class Session {
        public Executor executor;
    }
}
