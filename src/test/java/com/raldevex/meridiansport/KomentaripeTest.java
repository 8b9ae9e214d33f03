/*
 * Robolectric tests of Komentaripe: rows for a post with comments, none for a post without, an
 * empty list when the request is refused, a load cut off mid-stream, the comment button and up
 * navigation, and the error screen when there is no network. comments(id) builds the launch intent
 * with the id, title and date extras; DodajKomentarTest reuses it. Loads finish off the main
 * thread, so results are polled with Screens.waitFor.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch2.ActionTask;

@RunWith(RobolectricTestRunner.class)
public class KomentaripeTest {
    Komentaripe activity;

    @Before
    public void start() throws Exception {
        Screens.startPortal();
    }

    static Intent comments(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), Komentaripe.class)
                .putExtra("id", id).putExtra("naslov", "Zvezda slavila u derbiju").putExtra("datum", "15.12.2026. 20:00");
    }

    @Test
    public void listsThePostsCommentsInOrder() throws Exception {
        activity = Robolectric.buildActivity(Komentaripe.class, comments("101")).setup().get();
        // Post "101" has two comments, so two rows mark the end of the load; rows appear in the
        // order the portal returns them.
        Screens.waitFor(() -> activity.linearLayout.getChildCount() == 2);
        assertEquals("Zvezda slavila u derbiju", activity.naslovtv.getText().toString());
        assertEquals("15.12.2026. 20:00", activity.datumtv.getText().toString());
        // Each row's texts run name, time, text, with the time shown to the minute.
        assertEquals("[Jovan, 2026-12-15T18:05, Bravo za Zvezdu!]", Screens.texts(activity.linearLayout.getChildAt(0)).toString());
        assertEquals("[Milica, 2026-12-15T18:40, Sjajna utakmica.]", Screens.texts(activity.linearLayout.getChildAt(1)).toString());
    }

    @Test
    public void aPostWithoutCommentsShowsNone() throws Exception {
        activity = Robolectric.buildActivity(Komentaripe.class, comments("102")).setup().get();
        // The raw body is an empty JSON array plus the newline the reader adds after each line.
        Screens.waitFor(() -> "[]\n".equals(activity.commentsJson));
        assertEquals(0, activity.linearLayout.getChildCount());
    }

    @Test
    public void aLoadThatCannotBeOpenedEndsWithNoComments() throws Exception {
        // without an id the screen asks for "post=null", which the portal refuses
        activity = Robolectric.buildActivity(Komentaripe.class, comments(null)).setup().get();
        // This test takes a positive separatorHeight as the sign that the load has ended.
        Screens.waitFor(() -> activity.separatorHeight > 0);
        assertEquals(0, activity.linearLayout.getChildCount());
    }

    @Test
    public void aConnectionDroppedMidStreamEndsTheLoad() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 on loopback is enough for the single
        // request.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    // Reads request lines up to the blank line that ends the headers, so the reply
                    // is sent only after the whole request has arrived.
                    while (!request.readLine().isEmpty()) {
                        // the request's headers
                    }
                    // The chunk header announces 0x40, 64 bytes, but only 14 follow before
                    // try-with-resources closes the socket, so the client's stream ends in the
                    // middle of a chunk.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n[{\"post\":101,\n".getBytes(StandardCharsets.UTF_8));
                } catch (IOException dropped) {
                    // the client went first
                }
            }).start();
            // Built without setup, so no load starts from onCreate; the comment URL is pointed at
            // the local server by hand.
            activity = Robolectric.buildActivity(Komentaripe.class).get();
            activity.komentarurl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getLocalPort() + "/";
            // The load task runs on its own thread with a main-looper handler, as the screen's
            // load would; the 5 second join caps the wait.
            Thread load = new Thread(new ActionTask(22, activity, new Handler(Looper.getMainLooper())));
            load.start();
            load.join(5000);
            // The thread must have ended, not hung on the cut stream, and commentsJson must stay
            // empty rather than hold the partial body.
            assertFalse(load.isAlive());
            assertEquals("", activity.commentsJson);
        }
    }

    @Test
    public void buttonStartsTheCommentFlowAndUpFinishes() {
        activity = Robolectric.buildActivity(Komentaripe.class, comments("101")).setup().get();
        // tryagain starts Verifikacija with this post's id, and up navigation finishes the screen
        // and returns true.
        activity.tryagain.performClick();
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(Verifikacija.class.getName(), flow.getComponent().getClassName());
        assertEquals("101", flow.getStringExtra("id"));
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheErrorScreenOpens() {
        // With no active network the screen opens greska at creation, before any load.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(Komentaripe.class, comments("101")).setup().get();
        assertEquals(greska.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
