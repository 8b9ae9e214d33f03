/*
 * Robolectric tests of MainActivity after Screens.startPortal() has run: the categories loaded
 * into the drawer's ExpandableListView, the toolbar, opening and closing the drawer, category
 * clicks that swap the feed fragment, group rows and their recycling, the drawer's link images,
 * the no-network and notification-extra launches, the permission request, and loadCategories on a
 * category with a missing key. loaded waits for both the drawer adapter and the home feed, and
 * settleDrawer steps the drawer animation to its end.
 */
package com.raldevex.meridiansport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.raldevex.meridiansport.ui.home.HomeFragment;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.GroupHeader;
import feed.NavClickListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        Screens.startPortal();
    }

    MainActivity loaded() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed because the drawer categories and the home feed arrive
        // separately.
        Screens.waitFor(() -> activity.expandableListView.getExpandableListAdapter() != null && home().promoContainer.getChildCount() > 0);
        return activity;
    }

    HomeFragment home() {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Each of the 100 steps runs the drawer scroller and advances the main looper by 16 ms, 1.6
     * simulated seconds in all, enough for an open or close animation to end.
     */
    void settleDrawer() {
        for (int i = 0; i < 100; i++) {
            activity.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void startsWithCategoriesAndHomeFeedFromThePortal() throws Exception {
        loaded();
        ExpandableListAdapter categories = activity.expandableListView.getExpandableListAdapter();
        // Three groups: the first has two subcategories and the second none.
        assertEquals(3, categories.getGroupCount());
        assertEquals("Fudbal", ((GroupHeader) categories.getGroup(0)).title);
        assertEquals("Superliga", categories.getChild(0, 0));
        assertEquals(2, categories.getChildrenCount(0));
        assertEquals(0, categories.getChildrenCount(1));
        assertEquals("Zvezda slavila u derbiju", home().headerText.getText().toString());
        assertTrue(Screens.texts(home().promoContainer).contains("Partizan dobio pojačanje"));
    }

    @Test
    public void toolbarIsTheRedActionBarWithHomeAsUp() throws Exception {
        loaded();
        assertEquals("Sport", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Display option 4 is the home-as-up flag of the action bar.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & 4) != 0);
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.toolbar).getBackground();
        assertEquals(0xFFA73428, background.getColor());
    }

    @Test
    public void homeButtonOpensTheDrawerAndANavigationItemClosesIt() throws Exception {
        loaded();
        // Clicking android.R.id.home should open the drawer, which is checked only once the
        // animation has settled.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // The item is added at runtime with id 7; performIdentifierAction returns true only if the
        // selection listener reports the item handled.
        navigation.getMenu().add(0, 7, 0, "Vesti");
        assertTrue(navigation.getMenu().performIdentifierAction(7, 0));
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void categoryAndSubcategoryClicksReplaceTheFeedAndCloseTheDrawer() throws Exception {
        loaded();
        Fragment first = home();
        activity.drawerLayout.openDrawer(Gravity.START);
        settleDrawer();
        // With group 0 collapsed, flat position 0 is that group; the click must replace the feed
        // fragment and close the drawer.
        activity.expandableListView.performItemClick(null, 0, 0);
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        HomeFragment category = home();
        assertTrue(category != first);
        assertEquals("https://news.example/androidapp/app_main/feeds/xml/fudbal_rs.xml", category.feedUrl);
        Screens.waitFor(() -> "Fudbal vest 1".equals(home().headerText.getText().toString()));

        activity.expandableListView.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After group 0 is expanded, position 1 is its first child and position 2 its second, so
        // position 1 picks the first subcategory's feed.
        activity.expandableListView.performItemClick(null, 1, 0);
        settleDrawer();
        assertEquals("https://news.example/androidapp/app_main/feeds/xml/superliga_rs.xml", home().feedUrl);

        Fragment shown = home();
        // Flat positions after the expansion: 0 the first group, 1 and 2 its children, 3 the
        // second group, 4 the third group; a group with no link leaves the same fragment in place.
        activity.expandableListView.performItemClick(null, 4, 0); // "Katar 2022" has no link
        settleDrawer();
        assertSame(shown, home());
    }

    @Test
    public void groupIndicatorTogglesTheGroupAndASingleCategoryShowsItsIcon() throws Exception {
        loaded();
        ExpandableListAdapter adapter = activity.expandableListView.getExpandableListAdapter();
        // A null convertView makes the adapter inflate a new row; clicking its group_indicator
        // toggles the group both ways.
        View row = adapter.getGroupView(0, false, null, activity.expandableListView);
        row.findViewById(R.id.group_indicator).performClick();
        assertTrue(activity.expandableListView.isGroupExpanded(0));
        row.findViewById(R.id.group_indicator).performClick();
        assertFalse(activity.expandableListView.isGroupExpanded(0));
        ImageView single = adapter.getGroupView(1, false, null, activity.expandableListView).findViewById(R.id.group_indicator);
        assertEquals(R.drawable.category_single, shadowOf(single.getDrawable()).getCreatedFromResId());
        // Rows come without layout params: Katar's image still lies behind the whole 48dp row, the icon has its size.
        View katar = adapter.getGroupView(2, false, null, activity.expandableListView);
        // Width is fixed at 600 px and height is left open, so the measured height comes from the
        // row's own 48dp.
        katar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(48 * density), katar.getMeasuredHeight());
        assertEquals(katar.getMeasuredWidth(), katar.findViewById(R.id.group_image).getMeasuredWidth());
        assertEquals(katar.getMeasuredHeight(), katar.findViewById(R.id.group_image).getMeasuredHeight());
        assertEquals(Math.round(48 * density), katar.findViewById(R.id.group_indicator).getMeasuredHeight());
        // The Katar row, recycled for Tenis, is a plain row again.
        View tenis = adapter.getGroupView(1, false, katar, activity.expandableListView);
        assertNull(((ImageView) tenis.findViewById(R.id.group_image)).getDrawable());
        assertEquals(Color.BLACK, ((TextView) tenis.findViewById(R.id.list_title)).getCurrentTextColor());
    }

    @Test
    public void drawerImagesOpenThePortalsLinks() throws Exception {
        loaded();
        // The images are clicked in the same order as NavClickListener.LINKS, so each click must
        // open the link with the same index.
        int[] images = {R.id.youtube, R.id.instagram, R.id.facebook, R.id.twitter};
        for (int i = 0; i < images.length; i++) {
            activity.findViewById(images[i]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(NavClickListener.LINKS[i], opened.getDataString());
        }
        assertTrue(NavClickListener.LINKS[0].contains("youtube"));
    }

    @Test
    public void withoutNetworkTheErrorScreenOpens() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(greska.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // drawerLayout is still null, which shows that onCreate stopped before assigning it once
        // the error screen was started.
        assertNull(activity.drawerLayout);
    }

    @Test
    public void extrasWithoutProfileOpenNotifications() {
        // A "vest" extra with no profile makes the launch go to Notifikacija.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("vest", "1");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(Notifikacija.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationPermissionIsRequested() throws Exception {
        loaded();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.POST_NOTIFICATIONS"));
    }

    @Test
    public void aCategoryListIsCutShortByAMissingKey() throws Exception {
        // Built without setup so loadCategories can be called directly with hand-made JSON.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        try {
            // The first category has "podkategorije" and the second doesn't, so the JSONException
            // thrown while reading the second leaves only the first in groupList, with image set
            // to -1 since it has no image.
            activity.loadCategories(new JSONArray("[{\"ime\":\"A\",\"podkategorije\":[{\"ime\":\"x\"}]},{\"ime\":\"B\"}]"));
        } catch (JSONException expected) {
            // the second category has no "podkategorije"
        }
        assertEquals(1, activity.groupList.size());
        assertEquals(-1, ((GroupHeader) activity.groupList.get(0)).image);
    }
}
