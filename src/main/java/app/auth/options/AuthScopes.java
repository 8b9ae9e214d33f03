/*
 * Exposes one shared static g value, created once when the class loads.
 */
package app.auth.options;

import L1.g;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes
{
    public static final g SCOPES;
    
    static {
        SCOPES = new g(6);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
