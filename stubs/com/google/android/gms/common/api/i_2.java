// Stand-in for Play services' Api descriptor (the sign-in API VerifyClickListener passes on).
package com.google.android.gms.common.api;

public final class i_2 {
}
