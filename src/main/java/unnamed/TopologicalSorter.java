/*
 * Orders the keys of dependencies so that each node comes after everything it depends on. It uses
 * a depth-first search, with a visiting set to detect cycles. sort reuses and returns the same
 * result list on every call.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

public final class TopologicalSorter<T> {
    private ArrayList<T> sortedResult = new ArrayList<>();
    private HashSet<T> visiting = new HashSet<>();
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    public final ArrayMap<T, ArrayList<T>> dependencies = new ArrayMap<>();

    private final void visit(T t, ArrayList<T> arrayList, HashSet<T> hashSet) {
        // A node already placed is skipped; meeting a node that is still on the current path means
        // a cycle.
        if (!arrayList.contains(t)) {
            if (hashSet.contains(t)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            hashSet.add(t);
            ArrayList<T> arrayList2 = this.dependencies.get(t);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    visit(arrayList2.get(i), arrayList, hashSet);
                }
            }
            hashSet.remove(t);
            // A node is appended only after all of its dependencies, which gives the order.
            // Example: a depending on b yields [b, a].
            arrayList.add(t);
        }
    }

    /**
     * The returned list is this sorter's own field and is cleared by the next sort, so a caller
     * that keeps it must copy it. Dependencies that are not keys still appear in it.
     */
    public final ArrayList<T> sort() {
        this.sortedResult.clear();
        this.visiting.clear();
        int size = this.dependencies.size();
        for (int i = 0; i < size; i++) {
            // Keys sit at the even indexes of the map's backing array.
            visit(this.dependencies.keyAt(i), this.sortedResult, this.visiting);
        }
        return this.sortedResult;
    }
}
