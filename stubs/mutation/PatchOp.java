// Stand-in for Firestore's PatchMutation: merges the fields into the document.
package mutation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocKey;
import model.ObjectData;

public final class PatchOp extends Mutation {
    public PatchOp(DocKey key, ObjectData data, FieldSet mask, WriteCondition condition, List transforms) {
        super(key, data);
    }

    @Override
    public void applyTo(Map<String, Map<String, Object>> documents) {
        documents.computeIfAbsent(key.path.canonicalString(), k -> new HashMap<>()).putAll(data.fields);
    }
}
