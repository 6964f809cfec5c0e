/*
 * Supplies a SharingLinkBuilder by returning the one from the held provider, and refuses null with
 * a NullPointerException. Instances are made only through the static create method, since the
 * constructor is private.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link SharingLinkBuilder} instances.
 *
 */
public final class SharingModuleLinkBuilderFactory implements Factory {
  private Provider<SharingLinkBuilder> entryFetcherProvider;

  private SharingModuleLinkBuilderFactory(Provider<SharingLinkBuilder> entryFetcherProvider) {
    this.entryFetcherProvider = entryFetcherProvider;
  }

  /**
   * Only the provider is passed on to the new factory.
   */
  public static Factory<SharingLinkBuilder> create(SharingModule module,
      Provider<SharingLinkBuilder> entryFetcherProvider) {
    return new SharingModuleLinkBuilderFactory(entryFetcherProvider);
  }

  @Override
  public final Object get() {
    // Each get call goes back to the provider.
    final SharingLinkBuilder result = this.entryFetcherProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
