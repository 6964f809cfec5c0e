// Stand-in for the support library's Pair (relocated into unnamed): two values held together, on the framework's Pair.
package unnamed;

/** Two values; equal when both values are equal. */
public class BatchEntry<F, S> extends android.util.Pair<F, S> {
    public BatchEntry(F first, S second) {
        super(first, second);
    }
}
