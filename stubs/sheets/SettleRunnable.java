// Stand-in for Material's side sheet settle runnable; only the members app.dispatch.DispatchRunnable uses.
package sheets;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;
    public void settleTo(int state) {}
}
