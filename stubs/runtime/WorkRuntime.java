// Stand-in for WorkManager's WorkManagerImpl; only the members app.dispatch.DispatchRunnable uses.
package runtime;

import android.content.Context;

public class WorkRuntime {
    public Database workDatabase;
    public Object trackers;
    public TaskExecutor workTaskExecutor;

    public static WorkRuntime getInstance(Context context) {
        return null;
    }

    public static class Database {
        public SpecDao workSpecDao() {
            return null;
        }
    }

    public static class SpecDao {
        public Object getWorkSpec(String id) {
            return null;
        }
    }

    public static class TaskExecutor {
        public Object taskCoroutineDispatcher;
    }
}
