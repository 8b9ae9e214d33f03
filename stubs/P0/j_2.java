// Stand-in for a WorkManager internal (work id); app.dispatch2.ActionTask only passes it on.
package P0;

public class j_2 {}
