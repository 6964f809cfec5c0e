package unnamed;

/**
 * Completes the future with true only when the status is 0; the Throwable is ignored.
 */
final class MoveCallback implements OperationCallback {
  private ResultFuture<Boolean> future;

  MoveCallback(ResultFuture<Boolean> future) {
    this.future = future;
  }

  @Override
  public final void onResult(int status, Throwable t) {
    future.setResult(status == 0);
  }
}
