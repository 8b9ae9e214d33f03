// Stand-in for Firestore's Mutation: a write to one document of the in-memory store.
package mutation;

import java.util.Map;

import model.DocKey;
import model.ObjectData;

public abstract class Mutation {
    public final DocKey key;
    public final ObjectData data;

    protected Mutation(DocKey key, ObjectData data) {
        this.key = key;
        this.data = data;
    }

    public abstract void applyTo(Map<String, Map<String, Object>> documents);
}
