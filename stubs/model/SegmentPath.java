// Stand-in for Firestore's ResourcePath.
package model;

import java.util.ArrayList;
import java.util.List;

public final class SegmentPath extends PathBase {
    public SegmentPath(List<String> segments) {
        super(segments);
    }

    public static SegmentPath fromString(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return new SegmentPath(segments);
    }

    public SegmentPath createPath(List<String> segments) {
        return new SegmentPath(segments);
    }
}
