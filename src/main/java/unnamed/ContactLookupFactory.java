/*
 * Dependency-injection factory: each get builds a new CachingContactInfoLoader from the current
 * values of both providers, so no loader instance is reused.
 */
package unnamed;

import dagger.internal.Factory;

public final class ContactLookupFactory implements Factory {
  private Provider<ContactInfoProvider> cacheProvider;
  private Provider<Cache> ownerProvider;

  public ContactLookupFactory(Provider<ContactInfoProvider> cacheProvider, Provider<Cache> ownerProvider) {
    this.cacheProvider = cacheProvider;
    this.ownerProvider = ownerProvider;
  }

  @Override
  public Object get() {
    return new CachingContactInfoLoader(this.cacheProvider.get(), this.ownerProvider.get());
  }
}
