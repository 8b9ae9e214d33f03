// Stand-in for WorkManager's ConstraintTrackingWorker; only the members the dispatch files use.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object f = new Object();
    public final futures.SettableFuture l = new futures.SettableFuture();
    public boolean k;
    public ListenableWorker m;
    public Context appContext;
    public WorkerParameters workerParams, e;
}
