// Stand-in for an Activity library internal (one-shot action holder); only the member app.dispatch.DispatchRunnable uses.
package androidx.activity;

public class j_2 {
    public Runnable b;
}
