package unnamed;

import com.google.android.apps.docs.network.OnlineEntryCreator;

import dagger.internal.Factory;

/**
 * Factory which wraps the provided OnlineEntryCreator in an Optional. The
 * creator must not be null.
 */
public final class OnlineEntryCreatorFactory implements Factory {
  private Provider<OnlineEntryCreator> creatorProvider;

  public OnlineEntryCreatorFactory(Provider<OnlineEntryCreator> provider) {
    creatorProvider = provider;
  }

  @Override
  public final Object get() {
    OnlineEntryCreator onlineEntryCreator = creatorProvider.get();
    // This never yields an empty Optional; the class comment requires a non-null creator.
    return Optional.of(onlineEntryCreator);
  }
}
