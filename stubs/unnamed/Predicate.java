// Stand-in for Guava's Predicate: the members this app calls.
package unnamed;

/** Answers true or false for an input. */
public interface Predicate<T> {
  boolean apply(T input);
}
