// Stand-in for WorkManager's CoroutineWorker; only the members app.dispatch.DispatchRunnable uses.
package androidx.work;

public class CoroutineWorker extends ListenableWorker {
    public futures.SettableFuture f;
    public kotlinx.coroutines.Job e;
}
