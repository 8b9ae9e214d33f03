// Stand-in for a WorkManager internal (direct executor); app.dispatch.DispatchRunnable constructs it.
package executors;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    public InlineExecutor(int kind) {}

    public void execute(Runnable r) {
        r.run();
    }
}
