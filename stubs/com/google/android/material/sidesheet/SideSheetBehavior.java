// Stand-in for Material's SideSheetBehavior (not in material 1.2.1); only the members app.dispatch.DispatchRunnable uses.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public Drag m;
    public int l;
    public void x(int state) {}

    public static class Drag {
        public boolean continueSettling() {
            return false;
        }
    }
}
