// Stand-in for Play services' OAuth Scope; only the constructor is used.
package com.google.android.gms.common.api;

public final class Scope {
    public Scope(int version, String uri) {
    }
}
