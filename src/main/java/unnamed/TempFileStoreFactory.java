/*
 * Dagger factory that makes a new TempFileStore from the provided context on each get. Each such
 * construction also queues a cache cleanup task.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class TempFileStoreFactory implements Factory {
  private Provider<Context> contextProvider;

  public TempFileStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new TempFileStore(contextProvider.get());
  }
}
