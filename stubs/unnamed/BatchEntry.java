// Stand-in for the support library's Pair (relocated into unnamed): two values held together.
package unnamed;

/** Two values; equal when both values are equal. */
public class BatchEntry<F, S> {
    public final F first;
    public final S second;

    public BatchEntry(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> BatchEntry<A, B> create(A first, B second) {
        return new BatchEntry<A, B>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BatchEntry)) {
            return false;
        }
        BatchEntry<?, ?> other = (BatchEntry<?, ?>) o;
        return java.util.Objects.equals(other.first, first) && java.util.Objects.equals(other.second, second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + String.valueOf(first) + " " + String.valueOf(second) + "}";
    }
}
