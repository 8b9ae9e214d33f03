package common;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an RSS feed into one HashMap per item, keyed by the element names the screens read: title, link,
 * enclosure (its url attribute), dc:identifier, category, content:encoded, pubDate and dc:creator.
 */
public final class Parser
{
    public final int mode;

    public Parser(final int mode) {
        this.mode = mode;
    }

    /**
     * A feed that can't be read gives the items read so far, so an unreachable feed is an empty list.
     */
    public ArrayList parse(final String url) {
        final ArrayList items = new ArrayList();
        try {
            final HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            final InputStream inputStream = connection.getInputStream();
            final XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            HashMap item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    if (event == XmlPullParser.END_TAG && parser.getName().equals("item") && item != null) {
                        items.add(item);
                        item = null;
                    }
                    continue;
                }
                final String name = parser.getName();
                if (name.equals("item")) {
                    item = new HashMap();
                } else if (item != null && name.equals("enclosure")) {
                    item.put(name, parser.getAttributeValue(null, "url"));
                } else if (item != null) {
                    item.put(name, parser.nextText().trim());
                }
            }
            inputStream.close();
            connection.disconnect();
        }
        catch (Exception ex) {
            Log.e("Parser", "Feed " + url + " not read: " + ex);
        }
        return items;
    }
}
