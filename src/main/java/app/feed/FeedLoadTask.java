/*
 * Does blocking network work for VestActivity and then posts a FeedRenderTask to the handler, so
 * the results are applied on the handler's thread. Mode 0 downloads the text at the activity's
 * resultsUrl into commentsJson and posts render mode 0. Any other mode parses a fixed feed through
 * Parser into relatedItems and posts render mode 1. The activity fields written here are the ones
 * FeedRenderTask reads, so each is assigned before its post.
 */
package app.feed;

import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.raldevex.meridiansport.VestActivity;

import common.Parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class FeedLoadTask implements Runnable
{
    public final int mode;
    public final Handler handler;
    public final VestActivity activity;

    public FeedLoadTask(VestActivity activity, Handler handler, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    public final void run()
    {
        switch (mode)
        {
            case 0:
            InputStream inputStream = null;
            try
            {
                URL url = new URL(this.activity.resultsUrl);
                // Opening the stream performs the request; each exception below is logged and
                // swallowed, which leaves inputStream null.
                inputStream = ((HttpURLConnection)url.openConnection()).getInputStream();
            }
            catch (UnsupportedEncodingException e)
            {
                Log.e("Unsupporteception", e.toString());
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                Log.e("IllegalStateException", e.toString());
                e.printStackTrace();
            }
            catch (IOException e)
            {
                Log.e("IOException", e.toString());
                e.printStackTrace();
            }
            // Nothing to read when the connection could not be opened
            if (inputStream == null)
            {
                return;
            }
            CharSequence string;
            try
            {
                // The text is decoded as UTF-8; the 8-character buffer size changes only how often
                // the stream is read, not the result.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8);
                StringBuilder stringBuilder = new StringBuilder();
                string = null;
                do
                {
                    try
                    {
                        if ((string = bufferedReader.readLine()) == null) break;
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        throw e;
                    }
                    // readLine strips line endings, so each line is re-terminated with \n; a body
                    // of "a\r\nb" becomes "a\nb\n".
                    stringBuilder.append(string+"\n");
                }
                while (true);
                inputStream.close();
                // Assigned only after the whole stream is read. On a read error, commentsJson
                // keeps its previous value, but the render task below is still posted.
                this.activity.commentsJson = stringBuilder.toString();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            this.handler.post(new FeedRenderTask(this.activity,0));
            break;
            default:
            Parser parser = new Parser(15);
            // The returned list replaces relatedItems before FeedRenderTask mode 1 reads it.
            activity.relatedItems = parser.parse("https://feeds.example/androidapp/app_news/news/xml/sve_rs.xml");
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The permit-all StrictMode policy applies to the current thread from this point on.
            StrictMode.setThreadPolicy(threadPolicy);
            this.handler.post(new FeedRenderTask(this.activity,1));
            break;
        }
        return;
    }
}
