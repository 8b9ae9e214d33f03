// Stand-in for Firestore's parse context (only constructed).
package parse;

import dispatch.FieldCollector;
import model.FieldRef;

public final class ParseScope {
    public ParseScope(FieldCollector collector, FieldRef path, boolean arrayElement, int kind) {
    }
}
