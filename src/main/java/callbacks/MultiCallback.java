package callbacks;

import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.raldevex.meridiansport.MainActivity;
import com.raldevex.meridiansport.R;
import com.raldevex.meridiansport.Verifikacija;

/**
 * Mode 26 handles drawer menu items of MainActivity, mode 27 is the continuation of the users write
 * (target is the document reference) and mode 21 completes the phone sign-in of Verifikacija.
 */
public final class MultiCallback implements NavigationView.OnNavigationItemSelectedListener, Continuation, OnCompleteListener
{
    public final Object target;
    public final int mode;

    public MultiCallback(final Object target, final int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Mode 26: any item closes the drawer and counts as handled.
        ((MainActivity)this.target).drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public Object then(final Task task) throws Exception {
        // Mode 27: getResult rethrows the write's failure; on success the reference is the result.
        task.getResult();
        return this.target;
    }

    @Override
    public void onComplete(final Task task) {
        // Mode 21: a wrong code only tells the user; the screen stays for another try.
        final Verifikacija activity = (Verifikacija)this.target;
        if (!task.isSuccessful()) {
            Toast.makeText(activity, R.string.naslov_greska, Toast.LENGTH_LONG).show();
            return;
        }
        // A code typed in finishes as an automatic verification does: "da" is stored and the comment form opens.
        activity.verificationCallbacks.onVerificationCompleted(null);
    }
}
