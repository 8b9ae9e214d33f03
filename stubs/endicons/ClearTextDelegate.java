// Stand-in for Material's clear-text end icon delegate; only the method app.dispatch.DispatchRunnable uses.
package endicons;

public class ClearTextDelegate {
    public void animateIcon(boolean show) {}
}
