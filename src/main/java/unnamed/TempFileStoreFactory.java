package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a TempFileStore, which starts a cache cleanup each time get is called.
 */
public final class TempFileStoreFactory implements Factory {
  private Provider2<Context> contextProvider;

  public TempFileStoreFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new TempFileStore(contextProvider.get());
  }
}
