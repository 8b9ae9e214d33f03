/*
 * Declares a moduleinstall feature at version 7 and a one-element array that holds it.
 */
package com.google.android.gms.internal.base;

import features.NamedFeature;

public final class zap {
   public static final NamedFeature zaa = new NamedFeature("moduleinstall", 7L);

   public static final NamedFeature[] zab = {zaa};
}
