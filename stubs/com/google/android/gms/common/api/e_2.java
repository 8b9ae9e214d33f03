// Stand-in for Play services' API options marker interface (app.auth.options implements it).
package com.google.android.gms.common.api;

public interface e_2 {
}
