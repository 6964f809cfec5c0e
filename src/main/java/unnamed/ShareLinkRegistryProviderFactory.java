/*
 * Returns the object from the held SharingPresenter provider, typed as SharingWorkflowRegistry,
 * and throws a NullPointerException when the provider yields null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ShareLinkRegistry} instances.
 *
 */
public final class ShareLinkRegistryProviderFactory implements Factory {
  private Provider<SharingPresenter> sharingPresenterProvider;

  public ShareLinkRegistryProviderFactory(Provider<SharingPresenter> sharingPresenterProvider) {
    this.sharingPresenterProvider = sharingPresenterProvider;
  }

  @Override
  public final Object get() {
    // Every call to get asks the provider again; no value is cached here.
    SharingWorkflowRegistry result = this.sharingPresenterProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
