// Stand-in for Play services' preconditions; only the checks the app's sign-in code calls.
package com.google.android.gms.common.internal;

public final class F_2 {
    public static void g(Object o) {
        if (o == null) throw new NullPointerException("null reference");
    }

    public static void h(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
    }

    public static void d(String s) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
    }

    public static void e(String s, String message) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException(message);
    }

    public static void a(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static boolean j(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
