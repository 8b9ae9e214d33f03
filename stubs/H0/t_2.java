// Stand-in for a WorkManager internal (worker wrapper); only the member app.dispatch2.ActionTask uses.
package H0;

public class t_2 {
    public R0.k_2 t;
}
