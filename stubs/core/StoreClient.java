// Stand-in for Firestore's client: keeps documents in memory (path such as "users/<id>" -> fields).
package core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mutation.Mutation;

public final class StoreClient {
    public final AsyncQueue queue = new AsyncQueue();
    public final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public synchronized void write(List<Mutation> mutations) {
        for (Mutation mutation : mutations) mutation.applyTo(documents);
    }
}
