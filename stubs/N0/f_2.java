// Stand-in for a WorkManager internal (constraint tracker); only the member app.dispatch2.ActionTask uses.
package N0;

public class f_2 {
    public Object e;
}
