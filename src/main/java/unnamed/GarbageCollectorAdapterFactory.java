/*
 * Creates a new adapter on each get(), wrapping the collector the provider returns, so account
 * changes reach that collector.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.internal.Factory;

public final class GarbageCollectorAdapterFactory
    implements Factory<AccountSetListener> {

  private final Provider<GarbageCollector> gcProvider;

  public GarbageCollectorAdapterFactory(
      Provider<GarbageCollector> gcProvider) {
    this.gcProvider = gcProvider;
  }

  @Override
  public AccountSetListener get() {
    return new GarbageCollectorAdapter(gcProvider.get());
  }
}
