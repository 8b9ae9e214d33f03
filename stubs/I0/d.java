// Stand-in for a WorkManager internal; only the member app.dispatch2.ActionTask uses.
package I0;

public class d {
    public Object c;
}
