// Stand-in for WorkManager's Data; only the member app.dispatch.DispatchRunnable uses.
package androidx.work;

import java.util.Map;

public class Data {
    public Map<String, Object> a;
}
