// Stand-in for Firestore's instance registry; only the fields Verifikacija reads.
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class StoreRegistry {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public Object context;
    public Object app;
    public Object authProvider;
    public Object appCheckProvider;
    public Object metadataProvider;
}
