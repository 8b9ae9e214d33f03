// Stand-in for a kotlinx.coroutines internal (the heap subclass); app.heap.ItemHeap only casts to it.
package w5;

public class T_2 extends app.heap.ItemHeap {}
