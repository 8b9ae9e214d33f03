/*
 * Drives the verification screen that gates the comment form for post "101". Each test opens it
 * fresh, and the After step clears the account that signIn sets. A "verifikacija" app file holding
 * "da" marks a verified user, who is forwarded at once. Otherwise the user goes through Google
 * sign-in, then phone entry, then six single-digit boxes checked against the code FirebaseAuth
 * reports as sent to the number.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.raldevex.meridiansport.ui.dodajkomsrb;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import core.StoreClient;
import registry.AppRegistry;
import signin.SignInStore;
import store.StoreRegistry;

@RunWith(RobolectricTestRunner.class)
public class VerifikacijaTest {
    Verifikacija activity;

    @Before
    public void open() {
        // The id extra is the post id; each test that reaches the comment form expects it
        // forwarded unchanged.
        Intent flow = new Intent(RuntimeEnvironment.getApplication(), Verifikacija.class).putExtra("id", "101");
        activity = Robolectric.buildActivity(Verifikacija.class, flow).setup().get();
    }

    @After
    public void signOut() {
        // Undoes signIn, so the next test starts with no account.
        SignInStore.getInstance(activity).account = null;
    }

    void signIn() {
        GoogleSignInAccount account = new GoogleSignInAccount();
        account.a = "g-42";
        account.c = "ana@mail.example";
        account.d = "Ana";
        SignInStore.getInstance(activity).account = account;
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    void typePhone(String number) {
        activity.phoneField.setText(number);
        activity.submitButton.performClick();
        // Lets toasts and visibility changes posted by the submit click take effect before the
        // assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void typeCode(String code) {
        EditText[] boxes = {activity.editText1, activity.editText2, activity.editText3, activity.editText4, activity.editText5, activity.editText6};
        for (int i = 0; i < boxes.length; i++) {
            // Boxes beyond the code's length are cleared, so "1234" fills 1, 2, 3, 4 and leaves
            // boxes 5 and 6 empty, which triggers the incomplete-code toast.
            boxes[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        activity.continueButton.performClick();
    }

    @Test
    public void aVerifiedUserGoesStraightToTheCommentFormWithThePostId() throws Exception {
        // Mode 0 is Context.MODE_PRIVATE. The marker is written before open() builds a new screen,
        // so that screen finds it during setup.
        try (FileOutputStream file = RuntimeEnvironment.getApplication().openFileOutput("verifikacija", 0)) {
            file.write("da".getBytes());
        }
        open();
        Intent form = nextStarted();
        assertEquals(dodajkomsrb.class.getName(), form.getComponent().getClassName());
        assertEquals("101", form.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleSignInStartsOrShowsThePhoneEntryAndStoresTheUser() {
        activity.profil.performClick();
        Intent signInScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signInScreen.getAction());
        // The phone entry stays hidden until a sign-in result arrives.
        assertEquals(View.GONE, activity.phoneField.getVisibility());

        // the sign-in screen stores the chosen account, then returns
        signIn();
        // The account is stored before the result is delivered, so the screen sees a signed-in
        // user when it handles the result.
        shadowOf(activity).receiveResult(signInScreen, Activity.RESULT_OK, null);
        assertEquals(View.GONE, activity.profil.getVisibility());
        assertEquals(View.VISIBLE, activity.phoneField.getVisibility());
        assertEquals(View.VISIBLE, activity.submitButton.getVisibility());
        StoreClient store = ((StoreRegistry) AppRegistry.getDefault().getComponent(StoreRegistry.class)).instances.get("(default)").i.client;
        // Taking the last entry in the map's iteration order picks the user document just written.
        Map.Entry<String, Map<String, Object>> user = store.documents.entrySet().stream().reduce((a, b) -> b).get();
        assertTrue(user.getKey().matches("users/[A-Za-z0-9]{20}"));
        assertEquals("g-42", user.getValue().get("id"));
        assertEquals("ana@mail.example", user.getValue().get("email"));
        assertEquals("Ana", user.getValue().get("username"));

        // signed in already: the phone entry shows at once, and continue stores the user again
        open();
        activity.profil.performClick();
        assertEquals(View.VISIBLE, activity.phoneField.getVisibility());
        int users = store.documents.size();
        activity.continueButton.performClick();
        // Continue adds a new user document rather than overwriting the earlier one, so the count
        // grows by one.
        assertEquals(users + 1, store.documents.size());
    }

    @Test
    public void onlyEightOrNineDigitsSendACodeToASerbianNumber() {
        // Five digits are rejected with a toast, and the code boxes stay hidden.
        typePhone("61234");
        assertEquals(activity.getString(R.string.pogresan_broj), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.linearLayout.getVisibility());
        typePhone("61234567");
        // The eight digits get the +381 prefix: "61234567" becomes "+38161234567". The code sent
        // is six characters long.
        assertEquals(6, FirebaseAuth.getInstance().codeSentTo("+38161234567").length());
        assertEquals(View.VISIBLE, activity.linearLayout.getVisibility());
        assertEquals(activity.getString(R.string.potvrdi_kod), activity.continueButton.getText().toString());
    }

    @Test
    public void typingADigitMovesToTheNextBox() {
        // Each box hands focus to the next once it holds one digit.
        activity.editText1.setText("1");
        assertTrue(activity.editText2.hasFocus());
        activity.editText5.setText("5");
        assertTrue(activity.editText6.hasFocus());
    }

    @Test
    public void onlyTheSentCodeSignsInAndOpensTheCommentForm() throws Exception {
        typePhone("612345678");
        String code = FirebaseAuth.getInstance().codeSentTo("+381612345678");
        typeCode(code.substring(0, 4));
        assertEquals(activity.getString(R.string.nepotpun_kod), ShadowToast.getTextOfLatestToast());
        // Chooses a six-digit code that surely differs from the sent one.
        typeCode(code.equals("000000") ? "111111" : "000000");
        assertNull(nextStarted());
        // A wrong code neither opens the form nor writes the verified marker.
        assertFalse(activity.getFileStreamPath("verifikacija").exists());
        typeCode(code);
        Intent form = nextStarted();
        assertEquals(dodajkomsrb.class.getName(), form.getComponent().getClassName());
        assertEquals("101", form.getStringExtra("id"));
        assertEquals("da", new String(Files.readAllBytes(activity.getFileStreamPath("verifikacija").toPath())));
    }

    @Test
    public void nazadClosesTheScreen() {
        activity.findViewById(R.id.nazad).performClick();
        assertTrue(activity.isFinishing());
    }
}
