package app.feed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.L_2;

import com.raldevex.meridiansport.MainActivity;
import com.raldevex.meridiansport.ui.home.HomeFragment;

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
        // Both action values behave the same in DrawerCloseTask.
        new Handler().postDelayed(new DrawerCloseTask(this.activity, 0), 100L);
        try {
            // The child is found under the group's "podkategorije" array. A missing key or index
            // throws JSONException, and the current fragment stays.
            final JSONObject jsonObject = this.activity.categories.getJSONObject(groupPosition).getJSONArray("podkategorije").getJSONObject(childPosition);
            final Bundle arguments = new Bundle();
            arguments.putString("kategorija", jsonObject.getString("link"));
            if (this.activity.getFragmentManager() != null) {
                Log.d("DEBUG", "heading clicked");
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
        // Returning false reports the click as not handled, unlike the group listener.
        return false;
    }
}
