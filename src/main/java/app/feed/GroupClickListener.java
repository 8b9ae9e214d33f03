/*
 * Handles a tap on a top-level category row. It schedules a drawer close after 100 ms and replaces
 * nav_host_fragment with a HomeFragment whose "kategorija" argument is that category's link. It
 * then unlocks the drawer and opens it right away. It returns true, so the list does not expand or
 * collapse the group by itself.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldevex.meridiansport.MainActivity;
import com.raldevex.meridiansport.ui.home.HomeFragment;
import com.raldevex.meridiansport.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
    public final MainActivity activity;
    /**
     * The intent the activity was started with; only its "pali" extra is read.
     */
    public final Intent intent;
    
    public GroupClickListener(final MainActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public boolean onGroupClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final long id) {
        new Handler().postDelayed(new DrawerCloseTask(this.activity, 1), 100L);
        try {
            // The index follows the list's group position. A missing "link" key throws
            // JSONException, which skips the fragment swap.
            final JSONObject jsonObject = this.activity.kategorije.getJSONObject(groupPosition);
            final Bundle arguments = new Bundle();
            arguments.putString("kategorija", jsonObject.getString("link"));
            if (this.activity.getFragmentManager() != null) {
                final FragmentManager manager = this.activity.getSupportFragmentManager();
                final Fragment homeFragment = new HomeFragment();
                homeFragment.setArguments(arguments);
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.nav_host_fragment, homeFragment, null);
                transaction.commit();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Without the "pali" extra, the default "sda" contains "da", so the openDrawer call runs twice.
        final String s = intent.hasExtra("pali") ? intent.getStringExtra("pali") : "sda";
        // These open calls run now, while the close posted above fires about 100 ms later, so the
        // drawer opens and then closes again.
        this.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        if (s.contains("da")) {
            this.activity.drawerLayout.openDrawer(GravityCompat.START);
        }
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
        return true;
    }
}
