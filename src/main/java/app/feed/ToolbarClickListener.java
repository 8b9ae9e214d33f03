/*
 * Handles the article screen's toolbar buttons, with one listener per button chosen by index.
 * Index 0 goes back. Indexes 2 and 3 open a share chooser with the article title as subject and
 * its link as text. Index 1 and any other index open the comments screen with the article's id,
 * title and date.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.raldevex.meridiansport.Komentaripe;
import com.raldevex.meridiansport.VestActivity;

public final class ToolbarClickListener implements View.OnClickListener
{
    public final int index;
    public final VestActivity activity;
    
    public ToolbarClickListener(final VestActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        switch (index) {
            case 0:
                // Acts like the system back key, so the activity's own back handling runs.
                activity.onBackPressed();
                return;
            case 1: {
                // The extras id, naslov and datum are the only data this passes to the comments
                // screen.
                final Intent intent = new Intent(activity.getApplicationContext(), Komentaripe.class);
                intent.putExtra("id", activity.articleId);
                intent.putExtra("naslov", activity.title);
                intent.putExtra("datum", activity.publishDate);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // ACTION_SEND with text/plain offers the link to any app that accepts shared text,
                // and createChooser shows the picker every time.
                final Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", activity.title);
                intent2.putExtra("android.intent.extra.TEXT", activity.link);
                activity.startActivity(Intent.createChooser(intent2, "Share via"));
                return;
            }
            case 3: {
                final Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.putExtra("android.intent.extra.SUBJECT", activity.title);
                intent3.putExtra("android.intent.extra.TEXT", activity.link);
                activity.startActivity(Intent.createChooser(intent3, "Share via"));
                return;
            }
            default: {
                final Intent intent4 = new Intent(activity.getApplicationContext(), Komentaripe.class);
                intent4.putExtra("id", activity.articleId);
                intent4.putExtra("naslov", activity.title);
                intent4.putExtra("datum", activity.publishDate);
                activity.startActivity(intent4);
                return;
            }
        }
    }
}
