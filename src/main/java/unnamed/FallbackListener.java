package unnamed;

import unnamed.MoreExecutors;

/**
 * Forwards the delegate's result to the owning future; on failure, switches
 * the owner to the future supplied by the fallback function.
 */
final class FallbackListener implements FutureCallback {
  public final FutureUtils.ChainedFuture owner;
  private FutureUtils.FallbackFunction fallback;

  FallbackListener(FutureUtils.ChainedFuture owner,
      FutureUtils.FallbackFunction fallback) {
    this.owner = owner;
    this.fallback = fallback;
  }

  @Override
  public final void onSuccess(Object value) {
    owner.set(value);
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // A cancelled owner skips the fallback, so the function is never called after cancellation.
    if (! owner.isCancelled()) {
      try {
        // The delegate is replaced first so that a concurrent cancel on the owner reaches the new
        // future.
        owner.delegate = fallback.apply(throwable);
        // Rechecked because the owner may have been cancelled while the fallback ran.
        if (owner.isCancelled()) {
          owner.delegate.cancel(owner.cancelRequested);
        } else {
          FutureUtils.addCallback(owner.delegate, new ForwardingListener
              (this), MoreExecutors.DirectExecutor.INSTANCE);
        }
      } catch (Throwable t) {
        // A throwing fallback, or one returning null, fails the owner with that throwable.
        owner.setException(t);
        return;
      }
    }

  }
}
