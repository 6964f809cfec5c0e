/*
 * Completes the owning chained future from the fallback future: success sets its value, and
 * failure cancels the owner if that future was cancelled, otherwise sets the exception.
 */
package unnamed;

/** Propagates completion and exceptions to the parent. */
final class ForwardingListener implements FutureCallback {
  private FallbackListener parent;

  ForwardingListener(FallbackListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onSuccess(Object value) {
    parent.owner.set(value);
  }

  @Override
  public final void onFailure(Throwable throwable) {
    if ((parent.owner.delegate != null) && (parent.owner.delegate
        .isCancelled())) {
      parent.owner.cancel(false);
    } else {
      parent.owner.setException(throwable);
    }
  }
}
