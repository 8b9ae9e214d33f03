/*
 * One listener class serves two screens, with the mode fixed at construction. Mode 4 casts its
 * activity to Komentaripe, and any mode other than 4 takes the default branch.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raldevex.meridiansport.Komentaripe;
import com.raldevex.meridiansport.MainActivity;
import com.raldevex.meridiansport.Verifikacija;

/**
 * Mode 4 (Komentaripe's button) starts the comment flow for the shown post; mode 5 (greska) goes back to
 * MainActivity and closes the error screen.
 */
public final class RetryClickListener implements View.OnClickListener
{
    public final Activity activity;
    public final int mode;

    public RetryClickListener(final Activity activity, final int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 4: {
                final Intent intent = new Intent(this.activity, Verifikacija.class);
                // The shown post's id is passed on under "id", so Verifikacija works on the same
                // post; Komentaripe is not finished and stays beneath it.
                intent.putExtra("id", ((Komentaripe)this.activity).postid);
                this.activity.startActivity(intent);
                return;
            }
            default: {
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                // Finishing after the start takes the error screen off the back stack, so going
                // back from MainActivity doesn't return to it.
                this.activity.finish();
                return;
            }
        }
    }
}
