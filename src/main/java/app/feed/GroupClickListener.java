package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.L_2;

import com.raldevex.meridiansport.MainActivity;
import com.raldevex.meridiansport.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
    public final MainActivity activity;
    public final Intent intent;
    
    public GroupClickListener(final MainActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public boolean onGroupClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final long id) {
        // The task runs 100 ms later, on the looper of the thread handling the click.
        new Handler().postDelayed(new DrawerCloseTask(this.activity, 1), 100L);
        try {
            // The group position indexes categories directly, so the JSON array order must match
            // the adapter's groups.
            final JSONObject jsonObject = this.activity.categories.getJSONObject(groupPosition);
            final Bundle arguments = new Bundle();
            // A missing "link" throws JSONException, which skips the fragment replacement but
            // still runs the drawer steps below.
            arguments.putString("kategorija", jsonObject.getString("link"));
            if (this.activity.getFragmentManager() != null) {
                final L_2 manager = this.activity.m();
                final androidx.fragment.app.r_2 homeFragment = new HomeFragment();
                homeFragment.P(arguments);
                final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                transaction.f = 4097;
                transaction.g(2131230875, homeFragment, null);
                transaction.d(false);
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        final Intent intent = this.intent;
        // Without the "pali" extra, the default "sda" contains "da", so the n() call runs twice.
        final String s = intent.hasExtra("pali") ? intent.getStringExtra("pali") : "sda";
        this.activity.drawerLayout.setDrawerLockMode(0);
        if (s.contains((CharSequence)"da")) {
            this.activity.drawerLayout.n();
        }
        this.activity.drawerLayout.n();
        // Returning true marks the click as handled, so the list does not expand or collapse the
        // group itself.
        return true;
    }
}
