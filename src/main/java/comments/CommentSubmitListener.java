/*
 * Builds the request body on the UI thread from the post id and the three fields, then sends it
 * from a new worker thread and hands the outcome back to the UI thread. Only a 2xx status counts
 * as accepted; any other status, and any exception such as a failed connection, counts as refused
 * and is shown with the same toast. Each click starts its own thread and its own request.
 */
package comments;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raldevex.meridiansport.R;
import com.raldevex.meridiansport.ui.dodajkomsrb;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the comment written in dodajkomsrb (name, email and text) for the post dodajkomsrb.id to the portal's
 * comments API, off the UI thread. An accepted comment closes the screen; a refused one stays for editing.
 */
public final class CommentSubmitListener implements View.OnClickListener
{
    /**
     * Every submission goes to this one endpoint; the post the comment belongs to travels in the
     * body as "post", not in the URL.
     */
    public static final String COMMENTS_URL = "https://portal-two.example/wp-json/wp/v2/comments";
    public final dodajkomsrb activity;
    /**
     * The name and email fields come in through the constructor, while the comment field is looked
     * up by id on each click.
     */
    public final EditText nameField;
    public final EditText emailField;

    public CommentSubmitListener(final dodajkomsrb activity, final EditText nameField, final EditText emailField) {
        this.activity = activity;
        this.nameField = nameField;
        this.emailField = emailField;
    }

    @Override
    public void onClick(final View view) {
        // Looked up at click time, so the text sent is whatever the field holds at that moment.
        final EditText commentField = this.activity.findViewById(R.id.komentar);
        // Uri.Builder is used only to percent-encode the four pairs; getEncodedQuery gives
        // "post=...&author_name=...&author_email=...&content=..." with no leading "?". All view
        // text is read here, before the thread starts, so the worker never touches a view.
        final String body = new Uri.Builder().appendQueryParameter("post", this.activity.id)
                .appendQueryParameter("author_name", this.nameField.getText().toString())
                .appendQueryParameter("author_email", this.emailField.getText().toString())
                .appendQueryParameter("content", commentField.getText().toString()).build().getEncodedQuery();
        new Thread(() -> {
            boolean accepted;
            try {
                final HttpURLConnection connection = (HttpURLConnection)new URL(COMMENTS_URL).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Must match the body built above, which is form-encoded rather than JSON.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                final OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body.getBytes(StandardCharsets.UTF_8));
                outputStream.close();
                // Integer division groups statuses by hundreds: 201 gives 2 and is accepted, 400
                // gives 4 and is refused. getResponseCode is called only after the body stream is
                // closed.
                accepted = connection.getResponseCode() / 100 == 2;
                connection.disconnect();
            }
            catch (Exception ex) {
                Log.e("CommentSubmitListener", ex.toString());
                accepted = false;
            }
            // Copied because accepted is assigned in two branches and so can't be captured by the
            // lambda.
            final boolean sent = accepted;
            // The toast and finish must run on the UI thread, and finish is called only after an
            // accepted reply.
            this.activity.runOnUiThread(() -> {
                Toast.makeText(this.activity, sent ? R.string.komentar_poslat : R.string.komentar_odbijen, Toast.LENGTH_LONG).show();
                if (sent) {
                    this.activity.finish();
                }
            });
        }).start();
    }
}
