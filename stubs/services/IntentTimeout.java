// Stand-in for a Firebase Messaging internal (service intent timeout); only the members app.dispatch.DispatchRunnable uses.
package services;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentTimeout {
    public Intent intent;
    public TaskCompletionSource<Void> completion;
}
