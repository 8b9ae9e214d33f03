// Stand-in for Firestore's user-data parse accumulator; only the collections Verifikacija reads.
package dispatch;

import java.util.ArrayList;
import java.util.HashSet;

public final class FieldCollector {
    public final HashSet fieldPaths = new HashSet();
    public final ArrayList transforms = new ArrayList();

    public FieldCollector(int source, int kind) {
    }
}
