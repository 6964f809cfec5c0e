package unnamed;

/** Notifies the refresh callback if a refresh is pending and sets the title to the account name. */
final class PostMoveRefreshRunnable implements Runnable {
  private MoveMessageBuilder owner;
  private Broadcaster refreshCallback;

  PostMoveRefreshRunnable(MoveMessageBuilder owner, Broadcaster refreshCallback) {
    this.owner = owner;
    this.refreshCallback = refreshCallback;
  }

  @Override
  public final void run() {
    // Subscribers are notified only while a refresh is pending. The title is updated on every run.
    if (owner.pendingRefresh) {
      refreshCallback.notifySubscribers();
    }
    owner.accountManager.setTitle(owner.accountName);
  }
}
