/*
 * Supplies a ContactInfoProvider for injection by asking the wrapped provider on each get call and
 * refusing a null result.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ContactInfoProvider} instances.
 *
 */
public final class ContactInfoProviderProvidesFactory implements Factory {
  private Provider<ContactInfoProvider> contactInfoProviderProvider;

  public ContactInfoProviderProvidesFactory(Provider<ContactInfoProvider> contactInfoProviderProvider) {
    this.contactInfoProviderProvider = contactInfoProviderProvider;
  }

  @Override
  public final Object get() {
    ContactInfoProvider result = this.contactInfoProviderProvider.get();
    // A null result fails here at once with a NullPointerException and is never handed to the
    // caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
