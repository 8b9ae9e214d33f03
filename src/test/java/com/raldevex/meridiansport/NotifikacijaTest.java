package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class NotifikacijaTest {
    @Before
    public void start() throws Exception {
        Screens.startPortal();
    }

    @Test
    public void opensTheNewestNotifiedArticleThenTheApp() throws Exception {
        Notifikacija screen = Robolectric.buildActivity(Notifikacija.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(VestActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.example/vest/301", article.getStringExtra("link"));
        assertEquals("https://img.example/301.jpg", article.getStringExtra("img"));
        assertEquals("301", article.getStringExtra("id"));
        assertEquals("Fudbal", article.getStringExtra("kat"));
        assertEquals("<p>Hitno: Zvezda u finalu kupa. Tekst vesti 301.</p>", article.getStringExtra("kontent"));
        assertEquals("Hitno: Zvezda u finalu kupa", article.getStringExtra("naslov"));
        assertEquals("Tue, 15 Dec 2026 20:00:00 +0100", article.getStringExtra("date"));
        assertEquals("Marko Petrović", article.getStringExtra("autor"));
    }

    @Test
    public void anEmptyFeedOpensNoArticle() throws Exception {
        Path feed = PortalServer.FILES.resolve("notifikacija_rs.xml");
        Path moved = Files.move(feed, feed.resolveSibling("notifikacija_rs.xml.off"));
        ActivityController<Notifikacija> controller = Robolectric.buildActivity(Notifikacija.class);
        try {
            controller.setup();
            // the loader's get(0) on the empty list fails on the UI thread, as its comment says
            assertThrows(IndexOutOfBoundsException.class, () -> Screens.waitFor(() -> false));
        } finally {
            Files.move(moved, feed);
        }
        shadowOf(controller.get()).getNextStartedActivity(); // MainActivity, from onResume
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
