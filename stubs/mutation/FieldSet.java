// Stand-in for Firestore's FieldMask (only constructed).
package mutation;

import java.util.Set;

public final class FieldSet {
    public FieldSet(Set fieldPaths) {
    }
}
