// Stand-in for AndroidX ActivityRecreator's reflective hooks; only the members DispatchRunnable 0 reads.
package app.dispatch;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateSupport {
    public static Method relaunchMethod, performStopCompatMethod, performStopMethod;
    public static Field tokenField, activityThreadField;
    public static Handler mainHandler;
}
