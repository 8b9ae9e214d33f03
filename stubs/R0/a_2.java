// Stand-in for a WorkManager internal (cancelled-value marker); app.dispatch2.ActionTask only tests for it.
package R0;

public class a_2 {}
