/*
 * Builds a new cleaner on every get call with a context fetched from its provider at that time;
 * the factory holds only the provider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for {@code ClientFlagDatabaseCleaner}.
 */
public final class ClientFlagDatabaseCleanerFactory implements Factory {

  private Provider<Context> contextProvider;

  public ClientFlagDatabaseCleanerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ClientFlagDatabaseCleaner(contextProvider.get());
  }
}
