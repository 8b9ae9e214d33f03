// Stand-in for WorkManager's constraint listening; only the method app.dispatch.DispatchRunnable uses.
package constraints;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public final class ConstraintWatcher {
    public static Job watch(model.ConstraintsTracker tracker, Object spec, CoroutineDispatcher dispatcher, Object listener) {
        return null;
    }
}
