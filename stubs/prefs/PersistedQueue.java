// Stand-in for a Firebase Messaging internal (shared-preferences queue); only the members app.dispatch.DispatchRunnable uses.
package prefs;

public class PersistedQueue {
    public Object items, preferences, key, separator;
}
