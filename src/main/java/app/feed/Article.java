/*
 * Serializable holder of one article's text fields, all public and possibly null.
 */
package app.feed;

import java.io.Serializable;

public final class Article implements Serializable
{
    public String author;
    public String category;
    public String content;
    public String date;
    public String id;
    public String image;
    public String itemTitle;
    public String link;
}
