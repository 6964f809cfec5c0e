/*
 * Supplies a ListenerRegistry by returning the object from the held SharingController provider,
 * typed as ListenerRegistry. It throws a NullPointerException if that object is null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ListenerRegistry} instances.
 *
 */
public final class ListenerRegistryProviderFactory implements Factory {
  private Provider<SharingController> sharingControllerProvider;

  public ListenerRegistryProviderFactory(Provider<SharingController> sharingControllerProvider) {
    this.sharingControllerProvider = sharingControllerProvider;
  }

  @Override
  public final Object get() {
    // Each get call reaches the provider.
    ListenerRegistry result = this.sharingControllerProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
