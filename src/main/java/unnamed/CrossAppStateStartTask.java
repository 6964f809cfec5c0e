/*
 * Runnable posted by CrossAppStateSyncerStarter; when run, it resolves the starter's lazy syncer
 * and starts a sync with the starter's context.
 */
package unnamed;

final class CrossAppStateStartTask implements Runnable {
  private CrossAppStateSyncerStarter starter;

  CrossAppStateStartTask(CrossAppStateSyncerStarter crossAppStateSyncerStarter) {
    this.starter = crossAppStateSyncerStarter;
  }

  @Override
  public final void run() {
    CrossAppStateSyncerStarter crossAppStateSyncerStarter = this.starter;
    crossAppStateSyncerStarter.syncerProvider.get().startSync(crossAppStateSyncerStarter.context);
  }
}
