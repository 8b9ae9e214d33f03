// Stand-in for Firestore's SetMutation: replaces the whole document.
package mutation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocKey;
import model.ObjectData;

public final class SetOp extends Mutation {
    public SetOp(DocKey key, ObjectData data, WriteCondition condition, List transforms) {
        super(key, data);
    }

    @Override
    public void applyTo(Map<String, Map<String, Object>> documents) {
        documents.put(key.path.canonicalString(), new HashMap<>(data.fields));
    }
}
