// Stand-in for WorkManager's ListenableWorker (WorkManager is not on the class path); only the methods the dispatch files call.
package androidx.work;

public class ListenableWorker {
    public futures.SettableFuture startWork() {
        return null;
    }

    public Object a() {
        return null;
    }
}
