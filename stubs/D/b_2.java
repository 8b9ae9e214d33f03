// Stand-in for a library internal (typeface callback); only the method app.dispatch2.ActionTask uses.
package D;

import android.graphics.Typeface;

public class b_2 {
    public void h(Typeface typeface) {}
}
