/*
 * Keeps S_2 nodes in an array-backed binary min-heap, where each parent compares no greater than
 * its children. Each node records its own array index in b and is linked to its heap through
 * c(...). add appends a node and sifts it up. removeAt fills the hole with the last node and then
 * sifts it up or down. swap updates b on both nodes, so a node's stored index always matches its
 * slot.
 */
package app.heap

import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import w5.S_2
import w5.T_2

open class ItemHeap {
    @Volatile
    private var _size = 0
    @JvmField
    var items: Array<S_2?>? = null
    /**
     * Capacity starts at 4 and doubles when full. For example, a fifth add copies the 4 slots into
     * an array of 8.
     */
    fun add(node: S_2) {
        node.c(this as T_2)
        var a = items
        val n = _size
        if (a == null) {
            a = arrayOfNulls(4)
            items = a
        } else if (n >= a.size) {
            a = Arrays.copyOf(a, n * 2)
            items = a
        }
        a[_size++] = node
        node.b = n
        siftUp(n)
    }

    /**
     * index must be below the current size. The returned node has b set to -1 and its heap link
     * cleared.
     */
    fun removeAt(index: Int): S_2 {
        var index = index
        val a = items!!
        --_size
        if (index < _size) {
            // The last node moves into the hole. It rises if it is smaller than its parent, and
            // otherwise sinks toward its smaller child.
            swap(index, _size)
            val parentIndex = (index - 1) / 2
            // bubble up if needed
            if (index > 0 && a[index]!!.compareTo(a[parentIndex]!!) < 0) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                // bubble down if needed
                while (true) {
                    var childIndex = 2 * index + 1
                    if (childIndex >= _size) break
                    val rightChildIndex = childIndex + 1
                    if (rightChildIndex < _size) {
                        if (a[rightChildIndex]!!.compareTo(a[childIndex]!!) < 0) childIndex =
                            rightChildIndex
                    }
                    // Sinking stops as soon as the node is no larger than its smaller child, so
                    // equal keys stay where they are.
                    if (a[index]!!.compareTo(a[childIndex]!!) <= 0) break
                    swap(index, childIndex)
                    index = childIndex
                }
            }
        }
        val result: S_2 = a[_size]!!
        result.c(null)
        result.b = -1
        a[_size] = null
        return result
    }

    fun siftUp(index: Int) {
        val a = items
        var i = index
        while (i > 0) {
            val parentIndex = (i - 1) / 2
            if (a!![parentIndex]!!.compareTo(a[i]!!) > 0) {
                swap(i, parentIndex)
                i = parentIndex
            } else {
                break
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val other: S_2 = a[j]!!
        val tmp: S_2 = a[i]!!
        a[i] = other
        a[j] = tmp
        other.b = i
        tmp.b = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ItemHeap> =
            AtomicIntegerFieldUpdater.newUpdater(ItemHeap::class.java, "_size")
    }
}
