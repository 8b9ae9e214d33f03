// Stand-in for Play services' binder base that app.signin.AuthServiceStub extends.
package com.google.android.gms.internal.base;

public abstract class zab {
    public zab(String descriptor) {
    }
}
