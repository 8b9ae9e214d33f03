// Stand-in for a WorkManager internal (work launcher) as ActionTask 0x0B uses it; only the method it calls.
package P0;

public class e_2 {
    public void u(H0.l_2 token, int reason) {}
}
