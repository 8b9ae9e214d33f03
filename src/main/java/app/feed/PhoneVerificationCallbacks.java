/*
 * Receives phone-verification results for one Verifikacija screen and updates that screen. When a
 * code is sent, it hides the phone-entry views, shows the code-entry layout, and hands the
 * verification id to a new continue-button listener. On automatic completion, it writes "da" to
 * the private file "verifikacija" and starts the activity's stored intent.
 */
package app.feed;

import android.content.Context;
import android.util.Log;

import com.raldevex.meridiansport.Verifikacija;
import com.raldevex.meridiansport.R;

import j3.u_2;
import j3.v_2;

import java.io.IOException;
import java.io.OutputStreamWriter;

public final class PhoneVerificationCallbacks extends v_2
{
    public final Verifikacija activity;
    
    public PhoneVerificationCallbacks(final Verifikacija activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCodeSent(final String verificationId, final u_2 token) {
        this.activity.phoneField.setVisibility(4);
        this.activity.submitButton.setVisibility(4);
        this.activity.statusView.setVisibility(4);
        this.activity.hintView.setVisibility(4);
        this.activity.linearLayout.setVisibility(0);
        this.activity.continueButton.setText(R.string.potvrdi_kod);
        // The verification id is needed later to build the credential from the typed code, so it
        // travels with the listener.
        this.activity.continueButton.setOnClickListener(new VerifyActionListener(0, this, verificationId));
    }
    
    @Override
    public void onVerificationCompleted(final j3.s_2 credential) {
        final Context applicationContext = this.activity.getApplicationContext();
        try {
            // Mode 0 is MODE_PRIVATE, so each write replaces the file's earlier contents.
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(applicationContext.openFileOutput("verifikacija", 0));
            outputStreamWriter.write("da");
            outputStreamWriter.close();
        }
        catch (IOException ex) {
            Log.e("Exception", "File write failed: " + ex);
        }
        this.activity.startActivity(this.activity.intent);
    }
    
    @Override
    public void onVerificationFailed(final b3.i_2 exception) {
    }
}
