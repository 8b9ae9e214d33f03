/*
 * On a click, a listener builds a VIEW intent for the URL at its index in LINKS, so whichever app
 * handles that link opens it.
 */
package feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raldevex.meridiansport.MainActivity;

/**
 * The four images in the drawer: index 0 opens the portal's YouTube page, 1 Instagram, 2 Facebook and 3 Twitter.
 */
public final class NavClickListener implements View.OnClickListener
{
    /**
     * The order must match the index each drawer image is given; a test clicks the images in order
     * and compares them against this array.
     */
    public static final String[] LINKS = {"https://youtube.example/portal", "https://instagram.example/portal", "https://facebook.example/portal", "https://twitter.example/portal"};
    public final MainActivity activity;
    public final int index;

    public NavClickListener(final MainActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(final View view) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException on the click, not at
        // construction.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(LINKS[this.index])));
    }
}
