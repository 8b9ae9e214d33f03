// Stand-in for Firestore's ObjectValue: a document's fields.
package model;

import java.util.Map;

public final class ObjectData {
    public final Map<String, Object> fields;

    public ObjectData(Map<String, Object> fields) {
        this.fields = fields;
    }
}
