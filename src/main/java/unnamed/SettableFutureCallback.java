package unnamed;

/**
 * A Future Callback that simply sets a value in Future.
 */
final class SettableFutureCallback implements ProgressFuture.FutureCallback {
  private Futures.SettableFuture future;

  /**
   * Constructor
   * @param destination a SettableFuture where results will be transferred to
   */
  SettableFutureCallback(Futures.SettableFuture destination) {
    this.future = destination;
  }

  @Override
  public final void onProgress(float fractionComplete) {
    this.future.notifyProgress(fractionComplete);
  }

  @Override
  public final void onSuccess(Object result) {
    // A null result makes set throw, and a second result makes it throw IllegalStateException.
    this.future.set(result);
  }

  @Override
  public final void onFailure(Throwable cause) {
    this.future.setException(cause);
  }
}
