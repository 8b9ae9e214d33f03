/*
 * Tests the notification screen under Robolectric, with the portal started before each test.
 * Launched normally, the screen should start two screens: the article screen for the newest
 * notified item and the main screen. With its feed file missing, it should start nothing. The
 * started helper collects started intents while the main looper runs until a predicate holds. The
 * classes helper reduces those intents to sorted short class names.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.NotificationLoader;

@RunWith(RobolectricTestRunner.class)
public class NotifikacijaTest {
    @Before
    public void start() throws Exception {
        Screens.startPortal();
    }

    /** Everything the screen started, waiting until the condition on it holds. */
    static List<Intent> started(Notifikacija screen, Predicate<List<Intent>> until) throws Exception {
        List<Intent> started = new ArrayList<>();
        Screens.waitFor(() -> {
            // Each poll drains every intent queued so far. Intents are posted from a background
            // load at unknown times, so the list keeps growing across polls until the predicate
            // accepts it.
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return until.test(started);
        });
        return started;
    }

    static List<String> classes(List<Intent> started) {
        // Sorting makes the comparison independent of the order in which the screen started them.
        return started.stream().map(intent -> intent.getComponent().getShortClassName()).sorted().collect(Collectors.toList());
    }

    @Test
    public void opensTheNewestNotifiedArticleThenTheApp() throws Exception {
        Notifikacija screen = Robolectric.buildActivity(Notifikacija.class).setup().get();
        // Waits until exactly two screens have started; fewer would time out in waitFor.
        List<Intent> started = started(screen, list -> list.size() == 2);
        assertEquals("[.MainActivity, .VestActivity]", classes(started).toString());
        Intent article = started.stream().filter(intent -> intent.getComponent().getClassName().endsWith("VestActivity")).findFirst().get();
        Screens.assertOpensArticle(article, "301", "Fudbal", "Hitno: Zvezda u finalu kupa", "Tue, 15 Dec 2026 20:00:00 +0100", "Marko Petrović");
    }

    @Test
    public void anEmptyFeedOpensNoArticle() throws Exception {
        // Uses get() without setup(), so the screen runs none of its lifecycle and starts no load
        // of its own; the test runs the loader itself below.
        Notifikacija screen = Robolectric.buildActivity(Notifikacija.class).get();
        // the screen's loader, run here on the UI thread, so that it has ended when run() returns
        Screens.withoutPortalFile("notifikacija_rs.xml", new NotificationLoader(screen, 0)::run);
        // Drains anything the loader posted to the main thread, so a started screen would be
        // queued before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
