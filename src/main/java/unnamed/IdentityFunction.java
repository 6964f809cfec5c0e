/*
 * Async function that returns its input, cast to a future, unchanged.
 */
package unnamed;

final class IdentityFunction implements AsyncFunction {
  @Override
  public final ListenableFuture apply(Object input) {
    return (ListenableFuture) input;
  }
}
