// Stand-in for a Material internal (navigation menu state); app.dispatch.DispatchRunnable only passes it on.
package navigation;

public class NavigationState {}
