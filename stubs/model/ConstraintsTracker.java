// Stand-in for WorkManager's WorkConstraintsTracker; only the members app.dispatch.DispatchRunnable uses.
package model;

public class ConstraintsTracker {
    public ConstraintsTracker(Object trackers) {}

    public boolean areAllConstraintsMet(Object spec) {
        return false;
    }
}
