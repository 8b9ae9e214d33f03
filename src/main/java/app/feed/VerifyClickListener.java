/*
 * Handles the buttons of the Verifikacija screen, one listener per button chosen by mode. Mode 0
 * closes the screen and mode 1 saves the user document. Mode 2 checks the number's length and adds
 * the +381 prefix. It then packs the number, a 60 second timeout, the activity's verification
 * callbacks and an executor into phone-auth options, and passes them on. Any other mode shows the
 * phone-entry views when a Google account is already known. Otherwise it launches the Google
 * sign-in screen and saves the user document with the account read from sign-in storage.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.F_2;
import com.google.firebase.auth.FirebaseAuth;
import com.raldevex.meridiansport.Verifikacija;
import com.raldevex.meridiansport.R;

import j3.t_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class VerifyClickListener implements View.OnClickListener
{
    public final int mode;
    public final Verifikacija activity;
    
    public VerifyClickListener(final Verifikacija activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // Closes the screen without saving anything.
                this.activity.finish();
                return;
            }
            case 1: {
                this.activity.saveUserDocument();
                return;
            }
            case 2: {
                // Accepts only 8 or 9 characters. For example, 641234567 (9) passes and becomes
                // +381641234567, while 10 or 7 characters show the wrong-number toast.
                if (activity.phoneField.getText().length() < 10 && activity.phoneField.getText().length() > 7) {
                    final String phone = "+381" + activity.phoneField.getText().toString();
                    // Phone auth options with a 60 second auto-retrieval timeout.
                    final FirebaseAuth auth = activity.auth;
                    F_2.g(auth);
                    final TimeUnit unit = TimeUnit.SECONDS;
                    // Converting seconds to seconds leaves 60, so the 0-120 range check below
                    // always passes here.
                    final long timeoutSeconds = unit.convert(60L, unit);
                    final Long timeout = timeoutSeconds;
                    final PhoneVerificationCallbacks callbacks = activity.verificationCallbacks;
                    F_2.h(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                    if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                        throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                    }
                    F_2.e(phone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                    final Executor executor = auth.x;
                    final t_2 phoneOptions = new t_2();
                    phoneOptions.c = auth;
                    phoneOptions.g = phone;
                    phoneOptions.d = timeout;
                    phoneOptions.e = callbacks;
                    phoneOptions.h = activity;
                    phoneOptions.f = executor;
                    FirebaseAuth.g(phoneOptions);
                    // Only the submit button is hidden here; onCodeSent hides the other phone
                    // views once a code is sent.
                    activity.submitButton.setVisibility(4);
                    activity.continueButton.setText(R.string.potvrdi_kod);
                }
                else {
                    Toast.makeText(activity, R.string.pogresan_broj, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                // With an account already known, sign-in is skipped: profil becomes GONE and the
                // phone views become VISIBLE.
                if (activity.signInAccount != null) {
                    activity.profil.setVisibility(8);
                    activity.phoneField.setVisibility(0);
                    activity.submitButton.setVisibility(0);
                    activity.hintView.setVisibility(0);
                    activity.statusView.setVisibility(0);
                }
                else {
                    final GoogleSignInOptions options = activity.signInOptions;
                    F_2.g(options);
                    final com.google.android.gms.common.api.i_2 signInApi = M1.a_2.a;
                    final D4.c_2 exceptionMapper = new D4.c_2(18);
                    final R1.a_2 client = new R1.a_2(activity, signInApi, options, exceptionMapper);
                    final Context applicationContext = client.getApplicationContext();
                    final int implementation = client.c();
                    final int implementationIndex = implementation - 1;
                    if (implementation == 0) {
                        throw null;
                    }
                    // The sign-in intent depends on which sign-in implementation is available.
                    Intent intent;
                    // implementation minus one picks the path. Index 2 tags the intent with the
                    // APPAUTH_SIGN_IN action, index 3 leaves it as built, and any other index tags
                    // it NO_IMPL.
                    if (implementationIndex != 2) {
                        if (implementationIndex != 3) {
                            final GoogleSignInOptions apiOptions = (GoogleSignInOptions)client.getApiOptions();
                            final Object[] args = new Object[0];
                            S1.h.a.a("getNoImplementationSignInIntent()", args);
                            intent = S1.h.a(applicationContext, apiOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        }
                        else {
                            intent = S1.h.a(applicationContext, (GoogleSignInOptions)client.getApiOptions());
                        }
                    }
                    else {
                        final GoogleSignInOptions apiOptions = (GoogleSignInOptions)client.getApiOptions();
                        final Object[] args = new Object[0];
                        S1.h.a.a("getFallbackSignInIntent()", args);
                        intent = S1.h.a(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // Request code 0 identifies this launch when its result returns to the
                    // activity's onActivityResult.
                    activity.startActivityForResult(intent, 0);
                    activity.continueButton.setBackgroundResource(R.drawable.nastavi_lit);
                    // This read runs right after the launch returns, before the sign-in screen can
                    // finish. It sees only what was stored before this click; the account chosen
                    // there is saved in Verifikacija.onActivityResult.
                    final signin.SignInStore storage = signin.SignInStore.getInstance(activity);
                    final GoogleSignInAccount signedInAccount;
                    synchronized (storage) {
                        signedInAccount = (GoogleSignInAccount)storage.account;
                    }
                    // The account is also kept in signInAccount, so if it is non-null, the next
                    // click on this button takes the phone-entry branch.
                    activity.signInAccount = signedInAccount;
                    activity.saveUserDocument();
                }
                return;
            }
        }
    }
}
