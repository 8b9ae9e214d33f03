// Stand-in for WorkManager's Result.Retry; app.dispatch2.ActionTask only constructs it.
package G0;

public class n_2 {}
