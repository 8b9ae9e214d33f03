// Stand-in for a Play services sign-in callback binder; only the handler app.signin.AuthServiceStub posts to.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.signin.AuthServiceStub;

public class K_2 extends AuthServiceStub {
    public Handler b;

    public K_2() {
        super(null);
    }
}
