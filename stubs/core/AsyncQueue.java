// Stand-in for Firestore's worker queue: runs each job at once, under the queue lock.
package core;

public final class AsyncQueue {
    public final Object lock = new Object();

    public void enqueue(Runnable job) {
        synchronized (lock) {
            job.run();
        }
    }
}
