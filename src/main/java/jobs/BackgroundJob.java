/*
 * A single Runnable does two jobs, chosen by mode, and the three Object fields change meaning with
 * the mode; a mismatch fails with ClassCastException at the casts in run. Mode 6 does a blocking
 * network read and reaches the UI only by posting a task through the handler, and it posts that
 * task whether the read worked or not. Mode 7 reports only through the completion source, so
 * whoever holds its Task sees either a result or the exception.
 */
package jobs;

import android.os.Handler;
import android.util.Log;

import app.dispatch2.ActionTask;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.raldevex.meridiansport.MainActivity;

import core.StoreClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Mode 6 (MainActivity, main-thread handler, launch intent) downloads the categories JSON and posts
 * the drawer setup; mode 7 (Firestore client, mutations, completion source) runs a write.
 */
public final class BackgroundJob implements Runnable
{
    public final Object target;
    public final Object data;
    public final Object extra;
    public final int mode;

    public BackgroundJob(final Object target, final Object data, final Object extra, final int mode) {
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 6: {
                final MainActivity activity = (MainActivity)this.target;
                try {
                    final HttpURLConnection connection = (HttpURLConnection)new URL("https://news.example/androidapp/app_main/kategorije.json").openConnection();
                    // The 8 is the reader's buffer size in characters; readLine still returns
                    // lines longer than that, just with more refills.
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), 8);
                    final StringBuilder text = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line ends, so a newline is added back after each line
                        // and the text always ends with "\n".
                        text.append(line).append("\n");
                    }
                    reader.close();
                    // Assigned only once the whole body has been read, so a failure partway
                    // through leaves the previous value instead of a partial text.
                    activity.categoriesJson = text.toString();
                }
                catch (IOException e) {
                    // categoriesJson keeps its value; the posted task then logs the unparsable JSON.
                    Log.e("IOException", e.toString());
                }
                ((Handler)this.data).post(new ActionTask(0x17, activity, this.extra));
                return;
            }
            default: {
                // Completes the source once on either path: setResult if write returns,
                // setException if it throws a RuntimeException.
                final TaskCompletionSource source = (TaskCompletionSource)this.extra;
                try {
                    ((StoreClient)this.target).write((List)this.data);
                    // A null result is used because only completion matters; a continuation
                    // reading it gets no value from this job.
                    source.setResult(null);
                }
                catch (RuntimeException e) {
                    source.setException(e);
                }
                return;
            }
        }
    }
}
