/*
 * Drives MainActivity and the article it opens, printing each part to standard output instead of
 * asserting. It first waits until both the drawer adapter and the home fragment's promo container
 * have content, since both fill in from background loads. It then prints the action bar, the
 * drawer groups with their children, the hero and the cards. Finally it turns the intent recorded
 * by the hero click into a VestActivity by hand and waits for that screen's related list and
 * comment count.
 */
package com.raldevex.meridiansport;

import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;

import app.feed.GroupHeader;

import com.raldevex.meridiansport.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the portal stand-in, launches MainActivity under Robolectric, lets it load
 * and prints what the main screen shows, then opens the hero article and prints the article screen. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void show() throws Exception {
        Screens.startPortal();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Screens.waitFor(() -> activity.expandableListView.getAdapter() != null && home.promoContainer.getChildCount() > 0);
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP, so this reports whether the up arrow is shown.
        System.out.println("== Action bar: \"" + activity.getSupportActionBar().getTitle() + "\", home button shown: "
                + ((activity.getSupportActionBar().getDisplayOptions() & 4) != 0));
        System.out.println("== Drawer categories:");
        ExpandableListAdapter categories = activity.expandableListView.getExpandableListAdapter();
        for (int group = 0; group < categories.getGroupCount(); group++) {
            // The adapter's group objects are cast to GroupHeader, so a group of any other type
            // would throw here.
            System.out.println("  " + ((GroupHeader) categories.getGroup(group)).title);
            for (int child = 0; child < categories.getChildrenCount(group); child++) {
                System.out.println("    - " + categories.getChild(group, child));
            }
        }
        System.out.println("== Home feed:");
        System.out.println("  [hero] " + home.headerText.getText() + " (" + home.subtitleText.getText() + ")");
        LinearLayout cards = home.promoContainer;
        for (int i = 0; i < cards.getChildCount(); i++) {
            String card = String.join(" | ", Screens.texts(cards.getChildAt(i)));
            // A card with no text prints as [promo] only if it is a CardView; other childless or
            // text-free views are skipped silently.
            if (!card.isEmpty()) {
                System.out.println("  " + card);
            } else if (cards.getChildAt(i) instanceof androidx.cardview.widget.CardView) {
                System.out.println("  [promo]");
            }
        }
        home.promoLayout.performClick();
        // Robolectric only records the started intent and launches nothing, so the article screen
        // is built from that recorded intent.
        VestActivity article = Robolectric.buildActivity(VestActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waits for both the related rows and a positive comment count, since they arrive from
        // separate loads.
        Screens.waitFor(() -> article.container.getChildCount() > 0 && article.count > 0);
        System.out.println("== Article (the hero, opened): " + article.title + " [" + article.categoryView.getText() + ", "
                + article.dateView.getText() + ", " + article.author + "], comments: " + article.commentCountView.getText());
        for (int i = 0; i < article.container.getChildCount(); i++) {
            System.out.println("  related: " + String.join(" | ", Screens.texts(article.container.getChildAt(i))));
        }
    }
}
