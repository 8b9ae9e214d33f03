// Stand-in for a WorkManager internal (log tag); only the field app.dispatch2.ActionTask reads.
package T0;

public class a_2 {
    public static String a;
}
