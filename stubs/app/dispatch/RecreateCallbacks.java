// Stand-in for AndroidX ActivityRecreator's lifecycle callbacks; DispatchRunnable 0 only registers them.
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback does nothing here, whereas the library's record the tracked activity's state.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public RecreateCallbacks(Activity activity) {}
    public void onActivityCreated(Activity a, Bundle b) {}
    public void onActivityStarted(Activity a) {}
    public void onActivityResumed(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    public void onActivityDestroyed(Activity a) {}
}
