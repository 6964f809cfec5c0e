// Stand-in for Guava's Function: the members this app calls.
package unnamed;

/** Turns an input into an output. */
public interface Function<F, T> {
  T apply(F input);
}
