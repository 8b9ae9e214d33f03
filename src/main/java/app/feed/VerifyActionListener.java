/*
 * One click listener type serves two separate uses, chosen by mode, and data and extra are cast
 * according to that mode. Mode 0 expects a PhoneVerificationCallbacks and a verification id
 * string. It checks the six code fields, builds a phone credential and passes it to auth.c, with a
 * MultiCallback listening for completion. Any other mode expects a PromoItem array and a Context,
 * and opens the clicked item's link in a viewer app.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raldevex.meridiansport.Verifikacija;
import com.raldevex.meridiansport.R;

public final class VerifyActionListener implements View.OnClickListener
{
    public final int mode;
    public final Object data;
    public final Object extra;
    
    public VerifyActionListener(final int mode, final Object data, final Object extra) {
        this.mode = mode;
        this.data = data;
        this.extra = extra;
    }
    
    @Override
    public void onClick(final View view) {
        switch (mode) {
            default: {
                // The item position is stored in the view's minimum width.
                final Uri uri = Uri.parse(((promo.PromoItem[])data)[view.getMinimumWidth()].link);
                ((Context)this.extra).startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 0: {
                final Verifikacija activity = ((PhoneVerificationCallbacks)data).activity;
                // Each field must hold exactly one character; an empty or longer field shows the
                // incomplete-code toast instead.
                if (activity.editText1.getText().toString().length() == 1 && activity.editText2.getText().toString().length() == 1 && activity.editText3.getText().toString().length() == 1 && activity.editText4.getText().toString().length() == 1 && activity.editText5.getText().toString().length() == 1 && activity.editText6.getText().toString().length() == 1) {
                    // The digits are joined in field order, for example 1,2,3,4,5,6 gives
                    // "123456". The result is also stored in smsCode.
                    final String code = activity.smsCode = activity.editText1.getText().toString() + activity.editText2.getText().toString() + activity.editText3.getText().toString() + activity.editText4.getText().toString() + activity.editText5.getText().toString() + activity.editText6.getText().toString();
                    // Pairs the verification id kept from onCodeSent with the typed code; the
                    // other arguments are fixed.
                    final j3.s_2 credential = new j3.s_2((String)this.extra, code, null, null, true);
                    activity.auth.c(credential).addOnCompleteListener(activity, new callbacks.MultiCallback(activity, 21));
                    return;
                }
                Toast.makeText(activity.getBaseContext(), R.string.nepotpun_kod, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
