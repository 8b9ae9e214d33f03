// Stand-in for a Material internal (navigation menu presenter); only the method app.dispatch.DispatchRunnable uses.
package navigation;

import com.google.android.material.navigation.NavigationView;

public class NavigationHandler {
    public void update(NavigationState state, NavigationView view, boolean animate) {}
}
