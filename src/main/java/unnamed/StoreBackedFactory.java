/*
 * Dagger-style factory that, on each get() call, wraps the current CachedSearchStore from its
 * provider in a new SourceHolder.
 */
package unnamed;

import dagger.internal.Factory;

public final class StoreBackedFactory implements Factory {
  private Provider<CachedSearchStore> storeProvider;

  public StoreBackedFactory(Provider<CachedSearchStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return new SourceHolder(storeProvider.get());
  }
}
