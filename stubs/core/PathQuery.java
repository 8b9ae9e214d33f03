// Stand-in for Firestore's collection query over a path.
package core;

import model.SegmentPath;

public final class PathQuery {
    public final SegmentPath path;

    public PathQuery(SegmentPath path) {
        this.path = path;
    }

    public static PathQuery atPath(SegmentPath path) {
        return new PathQuery(path);
    }
}
