// Stand-in for a WorkManager internal (foreground runnable); only the members app.dispatch2.ActionTask uses.
package Q0;

public class r_2 {
    public R0.k_2 a;
    public androidx.work.ListenableWorker d;
}
