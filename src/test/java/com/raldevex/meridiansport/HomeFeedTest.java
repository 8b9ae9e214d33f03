/*
 * Robolectric tests of the home feed built by HomeFragment inside MainActivity after
 * Screens.startPortal() has run. cardViews collects the CardView children of promoContainer, and
 * cards reduces each one to its joined texts, or to "promo" when it shows no text. The tests check
 * the hero header, the order of article and promo cards, what each one opens, the app bar's
 * background color at both ends of its scroll, a feed with the promo file removed, and a shorter
 * category feed.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.raldevex.meridiansport.ui.home.HomeFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    MainActivity activity;
    HomeFragment home;

    @Before
    public void start() throws Exception {
        Screens.startPortal();
    }

    /**
     * Visibility of promoContainer is the sign the feed has been laid out; every test except the
     * last builds the activity through here.
     */
    void load() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Screens.waitFor(() -> home.promoContainer.getVisibility() == View.VISIBLE);
    }

    List<View> cardViews() {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < home.promoContainer.getChildCount(); i++) {
            // Only CardView children count, so any other child of the container is skipped and
            // card indexes refer to cards alone.
            if (home.promoContainer.getChildAt(i) instanceof CardView) {
                cards.add(home.promoContainer.getChildAt(i));
            }
        }
        return cards;
    }

    /** The cards in order: an article card as its texts joined, a promo card as "promo". */
    List<String> cards() {
        List<String> cards = new ArrayList<>();
        for (View card : cardViews()) {
            List<String> texts = Screens.texts(card);
            // A card with no text is taken to be a promo, since promo cards show only an image.
            cards.add(texts.isEmpty() ? "promo" : String.join(" | ", texts));
        }
        return cards;
    }

    @Test
    public void heroCardsAndPromosAllAppear() throws Exception {
        load();
        assertEquals("Zvezda slavila u derbiju", home.headerText.getText().toString());
        assertEquals("Fudbal", home.subtitleText.getText().toString());
        List<String> cards = cards();
        // 25 cards are 21 articles plus 4 promos; the test without the promo file sees the same 21
        // articles alone.
        assertEquals(25, cards.size());
        assertEquals("15.12.2026. 19:23 | Partizan dobio pojačanje", cards.get(0));
        assertEquals("15.12.2026. 07:03 | Pregled kola Superlige", cards.get(24));
        // A promo follows the first article and then every fifth: position 0 is an article, 1 a
        // promo, 2 to 6 articles, 7 a promo, and so on, with positions 20 to 24 the last five
        // articles.
        for (int promo : new int[]{1, 7, 13, 19}) {
            assertEquals("promo", cards.get(promo));
        }
        assertEquals(4, cards.stream().filter("promo"::equals).count());
    }

    @Test
    public void heroCardsAndPromosOpenTheirTargets() throws Exception {
        load();
        // The hero block is clicked through promoLayout, and it opens the same article as the
        // header shows.
        home.promoLayout.performClick();
        Screens.assertOpensArticle(shadowOf(activity).getNextStartedActivity(), "101", "Fudbal", "Zvezda slavila u derbiju",
                "Tue, 15 Dec 2026 20:00:00 +0100", "Marko Petrović");

        List<View> cards = cardViews();
        cards.get(3).performClick(); // the third article card: item 3
        Screens.assertOpensArticle(shadowOf(activity).getNextStartedActivity(), "104", "Odbojka", "Odbojkašice osvojile turnir",
                "Tue, 15 Dec 2026 18:09:00 +0100", "Marko Petrović");

        ((CardView) cards.get(7)).getChildAt(0).performClick(); // the second promo
        // The promo's click sits on the card's first child, not on the CardView, so that child is
        // the one clicked.
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://promo.example/2", promo.getDataString());
    }

    @Test
    public void collapsedAppBarTurnsTheScreenWhiteOtherwiseBlack() throws Exception {
        load();
        AppBarLayout appBar = home.appBar;
        // onOffsetChanged(int) is called by reflection so no real scrolling is needed; minus the
        // total scroll range means fully collapsed, and 0 means fully expanded.
        Method dispatch = AppBarLayout.class.getDeclaredMethod("onOffsetChanged", int.class);
        dispatch.setAccessible(true);
        dispatch.invoke(appBar, -appBar.getTotalScrollRange());
        // Fully collapsed gives opaque white and fully expanded gives opaque black; the test only
        // checks these two ends.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) home.coordinator.getBackground()).getColor());
        dispatch.invoke(appBar, 0);
        assertEquals(0xFF000000, ((ColorDrawable) home.coordinator.getBackground()).getColor());
    }

    @Test
    public void anUnreadablePromoFileLeavesTheFeedWorking() throws Exception {
        // load runs while Screens.withoutPortalFile makes promo_srb.json unavailable; the feed
        // must still appear, just with no promo cards.
        Screens.withoutPortalFile("promo_srb.json", this::load);
        List<String> cards = cards();
        assertEquals(21, cards.size());
        assertTrue(cards.get(20).endsWith("Pregled kola Superlige"));
    }

    @Test
    public void aShorterFeedShowsWhatItHas() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The category list is ready only once its adapter is set; clicking flat position 0 picks
        // the first group and replaces the fragment, so home is looked up again on each poll.
        Screens.waitFor(() -> activity.expandableListView.getExpandableListAdapter() != null);
        activity.expandableListView.performItemClick(null, 0, 0);
        Screens.waitFor(() -> {
            home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            return home.getView() != null && home.promoContainer.getVisibility() == View.VISIBLE;
        });
        assertEquals("Fudbal vest 1", home.headerText.getText().toString());
        assertEquals(3, cards().size()); // two articles and the promo after the first
    }
}
