/*
 * Supplies a new resync trigger on every get call, built with the cached search store its provider
 * returns at that call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ResyncTriggerFactory implements Factory<ResyncTrigger> {
  private Provider<CachedSearchStore> syncManagerProvider;

  public ResyncTriggerFactory(Provider<CachedSearchStore> syncManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public ResyncTrigger get() {
    return new ResyncTrigger(syncManagerProvider.get());
  }
}
