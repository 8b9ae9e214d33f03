// Stand-in for Firestore's client provider: starts one in-memory StoreClient.
package provider;

import core.StoreClient;

public final class ClientProvider {
    public StoreClient client;

    public synchronized void ensureClientStarted() {
        if (client == null) client = new StoreClient();
    }
}
