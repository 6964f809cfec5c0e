package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new NotificationProxy2 on each get(), pulling each dependency from its provider at that
 * time.
 */
public final class NotificationProxyFactory implements Factory {
  private Provider2<Context> contextProvider;
  private Provider2<FlagStore> flagReaderProvider;
  /**
   * Despite its name, this provider supplies the FeatureChecker, passed as the third constructor
   * argument.
   */
  private Provider2<FeatureChecker> flagStoreProvider;
  private Provider2<NotificationIdGenerator> idGeneratorProvider;

  public NotificationProxyFactory(
      Provider2<Context> contextProvider,
      Provider2<FlagStore> flagReaderProvider,
      Provider2<FeatureChecker> flagStoreProvider,
      Provider2<NotificationIdGenerator> idGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.flagReaderProvider = flagReaderProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  @Override
  public Object get() {
    return new NotificationProxy2(
        contextProvider.get(),
        flagReaderProvider.get(),
        flagStoreProvider.get(),
        idGeneratorProvider.get());
  }
}
