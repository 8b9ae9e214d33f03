// Stand-in for Material's dropdown end icon delegate; only the members app.dispatch.DispatchRunnable uses.
package endicons;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public void updateIcon(boolean showing) {}
}
