/*
 * Completes the given future with true when the rename status is zero, otherwise false.
 */
package unnamed;

final class RenameCallback implements OperationCallback {
  private SettableFuture<Boolean> future;

  RenameCallback(SettableFuture<Boolean> future) {
    this.future = future;
  }

  @Override
  public final void onResult(int status, Throwable t) {
    future.set(status == 0);
  }
}
