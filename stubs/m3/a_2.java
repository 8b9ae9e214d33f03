// Stand-in for a Firebase internal (thread priority and policy); only the members app.dispatch2.ActionTask uses.
package m3;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
