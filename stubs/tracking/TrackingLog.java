// Stand-in for WorkManager's ConstraintTrackingWorker log tag; only the constant app.dispatch.DispatchRunnable reads.
package tracking;

public final class TrackingLog {
    public static final String TAG = "ConstraintTrkngWrkr";
}
