package unnamed;

/**
 * A callback that forwards success and failure to two consumers.
 */
final class ForwardingCallback implements FutureCallback {
  /** Callback object. */
  private Callbacks.Consumer successCallback;
  private Callbacks.Consumer failureCallback;

  ForwardingCallback(Callbacks.Consumer success, Callbacks.Consumer failure) {
    this.successCallback = success;
    this.failureCallback = failure;
  }

  @Override
  public final void onSuccess(Object item) {
    // Successful results go only to the success consumer.
    successCallback.accept(item);
  }

  @Override
  public final void onFailure(Throwable error) {
    // Failures go only to the failure consumer, never to the success one.
    failureCallback.accept(error);
  }
}
