/*
 * Supplies an AclRepository by taking one from the held provider on each get call, and throws a
 * NullPointerException instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link AclRepository} instances.
 *
 */
public final class AclRepositoryProviderFactory implements Factory {
  private Provider<AclRepository> aclRepositoryProvider;

  public AclRepositoryProviderFactory(Provider<AclRepository> aclRepositoryProvider) {
    this.aclRepositoryProvider = aclRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so every get reaches the provider.
    AclRepository result = this.aclRepositoryProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
