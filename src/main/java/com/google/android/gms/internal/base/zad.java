/*
 * Declares a CLIENT_TELEMETRY feature at version 1 and a one-element array that holds it.
 */
package com.google.android.gms.internal.base;

import features.NamedFeature;

public final class zad {
   public static final NamedFeature zaa = new NamedFeature("CLIENT_TELEMETRY", 1L);

   public static final NamedFeature[] zab = {zaa};
}
