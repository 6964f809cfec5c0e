package unnamed;

public final class TransformingFuture implements ProgressFuture {
  public final Futures.Function function;
  private ProgressFuture future;

  public TransformingFuture(Futures.Function function, ProgressFuture delegate) {
    this.function = function;
    this.future = delegate;
  }

  /**
   * Add your callback at a convenient time in the future.
   *
   * @param callback the callback to notify with the transformed result
   */
  @Override
  public final void addCallback(FutureCallback callback) {
    // Each added callback gets its own wrapper, so the function runs once per callback.
    TransformingCallback wrappedCallback = new TransformingCallback(this, callback);
    this.future.addCallback(wrappedCallback);
  }
}
