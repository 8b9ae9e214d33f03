// Stand-in for a Firestore internal (timer ids); only the constant app.dispatch.DispatchRunnable uses.
package async;

public enum TimerKind { HEALTH_CHECK_TIMEOUT }
