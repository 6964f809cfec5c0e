/*
 * A cleanup task whose execute only calls countAll on the injected cached search store.
 */
package unnamed;

import javax.inject.Inject;

public final class ResyncTrigger implements CleanupTask {
  private CachedSearchStore syncManager;

  @Inject
  public ResyncTrigger(CachedSearchStore syncManager) {
    this.syncManager = syncManager;
  }
  @Override
  public final void execute() {
    CachedSearchStore cachedSearchStore = syncManager;
    cachedSearchStore.countAll();
  }
}
