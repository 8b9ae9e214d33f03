// Stand-in for Firestore's UserDataReader: takes the map's fields as the document's data.
package parse;

import java.util.HashMap;
import java.util.Map;

import model.ObjectData;

public final class UserDataParser {
    public ObjectData parseSetData(Map<String, Object> data, ParseScope scope) {
        return new ObjectData(new HashMap<>(data));
    }
}
