/*
 * Handles a tap on a subcategory row in the drawer. It schedules the drawer to close 100 ms later,
 * then looks up the tapped entry in the activity's kategorije JSON array by group and child
 * position. It then puts a new HomeFragment into nav_host_fragment, with the entry's link as its
 * "kategorija" argument. A failed JSON lookup only prints the stack trace, so the drawer still
 * closes but the shown screen stays.
 */
package app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldevex.meridiansport.MainActivity;
import com.raldevex.meridiansport.ui.home.HomeFragment;
import com.raldevex.meridiansport.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener
{
    public final MainActivity activity;
    
    public ChildClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onChildClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final int childPosition, final long id) {
        new Handler().postDelayed(new DrawerCloseTask(this.activity, 0), 100L);
        try {
            // Expects kategorije[groupPosition].podkategorije[childPosition] to be an object with
            // a "link" string, so the list rows must follow this array's order.
            final JSONObject jsonObject = this.activity.kategorije.getJSONObject(groupPosition).getJSONArray("podkategorije").getJSONObject(childPosition);
            final Bundle arguments = new Bundle();
            arguments.putString("kategorija", jsonObject.getString("link"));
            if (this.activity.getFragmentManager() != null) {
                Log.d("DEBUG", "heading clicked");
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
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }
}
