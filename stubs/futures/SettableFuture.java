// Stand-in for WorkManager's SettableFuture; only the members the dispatch files use.
package futures;

import java.util.concurrent.Executor;

public class SettableFuture {
    public Object value;

    public void set(Object v) {
        value = v;
    }

    public void j(Object v) {
        value = v;
    }

    public void l(Object v) {
        value = v;
    }

    public void addListener(Runnable listener, Executor executor) {}
}
