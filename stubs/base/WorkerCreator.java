// Stand-in for WorkManager's WorkerFactory; only the method app.dispatch.DispatchRunnable uses.
package base;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class WorkerCreator {
    public static ListenableWorker createWorker(Context context, String className, WorkerParameters params) {
        return null;
    }
}
