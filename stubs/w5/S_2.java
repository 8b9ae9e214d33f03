// Stand-in for a kotlinx.coroutines internal (heap node); only the members app.heap.ItemHeap uses.
package w5;

public class S_2 implements Comparable<S_2> {
    public int b;

    public void c(T_2 heap) {}

    public int compareTo(S_2 other) {
        return 0;
    }
}
