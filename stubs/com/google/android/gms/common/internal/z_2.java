// Stand-in for a Play services sign-in response payload (a field type in app.signin).
package com.google.android.gms.common.internal;

public final class z_2 {
}
