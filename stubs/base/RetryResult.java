// Stand-in for WorkManager's Result.Retry; app.dispatch.DispatchRunnable only constructs it.
package base;

public class RetryResult {}
