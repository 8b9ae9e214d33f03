package app.feed;

import com.raldevex.meridiansport.MainActivity;

/**
 * Runnable posted shortly after a list click. Every action value runs the same drawer call.
 */
public final class DrawerCloseTask implements Runnable
{
    public final MainActivity activity;
    public final int action;
    
    public DrawerCloseTask(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        switch (this.action) {
            case 0:
                this.activity.drawerLayout.closeDrawers();
                return;
            default:
                this.activity.drawerLayout.closeDrawers();
                return;
        }
    }
}
