/*
 * Dagger factory that wires NotificationProxyHelper's four constructor arguments from providers
 * held for the factory's lifetime.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new NotificationProxyHelper on each get(), pulling each dependency from its provider at that
 * time.
 */
public final class NotificationProxyFactory implements Factory {
  private Provider<Context> contextProvider;
  private Provider<FlagStore> flagReaderProvider;
  private Provider<FeatureChecker> flagStoreProvider;
  private Provider<NotificationIdGenerator> idGeneratorProvider;

  public NotificationProxyFactory(
      Provider<Context> contextProvider,
      Provider<FlagStore> flagReaderProvider,
      Provider<FeatureChecker> flagStoreProvider,
      Provider<NotificationIdGenerator> idGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.flagReaderProvider = flagReaderProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  @Override
  public Object get() {
    // Arguments must follow the helper constructor order: Context, FlagStore, FeatureChecker,
    // NotificationIdGenerator. The helper reads its flags in its constructor, so each get()
    // captures the flag values current at that call.
    return new NotificationProxyHelper(
        contextProvider.get(),
        flagReaderProvider.get(),
        flagStoreProvider.get(),
        idGeneratorProvider.get());
  }
}
