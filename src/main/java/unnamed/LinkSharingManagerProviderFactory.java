/*
 * Supplies a LinkSharingManager by returning the LinkSharingManagerImpl from the held provider,
 * typed as the interface. It throws a NullPointerException if the provider yields null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link LinkSharingManager} instances.
 *
 */
public final class LinkSharingManagerProviderFactory implements Factory {
  private Provider<LinkSharingManagerImpl> linkSharingManagerImplProvider;

  public LinkSharingManagerProviderFactory(Provider<LinkSharingManagerImpl> linkSharingManagerImplProvider) {
    this.linkSharingManagerImplProvider = linkSharingManagerImplProvider;
  }

  @Override
  public final Object get() {
    // The provider is asked again on every get call.
    LinkSharingManager result = this.linkSharingManagerImplProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
