package promo;

/**
 * One promo banner of the home feed: the image shown and the link opened on a click.
 */
public final class PromoItem
{
    public final int kind;
    public final String imageUrl;
    public final String link;

    public PromoItem(final int kind, final String imageUrl, final String link) {
        this.kind = kind;
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
