/*
 * Supplies a SharingService by returning the object from the held AclManager provider, typed as
 * SharingService. It throws a NullPointerException if that object is null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link SharingService} instances.
 *
 */
public final class SharingServiceProviderFactory implements Factory {
  private Provider<AclManager> aclManagerProvider;

  public SharingServiceProviderFactory(Provider<AclManager> aclManagerProvider) {
    this.aclManagerProvider = aclManagerProvider;
  }

  @Override
  public final Object get() {
    // The provider is consulted on every call.
    SharingService result = this.aclManagerProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
