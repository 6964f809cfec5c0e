// Stand-in for Guava's Supplier: the members this app calls.
package unnamed;

/** Hands out a value on request. */
public interface Supplier<T> {
  T get();
}
