/*
 * Robolectric tests of the comment form, each starting from a fresh form for post "105" after
 * Screens.startPortal() has run. One test submits a full comment and expects the sent toast, a
 * finishing form, and the comment showing in a Komentaripe opened for the same post. The other
 * leaves the email empty and expects the refused toast, an open form that still holds its text,
 * and no trace of the comment in the post's comment JSON. Results are polled with Screens.waitFor
 * because the submit finishes on a worker thread.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.raldevex.meridiansport.ui.dodajkomsrb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DodajKomentarTest {
    dodajkomsrb form;

    @Before
    public void open() throws Exception {
        Screens.startPortal();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dodajkomsrb.class).putExtra("id", "105");
        form = Robolectric.buildActivity(dodajkomsrb.class, intent).setup().get();
    }

    /**
     * Fills the three fields by id and clicks submit; the outcome comes later and is checked by
     * polling, not on return.
     */
    void submit(String name, String email, String comment) {
        ((EditText) form.findViewById(R.id.user_name)).setText(name);
        ((EditText) form.findViewById(R.id.userEmail)).setText(email);
        ((EditText) form.findViewById(R.id.komentar)).setText(comment);
        form.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aPostedCommentThenShowsInTheComments() throws Exception {
        submit("Petar", "petar@mail.example", "Odličan tekst");
        // The form finishes only after an accepted reply, so isFinishing shows that the reply came
        // in.
        Screens.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.komentar_poslat), ShadowToast.getTextOfLatestToast());
        // A new comment list for the same post should then hold exactly one row, the comment just
        // sent.
        Komentaripe comments = Robolectric.buildActivity(Komentaripe.class, KomentaripeTest.comments("105")).setup().get();
        Screens.waitFor(() -> comments.linearLayout.getChildCount() == 1);
        // Each row's texts run name, time, text, so index 2 is the comment itself; the time at
        // index 1 isn't checked because it isn't fixed.
        assertEquals("Petar", Screens.texts(comments.linearLayout).get(0));
        assertEquals("Odličan tekst", Screens.texts(comments.linearLayout).get(2));
    }

    @Test
    public void anEmptyFieldIsRefusedAndTheFormStays() throws Exception {
        submit("Petar", "", "Bez emaila");
        // This test waits on the toast rather than on finishing, because a refused comment never
        // finishes the form.
        Screens.waitFor(() -> form.getString(R.string.komentar_odbijen).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals("Bez emaila", ((EditText) form.findViewById(R.id.komentar)).getText().toString());
        Komentaripe comments = Robolectric.buildActivity(Komentaripe.class, KomentaripeTest.comments("105")).setup().get();
        // Waiting for the JSON to start with "[" makes sure the list loaded before checking that
        // the refused text is absent.
        Screens.waitFor(() -> comments.commentsJson.startsWith("["));
        assertFalse(comments.commentsJson.contains("Bez emaila"));
    }
}
