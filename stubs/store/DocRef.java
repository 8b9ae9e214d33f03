// Stand-in for Firestore's DocumentReference (Verifikacija only constructs it).
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import model.DocKey;

public final class DocRef {
    public DocRef(DocKey key, FirebaseFirestore firestore) {
    }
}
