/*
 * Builds a new flag command handler on every get call, using the flag store and feature checker
 * that the providers return at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class FlagCommandHandlerFactory implements Factory<FlagCommandHandler> {
  private Provider<FlagStore> flagStoreProvider;
  private Provider<FeatureChecker> flagReaderProvider;

  public FlagCommandHandlerFactory(Provider<FlagStore> flagStoreProvider, Provider<FeatureChecker> flagReaderProvider) {
    this.flagStoreProvider = flagStoreProvider;
    this.flagReaderProvider = flagReaderProvider;
  }

  @Override
  public FlagCommandHandler get() {
    return new FlagCommandHandler(flagStoreProvider.get(), flagReaderProvider.get());
  }
}
