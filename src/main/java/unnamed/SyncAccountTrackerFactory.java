/*
 * Injection factory that builds a new SyncAccountTracker from the provided context on each get
 * call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SyncAccountTrackerFactory
  implements Factory
{
  private Provider<Context> contextProvider;

  public SyncAccountTrackerFactory(Provider<Context> paramProvider)
  {
    this.contextProvider = paramProvider;
  }

  @Override
  public final Object get()
  {
    return new SyncAccountTracker(this.contextProvider.get());
  }
}
