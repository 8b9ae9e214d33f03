// Stand-in for Firestore's DocumentKey.
package model;

public final class DocKey {
    public final SegmentPath path;

    public DocKey(SegmentPath path) {
        this.path = path;
    }
}
