// Stand-in for a Material time picker internal (not in material 1.2.1); only the method app.dispatch.DispatchRunnable uses.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {}
}
