// Stand-in for Guava's Optional: the members this app calls.
package unnamed;

import java.io.Serializable;

/** A value that may be absent. A present one never holds null. */
public abstract class Optional<T> implements Serializable {
  Optional() {
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> absent() {
    return (Optional<T>) Absent.INSTANCE;
  }

  public static <T> Optional<T> of(T reference) {
    return new PresentOptional<T>(reference);
  }

  public static <T> Optional<T> fromNullable(T nullableReference) {
    return nullableReference == null ? Optional.<T>absent() : new PresentOptional<T>(nullableReference);
  }

  public abstract boolean isPresent();

  /** The value; throws IllegalStateException when absent. */
  public abstract T get();

  /** The value, or the given default when absent. */
  public abstract T or(T defaultValue);

  /** The value, or the supplier's value when absent. */
  public abstract T or(Supplier<? extends T> supplier);

  /** This, or the given optional when absent. */
  public abstract Optional<T> or(Optional<? extends T> secondChoice);

  /** The value, or null when absent. */
  public abstract T orNull();

  /** The function applied to the value, or absent when absent. */
  public abstract <V> Optional<V> transform(Function<? super T, V> function);

  /** A set of the value, or an empty set. */
  public abstract java.util.Set<T> asSet();
}
