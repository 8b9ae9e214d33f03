/*
 * Moves input focus along the six one-digit code fields of the Verifikacija screen as the user
 * types. One watcher is built per field, with that field's index. Inserting text into field n
 * focuses field n+1. Inserting into a field with index 5 or above lights up the continue button
 * instead. Only onTextChanged has any effect.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.raldevex.meridiansport.Verifikacija;
import com.raldevex.meridiansport.R;

public final class OtpTextWatcher implements TextWatcher
{
    public final int index;
    public final Verifikacija activity;
    
    public OtpTextWatcher(final Verifikacija activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    /**
     * Both of these TextWatcher callbacks take no action for any index.
     */
    @Override
    public void afterTextChanged(final Editable editable) {
        switch (this.index) {
            default: {}
        }
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        switch (this.index) {}
    }
    
    /**
     * This fires on every change; a deletion (nothing typed) keeps the focus where it is.
     */
    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // count is the number of characters inserted, so pasting several digits still moves focus
        // by one field; for example, "12" pasted into field 0 focuses editText2.
        if (count == 0) {
            return;
        }
        // Moves focus to the next digit field; the last field highlights the continue button.
        switch (this.index) {
            case 0: {
                this.activity.editText2.requestFocus();
                return;
            }
            case 1: {
                this.activity.editText3.requestFocus();
                return;
            }
            case 2: {
                this.activity.editText4.requestFocus();
                return;
            }
            case 3: {
                this.activity.editText5.requestFocus();
                return;
            }
            case 4: {
                this.activity.editText6.requestFocus();
                return;
            }
            // Index 5, the sixth field, lands here. Focus stays put and only the button background
            // changes; the check that all six fields are filled runs when continue is clicked.
            default: {
                this.activity.continueButton.setBackgroundResource(R.drawable.nastavi_lit);
                return;
            }
        }
    }
    
    private void onEditableStart(final Editable editable) {
    }
    
    private void onEditableUpdate(final Editable editable) {
    }
    
    private void onEditableCommit(final Editable editable) {
    }
    
    private void onEditableReset(final Editable editable) {
    }
    
    private void onEditableClear(final Editable editable) {
    }
    
    private void onEditableFlush(final Editable editable) {
    }
    
    private void onSequenceStart(final int start, final int before, final int count, final CharSequence charSequence) {
    }
    
    private void onSequenceUpdate(final int start, final int before, final int count, final CharSequence charSequence) {
    }
    
    private void onSequenceCommit(final int start, final int before, final int count, final CharSequence charSequence) {
    }
    
    private void onSequenceReset(final int start, final int before, final int count, final CharSequence charSequence) {
    }
    
    private void onSequenceClear(final int start, final int before, final int count, final CharSequence charSequence) {
    }
    
    private void onSequenceFlush(final int start, final int before, final int count, final CharSequence charSequence) {
    }
}
