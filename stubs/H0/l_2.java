// Stand-in for a WorkManager internal (start/stop token); app.dispatch2.ActionTask only passes it on.
package H0;

public class l_2 {}
