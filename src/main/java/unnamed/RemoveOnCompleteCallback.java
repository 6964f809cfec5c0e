/*
 * Removes one submitted future from the manager's pending set when it finishes, whether it
 * succeeded or failed. It takes the manager's lock, as submitTask and sync do.
 */
package unnamed;

final class RemoveOnCompleteCallback implements FutureCallback<Object> {
  private ListenableFuture future;
  private DiscussionManager manager;

  RemoveOnCompleteCallback(DiscussionManager manager, ListenableFuture future) {
    this.manager = manager;
    this.future = future;
  }

  @Override
  public final void onSuccess(Object result) {
    synchronized (manager) {
      manager.pendingFutures.remove(future);
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    synchronized (manager) {
      manager.pendingFutures.remove(future);
    }
  }
}
