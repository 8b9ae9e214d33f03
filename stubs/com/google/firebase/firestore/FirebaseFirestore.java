// Stand-in for FirebaseFirestore; only the members Verifikacija uses (i client provider, g data parser).
package com.google.firebase.firestore;

import parse.UserDataParser;
import provider.ClientProvider;

public class FirebaseFirestore {
    public final ClientProvider i = new ClientProvider();
    public final UserDataParser g = new UserDataParser();

    public static FirebaseFirestore a(Object context, Object app, Object authProvider, Object appCheckProvider, Object metadataProvider) {
        return new FirebaseFirestore();
    }
}
