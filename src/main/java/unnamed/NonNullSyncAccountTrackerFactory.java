/*
 * Supplies the tracker from a wrapped provider for dependency injection and refuses to hand out
 * null, so a provider that yields null fails at lookup time.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullSyncAccountTrackerFactory
  implements Factory
{
  private Provider<SyncAccountTracker> trackerProvider;

  public NonNullSyncAccountTrackerFactory(Provider<SyncAccountTracker> paramProvider)
  {
    this.trackerProvider = paramProvider;
  }

  @Override
  public final Object get()
  {
    SyncAccountTracker localSyncAccountTracker = this.trackerProvider.get();
    if (localSyncAccountTracker == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localSyncAccountTracker;
  }
}
