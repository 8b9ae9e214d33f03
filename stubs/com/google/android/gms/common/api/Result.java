// Stand-in for Play services' Result marker interface (app.signin implements it).
package com.google.android.gms.common.api;

public interface Result {
}
