// Stand-in for a Play services sign-in request payload (a field type in app.signin).
package com.google.android.gms.common.internal;

public final class y_2 {
}
