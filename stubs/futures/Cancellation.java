// Stand-in for a futures internal (cancelled-value marker); app.dispatch.DispatchRunnable only tests for it.
package futures;

public class Cancellation {}
