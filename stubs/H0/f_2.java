// Stand-in for a WorkManager internal (processor); only the members app.dispatch2.ActionTask uses.
package H0;

public class f_2 {
    public final Object k = new Object();
    public Object j;
}
