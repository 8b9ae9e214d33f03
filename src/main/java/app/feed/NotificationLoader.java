/*
 * Loads the notification feed and opens its first item as an article, in two steps that share the
 * Notifikacija's list field. Mode 0 parses the feed into list, then posts a mode 1 instance
 * through runOnUiThread. Mode 1, or any other non-zero value, reads the first map in list and
 * starts VestActivity with that map's fields as extras. The second step depends on the first
 * having filled list; otherwise it reads whatever list held before.
 */
package app.feed;

import android.content.Intent;
import android.os.StrictMode;

import com.raldevex.meridiansport.Notifikacija;
import com.raldevex.meridiansport.VestActivity;

import java.util.HashMap;

public final class NotificationLoader implements Runnable
{
    public final int mode;
    public final Notifikacija owner;
    
    public NotificationLoader(final Notifikacija owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public void run() {
        final int mode = this.mode;
        final Notifikacija notifikacija = this.owner;
        switch (mode) {
            case 0:
                notifikacija.list = new common.Parser(15).parse("https://news.example/androidapp/app_main/sportrs/xml/notifikacija_rs.xml");
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // A fresh instance with mode 1 carries the second step onto the UI thread, where
                // startActivity is called.
                notifikacija.runOnUiThread(new NotificationLoader(notifikacija, 1));
                return;
            default: {
                // Opens the first notification item as an article. An empty or unreadable feed
                // opens none.
                if (notifikacija.list.isEmpty()) {
                    return;
                }
                final Intent intent = new Intent(notifikacija, VestActivity.class);
                // A key missing from the map gives a null extra.
                intent.putExtra("link", (String)((HashMap)notifikacija.list.get(0)).get("link"));
                intent.putExtra("img", (String)((HashMap)notifikacija.list.get(0)).get("enclosure"));
                intent.putExtra("id", (String)((HashMap)notifikacija.list.get(0)).get("dc:identifier"));
                intent.putExtra("kat", (String)((HashMap)notifikacija.list.get(0)).get("category"));
                intent.putExtra("kontent", (String)((HashMap)notifikacija.list.get(0)).get("content:encoded"));
                intent.putExtra("naslov", (String)((HashMap)notifikacija.list.get(0)).get("title"));
                intent.putExtra("date", (String)((HashMap)notifikacija.list.get(0)).get("pubDate"));
                intent.putExtra("autor", (String)((HashMap)notifikacija.list.get(0)).get("dc:creator"));
                notifikacija.startActivity(intent);
                return;
            }
        }
    }
}
