/*
 * Backs an expandable list of category groups and their subcategory names. Both come from the
 * public groups and childMap fields, which callers fill before the list is shown. Group rows show
 * a title, an indicator icon and an optional image; child rows show one string. A row view is
 * inflated only when the list passes no recycled view. Each bind sets the text, font, icons and
 * colors again, so a recycled row shows the new row's data. Ids are plain positions and are
 * reported as unstable.
 */
package app.feed;
import com.raldevex.meridiansport.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * groups holds GroupHeader rows, and childMap maps each group object to its List of child strings. The
 * casts in the view methods depend on those element types.
 */
public final class CategoryListAdapter extends BaseExpandableListAdapter
{
    /**
     * Used for assets and the layout inflater, so it must be set before the first row is bound.
     */
    public Context context;
    public ArrayList groups;
    public HashMap childMap;
    
    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // A group with no entry in childMap throws here. getChildrenCount reports zero for the same
        // case instead.
        Log.d("CHILD", ((List)this.childMap.get(this.groups.get(groupPosition))).get(childPosition).toString());
        return ((List)this.childMap.get(this.groups.get(groupPosition))).get(childPosition);
    }
    
    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // The child id is just its position within the group, so different groups reuse the same
        // ids.
        return childPosition;
    }
    
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View inflate, final ViewGroup parent) {
        final String child = (String)this.getChild(groupPosition, childPosition);
        // Loads the font from assets on every bind; a missing asset file makes this call throw.
        final Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "font/Poppins-Regular.ttf");
        if (inflate == null) {
            // Inflated with a null root, so the row gets no parent layout params; this runs only
            // when no recycled view is passed.
            inflate = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item, null);
        }
        final TextView textView = inflate.findViewById(R.id.list_title);
        textView.setTypeface(typeface);
        textView.setText(child);
        return inflate;
    }
    
    @Override
    public int getChildrenCount(final int groupPosition) {
        int size;
        try {
            // Any exception here, including one from an out-of-range groupPosition, reports an
            // empty group instead of failing the list.
            size = ((List)this.childMap.get(this.groups.get(groupPosition))).size();
        }
        catch (Exception ex) {
            size = 0;
        }
        return size;
    }
    
    @Override
    public Object getGroup(final int groupPosition) {
        return this.groups.get(groupPosition);
    }
    
    @Override
    public int getGroupCount() {
        Log.d("GROUPCOUNT", String.valueOf(this.groups.size()));
        return this.groups.size();
    }
    
    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }
    
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View inflate, final ViewGroup parent) {
        final GroupHeader groupHeader = (GroupHeader)this.groups.get(groupPosition);
        final Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "font/Poppins-Medium.ttf");
        if (inflate == null) {
            inflate = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.list_group, null);
        }
        final ImageView groupImage = inflate.findViewById(R.id.group_image);
        final TextView textView = inflate.findViewById(R.id.list_title);
        textView.setTypeface(typeface);
        final ImageView indicator = inflate.findViewById(R.id.group_indicator);
        // The group position is stored as the indicator's horizontal scroll offset; for example,
        // group 3 sets scrollX to 3.
        indicator.setScrollX(groupPosition);
        textView.setText(groupHeader.title);
        try {
            // When this call throws, the catch picks the expanded or collapsed arrow from
            // isExpanded. Otherwise the header's own image shows whether or not the group is open.
            indicator.setImageResource(groupHeader.image);
        }
        catch (Exception ex) {
            if (isExpanded) {
                indicator.setImageResource(R.drawable.group_expanded);
            }
            else if (!isExpanded) {
                indicator.setImageResource(R.drawable.group_collapsed);
            }
        }
        // Titles containing "Katar" get another image and white text; other titles get the
        // plain row back, also on a recycled row.
        if (groupHeader.title.contains("Katar")) {
            groupImage.setImageResource(R.drawable.group_katar);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else {
            groupImage.setImageDrawable(null);
            textView.setTextColor(Color.parseColor("#000000"));
        }
        return inflate;
    }
    
    @Override
    public boolean hasStableIds() {
        // Positions double as ids, so an id does not follow its item when the data changes.
        return false;
    }
    
    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Every child row accepts clicks, which lets the list deliver child click events.
        return true;
    }
}
