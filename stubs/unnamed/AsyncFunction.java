// Stand-in for Guava's AsyncFunction: the members this app calls.
package unnamed;

/** Turns an input into a future output. */
public interface AsyncFunction<I, O> {
  ListenableFuture<O> apply(I input) throws Exception;
}
