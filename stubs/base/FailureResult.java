// Stand-in for WorkManager's Result.Failure; app.dispatch.DispatchRunnable only constructs it.
package base;

public class FailureResult {}
