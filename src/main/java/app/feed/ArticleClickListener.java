/*
 * Opens VestActivity for one feed item when a view is clicked. It copies that item's link,
 * enclosure image, identifier, category, encoded content, title, publication date and creator from
 * a HashMap in the shared list into intent extras. The mode fixed at construction picks the item:
 * mode 0 always uses the first entry, and every other mode reads the index from the clicked view's
 * minimum width, which FeedRenderTask sets to the card's position. Only modes other than 0 and 1
 * also pass the whole list as an extra.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raldevex.meridiansport.VestActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ArticleClickListener implements View.OnClickListener
{

    /**
     * Selects the branch in onClick; FeedRenderTask passes 2, which reaches the default branch.
     */
    public final int mode;
    /**
     * List of HashMap entries keyed by feed tag names; every looked-up value is cast to String, so
     * a value of another type throws ClassCastException.
     */
    public final ArrayList items;
    public final Context context;

    public ArticleClickListener(Context context, ArrayList items, int mode)
    {
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    public final void onClick(View view) {
        switch (mode)
        {
            case 0:
                Intent intent = new Intent(this.context, VestActivity.class);
                // Mode 0 ignores the clicked view; an empty list makes get(0) throw
                // IndexOutOfBoundsException, and a missing key puts a null extra.
                intent.putExtra("link", (String) ((HashMap) items.get(0)).get("link"));
                intent.putExtra("img", (String) ((HashMap) items.get(0)).get("enclosure"));
                intent.putExtra("id", (String) ((HashMap) items.get(0)).get("dc:identifier"));
                intent.putExtra("kat", (String) ((HashMap) items.get(0)).get("category"));
                intent.putExtra("kontent", (String) ((HashMap) items.get(0)).get("content:encoded"));
                intent.putExtra("naslov", (String) ((HashMap) items.get(0)).get("title"));
                intent.putExtra("date", (String) ((HashMap) items.get(0)).get("pubDate"));
                intent.putExtra("autor", (String) ((HashMap) items.get(0)).get("dc:creator"));
                this.context.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(this.context, VestActivity.class);
                // The index comes from the view's minimum width. For example, the third card built
                // by FeedRenderTask has minimum width 2 and so opens items.get(2). A width outside
                // the list throws IndexOutOfBoundsException.
                intent2.putExtra("link", (String) ((HashMap) items.get(view.getMinimumWidth())).get("link"));
                intent2.putExtra("img", (String) ((HashMap) items.get(view.getMinimumWidth())).get("enclosure"));
                intent2.putExtra("id", (String) ((HashMap) items.get(view.getMinimumWidth())).get("dc:identifier"));
                intent2.putExtra("kat", (String) ((HashMap) items.get(view.getMinimumWidth())).get("category"));
                intent2.putExtra("kontent", (String) ((HashMap) items.get(view.getMinimumWidth())).get("content:encoded"));
                intent2.putExtra("naslov", (String) ((HashMap) items.get(view.getMinimumWidth())).get("title"));
                intent2.putExtra("date", (String) ((HashMap) items.get(view.getMinimumWidth())).get("pubDate"));
                intent2.putExtra("autor", (String) ((HashMap) items.get(view.getMinimumWidth())).get("dc:creator"));
                this.context.startActivity(intent2);
                break;
            default:
                Intent intent3 = new Intent(this.context, VestActivity.class);
                intent3.putExtra("link", (String) ((HashMap) items.get(view.getMinimumWidth())).get("link"));
                intent3.putExtra("img", (String) ((HashMap) items.get(view.getMinimumWidth())).get("enclosure"));
                intent3.putExtra("id", (String) ((HashMap) items.get(view.getMinimumWidth())).get("dc:identifier"));
                intent3.putExtra("kat", (String) ((HashMap) items.get(view.getMinimumWidth())).get("category"));
                intent3.putExtra("kontent", (String) ((HashMap) items.get(view.getMinimumWidth())).get("content:encoded"));
                intent3.putExtra("naslov", (String) ((HashMap) items.get(view.getMinimumWidth())).get("title"));
                intent3.putExtra("date", (String) ((HashMap) items.get(view.getMinimumWidth())).get("pubDate"));
                intent3.putExtra("autor", (String) ((HashMap) items.get(view.getMinimumWidth())).get("dc:creator"));
                // Only this branch attaches the list itself under rss; an ArrayList goes in as a
                // Serializable extra, so every entry in it must be serializable too.
                intent3.putExtra("rss", items);
                this.context.startActivity(intent3);
                break;
        }
    }
}
