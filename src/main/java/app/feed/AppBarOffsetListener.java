/*
 * Reacts to app bar scrolling by switching a target between two looks, depending on whether the
 * bar is fully collapsed. The mode given at construction decides how target is cast. Mode 0 treats
 * it as a VestActivity and shows or hides three icons. Any other mode treats it as a HomeFragment
 * and recolors its coordinator. A target that does not match its mode throws ClassCastException on
 * the first offset callback.
 */
package app.feed;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.raldevex.meridiansport.VestActivity;
import com.raldevex.meridiansport.ui.home.HomeFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final Object target;
    public final int mode;
    
    public AppBarOffsetListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        switch (mode) {
            default:
                // The offset runs from 0 down to minus the scroll range, so the difference is zero
                // only when the bar is fully collapsed. For example, a range of 300 matches only
                // at offset -300.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    ((HomeFragment)target).coordinator.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    return;
                }
                ((HomeFragment)target).coordinator.setBackgroundColor(Color.parseColor("#000000"));
                return;
            case 0:
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    ((VestActivity)target).bottomIcon.setVisibility(0);
                    ((VestActivity)target).rightIcon.setVisibility(0);
                    ((VestActivity)target).leftIcon.setVisibility(0);
                    return;
                }
                ((VestActivity)target).bottomIcon.setVisibility(4);
                ((VestActivity)target).rightIcon.setVisibility(4);
                ((VestActivity)target).leftIcon.setVisibility(4);
                return;
        }
    }
}
