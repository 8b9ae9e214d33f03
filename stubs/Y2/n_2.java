// Stand-in for a WorkManager internal (worker result); app.dispatch2.ActionTask only passes it on.
package Y2;

public class n_2 {}
