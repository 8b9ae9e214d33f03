// Stand-in for Firestore's BasePath: a list of path segments.
package model;

import java.util.List;

public class PathBase {
    public final List<String> segments;

    public PathBase(List<String> segments) {
        this.segments = segments;
    }

    public String canonicalString() {
        return String.join("/", segments);
    }
}
