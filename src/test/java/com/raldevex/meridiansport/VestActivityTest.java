/*
 * Exercises the article screen with a fixed intent for article 101, whose content embeds a tweet
 * wrapper between two paragraphs. open() builds the activity and waits until the related-articles
 * container is visible and the comment count has arrived. Both come from background loads against
 * the portal started before each test. The tests check the rendered HTML, the WebView's chrome
 * client, the comment and related lists, the toolbar actions, the app bar icons and the error
 * screen.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.FullscreenChromeClient;

@RunWith(RobolectricTestRunner.class)
public class VestActivityTest {
    VestActivity activity;

    @Before
    public void start() throws Exception {
        Screens.startPortal();
    }

    static Intent article(String link) {
        return new Intent(RuntimeEnvironment.getApplication(), VestActivity.class)
                .putExtra("link", link).putExtra("img", "https://img.example/101.jpg").putExtra("id", "101")
                .putExtra("kat", "Fudbal").putExtra("naslov", "Zvezda slavila u derbiju")
                .putExtra("kontent", "<p>Tekst.</p><div class=\"wp-block-embed__wrapper\"><p lang=\"sr\">Tvit <a href=\"https://twitter.com/portal/status/1234567890123456789\">link</a></p></div><p>Kraj.</p>")
                .putExtra("date", "Tue, 15 Dec 2026 20:00:00 +0100").putExtra("autor", "Marko Petrović");
    }

    void open() throws Exception {
        activity = Robolectric.buildActivity(VestActivity.class, article("https://news.example/vest/101")).setup().get();
        // Both conditions are needed because the related list and the comment count load
        // independently.
        Screens.waitFor(() -> activity.container.getVisibility() == View.VISIBLE && activity.count > 0);
    }

    String startedClass() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheArticleWithItsTweetAsABlockquote() throws Exception {
        open();
        assertEquals("Fudbal", activity.categoryView.getText().toString());
        // The date keeps the feed's own clock time: "Tue, 15 Dec 2026 20:00:00 +0100" shows as
        // 20:00, not converted to the device zone.
        assertEquals("15.12.2026. 20:00", activity.dateView.getText().toString());
        String html = shadowOf((WebView) activity.findViewById(R.id.webv)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1>Zvezda slavila u derbiju"));
        assertTrue(html.contains("Autor:Marko Petrović"));
        // The wrapper's paragraph becomes a twitter-tweet blockquote whose lang changes from "sr"
        // to "en", with dir="ltr" added and the status link kept.
        assertTrue(html.contains("<blockquote class=\"twitter-tweet\"><p lang=\"en\" dir=\"ltr\"><a href=\"https://twitter.com/portal/status/1234567890123456789\">"));
        assertTrue(html.contains("<p>Kraj.</p>"));
    }

    @Test
    public void theWebViewKeepsFullscreenVideoAndGrantsThePageNoCamera() throws Exception {
        open();
        WebChromeClient chrome = shadowOf((WebView) activity.findViewById(R.id.webv)).getWebChromeClient();
        assertTrue(chrome instanceof FullscreenChromeClient);
        StringBuilder answer = new StringBuilder();
        // The request asks only for video capture; the recorded word shows which callback the
        // client chose.
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://twitter.com"); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answer.append("granted"); }
            @Override public void deny() { answer.append("denied"); }
        });
        assertEquals("denied", answer.toString());
    }

    @Test
    public void commentCountAndRelatedArticles() throws Exception {
        open();
        assertEquals("3", activity.commentCountView.getText().toString());
        assertEquals("3", activity.bodyCommentCountView.getText().toString());
        // Five related rows show, and the assertion reads the second one; its intent carries an
        // "rss" extra of six entries.
        assertEquals(5, activity.container.getChildCount());
        assertEquals("[Povezana vest 2, 15.12.2026. 19:23]", Screens.texts(activity.container.getChildAt(1)).toString());
        activity.container.getChildAt(1).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals("Povezana vest 2", related.getStringExtra("naslov"));
        assertEquals("202", related.getStringExtra("id"));
        assertEquals(6, ((ArrayList<?>) related.getSerializableExtra("rss")).size());
    }

    @Test
    public void anUnreadableRelatedFeedShowsNoRelatedArticles() throws Exception {
        // Without sve_rs.xml the related load fails, and the container still becomes visible with
        // no rows.
        Screens.withoutPortalFile("sve_rs.xml", this::open);
        assertEquals(0, activity.container.getChildCount());
    }

    @Test
    public void toolbarButtonsGoBackOpenCommentsAndShare() throws Exception {
        open();
        // The forwarda and bottomi2 buttons both open Komentaripe; the loop below checks that
        // lefti and bottomi both share the article link through a chooser.
        activity.findViewById(R.id.forwarda).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(Komentaripe.class.getName(), comments.getComponent().getClassName());
        assertEquals("101", comments.getStringExtra("id"));
        assertEquals("Zvezda slavila u derbiju", comments.getStringExtra("naslov"));
        assertEquals("Tue, 15 Dec 2026 20:00:00 +0100", comments.getStringExtra("datum"));
        activity.findViewById(R.id.bottomi2).performClick();
        assertEquals(Komentaripe.class.getName(), startedClass());
        for (int share : new int[]{R.id.lefti, R.id.bottomi}) {
            activity.findViewById(share).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://news.example/vest/101", send.getStringExtra(Intent.EXTRA_TEXT));
        }
        ((Toolbar) activity.findViewById(R.id.vestToolbar)).getChildAt(0).performClick();
        // Clicking the toolbar's first child finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collapsedAppBarShowsTheThreeIconsOtherwiseHidesThem() throws Exception {
        open();
        AppBarLayout appBar = activity.appBar;
        // onOffsetChanged is not public, so it is reached by reflection; calling it makes the app
        // bar report an offset to the screen.
        Method dispatch = AppBarLayout.class.getDeclaredMethod("onOffsetChanged", int.class);
        dispatch.setAccessible(true);
        // An offset of minus the total scroll range means fully collapsed, which shows the icons;
        // 0 below means expanded, which hides them.
        dispatch.invoke(appBar, -appBar.getTotalScrollRange());
        for (int icon : new int[]{R.id.lefti, R.id.bottomi, R.id.bottomi2}) {
            assertEquals(View.VISIBLE, activity.findViewById(icon).getVisibility());
        }
        dispatch.invoke(appBar, 0);
        for (int icon : new int[]{R.id.lefti, R.id.bottomi, R.id.bottomi2}) {
            assertEquals(View.INVISIBLE, activity.findViewById(icon).getVisibility());
        }
    }

    @Test
    public void anInvalidLinkOrNoNetworkOpensTheErrorScreen() throws Exception {
        // "no link" is not a usable URL, so the screen starts greska.
        activity = Robolectric.buildActivity(VestActivity.class, article("no link")).setup().get();
        assertEquals(greska.class.getName(), startedClass());
        // A null active network makes even a valid link go to greska.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(VestActivity.class, article("https://news.example/vest/101")).setup().get();
        assertEquals(greska.class.getName(), startedClass());
    }
}
