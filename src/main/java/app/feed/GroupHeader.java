/*
 * Data for one drawer group row: a drawable resource id and a title.
 */
package app.feed;

public final class GroupHeader
{
    public int image;
    public String title;
}
