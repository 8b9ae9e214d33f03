// Stand-in for a Firestore internal (stream state); only the constant app.dispatch.DispatchRunnable uses.
package remote;

public enum StreamState { Open }
