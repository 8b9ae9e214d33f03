package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import portal.PortalServer;

/** Test helpers: the portal stand-in, waiting for background loads, and reading what a screen shows. */
public final class Screens {
    public static void startPortal() throws Exception {
        PortalServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A step of a test that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step while the portal's file {@code name} is away, as when the portal can't serve it. */
    public static void withoutPortalFile(String name, Step step) throws Exception {
        Path file = PortalServer.FILES.resolve(name);
        Path moved = Files.move(file, file.resolveSibling(name + ".off"));
        try {
            step.run();
        } finally {
            Files.move(moved, file);
        }
    }

    /** Runs the main looper until the condition holds; background threads post their results meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Checks that the intent opens the portal's article {@code id} with all the extras VestActivity reads. */
    public static void assertOpensArticle(Intent intent, String id, String category, String title, String date, String author) {
        assertEquals(VestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://news.example/vest/" + id, intent.getStringExtra("link"));
        assertEquals("https://img.example/" + id + ".jpg", intent.getStringExtra("img"));
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(category, intent.getStringExtra("kat"));
        assertEquals("<p>" + title + ". Tekst vesti " + id + ".</p>", intent.getStringExtra("kontent"));
        assertEquals(title, intent.getStringExtra("naslov"));
        assertEquals(date, intent.getStringExtra("date"));
        assertEquals(author, intent.getStringExtra("autor"));
    }

    /** The texts of all TextViews below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
