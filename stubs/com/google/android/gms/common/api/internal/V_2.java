// Stand-in for a Play services sign-in result task that app.signin.AuthServiceStub posts.
package com.google.android.gms.common.api.internal;

public final class V_2 implements Runnable {
    public V_2(int mode, K_2 stub, Object result) {
    }

    @Override
    public void run() {
    }
}
