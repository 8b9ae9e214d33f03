// Stand-in for WorkManager's WorkerParameters; only the members app.dispatch.DispatchRunnable uses.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public class WorkerParameters {
    public UUID a;
    public Data b;
    public Executor c;
}
